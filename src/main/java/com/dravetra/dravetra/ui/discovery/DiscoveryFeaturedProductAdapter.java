/*
 * Fills a grid tile for each product from that product's first SKC: the image, a price line and an
 * optional discount tag. Products with no SKCs keep their tile's space but hide its content. The
 * price shown comes from comparing the discount and retail prices in the SKC's multi-price map.
 * The tag's colours and icon depend on the SKC's price type and tag type. Taps on the tile and on
 * the add-to-bag icon report the first SKC's code, the SKC itself and the tile's position to the
 * listener.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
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
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;
import java.util.Map;

public class DiscoveryFeaturedProductAdapter extends RecyclerView.Adapter<DiscoveryFeaturedProductAdapter.Holder> {
    private Context context;
    /**
     * Held by reference; getItemCount treats null as zero items.
     */
    private List<DiscoveryResponse.ProductListBean> productList;
    /**
     * Optional; both click handlers check it for null when a tap arrives.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_featured_product, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        DiscoveryResponse.ProductListBean productListBean = productList.get(position);

        List<DiscoveryResponse.SkcBean> skcs = productListBean.getSkcs();
        // INVISIBLE rather than GONE keeps the tile's space in the grid while hiding its content.
        if (null == skcs || skcs.size() == 0) {
            holder.llContent.setVisibility(View.INVISIBLE);
        } else {
            holder.llContent.setVisibility(View.VISIBLE);

            // Only the first SKC drives the image, prices, tag and clicks; other SKCs of the
            // product are not read here.
            List<DiscoveryResponse.MediaBean> medias = skcs.get(0).getMedias();

            // Stays empty when no media has type "1". The first match wins: types ["2","1","1"]
            // pick the second entry.
            String imageUrl = "";
            if (medias != null && medias.size() > 0) {
                for (int i = 0; i < medias.size(); i++) {
                    if (TextUtils.equals(medias.get(i).getType(), "1")) {
                        imageUrl = medias.get(i).getSrc();
                        break;
                    }
                }
            }

            ImageLoader.load(context, imageUrl, holder.ivProduct);

            Map<String, MultiPricesBean> multiPrices = null;
            if (skcs.get(0).getMultiPrices() != null) {
                multiPrices = skcs.get(0).getMultiPrices();
            }
            // Each price stays null unless the map actually holds its key.
            MultiPricesBean discountPrice = (multiPrices != null && multiPrices.containsKey("appSkcDiscountPrice")) ? multiPrices.get("appSkcDiscountPrice") : null;
            MultiPricesBean retailPrice = (multiPrices != null && multiPrices.containsKey("appSkcRetailPrice")) ? multiPrices.get("appSkcRetailPrice") : null;

            // A price with empty display text counts as absent, so the branches below only test
            // empty versus non-empty text.
            String finalSkcDiscountPrice = (discountPrice == null || TextUtils.isEmpty(discountPrice.getShowPriceWithCur())) ? "" : discountPrice.getShowPriceWithCur();
            String finalSkcRetailPrice = (retailPrice == null || TextUtils.isEmpty(retailPrice.getShowPriceWithCur())) ? "" : retailPrice.getShowPriceWithCur();
            // Reset to the default colour on every bind, because the branches below may turn the
            // price red and holders are recycled.
            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.color333333));
            // Four outcomes: neither price hides the price line; retail only shows retail; a
            // discount that equals retail, or has no retail, shows the discount alone; a distinct
            // discount shows it plus a tag when a ratio exists. For example, discount "$8" with
            // retail "$10" and ratio "20%" reaches the tag branch.
            if (TextUtils.isEmpty(finalSkcDiscountPrice)) {
                if (!TextUtils.isEmpty(finalSkcRetailPrice)) {
                    holder.llDiscount.setVisibility(View.GONE);
                    holder.tvNewPrice.setVisibility(View.VISIBLE);
                    holder.tvNewPrice.setText(finalSkcRetailPrice);
                    holder.tvNewPrice.setContentDescription(finalSkcRetailPrice);
                } else {
                    holder.tvNewPrice.setVisibility(View.INVISIBLE);
                    holder.llDiscount.setVisibility(View.GONE);
                }
            } else {
                // Identical text in both prices means there is no markdown to show, so no tag
                // appears.
                if (TextUtils.isEmpty(finalSkcRetailPrice) || TextUtils.equals(finalSkcDiscountPrice, finalSkcRetailPrice)) { //skc打折价
                    holder.llDiscount.setVisibility(View.GONE);
                    holder.tvNewPrice.setVisibility(View.VISIBLE);
                    holder.tvNewPrice.setText(finalSkcDiscountPrice);
                    holder.tvNewPrice.setContentDescription(finalSkcDiscountPrice);

                } else { //skc打折后
                    holder.tvNewPrice.setVisibility(View.VISIBLE);
                    holder.tvNewPrice.setText(finalSkcDiscountPrice);
                    holder.tvNewPrice.setContentDescription(finalSkcDiscountPrice);
                    // A null ratio becomes empty, so a missing ratio hides the tag.
                    String discountRatio = TextUtils.isEmpty(skcs.get(0).getDiscountRatio()) ? "" : skcs.get(0).getDiscountRatio();
                    if (!TextUtils.isEmpty(discountRatio)) {
                        holder.llDiscount.setVisibility(View.VISIBLE);
                        holder.tvWaterMark.setText(discountRatio);
                        // Price type 1 is tested before tag type, so it wins: the price turns red
                        // and the flash-sale icon is hidden even when the tag type is also 1.
                        if (skcs.get(0).getPriceType() == 1) {//红标
                            holder.ivFlashSale.setVisibility(View.GONE);
                            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
                            holder.tvWaterMark.setTextColor(context.getResources().getColor(R.color.colorWhite));
                            holder.llDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
                        } else if (skcs.get(0).getTagType() == 1) {//Flash Sale 标
                            holder.ivFlashSale.setVisibility(View.VISIBLE);
                            holder.tvWaterMark.setTextColor(context.getResources().getColor(R.color.colorBlack));
                            holder.llDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_flash_sale_tag));
                        } else {
                            holder.ivFlashSale.setVisibility(View.GONE);
                            holder.tvWaterMark.setTextColor(context.getResources().getColor(R.color.colorWhite));
                            holder.llDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
                        }
                    } else {
                        holder.llDiscount.setVisibility(View.GONE);
                    }
                }
            }

            // Applied after all branches, so price type 2 turns the price red even when no tag is
            // shown.
            if (skcs.get(0).getPriceType() == 2) {
                holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
            }

            // The listener captures the position at bind time, so the reported index is the
            // position from the most recent bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSkcItemClick(skcs, position, v);
                }
            });

            // The screen-reader label goes through LanguageChangeManager rather than a string
            // resource.
            holder.ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            holder.ivAddBag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddBagViewClick(skcs, position, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == productList ? 0 : productList.size();
    }

    public interface OnItemClickListener {
        void onSkcClick(String skcCode, DiscoveryResponse.SkcBean skc, int index);

        void onAddToBagClick(String skcCode, DiscoveryResponse.SkcBean skc, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DiscoveryFeaturedProductAdapter(Context context, List<DiscoveryResponse.ProductListBean> productList) {
        this.context = context;
        this.productList = productList;
    }

    /**
     * Unlike the holders of the other two adapters, it has no nested list and only binds views.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_new_price)
        FontTextView tvNewPrice;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_flash_sale)
        ImageView ivFlashSale;
        @BindView(R.id.tv_water_mark)
        FontTextView tvWaterMark;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.iv_add_bag)
        ImageView ivAddBag;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Safe to call get(0) because listeners are only attached in the branch that found skcs
     * non-empty.
     */
    private void onSkcItemClick(List<DiscoveryResponse.SkcBean> skcs, int position, View view) {
        if (null != onItemClickListener) {
            onItemClickListener.onSkcClick(skcs.get(0).getSkcCode(), skcs.get(0), position);
        }
    }

    /**
     * Reports the same SKC data as onSkcItemClick, but through onAddToBagClick.
     */
    private void onAddBagViewClick(List<DiscoveryResponse.SkcBean> skcs, int position, View view) {
        if (null != onItemClickListener) {
            onItemClickListener.onAddToBagClick(skcs.get(0).getSkcCode(), skcs.get(0), position);
        }
    }
}
