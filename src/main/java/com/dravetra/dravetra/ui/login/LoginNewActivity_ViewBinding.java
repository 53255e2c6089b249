/*
 * Looks up each required view of the login screen under a root view, checks its type, and stores
 * it in the activity's fields. Clicks on eight of these views are sent to the activity's single
 * onViewClicked handler through debouncing listeners. The clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners after the activity's fields are
 * cleared. The activity's layout must already be in place when a binding is built, because any
 * missing id or wrong view type throws at once. unbind releases everything and may run only once.
 */
package com.dravetra.dravetra.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.InputEditext;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private LoginNewActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, because unbind
   * clears the activity's fields before it removes these listeners.
   */
  private View loginNewCloseImgView;
  private View signInTvView;
  private View signUpTvView;
  private View forgotPwdTvView;
  private View loginNewBtnView;
  private View loginNewWithFbView;
  private View loginNewPasswordImgView;
  private View imgSignUpNewsletterView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or every required lookup fails.
   */
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the id is absent under source. The cast variants also throw if the
   * view has another type. The quoted description names the field in that exception.
   */
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_new_close_img, "field 'login_new_close_img' and method 'onViewClicked'");
    target.login_new_close_img = Utils.castView(view, R.id.login_new_close_img, "field 'login_new_close_img'", ImageView.class);
    loginNewCloseImgView = view;
    // A debouncing listener drops a repeated tap that arrives before the earlier click has been
    // handled, so a quick double tap does not enter onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same handler, which must tell the views apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv, "field 'mSignInTv' and method 'onViewClicked'");
    target.mSignInTv = Utils.castView(view, R.id.sign_in_tv, "field 'mSignInTv'", RadioButton.class);
    signInTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this
    // field.
    target.mSignInView = Utils.findRequiredView(source, R.id.sign_in_view, "field 'mSignInView'");
    view = Utils.findRequiredView(source, R.id.sign_up_tv, "field 'mSignUpTv' and method 'onViewClicked'");
    target.mSignUpTv = Utils.castView(view, R.id.sign_up_tv, "field 'mSignUpTv'", RadioButton.class);
    signUpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSignUpView = Utils.findRequiredView(source, R.id.sign_up_view, "field 'mSignUpView'");
    target.login_new_account_edit = Utils.findRequiredViewAsType(source, R.id.login_new_account_edit, "field 'login_new_account_edit'", InputEditext.class);
    target.login_new_password_edit = Utils.findRequiredViewAsType(source, R.id.login_new_password_edit, "field 'login_new_password_edit'", InputEditext.class);
    view = Utils.findRequiredView(source, R.id.login_new_forgot_pwd_tv, "field 'login_new_forgot_pwd_tv' and method 'onViewClicked'");
    target.login_new_forgot_pwd_tv = Utils.castView(view, R.id.login_new_forgot_pwd_tv, "field 'login_new_forgot_pwd_tv'", TextView.class);
    forgotPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_new_btn, "field 'login_new_btn' and method 'onViewClicked'");
    target.login_new_btn = Utils.castView(view, R.id.login_new_btn, "field 'login_new_btn'", TextView.class);
    loginNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.login_new_btn_down_tv = Utils.findRequiredViewAsType(source, R.id.login_new_btn_down_tv, "field 'login_new_btn_down_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_new_with_fb, "field 'login_new_with_fb' and method 'onViewClicked'");
    target.login_new_with_fb = Utils.castView(view, R.id.login_new_with_fb, "field 'login_new_with_fb'", ImageView.class);
    loginNewWithFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is filled from the google_signIn_bt id and has no click listener attached in this
    // binding.
    target.login_new_with_gg = Utils.findRequiredViewAsType(source, R.id.google_signIn_bt, "field 'login_new_with_gg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_new_password_img, "field 'login_new_password_img' and method 'onViewClicked'");
    target.login_new_password_img = Utils.castView(view, R.id.login_new_password_img, "field 'login_new_password_img'", ImageView.class);
    loginNewPasswordImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_sign_up_newsletter = Utils.findRequiredViewAsType(source, R.id.lin_sign_up_newsletter, "field 'lin_sign_up_newsletter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sign_up_newsletter, "field 'img_sign_up_newsletter' and method 'onViewClicked'");
    target.img_sign_up_newsletter = Utils.castView(view, R.id.img_sign_up_newsletter, "field 'img_sign_up_newsletter'", ImageView.class);
    imgSignUpNewsletterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The border views are bound as plain Views, and the signal fields next to them are TextViews.
    target.login_new_account_border = Utils.findRequiredView(source, R.id.login_new_account_border, "field 'login_new_account_border'");
    target.login_new_account_signal = Utils.findRequiredViewAsType(source, R.id.login_new_account_signal, "field 'login_new_account_signal'", TextView.class);
    target.login_new_password_border = Utils.findRequiredView(source, R.id.login_new_password_border, "field 'login_new_password_border'");
    target.login_new_password_signal = Utils.findRequiredViewAsType(source, R.id.login_new_password_signal, "field 'login_new_password_signal'", TextView.class);
    target.email_signal = Utils.findRequiredViewAsType(source, R.id.email_signal, "field 'email_signal'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.coupon_text = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'coupon_text'", TextView.class);
    target.top_sign = Utils.findRequiredViewAsType(source, R.id.top_sign, "field 'top_sign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before it is nulled, so the fields below can still be
    // cleared through it.
    LoginNewActivity target = this.target;
    // A repeated unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to the view hierarchy
    // after unbind.
    target.login_new_close_img = null;
    target.mSignInTv = null;
    target.mSignInView = null;
    target.mSignUpTv = null;
    target.mSignUpView = null;
    target.login_new_account_edit = null;
    target.login_new_password_edit = null;
    target.login_new_forgot_pwd_tv = null;
    target.login_new_btn = null;
    target.login_new_btn_down_tv = null;
    target.login_new_with_fb = null;
    target.login_new_with_gg = null;
    target.login_new_password_img = null;
    target.lin_sign_up_newsletter = null;
    target.img_sign_up_newsletter = null;
    target.login_new_account_border = null;
    target.login_new_account_signal = null;
    target.login_new_password_border = null;
    target.login_new_password_signal = null;
    target.email_signal = null;
    target.container = null;
    target.coupon_text = null;
    target.top_sign = null;

    // Each anonymous listener captured the activity, so removing it drops that reference from the
    // views. The view fields are nulled afterwards.
    loginNewCloseImgView.setOnClickListener(null);
    loginNewCloseImgView = null;
    signInTvView.setOnClickListener(null);
    signInTvView = null;
    signUpTvView.setOnClickListener(null);
    signUpTvView = null;
    forgotPwdTvView.setOnClickListener(null);
    forgotPwdTvView = null;
    loginNewBtnView.setOnClickListener(null);
    loginNewBtnView = null;
    loginNewWithFbView.setOnClickListener(null);
    loginNewWithFbView = null;
    loginNewPasswordImgView.setOnClickListener(null);
    loginNewPasswordImgView = null;
    imgSignUpNewsletterView.setOnClickListener(null);
    imgSignUpNewsletterView = null;
  }
}
