/*
 * Binds each recommended product into an item_product_similar row: picture, title, discount or
 * new-product badge, merchandising tags, current and struck-through prices, presale price, wish
 * heart and three throttled click targets. convert reads the prices from the price detail's
 * multiPrices map. Its blocks then run in a fixed order in which later ones overwrite earlier
 * ones; the presale block comes last, so it replaces the normal price and hides the discount
 * badge. showTags resolves tag keys through three shared TagListInternal maps. The wish list and
 * click listener are fields set by the host and read again on every bind.
 */
package com.dravetra.dravetra.ui.similar;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 适配器
 */
public class ProductSimilarAdapter extends BaseQuickAdapter<CommodityRecommendBean.SkcBean, BaseViewHolder> {

    /**
     * May be null; every click consumer checks it, so taps before setOnItemClickListener are
     * silently dropped.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Raw list of wished skc codes; each entry is cast to CharSequence while binding, so it must
     * hold strings or other CharSequence values only.
     */
    private List wishList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the reference; rows already on screen keep their heart icon until they are bound
     * again.
     */
    public void setWishList(List wishList) {
        this.wishList = wishList;
    }

    public interface OnItemClickListener {
        void onItemClick(CommodityRecommendBean.SkcBean skc, int position);

        /**
         * checked is the wish state the row showed when it was bound, not the toggled state, so
         * the listener decides whether to add or remove.
         */
        void onWishClick(CommodityRecommendBean.SkcBean skc, boolean checked);

        void onAddToBagClick(CommodityRecommendBean.SkcBean skc);
    }

    /**
     * A null wishList is allowed; every item is then bound as not wished.
     */
    public ProductSimilarAdapter(List wishList) {
        super(R.layout.item_product_similar);
        this.wishList = wishList;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityRecommendBean.SkcBean skcBean) {
        // multiPrices is null when the price detail or its map is missing, and both price strings
        // then fall back to "", which the price block treats as no price.
        CommodityRecommendBean.PriceDetailBean priceDetailBean = skcBean.getPriceDetail();
        Map<String, CommodityRecommendBean.RecommendPriceBean> multiPrices =
                priceDetailBean != null && priceDetailBean.getMultiPrices() != null
                        ? priceDetailBean.getMultiPrices()
                        : null;

        CommodityRecommendBean.RecommendPriceBean discountPrice = multiPrices != null && multiPrices.containsKey("skcDiscountPriceStr")
                ? multiPrices.get("skcDiscountPriceStr")
                : null;

        CommodityRecommendBean.RecommendPriceBean retailPrice = multiPrices != null && multiPrices.containsKey("skcRetailPriceStr")
                ? multiPrices.get("skcRetailPriceStr")
                : null;

        // Example: discount "$10" and retail "$20" give now "$10" with a struck "$20"; equal
        // strings show only one price.
        String discountPriceStr = discountPrice != null ? discountPrice.getShowPriceWithCur() : "";
        String retailPriceStr = retailPrice != null ? retailPrice.getShowPriceWithCur() : "";

        // In this holder setGone's flag means visible: true shows the view, false removes it, so
        // only the first two layout positions show view_top.
        if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1) {
            holder.setGone(R.id.view_top, true);
        } else {
            holder.setGone(R.id.view_top, false);
        }
        //设置图片
        String url = "";
        ImageView imageView = holder.getView(R.id.pic);
        // Uses the src of the first media whose type is 1; with no such media the url stays "" and
        // ImageLoader still receives it.
        if (skcBean.getMedias() != null && !skcBean.getMedias().isEmpty()) {
            for (int i = 0; i < skcBean.getMedias().size(); i++) {
                if (skcBean.getMedias().get(i).getType() == 1) {
                    url = skcBean.getMedias().get(i).getSrc();
                    break;
                }
            }
        }
        ImageLoader.load(mContext, url, imageView);
        // A missing price detail is handled by the null checks below, so every binding still runs.
        // Resets the price colour first, since the promotion, price-type and presale branches
        // below may turn it red.
        holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.color333333));
        //设置tag
        TextView discountRatioTv = holder.getView(R.id.watermarket);
        // Kept so the new-tag span below can reuse the title's extra line spacing.
        TextView titleTv = holder.getView(R.id.title);
        holder.setText(R.id.title, skcBean.getTitle());
        // 折扣展示折扣信息
        boolean isPromotionShow = false;
        if (priceDetailBean != null && !TextUtils.isEmpty(priceDetailBean.getDiscountRatio())) {
            discountRatioTv.setText(priceDetailBean.getDiscountRatio());
            holder.setGone(R.id.ll_discount, true);
            // tv_new is hidden on every branch of this block, including the new-tag branch, where
            // the tag goes into the title span instead.
            holder.setGone(R.id.tv_new, false);
            if (!TextUtils.isEmpty(skcBean.getExclusivePriceAvtivityName())) {
                holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorEB3C36));
                holder.setGone(R.id.tv_tag1, true);
                holder.setText(R.id.tv_tag1, skcBean.getExclusivePriceAvtivityName());
                holder.setGone(R.id.iv_flash_sale, false);
                holder.setTextColor(R.id.watermarket, mContext.getResources().getColor(R.color.colorWhite));
                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                // The spoken text is the ratio followed by the translated "%OFF" string.
                discountRatioTv.setContentDescription(priceDetailBean.getDiscountRatio() + LanguageChangeManager.getInstance().translate("%OFF"));
                // Clearing the node text makes screen readers speak only the content description
                // rather than the raw ratio as well.
                discountRatioTv.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(discountRatioTv.getContentDescription());
                    }
                });
                isPromotionShow = true;
            } else {
                // Hidden here, but showTags can show it again with the top tag because
                // isPromotionShow stays false on this path.
                holder.setGone(R.id.tv_tag1, false);
                // Tag type 1 gets the flash-sale badge style. Both branches set the
                // spoken discount description.
                if (priceDetailBean.getTagType() == 1) {
                    discountRatioTv.setContentDescription(priceDetailBean.getDiscountRatio() + LanguageChangeManager.getInstance().translate("%OFF"));
                    holder.setGone(R.id.iv_flash_sale, true);
                    holder.setTextColor(R.id.watermarket, mContext.getResources().getColor(R.color.colorBlack));
                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                } else {
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket, mContext.getResources().getColor(R.color.colorWhite));
                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                    discountRatioTv.setContentDescription(priceDetailBean.getDiscountRatio() + LanguageChangeManager.getInstance().translate("%OFF"));
                    discountRatioTv.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            info.setText(null);
                            info.setContentDescription(discountRatioTv.getContentDescription());
                        }
                    });
                }
            }
        } else {
            // Without a discount ratio the badge is hidden; tv_tag1 may still be filled by
            // showTags.
            holder.setGone(R.id.tv_tag1, false);
            holder.setGone(R.id.ll_discount, false);

            // 没有折扣展示新品标
            if (skcBean.getPriceDetail() != null && !TextUtils.isEmpty(skcBean.getPriceDetail().getNewTag())) {
                holder.setGone(R.id.tv_new, false);
                // Replaces the plain title with a span that combines the new tag and the title,
                // using the title's line spacing.
                holder.setText(R.id.title, SpanUtil.getNewTagSpan(mContext, skcBean.getPriceDetail().getNewTag(), skcBean.getTitle(), titleTv.getLineSpacingExtra()));
            } else {
                holder.setGone(R.id.tv_new, false);
            }
        }
        // Must run after the badge logic so the top tag can take tv_tag1 unless a promotion name
        // already holds it.
        showTags(holder.getView(R.id.tv_tag1) , holder.getView(R.id.tv_tag2), holder.getView(R.id.iv_tag3), skcBean.getTags(), isPromotionShow);
        //设置价格
        TextView now = holder.getView(R.id.now);
        TextView old = holder.getView(R.id.old);
        // Price type 2 turns the current price red, unless a promotion has already done so.
        if (priceDetailBean != null && priceDetailBean.getPriceType() == 2 && !isPromotionShow) {
            now.setTextColor(mContext.getResources().getColor(R.color.colorEB3C36));
        }
        // Sets the flags outright, replacing any others on the paint, so the old price is struck
        // through on each bind.
        old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        // 如果返回的价格为空，则价格显示空
        if (TextUtils.isEmpty(discountPriceStr) && TextUtils.isEmpty(retailPriceStr)) {
            now.setVisibility(View.GONE);
            old.setVisibility(View.GONE);
        } else {
            // 返回的价格正常有展示
            if (!TextUtils.equals(retailPriceStr, discountPriceStr)) {
                now.setText(discountPriceStr);
                old.setText(retailPriceStr);
                old.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was")+retailPriceStr);
                old.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(old.getContentDescription());
                    }
                });
                now.setContentDescription(discountPriceStr);
                old.setVisibility(View.VISIBLE);
            } else {
                // Reaching here with equal strings, one of which is non-empty, shows that single
                // price and hides old.
                if (!TextUtils.isEmpty(discountPriceStr)) {
                    now.setText(discountPriceStr);
                    now.setContentDescription(discountPriceStr);
                } else {
                    now.setText(retailPriceStr);
                    now.setContentDescription(retailPriceStr);
                }
                old.setVisibility(View.GONE);
            }
            now.setVisibility(View.VISIBLE);
        }

        //预售
        if (skcBean.getPriceDetail() != null && skcBean.getPriceDetail().getPreSaleActivity() != null) {
            holder.setGone(R.id.ll_discount, false);
            holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorC6382D));
            if ( skcBean.getPriceDetail().getPreSaleActivity().getMultiPrices() != null && skcBean.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                holder.setText(R.id.now, skcBean.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
            }
            holder.setGone(R.id.old, false);
        }

        // Gives the add-to-bag button a translated spoken label, since it has no visible text for
        // screen readers to read.
        holder.getView(R.id.fl_add_cart).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

        // throttleFirst passes only the first tap in each 500 ms window, so a double tap triggers
        // one callback.
        RxView.clicks(holder.getView(R.id.content))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            // The position is read when the tap happens, so it reflects moves
                            // since binding; it can be NO_POSITION if the item has gone.
                            onItemClickListener.onItemClick(skcBean, holder.getBindingAdapterPosition());
                        }
                    }
                });

        //喜欢
        boolean checked = false;
        // Linear scan; the row counts as wished when any entry equals this item's skc code.
        if (wishList != null && wishList.size() != 0) {
            for (int i = 0; i < wishList.size(); i++) {
                if (TextUtils.equals((CharSequence) wishList.get(i), skcBean.getSkcCode())) {
                    checked = true;
                    break;
                }
            }
        }
        // Final copy so the wish consumer can report the state the row was bound with.
        final boolean wished = checked;
        holder.setImageResource(R.id.iv_wish, wished ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
        RxView.clicks(holder.getView(R.id.iv_wish))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onWishClick(skcBean, wished);
                        }
                    }
                });

        //加入购物车
        RxView.clicks(holder.getView(R.id.fl_add_cart))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddToBagClick(skcBean);
                        }
                    }
                });
    }

    /**
     * 不可和特卖tag同时展示
     */
    private void showTags(FontTextView tv_tag1, FontTextView tv_tag2, ImageView iv_tag3, List list, boolean isPromotionShow){
        // An empty or null tag list hides tv_tag2 and iv_tag3 but leaves tv_tag1 as convert set
        // it.
        if(list == null || list.size() == 0){
            tv_tag2.setVisibility(View.GONE);
            iv_tag3.setVisibility(View.GONE);
        }else{
            // Each map is keyed by the tag entries of the list; a null map, a missing key or a
            // null value skips that group for that tag.
            Map topMap = TagListInternal.getInstance().getTopTagMap();
            Map sideMap = TagListInternal.getInstance().getSideTagMap();
            Map bottomMap = TagListInternal.getInstance().getBottomTagMap();
            List<ProductTagDetail> top = new ArrayList<>();
            List<ProductTagDetail> side = new ArrayList<>();
            List<ProductTagDetail> bottom = new ArrayList<>();
            // One tag key can land in several groups if it appears in more than one map.
            for(int i=0; i<list.size(); i++){
                if(topMap != null && topMap.containsKey(list.get(i)) && topMap.get(list.get(i)) != null){
                    top.add((ProductTagDetail) topMap.get(list.get(i)));
                }
                if(sideMap != null && sideMap.containsKey(list.get(i)) && sideMap.get(list.get(i)) != null){
                    side.add((ProductTagDetail) sideMap.get(list.get(i)));
                }
                if(bottomMap != null && bottomMap.containsKey(list.get(i)) && bottomMap.get(list.get(i)) != null){
                    bottom.add((ProductTagDetail) bottomMap.get(list.get(i)));
                }
            }
            // Sorts each group by ascending position so get(0) is the one shown; for example,
            // positions 3 and 1 show the tag at position 1.
            Collections.sort(top, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(side, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(bottom, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            // With a promotion shown, tv_tag1 keeps the activity name and the top group is
            // ignored.
            if(!isPromotionShow){
                if(top.size() > 0){
                    tv_tag1.setVisibility(View.VISIBLE);
                    tv_tag1.setText(top.get(0).getContent());
                }else{
                    tv_tag1.setVisibility(View.GONE);
                }
            }

            if(side.size() > 0){
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(side.get(0).getContent());
            }else{
                tv_tag2.setVisibility(View.GONE);
            }
            if(bottom.size() > 0){
                iv_tag3.setVisibility(View.VISIBLE);
                // Bottom tags are shown as an image loaded from imageUrl, not as text.
                ImageLoader.load(mContext, bottom.get(0).getImageUrl(), iv_tag3);
            }else{
                iv_tag3.setVisibility(View.GONE);
            }

        }
    }

}
