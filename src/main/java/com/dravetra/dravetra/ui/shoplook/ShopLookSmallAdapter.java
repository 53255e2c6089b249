/*
 * Shows a look's products as thumbnails, each with one price line, and drops unavailable products
 * when built. The constructor filters the given list in place. onBindViewHolder chooses which
 * price to show and its color. Image taps go to the listener set through setOnClickListener, along
 * with the adapter position.
 */
package com.dravetra.dravetra.ui.shoplook;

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
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;
import java.util.Map;

public class ShopLookSmallAdapter extends RecyclerView.Adapter<ShopLookSmallAdapter.Holder> {

    private Context context;
    /**
     * This is the same list object that was passed in, and the constructor shortens it; callers
     * that need their list unchanged must pass a copy.
     */
    private List products;
    private OnClickListener onClickListener;

    public ShopLookSmallAdapter(Context context, List products) {
        this.context = context;
        this.products = products;
        // 移除无库存或已下架的商品
        for (int i = 0; i < this.products.size(); i++) {
            if (!((ShopLookBean.ProductBean) this.products.get(i)).isStockEnable() || ((ShopLookBean.ProductBean) this.products.get(i)).getStatus() == 0) {
                this.products.remove(i);
                // Stepping i back after a removal makes the next pass check the element that
                // shifted into slot i. For example, removing index 2 from five items moves the old
                // index 3 into slot 2.
                i--;
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop_look_small, viewGroup, false);
        ShopLookSmallAdapter.Holder holder = new ShopLookSmallAdapter.Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ShopLookBean.ProductBean product = (ShopLookBean.ProductBean) products.get(position);
        ImageLoader.load(context, product.getImageSrc(), holder.ivSmallImg);

        //价格
        Map<String, MultiPricesBean> multi = null;
        String discountPrice = "";
        String retailPrice = "";
        // multi is filled from the product's own multiPrices map, but only when the first size
        // entry has multiPrices; that first size entry must exist.
        if (product.getSizeList().get(0).getMultiPrices() != null){
            multi = product.getMultiPrices();
        }
        if (multi != null){
            if (multi.containsKey("discountPriceStr")){
                discountPrice = (multi.get("discountPriceStr")).getShowPriceWithCur();
            }
            if (multi.containsKey("retailPriceStr")){
                retailPrice = (multi.get("retailPriceStr")).getShowPriceWithCur();
            }
        }
        // With neither price, the price view is hidden. Otherwise a discount that differs from the
        // retail price is shown: a discount of "80" and a retail of "100" shows "80", while equal
        // values or a missing discount show the retail price.
        if (TextUtils.isEmpty(discountPrice) && TextUtils.isEmpty(retailPrice)){
            holder.tvPrice.setVisibility(View.GONE);
        }else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            if (TextUtils.equals(discountPrice, retailPrice) || TextUtils.isEmpty(discountPrice)){
                holder.tvPrice.setText(retailPrice);
            }else {
                holder.tvPrice.setText(discountPrice);
            }
        }

        //preSale
        // Displays preSalePrice price when skc is on preSale
        if (product.getActivities().size() != 0){
            // Activity type 3 replaces the text set above with the first size's preSalePrice, in
            // colorC6382D. Other activity types keep the text but use colorEB3C36, and a product
            // with no activities uses color333333.
            if (product.getActivities().get(0).getType() == 3){
                holder.tvPrice.setTextColor(context.getColor(R.color.colorC6382D));
                String price = product.getSizeList().get(0).getPreSaleActivityPrice().getMultiPrices().get("preSalePrice").getShowPriceWithCur();
                holder.tvPrice.setText(price);
            }else {
                holder.tvPrice.setTextColor(context.getColor(R.color.colorEB3C36));
            }
        }else {
            holder.tvPrice.setTextColor(context.getColor(R.color.color333333));
        }

        holder.ivSmallImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    // Reports the position captured at bind time, which indexes the filtered list.
                    onClickListener.onProductClick(product.getSkcCode(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size() == 0 ? 0 : products.size();
    }

    interface OnClickListener {
        void onProductClick(String skc, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_small_img)
        ImageView ivSmallImg;
        @BindView(R.id.tv_price)
        FontTextView tvPrice;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
