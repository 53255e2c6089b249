/*
 * Builds and drives one collection's product listing. initComponent reads the intent extras and
 * per-site A/B settings, initView wires the grid, quick-filter tags, sort and filter dialogs and
 * top bar, and initData starts the presenter queries whose callbacks fill the screen. The paging
 * and filter state (mCurrentPage, sortType, filterList, skcPriceAgree) is shared by every list
 * query: each sort, filter, refresh or retry resets mCurrentPage to 1 before querying, and
 * setCategory advances it after a full page. Wherever A/B values are needed, the general check
 * comes first, then the 0904 check, then the feed check. Auto popups take turns through
 * isShowAutoPopup: checkPopupWindowRecord sets it before showing, and the dismissal paths clear it
 * and call checkAutoPopupConditions so the next rule can run. Coupon handling is a chain of
 * presenter round trips that starts in initComponent and ends in attendsStateV2Result or
 * queryCouponListResult.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.CollectionScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.MySmartRefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;
import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeChangeEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionComponent;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.usebutton.merchant.ButtonMerchant;
import com.zhpan.bannerview.NoTouchBannerViewPager;
import io.reactivex.functions.Consumer;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Collection product list with sort and filter bars, a top banner, an optional "ends in"
 * countdown, flash-sale countdowns, video autoplay and timed popups. All timed behaviour is driven
 * by the single handler below.
 *
 * Collection page. It decides whether the AB and feed configs apply to the current category and
 * site, shows auto popups, and handles taps on banner hot zones.
 *
 * @description: 栏目页
 *
 * 商品top页合集
 *
 * 专题/集合
 */
public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements CollectionNewContract.View {
    /**
     * Server id of the collection, taken from the first detail response in
     * setCollectionDetailSuccess. It stays null until then, so events fired before that response
     * carry no id; the top bar tracking falls back to categoryId while it is empty. The item click
     * bundle also passes it to the product detail screen as collectionId.
     */
    private String collection_id;//专辑id
    /**
     * Display name from the first detail response. Product clicks and impressions send it with a
     * "Collection_" prefix and advert events with a "promo" prefix, so an empty name still yields
     * the bare prefix in those events.
     */
    private String collection_name;//collection_name 统计
    /**
     * Activity event of an entitlement popup whose button was tapped while logged out. It bridges
     * the trip to LoginActivity: onActivityResult hands it to queryCustomizeAttend once login
     * returns with request code 100002, so it must be stored before that screen starts.
     */
    private String autoPopupActivityEvent;

    /**
     * Marks the page as hidden. attendsStateV2Result reads the flag to show the small coupon icon
     * instead of the dialog, and queryCouponListResult skips its dialog entirely while it is set;
     * onResume clears it again and onStop sets it too.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isBackGround = true;
    }

    /**
     * Only the login started from a popup button uses request code 100002. With RESULT_OK the
     * stored activity event is claimed now that a session exists; a cancelled login does nothing
     * here, and the stored event simply waits to be overwritten by the next logged-out tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.queryCustomizeAttend(autoPopupActivityEvent);
        }
    }

    /**
     * Opens this app's system details page, built from a package URI of the context's own package.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it. If no screen handles the
     * intent, startActivity throws and toPermissionSetting catches that and falls back to the
     * general settings screen.
     */
    public static void toApplicationInfo(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Tries the app details page first and, only when starting it throws, falls back to the
     * general settings screen. The stack trace is printed but the exception goes no further.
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
     * Last fallback of openPush on devices below Android O. A failure here is only printed, so the
     * tap then has no visible effect for the user.
     */
    public static void toSystemConfig(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tear-down order matters: the video helper is released while rvProduct still exists, EventBus
     * stops delivering theme, wish and top bar events, and every pending handler message and
     * runnable is dropped before handler becomes null. The 500 ms runnable posted in onStart
     * checks for that null before sending its message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        calculatorHelper.release(rvProduct);
        calculatorHelper = null;
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Reverse of showAnimation, run when the quick add screen returns through addBagLauncher. The
     * overlay stops taking clicks right after the fade starts, fades from alpha 1 to 0 over 200
     * ms, and only becomes GONE in onAnimationEnd, so it stays drawn during the fade.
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

    /**
     * Resynchronises the coupon icon with the flag the presenter stored. Only one mismatch is
     * acted on: the icon container is visible while the stored flag is false, and then the stored
     * false is passed on to setShowCouponIv. A stored true with a hidden icon is left as it is.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        boolean storedFlagSet = mPresenter.isCouponIconShown();
        boolean haveCoupon = false;
        if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
            haveCoupon = true;
        }
        if (storedFlagSet != haveCoupon) {
            if (haveCoupon) {
                setShowCouponIv(storedFlagSet, isNewCustomerQuery);
            }
        }
    }

    /**
     * Shows the style 3 inline banner llPopup. The close icon, the button and the timed hide all
     * end the same way: hide llPopup, clear isShowAutoPopup and call checkAutoPopupConditions so
     * the next queued rule can run. Each call re-binds the listeners, so only the latest
     * detailBean and rule id are acted on and tracked.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId) {

        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        // Closing removes the pending timed hide first; otherwise that runnable would fire later
        // and call checkAutoPopupConditions a second time for the same popup, while another popup
        // might already be showing.
        ivPopupClose.setOnClickListener(v -> {
            handler.removeCallbacks(autoPopupHideRunnable);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //关闭track
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        });

        // throttleFirst lets the first tap through and drops further taps for 500 ms. The banner
        // is torn down before the action runs, so it closes even when an early return below skips
        // both the action and its tracking event.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                handler.removeCallbacks(autoPopupHideRunnable);
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();


                //0：无权益; 1：会员权益; 2：copy
                if (detailBean.getAutoPopupType() == 1) {
                    // An empty user token means no session: the event is stored in
                    // autoPopupActivityEvent and the user goes to LoginActivity with request
                    // 100002. With a session the entitlement is claimed straight away, and
                    // attendCustomizeResult shows the issued toast on success.
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.queryCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    // Type 0 opens the configured link through the app's URL router. An empty link
                    // ends the handler here, so no retaining_popup_btn event is sent for that tap.
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    // Type 2 puts the copy text on the clipboard, using it as both the clip label
                    // and its content, and shows the translated copied toast.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShortToastTranslated(CollectionNewActivity.this, "app_dialog_coupon_copied", 2, true);
                }

                // Tracking rules shared by every retaining popup event in this file: autoPopupType
                // is blank for styles 0 and 1 and the type number otherwise, link is filled only
                // for type 0, copy_text only for type 2, and page_name is fixed to
                // product_listing_page.
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });

        // The banner becomes visible before the view event and the hide timer are set up, so the
        // 10000 ms count starts only once it is on screen.
        llPopup.setVisibility(View.VISIBLE);

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        // The banner hides itself after 10000 ms unless the user closes it first.
        handler.removeCallbacks(autoPopupHideRunnable);
        // A fresh runnable is created for each display. The removeCallbacks just above cancels any
        // timer still pending from an earlier banner, so two timers never overlap and the field
        // always holds the one that can still fire.
        autoPopupHideRunnable = new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        };
        handler.postDelayed(autoPopupHideRunnable, 10000);

    }




    /**
     * Shows style 0 as a notification-permission dialog fragment. Both buttons dismiss it, clear
     * isShowAutoPopup and call checkAutoPopupConditions; open also goes to the notification
     * settings through openPush before dismissing.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId) {


        PushOpenNotificationNewDialog pushDialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        pushDialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void open() {
                openPush(CollectionNewActivity.this);
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // Tracks the open tap with the same parameter rules as the other
                // retaining_popup_btn events, using the rule id captured when the dialog was
                // built.
                TrackEventBuilder mitmBuilder1 = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(mitmBuilder1);


            }

            @Override
            public void close() {
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //关闭track
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        // The fragment is shown under a fixed tag, and the view event is tracked right after,
        // without waiting for the dialog to appear.
        pushDialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);



    }



    /**
     * Shows style 1 as the inline llAutoPush bar. Unlike the style 3 banner there is no timed
     * hide: the bar stays until its button or close icon is tapped, and until then isShowAutoPopup
     * keeps every further rule waiting.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId) {

        llAutoPush.setVisibility(View.VISIBLE);

        tvAutoPushDes.setText(detailBean.getCopywriting());
        tvAutoPush.setText(detailBean.getButtonCopywriting());

        // The button sends the user to notification settings, then hides the bar, releases the
        // popup slot and tracks the click.
        tvAutoPush.setOnClickListener(v -> {
            CollectionNewActivity.this.openPush(CollectionNewActivity.this);
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        });
        // Closing only hides the bar and releases the slot; notification settings are not opened,
        // and a retaining_popup_close event is tracked.
        ivAutoPush.setOnClickListener(v -> {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //关闭track
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        });

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

    }


    /**
     * Reached for style 9 after queryServerTimestamp returns: setServerTimestamp passes the rule
     * id and the server timestamp here. The detail is handed to the dialog as JSON, a null rule id
     * becomes an empty string, and the page name goes in as an argument. Neither listener below
     * sends a tracking event.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId,Long popupDisplayId) {
        ChristmasDialog mPersonalFragment = ChristmasDialog.newInstance(new Gson().toJson(detailBean),autoPopupRuleId!=null?autoPopupRuleId+"":"","product_listing_page",popupDisplayId);
        mPersonalFragment.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup =false;
                checkAutoPopupConditions();
                //0：无权益; 1：会员权益; 2：copy
                if (detailBean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.queryCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShortToastTranslated(CollectionNewActivity.this, "popup_coupon_copy", 2, true);
                }
            }

            // Closing hides llPopup and releases the popup slot without running any action.
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup =false;
                checkAutoPopupConditions();
            }
        });
        mPersonalFragment.show(getSupportFragmentManager(), "christmasDialog");

    }
    private boolean isHomeFrom;
    /**
     * Set from the is_category_bag_from extra. When true, every back button in the three title
     * bars posts SwitchHomePageEvent(0) and opens MainActivity instead of just finishing this
     * screen.
     */
    private boolean isBagFrom;//是否从我的背包过来

    /**
     * Runs only when permission is granted; isGranted must not be null, because unboxing a null
     * Boolean throws. On grant, 30 weekly events are written, a success toast is shown if any
     * was added, then one "agree" event is tracked.
     */
    private void onCrazyWednesdayAgree(Boolean isGranted) throws Exception {
        // The loop writes one calendar event per week for 30 weeks. Each iteration moves i × 7
        // days ahead from today, then sets the day of week to Wednesday within that week and the
        // time to 15:00:00; i = 2 therefore lands on the Wednesday of the week 14 days ahead.
        if (isGranted) {
            boolean added = false;

            for (int i = 0; i< 30;i++) {
                try {
                    ContentValues contentValues = new ContentValues();
                    Calendar startCal = Calendar.getInstance();
                    startCal.add(Calendar.DAY_OF_YEAR,i*7);
                    startCal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    startCal.set(Calendar.HOUR_OF_DAY, 15);
                    startCal.set(Calendar.MINUTE, 0);
                    startCal.set(Calendar.SECOND, 0);


                    Calendar endCal = Calendar.getInstance();
                    endCal.add(Calendar.DAY_OF_YEAR,i*7);
                    endCal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    // Hour 24 is accepted by the default lenient Calendar and normalised to 00:00
                    // of the following day when the time is computed, so each event runs from
                    // 15:00 until midnight.
                    endCal.set(Calendar.HOUR_OF_DAY, 24);
                    endCal.set(Calendar.MINUTE, 0);
                    endCal.set(Calendar.SECOND, 0);


                    contentValues.put(CalendarContract.Events.TITLE, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_title"));
                    contentValues.put(CalendarContract.Events.DESCRIPTION, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_time")+" https://app-link.example/open");
                    contentValues.put(CalendarContract.Events.CALENDAR_ID, 1); // 应用将只写入第一个日历，而不管该日历是否可见或可同步。
                    contentValues.put(CalendarContract.Events.DTSTART, startCal.getTimeInMillis());
                    contentValues.put(CalendarContract.Events.DTEND, endCal.getTimeInMillis());
                    String timeZone = TimeZone.getDefault().getID();
                    contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
                    // The insert returns null when nothing was written. Only a non-null URI marks
                    // added and gets a reminder, so the toast below depends on at least one of the
                    // 30 inserts coming back with a URI.
                    Uri eventUri = getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), contentValues);
                    if (eventUri != null) {
                        added = true;
                        // 插入事件成功，现在为事件添加提醒
                        ContentValues reminderValues = new ContentValues();
                        // The reminder is tied to the new event by the numeric id at the end of
                        // the returned URI.
                        reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
                        reminderValues.put(CalendarContract.Reminders.MINUTES, 3); // 提前3分钟
                        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                        getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues);
                    }
                }catch (Exception ignored) {

                }
            }


            // The success toast appears if at least one insert succeeded; the agree event below is
            // tracked whether or not any did.
            if (added) {
                ToastUtil.showShortToast(this,LanguageChangeManager.getInstance().translate("Crazy_Wednesday_success"), 2);
            }

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("agree")
                    .withEventCategory("sys_calendar_popup")
                    .withEventAction("click")
                    .withEventParam("from","collectionbanner")
                    .withEventParam("collectionid", collection_id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }
    }


    /**
     * Back action of the main title bar. The two skeleton title bars use copies of the same three
     * handlers, so a change to back, search or bag behaviour has to be made in all three sets.
     */
    private void onTopBackClick(View view){
        if(isBagFrom){
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
            return;
        }
        finish();
    }

    private void onTopSearchClick(View view) {
        openActivity(SearchActivity.class);
    }

    /**
     * Opens the site-specific bag screen chosen by SiteLanguageUtil, passing i_w_f_t_b as false.
     */
    private void onTopBagClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }

    /**
     * Back action of the two-column skeleton title bar, wired in initView only when spanCount is
     * 2.
     */
    private void onSecondBackClick(View view){
        if(isBagFrom){
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
            return;
        }
        finish();
    }

    private void onSecondSearchClick(View view) {
        openActivity(SearchActivity.class);
    }

    private void onSecondBagClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }



    /**
     * Back action of the three-column skeleton title bar, wired in initView only when spanCount is
     * not 2.
     */
    private void onThirdBackClick(View view){
        if(isBagFrom){
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
            return;
        }
        finish();
    }

    private void onThirdSearchClick(View view) {
        openActivity(SearchActivity.class);
    }

    private void onThirdBagClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }

    // 加载下一页商品
    private void onLoadMoreRequested() {
        // There is no page increment here: setCategory already moved mCurrentPage on after the
        // last full page, so this request asks for the next one with the current sort, filters,
        // price range and A/B ids.
        mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp,
                getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
    }


    /**
     * Handles the confirm tap of the reusable addCartPopDialog: it dismisses the dialog, releases
     * the popup slot, then runs the action chosen by autoPopupType. As in the other handlers, an
     * empty link or copy text returns before the tracking event, and paramslot is reported as
     * ruleId.
     */
    private void onAutoPopupDialogClick(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        addCartPopDialog.dismiss();
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (itemData.getAutoPopupType() == 1) {

            if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                autoPopupActivityEvent = itemData.getActivityEvent();
                Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                startActivityForResult(intent, 100002);
            } else {
                mPresenter.queryCustomizeAttend(itemData.getActivityEvent());

            }

        } else if (itemData.getAutoPopupType() == 0) {
            if (TextUtils.isEmpty(itemData.getLinkUrl())) {
                return;
            }
            ARouterWithActionUtil.openUrl(CollectionNewActivity.this, itemData.getLinkUrl());

        } else if (itemData.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(itemData.getCopyCopywriting())) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(itemData.getCopyCopywriting(), itemData.getCopyCopywriting());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
        }

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    /**
     * Close path for the inline llPopup banner: it hides the banner, releases the slot and tracks
     * a retaining_popup_close event with paramslot as ruleId.
     */
    private void onAutoPopupWindowClose(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();


        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    /**
     * Button path for the llAutoPush bar: it hides the bar, opens notification settings through
     * openPush, releases the slot and tracks the click.
     */
    private void onAutoPushWindowClick(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        llAutoPush.setVisibility(View.GONE);

        openPush(this);

        isShowAutoPopup = false;
        checkAutoPopupConditions();


        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    /**
     * Close path for the llAutoPush bar; it releases the slot and tracks the close without opening
     * any settings.
     */
    private void onAutoPushWindowClose(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();


        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    /**
     * From Android O the app's notification settings page is opened directly with the package
     * extra. Older versions go through toPermissionSetting, which tries the app details page and
     * then general settings.
     */
    private void openPush(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            context.startActivity(intent);

        } else {
            toPermissionSetting(context);
        }
    }
    //*****AB-skc-feed-id***********
    private boolean isReportPageViewAgain = false;//重新上报

    /**
     * Setup order matters here. The video player factories and muted texture rendering are set
     * globally before any card can play, calculatorHelper exists before initView wires listeners
     * that use it, extras and A/B ids are read before initView and initData query with them, and
     * EventBus registration follows initView because its handlers touch mAdapter. An exception
     * from the Button tracking call is ignored.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
        try {
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception e) {
        }
        isShowAutoPopup = false;
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE);
        GSYVideoManager.instance().setNeedMute(true);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        calculatorHelper = new CollectionScrollCalculatorHelper();
        isReportPageViewAgain = false;
        needAnim = mPresenter.readNeedCollectionAnim();
        // The transparent status bar area is filled by viewStatusBar, whose height is set here to
        // the real status bar height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(CollectionNewActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave the defaults. categoryId falls back to an empty string, which
            // makes all three A/B checks return false and so sends empty A/B and scene ids with
            // every query.
            categoryId = bundle.getString("categoryId", "");
            skcFeed = bundle.getString("skcFeed", "");
            // Two spellings of the feed extra are read; a non-empty lower-case skcfeed wins over
            // skcFeed.
            if (!TextUtils.isEmpty(bundle.getString("skcfeed", ""))) {
                skcFeed = bundle.getString("skcfeed", "");
            }
            isHomeFrom = bundle.getBoolean("is_h_f", false);
            seoUrl = bundle.getString("seo_url", "");
            isBagFrom = bundle.getBoolean("is_category_bag_from", false);
            // source_media defaults to app_pages when the extra is absent.
            SOURCE_MEDIA = bundle.getString("source_media", "app_pages");
            skcApp = bundle.getString("skc_app", "");
            // The task extras drive onResume: need_task triggers one TaskSDK page view for
            // task_url and task_id, after the overlay permission screen if that permission is
            // missing.
            needTask = getIntent().getExtras().getBoolean("need_task");
            taskId = getIntent().getExtras().getInt("task_id");
            taskUrl = getIntent().getExtras().getString("task_url");
        }
        //ab 分组 适用多国家的情况
        String skcFeedAbId = mPresenter.getPreferenceString("col_feed_abid", "");
        String skcFeedAbVariant = mPresenter.getPreferenceString("col_feed_abvariant", "");
        String currentCountryId = SiteLanguageUtil.getCurrentSiteId();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> stringStringMap = new Gson().fromJson(skcFeedAbId, type);
        Map<String, String> stringStringMap1 = new Gson().fromJson(skcFeedAbVariant, type);
        if (stringStringMap != null && !TextUtils.isEmpty(stringStringMap.get(currentCountryId))) {
            skcFeedAbTestId = stringStringMap.get(currentCountryId);
        }
        if (stringStringMap1 != null && !TextUtils.isEmpty(stringStringMap1.get(currentCountryId))) {
            skcFeedAbTestVariant = stringStringMap1.get(currentCountryId);
        }
        initView();
        EventBus.getDefault().register(this);
        // Used only to measure label widths in setCollectionDetailSuccess; the 12 sp size must
        // match the labels it stands in for.
        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.sp2px(CollectionNewActivity.this, 12));
        // Activity event lists come from translated config strings. The first is used for new
        // customers and the second for other users, both in queryAttendsStateV2 and in
        // joinBatchAttends.
        activityEventsNew = DataUtil.stringToList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_newguest_event"));
        activityEventsOld = DataUtil.stringToList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_peddlernocoupon_event"));

        //****acquire coupon*****
        // 初始化右上角领券入口
        showLittleCouponIv(flCouponPg, ivCouponPgLittle);
        // Starts the coupon chain only with a session: setV2ActivityRule chooses between
        // queryUserType and queryCouponList, setUserType and setUserGroupType pick the event list
        // for queryAttendsStateV2, and attendsStateV2Result finally triggers queryCouponList once.
        if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
            mPresenter.queryV2ActivityRule(mPresenter.getUserToken(), "1");
        }
    }

    /**
     * Runs after initComponent, so categoryId, seoUrl, skcFeed, skcApp and the A/B preferences are
     * already in place. Sort labels are translated before buildCategorySorts, whose result arrives
     * in setCategorySorts; then detail, countdown, page 1 of the list, tags when none are cached,
     * and the top bar are requested one after another without waiting.
     */
    @Override
    protected void initData() {
        // Hands the cached wish list ids to the presenter when a token object exists, so returned
        // cards can be marked as wished.
        if (mPresenter.getUserToken() != null) {
            mPresenter.setWishSkcCodes(WishListIdInternal.getInstance().getWishListIds());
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
        mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.queryProductTags();
        }
        mPresenter.queryAppTopBar(false, mPresenter.getUserId());
    }


    /**
     * Compares screen coordinates of the item and the list. The item is fully visible only when
     * its top is at or below the list top and its bottom at or above the list bottom; e.g. list
     * 100–1100 with item top 1050 and height 100 gives bottom 1150, so false.
     */
    private boolean isItemFullyVisible(View view, RecyclerView recyclerView) {
        int[] location = new int[2];
        int[] rvLocation = new int[2];
        view.getLocationOnScreen(location);
        recyclerView.getLocationOnScreen(rvLocation);
        int itemTop = location[1];
        int itemBottom = itemTop + view.getHeight();
        int rvTop = rvLocation[1];
        int rvBottom = rvTop + recyclerView.getHeight();

        return itemTop >= rvTop && itemBottom <= rvBottom;
    }


    /**
     * Sites "1" and "8" are always open, and so is every site when the stored id list is empty. A
     * site that appears in the comma list is open only when getSubscribeSwitchValue equals "569". For
     * example, list "2,5", site "5" and "569" gives true, while "12" gives false. Sites not in the
     * list are open.
     */
    private boolean isSubscribeOpen() {
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", siteId) || TextUtils.equals("8", siteId)) {
            return true;
        }
        String idsStr = mPresenter.getSubscribeSiteIds();
        if (TextUtils.isEmpty(idsStr)) {
            return true;
        }
        String[] ids = idsStr.split(",");
        if (ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                if (TextUtils.equals(ids[i], siteId)) {
                    if(TextUtils.isEmpty(mPresenter.getSubscribeSwitchValue())){
                        return false;
                    }
                    return  TextUtils.equals(mPresenter.getSubscribeSwitchValue(), "569");
                }
            }
        }
        return true;
    }

    /**
     * Resolves the tapped card. A card without skcs is treated as an advert; otherwise the
     * selected skc is used, the last one with isSelect if several are marked. A skc opens the
     * product detail and sends click events; an advert only logs a promotion click here.
     */
    private void itemClick(int position) {
        CollectionSpuBean item = mAdapter.getItem(position);
        if (item == null) return;
        CollectionSkcBean skc = null;
        CollctionAdvertBean advert = null;
        if (item.getSkcs() == null || item.getSkcs().isEmpty()) {
            advert = item.getAdvert();
        } else {
            for (CollectionSkcBean skc1 : item.getSkcs()) {
                if (skc1.isSelect()) {
                    skc = skc1;
                }
            }
        }
        if (skc != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("productId", skc.getProductId());
            bundle1.putString("categoryId", categoryId);
            bundle1.putString("collectionId", collection_id);
            bundle1.putString("skcCode", skc.getSkcCode());
            bundle1.putString("collection_name", "Collection_" + collection_name);
            bundle1.putBoolean("isCollectionFrom", true);
            ProductABTestUtil.startProductDetail(this, skc.getItemType(), bundle1);
            String price = "";
            // Price fallback order for the click event: discount show price, then retail, then
            // base. An empty show price counts as missing, and with none of them the price is
            // empty.
            if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null && !TextUtils.isEmpty(skc.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                price = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
            } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && !TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                price = skc.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
            } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skc.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                price = skc.getMultiPrices().get("appSkcPrice").getShowPrice();
            }
            // A recommended SKU code, when present, is reported instead of the skc code.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Click", !TextUtils.isEmpty(skc.getRecommendSkuCode()) ? skc.getRecommendSkuCode() : skc.getSkcCode(), skc.getTitle(), price, "collection_list", "Collection_" + collection_name, "", "CategoryActivity");

            String retailPrice = skc.getAppSkcDiscountPrice();

            // sale is "1" only when both the discount price and the reference price (retail, or
            // base when retail is empty) are present and differ; e.g. 19.99 against 29.99 gives
            // "1", while two equal strings give "0".
            String priceTemp = "";
            if (TextUtils.isEmpty(skc.getAppSkcRetailPrice()))
                priceTemp = skc.getAppSkcPrice();
            else
                priceTemp = skc.getAppSkcRetailPrice();

            //pictures_videos
            String uniqueCode = "";
            if(skc.getMedias()!=null &&skc.getMedias().size()>0){
                uniqueCode =skc.getMedias().get(0).getUniqueCode();
            }

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("collection_product")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skc.getSkcCode())
                    .withEventParam("recommendId", skc.getRecommendationId())
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type",collection_type)
                    .withEventParam("samebody", (item.getSkcs()!=null &&item.getSkcs().size()>1) ? "1":"0")
                    .withEventParam("skc_seotitle", skc.getTitle())
                    .withEventParam("position", position + "")
                    .withEventParam("strategy_source", skc.getMark())
                    .withEventParam("collection_main_skccode", skcFeed)
                    .withEventParam("new",(!TextUtils.isEmpty(skc.getNewTag()))?"1":"0")
                    .withEventParam("sale",(!TextUtils.isEmpty(retailPrice) && !TextUtils.isEmpty(priceTemp) && !TextUtils.equals(retailPrice,priceTemp))?"1":"0")
                    .withEventParam("flashsale", skc.isFlashSale() ? "1" : "0")
                    .withEventParam("new_support", skc.isSupport() ? "1" : "0")
                    .withEventParam("view_mode", (spanCount == 2) ? "default" : "pure")
                    .withEventParam("change_picture", skc.isChangeImg() ? "1" : "0")
                    .withEventParam("picturevideo_id", uniqueCode)
                    .withEventParam("is_local_sale", skc.getLocalSaleFlag()+"")
                    .withEventParam("bestseller_support", skc.isHotSupport()?"1":"0")
                    .withEventParam("is_specificproducts_totop", skc.getTopFlag()+"")
                    .withEventParam("is_lock_product", skc.getLockFlag()+"");

            // resource_type is "2" when the first media's type is "2" and "1" otherwise; it is
            // sent only when the skc has media.
            if(skc.getMedias()!=null && skc.getMedias().size()>0){
                String resource_type =  "1";
                if(TextUtils.equals(skc.getMedias().get(0).getType(),"2")){
                    resource_type = "2";
                }
                trackEventBuilder.withEventParam("resource_type",resource_type);
            }

            // photograph_no carries only the first library id, as trackEventDataUtil returns.
            if(skc.getLibraryManageIds()!=null&& skc.getLibraryManageIds().size()>0){
                String photograph_no=trackEventDataUtil(skc.getLibraryManageIds());
                trackEventBuilder.withEventParam("photograph_no",photograph_no);
            }
            // same_color_breakup is sent only when the flag is known; a null Boolean omits the
            // parameter.
            if(skc.isSameColorBreak()!=null){
                String same_color_breakup="0";
                if(skc.isSameColorBreak()){
                    same_color_breakup= "1";
                }
                trackEventBuilder.withEventParam("same_color_breakup",same_color_breakup);
            }

            // presale_id is the activity id of the first activity whose type is "3"; later matches
            // are ignored and an empty id is not sent.
            String presale_activity_id = "";
            if(skc.getActivities()!=null&&skc.getActivities().size()>0){
                for (int i = 0; i < skc.getActivities().size(); i++){
                    if(TextUtils.equals("3",skc.getActivities().get(i).getType())){
                        presale_activity_id = skc.getActivities().get(i).getActivityId();
                        break;
                    }
                }
                if(!TextUtils.isEmpty(presale_activity_id)){
                    trackEventBuilder.withEventParam("presale_id",presale_activity_id);
                }
            }

            // A/B parameters need recommendFlag 1 from the last setCategory and the first passing
            // check in order. abtest_intervention defaults to "0" without an abTest object, and
            // the feed branch sends no intervention at all.
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                String abTestIntervention = "0";
                if (skc.getAbTest() != null) {
                    abTestIntervention = "" + skc.getAbTest().getAbTestIntervention();
                }
                trackEventBuilder.withEventParam("abtest_intervention", abTestIntervention);
            } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                String abTestIntervention = "0";
                if (skc.getAbTest() != null) {
                    abTestIntervention = "" + skc.getAbTest().getAbTestIntervention();
                }
                trackEventBuilder.withEventParam("abtest_intervention", abTestIntervention);
            } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }

        // An advert card only logs a Firebase promotion click here, with the position and the
        // collection name.
        if(advert!=null){
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClick("Click",collection_name,advert.getImageUrl(),collection_name,position+"","Eco_App_collection","promo"+collection_name,"","CategoryActivity");
        }
    }


    /**
     * The flag is cleared before tracking, so each arming produces one page_view_again event. When
     * getUserId is empty the method returns before touching the flag, leaving it armed for a
     * later call.
     */
    private synchronized void reportPageViewAgain() {
        if (TextUtils.isEmpty(mPresenter.getUserId())) {
            return;
        }
        if (!isReportPageViewAgain) {
            return;
        }
        isReportPageViewAgain = false;

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("collectionview")
                .withEventCategory("product_listing_page")
                .withEventAction("page_view_again")
                .withEventLabel("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("view_mode", (spanCount == 2) ? "default" : "pure")
                .withEventParam("collection_type",collection_type);
        if (recommendFlag == 1 && checkAbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
            trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

    }
    /**
     * Collection type from the first detail response, attached to most tracking events on this
     * page.
     */
    private String collection_type;//collection_type 统计

    /**
     * Passes only when both lists match: the configured collection ids must be "all" or contain
     * categoryId, and the site list must contain the current site id. For ids "12,34", category
     * "34" and sites "1,3", site "3" passes and site "2" fails; an empty site list always fails.
     */
    private boolean check0904AbSiteOpen() {
        if (TextUtils.isEmpty(categoryId)){
            return false;
        }
        String collection_id_0904 = mPresenter.getCollection0904AbCollectionIds();
        if (TextUtils.isEmpty(collection_id_0904)){
            return false;
        }
        boolean isAllowCollection = false;
        if (!TextUtils.equals(collection_id_0904,"all")){
            //为all的默认所有活动
            String[] strs_0904 = collection_id_0904.split(",");
            if (strs_0904 != null && strs_0904.length > 0) {
                for (int i = 0; i < strs_0904.length; i++) {
                    if (TextUtils.equals(strs_0904[i], categoryId)) {
                        isAllowCollection = true;
                        break;
                    }
                }
            }
            if (!isAllowCollection){
                //如果当前活动 没有 在配置表中
                return false;
            }
        }
        String siteList = mPresenter.getCollection0904AbSiteIds();
        boolean isAllowSite = false;
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(siteList)){
                String[] sites_0904 = siteList.split(",");
                if (sites_0904 != null && sites_0904.length > 0) {
                    for (int i = 0; i < sites_0904.length; i++) {
                        if (TextUtils.equals(currentSiteId, sites_0904[i])) {
                            isAllowSite = true;
                            break;
                        }
                    }
                }
        }
        return isAllowSite;
    }


    /**
     * Same rules as check0904AbSiteOpen, applied to the general A/B collection and site lists.
     * Every caller tests this check first, so when both pass the general values win.
     */
    private boolean checkAbSiteOpen() {
        if (TextUtils.isEmpty(categoryId)){
            return false;
        }
        String collection_id_0904 = mPresenter.getCollectionAbCollectionIds();
        if (TextUtils.isEmpty(collection_id_0904)){
            return false;
        }
        boolean isAllowCollection = false;
        if (!TextUtils.equals(collection_id_0904,"all")){
            //为all的默认所有活动
            String[] strs_0904 = collection_id_0904.split(",");
            if (strs_0904 != null && strs_0904.length > 0) {
                for (int i = 0; i < strs_0904.length; i++) {
                    if (TextUtils.equals(strs_0904[i], categoryId)) {
                        isAllowCollection = true;
                        break;
                    }
                }
            }
            if (!isAllowCollection){
                //如果当前活动 没有 在配置表中
                return false;
            }
        }
        String siteList = mPresenter.getCollectionAbSiteIds();
        boolean isAllowSite = false;
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(siteList)){
                String[] sites_0904 = siteList.split(",");
                if (sites_0904 != null && sites_0904.length > 0) {
                    for (int i = 0; i < sites_0904.length; i++) {
                        if (TextUtils.equals(currentSiteId, sites_0904[i])) {
                            isAllowSite = true;
                            break;
                        }
                    }
                }
        }
        return isAllowSite;
    }

    /**
     * Like the other checks, but a value other than "all" is matched twice: first as a comma list,
     * then as a JSON map from site id to collection ids. The JSON step sets false on a failed
     * parse or when the site has no non-empty list, so a comma-list match only survives when the
     * value parses as a map with a non-empty list for the current site.
     */
    private boolean checkFeedAbSiteOpen(){
        if (TextUtils.isEmpty(categoryId)){
            return false;
        }
        String col_feed_collectionid = mPresenter.getPreferenceString("col_feed_collectionid","");
        if (TextUtils.isEmpty(col_feed_collectionid)){
            return false;
        }
        boolean isAllowCollection = false;
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals(col_feed_collectionid,"all")){
            isAllowCollection = true;
        }else {
            //为all的默认所有活动
            String[] strs_0904 = col_feed_collectionid.split(",");
            if (strs_0904 != null && strs_0904.length > 0) {
                for (int i = 0; i < strs_0904.length; i++) {
                    if (TextUtils.equals(strs_0904[i], categoryId)) {
                        isAllowCollection = true;
                        break;
                    }
                }
            }
            try {
                //判断活动是否在siteId内
                Type listType = new TypeToken<Map<String, List<String>>>() {}.getType();
                Gson gson = new Gson();
                Map<String, List<String>> maps = gson.fromJson(col_feed_collectionid, listType);
                if (maps != null && maps.get(currentSiteId) != null && maps.get(currentSiteId).size()>0){
                    for (String str : maps.get(currentSiteId)){
                        if (TextUtils.equals(str,categoryId)){
                            //存在在siteId的活动中
                            isAllowCollection = true;
                            break;
                        }
                    }
                }else {
                    isAllowCollection = false;
                }
            }catch (Exception e){
                isAllowCollection = false;
            }



            if (!isAllowCollection){
                return false;
            }
        }
        // The feed site list is a plain comma list and must contain the current site id; an empty
        // preference fails.
        String siteList = mPresenter.getPreferenceString("col_feed_siteid","");
        //判断是否在站点内
        boolean isAllowSite = false;
        if (!TextUtils.isEmpty(siteList)) {
            String[] sites_0904 = siteList.split(",");
            if (sites_0904 != null && sites_0904.length > 0) {
                for (int i = 0; i < sites_0904.length; i++) {
                    if (TextUtils.equals(currentSiteId, sites_0904[i])) {
                        isAllowSite = true;
                        break;
                    }
                }
            }
        }
        return isAllowSite;
    }


    /**
     * Dispatches by style: 0 push dialog, 1 push bar, 3 inline banner, 4 centred dialog, 8 tab
     * dialog, and 9 waits for the server time before its dialog in setServerTimestamp. Any other
     * style shows nothing, so the slot is released at once and the next rule is tried.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean autoPopupBean, Integer page_rule_id) {
        if (autoPopupBean.getDetail().getStyle() == 0) {
            showAutoPushDialog(autoPopupBean.getDetail(), page_rule_id);
        } else if (autoPopupBean.getDetail().getStyle() == 1) {
            showAutoPushWindow(autoPopupBean.getDetail(), page_rule_id);
        } else if (autoPopupBean.getDetail().getStyle() == 3) {
            showAutoPopupWindow(autoPopupBean.getDetail(), page_rule_id);
        } else if (autoPopupBean.getDetail().getStyle() == 4) {
            showAutoPopupDialog(autoPopupBean.getDetail(), page_rule_id);
        }else if ( autoPopupBean.getDetail().getStyle() == 9) {
            mPresenter.queryServerTimestamp(autoPopupBean.getDetail(), page_rule_id);
        }else if ( autoPopupBean.getDetail().getStyle() == 8) {
            showTabChangeDialog(autoPopupBean.getDetail(), page_rule_id);
        }else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }

    /**
     * Synchronized so two rule results cannot both take the slot. The slot is taken before
     * anything is shown, and the display is then recorded through submitAttend and markRuleShown.
     * A style 8 popup is held back unless the first argument equals the current user id; the next
     * rule is then tried straight away.
     */
    private synchronized void checkPopupWindowRecord(String pagekey, String userId, Integer page_rule_id, AutoPopupWindowQueryBean autoPopupBean) {
        if (isShowAutoPopup) {
            return;
        }
        if (TextUtils.equals(pagekey, mPresenter.getUserId()) || autoPopupBean == null || autoPopupBean.getDetail() == null ||  autoPopupBean.getDetail().getStyle() != 8) {
            //不限制显示切换style
            isShowAutoPopup = true;
            checkAutoPopupWindow(autoPopupBean, page_rule_id);
            mPresenter.submitAttend(pagekey, userId, page_rule_id);
            AutoPopupWindowManager.getInstance().markRuleShown(page_rule_id);
        }else {
            checkAutoPopupConditions();
        }
    }

    /**
     * Request A/B id chosen with the same precedence as tracking. The feed case reads
     * col_feed_abtype as a JSON map of site id to id, e.g. {"1":"ab7"} on site 1 gives "ab7"; an
     * empty preference, a missing site or malformed JSON gives "". It is evaluated on every list
     * query, so preference changes apply to the next request.
     */
    private String getAbId() {
        if (checkAbSiteOpen()){
            return mPresenter.getCollectionAbIdConfig();
        }else if (check0904AbSiteOpen()){
            return mPresenter.getCollection0904AbIdConfig();
        }else if (checkFeedAbSiteOpen()){
            String colFeedAbJson = mPresenter.getPreferenceString("col_feed_abtype", "");
            if (TextUtils.isEmpty(colFeedAbJson)){
                return "";
            }
            try {
                Type listType = new TypeToken<Map<String, String>>() {}.getType();
                Gson gson = new Gson();
                Map<String, String> maps = gson.fromJson(colFeedAbJson, listType);
                String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
                if (maps != null && !TextUtils.isEmpty(maps.get(currentSiteId))){
                    return maps.get(currentSiteId);
                }else {
                    return "";
                }
            }catch (Exception e){
                return "";
            }
        }else {
            return "";
        }
    }

    /**
     * Scene id counterpart of getAbId, reading col_feed_sceneid for the feed case with the same
     * fallbacks to an empty string.
     */
    private String getSceneId() {
        if (checkAbSiteOpen()){
            return mPresenter.getCollectionAbSceneIdConfig();
        }else if (check0904AbSiteOpen()){
            return mPresenter.getCollection0904AbSceneIdConfig();
        }else if (checkFeedAbSiteOpen()){
            String colFeedAbJson = mPresenter.getPreferenceString("col_feed_sceneid", "");
            if (TextUtils.isEmpty(colFeedAbJson)){
                return "";
            }
            try {
                Type listType = new TypeToken<Map<String, String>>() {}.getType();
                Gson gson = new Gson();
                Map<String, String> maps = gson.fromJson(colFeedAbJson, listType);
                String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
                if (maps != null && !TextUtils.isEmpty(maps.get(currentSiteId))){
                    return maps.get(currentSiteId);
                }else {
                    return "";
                }
            }catch (Exception e){
                return "";
            }
        }else {
            return "";
        }
    }

    /**
     * Pads to two digits: 7 gives "07", 12 stays "12", and 125 stays "125".
     */
    private String formatTime(int count) {
        return count >= 10 ? (count + "") : ("0" + count);
    }

    /**
     * 检测tagview轮播
     */
    private synchronized void checkTagBanner(ViewGroup viewGroup){
        // Walks the view tree depth first and restarts the loop of every NoTouchBannerViewPager
        // that has data, searching nested groups recursively. The COLLECTIONBANNERMSG tick runs it
        // on rvProduct every 3000 ms, so cards bound since the last tick get their loops started.
        int childCount = viewGroup.getChildCount();
        if (childCount != 0){
            for (int i = 0;i<childCount;i++){
                if (viewGroup.getChildAt(i) instanceof NoTouchBannerViewPager){
                    NoTouchBannerViewPager bannerViewPager = (NoTouchBannerViewPager) viewGroup.getChildAt(i);
                    if (bannerViewPager.getData() != null && bannerViewPager.getData().size()>0){
                        bannerViewPager.startLoop();
                    }
                }else if (viewGroup.getChildAt(i) instanceof ViewGroup){
                    checkTagBanner((ViewGroup) viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Acts on one banner hot zone by event type: 1 opens href, 2 copies the text, 7 opens
     * notification settings, 8 asks for calendar access. Types 1 and 2 also need a non-empty href
     * or copy text, other types do nothing, and type 5 zones never reach here because they become
     * the countdown row.
     */
    private void clickAction(CollectionDetailResponse.AreasBean areasBean) {
        if (areasBean.getEventType() == 1 && !TextUtils.isEmpty(areasBean.getHref())) {
            //跳转
            ARouterWithActionUtil.openUrl(this, areasBean.getHref());

            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                    .trackScreenEvent( "product_list_page","banner::url","Click","Dravetra_Event");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","url")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        }else if (areasBean.getEventType() == 2 && !TextUtils.isEmpty(areasBean.getCopyText())) {
            //复制
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(areasBean.getCopyText(), areasBean.getCopyText()));
            //提示复制成功
            ToastUtil.showShortToastTranslated(this, "app_homepage_copied", 2, true);

            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                    .trackScreenEvent( "product_list_page","banner::copy","Click","Dravetra_Event");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","copy")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        }else if ( areasBean.getEventType() == 7) {
           //开启推送
            boolean enabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            // Settings are opened only when notifications are off; the push click is tracked
            // either way.
            if (!enabled) {
                openPush(this);
            }

            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","push")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        } else if (areasBean.getEventType() == 8) {
            //日历
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions asks for both calendar permissions and emits true only if both are
            // granted. The click event below is sent at once, before the user answers.
            rxPermissions
                    .request(Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR)
                    .subscribe(granted -> onCrazyWednesdayAgree(granted));
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","calendar")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        }
    }
    /**
     * SEO url name from the first detail response, sent as collection_seotitle in tracking.
     */
    private String collectionurlname;//collectionurlname collection seo
    /**
     * From the seo_url extra; every detail, countdown and list request carries it alongside
     * categoryId.
     */
    private String seoUrl;//app分享地址取参
    /**
     * Filled in initComponent from translated config and chosen by isNewCustomerQuery for
     * queryAttendsStateV2 and joinBatchAttends.
     */
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();
    /**
     * Keeps a second coupon dialog from opening while one is up; it is set whenever a dialog is
     * shown from a query result and cleared by that dialog's shop now and close buttons.
     */
    private boolean isShowNewCustomerCouponDialog = false;


    /**
     * Handles two kinds of result: the first state query (isFilpQuery false) decides between the
     * coupon dialog and the small icon, and the re-query after a successful join (true) fills and
     * flips the open dialog. A null list means failure: the dialog's loading is hidden only for
     * the first kind, the error is toasted and nothing else happens.
     */
    @Override
    public void attendsStateV2Result(List<AttendStateBean> data, boolean isNewCustomerQuery, boolean isFilpQuery, String errorMsg) {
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

        if (data != null && data.size() > 0) {
            for (AttendStateBean attendStateBean : data) {
                // Any entry with coupon status "1" counts as already having a coupon, which
                // suppresses both dialog and icon on the first query.
                if (attendStateBean.getCouponStatus() != null && attendStateBean.getCouponStatus().equals("1")) {
                    hasCoupon = true;
                }
            }
        }

        if (!isFilpQuery) {

            if (!hasCoupon) {
                // With no coupon, the dialog shows only when the stored interval has elapsed, the
                // page is in front and no dialog is open; in the background the icon is shown
                // instead, and before the interval ends only the icon appears.
                if (DataUtil.isIntervalElapsed(mPresenter.getNewCustomerCouponTime())) {
                    if (!isBackGround) {
                        if (!isShowNewCustomerCouponDialog) {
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
            // After a join the icon is hidden, and entries with coupon info become both the
            // dialog's list and a comma list of codes; e.g. codes A and B build "A,B," and the
            // final comma is cut to "A,B".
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
                List<AttendStateBean> newList = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    for (AttendStateBean attendStateBean : data) {
                        if (attendStateBean.getCouponInfo() != null)
                            newList.add(attendStateBean);

                    }
                }
                couponV4Dialog.setCoupons(newList);

                if (isNewCustomerQuery) {
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder().withEventName("coupon_popup_flip").withEventCategory("coupon_popup").withEventParam("new_old", "new").withEventParam("coupon_code", stringBuilder.toString().trim().length() > 0 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "").withEventParam("page_type", "collection").withEventAction("view"));
                } else {
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder().withEventName("coupon_popup_flip").withEventCategory("coupon_popup").withEventParam("new_old", "old").withEventParam("coupon_code", stringBuilder.toString().trim().length() > 0 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "").withEventParam("page_type", "collection").withEventAction("view"));
                }

            }
        }

        // The full coupon list is fetched once per page, after the first state result of either
        // kind.
        if (!myCouponPopup) {
            myCouponPopup = true;
            mPresenter.queryCouponList(mPresenter.getUserToken());
        }
    }

    /**
     * Acts only while the coupon dialog is visible. If no join succeeded, the dialog closes and
     * the icon is hidden; if any did, the state is queried again 2300 ms later with the flip flag,
     * and attendsStateV2Result then fills and flips the dialog.
     */
    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> data) {
        if (data != null && data.size() > 0) {
            boolean hasCoupon = false;
            for (JoinAttendResultBean attendStateBean : data) {
                if (attendStateBean.isStatus()) {
                    hasCoupon = true;
                }
            }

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


    /**
     * 弹出新人权益领取弹窗
     */
    private void showNewCustomerCouponDialog(boolean isNoCoupon, boolean isCoupon) {

        // A non-empty getUserToken is the same check that elsewhere skips LoginActivity. Only
        // in that case is getUserId saved at show time: through saveNewCustomerCouponUser when
        // the user is not a guest and has a coupon, through saveGuestCouponUser otherwise.
        if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
            if (!isNoCoupon && isCoupon) {
                mPresenter.saveNewCustomerCouponUser(mPresenter.getUserId());
            } else {
                mPresenter.saveGuestCouponUser(mPresenter.getUserId());
            }
        }
        // A new dialog replaces the field on every call. Callers pass (isNewCustomerQuery, false)
        // from the state result and the icon, and (false, true) from the coupon list, which then
        // sets the coupons on this instance.
        couponV4Dialog = CouponV4Dialog.newInstance(this);
        couponV4Dialog.setGuest(isNoCoupon);
        couponV4Dialog.setHasCoupon(isCoupon);
        couponV4Dialog.setOnSubmitClickListener(new CouponV4Dialog.OnSubmitClickListener() {

            @Override
            public void onShopNowClick() {
                // Shop now frees the single-dialog guard and saves the user again, by the same
                // rule as at show time.
                isShowNewCustomerCouponDialog = false;
                if (!isNoCoupon && isCoupon) {
                    mPresenter.saveNewCustomerCouponUser(mPresenter.getUserId());
                } else {
                    mPresenter.saveGuestCouponUser(mPresenter.getUserId());
                }
            }

            @Override
            public void onCloseClick() {
                // Closing an unflipped dialog that did not come from the coupon list brings the
                // small icon back, so the offer stays reachable from the page.
                if (!couponV4Dialog.isFlipped() && !isCoupon) {
                    setShowCouponIv(true, isNoCoupon);
                }
                isShowNewCustomerCouponDialog = false;

                // close_popup is tracked for every dialog except the one opened from the coupon
                // list, which is the only caller passing isNoCoupon false with isCoupon true.
                if (isNoCoupon || !isCoupon) {
                    //add coupon_close track
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("close_popup")
                            .withEventCategory("coupon_popup")
                            .withEventParam("page_type", "collection").withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }

            @Override
            public void onBackgroundClick() {
                // Tapping the card joins the chosen event batch only before the flip; loading
                // stays until joinBatchAttendsResult answers.
                if (!couponV4Dialog.isFlipped()) {
                    couponV4Dialog.showLoading();
                    mPresenter.joinBatchAttends(isNoCoupon ? activityEventsNew : activityEventsOld);
                }
            }
        });
        couponV4Dialog.show(getSupportFragmentManager(), "couponV4Dialog");
    }
    //**************acquire coupon**************//
    private boolean isNewCustomerQuery = false;
    /**
     * The last coupon dialog created; callbacks check isVisible before touching it, since it may
     * have been closed in the meantime.
     */
    CouponV4Dialog couponV4Dialog = null;
    /**
     * Makes attendsStateV2Result fetch the coupon list only on its first call.
     */
    private boolean myCouponPopup = false;
    // 是否是自动弹窗
    private boolean isShowAutoPopup; //是否正在展示弹窗
    /**
     * Timed hide of the style 3 banner; kept so the close and button taps can cancel it.
     */
    private Runnable autoPopupHideRunnable;
    /**
     * Created on the first style 4 popup and reused; each display inflates new content into it.
     */
    private Dialog addCartPopDialog;
    // 任务事件ID
    private int taskId;
    // 任务响应页面
    private String taskUrl;

    /**
     * Main title bar shown with the content. The two bars below sit in the skeleton layouts, and
     * initView wires only the one matching the current spanCount.
     */
    @BindView(R.id.ttb_bar)
    TopTitleBar ttbBar;
    @BindView(R.id.ttb_bar_shim_2)
    TopTitleBar ttbBarShim2;
    @BindView(R.id.ttb_bar_shim_3)
    TopTitleBar ttbBarShim3;
    /**
     * Content container, hidden in initView and shown by the first setCategory, setCategoryFail or
     * onEmptyPage.
     */
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    /**
     * Failure view; its try-again button repeats the first load.
     */
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.tv_try_again)
    FontTextView tvTryAgain;
    @BindView(R.id.ll_no_products)
    LinearLayout llNoProducts;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    FontTextView tvSort;
    @BindView(R.id.sv_filter)
    HorizontalScrollView svFilter;
    @BindView(R.id.rv_filter_tag)
    RecyclerView rvFilterTag;
    @BindView(R.id.ll_filter_tag)
    LinearLayout llFilterTag;
    @BindView(R.id.view_filter)
    View viewFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    FontTextView tvFilter;
    /**
     * Local sale chip, shown only when the detail response has a filter tag with code 9996;
     * tapping it toggles that tag's checked state and reloads page 1.
     */
    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;
    @BindView(R.id.ll_local_sale)
    LinearLayout llLocalSale;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Coupon icon container; its visibility is what onRestart, the icon click handler and the
     * scroll listener read.
     */
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;
    /**
     * Banner frame, hidden when the detail response has no usable banner image URL.
     */
    @BindView(R.id.rl_banner)
    FrameLayout rlBanner;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.shimmer_3)
    ShimmerLayout shimmer3;
    @BindView(R.id.ll_shimmer_3)
    LinearLayout llShimmer3;
    @BindView(R.id.shimmer_2)
    ShimmerLayout shimmer2;
    @BindView(R.id.ll_shimmer_2)
    LinearLayout llShimmer2;
    @BindView(R.id.iv_banner_img)
    ImageView ivBannerImg;
    /**
     * Overlay of the banner holding one transparent view per hot zone and the countdown row; it is
     * emptied and rebuilt on each detail response that has a banner.
     */
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Pull-to-refresh wrapper; the list, error, failure and empty callbacks all finish its
     * refresh.
     */
    @BindView(R.id.refresh_layout)
    MySmartRefreshLayout refreshLayout;
    // banner
    @BindView(R.id.bvp_top_bar)
    BannerViewPager<TopPopInfoBean.TopBarItemBean> bvpTopBar;
    /**
     * Inline banner for style 3 popups; the style 8 and 9 dialog callbacks hide it too.
     */
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.iv_span_2)
    ImageView ivSpan2;
    @BindView(R.id.iv_span_3)
    ImageView ivSpan3;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.rl_shimmer_2_content)
    RelativeLayout rlShimmer2Content;
    @BindView(R.id.ll_shimmer_3_content)
    LinearLayout llShimmer3Content;
    /**
     * Dim overlay shown while the quick add screen is open, faded in by showAnimation and out by
     * hideAnimation.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Sort options shown by the sort dialog; filled by setCategorySorts and replaced by each
     * dialog choice.
     */
    private List<CategorySortsBean.SortsBean> sortList;
    /**
     * Kept so later list results can update its product count while it is open.
     */
    private CollectionFilterDialog collectionFilterDialog;
    /**
     * Quick-filter tags without the local sale one. The same list object is given to tagAdapter,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;//分类
    /**
     * Filter groups for the filter dialog, replaced by a detail response without isChangeFilter or
     * by an applied dialog; the tag and local sale paths rebuild their requests from it.
     */
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;//弹窗
    private CollectionFilterTagAdapter tagAdapter;
    private CollectionNewAdapter mAdapter;

    private long secondMillis = 1000L;
    /**
     * Staggered grid whose span count is changed in place by the span toggles and onResume.
     */
    private StaggeredGridLayoutManager gridLayoutManager;
    //local sales
    private CollectionDetailResponse.FilterTagsBean localSaleBean;//local sale
    //**************acquire coupon**************//
    //**************排序筛选**************//
    //--页面切换  --筛选
    private int mCurrentPage = 1;
    /**
     * Last scroll state of the product list, so only changes of state move the coupon badge.
     */
    private int lastScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Collection key from the categoryId extra; an empty value disables all three A/B checks.
     */
    private String categoryId;     //合集主id
    //排序方式
    private String sortType = "";//默认排序
    /**
     * Conditions sent with every list request; replaced as a whole by each quick filter, local
     * sale or filter dialog change.
     */
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();//筛选方式
    //切割显示 两种效果切换
    /**
     * The product grid starts with two columns.
     *
     * 2 is tracked as view_mode "default" and any other count as "pure".
     */
    private int spanCount = 2;//双排 默认
    /**
     * The first detail response fills the collection fields once. The next two flags pair it with
     * onStart: reportPageView runs from whichever of the two comes second, and again from every
     * later onStart.
     */
    private boolean isFirstIn = true;//第一次进入页面
    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;
    /**
     * Page size; a response with exactly 14 items keeps load-more on and advances mCurrentPage.
     */
    private static final int PAGESIZE = 14;
    /**
     * Countdown config and its banner area arrive in separate responses;
     * addCollectionCountDownView runs from whichever arrives second, and refresh clears both
     * first.
     */
    private CollectionCountDownBean collectionCountDownBean;
    /**
     * Remaining milliseconds, lowered by 1000 per COLLECTIONCOUNTDOWN tick.
     */
    private long collectionCountDownTime;
    /**
     * Digit views built by addCollectionCountDownView; until then setCountDownTime returns early.
     */
    private FontTextView tvCountDay;
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;

    /**
     * Clears the old config first, then keeps the first entry with appScope 1; with none, no
     * countdown is built.
     */
    @Override
    public void setCollectionCountDownResult(List<CollectionCountDownBean> list) {
        collectionCountDownBean = null;
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAppScope() == 1) {
                collectionCountDownBean = list.get(i);
                break;
            }
        }
        if (collectionCountDownBean != null && collectionCountDownAreaBean != null) {
            addCollectionCountDownView();
        }
    }
    /**
     * Digit views of the style 4 popup countdown, rebound each time that popup shows.
     */
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;

    /**
     * Splits the remaining time greedily into days, hours, minutes and seconds and drops the
     * leftover milliseconds. For 93,784,000 ms: one day leaves 7,384,000, two hours leave 184,000,
     * three minutes leave 4,000, giving four seconds, shown as 01 02 03 04.
     */
    private void setCountDownTime(long countTimeMillis) {
        if (tvCountDay == null || tvCountHour == null || tvCountMinute == null || tvCountSecond == null) {
            return;
        }
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (countTimeMillis / this.day > 0) {
            day = (int) (countTimeMillis / this.day);
            countTimeMillis %= this.day;
        }
        if (countTimeMillis / h > 0) {
            hour = (int) (countTimeMillis / h);
            countTimeMillis %= h;
        }
        if (countTimeMillis / m > 0) {
            minute = (int) (countTimeMillis / m);
            countTimeMillis %= m;
        }
        if (countTimeMillis / s > 0) {
            second = (int) (countTimeMillis / s);
        }
        tvCountDay.setText(formatTime(day));
        tvCountHour.setText(formatTime(hour));
        tvCountMinute.setText(formatTime(minute));
        tvCountSecond.setText(formatTime(second));
    }

    /**
     * Splits popupCountDownTime by 60 into a high and a low part and writes each as two single
     * digits; e.g. 125 gives 2 and 5, shown as 0 2 and 0 5.
     */
    private void setPopupCountTime() {
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) {
            return;
        }
        int hour = popupCountDownTime / 60;
        int minute = popupCountDownTime - hour * 60;
        if (hour >= 10) {
            int value = hour / 10;
            tvHour1.setText(value + "");
            tvHour2.setText((hour - value * 10) + "");
        } else {
            tvHour1.setText("0");
            tvHour2.setText(hour + "");
        }

        if (minute >= 10) {
            int value = minute / 10;
            tvMinute1.setText(value + "");
            tvMinute2.setText((minute - value * 10) + "");
        } else {
            tvMinute1.setText("0");
            tvMinute2.setText(minute + "");
        }
    }


    /**
     * Shows style 4 as a centred, non-cancelable dialog. The dialog object is reused but its
     * content is inflated anew on each call. The close icon, a confirm tap whose action ran, and
     * the countdown reaching zero dismiss it, stop POPUP_COUNT_DOWN and release the slot.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId){
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0f);

        View popV = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView imageViewClose = popV.findViewById(R.id.iv_close);
        // Closing removes the pending countdown tick, so no later tick touches the dismissed
        // dialog.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup =false;
                checkAutoPopupConditions();
                //关闭track
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

            }
        });



        ImageView pushImage = popV.findViewById(R.id.iv_pop);
        ImageLoader.load(this,detailBean.getBigImageSrc(),pushImage);

        TextView textViewContent = popV.findViewById(R.id.tv_desc);
        textViewContent.setText(detailBean.getCopywriting());

        LinearLayout linearLayout = popV.findViewById(R.id.ll_confirm);
        ImageView copyIv = popV.findViewById(R.id.iv_copy);
        // The copy icon appears only for copy-type popups.
        if (detailBean.getAutoPopupType() == 2){
            copyIv.setVisibility(View.VISIBLE);
        }else {
            copyIv.setVisibility(View.GONE);
        }
        TextView textViewConfirm = popV.findViewById(R.id.confirm);
        textViewConfirm.setText(detailBean.getButtonCopywriting());
        // Unlike the close icon, an empty link or copy text returns before the dismissal, leaving
        // the dialog open with its countdown running and nothing tracked.
        linearLayout.setOnClickListener(v -> {
            //0：无权益; 1：会员权益; 2：copy
            if (detailBean.getAutoPopupType() == 1) {
                // An empty getUserToken sends the user to LoginActivity with request code
                // 100002. The activity event is kept first so it is still available when that
                // result comes back.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    autoPopupActivityEvent = detailBean.getActivityEvent();
                    Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 100002);
                } else {
                    mPresenter.queryCustomizeAttend(detailBean.getActivityEvent());
                }
            } else if (detailBean.getAutoPopupType() == 0) {
                if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                    return;
                }
                ARouterWithActionUtil.openUrl(this, detailBean.getLinkUrl());
            } else if (detailBean.getAutoPopupType() == 2) {
                if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToastTranslated(CollectionNewActivity.this, "app_dialog_coupon_copied", 2, true);
            }
            addCartPopDialog.dismiss();
            handler.removeMessages(POPUP_COUNT_DOWN);
            isShowAutoPopup =false;
            checkAutoPopupConditions();

            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        });


        LinearLayout countDownLayout = popV.findViewById(R.id.ll_count_down);
        // With countdown enabled the start value comes from the config; a disabled countdown hides
        // its row and schedules no ticks.
        if (detailBean.getCountdownEnable() == 1) {
            popupCountDownTime = detailBean.getCountdownDuration();
            countDownLayout.setVisibility(View.VISIBLE);
            tvHour1 = popV.findViewById(R.id.tv_hour_1);
            tvHour2 = popV.findViewById(R.id.tv_hour_2);
            tvMinute1 = popV.findViewById(R.id.tv_minute_1);
            tvMinute2 = popV.findViewById(R.id.tv_minute_2);
            // Any pending POPUP_COUNT_DOWN message is cleared first, so an earlier dialog's delay does not
            // stack with this one. The digits are then drawn at once, and the next message follows
            // 1000 ms later.
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);

        } else {
            countDownLayout.setVisibility(View.GONE);
        }
        // setCancelable(false) ignores back presses and outside taps; the window is 311 dp wide
        // over a 0.7 dim.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(popV);
        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.dip2px(this, 311.0f);
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        addCartPopDialog.show();

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

    }
    /**
     * Durations in milliseconds: 86400000 per day, 3600000 per hour, 60000 per minute and 1000 per
     * second.
     *
     * Unit lengths in milliseconds, used as divisors by setCountDownTime. They must stay in
     * descending order of size for the split to work.
     */
    private long day = (long) (1 * 24 * 60 * 60 * 1000);
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     *
     * 3600000 ms is 60 × 60 × 1000.
     *
     * Worked value: 3600 * 1000 = 3,600,000.
     */
    private long h = (long) (1 * 60 * 60 * 1000);
    private long m = (long) (1 * 60 * 1000);
    /**
     * One second in milliseconds.
     *
     * 1000 ms is one second.
     */
    private long s = (long) (1 * 1000);


    /**
     * Handles a detail response. The first one sets the collection id, name, type and SEO name and
     * may trigger the page view. When isChangeFilter is false the filter groups, title, tags and
     * local sale chip are rebuilt; the banner part runs in both cases.
     */
    @Override
    public void setCollectionDetailSuccess(CollectionDetailResponse response,
                                           List<CollectionDetailResponse.FilterMapBean> filterMapList,
                                           boolean isChangeFilter) {
        cancelDialogLoading();
        if (isFirstIn){
            isFirstIn = false;
            collection_id = response.getCollectionId();
            collection_name = response.getName();
            collection_type = response.getColType();
            if (response.getSeo() != null){
                collectionurlname = response.getSeo().getSeoUrl();
            }
            isFirstInitFinish = true;
            if (isFirstStartFinish){
                reportPageView();
            }
        }

        if (!isChangeFilter) {
            if (filterDialogList == null) {
                filterDialogList = new ArrayList<>();
            }
            filterDialogList.clear();
            filterDialogList.addAll(filterMapList);

            // An existing title is kept; a response without a name sets the translated default
            // instead.
            if (TextUtils.isEmpty(response.getName())) {
                ttbBar.setTitleName(LanguageChangeManager.getInstance().translate("app_collection_collection"));
            } else if (TextUtils.isEmpty(ttbBar.getTitleName())){
                ttbBar.setTitleName(response.getName());
            }

            // Tags are split: the one with code 9996 becomes localSaleBean and the rest go to the
            // quick-filter row.
            filterTagList.clear();
            localSaleBean = null;
            if (response.getFilterTags() != null) {
                for (CollectionDetailResponse.FilterTagsBean tag : response.getFilterTags()) {
                    if (tag.getCode() == 9996) {
                        localSaleBean = tag;
                        continue;
                    }
                    filterTagList.add(tag);
                }
            }
            if (tagAdapter != null) {
                tagAdapter.notifyDataSetChanged();
            }

            if (filterTagList == null  || filterTagList.size() == 0) {
                llFilterTag.setVisibility(View.GONE);
            } else {
                llFilterTag.setVisibility(View.VISIBLE);
            }

            if (localSaleBean == null){
                llLocalSale.setVisibility(View.GONE);
            } else {
                llLocalSale.setVisibility(View.VISIBLE);
                tvLocalSale.setText(localSaleBean.getName());
                // Measures the sort, filter and local sale labels together at 12 sp; more than 154
                // dp of width shows viewFilter.
                int all = (int) Layout.getDesiredWidth(LanguageChangeManager.getInstance().translate("app_collection_sort1")
                                + LanguageChangeManager.getInstance().translate("app_collection_filter")
                        + localSaleBean.getName(),
                        textPaint);

                if (all > DensityUtil.dip2px(this, 154.0F)){
                    viewFilter.setVisibility(View.VISIBLE);
                } else {
                    viewFilter.setVisibility(View.GONE);
                }

                // The local sale chip's view is tracked here because it is not in tagAdapter,
                // whose attach hook tracks the other tags.
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_quickfilter")
                        .withEventAction("view")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle",collectionurlname)
                        .withEventParam("collectionid",collection_id)
                        .withEventParam("collection_type",collection_type)
                        .withEventParam("quickfilter_name",localSaleBean == null ? "" : localSaleBean.getName());
                if (recommendFlag == 1 && checkAbSiteOpen()){
                    trackEventBuilder.withEventParam("abtest_id",mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant",mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()){
                    trackEventBuilder.withEventParam("abtest_id",mPresenter.getCollection0904AbTestId());
                    trackEventBuilder.withEventParam("abtest_variant",mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()){
                    trackEventBuilder.withEventParam("abtest_id",skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant",skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            // One Firebase view per quick-filter tag, labelled with tag name, collection id and
            // name.
            if (filterTagList.size() > 0){
                for (int i =0 ;i < filterTagList.size();i++){
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(
                            "App_ProductList",
                            "view",
                            filterTagList.get(i).getName() + "_" + collection_id + "_" + collection_name,
                            "Dravetra_Event"
                    );
                }
            }
        }

        // Without a usable first banner URL the banner is hidden and the method stops, so no hot
        // zones or countdown row are built.
        if (response.getBannerAppImageUrl() == null || response.getBannerAppImageUrl().isEmpty() || TextUtils.isEmpty(response.getBannerAppImageUrl().get(0).getBannerUrl())) {
            rlBanner.setVisibility(View.GONE);
            return;
        }
        ((FrameLayout.LayoutParams) ivBannerImg.getLayoutParams()).height = 28 * DensityUtil.getScreenWidth(this) / 75;

        // The height set just above is 28/75 of the screen width, the 420:1125 ratio of the design
        // image; a 1080 px screen gives 403 px.
        rlBanner.setVisibility(View.VISIBLE);
        // A visible banner hides the quick-filter row.
        llFilterTag.setVisibility(View.GONE);


        String url = response.getBannerAppImageUrl().get(0).getBannerUrl();
        // PNG and JPEG images on the image CDN host get a WebP conversion parameter appended,
        // unless the URL already carries it.
        ImageLoader.load(this, !TextUtils.isEmpty(url) && url.contains("cdn-images.example") && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) && !url.contains("?x-oss-process=image/format,webp") ? url + "?x-oss-process=image/format,webp" : url, ivBannerImg);

        RxView.clicks(ivBannerImg).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The whole banner image opens the page URL when one is set, at most once per 1000
                // ms.
                if (!TextUtils.isEmpty(response.getBannerAppImageUrl().get(0).getPageUrl())) {
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, response.getBannerAppImageUrl().get(0).getPageUrl());//跳转
                }
            }
        });

        TrackEventBuilder event = new TrackEventBuilder()
                .withEventName("collection_banner_top")
                .withEventCategory("product_listing_page")
                .withEventAction("view")
                .withEventLabel("module_name", "collectionbanner")
                .withEventParam("collectionid", collection_id)
                .withEventParam("jump_url", response.getBannerAppImageUrl().get(0).getPageUrl())
                .withEventParam("hotzone", new Gson().toJson(response.getBannerAppImageUrl().get(0).getAreas()));
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);

        // Old hot zones and countdown row are removed before rebuilding, so a refresh does not
        // stack them.
        flBanner.removeAllViews();

        List<CollectionDetailResponse.AreasBean> areas = response.getBannerAppImageUrl().get(0).getAreas();

        if (areas == null || areas.size() == 0) {
            return;
        }

        int screenWidth = DensityUtil.getScreenWidth(this);

        // Hot zones are given in a 1125×420 design space. Scale factors round to two decimals: on
        // a 1080 px screen X is 1080/1125 = 0.96 and Y is 403/420 ≈ 0.96.
        BigDecimal bgScaleX = new BigDecimal(screenWidth + "").divide(new BigDecimal(1125), 2, RoundingMode.HALF_UP);
        BigDecimal bgScaleY = new BigDecimal((28 * screenWidth / 75) + "").divide(new BigDecimal(420), 2, RoundingMode.HALF_UP);

        for (int i = 0; i < areas.size(); i++) {
            final CollectionDetailResponse.AreasBean area = areas.get(i);
            // A type 5 zone places the countdown instead of taking taps; the row is built here
            // only if its config has already arrived.
            if (area.getEventType() == 5) {
                //倒计时
                collectionCountDownAreaBean = area;
                if (collectionCountDownBean != null) {
                    addCollectionCountDownView();
                }
            } else {
                View areaView = new View(this);
                flBanner.addView(areaView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) areaView.getLayoutParams();

                // Size is design size × scale × the zone's own scale, truncated; width 300 with
                // scaleX 1 on that screen gives 288 px. Margins use the page scale only.
                params.width = new BigDecimal(area.getWidth() + "").multiply(bgScaleX).multiply(new BigDecimal(area.getScaleX() + "")).intValue();
                params.height = new BigDecimal(area.getHeight() + "").multiply(bgScaleY).multiply(new BigDecimal(area.getScaleY() + "")).intValue();

                params.setMargins(new BigDecimal(area.getLeft() + "").multiply(bgScaleX).intValue(), new BigDecimal(area.getTop() + "").multiply(bgScaleY).intValue(), 0, 0);
                // Each zone forwards throttled taps to clickAction, at most one per 1000 ms.
                RxView.clicks(areaView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        clickAction(area);
                    }
                });
            }

        }
    }

    /**
     * Completes onColorClick for a colour whose media were not loaded: the fetched skc replaces
     * the old one at skcPosition, becomes the only selected one, and the card redraws with payload
     * "2". A skc with a countdown restarts the flash-sale tick.
     */
    @Override
    public void setCollectionSkcDetail(boolean isSuccess, CollectionSkcBean skcBean, CollectionSpuBean spu, int skcPosition, int spuPosition) {
        cancelDialogLoading();
        if (isSuccess) {
            for (int i = 0; i < spu.getSkcs().size(); i++) {
                spu.getSkcs().get(i).setSelect(false);
            }
            spu.getSkcs().set(skcPosition, skcBean);
            spu.getSkcs().get(skcPosition).setSelect(true);
            mAdapter.notifyItemChanged(spuPosition, "2");

            if (skcBean.getCountDown() != null){
                handler.removeMessages(FLASHSALECOUNTDOWN);
                handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN,1000);
            }

        }
    }

    /**
     * Opens the quick add screen with the product detail as JSON plus tracking fields, then fades
     * in the dim overlay that hideAnimation removes when the screen returns. gaAction and the
     * Firebase label test for spanCount 3, while moduleName tests for 2.
     */
    @Override
    public void setQuickAddBag(ProductDetailBean productDetailBean, String skcCode, boolean isExistSSCCode, int itemType, boolean isHotSupport, int position, int topFlag, int lockFlag) {
        cancelDialogLoading();
        if (productDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product_listing_page");
            bundle.putString("moduleName", spanCount == 2 ? "default_mode" : "pure_mode");
            bundle.putString("eventName", "popup_add_to_cart");
            bundle.putString("eventCategory", "product_listing_page");

            if (this.recommendFlag == 1 && checkAbSiteOpen()){
                bundle.putString("abtest_id", mPresenter.getCollectionAbTestId());
                bundle.putString("abtest_variant",mPresenter.getCollectionAbTestVariant());
            } else if (this.recommendFlag == 1 && check0904AbSiteOpen()){
                bundle.putString("abtest_id", mPresenter.getCollection0904AbTestId());
                bundle.putString("abtest_variant",mPresenter.getCollection0904AbTestVariant());
            } else if (this.recommendFlag == 1 && checkFeedAbSiteOpen()){
                bundle.putString("abtest_id", skcFeedAbTestId);
                bundle.putString("abtest_variant",skcFeedAbTestVariant);
            }
            bundle.putString("gaCategory", "App_ProductList");
            bundle.putString("position", "" + position);
            bundle.putString("is_specificproducts_totop", "" + topFlag);
            bundle.putString("is_lock_product", "" + lockFlag);
            bundle.putString("gaAction", spanCount == 3 ? "quick_cart_atw_collection_pure" : "quick_cart_atw_collection_default");
            bundle.putBoolean("showSscCode", isExistSSCCode);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            addBagLauncher.launch(bundle);
            // The bottom slide transition applies to the screen just launched.
            CollectionNewActivity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

            showAnimation();
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(
                    "App_ProductList",
                    spanCount == 3 ? "quick_cart_view_collection_pure" : "quick_cart_view_collection_default",
                    collection_id,
                    "Dravetra_Event");
        }
    }

    /**
     * Makes the overlay visible and clickable right as the 300 ms fade from 0 to 1 starts, so taps
     * behind it are blocked throughout.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator ball_divide132 = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        ball_divide132.setDuration(300);
        ball_divide132.start();
        dialog_rela.setClickable(true);
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_collection_new;
    }

    /**
     * Saves the icon flag, then lets the base class update the icon views. Only a true flag tracks
     * the icon view and installs a click handler that reopens the coupon dialog while the icon is
     * visible; the new/old label follows isFromDialog.
     */
    public void setShowCouponIv(boolean isNewCustomer, boolean isFromDialog) {
        mPresenter.saveCouponIconShown(isNewCustomer);
        if (isNewCustomer) {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("coupon_icon")
                    .withEventCategory("coupon_popup")
                    .withEventParam("new_old", isFromDialog ? "new" : "old")
                    .withEventParam("page_type", "collection")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            setCouponPgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE){
                        showNewCustomerCouponDialog(isNewCustomerQuery,false);

                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isFromDialog ? "new" : "old")
                                .withEventParam("page_type", "collection")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                        TrackEventBuilder event = new TrackEventBuilder()
                                .withEventName("coupon_icon")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isFromDialog ? "new" : "old")
                                .withEventParam("page_type", "collection")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                    }
                }
            });
        }
        super.setShowCouponIv(isNewCustomer,isFromDialog,flCouponPg,ivCouponPgLittle);
    }

    /**
     * Continues a style 9 popup. A null timestamp releases the slot and moves on; otherwise
     * status, which carries the rule id, and the timestamp go to showChristmasDialog.
     */
    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer status, Long timestamp) {
        if (timestamp == null){
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(detailBean,status,timestamp);
    }

    /**
     * A null type skips straight to the coupon list. A new customer queries the first event list
     * as a first query; anyone else asks for the user group when logged in, and otherwise the
     * chain stops here.
     */
    @Override
    public void setUserType(String userType) {
        if (userType == null) {
            mPresenter.queryCouponList(mPresenter.getUserToken());
            return;
        }
        if (!TextUtils.isEmpty(userType) && DataUtil.isNewCustomer(userType)) {
            isNewCustomerQuery = true;
            mPresenter.queryAttendsStateV2(activityEventsNew, true, false);
        } else {
            isNewCustomerQuery = false;
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                mPresenter.queryUserGroupType(mPresenter.getUserToken());
            }
        }

    }

    /**
     * Users with attends who are not new query the second event list; every other case goes to the
     * coupon list.
     */
    @Override
    public void setUserGroupType(boolean isAttends, boolean isNewCustomer) {
        if (isAttends && !isNewCustomer) {
            mPresenter.queryAttendsStateV2(activityEventsOld, false, false);
        } else {
            mPresenter.queryCouponList(mPresenter.getUserToken());
        }
    }

    /**
     * Scene flag "1" starts the user-type branch of the coupon chain, any other flag goes to the
     * coupon list, and a null detail ends it.
     */
    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse detail) {
        if (detail == null) {
            return;
        }

        if (!TextUtils.isEmpty(detail.getSceneFlag()) && detail.getSceneFlag().equals("1")) {
            mPresenter.queryUserType(mPresenter.getUserToken());
        } else {
            mPresenter.queryCouponList(mPresenter.getUserToken());
        }
    }

    /**
     * Positions come from onWishClick. On success the new state is broadcast, written to the skc
     * and the shared wish id cache, the heart redraws with payload "1", and the phone vibrates for
     * 50 ms; add-only analytics use the base show price or "0". Failures only toast.
     */
    @Override
    public void setWishResult(boolean isSuccess, boolean isWish, int spuPosition, int skcPosition, String errorMsg) {
        cancelDialogLoading();
        String skcCode = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).getSkcCode();
        if (isSuccess) {
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isWish));
            mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).setInWish(isWish);
            mAdapter.notifyItemChanged(spuPosition, "1");
            WishListIdInternal.getInstance().updateWishListId(isWish, skcCode);
            vibrate(50);
            CollectionSkcBean skcBean = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition);
            if (isWish) {
                String priceStr = "0";
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                    priceStr = skcBean.getMultiPrices().get("appSkcPrice").getShowPrice();
                }
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(
                        priceStr,
                        skcBean.getSkcCode(),
                        SiteLanguageUtil.getCurrencyCode(),
                        mPresenter.getUserId());

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToWishlist(
                        skcBean.getSkcCode(),
                        skcBean.getTitle(),
                        "category",
                        priceStr,
                        "1",
                        "",
                        "CategoryActivity",
                        "App_ProductList",
                        "",
                        "add_to_wishlist_success");
            }

            TrackEventBuilder event = new TrackEventBuilder()
                    .withEventName("add_to_wishlist")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcBean.getSkcCode())
                    .withEventParam("recommendId", skcBean.getRecommendationId())
                    .withEventParam("skccode", skcBean.getSkcCode())
                    .withEventParam("position", spuPosition + "")
                    .withEventParam("status", isWish ? "1" : "0")
                    .withEventParam("is_specificproducts_totop", skcBean.getTopFlag() + "")
                    .withEventParam("is_lock_product", skcBean.getLockFlag() + "")
                    .withEventParam("collectionid", collection_id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
        } else {
            ToastUtil.showActivityToast(this, errorMsg, 2);
        }
    }

    @Override
    public void setTagData() {
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Guide flag from the presenter: showGuideView runs only when it is not "1", and
     * onFirstPictureClick calls it only when it is "0".
     */
    private String needAnim = "1"; //是否需要动画,0代表不需要,1代表需要

    /**
     * Shows the slide tip overlay once; "1" marks it as already shown.
     */
    public synchronized void showGuideView(View targetView) {
        if (TextUtils.equals("1", needAnim)) {
            return;
        }
        // The flag is written to the field, the adapter and storage before the guide is built, so
        // a second tap finds "1" and returns.
        this.needAnim = "1";
        mAdapter.setPageTag("1");
        mPresenter.writeNeedCollectionAnim("1");
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView).setAlpha(150)
                .setHighTargetCorner(0).setHighTargetPadding(5);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().displayScreenView("App_ProductList", "Click", "collectonImg_slideTip_click", "Dravetra_Event");
            }
        });
        builder.addComponent(new CollectionComponent());
        builder.createGuide().show(this);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().displayScreenView("App_ProductList", "View", "collectonImg_slideTip_view", "Dravetra_Event");
    }


    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Reports only the first id: [7, 9] gives "7", and a null or empty list gives "".
     */
    public String trackEventDataUtil(List<Long> collectionProductIDs) {
        String productIds = "";
        if (collectionProductIDs != null) {
            if (!collectionProductIDs.isEmpty()) {
                productIds = productIds + String.valueOf(collectionProductIDs.get(0));
            }
        }
        return productIds;
    }

    /**
     * 震动
     * @param millis 震动多久
     */
    public void vibrate(long millis) {
        // From Android O a one-shot effect with amplitude 1, the weakest level, is used; older
        // versions use the plain duration call.
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, 1));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * Re-reads the wish id cache and marks every skc whose code is in it. Marks are only added
     * here, never removed, and an empty cache or list returns before the loop. setNewData then
     * redraws the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishChange(WishChangeEvent event) {
        List<String> wishSkcCodes = WishListIdInternal.getInstance().getWishListIds();
        mPresenter.setWishSkcCodes(wishSkcCodes);
        List<CollectionSpuBean> spuBeans = mAdapter.getData();
        if(spuBeans == null || spuBeans.size() == 0 || wishSkcCodes == null || wishSkcCodes.size() == 0){
            return;
        }
        for (int i = 0; i < spuBeans.size(); i++) {
            CollectionSpuBean spuBean = spuBeans.get(i);
            List<CollectionSkcBean> skcBeans = spuBean.getSkcs();
            if (skcBeans != null && !skcBeans.isEmpty()) {
                for (CollectionSkcBean skcBean : skcBeans) {
                    for (String skcCode : wishSkcCodes) {
                        if (TextUtils.equals(skcBean.getSkcCode(), skcCode)) {
                            skcBean.setInWish(true);
                        }
                    }
                }
            }
        }
        //刷新列表
        mAdapter.setNewData(spuBeans);
    }

    /**
     * Shows style 8. Both buttons hide llPopup and release the slot; submit also posts the theme
     * tab and home page events and opens MainActivity.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer type) {
        TabChangeDialog isFirstDialog = TabChangeDialog.newInstance(new Gson().toJson(detailBean), type != null ? type + "" : "", "product_listing_page");
        isFirstDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean adListBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean adListBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        isFirstDialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    private void initView() {
        // Runs once from initComponent, before initData, so every adapter and listener exists when
        // the first responses arrive.
        sortList = new ArrayList<>();

        ttbBar.setOnActionBackClickListener(this::onTopBackClick);
        ttbBar.setOnActionSearchClickListener(this::onTopSearchClick);
        ttbBar.setTitleBagNum(mPresenter.readBagQuantity());
        ttbBar.setOnActionBagClickListener(this::onTopBagClick);

        // Moves the coupon icon with scrolling: dragging slides it out at once, and going idle
        // schedules a slide-in 500 ms later that a new drag cancels. lastScrollState makes
        // repeated reports of one state do nothing.
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (lastScrollState != newState) {
                    // Without scrollHandler the method returns before lastScrollState is updated.
                    if (scrollHandler == null) return;
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        //滑动
                        if (showCouponRunnable != null)
                            scrollHandler.removeCallbacks(showCouponRunnable);
                        if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                            if (!isSlideOutAnimation && litterIconCurrentShow) {

                                slideOut(flCouponPg, 230L);
                                litterIconCurrentShow = false;
                            }
                        }


                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滑动
                        if (showCouponRunnable != null)
                            scrollHandler.removeCallbacks(showCouponRunnable);


                        showCouponRunnable = new Runnable() {
                            @Override
                            public void run() {

                                if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                                    if (!isSlideInAnimation && !litterIconCurrentShow) {
                                        slideIn(flCouponPg, 230L);
                                        litterIconCurrentShow = true;
                                    }
                                }
                            }
                        };

                        scrollHandler.postDelayed(showCouponRunnable, 500L);


                    }
                }
                lastScrollState = newState;

            }
        });

        // The stored column count picks the toggle icons, the skeleton and the grid.
        spanCount = mPresenter.getCollectionSpanCount();
        if (spanCount == 2) {
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
        } else if (spanCount == 3) {
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
        }

        // Only the skeleton for the current column count is shown and wired; it stays until a
        // list, failure or empty callback stops it.
        if (spanCount == 2) {
            llShimmer2.setVisibility(View.VISIBLE);
            llShimmer3.setVisibility(View.GONE);

            shimmer2.setShimmerColor(0xfffafafa);
            shimmer2.setShimmerAngle(20);
            ttbBarShim2.setOnActionBackClickListener(this::onSecondBackClick);
            ttbBarShim2.setOnActionSearchClickListener(this::onSecondSearchClick);
            ttbBarShim2.setTitleBagNum(mPresenter.readBagQuantity());
            ttbBarShim2.setOnActionBagClickListener(this::onSecondBagClick);
            ttbBarShim2.setTitleName("");
        } else {
            llShimmer2.setVisibility(View.GONE);
            llShimmer3.setVisibility(View.VISIBLE);

            shimmer3.setShimmerColor(0xfffafafa);
            shimmer3.setShimmerAngle(20);
            ttbBarShim3.setOnActionBackClickListener(this::onThirdBackClick);
            ttbBarShim3.setOnActionSearchClickListener(this::onThirdSearchClick);
            ttbBarShim3.setTitleBagNum(mPresenter.readBagQuantity());
            ttbBarShim3.setOnActionBagClickListener(this::onThirdBagClick);
            ttbBarShim3.setTitleName("");
        }

        cslContent.setVisibility(View.GONE);

        if (!TextUtils.isEmpty("CollectionCard_Cversion") && (TextUtils.equals("CollectionCard_Cversion", "CollectionCard_Cversion") || TextUtils.equals("CollectionCard_Cversion", "CollectionCard_Dversion"))) {
            rvProduct.setPadding(DensityUtil.dip2px(this, 3.5f), 0, DensityUtil.dip2px(this, 3.5f), 0);
        } else {
            rvProduct.setPadding(DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12), 0);
        }

        // The adapter override logs an impression each time a card attaches, so a card that
        // scrolls out and back in is logged again. Header rows give negative positions and are
        // skipped.
        mAdapter = new CollectionNewAdapter(spanCount, needAnim, "CollectionCard_Cversion") {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition() - mAdapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }

                CollectionSpuBean collectionSpuBean = mAdapter.getItem(position);
                if (collectionSpuBean == null) {
                    return;
                }
                CollectionSkcBean collectionSkcBean = null;
                CollctionAdvertBean advertBean = null;
                if (collectionSpuBean.getSkcs() != null && !collectionSpuBean.getSkcs().isEmpty()) {
                    for (CollectionSkcBean skcBean :
                            collectionSpuBean.getSkcs()) {
                        if (skcBean.isSelect()) {
                            collectionSkcBean = skcBean;
                        }
                    }
                } else {
                    advertBean = collectionSpuBean.getAdvert();
                }

                if (collectionSkcBean != null) {
                    String price = "";
                    if (collectionSkcBean.getMultiPrices() != null && null != collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice") && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                        price = collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
                    } else if (collectionSkcBean.getMultiPrices() != null && null != collectionSkcBean.getMultiPrices().get("appSkcRetailPrice") && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                        price = collectionSkcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
                    } else if (collectionSkcBean.getMultiPrices() != null && null != collectionSkcBean.getMultiPrices().get("appSkcPrice") && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                        price = collectionSkcBean.getMultiPrices().get("appSkcPrice").getShowPrice();
                    }
                    // Impressions prefer the recommended SKU code, the same choice as the click
                    // path.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Impression", TextUtils.isEmpty(collectionSkcBean.getRecommendSkuCode()) ? collectionSkcBean.getSkcCode() : collectionSkcBean.getRecommendSkuCode(),
                            collectionSkcBean.getTitle(), price, "collection_list", !TextUtils.isEmpty(collection_name) ? "Collection_" + collection_name
                                    : "Collection_", "", "CategoryActivity");
                    String price_presale = collectionSkcBean.getAppSkcDiscountPrice();
                    String price_original = TextUtils.isEmpty(collectionSkcBean.getAppSkcRetailPrice()) ? collectionSkcBean.getAppSkcPrice() : collectionSkcBean.getAppSkcRetailPrice();

                    String pictureVideoId = (collectionSkcBean.getMedias() != null && collectionSkcBean.getMedias().size() > 0) ? collectionSkcBean.getMedias().get(0).getUniqueCode() : "";

                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("collection_product")
                            .withEventCategory("product_listing_page")
                            .withEventAction("product_view")
                            .withEventLabel("collection_seotitle", collectionurlname)
                            .withEventLabel("collectionid", collection_id)
                            .withEventLabel("collection_type", collection_type)
                            .withEventParam("skccode", collectionSkcBean.getSkcCode())
                            .withEventParam("recommendId", collectionSkcBean.getRecommendationId())
                            .withEventParam("samebody", collectionSpuBean.getSkcs() != null && collectionSpuBean.getSkcs().size() > 1 ? "1" : "0")
                            .withEventParam("skc_seotitle", collectionSkcBean.getTitle())
                            .withEventParam("position", "" + position)
                            .withEventParam("strategy_source", collectionSkcBean.getMark())
                            .withEventParam("collection_main_skccode", skcFeed)
                            .withEventParam("new", !TextUtils.isEmpty(collectionSkcBean.getNewTag()) ? "1" : "0")
                            .withEventParam("sale", !TextUtils.isEmpty(price_presale) && !TextUtils.isEmpty(price_original) && !TextUtils.equals(price_presale, price_original) ? "1" : "0")

                            .withEventParam("flashsale", collectionSkcBean.isFlashSale() ? "1" : "0")
                            .withEventParam("new_support", collectionSkcBean.isSupport() ? "1" : "0")
                            .withEventParam("view_mode", CollectionNewActivity.this.spanCount == 2 ? "default" : "pure")//标识default  还是 pure
                            .withEventParam("change_picture", collectionSkcBean.isChangeImg() ? "1" : "0")//changepic 字段
                            .withEventParam("picturevideo_id", pictureVideoId)//picturevideo_id 字段
                            .withEventParam("is_local_sale", collectionSkcBean.getLocalSaleFlag() + "")
                            .withEventParam("bestseller_support", collectionSkcBean.isHotSupport() ? "1" : "0")
                            .withEventParam("is_specificproducts_totop", collectionSkcBean.getTopFlag() + "")
                            .withEventParam("is_lock_product", collectionSkcBean.getLockFlag() + "");

                    if (collectionSkcBean.getMedias() != null && collectionSkcBean.getMedias().size() > 0) {
                        trackEventBuilder.withEventParam("resource_type", TextUtils.equals(collectionSkcBean.getMedias().get(0).getType(), "2") ? "2" : "1");
                    }

                    if (collectionSkcBean.getLibraryManageIds() != null && collectionSkcBean.getLibraryManageIds().size() > 0) {
                        trackEventBuilder.withEventParam("photograph_no", trackEventDataUtil(collectionSkcBean.getLibraryManageIds()));
                    }

                    if (collectionSkcBean.isSameColorBreak() != null) {
                        trackEventBuilder.withEventParam("same_color_breakup", collectionSkcBean.isSameColorBreak() ? "1" : "0");
                    }

                    if (collectionSkcBean.getActivities() != null && collectionSkcBean.getActivities().size() > 0) {//有预售时添加埋点参数  presale_id
                        String presaleId = null;
                        for (int i = 0; i < collectionSkcBean.getActivities().size(); i++) {
                            if (TextUtils.equals("3", collectionSkcBean.getActivities().get(i).getType())) {
                                presaleId = collectionSkcBean.getActivities().get(i).getActivityId();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(presaleId)) {
                            trackEventBuilder.withEventParam("presale_id", presaleId);
                        }

                    }

                    // Impression A/B parameters follow the same precedence and intervention
                    // default as clicks.
                    if (recommendFlag == 1 && checkAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                        trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                    } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                        trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                    } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                        trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                    }

                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                }

                // Advert cards log both a Firebase banner impression and a collection_banner view.
                if (advertBean != null) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBannerEvent("Impression", advertBean.getAdId(), advertBean.getAdId(), advertBean.getAdId(), position + "", "Eco_App_collection", "promo" + collection_name, "", "CategoryActivity");
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("collection_banner")
                            .withEventCategory("product_listing_page")
                            .withEventAction("view")
                            .withEventLabel("module_name", "adbanner")//加一个标识：adbanner
                            .withEventLabel("url", advertBean.getJumpUrl())
                            .withEventParam("position", "" + position)
                            .withEventParam("image_url", advertBean.getImageUrl())
                            .withEventParam("resource_id", advertBean.getAdId())
                            .withEventParam("jump_url", advertBean.getJumpUrl())
                            .withEventParam("collecionid", advertBean.getCollectId());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                }
            }
        };
        // Load-more is triggered once 8 items remain before the end of the list.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());
        gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(gridLayoutManager);
        // With no item animator, the frequent range updates from countdown and mode changes apply
        // without change animations.
        rvProduct.setItemAnimator(null);
        rvProduct.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new CollectionNewAdapter.OnItemClickListener() {
            @Override
            public void onSkcClick(CollectionSkcBean collectionSkcBean, boolean hasAlso, int position, boolean isSameProduct) {
                showDialogLoading();
                mPresenter.quickAddBag(mPresenter.getUserToken(), collectionSkcBean.getSkcCode(), true, collectionSkcBean.getItemType(), collectionSkcBean.isHotSupport(), position, collectionSkcBean.getTopFlag(), collectionSkcBean.getLockFlag());


                String price_presale = collectionSkcBean.getAppSkcDiscountPrice();
                String price_original = TextUtils.isEmpty(collectionSkcBean.getAppSkcRetailPrice()) ? collectionSkcBean.getAppSkcPrice() : collectionSkcBean.getAppSkcRetailPrice();

                String firstPicture = collectionSkcBean.getMedias() != null && collectionSkcBean.getMedias().size() > 0 ? collectionSkcBean.getMedias().get(0).getSrc() : null;
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory(spanCount == 2 ? "default_mode" : "pure_mode")
                        .withEventLabel("skccode", collectionSkcBean.getSkcCode())
                        .withEventParam("page_name", "product_listing_page")
                        .withEventParam("module_name", spanCount == 2 ? "default_mode" : "pure_mode")
                        .withEventParam("position", position)
                        .withEventParam("skccode", collectionSkcBean.getSkcCode())
                        .withEventParam("first_picture", firstPicture)
                        .withEventParam("recommendId", collectionSkcBean.getRecommendationId())
                        .withEventParam("samebody", isSameProduct ? "1" : "0")
                        .withEventParam("price", price_presale)
                        .withEventParam("price_off", price_original)
                        .withEventParam("skc_seotitle", collectionSkcBean.getTitle())
                        .withEventParam("new", !TextUtils.isEmpty(collectionSkcBean.getNewTag()) ? "1" : "0")
                        .withEventParam("sale", !TextUtils.isEmpty(price_presale) && !TextUtils.isEmpty(price_original) && !TextUtils.equals(price_presale, price_original) ? "1" : "0")
                        .withEventParam("new_support", collectionSkcBean.isSupport() ? "1" : "0")
                        .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")//标识default  还是 pure
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type)
                        .withEventParam("change_picture", collectionSkcBean.isChangeImg() ? "1" : "0")//changepic 字段
                        .withEventParam("flashsale", collectionSkcBean.isFlashSale() ? "1" : "0")
                        .withEventParam("bestseller_support", collectionSkcBean.isHotSupport() ? "1" : "0")
                        .withEventParam("is_specificproducts_totop", collectionSkcBean.getTopFlag() + "")//是否置顶标识
                        .withEventParam("is_lock_product", collectionSkcBean.getLockFlag() + "")//是丶否为locking product 锁定
                        .withEventParam("is_local_sale", collectionSkcBean.getLocalSaleFlag() + "")
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());

                if (collectionSkcBean.isSameColorBreak() != null) {
                    trackEventBuilder.withEventParam("same_color_breakup", collectionSkcBean.isSameColorBreak() ? "1" : "0");
                }
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                    trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                    trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }

            @Override
            public void onColorClick(int position, int colorPosition) {
                if (calculatorHelper != null)
                    calculatorHelper.setPictureAdapter(null);

                CollectionSpuBean collectionSpuBean = mAdapter.getData().get(position);
                List<MediaBean> skcMedias = collectionSpuBean.getSkcs().get(colorPosition).getMedias();
                if (skcMedias != null && skcMedias.size() > 0) {
                    for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                        collectionSpuBean.getSkcs().get(i).setSelect(false);
                    }
                    collectionSpuBean.getSkcs().get(colorPosition).setSelect(true);
                    mAdapter.notifyItemChanged(position, "2");
                } else {
                    showDialogLoading();
                    mPresenter.queryCollectionSkcDetail(collectionSpuBean.getSpuCode(), collectionSpuBean.getSkcs().get(colorPosition).getSkcCode(), collectionSpuBean, colorPosition, position);
                }
            }

            @Override
            public void onWishClick(int position) {
                // wish接口
                CollectionSpuBean collectionSpuBean = mAdapter.getItem(position);
                // The last selected skc and its index are used, and setWishResult later applies
                // the answer using these positions.
                int colorPosition = 0;
                CollectionSkcBean collectionSkcBean = null;
                for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                    if (collectionSpuBean.getSkcs().get(i).isSelect()) {
                        collectionSkcBean = collectionSpuBean.getSkcs().get(i);
                        colorPosition = i;
                    }
                }

                // When getUserToken() is empty, the login page opens instead of sending the
                // wish request. Otherwise the request asks for the opposite of the current
                // isInWish state.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "2");
                    openActivity(LoginActivity.class, bundle);
                } else {
                    showDialogLoading();
                    mPresenter.updateWish(mPresenter.getUserToken(), collectionSkcBean.getSkcCode(), !collectionSkcBean.isInWish(), position, colorPosition);
                }
            }

            @Override
            public void onPictureClick(int position) {
                itemClick(position);
            }

            @Override
            public void onAdvertClick(CollctionAdvertBean collctionAdvertBean, int position) {
                ARouterWithActionUtil.openUrl(CollectionNewActivity.this, collctionAdvertBean.getJumpUrl());

                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBannerEvent("Click", collctionAdvertBean.getAdId(), collctionAdvertBean.getAdId(), collctionAdvertBean.getAdId(), position + "", "Eco_App_collection", "promo" + collection_name, "", "CategoryActivity");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_banner")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("module_name", "adbanner")
                        .withEventLabel("url", collctionAdvertBean.getJumpUrl())
                        .withEventParam("position", "" + position)
                        .withEventParam("image_url", collctionAdvertBean.getImageUrl())
                        .withEventParam("resource_id", collctionAdvertBean.getAdId())
                        .withEventParam("jump_url", collctionAdvertBean.getJumpUrl())
                        .withEventParam("collecionid", collctionAdvertBean.getCollectId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }

            @Override
            public void onPictureAdapterBound(CollectionPictureAdapter pictureAdapter) {
                if (calculatorHelper == null) return;

                if (!pictureAdapter.hasVideo())
                    calculatorHelper.setPictureAdapter(null);
                else
                    calculatorHelper.setPictureAdapter(pictureAdapter);
            }

            @Override
            public void onFirstPictureClick(View view, RecyclerView rv) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.smoothScrollBy(150, 0);
                    }
                }, 400);
                if (TextUtils.equals("0", needAnim))
                    showGuideView(view);
            }
        });

        // Any vertical scroll of the outer layout drops the current video adapter.
        cslContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                if (calculatorHelper == null) return;

                calculatorHelper.setPictureAdapter(null);
            }
        });
        // Created here before the adapter, which keeps this list object;
        // setCollectionDetailSuccess refills it in place.
        filterTagList = new ArrayList<>();
        tagAdapter = new CollectionFilterTagAdapter(this, filterTagList) {
            // Logs a view each time a tag attaches, with the same A/B precedence; positions
            // outside the list are skipped.
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= filterTagList.size()) {
                    return;
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "view", "collection_tag::" + filterTagList.get(position).getName(), "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_quickfilter")
                        .withEventAction("view")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type)
                        .withEventParam("quickfilter_name", filterTagList.get(position).getName());

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        };
        rvFilterTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFilterTag.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new CollectionFilterTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single choice: tapping a checked tag unchecks it, otherwise all tags are cleared
                // and only this one is checked.
                boolean checked = filterTagList.get(position).isChecked();
                if (checked) {
                    filterTagList.get(position).setChecked(false);
                } else {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        filterTagList.get(i).setChecked(false);
                    }
                    filterTagList.get(position).setChecked(true);
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "product_list_filter", "collection_tag::" + filterTagList.get(position).getName(), "Dravetra_Event");
                tagAdapter.notifyDataSetChanged();
                ArrayList<CollectionFilterReqBean> list = new ArrayList<>();
                // Conditions are rebuilt from scratch: dialog groups, then checked tags, then
                // local sale. A price group (code 9999) sets the range only when a begin or end
                // price exists, using the section bound for the missing side; other groups send
                // checked values, or names for code 9.
                skcPriceAgree = new CollectionDetailResponse.SectionBean();
                for (int i = 0; i < filterDialogList.size(); i++) {
                    CollectionDetailResponse.FilterMapBean filterMapBean = filterDialogList.get(i);
                    if (filterMapBean.getCode() == 9999) {
                        if (filterMapBean.getBeginPrice() != null || filterMapBean.getEndPrice() != null) {
                            skcPriceAgree.setMinSkcPrice(filterMapBean.getBeginPrice() == null ? filterMapBean.getSection().getMinSkcPrice() : filterMapBean.getBeginPrice() + "");
                            skcPriceAgree.setMaxSkcPrice(filterMapBean.getEndPrice() == null ? filterMapBean.getSection().getMaxSkcPrice() : filterMapBean.getEndPrice() + "");
                        }
                    } else {
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        int code = filterMapBean.getCode();
                        req.setConditionCode(code);
                        List<String> strs = new ArrayList<>();
                        for (int j = 0; j < filterMapBean.getList().size(); j++) {
                            CollectionDetailResponse.FilterMapListBean filterMapListBean = filterMapBean.getList().get(j);
                            if (filterMapListBean.isChecked())
                                strs.add(code == 9 ? filterMapListBean.getName() : filterMapListBean.getValue());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }

                if (filterTagList != null) {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        CollectionDetailResponse.FilterTagsBean filterTagsBean = filterTagList.get(i);
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        req.setConditionCode(filterTagsBean.getCode());
                        List<String> strs = new ArrayList<>();
                        if (filterTagsBean.isChecked()) {
                            strs.add(filterTagsBean.getName());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }

                if (localSaleBean != null && localSaleBean.isChecked()) {
                    CollectionFilterReqBean req = new CollectionFilterReqBean();
                    req.setConditionCode(localSaleBean.getCode());
                    List<String> strs = new ArrayList<>();
                    strs.add(localSaleBean.getName());
                    if (strs.size() != 0) {
                        req.setConditionValue(strs);
                        list.add(req);
                    }
                }

                // The rebuilt list replaces filterList and the list restarts at page 1.
                filterList = list;
                mCurrentPage = 1;
                showDialogLoading();
                mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);

                // Only turning a tag on is tracked.
                if (!checked) {
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("collection_quickfilter")
                            .withEventAction("click")
                            .withEventCategory("product_listing_page")
                            .withEventParam("collection_seotitle", collectionurlname)
                            .withEventParam("collectionid", collection_id)
                            .withEventParam("collection_type", collection_type)
                            .withEventParam("quickfilter_name", filterTagList.get(position).getName());

                    if (recommendFlag == 1 && checkAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                    } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                    } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                        trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                }
            }
        });

        // overlay permission page; the task is started once the permission is granted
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
                // The launcher's result code is ignored; the task starts only if overlay
                // permission is now granted.
                if (Settings.canDrawOverlays(CollectionNewActivity.this)) {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        });

        addBagLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CollectionNewActivity.this, QuickAddCartReactActivity.class);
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
                // Whatever the quick add screen returns, the overlay is removed.
                hideAnimation();
            }
        });

        // The top bar starts with a 5000 ms interval; showTopBar replaces it with the configured
        // one.
        bannerViewAdapter = new HomeBannerViewAdapter();
        bvpTopBar.setAdapter(bannerViewAdapter);
        bvpTopBar.setIndicatorVisibility(View.GONE);
        bvpTopBar.setInterval(5000);
        bvpTopBar.create();
        bvpTopBar.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bannerViewAdapter.setPosition(position);
                try {
                    List<TopPopInfoBean.TopBarItemBean> data = bvpTopBar.getData();
                    // Each bar item is reported once through its report flag; the catch prints any
                    // failure instead of crashing.
                    if (!data.get(position).isReport()) {
                        data.get(position).setReport(true);
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("page_name", "product_listing_page")
                                .withEventParam("position", "" + position)
                                .withEventParam("topbar_2c_name", data.get(position).getContent())
                                .withEventParam("jump_url", data.get(position).getLink())
                                .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bvpTopBar.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> data = bvpTopBar.getData();
                    // Items without a link ignore taps and are not tracked.
                    if (TextUtils.isEmpty(data.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, data.get(position).getLink());
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")
                            .withEventLabel("topbar_name", "")
                            .withEventParam("page_name", "product_listing_page")
                            .withEventParam("position", "" + position)
                            .withEventParam("topbar_2c_name", data.get(position).getContent())
                            .withEventParam("jump_url", data.get(position).getLink())
                            .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh restarts from page 1 and clears the countdown state, so old config and
                // area are not reused; detail and top bar are requested with their refresh flag
                // true.
                mCurrentPage = 1;
                handler.removeMessages(COLLECTIONCOUNTDOWN);
                collectionCountDownBean = null;
                collectionCountDownAreaBean = null;
                mPresenter.queryCollectionDetail(categoryId, seoUrl, skcFeed, getAbId(), getSceneId(), skcApp, true);
                mPresenter.queryCollectionCountDown(categoryId, seoUrl);
                mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
                mPresenter.queryAppTopBar(true, mPresenter.getUserId());
            }
        });

        // Load-more calls onLoadMoreRequested, with rvProduct as the list it watches.
        mAdapter.setOnLoadMoreListener(this::onLoadMoreRequested, rvProduct);

        ivSpan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the current mode does nothing. A change saves the count, swaps icons
                // and updates the grid and every card with payload "4"; video tracking is reset
                // first.
                if (2 == spanCount) return;
                if (calculatorHelper != null)
                    calculatorHelper.setPictureAdapter(null);
                spanCount = 2;
                mPresenter.saveCollectionSpanCount(2);
                ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
                ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(2);
                    mAdapter.setLayoutMode(2);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "click", "collection_display::default", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "default")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        });

        ivSpan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the two-column toggle, for three columns.
                if (3 == spanCount) return;
                if (calculatorHelper != null)
                    calculatorHelper.setPictureAdapter(null);
                spanCount = 3;
                mPresenter.saveCollectionSpanCount(3);
                ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
                ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(3);
                    mAdapter.setLayoutMode(3);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "click", "collection_display::more", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "pure")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        });

        RxView.clicks(llSort).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The dialog works on a JSON copy. Its choice replaces sortList, and the first
                // checked option sets sortType; with none checked sortType keeps its old value.
                CollectionSortDialog dialog = CollectionSortDialog.newInstance(new Gson().toJson(sortList));
                dialog.setOnItemClickListener(new CollectionSortDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(List<CategorySortsBean.SortsBean> list) {
                        sortList.clear();
                        sortList.addAll(list);
                        String sortName = "";
                        for (CategorySortsBean.SortsBean sortsBean :
                                list) {
                            if (sortsBean.isChecked()) {
                                sortType = sortsBean.getSort();
                                sortName = sortsBean.getName();
                                break;
                            }
                        }
                        mCurrentPage = 1;
                        showDialogLoading();
                        mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "product_list_filter", "select_sort::" + sortType, "Dravetra_Event");

                        TrackEventBuilder req = new TrackEventBuilder()
                                .withEventName("collection_sort_content")
                                .withEventAction("click")
                                .withEventCategory("product_listing_page")
                                .withEventParam("sort_name", sortName)
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type);

                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            req.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                            req.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                            req.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                            req.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                            req.withEventParam("abtest_id", skcFeedAbTestId);
                            req.withEventParam("abtest_variant", skcFeedAbTestVariant);
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(req);
                    }
                });
                dialog.show(getSupportFragmentManager(), "collectionSortDialog");

                TrackEventBuilder req = new TrackEventBuilder()
                        .withEventName("collection_sort")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    req.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    req.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    req.withEventParam("abtest_id", skcFeedAbTestId);
                    req.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(req);
            }
        });

        RxView.clicks(llFilter).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The dialog gets a JSON copy of the groups and the current total. onApply
                // receives its own conditions in newList, and the tag and local sale conditions
                // are appended here.
                collectionFilterDialog = CollectionFilterDialog.newInstance(new Gson().toJson(filterDialogList));
                collectionFilterDialog.setNum(totalNum);
                collectionFilterDialog.setOnApplyListener(new CollectionFilterDialog.OnApplyListener() {
                    @Override
                    public void onApply(List<CollectionDetailResponse.FilterMapBean> list, List<CollectionFilterReqBean> newList, CollectionDetailResponse.SectionBean sectionBean, int selectedCount) {
                        if (selectedCount == 0) {
                            tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter"));
                        } else {
                            tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter") + "(" + selectedCount + ")");
                        }

                        if (filterTagList != null) {
                            for (int i = 0; i < filterTagList.size(); i++) {
                                CollectionDetailResponse.FilterTagsBean filterTagsBean = filterTagList.get(i);
                                CollectionFilterReqBean req = new CollectionFilterReqBean();
                                req.setConditionCode(filterTagsBean.getCode());
                                List<String> strs = new ArrayList<>();
                                if (filterTagsBean.isChecked()) {
                                    strs.add(filterTagsBean.getName());
                                }
                                if (strs.size() != 0) {
                                    req.setConditionValue(strs);
                                    newList.add(req);
                                }
                            }
                        }
                        if (localSaleBean != null && localSaleBean.isChecked()) {
                            CollectionFilterReqBean req = new CollectionFilterReqBean();
                            req.setConditionCode(localSaleBean.getCode());
                            List<String> strs = new ArrayList<>();
                            strs.add(localSaleBean.getName());
                            if (strs.size() != 0) {
                                req.setConditionValue(strs);
                                newList.add(req);
                            }
                        }

                        // newList must be an ArrayList for this cast; the dialog's groups replace
                        // filterDialogList after the query is sent.
                        filterList = (ArrayList<CollectionFilterReqBean>) newList;
                        skcPriceAgree = sectionBean;
                        mCurrentPage = 1;
                        showDialogLoading();
                        mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
                        filterDialogList.clear();
                        filterDialogList.addAll(list);
                    }

                    @Override
                    public void dismiss(int action) {
                        // Action 0 tracks a reset, any other value an apply.
                        TrackEventBuilder trackEventBuilder;
                        if (action == 0) {//重置
                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("collection_subfilter_reset")
                                    .withEventAction("click")
                                    .withEventCategory("product_listing_page")
                                    .withEventParam("collection_seotitle", collectionurlname)
                                    .withEventParam("collectionid", collection_id)
                                    .withEventParam("collection_type", collection_type);
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                            } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                            } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                                trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                            }
                        } else {//apply
                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("collection_subfilter_apply")
                                    .withEventAction("click")
                                    .withEventCategory("product_listing_page")
                                    .withEventParam("collection_seotitle", collectionurlname)
                                    .withEventParam("collectionid", collection_id)
                                    .withEventParam("collection_type", collection_type);
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                            } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                            } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                                trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                            }
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                    }
                });
                collectionFilterDialog.setOnPictureClickListener(new CollectionFilterDialog.OnPictureClickListener() {
                    @Override
                    public void onPictureClick(String name) {
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("collection_subfilter_content")
                                .withEventCategory("product_listing_page")
                                .withEventAction("click")
                                .withEventParam("subfilter_name", name)
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type);

                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                            trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                            trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                            trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                        }

                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                    }
                });
                collectionFilterDialog.show(getSupportFragmentManager(), "collectionFilterDialog");

                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_ProductListPage_Filter", "View", "FilterPopUp_View", "Dravetra_Event");

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        });

        RxView.clicks(tvTryAgain).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Try again repeats the first load, sorts, detail, countdown and page 1, but not
                // the top bar.
                showDialogLoading();
                mCurrentPage = 1;
                mPresenter.buildCategorySorts(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"), LanguageChangeManager.getInstance().translate("collection_sort_bestseller"), LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                        LanguageChangeManager.getInstance().translate("collection_sort_hightolow"), LanguageChangeManager.getInstance().translate("collection_sort_newtoold"), LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
                mPresenter.queryCollectionDetail(categoryId, seoUrl, skcFeed, getAbId(), getSceneId(), skcApp, false);
                mPresenter.queryCollectionCountDown(categoryId, seoUrl);
                mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
            }
        });

        RxView.clicks(llLocalSale).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (localSaleBean == null) return;
                // Toggles the chip and its background, then rebuilds conditions like the tag path.
                // For the price group the begin and end of the first checked option set the range.
                if (localSaleBean.isChecked()) {
                    localSaleBean.setChecked(false);
                    llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new));
                } else {
                    localSaleBean.setChecked(true);
                    llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new_check));
                }
                ArrayList<CollectionFilterReqBean> list = new ArrayList<>();
                skcPriceAgree = new CollectionDetailResponse.SectionBean();
                for (int i = 0; i < filterDialogList.size(); i++) {
                    CollectionDetailResponse.FilterMapBean filterMapBean = filterDialogList.get(i);
                    if (filterMapBean.getCode() == 9999) {
                        for (int k = 0; k < filterMapBean.getList().size(); k++) {
                            if (filterMapBean.getList().get(k).isChecked()) {
                                skcPriceAgree.setMinSkcPrice(filterMapBean.getList().get(k).getBegin());
                                skcPriceAgree.setMaxSkcPrice(filterMapBean.getList().get(k).getEnd());
                                break;
                            }
                        }

                    } else {
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        int code = filterMapBean.getCode();
                        req.setConditionCode(code);
                        List<String> strs = new ArrayList<>();
                        for (int j = 0; j < filterMapBean.getList().size(); j++) {
                            CollectionDetailResponse.FilterMapListBean filterMapListBean = filterMapBean.getList().get(j);
                            if (filterMapListBean.isChecked())
                                strs.add(code == 9 ? filterMapListBean.getName() : filterMapListBean.getValue());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }
                if (filterTagList != null) {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        CollectionDetailResponse.FilterTagsBean filterTagsBean = filterTagList.get(i);
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        req.setConditionCode(filterTagsBean.getCode());
                        List<String> strs = new ArrayList<>();
                        if (filterTagsBean.isChecked()) {
                            strs.add(filterTagsBean.getName());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }

                if (localSaleBean != null && localSaleBean.isChecked()) {
                    CollectionFilterReqBean req = new CollectionFilterReqBean();
                    req.setConditionCode(localSaleBean.getCode());
                    List<String> strs = new ArrayList<>();
                    strs.add(localSaleBean.getName());
                    if (strs.size() != 0) {
                        req.setConditionValue(strs);
                        list.add(req);
                    }
                }

                filterList = list;
                mCurrentPage = 1;
                showDialogLoading();
                mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);


                // Turning the chip on and off are both tracked.
                TrackEventBuilder req = new TrackEventBuilder()
                        .withEventName("collection_quickfilter")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type)
                        .withEventParam("quickfilter_name", localSaleBean == null ? "" : localSaleBean.getName());

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    req.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
                    req.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    req.withEventParam("abtest_id", skcFeedAbTestId);
                    req.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(req);
            }
        });
    }
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> addBagLauncher;
    /**
     * True from onPause or onStop until the next onResume.
     */
    private boolean isBackGround = false;

    /**
     * needTask runs once per launch: with overlay permission the task page view starts at once,
     * otherwise the permission screen opens and the launcher callback retries. The stored column
     * count is then applied when it differs from the current one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isBackGround = false;
        ttbBar.setTitleBagNum(mPresenter.readBagQuantity());
        if (needTask) {
            needTask = false;
            if (!Settings.canDrawOverlays(this)) {
                launcher.launch(new Bundle());
            } else {
                TaskSDK.startPageView(taskUrl, taskId);
            }
        }

        //更改列数
        int angle = mPresenter.getCollectionSpanCount();
        if (angle == spanCount) {
            return;
        }
        if (angle == 2) {
            spanCount = 2;
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
            if (gridLayoutManager == null) {
                return;
            }
            gridLayoutManager.setSpanCount(2);
            mAdapter.setLayoutMode(spanCount);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        } else if (angle == 3) {
            spanCount = 3;
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
            if (gridLayoutManager == null) {
                return;
            }
            gridLayoutManager.setSpanCount(3);
            mAdapter.setLayoutMode(spanCount);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        }
    }

    //检测播放视屏需要在OnStart中进行
    @Override
    protected void onStart() {
        // Each start may report the page view once the first detail is in. The video check loop
        // starts 500 ms later and repeats every second, and the banner loop check first runs after
        // 3000 ms; removing pending messages first keeps one loop of each.
        super.onStart();
        isFirstStartFinish = true;
        if (isFirstInitFinish) {
            reportPageView();
        }
        handler.removeMessages(COLLECTIONVIDEOMSG);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Handler销毁  防止内存溢出
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(COLLECTIONVIDEOMSG);
            }
        }, 500);

        handler.removeMessages(COLLECTIONBANNERMSG);
        handler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
    }

    //不显示视屏时释放视频
    @Override
    protected void onStop() {
        // Stops the video and banner loops and releases the playing video; countdown and popup
        // ticks keep running.
        super.onStop();
        isBackGround = true;
        handler.removeMessages(COLLECTIONVIDEOMSG);
        handler.removeMessages(COLLECTIONBANNERMSG);
        calculatorHelper.releaseVideo(rvProduct);
    }

    //切换主题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        // Sends page_view_again if reportPageView left the flag armed.
        reportPageViewAgain();
    }

    //顶部可配置bar 刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // This page posts events tagged "collection" itself in setAppTopBarInfo, so those are
        // ignored and do not trigger another query here.
        if (TextUtils.equals("collection", event.getPage())) {
            return;
        }
        mPresenter.queryAppTopBar(false,mPresenter.getUserId());
    }

    @Override
    public void queryCouponListResult(List<CouponBean> list, String from) {
        // Coupons of type 2 are turned into the dialog's entry format. The dialog opens only in
        // the foreground, when the stored time check passes, with at least one entry and no coupon
        // dialog already open.
        if (list != null && list.size() > 0) {
            List<AttendStateBean> attendStateBeans = new ArrayList<>();
            for (CouponBean couponBean : list) {
                if (couponBean.getType() != null && couponBean.getType() == 2) {
                    AttendStateBean attendStateBean = new AttendStateBean();
                    AttendStateBean.CouponInfoBean couponInfo = new AttendStateBean.CouponInfoBean();
                    couponInfo.setCouponCode(couponBean.getCouponCode());
                    couponInfo.setCouponName(couponBean.getCouponName());
                    couponInfo.setCollectionList(couponBean.getCollectionList());
                    couponInfo.setGradeInfos(couponBean.getGradeInfos());
                    couponInfo.setConditionStr(couponBean.getConditionStr());
                    couponInfo.setExpiredDay(couponBean.getExpiredDay());
                    couponInfo.setRedeemDay(couponBean.getRedeemDay());
                    attendStateBean.setCouponInfo(couponInfo);
                    attendStateBeans.add(attendStateBean);
                }
            }
            if (!isBackGround && DataUtil.isTimeExpired(mPresenter.getNewCustomerCouponTime())
                    && !attendStateBeans.isEmpty() && !isShowNewCustomerCouponDialog) {
                //只展示一次
                isShowNewCustomerCouponDialog = true;
                showNewCustomerCouponDialog(false, true);
                couponV4Dialog.setCoupons(attendStateBeans);
            }
        }
    }

    @Override
    public void queryPopupWindow(String language, String popupDetailId,
                                 Integer coupons, AutoPopupWindowQueryBean bean) {
        // Ignores results that cannot pop or have no detail, and hands the rest to
        // checkPopupWindowRecord in the same argument order.
        if (bean == null || !bean.isCanPopup() || bean.getDetail() == null) {
            return;
        }
        checkPopupWindowRecord(language, popupDetailId, coupons, bean);
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean model, TopPopInfoBean.PopupBean popupBean) {
        if (model == null) {
            return;
        }
        // Users accepting both email and SMS marketing see nothing and no event is sent.
        if (model.getEmailAcceptsMarketing() == 1 && model.getSmsAcceptsMarketing() == 1) {
            return;
        }
        // The tracked image is the first type 9 text entry with an image, or "-".
        String backUrl = "-";
        if (popupBean.getPopupTextList() != null && popupBean.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean textListBean : popupBean.getPopupTextList()) {
                if (textListBean.getType() == 9 && !TextUtils.isEmpty(textListBean.getmImgUrl())) {
                    backUrl = textListBean.getmImgUrl();
                    break;
                }
            }
        }

        // A closed subscribe site disables the subscribe popup manager and tracks popup_show "0";
        // otherwise the show time is saved before the dialog opens and popup_show "1" is tracked.
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("subscribe").withEventCategory("popup")
                    .withEventAction("view").withEventParam("page_name", "product_listing_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", backUrl)
                    .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            return;
        }
        mPresenter.saveSubscribePopupTime(Calendar.getInstance().getTimeInMillis());
        SubscribeCustomerDialog.newInstance
                (popupBean.getPopupTextList(), "product_listing_page")
                .show(getSupportFragmentManager(), "customerDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("subscribe").withEventCategory("popup")
                .withEventAction("view").withEventParam("page_name", "product_listing_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", backUrl)
                .withEventParam("popup_show", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    public void reportPageView() {
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("collectionview") //专题页曝光
                .withEventCategory("product_listing_page")
                .withEventAction("page_view")
                .withEventLabel("collection_seotitle", collectionurlname) //专题页名称
                .withEventParam("collectionid", collection_id) //专题ID
                .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                .withEventParam("collection_type", collection_type);
        if (recommendFlag == 1 && checkAbSiteOpen()) {
            builder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
            builder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
            builder.withEventParam("abtest_id", mPresenter.getCollection0904AbTestId());
            builder.withEventParam("abtest_variant", mPresenter.getCollection0904AbTestVariant());
        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
            builder.withEventParam("abtest_id", skcFeedAbTestId);
            builder.withEventParam("abtest_variant", skcFeedAbTestVariant);
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        // Arming and calling reportPageViewAgain at once means a logged-in user also gets
        // page_view_again right away; without a user id the flag stays armed for the next theme
        // change.
        isReportPageViewAgain = true;
        reportPageViewAgain();
    }

    @Override
    public void setAppTopBarInfo(boolean today, TopPopInfoBean info) {
        // A today result is broadcast tagged "collection", which this page's own listener ignores.
        if (today) {
            EventBus.getDefault().post(new TopBarRefreshDataEvent("collection"));
        }
        showTopBar(info);
    }

    /**
     * Handles a list page. It stops video checks, shows content in place of the skeleton and keeps
     * recommendFlag for the A/B parameters. A server sort is applied only when no option is
     * checked yet and it matches an option.
     */
    @Override
    public void setCategory(String sortType, ArrayList<CollectionSpuBean> dravetraLists, String totalNum, int recommendFlag) {
        handler.removeMessages(COLLECTIONVIDEOMSG);
        cancelDialogLoading();
        this.totalNum = totalNum;
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum(this.totalNum);
        }
        //隐藏骨架屏
        cslContent.setVisibility(View.VISIBLE);
        shimmer2.stopShimmerAnimation();
        llShimmer2.setVisibility(View.GONE);
        shimmer3.stopShimmerAnimation();
        llShimmer3.setVisibility(View.GONE);
        //判断AB测试
        this.recommendFlag = recommendFlag;
        //隐藏故障原件
        llFail.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.GONE);
        rvProduct.setVisibility(View.VISIBLE);
        //若面已有排序 则不再设置
        boolean hasSort = false;
        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                if (sortList.get(i).isChecked()) {
                    hasSort = true;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(sortType) && !hasSort && sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                if (TextUtils.equals(sortList.get(i).getSort(), sortType)) {
                    sortList.get(i).setChecked(true);
                    this.sortType = sortType;
                    break;
                }
            }
        }

        refreshLayout.finishRefresh();
        // Page 1 replaces the data, other pages append.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(dravetraLists);
        } else {
            mAdapter.addData(dravetraLists);
        }
        // The flash-sale and banner ticks restart for the new cards.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);

        handler.removeMessages(COLLECTIONBANNERMSG);
        handler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);

        // Exactly PAGESIZE items means more may follow: page 1 with 14 items moves mCurrentPage to
        // 2, and a later page of 9 ends load-more.
        mAdapter.setEnableLoadMore(dravetraLists.size() == PAGESIZE);
        if (dravetraLists.size() == PAGESIZE) {
            mCurrentPage++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        // The content-view event goes out only for the first list result.
        if (pageMonitor) {
            //页面监控只上报一次
            pageMonitor = false;
            DravetraAnalysisManager.getAppFlyAnalysisFactory().trackContentView(categoryId, mPresenter.getUserId());
        }
        // Restarts the per-second video check stopped at the top.
        handler.sendEmptyMessage(COLLECTIONVIDEOMSG);
    }

    /**
     * A failed load-more keeps the list and marks the load as failed; the total in the filter
     * dialog becomes "0".
     */
    @Override
    public void setCategoryError() {
        handler.removeMessages(COLLECTIONVIDEOMSG);
        mAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum(this.totalNum);
        }
    }

    /**
     * A failed load swaps the skeleton for the failure view.
     */
    @Override
    public void setCategoryFail() {
        handler.removeMessages(COLLECTIONVIDEOMSG);
        cancelDialogLoading();
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum(this.totalNum);
        }
        //隐藏骨架屏
        cslContent.setVisibility(View.VISIBLE);
        shimmer2.stopShimmerAnimation();
        llShimmer2.setVisibility(View.GONE);
        shimmer3.stopShimmerAnimation();
        llShimmer3.setVisibility(View.GONE);

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault
                ("App_collection_error_page_view", "View", "collection_error_page_view_view", "Dravetra_Event");

        refreshLayout.finishRefresh();
        llFail.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.GONE);
    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> list) {
        // The built options replace the contents in place, keeping the list object the sort dialog
        // copies from.
        sortList.clear();
        sortList.addAll(list);
    }
    //排序筛选
    private CollectionDetailResponse.SectionBean skcPriceAgree;//同意弹窗参数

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
        // Only non-empty local rule lists are sent to the popup query.
        if (localData == null || localData.size() == 0) {
            return;
        }
        mPresenter.queryPopupWindow5(mPresenter.getUserId(), mPresenter.getUserToken(), localData);
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.COLLECTION;
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // Subscribe popups are considered only with a session.
        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getUserToken(), mPresenter.getUserId(), popupBean);
    }
    /**
     * Total product count as text from the last list result; "0" after errors or an empty page.
     */
    private String totalNum;//聚合页总的数量

    /**
     * An empty result shows the no-products view instead of the list.
     */
    @Override
    public void onEmptyPage() {
        cancelDialogLoading();
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum("0");
        }
        cslContent.setVisibility(View.VISIBLE);
        shimmer2.stopShimmerAnimation();
        llShimmer2.setVisibility(View.GONE);
        shimmer3.stopShimmerAnimation();
        llShimmer3.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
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
    //统计视频的帮助类
    private CollectionScrollCalculatorHelper calculatorHelper;
    private HomeBannerViewAdapter bannerViewAdapter;
    private long bannerCurrentTime;

    private static final int BANNER_REFRESH = 100004;
    private static final String PAGETAG = "collection";
    private String SOURCE_MEDIA;
    /**
     * Every timed behaviour runs through this main-thread handler; most branches post their own
     * next tick. BANNER_REFRESH is checked on its own before the else-if chain of the other codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_REFRESH) {
                if (bvpTopBar != null && bvpTopBar.getData() != null && bvpTopBar.getData().size() > 0) {
                    if (bannerViewAdapter != null) {
                        // The top bar clock advances one second per tick; the loop stops once the
                        // bar has no data.
                        bannerCurrentTime = bannerCurrentTime + 1;
                        bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                        bannerViewAdapter.notifyDataSetChanged();
                        this.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                    }
                }
            }

            if (msg.what == COLLECTIONCOUNTDOWN) {
                // Decrements before drawing, so the first tick already shows one second less. From
                // 2500 ms: 1500 shows 1 s and reschedules, then 500 shows 0 s and stops.
                collectionCountDownTime -= 1000;
                //更新倒计时
                setCountDownTime(collectionCountDownTime);
                if (collectionCountDownTime >= 1000) {
                    this.obtainMessage();
                    this.sendEmptyMessageDelayed(COLLECTIONCOUNTDOWN, 1000);
                } else {
                    this.removeMessages(COLLECTIONCOUNTDOWN);
                }
            } else if (msg.what == FLASHSALECOUNTDOWN) {
                //结束倒计时
                if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                    return;
                }
                boolean needRefresh = false;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    CollectionSpuBean spuBean = mAdapter.getData().get(i);
                    //先校验第一层的数据
                    if (spuBean != null && spuBean.getSkcs() != null && spuBean.getSkcs().size() > 0) {
                        for (CollectionSkcBean skcBean : spuBean.getSkcs()
                        ) {
                            if (skcBean.getCountDown() != null) {
                                skcBean.setCountDown(skcBean.getCountDown() - 1000);
                                needRefresh = true;
                            }
                        }
                    }
                }
                if (!needRefresh) {
                    //不需要刷新（从true>false的那一次），关闭循环
                    this.removeMessages(FLASHSALECOUNTDOWN);
                } else {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "8");
                    this.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                }
            } else if (msg.what == COLLECTIONVIDEOMSG) {
                // Runs every second until a list callback, onStop or onDestroy removes it.
                if (rvProduct != null && calculatorHelper != null) {
                    calculatorHelper.checkPlayVideo(rvProduct);
                }
                this.sendEmptyMessageDelayed(COLLECTIONVIDEOMSG, 1000);
            } else if (msg.what == POPUP_COUNT_DOWN) {
                // Each tick lowers the popup count, redraws and schedules the next; at zero or
                // below the dialog closes and the tick just scheduled is removed.
                popupCountDownTime--;
                // 当前计算流行弹窗时间
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    if (null != addCartPopDialog) {
                        addCartPopDialog.dismiss();
                        // 关闭倒计时
                        removeMessages(POPUP_COUNT_DOWN);
                        // 更新弹窗字段
                        isShowAutoPopup = false;
                        // 允许下个page继续展示
                        checkAutoPopupConditions();
                    }
                }
            } else if (msg.what == COLLECTIONBANNERMSG) {
                // Every 3000 ms, restarts tag banner loops inside the product list.
                checkTagBanner(rvProduct);
                this.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
            }
        }
    };
    //主动触发banner的曝光
    private static int COLLECTIONBANNERMSG = 100000;
    /**
     * Message codes of the handler; they must stay distinct from each other and from
     * BANNER_REFRESH and POPUP_COUNT_DOWN.
     */
    private static int COLLECTIONCOUNTDOWN = 40000;
    private static int COLLECTIONVIDEOMSG = 80000; //专题页面视屏播放状态检测
    private static int FLASHSALECOUNTDOWN = 60000;
    private static final int POPUP_COUNT_DOWN = 1000009;
    /**
     * Set from need_task and cleared in onResume on first use.
     */
    private boolean needTask;
    /**
     * Value shown by the style 4 popup countdown.
     */
    private int popupCountDownTime;
    private String skcFeedAbTestVariant;//skc推荐abtest Variant
    //取参
    //定向投放skc id
    private String skcFeed;//推荐的skc
    //appSkc
    private String skcApp;//同色多尺寸反馈取参
    //*****AB-skc-feed-id***********//
    private String skcFeedAbTestId;//skc推荐abtest id
    //abtestflag 推荐flag
    //ABTest相关
    private int recommendFlag;// abtest 流量组
    private TextPaint textPaint;

    private void showTopBar(TopPopInfoBean topPopInfoBean) {
        // Hides the bar when it is inactive or empty. An item is kept with no countdown (0), or
        // when the current time lies between its start (type 1) or preheat start (type 2) and its
        // end, or is past the end with isShow set.
        if (topPopInfoBean == null || topPopInfoBean.getTopBar() == null || topPopInfoBean.getTopBar().getActive() == 0 || topPopInfoBean.getTopBar().getTopBarItems() == null || topPopInfoBean.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
        } else {
            List<TopPopInfoBean.TopBarItemBean> barItemBeans = new ArrayList<>();
            for (int i = 0; i < topPopInfoBean.getTopBar().getTopBarItems().size(); i++) {
                TopPopInfoBean.TopBarItemBean barItemBean = topPopInfoBean.getTopBar().getTopBarItems().get(i);
                if (barItemBean.getCountdown() == 1 && (barItemBean.getStartTimestamp() <= topPopInfoBean.getTopBar().getCurrentTimestamp() && topPopInfoBean.getTopBar().getCurrentTimestamp() < barItemBean.getEndTimestamp() || topPopInfoBean.getTopBar().getCurrentTimestamp() >= barItemBean.getEndTimestamp() && barItemBean.isShow())
                        || barItemBean.getCountdown() == 2 && (barItemBean.getPreheatStartTime() <= topPopInfoBean.getTopBar().getCurrentTimestamp() && topPopInfoBean.getTopBar().getCurrentTimestamp() < barItemBean.getEndTimestamp() || topPopInfoBean.getTopBar().getCurrentTimestamp() >= barItemBean.getEndTimestamp() && barItemBean.isShow())
                        || barItemBean.getCountdown() == 0) {
                    barItemBeans.add(barItemBean);
                }
            }

            if (barItemBeans.size() == 0) {
                llTopBar.setVisibility(View.GONE);
                return;
            }

            llTopBar.setVisibility(View.VISIBLE);
            TopPopInfoBean.TopBarInfoBean topBar = topPopInfoBean.getTopBar();
            if (topBar == null) {
                return;
            }
            if (!TextUtils.isEmpty(topBar.getBackground())) {
                try {
                    // A malformed background colour falls back to black.
                    llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
                } catch (Exception | Error exception) {
                    llTopBar.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }

            // Pending BANNER_REFRESH messages are removed first, so only one tick is queued. The next tick
            // comes after 1000 ms.
            handler.removeMessages(BANNER_REFRESH);
            // Pending ticks are cleared first, and the clock restarts from the server time in
            // whole seconds.
            bannerCurrentTime = topBar.getCurrentTimestamp() / 1000;
            bannerViewAdapter.setCurrentTime(bannerCurrentTime);
            bannerViewAdapter.setDuration(topBar.getScrollRightTime());
            bvpTopBar.setInterval(topBar.getScrollUpTime());
            bvpTopBar.refreshData(barItemBeans);
            handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
        }
    }

    @Override
    public void attendCustomizeResult(boolean state) {
        // Success only toasts; failure is silent.
        if (state) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    private void addCollectionCountDownView() {
        // Builds the countdown only while current time is within [start, end). Remaining time is
        // end minus current, and one width factor, screen width / 1125, scales the font size and
        // both margins.
        if (collectionCountDownBean != null && collectionCountDownAreaBean != null && collectionCountDownBean.getStartTime() <= collectionCountDownBean.getCurrentTime() && collectionCountDownBean.getCurrentTime() < collectionCountDownBean.getEndTime()) {
            // 添加“倒计时”控件
            collectionCountDownTime = collectionCountDownBean.getEndTime() - collectionCountDownBean.getCurrentTime();
            int screenWidth = DensityUtil.getScreenWidth(this);
            // 要计算当前bitmap转为 1125的宽度的比例
            BigDecimal fontFactor = new BigDecimal("" + screenWidth).divide(new BigDecimal(1125), 2, RoundingMode.HALF_UP);
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(flp);
            // Row order: ends-in label, then day, hour, minute and second boxes, each followed by
            // its unit, with colons before hour, minute and second.
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            flBanner.addView(linearLayout);
            ViewGroup.MarginLayoutParams layoutParams;
            layoutParams = ((FrameLayout.LayoutParams) linearLayout.getLayoutParams());
            layoutParams.setMargins(new BigDecimal("" + collectionCountDownAreaBean.getLeft()).multiply(fontFactor).intValue(), new BigDecimal("" + collectionCountDownAreaBean.getTop()).multiply(fontFactor).intValue(), 0, 0);

            FontTextView fontTextView0 = new FontTextView(this);
            fontTextView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView0.setText(LanguageChangeManager.getInstance().translate("homepage_endsin"));
            fontTextView0.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView0.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView0.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView0);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView0.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 6), 0, 0, 0);

            tvCountDay = new FontTextView(this);
            tvCountDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountDay.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountDay.setGravity(Gravity.CENTER_VERTICAL);

            // #RRGGBBAA 转为 #AARRGGBB
            String backColor = collectionCountDownBean.getBackColor();
            if (!TextUtils.isEmpty(backColor) && backColor.length() == 9) {
                String alpha = backColor.substring(7, 9);
                backColor = backColor.substring(0, 7).replace("#", "#" + alpha);
            }
            // An unparsable colour only leaves the box without a background.
            try {
                tvCountDay.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountDay.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountDay.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountDay);
            layoutParams = ((LinearLayout.LayoutParams) tvCountDay.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 8), 0, 0, 0);

            FontTextView fontTextView1 = new FontTextView(this);
            fontTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView1.setText(LanguageChangeManager.getInstance().translate("public_date_d"));
            fontTextView1.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView1.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView1);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView1.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

            FontTextView fontTextView2 = new FontTextView(this);
            fontTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView2.setText(":");
            fontTextView2.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            fontTextView2.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView2);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView2.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

            tvCountHour = new FontTextView(this);
            tvCountHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountHour.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountHour.setGravity(Gravity.CENTER_VERTICAL);
            try {
                tvCountHour.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountHour.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountHour.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountHour);

            FontTextView fontTextView3 = new FontTextView(this);
            fontTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView3.setText(LanguageChangeManager.getInstance().translate("public_date_h"));
            fontTextView3.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView3.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView3);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView3.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

            FontTextView fontTextView4 = new FontTextView(this);
            fontTextView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView4.setText(":");
            fontTextView4.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            fontTextView4.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView4);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView4.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

            tvCountMinute = new FontTextView(this);
            tvCountMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountMinute.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountMinute.setGravity(Gravity.CENTER_VERTICAL);
            try {
                tvCountMinute.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountMinute.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountMinute.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountMinute);

            FontTextView fontTextView5 = new FontTextView(this);
            fontTextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView5.setText(LanguageChangeManager.getInstance().translate("public_date_m"));
            fontTextView5.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView5.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView5);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView5.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

            FontTextView fontTextView6 = new FontTextView(this);
            fontTextView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView6.setText(":");
            fontTextView6.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            fontTextView6.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView6);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView6.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

            tvCountSecond = new FontTextView(this);
            tvCountSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountSecond.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountSecond.setGravity(Gravity.CENTER_VERTICAL);
            try {
                tvCountSecond.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountSecond.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountSecond);

            FontTextView fontTextView7 = new FontTextView(this);
            fontTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView7.setText(LanguageChangeManager.getInstance().translate("public_date_s"));
            fontTextView7.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView7.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView7);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView7.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);


            // 开始倒计时
            handler.removeMessages(COLLECTIONCOUNTDOWN);
            handler.obtainMessage();
            handler.sendEmptyMessage(COLLECTIONCOUNTDOWN);
        }
    }

}
