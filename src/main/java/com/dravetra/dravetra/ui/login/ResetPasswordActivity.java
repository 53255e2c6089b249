/*
 * Lets a user ask for a password reset mail. initComponent sets up the title bar, fills in the
 * address and wires the submit button. On submit, the trimmed text is checked against the Android
 * email pattern before a loading dialog opens and the presenter's forgotPassword runs. The
 * presenter answers through sendEmailSuccess, loginFail or onFailure. Each of these closes the
 * loading dialog first, and both failures show their text in the inline error line.
 */
package com.dravetra.dravetra.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;

/**
 * Forgotten password: the address (prefilled from the "u_e" extra) gets a reset mail; when it is
 * sent the reset-sent screen opens with the address and this one closes.
 */
public class ResetPasswordActivity extends BaseAbsActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {

    private EditText etEmail;
    /**
     * Inline error line: showError makes it visible, and it is hidden again only when a valid
     * address is submitted.
     */
    private TextView tvError;

    @Override
    protected int setContentView() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        TopTitleBar titleBar = findViewById(R.id.reset_password_title_bar);
        etEmail = findViewById(R.id.reset_password_email_edit);
        tvError = findViewById(R.id.reset_password_error_tv);
        titleBar.setTitleName(getString(R.string.reset_password_title));
        titleBar.setOnActionBackClickListener(v -> finish());

        String email = getIntent().getStringExtra("u_e");
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            // Puts the cursor after the prefilled address so typing continues at its end.
            etEmail.setSelection(email.length());
        }

        findViewById(R.id.reset_password_submit_tv).setOnClickListener(v -> {
            String address = etEmail.getText().toString().trim();
            // An empty field fails this match too, so nothing is sent and the error line explains
            // why.
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                showError(getString(R.string.reset_password_email_invalid));
                return;
            }
            // Clears an earlier error so only the outcome of this request is shown.
            tvError.setVisibility(View.GONE);
            hiddenKeyboard();
            // This dialog stays up until one of the three presenter callbacks below cancels it.
            showDialogLoading();
            mPresenter.forgotPassword(address);
        });
    }

    private void showError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void sendEmailSuccess(String message) {
        cancelDialogLoading();
        Bundle bundle = new Bundle();
        // The address is read from the field again here, trimmed the same way as on submit, and
        // passed on under the same "u_e" key this screen reads.
        bundle.putString("u_e", etEmail.getText().toString().trim());
        openActivityAndCloseThis(ResetSuccessActivity.class, bundle);
    }

    @Override
    public void loginFail(int code, String message) {
        cancelDialogLoading();
        showError(message);
    }

    @Override
    public void onFailure(String msg) {
        // The request itself failed; its message goes to the same error line as a refusal.
        cancelDialogLoading();
        showError(msg);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("reset password page", "ResetPasswordActivity");
    }
}
