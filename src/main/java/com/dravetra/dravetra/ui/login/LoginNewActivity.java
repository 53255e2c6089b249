/*
 * Drives a combined log-in and sign-up screen for email, Facebook and Google accounts, passing
 * validated input to the presenter and reacting to the presenter's View callbacks. The current
 * mode lives in the UI itself: the forgot-password link is visible in log-in mode and gone in
 * sign-up mode, and LogInOrSignUp and the validation listeners read that visibility to choose
 * rules and presenter calls. Each success callback saves a push registration token, may merge
 * carts, then asks the presenter about the community feature; the answer arrives in isInvited,
 * which closes the screen. A global layout listener detects the soft keyboard and, with the
 * account field's text watcher, positions and fills a horizontal strip of email-domain
 * suggestions. Callbacks share need_listener, keyboardHeight and the error views' enabled flag,
 * which marks whether an error message is showing.
 */
package com.dravetra.dravetra.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FBBean;
import com.dravetra.dravetra.core.bean.GGLoginBean;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.bean.LoginStatusChangeBean;
import com.dravetra.dravetra.core.bean.ResetPasswordSuccessBean;
import com.dravetra.dravetra.core.bean.SignUpBean;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.eventbus.HomeCouponNoticeEvent;
import com.dravetra.dravetra.core.eventbus.IsShowCommunityEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.InputEditext;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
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

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's View contract; mPresenter, the layout hook and the loading dialogs
 * used here come from BaseAbsActivity.
 */
public class LoginNewActivity extends BaseAbsActivity<LoginNewPresenter> implements LoginNewContract.View {
    /**
     * Created in initComponent and fed from onActivityResult for every request code other than
     * GOOGLECODE; unregistered in onDestroy.
     */
    private CallbackManager callbackManager;
    @BindView(R.id.login_new_forgot_pwd_tv)
    TextView login_new_forgot_pwd_tv;
    @BindView(R.id.login_new_btn)
    TextView login_new_btn;
    @BindView(R.id.login_new_password_img)
    ImageView login_new_password_img;
    @BindView(R.id.login_new_close_img)
    ImageView login_new_close_img;
    @BindView(R.id.sign_in_view)
    View mSignInView;
    @BindView(R.id.sign_up_view)
    View mSignUpView;
    @BindView(R.id.sign_in_tv)
    RadioButton mSignInTv;
    @BindView(R.id.sign_up_tv)
    RadioButton mSignUpTv;
    @BindView(R.id.lin_sign_up_newsletter)
    LinearLayout lin_sign_up_newsletter;
    @BindView(R.id.img_sign_up_newsletter)
    ImageView img_sign_up_newsletter;
    @BindView(R.id.login_new_account_edit)
    InputEditext login_new_account_edit;
    @BindView(R.id.login_new_password_edit)
    InputEditext login_new_password_edit;
    @BindView(R.id.login_new_btn_down_tv)
    TextView login_new_btn_down_tv;
    @BindView(R.id.login_new_with_fb)
    ImageView login_new_with_fb;
    @BindView(R.id.login_new_account_border)
    View login_new_account_border;
    @BindView(R.id.login_new_password_border)
    View login_new_password_border;
    @BindView(R.id.login_new_account_signal)
    TextView login_new_account_signal;
    @BindView(R.id.login_new_password_signal)
    TextView login_new_password_signal;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.email_signal)
    RecyclerView email_signal;
    @BindView(R.id.top_sign)
    LinearLayout top_sign;
    @BindView(R.id.coupon_text)
    TextView coupon_text;
    @BindView(R.id.google_signIn_bt)
    ImageView login_new_with_gg;
    /**
     * Read from the launching intent with a default of 1; only the value 0 makes isInvited set
     * RESULT_OK before finishing, so a caller passing 0 can tell a completed login from a plain
     * close.
     */
    private long fromSupportDetail;
    private int type;
    /**
     * Intent extra "l_o_r" parsed as an integer to pick the starting tab: "0" opens log-in mode,
     * "1" sign-up mode, any other number leaves the layout as inflated.
     */
    private String isLogin;
    /**
     * True while the password is masked; the first tap on the eye icon reveals it and flips this
     * to false.
     */
    private boolean isChanged = true;
    /**
     * Newsletter opt-in sent to signUp as "1" or "0" and checked after a successful registration
     * to decide on the subscribe event; starts at 1, so the user is opted in.
     */
    private int ZeroOrOne = 1;
    /**
     * Tracks the parity of taps on the newsletter toggle rather than its displayed state. Trace:
     * starts false with ZeroOrOne 1; the first tap takes the else branch, shows unchecked, sets
     * ZeroOrOne 0 and this to true; the second tap restores checked and 1.
     */
    private boolean isChecked = false;
    /**
     * Copied from the needListener argument of whichever field last changed focus; true only for
     * the account field, and the keyboard callback shows suggestions only while it is true.
     */
    boolean need_listener = false;
    /**
     * Gap measured at the last keyboard-open event; stays 0 until the keyboard has been seen open,
     * and is reused when focus changes call the keyboard callback directly.
     */
    private int keyboardHeight = 0;
    EmailSignalAdapter emailSignalAdapter;
    /**
     * Fixed domain list filled in initComponent; its order is the order the suggestion strip
     * shows.
     */
    List<String> emails = new ArrayList<>();
    IKeyBoardVisibleListener iKeyBoardVisibleListener;
    /**
     * Set to true when either field gains focus and never reset; the sign-up tab uses it to decide
     * whether to show the password-length rule again.
     */
    private boolean isPasswordEditSelected = false;
    private String is_from_community;

    @Override
    protected int setContentView() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
        setGABasics(mPresenter.readUserToken(), "LoginActivity", mPresenter.readUserFBAppId());
        Intent intent = getIntent();
        if (intent != null) {
            isLogin = intent.getStringExtra("l_o_r");
            fromSupportDetail = intent.getLongExtra("fromSupportDetail", 1L);
            type = intent.getIntExtra("type", 0);
            is_from_community = intent.getStringExtra("is_from_community");
            // Sets the forgot-password link visibility, which later decides whether LogInOrSignUp
            // calls login or signUp.
            setTabSelection(Integer.valueOf(isLogin));
        }

        //set facebook login button
        callbackManager = CallbackManager.Factory.create();
        // This callback receives results only after onActivityResult forwards them through
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                // The login result carries only a token; this Graph "me" request fetches the
                // profile fields set below, and the lambda runs when the asynchronous response
                // arrives. If object is null nothing happens and no loading dialog is shown.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if (object != null) {
                        String appId = object.optString("id");
                        String emali = object.optString("email");
                        String first_name = object.optString("first_name");
                        String last_name = object.optString("last_name");
                        LogUtil.i("appId：" + appId);
                        LogUtil.i("emali：" + emali);
                        LogUtil.i("first_name：" + first_name);
                        LogUtil.i("last_name：" + last_name);
                        // Without an email the backend login is not attempted; the user sees a
                        // message and stays on the screen.
                        if (TextUtils.isEmpty(emali)) {
                            ToastUtil.showNormal_custom_time(LoginNewActivity.this, getString(R.string.login_fb_email_isnull), 2);
                        } else {
                            showDialogLoading();
                            // The Facebook id is saved before the server call, so it is stored
                            // even if loginWithFB then fails.
                            mPresenter.saveUserFBAppId(appId);
                            mPresenter.loginWithFB(appId, emali, first_name, last_name);
                        }
                    }
                });

                Bundle parameters = new Bundle();
                // Limits the response to the four fields read in the callback above.
                parameters.putString("fields", "id,email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                ToastUtil.showNormal_custom_time(LoginNewActivity.this, getString(R.string.login_fb_cancel), 2);
            }

            @Override
            public void onError(FacebookException error) {
                LogUtil.i("FacebookException：" + error.getMessage());

                ToastUtil.showFail_custom_time(LoginNewActivity.this, getString(R.string.login_fb_failed), 2);

                // After an authorization failure a still-present access token is cleared, so the
                // next Facebook tap begins a fresh login.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
            }
        });

        // The account field gets email suggestions and the remote check (needListener true); the
        // password field gets the length rule (needPassWordListener true). These must be installed
        // before the focus wrappers further down, which fetch and delegate to the listeners set
        // here.
        setEditTextFocusListener(login_new_account_edit, login_new_account_border, login_new_account_signal, true, false);
        setEditTextFocusListener(login_new_password_edit, login_new_password_border, login_new_password_signal, false, true);

        // Starts masked, matching isChanged being true.
        login_new_password_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        emailSignalAdapter = new EmailSignalAdapter();
        email_signal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滑动
                return false;
            }
        });
        email_signal.setAdapter(emailSignalAdapter);

        emailSignalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String account = login_new_account_edit.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    return;
                }

                int i = account.lastIndexOf("@");
                login_new_account_edit.setText(account.substring(0, i + 1) + emailSignalAdapter.getData().get(position));
                login_new_account_edit.setSelection(login_new_account_edit.length());
                container.setVisibility(View.GONE);

            }
        });

        emails.add("icloud.com");
        emails.add("gmail.com");
        emails.add("yahoo.com");
        emails.add("hotmail.com");
        emails.add("outlook.com");

        // The same listener is registered for real keyboard changes and kept in
        // iKeyBoardVisibleListener so focus handlers can call it directly.
        addOnSoftKeyBoardVisibleListener(this, iKeyBoardVisibleListener = new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int windowBottom) {
                // Only the account field sets need_listener, so the strip is hidden when the
                // password field takes focus.
                if (need_listener) {
                    if (visible) {
                        keyboardHeight = windowBottom;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Pins the strip to the bottom and lifts it by the keyboard gap minus the
                        // navigation bar height, e.g. a gap of 800 with a bar of 120 gives a
                        // bottom margin of 680, so the strip sits on top of the keyboard.
                        layoutParams.setMargins(0, 0, 0, windowBottom - DensityUtil.getNavigationBarHeight(getApplicationContext()));
                        container.setLayoutParams(layoutParams);
                        String account = login_new_account_edit.getText().toString();
                        // Rebuilds suggestions from the text after the last "@", so reopening the
                        // keyboard restores the strip for an address already being typed.
                        if (!TextUtils.isEmpty(account) && account.contains("@")) {
                            int i = account.lastIndexOf("@");
                            setEmailAdapterData(account.substring(i, account.length()));
                        }
                    } else {
                        container.setVisibility(View.GONE);
                    }
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });

        // The keyboard's done action on the password field submits exactly like the main button.
        login_new_password_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                LogInOrSignUp();
                return true;
            }
            return false;
        });

        // Requests the coupon banner; the answer arrives in setCouponInfo.
        mPresenter.getCouponInfo(mPresenter.readUserToken(), "24");

        // Clears any cached Facebook session so each visit starts without one; initGGLogin does
        // the same for Google and Firebase.
        LoginManager.getInstance().logOut();
        initGGLogin();

        // Wraps the listener installed by setEditTextFocusListener so the field's clear control is
        // enabled only while focused; the wrapper calls the captured listener first, so validation
        // and border handling still run.
        final View.OnFocusChangeListener accountFocusListener = login_new_account_edit.getOnFocusChangeListener();
        login_new_account_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                accountFocusListener.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    login_new_account_edit.setmCloseEnabled(true);
                } else {
                    login_new_account_edit.setmCloseEnabled(false);
                }
            }
        });

        final View.OnFocusChangeListener passwordFocusListener = login_new_password_edit.getOnFocusChangeListener();
        login_new_password_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordFocusListener.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    login_new_password_edit.setmCloseEnabled(true);
                } else {
                    login_new_password_edit.setmCloseEnabled(false);
                }
            }
        });

        // Registration enables resetPasswordSuccess; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Request code that onActivityResult uses to route the Google sign-in result away from the
     * Facebook callback manager.
     */
    private static final int GOOGLECODE = 10001;
    public GoogleSignInOptions gso;
    public GoogleSignInClient mGoogleSignInClient;
    public FirebaseAuth mAuth;

    private void initGGLogin() {

        // Requests an ID token for the given web client plus the account email;
        // handleGGLoginResult reads id, email, names, photo and display name from the resulting
        // account.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com") // Web client ID
                .requestEmail() // 获取邮箱地址
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Signing out first keeps the next sign-in from silently reusing the previous Google
        // account.
        mGoogleSignInClient.signOut();

        mAuth = FirebaseAuth.getInstance();

        mAuth.signOut();

        login_new_with_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGACommon("Login", "click", "Connect with Google", false);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // The result comes back in onActivityResult under GOOGLECODE.
                startActivityForResult(signInIntent, GOOGLECODE);
            }
        });
    }

    /**
     * Email log-in path: other screens are notified of the new login state, the success toast text
     * is stored in ToastUtil's static fields rather than shown here, and the pay loading dialog
     * stays up until isInvited cancels it and finishes.
     */
    @Override
    public void loginSuccess(LoginBean loginBean, String oldCartId, String cartId) {
        cancelDialogLoading();
        EventBus.getDefault().post(new LoginStatusChangeBean());
        EventBus.getDefault().post(new HomeCouponNoticeEvent());

        ToastUtil.message = "Login successfully";
        ToastUtil.type = 1;

        setRecordReturn("LoginActivity", "log_in");
        mPresenter.saveJpushToken(loginBean.getToken(), JPushInterface.getRegistrationID(getApplicationContext()));
        setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.LOGIN, loginBean.getNickname());
        showPayDialogLoading();
        // Merges the pre-login cart into the account cart using the two cart ids from the login
        // response.
        mPresenter.combineCartId(mPresenter.readUserToken(), oldCartId, cartId);
        // Its answer arrives in isInvited, which ends this screen.
        mPresenter.isShowCommunity(mPresenter.readUserToken(), 0);
    }

    /**
     * Each known server code decides whether the message appears under the account or the password
     * field; any other code only dismisses the loading dialog and shows nothing.
     */
    @Override
    public void loginFail(int errorCode, String msg) {
        cancelDialogLoading();
        if (errorCode == 40004) {
            setError(login_new_password_border, login_new_password_signal, msg);
        } else if (errorCode == 40002) {
            setError(login_new_account_border, login_new_account_signal, msg);
        } else if (errorCode == 40003) {
            setError(login_new_account_border, login_new_account_signal, msg);
        } else if (errorCode == 40008) {
            setError(login_new_password_border, login_new_password_signal, msg);
        }
    }

    @Override
    public void sendEmailSuccess(String message) {
        cancelDialogLoading();
        UsualDialog usualDialog = new UsualDialog();
        usualDialog.setMessage(getString(R.string.login_send_email));
        // OK only closes the dialog.
        usualDialog.setOnPositiveClickListener(getString(R.string.dialog_ok), () -> {
        });
        usualDialog.show(getSupportFragmentManager(), "UsualDialog");
    }

    /**
     * Sign-up path: records the registration with Adjust, Branch and Facebook events, then shows
     * the coupon dialog. Unlike loginSuccess it does not merge carts and posts no
     * HomeCouponNoticeEvent.
     */
    @Override
    public void signUpSuccess(SignUpBean signUpBean) {
        cancelDialogLoading();
        EventBus.getDefault().post(new LoginStatusChangeBean());

        AdjustEvent adjustEvent = new AdjustEvent("cjsl4q");
        adjustEvent.addPartnerParameter("fb_currency", "USD");
        Adjust.trackEvent(adjustEvent);

        setRecordReturn("LoginActivity", "sign_up");
        setBranchEventCustom(this, "Sign_Up_Email");
        setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION, "Email" + "/" + signUpBean.getEmail());
        Bundle parameters = new Bundle();
        parameters.putString("fb_registration_method", "Sign_Up_Email");
        parameters.putString("fb_description", signUpBean.getEmail());
        parameters.putString("fb_currency", "USD");
        facebookEvents("fb_mobile_complete_registration", -1, parameters);

        mPresenter.saveJpushToken(signUpBean.getToken(), JPushInterface.getRegistrationID(getApplicationContext()));
        // The subscribe event is sent only when the newsletter box was left checked, i.e.
        // ZeroOrOne is 1.
        if (ZeroOrOne == 1) {
            setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.SUBSCRIBE, signUpBean.getEmail());
        }
        showPayDialogLoading();
        couponDialogShow();
        mPresenter.isShowCommunity(mPresenter.readUserToken(), 1);
    }

    /**
     * getIs_first equal to 1 takes the registration branch with tracking events and the coupon
     * dialog; any other value is handled as an ordinary login with the stored success toast and
     * home coupon event. Both branches then send the Branch login event and the push token.
     */
    @Override
    public void FBSuccess(FBBean bean) {
        EventBus.getDefault().post(new LoginStatusChangeBean());
        if (bean.getIs_first() == 1) {
            AdjustEvent adjustEvent = new AdjustEvent("hmivtc");
            adjustEvent.addPartnerParameter("fb_currency", "USD");
            Adjust.trackEvent(adjustEvent);

            setRecordReturn("LoginActivity", "Connect with Facebook");
            setBranchEventCustom(this, "Sign_Up_Facebook");

            Bundle parameters = new Bundle();
            parameters.putString("fb_registration_method", "Sign_Up_Facebook");
            parameters.putString("fb_description", bean.getEmail());
            parameters.putString("fb_currency", "USD");
            facebookEvents("fb_mobile_complete_registration", -1, parameters);

            setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION, "Facebook" + "/" + bean.getEmail());
            if (ZeroOrOne == 1) {
                setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.SUBSCRIBE, bean.getEmail());
            }
            couponDialogShow();
        } else {
            ToastUtil.message = "Login successfully";
            ToastUtil.type = 1;
            EventBus.getDefault().post(new HomeCouponNoticeEvent());
        }


        setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.LOGIN, bean.getNickname());

        mPresenter.saveJpushToken(bean.getToken(), JPushInterface.getRegistrationID(getApplicationContext()));
        showPayDialogLoading();
        // combineCartId is skipped when id_cart is 0.
        if (bean.getId_cart() != 0) {
            mPresenter.combineCartId(mPresenter.readUserToken(), bean.getOld_cart_id(), bean.getId_cart() + "");
        }
        mPresenter.isShowCommunity(mPresenter.readUserToken(), 2);
    }

    /**
     * Same split as FBSuccess, keyed on the string getLoginFirst: "1" takes the first-login branch
     * with the Adjust event and coupon dialog, anything else the ordinary-login branch.
     */
    @Override
    public void GGSuccess(GGLoginBean bean) {
        EventBus.getDefault().post(new LoginStatusChangeBean());
        if (TextUtils.equals("1", bean.getLoginFirst())) {
            AdjustEvent adjustEvent = new AdjustEvent("s8ggim");
            adjustEvent.addPartnerParameter("fb_currency", "USD");
            Adjust.trackEvent(adjustEvent);
            couponDialogShow();
        } else {
            ToastUtil.message = "Login successfully";
            ToastUtil.type = 1;
            EventBus.getDefault().post(new HomeCouponNoticeEvent());
        }
        mPresenter.saveJpushToken(bean.getToken(), JPushInterface.getRegistrationID(getApplicationContext()));
        showPayDialogLoading();
        // Carts are merged only when loginFirst is "0" and the cart id is non-empty and not "0";
        // e.g. loginFirst "0" with cart id "57" merges, loginFirst "1" never does.
        if (TextUtils.equals("0", bean.getLoginFirst()) && !TextUtils.isEmpty(bean.getCartId()) && !TextUtils.equals("0", bean.getCartId())) {
            mPresenter.combineCartId(mPresenter.readUserToken(), bean.getOldcartId(), bean.getCartId());
        }
        mPresenter.isShowCommunity(mPresenter.readUserToken(), 2);
    }

    /**
     * End of every success path: cancels the pay loading dialog, stores or clears the invited
     * flag, notifies subscribers that community visibility may have changed and closes the screen;
     * only the isShow branch also posts a community refresh.
     */
    @Override
    public void isInvited(boolean isShow, int isRegisterInvite) {
        cancelPayDialogLoading();
        if (isShow) {
            mPresenter.saveIsInvited();
            EventBus.getDefault().post(new IsShowCommunityEvent());
            communityRefresh();
        } else {
            mPresenter.cleanIsInvited();
            EventBus.getDefault().post(new IsShowCommunityEvent());
        }
        if (fromSupportDetail == 0L) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * Answer to the checkEmail call made when the account field loses focus in sign-up mode; a
     * passing check clears any error shown there.
     */
    @Override
    public void setEmailCheckResult(boolean hasError, String message) {
        if (hasError) {
            setError(login_new_account_border, login_new_account_signal, message);
        } else {
            setReverse(login_new_account_border, login_new_account_signal);
        }
    }

    @Override
    public void setCouponInfo(boolean isShow, String couponInfo) {
        // INVISIBLE rather than GONE keeps the banner's space, so the views below do not shift.
        if (isShow) {
            top_sign.setVisibility(View.VISIBLE);
            coupon_text.setText(couponInfo);
        } else {
            top_sign.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Dismisses the loading dialog and shows the failure text as a toast.
     */
    @Override
    public void onFailure(String failure) {
        cancelDialogLoading();
        ToastUtil.showFail_custom_time(this, failure, 2);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    /**
     * 0 shows the log-in layout with the forgot-password link, 1 the sign-up layout with the
     * newsletter row; other values change nothing.
     */
    private void setTabSelection(int type) {
        switch (type) {
            case 0:
                lin_sign_up_newsletter.setVisibility(View.GONE);
                login_new_forgot_pwd_tv.setVisibility(View.VISIBLE);
                login_new_btn.setText(getResources().getText(R.string.log_in));
                login_new_btn_down_tv.setText(getString(R.string.login_with));
                mSignInView.setBackgroundColor(getResources().getColor(R.color.color333333));
                mSignUpView.setBackgroundColor(getResources().getColor(R.color.color999999));
                mSignInView.setVisibility(View.VISIBLE);
                mSignUpView.setVisibility(View.GONE);
                mSignInTv.setChecked(true);
                mSignInTv.setTextColor(getResources().getColor(R.color.color333333));
                mSignUpTv.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case 1:
                login_new_forgot_pwd_tv.setVisibility(View.GONE);
                lin_sign_up_newsletter.setVisibility(View.VISIBLE);
                login_new_btn.setText(getResources().getText(R.string.sign_up));
                login_new_btn_down_tv.setText(getString(R.string.sign_up_with));
                mSignInView.setBackgroundColor(getResources().getColor(R.color.color999999));
                mSignUpView.setBackgroundColor(getResources().getColor(R.color.color333333));
                mSignInView.setVisibility(View.GONE);
                mSignUpView.setVisibility(View.VISIBLE);
                mSignUpTv.setChecked(true);
                mSignInTv.setTextColor(getResources().getColor(R.color.color999999));
                mSignUpTv.setTextColor(getResources().getColor(R.color.color333333));
                break;
            default:

                break;
        }
    }

    /**
     * Clears both radio buttons and greys both underline bars before a tab handler checks the
     * chosen one.
     */
    private void setCheckedFalse() {
        mSignUpTv.setChecked(false);
        mSignInTv.setChecked(false);
        mSignInView.setBackgroundColor(getResources().getColor(R.color.color999999));
        mSignUpView.setBackgroundColor(getResources().getColor(R.color.color999999));
    }

    /**
     * Last reported keyboard visibility; lets the global layout listener report only changes, not
     * every layout pass.
     */
    boolean isVisiableForLast = false;

    /**
     * Click handler bound by ButterKnife for the listed ids; the Google button is absent because
     * initGGLogin sets its listener directly.
     */
    @OnClick({R.id.login_new_btn, R.id.login_new_close_img, R.id.login_new_forgot_pwd_tv, R.id.login_new_password_img, R.id.login_new_with_fb, R.id.img_sign_up_newsletter, R.id.sign_in_tv, R.id.sign_up_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_new_close_img:
                hiddenKeyboard();
                setRecordReturn("Login", "Close");
                finish();
                break;
            case R.id.login_new_forgot_pwd_tv:
                Bundle bundle = new Bundle();
                // Prefills the reset screen with whatever email was typed, possibly empty.
                bundle.putString("u_e", login_new_account_edit.getText().toString());
                openActivity(ResetPasswordActivity.class, bundle);
                break;
            case R.id.login_new_password_img:
                // isChanged true means the password is masked, so this branch reveals it; each
                // branch also puts the cursor back at the end after the text is redrawn.
                if (isChanged) {
                    login_new_password_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_pwd_hide));
                    login_new_password_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    login_new_password_edit.setSelection(login_new_password_edit.getText().length());
                } else {
                    login_new_password_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_new_password_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_pwd_show));
                    login_new_password_edit.setSelection(login_new_password_edit.getText().length());
                }
                isChanged = !isChanged;
                break;
            case R.id.login_new_btn:
                LogInOrSignUp();
                break;
            case R.id.login_new_with_fb:
                LoginManager.getInstance().logInWithReadPermissions(LoginNewActivity.this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.sign_up_tv:
                // setReverse hides the signals but leaves their text, so the check below can still
                // see whether the password rule was showing before the switch.
                setReverse(login_new_password_border, login_new_password_signal);
                setReverse(login_new_account_border, login_new_account_signal);
                // Since && binds tighter than ||, the rule returns when the password is under six
                // characters and either the rule was already displayed or a field has had focus;
                // e.g. a focused field with password "abc" shows it, a fresh screen with nothing
                // focused does not.
                if (login_new_password_signal.getText().toString().trim().equals(getString(R.string.password_rule)) && login_new_password_edit.getText().toString().trim().length() < 6 ||
                        isPasswordEditSelected && login_new_password_edit.getText().toString().trim().length() < 6) {
                    setError(login_new_password_border, login_new_password_signal, getString(R.string.password_rule));
                }
                setCheckedFalse();
                lin_sign_up_newsletter.setVisibility(View.VISIBLE);
                login_new_btn.setText(getResources().getText(R.string.sign_up));
                login_new_btn_down_tv.setText(getString(R.string.sign_up_with));
                mSignInView.setBackgroundColor(getResources().getColor(R.color.color999999));
                mSignUpView.setBackgroundColor(getResources().getColor(R.color.color333333));
                mSignInView.setVisibility(View.GONE);
                mSignUpView.setVisibility(View.VISIBLE);
                mSignUpTv.setChecked(true);
                mSignInTv.setTextColor(getResources().getColor(R.color.color999999));
                mSignUpTv.setTextColor(getResources().getColor(R.color.color333333));
                // Hiding the forgot-password link is what switches LogInOrSignUp and the listeners
                // into sign-up mode.
                login_new_forgot_pwd_tv.setVisibility(View.GONE);
                break;
            case R.id.sign_in_tv:
                // Switching to log-in clears any shown errors, including the sign-up length rule,
                // which does not apply here.
                setReverse(login_new_password_border, login_new_password_signal);
                setReverse(login_new_account_border, login_new_account_signal);
                setCheckedFalse();
                login_new_forgot_pwd_tv.setVisibility(View.VISIBLE);
                lin_sign_up_newsletter.setVisibility(View.GONE);
                login_new_btn.setText(getResources().getText(R.string.log_in));
                login_new_btn_down_tv.setText(getString(R.string.login_with));
                mSignInView.setBackgroundColor(getResources().getColor(R.color.color333333));
                mSignUpView.setBackgroundColor(getResources().getColor(R.color.color999999));
                mSignInView.setVisibility(View.VISIBLE);
                mSignUpView.setVisibility(View.GONE);
                mSignInTv.setChecked(true);
                mSignInTv.setTextColor(getResources().getColor(R.color.color333333));
                mSignUpTv.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case R.id.img_sign_up_newsletter:
                // Each tap flips ZeroOrOne; see isChecked for the trace.
                if (isChecked) {
                    img_sign_up_newsletter.setImageDrawable(getResources().getDrawable(R.drawable.ic_newsletter_checked));
                    ZeroOrOne = 1;
                } else {
                    img_sign_up_newsletter.setImageDrawable(getResources().getDrawable(R.drawable.ic_newsletter_unchecked));
                    ZeroOrOne = 0;
                }
                isChecked = !isChecked;
                break;
            default:
                break;
        }
    }

    /**
     * Validation stops at the first failure in a fixed order: empty email, invalid email, empty
     * password, then in sign-up mode a password under six characters. Earlier errors are cleared
     * first so only the current one shows. Trimmed values are sent, so " abc123 " is submitted as
     * "abc123".
     */
    public void LogInOrSignUp() {
        String account = login_new_account_edit.getText().toString().trim();
        String password = login_new_password_edit.getText().toString().trim();
        setReverse(login_new_account_border, login_new_account_signal);
        setReverse(login_new_password_border, login_new_password_signal);
        if (TextUtils.isEmpty(account)) {
            // Gives the account field focus so the user lands on the error.
            login_new_account_edit.setFocusable(true);
            login_new_account_edit.setFocusableInTouchMode(true);
            login_new_account_edit.requestFocus();
            setError(login_new_account_border, login_new_account_signal, getString(R.string.email_not_empty));
            return;
        } else if (!LoginNewActivity.isEmail(account)) {
            login_new_account_edit.setFocusable(true);
            login_new_account_edit.setFocusableInTouchMode(true);
            login_new_account_edit.requestFocus();
            setError(login_new_account_border, login_new_account_signal, getString(R.string.email_invalid));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            setError(login_new_password_border, login_new_password_signal, getString(R.string.password_not_empty));
            return;
        }
        // Mode check: the forgot-password link is visible in log-in mode and gone in sign-up mode.
        if (login_new_forgot_pwd_tv.getVisibility() == View.VISIBLE) {
            showDialogLoading();
            mPresenter.login(account, password);
            setRecordReturn("Login", "Log In");
        } else {
            if (password.length() < 6) {
                setError(login_new_password_border, login_new_password_signal, getString(R.string.password_no_less_than_6));
                return;
            }
            showDialogLoading();
            // The password is passed twice, as value and confirmation, and the newsletter flag as
            // "0" or "1".
            mPresenter.signUp(account, password, password, String.valueOf(ZeroOrOne));
            setRecordReturn("Login", "Sign Up");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code goes to Facebook's callback manager, which delivers to the
        // FacebookCallback registered in initComponent.
        if (requestCode == GOOGLECODE) {
            handleGGLoginResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getResult throws ApiException when sign-in did not succeed; on success the Google id is
     * saved before loginWithGG, whose success arrives in GGSuccess. A missing photo URL is sent as
     * an empty string.
     */
    private void handleGGLoginResult(Task<GoogleSignInAccount> task) {


        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);

            mPresenter.saveUserGGAppId(account.getId());

            mPresenter.loginWithGG(account.getId(), account.getEmail(), account.getGivenName(), account.getFamilyName(), account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "", account.getDisplayName(), "", "gglogin");

        } catch (ApiException e) {


            // Status 12500 gets its own message; other failures, except the cancel code below,
            // show the generic one.
            if (e.getStatusCode() == 12500) {
                ToastUtil.showNormal_custom_time(this, getString(R.string.install_gg), 2);
            } else if (e.getStatusCode() != 12501) {
                // 12501: sign-in cancelled by the user, no message shown
                ToastUtil.showNormal_custom_time(this, getString(R.string.gg_login_failed), 2);
            }
        }

    }

    public static boolean isEmail(String email) {
        if (null == email) {
            return false;
        }

        Pattern p = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");  // 复杂匹配
        Matcher m = p.matcher(email);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Every close, including after login, plays the bottom slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_alpha, R.anim.bottom_dialog_out);
    }

    /**
     * Posted after a password reset; fills the account field with that email and puts the cursor
     * at its end. ThreadMode.MAIN delivers on the UI thread, which the view calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPasswordSuccess(ResetPasswordSuccessBean resetPasswordSuccessBean) {
        login_new_account_edit.setText(resetPasswordSuccessBean.getEmail());
        login_new_account_edit.setSelection(resetPasswordSuccessBean.getEmail().length());
    }

    /**
     * Unregisters the Facebook callback and the event bus subscription set up in initComponent, so
     * neither keeps calling into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().unregisterCallback(callbackManager);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks the session as just signed in and posts a CouponDialogEvent with argument 5 for
     * whichever subscriber shows the coupon dialog.
     */
    public void couponDialogShow() {
        mPresenter.setIsSignIn(true);
        EventBus.getDefault().post(new CouponDialogEvent(5));
    }

    public void communityRefresh() {
        EventBus.getDefault().post(new CommunityRefreshEvent());
    }

    /**
     * Red border plus visible message; enabling the signal view is the flag that the focus
     * listener checks to keep the red border, and setReverse clears it.
     */
    public void setError(View viewBorder, TextView viewSignal, String message) {
        viewBorder.setBackgroundColor(getResources().getColor(R.color.colorE61717));
        viewSignal.setText(message);
        viewSignal.setVisibility(View.VISIBLE);
        viewSignal.setEnabled(true);
    }

    /**
     * Installs focus and text listeners on one field. needListener turns on email suggestions and,
     * in sign-up mode, the remote email check on blur; needPassWordListener turns on the
     * six-character rule in sign-up mode. initComponent calls it once per field.
     */
    public void setEditTextFocusListener(EditText editText, View viewBorder, View viewSignal, boolean needListener, boolean needPassWordListener) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Records which field changed focus last so the keyboard callback knows whether
                // suggestions apply; set on loss of focus too.
                need_listener = needListener;
                if (hasFocus) {
                    isPasswordEditSelected = true;
                    // Calls the keyboard callback directly with the last known height, since
                    // moving focus between fields leaves the keyboard open and so fires no
                    // layout-based change.
                    iKeyBoardVisibleListener.onSoftKeyBoardVisible(true, keyboardHeight);
                    // Entering the password field in sign-up mode with fewer than six characters
                    // shows the rule at once.
                    if (needPassWordListener && login_new_forgot_pwd_tv.getVisibility() != View.VISIBLE) {
                        if (login_new_password_edit.getText().toString().trim().length() < 6) {
                            setError(login_new_password_border, login_new_password_signal, getString(R.string.password_rule));
                        }
                    }
                } else {
                    iKeyBoardVisibleListener.onSoftKeyBoardVisible(false, keyboardHeight);
                    // Leaving the account field in sign-up mode sends a non-empty address that
                    // passes isEmail to the presenter; the answer arrives in setEmailCheckResult.
                    // Empty or invalid input makes no request.
                    if (needListener && login_new_forgot_pwd_tv.getVisibility() != View.VISIBLE) {
                        if (!TextUtils.isEmpty(login_new_account_edit.getText().toString().trim())) {
                            if (LoginNewActivity.isEmail(login_new_account_edit.getText().toString().trim())) {
                                mPresenter.checkEmail(mPresenter.readUserToken(), login_new_account_edit.getText().toString().trim());
                            }
                        }
                    }
                }
                // While an error shows, its red border is kept; otherwise the border is black when
                // focused and light grey when not.
                if (viewSignal.isEnabled()) {
                    return;
                }
                if (hasFocus) {
                    viewBorder.setBackgroundColor(getResources().getColor(R.color.black));
                } else {
                    viewBorder.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears a shown error once the field is non-empty, except the password
                // rule, which is handled below by length.
                if (!TextUtils.isEmpty(editText.getText().toString().trim()) && !(((TextView) viewSignal).getText().toString().equals(getString(R.string.password_rule)))) {
                    viewBorder.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                    viewSignal.setVisibility(View.GONE);
                    viewSignal.setEnabled(false);
                }
                if (needListener) {
                    String account = editText.getText().toString();
                    // Same "@" suffix logic as the keyboard callback; text without "@" hides the
                    // strip.
                    if (!TextUtils.isEmpty(account) && account.contains("@")) {
                        int i = account.lastIndexOf("@");
                        setEmailAdapterData(account.substring(i, account.length()));
                    } else {
                        container.setVisibility(View.GONE);
                    }
                }

                if (needPassWordListener && login_new_forgot_pwd_tv.getVisibility() != View.VISIBLE) {
                    // In sign-up mode the rule clears once the password reaches six characters,
                    // and its text is blanked so the generic clear above works again; then any
                    // non-empty password under six sets it. Trace: "abc12" sets the rule; typing
                    // "3" clears it and the length check leaves it cleared.
                    if (((TextView) viewSignal).getText().toString().equals(getString(R.string.password_rule)) && !TextUtils.isEmpty(editText.getText().toString().trim()) && editText.getText().toString().trim().length() > 5) {
                        viewBorder.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                        viewSignal.setVisibility(View.GONE);
                        viewSignal.setEnabled(false);
                        ((TextView) viewSignal).setText("");
                    }
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        if (editText.getText().toString().trim().length() < 6) {
                            setError(login_new_password_border, login_new_password_signal, getString(R.string.password_rule));
                        }
                    }
                }

            }
        });
    }

    /**
     * Undoes setError: grey border, hidden signal, enabled false; the signal's text is left as it
     * was.
     */
    public void setReverse(View viewBorder, View viewSignal) {
        viewBorder.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
        viewSignal.setVisibility(View.GONE);
        viewSignal.setEnabled(false);
    }

    /**
     * Called on keyboard transitions; windowBottom is the gap between the visible frame's bottom
     * and the window's bottom.
     */
    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int windowBottom);
    }

    /**
     * On each layout pass the visible frame's bottom is compared with the decor view height, and a
     * ratio under 0.8 counts as keyboard open. The listener is called only when the result differs
     * from isVisiableForLast.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity act, final IKeyBoardVisibleListener listener) {

        final View decorView = act.getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前窗口中可显示区域底部与整个Window底边的距离。
                decorView.getWindowVisibleDisplayFrame(rect);
                int display_hightet = rect.bottom;
                int windowHeight = decorView.getHeight();
                int windowBottom = windowHeight - display_hightet;
                // Example: height 2000 and visible bottom 1200 give 0.6, so visible with
                // windowBottom 800; a bottom of 1950 gives 0.975, so closed.
                boolean visible = (double) display_hightet / windowHeight < 0.8;
                if (visible != isVisiableForLast) {
                    listener.onSoftKeyBoardVisible(visible, windowBottom);
                }
                isVisiableForLast = visible;
                // 这个 visible 为ture是软键盘打开的事件，为false为软盘盘关闭的事件。
            }
        });

    }


    public void setEmailAdapterData(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (account.endsWith("@")) {
            emailSignalAdapter.setNewData(emails);
            container.setVisibility(View.VISIBLE);
        } else {
            List<String> eList = new ArrayList<>();
            for (String email : emails) {
                if (email.startsWith(account.replace("@", "")) && !email.equals(account.replace("@", ""))) {
                    eList.add(email);
                }
            }
            emailSignalAdapter.setNewData(eList);
            if (!eList.isEmpty()) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }
}
