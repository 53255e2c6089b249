/*
 * Runs a sign-in and sign-up sheet that slides up from the bottom. It accepts email with a
 * password, email with a one-time code, phone with a code, Google and Facebook. Input is checked
 * here and then passed to mPresenter, and the LoginContract.View callbacks below receive the
 * answers. Those callbacks either mark a field with an error, open a code-entry screen, or call
 * afterLoginSuccess, which stores the session, posts EventBus events and closes the sheet. The
 * fields currentPage, emailOrPhone and loginType together decide which rows are visible, so
 * changeLoginOrSign or changeEmailOrPhone has to run after any of them changes. A separate path
 * shows popups chosen from query results one at a time, guarded by isShowAutoPopup.
 */
package com.dravetra.dravetra.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleResponse;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GGLoginResponse;
import com.dravetra.dravetra.core.bean.LoginCheckBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.SignUpResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.eventbus.HomeCouponNoticeEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.ResetPasswordSuccessEvent;
import com.dravetra.dravetra.core.eventbus.SaveSiteInfoEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.eventbus.WishListIdEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.dravetra.dravetra.core.widget.InputEditext;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.OnLanguageChangeListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextInputLayout;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.LoginIndexesDialog;
import com.dravetra.dravetra.ui.dialog.LoginSiteCountryDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.support.CMSHalfScreenActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.emarsys.Emarsys;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录类
 */
public class LoginActivity extends BaseAbsActivity<LoginPresenter> implements LoginContract.View, OnLanguageChangeListener {
    /**
     * Request code for the Google sign-in intent started in onViewClicked. onActivityResult sends
     * this code to handleGGLoginResult, while 300, 555 and 777 belong to the code-entry and
     * reset-password screens. Any other code is handed to the Facebook callbackManager.
     */
    private static final int GOOGLECODE = 10001;
    /**
     * Per-country input rules, filled either from the cached JSON in initComponent or from
     * getListAddressValidateDetailResult. checkPhoneAvailable picks the entry whose country code
     * equals the selected area country's ISO code. While it is null, every non-empty phone number
     * is reported as wrong.
     */
    private List<AddressValidateBean> addressValidateList;
    /**
     * Area-code countries, created empty in initView and replaced as a whole by setAddressCountry.
     * That method clears the list before adding, so repeated queries never pile up duplicates.
     */
    private List<CountryBean> areaCodeList;
    /**
     * Opens the half-screen page for the terms and policy links. It is registered in
     * initComponent, before the activity starts, as the result API requires. Its callback only
     * fades out the dim overlay that showAnimation raised.
     */
    private ActivityResultLauncher<Bundle> cmsLauncher;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Site country list from querySiteCountries. showChangeSiteDialog needs both this list and
     * siteConfigBean, and the country row click nulls both first, so the dialog opens only when
     * the later of the two answers arrives.
     */
    private ArrayList<CountryInfoResponse> countryBeans;
    /**
     * Kept in a field so the item callback can dismiss the very dialog it belongs to.
     */
    private LoginSiteCountryDialog countryDialog;

    @BindView(R.id.coupon_signal_text)
    TextView couponSignalText;
    @BindView(R.id.coupon_text_benefit_1)
    TextView couponTextBenefit1;
    @BindView(R.id.coupon_text_benefit_2)
    TextView couponTextBenefit2;
    @BindView(R.id.coupon_text_benefit_3)
    TextView couponTextBenefit3;
    @BindView(R.id.dfl_content)
    DraggableFrameLayout dflContent;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * 0 shows the email form and 1 the phone form. LogInOrSignUp branches on it before anything
     * else, and changeEmailOrPhone must be called after it changes.
     */
    private int emailOrPhone;
    /**
     * Feeds the horizontal strip of domain suggestions shown in container above the keyboard.
     */
    EmailSignalAdapter emailSignalAdapter;
    @BindView(R.id.email_signal)
    RecyclerView email_signal;
    @BindView(R.id.et_email)
    InputEditext etEmail;
    @BindView(R.id.et_password)
    InputEditext etPassword;
    @BindView(R.id.et_phone)
    FontEditText etPhone;

    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.fl_policy)
    FrameLayout flPolicy;
    /**
     * Read from the "isShortCut" extra. When true, a finished login also opens targetPath through
     * the router before this screen closes.
     */
    private boolean formShortCut;
    public GoogleSignInOptions gso;
    /**
     * Held in a field so the focus listeners can call it directly with the stored keyboardHeight.
     * It is assigned in initKeyBoardTip, which runs inside initView before setListener attaches
     * those focus listeners.
     */
    IKeyBoardVisibleListener iKeyBoardVisibleListener;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_login_coupon_icon_1)
    ImageView ivLoginCouponIcon1;
    @BindView(R.id.iv_login_coupon_icon_2)
    ImageView ivLoginCouponIcon2;
    @BindView(R.id.iv_login_coupon_icon_3)
    ImageView ivLoginCouponIcon3;
    @BindView(R.id.iv_login_sign_coupon_icon)
    ImageView ivLoginSignCouponIcon;
    @BindView(R.id.iv_newsletter)
    ImageView ivNewsLetter;
    @BindView(R.id.iv_policy)
    ImageView ivPolicy;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    /**
     * Time in milliseconds of the password failure that opened the current five-minute window,
     * null until the first counted failure. loginFail compares the current time against it to
     * decide when to offer code login.
     */
    private Long lastLoginPasswordErrorTime;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_forget_ver)
    LinearLayout llForgetVer;
    @BindView(R.id.ll_mutil_coupon)
    LinearLayout llMutilCoupon;
    @BindView(R.id.ll_mutil_coupon_benefit_1)
    LinearLayout llMutilCouponBenefit1;
    @BindView(R.id.ll_mutil_coupon_benefit_2)
    LinearLayout llMutilCouponBenefit2;
    @BindView(R.id.ll_mutil_coupon_benefit_3)
    LinearLayout llMutilCouponBenefit3;
    @BindView(R.id.ll_newsletter)
    LinearLayout llNewsLetter;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.ll_policy_container)
    LinearLayout llPolicyContainer;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.ll_signal)
    LinearLayout llSignal;
    @BindView(R.id.ll_signal_coupon)
    LinearLayout llSignalCoupon;
    @BindView(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    public FirebaseAuth mAuth;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * State of the consent checkbox. Sign-up in either form is refused while it is false, and the
     * consent text is redrawn in red instead. getAppTopPopInfoResult may preset it from the server
     * configuration.
     */
    private boolean policyGranted;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_coupon_benefits)
    RelativeLayout rlCouponBenefits;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    /**
     * Country whose area code prefixes the phone number. It is taken from the first isSmsSelect
     * entry in setAddressCountry or from the area-code dialog. While it is null, every non-empty
     * number fails checkPhoneAvailable and a tap on the area code reloads the list.
     */
    private CountryBean selectAreaCountryBean;
    /**
     * Site configuration. checkAndSaveLanguage and saveCurrency read the chosen site's defaults
     * from it, and showChangeSiteDialog waits for it.
     */
    private SiteConfigBean siteConfigBean;
    /**
     * Analytics label for where the screen was opened from. It falls back to "default" when the
     * extra is missing or empty, and is passed on to both code-entry screens as registerFrom.
     */
    private String sourceName;
    /**
     * Route opened after a successful login when formShortCut is true. It is null when the extra
     * is absent.
     */
    private String targetPath;

    @BindView(R.id.sv_content)
    NestedScrollView svContent;

    @BindView(R.id.til_account)
    FontTextInputLayout tilAccount;
    @BindView(R.id.til_pass_word)
    FontTextInputLayout tilPassWord;
    @BindView(R.id.tv_account_error)
    FontTextView tvAccountError;
    @BindView(R.id.tv_area_code)
    FontTextView tvAreaCode;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.tv_change)
    FontTextView tvChange;
    @BindView(R.id.tv_change_tip)
    FontTextView tvChangeTip;
    @BindView(R.id.tv_country)
    FontTextView tvCountry;
    @BindView(R.id.tv_email_tab)
    FontTextView tvEmailTab;
    @BindView(R.id.tv_forgotPassword)
    FontTextView tvForgotPassword;
    /**
     * Countdown digits inside the retaining dialog, assigned only when that dialog has a
     * countdown. tvHour1 and tvHour2 hold the tens and units of minutes, and tvMinute1 and
     * tvMinute2 those of seconds. setPopupCountTime does nothing while any of them is null.
     */
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    @BindView(R.id.tv_newsletter)
    FontTextView tvNewsLetter;
    @BindView(R.id.tv_password_error)
    FontTextView tvPasswordError;
    @BindView(R.id.tv_phone_tab)
    FontTextView tvPhoneTab;
    @BindView(R.id.tv_policy)
    FontTextView tvPolicy;
    @BindView(R.id.tv_popup_button)
    FontTextView tvPopupBtn;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    @BindView(R.id.tv_tips_bottom)
    TextView tvTipsBottom;
    @BindView(R.id.tv_tips_top)
    TextView tvTipsTop;
    @BindView(R.id.tv_verification_code)
    FontTextView tvVerificationCode;
    @BindView(R.id.tv_login)
    FontTextView tv_loginwith;
    @BindView(R.id.view_account_border)
    View viewAccountBorder;
    @BindView(R.id.view_anim)
    View viewAnim;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.view_country_border)
    View viewCountryBorder;
    @BindView(R.id.view_email_tab)
    View viewEmailTab;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_password_border)
    View viewPasswordBorder;
    @BindView(R.id.view_phone_tab)
    View viewPhoneTab;
    @BindView(R.id.view_policy_anim)
    View viewPolicyAnim;
    @BindView(R.id.view_space1)
    View viewSpace1;
    @BindView(R.id.view_space2)
    View viewSpace2;
    @BindView(R.id.view_space3)
    View viewSpace3;
    @BindView(R.id.view_tab_line)
    View viewTabLine;
    /**
     * 0 is the sign-in page and 1 the sign-up page. It starts from the intent extra named
     * "loginType", which is not the loginType field, and is flipped by the tvChange click.
     */
    private int currentPage = 0;
    /**
     * Newsletter opt-in as 0 or 1. It is toggled by llNewsLetter, reset by showSiteInfo, preset by
     * getAppTopPopInfoResult, and sent to signUpByEmail as the text "0" or "1".
     */
    private int ZeroOrOne = 0;
    /**
     * Set by the focus listeners to whether the email field was the one gaining or losing focus.
     * The keyboard callback repositions the suggestion strip only while it is true, so the strip
     * stays hidden for the password field.
     */
    boolean need_listener = false;
    /**
     * Last keyboard height reported by the layout listener, 0 before the keyboard first appears.
     * Focus changes replay this value to the keyboard callback, because the keyboard may already
     * be open and no new layout change would report it.
     */
    private int keyboardHeight = 0;
    /**
     * Fixed domain suffixes offered after '@'. They are added once in initKeyBoardTip, so a second
     * call of that method would add each suffix again.
     */
    List<String> emails = new ArrayList<>();
    private boolean isPasswordEditSelected = false;
    /**
     * Set by openPush so that onResume, when the user returns from system settings, reports the
     * notification state once and then clears it.
     */
    private boolean isToPush = false;
    /**
     * From the "login_need_show_site" extra. The country row shows only when this and the
     * presenter's remembered-login flag are both true.
     */
    private boolean needShowSite = false;
    private boolean isReporSite = false;//判断国家是第一次曝光
    private LoginIndexesDialog indexesDialog;
    /**
     * Seconds left on the retaining dialog's countdown. The handler decrements it once per second.
     */
    private int popupCountDownTime;
    /**
     * isShowAutoPopup stays true while one popup is on screen, so checkPopupWindowRecord ignores
     * further answers. Every close path sets it back to false and calls checkAutoPopupConditions.
     * loginType true means email sign-in by one-time code, and false means sign-in by password.
     */
    private boolean isShowAutoPopup, loginType = false;
    /**
     * Activity event taken from a popup of type 1. When it is set, afterLoginSuccess asks
     * checkCustomizeAttended instead of finishing, and attendCustomizeResult closes the screen
     * later.
     */
    private String autoPopupActivityEvent;
    /**
     * Last top-pop configuration, possibly null. showQuickRegisterDialog uses its subscribe status
     * to precheck the dialog's box.
     */
    private TopPopInfoBean.IntegratedConfigDTOBean bean;
    /**
     * The what value of countdown ticks. The same value lets removeMessages cancel all pending
     * ticks.
     */
    private static final int POPUP_COUNT_DOWN = 1000009;
    /**
     * Reused between popups instead of being rebuilt. It is cancelled and nulled in onDestroy.
     */
    private Dialog addCartPopDialog;
    /**
     * Pending auto-hide of the inline banner, kept so that its close button, its action button and
     * a newer banner can cancel it.
     */
    private Runnable popupWindowHideRunnable;
    /**
     * Each tick decrements the time, redraws it and queues the next tick before the zero check, so
     * the removeMessages call in the dismiss branch is what ends the loop. Example: a duration of
     * 3 first shows 00:03, then 00:02, 00:01 and 00:00, and the tick that reaches 0 dismisses the
     * dialog and releases the popup guard.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == POPUP_COUNT_DOWN) {
                popupCountDownTime--;
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    if (addCartPopDialog != null) {
                        addCartPopDialog.dismiss();
                        handler.removeMessages(POPUP_COUNT_DOWN);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                    }
                }
            }
        }
    };
    /**
     * Keyboard state from the previous layout pass. The global layout listener calls back only
     * when the new state differs, so repeated layouts with the keyboard open do not fire again.
     */
    boolean isVisiableForLast = false;
    /**
     * Facebook callback registry. It is created in initFacebookLogin, receives every activity
     * result not matched by another request code, and is unregistered in onDestroy.
     */
    private CallbackManager callbackManager;
    /**
     * Posts a new WishListIdEvent on the default EventBus after a login or sign-up.
     */
    private void UpdateWishList(int number){
        WishListIdEvent homeRefreshEvent = new WishListIdEvent();
        EventBus.getDefault().post(homeRefreshEvent);
    }
    /**
     * Common tail of every successful login and sign-up. It sets the task SDK user id from the
     * presenter, marks the login as remembered, registers the member id with Emarsys, refreshes
     * the cart count and posts HomeRefreshEvent. The screen closes now unless a popup stored an
     * activity event; in that case attendCustomizeResult closes it after checkCustomizeAttended
     * answers.
     */
    private void afterLoginSuccess(String memberId) {
        TaskSDK.setUserId(mPresenter.getUserId());
        mPresenter.setRememberLogin(true);
        Emarsys.setContact(6699, memberId);
        // request cart number right now
        mPresenter.refreshCartNum();
        EventBus.getDefault().post(new HomeRefreshEvent());
        // Set before any finish so the caller receives RESULT_OK even when closing waits for
        // attendCustomizeResult.
        setResult(RESULT_OK);
        if (TextUtils.isEmpty(autoPopupActivityEvent)) {
            if (formShortCut) {
                // Opened before finish, so the shortcut target starts while this sheet is still
                // sliding out through the overridden finish.
                ARouterWithActionUtil.openPageByRoute(this, targetPath, null);
            }
            finish();
        } else {
            mPresenter.checkCustomizeAttended(autoPopupActivityEvent);
        }
    }

    /**
     * Shows the email or phone form for emailOrPhone, recolours the two tabs and logs a click
     * event. With hasAnim true, as in the first call from initView, the sizes are set directly
     * once layout has run. With hasAnim false, as from the tab taps, changeEmailPhoneAnim animates
     * the swap. Newsletter shows only for email sign-up with login enabled, and forgot-password
     * only for email sign-in.
     */
    private void changeEmailOrPhone(boolean hasAnim) {
        if (emailOrPhone == 0) {
            llEmail.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.INVISIBLE);

            if (hasAnim) {
                // Posted because view heights and positions are still zero before the first layout
                // pass. The runnable reads them after layout and copies llEmail's height into
                // viewAnim.
                llEmail.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                        params.height = llEmail.getHeight();
                        viewAnim.setLayoutParams(params);
                    }
                });

                viewEmailTab.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTabLine.getLayoutParams();
                        params.width = viewEmailTab.getWidth();
                        viewTabLine.setLayoutParams(params);
                        // The underline's x is the tab's x plus a 16dp offset. At a density of 3
                        // and a tab x of 0, that gives 48 px.
                        viewTabLine.setX(DensityUtil.dip2px(LoginActivity.this, 16) + viewEmailTab.getX());
                    }
                });

            } else changeEmailPhoneAnim(llPhone, llEmail, viewEmailTab, viewPhoneTab);
            tvEmailTab.setTextColor(getResources().getColor(R.color.color333333));
            tvPhoneTab.setTextColor(getResources().getColor(R.color.color999999));
            // The newsletter row appears only on the sign-up page of the email form, and only when
            // isLoginEnabled is true.
            if (mPresenter.isLoginEnabled() && currentPage == 1)
                llNewsLetter.setVisibility(View.VISIBLE);
            else llNewsLetter.setVisibility(View.GONE);
            if (currentPage == 0) {
                // Alpha is restored because changeSignLoginAnim may have faded this row to 0 on an
                // earlier switch.
                llForgetVer.setAlpha(1);
                llForgetVer.setVisibility(View.VISIBLE);
            } else {
                llForgetVer.setVisibility(View.GONE);
            }

            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("email")
                    .withEventCategory("register_page")
                    .withEventAction("click")
                    .withEventParam("signin_or_signup", currentPage == 0 ? "signin" : "signup");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        } else {
            llEmail.setVisibility(View.INVISIBLE);
            llPhone.setVisibility(View.VISIBLE);
            // The phone form never shows forgot-password, on either page.
            llForgetVer.setVisibility(View.GONE);

            if (hasAnim) {
                llPhone.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                        params.height = llPhone.getHeight();
                        viewAnim.setLayoutParams(params);
                    }
                });
                viewPhoneTab.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTabLine.getLayoutParams();
                        params.width = viewPhoneTab.getWidth();
                        viewTabLine.setLayoutParams(params);
                        viewTabLine.setX(DensityUtil.dip2px(LoginActivity.this, 16) + viewPhoneTab.getX());
                    }
                });
            } else changeEmailPhoneAnim(llEmail, llPhone, viewPhoneTab, viewEmailTab);
            tvEmailTab.setTextColor(getResources().getColor(R.color.color999999));
            tvPhoneTab.setTextColor(getResources().getColor(R.color.color333333));
            llNewsLetter.setVisibility(View.GONE);

            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("mobile")
                    .withEventCategory("register_page")
                    .withEventAction("click")
                    .withEventParam("signin_or_signup", currentPage == 0 ? "signin" : "signup");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        }
        // Whichever branch ran, the policy block's height may have changed, so viewPolicyAnim is
        // resized to it after layout.
        flPolicy.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPolicyAnim.getLayoutParams();
                params.height = flPolicy.getHeight();
                viewPolicyAnim.setLayoutParams(params);
            }
        });
    }

    /**
     * Runs five 150 ms animators together. hideView fades from 1 to 0 and showView from 0 to 1.
     * viewAnim's height runs from hideView's height to showView's, and the tab underline slides
     * and resizes from unSelectView to selectView. All sizes and positions are read when the call
     * starts, before any frame runs.
     */
    private void changeEmailPhoneAnim(View hideView, View showView, View selectView, View unSelectView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
        // Both heights are taken now. INVISIBLE views keep their measured size, so showView
        // already has a height. Example: an email form of 600 px and a phone form of 420 px give a
        // height run from 600 to 420.
        int[] value = new int[]{hideView.getHeight(), showView.getHeight()};

        ValueAnimator hideAnim = ValueAnimator.ofFloat(1, 0);
        hideAnim.setDuration(150);
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                hideView.setAlpha(alpha);
            }
        });
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showView.setVisibility(View.INVISIBLE);
            }
        });

        ValueAnimator showAnim = ValueAnimator.ofFloat(0, 1);
        showAnim.setDuration(150);
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                showView.setAlpha(alpha);
            }
        });
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showView.setVisibility(View.VISIBLE);
            }
        });

        ValueAnimator changeHeight = ValueAnimator.ofInt(value);
        changeHeight.setDuration(150);
        changeHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The one params object captured above is changed on every frame and applied
                // again, which triggers the relayout.
                params.height = value;
                viewAnim.setLayoutParams(params);
            }
        });

        float fromX, toX;
        // The two directions need different offsets. Going to phone (email tab unselected), the
        // underline runs from 16dp + email tab x to 16dp + phone tab x + rlEmail's width. Going to
        // email it runs the reverse way, so rlEmail's width is always added on the phone tab's
        // side only.
        if (unSelectView == viewEmailTab) {
            fromX = DensityUtil.dip2px(this, 16) + unSelectView.getX();
            toX = DensityUtil.dip2px(this, 16) + selectView.getX() + rlEmail.getWidth();
        } else {
            fromX = DensityUtil.dip2px(this, 16) + unSelectView.getX() + rlEmail.getWidth();
            toX = DensityUtil.dip2px(this, 16) + selectView.getX();
        }
        ValueAnimator change1 = ValueAnimator.ofFloat(fromX, toX);
        change1.setDuration(150);
        change1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                viewTabLine.setX(value);
            }
        });

        // Underline width follows the two tab widths, for example from 180 to 210 px over the same
        // 150 ms.
        ValueAnimator change2 = ValueAnimator.ofInt(unSelectView.getWidth(), selectView.getWidth());
        change2.setDuration(150);
        change2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTabLine.getLayoutParams();
                params.width = value;
                viewTabLine.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(hideAnim, showAnim, changeHeight, change1, change2);
        animatorSet.start();
    }

    /**
     * Switches wording and rows between sign-in (currentPage 0) and sign-up (1), clears both field
     * errors, masks the password again and logs a page_view. With needAnimation, the policy
     * block's height change is animated through changeSignLoginAnim; without it, viewPolicyAnim is
     * simply set to the new height. It is called from initView, from the tvChange tap and after a
     * site change.
     */
    private void changeLoginOrSign(boolean needAnimation) {
        if (currentPage == 0) {
            tv_loginwith.setKeyText("app_loginsignup_loginwith");
            tvChangeTip.setKeyText("account_sign_tosignup_tips");
            // Returns once the views are no longer bound, after the two text keys above have been
            // set. Everything below touches bound views.
            if (viewPasswordBorder == null) return;
            setReverse(viewPasswordBorder, tvPasswordError);
            setReverse(viewAccountBorder, tvAccountError);
            llNewsLetter.setVisibility(View.GONE);
            llPolicy.setVisibility(View.GONE);
            tvChange.setKeyText("app_loginsignup_signup");
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (emailOrPhone == 0) {
                llForgetVer.setAlpha(1);
                llForgetVer.setVisibility(View.VISIBLE);
            } else {
                llForgetVer.setVisibility(View.GONE);
            }
            // Sites "2" and "3" show the top tip on sign-in, and all other sites show the bottom
            // one.
            if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")) {
                tvTipsTop.setVisibility(View.VISIBLE);
                tvTipsBottom.setVisibility(View.INVISIBLE);
            } else {
                tvTipsTop.setVisibility(View.GONE);
                tvTipsBottom.setVisibility(View.VISIBLE);
            }
            // login with verification
            if (loginType) {
                tvVerificationCode.setKeyText("app_loginsignup_withpassword");
                llSignal.setVisibility(View.GONE);
                tilPassWord.setVisibility(View.GONE);
                tvSubmit.setKeyText("app_loginsignup_verify");
            } else {
                tvVerificationCode.setKeyText("app_loginsignup_withcode");
                llSignal.setVisibility(View.VISIBLE);
                tilPassWord.setVisibility(View.VISIBLE);
                tvSubmit.setKeyText("app_loginsignup_login");
            }
            if (needAnimation) {
                // Read before the new visibilities are laid out, while the posted runnable reads
                // the height after layout. The animation therefore runs from old to new, for
                // example from 160 to 60 px when the forgot-password row goes away.
                int preHeight = flPolicy.getHeight();
                flPolicy.post(new Runnable() {
                    @Override
                    public void run() {
                        changeSignLoginAnim(llPolicyContainer, llForgetVer, preHeight, flPolicy.getHeight());
                    }
                });
            } else {
                flPolicy.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPolicyAnim.getLayoutParams();
                        params.height = flPolicy.getHeight();
                        viewPolicyAnim.setLayoutParams(params);
                    }
                });
            }

            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("register_page")
                    .withEventAction("page_view")
                    .withEventCategory("register_page")
                    .withEventParam("register_from", sourceName)
                    .withEventParam("signin_or_signup", currentPage == 0 ? "signin" : "signup");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        } else {
            tv_loginwith.setKeyText("app_loginsignup_signupwith");
            tvChangeTip.setKeyText("account_sign_tosignin_tips");
            if (viewPasswordBorder == null) return;
            setReverse(viewPasswordBorder, tvPasswordError);
            setReverse(viewAccountBorder, tvAccountError);
            llForgetVer.setVisibility(View.GONE);
            // On sign-up the newsletter shows only in the email form, matching the rule in
            // changeEmailOrPhone.
            if (mPresenter.isLoginEnabled() && emailOrPhone == 0)
                llNewsLetter.setVisibility(View.VISIBLE);
            else llNewsLetter.setVisibility(View.GONE);
            tvTipsTop.setVisibility(View.GONE);
            tvTipsBottom.setVisibility(View.INVISIBLE);
            llPolicy.setVisibility(View.VISIBLE);
            llSignal.setVisibility(View.VISIBLE);
            tilPassWord.setVisibility(View.VISIBLE);
            tvSubmit.setKeyText("app_loginsignup_signup");
            tvChange.setKeyText("app_loginsignup_login");
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (needAnimation) {
                int preHeight = flPolicy.getHeight();
                flPolicy.post(new Runnable() {
                    @Override
                    public void run() {
                        changeSignLoginAnim(llForgetVer, llPolicyContainer, preHeight, flPolicy.getHeight());
                    }
                });
            } else {
                flPolicy.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPolicyAnim.getLayoutParams();
                        params.height = flPolicy.getHeight();
                        viewPolicyAnim.setLayoutParams(params);
                    }
                });
            }
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("register_page")
                    .withEventAction("page_view")
                    .withEventCategory("register_page")
                    .withEventParam("register_from", sourceName)
                    .withEventParam("signin_or_signup", currentPage == 0 ? "signin" : "signup");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        }
    }

    /**
     * Fades hideView out over 150 ms while viewPolicyAnim's height runs from preHeight to
     * currentHeight. showView is faded in as well, except when it is llForgetVer on the phone
     * form, where that row must stay hidden.
     */
    private void changeSignLoginAnim(View hideView, View showView, int preHeight, int currentHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPolicyAnim.getLayoutParams();
        ValueAnimator hideAnim = ValueAnimator.ofFloat(1, 0);
        hideAnim.setDuration(150);
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                hideView.setAlpha(alpha);
            }
        });
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showView.setVisibility(View.GONE);
            }
        });

        ValueAnimator changeHeight = ValueAnimator.ofInt(preHeight, currentHeight);
        changeHeight.setDuration(150);
        changeHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                params.height = value;
                viewPolicyAnim.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The only skipped case is emailOrPhone 1 with showView llForgetVer. Returning to sign-in
        // on the phone form fades the policy block out but leaves forgot-password hidden.
        if (emailOrPhone == 0 || showView != llForgetVer) {
            ValueAnimator showAnim = ValueAnimator.ofFloat(0, 1);
            showAnim.setDuration(150);
            showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    showView.setAlpha(alpha);
                }
            });
            showAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showView.setVisibility(View.VISIBLE);
                }
            });
            animatorSet.playTogether(hideAnim, showAnim, changeHeight);
        } else {
            animatorSet.playTogether(hideAnim, changeHeight);
        }
        animatorSet.start();
    }

    /**
     * Stores the site's default language, meaning the entry flagged "1". The code goes through
     * saveLanguage and the name through saveLanguageShowName. Nothing is saved if no entry is
     * flagged or if the code or name is empty.
     */
    private void checkAndSaveLanguage(String siteId) {
        if (siteConfigBean == null || siteConfigBean.getSiteList() == null) return;
        // The first site whose id matches wins. A null siteId matches only a site whose id is also
        // null, since TextUtils.equals treats two nulls as equal.
        SiteConfigBean.SiteListBean needSave = null;
        for (int i = 0; i < siteConfigBean.getSiteList().size(); i++) {
            if (TextUtils.equals(siteId, siteConfigBean.getSiteList().get(i).getSiteId())) {
                needSave = siteConfigBean.getSiteList().get(i);
                break;
            }
        }
        if (needSave == null || needSave.getLangs() == null || needSave.getLangs().size() == 0)
            return;
        String country = null;
        String country_name = null;
        for (int i = 0; i < needSave.getLangs().size(); i++) {
            // The first language flagged "1" is used, even if later entries are flagged too.
            if (TextUtils.equals("1", needSave.getLangs().get(i).getDefaultFlag())) {
                country = needSave.getLangs().get(i).getCode();
                country_name = needSave.getLangs().get(i).getShowName();
                break;
            }
        }
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(country_name)) {
            mPresenter.saveLanguage(country);
            mPresenter.saveLanguageShowName(country_name);
        }
    }

    /**
     * Dispatches on the popup style: 0 opens the push dialog, 1 the push banner, 3 the inline
     * banner, 4 the retaining dialog and 8 the tab dialog. Style 9 first asks the presenter for
     * the server time, which comes back through setServerTimestamp. Any other style shows nothing,
     * so the guard is cleared and checkAutoPopupConditions runs again.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean bean, Integer ruleId) {
        int style = bean.getDetail().getStyle();
        if (style == 0) {
            showAutoPushDialog(bean.getDetail(), ruleId);
        } else if (style == 1) {
            showAutoPushWindow(bean.getDetail(), ruleId);
        } else if (style == 3) {
            showAutoPopupWindow(bean.getDetail(), ruleId);
        } else if (style == 4) {
            showAutoPopupDialog(bean.getDetail(), ruleId);
        } else if (style == 8) {
            showTabChangeDialog(bean.getDetail(), ruleId);
        } else if (style == 9) {
            mPresenter.queryServerTimestamp(bean.getDetail(), ruleId);
        } else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }

    /**
     * True only for site ids "1" and "9". An empty or null id gives false.
     */
    private boolean checkIsUS_CASite() {
        boolean mayPopup = false;
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(siteId)) {
            if (TextUtils.equals(siteId, "1") || TextUtils.equals(siteId, "9")) {
                mayPopup = true;
            }
        }
        return mayPopup;
    }

    /**
     * Returns an empty string when the number is accepted and a translated message otherwise. A
     * number passes only when the selected country has a type 5 rule whose regular expression
     * matches the whole text. For example, a rule of \d{10} accepts 5550100123 but not 555-0100.
     * No matching country, no type 5 rule, or an empty rule all lead to the wrong-number message.
     */
    private String checkPhoneAvailable() {
        if (etPhone == null || etPhone.getText() == null)
            return LanguageChangeManager.getInstance().translate("account_sign_phonenumnull");
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone))
            return LanguageChangeManager.getInstance().translate("account_sign_phonenumnull");
        AddressValidateBean addressValidateBean = null;
        if (selectAreaCountryBean != null && !TextUtils.isEmpty(selectAreaCountryBean.getIsoCode()) && addressValidateList != null && addressValidateList.size() > 0) {
            for (int i = 0; i < addressValidateList.size(); i++) {
                if (TextUtils.equals(addressValidateList.get(i).getCountryCode(), selectAreaCountryBean.getIsoCode())) {
                    addressValidateBean = addressValidateList.get(i);
                    break;
                }
            }
        }
        // Several type 5 rules may exist for one country. The first one that matches accepts the
        // number, and only when none match does the loop fall through to the error.
        if (addressValidateBean != null && addressValidateBean.getAddressValidateConfigDetailDTOList() != null && addressValidateBean.getAddressValidateConfigDetailDTOList().size() > 0) {
            for (int i = 0; i < addressValidateBean.getAddressValidateConfigDetailDTOList().size(); i++) {
                if (addressValidateBean.getAddressValidateConfigDetailDTOList().get(i).getType() == 5) {
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(addressValidateBean.getAddressValidateConfigDetailDTOList().get(i).getRegularExpression())) {
                        if (isMatch(phone, addressValidateBean.getAddressValidateConfigDetailDTOList().get(i).getRegularExpression()))
                            return "";
                    }
                }
            }
        }
        return LanguageChangeManager.getInstance().translate("account_sign_phonenumwrong");
    }

    /**
     * Shows the popup in response or passes on it. When shown, the guard is raised, the style is
     * dispatched, the presenter reports the display and the rule is recorded as shown with
     * AutoPopupWindowManager. The method is synchronized on the activity, so two answers arriving
     * together cannot both get past the isShowAutoPopup check.
     */
    private synchronized void checkPopupWindowRecord(String memberId, String country, Integer pageId, AutoPopupWindowQueryBean response) {
        if (isShowAutoPopup) return;
        // 不是8 或者 是8-8 允许弹窗
        if (TextUtils.equals(memberId, mPresenter.getUserId()) || (response == null || response.getDetail() == null || response.getDetail().getStyle() != 8)) {
            // Reached when memberId equals getUserId() or when the rule is not style 8.
            // Anything else skips this rule and moves on to the next one.
            isShowAutoPopup = true;
            // Dispatched before the report, so a style that releases the guard at once is still
            // reported and recorded.
            checkAutoPopupWindow(response, pageId);
            mPresenter.reportPopupAction(memberId, country, pageId);
            AutoPopupWindowManager.getInstance().markRuleShown(pageId);
        }else {
            checkAutoPopupConditions();
        }
    }

    /**
     * getResult throws ApiException on failure. A success without an ID token is treated as a
     * failed login, since checkLogin receives the token as its last argument. A good account has
     * its id saved and is passed to checkLogin as type GGLOGIN with channel "1", with an empty
     * photo URL when none exists. The answer comes back to setLoginCheckResult.
     */
    private void handleGGLoginResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (TextUtils.isEmpty(account.getIdToken())) {
                ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_loginsignup_loginfailed"), 2);
            } else {
                mPresenter.saveUserGGAppId(account.getId());
                mPresenter.checkLogin(account.getId(), account.getEmail(),
                        account.getGivenName(), account.getFamilyName(),
                        account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString(),
                        account.getDisplayName(), "", "GGLOGIN",
                        "1",
                        account.getIdToken());
            }
        } catch (ApiException e) {
            String contentTip = "";
            int toastTime = 2;
            // Status codes 12500 and 10 each get their own message, and 10 also gets the longer
            // toast time of 3. Every other code gets the generic retry text.
            if (e.getStatusCode() == 12500) {
                contentTip = LanguageChangeManager.getInstance().translate("app_loginsignup_google");
                ToastUtil.showShortToast(this, contentTip, toastTime);
            } else if (e.getStatusCode() == 10) {
                toastTime = 3;
                contentTip = LanguageChangeManager.getInstance().translate("app_loginsignup_uninstallapp");
                ToastUtil.showShortToast(this, contentTip, toastTime);
            } else {
                contentTip = LanguageChangeManager.getInstance().translate("app_loginsignup_tryagain");
                ToastUtil.showShortToast(this, contentTip, toastTime);
            }
        }
    }

    /**
     * Registers the Facebook login callback on callbackManager. On success it asks the Graph API
     * for id, email and names. An account without an email or with an empty token is refused with
     * a toast; otherwise loading is shown, the id is saved and checkLogin is called with type
     * FBLOGIN and channel "2". onActivityResult must forward unmatched results to callbackManager
     * for this callback to run.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(
                callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    // When the Graph request returns no object, nothing is shown.
                                    // The loading state is untouched, because loading starts only
                                    // in the last branch below.
                                    if (object != null) {
                                        String id = object.optString("id");
                                        String email = object.optString("email");//邮箱
                                        String firstName = object.optString("first_name");//名字
                                        String lastName = object.optString("last_name");//姓氏
                                        if (TextUtils.isEmpty(email)) {
                                            ToastUtil.showShortToast(LoginActivity.this, LanguageChangeManager.getInstance().translate("app_loginsignup_fbaccountbound"), 2);
                                        } else if (TextUtils.isEmpty(loginResult.getAccessToken().getToken())) {
                                            ToastUtil.showShortToast(LoginActivity.this, LanguageChangeManager.getInstance().translate("app_loginsignup_loginfailed"), 2);
                                        } else {
                                            showDialogLoading();
                                            // 保存用户昵称
                                            mPresenter.saveUserFBAppId(id);
                                            mPresenter.checkLogin(id, email, firstName, lastName,
                                                    null, null, "", "FBLOGIN",
                                                    "2",
                                                    loginResult.getAccessToken().getToken());
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,email,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.showShortToast(LoginActivity.this, LanguageChangeManager.getInstance().translate("app_loginsignup_cancelled"), 2);
                    }

                    @Override
                    public void onError(@NonNull FacebookException exception) {
                        ToastUtil.showActivityToast(LoginActivity.this, LanguageChangeManager.getInstance().translate("app_loginsignup_fbloginerror"), 2);
                        // After an authorization error the cached token is dropped, so the next
                        // tap starts a fresh login.
                        if (exception instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                    }
                });
        // Logs out any earlier session, so each tap on the Facebook button prompts again.
        LoginManager.getInstance().logOut();
    }

    /**
     * Builds Google options that request an ID token and the email; handleGGLoginResult rejects
     * accounts without that token. The earlier account is signed out so each tap shows the account
     * chooser, and the FirebaseAuth instance is kept in mAuth.
     */
    private void initGGLogin() {
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // sign out the previous account
        mGoogleSignInClient.signOut();
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Sets up the domain suggestion strip, the keyboard listener that places it above the
     * keyboard, and the taps on the email and phone tabs. It must run before setListener, because
     * the focus listeners call iKeyBoardVisibleListener.
     */
    private void initKeyBoardTip() {
        emailSignalAdapter = new EmailSignalAdapter();
        email_signal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        email_signal.setAdapter(emailSignalAdapter);
        emailSignalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (etEmail == null || etEmail.getText() == null) return;
                String currentContent = etEmail.getText().toString();
                if (TextUtils.isEmpty(currentContent)) return;
                int endIndex = currentContent.lastIndexOf("@");
                String newContent = currentContent.substring(0, endIndex + 1) + emailSignalAdapter.getData().get(position);
                etEmail.setText(newContent);
                etEmail.setSelection(etEmail.getText().toString().length());
                container.setVisibility(View.GONE);

            }
        });

        emails.add("icloud.com");
        emails.add("gmail.com");
        emails.add("yahoo.com");
        emails.add("hotmail.com");
        emails.add("outlook.com");

        // When the keyboard opens with the email field focused, the strip is aligned to the bottom
        // with a bottom margin of keyboard height minus navigation bar height, for example 900 -
        // 126 = 774 px. It is then refilled from the text after '@'. Any other change, including
        // the keyboard closing, hides the strip.
        addOnSoftKeyBoardVisibleListener(LoginActivity.this, iKeyBoardVisibleListener = new IKeyBoardVisibleListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean visible, int keyboardHeightInPx) {
                if (need_listener && visible) {//键盘弹出需要布局
                    keyboardHeight = keyboardHeightInPx;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(0, 0, 0, keyboardHeightInPx - DensityUtil.getNavigationBarHeight(getApplicationContext()));
                    container.setLayoutParams(params);
                    if (etEmail == null || etEmail.getText() == null) return;
                    String currentContent = etEmail.getText().toString();
                    if (TextUtils.isEmpty(currentContent)) return;
                    if (currentContent.contains("@")) {
                        int endIndex = currentContent.lastIndexOf("@");
                        setEmailAdapterData(currentContent.substring(endIndex, currentContent.length()));
                    }
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });
        // A tap on the tab already selected is ignored, so the swap never runs from a form to
        // itself.
        tvEmailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emailOrPhone == 0) return;
                emailOrPhone = 0;
                changeEmailOrPhone(false);
            }
        });
        tvPhoneTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emailOrPhone == 1) return;
                emailOrPhone = 1;
                changeEmailOrPhone(false);
            }
        });
    }

    /**
     * Builds the consent sentence by putting the translated terms and policy names into the
     * {$terms} and {$policy} placeholders. Each name becomes a link that opens its page through
     * cmsLauncher and raises the dim overlay. ifRed true paints both the text and the links red,
     * which LogInOrSignUp uses when sign-up is tried without consent; false restores the normal
     * colours.
     */
    private void initPolicyText(boolean ifRed) {
        String term = LanguageChangeManager.getInstance().translate("app_signup_terms");
        String policy = LanguageChangeManager.getInstance().translate("app_signup_policy");
        String text = LanguageChangeManager.getInstance().translate("app_signup_registerPrivacyPolicyText")
                .replace("{$terms}", term)
                .replace("{$policy}", policy);
        SpannableString spName = new SpannableString(text);
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", LanguageChangeManager.getInstance().translate("app_signup_termslink"));
                bundle.putString("name", LanguageChangeManager.getInstance().translate("app_signup_terms"));
                cmsLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (ifRed) {
                    ds.setColor(getResources().getColor(R.color.colorFF3B30));
                } else ds.setColor(getResources().getColor(R.color.color666666));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", LanguageChangeManager.getInstance().translate("app_signup_policylink"));
                bundle.putString("name", LanguageChangeManager.getInstance().translate("app_signup_policy"));
                cmsLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (ifRed) {
                    ds.setColor(getResources().getColor(R.color.colorFF3B30));
                } else ds.setColor(getResources().getColor(R.color.color666666));
                ds.setUnderlineText(true);
            }
        };
        // Spans cover only the first occurrence of each name. A translation whose sentence lacks
        // the name, for example one without {$terms}, leaves that part unlinked.
        if (text.contains(term))
            spName.setSpan(click1, text.indexOf(term), text.indexOf(term) + term.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (text.contains(policy))
            spName.setSpan(click2, text.indexOf(policy), text.indexOf(policy) + policy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spName);
        if (ifRed) {
            tvPolicy.setTextColor(getResources().getColor(R.color.colorFF3B30));
        } else {
            tvPolicy.setTextColor(getResources().getColor(R.color.color1F1F1F));
        }
        // LinkMovementMethod lets the spans receive taps. A tap elsewhere in the text reaches the
        // click listener below and toggles consent.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // Same toggle as llPolicy. Checking consent also redraws the text without red, while
        // unchecking leaves the colours as they were.
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!policyGranted) {
                    ivPolicy.setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_login_register_check)
                    );
                    policyGranted = true;
                    initPolicyText(false);
                } else {
                    ivPolicy.setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_login_register_uncheck)
                    );
                    policyGranted = false;
                }
            }
        });
    }

    /**
     * The translated value of Account_Signup_Benefitshow selects the benefit strip: "1" shows one
     * item, "2" two items and "3" three items, each with translated text and an image URL. Any
     * other value hides the strip and asks the presenter for the sign-up activity rule instead. It
     * runs again from changeLanguage after a site switch.
     */
    private void initShowBenefits() {
        String show = LanguageChangeManager.getInstance().translate("Account_Signup_Benefitshow");
        if (TextUtils.equals("1", show)) {
            rlCouponBenefits.setVisibility(View.VISIBLE);
            llSignalCoupon.setVisibility(View.VISIBLE);
            couponSignalText.setText(LanguageChangeManager.getInstance().translate("Account_Signup_BenefitDesc1"));
            ImageLoader.load(this, LanguageChangeManager.getInstance().translate("Account_Signup_BenefitImg1"), ivLoginSignCouponIcon);
            llMutilCoupon.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", show)) {
            rlCouponBenefits.setVisibility(View.VISIBLE);
            llSignalCoupon.setVisibility(View.GONE);
            llMutilCoupon.setVisibility(View.VISIBLE);
            couponTextBenefit1.setText(LanguageChangeManager.getInstance().translate("Account_Signup_BenefitDesc1"));
            ImageLoader.load(this, LanguageChangeManager.getInstance().translate("Account_Signup_BenefitImg1"), ivLoginCouponIcon1);
            couponTextBenefit2.setText(LanguageChangeManager.getInstance().translate("Account_Signup_BenefitDesc2"));
            ImageLoader.load(this, LanguageChangeManager.getInstance().translate("Account_Signup_BenefitImg2"), ivLoginCouponIcon2);
            llMutilCouponBenefit3.setVisibility(View.GONE);

            // Two items use spacers of 20, 24 and 20 dp, while three items use 0, 16 and 16 dp.
            viewSpace1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 20), ViewGroup.LayoutParams.MATCH_PARENT));
            viewSpace2.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 24), ViewGroup.LayoutParams.MATCH_PARENT));
            viewSpace3.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 20), ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (TextUtils.equals("3", show)) {
            rlCouponBenefits.setVisibility(View.VISIBLE);
            llSignalCoupon.setVisibility(View.GONE);
            llMutilCoupon.setVisibility(View.VISIBLE);
            couponTextBenefit1.setText(LanguageChangeManager.getInstance().translate("Account_Signup_BenefitDesc1"));
            ImageLoader.load(this, LanguageChangeManager.getInstance().translate("Account_Signup_BenefitImg1"), ivLoginCouponIcon1);
            couponTextBenefit2.setText(LanguageChangeManager.getInstance().translate("Account_Signup_BenefitDesc2"));
            ImageLoader.load(this, LanguageChangeManager.getInstance().translate("Account_Signup_BenefitImg2"), ivLoginCouponIcon2);
            llMutilCouponBenefit3.setVisibility(View.VISIBLE);
            couponTextBenefit3.setText(LanguageChangeManager.getInstance().translate("Account_Signup_BenefitDesc3"));
            ImageLoader.load(this, LanguageChangeManager.getInstance().translate("Account_Signup_BenefitImg3"), ivLoginCouponIcon3);
            viewSpace1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
            viewSpace2.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 16), ViewGroup.LayoutParams.MATCH_PARENT));
            viewSpace3.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 16), ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            rlCouponBenefits.setVisibility(View.GONE);
            mPresenter.queryActivityRule(mPresenter.getUserToken(), "1");
        }
    }

    /**
     * Sets up fonts and hints, then, in order, snaps the email form sizes, applies the site info
     * and benefits, prepares both social logins, the suggestion strip and the sign-in or sign-up
     * state. changeLoginOrSign runs last, after showSiteInfo, so its choice of tip and newsletter
     * visibility overrides the one showSiteInfo made.
     */
    private void initView() {
        emailOrPhone = 0;
        areaCodeList = new ArrayList<>();
        etEmail.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        etPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        // On API 28 and later the hint gets a span with the regular font, while the typed text
        // uses the medium one. Older versions get the plain translated hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String emailHint = LanguageChangeManager.getInstance().translate("app_loginsignup_email");
            SpannableString emailSpannableString = new SpannableString(emailHint);
            Typeface emailTypeface = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf");
            emailSpannableString.setSpan(TypefaceSpanFactory.create(emailTypeface), 0, emailSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tilAccount.setHint(emailSpannableString);
        } else {
            tilAccount.setHint(LanguageChangeManager.getInstance().translate("app_loginsignup_email"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String passwordHint = LanguageChangeManager.getInstance().translate("app_loginsignup_password");
            SpannableString passwordStr = new SpannableString(passwordHint);
            Typeface passwordTypeface = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf");
            passwordStr.setSpan(TypefaceSpanFactory.create(passwordTypeface), 0, passwordStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tilPassWord.setHint(passwordStr);
        } else {
            tilPassWord.setHint(LanguageChangeManager.getInstance().translate("app_loginsignup_password"));
        }
        changeEmailOrPhone(true);
        showSiteInfo();
        initShowBenefits();
        initFacebookLogin();
        initGGLogin();
        initKeyBoardTip();
        changeLoginOrSign(false);
    }

    public static boolean isEmail(String strEmail) {
        if (strEmail == null) {
            return false;
        } else {
            String strPattern = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            return m.matches();
        }
    }

    /**
     * Whole-string match through matches(), so a rule does not need ^ and $. Null input gives
     * false.
     */
    public static boolean isMatch(String str, String pattern) {
        if (str == null) {
            return false;
        } else {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(str);
            return m.matches();
        }
    }

    /**
     * Sets isToPush, then on API 26 and later opens this app's notification settings. On older
     * versions it goes to the app details page through toPermissionSetting.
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
     * Reports the registration type together with the branch value to the attribution factory, and
     * logs sign_up_success to Firebase.
     */
    private void reportAppFlyRegister(String type) {
        DravetraAnalysisManager.getAppFlyAnalysisFactory().reportRegister(type, mPresenter.getBranchValue());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "sign_up_success", type, "sign_up");
    }

    /**
     * Status is 1 when notifications are enabled for the app and 0 otherwise. It is called from
     * onResume after the user comes back from settings.
     */
    private void reportPushEvent() {
        int open;
        boolean notificationEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        if (notificationEnabled) {
            open = 1;
        } else open = 0;
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", open);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Same lookup for currency. The code, symbol and name of the entry flagged "1" are stored
     * through the presenter's saveCurrency, saveCurrencySymbol and saveCurrencyName, and all three must be non-empty.
     */
    private void saveCurrency(String siteId) {
        if (siteConfigBean == null || siteConfigBean.getSiteList() == null) return;
        SiteConfigBean.SiteListBean needSave = null;
        for (int i = 0; i < siteConfigBean.getSiteList().size(); i++) {
            if (TextUtils.equals(siteId, siteConfigBean.getSiteList().get(i).getSiteId())) {
                needSave = siteConfigBean.getSiteList().get(i);
                break;
            }
        }
        if (needSave == null || needSave.getCurrencys() == null || needSave.getCurrencys().size() == 0)
            return;
        String country = null;
        String country_symbol = null;
        String country_name = null;
        // As with languages, the first currency flagged "1" wins and later flags are ignored.
        for (int i = 0; i < needSave.getCurrencys().size(); i++) {
            if (TextUtils.equals("1", needSave.getCurrencys().get(i).getDefaultFlag())) {
                country = needSave.getCurrencys().get(i).getCode();
                country_symbol = needSave.getCurrencys().get(i).getSymbol();
                country_name = needSave.getCurrencys().get(i).getShowName();
                break;
            }
        }
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(country_symbol) && !TextUtils.isEmpty(country_name)) {
            mPresenter.saveCurrency(country);
            mPresenter.saveCurrencySymbol(country_symbol);
            mPresenter.saveCurrencyName(country_name);
        }
    }

    /**
     * Binds every control on the sheet. Clicks through RxView use throttleFirst, so taps within
     * 500 or 1000 ms of the first are dropped and a double tap cannot submit twice or open two
     * dialogs. It runs after initView, which creates the listener objects these handlers call.
     */
    private void setListener() {

        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Both close paths hide the keyboard first and log page_close, then call
                        // finish, which plays the slide-out.
                        hiddenKeyboard();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("page_close")
                                .withEventCategory("register_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        finish();
                    }
                });
        RxView.clicks(viewBg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hiddenKeyboard();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("page_close")
                                .withEventCategory("register_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        finish();
                    }
                });
        RxView.clicks(tvChange)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Flips currentPage, logs the tab event and the direction event, then
                        // applies the new page with animation.
                        if (currentPage == 0) {
                            currentPage = 1;
                            TrackEventBuilder builder1 = new TrackEventBuilder()
                                    .withEventName("signup_tab")
                                    .withEventCategory("register_page")
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("to_signup")
                                    .withEventAction("click")
                                    .withEventCategory("register_page");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        } else {
                            currentPage = 0;
                            TrackEventBuilder builder1 = new TrackEventBuilder()
                                    .withEventName("login_tab")
                                    .withEventCategory("register_page")
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("to_signin")
                                    .withEventAction("click")
                                    .withEventCategory("register_page");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                        changeLoginOrSign(true);
                    }
                });
        RxView.clicks(llCountry)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showDialogLoading();
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "Click", "LogIn_CountrySelection_Click", "Dravetra_Event");
                        // Both caches are cleared, so showChangeSiteDialog waits for fresh answers
                        // from both queries before opening.
                        countryBeans = null;
                        siteConfigBean = null;
                        mPresenter.querySiteCountries();
                        mPresenter.querySiteConfig();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName(currentPage == 0 ? "login_region" : "signup_region")
                                .withEventCategory("register_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                });
        tvForgotPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("u_e", etEmail.getText().toString());
                intent.putExtras(bundle);
                // Request code 777; on return, onActivityResult only hides the overlay raised by
                // showAnimation. The current email is passed under "u_e" so the reset screen can
                // start from it.
                startActivityForResult(intent, 777);
                showAnimation();
                overridePendingTransition(R.anim.in_right, R.anim.in_left);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("login_forgot_password")
                        .withEventCategory("register_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        llNewsLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the newsletter opt-in between 0 and 1 together with its check icon.
                if (ZeroOrOne == 0) {
                    ivNewsLetter.setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_login_register_check)
                    );
                    ZeroOrOne = 1;
                } else {
                    ivNewsLetter.setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_login_register_uncheck)
                    );
                    ZeroOrOne = 0;
                }
            }
        });
        llPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!policyGranted) {
                    ivPolicy.setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_login_register_check)
                    );
                    policyGranted = true;
                    initPolicyText(false);
                } else {
                    ivPolicy.setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_login_register_uncheck)
                    );
                    policyGranted = false;
                }
            }
        });
        RxView.clicks(tvSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        LogInOrSignUp();
                    }
                });
        tvVerificationCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles email sign-in between password (loginType false) and one-time code
                // (true), swapping the password row and the button text. viewAnim is then resized
                // after layout: to llEmail's height in password mode and to llAccount's height in
                // code mode.
                if (loginType) {
                    // login with password
                    loginType = false;
                    tvVerificationCode.setKeyText("app_loginsignup_withcode");
                    llSignal.setVisibility(View.VISIBLE);
                    tilPassWord.setVisibility(View.VISIBLE);
                    tvSubmit.setKeyText("app_loginsignup_login");
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_loginVerificationCode", "Click", "sign2_vcode_entry", "Dravetra_Event");
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("login_with_password")
                            .withEventCategory("register_page")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    llEmail.post(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                            params.height = llEmail.getHeight();
                            viewAnim.setLayoutParams(params);
                        }
                    });
                } else {
                    // login with verification code
                    loginType = true;
                    tvVerificationCode.setKeyText("app_loginsignup_withpassword");
                    llSignal.setVisibility(View.GONE);
                    tilPassWord.setVisibility(View.GONE);
                    tvSubmit.setKeyText("app_loginsignup_verify");
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_loginVerificationCode", "View", "sign2_vcode_entry", "Dravetra_Event");
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("login_with_verification")
                            .withEventCategory("register_page")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    llAccount.post(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                            params.height = llAccount.getHeight();
                            viewAnim.setLayoutParams(params);
                        }
                    });
                }
            }
        });
        // The keyboard's Done action submits like the button, but without its throttle.
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                LogInOrSignUp();
                return true;
            }
            return false;
        });
        // The email field gets the suggestion strip and the registration check on blur. The
        // password field gets the sign-up length hint.
        setEditTextFocusListener(etEmail, viewAccountBorder, tvAccountError, true, false);
        setEditTextFocusListener(etPassword, viewPasswordBorder, tvPasswordError, false, true);
        RxView.clicks(tvAreaCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Without a list or a selected country, the list is reloaded, and the next
                        // tap works once setAddressCountry has filled it. Otherwise the country
                        // index dialog opens at the current selection, and a picked country
                        // replaces selectAreaCountryBean and the code shown.
                        if (areaCodeList == null || areaCodeList.size() == 0 || selectAreaCountryBean == null) {
                            showDialogLoading();
                            mPresenter.queryCountryList(mPresenter.getUserId(), SiteLanguageUtil.getIsoCode(), mPresenter.getUserId());
                        } else {
                            indexesDialog = LoginIndexesDialog.newInstance(4,
                                    selectAreaCountryBean.getAreaCode(),
                                    selectAreaCountryBean.getCountryId(),
                                    new LoginIndexesDialog.OnItemClickListener() {
                                        @Override
                                        public void onCitySelected(CityBean city) {

                                        }

                                        @Override
                                        public void onCountrySelected(CountryBean country) {
                                            selectAreaCountryBean = country;
                                            tvAreaCode.setText(selectAreaCountryBean.getAreaCode());
                                            indexesDialog.dismissAllowingStateLoss();
                                        }

                                        @Override
                                        public void onStateSelected(StateBean state) {

                                        }
                                    });
                            indexesDialog.setCountries(areaCodeList);
                            indexesDialog.show(getSupportFragmentManager(), "loginIndexesDialog");
                        }
                    }
                });
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The divider shows only when the content is scrolled away from the top.
                viewLine.setVisibility(scrollY == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Dragging the sheet away finishes the activity, just like the close button.
        dflContent.setOnFinishListener(new DraggableFrameLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    /**
     * Splits popupCountDownTime into two minute digits and two second digits. Example: 754 s is 12
     * min 34 s and shows 1 2 3 4, and 65 s shows 0 1 0 5. At 100 minutes or more the first view
     * holds more than one digit; 6000 s gives "10" and "0".
     */
    private void setPopupCountTime() {
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) {
            return;
        }
        int min = popupCountDownTime / 60;
        int sec = popupCountDownTime - (min * 60);
        if (min >= 10) {
            tvHour1.setText((min / 10) + "");
            tvHour2.setText((min - (min / 10) * 10) + "");
        } else {
            tvHour1.setText("0");
            tvHour2.setText((min) + "");
        }
        if (sec >= 10) {
            tvMinute1.setText((sec / 10) + "");
            tvMinute2.setText((sec - (sec / 10) * 10) + "");
        } else {
            tvMinute1.setText("0");
            tvMinute2.setText((sec) + "");
        }
    }

    /**
     * Retaining dialog for style 4: transparent, non-cancelable, 311 dp wide with a 70% dim,
     * showing an image, text, an optional copy icon and an optional countdown. Close and confirm
     * both dismiss it, stop the countdown and release the popup guard before acting. Confirm then
     * stores the activity event for type 1, opens the link for type 0 or copies the text for type
     * 2.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer pageId) {
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        if (addCartPopDialog.getWindow() == null) return;
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder1 = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", pageId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "register_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
            }
        });
        ImageView ivPop = view.findViewById(R.id.iv_pop);
        ImageLoader.load(this, bean.getBigImageSrc(), ivPop);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(bean.getCopywriting());
        LinearLayout tvConfirm = view.findViewById(R.id.ll_confirm);
        ImageView iv_copy = view.findViewById(R.id.iv_copy);
        if (bean.getAutoPopupType() == 2) {
            iv_copy.setVisibility(View.VISIBLE);
        } else {
            iv_copy.setVisibility(View.GONE);
        }
        TextView tv_confirm = view.findViewById(R.id.confirm);
        tv_confirm.setText(bean.getButtonCopywriting());
        tvConfirm.setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            handler.removeMessages(POPUP_COUNT_DOWN);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            if (bean.getAutoPopupType() == 1) {
                autoPopupActivityEvent = bean.getActivityEvent();
            } else if (bean.getAutoPopupType() == 0) {
                // An empty link or empty copy text returns here, before the click event is logged.
                if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                ARouterWithActionUtil.openUrl(this, bean.getLinkUrl());
            } else if (bean.getAutoPopupType() == 2) {
                if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
            }
            TrackEventBuilder builder1 = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", bean.getStyle() + "")
                    .withEventParam("activity_event", bean.getActivityEvent())
                    .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                    .withEventParam("ruleId", pageId + "")
                    .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "register_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
        });
        LinearLayout ll_count_down = view.findViewById(R.id.ll_count_down);
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            ll_count_down.setVisibility(View.VISIBLE);
            tvHour1 = view.findViewById(R.id.tv_hour_1);
            tvHour2 = view.findViewById(R.id.tv_hour_2);
            tvMinute1 = view.findViewById(R.id.tv_minute_1);
            tvMinute2 = view.findViewById(R.id.tv_minute_2);
            // Earlier ticks are removed before the first draw, so a reused dialog does not count
            // down twice as fast.
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        } else {
            ll_count_down.setVisibility(View.GONE);
        }

        // Back presses and outside taps cannot close it, so only close, confirm or the countdown
        // release the guard.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(view);
        Window dialogWindow = addCartPopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(this, 311);
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        addCartPopDialog.show();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", pageId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "register_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Inline banner for style 3. It fills the text, wires the close and action buttons, shows
     * llPopup and hides it by itself after 10 seconds. Every way out cancels the pending hide,
     * hides llPopup and releases the guard, and the action button performs the same type 1, 0 or 2
     * action as the retaining dialog.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean bean, Integer pageId) {
        tvPopupDesc.setText(bean.getCopywriting());
        tvPopupBtn.setText(bean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(view -> {
            handler.removeCallbacks(popupWindowHideRunnable);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder builder1 = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", bean.getStyle() + "")
                    .withEventParam("activity_event", bean.getActivityEvent())
                    .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                    .withEventParam("ruleId", pageId + "")
                    .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "register_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
        });
        RxView.clicks(tvPopupBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object action) {
                        handler.removeCallbacks(popupWindowHideRunnable);
                        llPopup.setVisibility(View.GONE);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                        if (bean.getAutoPopupType() == 1) {
                            autoPopupActivityEvent = bean.getActivityEvent();
                        } else if (bean.getAutoPopupType() == 0) {
                            if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                            ARouterWithActionUtil.openUrl(LoginActivity.this, bean.getLinkUrl());
                        } else if (bean.getAutoPopupType() == 2) {
                            if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                            ToastUtil.showShortToastTranslated(LoginActivity.this, "app_dialog_coupon_copied", 2, true);
                        }
                        TrackEventBuilder builder1 = new TrackEventBuilder()
                                .withEventName("retaining_popup_btn")
                                .withEventAction("click")
                                .withEventCategory("popup")
                                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                                .withEventParam("popupStyle", bean.getStyle() + "")
                                .withEventParam("activity_event", bean.getActivityEvent())
                                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                                .withEventParam("ruleId", pageId + "")
                                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                                .withEventParam("page_name", "register_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
                    }
                });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", pageId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "register_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        // Any pending hide from an earlier banner is removed before the new one is scheduled, so
        // an old timer cannot cut this banner short.
        handler.removeCallbacks(popupWindowHideRunnable);
        popupWindowHideRunnable = new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        };
        handler.postDelayed(popupWindowHideRunnable, 10000);
    }

    /**
     * Style 0 notification prompt as a dialog. Open goes to system settings through openPush, so
     * onResume reports the outcome. Both buttons dismiss the dialog, release the guard and log a
     * click.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer pageId) {
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(bean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder1 = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", pageId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "register_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
            }

            @Override
            public void open() {
                openPush(LoginActivity.this);
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder1 = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", pageId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "register_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
            }
        });
        dialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", pageId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "register_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Style 1 notification prompt inside the sheet, in llAutoPush. Unlike the inline banner it has
     * no timed hide, so only its two buttons remove it and release the guard.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean bean, Integer pageId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(bean.getCopywriting());
        tvAutoPush.setText(bean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(view -> {
            llAutoPush.setVisibility(View.GONE);
            openPush(LoginActivity.this);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder builder1 = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", bean.getStyle() + "")
                    .withEventParam("activity_event", bean.getActivityEvent())
                    .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                    .withEventParam("ruleId", pageId + "")
                    .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "register_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
        });
        ivAutoPush.setOnClickListener(view -> {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder builder1 = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", bean.getStyle() + "")
                    .withEventParam("activity_event", bean.getActivityEvent())
                    .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                    .withEventParam("ruleId", pageId + "")
                    .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "register_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
        });
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", pageId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "register_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Opens only when both the site country list and a non-empty site config are present. Picking
     * a site wipes the stored country, site, currency, language and account values, then saves the
     * new country with its default currency and language. It also posts SaveSiteInfoEvent, reloads
     * area codes for the new ISO code and refreshes the page.
     */
    private void showChangeSiteDialog() {
        if (countryBeans == null || countryBeans.size() == 0 || siteConfigBean == null || siteConfigBean.getSiteList() == null || siteConfigBean.getSiteList().size() == 0)
            return;
        countryDialog = LoginSiteCountryDialog.newInstance(1, tvCountry.getText().toString(), new LoginSiteCountryDialog.OnItemClickListener() {
            @Override
            public void onClose() {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "Close", "LogIn_CountrySelection_Close", "Dravetra_Event");
            }

            @Override
            public void onItemSelected(CountryInfoResponse bean) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "Click", "LogIn_CountrySelection_" + bean.getCountry(), "Dravetra_Event");
                // Values are cleared first, so a site without a default currency or language
                // leaves them empty rather than keeping the old site's.
                mPresenter.saveCountryCode("");
                mPresenter.saveSiteCode("");
                mPresenter.saveCurrency("");
                mPresenter.saveLanguage("");
                mPresenter.saveUserId("");
                mPresenter.saveRefreshToken("");
                mPresenter.saveUserEmail("");
                mPresenter.saveDravetraId("");
                mPresenter.saveCountryInfo(bean);
                saveCurrency(bean.getSiteId());
                checkAndSaveLanguage(bean.getSiteId());
                EventBus.getDefault().post(new SaveSiteInfoEvent(true, false, false));
                countryDialog.dismissAllowingStateLoss();
                mPresenter.queryCountryList(mPresenter.getUserId(), bean.getIsoCode(), mPresenter.getUserId());
                // A one-time listener: changeLanguage rebuilds the benefits for the new language
                // and then removes it.
                LanguageChangeManager.getInstance().addListener(LoginActivity.this);
                showSiteInfo();
                changeLoginOrSign(false);
            }
        });
        countryDialog.groupCountries(countryBeans);
        countryDialog.show(getSupportFragmentManager(), "LoginSiteCountryDialog");
    }

    /**
     * Style 9 dialog, given the popup detail as JSON, the rule id as text (empty when null) and
     * the server time from setServerTimestamp. Close and submit both release the guard, and submit
     * then performs the type 1, 0 or 2 action, with its own copied-text toast key.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer pageId, Long nowTime) {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(bean), pageId != null ? pageId + "" : "", "register_page", nowTime);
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
                if (bean.getAutoPopupType() == 1) {
                    autoPopupActivityEvent = bean.getActivityEvent();
                } else if (bean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                    ARouterWithActionUtil.openUrl(LoginActivity.this, bean.getLinkUrl());
                } else if (bean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(LoginActivity.this, "popup_coupon_copy", 2, true);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "christmasDialog");
    }

    /**
     * Shown when code login finds no account for the email. The question names the entered email,
     * and the box is prechecked when the top-pop config has subscribe status 1. Cancel in code
     * mode clicks the toggle, which switches back to password login.
     */
    private void showQuickRegisterDialog() {
        String tipContent = LanguageChangeManager.getInstance().translate("app_signup_registerSubscribeText");
        boolean isCheck = false;
        if (bean != null && bean.getRegisterSubscribeStatus() == 1) {
            isCheck = true;
        }
        if (etEmail == null || etEmail.getText() == null) return;//不做处理
        String content = etEmail.getText().toString();
        String askContent = LanguageChangeManager.getInstance().translate("app_loginsignup_dear") + ": " + content;
        DraveTraDialog.getInstance().showCheckDialog(LoginActivity.this, new DraveTraDialog.onDialogParamConfirm() {
            @Override
            public void confirm(boolean isCheck) {
                // 注册
                showDialogLoading();
                // Sends the entered email text through signUpByPhone, with readUserCartId() as
                // the second argument.
                mPresenter.signUpByPhone(content, mPresenter.readUserCartId());
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {
                if (loginType) {
                    tvVerificationCode.performClick();
                }
            }
        }, askContent, isCheck, tipContent);
    }

    /**
     * Shown by loginFail for codes 00001 and 00105. Email and password are read when the dialog
     * opens, and confirm signs up with them. It still rejects passwords shorter than 6 characters,
     * and sends the password twice along with the newsletter choice.
     */
    private void showSignUpTipDialog() {
        if (etEmail == null || etEmail.getText() == null || etPassword == null || etPassword.getText() == null)
            return;
        String account = etEmail.getText().toString();
        String password = etPassword.getText().toString();
        String askContent = LanguageChangeManager.getInstance().translate("app_loginsignup_dear") + ": " + account;
        DraveTraDialog.getInstance().showDialog(LoginActivity.this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                if (password.length() < 6) {
                    setError(viewPasswordBorder, tvPasswordError, LanguageChangeManager.getInstance().translate("app_loginsignup_passwordrules"));
                    return;
                }
                showDialogLoading();
                mPresenter.signUpByEmail(account, password, password, String.valueOf(ZeroOrOne));
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {
            }
        }, askContent, false, 8);
    }

    /**
     * Refreshes the parts that depend on the site. It places the tip, resets newsletter and
     * consent to unchecked, requests the top-pop info that may check them again, and sets the
     * newsletter row, country row and consent text. Resetting before the request leaves both boxes
     * unchecked when the answer is null.
     */
    private void showSiteInfo() {
        if (currentPage == 0) {
            if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")) {
                tvTipsTop.setVisibility(View.VISIBLE);
                tvTipsBottom.setVisibility(View.INVISIBLE);
            } else {
                tvTipsTop.setVisibility(View.GONE);
                tvTipsBottom.setVisibility(View.VISIBLE);
            }
        } else {
            tvTipsTop.setVisibility(View.GONE);
            tvTipsBottom.setVisibility(View.INVISIBLE);
        }
        ZeroOrOne = 0;
        ivNewsLetter.setImageDrawable(
                getResources().getDrawable(R.drawable.ic_login_register_uncheck)
        );
        ivPolicy.setImageDrawable(
                getResources().getDrawable(R.drawable.ic_login_register_uncheck)
        );
        policyGranted = false;
        mPresenter.queryAppTopPopInfo(mPresenter.getUserId());
        if (mPresenter.isLoginEnabled()) {
            if (llNewsLetter != null) {
                llNewsLetter.setVisibility(View.VISIBLE);
            }
        } else {
            if (llNewsLetter != null) {
                llNewsLetter.setVisibility(View.GONE);
            }
        }
        // The country row shows only for a remembered login with needShowSite. Its first display
        // on this screen is logged once, through isReporSite.
        if (mPresenter.isRememberLogin() && needShowSite) {
            if (!isReporSite) {
                isReporSite = true;
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "View", "LogIn_CountrySelection_View", "Dravetra_Event");
            }
            llCountry.setVisibility(View.VISIBLE);
            viewCountryBorder.setVisibility(View.VISIBLE);
        } else {
            llCountry.setVisibility(View.GONE);
            viewCountryBorder.setVisibility(View.GONE);
        }
        if (mPresenter.getCountryInfo() != null) {
            tvCountry.setText(mPresenter.getCountryInfo().getCountry());
        }
        initPolicyText(false);
    }

    /**
     * Style 8 dialog. Submit releases the guard, posts ThemeTabDialogEvent and
     * SwitchHomePageEvent(0) and opens MainActivity, while close only releases the guard.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer pageId) {
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(bean), pageId != null ? pageId + "" : "", "register_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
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
        dialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    /**
     * Opens the system details page for this package. NEW_TASK lets a non-activity context start
     * it, and startActivity throws when no activity handles the intent, which toPermissionSetting
     * catches.
     */
    public static void toApplicationInfo(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }

    /**
     * Falls back to the general settings screen when the app details page cannot be opened.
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
     * Any failure to open settings is printed and then ignored.
     */
    public static void toSystemConfig(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GGFail(String error_msg) {

    }

    /**
     * Handles a successful third-party login. A loginFirst of "1" counts as a new registration,
     * with registration analytics, the attribution report and the coupon dialog event. Otherwise
     * it counts as a login and stores the success toast text. Both paths save the token with the
     * stored email, show the pay loading, finish through afterLoginSuccess and refresh the wish
     * list.
     */
    @Override
    public void GGSuccess(String event_name, GGLoginResponse data) {
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserId(mPresenter.getUserId());
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "1")
                .withEventParam("register_type", event_name.toLowerCase())
                .withEventParam("inner_register_from", "email_psw")
                .withEventParam("register_from", sourceName);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        if (TextUtils.equals("1", data.getLoginFirst())) {
            TrackEventBuilder builder1 = new TrackEventBuilder().withEventName("regist_success")
                    .withEventCategory("login_regist_page_0614")
                    .withEventAction("click")
                    .withEventLabel("email", mPresenter.getUserEmail())
                    .withEventParam("fbc", mPresenter.getFbc())
                    .withEventParam("fbp", mPresenter.getFbp())
                    .withEventParam("event_id", mPresenter.getEventId())
                    .withEventParam("pixel_id", mPresenter.getPixelId())
                    .withEventParam("currency", mPresenter.getCurrencyCode())
                    .withEventParam("action_source", "app")
                    .withEventParam("gclid", mPresenter.getGclid())
                    .withEventParam("gbraid", mPresenter.getGbraid())
                    .withEventParam("wbraid", mPresenter.getWbraid())
                    .withEventParam("att", mPresenter.getAtt());
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
            reportAppFlyRegister(event_name);
            couponDialogShow();
        } else {
            DravetraAnalysisManager.getAppFlyAnalysisFactory().reportLogin(mPresenter.getBranchValue());
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "login_success", "email", "login");
            // Puts the success text and duration into ToastUtil's static fields instead of showing
            // a toast here.
            ToastUtil.defaultText = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
            ToastUtil.duration = 1;
            EventBus.getDefault().post(new HomeCouponNoticeEvent());
        }
        mPresenter.saveLoginPair(data.getAccessToken(), mPresenter.getUserEmail());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setAccessToken(data.getAccessToken());
        showPayDialogLoading();
        afterLoginSuccess(data.getUserId());
        UpdateWishList(0);
    }

    /**
     * Submit path for the button and the keyboard's Done action. The phone form needs consent on
     * sign-up, checks the number with checkPhoneAvailable and then requests a code; the event is
     * logged even when validation fails. The email form clears errors, checks the address and
     * requires a password except for code sign-in. It then sends a code or logs in, or on sign-up
     * checks consent and a 6-character minimum before signUpByEmail.
     */
    public void LogInOrSignUp() {
        if (emailOrPhone == 1) {
            if (currentPage == 1 && !policyGranted) {
                initPolicyText(true);
                return;
            }
            String phoneAvailableTip = checkPhoneAvailable();
            if (TextUtils.isEmpty(phoneAvailableTip)) {
                if (etPhone == null || etPhone.getText() == null) return;
                if (selectAreaCountryBean != null && !TextUtils.isEmpty(selectAreaCountryBean.getAreaCode())) {
                    showDialogLoading();
                    // The '+' is dropped from the area code and the digits are joined. Example:
                    // "+1" and "5550100" become "15550100".
                    mPresenter.sendLoginPhoneVerificationCode2(selectAreaCountryBean.getAreaCode().replace("+", "") + etPhone.getText().toString());
                }
            } else {
                ToastUtil.showShortToast(this, phoneAvailableTip, 2);
            }
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("signin_mobile_signin")
                    .withEventCategory("register_page")
                    .withEventAction("click");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            return;
        }
        if (etEmail == null || etEmail.getText() == null || etPassword == null || etPassword.getText() == null)
            return;
        String account = etEmail.getText().toString();
        String password = etPassword.getText().toString();
        setReverse(viewAccountBorder, tvAccountError);
        setReverse(viewPasswordBorder, tvPasswordError);
        if (TextUtils.isEmpty(account)) {
            etEmail.setFocusable(true);
            etEmail.setFocusableInTouchMode(true);
            etEmail.requestFocus();
            setError(viewAccountBorder, tvAccountError, LanguageChangeManager.getInstance().translate("app_loginsignup_emailaddrrequired"));
        } else {
            if (!isEmail(account)) {
                etEmail.setFocusable(true);
                etEmail.setFocusableInTouchMode(true);
                etEmail.requestFocus();
                setError(viewAccountBorder, tvAccountError, LanguageChangeManager.getInstance().translate("app_loginsignup_invailidemailaddr"));
            } else {
                // The password may be empty only on sign-in with a code, that is currentPage 0
                // with loginType true.
                if ((currentPage != 0 || !loginType) && TextUtils.isEmpty(password)) {
                    setError(viewPasswordBorder, tvPasswordError, LanguageChangeManager.getInstance().translate("app_loginsignup_passwordrequired"));
                } else {
                    if (currentPage == 0) {
                        // login submit
                        boolean type = this.loginType;
                        showDialogLoading();
                        if (type) {
                            mPresenter.sendLoginVerificationCode2(account);
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_loginVerificationCode", "Click", "sign2_btn_verifyAndSignin", "Dravetra_Event");
                        } else {
                            mPresenter.loginByAccount(account, password);
                        }

                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("login_submit")
                                .withEventCategory("register_page")
                                .withEventAction("click")
                                .withEventParam("email", account);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    } else {
                        if (!policyGranted) {
                            initPolicyText(true);
                            return;
                        }
                        if (password.length() < 6) {
                            setError(viewPasswordBorder, tvPasswordError, LanguageChangeManager.getInstance().translate("app_loginsignup_passwordrules"));
                            return;
                        }
                        showDialogLoading();
                        mPresenter.signUpByEmail(account, password, password, String.valueOf(ZeroOrOne));
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("signup_submit")
                                .withEventCategory("register_page")
                                .withEventAction("click")
                                .withEventParam("email", account);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                }
            }
        }
    }

    /**
     * Detects the keyboard from layout size. After every global layout the visible frame is
     * measured, and a bottom below 80% of the decor height counts as open. Example: a decor of
     * 2400 px with a visible bottom of 1500 px gives 0.625, so open, with a reported height of 900
     * px. Only changes are reported, through isVisiableForLast, and the listener stays for the
     * life of the window.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity activity, IKeyBoardVisibleListener iKeyBoardVisible) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                int heightDiff = decorView.getHeight() - r.bottom;

                boolean isVisiable = ((double) r.bottom / (double) decorView.getHeight()) < 0.8;

                if (isVisiable != isVisiableForLast) {
                    iKeyBoardVisible.onKeyboardVisibilityChanged(isVisiable, heightDiff);
                }

                isVisiableForLast = isVisiable;
            }
        });

    }

    /**
     * Answer to checkCustomizeAttended after a popup stored an activity event. A successful
     * attendance shows the coupon toast; then the shortcut target opens if requested, and the
     * screen closes.
     */
    @Override
    public void attendCustomizeResult(boolean attend) {
        if (attend) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
        if (formShortCut) {
            ARouterWithActionUtil.openPageByRoute(this, targetPath, null);
        }
        finish();
    }

    /**
     * Runs once after a site change registered it. It rebuilds the benefits for the new language
     * and unregisters itself.
     */
    @Override
    public void changeLanguage() {
        initShowBenefits();
        LanguageChangeManager.getInstance().removeListener(this);
    }

    /**
     * An empty or null rule list shows nothing. Otherwise the presenter queries popups for the
     * current user and token.
     */
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> mList) {
        if (mList == null || mList.size() == 0) return;
        mPresenter.queryPopupWindow7(mPresenter.getUserId(), mPresenter.getUserToken(), mList);
    }

    /**
     * Sets the auto-login flag and posts CouponDialogEvent with 5 on the default EventBus.
     */
    public void couponDialogShow() {
        mPresenter.setAutoLoginFlag(true);
        EventBus.getDefault().post(new CouponDialogEvent(5));
    }

    /**
     * Every close goes through here. The keyboard hides, rlContent slides down over 250 ms, and
     * only then does the real finish run, with no window transition, so the slide is the only
     * visible animation.
     */
    @Override
    public void finish() {
        hideInput();
        // startAnimation replaces the animation started just before it, so anim2 is the one that
        // plays and calls back at its end.
        rlContent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_dialog_out));
        Animation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f);
        anim2.setDuration(250);
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LoginActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rlContent.startAnimation(anim2);
    }

    /**
     * Applies the top-pop defaults. A null response unchecks consent and newsletter; otherwise
     * consent follows registerPrivacyPolicy == 1 and newsletter follows registerSubscribeStatus ==
     * 1. The response is kept in bean for the quick-register dialog.
     */
    @Override
    public void getAppTopPopInfoResult(TopPopInfoBean.IntegratedConfigDTOBean response) {
        bean = response;
        if (response == null) {
            ivPolicy.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_login_register_uncheck)
            );
            policyGranted = false;
            ivNewsLetter.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_login_register_uncheck)
            );
            ZeroOrOne = 0;
        } else {
            if (response.getRegisterPrivacyPolicy() == 1) {
                ivPolicy.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_login_register_check)
                );
                policyGranted = true;
                initPolicyText(false);
            } else {
                ivPolicy.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_login_register_uncheck)
                );
                policyGranted = false;
            }
            if (response.getRegisterSubscribeStatus() == 1) {
                ivNewsLetter.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_login_register_check)
                );
                ZeroOrOne = 1;
            } else {
                ivNewsLetter.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_login_register_uncheck)
                );
                ZeroOrOne = 0;
            }
        }
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.LOGIN;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.LOGIN;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("login & register page", "LoginActivity");
    }

    /**
     * Stores the list as it comes, null included; checkPhoneAvailable checks for null and for an
     * empty list.
     */
    @Override
    public void getListAddressValidateDetailResult(List<AddressValidateBean> response) {
        addressValidateList = response;
    }

    /**
     * Fades the dim overlay out over 200 ms and hides it at the end. It stops taking clicks at
     * once, while the fade is still running.
     */
    public void hideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);
    }

    /**
     * Hides the keyboard for the window's decor view, doing nothing when no decor view exists yet.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Startup, in this order: window and status bar style, intent extras, the address rules, the
     * result launcher, the views, the listeners, the first area-code query, EventBus registration
     * and the slide-in. initView must come before setListener, and the launcher must be registered
     * here, before the activity starts.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color50Black)));
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
        isShowAutoPopup = false;
        policyGranted = false;
        Intent intent = getIntent();
        if (intent != null) {
            // currentPage is read from an extra named "loginType", defaulting to 0, the sign-in
            // page.
            currentPage = intent.getIntExtra("loginType", 0);
            needShowSite = intent.getBooleanExtra("login_need_show_site", false);
            formShortCut = intent.getBooleanExtra("isShortCut", false);
            targetPath = intent.getStringExtra("targetPath");
            sourceName = intent.getStringExtra("sourceName");
            if (TextUtils.isEmpty(sourceName)) {
                sourceName = "default";
            }
        }
        // The address validation list is read as JSON from the value returned by getAddressValidateJson().
        // If it is present and parses, no request is made; otherwise queryAddressValidateDetail
        // fetches it.
        String list = mPresenter.getAddressValidateJson();
        boolean needQuery = true;
        if (!TextUtils.isEmpty(list)) {
            try {
                Type type = new TypeToken<List<AddressValidateBean>>() {
                }.getType();
                List<AddressValidateBean> result = new Gson().fromJson(list, type);
                getListAddressValidateDetailResult(result);
                needQuery = false;
            } catch (Exception e) {
            }
        }
        if (needQuery) {
            mPresenter.queryAddressValidateDetail();
        }
        cmsLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(LoginActivity.this, CMSHalfScreenActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent o) {
                hideAnimation();
            }
        });
        initView();
        setListener();
        // First area-code load; setAddressCountry preselects the isSmsSelect country from the
        // answer.
        mPresenter.queryCountryList(mPresenter.getUserId(), SiteLanguageUtil.getIsoCode(), mPresenter.getUserId());
        EventBus.getDefault().register(this);//event bus
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_loginVerificationCode", "View", "sign2_vcode_entry", "Dravetra_Event");
        rlContent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_dialog_in));
    }

    @Override
    protected void initData() {

    }

    /**
     * Server rejection of a login or sign-up. A non-empty event_name logs a failed registration.
     * Codes 00001 and 00105 offer sign-up, 00002 and 00007 mark the email field, and every other
     * code marks the password field. With errorTime 0, two such failures within five minutes offer
     * code login.
     */
    @Override
    public void loginFail(int errorTime, String errorCode, String resultMsg, String event_name) {
        cancelDialogLoading();
        if (!TextUtils.isEmpty(event_name)) {
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("register_page")
                    .withEventCategory("register_page")
                    .withEventAction("register")
                    .withEventParam("register_status", "0")
                    .withEventParam("register_type", event_name)
                    .withEventParam("inner_register_from", "email_psw")
                    .withEventParam("register_from", sourceName);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        }
        if (TextUtils.equals(errorCode, "00001") || TextUtils.equals(errorCode, "00105")) {
            showSignUpTipDialog();
        } else if (TextUtils.equals(errorCode, "00002") || TextUtils.equals(errorCode, "00007")) {
            setError(viewAccountBorder, tvAccountError, resultMsg);
        } else {
            setError(viewPasswordBorder, tvPasswordError, resultMsg);
            if (errorTime == 0) {
                Calendar cal = Calendar.getInstance(); // 当时日期和时间
                // Example: a first failure at t = 0 stores 0. A second at t = 180000 ms is within
                // 300000 ms and shows the dialog, while one at t = 360000 ms starts a new window
                // instead. The stored time does not move when the dialog shows, so every failure
                // before 300000 ms shows it again.
                if (lastLoginPasswordErrorTime == null || cal.getTimeInMillis() - lastLoginPasswordErrorTime > 5 * 60 * 1000) {
                    lastLoginPasswordErrorTime = cal.getTimeInMillis();
                } else {
                    DraveTraDialog.getInstance().showDialog(LoginActivity.this, new DraveTraDialog.onDialogConfirm() {
                        @Override
                        public void confirm() {
                            // Confirm switches to code mode, like the toggle does, and requests a
                            // code for the current email at once.
                            if (tvSubmit != null && tvVerificationCode != null) {
                                loginType = true;
                                tvVerificationCode.setKeyText("app_loginsignup_withpassword");
                                llSignal.setVisibility(View.GONE);
                                tilPassWord.setVisibility(View.GONE);
                                tvSubmit.setKeyText("app_loginsignup_verify");
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_loginVerificationCode", "View", "sign2_vcode_entry", "Dravetra_Event");
                            }
                            if (etEmail != null && etEmail.getText() != null) {
                                String account = etEmail.getText().toString();
                                showDialogLoading();
                                mPresenter.sendLoginVerificationCode2(account);
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().logPageEvent("App_loginVerificationCode", "Click", "pwd_input_fail_multiple_popup_confirm", "Dravetra_Event", "loginVerificationCode");
                            }
                        }
                    }, new DraveTraDialog.onDialogCancel() {
                        @Override
                        public void cancel() {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPageEvent("App_loginVerificationCode", "Click", "pwd_input_fail_multiple_popup_cancel", "Dravetra_Event", "loginVerificationCode");
                        }
                    }, LanguageChangeManager.getInstance().translate("app_loginsignup_verificationcode"), false, 4);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPageEvent("App_loginVerificationCode", "View", "pwd_input_fail_multiple_popup", "Dravetra_Event", "loginVerificationCode");
                }
            }
        }
    }

    /**
     * Handles email login success with analytics, LoginStatusChangeEvent and
     * HomeCouponNoticeEvent, and the success toast text. It saves the token with the stored email
     * and then calls afterLoginSuccess. The wish list event is posted before afterLoginSuccess
     * here, but after it in GGSuccess.
     */
    @Override
    public void loginSuccess(LoginNewResponse response, String event_name, String email) {
        cancelDialogLoading();
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserId(mPresenter.getUserId());
        DravetraAnalysisManager.getAppFlyAnalysisFactory().reportLogin(mPresenter.getBranchValue());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_Login_The NationalSwitch", "login_success", "email", "login");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "1")
                .withEventParam("register_type", "login")
                .withEventParam("inner_register_from", "email_psw")
                .withEventParam("register_from", sourceName);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        EventBus.getDefault().post(new HomeCouponNoticeEvent());
        ToastUtil.defaultText = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
        ToastUtil.duration = 1;
        mPresenter.saveLoginPair(response.getAccessToken(), mPresenter.getUserEmail());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setAccessToken(response.getAccessToken());
        showPayDialogLoading();
        UpdateWishList(0);
        afterLoginSuccess(response.getUserId());
    }

    /**
     * Routes results: the Google code goes to handleGGLoginResult. 300 and 555, the email and
     * phone code screens, hide the overlay and close this screen on RESULT_OK. 777, the reset
     * screen, only hides the overlay, and any other code goes to the Facebook callbackManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLECODE) { // GG
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGGLoginResult(task);
        } else if (requestCode == 300) {//邮箱登录
            hideAnimation();
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 777) {//忘记密码返回
            hideAnimation();
        } else if (requestCode == 555) {//手机登录返回
            hideAnimation();
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Releases the Facebook callback and the EventBus registration, removes pending ticks and hide
     * runnables, then drops the handler and cancels the retaining dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().unregisterCallback(callbackManager);
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Generic failure path: stops the loading dialog and shows the message as an activity toast.
     */
    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only set when openPush sent the user to settings, so normal resumes report nothing.
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }
    }

    /**
     * Google starts the sign-in intent under GOOGLECODE. Facebook asks for email and
     * public_profile, and a FacebookException at launch is only logged to Crashlytics.
     */
    @OnClick({R.id.google_signIn_bt, R.id.login_new_with_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.google_signIn_bt:
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("google")
                        .withEventCategory("register_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, GOOGLECODE);
                break;
            case R.id.login_new_with_fb:
                TrackEventBuilder builder1 = new TrackEventBuilder()
                        .withEventName("facebook")
                        .withEventCategory("register_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
                try {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                } catch (FacebookException e) {
                    FirebaseCrashlytics.getInstance().log("facebook login exception:" + e.getMessage());
                }
                break;
        }
    }

    /**
     * Drops answers that may not pop up or carry no detail; the rest go to checkPopupWindowRecord.
     */
    @Override
    public void queryPopupWindow(String memberId, String country, Integer pageId, AutoPopupWindowQueryBean response) {
        if (response == null || !response.isCanPopup() || response.getDetail() == null)
            return;
        checkPopupWindowRecord(memberId, country, pageId, response);
    }

    /**
     * Whichever of this method and setSiteCountry runs second opens the site dialog.
     */
    @Override
    public void querySiteConfResult(SiteConfigBean response) {
        siteConfigBean = response;
        showChangeSiteDialog();
    }

    /**
     * Runs on the main thread, filling the email field from the reset screen and placing the
     * cursor at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void resetPasswordSuccess(ResetPasswordSuccessEvent event) {
        etEmail.setText(event.getEmail());
        etEmail.setSelection(event.getEmail().length());
    }

    /**
     * An empty code means the code was sent. It opens the phone code screen with request code 555
     * and passes the remaining time (0 when null), the phone, the page and the source. A non-empty
     * code is shown as a toast instead.
     */
    @Override
    public void sendLoginPhoneVerificationCode(Integer remainingTime, String code, String phone) {
        cancelDialogLoading();
        if (TextUtils.isEmpty(code)) {
            Bundle bundle = new Bundle();
            bundle.putInt("remainingTime", remainingTime == null ? 0 : remainingTime);
            bundle.putString("phone", phone);
            bundle.putInt("sourceType", currentPage);
            bundle.putString("registerFrom", sourceName);
            Intent intent = new Intent(this, LoginPhoneVerificationCodeActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 555);
            showAnimation();
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        } else {
            ToastUtil.showShortToast(this, code, 2);
        }
    }

    /**
     * Result code UFS000001 offers quick registration through showQuickRegisterDialog. Otherwise
     * an empty message opens the email code screen with request code 300, passing the remaining
     * time, email, page and sources, and any message is shown as a toast.
     */
    @Override
    public void sendLoginVerificationCode(String resultCode, Integer remainingTime, String resultMsg, String account) {
        cancelDialogLoading();
        if (!TextUtils.isEmpty(resultCode) && TextUtils.equals(resultCode, "UFS000001")) {
            showQuickRegisterDialog();
        } else {
            if (TextUtils.isEmpty(resultMsg)) {
                Bundle bundle = new Bundle();
                bundle.putInt("remainingTime", remainingTime);
                bundle.putString("email", account);
                bundle.putString("registerFrom", sourceName);
                bundle.putInt("sourceType", currentPage);
                bundle.putString("sourceName", "verfication_and_signin");
                Intent intent = new Intent(this, LoginVerificationCodeActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 300);
                showAnimation();
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            } else {
                ToastUtil.showShortToast(this, resultMsg, 2);
            }
        }
    }

    /**
     * Refills the area codes, with null treated as empty, and selects the first isSmsSelect
     * country. When none is flagged, selectAreaCountryBean becomes null while the code shown stays
     * as it was.
     */
    @Override
    public void setAddressCountry(List<CountryBean> beans) {
        cancelDialogLoading();
        areaCodeList.clear();
        if (beans != null) areaCodeList.addAll(beans);
        CountryBean pickCountry = null;
        for (int i = 0; i < areaCodeList.size(); i++) {
            if (areaCodeList.get(i).isSmsSelect()) {
                pickCountry = areaCodeList.get(i);
                break;
            }
        }
        selectAreaCountryBean = pickCountry;
        if (selectAreaCountryBean != null)
            tvAreaCode.setText(selectAreaCountryBean.getAreaCode());
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login_new;
    }

    /**
     * Fills the single benefit item from an activity rule. Discount type 1 shows the percent, so
     * 15 becomes "15%". Type 2 shows the fixed amount without trailing zeros, 10.50 as 10.5,
     * formatted as a price. Type 3 shows free shipping, and type 4 shows free shipping on sites
     * "2" and "3" and a buy-and-get text elsewhere. Failure, a null rule or an unmatched type
     * hides the strip.
     */
    @Override
    public void setCouponInfo(boolean isSuc, ActivityRuleResponse url) {
        if (isSuc && url != null) {
            rlCouponBenefits.setVisibility(View.VISIBLE);
            llSignalCoupon.setVisibility(View.VISIBLE);
            ivLoginSignCouponIcon.setImageResource(R.drawable.icon_coupon_signal);
            llSignalCoupon.setBackgroundColor(getResources().getColor(R.color.colorF9F0ED));
            couponSignalText.setTextColor(getResources().getColor(R.color.color333333));
            llMutilCoupon.setVisibility(View.GONE);
            if (TextUtils.equals(url.getDiscountType(), "1")) {
                String benefits = LanguageChangeManager.getInstance().translate("app_loginsignup_getcoupon");
                if (!TextUtils.isEmpty(benefits))
                    benefits = benefits.replace("${discount}", url.getReductionPercent() + "%");
                couponSignalText.setText(benefits);
                return;
            } else if (TextUtils.equals(url.getDiscountType(), "2")) {
                String discount = new BigDecimal(url.getFixedReductionAmount()).stripTrailingZeros().toPlainString();
                String benefits = LanguageChangeManager.getInstance().translate("app_loginsignup_getcoupon");
                if (!TextUtils.isEmpty(benefits))
                    benefits = benefits.replace("${discount}", SiteLanguageUtil.formatPrice(discount + ""));
                couponSignalText.setText(benefits);
                return;
            } else if (TextUtils.equals(url.getDiscountType(), "3")) {
                couponSignalText.setText(LanguageChangeManager.getInstance().translate("app_loginsignup_freeshipping"));
                return;
            } else if (TextUtils.equals(url.getDiscountType(), "4")) {
                if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")) {
                    couponSignalText.setText(LanguageChangeManager.getInstance().translate("app_loginsignup_freeshipping"));
                    return;
                }
                if (url.getEntitlementType() == 1) {
                    String benefits = LanguageChangeManager.getInstance().translate("app_loginsignup_freecoupon");
                    if (!TextUtils.isEmpty(benefits))
                        benefits = benefits.replace("${amount}", "%s");
                    // ${amount} becomes %s so String.format can fill it. The first argument is
                    // quantity plus entitlement quantity: quantities 2 and 1 give "3" and "1".
                    couponSignalText.setText(String.format(benefits, url.getQuantity() + url.getEntitlementQuantity() + "", url.getEntitlementQuantity() + ""));
                    return;
                } else if (url.getEntitlementType() == 2) {
                    String benefits = LanguageChangeManager.getInstance().translate("app_loginsignup_offcoupon");
                    if (!TextUtils.isEmpty(benefits))
                        benefits = benefits.replace("${amount}", "%s");
                    couponSignalText.setText(String.format(benefits, url.getQuantity() + url.getEntitlementQuantity() + "", url.getEntitlementQuantity() + "", url.getEntitlementPercent() + "%"));
                    return;
                }
            }
        }
        rlCouponBenefits.setVisibility(View.GONE);
    }

    /**
     * Wires focus and text handling for one field. Focus sets need_listener, shows the clear
     * button only while focused and replays the keyboard callback; a sign-up password under 6
     * characters shows the minimum hint. Losing focus on the sign-up email triggers a registration
     * check. The border turns black on focus and grey on blur, unless an error is showing.
     */
    public void setEditTextFocusListener(InputEditext edText, View border, View error, boolean isEmailText, boolean isPassword) {
        edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                need_listener = isEmailText;
                edText.setmCloseEnabled(hasFocus);// 失焦时是否显示关闭按钮
                if (hasFocus) {
                    isPasswordEditSelected = true;
                    iKeyBoardVisibleListener.onKeyboardVisibilityChanged(true, keyboardHeight); // 重设键盘提示的布局
                    // 弹出键盘之后没有超过6位，进行错误提示
                    if (isPassword && currentPage == 1 && etPassword.getText().toString().length() < 6) {
                        String content = LanguageChangeManager.getInstance().translate("app_loginsignup_minimun");
                        setError(viewPasswordBorder, tvPasswordError, content);
                    }

                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName(currentPage == 0 ? (need_listener ? "login_email" : "login_password") : (need_listener ? "signup_email" : "signup_password"))
                            .withEventCategory("register_page")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                } else {
                    iKeyBoardVisibleListener.onKeyboardVisibilityChanged(false, keyboardHeight); // 重设键盘提示的布局
                    // 邮箱校验是否注册过
                    if (isEmailText && currentPage != 0 && !TextUtils.isEmpty(etEmail.getText().toString()) && isEmail(etEmail.getText().toString()))
                        mPresenter.checkEmailRegistered(mPresenter.getUserId(), etEmail.getText().toString());
                }
                // An enabled error view means an error is showing, so the red border is kept.
                if (error.isEnabled()) return;
                border.setBackgroundColor(hasFocus ? getResources().getColor(R.color.colorBlack) : getResources().getColor(R.color.colorE8E8E8));
            }
        });
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears any error except the minimum-length hint, which only the block
                // below clears.
                if (!TextUtils.isEmpty(edText.getText().toString()) && !((TextView) error).getText().toString().equals(LanguageChangeManager.getInstance().translate("app_loginsignup_minimun"))) {
                    border.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                    error.setVisibility(View.GONE);
                    error.setEnabled(false);
                }
                // 邮箱补充信息
                if (isEmailText) {
                    String currentContent = edText.getText().toString();
                    if (!TextUtils.isEmpty(currentContent) && currentContent.contains("@")) {
                        int endIndex = currentContent.lastIndexOf("@");
                        setEmailAdapterData(currentContent.substring(endIndex, currentContent.length()));
                    } else {
                        container.setVisibility(View.GONE);
                    }
                }
                // 密码长度监听字数超过6位之后错误信息取消掉
                if (isPassword && currentPage == 1) {
                    // Example: at 5 characters the hint stays, and at 6 it clears and its text is
                    // emptied, so the check above no longer sees it.
                    if (((TextView) error).getText().toString().equals(LanguageChangeManager.getInstance().translate("app_loginsignup_minimun")) && !TextUtils.isEmpty(edText.getText().toString()) && edText.getText().toString().length() > 5) {
                        border.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                        error.setVisibility(View.GONE);
                        error.setEnabled(false);
                        ((TextView) error).setText("");
                    }
                    if (!TextUtils.isEmpty(edText.getText().toString()) && edText.getText().toString().length() < 6) {
                        String content = LanguageChangeManager.getInstance().translate("app_loginsignup_minimun");
                        setError(viewPasswordBorder, tvPasswordError, content);
                    }
                }
            }
        });
    }

    public void setEmailAdapterData(String content) {
        if (TextUtils.isEmpty(content)) return;//没输入任何内容
        if (content.endsWith("@")) {
            //展示所有后缀
            emailSignalAdapter.setNewData(emails);
            container.setVisibility(View.VISIBLE);
        } else {
            //数据过滤
            List<String> currentFilter = new ArrayList<>();
            for (String str : emails) {
                if (str.startsWith(content.replace("@", "")) && !str.equals(content.replace("@", ""))) {
                    currentFilter.add(str);
                }
            }
            emailSignalAdapter.setNewData(currentFilter);
            if (currentFilter.isEmpty()) {
                container.setVisibility(View.GONE);
            } else
                container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result of the registration check on the sign-up email: registered shows errorMsg under the
     * email field, otherwise the error is cleared.
     */
    @Override
    public void setEmailCheckResult(boolean registered, String errorMsg) {
        if (registered) {
            setError(viewAccountBorder, tvAccountError, errorMsg);
        } else {
            setReverse(viewAccountBorder, tvAccountError);
        }
    }

    /**
     * Sets a red border and shows the text. The enabled flag marks the error as showing for the
     * focus listener. Because the error row changes the form's height, the visible form's height
     * is copied into viewAnim after layout.
     */
    public void setError(View border, TextView view_e, String errorMsg) {
        border.setBackgroundColor(getResources().getColor(R.color.colorE61717));
        view_e.setText(errorMsg);
        view_e.setVisibility(View.VISIBLE);
        view_e.setEnabled(true);
        if (llEmail.getVisibility() == View.VISIBLE) {
            llEmail.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                    params.height = llEmail.getHeight();
                    viewAnim.setLayoutParams(params);
                }
            });
        }
        if (llPhone.getVisibility() == View.VISIBLE) {
            llPhone.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                    params.height = llPhone.getHeight();
                    viewAnim.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Answer to checkLogin for Google and Facebook. An active account logs in at once. An inactive
     * one gets a prompt whose confirm logs in with the activation flag true and whose cancel only
     * logs. A failure only stops the loading dialog.
     */
    @Override
    public void setLoginCheckResult(boolean isSuc, LoginCheckBean data,
                                    String id, String email, String firstName, String lastName, String photoUrl, String nickName, String url, String type, String channelVersion, String IdToken) {
        if (isSuc) {
            if (data.isActive()) {
                mPresenter.loginByThirdParty(id, email, firstName, lastName, photoUrl, nickName, url, type, channelVersion, false, IdToken);
            } else {
                cancelDialogLoading();
                DraveTraDialog.getInstance().showDialog(LoginActivity.this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        mPresenter.loginByThirdParty(id, email, firstName, lastName, photoUrl, nickName, url, type, channelVersion, true, IdToken);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_thirdPartActivePopView", "Click", "Agree_click", "Dravetra_Event");
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_thirdPartActivePopView", "Click", "Reject and Back_click", "Dravetra_Event");
                    }
                }, data.getMsg(), false, 13);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_thirdPartActivePopView", "View", "thirdPartActivePopView_view", "Dravetra_Event");
            }
        } else {
            cancelDialogLoading();
        }
    }

    /**
     * Opposite of setError: grey border, error hidden and disabled, and viewAnim resized after
     * layout to the visible form.
     */
    public void setReverse(View border, View view_e) {
        border.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
        view_e.setVisibility(View.GONE);
        view_e.setEnabled(false);
        if (llEmail.getVisibility() == View.VISIBLE) {
            llEmail.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                    params.height = llEmail.getHeight();
                    viewAnim.setLayoutParams(params);
                }
            });
        }
        if (llPhone.getVisibility() == View.VISIBLE) {
            llPhone.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
                    params.height = llPhone.getHeight();
                    viewAnim.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * A null time releases the guard and moves on to the next popup. Otherwise the style 9 dialog
     * opens with that time.
     */
    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean response, Integer pageId, Long nowTime) {
        if (nowTime == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(response, pageId, nowTime);
    }

    @Override
    public void setSiteCountry(ArrayList<CountryInfoResponse> list) {
        cancelDialogLoading();
        countryBeans = list;
        showChangeSiteDialog();
    }

    @Override
    public void setSiteFailed(String error_msg) {

    }

    /**
     * Shows the coupon pack introduction with its own icon and background, in place of the
     * multi-item benefits.
     */
    @Override
    public void setV2ActivityRule(String url) {
        rlCouponBenefits.setVisibility(View.VISIBLE);
        llSignalCoupon.setVisibility(View.VISIBLE);
        ivLoginSignCouponIcon.setImageResource(R.drawable.login_coupon_icon);
        llSignalCoupon.setBackgroundColor(getResources().getColor(R.color.colorFFF9CC));
        couponSignalText.setText(LanguageChangeManager.getInstance().translate("couponpack_introduction"));
        llMutilCoupon.setVisibility(View.GONE);
    }

    /**
     * Shows the dim overlay and fades it in over 300 ms behind child screens. It takes clicks so
     * the sheet underneath cannot be used, until hideAnimation clears it.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Email sign-up success. It reports the registration, logs both registration events, posts
     * LoginStatusChangeEvent, saves the token with the stored email and shows the coupon dialog
     * event. The numeric user id is turned into text for afterLoginSuccess.
     */
    @Override
    public void signUpSuccess(String token, SignUpResponse response) {
        cancelDialogLoading();
        reportAppFlyRegister("email");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "1")
                .withEventParam("register_type", "signup")
                .withEventParam("inner_register_from", "email_psw")
                .withEventParam("register_from", sourceName);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        TrackEventBuilder builder1 = new TrackEventBuilder().withEventName("regist_success")
                .withEventCategory("login_regist_page_0614")
                .withEventAction("click")
                .withEventLabel("email", mPresenter.getUserEmail())
                .withEventParam("fbc", mPresenter.getFbc())
                .withEventParam("fbp", mPresenter.getFbp())
                .withEventParam("event_id", mPresenter.getEventId())
                .withEventParam("pixel_id", mPresenter.getPixelId())
                .withEventParam("currency", mPresenter.getCurrencyCode())
                .withEventParam("action_source", "app")
                .withEventParam("gclid", mPresenter.getGclid())
                .withEventParam("gbraid", mPresenter.getGbraid())
                .withEventParam("wbraid", mPresenter.getWbraid())
                .withEventParam("att", mPresenter.getAtt());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserId(mPresenter.getUserId());
        mPresenter.saveLoginPair(response.getAccessToken(), mPresenter.getUserEmail());
        showPayDialogLoading();
        couponDialogShow();
        afterLoginSuccess(response.getUserId() + "");
    }

    /**
     * Receives the keyboard state from addOnSoftKeyBoardVisibleListener. The height is the decor
     * height minus the visible frame's bottom, and focus changes also call it directly.
     */
    interface IKeyBoardVisibleListener {
        void onKeyboardVisibilityChanged(boolean visible, int keyboardHeightInPx);
    }
}
