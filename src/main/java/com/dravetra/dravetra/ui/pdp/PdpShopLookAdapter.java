package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wish icons compare each look against a snapshot of wish ids. The snapshot is taken at
 * construction and on each refreshWishIds call.
 */
public class PdpShopLookAdapter extends RecyclerView.Adapter<PdpShopLookAdapter.Holder> {

    private List<ShopLookBean.ListBean> items;
    private Context context;


    //收藏id集合
    private List<String> wishIds;
    public interface OnItemClickListener {
        //条目点击
        void onItemClick(int position);
        //收藏点击
        void onWishClick(int position);
    }

    private OnItemClickListener itemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * This only re-reads the ids and does not notify. Rows already bound keep their icon until
     * they are bound again.
     */
    public void refreshWishIds(){
        wishIds = WishListIdInternal.getInstance().getReactWishListIds();
    }

    public PdpShopLookAdapter(Context context, List<ShopLookBean.ListBean> items) {
        this.context = context;
        this.items = items;
        wishIds = WishListIdInternal.getInstance().getReactWishListIds();
    }

    @Override
    public PdpShopLookAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_product_detail_shop_look_v2
                , parent, false);

        return new PdpShopLookAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(PdpShopLookAdapter.Holder holder, final int position) {
        ShopLookBean.ListBean item = items.get(position);
        ImageLoader.load(context,item.getMainImage(),holder.ivProduct);
        // throttleFirst passes the first event and drops the rest for 500 ms. The callback
        // receives the position captured when the row was bound.
        RxView.a(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });

        RxView.a(holder.ivWish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    if (itemClickListener != null) {
                        itemClickListener.onWishClick(position);
                    }
                });

        // The icon is set in every branch so a reused holder never keeps the previous state. A
        // null or empty id list, or no matching lookId, shows unchecked.
        if(wishIds!=null&&wishIds.size()>0){
            boolean isCollected = false;
            for(int i =0;i<wishIds.size();i++){
                String id = wishIds.get(i);
                if(TextUtils.equals(id,item.getLookId())){
                    isCollected = true;
                    break;
                }
            }
            if(isCollected){
                holder.ivWish.setImageResource(R.drawable.icon_detail_wish_checked);
            }else{
                holder.ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
            }

        }else {
            holder.ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.iv_wish)
        ImageView ivWish;
        @BindView(R.id.tv_view_detail)
        FontTextView tvViewDetail;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
