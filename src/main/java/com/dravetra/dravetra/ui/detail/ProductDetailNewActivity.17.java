package com.dravetra.dravetra.ui.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CommoditiesBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailVideoPlayTimeBean;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.instruction.ProductDetailInstructionActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wash.ProductDetailWashActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.usebutton.merchant.ButtonMerchant;

import io.reactivex.functions.Consumer;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Product detail screen. initComponent reads its inputs from intent extras, initData loads the
 * product, and the same load runs again on login change and on reload.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    private String categoryId = "";
    private String productId = "";
    private String skcCode = "";
    private String topSizeName = "";
    private String enterSource;
    private boolean isUnSale;
    private boolean needTask;
    private String collectionId;
    private int taskId;
    private String recommendationId;
    private String recommendId;
    private String taskUrl;
    private String collectionName;
    private String item_list_name;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private boolean isActivityVisiable = false;
    private String recommendAbTest = "";
    private String SOURCE_MEDIA;
    private boolean isBagFrom;
    private boolean isBagAddFrom;
    private boolean isSeoToPdp = false;
    private String seoUrl;
    private boolean isReportPageViewAgain;
    private boolean isShowAutoPopup;
    private String promotionType = "A";
    private boolean isCollectionFrom;
    private Dialog addCartPopDialog;
    private String autoPopupActivityEvent;
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> washLauncher;
    private ActivityResultLauncher<Bundle> instructionLauncher;
    private ActivityResultLauncher<Bundle> buyTogetherlauncher;
    private ProductDetailBean.PreSaleActivityBean preSaleBean;
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;
    private Map<String, ProductDetailVideoPlayTimeBean> timeBeanMap;
    private List<ProductVideoImgBean> videoImgBeanList;

    @BindView(R.id.iv_live_chat)
    ImageView ivLiveChat;
    @BindView(R.id.ll_pre_price_rule)
    LinearLayout llPrePriceRule;
    @BindView(R.id.ll_pre_sale_btn)
    LinearLayout llPreSaleBtn;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.sl_content)
    ConsecutiveScrollerLayout slContent;
    @BindView(R.id.sl_left)
    ShimmerLayout slLeft;
    @BindView(R.id.sv_info)
    NestedScrollView svInfo;
    @BindView(R.id.tv_size_tip)
    TextView tvSizeTip;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Any exception from attribution tracking is ignored, so it can never stop the screen from
        // opening.
        try {
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception e) {

        }

        ImmersionBar.with(this)
                .J()
                .U(0)
                .X(true)
                .y();
        isReportPageViewAgain = false;
        isShowAutoPopup = false;
        timeBeanMap = new HashMap<>();
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // This replaces the "A" default unconditionally, so that default only matters before this
        // line runs.
        promotionType = mPresenter.readSavedSettingThree();
        // Without extras, needTask stays false, taskId stays 0 and the task strings stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            needTask = getIntent().getExtras().getBoolean("need_task");
            collectionId = getIntent().getExtras().getString("collectionId");
            taskId = getIntent().getExtras().getInt("task_id");
            recommendationId = getIntent().getExtras().getString("recommendationId");
            taskUrl = getIntent().getExtras().getString("task_url");
            // The extra is read as a double, and the int cast drops any fraction: 123.0 gives
            // "123", 12.7 gives "12". If the key holds another type, Bundle returns the -1
            // default, so recommendId becomes "". If there are no extras at all, recommendId stays
            // null.
            double recommendIdValue = -1;
            try {
                // -1 marks a missing recommendId
                recommendIdValue = getIntent().getExtras().getDouble("recommendId", -1);
                if (recommendIdValue == -1) {
                    recommendId = "";
                } else {
                    recommendId = (int) recommendIdValue + "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Absent extras leave skcCode and categoryId as "" and the other strings null.
        Intent intent = getIntent();
        if (intent.hasExtra("skcCode")) {
            skcCode = intent.getStringExtra("skcCode");
        }
        if (intent.hasExtra("enter_source")) {
            enterSource = intent.getStringExtra("enter_source");
        }
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getStringExtra("categoryId");
        }
        if (intent.hasExtra("collection_name")) {
            collectionName = intent.getStringExtra("collection_name");
        }
        if (intent.hasExtra("item_list_name")) {
            item_list_name = intent.getStringExtra("item_list_name");
        }

        // seoUrl is read only when the flag key is present. isSeoToPdp makes every load go through
        // loadSkcByJumpPath instead of loadProductDetail.
        if (intent.hasExtra("is_seo_to_pdp")) {
            isSeoToPdp = intent.getBooleanExtra("is_seo_to_pdp", false);
            seoUrl = intent.getStringExtra("seo_url");
        }
        // A missing key falls back to "app_pages". A key present with a null value gives null.
        if (intent.hasExtra("source_media")) {
            SOURCE_MEDIA = intent.getStringExtra("source_media");
        } else {
            SOURCE_MEDIA = "app_pages";
        }
        isBagFrom = intent.getBooleanExtra("is_b_f", false);
        isBagAddFrom = intent.getBooleanExtra("is_b_a_f", false);
        isCollectionFrom = intent.getBooleanExtra("isCollectionFrom", false);


        recommendAbTest = mPresenter.readSavedSettingFour();

        shimmerLayout.setShimmerColor(0xFFFAFAFA);
        shimmerLayout.setShimmerAngle(20);
        slLeft.setShimmerColor(0xFFFAFAFA);
        slLeft.setShimmerAngle(20);
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shimmerLayout.o();
                slLeft.o();
            }
        });

        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap opens one page.
        RxView.clicks(llPrePriceRule).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        String ruleContent = "";
                        if (preSaleBean != null) {
                            ruleContent = preSaleBean.getRuleContent();
                        }
                        // With no pre-sale data or an empty rule, nothing opens and no event is
                        // tracked.
                        if (TextUtils.isEmpty(ruleContent)) {
                            return;
                        }
                        Intent intent = new Intent(ProductDetailNewActivity.this, WebViewDialogStyleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", ruleContent);
                        bundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_order_detail_rule"));
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        // Request code 200 is matched in onActivityResult, which hides the
                        // animation on RESULT_OK.
                        startActivityForResult(intent, 200);
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                        showAnimation();


                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("prerule")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_detail_page",
                                "click", "pre-sale rules", "Dravetra_Event");
                    }
                });

        RxView.clicks(llPreSaleBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // An empty value is sent to login first. The checks then run in order: not
                        // for sale, size chosen, deposit status.
                        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName",
                                    "pdp_pre_sale");
                            bundle.putBoolean("login_need_show_site", false);
                            openActivity(LoginActivity.class, bundle);
                            return;
                        }
                        if (isUnSale) {
                            return;
                        }
                        // With no size chosen, the tip is shown and the content scrolls to the
                        // info view. Nothing is bought.
                        if (TextUtils.isEmpty(topSizeName) || selectSku == null) {
                            tvSizeTip.setVisibility(View.VISIBLE);
                            slContent.n0(svInfo, 0);
                        } else {
                            // Buying proceeds only when pre-sale price data exists and
                            // depositStatus is not 1. Otherwise the tap does nothing.
                            if (selectSku.getPreSaleActivityPrice() != null
                                    && selectSku.getPreSaleActivityPrice().getDepositStatus() != 1) {
                                // Dismissed by nowBuyResult, nowBuyResultFailed or onFailure,
                                // which all call cancelDialogLoading.
                                showDialogLoading();
                                List<CommoditiesBean> commodities = new ArrayList<>();
                                CommoditiesBean bean = new CommoditiesBean();
                                // One commodity with item number "1" and quantity "1".
                                bean.setItemNo("1");
                                bean.setSkuNum("1");
                                bean.setActivityType(selectSkc.getPreSaleActivity().getPreSaleActivityType());
                                bean.setActivityId(selectSkc.getPreSaleActivity().getPreSaleActId());
                                bean.setSkuCode(selectSku.getSkuCode());
                                bean.setSourceName("");
                                commodities.add(bean);
                                mPresenter.loadNowBuyResult(mPresenter.readSavedSettingThirteen(), commodities);
                            }
                        }

                    }
                });

        initTitle();
        initBanner();
        initSizeGuide();
        initColorAndSizeList();
        initPayMethodTip();
        initModelInfo();
        initMixMatchInfo();
        initSizeGuideList();
        initReviewList();
        initRecommendList();
        initTopBar();
        initHotMedia();
        initInfo();
        initBuyTogether();
        initShareAnimation();
        EventBus.getDefault().register(this);
        // These factories are static and set for the whole process. They must be in place before
        // any video here plays.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);//exo缓存模式

        GSYVideoType.setRenderType(0);

        GSYVideoManager.instance().n(true);

        mPresenter.loadActivitySwitch(mPresenter.readSavedSettingThirteen());

        // registerForActivityResult must be called before the activity is started, so these four
        // registrations can't move to a later callback. The Bundle passed to this first launcher
        // is ignored; it always opens the overlay permission settings.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The result Intent is not used. The permission is checked again on return, and
                // the task page view starts only if overlay drawing is now allowed.
                if (Settings.canDrawOverlays(ProductDetailNewActivity.this)) {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        });

        // Any result, including a cancel, calls hideAnimation. The same applies to the instruction
        // and buy-together launchers below.
        washLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(ProductDetailNewActivity.this, ProductDetailWashActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });

        instructionLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(ProductDetailNewActivity.this, ProductDetailInstructionActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });

        buyTogetherlauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(ProductDetailNewActivity.this, ShopQuickAddCardReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });

        // Runs only when the caller asked for the coupon dialog and readSavedSettingThirteen() is
        // empty, the same state that sends the pre-sale button to login.
        if (getIntent().getBooleanExtra("showCouponDialog", false) && TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
            mPresenter.loadTurnLand(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwentyNine());
        }
    }


    @Override
    protected void initData() {
        if (isSeoToPdp) {
            mPresenter.loadSkcByJumpPath(seoUrl);
        } else {
            mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource, mPresenter.readPictureVideoAbTestVariant());
        }

        // The tag list is fetched only while TagListInternal holds no tags.
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.loadTagList();
        }
        mPresenter.loadTopBarInfo(mPresenter.readSavedSettingTwentyNine());
        mPresenter.loadSearchAssociative(mPresenter.readSavedSettingThirteen());
    }

    @Override
    public void isShowService(boolean isShow) {
        if (isShow) {
            ivLiveChat.setVisibility(View.VISIBLE);
        } else {
            ivLiveChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> resultList) {

    }

    /**
     * Delivered on the main thread, so the reload below is issued from the UI thread, as in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent loginStatusChangeEvent) {
        if (isSeoToPdp) {
            mPresenter.loadSkcByJumpPath(seoUrl);
        } else {
            mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource, mPresenter.readPictureVideoAbTestVariant());
        }
    }

    @Override
    public void nowBuyResult(CartInfoBean cartInfoBean) {
        cancelDialogLoading();
        // With no cart or an empty cart2Id, no checkout opens and no prepay event is sent. The
        // loading dialog is already dismissed.
        if (cartInfoBean == null || TextUtils.isEmpty(cartInfoBean.getCart2Id())) {
            return;
        }
        Intent intent = new Intent(this, SiteLanguageUtil.getCheckOutActivityClass());
        intent.putExtra("cart2Id", cartInfoBean.getCart2Id());
        // NEW_TASK is added to the checkout launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("prepay")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventParam("skccode", selectSkc.getSkcCode());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    @Override
    public void nowBuyResultFailed(String resultCode, String resultMsg) {
        cancelDialogLoading();
        // A toast appears only when both code and message are non-empty. Otherwise the failure is
        // silent.
        if (TextUtils.isEmpty(resultCode) || TextUtils.isEmpty(resultMsg)) {
            return;
        }

        ToastUtil.showActivityToast(this, resultMsg, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early, so an OK result for request 200 never reaches the Facebook callback
        // manager.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
            return;
        }

        // The share dialog's results are delivered through this call.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Request 100 shares only the first picked image path.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<String> resultList = ImagePickerUtil.getImagePaths(data);
            shareToInstagram(resultList.get(0));
        }
        // Request 100002 checks the attendance again for the stored auto-popup event.
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.checkCustomizeAttend(autoPopupActivityEvent);
        }
        if (requestCode == 100003 && resultCode == RESULT_OK) {
            showReviewDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The animation is hidden only when fragments are on the back stack. super.onBackPressed
        // always runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            hideAnimation();
        }
        super.onBackPressed();
    }


    @Override
    protected void onReload() {
        if (isSeoToPdp) {
            mPresenter.loadSkcByJumpPath(seoUrl);
        } else {
            mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource, mPresenter.readPictureVideoAbTestVariant());
        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errorMsg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(ProductDetailNewActivity.this, errorMsg, 2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Play time is recorded per skcCode before each player is released. All videos on the page
        // share that one key, so with several videos the first one creates the entry and later
        // ones update it. Players whose duration is 0 are released without being recorded.
        if (videoImgBeanList != null) {
            for (int i = 0; i < videoImgBeanList.size(); i++) {
                if (videoImgBeanList.get(i).getVideoPlayer() != null) {
                    if (videoImgBeanList.get(i).getVideoPlayer().getDuration() != 0) {
                        if (timeBeanMap.containsKey(skcCode)) {
                            ProductDetailVideoPlayTimeBean bean = timeBeanMap.get(skcCode);
                            if (bean == null) {
                                bean = new ProductDetailVideoPlayTimeBean();
                            }
                            bean.setVideo_duration(videoImgBeanList.get(i).getVideoPlayer().getDuration());
                            bean.setWatch_duration((long) bean.getVideo_duration() + videoImgBeanList.get(i).getVideoPlayer().getCurrentPositionWhenPlaying());
                        } else {
                            ProductDetailVideoPlayTimeBean bean = new ProductDetailVideoPlayTimeBean();
                            bean.setVideo_duration(videoImgBeanList.get(i).getVideoPlayer().getDuration());
                            bean.setWatch_duration(videoImgBeanList.get(i).getVideoPlayer().getCurrentPositionWhenPlaying());
                            timeBeanMap.put(skcCode, bean);
                        }
                    }
                    videoImgBeanList.get(i).getVideoPlayer().release();
                }
            }
            // Cleared after the loop, so the list never holds released players.
            videoImgBeanList.clear();
        }
        // Pending messages are removed before the handler is dropped, so none run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Cancelled so the dialog doesn't stay attached to the destroyed activity's window.
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
        // Pairs with register in initComponent. Registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause and not set again in the lifecycle methods here.
        isActivityVisiable = false;
        if (videoImgBeanList != null) {
            for (int i = 0; i < videoImgBeanList.size(); i++) {
                // Only players in state 2 are paused. Others are left as they are.
                if (videoImgBeanList.get(i).getVideoPlayer() != null) {
                    // 2 is the player's "playing" state
                    if (videoImgBeanList.get(i).getVideoPlayer().getCurrentState() == 2) {
                        videoImgBeanList.get(i).getVideoPlayer().onVideoPause();
                    }
                }
            }
        }

        // Pairs with startPageView in the overlay result callback. It is called on every pause,
        // even if no page view was started.
        TaskSDK.stopPageView(taskUrl);
    }

}
