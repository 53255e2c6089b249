package com.dravetra.dravetra.ui.pdp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailVideoPlayTimeBean;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.utils.CaptureFileObserver;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.MediaFileBaseObserver;
import com.dravetra.dravetra.core.utils.MediaImageObserver;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.pdp.details.DetailsHelper;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.facebook.CallbackManager;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.usebutton.merchant.ButtonMerchant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View{

    /**
     * The overlay fades from opaque to transparent over 200 ms and becomes GONE only when the fade
     * ends. It stops taking clicks at once, so taps during the fade are not caught by it.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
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

    int TITLE_HEIGHT;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        try {
            // Tracking failures are swallowed so the page still opens.
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception e) {
        }
        ImmersionBar.with(this).J().U(0).X(true).init();
        // 129 dp is converted to pixels for the current screen. At density 3.0 that is 387 px.
        TITLE_HEIGHT = DensityUtil.dp2px(getApplicationContext(),129);
        isReportPageViewAgain = false;
        isShowAutoPopup = false;
        timeBeanMap = new HashMap<>();
        callbackManager = CallbackManager.Factory.create();
        // These extras are read only when a bundle is present. Otherwise taskId stays 0, needTask
        // stays false and the strings stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            needTask = getIntent().getExtras().getBoolean("need_task");
            collectionId = getIntent().getExtras().getString("collectionId");
            taskId = getIntent().getExtras().getInt("task_id");
            recommendationId= getIntent().getExtras().getString("recommendationId");
            taskUrl = getIntent().getExtras().getString("task_url");
            try {
                // -1 is the "absent" default and maps to an empty string. Any other value is cut
                // to an int, so 12345.0 becomes "12345" and 3.7 becomes "3".
                double rec_id = getIntent().getExtras().getDouble("recommendId", -1);
                if (rec_id == -1.0) {
                    recommendId = "";
                } else {
                    recommendId = "" + (int) rec_id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = getIntent();
        if (intent.hasExtra("skcCode")) {
            skcCode = intent.getStringExtra("skcCode");
        }
        if(intent.hasExtra("enter_source")){
            enterSource = intent.getStringExtra("enter_source");
        }
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getStringExtra("categoryId");
        }
        if (intent.hasExtra("collection_name")) {
            collectionName = intent.getStringExtra("collection_name");
        }

        // seoUrl is read only when the SEO flag extra is present, and the flag decides which
        // loader initData uses.
        if (intent.hasExtra("is_seo_to_pdp")) {
            isSeoToPdp = intent.getBooleanExtra("is_seo_to_pdp",false);
            seoUrl = intent.getStringExtra("seo_url");
        }

        isBagFrom = intent.getBooleanExtra("is_b_f", false);
        isBagAddFrom = intent.getBooleanExtra("is_b_a_f", false);
        isCollectionFrom=intent.getBooleanExtra("isCollectionFrom",false);
        recommendAbTest=mPresenter.readSavedSettingFour();

        promotionTextPaint = new TextPaint();
        promotionTextPaint.setTextSize(DensityUtil.sp2px(this, 12));
        detailsHelper=new DetailsHelper();

        interceptBannerClick();
        initTabLayout();
        initTitle();
        initBanner();

        initSizeGuide();//尺码导航
        initColorAndSizeList();// 颜色、尺码、收藏等
             initPayMethodTip();//服务保障提示栏

        initHighLight();// 高光
        initModelInfo();// 新尺码推荐
        initMixMatchInfo();// 搭配模块
        initItemDetails();//详情
        initSizeGuideList();// 尺码表
        initReviewList();//评论combo组件
        initRecommendList();// 推荐列表
        initTopBar();//专场TopBar
        initHotMedia();// 热火媒体
       initInfo();
        initBuyTogether();//buy together
        initBottom();//bottom bar

        // Registration comes after all views are initialised, so a login event cannot trigger a
        // reload into views that do not exist yet.
        EventBus.getDefault().register(this);
        // These player, cache and render settings are global and must be set before any video
        // player on this page is created.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoType.setRenderType(0);
        GSYVideoManager.instance().n(true);
        mPresenter.loadActivitySwitch(mPresenter.readSavedSettingThirteen());
        // 悬浮窗权限申请，授权后启动任务
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent();
                // The bundle is ignored. This only opens the overlay permission settings screen.
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {

                // The returned intent is not used. The permission itself is checked again, and the
                // task page view starts only if overlays are now allowed.
                if (Settings.canDrawOverlays(PdpV2Activity.this)) {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        });

        buyTogetherlauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(PdpV2Activity.this, ShopQuickAddCardReactActivity.class);
                // The caller's bundle is forwarded unchanged as the quick-add screen's extras.
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The overlay fades out whatever the quick-add screen returns.
                hideAnimation();
            }
        });
        // pdp加入券包自动弹出
        if (getIntent().getBooleanExtra("showCouponDialog", false)
                && TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
            mPresenter.loadTurnLand(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwentyNine());
        }
        setAdaContent();
        // setFlags replaces every paint flag, so anti-aliasing has to be passed together with the
        // underline.
        tvQuickShipTipStart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mediaImageObserver = MediaImageObserver.getInstance(getApplication());
        mediaImageObserver.setCallback(new CaptureFileObserver.CaptureCallback() {
            @Override
            public void onCaptureUri(Uri path) {
                // A screenshot whose URI matches the last one handled is ignored. A new popup
                // opens only while none is showing, so repeated callbacks for one capture give at
                // most one share dialog.
                if (path != null && !TextUtils.equals(uriString, path.toString())) {
                    // 避免重复截图回调弹出多个分享弹框
                    if (sharePopupWindow == null){
                        // The URI is recorded before the SKU check. A capture that arrives before
                        // SKU info is loaded is used up and not retried.
                        uriString = path.toString();
                        if (showSkuInfo == null) {
                            return;
                        }
                        sharePopupWindow = new SharePopupWindow(PdpV2Activity.this, new SharePopupWindow.ShowCallback() {
                            @Override
                            public void onShare() {
                                TrackEventBuilder builder = new TrackEventBuilder()
                                        .withEventName("screen_shot_share")
                                        .withEventCategory("product_detail_page").withEventAction("click")
                                        .withUserParam("share_from","pdp_share")
                                        .withEventParam("skccode", selectSkc.getSkcCode());
                                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                                toIntentShare();
                            }

                            @Override
                            public void onVisibilityChanged(boolean visible) {
                                if (!visible) {
                                    // Clearing the reference on hide lets the next new screenshot
                                    // open a popup again.
                                    sharePopupWindow = null;
                                }
                            }
                        });
                        // 优先展示折扣价，其次零售价
                        String discountPrice = "";
                        if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("discountPriceStr") != null
                                && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice())) {
                            discountPrice = showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPriceWithCur();
                        }else if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPriceStr") != null
                                && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                            discountPrice = showSkuInfo.getMultiPrices().get("retailPriceStr").getShowPriceWithCur();
                        }
                        sharePopupWindow.bindProduct(discountPrice, selectSkc);
                        sharePopupWindow.showWithAnimation(null);
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("screen_shot_share")
                                .withEventCategory("product_detail_page").withEventAction("view")
                                .withUserParam("share_from","pdp_share")
                                .withEventParam("skccode", selectSkc.getSkcCode());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                }
            }

            @Override
            public void onCapturePath(String path) {

            }
        });
        mediaImageObserver.register();
        activityEventsNew = DataUtil.stringToList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_newguest_event"));
        activityEventsOld = DataUtil.stringToList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_peddlernocoupon_event"));
        showLittleCouponIv(flCouponPg, ivCouponPgLittle);
        // This is the opposite condition to the coupon check above: the activity rule loads only
        // when readSavedSettingThirteen is non-empty.
        if (!TextUtils.isEmpty(mPresenter.readSavedSettingThirteen()))
        mPresenter.loadV2ActivityRule(mPresenter.getUserToken(),"1");
    }

    @Override
    protected void initData() {
        if (isSeoToPdp) {
            mPresenter.loadSkcByJumpPath(seoUrl);
        }else {
            mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource,mPresenter.readPictureVideoAbTestVariant());
        }
        // Tags load only when the shared tag list holds none yet.
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.loadTagList();
        }

        mPresenter.loadTopBarInfo(mPresenter.readSavedSettingTwentyNine());
    }

    @BindView
    RecyclerView rvHighLightVideo;
    @BindView
    RelativeLayout dialog_rela;
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> buyTogetherlauncher;

    @Override
    public void isShowService(boolean isShow) {
        flChat.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private CallbackManager callbackManager;
    private int taskId;
    private String taskUrl;
    private String recommendId;
    private List<ProductVideoImgBean> videoImgBeanList;
    private Map<String, ProductDetailVideoPlayTimeBean> timeBeanMap;
    private String collectionId;
    private String collectionName;
    private String recommendationId;
    private boolean needTask;
    private boolean isShowAutoPopup;
    private String autoPopupActivityEvent;
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();
    private boolean isNewCustomerQuery = false;
    CouponV4Dialog couponV4Dialog = null;
    private Dialog addCartPopDialog;
    DetailsHelper detailsHelper;
    private String enterSource;
    @BindView
    FrameLayout flChat;
    @BindView
    FrameLayout flCouponPg;
    private boolean isBagAddFrom;
    private boolean isBagFrom;
    private boolean isCollectionFrom;
    private boolean isRecommendSizeFrom;
    private boolean isReportPageViewAgain;
    @BindView
    ImageView ivCouponPgLittle;
    private TextPaint promotionTextPaint;
    private ProductDetailBean.CommodityBean selectSkc;
    private String seoUrl;
    SharePopupWindow sharePopupWindow;
    private ProductDetailBean.SkuBean showSkuInfo;
    @BindView
    FontTextView tvQuickShipTipStart;
    private String categoryId = "";
    private String productId = "";
    private String skcCode = "";
    private String recommendAbTest = "";
    private boolean isSeoToPdp = false;
    private boolean isActivityVisiable = false;
    String uriString = "";
    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> joinAttendResultBeanList) {
        if (joinAttendResultBeanList!=null&&!joinAttendResultBeanList.isEmpty()) {
            // The join counts as successful if any single entry has a true status. A null or empty
            // list changes nothing.
            boolean result = false;
            for (JoinAttendResultBean bean: joinAttendResultBeanList) {
                if (bean.isStatus()) result = true;
            }
            // Results are acted on only while the coupon dialog is still visible.
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                if (result) {
                    // On success the dialog stays open and the attend state is queried again after
                    // 2300 ms, using the new-customer or old-customer event list chosen by
                    // isNewCustomerQuery.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.queryAttendsState(isNewCustomerQuery?activityEventsNew:activityEventsOld, isNewCustomerQuery, true);
                        }
                    }, 2300);
                } else {
                    couponV4Dialog.hideLoading();
                    couponV4Dialog.dismiss();
                    setShowCouponIv(false, isNewCustomer);
                }
            }
        }
    }

    /**
     * Runs on the main thread and reloads the same way as initData, then also reloads body
     * measurements for the current skcCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        // 登录后刷新页面
        if (isSeoToPdp) {
            mPresenter.loadSkcByJumpPath(seoUrl);
        }else {
            mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource,mPresenter.readPictureVideoAbTestVariant());
        }
        mPresenter.loadBodyMeasurements(skcCode);
    }

    @Override
    public void onEmptyPage() {
    }


    @Override
    public void nowBuyResult(CartInfoBean cartInfoBean) {
        cancelDialogLoading();
        // Loading is already cancelled, so an empty cart id just leaves the user on this page.
        if (cartInfoBean == null || TextUtils.isEmpty(cartInfoBean.getCart2Id())) {
            return;
        }

        Intent intent = new Intent(this, SiteLanguageUtil.getCheckOutActivityClass());
        intent.putExtra("cart2Id", cartInfoBean.getCart2Id());
        // The checkout screen is started with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        TrackEventBuilder builder =new TrackEventBuilder()
                .withEventName("prepay")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventParam("skccode",selectSkc.getSkcCode());

        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);

    }

    @Override
    public void nowBuyResultFailed(String errorCode, String msg) {
        cancelDialogLoading();
        // A failure missing either the code or the message shows no toast.
        if (TextUtils.isEmpty(errorCode) || TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showActivityToast(this,msg,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 with RESULT_OK returns early, so the Facebook CallbackManager and the checks
        // below never see that result. Any other code or result falls through.
        if(requestCode == 200  && resultCode == RESULT_OK){
            hideAnimation();
            return;
        }
        // The Facebook CallbackManager gets every remaining result first, before the page's own
        // request codes are handled.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.checkCustomizeAttend(autoPopupActivityEvent);
            mPresenter.loadBodyMeasurements(skcCode);
        }
        if (requestCode == 100003 && resultCode == RESULT_OK) {
            showReviewDialog();
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Only the first picked image is passed on to the Instagram share.
            shareToInstagram(ImagePickerUtil.obtainPathResult(data).get(0));
        }
        // Request 1020 shows the success toast whatever the result code is.
        if (requestCode == 1020) {
            ToastUtil.showLongToast(this, LanguageChangeManager.getInstance().translate("share_success"), 2);
        }
    }


    @Override
    public void onBackPressed() {
        // With back-stack entries present, the overlay starts fading before super pops the entry.
        if (getSupportFragmentManager().getBackStackEntryCount()>0) {
            hideAnimation();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Player durations and positions are read before each player is released below, because
        // they are recorded per skcCode.
        super.onDestroy();
        releaseHighLightVideo(rvHighLightVideo);
        if (videoImgBeanList != null) {
            for (int i = 0; i < videoImgBeanList.size(); i++) {
                if (videoImgBeanList.get(i).getVideoPlayer() != null) {
                    // Only players reporting a non-zero duration are recorded. Every non-null
                    // player is released either way.
                    if (videoImgBeanList.get(i).getVideoPlayer().getDuration() != 0) {
                        if (timeBeanMap.containsKey(skcCode)) {
                            ProductDetailVideoPlayTimeBean bean = timeBeanMap.get(skcCode);
                            if ( bean == null) {
                                bean = new ProductDetailVideoPlayTimeBean();
                            }
                            bean.setVideo_duration(videoImgBeanList.get(i).getVideoPlayer().getDuration());
                            bean.setWatch_duration(bean.getVideo_duration() + videoImgBeanList.get(i).getVideoPlayer().getCurrentPositionWhenPlaying());
                        } else {
                            // The first video recorded for this skcCode stores its current
                            // position as the watch time.
                            ProductDetailVideoPlayTimeBean bean = new ProductDetailVideoPlayTimeBean();
                            bean.setVideo_duration(videoImgBeanList.get(i).getVideoPlayer().getDuration());
                            bean.setWatch_duration(videoImgBeanList.get(i).getVideoPlayer().getCurrentPositionWhenPlaying());
                            timeBeanMap.put(skcCode,bean);
                        }
                    }
                    videoImgBeanList.get(i).getVideoPlayer().release();
                }
            }
            videoImgBeanList.clear();
        }
        // Pending callbacks are removed before the reference is dropped, so none run after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
        EventBus.getDefault().unregister(this);

        // getInstance returns the observer registered in initComponent, so this stops its
        // screenshot callbacks.
        MediaImageObserver.getInstance(getApplication()).unregister();
    }

    private MediaFileBaseObserver mediaImageObserver;

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        // In the recommend-size flow a fixed translated message is shown instead of the server
        // message.
        if (isRecommendSizeFrom) {
            ToastUtil.showContextToastTranslated(getApplicationContext(),"add_failed",2,true);
        } else {
           ToastUtil.showActivityToast(this,msg,2);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing releases the players rather than pausing them, so playback does not resume by
        // itself on return.
        releaseHighLightVideo(rvHighLightVideo);
        isActivityVisiable = false;
        if (videoImgBeanList != null) {
            for (int i = 0; i < videoImgBeanList.size(); i++) {
                if (videoImgBeanList.get(i).getVideoPlayer() != null) {
                    videoImgBeanList.get(i).getVideoPlayer().release();
                }
            }
        }
        // The task page view stops on every pause, not only on destroy.
        TaskSDK.stopPageView(taskUrl);
    }

}
