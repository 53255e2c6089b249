/*
 * Binds each home-page activity module to one shared item layout: it reads the module's numeric
 * style and shows at most one style container, collapsing all the others. Image styles load each
 * element's picture and forward throttled taps to the host's OnItemClickListener. They also call
 * renderElements to overlay text, colour blocks, images and tappable hot zones parsed from the
 * element's bannerExt JSON. Banner and horizontal-list styles hand the element list to
 * HomeActivityViewBannerAdapter and HomeActivityImageAdapter, and any unlisted style with elements
 * becomes a looping video. Hot-zone taps go to onElementClick, which opens a link or copies text,
 * then logs the tap to two analytics backends tagged with topTab.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeBannerClickViewBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.EmptyControlVideo;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Every row inflates the same item_home_activity_module layout, so every style container exists in
 * every holder. For that reason each branch of convert sets the visibility of all fourteen
 * containers explicitly; otherwise a recycled holder would keep showing the container from the
 * module it displayed before.
 */
public class HomeActivityModuleAdapter extends BaseQuickAdapter<HomeModuleBean.HomeCommonModuleBean, BaseViewHolder> {

    /**
     * Receives every element tap, whether it comes from a fixed image slot, a banner page, a list
     * item, a style 15 tile or the video overlay. Each handler checks this field for null at the
     * moment of the tap, so while it is null taps are dropped.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Can be set or replaced after rows are bound, because the click handlers read the field when
     * a tap arrives rather than copying it at bind time.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Name of the home tab this list belongs to. It is passed to the child banner and list
     * adapters, joined into the video play tag, and written into the analytics labels and params
     * in onElementClick.
     */
    private String topTab;

    /**
     * Banner adapters, list adapters and the video play tag copy this value when a row binds, so a
     * change only reaches rows bound afterwards. onElementClick reads the field at tap time
     * instead.
     */
    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    /**
     * Passes the single layout used for all rows; choosing a style happens entirely in convert by
     * toggling containers inside that layout.
     */
    public HomeActivityModuleAdapter() {
        super(R.layout.item_home_activity_module);
    }

    /**
     * One parser shared by every renderElements call for the bannerExt JSON.
     */
    private Gson gson = new Gson();
    /**
     * Built once and passed to gson.fromJson in renderElements, so each bannerExt string is parsed
     * into a HomeBannerClickViewBean.
     */
    private Type bannerType = new TypeToken<HomeBannerClickViewBean>() {
    }.getType();

    /**
     * Called by BaseQuickAdapter for each row it binds. The item supplies the style code, the
     * module name used in callbacks and analytics, and the element list. The layout position is
     * read once here and captured by every click handler, so a handler reports the position the
     * row had when it was bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeModuleBean.HomeCommonModuleBean item) {
        // May be null. It is held final so the click closures below can index it when a tap
        // arrives, long after convert has returned.
        final List<HomeModuleBean.ElementListBean> elementListBeans = item.getElementList();
        final int layoutPosition = helper.getLayoutPosition();
        // Only the last row hides its divider: with five rows, position 4 equals getItemCount() -
        // 1. In this library setGone(id, false) sets the view to GONE and setGone(id, true) makes
        // it VISIBLE, while setVisible(id, false) makes it INVISIBLE and keeps its space.
        if (layoutPosition == getItemCount() - 1) {
            helper.setGone(R.id.view_divide, false);
        } else {
            helper.setGone(R.id.view_divide, true);
        }
        //style_1:单图片
        int style = item.getStyle();
        // Style codes and container ids are numbered differently: style 3 shows ll_style_2, style
        // 4 shows ll_style_3, style 1 shows fl_style_4, and style 2 shows fl_style_1. Style 3
        // fills a left and a right image slot from elements 0 and 1.
        if (style == 3) {

            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, true);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            // A slot is filled only when the list has that index, the element is non-null and it
            // has an image URL. Otherwise the slot is made INVISIBLE, so it keeps its space and
            // the other slot stays where it was.
            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils.isEmpty
                    (elementListBeans.get(0).getImageUrl())) {
                helper.setVisible(R.id.fl_style_2_left, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_2_left));
                // throttleFirst lets the first tap through and drops any repeats during the next
                // 500 ms, so a quick double tap fires onItemClick once. Element index 0 is passed
                // as positionIndex.
                RxView.clicks(helper.getView(R.id.iv_style_2_left)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                // The overlay slot is half the screen width minus 8dp, matched against a 366-unit
                // design width. Example: a 1080px screen at density 3 gives (1080 - 24) / 2 =
                // 528px, and renderElements then scales every design value by 528 / 366, which
                // rounds to 1.44.
                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, ((FrameLayout)
                        helper.getView(R.id.fl_style_2_left_click)), elementListBeans.get(0)
                        .getBannerExt(), (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 8)) / 2, 366);

            } else {
                helper.setVisible(R.id.fl_style_2_left, false);
            }


            // The second element fills the right slot with positionIndex 1. With a one-element
            // list this slot turns invisible while the left slot still shows.
            if (elementListBeans != null && elementListBeans.size() > 1 && elementListBeans.get(1) != null && !TextUtils.isEmpty
                    (elementListBeans.get(1).getImageUrl())) {
                helper.setVisible(R.id.fl_style_2_right, true);
                ImageLoader.load(mContext, elementListBeans.get(1).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_2_right));
                RxView.clicks(helper.getView(R.id.iv_style_2_right)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(1),
                                    elementListBeans.get(1).getLinkUrl(), elementListBeans.get(1)
                                            .getCollectionId(), layoutPosition, 1);
                        }
                    }
                });
                // This slot uses the same geometry as the left slot, so both halves share one
                // scale factor.
                renderElements(item.getName(), 1, elementListBeans.get(1), layoutPosition, ((FrameLayout)
                        helper.getView(R.id.fl_style_2_right_click)), elementListBeans.get(1)
                        .getBannerExt(), (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 8)) / 2, 366);
            } else {
                helper.setVisible(R.id.fl_style_2_right, false);
            }
        } else if (style == 4) {
            // Style 4 fills three slots of ll_style_3 (left, top and bottom) from elements 0, 1
            // and 2. Each slot is checked on its own, so if only the middle element lacks an
            // image, only the top slot is hidden.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, true);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils.isEmpty
                    (elementListBeans.get(0).getImageUrl())) {
                helper.setVisible(R.id.fl_style_3_left, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_3_left));
                RxView.clicks(helper.getView(R.id.iv_style_3_left)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });
                // All three style 4 slots use the half-width over 366 scale, so hot-zone
                // coordinates in bannerExt land on the same grid whichever slot they belong to.
                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_3_left_click), elementListBeans.get(0).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 8)) / 2, 366);
            } else {
                helper.setVisible(R.id.fl_style_3_left, false);
            }


            if (elementListBeans != null && elementListBeans.size() > 1 && elementListBeans.get(1) != null && !TextUtils.isEmpty
                    (elementListBeans.get(1).getImageUrl())) {
                helper.setVisible(R.id.fl_style_3_top, true);
                ImageLoader.load(mContext, elementListBeans.get(1).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_3_top));
                RxView.clicks(helper.getView(R.id.iv_style_3_top)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(1),
                                    elementListBeans.get(1).getLinkUrl(), elementListBeans.get(1)
                                            .getCollectionId(), layoutPosition, 1);
                        }
                    }
                });
                renderElements(item.getName(), 1, elementListBeans.get(1), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_3_top_click), elementListBeans.get(1).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 8)) / 2, 366);
            } else {
                helper.setVisible(R.id.fl_style_3_top, false);
            }

            // The third element needs size > 2, so a two-element list leaves the bottom slot
            // invisible.
            if (elementListBeans != null && elementListBeans.size() > 2 && elementListBeans.get(2) != null && !TextUtils.isEmpty
                    (elementListBeans.get(2).getImageUrl())) {
                helper.setVisible(R.id.fl_style_3_bottom, true);
                ImageLoader.load(mContext, elementListBeans.get(2).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_3_bottom));
                RxView.clicks(helper.getView(R.id.iv_style_3_bottom)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(2),
                                    elementListBeans.get(2).getLinkUrl(), elementListBeans.get(2)
                                            .getCollectionId(), layoutPosition, 2);
                        }
                    }
                });
                renderElements(item.getName(), 2, elementListBeans.get(2), layoutPosition, (FrameLayout) helper.getView
                        (R.id.fl_style_3_bottom_click), elementListBeans.get(2).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 8)) / 2, 366);
            } else {
                helper.setVisible(R.id.fl_style_3_bottom, false);
            }
        } else if (style == 1) {
            // Style 1 shows a single full-width image in fl_style_4.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, true);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils.isEmpty
                    (elementListBeans.get(0).getImageUrl())) {
                // fl_style_4 is both the container shown above and the slot toggled here. With no
                // usable image the row keeps the container's space but draws nothing, because
                // setVisible(false) makes it INVISIBLE rather than GONE.
                helper.setVisible(R.id.fl_style_4, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_4));
                RxView.clicks(helper.getView(R.id.iv_style_4)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                // Full screen width against a 750-unit design width: a 1080px screen gives 1080 /
                // 750 = 1.44 as the overlay scale.
                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_4_click), elementListBeans.get(0).getBannerExt(), DensityUtil
                        .getScreenWidth(mContext), 750);
            } else {
                helper.setVisible(R.id.fl_style_4, false);
            }
        } else if (style == 2) {
            // Style 2 mirrors style 1, using fl_style_1 and its own image and click ids with the
            // same 750-unit scale.
            helper.setGone(R.id.fl_style_1, true);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils.isEmpty
                    (elementListBeans.get(0).getImageUrl())) {
                helper.setVisible(R.id.fl_style_1, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_1));
                RxView.clicks(helper.getView(R.id.iv_style_1)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_1_click), elementListBeans.get(0).getBannerExt(), DensityUtil
                        .getScreenWidth(mContext), 750);
            } else {
                helper.setVisible(R.id.fl_style_1, false);
            }
        } else if (style == 7) {

            // Style 7 shows one full-width image in fl_style_7.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, true);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils.isEmpty
                    (elementListBeans.get(0).getImageUrl())) {
                helper.setVisible(R.id.fl_style_7, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_7));
                RxView.clicks(helper.getView(R.id.iv_style_7)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                // This slot is scaled against 375 units instead of 750, so a 1080px screen gives
                // 1080 / 375 = 2.88, twice the style 1 factor for the same design coordinates.
                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_7_click), elementListBeans.get(0).getBannerExt(), DensityUtil
                        .getScreenWidth(mContext), 375);

            } else {
                helper.setVisible(R.id.fl_style_7, false);
            }
        } else if (style == 8) {

            // Style 8 shows two images, left and right, inside ll_style_8, from elements 0 and 1.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, true);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils.isEmpty
                    (elementListBeans.get(0).getImageUrl())) {
                helper.setVisible(R.id.fl_style_8_left, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_8_left));
                RxView.clicks(helper.getView(R.id.iv_style_8_left)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                // Each half is the screen width minus 41dp, divided by two, against a 334-unit
                // design width. At 1080px and density 3, 41dp is 123px, (1080 - 123) / 2 = 478 by
                // integer division, and 478 / 334 rounds to 1.43.
                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, ((FrameLayout)
                        helper.getView(R.id.fl_style_8_left_click)), elementListBeans.get(0)
                        .getBannerExt(), (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 41)) / 2, 334);

            } else {
                helper.setVisible(R.id.fl_style_8_left, false);
            }


            if (elementListBeans != null && elementListBeans.size() > 1 && elementListBeans.get(1) != null && !TextUtils
                    .isEmpty(elementListBeans.get(1).getImageUrl())) {
                helper.setVisible(R.id.fl_style_8_right, true);
                ImageLoader.load(mContext, elementListBeans.get(1).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_8_right));
                RxView.clicks(helper.getView(R.id.iv_style_8_right)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(1),
                                    elementListBeans.get(1).getLinkUrl(), elementListBeans.get(1)
                                            .getCollectionId(), layoutPosition, 1);
                        }
                    }
                });
                renderElements(item.getName(), 1, elementListBeans.get(1), layoutPosition, ((FrameLayout)
                        helper.getView(R.id.fl_style_8_right_click)), elementListBeans.get(1)
                        .getBannerExt(), (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 41)) / 2, 334);
            } else {
                helper.setVisible(R.id.fl_style_8_right, false);
            }
        } else if (style == 9) {

            // Style 9 is an auto-scrolling banner covering every element in the list rather than
            // fixed slots, so it has no per-slot image checks.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, true);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            BannerViewPager mViewPager = (BannerViewPager) helper.getView(R.id.bvp_style_9);
            // A new banner adapter is created on every bind. It receives a 375dp size value,
            // topTab, the module name and this row's position.
            mViewPager.setAdapter(new HomeActivityViewBannerAdapter(mContext, DensityUtil.dip2px(mContext, 375), topTab, item.getName(), layoutPosition));
            // 0 is the value of View.VISIBLE.
            mViewPager.setIndicatorVisibility(0);
            mViewPager.setRoundCorner(DensityUtil.dip2px(mContext, 6));
            mViewPager.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3));
            mViewPager.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R
                    .color.colorWhite));
            // Pages advance automatically every 3000 ms.
            mViewPager.setInterval(3000);
            int padding = DensityUtil.dip2px(mContext, 4);
            mViewPager.setIndicatorMargin(padding, padding, padding, padding);
            // Every option above is applied before create() builds the pager. refreshData then
            // hands over the element list that page clicks index into.
            mViewPager.create();
            mViewPager.refreshData(item.getElementList());
            // position is the page index within item.getElementList(), the same list held in
            // elementListBeans. It therefore selects the tapped element and is also reported as
            // positionIndex.
            BannerViewPager.OnPageClickListener pageClickListener = new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(View clickedView, int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(position),
                                elementListBeans.get(position).getLinkUrl(), elementListBeans.get(position)
                                        .getCollectionId(), layoutPosition, position);
                    }
                }
            };
            mViewPager.setOnPageClickListener(pageClickListener);


        } else if (style == 10) {
            // Style 10 fills three image slots, left, center and right, from elements 0 to 2.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, true);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils
                    .isEmpty(elementListBeans.get(0).getImageUrl())
                    ) {
                helper.setVisible(R.id.fl_style_10_left, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_10_left));
                RxView.clicks(helper.getView(R.id.iv_style_10_left)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                // Each third is the screen width minus 48dp, divided by three, against a 108-unit
                // design width. At 1080px and density 3: (1080 - 144) / 3 = 312, and 312 / 108 =
                // 2.888..., which rounds HALF_UP to 2.89.
                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_10_left_click), elementListBeans.get(0).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 3, 108);

            } else {
                helper.setVisible(R.id.fl_style_10_left, false);
            }

            if (elementListBeans != null && elementListBeans.size() > 1 && elementListBeans.get(1) != null && !TextUtils
                    .isEmpty(elementListBeans.get(1).getImageUrl())) {
                helper.setVisible(R.id.fl_style_10_center, true);
                ImageLoader.load(mContext, elementListBeans.get(1).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_10_center));
                RxView.clicks(helper.getView(R.id.iv_style_10_center)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(1),
                                    elementListBeans.get(1).getLinkUrl(), elementListBeans.get(1)
                                            .getCollectionId(), layoutPosition, 1);
                        }
                    }
                });
                renderElements(item.getName(), 1, elementListBeans.get(1), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_10_center_click), elementListBeans.get(1).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 3, 108);
            } else {
                helper.setVisible(R.id.fl_style_10_center, false);
            }

            if (elementListBeans != null && elementListBeans.size() > 2 && elementListBeans.get(2) != null && !TextUtils
                    .isEmpty(elementListBeans.get(2).getImageUrl())
                    ) {
                helper.setVisible(R.id.fl_style_10_right, true);
                ImageLoader.load(mContext, elementListBeans.get(2).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_10_right));
                RxView.clicks(helper.getView(R.id.iv_style_10_right)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(2),
                                    elementListBeans.get(2).getLinkUrl(), elementListBeans.get(2)
                                            .getCollectionId(), layoutPosition, 2);
                        }
                    }
                });
                renderElements(item.getName(), 2, elementListBeans.get(2), layoutPosition, ((FrameLayout)
                        helper.getView(R.id.fl_style_10_right_click)), elementListBeans.get(2)
                        .getBannerExt(), (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 3, 108);
            } else {
                helper.setVisible(R.id.fl_style_10_right, false);
            }
        } else if (style == 11) {
            // Style 11 has the same three-slot layout and scale as style 10, but its own view ids
            // inside ll_style_11.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, true);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils
                    .isEmpty(elementListBeans.get(0).getImageUrl())
                    ) {
                helper.setVisible(R.id.fl_style_11_left, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_11_left));
                RxView.clicks(helper.getView(R.id.iv_style_11_left)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_11_left_click), elementListBeans.get(0).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 3, 108);

            } else {
                helper.setVisible(R.id.fl_style_11_left, false);
            }

            if (elementListBeans != null && elementListBeans.size() > 1 && elementListBeans.get(1) != null && !TextUtils
                    .isEmpty(elementListBeans.get(1).getImageUrl())) {

                helper.setVisible(R.id.fl_style_11_center, true);
                ImageLoader.load(mContext, elementListBeans.get(1).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_11_center));
                RxView.clicks(helper.getView(R.id.iv_style_11_center)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(1),
                                    elementListBeans.get(1).getLinkUrl(), elementListBeans.get(1)
                                            .getCollectionId(), layoutPosition, 1);
                        }
                    }
                });

                renderElements(item.getName(), 1, elementListBeans.get(1), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_11_center_click), elementListBeans.get(1).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 3, 108);
            } else {
                helper.setVisible(R.id.fl_style_11_center, false);
            }

            if (elementListBeans != null && elementListBeans.size() > 2 && elementListBeans.get(2) != null && !TextUtils
                    .isEmpty(elementListBeans.get(2).getImageUrl())
                    ) {
                helper.setVisible(R.id.fl_style_11_right, true);
                ImageLoader.load(mContext, elementListBeans.get(2).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_11_right));
                RxView.clicks(helper.getView(R.id.iv_style_11_right)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(2),
                                    elementListBeans.get(2).getLinkUrl(), elementListBeans.get(2)
                                            .getCollectionId(), layoutPosition, 2);
                        }
                    }
                });

                renderElements(item.getName(), 2, elementListBeans.get(2), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_11_right_click), elementListBeans.get(2).getBannerExt(), (DensityUtil
                        .getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 3, 108);
            } else {
                helper.setVisible(R.id.fl_style_11_right, false);
            }

        } else if (style == 12) {

            // Style 12 repeats the style 9 banner setup in bvp_style_12 and gives the page adapter
            // a 240dp size value instead of 375dp.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, true);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);

            BannerViewPager miniBannerViewPager = (BannerViewPager) helper.getView(R.id.bvp_style_12);
            miniBannerViewPager.setAdapter(new HomeActivityViewBannerAdapter(mContext, DensityUtil
                    .dip2px(mContext, 240), topTab, item.getName(), layoutPosition));
            miniBannerViewPager.setIndicatorVisibility(0);
            miniBannerViewPager.setRoundCorner(DensityUtil.dip2px(mContext, 6));
            miniBannerViewPager.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3));
            miniBannerViewPager.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000),
                    mContext.getResources().getColor(R
                            .color.colorWhite));
            miniBannerViewPager.setInterval(3000);
            int padding3 = DensityUtil.dip2px(mContext, 4);
            miniBannerViewPager.setIndicatorMargin(padding3, padding3, padding3, padding3);
            miniBannerViewPager.create();
            miniBannerViewPager.refreshData(item.getElementList());
            BannerViewPager.OnPageClickListener miniPageClickListener = new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(View clickedView, int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(position),
                                elementListBeans.get(position).getLinkUrl(), elementListBeans.get(position)
                                        .getCollectionId(), layoutPosition, position);
                    }
                }
            };
            miniBannerViewPager.setOnPageClickListener(miniPageClickListener);


        } else if (style == 13) {

            // Style 13 shows a horizontal RecyclerView holding every element.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, true);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, false);


            RecyclerView rvStyle13 = (RecyclerView) helper.getView(R.id.rv_style_13);
            // A fresh layout manager and HomeActivityImageAdapter are built on every bind,
            // replacing whatever the recycled holder's RecyclerView had before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvStyle13.setLayoutManager(layoutManager);
            HomeActivityImageAdapter adapter = new HomeActivityImageAdapter(mContext, item
                    .getElementList(), topTab, layoutPosition, item.getName());
            rvStyle13.setAdapter(adapter);
            // Taps come back as the element's index within the list handed to the adapter, which
            // is the same list as elementListBeans, so that index selects the element.
            adapter.setOnItemClickListener(new HomeActivityImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(position),
                                elementListBeans.get(position).getLinkUrl(), elementListBeans.get(position)
                                        .getCollectionId(), layoutPosition, position);
                    }
                }
            });


        } else if (style == 14) {

            // Style 14 shows one full-width image in fl_style_14, with the same 375-unit scale as
            // style 7.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, true);
            helper.setGone(R.id.ll_style_15, false);

            if (elementListBeans != null && elementListBeans.size() > 0 && elementListBeans.get(0) != null && !TextUtils
                    .isEmpty(elementListBeans.get(0).getImageUrl())) {
                helper.setVisible(R.id.fl_style_14, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_14));
                RxView.clicks(helper.getView(R.id.iv_style_14)).throttleFirst(500, TimeUnit
                        .MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                    elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                            .getCollectionId(), layoutPosition, 0);
                        }
                    }
                });

                renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition, (FrameLayout) helper.getView(R
                        .id.fl_style_14_click), elementListBeans.get(0).getBannerExt(), DensityUtil
                        .getScreenWidth(mContext), 375);

            } else {
                helper.setVisible(R.id.fl_style_14, false);
            }

        } else if (style == 15) {
            // Style 15 shows up to four tiles, each with an image and the element's name as text.
            // Unlike the other image styles, it uses setGone, so missing tiles collapse instead of
            // leaving space, and it draws no bannerExt overlay.
            helper.setGone(R.id.fl_style_1, false);
            helper.setGone(R.id.ll_style_2, false);
            helper.setGone(R.id.ll_style_3, false);
            helper.setGone(R.id.fl_style_4, false);
            helper.setGone(R.id.fl_style_video, false);
            helper.setGone(R.id.fl_style_7, false);
            helper.setGone(R.id.ll_style_8, false);
            helper.setGone(R.id.bvp_style_9, false);
            helper.setGone(R.id.ll_style_10, false);
            helper.setGone(R.id.ll_style_11, false);
            helper.setGone(R.id.bvp_style_12, false);
            helper.setGone(R.id.rv_style_13, false);
            helper.setGone(R.id.fl_style_14, false);
            helper.setGone(R.id.ll_style_15, true);

            // With a null or empty list, the ll_style_15 container shown a moment ago is collapsed
            // again, and the row shows no style at all.
            if (elementListBeans != null && elementListBeans.size() > 0) {
                helper.setVisible(R.id.ll_style_15_top, true);
                ImageLoader.load(mContext, elementListBeans.get(0).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_15_1));
                helper.setText(R.id.tv_style_15_1, elementListBeans.get(0).getName());
            } else {
                helper.setGone(R.id.ll_style_15, false);
            }


            if (elementListBeans != null && elementListBeans.size() > 1) {
                // The second tile appears only when the list has at least two elements. The third
                // and fourth tiles follow the same rule for sizes above two and three.
                helper.setGone(R.id.fl_style_15_2, true);
                ImageLoader.load(mContext, elementListBeans.get(1).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_15_2));
                helper.setText(R.id.tv_style_15_2, elementListBeans.get(1).getName());
            } else {
                helper.setGone(R.id.fl_style_15_2, false);
            }

            if (elementListBeans != null && elementListBeans.size() > 2) {
                helper.setGone(R.id.ll_style_15_bottom, true);
                ImageLoader.load(mContext, elementListBeans.get(2).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_15_3));
                helper.setText(R.id.tv_style_15_3, elementListBeans.get(2).getName());
            } else {
                helper.setGone(R.id.ll_style_15_bottom, false);
            }

            if (elementListBeans != null && elementListBeans.size() > 3) {
                helper.setGone(R.id.fl_style_15_4, true);
                ImageLoader.load(mContext, elementListBeans.get(3).getImageUrl(), (ImageView)
                        helper.getView(R.id.iv_style_15_4));
                helper.setText(R.id.tv_style_15_4, elementListBeans.get(3).getName());
            } else {
                helper.setGone(R.id.fl_style_15_4, false);
            }

            // Click handlers are attached to all four tiles whatever the list size. Each handler
            // indexes elementListBeans directly with its fixed index, 0 to 3.
            RxView.clicks(helper.getView(R.id.fl_style_15_1)).throttleFirst(500, TimeUnit
                    .MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                        .getCollectionId(), layoutPosition, 0);
                    }
                }
            });
            RxView.clicks(helper.getView(R.id.fl_style_15_2)).throttleFirst(500, TimeUnit
                    .MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(1),
                                elementListBeans.get(1).getLinkUrl(), elementListBeans.get(1)
                                        .getCollectionId(), layoutPosition, 1);
                    }
                }
            });
            RxView.clicks(helper.getView(R.id.fl_style_15_3)).throttleFirst(500, TimeUnit
                    .MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(2),
                                elementListBeans.get(2).getLinkUrl(), elementListBeans.get(2)
                                        .getCollectionId(), layoutPosition, 2);
                    }
                }
            });
            RxView.clicks(helper.getView(R.id.fl_style_15_4)).throttleFirst(500, TimeUnit
                    .MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getName(), elementListBeans.get(3),
                                elementListBeans.get(3).getLinkUrl(), elementListBeans.get(3)
                                        .getCollectionId(), layoutPosition, 3);
                    }
                }
            });

        } else {
            // Any other style code: with no list, every container is collapsed. With at least one
            // element, the row becomes a video taken from element 0's URL, cover image, size and
            // link.
            if (elementListBeans == null) {
                helper.setGone(R.id.fl_style_4, false);
                helper.setGone(R.id.fl_style_1, false);
                helper.setGone(R.id.ll_style_2, false);
                helper.setGone(R.id.ll_style_3, false);
                helper.setGone(R.id.fl_style_video, false);
                helper.setGone(R.id.fl_style_7, false);
                helper.setGone(R.id.ll_style_8, false);
                helper.setGone(R.id.bvp_style_9, false);
                helper.setGone(R.id.ll_style_10, false);
                helper.setGone(R.id.ll_style_11, false);
                helper.setGone(R.id.bvp_style_12, false);
                helper.setGone(R.id.rv_style_13, false);
                helper.setGone(R.id.fl_style_14, false);
                helper.setGone(R.id.ll_style_15, false);
            } else {
                // The four single-image containers are collapsed before the size check because
                // both outcomes below hide them.
                int size = elementListBeans.size();
                helper.setGone(R.id.fl_style_4, false);
                helper.setGone(R.id.fl_style_1, false);
                helper.setGone(R.id.ll_style_2, false);
                helper.setGone(R.id.ll_style_3, false);
                if (size > 0) {
                    helper.setGone(R.id.fl_style_video, true);
                    helper.setGone(R.id.fl_style_7, false);
                    helper.setGone(R.id.ll_style_8, false);
                    helper.setGone(R.id.bvp_style_9, false);
                    helper.setGone(R.id.ll_style_10, false);
                    helper.setGone(R.id.ll_style_11, false);
                    helper.setGone(R.id.bvp_style_12, false);
                    helper.setGone(R.id.rv_style_13, false);
                    helper.setGone(R.id.fl_style_14, false);
                    helper.setGone(R.id.ll_style_15, false);

                    // A null first element ends binding here. The video container has already been
                    // made visible, and its views keep whatever this holder last set.
                    if (elementListBeans.get(0) == null) {
                        return;
                    }

                    final EmptyControlVideo video = (EmptyControlVideo) helper.getView(R.id
                            .video);
                    ImageView ivVideoImage = (ImageView) helper.getView(R.id.iv_video_image);
                    FrameLayout flClickOther = (FrameLayout) helper.getView(R.id
                            .fl_click_other);
                    // This height keeps the element's aspect ratio at full screen width:
                    // screenWidth * height / width, rounded HALF_UP to two decimals, then
                    // truncated by intValue. Example: a 1080px screen and a 750 x 600 element give
                    // 1080 * 600 / 750 = 864px.
                    int i = new BigDecimal("" + DensityUtil.getScreenWidth(mContext)).multiply
                            (new BigDecimal("" + elementListBeans.get(0).getHeight()))
                            .divide(new BigDecimal
                                    ("" + elementListBeans.get(0).getWidth()), 2, RoundingMode
                                    .HALF_UP).intValue();
                    // The player, its cover image and the click overlay all get the same height,
                    // so the overlay spans exactly the video area.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) video
                            .getLayoutParams();
                    layoutParams.height = i;
                    video.setLayoutParams(layoutParams);
                    FrameLayout.LayoutParams layoutParamsIv = (FrameLayout.LayoutParams)
                            ivVideoImage.getLayoutParams();
                    layoutParamsIv.height = i;
                    ivVideoImage.setLayoutParams(layoutParamsIv);
                    // The cover comes from getVideoCoverImageUrl, not from the element's image URL
                    // used by the other styles.
                    ImageLoader.load(mContext, elementListBeans.get(0).getVideoCoverImageUrl(), ivVideoImage);
                    FrameLayout.LayoutParams layoutParamsFl = (FrameLayout.LayoutParams)
                            flClickOther.getLayoutParams();
                    layoutParamsFl.height = i;
                    flClickOther.setLayoutParams(layoutParamsFl);

                    // These static player settings are applied before the option builder runs, so
                    // the player built below uses the Exo2 manager and the ExoPlayer cache.
                    PlayerFactory.setPlayManager(Exo2PlayerManager.class);

                    // ExoPlayer 的缓存
                    CacheFactory.setCacheManager(ExoPlayerCacheManager.class);

                    GSYVideoType.setRenderType(0);

                    // Touch gestures on the player are turned off, and taps on this area are
                    // handled by the flClickOther overlay wired below. The play tag joins topTab
                    // with a fixed suffix, so rows under different tabs carry different tags.
                    new GSYVideoOptionBuilder()
                            .setIsTouchWiget(false)
                            .setUrl(elementListBeans.get(0).getAndroidVideoUrl())
                            .setVideoTitle("")
                            .setCacheWithPlay(true)
                            .setRotateViewAuto(true)
                            .setLockLand(true)
                            .setPlayTag(topTab + "HomeActivityView")
                            .setShowFullAnimation(true)
                            .setNeedLockFull(true)
                            .setPlayPosition(1)
                            .build(video);
                    // The video restarts from the beginning when it reaches its end.
                    video.setLooping(true);

                    RxView.clicks(flClickOther).throttleFirst(500, TimeUnit
                            .MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(item.getName(), elementListBeans.get(0),
                                        elementListBeans.get(0).getLinkUrl(), elementListBeans.get(0)
                                                .getCollectionId(), layoutPosition, 0);
                            }
                        }
                    });

                    // Hot zones for the video are drawn into the same flClickOther overlay, on the
                    // full-width, 750-unit scale used by style 1.
                    renderElements(item.getName(), 0, elementListBeans.get(0), layoutPosition,
                            flClickOther, elementListBeans.get(0).getBannerExt(), DensityUtil
                                    .getScreenWidth(mContext), 750);

                } else {
                    // An empty list collapses every container, the same end state as a null list.
                    helper.setGone(R.id.fl_style_video, false);
                    helper.setGone(R.id.fl_style_7, false);
                    helper.setGone(R.id.ll_style_8, false);
                    helper.setGone(R.id.bvp_style_9, false);
                    helper.setGone(R.id.ll_style_10, false);
                    helper.setGone(R.id.ll_style_11, false);
                    helper.setGone(R.id.bvp_style_12, false);
                    helper.setGone(R.id.rv_style_13, false);
                    helper.setGone(R.id.fl_style_14, false);
                    helper.setGone(R.id.ll_style_15, false);
                }
            }

        }

    }


    /**
     * Rebuilds the overlay in frameLayout from bannerExt, whose data array lists layers that are
     * added in order, so later ones sit on top. width is the slot's pixel width and height is the
     * design width the coordinates were written against; their ratio converts design units to
     * pixels. Only "area" layers react to taps, which go to onElementClick with the module name,
     * element index, element and row position.
     */
    private void renderElements(final String name, final int index, final HomeModuleBean.ElementListBean
            elementListBean, final int layoutPosition, FrameLayout frameLayout, String
                                        bannerExt, int width, final int height) {
        // Old layers are cleared first because the holder may be recycled, and new layers would
        // otherwise stack on those from earlier binds.
        if (frameLayout.getChildCount() != 0) {
            frameLayout.removeAllViews();
        }

        // Without bannerExt there is no overlay, and the frame stays empty.
        if (TextUtils.isEmpty(bannerExt)) {
            frameLayout.removeAllViews();
            return;
        }

        // The JSON is parsed again on every bind; no parsed result is kept per element.
        HomeBannerClickViewBean homeBannerClickViewBean = gson.fromJson(bannerExt, bannerType);

        // Missing or empty data leaves the frame empty. Layer types other than the four handled
        // below are skipped.
        if (homeBannerClickViewBean.getData() != null && homeBannerClickViewBean.getData().size() > 0) {
            BigDecimal bd = new BigDecimal("" + width);
            // The scale factor is rounded HALF_UP to two decimals and reused for every size,
            // margin and font size. Example: 528 over 366 gives 1.44, so a layer at left 100 lands
            // 144px from the frame's left edge.
            final BigDecimal bigDecimal = bd.divide(new BigDecimal(height), 2, RoundingMode.HALF_UP);
            for (int i = 0; i < homeBannerClickViewBean.getData().size(); i++) {

                final HomeBannerClickViewBean.DataBean dataBean = homeBannerClickViewBean.getData().get(i);

                // Text layer: text, colour, optional underline, size and font family come from the
                // layer, and its position comes only from its left and top margins.
                if ("font".equals(dataBean.getPicType())) {  //文字
                    FontTextView fontTextView = new FontTextView(mContext);
                    fontTextView.setText(dataBean.getText());
                    // A colour string that Color.parseColor rejects lands in the catch and falls
                    // back to color1F1F1F, the same colour used when no fill is given.
                    if (!TextUtils.isEmpty(dataBean.getFill())) {
                        try {
                            fontTextView.setTextColor(Color.parseColor(dataBean.getFill()));
                        } catch (Exception e) {
                            fontTextView.setTextColor(mContext.getResources().getColor(R.color.color1F1F1F));
                        }
                    } else {
                        fontTextView.setTextColor(mContext.getResources().getColor(R.color.color1F1F1F));
                    }

                    if (dataBean.isUnderline()) {
                        // setFlags replaces the paint's existing flags instead of adding to them,
                        // leaving only underline and anti-aliasing set.
                        fontTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
                    }
                    // Font size is given in design units and set in raw pixels. Size 24 at scale
                    // 1.44 gives 34.56, which intValue truncates to 34px.
                    fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + dataBean.getFontSize())
                            .multiply(bigDecimal).intValue());
                    // Letter spacing is measured in ems, so it grows in step with the scaled text
                    // size.
                    fontTextView.setLetterSpacing(0.055f);
                    // The family's suffix picks a bundled asset: Bold maps to the Black file, Demi
                    // to the Bold file, and Medium and Regular to their own files. Any other
                    // suffix keeps the view's default typeface. A matching layer loads a new
                    // Typeface from assets every time.
                    if (!TextUtils.isEmpty(dataBean.getFontFamily())) {
                        if (dataBean.getFontFamily().endsWith("Bold")) {
                            fontTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                                    "fonts/Satoshi-Black.otf"));//BOLD

                        }
                        if (dataBean.getFontFamily().endsWith("Demi")) {
                            fontTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                                    "fonts/Satoshi-Bold.otf"));//SemiBold

                        }

                        if (dataBean.getFontFamily().endsWith("Medium")) {
                            fontTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                                    "fonts/Satoshi-Medium.otf"));

                        }
                        if (dataBean.getFontFamily().endsWith("Regular")) {
                            fontTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                                    "fonts/Satoshi-Regular.otf"));
                        }

                    }
                    // addView gives the child FrameLayout.LayoutParams, which is why the cast on
                    // the next line holds. Those params are then edited in place to set the
                    // margins.
                    frameLayout.addView(fontTextView);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fontTextView.getLayoutParams();
                    layoutParams.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(bigDecimal).intValue(),
                            new BigDecimal("" + dataBean.getTop()).multiply(bigDecimal).intValue(), 0, 0);

                } else if ("area-button".equals(dataBean.getPicType()) || "area-cover".equals(dataBean.getPicType())) {  //区块，填充色
                    // Colour block: "area-button" and "area-cover" layers both become a plain View
                    // filled with the layer's colour. They get no click listener.
                    View view = new View(mContext);
                    if (!TextUtils.isEmpty(dataBean.getFill())) {
                        try {
                            String setColor;
                            if (dataBean.getOpacity() == null) {
                                setColor = dataBean.getFill();
                            } else {
                                // Opacity becomes a two-digit hex alpha inserted after '#'.
                                // Example: opacity 0.5 gives 0.5 * 255 = 127.5, truncated to 127 =
                                // "7f", so "#FF0000" becomes "#7fFF0000", which parseColor reads
                                // as #AARRGGBB. Any colour string parseColor rejects leaves the
                                // block transparent.
                                String colorStr = String.format("%02x", new BigDecimal("" + dataBean
                                        .getOpacity()).multiply(new BigDecimal(255)).intValue());
                                setColor = (dataBean.getFill()).replace("#", "#" + colorStr);
                            }
                            view.setBackgroundColor(Color.parseColor(setColor));
                        } catch (Exception e) {
                            view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        }

                    } else {
                        view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    }

                    frameLayout.addView(view);
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view
                            .getLayoutParams();
                    // Width is the design width times the scale factor, times scaleX when present.
                    // Example: width 100 at scale 1.44 with scaleX 1.5 gives 216px, and 144px
                    // without scaleX.
                    layoutParams2.width = dataBean.getScaleX() != null ? new BigDecimal("" + dataBean.getWidth())
                            .multiply(bigDecimal).multiply(new BigDecimal("" + dataBean.getScaleX())).intValue() :
                            new BigDecimal("" + dataBean.getWidth()).multiply(bigDecimal).intValue();
                    // Height follows the same rule, using scaleY.
                    layoutParams2.height = dataBean.getScaleY() != null ? new BigDecimal("" + dataBean.getHeight
                            ()).multiply(bigDecimal).multiply(new BigDecimal("" + dataBean.getScaleY())).intValue()
                            : new BigDecimal("" + dataBean.getHeight()).multiply(bigDecimal).intValue();
                    layoutParams2.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(bigDecimal).intValue(),
                            new BigDecimal("" + dataBean.getTop()).multiply(bigDecimal).intValue(), 0, 0);

                } else if ("area".equals(dataBean.getPicType())) { //区块，点击
                    // Hot zone: a transparent View sized and placed the same way as a colour
                    // block, and the only layer type that reacts to taps.
                    final View v = new View(mContext);
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    frameLayout.addView(v);
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) v.getLayoutParams();
                    layoutParams2.width = dataBean.getScaleX() != null ? new BigDecimal("" + dataBean.getWidth())
                            .multiply(bigDecimal).multiply(new BigDecimal("" + dataBean.getScaleX())).intValue() :
                            new BigDecimal("" + dataBean.getWidth()).multiply(bigDecimal).intValue();
                    layoutParams2.height = dataBean.getScaleY() != null ? new BigDecimal("" + dataBean.getHeight())
                            .multiply(bigDecimal).multiply(new BigDecimal("" + dataBean.getScaleY())).intValue() :
                            new BigDecimal("" + dataBean.getHeight()).multiply(bigDecimal).intValue();
                    layoutParams2.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(bigDecimal).intValue(),
                            new BigDecimal("" + dataBean.getTop()).multiply(bigDecimal).intValue(), 0, 0);
                    // The tap passes the captured module name, element index and row position, so
                    // it reports where the element was when the row was bound. This is a plain
                    // click listener, without the 500 ms throttle used on image taps.
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onElementClick(name, index, elementListBean, layoutPosition, dataBean);
                        }
                    });

                } else if ("img".equals(dataBean.getPicType())) { //图片
                    // Image layer: FIT_XY stretches the picture to fill the scaled box whatever
                    // its own aspect ratio. With no src, the ImageView is still added and
                    // positioned but stays empty.
                    ImageView ivBg = new ImageView(mContext);
                    ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
                    frameLayout.addView(ivBg);
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ivBg
                            .getLayoutParams();
                    layoutParams1.width = dataBean.getScaleX() != null ? new BigDecimal("" + dataBean.getWidth())
                            .multiply(bigDecimal).multiply(new BigDecimal("" + dataBean.getScaleX())).intValue() :
                            new BigDecimal("" + dataBean.getWidth()).multiply(bigDecimal).intValue();
                    layoutParams1.height = dataBean.getScaleY() != null ? new BigDecimal("" + dataBean.getHeight())
                            .multiply(bigDecimal).multiply(new BigDecimal("" + dataBean.getScaleY())).intValue() :
                            new BigDecimal("" + dataBean.getHeight()).multiply(bigDecimal).intValue();
                    layoutParams1.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(bigDecimal).intValue(),
                            new BigDecimal("" + dataBean.getTop()).multiply(bigDecimal).intValue
                                    (), 0, 0);
                    if (!TextUtils.isEmpty(dataBean.getSrc())) {
                        ImageLoader.load(mContext, dataBean.getSrc(), ivBg);
                    }
                }
            }
        }

    }

    /**
     * Handles a hot-zone tap according to the layer's eventName. Code 1 with an href opens the
     * link through ARouterWithActionUtil; code 2 with copy text puts the text on the clipboard and
     * shows a toast. Both paths log the tap to the Firebase factory and as an "activitybanner"
     * track event. Any other code, or a missing href or copy text, does nothing.
     */
    private void onElementClick(String name, int position, HomeModuleBean.ElementListBean elementListBean, int layoutPosition,
                                HomeBannerClickViewBean.DataBean dataBean) {
        // Analytics gets the image URL without its query string: "a.jpg?w=200" splits to "a.jpg".
        // A URL with no '?' comes back whole as the only element of the split.
        String pic = elementListBean.getImageUrl();
        String imgUrl = pic;
        if (!TextUtils.isEmpty(pic)) {
            String[] split = pic.split("\\?");
            if (split.length > 0) {
                imgUrl = split[0];
            }
        }
        if (dataBean.getEventName() == 1 && !TextUtils.isEmpty(dataBean.getHref())) {
            ARouterWithActionUtil.openUrl(mContext, dataBean.getHref());
            // The Firebase label joins topTab, the module name and the element index with
            // underscores, for example "ActivityBanner_home_Sale_1" for element 1 of module Sale
            // under tab home.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Click", elementListBean
                    .getId(), imgUrl, imgUrl, dataBean.getHref(), "App_homePage",
                    "ActivityBanner_" + topTab + "_" + name + "_" + position, "", "homePage");

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("activitybanner")
                    .withEventCategory("home_page").withEventAction("click").withEventLabel("name", name)
                    .withEventLabel("module_name", "subbanner").withEventParam("banner", "url").withEventParam
                            ("top_tab", topTab).withEventParam("position", position + "").withEventParam
                            ("image_url", elementListBean.getImageUrl()).withEventParam("jump_url", dataBean.getHref())
                    .withEventParam("collectionid", elementListBean.getCollectionId()).withEventParam
                            ("hotzone_id", dataBean.getId()); // 热区id
            // resource_id is the external material id only when the source equals
            // "materialDemandManage". Any other source, including empty or null, reports the
            // element's own id.
            trackEventBuilder.withEventParam("resource_id", !TextUtils.isEmpty(elementListBean
                    .getExternalMaterialSource()) && TextUtils.equals(elementListBean.getExternalMaterialSource(),
                    "materialDemandManage") ? elementListBean.getExternalMaterialId() : elementListBean.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

        } else if (dataBean.getEventName() == 2 && !TextUtils.isEmpty(dataBean.getCopyText())) {
            // The clipboard label and the clipboard content are both the copy text.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context
                    .CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(dataBean.getCopyText(), dataBean.getCopyText());
            cmb.setPrimaryClip(mClipData);
            // mContext is cast to Activity, so this copy path requires the adapter to be bound
            // with an Activity context.
            ToastUtil.showShortToastTranslated((Activity) mContext, "app_homepage_copied", 2, true);

            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Click", elementListBean
                    .getId(), imgUrl, imgUrl, dataBean.getCopyText(), "App_homePage",
                    "ActivityBanner_" + topTab + "_" + name + "_" + position, "", "homePage");

            // The copy event reports banner=copy. Its jump_url is the element's own link URL
            // rather than a hot-zone href.
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("activitybanner")
                    .withEventCategory("home_page").withEventAction("click").withEventLabel("name", name)
                    .withEventLabel("module_name", "subbanner").withEventParam("banner", "copy")
                    .withEventParam("top_tab", topTab).withEventParam("position", position + "")
                    .withEventParam("jump_url", elementListBean.getLinkUrl()).withEventParam("collectionid", elementListBean
                            .getCollectionId()).withEventParam("image_url", elementListBean.getImageUrl())
                    .withEventParam("hotzone_id", dataBean.getId());
            // resource_id is chosen by the same source rule as the link event above.
            trackEventBuilder.withEventParam("resource_id", !TextUtils.isEmpty(elementListBean
                    .getExternalMaterialSource()) && TextUtils.equals(elementListBean.getExternalMaterialSource(),
                    "materialDemandManage") ? elementListBean.getExternalMaterialId() : elementListBean.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }
    }

    /**
     * Host callback for every element tap. position is the row's layout position captured when the
     * row was bound. positionIndex is the element's index in the module's list: 0 to 3 for fixed
     * slots and tiles, or the page or item index for banners and lists.
     */
    public interface OnItemClickListener {
        /**
         * jumpUrl and collectionId are read from elementListBean when the tap fires and passed
         * alongside it.
         */
        void onItemClick(String moduleName, HomeModuleBean.ElementListBean elementListBean, String jumpUrl, String collectionId, int position, int positionIndex);
    }
}
