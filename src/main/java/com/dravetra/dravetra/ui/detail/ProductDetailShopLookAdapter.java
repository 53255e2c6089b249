/*
 * Shows shop-the-look items in a RecyclerView. Each row loads the look's main image and marks the
 * wish icon from a list of wished look ids. Throttled taps on the row and on the wish icon go to
 * OnItemClickListener by position. The wished ids are a snapshot taken at construction;
 * refreshWishIds replaces the snapshot, and rows show the change only after they are bound again.
 */
package com.dravetra.dravetra.ui.detail;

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

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductDetailShopLookAdapter extends RecyclerView.Adapter<ProductDetailShopLookAdapter.Holder> {

    private Context context;
    private List<ShopLookBean.ListBean> looks;
    private OnItemClickListener onItemClickListener;
    /**
     * Look ids on the wish list; when null, every row shows as not wished.
     */
    private List<String> wishIds;

    public static interface OnItemClickListener {
        void onWishClick(int position);

        void onItemClick(int position);
    }

    public ProductDetailShopLookAdapter(Context context, List<ShopLookBean.ListBean> looks) {
        this.context = context;
        this.looks = looks;
        // Read once here; later wish list changes need refreshWishIds plus a rebind.
        this.wishIds = WishListIdInternal.getInstance().getReactWishListIds();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_shop_look, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        ShopLookBean.ListBean bean = looks.get(position);

        ImageLoader.load(context, bean.getMainImage(), holder.ivProduct);

        // Each bind sets new click listeners through RxView. throttleFirst passes only the first
        // tap in any 500 ms window, so a quick double tap reaches the listener once. The position
        // is the one captured at bind time.
        RxView.clicks(holder.itemView).
                throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps made before a listener is set are dropped.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });

        RxView.clicks(holder.ivWish).
                throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onItemClickListener != null) {
                            onItemClickListener.onWishClick(position);
                        }
                    }
                });

        // A match on lookId sets the checked icon and returns early. The unchecked icon below is
        // reached only when no id matches or the list is null or empty.
        if (wishIds != null && wishIds.size() > 0) {
            for (int i = 0; i < wishIds.size(); i++) {
                if (TextUtils.equals(wishIds.get(i), bean.getLookId())) {
                    holder.ivWish.setImageResource(R.drawable.icon_detail_wish_checked);
                    return;
                }
            }
        }
        holder.ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return looks == null ? 0 : looks.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    protected class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.iv_wish)
        ImageView ivWish;
        @BindView(R.id.tv_view_detail)
        FontTextView tvViewDetail;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


    public void refreshWishIds() {
        // Only replaces the snapshot; the adapter must still be notified for visible rows to
        // change.
        this.wishIds = WishListIdInternal.getInstance().getReactWishListIds();
    }

}
