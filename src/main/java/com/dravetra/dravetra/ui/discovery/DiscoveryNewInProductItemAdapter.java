/*
 * Shows up to nine products of one section as grid cells, each drawn from the product's first SKC.
 * The cell uses that SKC's first media of type "1" as its image and builds its price area from the
 * "appSkcDiscountPrice" and "appSkcRetailPrice" entries of its price map. A product with no SKCs
 * keeps its cell's space, but the cell is hidden and does not respond to taps. Cell taps and
 * add-to-bag taps call the listener with that first SKC, its code and the cell position.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;
import java.util.Map;

public class DiscoveryNewInProductItemAdapter extends RecyclerView.Adapter<DiscoveryNewInProductItemAdapter.Holder> {

    private Context context;
    private List<DiscoveryResponse.ProductListBean> items;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DiscoveryNewInProductItemAdapter(Context context, List<DiscoveryResponse.ProductListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count is capped at 9. A list of 12 products gives 9 cells and items 9 to 11 are
        // never bound, a list of 4 gives 4, and null gives 0.
        if (items == null){
            return 0;
        }else {
            if (items.size() > 9){
                return 9;
            }
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        List<DiscoveryResponse.SkcBean> skcs = items.get(position).getSkcs();
        // The cell becomes INVISIBLE, not GONE, so it still takes its grid slot. Its listeners are
        // removed because a recycled holder may still carry those of an earlier product.
        if (null == skcs || skcs.size() == 0){
            holder.llContent.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.ivAddBag.setOnClickListener(null);
            return;
        }
        holder.llContent.setVisibility(View.VISIBLE);
        // Stays empty when no media has type "1", and that empty string is what gets passed to the
        // loader.
        String defaultSkcImg = "";
        List<DiscoveryResponse.MediaBean> medias =  skcs.get(0).getMedias();
        if (null != medias && medias.size() > 0){
            // The first match wins. For media types "2", "1", "1" the image comes from index 1.
            for (int i = 0; i < medias.size(); i++) {
                if (TextUtils.equals(medias.get(i).getType(), "1")){
                    defaultSkcImg = medias.get(i).getSrc();
                    break;
                }
            }
        }
        ImageLoader.load(context,defaultSkcImg,holder.ivProduct);

        Map<String, MultiPricesBean> multiPrices = skcs.get(0).getMultiPrices();

        // A missing map, a missing key or an empty show price all end up as "", so the branches
        // below only need to test for emptiness.
        Map<String,MultiPricesBean> priceBeans = (multiPrices != null) ? skcs.get(0).getMultiPrices() : null;
        MultiPricesBean appSkcDiscountPriceBean = (priceBeans != null && priceBeans.containsKey("appSkcDiscountPrice"))
                ? priceBeans.get("appSkcDiscountPrice") : null;

        MultiPricesBean appSkcRetailPriceBean = (priceBeans != null && priceBeans.containsKey("appSkcRetailPrice"))
                ? priceBeans.get("appSkcRetailPrice") : null;
        String appSkcDiscountPrice = (appSkcDiscountPriceBean != null && !TextUtils.isEmpty(appSkcDiscountPriceBean.getShowPriceWithCur()))
                ? appSkcDiscountPriceBean.getShowPriceWithCur() : "";

        String appSkcRetailPrice = (appSkcRetailPriceBean != null && !TextUtils.isEmpty(appSkcRetailPriceBean.getShowPriceWithCur()))
                ? appSkcRetailPriceBean.getShowPriceWithCur() : "";
        // The price color is reset first because only some branches below recolor it, and a
        // recycled cell may still have the color of a previous product.
        holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.color333333));

        // With no discount price, the retail price is shown without a tag. When neither price
        // exists, the price stays INVISIBLE so the cell keeps its height.
        if (TextUtils.isEmpty(appSkcDiscountPrice)){
            if (!TextUtils.isEmpty(appSkcRetailPrice)){
                holder.llDiscount.setVisibility(View.GONE);
                holder.tvNewPrice.setVisibility(View.VISIBLE);
                holder.tvNewPrice.setText(appSkcRetailPrice);
                holder.tvNewPrice.setContentDescription(appSkcRetailPrice);
            }else {
                holder.tvNewPrice.setVisibility(View.INVISIBLE);
                holder.llDiscount.setVisibility(View.GONE);
            }
        }else {
            // A discount with no retail price, or one equal to it, is shown as a single plain
            // price with no tag. For example, "$10.00" and "$10.00" give one untagged "$10.00".
            if (TextUtils.isEmpty(appSkcRetailPrice) || TextUtils.equals(appSkcDiscountPrice,appSkcRetailPrice)){
                holder.llDiscount.setVisibility(View.GONE);
                holder.tvNewPrice.setVisibility(View.VISIBLE);
                holder.tvNewPrice.setText(appSkcDiscountPrice);
                holder.tvNewPrice.setContentDescription(appSkcDiscountPrice);
            }else {
                // The prices differ, so the discount price is shown. The tag appears only when a
                // discount ratio is present, and its text is that ratio as given.
                holder.tvNewPrice.setVisibility(View.VISIBLE);
                holder.tvNewPrice.setText(appSkcDiscountPrice);
                holder.tvNewPrice.setContentDescription(appSkcDiscountPrice);
                String discount = TextUtils.isEmpty(skcs.get(0).getDiscountRatio()) ? "" : skcs.get(0).getDiscountRatio();
                if (!TextUtils.isEmpty(discount)){
                    holder.llDiscount.setVisibility(View.VISIBLE);
                    holder.tvWaterMark.setText(discount);
                    // A priceType of 1 takes the sale styling regardless of tagType, and the price
                    // itself is recolored too.
                    if (skcs.get(0).getPriceType() == 1){
                        holder.ivFlashSale.setVisibility(View.GONE);
                        holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
                        holder.tvWaterMark.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        holder.llDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
                    }else {
                        if(skcs.get(0).getTagType() == 1){ //闪购的展示 特殊样式
                            holder.ivFlashSale.setVisibility(View.VISIBLE);
                            holder.tvWaterMark.setTextColor(context.getResources().getColor(R.color.colorBlack));
                            holder.llDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_flash_sale_tag));
                        }else { //普通折扣
                            holder.ivFlashSale.setVisibility(View.GONE);
                            holder.tvWaterMark.setTextColor(context.getResources().getColor(R.color.colorWhite));
                            holder.llDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
                        }
                    }
                }else {
                    // Prices differ but there is no ratio, so the price is shown with no tag.
                    holder.llDiscount.setVisibility(View.GONE);
                }
            }
        }

        // Runs after every branch above, so a priceType of 2 recolors the price even when no tag
        // is shown.
        if (skcs.get(0).getPriceType() == 2){
            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
        }
        // The add-to-bag icon's accessibility label comes from the language manager's translation
        // of this key.
        holder.ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // Listeners are set only on this path, so only cells whose product has SKCs respond to
        // taps.
        holder.itemView.setOnClickListener((View view) -> {
            onItemClicked(skcs, position, view);
        });
        holder.ivAddBag.setOnClickListener((View view) -> {
            onAddBagClicked(skcs, position, view);
        });
    }

    /**
     * Both helpers send the first SKC, the same one used for the image and prices. They do nothing
     * while no listener is set.
     */
    private void onItemClicked(List<DiscoveryResponse.SkcBean> skcs, int position, View view){
        if (null != listener){
            listener.onItemClick(skcs.get(0),skcs.get(0).getSkcCode(), position);
        }
    }
    private void onAddBagClicked(List<DiscoveryResponse.SkcBean> skcs, int position, View view){
        if (null != listener){
            listener.onAddBagClick(skcs.get(0),skcs.get(0).getSkcCode(), position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_new_in_product_item, parent, false);
        return new Holder(view);
    }

    /**
     * Callbacks receive the first SKC of the tapped product, its code and the cell position within
     * this grid.
     */
    public interface OnItemClickListener {
        void onItemClick(DiscoveryResponse.SkcBean skc,String  skcCode,int position);
        void onAddBagClick(DiscoveryResponse.SkcBean skc,String  skcCode,int position);
    }

    /**
     * ButterKnife.bind fills all seven view fields from the cell view before the holder is used.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_new_price)
        FontTextView tvNewPrice;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_water_mark)
        FontTextView tvWaterMark;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.iv_flash_sale)
        ImageView ivFlashSale;
        @BindView(R.id.iv_add_bag)
        ImageView ivAddBag;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
