package com.dravetra.dravetra.ui.checkout;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.CheckGiftCardFailDialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.gson.Gson;
import java.util.Calendar;

/**
 * Checkout screen for a self-built payment flow. It reacts to presenter callbacks, reloads
 * checkout info after coupon or gift card changes, and ends by opening PaymentResultReactActivity
 * and closing itself.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View,
    StripeWorldLineDialog.OnSubmitClickListener {

  @BindView(R.id.cl_root) CustomerConstraintLayout clRoot;
  @BindView(R.id.iv_progress) ImageView ivSubmit;
  @BindView(R.id.dialog_rela) RelativeLayout dialog_rela;

  private String outTradeNo;
  private String cart2Id;
  private CartInfoBean cartInfoBean;
  private String tradeNo;
  private String orderNo;
  private GiftCardBalanceBean balanceBean;
  private boolean isGiftCard;
  private boolean isShowGooglePay;

  @Override
  protected int setContentView() {
    isShowGooglePay = mPresenter.isGooglePayEnabled();
    isReadyToPay();
    return R.layout.activity_check_out_self;
  }


  @Override
  public void queryPopupWindow(String pageName, String cartType,
      Integer delayTime, AutoPopupWindowQueryBean data) {
    if (data != null && data.isCanPopup() && data.getDetail() != null) {
      checkPopupWindowRecord(pageName, cartType, delayTime, data);
    }
  }

  @Override
  public void queryResult(QueryPayBean data, String resultCode, int time) {
    // Any resultCode other than "000000" counts as a failed query. It goes straight to the result
    // page with paypal_result 1, whatever the trade status says.
    if (!TextUtils.equals("000000", resultCode)) {
      Bundle bundle = new Bundle();
      bundle.putInt("paypal_result", 1);
      bundle.putString("orderId", orderNo);
      // The displayed price prefers the non-empty showPrice under the "payAmount" key of
      // multiPrices. Otherwise it falls back to getPayAmount.
      bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
          cartInfoBean.getMultiPrices().get("payAmount") != null &&
          !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
          cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
      bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
      // localProductList is added only when the list is non-empty, so the result page can get no
      // such key at all.
      if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
          cartInfoBean.getLocalProduct().getLocalProducts() != null &&
          cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
        bundle.putString("localProductList",
            new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
      }
      bundle.putString("currency", cartInfoBean.getCurrencyCode());
      bundle.putBoolean("isCheckout", true);
      bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
      bundle.putString("email", mPresenter.getEmail());
      openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
    } else {
      if (data != null && TextUtils.equals("TRADE_PENDING", data.getTradeStatus())) {
        // The caller passes in time, and only values below 4 schedule another query. A pending
        // trade at 4 or above goes to the result page as pending instead of polling on.
        if (time < 4){
          // Poll the payment status again after a short delay
          new Handler().postDelayed(new Runnable() {
            public void run() {
              // The retry reuses the stored outTradeNo and tradeNo. These must still hold the
              // values for the trade being polled.
              mPresenter.queryPay(outTradeNo,mPresenter.getCheckoutParam(),tradeNo);
            }
          }, 5000);
        }else {
          Bundle bundle = new Bundle();
          // Result code 3 marks a still-pending outcome. TRADE_PENDING_CONFIRMATION below uses it
          // too, while success uses 0 and everything else uses 1.
          bundle.putInt("paypal_result",3);
          bundle.putString("orderId", orderNo);
          bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
              cartInfoBean.getMultiPrices().get("payAmount") != null &&
              !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
              cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
          bundle.putString("productList",new Gson().toJson(cartInfoBean.getProducts()));
          if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
              cartInfoBean.getLocalProduct().getLocalProducts() != null &&
              cartInfoBean.getLocalProduct().getLocalProducts().size() > 0){
            bundle.putString("localProductList",
                new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));

          }
          bundle.putString("currency",cartInfoBean.getCurrencyCode());
          bundle.putBoolean("isCheckout",true);
          bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
          bundle.putString("email", mPresenter.getEmail());
          openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
        }
      } else if (data != null && TextUtils.equals("TRADE_SUCCESS", data.getTradeStatus())) {
        Bundle bundle = new Bundle();
        bundle.putInt("paypal_result", 0);
        bundle.putString("orderId", orderNo);
        bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
            cartInfoBean.getMultiPrices().get("payAmount") != null &&
            !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
            cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
        bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
            cartInfoBean.getLocalProduct().getLocalProducts() != null &&
            cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
          bundle.putString("localProductList",
              new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
        }
        bundle.putString("currency", cartInfoBean.getCurrencyCode());
        bundle.putBoolean("isCheckout", true);
        bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
        bundle.putString("email", mPresenter.getEmail());
        openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
      } else if (data != null && TextUtils
          .equals("TRADE_PENDING_CONFIRMATION", data.getTradeStatus())){
        Bundle bundle = new Bundle();
        bundle.putInt("paypal_result",3);
        bundle.putString("orderId", orderNo);
        bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
            cartInfoBean.getMultiPrices().get("payAmount") != null &&
            !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
            cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
        bundle.putString("productList",new Gson().toJson(cartInfoBean.getProducts()));
        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
            cartInfoBean.getLocalProduct().getLocalProducts() != null &&
            cartInfoBean.getLocalProduct().getLocalProducts().size() > 0){
          bundle.putString("localProductList",
              new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
        }
        bundle.putString("currency",cartInfoBean.getCurrencyCode());
        bundle.putBoolean("isCheckout",true);
        bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
        bundle.putString("email", mPresenter.getEmail());
        openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
      } else {
        Bundle bundle = new Bundle();
        bundle.putInt("paypal_result",1);
        bundle.putString("orderId", orderNo);
        bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
            cartInfoBean.getMultiPrices().get("payAmount") != null &&
            !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
            cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
        bundle.putString("productList",new Gson().toJson(cartInfoBean.getProducts()));
        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
            cartInfoBean.getLocalProduct().getLocalProducts() != null &&
            cartInfoBean.getLocalProduct().getLocalProducts().size() > 0){
          bundle.putString("localProductList",
              new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
        }
        bundle.putString("currency",cartInfoBean.getCurrencyCode());
        bundle.putBoolean("isCheckout",true);
        bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
        bundle.putString("email", mPresenter.getEmail());
        openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
      }
    }
  }

  @Override
  public void queryUserNewsLetterResult(UserNewsLetterBean bean,
      TopPopInfoBean.PopupBean popBean) {

    if (bean == null) return;

    // The popup is offered unless both the email and the SMS flags equal 1.
    if (bean.getEmailAcceptsMarketing() != 1 || bean.getSmsAcceptsMarketing() != 1) {

      // image_url defaults to "-". It takes the first popup text entry of type 9 that has a
      // non-empty image URL.
      String cartType = "-";
      if (popBean.getPopupTextList() != null && popBean.getPopupTextList().size()>0){
        for (TopPopInfoBean.PopupTextListBean popupTextListBean : popBean.getPopupTextList()){
          if (popupTextListBean.getType() == 9 && !TextUtils
              .isEmpty(popupTextListBean.getmImgUrl())){
            cartType = popupTextListBean.getmImgUrl();
            break;
          }
        }
      }

      // When subscription is closed, the popup is disabled in the manager and only a view event
      // with popup_show "0" is tracked.
      if (!isSubscribeOpen()){
        SubscribePopupWindowManager.getInstance().setEnabled(false);
        TrackEventBuilder builder = new TrackEventBuilder()
            .withEventName("subscribe")
            .withEventCategory("popup")
            .withEventAction("view")
            .withEventParam("page_name", "check_payment_page")
            .withEventParam("subscribe_from", "auto")
            .withEventParam("subscribe_popup_position", "0")
            .withEventParam("image_url",cartType)
            .withEventParam("popup_show", "0");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        return;
      }
      // The timestamp is saved before the dialog is shown, and the tracked event then carries
      // popup_show "1".
      mPresenter.saveTimestamp(Calendar.getInstance().getTimeInMillis());
      SubscribeCustomerDialog dialog = SubscribeCustomerDialog
          .newInstance(popBean.getPopupTextList(), "check_payment_page");
      dialog.show(getSupportFragmentManager(), "customerDialog");
      TrackEventBuilder builder = new TrackEventBuilder()
          .withEventName("subscribe")
          .withEventCategory("popup")
          .withEventAction("view")
          .withEventParam("page_name", "check_payment_page")
          .withEventParam("subscribe_from", "auto")
          .withEventParam("subscribe_popup_position", "0")
          .withEventParam("image_url",cartType)
          .withEventParam("popup_show", "1");
      DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }
  }

  @Override
  public void recDeliveryFailed(String errorCode, String errorMessage) {
    // Loading and the touch interceptor are cleared first, so the page is usable under whichever
    // dialog or toast follows.
    cancelDialogLoading();
    cancelIntercepter();
    // These three codes reload checkout info when confirmed.
    if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS0A0008")
      ||!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS0A0009")
      ||!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS0A0010")){
      DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
        @Override
        public void confirm() {
          mPresenter.getCheckoutInfo(cart2Id,  mPresenter.getCheckoutParam(),null);
        }
      },null,errorMessage,false,11);
    }else if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000029")){
      DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
        @Override
        public void confirm() {

        }
      },null,errorMessage,false,11);
    }else if ((!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000007")&&isGiftCard)
      ||(!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000006")&&isGiftCard)){
      CheckGiftCardFailDialog selectSubmitDialog =
          CheckGiftCardFailDialog
              .newInstance(cartInfoBean.getProducts().get(0).getImageSrc());
      selectSubmitDialog.setSelectListener(new CheckGiftCardFailDialog.OnSelectClickListener() {
        @Override
        public void onConfirm() {
          openActivityAndCloseThis(GiftCardActivity.class);
        }
      });
      selectSubmitDialog.show(getSupportFragmentManager(), "checkgiftcardfail");
      return;
    }else if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS012001")){
      DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
        @Override
        public void confirm() {
          finish();
        }
      },new DraveTraDialog.onDialogCancel(){

        @Override
        public void cancel() {
          mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutParam(), null);
        }
      },LanguageChangeManager.getInstance().translate("app_tpotaihc"),false,16);
    }else if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000053")){
      DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
        @Override
        public void confirm() {
          mPresenter.getCheckoutInfo(cart2Id,  mPresenter.getCheckoutParam(),null);
        }
      },new DraveTraDialog.onDialogCancel() {
        @Override
        public void cancel() {
          finish();
        }
      },LanguageChangeManager.getInstance().translate("payNow_freeGiftACT_removePopup"),false,20);
    }else if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(errorMessage)){
      ToastUtil.showActivityToast(this, errorMessage, 2);
    }
  }

  @Override
  public void useCouponResult(boolean isSuccess) {
    // Checkout info is reloaded whether or not the coupon call succeeded.
    mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutParam(),null);
  }

  @Override
  public void setGiftCardBalance(GiftCardBalanceBean bean) {
    // A null balance leaves the previous balanceBean in place and skips the reload.
    if (bean != null){
      balanceBean = bean;
      mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutParam(),null);
    }
  }

  @Override
  public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer count, Long timestamp) {
    // Without a server timestamp, no dialog is shown.
    if (timestamp == null) return;
    showChristmasDialog(detail, count, timestamp);
  }

  @Override
  public void setUseGiftCardResult(boolean isSuccess) {
    // As with coupons, the reload runs regardless of isSuccess.
    mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutParam(),null);
  }


  @Override
  public void submit(String paymentMethodType, String result,
      SelfPaymentsBean.PaymentsBean mCardData, String paymentMethodName) {
    EnvironmentInfoBean environmentInfoBean = new EnvironmentInfoBean();
    environmentInfoBean.setColorDepth(DensityUtil.getColorDepth(this));
    environmentInfoBean.setScreenHeight(DensityUtil.getScreenHeight(this));
    environmentInfoBean.setScreenWidth(DensityUtil.getScreenWidth(this));
    // Window width and height are filled with the screen size, not a separate window measurement.
    environmentInfoBean.setWindowWidth(DensityUtil.getScreenWidth(this));
    environmentInfoBean.setWindowHeight(DensityUtil.getScreenHeight(this));
    environmentInfoBean.setTimeZoneOffset(DensityUtil.getTimeZoneOffset());
    // Touches are intercepted and the progress view is shown before the order call. This blocks
    // repeat taps until a failure callback cancels them.
    clRoot.setNeedIntercept(true);
    ivSubmit.setVisibility(View.VISIBLE);
    // The four nulls fill confirmOrder parameters that this payment path leaves empty.
    mPresenter.confirmOrder(cart2Id,mPresenter.getCheckoutParam(),null,null,
        null,null,ForterIntegrationUtils.a(this),paymentMethodType,result,environmentInfoBean);
  }

  public void showAnimation() {
    dialog_rela.setVisibility(View.VISIBLE);
    // This fades the overlay's alpha from 0 to 1 over 300 ms.
    ObjectAnimator animScaleX = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
    animScaleX.setDuration(300);
    animScaleX.start();

    // A clickable overlay consumes taps, so views beneath it do not receive them while it is
    // visible.
    dialog_rela.setClickable(true);
  }

  @Override
  public boolean showStatusBar() {
    return false;
  }
}
