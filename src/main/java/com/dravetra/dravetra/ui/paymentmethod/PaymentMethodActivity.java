/*
 * Screen where the user picks a payment method and returns the choice to the caller as an activity
 * result. initData reads the caller's extras and asks the presenter for the method list. The
 * presenter answers through obtainPaymentMethod, which marks every entry supported and then asks
 * whether AfterPay is offered; isShowAfterPay then inserts that entry and fills the adapter.
 * Meanwhile initComponent starts a Google Pay readiness check, and its callback updates
 * isShowGooglePay and reapplies handleList, so Google Pay's visibility is right whichever answer
 * arrives last. Tapping a supported row records analytics and finishes with payWay and image
 * extras.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodActivity extends BaseAbsActivity<PaymentMethodPresenter> implements PaymentMethodContract.View {

    @BindView(R.id.payment_method_toptitlebar)
    TopTitleBar payment_method_toptitlebar;
    @BindView(R.id.rlv_payment_method)
    RecyclerView rlv_payment_method;
    private PaymentMethodAdapter mAdapter;
    /**
     * Id of the method the caller already chose, read from the selectId extra; it is -1 when the
     * extra is absent, so no row is drawn selected.
     */
    private int selectId = -1;
    /**
     * Filled by obtainPaymentMethod, extended by isShowAfterPay and then handed to the adapter as
     * its data.
     */
    List<PaymentMethodBean.PaymentTypeBean> payment_type = new ArrayList<>();
    private String address_country_code;
    /**
     * Stays false until the Google Pay readiness check returns true, so Google Pay rows are hidden
     * by default.
     */
    private boolean isShowGooglePay;
    private PaymentsClient paymentsClient;
    private String totalPrice;

    @Override
    protected int setContentView() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "PaymentMethodActivity",mPresenter.readUserFBAppId());
        payment_method_toptitlebar.setTitleName("Payment Method");
        payment_method_toptitlebar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");

        });

        PaymentMethodActivity _this = this;
        // 1 = production environment
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder().setEnvironment(1).build();
        // isReadyToPay uses this client, so it must exist before that call.
        paymentsClient = Wallet.getPaymentsClient(_this, walletOptions);
        isReadyToPay();
    }

    private void isReadyToPay() {
        // 1 = card, 2 = tokenized card
        com.google.android.gms.wallet.IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder().addAllowedPaymentMethod(1)
                        .addAllowedPaymentMethod(2).build();
        // The answer arrives asynchronously, and the callback reads mAdapter, which initData
        // creates.
        paymentsClient.isReadyToPay(request).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // getResult rethrows a failed check as ApiException; in that case
                    // isShowGooglePay keeps its earlier value and the list is not refreshed.
                    boolean result = task.getResult(ApiException.class);
                    isShowGooglePay = result;
                    // Reapplies visibility to whatever the adapter holds now, which covers the
                    // case where the method list arrived before this answer.
                    handleList(mAdapter.getData());
                    mAdapter.notifyDataSetChanged();
                } catch (ApiException exception) {

                    exception.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // All three extras come from the caller; totalPrice and the country code are only
        // forwarded to the AfterPay check.
        selectId = getIntent().getIntExtra("selectId", -1);
        address_country_code = getIntent().getStringExtra("address_country_code");
        totalPrice = getIntent().getStringExtra("totalPrice");
        // The list arrives later through obtainPaymentMethod, and the adapter set up below holds
        // no data until then.
        mPresenter.obtainPaymentMethod(mPresenter.readUserToken());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlv_payment_method.setLayoutManager(layoutManager);

        mAdapter = new PaymentMethodAdapter();
        rlv_payment_method.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            PaymentMethodBean.PaymentTypeBean data = mAdapter.getData().get(position);
            // Taps on rows not marked supported are ignored; the screen stays open and sets no
            // result.
            if (!data.isSupport())
                return;


            int id = data.getId();
            String method = "";

            AdjustEvent adjustEvent = null;
            // For the analytics events, ids 1, 2, 4 and 5 map to credit card, PayPal, Google Pay
            // and AfterPay. Any other id leaves the event null and the method name empty.
            if (id == 1) {
                adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_CREDIT_CARD");
                method = "Credit Card";
            }
            if (id == 2) {
                adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_PAYPAL");
                method = "Paypal";
            }
            if (id == 4) {
                adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_GOOGLE_PAY");
                method = "Google Pay";
            }
            if (id == 5) {
                adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_AFTER_PAY");
                method = "After Pay";
            }
            setBranchEventWithoutBUO(this,BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO,method);
            Adjust.trackEvent(adjustEvent);
            Bundle bundle=new Bundle();
            bundle.putInt("fb_success", 1);
            bundle.putString("fb_description",method);
            facebookEvents("fb_mobile_add_payment_info",-1.0,bundle);

            // The caller reads payWay and image from the result. setResult comes before finish so
            // the result is in place when the activity closes.
            Intent intent = new Intent();
            intent.putExtra("payWay", data.getId());
            intent.putExtra("image", data.getImg_url());
            setResult(RESULT_OK, intent);
            setRecordReturn("payment", "payment_" + data.getName());

            finish();
        });
        // Child clicks come only from the tip image that the adapter registers. AfterPay (id 5)
        // opens its FAQ page. Other methods show an explanatory dialog, and for ids other than 1,
        // 2 and 4 no message is set.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PaymentMethodBean.PaymentTypeBean data = mAdapter.getData().get(position);
            if (data.getId() == 5) {
                Bundle bundle = new Bundle();
                bundle.putString("s_link", data.getFaq_url());
                bundle.putString("afterPay_FAQ", data.getAfterPayQaUrl());
                bundle.putString("s_title",getString(R.string.after_pay));
                openActivity(SupportDetailActivity.class,bundle);

            } else {
                UsualDialog usualDialog = new UsualDialog();
                if (data.getId() == 1) {
                    usualDialog.setMessage(getResources().getString(R.string.check_card));
                }
                if (data.getId() == 2) {
                    usualDialog.setMessage(getResources().getString(R.string.check_paypal));
                }
                if (data.getId() == 4) {
                    usualDialog.setMessage(getResources().getString(R.string.check_google_pay));
                }
                usualDialog.setOnPositiveClickListener(getString(R.string.dialog_ok), () -> {
                    //Will not do anything
                });
                usualDialog.show(getSupportFragmentManager(), "UsualDialog");
            }
        });

    }

    @Override
    public void obtainPaymentMethod(PaymentMethodBean paymentMethodBean) {
        // Every entry from the server is marked supported. The AfterPay entry added later in
        // isShowAfterPay is not touched by this loop, so its flag is whatever that response
        // carried.
        payment_type = paymentMethodBean.getPayment_type();
        for (PaymentMethodBean.PaymentTypeBean paymentTypeBean : payment_type) {
            paymentTypeBean.setSupport(true);
        }
        // The adapter is filled only from isShowAfterPay, so the list appears once this check
        // answers.
        mPresenter.isShowAfterPay(mPresenter.readUserToken(), totalPrice, "", address_country_code);
    }

    @Override
    public void isShowAfterPay(boolean b, PaymentMethodBean.PaymentTypeBean paymentTypeBean) {
        if (b) {
            // AfterPay goes to index 2 when the list has room for it there, otherwise to the end.
            // For example, [A, B, C] becomes [A, B, AfterPay, C], and [A] becomes [A, AfterPay].
            // With exactly two entries, appending also puts it at index 2.
            if (payment_type.size() > 2) {
                payment_type.add(2, paymentTypeBean);
            } else {
                payment_type.add(paymentTypeBean);
            }
        }

        handleList(payment_type);
        // The preselected id is set before the data so the first bind already marks the right row.
        mAdapter.setIdCarrier(selectId);
        mAdapter.setNewData(payment_type);
    }

    /**
     * Google Pay (id 4) follows isShowGooglePay and every other entry is shown; a null list is
     * skipped. It runs both when the list is built and when the readiness check answers.
     */
    private void handleList(List<PaymentMethodBean.PaymentTypeBean> payment_type) {

        if (payment_type == null) {
            return;
        }
        for (int i = 0; i < payment_type.size(); i++) {
            PaymentMethodBean.PaymentTypeBean paymentTypeBean = payment_type.get(i);
            if (paymentTypeBean.getId() == 4) {
                paymentTypeBean.setShow(isShowGooglePay);
            } else {
                paymentTypeBean.setShow(true);
            }
        }
    }

    /**
     * Failures and empty pages leave the screen as it is and show nothing to the user.
     */
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onEmptyPage() {

    }
}
