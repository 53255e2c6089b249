/*
 * Confirms that the reset mail went out and leads the user back toward sign in. The address from
 * the intent fills the message text. The same address is later carried in a
 * ResetPasswordSuccessEvent posted on the default EventBus. The title bar's back button only
 * finishes, without posting, so the sign-in button is the one path that sends the event.
 */
package com.dravetra.dravetra.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.ResetPasswordSuccessEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * The reset mail went to the "u_e" address. Back to sign in hands the address to the login screen
 * (ResetPasswordSuccessEvent) and closes.
 */
public class ResetSuccessActivity extends BaseAbsActivity<ResetSuccessPresenter> implements ResetSuccessContract.View {

    private String email;

    @Override
    protected int setContentView() {
        return R.layout.activity_reset_success;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        email = getIntent().getStringExtra("u_e");
        // A missing extra becomes an empty string, so neither the message nor the event ever
        // carries null.
        if (email == null) {
            email = "";
        }
        TopTitleBar titleBar = findViewById(R.id.reset_success_title_bar);
        titleBar.setTitleName(getString(R.string.reset_password_title));
        titleBar.setOnActionBackClickListener(v -> finish());
        TextView tvMessage = findViewById(R.id.reset_success_message_tv);
        // The address is the format argument of reset_success_message.
        tvMessage.setText(getString(R.string.reset_success_message, email));
        findViewById(R.id.reset_success_sign_in_tv).setOnClickListener(v -> {
            // Posted before finish(), with the same address the message shows.
            EventBus.getDefault().post(new ResetPasswordSuccessEvent(email));
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("reset password success page", "ResetSuccessActivity");
    }
}
