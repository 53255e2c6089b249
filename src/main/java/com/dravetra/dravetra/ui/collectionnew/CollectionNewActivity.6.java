package com.dravetra.dravetra.ui.collectionnew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.utils.CollectionScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MySmartRefreshLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.usebutton.merchant.ButtonMerchant;
import com.zhpan.bannerview.BannerViewPager;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * 商品top页合集
 */
public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements CollectionNewContract.View {

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.ll_no_products)
    LinearLayout llNoProducts;
    @BindView(R.id.cslContent)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.ll_shimmer3)
    LinearLayout llShimmer3;
    @BindView(R.id.shimmer3)
    ShimmerLayout shimmer3;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.ll_shimmer2)
    LinearLayout llShimmer2;
    @BindView(R.id.shimmer2)
    ShimmerLayout shimmer2;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;
    @BindView(R.id.bvp_top_bar)
    BannerViewPager<TopPopInfoBean.TopBarItemBean> bvpTopBar;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    private String SOURCE_MEDIA;
    private String categoryId;     //合集主id
    private String skcFeed;     //定向投放skc id
    private String skcApp;     //appSkc
    private String seoUrl;
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();

    //**************acquire coupon**************//
    private boolean isNewCustomerQuery;
    CouponV4Dialog couponV4Dialog = null;
    private boolean myCouponPopup;
    //**************acquire coupon**************//

    //**************排序筛选**************//
    private int mCurrentPage = 1;
    private String sortType = "";   //排序
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    private CollectionFilterDialog collectionFilterDialog;
    private CollectionScrollCalculatorHelper calculatorHelper;
    //*****AB-skc-feed-id***********//
    private String skcFeedAbTestId;
    private String skcFeedAbTestVariant;
    //*****AB-skc-feed-id***********
    private boolean isReportPageViewAgain;

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        ImmersionBar.b0(this)
                .J()
                .U(0)
                .X(true)
                .y();
        // Failures here are ignored so the page still opens.
        try {
            ButtonMerchant.h(this, getIntent());
        } catch (Exception e) {
        }
        isShowAutoPopup = false;
        // Player settings are global to GSYVideoManager. They are set before initView so players
        // created for the list pick them up.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.b(ExoPlayerCacheManager.class);
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE);
        GSYVideoManager.r().n(true);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        calculatorHelper = new CollectionScrollCalculatorHelper();
        isReportPageViewAgain = false;
        // Replaces the "1" default of needAnim with the stored value.
        needAnim = mPresenter.getStoredText12();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(CollectionNewActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId", "");
            skcFeed = bundle.getString("skcFeed", "");
            // A non-empty lowercase "skcfeed" extra overrides "skcFeed".
            if (!TextUtils.isEmpty(bundle.getString("skcfeed", ""))) {
                skcFeed = bundle.getString("skcfeed", "");
            }
            isHomeFrom = bundle.getBoolean("is_h_f", false);
            seoUrl = bundle.getString("seo_url", "");
            isBagFrom = bundle.getBoolean("is_category_bag_from", false);
            SOURCE_MEDIA = bundle.getString("source_media", "app_pages");
            skcApp = bundle.getString("skc_app", "");
            // These read the same extras as bundle.
            needTask = getIntent().getExtras().getBoolean("need_task");
            taskId = getIntent().getExtras().getInt("task_id");
            taskUrl = getIntent().getExtras().getString("task_url");
        }
        //ab 分组 适用多国家的情况
        String skcFeedAbId = mPresenter.getStoredTextOrDefault("col_feed_abid", "");
        String skcFeedAbVariant = mPresenter.getStoredTextOrDefault("col_feed_abvariant", "");
        String currentCountryId = SiteLanguageUtil.getCurrentSiteId();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Gson returns null for an empty string, so a missing stored value gives a null map.
        Map<String, String> stringStringMap = new Gson().fromJson(skcFeedAbId, type);
        Map<String, String> stringStringMap1 = new Gson().fromJson(skcFeedAbVariant, type);
        if (stringStringMap != null && !TextUtils.isEmpty(stringStringMap.get(currentCountryId))) {
            skcFeedAbTestId = stringStringMap.get(currentCountryId);
        }
        if (stringStringMap1 != null && !TextUtils.isEmpty(stringStringMap1.get(currentCountryId))) {
            skcFeedAbTestVariant = stringStringMap1.get(currentCountryId);
        }
        initView();
        EventBus.getDefault().q(this);
        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.sp2px(CollectionNewActivity.this, 12));
        activityEventsNew = DataUtil.stringToList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_newguest_event"));
        activityEventsOld = DataUtil.stringToList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_peddlernocoupon_event"));

        //****acquire coupon*****
        // 初始化右上角领券入口
        showLittleCouponIv(flCouponPg, ivCouponPgLittle);
        // The activity rule is queried only when stored text 15 is non-empty.
        if (!TextUtils.isEmpty(mPresenter.getStoredText15())) {
            mPresenter.queryV2ActivityRule(mPresenter.getUserToken(), "1");
        }
    }

    @Override
    protected void initData() {
        // Only null skips this, so an empty stored value still sets the wish codes.
        if (mPresenter.getStoredText15() != null) {
            mPresenter.setWishSkcCodes(WishListIdInternal.getInstance().getWishIds());
        }
        String mSortRecommend = LanguageChangeManager.getInstance().translate("app_dialog_recommended_1");
        String mSortBestSellers = LanguageChangeManager.getInstance().translate("collection_sort_bestseller");
        String mSortLowHigh = LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh");
        String mSortHighLow = LanguageChangeManager.getInstance().translate("collection_sort_hightolow");
        String mSortNewOld = LanguageChangeManager.getInstance().translate("collection_sort_newtoold");
        String mSortOldNew = LanguageChangeManager.getInstance().translate("app_collection_oldtonew");
        mPresenter.buildCategorySorts(mSortRecommend, mSortBestSellers, mSortLowHigh, mSortHighLow, mSortNewOld, mSortOldNew);

        mPresenter.queryCollectionDetail(categoryId, seoUrl, skcFeed, getAbId(), getSceneId(), skcApp, false);
        mPresenter.queryCollectionCountDown(categoryId, seoUrl);
        // Loads the first page (mCurrentPage starts at 1), 14 items per page.
        mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
        // Tags are loaded once and then reused through the shared TagListInternal instance.
        if (!TagListInternal.getInstance().isLoaded()) {
            mPresenter.queryProductTags();
        }
        mPresenter.queryAppTopBar(false, mPresenter.getStoredText11());
    }

    private String totalNum;

    @Override
    public void onEmptyPage() {
        cancelDialogLoading();
        totalNum = "0";
        // The filter dialog exists only after it has been opened, so its count is updated only
        // then.
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum("0");
        }
        cslContent.setVisibility(View.VISIBLE);
        shimmer2.o();
        llShimmer2.setVisibility(View.GONE);
        shimmer3.o();
        llShimmer3.setVisibility(View.GONE);
        refreshLayout.r();
        llFail.setVisibility(View.GONE);
        rvProduct.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void onReload() {
    }

    private boolean isHomeFrom;
    private boolean isBagFrom;
    private boolean isShowAutoPopup;
    private boolean isShowNewCustomerCouponDialog = false;


    @Override
    public void attendsStateV2Result(List<AttendStateBean> data, boolean isNewCustomerQuery, boolean isFilpQuery, String errorMsg) {
        // A null list is a failed query. Only a non-flip query stops the dialog's loading state,
        // the error message is always shown, and the coupon-list query below is skipped.
        if (data == null) {
            if (!isFilpQuery) {
                if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                    couponV4Dialog.hideLoading();
                }
            }
            ToastUtil.showActivityToast(this, errorMsg, 2);
            return;
        }

        boolean hasCoupon = false;

        // Any entry with coupon status "1" counts as already holding a coupon. That suppresses the
        // dialog and the icon in the non-flip branch.
        if (data != null && data.size() > 0) {
            for (AttendStateBean attendStateBean : data) {
                if (attendStateBean.getCouponStatus() != null && attendStateBean.getCouponStatus().equals("1")) {
                    hasCoupon = true;
                }
            }
        }

        if (!isFilpQuery) {

            if (!hasCoupon) {
                // The dialog needs all three: the stored interval has elapsed, the page is in the
                // foreground, and it has not been shown yet. In the background only the corner
                // icon is shown, using the parameter. Inside the interval the icon uses the field
                // this.isNewCustomerQuery instead.
                if (DataUtil.isIntervalElapsed(mPresenter.getStoredTime2())) {
                    if (!isBackGround) {
                        if (!isShowNewCustomerCouponDialog) {
                            // Set before showing, so a second result on this instance cannot open
                            // a second dialog.
                            isShowNewCustomerCouponDialog = true;//保证只弹一次
                            showNewCustomerCouponDialog(isNewCustomerQuery, false);
                            if (isNewCustomerQuery) {
                                DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder().withEventName("coupon_popup").withEventCategory("coupon_popup").withEventParam("new_old", "new").withEventParam("page_type", "collection").withEventAction("view"));
                            } else {
                                DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder().withEventName("coupon_popup").withEventCategory("coupon_popup").withEventParam("new_old", "old").withEventParam("page_type", "collection").withEventAction("view"));
                            }
                        }
                    } else {
                        setShowCouponIv(true, isNewCustomerQuery);
                    }
                } else {
                    setShowCouponIv(true, this.isNewCustomerQuery);
                }
            }
        } else {
            setShowCouponIv(false, this.isNewCustomerQuery);
            StringBuilder stringBuilder = new StringBuilder();
            if (data != null && data.size() > 0) {
                for (AttendStateBean attendStateBean : data) {
                    if (attendStateBean.getCouponInfo() != null)
                        stringBuilder.append(attendStateBean.getCouponInfo().getCouponCode()).append(",");
                }
            }
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                couponV4Dialog.hideLoading();
                couponV4Dialog.setFlipped(true);
                // Only entries with coupon info reach the dialog. An empty list is still passed.
                List<AttendStateBean> newList = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    for (AttendStateBean attendStateBean : data) {
                        if (attendStateBean.getCouponInfo() != null)
                            newList.add(attendStateBean);

                    }
                }
                couponV4Dialog.setCoupons(newList);

                if (isNewCustomerQuery) {
                    // Codes are joined as "A,B," and the last character is cut off, giving "A,B".
                    // When no entry has coupon info the parameter is "".
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder().withEventName("coupon_popup_flip").withEventCategory("coupon_popup").withEventParam("new_old", "new").withEventParam("coupon_code", stringBuilder.toString().trim().length() > 0 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "").withEventParam("page_type", "collection").withEventAction("view"));
                } else {
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder().withEventName("coupon_popup_flip").withEventCategory("coupon_popup").withEventParam("new_old", "old").withEventParam("coupon_code", stringBuilder.toString().trim().length() > 0 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "").withEventParam("page_type", "collection").withEventAction("view"));
                }

            }
        }

        // The coupon list is queried once per activity instance, after the first non-null state
        // result.
        if (!myCouponPopup) {
            myCouponPopup = true;
            mPresenter.queryCouponList(mPresenter.getStoredText15());
        }
    }

    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> data) {
        if (data != null && data.size() > 0) {
            boolean hasCoupon = false;
            for (JoinAttendResultBean attendStateBean : data) {
                if (attendStateBean.isStatus()) {
                    hasCoupon = true;
                }
            }

            // Nothing happens unless the coupon dialog is visible. With no successful join it
            // closes. Otherwise the state is queried again in flip mode after 2300 ms, using the
            // new or old event list by isNewCustomerQuery.
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                if (!hasCoupon) {
                    couponV4Dialog.hideLoading();
                    couponV4Dialog.dismiss();
                    setShowCouponIv(false, isNewCustomer);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.queryAttendsStateV2(isNewCustomerQuery ? activityEventsNew : activityEventsOld, isNewCustomerQuery, true);
                        }
                    }, 2300L);

                }
            }
        }
    }


    //排序筛选
    private CollectionDetailResponse.SectionBean skcPriceAgree;

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.COLLECTION;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.COLLECTION;
    }

    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> localData) {
        // With no local rules the popup query is skipped.
        if (localData == null || localData.size() == 0) {
            return;
        }
        mPresenter.queryPopupWindow5(mPresenter.getStoredText11(), mPresenter.getStoredText15(), localData);
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.COLLECTION;
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // The subscribe popup is checked only when stored text 15 is non-empty.
        if (TextUtils.isEmpty(mPresenter.getStoredText15())) {
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getStoredText15(), mPresenter.getStoredText11(), popupBean);
    }

    private long bannerCurrentTime;
    /**
     * Worked value: 3600 * 1000 = 3,600,000.
     */
    private long h = 3600 * 1000;
    private long s = 1000;
    private String needAnim = "1";

    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer type) {
        // A null type is passed as "".
        TabChangeDialog isFirstDialog = TabChangeDialog.newInstance(new Gson().toJson(detailBean), type != null ? type + "" : "", "product_listing_page");
        isFirstDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean adListBean) {
                // Close and submit both clear the popup flag and re-check conditions, so a later
                // auto popup can still show.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean adListBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // Events are posted before MainActivity opens.
                EventBus.getDefault().l(new ThemeTabDialogEvent());
                EventBus.getDefault().l(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        isFirstDialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    private TextPaint textPaint;

    private void showTopBar(TopPopInfoBean topPopInfoBean) {
        if (topPopInfoBean == null || topPopInfoBean.getTopBar() == null || topPopInfoBean.getTopBar().getActive() == 0 || topPopInfoBean.getTopBar().getTopBarItems() == null || topPopInfoBean.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
        } else {
            List<TopPopInfoBean.TopBarItemBean> barItemBeans = new ArrayList<>();
            for (int i = 0; i < topPopInfoBean.getTopBar().getTopBarItems().size(); i++) {
                TopPopInfoBean.TopBarItemBean barItemBean = topPopInfoBean.getTopBar().getTopBarItems().get(i);
                // Countdown 0 items always show. Countdown 1 shows from start to end, countdown 2
                // from preheat start to end, and either type shows after end only when isShow is
                // set. && binds tighter than ||, so each range test is one group. Example: start
                // 100, end 200, current 150 keeps the item; current 250 keeps it only with isShow.
                if (barItemBean.getCountdown() == 1 && (barItemBean.getStartTimestamp() <= topPopInfoBean.getTopBar().getCurrentTimestamp() && topPopInfoBean.getTopBar().getCurrentTimestamp() < barItemBean.getEndTimestamp() || topPopInfoBean.getTopBar().getCurrentTimestamp() >= barItemBean.getEndTimestamp() && barItemBean.isShow())
                        || barItemBean.getCountdown() == 2 && (barItemBean.getPreheatStartTime() <= topPopInfoBean.getTopBar().getCurrentTimestamp() && topPopInfoBean.getTopBar().getCurrentTimestamp() < barItemBean.getEndTimestamp() || topPopInfoBean.getTopBar().getCurrentTimestamp() >= barItemBean.getEndTimestamp() && barItemBean.isShow())
                        || barItemBean.getCountdown() == 0) {
                    barItemBeans.add(barItemBean);
                }
            }

            // If no item passes the time rules, the bar hides even though the server marked it
            // active.
            if (barItemBeans.size() == 0) {
                llTopBar.setVisibility(View.GONE);
                return;
            }

            llTopBar.setVisibility(View.VISIBLE);
            TopPopInfoBean.TopBarInfoBean topBar = topPopInfoBean.getTopBar();
            if (topBar == null) {
                return;
            }
            // A colour that cannot be parsed falls back to black. An empty colour leaves the
            // background unchanged.
            if (!TextUtils.isEmpty(topBar.getBackground())) {
                try {
                    llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
                } catch (Exception | Error exception) {
                    llTopBar.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }

            // Pending 100004 messages are removed first, so only one tick is queued. The next tick
            // comes after 1000 ms.
            handler.removeMessages(100004);
            // Server time is in milliseconds and the adapter takes seconds. Example: 5,500 becomes
            // 5.
            bannerCurrentTime = topBar.getCurrentTimestamp() / 1000;
            bannerViewAdapter.setCurrentTime(bannerCurrentTime);
            bannerViewAdapter.setDuration(topBar.getScrollRightTime());
            bvpTopBar.O(topBar.getScrollUpTime());
            bvpTopBar.A(barItemBeans);
            handler.sendEmptyMessageDelayed(100004, 1000);
        }
    }

    @Override
    public void attendCustomizeResult(boolean state) {
        if (state) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    private String taskUrl;
    private int taskId;
    private boolean needTask;

    private HomeBannerViewAdapter bannerViewAdapter;
    private boolean isBackGround = false;
    private String autoPopupActivityEvent;

    @Override
    protected void onPause() {
        super.onPause();
        isBackGround = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 100002 triggers the customize attend, using the
        // last auto-popup event.
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.queryCustomizeAttend(autoPopupActivityEvent);
        }
    }

    public static void toApplicationInfo(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    private void toPermissionSetting(Context context) {
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    public static void toSystemConfig(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released while rvProduct is still held, then dropped.
        calculatorHelper.release(rvProduct);
        calculatorHelper = null;
        EventBus.getDefault().s(this);
        // Clears every pending message and callback, including the top-bar ticks, before the
        // handler is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void hideAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(200);
        alpha.start();
        // The overlay stops taking clicks at once instead of after the 200 ms fade.
        dialog_rela.setClickable(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        boolean storedFlagSet = mPresenter.isStoredFlagSet();
        boolean haveCoupon = false;
        if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
            haveCoupon = true;
        }
        // This only hides the icon: it acts when the icon is visible and the stored flag is now
        // unset. A hidden icon is never shown from here.
        if (storedFlagSet != haveCoupon) {
            if (haveCoupon) {
                setShowCouponIv(storedFlagSet, isNewCustomerQuery);
            }
        }
    }
}
