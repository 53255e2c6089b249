/*
 * Shows the contact screen and routes its three taps: mail opens a composer for the shown address,
 * while chat and feedback open their own screens, and each handled tap is first recorded under
 * TAG. The address comes from the intent. When that is empty, initData asks the presenter for the
 * "setting" URL list, and setCommonUrl fills in the address if the answer has a service mail.
 */
package com.dravetra.dravetra.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;

/**
 * Contact us: the customer care mail address (the "e_address" extra, else the service mail of the
 * "setting" URL list), live chat and feedback.
 */
public class ContactUsActivity extends BaseAbsActivity<ContactUsPresenter> implements ContactUsContract.View {

    /**
     * Used as the record name for every tap on this screen.
     */
    public static final String TAG = "Contact Us";

    private TextView tvEmail;
    /**
     * Starts as the intent extra and may be replaced by setCommonUrl. The mail tap reads it when
     * tapped, so an answer that arrives later still takes effect.
     */
    private String emailAddress;

    @Override
    protected int setContentView() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        TopTitleBar titleBar = findViewById(R.id.contact_us_title_bar);
        titleBar.setTitleName(getString(R.string.contact_us));
        titleBar.setOnActionBackClickListener(v -> finish());

        tvEmail = findViewById(R.id.contact_us_email_tv);
        emailAddress = getIntent().getStringExtra("e_address");
        tvEmail.setText(emailAddress);

        tvEmail.setOnClickListener(v -> {
            // Until an address is known, the tap is ignored and not recorded.
            if (TextUtils.isEmpty(emailAddress)) {
                return;
            }
            setRecordReturn(TAG, "Email");
            // Without a mail app the intent finds no activity; the tap then does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
                intent.setData(Uri.parse("mailto:" + emailAddress));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.contact_us_chat_tv).setOnClickListener(v -> {
            setRecordReturn(TAG, "Live Chat");
            goToChatActivity();
        });
        findViewById(R.id.contact_us_feedback_tv).setOnClickListener(v -> {
            setRecordReturn(TAG, "Feedback");
            openActivity(FeedbackActivity.class);
        });
    }

    @Override
    protected void initData() {
        // The list is fetched only when the extra gave no address; onReload repeats this same
        // check.
        if (TextUtils.isEmpty(emailAddress)) {
            mPresenter.getCommonUrl(mPresenter.readUserToken(), "setting");
        }
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    public void setCommonUrl(boolean success, CommonUrlParentBean base, String errorCode) {
        // A failed answer, or one with no service mail, leaves the shown text unchanged.
        if (success && !TextUtils.isEmpty(base.getServiceMail())) {
            emailAddress = base.getServiceMail();
            tvEmail.setText(emailAddress);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("contact us page", "ContactUsActivity");
    }
}
