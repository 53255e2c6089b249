/*
 * Shows the outcome of a payment passed in through intent extras and wires the screen's two
 * buttons to match it. initComponent sets up analytics and the back arrow. initData then reads
 * "paypal_result" and "o_Id", reports the outcome to Adjust and the presenter, and either keeps
 * the success layout or rewrites its image, texts and button actions for failure. The back arrow,
 * the system back key, and the continue-shopping and try-again buttons each post
 * SwitchHomePageEvent(0) on the default EventBus.
 */
package com.dravetra.dravetra.ui.paymentresult;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.usebutton.merchant.ButtonMerchant;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultActivity extends BaseAbsActivity<PaymentResultPresenter> implements PaymentResultContract.View {

    @BindView(R.id.pay_result_title_bar)
    TopTitleBar pay_result_title_bar;

    @BindView(R.id.pay_success_img)
    ImageView pay_success_img;
    @BindView(R.id.pay_result_info)
    TextView pay_result_info;
    @BindView(R.id.pay_result_btn_submit)
    TextView pay_result_btn_submit;
    @BindView(R.id.pay_result_history)
    TextView pay_result_history;

    /**
     * Filled from the "o_Id" extra, or "" when that key is absent; it stays null if the intent
     * carries no extras at all.
     */
    private String order_id;

    @Override
    protected int setContentView() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Takes the stored user token and FB app id from the presenter; this runs in
        // initComponent, before initData reads the extras.
        setGABasics(mPresenter.readUserToken(), "PaymentResultActivity", mPresenter.readUserFBAppId());

        // Posts the home-page switch before finishing, then records the "Header"/"Return" click
        // after finish() has been requested.
        pay_result_title_bar.setOnActionBackClickListener(view -> {
            switchHomePage();
            finish();
            setRecordReturn("Header", "Return");
        });
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {

        // Final because the order-history listener below passes this same incoming bundle on
        // unchanged.
        final Bundle bundle = getIntent().getExtras();
        // With no extras the layout keeps its default views and neither button gets a listener, so
        // nothing is tracked or posted.
        if (bundle == null)
            return;
        // A missing "paypal_result" reads as false and takes the failure branch; an int stored
        // under this key also reads as the default false here.
        boolean result = bundle.getBoolean("paypal_result");
        order_id = bundle.getString("o_Id", "");
        if (result) {
            Adjust.trackEvent(new AdjustEvent("j4j7c7"));
            setGACommon("App_PaymentSuccess", "Get TransactionID", order_id, true);
            // Passes the Button Merchant attribution token, read from the application context,
            // along with the order id.
            mPresenter.postEmail(true, mPresenter.readUserToken(), order_id, ButtonMerchant.getAttributionToken(getApplicationContext()));
            // On success the layout's default image and texts are kept; only the click actions are
            // set.
            pay_result_btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRecordReturn("Payment Success", "Continue shopping");
                    switchHomePage();
                    finish();

                }
            });
            pay_result_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRecordReturn("Payment Success", "Order history");
                    // Forwards the original extras, so the order-history screen also receives
                    // "paypal_result" and "o_Id"; this screen stays open underneath.
                    openActivity(OrderHistoryReactActivity.class,bundle);
                }
            });
        } else {
            // With result false the presenter sends no request.
            mPresenter.postEmail(false, mPresenter.readUserToken(), order_id, ButtonMerchant.getAttributionToken(getApplicationContext()));
            Adjust.trackEvent(new AdjustEvent("4fpoxt"));
            // The failure case rewrites the success layout in place: failed image, failure message
            // and both button texts.
            pay_success_img.setImageDrawable(getResources().getDrawable(R.drawable.pay_failed));
            pay_result_info.setText(getString(R.string.payment_failed));
            pay_result_btn_submit.setText(getString(R.string.customer_service));
            pay_result_history.setText(getString(R.string.try_again));
            // setFlags replaces the paint's flags rather than adding to them, leaving only the
            // underline flag set.
            pay_result_history.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            pay_result_btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRecordReturn("Payment Failed", "Customer Service");
                    // Opens the contact screen without finishing, so going back returns here.
                    openActivity(ContactUsActivity.class);
                }
            });
            pay_result_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRecordReturn("Payment Failed", "Try Again");
                    // Only the order id is passed on; the home-page switch is posted and this
                    // screen closed, so back from the detail does not return here.
                    Intent intent = new Intent(PaymentResultActivity.this, OrderDetailReactActivity.class);
                    intent.putExtra("o_Id", order_id);
                    startActivity(intent);
                    switchHomePage();
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the home-page event is posted afterwards
        // while it is finishing.
        super.onBackPressed();
        switchHomePage();
    }

    public void switchHomePage() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

}
