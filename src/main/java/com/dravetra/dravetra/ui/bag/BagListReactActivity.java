/*
 * Runs the shopping bag screen: a React Native bundle loaded from assets, surrounded by native
 * parts such as the title bar, a dimming overlay, keyboard reporting, a campaign banner, coupon
 * dialogs and rule-driven popups. Public methods such as quickAddToCart, showBagPrice and
 * deleteCart switch to the UI thread where they touch views, and they reply through React bridge
 * Callbacks or emitted device events. Presenter answers come back through the
 * BagReactContract.View callbacks and drive two chains. In the auto popup chain, isShowAutoPopup
 * lets one popup hold the screen at a time, and each dismissal hands back to
 * checkAutoPopupConditions. The coupon chain for new or returning customers starts in
 * initComponent.
 */
package com.dravetra.dravetra.ui.bag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.ARMS;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.BagCouponIdEvent;
import com.dravetra.dravetra.core.eventbus.CouponUseStateDidChangedEvent;
import com.dravetra.dravetra.core.eventbus.ScrollListenerEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.usebutton.merchant.ButtonMerchant;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the bag view contract for BagReactPresenter. Network and storage go through
 * mPresenter, and this class reacts to its results and to calls made from the script side.
 */
public class BagListReactActivity extends BaseAsyncReactActivity<BagReactPresenter> implements BagReactContract.View {

    public static final String ACTIVITY_NAME = "BagActivity";
    private TopTitleBar mTitleBar;
    private View viewTitle;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    /**
     * The last parsed campaign config. It is kept as a field because the banner click handler
     * reads getEntranceUrl from it at click time, so a later parse also changes where an existing
     * click subscription navigates.
     */
    private ActivitySwitchBean switchBean;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;

    /**
     * Opens QuickAddCartReactActivity with a Bundle of extras and is registered in initComponent.
     * Its result is ignored except to fade out the dimming overlay. couponlauncher does the same
     * for CouponPopupReactActivity.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> couponlauncher;

    /**
     * True while the script side has the bag price panel open, as set through showBagPrice. While
     * it is true, onBackPressed closes the panel instead of leaving the screen.
     */
    private boolean showBagPrice;

    /**
     * One Dialog reused for every style 4 popup. It is created lazily, its content view is
     * replaced on each show, and onDestroy cancels and nulls it.
     */
    private Dialog addCartPopDialog;
    /**
     * The only message code the handler reacts to. Other codes fall through the switch and do
     * nothing.
     */
    private final static int POPUP_COUNT_DOWN = 1000009;
    /**
     * Seconds left on the style 4 popup countdown. It is set from getCountdownDuration when the
     * popup opens and goes down by one on each handler tick.
     */
    private int popupCountDownTime;
    /**
     * Digit views of the countdown. They are looked up only when a popup enables the countdown, so
     * setPopupCountTime returns early until then.
     */
    private FontTextView tvHour1, tvHour2, tvMinute1, tvMinute2;
    /**
     * Holds the activity event across the login round trip. onActivityResult passes it to
     * attendCustomize when request 100002 comes back with RESULT_OK.
     */
    private String autoPopupActivityEvent;
    /**
     * True while an auto popup owns the screen. checkPopupWindowRecord turns away new popups while
     * it is set. Every close, submit, timeout and failure path clears it and then calls
     * checkAutoPopupConditions.
     */
    private boolean isShowAutoPopup;

    /**
     * Created during activity construction, which happens on the main thread, so the no-argument
     * Handler binds to the main looper and each countdown tick runs on the UI thread where it can
     * touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case POPUP_COUNT_DOWN: {
                    // Each tick counts down, redraws, and queues the next tick one second later.
                    // The next tick is queued before the zero check, so when time runs out
                    // removeMessages drops it. With a duration of 3, ticks at 1 s, 2 s and 3 s
                    // show 2, 1 and 0, and the third tick dismisses the dialog and frees the popup
                    // slot.
                    popupCountDownTime--;
                    setPopupCountTime();
                    handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                    if (popupCountDownTime <= 0 && null != addCartPopDialog) {
                        addCartPopDialog.dismiss();
                        removeMessages(POPUP_COUNT_DOWN);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                    }
                    break;
                }

            }
        }
    };

    /**
     * Shows the loading dialog, so the work is posted with runOnUiThread. An empty skcCode does
     * nothing. The product detail request uses fixed arguments, and its answer arrives in
     * setProductDetail or setProductDetailFailed, each of which cancels the loading dialog.
     */
    public void quickAddToCart(String skcCode, String skuCode, int selectSkucode, boolean isCompact) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(skcCode)) {
                    showDialogLoading();
                    mPresenter.getProductDetail(mPresenter.getToken(), skcCode, skuCode,
                            0, selectSkucode, 0, isCompact, 1);
                }

            }
        });
    }

    /**
     * Makes the same detail request as the short overload and also tracks an add_to_cart_popup
     * click. "new" is "1" whenever onSale is non-empty. "sale" is "1" only when both prices are
     * present and differ: "20" and "15" give "1", while "20" and "20" or an empty presentPrice
     * give "0".
     */
    public void quickAddToCart(String skcCode, String skuCode, int selectSkucode,
                               boolean isCompact, String firstColorImages, String normalPrice,
                               String presentPrice, String onSale, boolean isFlashSale, String skuSeoTitle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(skcCode)) {
                    showDialogLoading();
                    mPresenter.getProductDetail(mPresenter.getToken(), skcCode, skuCode,
                            0, selectSkucode, 0, isCompact, 1);
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_to_cart_popup")
                            .withEventAction("click")
                            .withEventCategory("you_may_also_like")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("skccode", skcCode)
                            .withEventParam("page_name", "shopping_bag_page")
                            .withEventParam("module_name", "you_may_also_like")
                            .withEventParam("first_picture", firstColorImages)
                            .withEventParam("price", normalPrice)
                            .withEventParam("price_off", presentPrice)
                            .withEventParam("skc_seotitle", skuSeoTitle)
                            .withEventParam("new", TextUtils.isEmpty(onSale) ? "0" : "1")
                            .withEventParam("sale", (!TextUtils.isEmpty(normalPrice) && !TextUtils.isEmpty(presentPrice) && !TextUtils.equals(normalPrice, presentPrice)) ? "1" : "0")
                            .withEventParam("flashsale", isFlashSale ? "1" : "0")
                            .withEventParam("fbc", mPresenter.getFbc())
                            .withEventParam("fbp", mPresenter.getFbp())
                            .withEventParam("event_id", mPresenter.getEventId())
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }

            }
        });
    }

    /**
     * Chooses a presentation by detail style. Style 0 is the push dialog, 1 the push bar, 3 the
     * inline popup, 4 the dialog popup with an optional countdown and 8 the tab change dialog.
     * Style 9 first asks the presenter for server time and continues in setServerTimestamp. Any
     * other style frees the slot at once so the next rule can be tried. getDetail is non-null here
     * because queryPopupWindow checks it before anything reaches this method.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean autoPopupWindowQueryBean, Integer ruleId) {
        if (autoPopupWindowQueryBean.getDetail().getStyle() == 0) {//自动推送通知弹窗
            showAutoPushDialog(autoPopupWindowQueryBean.getDetail(), ruleId);
        } else if (autoPopupWindowQueryBean.getDetail().getStyle() == 1) {//自动推送通知窗口
            showAutoPushWindow(autoPopupWindowQueryBean.getDetail(), ruleId);
        } else if (autoPopupWindowQueryBean.getDetail().getStyle() == 3) {//自动弹出式弹窗
            showAutoPopupWindow(autoPopupWindowQueryBean.getDetail(), ruleId);
        } else if (autoPopupWindowQueryBean.getDetail().getStyle() == 4) {//自动弹出对话式弹窗
            showAutoPopupDialog(autoPopupWindowQueryBean.getDetail(), ruleId);
        } else if (autoPopupWindowQueryBean.getDetail().getStyle() == 8) {//tab跳转弹窗
            showTabChangeDialog(autoPopupWindowQueryBean.getDetail(), ruleId);
        } else if (autoPopupWindowQueryBean.getDetail().getStyle() == 9) {//弹窗圣诞
            mPresenter.getServerTimestamp(autoPopupWindowQueryBean.getDetail(), ruleId);
        } else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }

    /**
     * Admits one popup at a time, and the first caller wins. The popup record is saved and
     * markRuleShown is called after dispatch, even when the style was unknown and the slot was
     * freed straight away, so such a rule still counts as shown.
     */
    private synchronized void checkPopupWindowRecord(String pageId, String ruleKey, Integer ruleId, AutoPopupWindowQueryBean autoPopupWindowQueryBean) {
        if (isShowAutoPopup) {
            return;
        }
        // A tab-switch popup (style 8) whose rule pageId differs from the presenter's page key (getDeviceId)
        // is skipped without taking the slot, and the next rule is checked straight away.
        if (!TextUtils.equals(pageId, mPresenter.getDeviceId()) && autoPopupWindowQueryBean != null && autoPopupWindowQueryBean.getDetail() != null) {
            if (autoPopupWindowQueryBean.getDetail().getStyle() == 8) {
                checkAutoPopupConditions();
                return;
            }
        }
        // The slot is taken before dispatch because a show path can free it synchronously, as the
        // unknown style branch does, and that release has to come after the claim.
        isShowAutoPopup = true;
        checkAutoPopupWindow(autoPopupWindowQueryBean, ruleId);
        mPresenter.savePopupWindowRecord(pageId, ruleKey, ruleId);
        AutoPopupWindowManager.getInstance().markRuleShown(ruleId);
    }

    /**
     * Decides whether the campaign banner shows. It stays hidden when the config is empty, does
     * not parse, has status 0, has its stored switch off, or has a showPage without the entry "8".
     * The method runs again on each ActivitySwitchEvent.
     */
    private void checkShowActivity() {
        String activity_switch = mPresenter.getActivitySwitch();
        if (TextUtils.isEmpty(activity_switch)) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        switchBean = null;
        // Malformed JSON is caught and treated as no config, so the banner is hidden instead of
        // the screen failing.
        try {
            switchBean = new Gson().fromJson(activity_switch, ActivitySwitchBean.class);
        } catch (JsonSyntaxException e) {
            switchBean = null;
        }
        // The stored on flag, which the banner's close button clears for the current site. A
        // config that is turned on still stays hidden after the user has closed it.
        boolean on = mPresenter.isActivitySwitchOn();
        if (switchBean == null || switchBean.getStatus() == 0 || !on) {
            flActivity.setVisibility(View.GONE);
        } else {
            if (switchBean.getShowPage() == null || switchBean.getShowPage().size() == 0) {
                flActivity.setVisibility(View.GONE);
            } else {
                boolean type = true;
                for (int i = 0; i < switchBean.getShowPage().size(); i++) {
                    String typeBean = switchBean.getShowPage().get(i);
                    if (TextUtils.equals(typeBean, "8")) {
                        flActivity.setVisibility(View.VISIBLE);
                        // Closing hides the banner, stores the switch as off for the current site,
                        // and posts ActivitySwitchEvent. This activity also receives that event in
                        // activitySwitchEvent, which runs this check again with the switch now
                        // off.
                        ivActivityClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flActivity.setVisibility(View.GONE);
                                mPresenter.setActivitySwitchOn(SiteLanguageUtil.getCurrentSiteId(), false);
                                EventBus.getDefault().post(new ActivitySwitchEvent());
                            }
                        });
                        ImageLoader.load(BagListReactActivity.this, switchBean.getAppImgUrl(), ivActivityPicture);
                        // throttleFirst lets only the first tap in each 500 ms window open the
                        // entrance URL, so a double tap does not open it twice.
                        RxView.clicks(ivActivityPicture).throttleFirst(500, TimeUnit.MILLISECONDS).
                                subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        ARouterWithActionUtil.openUrl(BagListReactActivity.this, switchBean.getEntranceUrl());
                                    }
                                });
                        type = false;
                        break;
                    }
                }
                // type stays true when no entry equals "8". For example, showPage ["1", "3"]
                // reaches this branch and hides the banner.
                if (type) {
                    flActivity.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Decides whether the subscribe popup may show. Site ids "1" and "8" are always open, and so
     * is every site when the stored site list is empty. A site that appears in the list is open
     * only when the switch value equals "569", and any site not in the list is open. With the list
     * "3,5", site "5" and an empty switch value, the result is false.
     */
    private boolean isSubscribeOpen() {
        String currentSite = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", currentSite) || TextUtils.equals("8", currentSite)) {
            return true;
        }
        String excludeSites = mPresenter.getSubscribeSites();
        if (TextUtils.isEmpty(excludeSites)) {
            return true;
        }
        // Entries are split on commas and compared exactly, with no trimming, so an entry " 5"
        // does not match site "5".
        String[] split = excludeSites.split(",");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals(split[i], currentSite)) {
                    return !TextUtils.isEmpty(mPresenter.getSubscribeSwitchValue()) && TextUtils.equals(mPresenter.getSubscribeSwitchValue(), "569");
                }
            }
        }
        return true;
    }

    /**
     * Set when notification settings are opened. onResume sees it, reports the current
     * notification state once and clears it, so one trip to settings produces one push event.
     */
    private boolean isToPush = false;

    /**
     * From API 26 on, opens the app's notification settings page for this package. Earlier
     * versions fall back to the app details page, and from there to general settings.
     * FLAG_ACTIVITY_NEW_TASK lets the start work with any Context passed in.
     */
    private void openPush(Context context) {
        isToPush = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * Reads whether notifications are enabled at the moment of the call, through
     * NotificationManagerCompat, and sends status 1 for enabled or 0 for disabled.
     */
    private void reportPushEvent() {
        boolean inPush = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", inPush ? 1 : 0);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Splits the remaining seconds into two minute digits, shown in the tvHour views, and two
     * second digits, shown in the tvMinute views. For example, 125 gives minutes 2 and seconds 5,
     * shown as "0","2","0","5", and 754 gives "1","2","3","4". At 100 minutes or more the first
     * view holds minuteTime / 10, so 6000 seconds shows "10","0".
     */
    private void setPopupCountTime() {
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) {
            return;
        }
        int minuteTime = popupCountDownTime / 60;
        int secondTime = popupCountDownTime - minuteTime * 60;
        if (minuteTime >= 10) {
            tvHour1.setText((minuteTime / 10) + "");
            tvHour2.setText((minuteTime - ((minuteTime / 10) * 10)) + "");
        } else {
            tvHour1.setText("0");
            tvHour2.setText("" + minuteTime);
        }
        if (secondTime >= 10) {
            tvMinute1.setText((secondTime / 10) + "");
            tvMinute2.setText((secondTime - ((secondTime / 10) * 10)) + "");
        } else {
            tvMinute1.setText("0");
            tvMinute2.setText("" + secondTime);
        }
    }

    /**
     * Shows the style 4 centered dialog popup: an image, copy text, a button and an optional
     * countdown. Every way of leaving it stops the countdown, frees the slot and calls
     * checkAutoPopupConditions before any follow-up action.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        if (addCartPopDialog == null) {
            // The dialog is created once and kept. Later popups reuse the same instance and only
            // replace its content view.
            addCartPopDialog = new Dialog(this);
        }
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        // Starts fully transparent with no dim. The dim is switched back on further down at 0.7,
        // after the content view is set.
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0);
        View inflate = LayoutInflater.from(BagListReactActivity.this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        // The countdown messages are removed before dismissing, so a pending tick cannot later
        // dismiss the dialog and free the slot a second time.
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(POPUP_COUNT_DOWN);
                addCartPopDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                // Tracking rule shared by every popup event in this class: autoPopupType is empty
                // for styles 0 and 1, link is filled only for type 0, and copy_text only for type
                // 2.
                TrackEventBuilder closeBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "shopping_bag_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(closeBuilder);

            }
        });
        ImageView ivPop = inflate.findViewById(R.id.iv_pop);
        ImageLoader.load(BagListReactActivity.this, detailBean.getBigImageSrc(), ivPop);
        TextView tvDesc = inflate.findViewById(R.id.tv_desc);
        tvDesc.setText(detailBean.getCopywriting());
        LinearLayout llConfirm = inflate.findViewById(R.id.ll_confirm);
        ImageView ivCopy = inflate.findViewById(R.id.iv_copy);
        // The copy icon is shown only for type 2 popups, which copy text to the clipboard on
        // confirm.
        if (detailBean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView confirm = inflate.findViewById(R.id.confirm);
        confirm.setText(detailBean.getButtonCopywriting());
        // The slot is freed before the action runs, so the next rule check starts even when the
        // action leaves for login or another screen.
        llConfirm.setOnClickListener(v -> {
            handler.removeMessages(POPUP_COUNT_DOWN);
            addCartPopDialog.dismiss();
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            // Type 1 needs a signed-in user. Without a token it remembers the event and opens
            // LoginActivity under request code 100002. With a token it joins the activity at once,
            // and the answer comes back in attendCustomizeResult.
            if (detailBean.getAutoPopupType() == 1) {
                if (TextUtils.isEmpty(mPresenter.getToken())) {
                    autoPopupActivityEvent = detailBean.getActivityEvent();
                    Intent intent = new Intent(BagListReactActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 100002);
                } else {
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                }
            } else if (detailBean.getAutoPopupType() == 0) {                            //跳转
                // An empty link returns here, and so does empty copy text in the type 2 branch.
                // Either return skips the retaining_popup_btn click event below.
                if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                    return;
                }
                ARouterWithActionUtil.openUrl(BagListReactActivity.this, detailBean.getLinkUrl());
            } else if (detailBean.getAutoPopupType() == 2) {//复制优惠券
                if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                    return;
                }
                // The copy text serves as both the clip label and the clip content. The toast
                // confirms the copy with the translated key.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(
                        detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                ToastUtil.showShortToastTranslated(BagListReactActivity.this, "app_dialog_coupon_copied", 2, true);
            }
            TrackEventBuilder clickBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detailBean.getStyle() + "")
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "shopping_bag_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(clickBuilder);
        });

        LinearLayout llCountDown = inflate.findViewById(R.id.ll_count_down);
        // When the countdown is enabled, old tick messages are removed first so a countdown left
        // from an earlier show cannot tick twice per second. The initial value is drawn at once
        // and the first tick is queued one second later. A duration of 90 shows 01:30.
        if (detailBean.getCountdownEnable() == 1) {
            popupCountDownTime = detailBean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = inflate.findViewById(R.id.tv_hour_1);
            tvHour2 = inflate.findViewById(R.id.tv_hour_2);
            tvMinute1 = inflate.findViewById(R.id.tv_minute_1);
            tvMinute2 = inflate.findViewById(R.id.tv_minute_2);
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        } else {
            llCountDown.setVisibility(View.GONE);
        }
        // Not cancelable, so the back key and outside taps do nothing. Only the close icon, the
        // confirm button or the end of the countdown dismiss it.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(inflate);
        Window dialogWindow = addCartPopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is 311 dp wide, and FLAG_DIM_BEHIND with dimAmount 0.7 darkens the screen
        // behind the card.
        lp.width = DensityUtil.dip2px(BagListReactActivity.this, 311);
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        addCartPopDialog.show();//显示对话框

        TrackEventBuilder viewBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "shopping_bag_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(viewBuilder);
    }

    /**
     * Shows the style 3 inline popup bar, llPopup, inside the layout. It hides itself 10 seconds
     * after showing unless the close icon or the button is tapped first.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        // Closing removes the pending hide task. Otherwise that task could later hide the bar and
        // free the slot while another popup holds it.
        ivPopupClose.setOnClickListener(v -> {
            handler.removeCallbacks(autoPopupHideRunnable);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder closeBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detailBean.getStyle() + "")
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "shopping_bag_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(closeBuilder);
        });
        // Button taps are throttled to one per 500 ms. The handler removes the hide task, hides
        // the bar and frees the slot, then runs the same type 1, 0 and 2 actions as the dialog
        // popup.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        handler.removeCallbacks(autoPopupHideRunnable);
                        llPopup.setVisibility(View.GONE);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();

                        if (detailBean.getAutoPopupType() == 1) {
                            if (TextUtils.isEmpty(mPresenter.getToken())) {
                                autoPopupActivityEvent = detailBean.getActivityEvent();
                                Intent intent = new Intent(BagListReactActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 100002);
                            } else {
                                mPresenter.attendCustomize(detailBean.getActivityEvent());
                            }
                        } else if (detailBean.getAutoPopupType() == 0) {//跳转
                            if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                                return;
                            }
                            ARouterWithActionUtil.openUrl(BagListReactActivity.this, detailBean.getLinkUrl());
                        } else if (detailBean.getAutoPopupType() == 2) {//复制优惠券
                            if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                                return;
                            }
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText(
                                    detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                            ToastUtil.showShortToastTranslated(BagListReactActivity.this, "app_dialog_coupon_copied", 2, true);
                        }
                        TrackEventBuilder clickBuilder = new TrackEventBuilder()
                                .withEventName("retaining_popup_btn")
                                .withEventAction("click")
                                .withEventCategory("popup")
                                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                                .withEventParam("popupStyle", detailBean.getStyle() + "")
                                .withEventParam("activity_event", detailBean.getActivityEvent())
                                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                                .withEventParam("ruleId", ruleId + "")
                                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                                .withEventParam("page_name", "shopping_bag_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(clickBuilder);
                    }
                });
        // The bar is made visible before the view event is tracked and before the hide task is
        // scheduled.
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder viewBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "shopping_bag_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(viewBuilder);

        // The activity handler runs on the UI thread, so the hide runs there 10 s later.
        autoPopupHideRunnable = new Runnable() {
            // Hides the bar and frees the slot if nothing else has done so within the delay.
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        };
        // 10000 ms is 10 seconds. onDestroy clears all handler callbacks, and this task with them.
        handler.postDelayed(autoPopupHideRunnable, 10000);
    }

    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;

    /**
     * Shows the style 0 push permission DialogFragment. Its close and open callbacks each dismiss
     * it, free the slot and send their click event.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        PushOpenNotificationNewDialog pushOpenNotificationNewDialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        pushOpenNotificationNewDialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                pushOpenNotificationNewDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder closeBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "shopping_bag_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(closeBuilder);
            }

            @Override
            public void open() {
                // Settings are opened before dismissing. openPush sets isToPush, so onResume
                // reports the notification state when the user returns.
                openPush(BagListReactActivity.this);
                pushOpenNotificationNewDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder clickBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "shopping_bag_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(clickBuilder);
            }
        });
        pushOpenNotificationNewDialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");

        TrackEventBuilder viewBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "shopping_bag_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(viewBuilder);
    }

    /**
     * Shows the style 1 inline push bar. It has no timer and stays until its button or close icon
     * is tapped. The button hides the bar and opens notification settings, and the icon only hides
     * it.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detailBean.getCopywriting());
        tvAutoPush.setText(detailBean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> {
            llAutoPush.setVisibility(View.GONE);
            openPush(BagListReactActivity.this);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            TrackEventBuilder clickBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detailBean.getStyle() + "")
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "shopping_bag_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(clickBuilder);
        });
        ivAutoPush.setOnClickListener(v -> {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            TrackEventBuilder closeBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detailBean.getStyle() + "")
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "shopping_bag_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(closeBuilder);
        });
        TrackEventBuilder viewBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "shopping_bag_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(viewBuilder);
    }

    /**
     * The latest hide task of the inline popup. Each show replaces it, and the close and button
     * handlers remove it by reference.
     */
    private Runnable autoPopupHideRunnable;

    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;

    /**
     * Opens the general system settings page. Any exception, such as no activity handling the
     * intent, is only logged.
     */
    public static void toSystemConfig(Context context) {
        try {
            Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this package's app details settings page, using the string form of the action. It has
     * no catch of its own, so failures go up to toPermissionSetting.
     */
    public static void toApplicationInfo(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Tries the app details page first and falls back to general settings if starting it throws.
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
     * The presenter's answer to queryActivitySwitch. It posts ActivitySwitchEvent, and the
     * subscriber below then runs checkShowActivity on the main thread.
     */
    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    /**
     * Runs on the main thread because checkShowActivity changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    //设置滑动事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void scrollListener(ScrollListenerEvent loginEvent) {
        // The sticky subscription also receives the most recent ScrollListenerEvent when the
        // activity registers. Only a change from the last state does anything, so repeated events
        // with the same state are ignored.
        boolean isScrolling = loginEvent.isScrolling();
        if (lastScrollState != isScrolling) {
            if (scrollHandler == null) {
                return;
            }
            // 如果状态改变的时间间隔太短，取消当前的任务
            if (showCouponRunnable != null) {
                scrollHandler.removeCallbacks(showCouponRunnable);
            }
            // While scrolling, the coupon entry slides out, but only if it is visible, not already
            // sliding out, and currently shown.
            if (isScrolling) {
                // 如果正在滑动，隐藏优惠券入口
                if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE && !isSlideOutAnimation && litterIconCurrentShow) {
                    slideOut(flCouponPg, 230);
                    litterIconCurrentShow = false;
                }
            } else {
                // 延时显示
                showCouponRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE) {
                            if (!isSlideInAnimation && !litterIconCurrentShow) {
                                slideIn(flCouponPg, 230);
                                litterIconCurrentShow = true;
                            }
                        }
                    }
                };
                // After scrolling stops, the slide-in waits 500 ms. If scrolling starts again
                // within that time, the pending task is removed, so the entry comes back only
                // after scrolling has stayed stopped for half a second.
                scrollHandler.postDelayed(showCouponRunnable, 500);
            }
            lastScrollState = isScrolling;
        }

    }

    /**
     * Creates a new coupon dialog on each call and stores it in couponV4Dialog. For a signed-in
     * user it first saves the show time. A returning user with coupons goes to the coupon list
     * record, which queryCouponListResult reads through canShowAgain. Every other case goes to the
     * coupon popup record, which attendsStateV2Result reads through canShowPopup.
     */
    private void showNewCustomerCouponDialog(boolean isNewCustomerQuery, boolean hasCoupon) {
        if (!TextUtils.isEmpty(mPresenter.getToken())) {
            if (!isNewCustomerQuery && hasCoupon) {
                mPresenter.saveCouponListPopupRecord(mPresenter.getUserId());
            } else {
                mPresenter.saveCouponPopupRecord(mPresenter.getUserId());
            }
        }
        couponV4Dialog = CouponV4Dialog.newInstance(BagListReactActivity.this);
        couponV4Dialog.setGuest(isNewCustomerQuery);
        couponV4Dialog.setHasCoupon(hasCoupon);
        couponV4Dialog.setOnSubmitClickListener(new CouponV4Dialog.OnSubmitClickListener() {
            @Override
            public void onBackgroundClick() {
                // Tapping the unflipped card shows loading and joins the event list that matches
                // the query type. The answer comes back in joinBatchAttendsResult. Once the card
                // has flipped, taps do nothing.
                if (!couponV4Dialog.isFlipped()) {
                    couponV4Dialog.showLoading();
                    mPresenter.joinBatchAttends(isNewCustomerQuery ? activityEventsNew : activityEventsOld);
                }
            }

            @Override
            public void onShopNowClick() {
                isShowNewCustomerCouponDialog = false;
            }

            @Override
            public void onCloseClick() {
                // Closing an unflipped dialog that had no coupons turns on the floating coupon
                // icon, so the offer can be opened again. close_popup is tracked only for new
                // customer queries or dialogs without coupons.
                if (!couponV4Dialog.isFlipped() && !hasCoupon) {
                    setShowCouponIv(true, isNewCustomerQuery);
                }
                isShowNewCustomerCouponDialog = false;
                if (isNewCustomerQuery || !hasCoupon) {
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("close_popup")
                            .withEventCategory("coupon_popup")
                            .withEventParam("page_type", "shoppingbag")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }

            }
        });
        couponV4Dialog.show(getSupportFragmentManager(), "couponV4Dialog");
    }

    @Override
    public void queryCouponListResult(List<CouponBean> couponBeans, String msg) {
        // Only coupons with type 2 are turned into AttendStateBean items, by copying their display
        // fields into a CouponInfoBean. The dialog opens with hasCoupon true only if canShowAgain
        // allows it by the stored record, at least one item was converted, and no coupon dialog is
        // already showing. The list is handed over right after show.
        if (couponBeans != null && couponBeans.size() > 0) {
            List<AttendStateBean> attendStateBeanList = new ArrayList<>();
            for (CouponBean couponBean : couponBeans) {
                if (couponBean.getType() != null && couponBean.getType() == 2) {
                    AttendStateBean attendStateBean = new AttendStateBean();
                    AttendStateBean.CouponInfoBean info = new AttendStateBean.CouponInfoBean();
                    info.setCouponCode(couponBean.getCouponCode());
                    info.setCouponName(couponBean.getCouponName());
                    info.setCollectionList(couponBean.getCollectionList());
                    info.setGradeInfos(couponBean.getGradeInfos());
                    info.setConditionStr(couponBean.getConditionStr());
                    info.setExpiredDay(couponBean.getExpiredDay());
                    info.setRedeemDay(couponBean.getRedeemDay());
                    attendStateBean.setCouponInfo(info);
                    attendStateBeanList.add(attendStateBean);
                }
            }
            if (DataUtil.canShowAgain(mPresenter.getCouponListPopupRecord())) {
                // For example, three coupons with none of type 2 leave the list empty, and nothing
                // is shown.
                if (!attendStateBeanList.isEmpty() && !this.isShowNewCustomerCouponDialog) {
                    isShowNewCustomerCouponDialog = true;
                    showNewCustomerCouponDialog(false, true);
                    couponV4Dialog.setCoupons(attendStateBeanList);
                }
            }
        }
    }

    private boolean myCouponPopup = false;

    /**
     * Handles two kinds of result. With isQueryCoupon false this is the first eligibility check.
     * With true it follows a successful join and fills in the granted coupons, flipping the
     * dialog. A null list means the request failed: the toast shows msg, and loading is hidden
     * in either case. Any item with couponStatus "1" counts as already holding a
     * coupon, and then no popup is shown.
     */
    @Override
    public void attendsStateV2Result(List<AttendStateBean> attendStateBeans, boolean isNewCustomerQuery, boolean isQueryCoupon, String msg) {
        if (attendStateBeans == null) {
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                couponV4Dialog.hideLoading();
            }
            ToastUtil.showActivityToast(this, msg, 2);
            return;
        }
        // isCoupon becomes true if any item has couponStatus "1". The loop does not stop early,
        // but the result is the same.
        boolean isCoupon = false;
        if (attendStateBeans != null && attendStateBeans.size() > 0) {
            for (AttendStateBean coupan : attendStateBeans) {
                if (coupan.getCouponStatus() != null && coupan.getCouponStatus().equals("1")) {
                    isCoupon = true;
                }
            }
        }
        String typeLabel = "old";
        // First check: a user who already holds a coupon gets nothing here. Otherwise, when
        // canShowPopup refuses by the stored record, only the floating icon is shown. When it
        // allows, the dialog opens and a coupon_popup view event is tracked.
        if (!isQueryCoupon) {
            if (!isCoupon) {
                if (!DataUtil.canShowPopup(mPresenter.getCouponPopupRecord())) {
                    setShowCouponIv(true, isNewCustomerQuery);
                } else {
                    if (!isShowNewCustomerCouponDialog) {
                        isShowNewCustomerCouponDialog = true;
                        showNewCustomerCouponDialog(isNewCustomerQuery, false);
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustomerQuery ? "new" : typeLabel)
                                .withEventParam("page_type", "shoppingbag")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                }
            }
        } else {
            // Re-query after joining: the floating icon is turned off, and the coupon codes are
            // joined with trailing commas for the flip event.
            setShowCouponIv(false, isNewCustomerQuery);
            StringBuilder stringBuilder = new StringBuilder();
            if (attendStateBeans != null && attendStateBeans.size() > 0) {
                for (AttendStateBean bean : attendStateBeans) {
                    if (bean.getCouponInfo() != null) {
                        stringBuilder.append(bean.getCouponInfo().getCouponCode());
                        stringBuilder.append(",");
                    }
                }
            }
            // The flip happens only if the dialog is still visible. If the user closed it during
            // the delay before the re-query, the icon is still turned off but nothing else
            // changes.
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                couponV4Dialog.hideLoading();
                couponV4Dialog.setFlipped(true);
                List<AttendStateBean> coupanList = new ArrayList<>();
                for (AttendStateBean coupan : attendStateBeans) {
                    if (coupan.getCouponInfo() != null) {
                        coupanList.add(coupan);
                    }
                }
                couponV4Dialog.setCoupons(coupanList);
                // coupon_code drops the trailing comma, so "A1,B2," becomes "A1,B2", and an empty
                // builder gives "".
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("coupon_popup_flip")
                        .withEventCategory("coupon_popup")
                        .withEventParam("new_old", isNewCustomerQuery ? "new" : typeLabel)
                        .withEventParam("coupon_code", stringBuilder.toString().trim().length() > 0 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : "")
                        .withEventParam("page_type", "shoppingbag")
                        .withEventAction("view");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }

        }
        // Queries the coupon list once per activity, after the first attends result. The re-query
        // that flips the dialog passes through here too, but myCouponPopup is already set.
        if (!this.myCouponPopup) {
            this.myCouponPopup = true;
            mPresenter.queryCouponList(mPresenter.getToken());
        }
    }

    /**
     * The toast shows only when the server reports the coupon as received, and nothing is shown
     * otherwise.
     */
    @Override
    public void attendCustomizeResult(boolean hasReceived) {
        if (hasReceived) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    /**
     * The join counts as a success if any result has status true. Nothing happens unless the
     * dialog is still visible. On failure the loading is hidden, the dialog dismissed and the icon
     * turned off. On success, after 2300 ms the attends state is queried again with isQueryCoupon
     * true, which lands in the flip branch of attendsStateV2Result.
     */
    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> resultBeans) {
        if (resultBeans != null && !resultBeans.isEmpty()) {
            boolean success = false;
            for (JoinAttendResultBean jcb : resultBeans) {
                if (jcb.isStatus()) {
                    success = true;
                }
            }
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                if (!success) {
                    couponV4Dialog.hideLoading();
                    couponV4Dialog.dismiss();
                    setShowCouponIv(false, isNewCustomer);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Picks the event list and flag from the isNewCustomerQuery field set
                            // in setUserType, so the re-query matches the list that was joined.
                            mPresenter.queryAttendsStateV2(isNewCustomerQuery ? activityEventsNew : activityEventsOld,
                                    isNewCustomerQuery, true);
                        }
                    }, 2300L);
                }
            }
        }
    }

    /**
     * Read from the launching intent's "i_w_f_t_b" extra in setTitleBarView and used only by the
     * wish button.
     */
    private boolean mIsWishFromToBag = false;

    /**
     * Builds the title bar with translated text and accessibility labels. Back finishes the
     * screen. When the intent carried "i_w_f_t_b" true, the wish button finishes this screen too.
     * Otherwise it opens WishListReactActivity with "i_b_f_t_w" set.
     */
    @Override
    protected View setTitleBarView() {
        View titleView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line_bag, null);
        mTitleBar = titleView.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("Bag_Minicart_Bagname"));
        //设置ADA透传字段
        mTitleBar.setBackContentDescription(LanguageChangeManager.getInstance().translate("ADA_back to previous page"));
        //设置ADA透传字段
        mTitleBar.setWishContentDescription(LanguageChangeManager.getInstance().translate("ADA_wishlist"));
        mTitleBar.setOnActionBackClickListener(v -> finish());
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mIsWishFromToBag = data.getBoolean("i_w_f_t_b", false);
        }
        mTitleBar.setOnActionWishClickListener(v -> {
            if (mIsWishFromToBag) {
                BagListReactActivity.this.finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("i_b_f_t_w", true);
                openActivity(WishListReactActivity.class, bundle);
            }
        });
        //titleBar适应 刘海屏
        mTitleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        // Top padding equal to the status bar height keeps the title clear of cutouts, since
        // ImmersionBar makes the status bar transparent in initComponent.
        return titleView;
    }

    private List<String> activityEventsNew = new ArrayList<>();//新客活动场景值
    private List<String> activityEventsOld = new ArrayList<>();//喊回老客活动场景值

    /**
     * Stops a second coupon dialog from opening while one is up. It is cleared on shop now or
     * close.
     */
    private boolean isShowNewCustomerCouponDialog = false;
    /**
     * Set in setUserType. The delayed re-query and onRestart read it to keep the new or returning
     * choice.
     */
    private boolean isNewCustomerQuery = false;

    /**
     * The most recent coupon dialog. Each show replaces it, and isVisible checks keep late
     * presenter answers from touching a dismissed one.
     */
    CouponV4Dialog couponV4Dialog = null;

    @Override
    protected void initData() {

    }


    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Fades the overlay in over 300 ms and makes it clickable so taps do not reach the bag
     * underneath. Launcher results undo it through hideAnimation.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }


    IKeyBoardVisibleListener iKeyBoardVisibleListener;
    /**
     * The last keyboard state seen by the layout listener, so the callback fires only when the
     * state changes.
     */
    boolean isVisiableForLast = false;

    /**
     * Adds a global layout listener to the decor view that compares the visible frame with the
     * full view height after each layout pass.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity activity, IKeyBoardVisibleListener iKeyBoardVisibleListener) {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // statusBarHeight actually holds the visible frame's bottom edge. A ratio below
                // 0.8 counts as the keyboard being up. With a 2000 px view and a bottom of 1200,
                // the ratio is 0.6, so the keyboard is up and keyboardHeight is 800. A bottom of
                // 1900 gives 0.95, so it is down.
                int statusBarHeight = rect.bottom;
                int screenHeight = decorView.getHeight();
                int keyboardHeight = screenHeight - statusBarHeight;
                double percent = (statusBarHeight + 0.0) / screenHeight;
                boolean isVisiable = percent < 0.8;
                if (isVisiable != isVisiableForLast) {
                    iKeyBoardVisibleListener.onKeyboardVisibleChanged(isVisiable, keyboardHeight);
                }
                isVisiableForLast = isVisiable;
            }
        });
    }

    /**
     * The last keyboard height reported as shown, in pixels. It is converted to dp when emitted.
     */
    private int keyboardHeight = 0;

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.BAG;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.BAG;
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.BAG;
    }

    /**
     * An empty or null rule list makes no request. Otherwise the presenter checks the rules
     * against the device id and token, and answers come back through queryPopupWindow.
     */
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        if (ruleList != null && ruleList.size() != 0) {
            mPresenter.queryAutoPopupWindow(mPresenter.getDeviceId(), mPresenter.getToken(), ruleList);
        }
    }

    /**
     * The subscribe popup is considered only for signed-in users, because the newsletter status
     * query needs the token.
     */
    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        if (TextUtils.isEmpty(mPresenter.getToken())) {
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getToken(), mPresenter.getDeviceId(), popupBean);
    }

    /**
     * Does nothing when the status is missing or when the user already accepts both email and SMS
     * marketing, which means both fields equal 1.
     */
    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean newsLetterBean, TopPopInfoBean.PopupBean popupBean) {
        if (newsLetterBean == null) {
            return;
        }
        if (newsLetterBean.getEmailAcceptsMarketing() == 1 && newsLetterBean.getSmsAcceptsMarketing() == 1) {
            return;
        }
        // The image URL is that of the first type 9 text entry with a non-empty image, or "-" when
        // there is none.
        String imageUrl = "-";
        if (popupBean.getPopupTextList() != null && popupBean.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean textBean : popupBean.getPopupTextList()) {
                if (textBean.getType() == 9 && !TextUtils.isEmpty(textBean.getmImgUrl())) {
                    imageUrl = textBean.getmImgUrl();
                    break;
                }
            }
        }
        // When subscription is closed for this site, the subscribe popup manager is disabled and
        // an impression with popup_show "0" is tracked, so suppressed popups are still counted.
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("subscribe")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("page_name", "shopping_bag_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", imageUrl)
                    .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            return;
        }
        // The show time is saved before the dialog opens, and then a popup_show "1" impression is
        // tracked.
        mPresenter.saveSubscribePopupShowTime(Calendar.getInstance().getTimeInMillis());
        SubscribeCustomerDialog.newInstance(popupBean.getPopupTextList(), "shopping_bag_page")
                .show(getSupportFragmentManager(), "customerDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("subscribe")
                .withEventCategory("popup")
                .withEventAction("view")
                .withEventParam("page_name", "shopping_bag_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", imageUrl)
                .withEventParam("popup_show", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("bag activity", "BagReactActivity");
    }

    /**
     * Setup order: the incoming intent is tracked, the popup slot reset, both result launchers
     * registered, the system bars styled, keyboard reporting added, EventBus registered, the
     * campaign switch queried, the coupon event lists loaded, and the coupon chain started for
     * signed-in users.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Any exception from incoming intent tracking is swallowed, so the bag opens anyway.
        try {
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception e) {

        }
        isShowAutoPopup = false;
        // Moves the dimming overlay above its sibling views so the fade covers them.
        dialog_rela.bringToFront();
        // Launchers have to be registered before the activity is STARTED, which is why this
        // happens during setup. createIntent copies the Bundle into extras, parseResult returns
        // the intent unchanged, and the callback only hides the overlay.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle s) {
                Intent intent = new Intent(BagListReactActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(s);
                return intent;
            }


            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                hideAnimation();
            }
        });

        couponlauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle s) {
                Intent intent = new Intent(BagListReactActivity.this, CouponPopupReactActivity.class);
                intent.putExtras(s);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                hideAnimation();
            }
        });
        ImmersionBar.with(BagListReactActivity.this).transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();
        // When the keyboard shows, emits "showBoard" with endCoordinates.height in dp. When it
        // hides, emits "hideBoard" with no payload. Both are skipped while the React context is
        // not yet available. The first argument is the new visibility, even though it is named
        // isVisiableForLast here.
        addOnSoftKeyBoardVisibleListener(this, iKeyBoardVisibleListener = new IKeyBoardVisibleListener() {
            @Override
            public void onKeyboardVisibleChanged(boolean isVisiableForLast, int keyboardHeightLimit) {
                if (isVisiableForLast) {
                    keyboardHeight = keyboardHeightLimit;
                    WritableMap createMap = Arguments.createMap();
                    WritableMap coordiantesMap = Arguments.createMap();
                    coordiantesMap.putInt("height", DensityUtil.px2dip(BagListReactActivity.this, keyboardHeight));
                    createMap.putMap("endCoordinates", coordiantesMap);
                    if (getReactInstanceManager() != null && getReactInstanceManager().getCurrentReactContext() != null) {
                        getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("showBoard", createMap);
                    }
                } else {
                    if (getReactInstanceManager() != null && getReactInstanceManager().getCurrentReactContext() != null) {
                        getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("hideBoard", null);
                    }
                }
            }
        });
        // Paired with unregister in onDestroy. The activity must be registered before the
        // presenter's activity switch answer posts its event.
        EventBus.getDefault().register(this);
        mPresenter.queryActivitySwitch(mPresenter.getToken());
        // The new customer and returning customer event lists come from translation keys.
        // queryAttendsStateV2 and joinBatchAttends use them later.
        activityEventsNew = DataUtil.toStringList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_newguest_event"));
        activityEventsOld = DataUtil.toStringList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_peddlernocoupon_event"));
        showLittleCouponIv(flCouponPg, ivCouponPgLittle);
        //检查是否展示活动
        if (!TextUtils.isEmpty(mPresenter.getToken())) {
            // Starts the coupon chain. setV2ActivityRule sends the flow either to setUserType and
            // setUserGroupType or straight to the coupon list query.
            mPresenter.queryActivityRule(mPresenter.getUserToken(), "1");
        }
    }

    /**
     * Fades the overlay out over 200 ms and sets it to GONE only when the animation ends. It
     * becomes non-clickable at once, so touches pass through during the fade.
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
     * Only the login round trip started by popup confirm buttons is handled. A successful login
     * joins the remembered activity event, and a cancelled login does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.attendCustomize(autoPopupActivityEvent);
        }
    }


    /**
     * While the price panel is open, back emits "showBagPrice" false so the script side can close
     * it, and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (showBagPrice) {
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("showBagPrice", false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The bundle loads from the app's assets. The path and URL share the same file name, and
     * getMainComponentName must match the component registered in it.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.bag_list_self_station.bundle";
        bundle.scriptUrl = "dravetra.bag_list_self_station.bundle";
        return bundle;
    }

    @Override
    protected String getMainComponentName() {
        return "bag_list_self_station";
    }

    /**
     * Initial props for the React root. A missing cart id is sent as an empty string.
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.getToken());
        if (TextUtils.isEmpty(mPresenter.getCartId())) {
            bundle.putString("cartId", "");
        } else {
            bundle.putString("cartId", mPresenter.getCartId());
        }
        // picType is 1 only for the "image_load_speed_android_B" group and 0 for any other value,
        // including none.
        bundle.putInt("picType", TextUtils.equals(mPresenter.getImageLoadSpeedGroup(), "image_load_speed_android_B") ? 1 : 0);
        bundle.putString("tagType1Config", JSON.toJSONString(TagListInternal.getInstance().getTopTags()));
        bundle.putString("tagType2Config", JSON.toJSONString(TagListInternal.getInstance().getSideTagMap()));
        bundle.putString("tagType3Config", JSON.toJSONString(TagListInternal.getInstance().getBottomTagMap()));
        bundle.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        bundle.putString("currencyUnit", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        // This instance's hashCode is also the suffix of the "refreshListData" event name in
        // onResume and the "bagHashCode" extra in showCouponPopup, which pairs those messages with
        // this bag.
        bundle.putString("androidHashCode", hashCode() + "");
        return bundle;
    }

    /**
     * Unregisters from EventBus, drops every pending countdown tick and hide task, and cancels the
     * reused popup dialog, so none of them run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;

        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
    }

    /**
     * Reports the notification state after a trip to settings. It stops page load monitoring once
     * trackTime has recorded an end time, and asks the script side to refresh the list with the
     * current token and cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }

        // trackTime records endTime when it cannot report. The next resume then turns monitoring
        // off, so a late load is never reported.
        if (pageMonitor) {
            if (endTime != 0) {
                pageMonitor = false;
            }
        }

        try {
            WritableMap createMap = Arguments.createMap();
            createMap.putString("token", mPresenter.getToken());

            // A missing cart id is sent as "0" here, unlike the empty string used in the initial
            // props.
            createMap.putString("cartId", TextUtils.isEmpty(mPresenter.getCartId()) ? "0" : mPresenter.getCartId());

            // A missing React context throws inside this try, and the exception is only logged, so
            // an early resume does not crash.
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("refreshListData" + hashCode(), createMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the icon flag through the presenter. When showing the icon, it also adds a click
     * handler that reopens the coupon dialog without coupons and tracks the popup view and icon
     * click, and it tracks an icon impression.
     */
    public void setShowCouponIv(boolean isShow, boolean isNewCustomerQuery) {
        mPresenter.setCouponIconShow(isShow);
        if (isShow) {
            setCouponPgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE) {
                        showNewCustomerCouponDialog(isNewCustomerQuery, false);

                        TrackEventBuilder popupBuilder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustomerQuery ? "new" : "old")
                                .withEventParam("page_type", "shoppingbag")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(popupBuilder);

                        TrackEventBuilder iconBuilder = new TrackEventBuilder()
                                .withEventName("coupon_icon")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustomerQuery ? "new" : "old")
                                .withEventParam("page_type", "shoppingbag")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(iconBuilder);


                    }
                }
            });

            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("coupon_icon")
                    .withEventCategory("coupon_popup")
                    .withEventParam("new_old", isNewCustomerQuery ? "new" : "old")
                    .withEventParam("page_type", "shoppingbag")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        }
        super.setShowCouponIv(isShow, isNewCustomerQuery, flCouponPg, ivCouponPgLittle);
    }

    /**
     * Has no thread mode, so it runs on the posting thread. It answers the event's callback with
     * the presenter's stored coupon id.
     */
    @Subscribe
    public void bagCouponEvent(BagCouponIdEvent event) {
        if (event != null) {
            if (event.getCallback() != null) {
                event.getCallback().invoke(mPresenter.getCouponId());
            }
        }
    }

    /**
     * On return, if the icon is visible but the stored flag says hidden, the icon is turned off.
     * For example, stored false and visible true calls setShowCouponIv(false). Stored true and
     * visible false does nothing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        boolean couponIconVisible = mPresenter.isCouponIconShow();
        boolean isVisible = flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE;

        // 检查图标状态是否有变化
        if (couponIconVisible != isVisible) {
            if (isVisible) {
                this.setShowCouponIv(couponIconVisible, isNewCustomerQuery);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponUseStateDidChange(CouponUseStateDidChangedEvent couponUseStateDidChangedEvent) {
    }


    /**
     * A null response ends the chain. sceneFlag "1" leads to the user type query. Any other value
     * goes straight to the coupon list.
     */
    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse couponBean) {
        if (couponBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(couponBean.getSceneFlag()) && couponBean.getSceneFlag().equals("1")) {
            mPresenter.queryUserType(mPresenter.getToken());
        } else {
            mPresenter.queryCouponList(mPresenter.getToken());
        }
    }

    /**
     * A null type falls back to the coupon list. A new customer gets the new event list with
     * isNewCustomerQuery true. Everyone else is checked for group type, and only while a token
     * exists.
     */
    @Override
    public void setUserType(String userType) {
        if (userType == null) {
            mPresenter.queryCouponList(mPresenter.getToken());
            return;
        }
        if (!TextUtils.isEmpty(userType) && DataUtil.isNewCustomer(userType)) {
            this.isNewCustomerQuery = true;
            //如果是新客,根据后台配置的key值去拉活动明细
            this.mPresenter.queryAttendsStateV2(activityEventsNew, true, false);
        } else {
            this.isNewCustomerQuery = false;
            //不是新客 需要询问是否是喊回老客
            if (!TextUtils.isEmpty(mPresenter.getToken())) {
                mPresenter.queryUserGroupType(mPresenter.getToken());
            }
        }
    }

    /**
     * Only a back group user who is not a new every order user gets the returning customer events.
     * For example, (true, false) queries them, while (true, true) or (false, false) query the
     * coupon list instead.
     */
    @Override
    public void setUserGroupType(boolean isBackGroupUser, boolean isNewEveryOrderUser) {
        if (isBackGroupUser && !isNewEveryOrderUser) {
            mPresenter.queryAttendsStateV2(activityEventsOld, false, false);
        } else {
            mPresenter.queryCouponList(mPresenter.getToken());
        }
    }

    /**
     * Only a result that allows a popup and carries detail reaches the slot gate. Anything else is
     * dropped without touching isShowAutoPopup.
     */
    @Override
    public void queryPopupWindow(String pageId, String ruleKey, Integer ruleId, AutoPopupWindowQueryBean autoPopupWindowQueryBean) {
        if (autoPopupWindowQueryBean != null && autoPopupWindowQueryBean.isCanPopup() && autoPopupWindowQueryBean.getDetail() != null) {
            checkPopupWindowRecord(pageId, ruleKey, ruleId, autoPopupWindowQueryBean);
        }
    }

    /**
     * Answers true at most once per 24 hours and saves the current time when it does. The limit is
     * 86,400,000 ms, so a time saved 25 hours ago gives true and one saved 2 hours ago gives
     * false.
     */
    public void readBagExchangeDialogShowTime(Callback callback) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        long saveTime = mPresenter.getBagExchangeDialogShowTime();
        //检测该时间距离当前时间是否大于24小时
        if (currentTime - saveTime > 24 * 60 * 60 * 1000) {
            mPresenter.saveBagExchangeDialogShowTime(calendar.getTimeInMillis());
            callback.invoke(true);
        } else {
            callback.invoke(false);
        }
    }

    //设置bag点击查看金额
    public void showBagPrice(boolean isShow, int topMargin) {
        // The flag is set on the calling thread at once, so onBackPressed sees it before the
        // posted view change runs.
        showBagPrice = isShow;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When shown, the value passed as topMargin is converted from dp and applied as
                // the overlay's bottom margin, and the overlay becomes visible. Hiding only sets
                // it to GONE.
                if (isShow) {
                    FrameLayout.LayoutParams params =
                            (FrameLayout.LayoutParams) viewTitle.getLayoutParams();
                    params.setMargins(0, 0, 0, DensityUtil.dip2px(BagListReactActivity.this, topMargin));
                    viewTitle.setLayoutParams(params);
                }
                viewTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The transparent overlay behind the price panel. A tap on it emits "showBagPrice" false so
     * the script side closes the panel.
     */
    @Override
    protected View setViewTrans() {
        viewTitle = LayoutInflater.from(this).inflate(R.layout.layout_view_trans, null);
        viewTitle.setOnClickListener(v -> {
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("showBagPrice", false);
        });
        return viewTitle;
    }

    /**
     * Updates the title on the UI thread. A null count is ignored. A non-null count is saved, 0
     * shows the plain title, and 3 shows the title followed by " (3)".
     */
    public void changeBagQuantity(Integer number) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTitleBar != null) {
                    if (number != null) {
                        mPresenter.saveBagQuantity(number);
                        if (number == 0) {
                            mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("Bag_Minicart_Bagname"));
                        } else {
                            mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("Bag_Minicart_Bagname") + " (" + number + ")");
                        }
                    }
                }
            }
        });
    }


    /**
     * Opens the coupon sheet activity with the scene, the data string and this bag's hashCode. It
     * then applies the bottom slide animation and fades in the overlay, which couponlauncher's
     * result fades out.
     */
    public void showCouponPopup(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("sceneType", "bag");
        bundle.putString("data", data);
        bundle.putString("bagHashCode", hashCode() + "");
        couponlauncher.launch(bundle);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    /**
     * Opens the site's collection screen at its catalog root and marks that it came from the bag.
     */
    public void bagContinueShopping() {
        Intent intent = new Intent(this, SiteLanguageUtil.getCollectionNewActivityClass());
        intent.putExtra("categoryId", SiteLanguageUtil.getSiteCatalogId());
        intent.putExtra("is_category_bag_from", true);
        startActivity(intent);
    }

    /**
     * Passes begin_checkout to the presenter with the current token and no extra data.
     */
    public void beginCheckout() {
        mPresenter.reportEvent(mPresenter.getToken(), "begin_checkout", null);
    }

    public void cleanCouponId() {
        mPresenter.cleanCouponId();
    }

    /**
     * Loading is cancelled first in every case. A null detail ends here. Otherwise the product is
     * serialized with Gson and QuickAddCartReactActivity is launched. Both mainSkcCode and skcCode
     * get the main code. viewType is 1 for compact and 2 otherwise.
     */
    @Override
    public void setProductDetail(ProductDetailBean detailBean, String mainSkcCode, String skuCode, int selectSkucode, int num, int isKol, boolean isCompact, int productFlag) {
        cancelDialogLoading();
        if (detailBean != null) {
            Bundle data = new Bundle();
            data.putString("productData", new Gson().toJson(detailBean));
            data.putString("mainSkcCode", mainSkcCode);
            data.putString("skcCode", mainSkcCode);
            data.putString("lastPageName", "shopping_bag_page");
            data.putString("moduleName", "you_may_also_like");
            // The sku code, the selected quantity and isKol 3 are added only when a sku code was
            // given. The isKol argument is not put into the bundle.
            if (!TextUtils.isEmpty(skuCode)) {
                data.putString("skuCode", skuCode);
                data.putString("selectedSkuNum", num + "");
                data.putInt("isKol", 3);
            }
            data.putInt("viewType", isCompact ? 1 : 2);
            data.putInt("itemType", productFlag);
            // A failed launch is only logged. The overlay fades in only after a successful launch,
            // so it never stays up without a sheet to close it.
            try {
                launcher.launch(data);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels loading and shows the error text as an activity toast.
     */
    @Override
    public void setProductDetailFailed(String error) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(BagListReactActivity.this, error, 2);
    }

    /**
     * Asks the user to confirm removing flash sale lines. The callback fires with true only on
     * confirm, because no cancel handler is passed.
     */
    public void showFlashSaleProductShouldRemoveAlert(Callback callback, String lineItemIdsString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DraveTraDialog.getInstance().showDialog(BagListReactActivity.this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        callback.invoke(true);
                    }
                }, null, lineItemIdsString, false, 11);
            }
        });

    }

    /**
     * Asks about adding an exchange item. The callback gets true on confirm and false on cancel,
     * so it is answered either way.
     */
    public void showAddExchangeDialog(Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DraveTraDialog.getInstance().showDialog(BagListReactActivity.this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        callback.invoke(true);
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {
                        callback.invoke(false);
                    }
                }, LanguageChangeManager.getInstance().translate("app_yhmtc"), false, 15);
            }
        });
    }

    /**
     * Builds one page view event per cart line, carrying the cart id, sku, quantity and price, and
     * sends them in a single batch. A null or empty list sends nothing.
     */
    public void checkGaProduct(List<CartResponse.DetailsBean> detailsBeanList) {
        if (detailsBeanList == null || detailsBeanList.size() == 0) {
            return;
        }
        List<TrackEventBuilder> trackEventBuilders = new ArrayList<>();
        String cartId = mPresenter.getCartId();
        for (int i = 0, size = detailsBeanList.size(); i < size; i++) {
            CartResponse.DetailsBean bean = detailsBeanList.get(i);
            trackEventBuilders.add(new TrackEventBuilder()
                    .withEventName("shopping_bag_page")
                    .withEventCategory("shopping_bag_page")
                    .withEventAction("page_view")
                    .withEventLabel("cartid", cartId)
                    .withEventParam("skucode", bean.getSku())
                    .withEventParam("amount", bean.getQuantity() + "")
                    .withEventParam("price", bean.getGa_price()));
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(trackEventBuilders);
    }

    /**
     * Hands the checkout URL, the cart lines, the currency and the presenter's branch value to the
     * attribution tracker.
     */
    public void checkoutReport(List<CartResponse.DetailsBean> detailsBeanList, String checkoutUrl) {
        DravetraAnalysisManager.getAppFlyAnalysisFactory().trackCheckout(checkoutUrl, detailsBeanList, SiteLanguageUtil.getCurrencyCode(), mPresenter.getBranchValue());
    }


    /**
     * A null timestamp frees the slot and moves to the next rule. Otherwise the Christmas dialog
     * gets the server time.
     */
    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, Long timestamp) {
        if (timestamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(detailBean, ruleId, timestamp);
    }

    /**
     * Passes the detail to the dialog as JSON, with a null ruleId sent as "". Close and submit
     * both hide the inline bar and free the slot, and submit then runs the same type 1, 0 and 2
     * actions as the other popups, using its own copy toast key.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, Long timestamp) {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(detailBean),
                ruleId != null ? ruleId + "" : "", "shopping_bag_page", timestamp);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (detailBean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.getToken())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(BagListReactActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.attendCustomize(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {//跳转
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(BagListReactActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {//复制优惠券
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(
                            detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(BagListReactActivity.this, "popup_coupon_copy", 2, true);

                }
            }
        });
        dialog.show(getSupportFragmentManager(), "christmasDialog");
    }

    /**
     * Shows the style 8 tab change dialog. Close frees the slot. Submit also posts
     * ThemeTabDialogEvent and SwitchHomePageEvent(0) and then opens MainActivity.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(detailBean),
                ruleId != null ? ruleId + "" : "", "shopping_bag_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        dialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    /**
     * The time trackTime could not report. A non-zero value makes onResume stop monitoring.
     */
    private long endTime;

    /**
     * Reports the bag load event once when monitoring is on and the app's visible time is later
     * than its start time. Otherwise it records the current time in endTime.
     */
    public void trackTime() {
        if (pageMonitor && App.getInstance().pageVisibleTime > App.getInstance().pageStartTime) {
            ARMS.reportLoadEvent(ARMS.LoadEvtName.BAG_PAGE);
            pageMonitor = false;
        } else {
            endTime = System.currentTimeMillis();
        }
    }

    /**
     * Gets keyboard state changes from addOnSoftKeyBoardVisibleListener, once per change, with the
     * height in pixels.
     */
    interface IKeyBoardVisibleListener {
        /**
         * @param isVisible 可见性
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardVisibleChanged(boolean isVisible, int keyboardHeight);
    }


    /**
     * Sends an add to wishlist event to the attribution tracker from the UI thread, with the
     * currency and branch value.
     */
    public void moveToWish(String skuCode, String skcCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(skcCode, skuCode, SiteLanguageUtil.getCurrencyCode(), mPresenter.getBranchValue());
            }
        });
    }

    public void deleteProductReport(String skuValue) {
        // The sku value is passed as a string, with a null sku becoming "null" through the
        // concatenation.
        DravetraAnalysisManager.getAppFlyAnalysisFactory().trackRemoveFromCart("" + skuValue, mPresenter.getBranchValue());
    }

    /**
     * A push report goes to the presenter only when the app has a push type. The add to cart event
     * is always sent, with price and quantity as strings.
     */
    public void pushReport(String skcCode, String price, int quantity) {
        if (!TextUtils.isEmpty(App.getInstance().getPushType())) {
            mPresenter.reportPush(App.getInstance().getPushType(), "3", mPresenter.getToken(), skcCode);
        }
        DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToCart(skcCode, "" + price, SiteLanguageUtil.getCurrencyCode(), "" + quantity, mPresenter.getBranchValue());
    }

    /**
     * Asks before removing an item. The callback gets 1 only on confirm, and cancel leaves it
     * uncalled.
     */
    public void deleteCart(Callback callback) {
        DraveTraDialog.getInstance().showDialog(BagListReactActivity.this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                callback.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, LanguageChangeManager.getInstance().translate("app_removethisitem"), false, 2);
    }

    /**
     * Shows the given message before clearing the cart. The callback gets 1 only on confirm, and
     * cancel leaves it uncalled.
     */
    public void clearAllCart(String msg, ReadableArray params, Callback callback1) {
        DraveTraDialog.getInstance().showDialog(BagListReactActivity.this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                callback1.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, msg, false, 2);
    }
}
