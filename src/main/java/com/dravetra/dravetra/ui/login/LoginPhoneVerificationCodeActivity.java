/*
 * Runs the screen where the user types the code sent to a phone number to log in or sign up.
 * Intent extras supply the phone, sourceType, registerFrom and the seconds left before a resend is
 * allowed. A CountDownTimer shows those seconds on the resend button, and the shared canClick flag
 * blocks resend taps until the count ends. A completed code goes to the presenter, which calls
 * back loginSuccess or loginFail; both track the outcome. Success broadcasts events and finishes
 * with RESULT_OK, while one failure code opens LoginEmailActivity for request 300 and passes its
 * OK result back up.
 */
package com.dravetra.dravetra.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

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

public class LoginPhoneVerificationCodeActivity extends BaseAbsActivity<LoginVerificationPresenter> implements LoginVerificationContract.View {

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
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;


    /**
     * Read from the intent and defaults to 0; 1 reports "signup" in register_type, and 0 reports
     * "signin" in from_ele and picks the signin sourceName.
     */
    private int sourceType;
    private String phone;
    private String registerFrom;
    /**
     * The running resend countdown; it is replaced each time a new code is sent and cancelled and
     * nulled in onDestroy so no tick runs after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Gates the resend button; only a finished countdown sets it to true.
     */
    private boolean canClick;
    private int remainingTime;


    @Override
    protected int setContentView() {
        return R.layout.activity_login_phone_verification;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        // Seconds before resend is allowed; a missing extra gives 0, so the first countdown lasts
        // 0 ms.
        remainingTime = getIntent().getIntExtra("remainingTime", 0);
        phone = getIntent().getStringExtra("phone");
        registerFrom = getIntent().getStringExtra("registerFrom");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // Tapping the dim background or the back icon closes the screen through the overridden
        // finish(), so both use the slide-down transition.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both completion callbacks submit the typed code with an empty second argument and show
        // the loading dialog; deleteAll hides the error text that loginFail shows.
        etCode.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
            @Override
            public void onTextChanged(String answer) {
            }

            @Override
            public void onInputComplete(String answer) {
                showDialogLoading();
                mPresenter.loginWithVerificationCode(phone, "", answer);
            }

            @Override
            public void onInputFinished(String answer) {
                showDialogLoading();
                mPresenter.loginWithVerificationCode(phone, "", answer);
            }

            @Override
            public void deleteAll() {
                tvError.setVisibility(View.GONE);
            }
        });
        // Counts remainingTime seconds in one-second ticks; for example, remainingTime 60 gives
        // 60000 ms, and a tick at 59400 ms shows "59" because of integer division.
        timer = new CountDownTimer(1000L * remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setBackgroundColor(getResources().getColor(R.color.colord8d8d8));
                // The translated template has its ${amount} placeholder replaced by the whole
                // seconds left; an empty translation is set on the button unchanged.
                String stringData = LanguageChangeManager.getInstance().translate("app_loginsignup_resentsafter");
                if (!TextUtils.isEmpty(stringData)) {
                    stringData = stringData.replace("${amount}", "" + millisUntilFinished / 1000);
                }
                tvSend.setText(stringData);
            }

            @Override
            public void onFinish() {
                // The countdown is over, so resend is enabled and the button turns black with the
                // resend label.
                canClick = true;
                tvSend.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                tvSend.setKeyText("account_app_account_code_resend_title");
            }

        };
        timer.start();
        canClick = false;
        // Only the first tap in any 500 ms window gets through; taps while canClick is false are
        // ignored, and otherwise a new code is requested and the answer arrives in
        // sendLoginPhoneVerificationCode.
        RxView.clicks(tvSend)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!canClick) {
                            return;
                        }
                        showDialogLoading();
                        mPresenter.requestPhoneVerificationCode(phone);
                    }
                });
        etCode.requestFocus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Every close, including those after login or after the email screen, slides out with the
     * bottom animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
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
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Handles the resend answer: an empty errorCode means a code was sent, so the old timer is
     * cancelled and replaced by one over expires seconds; any other code is shown as a toast.
     * expires is unboxed here, so it must be non-null on success.
     */
    @Override
    public void sendLoginPhoneVerificationCode(Integer expires, String errorCode) {
        cancelDialogLoading();
        if (TextUtils.isEmpty(errorCode)) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(1000L * expires, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSend.setBackgroundColor(getResources().getColor(R.color.colord8d8d8));
                    String stringData = LanguageChangeManager.getInstance().translate("app_loginsignup_resentsafter");
                    if (!TextUtils.isEmpty(stringData)) {
                        stringData = stringData.replace("${amount}", "" + millisUntilFinished / 1000);
                    }
                    tvSend.setText(stringData);
                }

                @Override
                public void onFinish() {
                    canClick = true;
                    tvSend.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                    tvSend.setKeyText("account_app_account_code_resend_title");
                }

            };
            // Resend stays blocked until the new countdown's onFinish sets the flag again.
            canClick = false;
            timer.start();
        } else {
            ToastUtil.showShortToast(this, errorCode, 2);
        }
    }

    @Override
    public void sendLoginVerificationCode(Integer expires, String errorCode) {

    }

    /**
     * On success, tracks register_status 1, sets analytics user id, email and access token, and
     * posts login and coupon events. It binds the device with the new token, posts the wishlist
     * event, then marks the user logged in and closes with RESULT_OK. loginResult must be
     * non-null, since its token is read directly.
     */
    @Override
    public void loginSuccess(LoginNewResponse loginResult, String errorCode, String errorMessage) {
        cancelDialogLoading();

        TrackEventBuilder builder = new TrackEventBuilder().withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "1")
                .withEventParam("register_type", sourceType == 1 ? "signup" : "login")
                .withEventParam("inner_register_from", "mobile_code_page")
                .withEventParam("register_from", registerFrom);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserId(mPresenter.getUserId());
        DravetraAnalysisManager.getAppFlyAnalysisFactory().setUserEmail(mPresenter.getUserEmail());

        EventBus.getDefault().post(new LoginStatusChangeEvent());
        EventBus.getDefault().post(new HomeCouponNoticeEvent());
        // Stores the success text and duration in ToastUtil's static fields rather than showing a
        // toast here.
        ToastUtil.defaultText = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
        ToastUtil.duration = 1;
        mPresenter.bindDevice(loginResult.getAccessToken(), mPresenter.getDeviceId());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().setAccessToken(loginResult.getAccessToken());
        showPayDialogLoading();
        //关联心愿单
        UpdateWishList(0);
        afterLoginSuccess();
    }

    /**
     * Posts a new WishListIdEvent to EventBus subscribers.
     */
    private void UpdateWishList(int value) {
        WishListIdEvent wishListIdEvent = new WishListIdEvent();
        EventBus.getDefault().post(wishListIdEvent);
    }

    /**
     * Tracks register_status 0, then chooses one of three outcomes by error code: a switch to the
     * email screen, a silent error mark, or an error mark plus a toast of errorMessage.
     */
    @Override
    public void loginFail(int code, String errorCode, String errorMessage) {
        cancelDialogLoading();

        TrackEventBuilder builder = new TrackEventBuilder().withEventName("register_page")
                .withEventCategory("register_page")
                .withEventAction("register")
                .withEventParam("register_status", "0")
                .withEventParam("register_type", sourceType == 1 ? "signup" : "login")
                .withEventParam("inner_register_from", "mobile_code_page")
                .withEventParam("register_from", registerFrom);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        // For "00019" the screen opens LoginEmailActivity with the phone, registerFrom and
        // sourceType; sourceType 0 gives sourceName "signin_mobile_email" and any other value
        // gives "signup_mobile_email". The overlay fades in, and this screen stays open until
        // request 300 returns.
        if (!TextUtils.isEmpty(errorCode) && TextUtils.equals("00019", errorCode)) {
            Intent intent = new Intent(this, LoginEmailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", phone);
            bundle.putString("registerFrom", registerFrom);
            bundle.putInt("sourceType", sourceType);
            bundle.putString("sourceName", sourceType == 0 ? "signin_mobile_email" : "signup_mobile_email");
            intent.putExtras(bundle);
            startActivityForResult(intent, 300);
            showAnimation();
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            return;
        }
        // Every other failure marks the code field and shows the error text; "UMS000035" stops
        // here without a toast.
        tvError.setVisibility(View.VISIBLE);
        etCode.showError(true);
        if (!TextUtils.isEmpty(errorCode) && TextUtils.equals("UMS000035", errorCode)) {
            return;
        }
        ToastUtil.showShortToast(this, errorMessage, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 300 hides the overlay; on RESULT_OK this screen also returns RESULT_OK and
        // closes, so its caller sees the same result as a direct login.
        if (requestCode == 300) {
            hideAnimation();
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Marks the user logged in, reloads the cart count and posts a home refresh before closing
     * with RESULT_OK.
     */
    private void afterLoginSuccess() {
        mPresenter.setLoggedIn(true);
        mPresenter.loadCartCount();
        EventBus.getDefault().post(new HomeRefreshEvent());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fades the overlay in over 300 ms and makes it clickable, so it takes taps meant for the
     * views beneath it.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades the overlay out over 200 ms; it becomes GONE only when the fade ends, so the fade
     * stays visible, and it stops taking taps at once.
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

    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        // from_ele is "signin" only for sourceType 0; for example, sourceType 2 reports "signup"
        // here but "login" as register_type in the login events.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("mobile_code_page")
                .withEventCategory("mobile_code_page")
                .withEventAction("page_view")
                .withEventParam("from_ele", sourceType == 0 ? "signin" : "signup");
        return trackEventBuilder;
    }
}
