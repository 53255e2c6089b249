/*
 * Fills a row of small product thumbnails, each with a price label, and reports taps through
 * SetItemSelectedListener with the product's SKC code and its position. The constructor removes
 * products that are out of stock or have status 0 from the list it is given, editing the caller's
 * list in place; items added to that list later are not filtered. The price label prefers the
 * discount price, then the retail price. When the first activity has type 3, the first size's
 * pre-sale price replaces that text and the label takes a different color.
 */
package com.dravetra.dravetra.ui.home.home.view;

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

public class HomeShopLookSmallImgAdapter extends RecyclerView.Adapter<HomeShopLookSmallImgAdapter.Holder> {

    private Context context;

    private List<ShopLookBean.ProductBean> products;

    private HomeShopLookSmallImgAdapter.SetItemSelectedListener itemSelectedListener;

    public HomeShopLookSmallImgAdapter(Context context, List<ShopLookBean.ProductBean> products){
        this.context = context;
        this.products = products;
        // The i-- after a removal re-checks the slot that the next element shifted into: removing
        // index 1 of [a, b, c] moves c to index 1, which is checked next.
        for(int i = 0 ; i < this.products.size();i++){
            if (! this.products.get(i).isStockEnable() || this.products.get(i).getStatus() == 0) {
                this.products.remove(i);
                i--;
            }
        }
    }

    public void setItemSelectedListener(SetItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public HomeShopLookSmallImgAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_shop_look_small_img, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(HomeShopLookSmallImgAdapter.Holder holder, int position) {

        ShopLookBean.ProductBean product = products.get(position);

        ImageLoader.load(context, product.getImageSrc(), holder.ivSmallImg);

        Map<String, MultiPricesBean> multiPricesMap = null;
        // The product-level map is read only when the first size entry carries multi-prices;
        // otherwise both prices stay empty.
        if(product.getSizeList().get(0).getMultiPrices() != null){
            multiPricesMap = product.getMultiPrices();
        }

        String price = "";
        String pricePre = "";
        if (multiPricesMap != null){
            // 单位货币价格
            if (multiPricesMap.containsKey("discountPriceStr")){
                // 折扣价
                price = multiPricesMap.get("discountPriceStr").getShowPriceWithCur();
            }
            // Both prices are looked up independently; the choice between them is made below.
            if (multiPricesMap.containsKey("retailPriceStr")){
                // 零售价
                pricePre = multiPricesMap.get("retailPriceStr").getShowPriceWithCur();
            }
        }

        // A discount of $8 with a retail price of $10 shows $8; retail alone shows the retail
        // price; neither hides the label.
        if(!TextUtils.isEmpty(price)){
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(price);
        }else if(!TextUtils.isEmpty(pricePre)){
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(pricePre);
        }else{
            holder.tvPrice.setVisibility(View.GONE);
        }

        // Only the first activity decides the color: type 3 uses colorC6382D, other types use
        // colorEB3C36, and no activities use color333333.
        if(product.getActivities().size() != 0){
            ShopLookBean.ActivityBean activityBean = product.getActivities().get(0);
            if(activityBean.getType() == 3){
                holder.tvPrice.setTextColor(context.getColor(R.color.colorC6382D));

                ShopLookBean.SizeListBean sizeListBean = product.getSizeList().get(0);

                // Overwrites the text chosen above; visibility stays as already set.
                String preSalePrice = sizeListBean.getPreSaleActivityPrice().getMultiPrices().get("preSalePrice").getShowPriceWithCur();
                holder.tvPrice.setText(preSalePrice);
            }else{
                holder.tvPrice.setTextColor(context.getColor(R.color.colorEB3C36));
            }
        }else{
            holder.tvPrice.setTextColor(context.getColor(R.color.color333333));
        }



        holder.ivSmallImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSelectedListener != null){
                    // The position is read at click time, so it follows moves after binding.
                    itemSelectedListener.onItemSelected(products.get(holder.getBindingAdapterPosition()).getSkcCode(), holder.getBindingAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size() == 0 ? 0 : products.size();
    }



    public  class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_small_img)
        ImageView ivSmallImg;
        @BindView(R.id.tv_price)
        FontTextView tvPrice;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface SetItemSelectedListener{
        /**
         * code is the tapped product's SKC code and position its index in this adapter's products.
         */
        void onItemSelected(String code, int position);
    }
}
