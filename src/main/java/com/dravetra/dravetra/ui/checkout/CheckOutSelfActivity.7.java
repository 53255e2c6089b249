package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.CheckoutCouponRefreshEvent;
import com.dravetra.dravetra.core.eventbus.ConfirmOrderEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Checkout screen. It renders the priced cart, runs the auto popups, confirms the order and routes
 * to payment or the result page.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {
    @BindView(R.id.llPopup)
    LinearLayout llPopup;
    @BindView(R.id.rvLocalSale)
    RecyclerView rvLocalSale;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.tvLocalSale)
    FontTextView tvLocalSale;
    @BindView(R.id.tvOther)
    FontTextView tvOther;
    @BindView(R.id.viewLocalSale)
    View viewLocalSale;
    private CartInfoBean cartInfoBean; //存储后台返回的算价结果

    private String cart2Id;
    private String orderNo;
    private String tradeToken;
    private CheckoutSelfProductAdapter productAdapter;
    private CheckoutSelfProductAdapter localSaleAdapter; //local

    //是否有自动弹窗
    private boolean isShowAutoPopup;

    private int FLASHSALECOUNTDOWN;
    private Handler handler;


    private void showShippingBag() {
        // Stops only when there is no cart, or both product lists are absent. Regular products may
        // be null while local products still render.
        if (cartInfoBean == null || (cartInfoBean.getProducts() == null && (cartInfoBean.getLocalProduct() == null || cartInfoBean.getLocalProduct().getLocalProducts() == null))) {
            return;
        }
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                if (cartInfoBean.getProducts().get(i).getActivities() != null && cartInfoBean.getProducts().get(i).getActivities().size() > 0) {
                    for (int j = 0; j < cartInfoBean.getProducts().get(i).getActivities().size(); j++) {
                        // When several activities qualify, the last match sets the countdown.
                        // Flags are only ever set here, never cleared.
                        if (cartInfoBean.getProducts().get(i).getActivities().get(j).getCountdown() > 0 && cartInfoBean.getProducts().get(i).getActivities().get(j).getDiscountType() == 12) {
                            cartInfoBean.getProducts().get(i).setCountDown(cartInfoBean.getProducts().get(i).getActivities().get(j).getCountdown());
                            cartInfoBean.getProducts().get(i).setShowCountDown(true);
                        }
                    }
                }
            }
            // Product rows are highlighted whenever the cart carries presale info.
            productAdapter.setHighlighted(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(productAdapter, cartInfoBean.getProducts());
            rvProduct.setVisibility(View.VISIBLE);
        } else {
            rvProduct.setVisibility(View.GONE);
        }


        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            tvLocalSale.setVisibility(View.VISIBLE);
            rvLocalSale.setVisibility(View.VISIBLE);
            //展示分割view
            if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
                viewLocalSale.setVisibility(View.VISIBLE);
                tvOther.setVisibility(View.VISIBLE);
            } else {
                viewLocalSale.setVisibility(View.GONE);
                tvOther.setVisibility(View.GONE);
            }
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities() != null && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size() > 0) {
                    for (int j = 0; j < cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size(); j++) {
                        if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(j).getCountdown() > 0 && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(j).getDiscountType() == 12) {
                            cartInfoBean.getLocalProduct().getLocalProducts().get(i).setCountDown(cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(j).getCountdown());
                            cartInfoBean.getLocalProduct().getLocalProducts().get(i).setShowCountDown(true);
                        }
                    }
                }
            }
            localSaleAdapter.setHighlighted(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(localSaleAdapter, cartInfoBean.getLocalProduct().getLocalProducts());
        } else {
            tvLocalSale.setVisibility(View.GONE);
            rvLocalSale.setVisibility(View.GONE);
            viewLocalSale.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
        }
        // Removing pending ticks first keeps repeated calls from stacking several countdown loops.
        // The first tick comes one second after the list is shown.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
    }

    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer secondTime) {
        // A null secondTime is passed on as an empty string.
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(detail), secondTime != null ? secondTime + "" : "", "check_payment_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);

            }

        });
        dialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    /**
     * A coupon change requests fresh checkout pricing for the same cart and shows a loading dialog
     * until the result arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutCouponRefresh(CheckoutCouponRefreshEvent event) {
        showDialogLoading();
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);
    }


    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        // A null or empty rule list skips the popup query.
        if (ruleList != null && ruleList.size() != 0) {
            mPresenter.queryPopupWindow2(mPresenter.getUserId(), mPresenter.getToken(), ruleList);
        }
    }


    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // The newsletter query runs only when a token exists.
        if (TextUtils.isEmpty(mPresenter.getToken())) {
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getToken(), mPresenter.getUserId(), popupBean);
    }


    @Override
    public void confirmOrderResult(ConfirmOrderResponse confirmOrderResponse, String paymentType, String intervalTimes, String totalCount, String identifyCardNumber, String bankCode, String cupsIssuingBank, String applyType, EnvironmentInfoBean environmentInfoBean) {
        // With no response, only the interceptor is cancelled. No order number is stored and no
        // event is posted.
        if (confirmOrderResponse == null) {
            cancelIntercepter();
            return;
        }
        // orderNo is stored before anything else, because the result page, the payment URL and the
        // tracking labels all read it.
        orderNo = confirmOrderResponse.getOrderNo();
        //通知购物车刷新数据
        EventBus.getDefault().post(new ConfirmOrderEvent());
        EventBus.getDefault().post(new HomeRefreshEvent(true));



        // A value of 0 means no payment step: the order goes straight to the result page with
        // paypal_result 0. cartInfoBean is dereferenced right away, so it must already be set on
        // this branch.
        if (confirmOrderResponse.getPaymentIsRequired() == 0) {
            cancelIntercepter();
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            // Prefers the formatted payAmount from multiPrices when it is non-empty, otherwise
            // falls back to the raw pay amount.
            bundle.putString("order_price", cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ? cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency", cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout", true);
            bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
            bundle.putString("email", mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else {
            // The selected method is the first pay list entry whose checkFlag is "1". If none
            // matches, the method returns after the order was created and the refresh events were
            // sent, with no payment call and no tracking.
            CartInfoBean.PayListBean payMethod = null;
            if (cartInfoBean != null && cartInfoBean.getPayment() != null && cartInfoBean.getPayment().getPayList() != null) {
                for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
                    if (cartInfoBean.getPayment().getPayList().get(i) != null && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(i).getCheckFlag()) && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                        payMethod = cartInfoBean.getPayment().getPayList().get(i);
                        break;
                    }
                }
            }
            if (payMethod == null) return;
            // Nuvei card payments fill the ${...} placeholders of the server checkout URL.
            // String.replace throws on a null replacement, so every option field used here must be
            // non-null. Only the pay type is URL-encoded, for example "Credit Card" becomes
            // "Credit%20Card". The token is appended with "&", so the template must already carry
            // a query string.
            if (TextUtils.equals(payMethod.getPayType(), "Credit Card") && TextUtils.equals("Nuvei", payMethod.getPaymentChannel()) && payMethod.getOption() != null && !TextUtils.isEmpty(payMethod.getOption().getCheckoutUrl())) {
                //拼接链接
                String checkoutUrl = payMethod.getOption().getCheckoutUrl()
                        .replace("${merchantId}", payMethod.getOption().getMerchantId())
                        .replace("${merchantSiteId}", payMethod.getOption().getMerchantSiteId())
                        .replace("${env}", payMethod.getOption().getEnv())
                        .replace("${orderNo}", orderNo)
                        .replace("${nuiveLangCode}", payMethod.getOption().getBffNuveiLangCode())
                        .replace("${paymentChannel}", payMethod.getPaymentChannel())
                        .replace("${paymentMethod}", Uri.encode(payMethod.getPayType()))
                        + "&token=" + mPresenter.getToken();
                mPresenter.initPayment(mPresenter.getToken(), mPresenter.getUserId(), orderNo, payMethod.getPaymentChannel(), payMethod.getPayType(),checkoutUrl);
            } else {
                // Every method other than Nuvei card goes through paySubmit with the trade token
                // and the extra card and installment fields.
                mPresenter.paySubmit(confirmOrderResponse.getOrderNo(), payMethod.getPaymentChannel(), payMethod.getPayType(), mPresenter.getToken(), tradeToken, payMethod, paymentType, intervalTimes, totalCount, identifyCardNumber, bankCode, cupsIssuingBank, applyType, environmentInfoBean);
            }
            // Sends one "paynow" event per product, regular and local alike, only on the payment
            // branch and after the payment request has been started.
            List<TrackEventBuilder> builderList = new ArrayList<>();
            if (cartInfoBean != null && cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                    String price = "";
                    // The tracked price prefers arrivalPrice, then discountPrice, and is an empty
                    // string when neither exists.
                    if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null) {
                        price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                    } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null) {
                        price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                    }
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("paynow")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventLabel("cart2id", cart2Id)
                            .withEventLabel("orderid", orderNo)
                            .withEventLabel("payment_method", payMethod.getPayType())
                            .withEventParam("skucode", productBean.getSkuCode())
                            .withEventParam("skccode", productBean.getSkcCode())
                            .withEventParam("amount", productBean.getSkuNum() + "")
                            .withEventParam("price", price)
                            .withEventParam("shipping_method_group", getShippingMethodGroup());

                    // presale_id is added only for products with a non-empty activity id.
                    if (!TextUtils.isEmpty(productBean.getActivityId())) {
                        builder.withEventParam("presale_id", productBean.getActivityId());
                    }
                    builderList.add(builder);


                }
            }
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                    String price = "";
                    if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null) {
                        price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                    } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null) {
                        price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                    }
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("paynow")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventLabel("cart2id", cart2Id)
                            .withEventLabel("orderid", orderNo)
                            .withEventLabel("payment_method", payMethod.getPayType())
                            .withEventParam("skucode", productBean.getSkuCode())
                            .withEventParam("skccode", productBean.getSkcCode())
                            .withEventParam("amount", productBean.getSkuNum() + "")
                            .withEventParam("price", price)
                            .withEventParam("shipping_method_group", getShippingMethodGroup());

                    if (!TextUtils.isEmpty(productBean.getActivityId())) {
                        builder.withEventParam("presale_id", productBean.getActivityId());
                    }
                    builderList.add(builder);

                }
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(builderList);
        }

    }

    @Override
    public void attendCustomizeResult(boolean subscribeCreateResult) {
        // The toast appears only when the subscription was created.
        if (subscribeCreateResult) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    /**
     * Opens the order detail marked as a failed payment from the result flow, then closes checkout
     * so back does not return here.
     */
    private void skipToOrderDetail(String orderNo) {
        Intent intent = new Intent(this, OrderDetailReactActivity.class);
        intent.putExtra("orderId", orderNo);
        intent.putExtra("orderType", "1");
        intent.putExtra("IsFromPayResult", true);
        intent.putExtra("IsPayFail", true);
        intent.putExtra("email", mPresenter.getEmail());
        intent.putExtra("cartType", cartInfoBean == null ? "" : cartInfoBean.getCartType());
        startActivity(intent);
        finish();
    }

    /**
     * 应用信息界面
     *
     * @param activity 上下文
     */
    public static void toApplicationInfo(Context activity) {
        // NEW_TASK is required because the context may not be an Activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }


    /**
     * 跳转该应用的系统权限界面
     */
    //跳转到 应用界面，失败则跳转到 系统设置界面
    private void toPermissionSetting(Context activity) {
        // If the app details screen cannot be opened, fall back to the general settings screen.
        try {
            toApplicationInfo(activity);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(activity);
        }

    }

    /**
     * 跳转到 手机系统的设置界面
     *
     * @param activity 上下文
     */
    public static void toSystemConfig(Context activity) {
        // Failures are only logged, so the user may see nothing happen.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
