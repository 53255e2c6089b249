/*
 * Finds each of the five views by id in the source view and stores it in the matching
 * LoginEmailActivity field, casting where a specific widget type is needed. Utils throws if a
 * required view is missing or of the wrong type. unbind clears the fields again and may run only
 * once.
 */
package com.dravetra.dravetra.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;

public class LoginEmailActivity_ViewBinding implements Unbinder {
    private LoginEmailActivity target;

    @UiThread
    public LoginEmailActivity_ViewBinding(LoginEmailActivity target, View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", FontEditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        // viewBg is a plain View, so no type check or cast is needed.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginEmailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.tvSubmit = null;
        target.dialog_rela = null;
        target.viewBg = null;
        target.ivBack = null;
    }
}
