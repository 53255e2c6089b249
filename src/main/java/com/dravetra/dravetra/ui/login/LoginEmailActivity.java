/*
 * Collects an email address for a sign-in or sign-up flow and asks LoginEmailPresenter to check it
 * against the phone number passed in the intent. The presenter replies through the
 * LoginEmailContract.View callbacks. On loginSuccess the screen records analytics, posts events
 * and finishes with RESULT_OK. On sendLoginVerificationCode it opens LoginVerificationCodeActivity
 * with the same intent extras plus the email and remaining time, and passes an OK result from that
 * screen back to its own caller. The fail callbacks hide the loading dialog and show a toast,
 * while the dim overlay dialog_rela fades in while the code screen is open and fades out when it
 * returns.
 */
package com.dravetra.dravetra.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dravetra.dravetra.core.bean.VerifyAndBindSmsBean;
import com.dravetra.dravetra.core.eventbus.HomeCouponNoticeEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.WishListIdEvent;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginEmailActivity extends BaseAbsActivity<LoginEmailPresenter> implements LoginEmailContract.View {
    @BindView(R.id.et_email)
    FontEditText etEmail;
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String phoneNum;
    private String registerFrom;
    private String sourceName;
    /**
     * These four values are read from the launching intent in initComponent and forwarded
     * unchanged to the verification code screen; sourceType 0 is tracked as "signin", any other
     * value as "signup".
     */
    private int sourceType;


    @Override
    protected int setContentView() {
        return R.layout.activity_login_email;
    }

    @Override
    protected void initData() { }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The status bar is made fully transparent with dark icons, which goes with showStatusBar
        // returning false.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();

        phoneNum = getIntent().getStringExtra("phoneNum");
        sourceName = getIntent().getStringExtra("sourceName");
        registerFrom = getIntent().getStringExtra("registerFrom");
        // A missing extra gives 0, so such a launch is tracked as "signin".
        sourceType = getIntent().getIntExtra("sourceType", 0);

        // Both the background view and the back icon only close the screen; the finish override
        // adds the bottom slide transition.
        viewBg.setOnClickListener(view -> {
            finish();
        });

        ivBack.setOnClickListener(view -> {
            finish();
        });

        // throttleFirst lets the first tap through and drops any further taps for 500 ms, so a
        // quick double tap sends a single verify request.
        RxView.clicks(tvSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) {
                        // Empty or badly formed input returns silently: no request, no tracking
                        // and no message.
                        if (etEmail == null || etEmail.getText() == null) {
                            return;
                        }
                        String email = etEmail.getText().toString();
                        if (TextUtils.isEmpty(email)) {
                            return;
                        }
                        if (!isEmail(email)) {
                            return;
                        }

                        // The loading dialog is shown before the request, and each View callback
                        // the presenter can call starts by cancelling it.
                        showDialogLoading();
                        mPresenter.verifyEmailAccount(email, phoneNum);

                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("next")
                                .withEventCategory("mobile_write_email_page")
                                .withEventAction("click")
                                .withEventParam("signin_or_signup", sourceType==0?"signin":"signup");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);


                    }
                });
    }

    /**
     * Posts a new WishListIdEvent on the default EventBus, so screens subscribed to it hear that
     * the account changed.
     */
    private void UpdateWishList(int i) {
        WishListIdEvent event = new WishListIdEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Runs last in loginSuccess, after the presenter has saved the token and profile, so
     * fetchUserId can find a stored user id; fetchUserId sends no request when that id is empty.
     */
    private void afterLoginSuccess() {
        mPresenter.setLoggedIn(true);
        mPresenter.fetchUserId();
        EventBus.getDefault().post(new HomeRefreshEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String replyInfo) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void finish() {
        // The transition is set after super.finish so every close, including those from
        // afterLoginSuccess and onActivityResult, slides out the same way.
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        } else {
            Pattern p = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$");
            Matcher m = p.matcher(email);
            if (m.matches()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void verifyAndBindSmsFail(String retInfo) {
        cancelDialogLoading();
        // An empty retInfo, as sent by the presenter's onError, only hides the loading dialog
        // without a toast.
        if (!TextUtils.isEmpty(retInfo)) {
            ToastUtil.showShortToast(LoginEmailActivity.this, retInfo, 2);

        }
    }

    @Override
    public void loginFail(int type, String code, String msg) {
        cancelDialogLoading();
        // Unlike verifyAndBindSmsFail, msg is passed to the toast without an empty check.
        ToastUtil.showShortToast(LoginEmailActivity.this, msg, 2);
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void loginSuccess(VerifyAndBindSmsBean.UserAccountDTOBean userAccountDTO, String originCartId, String currentCartId) {
        // The presenter has already saved the account data before this is called, so the email
        // read back below belongs to the new account.
        cancelDialogLoading();

        DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserId(mPresenter.getUserId());
        DravetraAnalysisManager.getAppFlyAnalysisFactory().setUserEmail(mPresenter.getUserEmail());

        EventBus.getDefault().post(new LoginStatusChangeEvent());

        EventBus.getDefault().post(new HomeCouponNoticeEvent());

        ToastUtil.defaultText = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
        ToastUtil.duration = 1;

        // The cart id read here is the one the presenter just saved from the cart-count or merge
        // response.
        mPresenter.bindAccessToken(userAccountDTO.getAccessToken(), mPresenter.readUserCartId());

        DravetraAnalysisManager.getFirebaseAnalysisFactory().setAccessToken(userAccountDTO.getAccessToken());
        showPayDialogLoading();

        UpdateWishList(0);

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_loginVerificationCode", "Status", "vcode_popup_signin_success",
                "Brand_Event", "loginVerificationCode");

        afterLoginSuccess();
    }

    @Override
    public void sendLoginVerificationCode(Integer remainingTime, String wishListProtocolDTO, String email) {
        cancelDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("remainingTime", remainingTime);
        bundle.putString("email", email);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("sourceName", sourceName);
        bundle.putString("registerFrom", registerFrom);
        bundle.putInt("sourceType", sourceType);
        Intent intent = new Intent(this, LoginVerificationCodeActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 300);
        // The overlay fades in behind the new screen and stays until onActivityResult fades it
        // out.
        showAnimation();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            hideAnimation();
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The overlay is made visible before fading alpha from 0 to 1 over 300 ms, and made clickable
     * so taps on it are consumed rather than reaching views below.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator obj = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        obj.setDuration(300);
        obj.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Visibility is set to GONE only when the 200 ms fade ends so the fade stays visible;
     * clickability is dropped at once.
     */
    public void hideAnimation() {
        ObjectAnimator obj = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
        obj.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        obj.setDuration(200);
        obj.start();
        dialog_rela.setClickable(false);
    }
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        return new TrackEventBuilder()
                .withEventName("mobile_write_email_page")
                .withEventCategory("mobile_write_email_page")
                .withEventAction("page_view")
                .withEventParam("signin_or_signup", "");
    }
}
