/*
 * Binds a mixed discovery feed of product rows and advertising blocks in a BaseQuickAdapter,
 * choosing one of eight layouts per item through a MultiTypeDelegate whose view types are the
 * layout resource ids themselves. convert fills the chosen layout from the item's bean: product
 * rows get an image pager, prices, a discount badge and tags, while ad blocks get sized images,
 * banners, background art and, for count-down styles, an hours:minutes:seconds timer. The timer
 * reads the shared currentTime field, which must hold seconds, and a partial bind with payload "1"
 * redraws only its digits. Every tap and banner page change goes to the single OnItemImageClick
 * listener, and is dropped when none is set.
 */
package com.dravetra.dravetra.ui.discovery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.bean.NewArrivalsBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendBannerAdapter;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendBannerSkcAdapter;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Items are NewArrivalsBean.ProductListBean; dataType 0 marks a product, and any other value an
 * advertising slot described by getAdvertisingPosition(). Holders are reused by RecyclerView, so
 * convert sets both states of most visibility and colour toggles on every pass, and any view it
 * leaves untouched keeps what an earlier item gave it.
 */
public class DiscoveryRecommendProductAdapter extends BaseQuickAdapter<NewArrivalsBean.ProductListBean, BaseViewHolder> {

    /**
     * Single receiver for all tap and page-change events; every handler checks it for null, so
     * events are dropped until setOnItemImageClickListener is called.
     */
    private OnItemImageClick itemImageClickListener;
    private String source;
    /**
     * Current time in seconds, compared with the activity start and end timestamps after they are
     * divided by 1000. Passing milliseconds would put it past every end time and every timer would
     * read 00:00:00; the default 0 also shows zeros for any activity that starts after 0.
     */
    private long currentTime;

    /**
     * Installs the layout delegate before any data arrives; each registered type maps a layout id
     * to itself, so getItemViewType returns the layout resource id that convert and
     * onBindViewHolder test against.
     */
    public DiscoveryRecommendProductAdapter(String source) {
        // Layout id 0 is a placeholder: with a MultiTypeDelegate set, BaseQuickAdapter inflates
        // the layout the delegate registers for each item's type instead.
        super(0);
        // Decision order is product flag, missing ad data, picture-text type, timer versus no
        // timer, then layoutStyle 1 to 3. Anything that falls through ends at the product layout,
        // e.g. an ad with countdownType 0 and layoutStyle 4 is bound as a product row.
        MultiTypeDelegate<NewArrivalsBean.ProductListBean> delegate = new MultiTypeDelegate<NewArrivalsBean.ProductListBean>() {
            @Override
            protected int getItemType(NewArrivalsBean.ProductListBean bean) {
                if (bean.getDataType() == 0) {//商品
                    return R.layout.item_discovery_calendar_product;
                }
                // An advertising item without position data cannot be drawn as an ad, so it falls
                // back to the product layout and is then read through getProduct() in convert.
                if (bean.getAdvertisingPosition() == null) {
                    return R.layout.item_discovery_calendar_product;
                }
                // Type 0 wins over countdownType and layoutStyle; those two fields only matter for
                // other type values.
                if (bean.getAdvertisingPosition().getType() == 0) {//图文
                    return R.layout.item_home_recommend_picture_text;
                }
                // countdownType 0 selects a timer layout; every other value, not only 1, goes to
                // the non-timer styles.
                if (bean.getAdvertisingPosition().getCountdownType() == 0) {//倒计时
                    if (bean.getAdvertisingPosition().getLayoutStyle() == 1) {//倒计时1
                        return R.layout.item_home_recommend_count_down_1;
                    } else if (bean.getAdvertisingPosition().getLayoutStyle() == 2) {//倒计时2
                        return R.layout.item_home_recommend_count_down_2;
                    } else if (bean.getAdvertisingPosition().getLayoutStyle() == 3) {//倒计时3
                        return R.layout.item_home_recommend_count_down_3;
                    }
                } else {//非倒计时
                    if (bean.getAdvertisingPosition().getLayoutStyle() == 1) {//非倒计时1
                        return R.layout.item_home_recommend_not_count_down_1;
                    } else if (bean.getAdvertisingPosition().getLayoutStyle() == 2) {//非倒计时2
                        return R.layout.item_home_recommend_not_count_down_2;
                    } else if (bean.getAdvertisingPosition().getLayoutStyle() == 3) {//非倒计时3
                        return R.layout.item_home_recommend_not_count_down_3;
                    }
                }
                // Reached when layoutStyle is outside 1 to 3 in either timer family.
                return R.layout.item_discovery_calendar_product;
            }
        };
        // Key and layout are the same id for all eight entries, which is what lets
        // holder.getItemViewType() be compared directly with R.layout constants elsewhere in this
        // class.
        delegate.registerItemType(R.layout.item_discovery_calendar_product, R.layout.item_discovery_calendar_product);
        delegate.registerItemType(R.layout.item_home_recommend_picture_text, R.layout.item_home_recommend_picture_text);
        delegate.registerItemType(R.layout.item_home_recommend_count_down_1, R.layout.item_home_recommend_count_down_1);
        delegate.registerItemType(R.layout.item_home_recommend_count_down_2, R.layout.item_home_recommend_count_down_2);
        delegate.registerItemType(R.layout.item_home_recommend_count_down_3, R.layout.item_home_recommend_count_down_3);
        delegate.registerItemType(R.layout.item_home_recommend_not_count_down_1, R.layout.item_home_recommend_not_count_down_1);
        delegate.registerItemType(R.layout.item_home_recommend_not_count_down_2, R.layout.item_home_recommend_not_count_down_2);
        delegate.registerItemType(R.layout.item_home_recommend_not_count_down_3, R.layout.item_home_recommend_not_count_down_3);
        setMultiTypeDelegate(delegate);
        this.source = source;
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks, since every handler
     * null-checks it.
     */
    public void setOnItemImageClickListener(OnItemImageClick clickListener) {
        itemImageClickListener = clickListener;
    }

    /**
     * Dispatches on the view type chosen by the delegate. The final else handles not-count-down
     * style 3, the one registered type not matched by an earlier test, so it must stay last.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewArrivalsBean.ProductListBean productListBean) {
        if (holder.getItemViewType() == R.layout.item_discovery_calendar_product) {
            // Only the first SKC drives the row: its title, prices, discount, tags and images are
            // shown and its code is reported on tap. getProduct() is assumed non-null for items
            // bound to this layout.
            List<DiscoveryResponse.SkcBean> skcs = productListBean.getProduct().getSkcs();
            ((TextView) holder.getView(R.id.tv_discount)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));
            ((TextView) holder.getView(R.id.tv_price)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Black.otf"));
            ((TextView) holder.getView(R.id.tv_old_price)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Regular.otf"));
            ((TextView) holder.getView(R.id.tv_tag)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Medium.otf"));
            // With no SKC the content frame is made INVISIBLE rather than GONE, so the cell keeps
            // its size, and the rest of the binding is skipped.
            if (skcs == null || skcs.size() == 0) {
                holder.setVisible(R.id.fl_content, false);
                return;
            }
            // Restores visibility a recycled holder may have lost from an earlier item that had no
            // SKCs.
            holder.setVisible(R.id.fl_content, true);
            // Captured for the image click listener; the rest of this branch re-reads skcs.get(0),
            // which is the same object.
            DiscoveryResponse.SkcBean firstSkc = skcs.get(0);
            String productLabel = skcs.get(0).getSkcShelfDaysTag();
            // In BaseQuickAdapter setGone(id, true) shows the view and false hides it as GONE, so
            // the flag reads as "visible". A null or empty shelf-days label removes the tag.
            if (TextUtils.isEmpty(productLabel)) {
                holder.setGone(R.id.tv_tag, false);
            } else {
                holder.setGone(R.id.tv_tag, true);
                holder.setText(R.id.tv_tag, productLabel);
            }
            // Both prices come from the multiPrices map under fixed keys; a missing map or key
            // gives null, and the branches below treat null and empty alike through
            // TextUtils.isEmpty. The values already carry the currency, so they are compared as
            // text, not as numbers.
            String discountPrice = skcs.get(0).getMultiPrices() == null || skcs.get(0).getMultiPrices().get("appSkcDiscountPrice") == null ? null : skcs.get(0).getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            String retailPrice = skcs.get(0).getMultiPrices() == null || skcs.get(0).getMultiPrices().get("appSkcRetailPrice") == null ? null : skcs.get(0).getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            List<DiscoveryResponse.MediaBean> medias = skcs.get(0).getMedias();
            List<String> urls = new ArrayList<>();
            // Only media whose type string equals "1" are collected, in list order; an SKC with no
            // such media gives the image pager an empty list.
            if (medias != null && medias.size() > 0) {
                for (int i = 0; i < medias.size(); i++) {
                    if (TextUtils.equals(medias.get(i).getType(), "1")) {//商品图
                        urls.add(medias.get(i).getSrc());
                    }
                }
            }
            // A fresh image adapter is built on every bind, so the click listener below captures
            // this item's first SKC and this holder.
            DiscoveryCalendarProductPicAdapter productPicAdapter = new DiscoveryCalendarProductPicAdapter();
            productPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any image tap reports the first SKC whichever picture was tapped. The
                    // position is read at tap time through getAbsoluteAdapterPosition, so it
                    // reflects later insertions or removals, and is RecyclerView.NO_POSITION (-1)
                    // once the holder is no longer bound.
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onSkcClick(firstSkc.getSkcCode(), holder.getAbsoluteAdapterPosition(), firstSkc);
                    }
                }
            });
            // Horizontal image list nested inside the vertical feed, paged one picture at a time
            // by the snap helper.
            RecyclerView recyclerView = holder.getView(R.id.rv_product);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(productPicAdapter);
            SnapHelper snapHelper = new PagerSnapHelper();
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
            // RecyclerView already has an OnFlingListener; a recycled holder still carries the one
            // set on its previous bind, so it is cleared first.
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);
            // The inner list does not take part in nested scrolling with its parents.
            recyclerView.setNestedScrollingEnabled(false);
            productPicAdapter.setNewData(urls);

            // Price table: no discount and no retail hides both fields; retail alone shows it by
            // itself; a discount that differs from a non-empty retail shows both with the retail
            // struck through; a discount with no retail or an equal retail shows the discount
            // alone.
            if (TextUtils.isEmpty(discountPrice)) {//没有折扣价,取零售价
                if (TextUtils.isEmpty(retailPrice)) {//零售价为空
                    holder.setGone(R.id.tv_price, false);
                    holder.setGone(R.id.tv_old_price, false);
                } else {//零售价不为空
                    holder.setGone(R.id.tv_price, true);
                    holder.setText(R.id.tv_price, retailPrice);
                    holder.setGone(R.id.tv_old_price, false);
                    // On each path that shows a price, the content description is set to the exact
                    // displayed string so a screen reader reads the same value.
                    holder.getView(R.id.tv_price).setContentDescription(retailPrice);
                }
            } else {//有折扣价
                // Example: discount "$10" and retail "$15" differ, so tv_price shows "$10" and
                // tv_old_price "$15" with a strike; with retail "$10" the else branch shows only
                // "$10".
                if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {//零售价不为空并且和折扣价不相等
                    holder.setGone(R.id.tv_price, true);
                    holder.setText(R.id.tv_price, discountPrice);
                    holder.setGone(R.id.tv_old_price, true);
                    holder.setText(R.id.tv_old_price, retailPrice);
                    // The spoken text is the translated prefix followed directly by the retail
                    // price string.
                    holder.getView(R.id.tv_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + retailPrice);
                    // A new delegate replaces the previous one on each bind, and it reads the
                    // content description back from the view at the moment the node is built.
                    holder.getView(R.id.tv_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            // Clearing the node text makes a screen reader speak only the prefixed
                            // description, not the bare price followed by the description.
                            info.setText(null);
                            info.setContentDescription(((TextView) holder.getView(R.id.tv_old_price)).getContentDescription());
                        }
                    });
                    holder.getView(R.id.tv_price).setContentDescription(discountPrice);
                    // setFlags replaces the paint's flags with strike-through plus anti-aliasing;
                    // this only happens on the path where the old price is visible.
                    holder.setTextColor(R.id.tv_old_price, mContext.getResources().getColor(R.color.color999999));
                    ((TextView) holder.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    holder.setGone(R.id.tv_price, true);
                    holder.setText(R.id.tv_price, discountPrice);
                    holder.setGone(R.id.tv_old_price, false);
                    holder.getView(R.id.tv_price).setContentDescription(discountPrice);
                }
            }
            // Resets the price colour on every bind; the exclusive and priceType 2 rules below may
            // turn it red, and without this reset a red from a recycled row would stay.
            holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
            // tv_tag1 starts hidden; it is shown either by the exclusive-price branch below or by
            // bindTags from the top tag with the lowest position.
            holder.setGone(R.id.tv_tag1, false);
            // Records the exclusive-price case so bindTags leaves tv_tag1 showing the activity
            // name rather than a top tag.
            boolean isExclusive = false;
            // The discount badge needs both prices present, different from each other, and a
            // non-empty discountRatio; otherwise it is hidden.
            if (!TextUtils.isEmpty(retailPrice) && !TextUtils.isEmpty(discountPrice)) {
                if (TextUtils.equals(retailPrice, discountPrice)) {
                    holder.setGone(R.id.ll_discount, false);
                } else {
                    holder.setGone(R.id.ll_discount, true);
                    // The ratio text is shown as supplied; with no ratio the badge is hidden again
                    // even though the prices differ.
                    if (!TextUtils.isEmpty(skcs.get(0).getDiscountRatio())) {
                        holder.setText(R.id.tv_discount, skcs.get(0).getDiscountRatio());
                    } else {
                        holder.setGone(R.id.ll_discount, false);
                    }
                    // priceType 1 wins over tagType: the badge gets the sale background with white
                    // text and the flash icon is hidden even if tagType is 1. This branch is only
                    // reached when the two prices differ.
                    if (skcs.get(0).getPriceType() == 1) {//独家低价
                        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorEB3C36));
                        isExclusive = true;
                        holder.setGone(R.id.tv_tag1, true);
                        holder.setText(R.id.tv_tag1, skcs.get(0).getExclusivePriceAvtivityName());
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.colorWhite));
                        holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                    } else {
                        // tagType 1 gives the flash-sale background, black text and the flash
                        // icon; any other tagType gives the plain sale style.
                        if (skcs.get(0).getTagType() == 1) {//闪促
                            holder.setGone(R.id.iv_flash_sale, true);
                            holder.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.colorBlack));
                            holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                        } else {//折扣
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.colorWhite));
                            holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                        }
                    }
                }
            } else {
                holder.setGone(R.id.ll_discount, false);
            }
            // priceType 2 turns the price red whether or not the badge is shown, for example also
            // when both prices are equal or missing.
            if (skcs.get(0).getPriceType() == 2 && !isExclusive) {
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorEB3C36));
            }

            // Tag slots are filled last so the exclusive flag computed above is known; see
            // bindTags for how each slot picks its tag.
            bindTags((FontTextView) holder.getView(R.id.tv_tag1), (FontTextView) holder.getView(R.id.tv_tag2), (ImageView) holder.getView(R.id.iv_tag3), skcs.get(0).getTags(), isExclusive);
            holder.setText(R.id.tv_name, skcs.get(0).getTitle());

            holder.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            // The whole bean, not just the SKC, goes to onAddToBag, with the position read at tap
            // time.
            holder.getView(R.id.iv_add_bag).setOnClickListener(view -> onAddBagClick(productListBean, holder, view));

        } else if (holder.getItemViewType() == R.layout.item_home_recommend_picture_text) {
            // Picture-text ads (type 0); style picks the height ratio of the image frame.
            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            int styleType = advertisingPosition.getStyle();
            //高度调整
            LinearLayout.LayoutParams layoutParamsPT = (LinearLayout.LayoutParams) holder.getView(R.id.fl_picture_text).getLayoutParams();
            FrameLayout.LayoutParams layoutParamsPT1 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_picture_text).getLayoutParams();
            FrameLayout.LayoutParams layoutParamsPT2 = (FrameLayout.LayoutParams) holder.getView(R.id.bv_picture_text).getLayoutParams();
            // Height is screen width times a style factor over 334, in whole pixels: on a 1080 px
            // wide screen style 1 gives 1080*250/334 = 808, style 2 gives 1080, style 3 gives 1438
            // and style 4 gives 1616. Any other style leaves the heights from the layout or from
            // the previous item bound to this holder.
            if (styleType == 1) {//3:4
                layoutParamsPT.height = DensityUtil.getScreenWidth(mContext) * 250 / 334;
                layoutParamsPT1.height = DensityUtil.getScreenWidth(mContext) * 250 / 334;
                layoutParamsPT2.height = DensityUtil.getScreenWidth(mContext) * 250 / 334;
            } else if (styleType == 2) {//1:1
                layoutParamsPT.height = DensityUtil.getScreenWidth(mContext) * 334 / 334;
                layoutParamsPT1.height = DensityUtil.getScreenWidth(mContext) * 334 / 334;
                layoutParamsPT2.height = DensityUtil.getScreenWidth(mContext) * 334 / 334;
            } else if (styleType == 3) {
                layoutParamsPT.height = DensityUtil.getScreenWidth(mContext) * 445 / 334;
                layoutParamsPT1.height = DensityUtil.getScreenWidth(mContext) * 445 / 334;
                layoutParamsPT2.height = DensityUtil.getScreenWidth(mContext) * 445 / 334;
            } else if (styleType == 4) {
                layoutParamsPT.height = DensityUtil.getScreenWidth(mContext) * 500 / 334;
                layoutParamsPT1.height = DensityUtil.getScreenWidth(mContext) * 500 / 334;
                layoutParamsPT2.height = DensityUtil.getScreenWidth(mContext) * 500 / 334;
            }
            // The changed params are set back on each view so they request a new layout with the
            // new height.
            holder.getView(R.id.fl_picture_text).setLayoutParams(layoutParamsPT);
            holder.getView(R.id.iv_picture_text).setLayoutParams(layoutParamsPT1);
            holder.getView(R.id.bv_picture_text).setLayoutParams(layoutParamsPT2);

            List<HomeRecommendProductBean.AdvertisingImageListBean> imageList = advertisingPosition.getAdvertisingImageList();
            // With no images both the single image and the banner are removed; the title below may
            // still show.
            if (imageList == null || imageList.size() == 0) {
                holder.setGone(R.id.iv_picture_text, false);
                holder.setGone(R.id.bv_picture_text, false);
            } else {
                // Exactly one image uses the plain ImageView and a whole-cell tap that reports the
                // ad's own collectionId and linkUrl; two or more use the auto-scrolling banner.
                if (imageList.size() == 1) {//单图
                    holder.setGone(R.id.iv_picture_text, true);
                    holder.setGone(R.id.bv_picture_text, false);
                    ImageLoader.load(mContext, imageList.get(0).getImageUrl(), holder.getView(R.id.iv_picture_text));
                    // childPos -1 is passed here and by every ad tap that is not tied to a page of
                    // an SPU banner.
                    holder.getView(R.id.fl_content).setOnClickListener(view -> onSingleImageClick(advertisingPosition, view));
                } else {
                    holder.setGone(R.id.iv_picture_text, false);
                    holder.setGone(R.id.bv_picture_text, true);
                    // 轮播图
                    BannerViewPager<HomeRecommendProductBean.AdvertisingImageListBean> viewPager = holder.getView(R.id.bv_picture_text);
                    // The banner adapter receives the frame height computed above, in pixels.
                    HomeRecommendBannerAdapter bannerAdapter = new HomeRecommendBannerAdapter(layoutParamsPT.height);

                    viewPager.setAdapter(bannerAdapter);//绑定适配器
                    // 0 is the value of View.VISIBLE. Corner radius, indicator radius and margins
                    // are given in dp and converted to pixels with DensityUtil.dip2px.
                    viewPager.setIndicatorVisibility(0);
                    viewPager.setRoundCorner(DensityUtil.dip2px(mContext, 6));
                    viewPager.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3));
                    viewPager.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R.color.colorWhite));//设置圆点指示器颜色
                    // Pages advance every 3000 ms.
                    viewPager.setInterval(3000);//设置滚动时间间隔
                    int margin = DensityUtil.dip2px(mContext, 4);
                    viewPager.setIndicatorMargin(margin, margin, margin, margin);//设置间距
                    // The setters above configure the pager before create() builds it; refreshData
                    // then supplies the pages, one per image.
                    viewPager.create();
                    viewPager.refreshData(imageList);
                    // A tap on a page reports that page's image collectionId and linkUrl, read by
                    // position from the same imageList, with childPos -1.
                    viewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(View view, int position) {
                            if (itemImageClickListener != null) {
                                itemImageClickListener.onBannerItemClick(imageList.get(position).getCollectionId(), imageList.get(position).getLinkUrl(), advertisingPosition, -1);
                            }
                        }
                    });
                    // A tap elsewhere on the cell takes the image at the banner's current item;
                    // see onPictureBannerClick.
                    holder.getView(R.id.fl_content).setOnClickListener(view -> onPictureBannerClick(imageList, viewPager, advertisingPosition, view));
                }
            }
            // A null or empty title hides the caption.
            if (TextUtils.isEmpty(advertisingPosition.getTitle())) {
                holder.setGone(R.id.tv_picture_text, false);
            } else {
                holder.setGone(R.id.tv_picture_text, true);
                holder.setText(R.id.tv_picture_text, advertisingPosition.getTitle());
            }
        } else if (holder.getItemViewType() == R.layout.item_home_recommend_count_down_1) {//倒计时样式1
            //布局高度调整
            FrameLayout.LayoutParams layoutParamsCD1 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            // Fixed dp heights for this style: a 100 dp header, one 238 dp main tile and three 76
            // dp tiles, each converted to pixels for the current screen density.
            layoutParamsCD1.height = DensityUtil.dip2px(mContext, 100);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParamsCD1);
            //布局高度调整
            FrameLayout.LayoutParams layoutParamsCD11 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_style_1).getLayoutParams();
            layoutParamsCD11.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.iv_style_1).setLayoutParams(layoutParamsCD11);
            LinearLayout.LayoutParams layoutParamsCD12 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_2).getLayoutParams();
            layoutParamsCD12.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_2).setLayoutParams(layoutParamsCD12);
            LinearLayout.LayoutParams layoutParamsCD13 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_3).getLayoutParams();
            layoutParamsCD13.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_3).setLayoutParams(layoutParamsCD13);
            LinearLayout.LayoutParams layoutParamsCD14 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_4).getLayoutParams();
            layoutParamsCD14.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_4).setLayoutParams(layoutParamsCD14);

            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            // backgroundStyle picks the header art: 2 and 3 have their own images, while 1 and
            // every other value use the first.
            int styleType = advertisingPosition.getBackgroundStyle();

            // Title and ends copy are set without a check, so null copy leaves the text views
            // empty.
            holder.setText(R.id.tv_count_down_title, advertisingPosition.getTitleCopywriting());
            holder.setText(R.id.tv_count_down_ends, advertisingPosition.getToEndCopywriting());
            // Colour applies only when set. Color.parseColor throws IllegalArgumentException on a
            // string it cannot parse, so the value has to be a colour literal such as "#rrggbb";
            // the arrow is tinted from the same string.
            if (!TextUtils.isEmpty(advertisingPosition.getCopywritingColor())) {
                holder.setTextColor(R.id.tv_count_down_title, Color.parseColor(advertisingPosition.getCopywritingColor()));
                holder.setTextColor(R.id.tv_count_down_ends, Color.parseColor(advertisingPosition.getCopywritingColor()));
                tintArrowImage(holder.getView(R.id.iv_count_down_arrow), advertisingPosition.getCopywritingColor(), R.drawable.ic_arrow_home_count_down);
            }
            int resId;
            if (styleType == 2) {
                resId = R.drawable.ic_recommend_count_down_2;
            } else if (styleType == 3) {
                resId = R.drawable.ic_recommend_count_down_3;
            } else {//1 or 其他
                resId = R.drawable.ic_recommend_count_down_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, resId);
            // Both timestamps are milliseconds cut down to whole seconds; a null counts as 0, so a
            // null end time makes endTime 0 and the timer shows zeros.
            long startTime = advertisingPosition.getActivityStartTimestamp() == null ? 0 : advertisingPosition.getActivityStartTimestamp() / 1000;//秒
            long endTime = advertisingPosition.getActivityEndTimestamp() == null ? 0 : advertisingPosition.getActivityEndTimestamp() / 1000;//秒
            // The window is half-open: at currentTime equal to startTime the timer runs, at
            // currentTime equal to endTime it shows zeros.
            if (currentTime >= startTime && currentTime < endTime) {
                long remainSeconds = endTime - currentTime;//剩余秒数
                // 359999 seconds is 99*3600 + 59*60 + 59, the most the two-digit hour field can
                // show, so longer remaining times are capped at 99:59:59.
                if (remainSeconds > 359999) {
                    holder.setText(R.id.tv_count_down_hour, "99");
                    holder.setText(R.id.tv_count_down_minute, "59");
                    holder.setText(R.id.tv_count_down_second, "59");
                } else {
                    int hourCount = 0;
                    int minuteCount = 0;
                    int secondCount = 0;
                    // Split by successive division and remainder: 3725 s gives 1 hour with 125 s
                    // left, then 2 minutes with 5 s left, then 5 seconds, shown as 01:02:05. A
                    // zero quotient skips its step and leaves that count at 0.
                    if (remainSeconds / hourSeconds > 0) {
                        hourCount = (int) (remainSeconds / hourSeconds);//小时
                        remainSeconds %= hourSeconds;
                    }
                    if (remainSeconds / minuteSeconds > 0) {
                        minuteCount = (int) (remainSeconds / minuteSeconds);//分钟数量
                        remainSeconds = remainSeconds % minuteSeconds;
                    }
                    if (remainSeconds / secondSeconds > 0) {
                        secondCount = (int) (remainSeconds / secondSeconds);//秒数量
                    }
                    holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hourCount));
                    holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minuteCount));
                    holder.setText(R.id.tv_count_down_second, formatTwoDigits(secondCount));
                }
            } else {
                // Before the start, after the end, or with missing timestamps, all three fields
                // read 00.
                holder.setText(R.id.tv_count_down_hour, "00");
                holder.setText(R.id.tv_count_down_minute, "00");
                holder.setText(R.id.tv_count_down_second, "00");
            }

            // Product tiles are filled only when there are at least four SPUs; with fewer, this
            // bind sets none of the four images and no price.
            if (advertisingPosition.getRespSpuList() != null && advertisingPosition.getRespSpuList().size() > 3) {
                // Each tile uses the first SKC of its SPU; an SPU with no SKCs leaves its tile
                // unset.
                if (advertisingPosition.getRespSpuList().get(0).getSkcs() != null && advertisingPosition.getRespSpuList().get(0).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            // Unlike product rows, these media types are ints; the first media of
                            // type 1 is used, and null is passed to ImageLoader when there is
                            // none.
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_1));
                    HomeRecommendProductBean.SkcBean skcBean = advertisingPosition.getRespSpuList().get(0).getSkcs().get(0);
                    // Only the first tile carries a price: the discount price if non-empty, else
                    // the retail price, which may itself be null.
                    String discountPrice = skcBean.getMultiPrices() == null || skcBean.getMultiPrices().get("appSkcDiscountPrice") == null ? null : skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                    String retailPrice = skcBean.getMultiPrices() == null || skcBean.getMultiPrices().get("appSkcRetailPrice") == null ? null : skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                    // colorEB3C36 when the SKC has an exclusive-price activity name, color333333
                    // otherwise; here the choice rests on that name, not on priceType as in
                    // product rows.
                    holder.setTextColor(R.id.tv_style_price, TextUtils.isEmpty(advertisingPosition.getRespSpuList().get(0).getSkcs().get(0).getExclusivePriceActivityName()) ? mContext.getResources().getColor(R.color.color333333) : mContext.getResources().getColor(R.color.colorEB3C36));
                    if (!TextUtils.isEmpty(discountPrice)) {
                        holder.setText(R.id.tv_style_price, discountPrice);
                    } else {
                        holder.setText(R.id.tv_style_price, retailPrice);
                    }
                }
                // Tiles two to four show only images, chosen by the same first-SKC and
                // first-type-1 rules as the first tile.
                if (advertisingPosition.getRespSpuList().get(1).getSkcs() != null && advertisingPosition.getRespSpuList().get(1).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_2));
                }
                if (advertisingPosition.getRespSpuList().get(2).getSkcs() != null && advertisingPosition.getRespSpuList().get(2).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_3));
                }
                if (advertisingPosition.getRespSpuList().get(3).getSkcs() != null && advertisingPosition.getRespSpuList().get(3).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_4));
                }
            }
            // The whole cell reports the ad's collectionId and linkUrl with childPos -1; the
            // product tiles have no handlers of their own here.
            holder.getView(R.id.fl_content).setOnClickListener(view -> onCountDownOneClick(advertisingPosition, view));
        } else if (holder.getItemViewType() == R.layout.item_home_recommend_count_down_2) {//倒计时样式2
            // Same 100 dp header as style 1; the banner below takes the 238 dp main height.
            FrameLayout.LayoutParams layoutParamsCD2 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParamsCD2.height = DensityUtil.dip2px(mContext, 100);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParamsCD2);
            //布局高度调整
            LinearLayout.LayoutParams layoutParamsCD21 = (LinearLayout.LayoutParams) holder.getView(R.id.bvp_image).getLayoutParams();
            layoutParamsCD21.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.bvp_image).setLayoutParams(layoutParamsCD21);

            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            int styleType = advertisingPosition.getBackgroundStyle();

            holder.setText(R.id.tv_count_down_title, advertisingPosition.getTitleCopywriting());
            holder.setText(R.id.tv_count_down_ends, advertisingPosition.getToEndCopywriting());
            if (!TextUtils.isEmpty(advertisingPosition.getCopywritingColor())) {
                holder.setTextColor(R.id.tv_count_down_title, Color.parseColor(advertisingPosition.getCopywritingColor()));
                holder.setTextColor(R.id.tv_count_down_ends, Color.parseColor(advertisingPosition.getCopywritingColor()));
                tintArrowImage(holder.getView(R.id.iv_count_down_arrow), advertisingPosition.getCopywritingColor(), R.drawable.ic_arrow_home_count_down);
            }
            int resId;
            if (styleType == 2) {
                resId = R.drawable.ic_recommend_count_down_2;
            } else if (styleType == 3) {
                resId = R.drawable.ic_recommend_count_down_3;
            } else { //1 or 其他
                resId = R.drawable.ic_recommend_count_down_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, resId);
            // Timer logic matches count-down style 1; the payload path in onBindViewHolder repeats
            // it for all three timer layouts.
            long startTime = advertisingPosition.getActivityStartTimestamp() == null ? 0 : advertisingPosition.getActivityStartTimestamp() / 1000;//秒
            long endTime = advertisingPosition.getActivityEndTimestamp() == null ? 0 : advertisingPosition.getActivityEndTimestamp() / 1000;//秒
            if (currentTime >= startTime && currentTime < endTime) {
                long remainSeconds = endTime - currentTime;//剩余秒数
                if (remainSeconds > 359999) {
                    holder.setText(R.id.tv_count_down_hour, "99");
                    holder.setText(R.id.tv_count_down_minute, "59");
                    holder.setText(R.id.tv_count_down_second, "59");
                } else {
                    int hourCount = 0;
                    int minuteCount = 0;
                    int secondCount = 0;
                    if (remainSeconds / hourSeconds > 0) {
                        hourCount = (int) (remainSeconds / hourSeconds);//小时
                        remainSeconds %= hourSeconds;
                    }
                    if (remainSeconds / minuteSeconds > 0) {
                        minuteCount = (int) (remainSeconds / minuteSeconds);//分钟数量
                        remainSeconds = remainSeconds % minuteSeconds;
                    }
                    if (remainSeconds / secondSeconds > 0) {
                        secondCount = (int) (remainSeconds / secondSeconds);//秒数量
                    }
                    holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hourCount));
                    holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minuteCount));
                    holder.setText(R.id.tv_count_down_second, formatTwoDigits(secondCount));
                }
            } else {
                holder.setText(R.id.tv_count_down_hour, "00");
                holder.setText(R.id.tv_count_down_minute, "00");
                holder.setText(R.id.tv_count_down_second, "00");
            }

            BannerViewPager<HomeRecommendProductBean.RespSpuListBean> viewPager = holder.getView(R.id.bvp_image);
            // Pages are the SPUs from getRespSpuList, one per product, drawn by
            // HomeRecommendBannerSkcAdapter.
            HomeRecommendBannerSkcAdapter bannerSkcAdapter = new HomeRecommendBannerSkcAdapter();
            viewPager.setAdapter(bannerSkcAdapter);//绑定适配器
            viewPager.setIndicatorVisibility(0);
            viewPager.setRoundCorner(DensityUtil.dip2px(mContext, 6));
            viewPager.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3));
            viewPager.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R.color.colorWhite));//设置圆点指示器颜色
            viewPager.setInterval(3000);//设置滚动时间间隔
            int margin = DensityUtil.dip2px(mContext, 4);
            viewPager.setIndicatorMargin(margin, margin, margin, margin);//设置间距
            viewPager.create();
            viewPager.refreshData(advertisingPosition.getRespSpuList());
            // Page taps report the ad-level collectionId and linkUrl with the tapped page index as
            // childPos, unlike the picture-text banner, which passes -1 and per-image ids.
            viewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, position);
                    }
                }
            });
            // Each newly selected page goes to onPageSelected3 with the ad bean and the page
            // index.
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onPageSelected3(advertisingPosition, position);
                    }
                }
            });
            // Taps outside a page report the banner's current index as childPos, so the listener
            // knows which product was showing.
            holder.getView(R.id.fl_content).setOnClickListener(view -> onCountDownTwoClick(advertisingPosition, viewPager, view));
        } else if (holder.getItemViewType() == R.layout.item_home_recommend_count_down_3) {//倒计时样式3
            // Same 100 dp header; the four product tiles of this style share an equal 117 dp
            // height.
            FrameLayout.LayoutParams layoutParamsCD3 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParamsCD3.height = DensityUtil.dip2px(mContext, 100);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParamsCD3);
            //布局高度调整
            LinearLayout.LayoutParams layoutParamsCD31 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_1).getLayoutParams();
            layoutParamsCD31.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_1).setLayoutParams(layoutParamsCD31);
            LinearLayout.LayoutParams layoutParamsCD32 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_2).getLayoutParams();
            layoutParamsCD32.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_2).setLayoutParams(layoutParamsCD32);
            LinearLayout.LayoutParams layoutParamsCD33 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_3).getLayoutParams();
            layoutParamsCD33.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_3).setLayoutParams(layoutParamsCD33);
            LinearLayout.LayoutParams layoutParamsCD34 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_4).getLayoutParams();
            layoutParamsCD34.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_4).setLayoutParams(layoutParamsCD34);

            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            int styleType = advertisingPosition.getBackgroundStyle();

            holder.setText(R.id.tv_count_down_title, advertisingPosition.getTitleCopywriting());
            holder.setText(R.id.tv_count_down_ends, advertisingPosition.getToEndCopywriting());
            if (!TextUtils.isEmpty(advertisingPosition.getCopywritingColor())) {
                holder.setTextColor(R.id.tv_count_down_title, Color.parseColor(advertisingPosition.getCopywritingColor()));
                holder.setTextColor(R.id.tv_count_down_ends, Color.parseColor(advertisingPosition.getCopywritingColor()));
                tintArrowImage(holder.getView(R.id.iv_count_down_arrow), advertisingPosition.getCopywritingColor(), R.drawable.ic_arrow_home_count_down);
            }
            int resId;
            if (styleType == 2) {
                resId = R.drawable.ic_recommend_count_down_2;
            } else if (styleType == 3) {
                resId = R.drawable.ic_recommend_count_down_3;
            } else {//1 or 其他
                resId = R.drawable.ic_recommend_count_down_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, resId);
            long startTime = advertisingPosition.getActivityStartTimestamp() == null ? 0 : advertisingPosition.getActivityStartTimestamp() / 1000;//秒
            long endTime = advertisingPosition.getActivityEndTimestamp() == null ? 0 : advertisingPosition.getActivityEndTimestamp() / 1000;//秒
            if (currentTime >= startTime && currentTime < endTime) {
                long remainSeconds = endTime - currentTime;//剩余秒数
                if (remainSeconds > 359999) {
                    holder.setText(R.id.tv_count_down_hour, "99");
                    holder.setText(R.id.tv_count_down_minute, "59");
                    holder.setText(R.id.tv_count_down_second, "59");
                } else {
                    int hourCount = 0;
                    int minuteCount = 0;
                    int secondCount = 0;
                    if (remainSeconds / hourSeconds > 0) {
                        hourCount = (int) (remainSeconds / hourSeconds);//小时
                        remainSeconds %= hourSeconds;
                    }
                    if (remainSeconds / minuteSeconds > 0) {
                        minuteCount = (int) (remainSeconds / minuteSeconds);//分钟数量
                        remainSeconds = remainSeconds % minuteSeconds;
                    }
                    if (remainSeconds / secondSeconds > 0) {
                        secondCount = (int) (remainSeconds / secondSeconds);//秒数量
                    }
                    holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hourCount));
                    holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minuteCount));
                    holder.setText(R.id.tv_count_down_second, formatTwoDigits(secondCount));
                }
            } else {
                holder.setText(R.id.tv_count_down_hour, "00");
                holder.setText(R.id.tv_count_down_minute, "00");
                holder.setText(R.id.tv_count_down_second, "00");
            }

            // Same four-SPU requirement as style 1, but this layout shows no price; each tile only
            // loads its first type-1 image.
            if (advertisingPosition.getRespSpuList() != null && advertisingPosition.getRespSpuList().size() > 3) {
                if (advertisingPosition.getRespSpuList().get(0).getSkcs() != null && advertisingPosition.getRespSpuList().get(0).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_1));
                }
                if (advertisingPosition.getRespSpuList().get(1).getSkcs() != null && advertisingPosition.getRespSpuList().get(1).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_2));
                }
                if (advertisingPosition.getRespSpuList().get(2).getSkcs() != null && advertisingPosition.getRespSpuList().get(2).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_3));
                }
                if (advertisingPosition.getRespSpuList().get(3).getSkcs() != null && advertisingPosition.getRespSpuList().get(3).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_4));
                }
            }
            // Whole-cell tap with childPos -1.
            holder.getView(R.id.fl_content).setOnClickListener(view -> onCountDownThreeClick(advertisingPosition, view));
        } else if (holder.getItemViewType() == R.layout.item_home_recommend_not_count_down_1) {//非倒计时样式1
            // Non-timer layouts use a shorter 54 dp header and set no copy colour or arrow tint.
            FrameLayout.LayoutParams layoutParamsNCD1 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParamsNCD1.height = DensityUtil.dip2px(mContext, 54);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParamsNCD1);
            //布局高度调整
            FrameLayout.LayoutParams layoutParamsNCD11 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_style_1).getLayoutParams();
            layoutParamsNCD11.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.iv_style_1).setLayoutParams(layoutParamsNCD11);
            LinearLayout.LayoutParams layoutParamsNCD21 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_2).getLayoutParams();
            layoutParamsNCD21.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_2).setLayoutParams(layoutParamsNCD21);
            LinearLayout.LayoutParams layoutParamsNCD31 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_3).getLayoutParams();
            layoutParamsNCD31.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_3).setLayoutParams(layoutParamsNCD31);
            LinearLayout.LayoutParams layoutParamsNCD41 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_4).getLayoutParams();
            layoutParamsNCD41.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_4).setLayoutParams(layoutParamsNCD41);

            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            holder.setText(R.id.tv_text_title, advertisingPosition.getTitleCopywriting());
            // Non-timer background styles are numbered 4 to 7, after the timer styles 1 to 3; any
            // other value, 1 to 3 included, uses the first non-timer art.
            int styleType = advertisingPosition.getBackgroundStyle();
            int resId;
            if (styleType == 4) {//1
                resId = R.drawable.ic_recommend_not_count_1;
            } else if (styleType == 5) {//2
                resId = R.drawable.ic_recommend_not_count_2;
            } else if (styleType == 6) {//3
                resId = R.drawable.ic_recommend_not_count_3;
            } else if (styleType == 7) {//4
                resId = R.drawable.ic_recommend_not_count_4;
            } else {//其他
                resId = R.drawable.ic_recommend_not_count_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, resId);
            // Optional icon next to the title; with no icon bean the image view is not touched.
            if (advertisingPosition.getIconImage() != null) {
                ImageLoader.load(mContext, advertisingPosition.getIconImage().getImageUrl(), holder.getView(R.id.iv_text_top_image));
            }
            // Tile and price rules are those of count-down style 1.
            if (advertisingPosition.getRespSpuList() != null && advertisingPosition.getRespSpuList().size() > 3) {
                if (advertisingPosition.getRespSpuList().get(0).getSkcs() != null && advertisingPosition.getRespSpuList().get(0).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_1));
                    HomeRecommendProductBean.SkcBean skcBean = advertisingPosition.getRespSpuList().get(0).getSkcs().get(0);
                    String discountPrice = skcBean.getMultiPrices() == null || skcBean.getMultiPrices().get("appSkcDiscountPrice") == null ? null : skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                    String retailPrice = skcBean.getMultiPrices() == null || skcBean.getMultiPrices().get("appSkcRetailPrice") == null ? null : skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                    holder.setTextColor(R.id.tv_style_price, TextUtils.isEmpty(advertisingPosition.getRespSpuList().get(0).getSkcs().get(0).getExclusivePriceActivityName()) ? mContext.getResources().getColor(R.color.color333333) : mContext.getResources().getColor(R.color.colorEB3C36));
                    if (!TextUtils.isEmpty(discountPrice)) {
                        holder.setText(R.id.tv_style_price, discountPrice);
                    } else {
                        holder.setText(R.id.tv_style_price, retailPrice);
                    }
                }
                if (advertisingPosition.getRespSpuList().get(1).getSkcs() != null && advertisingPosition.getRespSpuList().get(1).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_2));
                }
                if (advertisingPosition.getRespSpuList().get(2).getSkcs() != null && advertisingPosition.getRespSpuList().get(2).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_3));
                }
                if (advertisingPosition.getRespSpuList().get(3).getSkcs() != null && advertisingPosition.getRespSpuList().get(3).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_4));
                }
            }
            holder.getView(R.id.fl_content).setOnClickListener(view -> onNotCountDownOneClick(advertisingPosition, view));
        } else if (holder.getItemViewType() == R.layout.item_home_recommend_not_count_down_2) {//非倒计时样式2
            FrameLayout.LayoutParams layoutParamsNCD2 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParamsNCD2.height = DensityUtil.dip2px(mContext, 54);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParamsNCD2);
            //布局高度调整
            LinearLayout.LayoutParams layoutParamsNCD22 = (LinearLayout.LayoutParams) holder.getView(R.id.bvp_image).getLayoutParams();
            // 54 dp header and a 238 dp banner, as in count-down style 2 apart from the header.
            layoutParamsNCD22.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.bvp_image).setLayoutParams(layoutParamsNCD22);

            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            holder.setText(R.id.tv_text_title, advertisingPosition.getTitleCopywriting());
            int styleType = advertisingPosition.getBackgroundStyle();
            int resId;
            if (styleType == 4) {//1
                resId = R.drawable.ic_recommend_not_count_1;
            } else if (styleType == 5) {//2
                resId = R.drawable.ic_recommend_not_count_2;
            } else if (styleType == 6) {//3
                resId = R.drawable.ic_recommend_not_count_3;
            } else if (styleType == 7) {//4
                resId = R.drawable.ic_recommend_not_count_4;
            } else {//其他
                resId = R.drawable.ic_recommend_not_count_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, resId);
            if (advertisingPosition.getIconImage() != null) {
                ImageLoader.load(mContext, advertisingPosition.getIconImage().getImageUrl(), holder.getView(R.id.iv_text_top_image));
            }

            // Banner setup, page-click and page-change forwarding match count-down style 2, with
            // pages taken from getRespSpuList.
            BannerViewPager<HomeRecommendProductBean.RespSpuListBean> viewPager = holder.getView(R.id.bvp_image);
            HomeRecommendBannerSkcAdapter bannerSkcAdapter = new HomeRecommendBannerSkcAdapter();
            viewPager.setAdapter(bannerSkcAdapter);//绑定适配器
            viewPager.setIndicatorVisibility(0);
            viewPager.setRoundCorner(DensityUtil.dip2px(mContext, 6));
            viewPager.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3));
            viewPager.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R.color.colorWhite));//设置圆点指示器颜色
            viewPager.setInterval(3000);//设置滚动时间间隔
            int margin = DensityUtil.dip2px(mContext, 4);
            viewPager.setIndicatorMargin(margin, margin, margin, margin);//设置间距
            viewPager.create();
            viewPager.refreshData(advertisingPosition.getRespSpuList());
            viewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, position);
                    }
                }
            });
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onPageSelected3(advertisingPosition, position);
                    }
                }
            });
            // Reports the current page index as childPos, as in count-down style 2.
            holder.getView(R.id.fl_content).setOnClickListener(view -> onNotCountDownTwoClick(advertisingPosition, viewPager, view));
        } else {//非倒计时3
            // Not-count-down style 3; equal 117 dp tiles as in count-down style 3.
            FrameLayout.LayoutParams layoutParamsNCD3 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParamsNCD3.height = DensityUtil.dip2px(mContext, 54);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParamsNCD3);
            //布局高度调整
            LinearLayout.LayoutParams layoutParamsNCD31 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_1).getLayoutParams();
            layoutParamsNCD31.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_1).setLayoutParams(layoutParamsNCD31);
            LinearLayout.LayoutParams layoutParamsNCD32 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_2).getLayoutParams();
            layoutParamsNCD32.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_2).setLayoutParams(layoutParamsNCD32);
            LinearLayout.LayoutParams layoutParamsNCD33 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_3).getLayoutParams();
            layoutParamsNCD33.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_3).setLayoutParams(layoutParamsNCD33);
            LinearLayout.LayoutParams layoutParamsNCD34 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_4).getLayoutParams();
            layoutParamsNCD34.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_4).setLayoutParams(layoutParamsNCD34);

            HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = productListBean.getAdvertisingPosition();
            // Uses the same titleCopywriting as the timer layouts, but shows no ends copy.
            holder.setText(R.id.tv_text_title, advertisingPosition.getTitleCopywriting());
            int styleType = advertisingPosition.getBackgroundStyle();
            int resId;
            if (styleType == 4) {//1
                resId = R.drawable.ic_recommend_not_count_1;
            } else if (styleType == 5) {//2
                resId = R.drawable.ic_recommend_not_count_2;
            } else if (styleType == 6) {//3
                resId = R.drawable.ic_recommend_not_count_3;
            } else if (styleType == 7) {//4
                resId = R.drawable.ic_recommend_not_count_4;
            } else {//其他
                resId = R.drawable.ic_recommend_not_count_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, resId);
            if (advertisingPosition.getIconImage() != null) {
                ImageLoader.load(mContext, advertisingPosition.getIconImage().getImageUrl(), holder.getView(R.id.iv_text_top_image));
            }

            // Images only, under the four-SPU rule.
            if (advertisingPosition.getRespSpuList() != null && advertisingPosition.getRespSpuList().size() > 3) {
                if (advertisingPosition.getRespSpuList().get(0).getSkcs() != null && advertisingPosition.getRespSpuList().get(0).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_1));
                }
                if (advertisingPosition.getRespSpuList().get(1).getSkcs() != null && advertisingPosition.getRespSpuList().get(1).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_2));
                }
                if (advertisingPosition.getRespSpuList().get(2).getSkcs() != null && advertisingPosition.getRespSpuList().get(2).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_3));
                }
                if (advertisingPosition.getRespSpuList().get(3).getSkcs() != null && advertisingPosition.getRespSpuList().get(3).getSkcs().size() > 0) {
                    List<HomeRecommendProductBean.MediaBean> medias = advertisingPosition.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    String src = null;
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                src = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.load(mContext, src, holder.getView(R.id.iv_style_two_4));
                }
            }
            // Whole-cell tap with childPos -1.
            holder.getView(R.id.fl_content).setOnClickListener(view -> onNotCountDownThreeClick(advertisingPosition, view));
        }
    }


    /**
     * Maps an SKC's tag codes onto three slots: top tags feed tv_tag1, side tags tv_tag2 and
     * bottom tags the image iv_flexible. Each code is looked up in all three maps held by the
     * TagListInternal singleton, so one code can fill several slots; matches are sorted by
     * ascending position and only the first of each slot is shown. Example: codes [a, b], both top
     * tags with positions 3 and 1, put b's content in tv_tag1.
     */
    private void bindTags(FontTextView tv_tag1, FontTextView tv_tag2, ImageView iv_flexible, List<String> tagList, boolean isExclusivePrice) {
        // No tags hides the side and bottom slots; tv_tag1 is not touched, so it keeps what
        // convert set, either hidden or the exclusive activity name.
        if (tagList == null || tagList.size() == 0) {
            tv_tag2.setVisibility(View.GONE);
            iv_flexible.setVisibility(View.GONE);
            return;
        }
        // Any of these maps may be null; each lookup below checks for that and skips codes that
        // are absent or mapped to null.
        Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
        Map<String, ProductTagDetail> sideTagMap = TagListInternal.getInstance().getSideTagMap();
        Map<String, ProductTagDetail> bottomTagMap = TagListInternal.getInstance().getBottomTagMap();

        List<ProductTagDetail> topTagList = new ArrayList<>();
        List<ProductTagDetail> sideTagList = new ArrayList<>();
        List<ProductTagDetail> bottomTagList = new ArrayList<>();
        // Lookups keep tagList order and duplicates: a code listed twice is added twice.
        for (int i = 0; i < tagList.size(); i++) {
            if (topTagMap != null && topTagMap.containsKey(tagList.get(i)) && topTagMap.get(tagList.get(i)) != null) {
                topTagList.add(topTagMap.get(tagList.get(i)));
            }
            if (sideTagMap != null && sideTagMap.containsKey(tagList.get(i)) && sideTagMap.get(tagList.get(i)) != null) {
                sideTagList.add(sideTagMap.get(tagList.get(i)));
            }
            if (bottomTagMap != null && bottomTagMap.containsKey(tagList.get(i)) && bottomTagMap.get(tagList.get(i)) != null) {
                bottomTagList.add(bottomTagMap.get(tagList.get(i)));
            }
        }
        // Ascending by position, smallest first. Collections.sort is stable, so tags with equal
        // positions keep their tagList order.
        Collections.sort(topTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        Collections.sort(sideTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        Collections.sort(bottomTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        // With the exclusive price shown, tv_tag1 already holds the activity name and top tags are
        // ignored.
        if (!isExclusivePrice) {
            if (topTagList.size() > 0) {
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(topTagList.get(0).getContent());
            } else {
                tv_tag1.setVisibility(View.GONE);
            }
        }

        // The side slot shows the content text of its first sorted tag.
        if (sideTagList.size() > 0) {
            tv_tag2.setVisibility(View.VISIBLE);
            tv_tag2.setText(sideTagList.get(0).getContent());
        } else {
            tv_tag2.setVisibility(View.GONE);
        }
        // The bottom slot loads the first sorted tag's image URL rather than text.
        if (bottomTagList.size() > 0) {
            iv_flexible.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, bottomTagList.get(0).getImageUrl(), iv_flexible);
        } else {
            iv_flexible.setVisibility(View.GONE);
        }
    }

    /**
     * Unit sizes in seconds used to split the remaining time into hours, minutes and seconds.
     */
    private long hourSeconds = 60 * 60L;
    private long minuteSeconds = 60L;
    /**
     * Dividing by 1 leaves the value as is, so the seconds step just copies the remainder when it
     * is positive.
     */
    private long secondSeconds = 1L;

    /**
     * Replaces the value given to the constructor.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Expects seconds. Changing it does not redraw anything by itself; rows show the new value
     * after a full bind or a partial bind with payload "1".
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Partial-bind path: an empty payload list falls through to the normal bind, which ends in
     * convert; a non-empty one redraws only the timer digits, and only when the first payload's
     * toString() is "1"; any other payload leaves the row as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (TextUtils.equals(payloads.get(0).toString(), "1")) {// 倒计时更新
                // getItem returns null for a position outside the data, in which case nothing is
                // redrawn.
                NewArrivalsBean.ProductListBean item = getItem(position);
                if (item == null) {
                    return;
                }
                // Non-timer rows ignore the payload and keep the text convert gave them.
                if (holder.getItemViewType() == R.layout.item_home_recommend_count_down_1 || holder.getItemViewType() == R.layout.item_home_recommend_count_down_2 || holder.getItemViewType() == R.layout.item_home_recommend_count_down_3) {
                    HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition = item.getAdvertisingPosition();
                    // Requires type 1 explicitly, while the delegate sends any non-zero type with
                    // countdownType 0 to a timer layout; rows with another type value keep the
                    // digits from their last full bind.
                    if (advertisingPosition.getType() == 1 && advertisingPosition.getCountdownType() == 0) {
                        long startTime = advertisingPosition.getActivityStartTimestamp() == null ? 0 : advertisingPosition.getActivityStartTimestamp() / 1000;//秒
                        long endTime = advertisingPosition.getActivityEndTimestamp() == null ? 0 : advertisingPosition.getActivityEndTimestamp() / 1000;//秒
                        // Same half-open window, 99:59:59 cap and hour/minute/second split as in
                        // convert, using the current value of currentTime.
                        if (currentTime >= startTime && currentTime < endTime) {
                            long remainSeconds = endTime - currentTime;//剩余秒数
                            if (remainSeconds > 359999) {
                                holder.setText(R.id.tv_count_down_hour, "99");
                                holder.setText(R.id.tv_count_down_minute, "59");
                                holder.setText(R.id.tv_count_down_second, "59");
                            } else {
                                int hourCount = 0;
                                int minuteCount = 0;
                                int secondCount = 0;
                                if (remainSeconds / hourSeconds > 0) {
                                    hourCount = (int) (remainSeconds / hourSeconds);//小时
                                    remainSeconds %= hourSeconds;
                                }
                                if (remainSeconds / minuteSeconds > 0) {
                                    minuteCount = (int) (remainSeconds / minuteSeconds);//分钟数量
                                    remainSeconds = remainSeconds % minuteSeconds;
                                }
                                if (remainSeconds / secondSeconds > 0) {
                                    secondCount = (int) (remainSeconds / secondSeconds);//秒数量
                                }
                                holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hourCount));
                                holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minuteCount));
                                holder.setText(R.id.tv_count_down_second, formatTwoDigits(secondCount));

                            }
                        } else {
                            holder.setText(R.id.tv_count_down_hour, "00");
                            holder.setText(R.id.tv_count_down_minute, "00");
                            holder.setText(R.id.tv_count_down_second, "00");
                        }
                    }
                }
            }
        }
    }

    /**
     * Pads values below 10 with a leading zero: 5 gives "05", 12 gives "12". Hours stay at or
     * below 99 because of the 359999-second cap, so timer fields always get two characters.
     */
    private String formatTwoDigits(int count) {
        return count >= 10 ? count + "" : "0" + count;
    }

    /**
     * The holder's position is read when the tap happens, not when the row was bound.
     */
    private void onAddBagClick(NewArrivalsBean.ProductListBean item, BaseViewHolder holder, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAddToBag(item, holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Used by single-image picture-text ads; reports the ad-level ids with childPos -1.
     */
    private void onSingleImageClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, -1);
        }
    }

    /**
     * Takes the banner's current item as an index into imageList and reports that image's
     * collectionId and linkUrl, with childPos -1; this relies on the banner having been filled
     * from the same list.
     */
    private void onPictureBannerClick(List<HomeRecommendProductBean.AdvertisingImageListBean> imageList, BannerViewPager<HomeRecommendProductBean.AdvertisingImageListBean> viewPager, HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(imageList.get(viewPager.getCurrentItem()).getCollectionId(), imageList.get(viewPager.getCurrentItem()).getLinkUrl(), advertisingPosition, -1);
        }
    }

    /**
     * Whole-cell tap for count-down style 1.
     */
    private void onCountDownOneClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, -1);
        }
    }

    /**
     * Reports the banner's current page as childPos for count-down style 2.
     */
    private void onCountDownTwoClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, BannerViewPager<HomeRecommendProductBean.RespSpuListBean> viewPager, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, viewPager.getCurrentItem());
        }
    }

    /**
     * Whole-cell tap for count-down style 3.
     */
    private void onCountDownThreeClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, -1);
        }
    }

    /**
     * Whole-cell tap for not-count-down style 1.
     */
    private void onNotCountDownOneClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, -1);
        }
    }

    /**
     * Reports the banner's current page as childPos for not-count-down style 2.
     */
    private void onNotCountDownTwoClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, BannerViewPager<HomeRecommendProductBean.RespSpuListBean> viewPager, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, viewPager.getCurrentItem());
        }
    }

    /**
     * Whole-cell tap for not-count-down style 3.
     */
    private void onNotCountDownThreeClick(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition, View v) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onBannerItemClick(advertisingPosition.getCollectionId(), advertisingPosition.getLinkUrl(), advertisingPosition, -1);
        }
    }

    /**
     * Host-side callbacks: onSkcClick comes from taps on a product row's images, onAddToBag from
     * its bag icon, onBannerItemClick from every advertising tap with childPos -1 or a banner page
     * index, and onPageSelected3 from page changes in the SPU banners of count-down style 2 and
     * not-count-down style 2.
     */
    public interface OnItemImageClick {
        /**
         * skc点击
         *
         * @param skcCode  skc编码
         * @param position 第几个
         * @param item
         */
        void onSkcClick(String skcCode, int position, DiscoveryResponse.SkcBean item);

        /**
         * 加入购物车
         *
         * @param item
         * @param position
         */
        void onAddToBag(NewArrivalsBean.ProductListBean item, int position);

        /**
         * 轮播图点击回调
         *
         * @param collectionId 专题id
         * @param linkUrl      广告跳转链接
         * @param item         点击的item
         * @param childPos     子页面位置
         */
        void onBannerItemClick(String collectionId, String linkUrl, HomeRecommendProductBean.AdvertisingPositionDTOBean item, int childPos);

        /**
         * 轮播图滑动回调
         *
         * @param item
         * @param position
         */
        void onPageSelected3(HomeRecommendProductBean.AdvertisingPositionDTOBean item, int position);
    }

    /**
     * Recolours a bundled drawable by adding the red, green and blue parts of a "#rrggbb" string
     * to every pixel's channels through a ColorMatrix, leaving alpha as it is, and shows the
     * result in the given ImageView. Channel sums above 255 clamp, so black pixels take the target
     * colour and white stays white. Example: "#3366cc" gives offsets 51, 102 and 204, turning an
     * opaque black pixel into (51, 102, 204).
     */
    private void tintArrowImage(ImageView view, String color, int drawableRes) {
        // Any string that is not exactly seven characters, such as a "#aarrggbb" value that
        // Color.parseColor accepts for the text, falls back to the fixed colour below.
        if (TextUtils.isEmpty(color) || color.length() != 7) {
            color = "#ff3200";
        }
        // Assumes a leading '#': characters 1-2, 3-4 and 5-6 are the two-digit hex channels.
        String red = color.substring(1, 3);
        String green = color.substring(3, 5);
        String blue = color.substring(5, 7);
        // A seven-character string with non-hex digits makes Integer.parseInt throw
        // NumberFormatException.
        int r = Integer.parseInt(red, 16);
        int g = Integer.parseInt(green, 16);
        int b = Integer.parseInt(blue, 16);

        //修改指定颜色
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawableRes);
        // Drawn onto a new bitmap of the same size and config rather than altering the decoded
        // one.
        Bitmap bitmapTmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmapTmp);
        //画笔
        Paint paint = new Paint();
        //矩阵
        ColorMatrix colorMatrix = new ColorMatrix();
        //矩阵数组
        float[] array = new float[]{
                1, 0, 0, 0, r,
                0, 1, 0, 0, g,
                0, 0, 1, 0, b,
                0, 0, 0, 1, 0
        };
        // Each row holds the R, G, B and A weights plus an offset; identity weights with offsets
        // r, g and b in the last column add the colour, and the alpha row with zero offset keeps
        // transparent areas transparent.
        colorMatrix.set(array);
        //颜色过滤器
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);
        // An identity Matrix draws the bitmap at its own size and position, so only the colour
        // filter changes the pixels.
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        // The ImageView now shows a bitmap instead of the drawable; a new bitmap is made on every
        // call.
        view.setImageBitmap(bitmapTmp);
    }
}
