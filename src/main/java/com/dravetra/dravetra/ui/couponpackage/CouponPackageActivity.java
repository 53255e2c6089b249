/*
 * Runs the coupon package page. initData asks the presenter for the page data, and
 * queryActivityResult fills in the banner, background, rule link, the row of package tabs, the
 * content for the selected package and a tabbed recommendation pager. The selected package is kept
 * in currentListBean, which both the first result and tab taps set and which the submit handlers
 * read. A type 0 package shows a coupon grid with prices. It can be bought, which checks the
 * delivery address and then opens checkout, or redeemed with points. A type 1 package shows a
 * horizontal coupon list with a scroll progress thumb and opens its use path. The event bus is
 * registered in initComponent and unregistered in onDestroy. Through it, a login change reloads
 * the data and an add-to-cart event starts a quick add whose screen opens under a fading overlay.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommoditiesBean;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.CouponPackageAddCartBean;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.ticketpackage.RulesActivity;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the presenter contract. Each request starts with showDialogLoading, and the
 * matching callback below closes the dialog. For a successful redeem, the dialog is closed by the
 * follow-up queryActivityResult instead.
 */
public class CouponPackageActivity extends BaseAbsActivity<CouponPackagePresenter> implements CouponPackageContract.View {
    /**
     * Dimming overlay. showAnimation fades it in while the rules or quick-add screen is open, and
     * the launcher callbacks fade it out again.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.tv_coupon_point)
    FontTextView tvCouponPoint;
    @BindView(R.id.ttl_bar)
    TopTitleBar ttlBar;
    @BindView(R.id.ll_coupon_point)
    LinearLayout llCouponPoint;
    @BindView(R.id.tv_coupon_point_tips)
    FontTextView tvCouponPointTips;
    @BindView(R.id.iv_coupon_point)
    ImageView ivCouponPoint;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.banner_view)
    BannerViewPager<String> bannerView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.fl_progress)
    FrameLayout flProgress;
    @BindView(R.id.rv_coupon_title)
    RecyclerView rvCouponTitle;
    @BindView(R.id.tv_retail_price)
    FontTextView tvRetailPrice;
    @BindView(R.id.tv_sell_price)
    FontTextView tvSellPrice;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    /**
     * Progress thumb that is shifted inside its parent to mirror the horizontal scroll of
     * rvBuyCoupon.
     */
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rv_buy_coupon)
    RecyclerView rvBuyCoupon;
    @BindView(R.id.tv_empty)
    FontTextView tvEmpty;
    @BindView(R.id.nsv_coupon)
    NestedScrollView nsvCoupon;
    @BindView(R.id.fl_submit_point)
    FrameLayout flSubmitPoint;
    @BindView(R.id.view_point)
    View viewPoint;
    @BindView(R.id.fl_submit)
    FrameLayout flSubmit;
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_recommend_title)
    FontTextView tvRecommendTitle;
    @BindView(R.id.tl_recommend)
    MyTabLayout tlRecommend;
    @BindView(R.id.vp_recommend)
    ConsecutiveViewPager vpRecommend;

    /**
     * Backs titleAdapter. It is cleared and refilled in place, so the adapter keeps seeing the
     * same list instance.
     */
    private List<CouponPackageBean.CouponPackageListBean> couponTitleList;
    private CouponPackageTitleAdapter titleAdapter;
    private List<CouponPackageBean.CouponPackageRuleListBean> availableList;
    private CouponPackageAvailableAdapter availableAdapter;
    private List<CouponPackageBean.CouponListBean> buyList;
    private CouponPackageBuyAdapter buyAdapter;
    /**
     * Selected package. It stays null until the first non-empty result, and all submit handlers
     * return early while it is null.
     */
    private CouponPackageBean.CouponPackageListBean currentListBean;
    private String activityRule;
    /**
     * Text for the submit label of type 1 packages. It is set to an empty string when the result
     * has no activity detail.
     */
    private String goUseText;
    /**
     * Opens the quick-add screen. Its callback only hides the overlay.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> ruleLauncher;
    /**
     * Running total of horizontal scroll in pixels for rvBuyCoupon. It is summed from each dx and
     * reset to 0 in showCoupon.
     */
    private final int[] endX = {0};

    @Override
    protected int setContentView() {
        return R.layout.activity_coupon_package;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The status bar is made fully transparent with dark icons, so the page draws behind it.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        // The layout params are changed in place so the viewStatus spacer is exactly the status
        // bar's height, pushing content below the transparent bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        lp.height = DensityUtil.getStatusBarHeight(this);
        ttlBar.setTitleName(LanguageChangeManager.getInstance().translate("couponpack_title"));
        ttlBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                finish();
            }
        });

        //banner设置
        bannerView.setOrientation(1);
        CouponPackageBannerAdapter bannerAdapter = new CouponPackageBannerAdapter(this);
        bannerView.setAdapter(bannerAdapter);
        // 8 is the value of View.GONE, so the banner indicator is hidden.
        bannerView.setIndicatorVisibility(8);
        // The banner advances automatically every 5000 ms.
        bannerView.setInterval(5 * 1000);
        //设置页面之间的间距
        bannerView.setScrollDuration(200);
        // create applies the settings above. The banner's data arrives later through refreshData
        // in queryActivityResult.
        bannerView.create();

        // throttleFirst drops any further taps within 500 ms of the first, so one burst of taps
        // opens the rules only once.
        RxView.clicks(llRule)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Without rule text there is nothing to show, so the tap is ignored and no
                        // event is logged.
                        if (TextUtils.isEmpty(activityRule)) {
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("activityRules", activityRule);
                        // The launch is followed by a slide-up transition and the overlay fade-in.
                        // ruleCallback fades the overlay out when the user comes back.
                        ruleLauncher.launch(mBundle);
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                        showAnimation();
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("buy_coupon_pack_page", "click", "activity_rules", "Dravetra_Event");
                    }
                });

        RxView.clicks(flSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The tap is tracked before the null check, so taps made before any data
                        // has loaded are still counted.
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("money").withEventCategory("coupon_page").withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);


                        if (currentListBean == null) {
                            return;
                        }
                        // Type 0 packages are bought as a cart item. Type 1 packages open their
                        // use path instead. Any other type does nothing here.
                        if (currentListBean.getType() == 0) {
                            // An empty user token is treated as logged out. The user is sent to
                            // login, and the event label ends in "::0" to record that.
                            if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                                Intent intent = new Intent(CouponPackageActivity.this, LoginActivity.class);
                                intent.putExtra("loginType", 0);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("buy_coupon_pack_page", "click", currentListBean.getCouponPackageTitle() + "::0", "Dravetra_Event");
                                return;
                            }
                            // Builds a single line item for the package's SKU with quantity 1. The
                            // presenter answers through recDeliverySuccess or recDeliveryFailed.
                            showDialogLoading();
                            List<CommoditiesBean> mList = new ArrayList<>();
                            CommoditiesBean commoditiesBean = new CommoditiesBean();
                            commoditiesBean.setItemNo("1");
                            commoditiesBean.setSkuNum("1");
                            commoditiesBean.setSkuCode(currentListBean.getSkuCode());
                            commoditiesBean.setSourceName("");
                            mList.add(commoditiesBean);
                            mPresenter.checkDeliveryAddress(mPresenter.getUserToken(), mList);

                            // The label suffix "::1" marks a logged-in tap, the counterpart to
                            // "::0" above.
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("buy_coupon_pack_page", "click", currentListBean.getCouponPackageTitle() + "::1", "Dravetra_Event");
                        } else if (currentListBean.getType() == 1) {
                            // Without a use path nothing is opened and no event is logged.
                            if (TextUtils.isEmpty(currentListBean.getCouponPackageUsePath())) {
                                return;
                            }

                            ARouterWithActionUtil.openUrl(CouponPackageActivity.this, currentListBean.getCouponPackageUsePath());

                            // The same login flag as for type 0 is recorded, but a type 1 tap is
                            // never redirected to login.
                            String isLogin = "1";
                            if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                                isLogin = "0";
                            }
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("buy_coupon_pack_page", "click", currentListBean.getCouponPackageTitle() + "::" + isLogin, "Dravetra_Event");

                        }

                    }
                });

        RxView.clicks(flSubmitPoint)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("points").withEventCategory("coupon_page").withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);


                        if (currentListBean == null) {
                            return;
                        }
                        // Redeem status 2 is the greyed-out state set in showCoupon. It only shows
                        // a toast and never reaches login or the redeem request.
                        if (currentListBean.getRedeemStatus() == 2) {
                            ToastUtil.showShortToast(CouponPackageActivity.this, LanguageChangeManager.getInstance().translate("dravetra_couponPackage_points"), 2);
                            return;
                        }

                        // Logged-out users are sent to login before the redeem request. Unlike the
                        // purchase path, no category event is logged here.
                        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                            Intent intent = new Intent(CouponPackageActivity.this, LoginActivity.class);
                            intent.putExtra("loginType", 0);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return;
                        }
                        showDialogLoading();
                        // The answer arrives in couponRedeemResult.
                        mPresenter.redeemCoupon(mPresenter.getUserToken(), currentListBean.getRedeemRuleId());
                    }
                });

        couponTitleList = new ArrayList<>();
        titleAdapter = new CouponPackageTitleAdapter(CouponPackageActivity.this, couponTitleList);
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this);
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCouponTitle.setLayoutManager(titleLayoutManager);
        rvCouponTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new CouponPackageTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole tab row is rebound so the old selection loses its highlight.
                titleAdapter.setSelectedPosition(position);
                titleAdapter.notifyDataSetChanged();

                // currentListBean is updated before showCoupon, so the submit handlers act on the
                // tab that was just tapped.
                currentListBean = couponTitleList.get(position);
                showCoupon(couponTitleList.get(position));

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("buy_coupon_pack_page", "click", couponTitleList.get(position).getCouponPackageTitle(), "Dravetra_Event");

                // position is zero-based and sent as a string, so the third tab is sent as "2".
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("coupon_tab").withEventCategory("coupon_page").withEventAction("click").withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

            }
        });
        availableList = new ArrayList<>();
        availableAdapter = new CouponPackageAvailableAdapter(this, availableList);
        // The coupons of a type 0 package are laid out in a three-column grid.
        rvCoupon.setLayoutManager(new GridLayoutManager(this, 3));
        rvCoupon.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(this).setSpacing(12).setPaddingLR(12)));
        rvCoupon.setAdapter(availableAdapter);
        buyList = new ArrayList<>();
        buyAdapter = new CouponPackageBuyAdapter(this, buyList);
        LinearLayoutManager buyLayoutManager = new LinearLayoutManager(this);
        buyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBuyCoupon.setLayoutManager(buyLayoutManager);
        rvBuyCoupon.setAdapter(buyAdapter);
        rvBuyCoupon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a scroll range of 2000 px on a 1080 px screen gives widthRange 920.
                // After 460 px of total scroll, scale is 0.5. With a 200 px parent and a 50 px
                // thumb, trackWidth is 150, so the thumb moves 75 px.
                float widthRange = rvBuyCoupon.computeHorizontalScrollRange() - DensityUtil.getScreenWidth(CouponPackageActivity.this);
                // dx is negative when scrolling back, so the sum follows the current offset rather
                // than the total distance travelled.
                endX[0] = endX[0] + dx;
                float scale = endX[0] / widthRange;
                float trackWidth = ((ViewGroup) viewProgress.getParent()).getWidth() - viewProgress.getWidth();
                viewProgress.setTranslationX(trackWidth * scale);
            }
        });

        // Links the tabs to the pager. showRecommend later replaces the tabs with custom views.
        tlRecommend.setupWithViewPager(vpRecommend);
        tlRecommend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Tabs without a custom view have no tv_title to recolour, so they are skipped. A
                // selected or reselected tab gets the highlight colour, and an unselected tab gets
                // the neutral grey.
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_title);
                tvName.setBackgroundColor(getResources().getColor(R.color.colorFFE9B3));
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_title);
                tvName.setBackgroundColor(getResources().getColor(R.color.colorf6f6f6));
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_title);
                tvName.setBackgroundColor(getResources().getColor(R.color.colorFFE9B3));
            }
        });

        // Passes the Bundle as extras to the quick-add screen. parseResult returns the raw intent
        // whatever the result code, because the callback ignores the result.
        ActivityResultContract<Bundle, Intent> launcherContract = new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(CouponPackageActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        };
        ActivityResultCallback<Intent> launcherCallback = new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        };
        // Under the AndroidX rule, result launchers must be registered before the activity reaches
        // the STARTED state.
        launcher = registerForActivityResult(launcherContract, launcherCallback);

        // Same shape as the quick-add contract, but it targets the rules screen and receives the
        // activityRules extra.
        ActivityResultContract<Bundle, Intent> ruleContract = new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(CouponPackageActivity.this, RulesActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        };
        ActivityResultCallback<Intent> ruleCallback = new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        };
        ruleLauncher = registerForActivityResult(ruleContract, ruleCallback);
    }

    @Override
    protected void initData() {
        // First load, using the current token. The result arrives in queryActivityResult.
        showDialogLoading();
        mPresenter.queryActivity(mPresenter.getUserToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initComponent, so the destroyed page stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onReload() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent loginStatusChangeEvent) {
        // Reloads with the new token so that redeem status, prices and login-dependent content
        // match the new account.
        showDialogLoading();
        mPresenter.queryActivity(mPresenter.getUserToken());
    }

    @Override
    public void queryActivityResult(CouponPackageBean bean) {
        // The loading dialog is closed first, so it also closes when the bean is null.
        cancelDialogLoading();
        if (bean == null) {
            return;
        }
        // The banner is shown only for more than one entry. A list of 1 or of 0 hides it.
        if (bean.getEmailList() != null && bean.getEmailList().size() > 1) {
            bannerView.refreshData(bean.getEmailList());
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setVisibility(View.GONE);
        }
        // With no activity detail, the background and rule link are hidden.
        if (bean.getCouponPackageActivityDetail() == null) {
            ivBg.setVisibility(View.GONE);
            llRule.setVisibility(View.GONE);
            goUseText = "";
        } else {
            ivBg.setVisibility(View.VISIBLE);
            llRule.setVisibility(View.VISIBLE);
            ImageLoader.load(this, bean.getCouponPackageActivityDetail().getActivityPageImageOne(), ivBg);
            activityRule = bean.getCouponPackageActivityDetail().getActivityRule();
            goUseText = bean.getCouponPackageActivityDetail().getGoUseText();
        }
        // A non-empty list replaces the tabs, selects tab 0 and shows the first package. An empty
        // list shows the empty text and hides the package area.
        if (bean.getAllCouponPackageList() != null && bean.getAllCouponPackageList().size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            rvCouponTitle.setVisibility(View.VISIBLE);
            nsvCoupon.setVisibility(View.VISIBLE);
            viewCoupon.setVisibility(View.VISIBLE);
            viewPoint.setVisibility(View.VISIBLE);
            flSubmit.setVisibility(View.VISIBLE);
            // Set before showCoupon, so the submit buttons point at the first package.
            currentListBean = bean.getAllCouponPackageList().get(0);
            couponTitleList.clear();
            couponTitleList.addAll(bean.getAllCouponPackageList());
            titleAdapter.setSelectedPosition(0);
            titleAdapter.notifyDataSetChanged();
            showCoupon(bean.getAllCouponPackageList().get(0));

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("money").withEventCategory("coupon_page").withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCouponTitle.setVisibility(View.GONE);
            nsvCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
            flSubmit.setVisibility(View.GONE);
            viewPoint.setVisibility(View.GONE);
        }
        // Recommendations are refreshed whether or not any packages were returned.
        showRecommend(bean.getCouponPackageWaterfallsFlow());
    }

    /**
     * Switches between the grid layout for type 0 and the horizontal list layout for type 1. For
     * any other type, only the view event at the end is logged. A null bean does nothing.
     */
    private void showCoupon(CouponPackageBean.CouponPackageListBean couponTitleViewBean) {
        if (couponTitleViewBean == null) {
            return;
        }
        if (couponTitleViewBean.getType() == 0) {
            // Redeem status 0 hides the points button. Any other status shows it with the points
            // text. Status 2 also greys the button image, and its click then only shows a toast.
            if (couponTitleViewBean.getRedeemStatus() == 0) {
                flSubmitPoint.setVisibility(View.GONE);
                viewPoint.setVisibility(View.GONE);
            } else {
                flSubmitPoint.setVisibility(View.VISIBLE);
                viewPoint.setVisibility(View.VISIBLE);
                tvCouponPoint.setText(couponTitleViewBean.getRedeemPoints());

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("points").withEventCategory("coupon_page").withEventAction("view");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

            }
            if (couponTitleViewBean.getRedeemStatus() == 2) {
                ivCouponPoint.setImageResource(R.drawable.shape_coupon_package_gray);
            } else {
                ivCouponPoint.setImageResource(R.drawable.ic_coupon_package_btn);
            }
            rvCoupon.setVisibility(View.VISIBLE);
            rvBuyCoupon.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
            llProgress.setVisibility(View.GONE);
            availableList.clear();
            if (couponTitleViewBean.getCouponPackageRuleList() != null) {
                availableList.addAll(couponTitleViewBean.getCouponPackageRuleList());
            }
            availableAdapter.notifyDataSetChanged();
            // setFlags replaces all paint flags with just strike-through and anti-aliasing, so the
            // retail price appears crossed out.
            tvRetailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Both prices are read from the package's price map by key, as display strings that
            // already include the currency.
            tvSellPrice.setText(couponTitleViewBean.getMultiPrices().get("skuSellPrice").getShowPriceWithCur());
            tvRetailPrice.setText(couponTitleViewBean.getMultiPrices().get("skuRetailPrice").getShowPriceWithCur());
        }
        if (couponTitleViewBean.getType() == 1) {
            flSubmitPoint.setVisibility(View.GONE);
            viewPoint.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.GONE);
            rvBuyCoupon.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.VISIBLE);
            // The buy list is rebuilt. The progress frame appears only when there is more than one
            // coupon to scroll through.
            buyList.clear();
            if (couponTitleViewBean.getCouponList() != null) {
                buyList.addAll(couponTitleViewBean.getCouponList());
                if (couponTitleViewBean.getCouponList().size() > 1) {
                    flProgress.setVisibility(View.VISIBLE);
                } else {
                    flProgress.setVisibility(View.GONE);
                }
            } else {
                flProgress.setVisibility(View.GONE);
            }
            buyAdapter.notifyDataSetChanged();
            // Resets the scroll sum, the thumb and the list position together, so a newly selected
            // package starts at the left edge with the thumb at 0.
            endX[0] = 0;
            viewProgress.setTranslationX(0);
            rvBuyCoupon.scrollToPosition(0);
            tvSubmit.setText(goUseText);
        }

        // Logged on every call, so both the first load and each tab tap count as a view.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("buy_coupon_pack_page", "view", couponTitleViewBean.getCouponPackageTitle(), "Dravetra_Event");
    }

    @Override
    public void recDeliverySuccess(String cart2Id) {
        cancelDialogLoading();
        Intent intent = new Intent(this, SiteLanguageUtil.getCheckOutActivityClass());
        intent.putExtra("cart2Id", cart2Id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void recDeliveryFailed(String code, String msg) {
        cancelDialogLoading();
        // Only this code shows a confirm dialog with the server message, and its confirm action
        // does nothing. Other failures show a toast only when both the code and the message are
        // non-empty; otherwise they stay silent.
        if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000029")) {
            DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {

                }
            }, null, msg, false, 11);
        } else {
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(msg)) {
                ToastUtil.showActivityToast(this, msg, 2);
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Returns null, so no screen bean is supplied.
        return null;
    }

    @Override
    public boolean showStatusBar() {
        // Works together with the transparent bar and the viewStatus spacer set up in
        // initComponent.
        return false;
    }

    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        // Event builder used for the page view of this screen.
        return new TrackEventBuilder().withEventName("coupon_page").withEventAction("page_view").withEventCategory("coupon_page");
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void setQuickAddBag(ProductDetailBean productDetailBean, String skcCode, boolean isPreSaleKcc, int categoryId) {
        // With a null product, the call only closes the loading dialog. The product is serialised
        // to JSON with Gson, and the same SKC code is passed as both the main and the selected
        // code.
        cancelDialogLoading();
        if (productDetailBean != null) {
            Bundle mBundle = new Bundle();
            mBundle.putString("productData", new Gson().toJson(productDetailBean));
            mBundle.putString("mainSkcCode", skcCode);
            mBundle.putString("skcCode", skcCode);
            mBundle.putString("lastPageName", "coupon package page");
            mBundle.putBoolean("showSscCode", isPreSaleKcc);
            mBundle.putInt("viewType", 2);
            mBundle.putInt("isKol", 0);
            // The quick-add screen slides up over the faded-in overlay, and launcherCallback fades
            // the overlay out when the screen returns.
            launcher.launch(mBundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(CouponPackageActivity.this, msg, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponPackageAddCartEvent(CouponPackageAddCartBean couponPackageAddCartBean) {
        showDialogLoading();
        mPresenter.quickAddToBag(mPresenter.getUserToken(), couponPackageAddCartBean.getSkcCode(), false, couponPackageAddCartBean.getItemType());
    }

    @Override
    public void couponRedeemResult(boolean success, String errorMessage) {
        // On success, the code waits 1000 ms, then shows a toast and reloads the page. The loading
        // dialog stays open until queryActivityResult closes it. On failure, the dialog closes at
        // once.
        if (success) {
            // A Handler built with no arguments posts to the looper of the current thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showLongToast(CouponPackageActivity.this, LanguageChangeManager.getInstance().translate("cupsheclub_redeem_success"), 2);
                    mPresenter.queryActivity(mPresenter.getUserToken());
                }
            }, 1000);
        } else {
            cancelDialogLoading();
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtil.showShortToast(CouponPackageActivity.this, errorMessage, 2);
            }
        }
    }

    /**
     * Makes the overlay visible, then fades it from 0 to 1 over 300 ms. Making it clickable stops
     * taps from reaching the views behind it.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades the overlay out over 200 ms and sets it to GONE only when the fade ends. It stops
     * taking clicks at once.
     */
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
        dialog_rela.setClickable(false);
    }

    private void showRecommend(CouponPackageBean.WaterfallsFlowBean bean) {
        // With no flow or no collection list, the title, tabs and pager are all hidden.
        if (bean == null || bean.getCollectionList() == null) {
            tvRecommendTitle.setVisibility(View.GONE);
            tlRecommend.setVisibility(View.GONE);
            vpRecommend.setVisibility(View.GONE);
            return;
        }
        tvRecommendTitle.setVisibility(View.VISIBLE);
        tvRecommendTitle.setText(bean.getMainTitle());
        tlRecommend.setVisibility(View.VISIBLE);
        vpRecommend.setVisibility(View.VISIBLE);
        List<String> tags = new ArrayList<>();
        List<CouponPackageBean.CollectionListBean> beans = new ArrayList<>();
        // tags and beans are parallel lists, so index i in one matches page i in the other.
        for (int i = 0; i < bean.getCollectionList().size(); i++) {
            CouponPackageBean.CollectionListBean viewBean = bean.getCollectionList().get(i);
            tags.add(viewBean.getCollectionTitle());
            beans.add(viewBean);
        }
        CouponPackageRecommendAdapter adapter = new CouponPackageRecommendAdapter(getSupportFragmentManager(),
                this, tags, beans);
        vpRecommend.setAdapter(adapter);

        // Removes whatever tabs exist before adding one custom tab per page, so each page ends up
        // with exactly one tab.
        tlRecommend.removeAllTabs();
        for (int i = 0; i < tags.size(); i++) {
            TabLayout.Tab tab = tlRecommend.newTab();
            View tabView = adapter.createTabView(i, tab);
            tab.setCustomView(tabView);
            tab.setTag(tags.get(i));
            tlRecommend.addTab(tab);
        }
        // Keeps every page alive off screen, with a minimum of 1. For example, 4 collections give
        // a limit of 4, and an empty list gives 1.
        vpRecommend.setOffscreenPageLimit(tags.size() > 0 ? tags.size() : 1);

        // Selecting the first tab fires onTabSelected, which gives that tab its highlight colour.
        if (tlRecommend.getTabCount() > 0 && tlRecommend.getTabAt(0) != null) {
            tlRecommend.getTabAt(0).select();
        }
    }
}
