package com.dravetra.dravetra.ui.collection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.usebutton.merchant.ButtonMerchant;
import com.zhpan.bannerview.BannerViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {


    private long h = 60 * 60 * 1000L; //一小时毫秒数
    private long m = 60 * 1000L; //一分钟毫秒数
    @BindView
    BannerViewPager bannerView;
    @BindView
    RecyclerView recyclerView;
    @BindView
    LinearLayout llPopup;
    @BindView
    SmartRefreshLayout refreshLayout;
    @BindView
    AppBarLayout appBarLayout;
    @BindView
    View viewBg;
    @BindView
    FrameLayout flTop;
    @BindView
    CollectionFilterDialogView cfdFilter;
    @BindView
    FontTextView tvContinueShopping;
    @BindView
    LinearLayout llFilterFirst;
    @BindView
    LinearLayout llFilterSecond;
    @BindView
    LinearLayout llTopBar;
    @BindView
    FrameLayout flWindow;
    @BindView
    LinearLayout llNoProducts;
    @BindView
    TopTitleBar mCategoryTitleBar;
    @BindView
    RelativeLayout dialog_rela;
    CollectionAdapter mAdapter;
    String collection_id;
    String collection_name;
    /**
     * Product paging is 1-based.
     */
    private int mCurrentPage = 1;
    private String categoryId;
    private String sortType = "";
    private String needAnim = "1";
    private String seoUrl;
    private String SOURCE_MEDIA;
    private String skcApp;
    private boolean isBagFrom, isHomeFrom, isShowAutoPopup;
    private String autoPopupActivityEvent;
    private boolean can_click_wish = true;
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    private CollectionDetailResponse.SectionBean skcPriceAggre;
    private Map<String, ImageView> imageViewMap;

    private HomeBannerViewAdapter bannerViewAdapter;
    private ActivityResultLauncher<Bundle> launcher;

    private long bannerCurrentTime;
    private boolean needTask;
    private int taskId;
    private String taskUrl;
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer position) {
        // The bean is passed as JSON. A null position is sent as an empty string.
        TabChangeDialog tabChangeDialog = TabChangeDialog.newInstance(new Gson().toJson(bean), position != null ? position + "" : "", "product_listing_page");
        tabChangeDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            // Closing and submitting both hide the popup area, clear the flag, and re-run the
            // auto-popup checks, so another popup can follow.
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        tabChangeDialog.show(getSupportFragmentManager(), "tabChangeDialog");

    }
    private void showTopBar(TopPopInfoBean data) {
        // The top bar stays hidden when the response, the bar, or its item list is missing, or
        // when the active flag is 0 or the list is empty.
        if (data == null || data.getTopBar() == null || data.getTopBar().getActive() == 0 || data.getTopBar().getTopBarItems() == null || data.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        List<TopPopInfoBean.TopBarItemBean> list = new ArrayList<>();
        // Countdown 1 items show from their start timestamp up to, but not including, their end
        // timestamp. Countdown 2 items use the same window, but it opens at the preheat start
        // time. For both, an item past its end stays only if isShow() is true. Countdown 0 items
        // always show, and any other countdown value drops the item.
        for (int i = 0; i < data.getTopBar().getTopBarItems().size(); i++) {
            boolean isAdd = false;
            TopPopInfoBean.TopBarItemBean item = data.getTopBar().getTopBarItems().get(i);
            if (item.getCountdown() == 1) {
                if (item.getStartTimestamp() <= data.getTopBar().getCurrentTimestamp() && data.getTopBar().getCurrentTimestamp() < item.getEndTimestamp()) {
                    //开始和现在之间
                    isAdd = true;
                }
                if (data.getTopBar().getCurrentTimestamp() >= item.getEndTimestamp() && item.isShow()) {
                    isAdd = true;
                }
            } else if (item.getCountdown() == 2) {
                if (item.getPreheatStartTime() <= data.getTopBar().getCurrentTimestamp() && data.getTopBar().getCurrentTimestamp() < item.getEndTimestamp()) {
                    //刚好在预热时间内
                    isAdd = true;
                }
                if (data.getTopBar().getCurrentTimestamp() >= item.getEndTimestamp() && item.isShow()) {
                    isAdd = true;
                }
            } else if (item.getCountdown() == 0) {
                isAdd = true;
            }
            if (isAdd) {
                list.add(item);
            }
        }
        // If every item is filtered out, the bar is hidden and no 100004 message is queued.
        if (list.size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        llTopBar.setVisibility(View.VISIBLE);
        TopPopInfoBean.TopBarInfoBean topBar = data.getTopBar();
        if (topBar == null) {

            return;
        }
        if (!TextUtils.isEmpty(topBar.getBackground())) {
            // Only a null or empty background is skipped. Any other value must be a string
            // Color.parseColor accepts, such as #RRGGBB, or parseColor throws.
            llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
        }
        // Pending 100004 messages are cleared before the new delayed one is queued below. This
        // keeps repeated calls from stacking several 100004 messages at once.
        handler.removeMessages(100004);
        // The server timestamp is in milliseconds, and integer division turns it into whole
        // seconds. For example, 90,500 ms becomes 90 s, and the leftover 500 ms is dropped.
        bannerCurrentTime = topBar.getCurrentTimestamp() / 1000L;
        bannerViewAdapter.setCurrentTime(topBar.getCurrentTimestamp() / 1000L);
        bannerViewAdapter.setDuration(topBar.getScrollRightTime());
        bannerView.O(topBar.getScrollUpTime());

        bannerView.A(list);
        handler.sendEmptyMessageDelayed(100004, 1000);

    }
    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting this from a Context that is not an Activity. The Uri
     * points at this app's own details screen.
     */
    public static void toApplicationInfo(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }

    /**
     * If the app details screen cannot be started, this falls back to the general settings screen.
     */
    private void toPermissionSetting(Context context) {
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    /**
     * If the settings screen cannot be started either, the failure is only logged.
     */
    public static void toSystemConfig(Context context) {
        try {
            Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }
    @Override
    public void attendCustomizeResult(boolean success) {
        if (success) {
            ToastUtil.showToast(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> data) {
        // A null or empty rule list triggers no popup query.
        if (data == null || data.size() == 0) {
            return;
        }
        mPresenter.queryPopupWindow4(mPresenter.getCachedNameF(), mPresenter.getCachedNameI(), data);
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.COLLECTION;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.COLLECTION;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // A null collection_name produces the screen name "collections_null".
        return new FirebaseScreenBean("collections_" + collection_name, "CollectionActivity");
    }

    /**
     * The view stops being clickable as soon as the fade starts. It is set to GONE only after the
     * 200 ms fade from alpha 1 to 0 ends.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }
    @Override
    protected void initComponent(@Nullable Bundle savedInstanceState) {
        ImmersionBar.b0(this)
                .J()
                .U(0f)
                .X(true)
                .y();
        try {
            ButtonMerchant.h(this, getIntent());
        } catch (Exception e) {
        }
        isShowAutoPopup = false;
        ((RelativeLayout.LayoutParams) flWindow.getLayoutParams()).setMargins(0, DensityUtil.getStatusBarHeight(this) + DensityUtil.dip2px(this, 86), 0, 0);
        ((RelativeLayout.LayoutParams) viewBg.getLayoutParams()).height = DensityUtil.getStatusBarHeight(this);
        imageViewMap = new HashMap<>();
        // The cached presenter value replaces the "1" default every time.
        needAnim = this.mPresenter.getCachedNameG();
        height = DensityUtil.dip2px(this, 20);
        // Both @Subscribe methods depend on this registration, which onDestroy undoes.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field below stays at its Java default, including a null
        // SOURCE_MEDIA. The "app_pages" default applies only when extras exist but lack the key.
        if (bundle != null) {
            categoryId = bundle.getString("categoryId", "");
            isHomeFrom = bundle.getBoolean("is_h_f", false);
            seoUrl = bundle.getString("seo_url", "");
            isBagFrom = bundle.getBoolean("is_category_bag_from", false);
            SOURCE_MEDIA = bundle.getString("source_media", "app_pages");
            skcApp = bundle.getString("skc_app", "");
            // A missing need_task reads as false, a missing task_id as 0, and a missing task_url
            // as null.
            needTask = getIntent().getExtras().getBoolean("need_task");
            taskId = getIntent().getExtras().getInt("task_id");
            taskUrl = getIntent().getExtras().getString("task_url");
        }
        // keep the floating window below the status bar, top bar and title bar while the app bar collapses
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The top bar adds 34dp only while it is visible. For example, with a 72 px status bar
            // at density 3 and a visible top bar, the margin is 72 + 102 + 258 = 432 px. An offset
            // of -100 lowers it to 332 px.
            int topBarHeight = llTopBar.getVisibility() == View.VISIBLE ? 34 : 0;
            int top = DensityUtil.getStatusBarHeight(CollectionActivity.this) + DensityUtil.dip2px(CollectionActivity.this, topBarHeight) + DensityUtil.dip2px(CollectionActivity.this, 86) - Math.abs(verticalOffset);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) flWindow.getLayoutParams();
            p.setMargins(0, top, 0, 0);
            flWindow.setLayoutParams(p);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down adds to distance and scrolling up subtracts, since dy is negative
                // then. The back-to-top button shows only while the running total is at least one
                // screen height.
                distance += dy;
                if (distance >= DensityUtil.getScreenHeight(CollectionActivity.this)) {
                    flTop.setVisibility(View.VISIBLE);
                } else {
                    flTop.setVisibility(View.GONE);
                }
            }
        });
        flTop.setOnClickListener(v -> onFlTopClick(v));
        tvContinueShopping.setOnClickListener(v -> onContinueShoppingClick(v));
        mCategoryTitleBar.setOnActionBackClickListener(v -> onTitleBackClick(v));
        mCategoryTitleBar.setOnActionSearchClickListener(v -> onTitleSearchClick(v));
        mCategoryTitleBar.setTitleBagNum(mPresenter.getCachedCount());
        mCategoryTitleBar.setOnActionBagClickListener(v -> onTitleBagClick(v));
        // Wish list codes are handed to the presenter only when getCachedNameI() is non-null.
        if (mPresenter.getCachedNameI() != null) {
            mPresenter.setWishSkcCodes(WishListIdInternal.getInstance().getWishListIds());
        }

        initProductView();
        initSortView();
        initFilterTag();

        llFilterFirst.setOnClickListener(v -> onFilterFirstClick(v));
        llFilterSecond.setOnClickListener(v -> onFilterSecondClick(v));
        // showTopBar calls setCurrentTime and setDuration on this adapter, so it must exist before
        // any top bar data is delivered.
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

                try {
                    // An index outside the banner data throws and is caught here, so no exposure
                    // event is sent for it.
                    List<TopPopInfoBean.TopBarItemBean> list = bannerView.getData();

                    // report each top bar item's exposure only once
                    if (!list.get(position).isReport()) {
                        list.get(position).setReport(true);
                        TrackEventBuilder reportBuilder = new TrackEventBuilder()
                                .withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("page_name", "product_listing_page")
                                .withEventParam("position", position + "")
                                .withEventParam("topbar_2c_name", list.get(position).getContent())
                                .withEventParam("jump_url", list.get(position).getLink())
                                .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(reportBuilder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bannerView.P(new BannerViewPager.OnPageClickListener() {
            @Override
            public void a(View view, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> list = bannerView.getData();

                    // Items without a link ignore taps and send no click event.
                    if (TextUtils.isEmpty(list.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionActivity.this, list.get(position).getLink());
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")
                            .withEventLabel("topbar_name", "")
                            .withEventParam("page_name", "product_listing_page")
                            .withEventParam("position", position + "")
                            .withEventParam("topbar_2c_name", list.get(position).getContent())
                            .withEventParam("jump_url", list.get(position).getLink())
                            .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mPresenter.queryActivitySwitch(mPresenter.getCachedNameI());

        // opens the overlay permission screen; the task page is started once the permission is granted
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                // The result code is ignored. The callback re-checks the overlay permission
                // directly after the settings screen returns.
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent o) {
                if (Settings.canDrawOverlays(CollectionActivity.this)) {
                    // The task page starts only if the permission is now granted. If it is denied,
                    // nothing happens.
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        });
        // The coupon query runs only when the extra is true and getCachedNameI() is empty.
        if (getIntent().getBooleanExtra("showCouponDialog", false)
                && TextUtils.isEmpty(mPresenter.getCachedNameI())) {
            mPresenter.queryTurnLand(mPresenter.getCachedNameI(), mPresenter.getCachedNameF());
        }
    }

    @Override
    protected void initData() {
        // The six translated sort labels are passed in a fixed order that buildSortList relies on.
        mPresenter.buildSortList(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"), LanguageChangeManager.getInstance().translate("collection_sort_bestseller"), LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"), LanguageChangeManager.getInstance().translate("collection_sort_newtoold"), LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
        mPresenter.queryCollectionDetail(categoryId, seoUrl, false);
        mPresenter.queryCountDown(categoryId, seoUrl);
        if (!checkAbSiteOpen()) {
            // The first page is requested with a page size of 14. With the check off, the last two
            // arguments are empty strings instead of cached values.
            mPresenter.queryCollectionProducts(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                    "", "");

        } else {
            mPresenter.queryCollectionProducts(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                    mPresenter.getCachedNameB(), mPresenter.getCachedNameD());
        }
        mPresenter.queryCollectionActiveInfo(categoryId);
        // Product tags are loaded only when the shared TagListInternal holds none yet.
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.loadProductTags();
        }
        mPresenter.queryAppTopBar(false, mPresenter.getCachedNameF());
    }

    private int height;
    private int distance;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reacts. Request 100002 attends the stored popup event, and request 200
        // fades out the dialog area.
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.attendCustomize(autoPopupActivityEvent);
        }
        if (requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first and goes no further. From the bag, it switches to
        // home tab 0 instead of popping this page.
        if (cfdFilter.getVisibility() == View.VISIBLE) {
            cfdFilter.setViewVisibility(View.GONE);
        } else {
            if (isBagFrom) {
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message, including 100004, stops handler work for this page after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEmptyPage() {
        // Wish taps are re-enabled on both the empty and the failure paths.
        can_click_wish = true;
        showContent();
        cancelDialogLoading();
        refreshLayout.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg) {
        can_click_wish = true;
        showError();
        cancelDialogLoading();
        refreshLayout.r();
        mAdapter.loadMoreFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        // Every SwitchHomePageEvent finishes this page, including the ones this class posts itself
        // in onSubmit and onBackPressed. Opening MainActivity on tab 0 therefore also closes this
        // collection page.
        finish();
    }
}
