/*
 * Shows a screen where the user types a one-time code to log in, with LoginVerificationPresenter
 * doing the network work and answering through the View callbacks. initComponent reads the email,
 * phone, countdown and analytics values from the intent, starts the resend countdown, and passes
 * each completed or changed code to loginWithVerificationCode behind a loading dialog. The
 * presenter replies with loginSuccess, loginFail or sendLoginVerificationCode. The resend button
 * acts only while canClick is true, which a countdown's onFinish sets. A successful login records
 * analytics, posts EventBus events for other screens, marks the user signed in, returns RESULT_OK
 * and closes.
 */
package com.dravetra.dravetra.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.eventbus.HomeCouponNoticeEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.WishListIdEvent;
import com.dravetra.dravetra.core.widget.CodeEditView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginVerificationCodeActivity extends BaseAbsActivity<LoginVerificationPresenter> implements LoginVerificationContract.View {

    @BindView(R.id.et_code)
    CodeEditView etCode;
    @BindView(R.id.tv_send)
    FontTextView tvSend;
    @BindView(R.id.tv_error)
    FontTextView tvError;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String sourceName;//触发事件的模块

    private int remainingTime;//重发倒数时间
    /**
     * Gate for the resend button: the click handler returns early while it is false, and a
     * countdown's onFinish sets it true.
     */
    private boolean canClick;
    /**
     * When this is empty the login analytics report inner_register_from as email_code_page;
     * otherwise as mobile_email_code_page.
     */
    private String phoneNum;
    private String registerFrom;
    private String email;


    /**
     * At most one countdown is kept; it is cancelled before being replaced and in onDestroy, so no
     * tick reaches a destroyed view.
     */
    private CountDownTimer timer;
    /**
     * A value of 1 is reported as signup and any other value, including the default 0, as login.
     */
    private int sourceType;

    @Override
    protected int setContentView() {
        return R.layout.activity_login_verification;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();
        // Absent intent extras default to 0 for the two int values and to null for the strings.
        remainingTime = getIntent().getIntExtra("remainingTime",0);
        email = getIntent().getStringExtra("email");
        phoneNum = getIntent().getStringExtra("phoneNum");
        sourceName = getIntent().getStringExtra("sourceName");
        registerFrom = getIntent().getStringExtra("registerFrom");
        sourceType = getIntent().getIntExtra("sourceType",0);

        // Both the dimmed background and the back arrow go through the overridden finish, so each
        // plays the slide-down animation.
        viewBg.setOnClickListener(view -> finish());
        ivBack.setOnClickListener(view -> finish());

        // A completed code and a changed code each start a login attempt; the loading dialog shown
        // here is dismissed by cancelDialogLoading in loginSuccess or loginFail.
        etCode.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
            @Override
            public void onInputStart(String code) {

            }

            @Override
            public void onInputComplete(String code) {
                showDialogLoading();
                mPresenter.loginWithVerificationCode(phoneNum,email,code);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_loginVerificationCode","Input","vcode_popup_code_input","Dravetra_Event","loginVerificationCode");

            }

            @Override
            public void onInputChanged(String code) {
                showDialogLoading();
                mPresenter.loginWithVerificationCode(phoneNum,email,code);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_loginVerificationCode","Input","vcode_popup_code_input","Dravetra_Event","loginVerificationCode");

            }

            @Override
            public void deleteAll() {
                tvError.setVisibility(View.GONE);
            }
        });
        // The countdown runs remainingTime seconds with a tick every 1000 ms; for example 60 gives
        // 60000 ms, and a tick with 42500 ms left shows 42 because the division truncates.
        timer = new CountDownTimer(remainingTime*1000L, 1000) {
            @Override
            public void onFinish() {
                canClick = true;
                // The finished state is a black button with the resend label; onTick keeps the
                // button grey.
                tvSend.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                tvSend.setKeyText("account_app_account_code_resend_title");
            }

            @Override
            public void onTick(long millisUntilFinished){
                tvSend.setBackgroundColor(getResources().getColor(R.color.colord8d8d8));
                String text = LanguageChangeManager.getInstance().translate("app_loginsignup_resentsafter");
                // The ${amount} placeholder in the translated template becomes the whole seconds
                // left; an empty translation is set on the button unchanged.
                if(!TextUtils.isEmpty(text)){
                    text = text.replace("${amount}",millisUntilFinished/1000+"");
                }
                tvSend.setText(text);
            }
        }.start();
        canClick = false;
        // throttleFirst drops further taps within 500 ms of one that got through. A resend asks
        // for a code for the email address, and the reply arrives in sendLoginVerificationCode.
        RxView.clicks(tvSend).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) {
                if (!canClick) {
                    return;
                }
                showDialogLoading();
                mPresenter.requestEmailVerificationCode(email);

            }
        });
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_loginVerificationCode","View","vcode_popup","Dravetra_Event","loginVerificationCode");

        etCode.requestFocus();
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        // Page-view event that carries the module name received as sourceName.
        return new TrackEventBuilder().withEventAction("page_view")
                .withEventName("email_code_page")
                .withEventCategory("email_code_page")
                .withEventParam("from_ele", sourceName);
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every close, including the one after a successful login, plays the bottom slide
        // animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void sendLoginVerificationCode(Integer remainingTime, String errorMessage) {
        cancelDialogLoading();
        if (TextUtils.isEmpty(errorMessage)) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(remainingTime*1000L, 1000) {
                @Override
                public void onFinish() {
                    canClick = true;
                    tvSend.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                    tvSend.setKeyText("account_app_account_code_resend_title");
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    tvSend.setBackgroundColor(getResources().getColor(R.color.colord8d8d8));
                    String text = LanguageChangeManager.getInstance().translate("app_loginsignup_resentsafter");
                    if(!TextUtils.isEmpty(text)){
                        text = text.replace("${amount}",millisUntilFinished/1000+"");
                    }
                    tvSend.setText(text);
                }
            }.start();
            canClick = false;
        } else {
            ToastUtil.showShortToast(this, errorMessage, 2);
        }
    }

    @Override
    public void sendLoginPhoneVerificationCode(Integer remainingTime, String errorMessage) {

    }

    @Override
    public void loginSuccess(LoginNewResponse response, String oldCartId, String newCartId) {
        cancelDialogLoading();
        // register_status is 1 here and 0 in loginFail; register_type and inner_register_from
        // follow the same rules in both.
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "1")//注册、登录成功状态
                .withEventParam("register_type",sourceType == 1 ? "signup" : "login")//注册、登录方式
                .withEventParam("inner_register_from", TextUtils.isEmpty(phoneNum)? "email_code_page" : "mobile_email_code_page")
                .withEventParam("register_from",registerFrom);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

        DravetraAnalysisManager.getFirebaseAnalysisFactory().setCustomerId(mPresenter.getUserId());
        DravetraAnalysisManager.getAppFlyAnalysisFactory().setUserEmail(mPresenter.getUserEmail());
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        EventBus.getDefault().post(new HomeCouponNoticeEvent());

        // Sets static ToastUtil fields instead of showing a toast here, so these values are shared
        // beyond this activity.
        ToastUtil.defaultText = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
        ToastUtil.duration = 1;

        // Links this device id to the new access token; the presenter ignores the reply.
        mPresenter.bindDevice(response.getAccessToken(),mPresenter.getDeviceId());

        DravetraAnalysisManager.getFirebaseAnalysisFactory().setAccessToken(response.getAccessToken());

        showPayDialogLoading();
        UpdateWishList(0);

        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_loginVerificationCode","Status","vcode_popup_signin_success","Dravetra_Event","loginVerificationCode");

        afterLoginSuccess();
    }

    private void UpdateWishList(int wishlistProductCount) {
        // Posts a new WishListIdEvent on the default EventBus for its subscribers.
        WishListIdEvent event = new WishListIdEvent();
        EventBus.getDefault().post(event);
    }


    /**
     * Marks the session signed in and starts a cart count refresh, then asks the home screen to
     * refresh; setResult must run before finish so the caller sees RESULT_OK.
     */
    private void afterLoginSuccess(){
        mPresenter.setLoggedIn(true);
        mPresenter.loadCartCount();

        EventBus.getDefault().post(new HomeRefreshEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void loginFail(int serverTime, String retCode, String retInfo) {
        tvError.setVisibility(View.VISIBLE);
        cancelDialogLoading();
        etCode.setInputEnabled(true);
        ToastUtil.showShortToast(this, retInfo, 2);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_loginVerificationCode","Status","vcode_popup_signin_fail","Dravetra_Event","loginVerificationCode");

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "0")//注册、登录成功状态
                .withEventParam("register_type",sourceType == 1 ? "signup" : "login")//注册、登录方式
                .withEventParam("inner_register_from", TextUtils.isEmpty(phoneNum)? "email_code_page" : "mobile_email_code_page")
                .withEventParam("register_from",registerFrom);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

}
