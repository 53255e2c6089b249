package com.dravetra.dravetra.ui.checkout;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.CheckGiftCardFailDialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.google.gson.Gson;
import java.util.Calendar;

//拉起支付
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter>
    implements CheckoutSelfV2Contract.View {


    private boolean isGiftCard;
    private String orderNo, cart2Id;
    private GiftCardBalanceBean balanceBean;
    private CartInfoBean cartInfoBean;
    private boolean isShowAnim;
    private String tradeNo;
    private String outTradeNo;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    private boolean isShowGooglePay;

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected int setContentView() {
        // mPresenter is used while the layout id is being requested, so it must exist before the
        // base class calls this method.
        isShowGooglePay = mPresenter.isGooglePayEnabled();
        isReadyToPay();
        return R.layout.activity_check_out_self_v2;
    }

    @Override
    public void setGiftCardBalance(GiftCardBalanceBean bean) {
        // A null balance is ignored with no refresh. Otherwise it is kept and the checkout info is
        // reloaded to reflect it.
        if (bean == null) {
            return;
        }
        balanceBean = bean;
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), null);
    }

    /**
     * The checkout info is reloaded whether the coupon was applied or not.
     */
    @Override
    public void useCouponResult(boolean isSuccess) {
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), null);
    }

    /**
     * The checkout info is reloaded whether using the gift card succeeded or not.
     */
    @Override
    public void setUseGiftCardResult(boolean isSuccess) {
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), null);
    }

    @Override
    public void recDeliveryFailed(String code, String message) {
        cancelDialogLoading();
        cancelIntercepter();
        // Loading and the interceptor are always cleared first, whatever code comes back. For
        // these three codes, confirming reloads the checkout info.
        if ((!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS0A0008")) ||
            (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS0A0009")) ||
            (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS0A0010"))) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), null);
                }
            }, null, message, false, 11);
        } else if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000029")) {
            // For this code the confirm action is empty, so the dialog only shows the message.
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                }
            }, null, message, false, 11);
        } else if ((!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000007") && isGiftCard) || !TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000006") && isGiftCard) {
            //提示 礼品卡失败
            CheckGiftCardFailDialog mCheckgiftCardDialog = CheckGiftCardFailDialog.newInstance(cartInfoBean.getProducts().get(0).getImageSrc());
            mCheckgiftCardDialog.setOnSelectClickListener(new CheckGiftCardFailDialog.OnSelectClickListener() {
                @Override
                public void onSelectClick() {
                    openActivityAndCloseThis(GiftCardActivity.class);
                }
            });
            mCheckgiftCardDialog.show(getSupportFragmentManager(), "checkgiftcardfail");
        } else if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS012001")) {
            // Confirming closes the page and cancelling reloads. For SCFS000053 below it is the
            // other way round.
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    finish();
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                    mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), null);
                }
            }, LanguageChangeManager.getInstance().getString("app_tpotaihc"), false, 16);
        } else if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000053")) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), null);
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                    finish();
                }
            }, LanguageChangeManager.getInstance().getString("payNow_freeGiftACT_removePopup"), false, 20);
        } else {
            //不为空
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(message)) {
                ToastUtil.show(this, message, 2);
            }
        }
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer detailBeanType, Long serverTimestamp) {
        // Without a server timestamp the dialog is skipped, since it is shown against that time.
        if (serverTimestamp == null) {
            return;
        }
        showChristmasDialog(detailBean, detailBeanType, serverTimestamp);

    }

    /**
     * The overlay fades from alpha 0 to 1 over 300 ms. Making it clickable lets it take taps
     * before they reach the views beneath. isShowAnim records that it is up.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);//透明度 0-1
        animator.setDuration(300);//时间
        animator.start();
        dialog_rela.setClickable(true);
        isShowAnim = true;
    }

    /**
     * Same as showAnimation but with no fade; the overlay appears at full alpha right away.
     */
    public void showAnimationNow() {
        dialog_rela.setVisibility(View.VISIBLE);
        dialog_rela.setClickable(true);
        isShowAnim = true;
    }

    @Override
    public void queryPopupWindow(String email, String localProductIds, Integer type, AutoPopupWindowQueryBean tempWindowQueryBean) {
        if (tempWindowQueryBean == null) {
            return;
        }
        // The popup record is only checked when the server allows a popup and sends its detail.
        if (tempWindowQueryBean.isCanPopup() && tempWindowQueryBean.getDetail() != null) {
            checkPopupWindowRecord(email, localProductIds, type, tempWindowQueryBean);
        }
    }

    @Override
    public void queryPayResult(QueryPayBean payBean, String errorCode) {
        if (TextUtils.equals("000000", errorCode)) {
            //成功
            paymentSuccessToTrackEvent();
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            // The price prefers the non-empty showPrice of the "payAmount" entry in multiPrices
            // and falls back to getPayAmount(). cartInfoBean is read directly here, so it must be
            // set before any pay result arrives.
            bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                cartInfoBean.getMultiPrices().get("payAmount") != null &&
                !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            // The key is only put when the list has at least one item. When it is empty or null,
            // the result page gets no "localProductList" at all.
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null
                && cartInfoBean.getLocalProduct().getLocalProducts() != null
                && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                // 返回本地链货列表
                bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency", cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout", true);
            bundle.putString("cartType", cartInfoBean == null ? "" : cartInfoBean.getCartType());
            bundle.putString("email", mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else {
            //失败
            if (TextUtils.equals("TRADE.TRADE_PROCESSING", errorCode) || TextUtils.equals("990024", errorCode)) {
                //支付处理中，三秒后重新查询
                new Handler().postDelayed(new Runnable() {
                public void run() {
                    mPresenter.queryPayStatus(outTradeNo, mPresenter.getCheckoutType(), tradeNo);
                }
            }, 3 * 1000);
            } else {
                // For any other code, the loading dialog and interceptor are cleared before
                // leaving for the order detail page, so neither stays up.
                cancelDialogLoading();
                cancelIntercepter();
                skipToOrderDetail(orderNo);
            }
        }
    }

    @Override
    public void queryResult(QueryPayBean bean, String errorCode, int count) {

        // Any code other than "000000" opens the result page with paypal_result 1. Only a "000000"
        // answer goes on to read the trade status.
        if (!TextUtils.equals("000000", errorCode)) {
            paymentSuccessToTrackEvent();
            //失败
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 1);
            bundle.putString("orderId", orderNo);
            bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                cartInfoBean.getMultiPrices().get("payAmount") != null &&
                !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null
                && cartInfoBean.getLocalProduct().getLocalProducts() != null
                && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                // 返回本地链货列表
                bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency", cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout", true);
            bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
            bundle.putString("email", mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else {
            if (bean != null && TextUtils.equals("TRADE_PENDING", bean.getTradeStatus())) {
                //等待付款
                if (count < 4) {
                    //五秒后重新查询
                    new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPresenter.queryPayStatus(outTradeNo, mPresenter.getCheckoutType(), tradeNo);
                    }
                }, (5 * 1000));
                } else {
                    paymentSuccessToTrackEvent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("paypal_result", 3);
                    bundle.putString("orderId", orderNo);
                    bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                        cartInfoBean.getMultiPrices().get("payAmount") != null &&
                        !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                    bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
                    if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null
                        && cartInfoBean.getLocalProduct().getLocalProducts() != null
                        && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                        // 返回本地链货列表
                        bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                    }
                    bundle.putString("currency", cartInfoBean.getCurrencyCode());
                    bundle.putBoolean("isCheckout", true);
                    bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                    bundle.putString("email", mPresenter.getEmail());
                    openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
                }
            } else {
                paymentSuccessToTrackEvent();
                if (bean != null && TextUtils.equals("TRADE_SUCCESS", bean.getTradeStatus())) {
                    //支付成功
                    Bundle bundle = new Bundle();
                    bundle.putInt("paypal_result", 0);
                    bundle.putString("orderId", orderNo);
                    bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                        cartInfoBean.getMultiPrices().get("payAmount") != null &&
                        !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                    bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
                    if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null
                        && cartInfoBean.getLocalProduct().getLocalProducts() != null
                        && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                        // 返回本地链货列表
                        bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                    }
                    bundle.putString("currency", cartInfoBean.getCurrencyCode());
                    bundle.putBoolean("isCheckout", true);
                    bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                    bundle.putString("email", mPresenter.getEmail());
                    openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);

                } else {
                    //未付款
                    if (bean != null && TextUtils.equals("TRADE_PENDING_CONFIRMATION", bean.getTradeStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("paypal_result", 3);
                        bundle.putString("orderId", orderNo);
                        bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                            cartInfoBean.getMultiPrices().get("payAmount") != null &&
                            !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                            cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                        bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
                        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null
                            && cartInfoBean.getLocalProduct().getLocalProducts() != null
                            && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                            // 返回本地链货列表
                            bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                        }
                        bundle.putString("currency", cartInfoBean.getCurrencyCode());
                        bundle.putBoolean("isCheckout", true);
                        bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                        bundle.putString("email", mPresenter.getEmail());
                        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("paypal_result", 1);
                        bundle.putString("orderId", orderNo);
                        bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                            cartInfoBean.getMultiPrices().get("payAmount") != null &&
                            !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                            cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                        bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
                        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null
                            && cartInfoBean.getLocalProduct().getLocalProducts() != null
                            && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                            // 返回本地链货列表
                            bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                        }
                        bundle.putString("currency", cartInfoBean.getCurrencyCode());
                        bundle.putBoolean("isCheckout", true);
                        bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                        bundle.putString("email", mPresenter.getEmail());
                        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean newsLetterBean, TopPopInfoBean.PopupBean popUpBean) {
        // 弹窗模式
        if (newsLetterBean == null) {
            return;
        }
        // The popup is skipped only when both email and SMS marketing flags are 1. If only one is
        // 1, it can still show.
        if (newsLetterBean.getEmailAcceptsMarketing() == 1 && newsLetterBean.getSmsAcceptsMarketing() == 1) {
            return;
        }
        // "-" is what gets tracked when no type 9 text with an image is found. The first match
        // wins.
        String imgUrl = "-";
        // popUpBean is read without a null check, so callers must pass one whenever newsLetterBean
        // is non-null.
        if (popUpBean.getPopupTextList() != null && popUpBean.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean bean : popUpBean.getPopupTextList()) {
                if (bean.getType() == 9 &&
                    !TextUtils.isEmpty(bean.getmImgUrl())) {
                    imgUrl = bean.getmImgUrl();
                    break;
                }
            }
        }
        // Status "1" shows the dialog and saves the current time. Any other or empty status turns
        // the popup off in the manager instead.
        if (!TextUtils.isEmpty(mPresenter.getSubscribePopupStatus()) && TextUtils.equals(mPresenter.getSubscribePopupStatus(), "1")) {
            // 今天不操作弹窗
            mPresenter.saveSubscribePopupTime(Calendar.getInstance().getTimeInMillis());
            // 调起弹窗
            SubscribeCustomerDialog.newInstance(popUpBean.getPopupTextList(), "check_payment_page").show(getSupportFragmentManager(), "customerDialog");
            // Both branches send the same view event. Only popup_show differs: "1" when shown, "0"
            // when not.
            TrackEventBuilder builder = new TrackEventBuilder()
                .setUnit("subscribe")
                .setFolder("popup")
                .setOperation("view")
                .addProperty("page_name", "check_payment_page")
                .addProperty("subscribe_from", "auto")
                .addProperty("subscribe_popup_position", "0")
                .addProperty("image_url", imgUrl)
                .addProperty("popup_show", "1");
            DravetraAnalysisManager.getInstance().track(builder);
        } else {
            // 弹窗不弹出了
            SubscribePopupWindowManager.getInstance().setShowPopup(false);
            TrackEventBuilder builder = new TrackEventBuilder()
                .setUnit("subscribe")
                .setFolder("popup")
                .setOperation("view")
                .addProperty("page_name", "check_payment_page")
                .addProperty("subscribe_from", "auto")
                .addProperty("subscribe_popup_position", "0")
                .addProperty("image_url", imgUrl)
                .addProperty("popup_show", "0");
            DravetraAnalysisManager.getInstance().track(builder);
        }
    }
}
