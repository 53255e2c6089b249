/*
 * Connects the activity's view fields to views found by id under the given root view, and later
 * clears them. The constructor looks up each view as required, so a missing view or one of the
 * wrong type fails with a message naming the field. unbind may run only once, because the cleared
 * target makes a second call throw.
 */
package com.dravetra.dravetra.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CodeEditView;
import com.dravetra.dravetra.language.view.FontTextView;

public class LoginPhoneVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginPhoneVerificationCodeActivity target;

  @UiThread
  public LoginPhoneVerificationCodeActivity_ViewBinding(LoginPhoneVerificationCodeActivity target,
      View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CodeEditView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", FontTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", FontTextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginPhoneVerificationCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSend = null;
    target.tvError = null;
    target.viewBg = null;
    target.ivBack = null;
    target.dialog_rela = null;
  }
}
