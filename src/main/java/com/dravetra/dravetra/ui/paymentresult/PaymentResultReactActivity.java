package com.dravetra.dravetra.ui.paymentresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.usebutton.merchant.ButtonMerchant;

import org.greenrobot.eventbus.EventBus;

/**
 * React Native version of the result screen. The JS component draws the page, and the native side
 * tracks, requests the email and handles navigation.
 */
public class PaymentResultReactActivity extends BaseAsyncReactActivity<PaymentResultPresenter> implements PaymentResultContract.View {
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;


    boolean pay_result;
    private String order_id;
    Bundle bundle;
    TopTitleBar mTitleBar;

    @Override
    protected String getMainComponentName() {
        return "pay_result";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // Loaded from app assets. Path and url carry the same asset name.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.pay-result.bundle";
        rnBundle.scriptUrl = "dravetra.pay-result.bundle";
        return rnBundle;
    }

    @Override
    protected View setTitleBarView() {
       View view =  LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line,null);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setTitleName("");
        mTitleBar.setOnActionBackClickListener(v -> {
            switchHomePage();
            finish();
            setRecordReturn("Header", "Return");
        });
        return view;
    }

    @Override
    protected void initData() {

    }

    /**
     * pay_result and order_id are assigned only in setInitProperties. If that has not run,
     * pay_result is false and order_id null, so the failure path runs.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Uses the same screen name as PaymentResultActivity, so both variants report as one
        // screen.
        setGABasics(mPresenter.readUserToken(), "PaymentResultActivity", mPresenter.readUserFBAppId());
        if (pay_result) {
            setGACommon("App_PaymentSuccess", "Get TransactionID", order_id, true);
            Adjust.trackEvent(new AdjustEvent("j4j7c7"));
            mPresenter.postEmail(true, mPresenter.readUserToken(), order_id, ButtonMerchant.getAttributionToken(getApplicationContext()));
        } else {
            mPresenter.postEmail(false, mPresenter.readUserToken(), order_id, ButtonMerchant.getAttributionToken(getApplicationContext()));
            Adjust.trackEvent(new AdjustEvent("4fpoxt"));
        }
    }

    public void switchHomePage() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        switchHomePage();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected Bundle setInitProperties() {
        bundle = getIntent().getExtras();
        // Without extras the activity finishes, and React still receives an empty bundle.
        if (bundle == null) {
            finish();
            return new Bundle();
        }
        // Same extras keys as PaymentResultActivity. A missing flag means failure, and a missing
        // id becomes "".
        pay_result = bundle.getBoolean("paypal_result");
        order_id = bundle.getString("o_Id", "");
        // This local shadows the field. The field keeps the intent extras, while React gets only
        // orderId and result.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order_id);
        bundle.putBoolean("result", pay_result);
        return bundle;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

}
