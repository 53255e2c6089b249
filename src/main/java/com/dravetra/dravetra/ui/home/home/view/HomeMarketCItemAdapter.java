package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Horizontal product row inside one module. Its last item may be flagged as a view-more tile.
 */
public class HomeMarketCItemAdapter extends RecyclerView.Adapter<HomeMarketCItemAdapter.Holder> {
    private Context context;
    /**
     * Holds NewInProductBean elements. It is the same list instance the outer Holder refills in
     * place.
     */
    private List items;


    /**
     * Defaults to "" so impression labels read through getTabName never contain "null".
     */
    private String tabName = "";

    public String getTabName() {
        return tabName;
    }

    private String themeType = "";

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    private OnItemClickListener itemClickListener;

    public HomeMarketCItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_market_c_item, parent, false);
        return new Holder(view);
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    private String moduleName;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final HomeNewInBean.NewInProductBean product = (HomeNewInBean.NewInProductBean) items.get(position);
        // A view-more tile hides the name and price, but the image is still loaded from the bean.
        if (product.isViewMore()) {
            holder.llViewMore.setVisibility(View.VISIBLE);
            holder.viewViewMore.setVisibility(View.VISIBLE);
            holder.flPrice.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.llViewMore.setVisibility(View.GONE);
            holder.viewViewMore.setVisibility(View.GONE);
            holder.flPrice.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadWithWidth(context, product.getImg_url(), 320, holder.ivProduct);
        holder.tvName.setText(product.getName());
        String oldPrice = product.getOldprice();
        String newPrice = product.getNewprice();
        holder.tvNewPrice.setText(newPrice);
        holder.tvOldPrice.setText(oldPrice);
        // setFlags replaces all paint flags, so anti-alias has to be included with strike-through.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The old price shows only when it is non-empty and differs. "$30" vs "$24" shows it;
        // "$24" vs "$24" hides it.
        if (!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(oldPrice, newPrice)) {
            holder.tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvOldPrice.setVisibility(View.GONE);
        }
        // Precedence: priceType 1 or tagType 1 first, then tagType 3, otherwise black. The colour
        // is set on every bind because holders are recycled.
        if (product.getPriceType() == 1 || product.getTagType() == 1) {
            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
        } else if (product.getTagType() == 3) {
            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorC6382D));
        } else {
            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        // No divider after the last card.
        if (position == items.size() - 1) {
            holder.viewDivide.setVisibility(View.GONE);
        } else {
            holder.viewDivide.setVisibility(View.VISIBLE);
        }
        // Only the first tap in each 500 ms passes. Tiles report onViewMoreClick; other cards
        // report onProductClick with the skc code.
        RxView.a(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            if (product.isViewMore()) {
                                itemClickListener.onViewMoreClick(position);
                            } else {
                                itemClickListener.onProductClick(product, product.getSkcCode(), position);
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.view_view_more)
        View viewViewMore;
        @BindView(R.id.ll_view_more)
        LinearLayout llViewMore;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_new_price)
        FontTextView tvNewPrice;
        @BindView(R.id.tv_old_price)
        FontTextView tvOldPrice;
        @BindView(R.id.fl_price)
        FlowLayout flPrice;
        @BindView(R.id.view_divide)
        View viewDivide;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the outer adapter, which adds module context before forwarding.
     */
    public interface OnItemClickListener {
        void onViewMoreClick(int position);

        void onProductClick(HomeNewInBean.NewInProductBean product, String url, int position);
    }
}
