/*
 * Binds recommended SKC beans to item_pdp_recommend rows and reports taps through an optional
 * OnItemClickListener. For each row convert picks the first type-1 media as the image, reads
 * discount and retail prices from the price detail's multi-price map, styles the discount badge
 * and price colour from the price and tag types, lets a pre-sale price override the result, and
 * fills up to three tag views from the TagListInternal maps. Clicks on the row and on the add-bag
 * icon are throttled. Holder inverts setGone, so in this class true means visible.
 */
package com.dravetra.dravetra.ui.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductDetailRecommendAdapter extends BaseQuickAdapter<CommodityRecommendBean.SkcBean, ProductDetailRecommendAdapter.Holder> {
    /**
     * Used for inflating rows, reading colours and loading images; set only by the constructor.
     */
    private Context context;
    /**
     * May stay null; both click handlers check it at click time.
     */
    private ProductDetailRecommendAdapter.OnItemClickListener onItemClickListener;

    /**
     * Binds image, title, badge, tags, prices and clicks in that order; the pre-sale block comes
     * after the price block because it overrides the now text and colour and hides the old price
     * set there.
     */
    @Override
    protected void convert(final Holder holder, final CommodityRecommendBean.SkcBean bean) {
        CommodityRecommendBean.PriceDetailBean priceDetailBean = bean.getPriceDetail();
        Map<String, CommodityRecommendBean.RecommendPriceBean> multiPricesMap = null;
        if (priceDetailBean != null && priceDetailBean.getMultiPrices() != null) {
            multiPricesMap = priceDetailBean.getMultiPrices();
        }

        // A price bean is taken only when the map exists and holds the key; otherwise it is null
        // and its string becomes empty.
        CommodityRecommendBean.RecommendPriceBean skcDiscountPriceStr = multiPricesMap == null ? null : (!multiPricesMap.containsKey("skcDiscountPriceStr") ? null : multiPricesMap.get("skcDiscountPriceStr"));
        CommodityRecommendBean.RecommendPriceBean skcRetailPriceStr = multiPricesMap == null ? null : (!multiPricesMap.containsKey("skcRetailPriceStr") ? null : multiPricesMap.get("skcRetailPriceStr"));
        String skcDiscountPrice = skcDiscountPriceStr == null ? "" : skcDiscountPriceStr.getShowPriceWithCur();
        String skcRetailPrice = skcRetailPriceStr == null ? "" : skcRetailPriceStr.getShowPriceWithCur();

        // For type 1 only view_place_holder is shown and the method returns before image, price or
        // click binding, so such rows get no click handlers.
        if (bean.getType() == 1) {
            holder.setGone(R.id.view_place_holder, true);
            holder.setGone(R.id.content, false);
            return;
        } else {
            holder.setGone(R.id.view_place_holder, false);
            holder.setGone(R.id.content, true);
        }
        ImageView pic = (ImageView) holder.getView(R.id.pic);
        String picUri = "";
        // Takes the src of the first media with type 1; if none matches, picUri stays empty and is
        // still handed to the loader.
        if (bean.getMedias() != null && !bean.getMedias().isEmpty()) {
            for (int i = 0; i < bean.getMedias().size(); i++) {
                if (bean.getMedias().get(i).getType() == 1) {
                    picUri = bean.getMedias().get(i).getSrc();
                    break;
                }
            }
        }
        ImageLoader.loadWithWidth(context, picUri, 540, pic);
        // tv_tag is always hidden, and the now colour is reset to the default before the
        // price-type checks may change it.
        holder.setGone(R.id.tv_tag, false);
        holder.setTextColor(R.id.now, context.getResources().getColor(R.color.color333333));
        final TextView watermarket = (TextView) holder.getView(R.id.watermarket);
        final TextView oldPriceTxt = holder.getView(R.id.old);
        final TextView nowPriceTxt = holder.getView(R.id.now);
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(bean.getTitle());
        boolean isShowActivityTag = false;
        // Runs only with a non-empty discount ratio. priceType 1 puts the exclusive activity name
        // in tv_tag1 and sets isShowActivityTag, which stops bindTagViews from overwriting that
        // view.
        if (priceDetailBean != null && !TextUtils.isEmpty(priceDetailBean.getDiscountRatio())) {
            holder.setGone(R.id.ll_discount, true);
            watermarket.setText(priceDetailBean.getDiscountRatio());
            if (priceDetailBean.getPriceType() == 1) {
                isShowActivityTag = true;
                holder.setTextColor(R.id.now, context.getResources().getColor(R.color.colorEB3C36));
                holder.setGone(R.id.tv_tag1, true);
                holder.setText(R.id.tv_tag1, priceDetailBean.getExclusivePriceActivityName());
                holder.setGone(R.id.iv_flash_sale, false);
                holder.setTextColor(R.id.watermarket, context.getResources().getColor(R.color.colorWhite));
                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
            } else {
                holder.setGone(R.id.tv_tag1, false);
                // For other price types, tagType 1 shows the flash-sale icon with black badge text
                // and the flash-sale background; any other value uses the sale style.
                if (priceDetailBean.getTagType() == 1) {
                    holder.setGone(R.id.iv_flash_sale, true);
                    holder.setTextColor(R.id.watermarket, context.getResources().getColor(R.color.colorBlack));
                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                } else {
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket, context.getResources().getColor(R.color.colorWhite));
                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                }
            }
        } else {
            holder.setGone(R.id.tv_tag1, false);
            holder.setGone(R.id.ll_discount, false);
            // With no discount ratio, a non-empty newTag rebuilds the title through SpanUtil,
            // passing the title view's extra line spacing.
            if (bean.getPriceDetail() != null && !TextUtils.isEmpty(bean.getPriceDetail().getNewTag())) {
                holder.setText(R.id.title, SpanUtil.getNewTagTitle(context, bean.getPriceDetail().getNewTag(), bean.getTitle(), title.getLineSpacingExtra()));
            }
        }

        // priceType 2 gets the activity branch's highlight colour whether or not a discount ratio
        // exists.
        if (priceDetailBean != null && !isShowActivityTag && priceDetailBean.getPriceType() == 2) {
            holder.setTextColor(R.id.now, context.getResources().getColor(R.color.colorEB3C36));
        }
        // Called after the discount branch so isShowActivityTag is settled.
        bindTagViews((FontTextView) holder.getView(R.id.tv_tag1), (FontTextView) holder.getView(R.id.tv_tag2), (ImageView) holder.getView(R.id.iv_tag3), bean.getTags(), isShowActivityTag);

        final TextView finalOldPriceTxt = oldPriceTxt;
        // setFlags replaces all paint flags, leaving strike-through and anti-aliasing on the old
        // price.
        oldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (TextUtils.isEmpty(skcDiscountPrice) && TextUtils.isEmpty(skcRetailPrice)) {
            oldPriceTxt.setVisibility(View.GONE);
            nowPriceTxt.setVisibility(View.GONE);
        } else {
            // Any two different strings take this branch. Example: discount "$10" and retail "$15"
            // show "$10" as now and "$15" struck through.
            if (!android.text.TextUtils.equals(skcDiscountPrice, skcRetailPrice)) {
                nowPriceTxt.setText(skcDiscountPrice);
                oldPriceTxt.setText(skcRetailPrice);
                nowPriceTxt.setVisibility(View.VISIBLE);
                oldPriceTxt.setVisibility(View.VISIBLE);
                oldPriceTxt.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + skcRetailPrice);
                // Clearing the node text makes screen readers announce only the content
                // description, the translated "Previous price was" prefix plus the retail price.
                oldPriceTxt.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(finalOldPriceTxt.getContentDescription());
                    }
                });
                nowPriceTxt.setContentDescription(skcDiscountPrice);
            } else {
                // Both strings are equal here and not both empty, so whichever is non-empty is
                // shown and the old price is hidden.
                if (!TextUtils.isEmpty(skcDiscountPrice)) {
                    nowPriceTxt.setText(skcDiscountPrice);
                    nowPriceTxt.setContentDescription(skcDiscountPrice);
                } else {
                    nowPriceTxt.setText(skcRetailPrice);
                    nowPriceTxt.setContentDescription(skcRetailPrice);
                }
                oldPriceTxt.setVisibility(View.GONE);
                nowPriceTxt.setVisibility(View.VISIBLE);
            }
        }

        // Applies last: hides the discount badge and old price and sets the pre-sale colour; the
        // now text changes only if a preSalePrice entry exists, otherwise the price from above
        // stays.
        if (bean.getPriceDetail() != null && bean.getPriceDetail().getPreSaleActivity() != null) {
            holder.setGone(R.id.ll_discount, false);
            holder.setTextColor(R.id.now, context.getResources().getColor(R.color.colorC6382D));
            if(bean.getPriceDetail().getPreSaleActivity().getMultiPrices() != null && bean.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice") != null){
                holder.setText(R.id.now, bean.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                nowPriceTxt.setContentDescription(bean.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
            }
            holder.setGone(R.id.old, false);
        }

        holder.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so
        // quick repeated taps give one callback.
        RxView.clicks(holder.getView(R.id.content)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            // The position is read at tap time, so it follows later moves, and may
                            // be RecyclerView.NO_POSITION if the row has left the adapter.
                            onItemClickListener.onItemClick(bean, holder.getBindingAdapterPosition());
                        }
                    }
                });

        // The add-bag icon uses the same throttling and reports through onAddBagClick.
        RxView.clicks(holder.getView(R.id.iv_add_bag)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddBagClick(bean, holder.getBindingAdapterPosition());
                        }
                    }
                });
    }

    /**
     * Creates the custom Holder instead of a plain BaseViewHolder, so its inverted setGone applies
     * to every row.
     */
    @Override
    protected Holder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new Holder(view);
    }

    /**
     * Ignores viewType and always inflates item_pdp_recommend into a Holder.
     */
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pdp_recommend, parent, false);
        return new Holder(view);
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position.
     * Example: position 4 reports type 4.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return position;
    }

    public static class Holder extends BaseViewHolder {

        public Holder(View view) {
            super(view);
        }

        // true shows the view, false hides it with GONE
        @Override
        public BaseViewHolder setGone(int viewId, boolean gone) {
            // An unknown view id is ignored and the holder returned, so chained calls keep
            // working.
            View view = getView(viewId);
            if (view == null)
                return this;
            view.setVisibility(gone ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Unlike setGone, false here leaves the view INVISIBLE, keeping its layout space.
         */
        @Override
        public BaseViewHolder setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            if (view == null)
                return this;
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

    }

    /**
     * Both methods get the bean and the position read at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(CommodityRecommendBean.SkcBean skcBean, int position);

        void onAddBagClick(CommodityRecommendBean.SkcBean skcBean, int position);
    }

    /**
     * The click handlers read this field when fired, so a new or null listener applies to rows
     * already bound.
     */
    public void setOnItemClickListener(ProductDetailRecommendAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The context is used by convert and both holder-creation methods without a null check.
     */
    public ProductDetailRecommendAdapter(Context context) {
        super(R.layout.item_pdp_recommend);
        this.context = context;
    }

    /**
     * Each tag string is looked up in all three maps, so one tag can land in several lists; each
     * list is sorted by position and only its first entry is shown. Example: tags [a, b] with top
     * positions 3 and 1 put b's content in tagLeft.
     */
    private void bindTagViews(FontTextView tagLeft, FontTextView tagMiddle, ImageView tagRight, List<String> tags, boolean isShowActivityTag) {
        // With no tags only the middle and right views are hidden; tagLeft keeps the state convert
        // gave it.
        if (tags != null && tags.size() != 0) {
            Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
            Map<String, ProductTagDetail> sideTagMap = TagListInternal.getInstance().getSideTagMap();
            Map<String, ProductTagDetail> bottomTagMap = TagListInternal.getInstance().getBottomTagMap();
            List<ProductTagDetail> topTag = new ArrayList<>();
            List<ProductTagDetail> sideTag = new ArrayList<>();
            List<ProductTagDetail> bottomTag = new ArrayList<>();

            for (int i = 0; i < tags.size(); i++) {
                // A key mapped to null is skipped, as is a null map.
                if (topTagMap != null && topTagMap.containsKey(tags.get(i)) && topTagMap.get(tags.get(i)) != null) {
                    topTag.add(topTagMap.get(tags.get(i)));
                }
                if (sideTagMap != null && sideTagMap.containsKey(tags.get(i)) && sideTagMap.get(tags.get(i)) != null) {
                    sideTag.add(sideTagMap.get(tags.get(i)));
                }
                if (bottomTagMap != null && bottomTagMap.containsKey(tags.get(i)) && bottomTagMap.get(tags.get(i)) != null) {
                    bottomTag.add(bottomTagMap.get(tags.get(i)));
                }
            }

            // Ascending by position, so the lowest position comes first.
            Collections.sort(topTag, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });

            Collections.sort(sideTag, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });

            Collections.sort(bottomTag, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });

            // When the activity name occupies tagLeft, top tags are not applied so that text
            // stays.
            if (!isShowActivityTag) {
                if (topTag.size() > 0) {
                    tagLeft.setVisibility(View.VISIBLE);
                    tagLeft.setText(topTag.get(0).getContent());
                } else {
                    tagLeft.setVisibility(View.GONE);
                }
            }

            if (sideTag.size() > 0) {
                tagMiddle.setVisibility(View.VISIBLE);
                tagMiddle.setText(sideTag.get(0).getContent());
            } else {
                tagMiddle.setVisibility(View.GONE);
            }

            if (bottomTag.size() > 0) {
                tagRight.setVisibility(View.VISIBLE);
                // The bottom tag is shown as an image from getImageUrlNew, not as text.
                ImageLoader.load(context, bottomTag.get(0).getImageUrlNew(), tagRight);
            } else {
                tagRight.setVisibility(View.GONE);
            }
        } else {
            tagMiddle.setVisibility(View.GONE);
            tagRight.setVisibility(View.GONE);
        }
    }

}
