/*
 * Hosts the React Native "pay_result" component from an asset bundle, with a native title bar
 * above it and native coupon handling. setInitProperties turns the two intent formats into an
 * order id and a success flag and passes them to the component as "orderId" and "result".
 * initComponent then reports the outcome to analytics, Adjust and the presenter. queryCouponInfo
 * moves to the UI thread, shows a loading dialog and asks the presenter, whose answer arrives
 * through setCouponDialogInfo or setCouponDialogInfoFail; both close the loading dialog. The back
 * arrow and system back post SwitchHomePageEvent(0).
 */
package com.dravetra.dravetra.ui.paymentresult;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.eventbus.OrderListRefreshEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.dialog.ExclusiveCouponDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.usebutton.merchant.ButtonMerchant;

import org.greenrobot.eventbus.EventBus;


public class PaymentResultReactActivity extends BaseAsyncReactActivity<PaymentResultPresenter> implements PaymentResultContract.CouponView {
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


    /**
     * Set in setInitProperties; until then pay_result is false and order_id is null.
     */
    boolean pay_result;
    private String order_id;
    /**
     * Holds the incoming extras; setInitProperties declares a local of the same name for the
     * outgoing props.
     */
    Bundle bundle;
    TopTitleBar mTitleBar;

    @Override
    protected String getMainComponentName() {
        return "pay_result";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        // Path and URL hold the same asset file name.
        rnBundle.scriptPath = "dravetra.pay-result.bundle";
        rnBundle.scriptUrl = "dravetra.pay-result.bundle";
        return rnBundle;
    }

    @Override
    protected View setTitleBarView() {
       // Inflated with no parent, so the root's layout attributes are not applied; the returned
       // view becomes the title bar.
       View view =  LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line,null);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setTitleName("");
        // Same back behaviour as PaymentResultActivity: post the home-page switch, finish, then
        // record the click.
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
     * pay_result and order_id are read from the intent (setInitProperties, which the React root view
     * calls only later) before the result is tracked and the order's emails are asked for.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // When the intent has no extras this calls finish(), but the code below still runs, with
        // pay_result false and order_id null.
        setInitProperties();
        setGABasics(mPresenter.readUserToken(), "PaymentResultActivity", mPresenter.readUserFBAppId());
        // Same Adjust tokens and presenter calls as PaymentResultActivity, and the analytics
        // screen name is also "PaymentResultActivity".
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
        // super.onBackPressed finishes the activity before the home-page event is posted.
        super.onBackPressed();
        switchHomePage();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected Bundle setInitProperties() {
        bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            // Returns empty props so the base class still gets a non-null bundle while the screen
            // finishes.
            return new Bundle();
        }
        // CheckOutActivity, OrderDetailActivity and OrderDetailReactActivity send "o_Id" and a boolean
        // paypal_result; the self checkouts and OrderDetailReactV2Activity send "orderId" and an int, 0 when
        // paid or no payment is required. A missing flag means failure, and a missing id becomes "".
        Object result = bundle.get("paypal_result");
        // Examples: Boolean true gives success, Integer 0 gives success, Integer 1 gives failure,
        // Boolean false or null gives failure; calling equals on the constants keeps null from
        // throwing.
        pay_result = Boolean.TRUE.equals(result) || Integer.valueOf(0).equals(result);
        // "o_Id" wins when present; with only "orderId" = "A12" the id is "A12", and with neither
        // it is "".
        order_id = bundle.getString("o_Id", bundle.getString("orderId", ""));
        // This local hides the field, which keeps the incoming extras.
        Bundle bundle = new Bundle();
        // The outgoing props always use "orderId" and "result", whichever intent format arrived.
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

    /**
     * Joins the order's coupon activity and shows the coupon won (as
     * OrderDetailReactV2Activity.queryCouponInfo); an empty orderId shows nothing.
     */
    public void queryCouponInfo(String orderId, int fromType) {
        // Posted to the UI thread because showDialogLoading touches views; when already on that
        // thread the runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                showDialogLoading();
                // The loading dialog is closed by whichever callback below the presenter calls.
                mPresenter.queryCouponInfo(orderId, fromType);
            }
        });
    }

    @Override
    public void setCouponDialogInfo(ExclusiveCouponBean bean) {
        // Closed before the null check, so a null bean still clears the loading dialog.
        cancelDialogLoading();
        if (bean == null) {
            return;
        }
        ExclusiveCouponDialog exclusiveCouponDialog = ExclusiveCouponDialog.newInstance(bean);
        exclusiveCouponDialog.setOnClickListener(new ExclusiveCouponDialog.SetOnClickListener() {
            @Override
            public void onRemember() {
                // Choosing to remember only asks order lists to refresh.
                EventBus.getDefault().post(new OrderListRefreshEvent());
            }

            @Override
            public void onPutInMyAccount(ExclusiveCouponBean.CouponInfoBean couponInfoBean) {
                // Refreshes order lists, shows a toast, then opens CouponReactActivity with the
                // coupon id under "couponid" 3000 ms later, through a Handler on the calling
                // thread's looper.
                EventBus.getDefault().post(new OrderListRefreshEvent());
                Bundle bundle = new Bundle();
                bundle.putString("couponid", couponInfoBean.getCouponId());
                ToastUtil.showShortToast(PaymentResultReactActivity.this, LanguageChangeManager.getInstance().translate("toast_account"), 3);
                new Handler().postDelayed(() -> openActivity(CouponReactActivity.class, bundle), 3000);
            }
        });
        // Shown with the fragment tag "coupondialog".
        exclusiveCouponDialog.show(getSupportFragmentManager(), "coupondialog");
    }

    @Override
    public void setCouponDialogInfoFail(String reason) {
        cancelDialogLoading();
        // Shows the server's message as a toast; no dialog is opened.
        ToastUtil.showShortToast(this, reason, 2);
    }
}
