/*
 * Runs a new-customer coupon page that shows four claimable coupon buttons, a benefit banner and a
 * paged, staggered product grid of one collection, plus popups chosen by server rules. Presenter
 * callbacks drive the state: when the user token is non-empty, initView starts queryActivityRule,
 * and the chain through setV2ActivityRule, queryUserType and setUserType sets isGetDravetra, which
 * gates the claim buttons; queryAttendsState marks coupons already claimed. Products arrive
 * through loadCategoryPage in pages of PAGESIZE, and setCategory advances mCurrentPage only after
 * a full page. One Handler runs several self-rescheduling one-second loops, told apart by message
 * codes, for the collection countdown, flash-sale countdowns, video autoplay, the popup countdown
 * and banner restarts; lifecycle methods and data callbacks start and stop them. isShowAutoPopup
 * allows one auto popup at a time, and each dismiss path clears it and calls
 * checkAutoPopupConditions so the next rule can be checked.
 */
package com.dravetra.dravetra.ui.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeChangeEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.CollectionScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionComponent;
import com.dravetra.dravetra.core.widget.CouponSmartRefreshLayout;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewAdapter;
import com.dravetra.dravetra.ui.collectionnew.CollectionPictureAdapter;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.usebutton.merchant.ButtonMerchant;
import com.zhpan.bannerview.NoTouchBannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

// 新客优惠券页
public class CouponNewCustomerActivity extends BaseAbsActivity<CouponNewCustomerPresenter>
        implements CouponNewCustomerContract.View {

    /**
     * Title bar bound by ButterKnife; initView sets its title from a translation key and makes its
     * back action finish the page.
     */
    @BindView(R.id.ttb_bar)
    TopTitleBar ttbBar;

    // 内容区
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;

    // 薪享
    @BindView(R.id.tv_coupon_desc)
    FontTextView tvCouponDesc;

    // 福利
    @BindView(R.id.iv_benifit_bg)
    ImageView ivBenifitBg;

    // 优惠券描述
    @BindView(R.id.tv_coupon_subtitle)
    FontTextView tvCouponSubtitle;
    /**
     * The four claim buttons. A tap acts only while isGetDravetra is true, and setAttendStateBtn
     * turns a claimed one into a non-clickable "received" label.
     */
    @BindView(R.id.tv_coupon_state1)
    FontTextView tvCouponState1;
    @BindView(R.id.tv_coupon_state2)
    FontTextView tvCouponState2;
    @BindView(R.id.tv_coupon_state3)
    FontTextView tvCouponState3;
    @BindView(R.id.tv_coupon_state4)
    FontTextView tvCouponState4;

    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;

    // product
    @BindView(R.id.refresh_layout)
    CouponSmartRefreshLayout refreshLayout;
    /**
     * Product grid that holds mAdapter; checkTagBanner and calculatorHelper also walk its children
     * on their timer ticks.
     */
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    // 失败页
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    // try again 按钮
    @BindView(R.id.tv_try_again)
    FontTextView tvTryAgain;

    // 空列表页
    @BindView(R.id.ll_no_products)
    LinearLayout llNoProducts;

    // 自动触发弹窗
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    /**
     * Text and button of the inline popup for style 3, which hides itself after 10 seconds unless
     * closed or tapped first.
     */
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    /**
     * Its clicks are throttled through RxView in showAutoPopupWindow and run the same action types
     * as the dialog popups.
     */
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    /**
     * Close icon that cancels the pending auto-hide before hiding the inline popup.
     */
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;

    /**
     * Inline bar for style 1 that asks the user to turn on notifications; unlike the style 3 popup
     * it has no timer and stays until one of its two views is tapped.
     */
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    /**
     * Copy text of the notification bar, taken from the rule's copywriting.
     */
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    /**
     * Button of the notification bar; a tap opens the notification settings through openPush.
     */
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    /**
     * Close icon of the notification bar; it only hides the bar and releases the popup lock.
     */
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;

    /**
     * Spacer whose height initComponent sets to the status bar height, because ImmersionBar makes
     * the system bar transparent and content would otherwise sit under it.
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Overlay faded in by showAnimation when the quick-add screen opens and faded out by
     * hideAnimation when that screen returns.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Launcher registered in initView: it opens QuickAddCartReactActivity with the given Bundle as
     * extras, and its callback calls hideAnimation whatever result comes back.
     */
    private ActivityResultLauncher<Bundle> addBagLauncher;

    /**
     * Next page to request. Page 1 is used on first load, refresh and try again; setCategory moves
     * it on only after a full page, e.g. 14 items bring it to 2 while 9 items end paging.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent with every loadCategoryPage call and used to decide whether more pages may
     * exist.
     */
    private static final int PAGESIZE = 14;

    /**
     * Adapter for the product grid; its data list is also read and mutated in place by the color,
     * wish and flash-sale code.
     */
    private CollectionNewAdapter mAdapter;
    /**
     * Staggered grid manager whose span count onResume may switch between 2 and 3.
     */
    private StaggeredGridLayoutManager gridLayoutManager;

    /**
     * Collection id read in initData from the translation key couponpack_collection_id; each
     * collection query and the product-detail bundle use it.
     */
    String categoryId;
    private String collection_id;
    private String collection_type;
    private String collection_name;
    private String collectionurlname;
    private TextPaint textPaint;
    /**
     * Event name of the claim button tapped last; attendCustomizeResult passes it to
     * setAttendStateBtn when a claim succeeds.
     */
    private String couponBtnActivityEventName = "";
    /**
     * Sort passed to loadCategoryPage; empty at first, it takes the sort setCategory reports when
     * that sort exists in sortList.
     */
    private String sortType = "";
    /**
     * The four translated coupon events whose claim states initView asks for in one
     * queryAttendsState call.
     */
    private List<String> activityEvents = new ArrayList<>();

    /**
     * Passed unchanged, together with filterList, to each loadCategoryPage call.
     */
    private CollectionDetailResponse.SectionBean skcPriceAgree;
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    /**
     * Column count of the grid, 2 by default and 3 when onResume applies that variant;
     * setQuickAddBag also reads it to choose moduleName and gaAction.
     */
    private int spanCount = 2;
    /**
     * Checks video autoplay on each COLLECTIONVIDEOMSG tick; onStop and onDestroy release its
     * video and onDestroy then drops it.
     */
    private CollectionScrollCalculatorHelper calculatorHelper;//视频播放

    //倒计时
    private static int COLLECTIONCOUNTDOWN = 40000;
    /**
     * These ints are Handler message codes, not durations; each one and POPUP_COUNT_DOWN must
     * differ so that removeMessages stops only its own loop.
     */
    private static int FLASHSALECOUNTDOWN = 60000;
    private static int COLLECTIONVIDEOMSG = 80000;
    private static int COLLECTIONBANNERMSG = 100000;
    /**
     * Millisecond sizes used by setCountDownTime to split a remaining time; 86400000 is 24 ×
     * 3600000.
     */
    private long day = 86400000;
    private long hourMillis = 3600000;
    private long minuteMillis = 60000;
    private long secondMillis = 1000;

    /**
     * Remaining collection countdown in ms; addCollectionCountDownView sets it to endTime minus
     * currentTime, and each COLLECTIONCOUNTDOWN tick takes 1000 off.
     */
    private long collectionCountDownTime;
    /**
     * Guide flag: "1" means the guide was shown. initComponent reloads it from the presenter
     * before the adapter is built with it.
     */
    private String needAnim = "1";
    /**
     * The first countdown entry whose appScope is 1; addCollectionCountDownView starts the loop
     * only when this and collectionCountDownAreaBean are both non-null.
     */
    private CollectionCountDownBean collectionCountDownBean;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;

    /**
     * Digit views for the collection countdown; setCountDownTime writes nothing while any of them
     * is null.
     */
    private FontTextView tvCountDay;
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;

    // 自动弹窗 Dialog 及其倒计时
    private Dialog addCartPopDialog;
    /**
     * Message code of the once-a-second countdown in the style 4 dialog.
     */
    private static final int POPUP_COUNT_DOWN  = 1000009;
    /**
     * Seconds left in the style 4 dialog, taken from getCountdownDuration and lowered by one on
     * each tick.
     */
    private int popupCountDownTime;
    /**
     * Four digit views found in the dialog layout; setPopupCountTime writes minute tens and units
     * to the hour fields and second digits to the minute fields.
     */
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    /**
     * Sort options received by setCategorySorts; setCategory marks the one matching the reported
     * sort as checked.
     */
    private List<CategorySortsBean.SortsBean> sortList;

    //是否展示了弹窗
    private boolean isShowAutoPopup;
    /**
     * Coupon event saved when a logged-out user presses a claim popup; onActivityResult claims it
     * once login for request 100002 returns RESULT_OK.
     */
    private String autoPopupActivityEvent;
    /**
     * Pending auto-hide of the style 3 popup, kept so the close and button paths can cancel it
     * before it fires.
     */
    private Runnable popupHideRunnable;

    /**
     * True only after setUserType finds the value "6" in the user types; until then the four claim
     * buttons ignore taps.
     */
    private boolean isGetDravetra = false;

    // 领券请求
    @Override
    public void attendCustomizeResult(boolean result) {
        // Success marks the button named by couponBtnActivityEventName as received and shows the
        // issued toast; failure shows a failure toast and leaves the buttons as they are.
        if(result) {
            setAttendStateBtn(couponBtnActivityEventName);
            ToastUtil.showLongToastTranslated(this, LanguageChangeManager.getInstance().translate("app_dialog_coupon_issued_tip"), 2, true);
        } else {
            ToastUtil.showActivityToastTranslated(this, LanguageChangeManager.getInstance().translate("app_dialog_coupon_failed"), 2, true);
        }
    }

    // 4个优惠券状态
    @Override
    public void attendsStateResult(List<AttendStateBean> result) {
        // A null list is ignored; each entry with couponStatus "1" marks its button as received,
        // and any other status leaves that button clickable.
        if(result != null) {
            for (AttendStateBean attendStateBean: result) {
                if(attendStateBean.getCouponStatus() != null && attendStateBean.getCouponStatus().equals("1")) {
                    setAttendStateBtn(attendStateBean.getActivityEvent());
                }
            }
        }
    }

    // 4个优惠券状态
    @Override
    public void attendsStateV2Result(List<AttendStateBean> result) {

    }

    // 自动弹窗列表
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> result) {
        // Empty or null rule lists stop here; otherwise the presenter picks a popup from them
        // using the current theme and token.
        if (result == null || result.size() == 0) {
            return;
        }
        mPresenter.selectPopupWindow(mPresenter.getCurrentTheme(), mPresenter.getUserToken(), result);
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean result) {
        // The newsletter query needs the value from getUserToken, so nothing runs while it is
        // empty.
        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
            return;
        }

        // The popup bean goes along with the query so queryUserNewsLetterResult can build the
        // subscribe dialog from its texts.
        mPresenter.queryUserNewsLetter(mPresenter.getUserToken(), mPresenter.getCurrentTheme(), result);
    }

    @Override
    public Integer getAutoPopupRuleId() {
        // Coupon-page constants from Constant used as the rule key and page id of the popup
        // lookups.
        return Constant.PopupRuleKey.COUPON_PAGE;
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.COUPON_PAGE;
    }

    @Override
    public Integer getSubscribePopupPageId() { return Constant.PopupPageId.COUPON_PAGE; }

    // 弹窗显示请求
    @Override
    public void queryPopupWindow(String language, String pageId, Integer ruleKey, AutoPopupWindowQueryBean bean) {
        // Nothing happens unless the server allows a popup and sends its detail.
        if (bean == null || !bean.isCanPopup() || bean.getDetail() == null) {
            return;
        }
        checkPopupWindowRecord(language, pageId, ruleKey, bean);
    }

    /**
     * Synchronized, and it returns at once while another popup is showing. A rule shows when its
     * style is not 8, or, for style 8, when the language equals the current theme; e.g. style 3
     * always shows while style 8 with a different language is skipped and checkAutoPopupConditions
     * moves on.
     */
    private synchronized void checkPopupWindowRecord(String language, String pageId, Integer ruleKey, AutoPopupWindowQueryBean bean) {

        if (isShowAutoPopup) {
            return;
        }

        String record = mPresenter.getCurrentTheme();
        if (TextUtils.equals(language, record) || bean == null || bean.getDetail() == null
                || bean.getDetail().getStyle() != 8) {
            // Set before anything is shown so a second queryPopupWindow arriving meanwhile stops
            // at the guard above.
            isShowAutoPopup = true;
            checkAutoPopupWindow(bean, ruleKey);
            // After showing, the presenter records the attendance and the manager marks the rule
            // key as shown.
            mPresenter.submitAttend(language, pageId, ruleKey);
            AutoPopupWindowManager.getInstance().markRuleShown(ruleKey);
            return;
        }

        checkAutoPopupConditions();
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean bean, final TopPopInfoBean.PopupBean popupBean) {
        // A null bean means no newsletter data, so no dialog.
        if (bean == null) {
            return;
        }

        // Users who accept both email and SMS marketing get no subscribe dialog.
        if (bean.getEmailAcceptsMarketing() == 1 && bean.getSmsAcceptsMarketing() == 1) {
            return;
        }

        if (popupBean.getPopupTextList() != null && popupBean.getPopupTextList().size() > 0) {

            for (TopPopInfoBean.PopupTextListBean popupTextListBean : popupBean.getPopupTextList()) {
                if (popupTextListBean.getType() == 9 && !TextUtils.isEmpty(popupTextListBean.getmImgUrl())) {
                    String image = popupTextListBean.getmImgUrl();
                    break;
                }
            }
        }

        // When isSubscribeOpen is false the manager is switched off and no dialog is shown.
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            return;
        }

        // The show time is saved first and the dialog is then shown with the popup texts.
        mPresenter.saveSubscribePopupTime(Calendar.getInstance().getTimeInMillis());
        SubscribeCustomerDialog.newInstance(popupBean.getPopupTextList(), "product_listing_page").show(getSupportFragmentManager(), "customerDialog");
    }

    /**
     * Sites "1" and "8" are always open. For others, an empty id list or a site not in it also
     * gives true; a listed site is open only when the switch value equals "569", e.g. ids "3,5",
     * site "5", switch "569" gives true and switch "" gives false.
     */
    private boolean isSubscribeOpen() {
        String s = SiteLanguageUtil.getCurrentSiteId();
        if ((TextUtils.equals("1", s) || TextUtils.equals("8", s))) {
            return true;
        }
        String currency = mPresenter.getSubscribeSiteIds();
        if (TextUtils.isEmpty(currency)) {
            return true;
        }
        // A list of only commas such as "," splits into zero parts, which the next check treats as
        // open.
        String[] currencys = currency.split(",");
        if (currencys.length <= 0) {
            return true;
        }
        for (int i = 0; i < currencys.length; i++) {
            if (TextUtils.equals(currencys[i], s)) {
                return !(TextUtils.isEmpty(mPresenter.getSubscribeSwitchValue()) || !TextUtils.equals(mPresenter.getSubscribeSwitchValue(), "569"));
            }
        }
        return true;
    }

    /**
     * Dispatches on the popup style. Any style not listed here shows nothing and clears
     * isShowAutoPopup so the next rule is checked.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean result, Integer ruleKey) {
        if (result.getDetail().getStyle() == 0) {
            showAutoPushDialog(result.getDetail(), ruleKey);
        } else if (result.getDetail().getStyle() == 1) {
            showAutoPushWindow(result.getDetail(), ruleKey);
        } else if (result.getDetail().getStyle() == 3) {
            showAutoPopupWindow(result.getDetail(), ruleKey);
        } else if (result.getDetail().getStyle() == 4) {
            showAutoPopupDialog(result.getDetail(), ruleKey);
        } else if (result.getDetail().getStyle() == 8) {
            showTabChangeDialog(result.getDetail(), ruleKey);
        } else if (result.getDetail().getStyle() == 9) {
            // Style 9 first needs the server time; the answer comes back through
            // setServerTimestamp, which shows the dialog.
            mPresenter.queryServerTimestamp(result.getDetail(), ruleKey);
        } else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleKey, Long timestamp) {
        // Without a server time the dialog can't be shown, so the lock is released and the next
        // rule is checked.
        if (timestamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }

        showChristmasDialog(detail, ruleKey, timestamp);
    }

    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleKey, Long timestamp) {
        // The detail goes to the dialog as JSON, and a null ruleKey becomes an empty string.
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(detail),
                ruleKey != null ? ruleKey + "" : "", "product_listing_page", timestamp);
        // Both callbacks hide llPopup and release the popup lock before any action, so the next
        // rule is checked even when the action then returns early.
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                // Action types: 1 claims the coupon event, 0 opens the link and 2 copies text. For
                // type 1 with an empty getUserToken, the event is saved and login is opened
                // under request code 100002. onActivityResult then claims the event on RESULT_OK.
                if (bean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        autoPopupActivityEvent = bean.getActivityEvent();
                        Intent intent = new Intent(CouponNewCustomerActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.queryAttendCustomize(bean.getActivityEvent());
                    }
                } else if (bean.getAutoPopupType() == 0) {
                    // An empty link leaves the action at closing the dialog.
                    if (TextUtils.isEmpty(bean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CouponNewCustomerActivity.this, bean.getLinkUrl());
                } else if (bean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting())) {
                        return;
                    }
                    // The copy text is put on the clipboard as both label and content, then a
                    // translated toast confirms it.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(CouponNewCustomerActivity.this, "popup_coupon_copy", 2, true);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "christmasDialog");
    }

    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleKey) {
        // Style 8 dialog, built from the JSON detail in the same way as the dialog for style 9.
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(detail), ruleKey != null ? ruleKey + "" : "", "product_listing_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                // Submit hides and releases like close, then posts two EventBus events and opens
                // MainActivity.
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
     * One Dialog object is created lazily and reused; each call inflates a new content view into
     * it, so the listeners and digit fields always refer to the latest popup.
     */
    private void showAutoPopupDialog(final AutoPopupWindowQueryBean.DetailBean bean, Integer ruleKey) {
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }

        // Without a window the dialog can't be styled or sized, so nothing is shown.
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0f);

        View view = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // Close dismisses the dialog, stops its countdown and releases the popup lock.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        });

        ImageView image = (ImageView) view.findViewById(R.id.iv_pop);
        ImageLoader.load(this, bean.getBigImageSrc(), image);
        TextView tip = (TextView) view.findViewById(R.id.tv_desc);
        tip.setText(bean.getCopywriting());

        LinearLayout llConfirm = (LinearLayout) view.findViewById(R.id.ll_confirm);
        ImageView ivCopy = (ImageView) view.findViewById(R.id.iv_copy);
        // The copy icon appears only for action type 2, which puts text on the clipboard.
        if (bean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
        tvConfirm.setText(bean.getButtonCopywriting());

        // Confirm dismisses and releases first, then runs the action: type 1 claims or goes to
        // login, 0 opens the link and 2 copies the text.
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                if (bean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        autoPopupActivityEvent = bean.getActivityEvent();
                        Intent intent = new Intent(CouponNewCustomerActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.queryAttendCustomize(bean.getActivityEvent());
                    }
                } else if (bean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(bean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CouponNewCustomerActivity.this, bean.getLinkUrl());
                } else if (bean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager clipboardManager = (ClipboardManager) CouponNewCustomerActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(CouponNewCustomerActivity.this, "app_dialog_coupon_copied", 2, true);
                }
            }
        });

        LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_count_down);
        // Only countdownEnable 1 shows the timer. Any earlier countdown message is removed so a
        // shown-again dialog never runs two loops; the digits are drawn at once and the first tick
        // comes after one second.
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            llTime.setVisibility(View.VISIBLE);
            tvHour1 = (FontTextView) view.findViewById(R.id.tv_hour_1);
            tvHour2 = (FontTextView) view.findViewById(R.id.tv_hour_2);
            tvMinute1 = (FontTextView) view.findViewById(R.id.tv_minute_1);
            tvMinute2 = (FontTextView) view.findViewById(R.id.tv_minute_2);

            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        } else {
            llTime.setVisibility(View.GONE);
        }

        // Not cancelable, so back or an outside tap can't dismiss it; only close, confirm or the
        // countdown end release isShowAutoPopup.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(view);

        Window dialogWindow = addCartPopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These later settings replace the zero dim set above: the window dims what is behind it
        // at 0.7 and is 311 dp wide, converted to pixels.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(CouponNewCustomerActivity.this, 311);
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        addCartPopDialog.show();
    }

    private void showAutoPushDialog(final AutoPopupWindowQueryBean.DetailBean bean, Integer ruleKey) {
        // Style 0 shows a notification dialog; both callbacks dismiss it and release the popup
        // lock, and open also starts the notification settings.
        final PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(bean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void open() {
                openPush(CouponNewCustomerActivity.this);
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        });
        dialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");
    }

    private void showAutoPushWindow(final AutoPopupWindowQueryBean.DetailBean bean, Integer ruleKey) {
        // Style 1 shows the inline bar with the rule's copy and button texts.
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(bean.getCopywriting());
        tvAutoPush.setText(bean.getButtonCopywriting());

        tvAutoPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is hidden before the settings screen opens, then the lock is released.
                llAutoPush.setVisibility(View.GONE);
                openPush(CouponNewCustomerActivity.this);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        });

        ivAutoPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAutoPush.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        });
    }

    private void showAutoPopupWindow(final AutoPopupWindowQueryBean.DetailBean bean, Integer ruleKey) {
        // Style 3 fills the inline popup texts, then shows it with a 10 second auto-hide.
        tvPopupDesc.setText(bean.getCopywriting());
        tvPopupBtn.setText(bean.getButtonCopywriting());

        ivPopupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(popupHideRunnable);
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        });

        // throttleFirst lets through only the first tap in each 500 ms, so a double tap can't run
        // the action twice.
        RxView.clicks(tvPopupBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handler.removeCallbacks(popupHideRunnable);
                        llPopup.setVisibility(View.GONE);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();

                        if (bean.getAutoPopupType() == 1) {
                            if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                                autoPopupActivityEvent = bean.getActivityEvent();
                                Intent intent = new Intent(CouponNewCustomerActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 100002);
                            } else {
                                mPresenter.queryAttendCustomize(bean.getActivityEvent());
                            }
                        } else if (bean.getAutoPopupType() == 0) {
                            if (TextUtils.isEmpty(bean.getLinkUrl())) {
                                return;
                            }
                            ARouterWithActionUtil.openUrl(CouponNewCustomerActivity.this, bean.getLinkUrl());
                        } else if (bean.getAutoPopupType() == 2) {
                            if (TextUtils.isEmpty(bean.getCopyCopywriting())) {
                                return;
                            }
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                            ToastUtil.showShortToastTranslated(CouponNewCustomerActivity.this, "app_dialog_coupon_copied", 2, true);
                        }
                    }
                });
        // The popup is made visible only after its listeners are set.
        llPopup.setVisibility(View.VISIBLE);

        // The runnable is stored while it is posted so the close and button paths can cancel this
        // same instance.
        handler.postDelayed(popupHideRunnable = new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10000);
    }

    /**
     * 登陆成功后请求后端是否调用该接口
     *
     */
    @Override
    public void setUserType(String result) {
        // isGetDravetra gates the four claim buttons. Any other user type closes the page.
        if (!TextUtils.isEmpty(result) && checkIsNewCustomerNoOrder(result)) {
            // Claims are allowed only for this user type.
            isGetDravetra = true;
        } else {
            isGetDravetra = false;
            ToastUtil.showContextToast(getApplicationContext(), LanguageChangeManager.getInstance().translate("couponpack_sorry_tips"), 2);
            finish();
        }
    }

    //获取活动发布状态
    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse result) {
        // Hides the loading shown when initView started this query.
        cancelDialogLoading();
        if (result == null) {
            return;
        }
        // Only sceneFlag "1" moves on to the user-type check. A null result returns early and
        // leaves isGetDravetra false, so the claim buttons stay inert.
        if (!TextUtils.isEmpty(result.getSceneFlag()) && result.getSceneFlag().equals("1")) {
            // With sceneFlag "1" the next step is the user-type check that sets isGetDravetra; any
            // other flag shows the sorry toast and closes the page.
            mPresenter.queryUserType(mPresenter.getUserToken());
        } else {
            ToastUtil.showContextToast(getApplicationContext(), LanguageChangeManager.getInstance().translate("couponpack_sorry_tips"), 2);
            finish();
        }
    }

    /**
     * Looks for the value "6". "3,6" splits and matches, "6" matches on its own and "16" does not;
     * since the comma test needs index > 0, ",6" is compared whole and fails, while "6," splits
     * and matches.
     */
    private boolean checkIsNewCustomerNoOrder(String result) {
        if (result.indexOf(",") > 0) {
            List<String> userTypes = Arrays.asList(result.split(","));
            if (userTypes != null && userTypes.size() > 0 && userTypes.contains("6")) {
                return true;
            }
            return false;
        }
        return TextUtils.equals(result, "6");
    }

    // 4个优惠券按钮状态
    private void setAttendStateBtn(String event) {
        // Compares the event with each translated coupon event in turn; the first match is
        // restyled and the method returns, and an unknown event changes no button.
        if(TextUtils.equals(event, LanguageChangeManager.getInstance().translate("couponpack_voucher_event1"))) {
            tvCouponState1.setBackground(null);
            tvCouponState1.setTextColor(getResources().getColor(R.color.colorA38A6D));
            tvCouponState1.setTextSize(16);
            // The font is loaded from the assets each time a button is marked.
            tvCouponState1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvCouponState1.setText(LanguageChangeManager.getInstance().translate("couponpack_voucher_received"));
            tvCouponState1.setClickable(false);
            return;
        }
        if(TextUtils.equals(event, LanguageChangeManager.getInstance().translate("couponpack_voucher_event2"))) {
            tvCouponState2.setBackground(null);
            tvCouponState2.setTextColor(getResources().getColor(R.color.colorA38A6D));
            tvCouponState2.setTextSize(16);
            tvCouponState2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvCouponState2.setText(LanguageChangeManager.getInstance().translate("couponpack_voucher_received"));
            tvCouponState2.setClickable(false);
            return;
        }
        if(TextUtils.equals(event, LanguageChangeManager.getInstance().translate("couponpack_voucher_event3"))) {
            tvCouponState3.setBackground(null);
            tvCouponState3.setTextColor(getResources().getColor(R.color.colorA38A6D));
            tvCouponState3.setTextSize(16);
            tvCouponState3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvCouponState3.setText(LanguageChangeManager.getInstance().translate("couponpack_voucher_received"));
            tvCouponState3.setClickable(false);
            return;
        }
        if(TextUtils.equals(event, LanguageChangeManager.getInstance().translate("couponpack_voucher_event4"))) {
            tvCouponState4.setBackground(null);
            tvCouponState4.setTextColor(getResources().getColor(R.color.colorA38A6D));
            tvCouponState4.setTextSize(16);
            tvCouponState4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvCouponState4.setText(LanguageChangeManager.getInstance().translate("couponpack_voucher_received"));
            tvCouponState4.setClickable(false);
        }
    }

    @Override
    protected int setContentView() {
        // Layout inflated for this activity.
        return R.layout.activity_coupon_new_customer;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Transparent status bar with dark icons; viewStatusBar supplies the matching top space.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();

        // Attribution of the incoming intent; any exception it throws is swallowed so the page
        // still opens.
        try {
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception ex) {
        }

        // A new instance starts with no popup showing.
        isShowAutoPopup = false;
        // Sets up the GSY video player to use the Exo player and cache, with render type 0 and
        // muted playback, before the grid can hold videos.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoType.setRenderType(0);
        GSYVideoManager.instance().setNeedMute(true);
        calculatorHelper = new CollectionScrollCalculatorHelper();
        // Read before initView because the adapter is built with this value.
        needAnim = mPresenter.readNeedCollectionAnim();

        // Gives the spacer the real status bar height in pixels.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        p.height = DensityUtil.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(p);

        initView();
        // Registered here and unregistered in onDestroy; EventBus needs at least one @Subscribe
        // method in this class, which onThemeChangeEvent supplies.
        EventBus.getDefault().register(this);
        textPaint = new TextPaint();
        // Text paint sized to 12 sp, converted to pixels.
        textPaint.setTextSize(DensityUtil.sp2px(this, 12));

        // Page-view tracking event for the coupon page.
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventCategory("activity_page")
                .withEventName("coupon_page")
                .withEventAction("page_view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    @Override
    protected void initData() {
        // The collection shown under the coupons is set by translation data, not by the intent.
        categoryId = LanguageChangeManager.getInstance().translate("couponpack_collection_id");
        // Wish codes go to the presenter only when a token exists, so wish states can be set for a
        // logged-in user.
        if (mPresenter.getUserToken() != null) {
            mPresenter.setWishCodes(WishListIdInternal.getInstance().getWishListIds());
        }

        // Builds the six sort options from translated labels.
        mPresenter.buildCategorySorts(
                LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"),
                LanguageChangeManager.getInstance().translate("collection_sort_bestseller"),
                LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"),
                LanguageChangeManager.getInstance().translate("collection_sort_newtoold"),
                LanguageChangeManager.getInstance().translate("app_collection_oldtonew")
        );
        // Detail, countdown and first page are requested together; each callback handles its own
        // result, and setCategory or the failure callbacks make the content visible.
        mPresenter.queryCollectionDetail(categoryId, "", "", "", "", "", false);
        mPresenter.queryCollectionCountDown(categoryId, "");
        mPresenter.loadCategoryPage(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, "","", "", "", mPresenter.getPictureVideoAbTestVariant(), "");
        // Product tags are fetched only when none are cached yet; setTagData then redraws the
        // grid.
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.queryProductTags();
        }
    }

    @Override
    protected void onReload() {

    }

    private void initView() {

        // Reads the needLogin extra without using its value.
        getIntent().getStringExtra("needLogin");
        sortList = new ArrayList<>();

        ttbBar.setOnActionBackClickListener(v -> finish());
        ttbBar.setTitleName(LanguageChangeManager.getInstance().translate("couponpack_page_title"));

        // Content stays hidden until setCategory, setCategoryFail or onEmptyPage shows it.
        cslContent.setVisibility(View.GONE);

        // Underlines the description link; ANTI_ALIAS_FLAG is set again because setFlags replaces
        // all paint flags.
        tvCouponDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Benefit image whose URL comes from a translation key.
        ImageLoader.load(CouponNewCustomerActivity.this, LanguageChangeManager.getInstance().translate("couponpack_module_benefImage"), ivBenifitBg);

        // 3.5 dp side padding around the grid.
        rvProduct.setPadding(DensityUtil.dip2px(this, 3.5f), 0, DensityUtil.dip2px(this, 3.5f), 0);
        // Adapter built with the column count, guide flag and card style; the override only calls
        // the parent method.
        mAdapter = new CollectionNewAdapter(spanCount, needAnim, "CollectionCard_Cversion") {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
            }
        };
        // Load more fires when the list is scrolled within 8 items of its end, using LoadMoreView
        // as the footer.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());

        gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(gridLayoutManager);
        // No item animator, so the partial payload updates below redraw cards without change
        // animations.
        rvProduct.setItemAnimator(null);

        rvProduct.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new CollectionNewAdapter.OnItemClickListener() {
            @Override
            public void onSkcClick(CollectionSkcBean skcItem, boolean isMedia, int skcPosition, boolean isHotSupport) {
                // Quick add: loading shows until setQuickAddBag or setQuickAddBagFailed answers.
                showDialogLoading();
                mPresenter.quickAddBag(mPresenter.getUserToken(), skcItem.getSkcCode(), false, skcItem.getItemType(), skcItem.isHotSupport(), skcPosition, skcItem.getTopFlag(), skcItem.getLockFlag());
            }

            @Override
            public void onColorClick(int spuPosition, int skcPosition) {
                // If the chosen color has no media, its detail is fetched and
                // setCollectionSkcDetail swaps it in; otherwise selection moves locally and the
                // card is redrawn with payload "2".
                final CollectionSpuBean spuBean = mAdapter.getData().get(spuPosition);
                List<?> medias = spuBean.getSkcs().get(skcPosition).getMedias();
                if (medias == null || medias.size() <= 0) {
                    showDialogLoading();
                    mPresenter.querySkcDetail(spuBean.getSpuCode(), spuBean.getSkcs().get(skcPosition).getSkcCode(), spuBean, skcPosition, spuPosition);
                } else {
                    for (int i = 0; i < spuBean.getSkcs().size(); i++) {
                        spuBean.getSkcs().get(i).setSelect(false);
                    }
                    spuBean.getSkcs().get(skcPosition).setSelect(true);
                    mAdapter.notifyItemChanged(spuPosition, "2");
                }
            }

            @Override
            public void onWishClick(int spuPosition) {
                // Finds the selected color; if several are marked, the last one wins.
                int selectPosition = 0;
                CollectionSkcBean selectSkcBean = null;
                CollectionSpuBean spuBean = mAdapter.getItem(spuPosition);
                for (int i = 0; i < spuBean.getSkcs().size(); i++) {
                    if (spuBean.getSkcs().get(i).isSelect()) {
                        selectSkcBean = spuBean.getSkcs().get(i);
                        selectPosition = i;
                    }
                }

                // With an empty getUserToken the user is sent to log in instead of the wish
                // being updated.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "collection_product_wishlist");
                    openActivity(LoginActivity.class, bundle);
                } else {
                    showDialogLoading();
                    // The wish state is toggled for the selected color; setWishResult applies the
                    // result.
                    mPresenter.updateWish(mPresenter.getUserToken(), selectSkcBean.getSkcCode(), !selectSkcBean.isInWish(), spuPosition, selectPosition);
                }
            }

            @Override
            public void onPictureClick(int position) {
                // A picture tap opens the product detail of the selected color through itemClick.
                CouponNewCustomerActivity.this.itemClick(position);
            }

            @Override
            public void onFirstPictureClick(View firstView, RecyclerView firstVp) {

            }

            @Override
            public void onAdvertClick(CollctionAdvertBean advertBean, int position) {
                // Advert cards open their jump URL through the shared router.
                ARouterWithActionUtil.openUrl(CouponNewCustomerActivity.this, advertBean.getJumpUrl());
            }

            @Override
            public void onPictureAdapterBound(CollectionPictureAdapter pictureAdapter) {}
        });

        // registerForActivityResult must run before the activity reaches STARTED; here it runs
        // while initComponent builds the page.
        addBagLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CouponNewCustomerActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                // The raw intent is passed on whatever the result code; the callback only hides
                // the overlay.
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, stops the collection countdown and clears its beans
                // so stale data can't restart it, then requests everything again with isRefresh
                // true.
                mCurrentPage = 1;
                handler.removeMessages(COLLECTIONCOUNTDOWN);
                collectionCountDownBean = null;
                collectionCountDownAreaBean = null;
                mPresenter.queryCollectionDetail(categoryId, "", "", "", "", "", true);
                mPresenter.queryCollectionCountDown(categoryId, "");
                mPresenter.loadCategoryPage(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, "","", "", "", mPresenter.getPictureVideoAbTestVariant(), "");
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Load more uses mCurrentPage, which setCategory has already moved past the last full
            // page.
            mPresenter.loadCategoryPage(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, "","", "", "", mPresenter.getPictureVideoAbTestVariant(), "");
        }, rvProduct);

        // Try Again按钮事件
        RxView.clicks(tvTryAgain)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Try again repeats the initData requests behind a loading dialog, except
                        // for the product tags.
                        showDialogLoading();
                        mCurrentPage = 1;
                        mPresenter.buildCategorySorts(
                                LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"),
                                LanguageChangeManager.getInstance().translate("collection_sort_bestseller"),
                                LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"),
                                LanguageChangeManager.getInstance().translate("collection_sort_newtoold"),
                                LanguageChangeManager.getInstance().translate("app_collection_oldtonew")
                        );
                        mPresenter.queryCollectionDetail(categoryId, "", "", "", "", "", false);
                        mPresenter.queryCollectionCountDown(categoryId, "");
                        mPresenter.loadCategoryPage(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree, "","", "", "", mPresenter.getPictureVideoAbTestVariant(), "");
                    }
                });

        // 领券按钮监听
        RxView.clicks(tvCouponState1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps do nothing until setUserType allows claims. The event is stored
                        // first so attendCustomizeResult can mark this button after success.
                        if(isGetDravetra) {
                            couponBtnActivityEventName = LanguageChangeManager.getInstance().translate("couponpack_voucher_event1");
                            mPresenter.queryAttendCustomize(CouponNewCustomerActivity.this.couponBtnActivityEventName);

                            // Click tracking that carries the coupon event as coupon_code.
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventCategory("activity_page")
                                    .withEventName("coupon_page_btn")
                                    .withEventParam("coupon_code", LanguageChangeManager.getInstance().translate("couponpack_voucher_event1"))
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    }
                });

        // 领券按钮监听
        RxView.clicks(tvCouponState2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Second coupon: same gate, stored event, claim and tracking as the first.
                        if(isGetDravetra) {
                            couponBtnActivityEventName = LanguageChangeManager.getInstance().translate("couponpack_voucher_event2");
                            mPresenter.queryAttendCustomize(CouponNewCustomerActivity.this.couponBtnActivityEventName);

                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventCategory("activity_page")
                                    .withEventName("coupon_page_btn")
                                    .withEventParam("coupon_code", LanguageChangeManager.getInstance().translate("couponpack_voucher_event2"))
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    }
                });

        // 领券按钮监听
        RxView.clicks(tvCouponState3)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Third coupon; the stored field is passed directly, which is the same
                        // value.
                        if(isGetDravetra) {
                            couponBtnActivityEventName = LanguageChangeManager.getInstance().translate("couponpack_voucher_event3");
                            mPresenter.queryAttendCustomize(couponBtnActivityEventName);

                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventCategory("activity_page")
                                    .withEventName("coupon_page_btn")
                                    .withEventParam("coupon_code", LanguageChangeManager.getInstance().translate("couponpack_voucher_event3"))
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    }
                });

        // 领券按钮监听
        RxView.clicks(tvCouponState4)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Fourth coupon, handled like the third.
                        if(isGetDravetra) {
                            couponBtnActivityEventName = LanguageChangeManager.getInstance().translate("couponpack_voucher_event4");
                            mPresenter.queryAttendCustomize(couponBtnActivityEventName);

                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventCategory("activity_page")
                                    .withEventName("coupon_page_btn")
                                    .withEventParam("coupon_code", LanguageChangeManager.getInstance().translate("couponpack_voucher_event4"))
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    }
                });

        // ==========================================
        // 点击跳转事件
        // ==========================================

        //薪享跳转
        RxView.clicks(tvCouponDesc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens a CMS page whose URL comes from a translation key.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", LanguageChangeManager.getInstance().translate("couponpack_module_descjumppath"));
                        openActivity(CMSActivity.class, bundle);
                    }
                });


        // These queries run only when getUserToken is non-empty. Otherwise isGetDravetra is
        // never set and tapping a coupon does nothing.
        if(!TextUtils.isEmpty(mPresenter.getUserToken())) {
            // Loading stays until setV2ActivityRule answers; without a token none of these queries
            // run.
            showDialogLoading();
            mPresenter.queryActivityRule(mPresenter.getUserToken(), "1");
            activityEvents.add(LanguageChangeManager.getInstance().translate("couponpack_voucher_event1"));
            activityEvents.add(LanguageChangeManager.getInstance().translate("couponpack_voucher_event2"));
            activityEvents.add(LanguageChangeManager.getInstance().translate("couponpack_voucher_event3"));
            activityEvents.add(LanguageChangeManager.getInstance().translate("couponpack_voucher_event4"));
            // Asks for all four claim states at once; attendsStateResult marks claimed buttons.
            mPresenter.queryAttendsState(activityEvents);
        }
    }

    /**
     * Makes the overlay visible, fades it in over 300 ms and lets it take touches so the page
     * below can't be tapped.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades the overlay out over 200 ms; it stops taking touches at once but becomes GONE only
     * when the fade ends, so the fade stays visible.
     */
    public void hideAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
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
     * Items with no colors are ignored, and so are items with no selected color; otherwise the
     * last selected color opens the detail page.
     */
    private void itemClick(int position) {
        CollectionSpuBean spuBean = mAdapter.getItem(position);
        if(spuBean==null)
            return;
        ArrayList<CollectionSkcBean> collectionSkcBeans = spuBean.getSkcs();
        if (collectionSkcBeans == null || spuBean.getSkcs().isEmpty()) {
            CollctionAdvertBean advertBean = spuBean.getAdvert();
            return;
        }
        CollectionSkcBean skcBean = null;
        for (CollectionSkcBean skc : spuBean.getSkcs()) {
            if (skc.isSelect()) {
                skcBean = skc;
            }
        }

        if (skcBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("productId", skcBean.getProductId());
        bundle.putString("categoryId", categoryId);
        bundle.putString("collectionId", collection_id);
        bundle.putString("skcCode", skcBean.getSkcCode());
        bundle.putString("collection_name", "Collection_" + collection_name);
        bundle.putBoolean("isCollectionFrom", true);
        // ProductABTestUtil chooses the detail screen from the item type and passes it the bundle.
        ProductABTestUtil.openProductDetail(CouponNewCustomerActivity.this, skcBean.getItemType(), bundle);
    }

    /**
     * 处理倒计时、视频播放、弹窗倒计时和 Banner 的定时消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: with 2500 ms left the tick shows 00:00:00:02 and goes on; 1500 shows 01; at
            // 500 it shows 00 and stops, since less than one second remains.
            if(msg.what == COLLECTIONCOUNTDOWN) {
                collectionCountDownTime -= 1000L;
                setCountDownTime(collectionCountDownTime);
                if(collectionCountDownTime >= 1000L) {
                    handler.obtainMessage();
                    handler.sendEmptyMessageDelayed(COLLECTIONCOUNTDOWN, 1000);
                } else {
                    handler.removeMessages(COLLECTIONCOUNTDOWN);
                }
            } else if (msg.what == FLASHSALECOUNTDOWN){
                // Flash sale 倒计时
                if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                    return;
                }

                boolean haveSkcCountDown = false;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    CollectionSpuBean spuBean = mAdapter.getData().get(i);
                    if (spuBean == null || spuBean.getSkcs() == null || spuBean.getSkcs().size() <= 0) {
                        continue;
                    }

                    for (CollectionSkcBean skcBean : spuBean.getSkcs()) {
                        if (skcBean.getCountDown() != null) {
                            haveSkcCountDown = true;
                            skcBean.setCountDown(skcBean.getCountDown() - 1000);
                        }
                    }
                }

                if (!haveSkcCountDown) {
                    handler.removeMessages(FLASHSALECOUNTDOWN);
                    return;
                }

                mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "8");
                handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
            } else if (msg.what == COLLECTIONVIDEOMSG) {
                // Checks every second which video should play; the checks are skipped while the
                // view or helper is gone.
                if(rvProduct != null && calculatorHelper != null){
                    calculatorHelper.checkPlayVideo(rvProduct);
                }
                handler.sendEmptyMessageDelayed(COLLECTIONVIDEOMSG, 1000);
            } else if(msg.what == POPUP_COUNT_DOWN) {
                // The next tick is queued before the zero check, so when time runs out
                // removeMessages is what stops the loop; the dialog is then dismissed and the lock
                // released.
                popupCountDownTime--;
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);

                if(popupCountDownTime <= 0 && addCartPopDialog != null) {
                    addCartPopDialog.dismiss();
                    handler.removeMessages(POPUP_COUNT_DOWN);
                    isShowAutoPopup = false;
                    checkAutoPopupConditions();
                }
            } else if(msg.what == COLLECTIONBANNERMSG) {
                // Every 3 seconds banners in the grid are found and created again.
                checkTagBanner(rvProduct);
                sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
            }
        }
    };

    /**
     * Runs only while startTime ≤ currentTime < endTime. E.g. start 0, current 1000, end 61000
     * gives 60000 ms; the message is sent at once, so the first tick shows 59 seconds.
     */
    private void addCollectionCountDownView() {
        if (collectionCountDownBean != null && collectionCountDownAreaBean != null
                && collectionCountDownBean.getStartTime() <= collectionCountDownBean.getCurrentTime()
                && collectionCountDownBean.getCurrentTime() < collectionCountDownBean.getEndTime()) {
            collectionCountDownTime = collectionCountDownBean.getEndTime() - collectionCountDownBean.getCurrentTime();
            handler.removeMessages(COLLECTIONCOUNTDOWN);
            handler.obtainMessage();
            handler.sendEmptyMessage(COLLECTIONCOUNTDOWN);
        }
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 754 s gives 12 min 34 s shown as
     * "1","2","3","4"; 0 shows four zeros.
     */
    private void setPopupCountTime() {
        if(tvHour1 != null && tvHour2 != null && tvMinute1 != null && tvMinute2 != null ) {
            int min = popupCountDownTime/60;
            int sec = popupCountDownTime - min * 60;

            if(min >= 10) {
                int h1 = min/10;
                tvHour1.setText(h1 + "");
                tvHour2.setText((min - h1 * 10) + "");
            } else {
                tvHour1.setText("0");
                tvHour2.setText(min + "");
            }

            if(sec >= 10) {
                int m1 = sec/10;
                tvMinute1.setText(m1 + "");
                tvMinute2.setText((sec - m1*10) + "");
            } else {
                tvMinute1.setText("0");
                tvMinute2.setText(sec + "");
            }
        }
    }

    /**
     * Splits ms into days, hours, minutes and seconds by repeated division and remainder, e.g.
     * 90061000 ms shows 01, 01, 01, 01.
     */
    private void setCountDownTime(long temp) {
        if(tvCountDay == null || tvCountHour == null || tvCountMinute == null || tvCountSecond == null) {
            return;
        }

        // The local day hides the field, so the field is read as this.day.
        long t = temp;
        int day = 0;//天
        int hour = 0;//时
        int mine = 0;//分
        int second = 0;//秒

        if (t / this.day > 0) {
            day = (int) (t / this.day);
            t = t % this.day;
        }

        if (t / hourMillis > 0) {
            hour = (int) (t / hourMillis);
            t = t % hourMillis;
        }

        if (t / minuteMillis > 0) {
            mine = (int) (t / minuteMillis);
            t = t % minuteMillis;
        }

        if (t / secondMillis > 0) {
            second = (int) (t / secondMillis);
        }
        tvCountDay.setText(formatTime(day));
        tvCountHour.setText(formatTime(hour));
        tvCountMinute.setText(formatTime(mine));
        tvCountSecond.setText(formatTime(second));
    }

    private String formatTime(int t) {
        // Pads single digits with a zero: 7 becomes "07" and 12 stays "12".
        return t >= 10 ? t + "" : "0" + t;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The video loop starts 500 ms after start through a separate Handler; the null check
        // covers onDestroy having dropped handler meanwhile.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(COLLECTIONVIDEOMSG);
            }
        }, 500);

        // Banner restarts begin 3 seconds after start.
        handler.removeMessages(COLLECTIONBANNERMSG);
        handler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the column variant on each resume; only 2 and 3 are handled, and other values
        // or an unchanged count leave the grid as is. Cards are redrawn with payload "4".
        int abTestVariant = mPresenter.getCollectionSpanCount();
        if (abTestVariant==spanCount){
            return;
        }

        if (abTestVariant == 2) {
            spanCount = 2;
            if (gridLayoutManager == null) {
                return;
            }
            gridLayoutManager.setSpanCount(2);
            mAdapter.setLayoutMode(2);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        } else if (abTestVariant == 3) {
            spanCount = 3;
            if (gridLayoutManager == null) {
                return;
            }
            gridLayoutManager.setSpanCount(3);
            mAdapter.setLayoutMode(3);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the video and banner loops and releases playing video; the countdown loops keep
        // running.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        handler.removeMessages(COLLECTIONBANNERMSG);
        calculatorHelper.releaseVideo(rvProduct);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login started by a claim popup under 100002 succeeded, so the saved event is claimed
        // now.
        if(requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.queryAttendCustomize(this.autoPopupActivityEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video is released before the helper is dropped, then all messages and posted runnables
        // are cleared and handler is set to null.
        calculatorHelper.releaseVideo(rvProduct);
        calculatorHelper = null;
        EventBus.getDefault().unregister(this);
        if (addCartPopDialog != null) {
            addCartPopDialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {

    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> sorts) {
        // Replaces the sort options with the new list.
        sortList.clear();
        sortList.addAll(sorts);
    }

    @Override
    public void setCategoryError() {
        // A failed later page keeps the list and marks load more as failed so it can be retried.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        mAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setCategoryFail() {
        // A failed load shows the failure view with Try Again and hides the list and empty views.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        cancelDialogLoading();
        cslContent.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        llFail.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.GONE);
    }

    @Override
    public void setCategory(String result, ArrayList<CollectionSpuBean> spuBeanList, String unitType, int selectFilterBeanSize) {
        // Stops the video loop while data changes; it is sent again at the end.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        cancelDialogLoading();
        cslContent.setVisibility(View.VISIBLE);
        llFail.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.GONE);
        rvProduct.setVisibility(View.VISIBLE);

        // When the reported sort is in sortList it is checked and kept as sortType for later
        // pages.
        if (!TextUtils.isEmpty(result) && sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                if (TextUtils.equals(sortList.get(i).getSort(), result)) {
                    sortList.get(i).setChecked(true);
                    sortType = result;
                    break;
                }
            }
        }

        refreshLayout.finishRefresh();
        // Page 1 replaces the list and later pages are appended.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(spuBeanList);
        } else {
            mAdapter.addData(spuBeanList);
        }

        // Flash-sale and banner loops restart so they see the new items.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
        handler.removeMessages(COLLECTIONBANNERMSG);
        handler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);

        // Only a full page of 14 keeps load more on and advances the page; a shorter page ends
        // paging.
        mAdapter.setEnableLoadMore(spuBeanList.size() == PAGESIZE);
        if (spuBeanList.size() == PAGESIZE) {
            mCurrentPage += 1;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        handler.sendEmptyMessage(COLLECTIONVIDEOMSG);
    }

    @Override
    public void setCollectionCountDownResult(List<CollectionCountDownBean> collectionCountDownBeanList) {
        // Cleared first so an empty or non-matching response leaves no countdown.
        collectionCountDownBean = null;
        if(collectionCountDownBeanList == null || collectionCountDownBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < collectionCountDownBeanList.size(); i++) {
            // Only the first entry with appScope 1 is used.
            if(collectionCountDownBeanList.get(i).getAppScope() == 1) {
                collectionCountDownBean = collectionCountDownBeanList.get(i);
                break;
            }
        }

        if(collectionCountDownBean != null && collectionCountDownAreaBean != null) {
            addCollectionCountDownView();
        }
    }

    @Override
    public void setCollectionDetailSuccess(CollectionDetailResponse response, List<CollectionDetailResponse.FilterMapBean> filterBeanList, boolean isRefresh) {
        // Collection detail only ends the loading here.
        cancelDialogLoading();
    }

    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onEmptyPage() {
        // An empty collection shows the no-products view.
        cancelDialogLoading();
        cslContent.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        llFail.setVisibility(View.GONE);
        rvProduct.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.VISIBLE);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        // A failed quick add shows the message as a toast.
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    public void setQuickAddBag(ProductDetailBean productBean, String skcCode, boolean showSizePopAB, int isHotSupport, boolean isKol, int position, int topFlag, int lockFlag) {
        cancelDialogLoading();
        // A null product only ends the loading.
        if (productBean != null) {
            Bundle bundle = new Bundle();
            // The product goes to the quick-add screen as JSON, with tracking fields; the column
            // count chooses default or pure mode labels.
            bundle.putString("productData", new Gson().toJson(productBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product_listing_page");
            bundle.putString("moduleName",spanCount==2?"default_mode":"pure_mode");
            bundle.putString("eventName", "popup_add_to_cart");
            bundle.putString("eventCategory", "product_listing_page");
            bundle.putString("gaCategory", "App_ProductList");
            bundle.putString("position", position + "");
            bundle.putString("is_specificproducts_totop", topFlag + "");
            bundle.putString("is_lock_product", lockFlag + "");
            bundle.putString("gaAction", spanCount == 3
                    ? "quick_cart_atw_collection_pure" : "quick_cart_atw_collection_default");
            bundle.putBoolean("showSscCode", showSizePopAB);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            // Launches quick add with a bottom slide transition and fades in the overlay, which
            // addBagLauncher's callback hides again.
            addBagLauncher.launch(bundle);
            overridePendingTransition(com.dravetra.dravetra.R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setCollectionSkcDetail(boolean result, CollectionSkcBean skcBean, CollectionSpuBean spuBean, int skcPosition, int spuPosition) {
        cancelDialogLoading();
        if (result) {
            // The fetched color replaces the old one and becomes the only selected one; a
            // countdown on it restarts the flash-sale loop.
            for (int i = 0; i < spuBean.getSkcs().size(); i++) {
                spuBean.getSkcs().get(i).setSelect(false);
            }
            spuBean.getSkcs().set(skcPosition, skcBean);
            spuBean.getSkcs().get(skcPosition).setSelect(true);
            mAdapter.notifyItemChanged(spuPosition, "2");
            if (skcBean.getCountDown() != null) {
                handler.removeMessages(FLASHSALECOUNTDOWN);
                handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
            }
        }
    }

    @Override
    public void setWishResult(boolean result, boolean isInWish, int spuPosition, int skcPosition, String message) {
        cancelDialogLoading();
        // The color code is read before the result check so it can be posted and cached.
        CollectionSpuBean spuBean = mAdapter.getData().get(spuPosition);
        String code = spuBean.getSkcs().get(skcPosition).getSkcCode();

        if (result) {
            // On success other screens are told through EventBus, the card is redrawn with payload
            // "1", the shared wish-id cache is updated and the device vibrates for 50 ms.
            EventBus.getDefault().post(new ProductWishEvent(code, isInWish));
            mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).setInWish(isInWish);
            mAdapter.notifyItemChanged(spuPosition, "1");
            WishListIdInternal.getInstance().updateWishListId(isInWish, code);
            vibrate(50);
            CollectionSkcBean items = spuBean.getSkcs().get(skcPosition);
        } else {
            // On failure the server message is shown as a toast.
            ToastUtil.showShortToast(this, message, 2);
        }
    }

    /**
     * Android O and later use a one-shot effect with amplitude 1; older versions use the plain
     * vibrate call.
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public void setTagData() {
        // Redraws all cards once product tags exist.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // 打开通知设置页，低版本跳转应用设置页
    private void openPush(Context context) {
        // Android O and later open this app's notification settings; older versions go to app
        // settings.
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

    // 跳转应用详情设置页
    public static void toApplicationInfo(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    private void toPermissionSetting(Context context) {
        // If the app details screen can't open, general system settings are tried, and that
        // failure is only logged.
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    public static void toSystemConfig(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the guide only once. needAnim "1" marks it as done, and the value is saved through
     * writeNeedCollectionAnim so later visits skip it. initComponent reloads needAnim from
     * readNeedCollectionAnim.
     */
    public synchronized void showGuideView(View firstView) {
        if (TextUtils.equals("1", needAnim)) {
            return;
        }
        needAnim = "1";
        mAdapter.setPageTag(needAnim);
        mPresenter.writeNeedCollectionAnim(needAnim);
        // Highlights firstView behind a mask of alpha 150, with square corners and 5 padding, plus
        // a CollectionComponent.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(firstView)
                .setAlpha(150)
                .setHighTargetCorner(0)
                .setHighTargetPadding(5);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new CollectionComponent());
        builder.createGuide().show(this);
    }

    // 递归查找列表中的 Banner 并处理
    private synchronized void checkTagBanner(ViewGroup viewGroup) {
        // Walks each descendant depth-first; every banner pager holding data is created again, and
        // other view groups are searched recursively.
        int viewChildCount = viewGroup.getChildCount();
        if (viewChildCount != 0) {
            for (int i = 0; i < viewChildCount; i++) {
                if (viewGroup.getChildAt(i) instanceof NoTouchBannerViewPager) {
                    NoTouchBannerViewPager pictureBanner = (NoTouchBannerViewPager) viewGroup.getChildAt(i);
                    if ((pictureBanner.getData() != null && pictureBanner.getData().size() > 0)) {
                        pictureBanner.create();
                    }
                } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    checkTagBanner((ViewGroup) viewGroup.getChildAt(i));
                }
            }
        }
    }

}
