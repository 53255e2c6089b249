package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontRadioButton;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailImgAdapter;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter>
    implements ProductDetailNewContract.View {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tabProducts)
    FrameLayout tabProducts;

    @BindView(R.id.tabReviews)
    FrameLayout tabReviews;

    @BindView(R.id.tabRecommends)
    FrameLayout tabRecommends;

    @BindView(R.id.rb_products)
    FontRadioButton rbProducts;

    @BindView(R.id.rb_reviews)
    FontRadioButton rbReviews;

    @BindView(R.id.rb_recommends)
    FontRadioButton rbRecommends;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_product_size_top_info)
    RecyclerView rvProductSizeTopInfo;

    @BindView(R.id.rv_product_size_bottom_info)
    RecyclerView rvProductSizeBottomInfo;
    @BindView(R.id.banner)
    BannerViewPager bannerView;
    @BindView(R.id.ns_reviews)
    NestedScrollView nsReviews;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;

    @BindView(R.id.fl_chat)
    FrameLayout flChat;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.sl_content)
    ConsecutiveScrollerLayout slContent;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.fl_go_top)
    FrameLayout flGoTop;
    @BindView(R.id.fl_bag_num)
    FrameLayout flBagNum;
    @BindView(R.id.fl_top_bar_bg)
    FrameLayout flTopBarBg;

    @BindView(R.id.ivBackShim)
    ImageView ivBackShim;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    //消息角标显示
    @BindView(R.id.tv_bag_num)
    FontTextView tvBagNum;

    @BindView(R.id.top_container)
    LinearLayout topContainer;
    @BindView(R.id.tv_recommend)
    FontTextView tvRecommend; //推荐列表Item

    @BindView(R.id.tv_shop_similar)
    FontTextView tvShopSimilar;

    @BindView(R.id.ll_quick_ship_tip)
    LinearLayout llQuickShipTip;
    @BindView(R.id.rl_quick_ship_arrow)
    RelativeLayout flQuickShipArrow;
    @BindView(R.id.ll_quick_ship_arrow)
    LinearLayout llQuickShipArrow;

    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;
    private ProductDetailImgAdapter detailImgAdapter;
    private HomeBannerViewAdapter bannerViewAdapter;
    private String skcCode = ""; //skc_code
    private String origionCagegoryId = "";
    private ProductGuideTagAdapter sizeGuideTopAdapter;
    private ProductGuideTagAdapter sizeGuideBottomAdapter;
    int TITLE_HEIGHT;

    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    private String shareLink;

    double alpha = 0;
    double bannerH;
    private int distance = 0;
    private boolean isFirst = true;
    private String recommendAbTest = "";

    List<FontRadioButton> rbList = new ArrayList<>();

    /**
     * Each list gets its own layout manager because a RecyclerView layout manager cannot be
     * attached to two RecyclerViews at once.
     */
    private void initSizeGuideList() {
        //头部推荐尺码
        FlexboxLayoutManager manager = new MyFlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);//主轴方向横向
        manager.setFlexWrap(FlexWrap.WRAP);//换行
        manager.setJustifyContent(JustifyContent.FLEX_START);//从左边
        sizeGuideTopAdapter = new ProductGuideTagAdapter();
        rvProductSizeTopInfo.setLayoutManager(manager);
        rvProductSizeTopInfo.setAdapter(sizeGuideTopAdapter);

        //底部可购买尺码
        FlexboxLayoutManager manager1 = new MyFlexboxLayoutManager(this);
        manager1.setFlexDirection(FlexDirection.ROW);//主轴方向横向
        manager1.setFlexWrap(FlexWrap.WRAP);//换行
        manager1.setJustifyContent(JustifyContent.FLEX_START);//从左边
        sizeGuideBottomAdapter = new ProductGuideTagAdapter();
        rvProductSizeBottomInfo.setLayoutManager(manager1);
        rvProductSizeBottomInfo.setAdapter(sizeGuideBottomAdapter);


        //quick ship
        llQuickShipTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flQuickShipArrow.setVisibility(View.VISIBLE);
                // Posted so the arrow has been laid out after becoming visible; otherwise
                // getHeight() could still be 0. The top margin is the tip's screen y plus 4dp
                // minus the arrow height. For example, y = 800, 4dp = 12 px at 3x density and
                // height 60 give a margin of 752. That puts the arrow's bottom 4dp below the tip's
                // top when the parent starts at the screen top.
                llQuickShipArrow.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        llQuickShipTip.getLocationOnScreen(location);
                        int y = location[1];
                        ViewGroup.MarginLayoutParams marginParams = (RelativeLayout.LayoutParams) llQuickShipArrow.getLayoutParams();
                        marginParams.setMargins(0, y + DensityUtil.dp2px(PdpV2Activity.this, 4.0F) - llQuickShipArrow.getHeight(), 0, 0);
                        llQuickShipArrow.setLayoutParams(marginParams);
                    }
                });
                // selectSkc must already be set when the tip is tapped, because its code is read
                // directly.
                TrackEventBuilder builder = new TrackEventBuilder().
                    withEventName("size_type_guide").
                    withEventCategory("product_detail_page").
                    withEventAction("view").
                    withEventParam("skccode", selectSkc.getSkcCode());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });

        // Any touch on the overlay hides it. Returning false leaves the event unconsumed so it
        // still passes on.
        flQuickShipArrow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (flQuickShipArrow.getVisibility() == View.VISIBLE){
                    flQuickShipArrow.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /**
     * Buttons are appended in page order: products, reviews, recommends. Calling this twice would
     * add duplicates.
     */
    private void initTabLayout() {
        rbList.add(rbProducts);
        rbList.add(rbReviews);
        rbList.add(rbRecommends);
        // throttleFirst lets the first tap through and drops further taps within 1000 ms, so quick
        // repeats do not stack scrolls.
        RxView.a(tabProducts)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Tab taps are ignored while the bar is under 20% opaque. With bannerH = 1080,
                    // that means distance below 432, so the invisible tabs cannot be hit.
                    if (alpha < 0.2) {
                        return;
                    }
                    setRbStyle(rbProducts);
                    slContent.scrollTo(0, 0);
                    // Alpha is set back to 0 here, so further tab taps are ignored until the
                    // scroll listener recomputes alpha from the new position.
                    alpha = 0;
                }
            });

        RxView.a(tabReviews)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (alpha < 0.2) {
                        return;
                    }
                    setRbStyle(rbReviews);
                    slContent.n0(nsReviews, TITLE_HEIGHT);
                }
            });
        RxView.a(tabRecommends)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (alpha < 0.2) {
                        return;
                    }
                    setRbStyle(rbRecommends);
                    slContent.n0(tvRecommend, TITLE_HEIGHT);
                }
            });
    }

    private void initTitle() {
        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchActivity.class);
            }
        });

        if (mPresenter.readSavedCountOne() == 0) {
            flBagNum.setVisibility(View.GONE);
        } else {
            flBagNum.setVisibility(View.VISIBLE);
            // Counts above 99 show as "99+", so 100 gives "99+" and 99 gives "99".
            tvBagNum.setText(mPresenter.readSavedCountOne() > 99 ? "99+" : String.valueOf(mPresenter.readSavedCountOne()));
        }
        tvRecommend.setContentDescription(LanguageChangeManager.getInstance().translate("pdp_ymal_ymal"));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatus.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(this);
        flTopBarBg.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, DensityUtil.dp2px(this, 10.0F));
        // topContainer is raised after the bar background so it ends up above it.
        flTopBarBg.bringToFront();
        topContainer.bringToFront();
        // Screen width serves as the banner height that scales the alpha fade below.
        bannerH = DensityUtil.getScreenWidth(this);

        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();

        RxView.a(flGoTop)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // distance is cleared before scrolling. The scroll listener sets it again from
                    // the real offset.
                    distance = 0;
                    slContent.scrollTo(0, 0);
                }
            });
        RxView.a(ivBackShim)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    finish();
                }
            });
        slContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollState) {
                // The offset is never positive. Non-negative values are halved and negated with
                // integer division, so 5 gives -2. Negative values pass through unchanged, so -4
                // stays -4.
                slContent.setStickyOffset((scrollX >= 0) ? -scrollX / 2 : scrollX);
                distance = slContent.computeVerticalScrollOffset(); // 主容器滚动的总距离
                View childView = slContent.s(); // 当前显示的视图
                // The go-to-top button is shown only while rvData is the current child.
                if (childView == rvData) {
                    if (isFirst) {
                        isFirst = false;
                    }
                    flGoTop.setVisibility(View.VISIBLE);
                } else {
                    flGoTop.setVisibility(View.GONE);
                }

                //region tab控制代码
                int[] rviews = new int[2];
                llReviews.getLocationInWindow(rviews);
                int[] rrecommends = new int[2];
                tvRecommend.getLocationInWindow(rrecommends);
                // Recommends is tested before reviews because it lies further down. Once both
                // sections have reached TITLE_HEIGHT, recommends wins. Exactly one button ends up
                // checked in every branch.
                if (rrecommends[1] <= TITLE_HEIGHT) {
                    rbProducts.setChecked(false);
                    rbReviews.setChecked(false);
                    rbRecommends.setChecked(true);
                } else if (rviews[1] <= TITLE_HEIGHT) {
                    rbProducts.setChecked(false);
                    rbReviews.setChecked(true);
                    rbRecommends.setChecked(false);
                } else {
                    rbProducts.setChecked(true);
                    rbReviews.setChecked(false);
                    rbRecommends.setChecked(false);
                }
                //endregion

                alpha = Math.min(1, Math.max(0, distance - bannerH / 3) / (bannerH / 3));
                tabLayout.setAlpha((float) alpha);
                rlEdit.setAlpha((float) alpha);
                flTopBarBg.setAlpha((float) alpha);
                checkRecommendVisible();
                checkUnLoginViewVisible();
                checkHighLightVisible();
                checkHighLightMoreVisible();
                checkHighLightVideoVisible();

                //region 滑动显示去底部优惠券浮层
                if (lastScrollState != oldScrollState && scrollHandler != null) {
                    if (oldScrollState == 1) {
                        if (showCouponRunnable != null) {
                            scrollHandler.removeCallbacks(showCouponRunnable);
                        }
                        //滑动时隐藏优惠券
                        if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE && !isSlideOutAnimation) {
                            if (litterIconCurrentShow) {
                                slideOut(flCouponPg, 230);
                                litterIconCurrentShow = false;
                            }
                        }
                    } else if (oldScrollState == 0) {
                        if (showCouponRunnable != null) {
                            scrollHandler.removeCallbacks(showCouponRunnable);
                        }
                        // The conditions are checked again when the runnable runs, because
                        // visibility and animation state may have changed during the 500 ms delay.
                        showCouponRunnable = new Runnable() {
                            @Override
                            public void run() {
                                //如果优惠券是隐藏的则显示优惠券
                                if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE && !isSlideInAnimation) {
                                    if (!litterIconCurrentShow) {
                                        slideIn(flCouponPg, 230);
                                        litterIconCurrentShow = true;
                                    }
                                }
                            }
                        };
                        scrollHandler.postDelayed(showCouponRunnable, 500);

                    }
                    lastScrollState = oldScrollState;
                }
                //endregion
            }
        });
        // The 500 ms throttle keeps repeated taps from starting several similar-product loads at
        // once.
        RxView.a(tvShopSimilar)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // 查找相似产品
                    showDialogLoading();
                    mPresenter.loadSimilarProducts(mPresenter.readSavedSettingThirteen(), origionCagegoryId,
                        skcCode, 20, recommendAbTest);

                    TrackEventBuilder builder = new TrackEventBuilder().
                        withEventName("biw_shop_similar").
                        withEventCategory("product_detail_page").
                        withEventAction("click").
                        withEventParam("main_skccode", skcCode).
                        withEventParam("main_skucode", selectSku == null ? "" : selectSku.getSkuCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            });

        RxView.a(ivShare)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Share taps do nothing until shareLink is non-empty.
                    if (TextUtils.isEmpty(shareLink)) {
                        return;
                    }
                    toIntentShare();

                    TrackEventBuilder builder = new TrackEventBuilder().
                        withEventName("product_share").
                        withEventCategory("product_detail_page").
                        withEventAction("click").
                        withUserParam("share_from", "pdp_share").//分享的来源
                        withEventParam("skccode", selectSkc.getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            });

        // Chat visibility is decided once here and not updated later.
        flChat.setVisibility(mPresenter.isFlagOn() ? View.VISIBLE : View.GONE);
        RxView.a(flChat)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    goToChatActivity();
                    TrackEventBuilder builder = new TrackEventBuilder().
                        withEventName("chat_icon").
                        withEventCategory("chat_icon").
                        withEventAction("click").
                        withEventParam("page_name", "product_detail_page").
                        withEventParam("position", "1");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            });

    }

    private void initTopBar() {
        bannerViewAdapter = new HomeBannerViewAdapter();
        bannerView.E(bannerViewAdapter);
        bannerView.N(8);
        bannerView.O(5000);
        bannerView.f();
        bannerView.C(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bannerViewAdapter.setPosition(position);

                // Index lookups on the banner data are wrapped, so an out-of-range position or
                // missing data is printed and ignored. The report flag makes each item send its
                // view event at most once.
                try {
                    //上报
                    List<TopPopInfoBean.TopBarItemBean> mData = bannerView.getData();
                    if (!mData.get(position).isReport()) {
                        mData.get(position).setReport(true);
                        TrackEventBuilder builder = new TrackEventBuilder().
                            withEventName("topbar").
                            withEventCategory("head").
                            withEventAction("view").
                            withEventLabel("topbar_name", "").
                            withEventParam("page_name", "product_detail_page").
                            withEventParam("position", position + "").
                            withEventParam("topbar_2c_name", mData.get(position).getContent()).
                            withEventParam("jump_url", mData.get(position).getLink()).
                            withEventParam("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bannerView.P(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> mData = bannerView.getData();
                    // Items with an empty link neither navigate nor send a click event.
                    String url = mData.get(position).getLink();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(PdpV2Activity.this, url);
                    //上报
                    TrackEventBuilder builder = new TrackEventBuilder().
                        withEventName("topbar").
                        withEventCategory("head").
                        withEventAction("click").
                        withEventLabel("topbar_name", "").
                        withEventParam("page_name", "product_detail_page").
                        withEventParam("position", position + "").
                        withEventParam("topbar_2c_name", mData.get(position).getContent()).
                        withEventParam("jump_url", mData.get(position).getLink()).
                        withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * 拦截描述文本点击事件
     */
    private void interceptBannerClick() {
        findViewById(R.id.ll_pdp_base_info).setOnClickListener(v -> onBaseInfoClick(v));
        findViewById(R.id.ll_model_size).setOnClickListener(v -> onModelSizeClick(v));
        findViewById(R.id.ll_color_size).setOnClickListener(v -> onColorSizeClick(v));
    }

    /**
     * Returns false whenever readSavedSettingThirteen() is null, even if skcCode is in the wish
     * list. Otherwise it is true only for an exact match of skcCode.
     */
    private boolean isInWishList() {
        if (mPresenter.readSavedSettingThirteen() != null && WishListIdInternal.getInstance().getWishListIds() != null &&
            !WishListIdInternal.getInstance().getWishListIds().isEmpty()) {
            for (String wishId : WishListIdInternal.getInstance().getWishListIds()) {
                if (TextUtils.equals(wishId, skcCode)) {//判断订阅的wishId
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断订阅是否开启
     *
     * @return true 显示
     */
    private boolean isSubscribeOpen() {
        // Sites "1" and "8" always return true. For other sites, an empty site list returns true,
        // as does a site missing from the list. A listed site returns true only when setting ten
        // is exactly "569". Example: list "3,5", site "5" and setting "569" give true; an empty
        // setting gives false; site "4" gives true. Split does not trim, so "3, 5" would not match
        // "5".
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", siteId) || TextUtils.equals("8", siteId)) {

        } else {
            String siteIds = mPresenter.readSavedSettingEleven();
            if (TextUtils.isEmpty(siteIds)) {
                return true;
            }
            String[] a = siteIds.split(",");

            if (a.length > 0) {
                for (int i = 0; i < a.length; i++) {
                    if (TextUtils.equals(a[i], siteId)) {
                        //当前站点在列表中，再判断设置值是否为569
                        if (TextUtils.isEmpty(mPresenter.readSavedSettingTen())) {
                            return false;
                        } else {
                            if (TextUtils.equals(mPresenter.readSavedSettingTen(), "569")) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }

        }
        return true;
    }

    private void trackBannerImageView(int index) {
        TrackEventBuilder builder = new TrackEventBuilder().
            withEventName("product_detail_image").
            withEventCategory("product_detail_page").
            withEventAction("view").
            withEventParam("position", index + "").
            withEventParam("last_position", index == detailImgAdapter.getItemCount() - 1 ? "1" : "0"); // 是不是 最后一个Position
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

}
