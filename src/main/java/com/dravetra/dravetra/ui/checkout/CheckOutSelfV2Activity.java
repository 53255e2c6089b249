/*
 * Runs the checkout screen for the presenter. Most user changes go to the presenter and end in
 * loadCheckoutInfo, whose reply reaches getCheckoutInfoSuccess; that method stores the new
 * CartInfoBean and redraws every section from it. Submitting goes through checkSubmitOrder, an
 * optional card step (a Stripe payment method or RSA-encrypted card data), confirmOrder, and then
 * submitPay or initPayment. paySubmitResult opens a web page, Google Pay or a status query, and
 * onActivityResult feeds each request code back into queryPayWithParams. Status replies land in
 * queryResult or queryPayResult and end on the result screen or the order detail screen.
 */
package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R2;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.MarqueeTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.event.CouponResultEvent;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BizConfigBean;
import com.dravetra.dravetra.core.bean.CardEntity;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GiftCardRemoveEvent;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.StripeWorldLineCardBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.CheckoutAddressRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutCouponRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutRemoveBuyEvent;
import com.dravetra.dravetra.core.eventbus.ConfirmOrderEvent;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.AnimatorManagerUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.PermissionUtils;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.ArrowPopupWindow;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.core.widget.WebViewRulePopupWindow;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.afterpay.AfterPaySelfWebActivity;
import com.dravetra.dravetra.ui.afterpay.NuveiWebActivity;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.dialog.CameraPermissionDialog;
import com.dravetra.dravetra.ui.dialog.CheckGiftCardFailDialog;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Activity;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.model.Address;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout screen view driven by CheckoutSelfV2Presenter. Views are injected by ButterKnife
 * through R2 ids. The two onRefreshEvent overloads receive EventBus events on the main thread.
 *
 * 类描述：结算页面
 *
 * Checkout screen that shows retention popups in several forms and the gift card rows. Every close
 * or action path sets isShowAutoPopup to false and then calls checkAutoPopupConditions, so the
 * conditions are checked again once a popup is gone. A new popup path should do the same.
 *
 * Checkout screen that shows either the normal price breakdown (clNormal, llCommon) or the presale
 * breakdown (llPre, llPreSale), plus the payment method list. Only one of the two layouts is
 * visible at a time.
 *
 * Self-checkout screen. It shows the price breakdown from the checkout response, handles the
 * category popup, and sends checkout tracking to Emarsys, the app's analytics and Firebase.
 *
 * Self-checkout screen. It validates address, payment and delivery before placing the order, and
 * reloads whenever address, coupon or buy-with items change.
 *
 * Checkout screen, the view side of CheckoutSelfV2Contract. The presenter loads and changes the
 * cart, and this class shows the result and forwards taps.
 */
//拉起支付
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    /**
     * The combined-shipment tab. Tapping it reloads the checkout with "0" as the third
     * loadCheckoutInfo argument. judgeMixShippingVisiable gives it the checked style whenever
     * split is supported and the header's currentSplit is anything but "1", so the highlighted tab
     * follows the server's current split state rather than the last tap.
     */
    @BindView(R.id.tv_combination)
    FontTextView tvCombination;
    /**
     * Horizontal row of products fed by productAdapter. It normally shows
     * cartInfoBean.getProducts(), but showLocalStashInOtherStashView reuses it for local products
     * when the cart has no regular ones, so its contents are not always the regular list.
     */
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /** shipping method **/
    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;
    /**
     * Info icon beside the main shipping list. It shows only when the address carries disclaimer
     * copy, and its click shows shippingMethodTips in an ArrowPopupWindow anchored to it.
     */
    @BindView(R.id.iv_shipping_method)
    ImageView ivShippingMethod;
    /**
     * Coupon row status text. checkCoupon sets its text, colour, background and visibility from
     * the applied coupons and the usable coupon count; the no-address paths of the stash renderers
     * also grey it out with color999999.
     */
    @BindView(R.id.tv_coupon_state)
    FontTextView tvCouponState;

    /**
     * Draws local products in the regular product row instead of their own section.
     * getCheckoutInfoSuccess calls it only after both stash renderers ran and found local items
     * but no regular ones. It moves the count from localStashItemNum to otherStashItemNum, takes
     * shipping modes from the local product's mode list instead of the address, and ends by
     * restarting the once-a-second flash sale tick.
     */
    private void showLocalStashInOtherStashView(CartInfoBean.AddressBean activityAddress) {
        // Reset first, so a cart without local items leaves the count at 0.
        otherStashItemNum = 0;

        // The separator under the local section is hidden because that section is not used on this
        // path.
        localLine.setVisibility(View.GONE);
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {

            // The header over the product row appears only in split mode (supportSplit "1"); a
            // null switchConfig or any other value hides it.
            if (cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(), "1")) {
                tvOther.setVisibility(View.VISIBLE);
            } else {
                tvOther.setVisibility(View.GONE);
            }

            // Products with a running discount-type-12 activity show its countdown
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
              if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities() != null && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size() > 0) {
                for (int i1 = 0; i1 < cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size(); i1++) {
                  // An activity counts only if its countdown is positive and its discount type is
                  // 12. The inner loop does not break, so with several matches the last one wins:
                  // activities with countdowns 5000 and 9000, both type 12, leave the product at
                  // 9000 with the countdown shown. Products with no match keep whatever countdown
                  // flags they already carry.
                  if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown() > 0
                      && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getDiscountType() == 12) {
                    cartInfoBean.getLocalProduct().getLocalProducts().get(i).setCountDown(cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown());
                    cartInfoBean.getLocalProduct().getLocalProducts().get(i).setShowCountDown(true);
                  }
                }
              }
            }

            // Rows become selectable only for presale carts, that is when preSaleInfo is non-null.
            productAdapter.setSelectable(cartInfoBean.getPreSaleInfo() != null);
            // filterFreeProductsShow drops items with prodType 2 before handing the rest to the
            // adapter, so the count read below is of visible items: four local products, one of
            // them prodType 2, give otherStashItemNum 3.
            filterFreeProductsShow(productAdapter,cartInfoBean.getLocalProduct().getLocalProducts());
            rvProduct.setVisibility(View.VISIBLE);
            otherStashItemNum = productAdapter.getData().size();
            // These are the same products already counted as local stash, so count them once.
            localStashItemNum = 0;
            // The shipping box is made visible here; the transport switch further down can still
            // hide it again.
            llShippingMethod.setVisibility(View.VISIBLE);
        } else {
            llShippingMethod.setVisibility(View.GONE);
            tvAddressNoSupportTip.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
            rvProduct.setVisibility(View.GONE);
        }

        // Without a local product block the screen is treated like the no-address case: the order
        // box background is cleared, the second no-address hint shows and the shipping amount row
        // hides. With transportShow "1" the shipping box stays but its list is hidden.
        if (cartInfoBean.getLocalProduct() == null) {
            llOrders.setBackground(null);
            tvNoAddressInfo2.setVisibility(View.VISIBLE);
            shippingAmtLine.setVisibility(View.GONE);
            llShippingAmt.setVisibility(View.GONE);

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                rvShippingMethod.setVisibility(View.GONE);

                tvCouponState.setTextColor(getResources().getColor(R.color.color999999));

            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        } else {
            // Assumes getAddress() is non-null whenever the local block exists. Disclaimer copy
            // drives both info icons at once and is kept in shippingMethodTips for their popups;
            // empty copy hides both icons and leaves the previous tip text untouched.
            if (TextUtils.isEmpty(cartInfoBean.getAddress().getDisclaimerCopy())) {
                ivShippingMethod.setVisibility(View.GONE);
                ivShippingMethodLocalSale.setVisibility(View.GONE);
            } else {
                ivShippingMethod.setVisibility(View.VISIBLE);
                ivShippingMethodLocalSale.setVisibility(View.VISIBLE);
                shippingMethodTips = cartInfoBean.getAddress().getDisclaimerCopy();
            }

            // Applies the split or combined tab styling, padding, margins and shipping amount row
            // before the shipping list is filled below.
            judgeMixShippingVisiable();

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                llShippingMethodProduct.setVisibility(View.VISIBLE);
                // An empty local mode list means nothing can ship these items: the list hides and
                // the tip turns into the red undeliverable notice. getModeList() is assumed
                // non-null here.
                if (cartInfoBean.getLocalProduct().getModeList().size() == 0) {
                    rvShippingMethod.setVisibility(View.GONE);
                    tvAddressNoSupportTip.setBackground(getResources().getDrawable(R.drawable.shape_corner_addr_not_support));
                    tvAddressNoSupportTip.setTextColor(getResources().getColor(R.color.colorE20909));
                    tvAddressNoSupportTip.setText(LanguageChangeManager.getInstance().translate("shipping_method_undeliverable"));
                    tvAddressNoSupportTip.setVisibility(View.VISIBLE);
                } else {
                    // The list is cleared and refilled in place because shippingMethodAdapter was
                    // built around this exact list object in initComponent; assigning a new list
                    // would leave the adapter showing the old one.
                    shippingMethodList.clear();
                    shippingMethodList.addAll(cartInfoBean.getLocalProduct().getModeList());
                    shippingMethodAdapter.notifyDataSetChanged();
                    rvShippingMethod.setVisibility(View.VISIBLE);
                    tvAddressNoSupportTip.setVisibility(View.GONE);
                }
            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        }
        // Removing any queued tick before sending one keeps a single countdown chain running even
        // though every redraw calls this; the handler then lowers product countdowns each second.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);

    }

    /**
     * Fills the local sale section (rvLocalSale and its shipping list) from
     * cartInfoBean.getLocalProduct(). It records the filtered item count in localStashItemNum,
     * which getCheckoutInfoSuccess compares with otherStashItemNum to decide whether local items
     * must move to the regular row. The activityAddress argument only decides whether the first
     * no-address hint shows when there are no local shipping modes.
     */
    private void showLocalStashInfo(CartInfoBean.AddressBean activityAddress) {
        localStashItemNum  = 0;
        // If the cart has neither regular nor local products nothing in this section is touched,
        // so its views keep the visibility from the previous load.
        if(cartInfoBean != null && (cartInfoBean.getProducts()!= null || (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null )))
        {
            if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() >0){
                tvLocalSale.setVisibility(View.VISIBLE);
                // The header replaces {checkouItems} with the raw local product count before free
                // items are filtered, so three local items including one of prodType 2 read "3"
                // while localStashItemNum becomes 2.
                String text = LanguageChangeManager.getInstance().translate("shippingMethod_quickShipping_new2502")
                    .replace("{checkouItems}", "" + cartInfoBean.getLocalProduct().getLocalProducts().size());
                tvLocalSale.setText(text);
                rvLocalSale.setVisibility(View.VISIBLE);
                // This overrides the VISIBLE set just above: outside split mode the local header
                // hides even though the list stays visible.
                if(cartInfoBean.getSwitchConfig()!= null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(),"1"))
                {
                  tvLocalSale.setVisibility(View.VISIBLE);
                }else
                {
                  tvLocalSale.setVisibility(View.GONE);
                }
                for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                  if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities() != null && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size() > 0) {
                    for (int i1 = 0; i1 < cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size(); i1++) {
                      if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown() > 0
                          && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getDiscountType() == 12) {
                        cartInfoBean.getLocalProduct().getLocalProducts().get(i).setCountDown(cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown());
                        cartInfoBean.getLocalProduct().getLocalProducts().get(i).setShowCountDown(true);
                      }
                    }
                  }
                }
                // Same presale rule as the regular row: selectable only when preSaleInfo exists.
                localSaleAdapter.setSelectable(cartInfoBean.getPreSaleInfo()!= null);
                filterFreeProductsShow(localSaleAdapter,cartInfoBean.getLocalProduct().getLocalProducts());
                // Counted after filtering, so it matches what the adapter actually shows.
                localStashItemNum = localSaleAdapter.getData().size();
                localLine.setVisibility(View.VISIBLE);
            }else
            {
                tvLocalSale.setVisibility(View.GONE);
                rvLocalSale.setVisibility(View.GONE);
                tvOther.setVisibility(View.GONE);
                localLine.setVisibility(View.GONE);
            }
            // The local shipping block depends only on a non-empty local mode list, independent of
            // whether local products were found above.
            if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getModeList() != null && cartInfoBean.getLocalProduct().getModeList().size() != 0){
                localSaleLayout.setVisibility(View.VISIBLE);
                rvShippingMethodLocalSale.setVisibility(View.VISIBLE);
                llShippingMethodLocalSale.setVisibility(View.VISIBLE);
                // Split mode uses the bordered layout type 1 with a tinted background; otherwise
                // type 0 with none. initComponent starts the adapter at type 1, so this call
                // decides the look from the first load on.
                if(cartInfoBean.getSwitchConfig()!=null&& !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(),"1")){
                    localSaleShippingMethodAdapter.setLayoutType(1);
                  localSaleLayout.setBackgroundResource(R.drawable.shape_corner_colorf5faf8);
                }else
                {
                  localSaleLayout.setBackground(null);
                  localSaleShippingMethodAdapter.setLayoutType(0);
                }
                tvNoAddressInfo1.setVisibility(View.GONE);
                // Cleared and refilled in place for the same adapter-ownership reason as the main
                // shipping list.
                localSaleShippingMethodList.clear();
                localSaleShippingMethodList.addAll(cartInfoBean.getLocalProduct().getModeList());
                localSaleShippingMethodAdapter.notifyDataSetChanged();
            } else {
                localSaleLayout.setVisibility(View.GONE);
                rvShippingMethodLocalSale.setVisibility(View.GONE);
                llShippingMethodLocalSale.setVisibility(View.GONE);
                // With no local modes, the hint shows only when there is no address at all; an
                // address that simply offers no local modes hides it.
                if (activityAddress != null) {
                    tvNoAddressInfo1.setVisibility(View.GONE);
                } else {
                    tvNoAddressInfo1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the marquee banner when bulletinMode is "1" and the presenter reports the notice as
     * shown for this cart. getSwitchConfig() is assumed non-null here, unlike most other checks in
     * this class.
     */
    private void showNotifyTab() {
        if (!TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getBulletinMode()) && TextUtils.equals("1", cartInfoBean.getSwitchConfig().getBulletinMode()) && mPresenter.isCheckoutNoticeShown(cart2Id)) {
            llTopBar.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.add(LanguageChangeManager.getInstance().translate("checkout_infoBanner_text"));
            tvText.setTexts(this,list);
        } else {
            llTopBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the regular product row from cartInfoBean.getProducts() and the main shipping list
     * from the address's mode list, counting the filtered items as otherStashItemNum. It runs
     * after showLocalStashInfo, so its choices for shared views such as tvOther win unless
     * getCheckoutInfoSuccess adjusts them afterwards.
     */
    private void showOtherStashInfo(CartInfoBean.AddressBean activityAddress) {
        otherStashItemNum =0;
        if(cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() >0){
            tvOther.setVisibility(View.VISIBLE);
            // The header substitutes the raw regular product count into {checkouItems}, for
            // example "2" for two items.
            String otherShipping = LanguageChangeManager.getInstance().translate("shippingMethod_otherShipping_new2502").replace("{checkouItems}","" + cartInfoBean.getProducts().size());
            tvOther.setText(otherShipping);
            llShippingMethod.setVisibility(View.VISIBLE);
          for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
            if (cartInfoBean.getProducts().get(i).getActivities()!= null && cartInfoBean.getProducts().get(i).getActivities().size() > 0) {
              for (int i1 =0; i1 < cartInfoBean.getProducts().get(i).getActivities().size(); i1++) {
                if (cartInfoBean.getProducts().get(i).getActivities().get(i1).getCountdown() > 0
                    && cartInfoBean.getProducts().get(i).getActivities().get(i1).getDiscountType() == 12) {
                  // Same countdown rule as the local lists: the last positive type-12 activity
                  // sets the product countdown.
                  cartInfoBean.getProducts().get(i).setCountDown(cartInfoBean.getProducts().get(i).getActivities().get(i1).getCountdown());
                  cartInfoBean.getProducts().get(i).setShowCountDown(true);
                }
              }
            }
          }
            productAdapter.setSelectable(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(productAdapter,cartInfoBean.getProducts());
            rvProduct.setVisibility(View.VISIBLE);
            // Filtered count. A cart whose regular products are all prodType 2 gives an empty row
            // and a count of 0 while the header still shows the raw count.
            otherStashItemNum = productAdapter.getData().size();
        }else {
            llShippingMethod.setVisibility(View.GONE);
            tvAddressNoSupportTip.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
            rvProduct.setVisibility(View.GONE);
        }


        // No address: the shipping amount hides and the second no-address hint shows. With
        // transportShow "1" the shipping box stays, its list hidden and the coupon status text
        // greyed.
        if (activityAddress == null) {
            llOrders.setBackground(null);
            tvNoAddressInfo2.setVisibility(View.VISIBLE);
            shippingAmtLine.setVisibility(View.GONE);
            llShippingAmt.setVisibility(View.GONE);

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                rvShippingMethod.setVisibility(View.GONE);

                tvCouponState.setTextColor(getResources().getColor(R.color.color999999));

            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        } else {
            // The caller passes cartInfoBean.getAddress() as activityAddress, so this is the same
            // address; its disclaimer copy toggles both info icons and feeds shippingMethodTips.
            if (TextUtils.isEmpty(cartInfoBean.getAddress().getDisclaimerCopy())) {
                ivShippingMethod.setVisibility(View.GONE);
                ivShippingMethodLocalSale.setVisibility(View.GONE);
            } else {
                ivShippingMethod.setVisibility(View.VISIBLE);
                ivShippingMethodLocalSale.setVisibility(View.VISIBLE);
                shippingMethodTips = cartInfoBean.getAddress().getDisclaimerCopy();
            }

            judgeMixShippingVisiable();

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                llShippingMethodProduct.setVisibility(View.VISIBLE);
                // A null or empty address mode list both give the red undeliverable notice instead
                // of a list.
                if (activityAddress.getModeList() == null || activityAddress.getModeList().size() == 0) {
                    rvShippingMethod.setVisibility(View.GONE);
                    tvAddressNoSupportTip.setBackground(getResources().getDrawable(R.drawable.shape_corner_addr_not_support));
                    tvAddressNoSupportTip.setTextColor(getResources().getColor(R.color.colorE20909));
                    tvAddressNoSupportTip.setText(LanguageChangeManager.getInstance().translate("shipping_method_undeliverable"));
                    tvAddressNoSupportTip.setVisibility(View.VISIBLE);
                } else {
                    // Refilled in place so the adapter built in initComponent sees the new modes.
                    shippingMethodList.clear();
                    shippingMethodList.addAll(activityAddress.getModeList());
                    shippingMethodAdapter.notifyDataSetChanged();
                    rvShippingMethod.setVisibility(View.VISIBLE);
                    tvAddressNoSupportTip.setVisibility(View.GONE);
                }
            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        }
        // Restarts the single flash sale tick, as the local renderers do.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
    }
    /**
     * Retail total shown struck through; showPrices sets the strike-through paint flag and hides
     * its row when the header has no positive totalRetailPrice.
     */
    @BindView(R.id.tv_retail_price)
    FontTextView tvRetailPrice;
    @BindView(R.id.tv_total_savings)
    FontTextView tvTotalSavings;
    @BindView(R.id.tv_subtotal_price)
    FontTextView tvSubTotalPrice;
    @BindView(R.id.tv_subtotal_tip)
    FontTextView tvSubTotalTip;
    @BindView(R.id.tv_savings_price)
    FontTextView tvSavingsPrice;
    @BindView(R.id.tv_discount_price)
    FontTextView tvDiscountPrice;
    @BindView(R.id.tv_coupon)
    FontTextView tvCoupon;
    @BindView(R.id.tv_gift_card_price)
    FontTextView tvGiftDisPrice;
    @BindView(R.id.tv_tax_price)
    FontTextView tvTaxPrice;
    @BindView(R.id.tv_shipping_price)
    FontTextView tvShippingPrice;
    /**
     * Total inside the order summary; showPrices writes the same payAmount text here and into
     * tvPageTotalPrice in the bottom bar.
     */
    @BindView(R.id.tv_total)
    FontTextView tvTotal;
    /**
     * Submit button label; setTvSubmit picks a translation key by pay type.
     */
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    /**
     * Submit area; initComponent throttles its clicks to one per second before they reach
     * checkSubmitOrder.
     */
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_text)
    MarqueeTextView tvText;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    /**
     * Outer consecutive scroller. checkSubmitOrder scrolls it to the address or payment section on
     * a validation failure, the payment adapter scrolls it by a delta, and its scroll listener
     * toggles clNormal.
     */
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    /**
     * Floating total bar. It is visible only for non-presale carts, the scroll listener hides it
     * while the order summary title is on screen, and tapping it opens TotalAmtPopupWindow.
     */
    @BindView(R.id.cl_normal)
    RelativeLayout clNormal;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.view_spacer1)
    View viewSpacer1;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.top_title_bar)
    TopTitleBar topTitleBar;
    /**
     * Full-screen overlay raised to the front in initComponent. showAnimation fades it in and
     * makes it clickable so it swallows touches while another screen or sheet is on top;
     * hideAnimation fades it out.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    /**
     * Inline retention banner used by style 3 popups; the Christmas and tab change popup handlers
     * hide it too.
     */
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    /**
     * Root layout that can swallow all touches. setNeedIntercept(true) is set when an order is
     * submitted and cancelIntercepter clears it, so each failure path has to call
     * cancelIntercepter before the user can tap again.
     */
    @BindView(R.id.cl_root)
    CustomerConstraintLayout clRoot;
    /**
     * Gift card row. Its throttled click opens ChangeGiftCardV2Activity with request code 600 when
     * a card is already deducting and 500 otherwise.
     */
    @BindView(R.id.ll_gift_card)
    LinearLayout llGiftCard;
    @BindView(R.id.tv_gift_card_amt)
    FontTextView tvGiftCardAmt;
    @BindView(R.id.gift_card_coupone_line)
    View giftCardCouponeLine;

    /**
     * Inline push-permission bar for style 1 popups; its button and close icon both hide it.
     */
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;

    /**
     * Shows " (1/1)" when the cart already holds a buy-with product and " (0/1)" when the offers
     * came from loadWithBuyList.
     */
    @BindView(R.id.tv_buy_with_sub_title)
    FontTextView tvBuyWithSubTitle;
    @BindView(R.id.rcv_buy_it_with)
    RecyclerView rcvBuyItWith;
    @BindView(R.id.iv_buy_with_question)
    ImageView ivBuyWithQuestion;
    @BindView(R.id.view_buy_with)
    View viewBuyWith;
    /**
     * Buy-with section; hidden together with viewBuyWith when there is nothing to offer.
     */
    @BindView(R.id.cl_buy_with)
    ConstraintLayout clBuyWith;
    /**
     * Google Pay Wallet client, created in isReadyToPay against the production environment and
     * later used by googlePay to load payment data.
     */
    private PaymentsClient paymentsClient;
    /**
     * Adapter for the buy-with row. Its selected sku code marks the item currently in the cart: it
     * is set when an add succeeds or a quick-add result of type 0 returns, and cleared on removal
     * or on CheckoutRemoveBuyEvent.
     */
    private BuyItWithProductAdapter buyItWithProductAdapter;
    /**
     * Starts false. isReadyToPay changes it only when the wallet answer differs from it.
     *
     * When false, a checked Google Pay entry is treated as no payment method at submit.
     */
    private boolean isShowGooglePay;

    /**
     * false opts out of the base class status bar; initComponent makes the bar transparent with
     * dark icons through ImmersionBar instead.
     */
    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Runs before the layout is inflated, so mPresenter must already exist. The presenter's Google
     * Pay switch seeds isShowGooglePay and the wallet readiness check starts here; its answer can
     * arrive before or after initComponent builds payMethodAdapter, which is why isReadyToPay
     * checks the adapter for null.
     */
    @Override
    protected int setContentView() {
        isShowGooglePay = mPresenter.isGooglePayEnabled();
        isReadyToPay();
        return R.layout.activity_check_out_self_v2;
    }

    /**
     * Stores the balance so showGiftCard can read remainingAmount, then reloads the checkout so
     * the new card's deduction appears. A null bean returns without reloading.
     */
    @Override
    public void setGiftCardBalance(GiftCardBalanceBean bean) {
        if (bean == null) {
            return;
        }
        balanceBean = bean;
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
    }

    /**
     * Reloads whatever the outcome so the screen reflects the server's coupon state either way.
     */
    @Override
    public void useCouponResult(boolean isSuccess) {
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
    }

    /**
     * Same rule: reload on success or failure of applying the gift card.
     */
    @Override
    public void setUseGiftCardResult(boolean isSuccess) {
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
    }

    /**
     * Handles a failed delivery or address step. It ends loading and the input block first, then
     * picks by code as given: SCFS0A0008 to 0A0010 show a dialog whose confirm reloads; SCFS000029
     * a dialog with no action; SCFS000006 or 000007 after a gift card was applied the gift card
     * failure dialog; SCFS012001 finishes on confirm and reloads on cancel; SCFS000053 reloads on
     * confirm and finishes on cancel; anything else with code and message a toast.
     */
    @Override
    public void recDeliveryFailed(String code, String message) {
        cancelDialogLoading();
        cancelIntercepter();
        if ((!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS0A0008")) ||
            (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS0A0009")) ||
            (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS0A0010"))) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
                }
            }, null, message, false, 11);
        } else if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000029")) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                }
            }, null, message, false, 11);
        } else if ((!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000007") && isGiftCard) || !TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000006") && isGiftCard) {
            //提示 礼品卡失败
            List<CartInfoBean.ProductBean> failProducts = cartInfoBean.getProducts() != null && !cartInfoBean.getProducts().isEmpty() ? cartInfoBean.getProducts()
                    : (cartInfoBean.getLocalProduct() != null ? cartInfoBean.getLocalProduct().getLocalProducts() : null);
            // The dialog image is the first regular product's, or the first local product's when
            // there are no regular ones, or empty when neither list has items.
            CheckGiftCardFailDialog mCheckgiftCardDialog = CheckGiftCardFailDialog.newInstance(failProducts != null && !failProducts.isEmpty() ? failProducts.get(0).getImageSrc() : "");
            mCheckgiftCardDialog.setSelectListener(new CheckGiftCardFailDialog.OnSelectClickListener() {
                @Override
                public void onConfirm() {
                    // Confirming leaves checkout for the gift card screen and closes this one.
                    openActivityAndCloseThis(GiftCardActivity.class);
                }
            });
            mCheckgiftCardDialog.show(getSupportFragmentManager(), "checkgiftcardfail");
        } else if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS012001")) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    finish();
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                    mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
                }
            }, LanguageChangeManager.getInstance().translate("app_tpotaihc"), false, 16);
        } else if (!TextUtils.isEmpty(code) && TextUtils.equals(code, "SCFS000053")) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                    finish();
                }
            }, LanguageChangeManager.getInstance().translate("payNow_freeGiftACT_removePopup"), false, 20);
        } else {
            //不为空
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(message)) {
                ToastUtil.showActivityToast(this, message, 2);
            }
        }
    }

    /**
     * Second step of style 9 popups, after checkAutoPopupWindow asked the presenter for server
     * time. Without a timestamp the popup slot is released and rules are re-checked; with one, it
     * is passed to the Christmas dialog as its saleId argument.
     */
    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer detailBeanType, Long serverTimestamp) {
        if (serverTimestamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(detailBean, detailBeanType, serverTimestamp);

    }

    /**
     * Fades the overlay in over 300 ms and records isShowAnim for onSaveInstanceState; each launch
     * of a sheet-style screen pairs this with hideAnimation in its result path.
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
     * Same end state without the fade, used when restoring saved state.
     */
    public void showAnimationNow() {
        dialog_rela.setVisibility(View.VISIBLE);
        dialog_rela.setClickable(true);
        isShowAnim = true;
    }

    /**
     * Continues only when the server says the popup may show and includes details; the four
     * arguments pass straight on to checkPopupWindowRecord, where email becomes the source
     * compared with the user id.
     */
    @Override
    public void queryPopupWindow(String email, String localProductIds, Integer type, AutoPopupWindowQueryBean tempWindowQueryBean) {
        if (tempWindowQueryBean == null) {
            return;
        }
        if (tempWindowQueryBean.isCanPopup() && tempWindowQueryBean.getDetail() != null) {
            checkPopupWindowRecord(email, localProductIds, type, tempWindowQueryBean);
        }
    }

    /**
     * Handles a payment status reply keyed by errorCode. "000000" reports paynow and opens the
     * result screen with paypal_result 0 and this cart's price, products and currency, closing
     * checkout. TRADE.TRADE_PROCESSING or 990024 query again after three seconds, and each
     * still-processing reply schedules another, with no count kept in this method. Any other code
     * ends loading and opens the order detail.
     */
    @Override
    public void queryPayResult(QueryPayBean payBean, String errorCode) {
        if (TextUtils.equals("000000", errorCode)) {
            //成功
            paymentSuccessToTrackEvent();
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            // The price prefers the payAmount multi-price show price and falls back to
            // getPayAmount() when that entry or its text is missing. The same expression recurs in
            // every result bundle in this class.
            bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                cartInfoBean.getMultiPrices().get("payAmount") != null &&
                !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            // Local products travel separately under localProductList, and only when there are
            // any.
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
                    // Retries with the trade numbers stored by paySubmitResult; the Handler is
                    // created on the calling thread's looper.
                    mPresenter.queryPay(outTradeNo, mPresenter.getUserToken(), tradeNo);
                }
            }, 3 * 1000);
            } else {
                cancelDialogLoading();
                cancelIntercepter();
                skipToOrderDetail(orderNo);
            }
        }
    }

    /**
     * Maps a status reply to a result screen. Any errorCode other than "000000" is a failure
     * (paypal_result 1). On "000000", TRADE_PENDING retries after five seconds while count is
     * below 4 and otherwise shows result 3; TRADE_SUCCESS shows 0, TRADE_PENDING_CONFIRMATION 3
     * and any other status 1. Counts 0 to 3 repeat the query; a pending reply with count 4 stops.
     * Each branch that opens a screen reports paynow first.
     */
    @Override
    public void queryResult(QueryPayBean bean, String errorCode, int count) {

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
            // count comes from the presenter, so the retry limit relies on it rising with each
            // query.
            if (bean != null && TextUtils.equals("TRADE_PENDING", bean.getTradeStatus())) {
                //等待付款
                if (count < 4) {
                    //五秒后重新查询
                    new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPresenter.queryPay(outTradeNo, mPresenter.getUserToken(), tradeNo);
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
                // Tracked before the status checks, so success, pending confirmation and failure
                // all send it.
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
                        // TRADE_PENDING_CONFIRMATION lands on the same pending result as an
                        // exhausted TRADE_PENDING.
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

    /**
     * Decides whether to show the subscribe popup. Users accepting both email and SMS marketing
     * (both flags 1) are skipped. The reported image is the first type-9 text entry with an image,
     * or "-" if none. With the presenter's popup status "1" the time is saved, the dialog shown
     * and popup_show 1 tracked; otherwise the subscribe manager is disabled and popup_show 0
     * tracked. popUpBean must be non-null.
     */
    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean newsLetterBean, TopPopInfoBean.PopupBean popUpBean) {
        // 弹窗模式
        if (newsLetterBean == null) {
            return;
        }
        if (newsLetterBean.getEmailAcceptsMarketing() == 1 && newsLetterBean.getSmsAcceptsMarketing() == 1) {
            return;
        }
        String imgUrl = "-";
        if (popUpBean.getPopupTextList() != null && popUpBean.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean bean : popUpBean.getPopupTextList()) {
                if (bean.getType() == 9 &&
                    !TextUtils.isEmpty(bean.getmImgUrl())) {
                    imgUrl = bean.getmImgUrl();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(mPresenter.getSubscribePopupStatus()) && TextUtils.equals(mPresenter.getSubscribePopupStatus(), "1")) {
            // 今天不操作弹窗
            mPresenter.saveSubscribePopupTime(Calendar.getInstance().getTimeInMillis());
            // 调起弹窗
            SubscribeCustomerDialog.newInstance(popUpBean.getPopupTextList(), "check_payment_page").show(getSupportFragmentManager(), "customerDialog");
            TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("subscribe")
                .withEventCategory("popup")
                .withEventAction("view")
                .withEventParam("page_name", "check_payment_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", imgUrl)
                .withEventParam("popup_show", "1");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        } else {
            // 弹窗不弹出了
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("subscribe")
                .withEventCategory("popup")
                .withEventAction("view")
                .withEventParam("page_name", "check_payment_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", imgUrl)
                .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }
    }


    /**
     * Only a non-empty rule list triggers the popup query with device id and token.
     */
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        if (ruleList != null && ruleList.size() != 0) {
            mPresenter.queryPopupWindow3(mPresenter.getDeviceId(), mPresenter.getUserToken(), ruleList);
        }
    }

    /**
     * Guests, with an empty token, never get the subscribe check.
     */
    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        if (TextUtils.isEmpty(mPresenter.getUserToken())){
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getUserToken(), mPresenter.getDeviceId(), popupBean);
    }

    //判断订单提交逻辑.是否当前订单是否有问题
    //1.选择配送方式，2.选择支付方式，3.0元支付,4.订单是否有无法配送的商品
    public void checkSubmitOrder() {
        // Validation runs in order: address, payment, then delivery. The first failure scrolls or
        // toasts and returns, so later checks never run. Paynow tracking is sent between the
        // payment and delivery checks, so it fires even when delivery stops the order. Card
        // payments then take a tokenizing detour, while every other type confirms the order
        // directly. Nothing happens before the first load.
        if (cartInfoBean == null) return;
        //是否已填写收货地址.跳转至收货地址区域
        if (cartInfoBean.getAddress() == null || TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
            cslContent.scrollToChild(flShippingAddress);
            ToastUtil.showActivityToast(this, LanguageChangeManager.getInstance().translate("app_pssa"), 2);
            return;
        }
        // This local shadows the payListBean field, which stays as it was until confirmOrderResult
        // fills it.
        CartInfoBean.PayListBean payListBean = null;
        //0元支付不需要判断选择支付方式
        if (TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag()) || TextUtils.equals(cartInfoBean.getZeroOrderFlag(),"0")){
            //支付方式是否被选中
            for (int paNum = 0; paNum < cartInfoBean.getPayment().getPayList().size(); paNum++) {
                // Takes the first pay item whose checkFlag is "1"; getPayment() and its list are
                // assumed non-null when the order is not zero-priced.
                if (cartInfoBean.getPayment().getPayList().get(paNum) != null && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(paNum).getCheckFlag()) && cartInfoBean.getPayment().getPayList().get(paNum).getCheckFlag().equals("1")) {
                    payListBean = cartInfoBean.getPayment().getPayList().get(paNum);
                    break;
                }
            }
            // && binds tighter than ||, so this reads: no checked method, or Google Pay checked
            // while the device cannot use it. Either way the user is sent to the payment list.
            if (payListBean == null || !isShowGooglePay && TextUtils.equals("Google Pay",payListBean.getPayType())) {
                cslContent.scrollToChild(nsvPaymentMethod);
                ToastUtil.showActivityToast(this, LanguageChangeManager.getInstance().translate("app_pspm"), 2);
                return;
            }
        }
        // One paynow_click event per product, regular then local, sent as one batch.
        List<TrackEventBuilder> list = new ArrayList<>();
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int s = 0; s < cartInfoBean.getProducts().size(); s++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(s);
                String price="";
                // Arrival price wins over discount price; with neither the price is empty.
                if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("arrivalPrice")!=null){
                    price= productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                }else if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("discountPrice")!=null){
                    price= productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("paynow_click")
                        .withEventCategory("check_payment_page").withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("payment_method", payListBean == null ? "" : payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("content_category", productBean.getSourceName())
                        .withEventParam("amount", productBean.getSkuNum())
                        .withEventParam("price", price)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("pixel_id", mPresenter.getPixelId())
                        .withEventParam("currency", mPresenter.getCurrency())
                        .withEventParam("action_source", "app")
                        .withEventParam("gclid", mPresenter.getGclid())
                        .withEventParam("gbraid", mPresenter.getGbraid())
                        .withEventParam("wbraid", mPresenter.getWbraid())
                        .withEventParam("att",mPresenter.getAtt());
                if(!TextUtils.isEmpty(productBean.getActivityId())){
                    trackEventBuilder.withEventParam("presale_id",productBean.getActivityId());
                }

                // Timing fields come from the main shipping list when it has entries, else from
                // the local list; delivery_time is filled only for deliveryTimeType "2". The
                // stored positions index these lists, so they must stay in range.
                if (shippingMethodList != null && shippingMethodList.size() > 0) {
                    if(!TextUtils.isEmpty(shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType()) && TextUtils.equals("2",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",shippingMethodList.get(currentSelectedShippingPosition).getShippingPrescription());
                }else if (localSaleShippingMethodList != null && localSaleShippingMethodList.size() > 0){
                    if(!TextUtils.isEmpty(localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType()) && TextUtils.equals("2",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getShippingPrescription());
                }
                // Items of pattern 1 that have a parent also report the parent's skc.
                if(1== productBean.getItemPattern()){
                    if(productBean.getParentInfo()!=null){
                        trackEventBuilder.withEventParam("combination_skc",productBean.getParentInfo().getSkcCode());
                    }
                }
                list.add(trackEventBuilder);
            }
        }
        if(cartInfoBean.getLocalProduct()!=null && cartInfoBean.getLocalProduct().getLocalProducts()!=null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int s = 0; s < cartInfoBean.getLocalProduct().getLocalProducts().size(); s++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(s);
                String price="";
                if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("arrivalPrice")!=null){
                    price= productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                }else if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("discountPrice")!=null){
                    price= productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("paynow_click")
                        .withEventCategory("check_payment_page").withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("payment_method", payListBean == null ? "" : payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("content_category", productBean.getSourceName())
                        .withEventParam("amount", productBean.getSkuNum())
                        .withEventParam("price", price)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("pixel_id", mPresenter.getPixelId())
                        .withEventParam("currency", mPresenter.getCurrency())
                        .withEventParam("action_source", "app")
                        .withEventParam("gclid", mPresenter.getGclid())
                        .withEventParam("gbraid", mPresenter.getGbraid())
                        .withEventParam("wbraid", mPresenter.getWbraid())
                        .withEventParam("att",mPresenter.getAtt());
                if(!TextUtils.isEmpty(productBean.getActivityId())){
                    trackEventBuilder.withEventParam("presale_id",productBean.getActivityId());
                }

                if (shippingMethodList != null && shippingMethodList.size() > 0) {
                    if(!TextUtils.isEmpty(shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType()) && TextUtils.equals("2",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",shippingMethodList.get(currentSelectedShippingPosition).getShippingPrescription());
                }else if (localSaleShippingMethodList != null && localSaleShippingMethodList.size() > 0){
                    if(!TextUtils.isEmpty(localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType()) && TextUtils.equals("2",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getShippingPrescription());
                }
                if(1== productBean.getItemPattern()){
                    if(productBean.getParentInfo()!=null){
                        trackEventBuilder.withEventParam("combination_skc",productBean.getParentInfo().getSkcCode());
                    }
                }
                list.add(trackEventBuilder);
            }
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(list);
        // isHasError starts false. With commonDeliveryCheck "1" it turns true and is cleared only
        // by a checked address mode, so modes flagged "0" and "0" keep it true and block the order
        // after the local check. The local check returns on its own.
        boolean isHasError=false;
        //普通商品配送方式检测
        if(cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getCommonDeliveryCheck()) &&
                TextUtils.equals(cartInfoBean.getSwitchConfig().getCommonDeliveryCheck(),"1")){
            isHasError=true;
            if(cartInfoBean.getAddress()!=null && cartInfoBean.getAddress().getModeList()!=null
                    && cartInfoBean.getAddress().getModeList().size() > 0){
                for (int t = 0; t < cartInfoBean.getAddress().getModeList().size(); t++) {
                    if(TextUtils.equals(cartInfoBean.getAddress().getModeList().get(t).getCheckFlag(),"1")){
                        isHasError=false;
                        break;
                    }
                }
            }
        }
        //本地商品配送方式检测
        if(cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getLocalDeliveryCheck()) &&
                TextUtils.equals(cartInfoBean.getSwitchConfig().getLocalDeliveryCheck(),"1")){
            // isFinish stays true unless a local mode is checked; a missing or empty local mode
            // list counts as nothing checked.
            boolean isFinish=true;
            if(cartInfoBean.getLocalProduct()!=null&& cartInfoBean.getLocalProduct().getModeList()!=null
                    && cartInfoBean.getLocalProduct().getModeList().size() > 0){
                for (int x = 0; x < cartInfoBean.getLocalProduct().getModeList().size(); x++) {
                    if(TextUtils.equals(cartInfoBean.getLocalProduct().getModeList().get(x).getCheckFlag(),"1")){
                        isFinish=false;
                        break;
                    }
                }
            }
            if(isFinish){
                ToastUtil.showActivityToast(this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_transportation"), 2);
                return;
            }
        }

        //下单
        if(isHasError){
            ToastUtil.showActivityToast(this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_transportation"), 2);
            return;
        }
        // Checkout step 3 goes to Firebase only after every check passed.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().reportCheckoutStep("3",cartInfoBean);


        // Card path: a Credit Card item on any named channel except Nuvei. Items whose option
        // supports raw card data go through checkWorldLineCard with the encrypt key; the rest go
        // through Stripe with the option's public key, where getOption() is assumed non-null. Both
        // return here and call confirmOrder themselves after their own checks.
        if(payListBean!=null && TextUtils.equals("Credit Card", payListBean.getPayType()) && !TextUtils.isEmpty(payListBean.getPaymentChannel())&&!TextUtils.equals("Nuvei",payListBean.getPaymentChannel())){
            if (payListBean.getOption()!=null && payListBean.getOption().isSupportRawCardData()){
                checkWorldLineCard(payListBean.getOption().getEncryptKey());
                return;
            }
            packageCardInfoToGetToken(payListBean.getOption().getPublicKey());
            return;
        }
        // Blocks input and shows the spinner icon before the request, the state cancelIntercepter
        // undoes. The card fields are null on this path.
        clRoot.setNeedIntercept(true);
        ivSubmit.setVisibility(View.VISIBLE);
        mPresenter.confirmOrder(cart2Id,mPresenter.getUserToken(),null,null,null,null,null,null, null, null);
    }



    /**
     * Validates the raw card form held by the payment adapter and, when all four fields pass,
     * RSA-encrypts the card as JSON and confirms the order with it. Field states are 1 for invalid
     * and -1 for valid. The confirm event is tracked before any check, and a missing card bean
     * returns silently.
     */
    public void checkWorldLineCard(String RSAPublicKey){
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("confirm")
                .withEventCategory("card_info").withEventAction("click");
        trackEventBuilder.withEventParam("cart2id",cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

        StripeWorldLineCardBean cardBean = payMethodAdapter.getWorldLineCard();
        if (cardBean == null){
            return;
        }
        String cardName=cardBean.getCardName();
        String cardNo=cardBean.getCardNo();
        String time=cardBean.getTime();
        String cvc=cardBean.getCvc();
        boolean cardState = true;
        // isName allows 2 to 51 ASCII letters and spaces.
        if (!TextUtils.isEmpty(cardName) && isName(cardName)){
            payMethodAdapter.setWorldNameState(-1);
        }else {
            payMethodAdapter.setWorldNameState(1);
            cardState = false;
        }
        // checkCardError returns true for a bad number, hence the negation.
        if (!TextUtils.isEmpty(cardNo) && !checkCardError(cardNo)){
            payMethodAdapter.setWorldCardState(-1);
        }else {
            payMethodAdapter.setWorldCardState(1);
            cardState = false;
        }
        // Expects exactly "MM/YY", five characters, that checkTimeError does not consider past.
        if (!TextUtils.isEmpty(time) && time.length() == 5 && !checkTimeError(time)){
            payMethodAdapter.setWorldDateState(-1);
        }else {
            payMethodAdapter.setWorldDateState(1);
            cardState = false;
        }
        // cardState is only consulted inside the CVC branch, so a bad CVC always reaches the toast
        // below whatever the other fields hold.
        if (!TextUtils.isEmpty(cvc) && cvc.length() >= 3){
            payMethodAdapter.setWorldCvcState(-1);
            if (cardState){
                payMethodAdapter.resetWorldState();
                payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
                CardEntity cardEntity = new CardEntity();
                // Grouping spaces are removed, so "4242 4242" style input becomes digits only.
                cardEntity.setCardNo(cardNo.trim().replace(" ",""));
                // "08/27" splits into month "08" and year "27", stored as "2027".
                String[] fff = time.split("/");
                cardEntity.setExpireYear("20"+fff[1]);
                cardEntity.setExpireMonth(fff[0]);
                cardEntity.setCvc(cvc);
                try {
                    // encrypt returns Base64 RSA ciphertext of the card JSON. Any failure, such as
                    // a malformed key or input too long for one block, is caught below, unblocks
                    // input and shows the exception message.
                    String aesKey=encrypt(new Gson().toJson(cardEntity),RSAPublicKey);
                    EnvironmentInfoBean bean = new EnvironmentInfoBean();
                    // Device display details sent with the order; window width and height reuse
                    // the screen size.
                    bean.setColorDepth(DensityUtil.getColorDepth(this));
                    bean.setScreenHeight(DensityUtil.getScreenHeight(this));
                    bean.setScreenWidth(DensityUtil.getScreenWidth(this));
                    bean.setWindowWidth(DensityUtil.getScreenWidth(this));
                    bean.setWindowHeight(DensityUtil.getScreenHeight(this));
                    bean.setTimeZoneOffset(DensityUtil.getTimeZoneOffset());
                    clRoot.setNeedIntercept(true);
                    ivSubmit.setVisibility(View.VISIBLE);
                    // Raw-card confirm: no Stripe card data, but the Forter device id, encrypted
                    // card, holder name and environment info.
                    mPresenter.confirmOrder(cart2Id,mPresenter.getUserToken(),null,null,null,null,ForterIntegrationUtils.getDeviceUID(this),aesKey, cardName, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelIntercepter();
                    ToastUtil.showShortToast(this, e.getMessage(), 2);
                }
                return;
            }
        }else {
            payMethodAdapter.setWorldCvcState(1);
        }
        payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
        ToastUtil.showActivityToast(this, LanguageChangeManager.getInstance().translate("app_pcyci"), 2);
    }

    /**
     * Reloads after an address change elsewhere; loading is shown first because
     * getCheckoutInfoSuccess is where it ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutAddressRefreshEvent(CheckoutAddressRefreshEvent event){
        showDialogLoading();
        mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
    }

    /**
     * Same reload for coupon changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutCouponRefresh(CheckoutCouponRefreshEvent event){
        showDialogLoading();
        mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutRemoveBuy(CheckoutRemoveBuyEvent event){
        showDialogLoading();
        // Clears the selected buy-with sku before reloading so the row stops marking the removed
        // item.
        buyItWithProductAdapter.setSelectedSkuCode("");
        mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
    }

    private static final String PAYMENT_CHANNEL_NUVEI = "Nuvei";
    private static final String PAYMENT_CHANNEL_STRIPE = "Stripe";
    private static final String PAYMENT_METHOD_AFTERPAY = "Afterpay";
    private static final String PAYMENT_METHOD_CREDIT_CARD = "Credit Card";
    private static final String PAYMENT_METHOD_GOOGLE_PAY = "Google Pay";
    private static final String PAYMENT_METHOD_KLARNA = "Klarna";
    private static final String PAYMENT_METHOD_PAYPAL = "Paypal";
    /**
     * Handler message code for the retention dialog's one-second tick; handleMessage tells it
     * apart from the flash sale tick by value.
     */
    private static final int POPUP_COUNT_DOWN = 1000009;
    // 添加购物车dialog
    private Dialog addCartPopDialog;
    /**
     * Opens AddAddressActivity with a Bundle of extras. It is registered in initComponent, so it
     * cannot be launched earlier. Its callback only hides the overlay and ignores the returned
     * Intent, so the redraw after an address change has to come from another path, such as the
     * EventBus subscribers here.
     */
    private ActivityResultLauncher<Bundle> addressLauncher;

    /**
     * Wires the screen once: status bar, overlay order, EventBus registration, Stripe's
     * publishable key, adapters, click listeners and result launchers. No checkout request is sent
     * here; initData sends them.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
        // The overlay must draw above everything else so it can block touches when shown.
        dialog_rela.bringToFront();
        showDialogLoading();
        // No popup is showing yet, so rule checks may show one.
        isShowAutoPopup = false;
        // Pairs with the unregister in onDestroy; every subscriber here runs on the main thread.
        EventBus.getDefault().register(this);

        // Stripe needs the site's publishable key before createStripeCardToken runs.
        PaymentConfiguration.init(this, SiteLanguageUtil.getStripePublishableKey());
        ImageLoader.loadLocalRes(this, R.drawable.ic_button_loading, ivSubmit);
        // Root height pinned to the full screen height.
        ViewGroup.MarginLayoutParams rootLp = (ConstraintLayout.LayoutParams) viewRoot.getLayoutParams();
        rootLp.height = DensityUtil.getScreenHeight(this);
        viewRoot.setLayoutParams(rootLp);
        clRoot.setNeedIntercept(false);
        // Every presenter call in this class sends this id; it is null if the launching Intent
        // lacks the extra.
        cart2Id = getIntent().getStringExtra("cart2Id");
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_cc1"));
        topTitleBar.setOnActionBackClickListener(view -> onBackClick(view));
        ivShippingMethod.setOnClickListener(view -> onShippingMethodTipClick(view));
        ivShippingMethodLocalSale.setOnClickListener(view -> onShippingMethodLocalSaleTipClick(view));
        // The summary popup gets amountDetailBean as JSON, so it shows whatever showPrices,
        // showGiftCard and the points reply last stored; its submit button runs the same
        // checkSubmitOrder as the bottom bar.
        clNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("AmountDetailBean", new Gson().toJson(amountDetailBean));
                totalAmtPopupWindow = new TotalAmtPopupWindow(CheckOutSelfV2Activity.this, new TotalAmtPopupWindow.OnClickSubmitListener() {
                    @Override
                    public void submit() {
                        checkSubmitOrder();
                    }
                });
                totalAmtPopupWindow.bindAmountDetail(b);
                totalAmtPopupWindow.setupPopup(clNormal);
            }
        });
        ivClose.setOnClickListener(view -> onMarqueeCloseClick(view));
        RxView.clicks(llGiftCard).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // giftCardHasDuation is true only when the header reports a cardUsedAmount, so an
                // active deduction opens the change flow with the stored number, PIN, length and
                // balance under 600; otherwise a fresh entry opens under 500.
                if (giftCardHasDuation) {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, ChangeGiftCardV2Activity.class);
                    Bundle extra = new Bundle();
                    extra.putString("card2Id", cart2Id);
                    extra.putString("giftCardBalance", giftCardBalance);
                    extra.putString("lastNumber", number);
                    extra.putString("lastPin", encryptPin);
                    extra.putInt("pinLength", pinLength);
                    intent.putExtras(extra);
                    startActivityForResult(intent, 600);
                } else {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, ChangeGiftCardV2Activity.class);
                    Bundle extra = new Bundle();
                    extra.putString("card2Id", cart2Id);
                    intent.putExtras(extra);
                    startActivityForResult(intent, 500);
                }
                // The overlay shows while the gift card screen is up; the 500 and 600 result paths
                // hide it only for RESULT_OK.
                showAnimation();
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });
        // throttleFirst passes the first click and drops others for one second, so two taps 400 ms
        // apart submit once.
        RxView.clicks(llSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                checkSubmitOrder();
            }
        });
        // The list object is created once and handed to the adapter; every later update mutates it
        // in place.
        localSaleShippingMethodList = new ArrayList<>();
        localSaleShippingMethodAdapter = new CheckoutShippingMethodV2Adapter(this, localSaleShippingMethodList);
        rvShippingMethodLocalSale.setLayoutManager(new LinearLayoutManager(this));
        localSaleShippingMethodAdapter.setLayoutType(1);
        localSaleShippingMethodAdapter.setCompact(true);
        rvShippingMethodLocalSale.setAdapter(localSaleShippingMethodAdapter);
        localSaleShippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodV2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDialogLoading();
                // A tap asks the presenter to change the cart's shipping: type, actual type, a
                // flag that is "2" for modeType "1" and "1" otherwise, and the split mode from
                // switchConfig, which is assumed non-null.
                mPresenter.modifyCartItems(cart2Id, mPresenter.getUserToken(), null, localSaleShippingMethodList.get(position).getShippingType(), localSaleShippingMethodList.get(position).getShippingActualType(), TextUtils.equals(localSaleShippingMethodList.get(position).getModeType(), "1") ? "2" : "1",cartInfoBean.getSwitchConfig().getSplitMode());
                // The tracked price is the mode's shippingAmount show price, or empty.
                String shippingAmt = localSaleShippingMethodList.get(position).getMultiPrices() != null && localSaleShippingMethodList.get(position).getMultiPrices().get("shippingAmount") != null ? localSaleShippingMethodList.get(position).getMultiPrices().get("shippingAmount").getShowPrice() : "";
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("name", localSaleShippingMethodList.get(position).getShippingTypeDesc())
                        .withEventParam("price", shippingAmt)
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }

            @Override
            public void onItemChecked(int position) {
                // Recorded only for tracking in checkSubmitOrder; validation and
                // getShippingMethodGroup read the server's checkFlag instead.
                currentSelectedShippingLocalSalePosition = position;
            }
        });
        shippingMethodList = new ArrayList<>();
        shippingMethodAdapter = new CheckoutShippingMethodV2Adapter(this, shippingMethodList);
        rvShippingMethod.setLayoutManager(new LinearLayoutManager(this));
        shippingMethodAdapter.setCompact(false);
        rvShippingMethod.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodV2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDialogLoading();
                // Same change request for the main shipping list.
                mPresenter.modifyCartItems(cart2Id, mPresenter.getUserToken(), null, shippingMethodList.get(position).getShippingType(), shippingMethodList.get(position).getShippingActualType(), TextUtils.equals(shippingMethodList.get(position).getModeType(), "1") ? "2" : "1",cartInfoBean.getSwitchConfig().getSplitMode());
                String shippingAmt = shippingMethodList.get(position).getMultiPrices() != null && shippingMethodList.get(position).getMultiPrices().get("shippingAmount") != null ? shippingMethodList.get(position).getMultiPrices().get("shippingAmount").getShowPrice() : "";
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("name", shippingMethodList.get(position).getShippingTypeDesc())
                        .withEventParam("price", shippingAmt)
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }

            @Override
            public void onItemChecked(int position) {
                currentSelectedShippingPosition = position;
            }
        });

        // The adapter is built with the Google Pay flag known at this moment, and isReadyToPay
        // updates it later. The override reads the pay list size on attach, which needs
        // paymentBean; rows exist only after showPayMethod has set it.
        payMethodAdapter = new CheckoutPayMethodV2Adapter(this, isShowGooglePay) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                if (holder.getLayoutPosition() >= 0) {
                    paymentBean.getPayList().size();
                }
            }
        };
        // A completed scan writes the card number into both the raw-card bean and the Stripe card
        // params, so whichever form is showing picks it up, then rebinds every row. A failed scan
        // shows a toast; other results are ignored.
        cardScanSheet = CardScanSheet.create(this, new CardScanSheet.CardScanResultCallback() {
            @Override
            public void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult) {
                if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
                    StripeWorldLineCardBean fillCardBean = payMethodAdapter.getWorldLineCard();
                    CardScanSheetResult.Completed completed = ((CardScanSheetResult.Completed) cardScanSheetResult);
                    fillCardBean.setCardNo(completed.getScannedCard().getPan());
                    payMethodAdapter.getCardParams().setCardNum(completed.getScannedCard().getPan());
                    payMethodAdapter.notifyItemRangeChanged(0, payMethodAdapter.getItemCount());
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("ocr_card_info")
                            .withEventCategory("check_payment_page")
                            .withEventAction("view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                } else if (cardScanSheetResult instanceof CardScanSheetResult.Failed) {
                    ToastUtil.showShortToast(CheckOutSelfV2Activity.this, LanguageChangeManager.getInstance().translate("cardScan_error_unrecongrize"), 2);
                }
            }
        }, getActivityResultRegistry());
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to ten recycled rows of view type 0 in a pool owned by this list.
        recycledViewPool.setMaxRecycledViews(0,10);
        rvPaymentMethod.setRecycledViewPool(recycledViewPool);
        rvPaymentMethod.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(new CheckoutPayMethodV2Adapter.OnItemClickListener() {
            @Override
            public void onPayMethodClick(int position) {
                // Before switching method, the card fields typed for a non-Nuvei credit card are
                // saved through the presenter; after choosing one, they are restored from that
                // save when present. Card input thus survives switching away and back. A selected
                // position of -1 means nothing was selected yet, which skips both steps.
                if (payMethodAdapter.getSelectedPosition() != -1) {
                    CartInfoBean.PayListBean payListBean = paymentBean.getPayList().get(payMethodAdapter.getSelectedPosition());
                    if (!TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
                        if (TextUtils.equals("Credit Card", payListBean.getPayType())) {
                            String json = new Gson().toJson(payMethodAdapter.getCardParams());
                            mPresenter.saveCheckoutCardParams(json);
                        }
                    }
                    CartInfoBean.PayListBean clickedPayListBean = paymentBean.getPayList().get(position);
                    if (!TextUtils.equals("Nuvei", clickedPayListBean.getPaymentChannel())) {
                        if (TextUtils.equals("Credit Card", clickedPayListBean.getPayType())) {
                            rvPaymentMethod.smoothScrollToPosition(position);
                            // Brings the payment section into view with an offset of 200.
                            cslContent.scrollToChildWithOffset(llPaymentMethod, 200);
                            if (TextUtils.isEmpty(mPresenter.getCheckoutCardParams())) {
                            } else {
                                CheckoutCardParams cardParams = new Gson().fromJson(mPresenter.getCheckoutCardParams(),CheckoutCardParams.class);
                                payMethodAdapter.setCardParams(cardParams);
                            }
                        }
                    }
                }
                // The selection shows at once, then the presenter applies the chosen pay type to
                // the cart with loading shown.
                payMethodAdapter.setSelectedPosition(position);
                showDialogLoading();
                mPresenter.applyCartChange(cart2Id, mPresenter.getUserToken(), null, paymentBean.getPayList().get(position).getPayType());
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("payment_method")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("payment_channel", paymentBean.getPayList().get(position).getPaymentChannel())
                        .withEventParam("payment_type", paymentBean.getPayList().get(position).getPayType());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }

            // Billing address edits open AddAddressActivity with the payment block as the address,
            // type false, sceneType 1 and the current shipping address id.
            @Override
            public void onBillingAddressClick(int position) {
                Bundle b = new Bundle();
                b.putString("selectedAddressId", ship_add_id);
                b.putString("cart2Id", cart2Id);
                b.putParcelable("checkout_address_info", cartInfoBean.getPayment());
                b.putInt("sceneType", 1);
                b.putBoolean("isCheckout", true);
                b.putBoolean("type", false);
                addressLauncher.launch(b);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }

            @Override
            public void onScrollTo(int dy) {
                // Lets the payment adapter scroll the outer layout by a pixel delta.
                cslContent.scrollBy(0, dy);
            }
        });
        payMethodAdapter.setOnScanClickListener(new CheckoutPayMethodV2Adapter.OnScanClickListener() {
            @Override
            public void onScanClick() {
                // camera_auth reports "1" when the camera is already granted and "0" otherwise.
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("ocr_icon")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("camera_auth", ContextCompat.checkSelfPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "1" : "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                if (ContextCompat.checkSelfPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cardScanSheet.present();
                    TrackEventBuilder page_event = new TrackEventBuilder()
                            .withEventName("ocr_page")
                            .withEventCategory("check_payment_page")
                            .withEventAction("page_view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(page_event);
                } else {
                    /** 是否展示了权限框 **/
                    canShowPermissionDialog = PermissionUtils.shouldRequestPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA);
                    // camera_auth view and click events are sent only when canShowPermissionDialog
                    // was true before the request.
                    if (canShowPermissionDialog) {
                        TrackEventBuilder event1 = new TrackEventBuilder()
                                .withEventName("camera_auth")
                                .withEventCategory("ocr_page")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event1);
                    }
                    // RxPermissions requests the camera and emits one Boolean; granted opens the
                    // scanner.
                    new RxPermissions(CheckOutSelfV2Activity.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    if (granted) {
                                        cardScanSheet.present();
                                        TrackEventBuilder page_event = new TrackEventBuilder()
                                                .withEventName("ocr_page")
                                                .withEventCategory("check_payment_page")
                                                .withEventAction("page_view");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(page_event);
                                        if (!canShowPermissionDialog) {
                                            return;
                                        }
                                        TrackEventBuilder event1 = new TrackEventBuilder()
                                                .withEventName("camera_auth")
                                                .withEventCategory("ocr_page")
                                                .withEventAction("click")
                                                .withEventLabel("camera_auth", "1");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event1);
                                    } else {
                                        // After a denial, a false rationale with the permission
                                        // still missing is the platform's sign that the system
                                        // prompt will not appear again, so the app offers its own
                                        // dialog that opens this app's settings page.
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) && ContextCompat.checkSelfPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            CameraPermissionDialog camera = CameraPermissionDialog.newInstance();
                                            camera.setSubmitListener(new CameraPermissionDialog.OnSubmitClickListener() {
                                                @Override
                                                public void onSubmit() {
                                                    gotoSetting();
                                                }
                                            });
                                            camera.show(getSupportFragmentManager(), "cameraPermissionDialog");
                                        }
                                        if (!canShowPermissionDialog) {
                                            return;
                                        }
                                        TrackEventBuilder event1 = new TrackEventBuilder()
                                                .withEventName("camera_auth")
                                                .withEventCategory("ocr_page")
                                                .withEventAction("click")
                                                .withEventLabel("camera_auth", "0");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event1);
                                    }
                                }
                            });
                }
            }
        });
        // Both product rows open ProductsBottomPopupWindow with the adapter's filtered data; the
        // regular row calls updateProducts and tracks shopping_bag_view, the local row calls
        // refreshProducts and tracks nothing.
        productAdapter = new CheckoutProductSimpleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        productAdapter.setItemClickListener(new CheckoutProductSimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (productAdapter.getData().isEmpty()) {
                } else {
                    ProductsBottomPopupWindow productsBottomPopupWindow = new ProductsBottomPopupWindow(CheckOutSelfV2Activity.this);
                    productsBottomPopupWindow.updateProducts(cartInfoBean.getPreSaleInfo() != null, productAdapter.getData());
                    productsBottomPopupWindow.showWithAnimation(rvProduct);
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("shopping_bag_view")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventParam("cart2id", cart2Id);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                }
            }
        });
        rvProduct.setAdapter(productAdapter);

        localSaleAdapter = new CheckoutProductSimpleAdapter();
        LinearLayoutManager localSaleAdapterlinearLayoutManager = new LinearLayoutManager(this);
        localSaleAdapterlinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLocalSale.setLayoutManager(localSaleAdapterlinearLayoutManager);
        localSaleAdapter.setItemClickListener(new CheckoutProductSimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (localSaleAdapter.getData().isEmpty()) {
                } else {
                    ProductsBottomPopupWindow productsBottomPopupWindow = new ProductsBottomPopupWindow(CheckOutSelfV2Activity.this);
                    productsBottomPopupWindow.refreshProducts(cartInfoBean.getPreSaleInfo() != null, localSaleAdapter.getData());
                    productsBottomPopupWindow.showWithAnimation(rvLocalSale);
                }
            }
        });
        rvLocalSale.setAdapter(localSaleAdapter);

        // Opens the address book with startActivity rather than a launcher, so no result comes
        // back here. selectedAddressIlegal is 1 when shippingAddrFlag is "1".
        llShippingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckOutSelfV2Activity.this, MyAddressReactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cart2Id", cart2Id);
                bundle.putString("selectedAddressId", ship_add_id);
                bundle.putInt("sceneType", 1);
                bundle.putInt("selectedAddressIlegal", cartInfoBean != null && !TextUtils.isEmpty(cartInfoBean.getShippingAddrFlag()) && TextUtils.equals("1", cartInfoBean.getShippingAddrFlag()) ? 1 : 0);
                bundle.putBoolean("isCheckout", true);
                bundle.putBoolean("isCheckoutV2", true);
                bundle.putBoolean("type", true);
                intent.putExtras(bundle);
                startActivity(intent);
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("shipping_address_edit")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventParam("cart2id", cart2Id);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        cslContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY) {
                // positionXy is reused for every scroll event.
                tvOrderSummaryTitle.getLocationOnScreen(positionXy);
                int height = llBottom.getHeight();
                // Usable height 2000 px with a 160 px bottom bar gives 1840; a title top at 1700
                // hides the floating bar, one at 1900 shows it.
                int visibleHeight = DensityUtil.getUsableScreenHeight(CheckOutSelfV2Activity.this) - height;
                // hide the floating total bar once the order summary title is visible above the bottom bar
                if (visibleHeight >= positionXy[1]) {
                    clNormal.setVisibility(View.GONE);
                } else {
                    clNormal.setVisibility(View.VISIBLE);
                }
            }
        });
        // Adds and removes the optional buy-with item through CheckoutQuickAddCartActivity under
        // request 5000. Tapping a product while a different sku is chosen opens it with isAdded
        // true; otherwise with type 1 if this sku is chosen and 0 if none is. Tapping the select
        // mark on the chosen sku removes it directly, otherwise opens the sheet with type 0
        // (nothing chosen) or 2 (another chosen).
        buyItWithProductAdapter = new BuyItWithProductAdapter();
        buyItWithProductAdapter.setListener(new BuyItWithProductAdapter.OnItemClickListener() {
            @Override
            public void onProductClick(String skuCode) {
                if (!TextUtils.isEmpty(buyItWithProductAdapter.getSelectedSkuCode()) && !TextUtils.equals(skuCode, buyItWithProductAdapter.getSelectedSkuCode())) {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, CheckoutQuickAddCartActivity.class);
                    intent.putExtra("skusBeanStr", new Gson().toJson(buyItWithProductAdapter.findSkuBean(skuCode)));
                    intent.putExtra("isAdded", true);
                    intent.putExtra("skuCode", skuCode);
                    intent.putExtra("cart2Id", cart2Id);
                    intent.putExtra("withBuyActivityType", withBuyActivityType);
                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                } else {
                    boolean have = !TextUtils.isEmpty(buyItWithProductAdapter.getSelectedSkuCode());
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, CheckoutQuickAddCartActivity.class);
                    intent.putExtra("skusBeanStr", new Gson().toJson(buyItWithProductAdapter.findSkuBean(skuCode)));
                    intent.putExtra("type", have ? 1 : 0);
                    intent.putExtra("skuCode", skuCode);
                    intent.putExtra("cart2Id", cart2Id);
                    intent.putExtra("withBuyActivityType", withBuyActivityType);
                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("tips")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventParam("skucode", buyItWithProductAdapter.findSkuBean(skuCode).getSkuCode())
                            .withEventParam("skccode", buyItWithProductAdapter.findSkuBean(skuCode).getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                }
            }

            @Override
            public void onSelectClick(String skuCode) {
                if (TextUtils.equals(buyItWithProductAdapter.getSelectedSkuCode(), skuCode)) {
                    removeBuyItWithProduct(buyItWithProductAdapter.findSkuBean(skuCode), skuCode);
                } else {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, CheckoutQuickAddCartActivity.class);
                    intent.putExtra("skusBeanStr", new Gson().toJson(buyItWithProductAdapter.findSkuBean(skuCode)));
                    intent.putExtra("type", TextUtils.isEmpty(buyItWithProductAdapter.getSelectedSkuCode()) ? 0 : 2);
                    intent.putExtra("skuCode", skuCode);
                    intent.putExtra("cart2Id", cart2Id);
                    intent.putExtra("withBuyActivityType", withBuyActivityType);
                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("tips")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventParam("skucode", buyItWithProductAdapter.findSkuBean(skuCode).getSkuCode())
                            .withEventParam("skccode", buyItWithProductAdapter.findSkuBean(skuCode).getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                }
            }
        });
        LinearLayoutManager buyItWithLayoutManager = new LinearLayoutManager(this);
        buyItWithLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvBuyItWith.setLayoutManager(buyItWithLayoutManager);
        rcvBuyItWith.setAdapter(buyItWithProductAdapter);
        // Add-address button: opens a blank form with needCheck false.
        RxView.clicks(llShippingAddressAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Bundle b = new Bundle();
                b.putString("cart2Id", cart2Id);
                b.putBoolean("type", true);
                b.putBoolean("needCheck", false);
                b.putBoolean("isCheckout", true);
                addressLauncher.launch(b);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
        RxView.clicks(llCoupon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialogLoading();
                // isShow true makes queryCouponListResult open the coupon sheet.
                mPresenter.queryCouponList(cart2Id, mPresenter.getUserToken(), true);
            }
        });
        RxView.clicks(tvSeparate).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialogLoading();
                // "1" asks for separate shipments and the combination tab below sends "0"; the
                // tracking reads switchConfig, assumed non-null.
                mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(),"1");
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("separate_shipment")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("shipping_tab_exist",cartInfoBean.getSwitchConfig().getSupportSplit());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        RxView.clicks(tvCombination).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialogLoading();
                mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(),"0");
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("combination_shipment")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("shipping_tab_exist",cartInfoBean.getSwitchConfig().getSupportSplit());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        // Opens the coupon sheet with the given extras. parseResult passes the Intent through
        // whatever the result code, and the callback only hides the overlay without reloading the
        // checkout.
        couponLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CheckOutSelfV2Activity.this, CouponPopupReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        addressLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CheckOutSelfV2Activity.this, AddAddressActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        RxView.clicks(ivBuyWithQuestion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Bundle b = new Bundle();
                // Both the page address and the title come from translation values, so the rule
                // page can differ by language.
                b.putString("url", LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_x"));
                b.putString("title", LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_x_x"));
                b.putInt("type", 2);
                WebViewRulePopupWindow webViewRulePopupWindow = new WebViewRulePopupWindow(CheckOutSelfV2Activity.this);
                webViewRulePopupWindow.bindArguments(b);
                webViewRulePopupWindow.configurePopup(rvProduct);
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("tips")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        // Fires once, on the first layout of the order list: it marks the first render done, ends
        // the initial loading and removes itself. Until then isFirstRander keeps
        // getCheckoutInfoSuccess and queryCouponListResult from ending the loading, and lets
        // getCheckoutInfoFailedPop retry initData.
        llOrders.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                isFirstRander = false;
                cancelDialogLoading();
                viewSpacer1.setVisibility(View.VISIBLE);
                llOrders.removeOnLayoutChangeListener(this);
            }
        });
        // Announces that checkout opened, then starts with every breakdown arrow hidden.
        EventBus.getDefault().post(new CheckoutEvent());
        showPadding(false);
    }
    /**
     * Last gift card balance from setGiftCardBalance; showGiftCard reads its remainingAmount.
     */
    private GiftCardBalanceBean balanceBean;
    /**
     * Captured before the camera request so the result callback knows whether to send camera_auth
     * click events.
     */
    private boolean canShowPermissionDialog;
    private CardScanSheet cardScanSheet;
    private String cart2Id;        //购物车2 id
    //当前选中的购物车相关信息
    private CartInfoBean cartInfoBean; // checkout 接口返回商品信息

    /**
     * google pay
     */
    private void googlePay() {
        // Starts Google Pay for an order that already exists. With no pay list the input block is
        // released and nothing else happens.
        if (cartInfoBean == null ||
                cartInfoBean.getPayment() == null ||
                cartInfoBean.getPayment().getPayList() == null ||
                cartInfoBean.getPayment().getPayList().size() == 0) {
            cancelIntercepter();
            return;
        }
        //根据选中参数得到渠道,appKey，appSecretKey
        CartInfoBean.PayListBean payListBean = null;
        CartInfoBean.OptionBean optionBean = null;
        // The first checked item supplies the channel and keys.
        for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
            if (cartInfoBean.getPayment().getPayList().get(i) != null &&
                    cartInfoBean.getPayment().getPayList().get(i).getCheckFlag() != null &&
                    cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                payListBean = cartInfoBean.getPayment().getPayList().get(i);
                optionBean = cartInfoBean.getPayment().getPayList().get(i).getOption();
                break;
            }
        }
        if (optionBean == null || payListBean == null) {
            cancelIntercepter();
            return;
        }


        String appKey;
        String appSecretKey;
        // Nuvei uses the merchant id as the gateway secret with no key; other channels pass the
        // public key. googleChannel records which, so onActivityResult knows how to read the
        // token.
        if (!TextUtils.isEmpty(payListBean.getPaymentChannel()) && TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
            googleChannel = 1;
            appKey = "";
            appSecretKey = optionBean.getMerchantId();
        } else {
            googleChannel = 0;
            appKey = optionBean.getPublicKey();
            appSecretKey = "";
        }

        // The amount is the payAmount show price, so multiPrices must contain that entry. A null
        // request toasts and unblocks input.
        PaymentDataRequest request = GooglePayHelper.createPaymentDataRequest(this, cartInfoBean.getMultiPrices().get("payAmount").getShowPrice(),
                cartInfoBean.getCurrencyCode(), appKey, "", appSecretKey);
        if (request == null) {
            ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_pc1"), 2);
            cancelIntercepter();
            return;
        }
        // The Wallet result comes back through onActivityResult with request code 53.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    private void gotoSetting() {
        // Opens this app's details page in system settings, where the camera permission can be
        // changed.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    // 2 to 51 letters or spaces, not only spaces
    private boolean isName(String name) {
        if (name == null) {
            return false;
        }
        // "Jo Ann" passes; "J" is too short; three spaces fail the lookahead; "José" fails because
        // é is outside a-z.
        return Pattern.compile("^(?!\\s*$)[a-zA-Z ]{2,51}$").matcher(name).matches();
    }
    //优惠券
    private String couponCode;

    /**
     * 初始化Google Pay客户端
     */
    private void isReadyToPay() {
        // Builds the production Wallet client and asks whether the device can pay with cards or
        // tokenized cards.
        paymentsClient = Wallet.getPaymentsClient(
                this,
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
        IsReadyToPayRequest readyToPayRequest =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();

        Task<Boolean> readyToPayTask = paymentsClient.isReadyToPay(readyToPayRequest);
        readyToPayTask.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean result = task.getResult(ApiException.class);
                            // The flag changes only when the answer differs: a presenter-enabled
                            // flag turns off when the device is not ready, and a disabled one
                            // turns on when it is. The adapter, if it exists yet, is told and
                            // redrawn. An ApiException is printed and leaves the flag as it was.
                            if ((isShowGooglePay && !result) || (!isShowGooglePay && result)) {
                                isShowGooglePay = result;
                                if (payMethodAdapter != null) {
                                    payMethodAdapter.setAllowGooglePay(isShowGooglePay);
                                    payMethodAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                        }
                    }
                });

    }
    /**
     * Opens CouponPopupReactActivity; registered in initComponent.
     */
    private ActivityResultLauncher<Bundle> couponLauncher;
    /**
     * Latest coupon list reply. getCheckoutInfoSuccess sets it to null before each new query, and
     * reportPageView and checkCoupon count usable coupons from it.
     */
    private CouponListBean couponListBean;
    /**判断优惠券是否请求结束**/
    private boolean couponLoaded;
    /**
     * Scroll target when submit finds no shipping address.
     */
    @BindView(R.id.fl_shipping_address)
    FrameLayout flShippingAddress;
    /**
     * Formatted remaining balance passed to the gift card change screen.
     */
    private String giftCardBalance;
    /**
     * Saved across recreation so the overlay comes back in the same state.
     */
    private boolean isShowAnim;

    /**
     * Sends the checkout load and the coupon list query together; their replies can arrive in
     * either order, which is why checkCoupon and onStart coordinate the page view through
     * couponLoaded and dataFinish.
     */
    @Override
    protected void initData() {
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
        mPresenter.queryCouponList(cart2Id, mPresenter.getUserToken(), false);
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() { }

    /**
     * A failed request ends loading, shows the error state and toasts the message.
     */
    @Override
    public void onFailure(String message) {
        cancelDialogLoading();
        showError();
        ToastUtil.showShortToast(this, message, 2);
    }

    /**
     * Routes each screen result by request code. Most payment branches either query the payment
     * status with the stored trade numbers, or unblock input and open the order detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nuvei: a result with data may carry newer trade numbers, which replace the stored ones
        // before querying with the transaction id. Cancel or missing data goes to the order
        // detail.
        if (requestCode == 900) { // Nuvei支付
            cancelDialogLoading();
            if (resultCode == RESULT_OK && data != null) {
                String transactionId = data.getStringExtra("transactionId");
                if (!TextUtils.isEmpty(data.getStringExtra("tradeNo"))) {
                    tradeNo = data.getStringExtra("tradeNo");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("outTradeNo"))) {
                    outTradeNo = data.getStringExtra("outTradeNo");
                }
                mPresenter.queryPayWithParams(outTradeNo,mPresenter.getUserToken(),tradeNo,"",transactionId, null);
            } else {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail(orderNo + "");
            }
        } else if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) { // google支付
            // Google Pay success: Nuvei (googleChannel 1) receives the whole paymentMethodData
            // JSON; other channels receive the id inside tokenizationData.token, which is itself a
            // JSON string, so {"id":"tok_1"} gives "tok_1". Missing data goes to the order detail.
            if (resultCode == RESULT_OK) {
                try {
                    if (null != data) {
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        if(null== paymentData){
                            cancelIntercepter();
                            skipToOrderDetail(orderNo + "");
                            return;
                        }
                        String paymentDataString = paymentData.toJson();

                        final JSONObject paymentMethodData = new JSONObject(paymentDataString).getJSONObject("paymentMethodData");
                        if (googleChannel == 1){
                            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getUserToken(),tradeNo,
                                    paymentMethodData.toString(),"", null);
                        }else{
                            String stringToken=paymentMethodData.getJSONObject("tokenizationData").getString("token");
                            String token = new JSONObject(stringToken).getString("id");
                            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getUserToken(),tradeNo,
                                    token, "", null);
                        }
                    }else{
                        cancelIntercepter();
                        skipToOrderDetail(orderNo + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == RESULT_CANCELED) {
                cancelIntercepter();
                skipToOrderDetail(orderNo + "");

            } else
            if (resultCode == 1) { // Google Pay 出错
                // 1 is the value of AutoResolveHelper.RESULT_ERROR; errors and cancels both end on
                // the order detail.
                cancelIntercepter();
                skipToOrderDetail(orderNo + "");
            }
        } else if (requestCode == 400) { // Paypal、Afterpay支付 Klarna
            // Web payments for PayPal, Afterpay and Klarna report an int result. A missing Intent
            // or a result of 0 or 2 goes to the order detail; any other value queries the status.
            // A missing extra reads as 0.
            cancelDialogLoading();
            if (data == null ) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            int status = data.getIntExtra("result", 0);
            if (status == 2 || status == 0) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getUserToken(),tradeNo, "", "", null);
        } else if (requestCode == 1100) { // 信用卡网页支付
            // Card 3DS page: only result 2 stops here. A missing extra reads as 0 and, unlike the
            // 400 branch, continues to the query. Extra parameters arrive as a JSON object of
            // strings, for example {"k":"v"}, and are passed along.
            cancelDialogLoading();
            if (data == null) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            int status = data.getIntExtra("result", 0);
            if (status == 2) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            Map<String, String> additionalParamsMap = new HashMap<String, String>();
            String additionalParams = data.getStringExtra("additionalParamsStr");
            if (!TextUtils.isEmpty(additionalParams)) {
                Type type = new TypeToken<Map<String, String>>() {}.getType();
                additionalParamsMap = new Gson().fromJson(additionalParams, type);
            }
            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getUserToken(),tradeNo, "", "", additionalParamsMap);
        } else if (requestCode == 500){ // 礼品卡
            // New gift card entry: number, encrypted PIN and PIN length are kept for the change
            // flow, and the balance loads only when number and PIN are both present.
            if(resultCode == RESULT_OK) {
                hideAnimation();
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (null == extras){
                    return;
                }
                number = extras.getString("number");
                encryptPin = extras.getString("pin");
                pinLength = extras.getInt("pinLength");
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(encryptPin)){
                    showDialogLoading();
                    mPresenter.loadGiftCardBalance(number,encryptPin);
                }
            }
        } else if (requestCode == 600){
            // Gift card changed or removed: reload.
            if (resultCode == RESULT_OK) {
                hideAnimation();
                mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
            }
        } else if (requestCode == 5000) {// 对应商品
            // Quick-add sheet result. No sku JSON just hides the overlay. Type 0 selects the sku
            // and reloads; any other type removes that sku through removeBuyItWithProduct, which
            // reloads once modifyCart2SkuSuccess arrives.
            if (data== null || TextUtils.isEmpty(data.getStringExtra("skusBeanStr"))) {
                hideAnimation();
                return;
            }
            hideAnimation();
            String skusBeanStr = data.getStringExtra("skusBeanStr");
            int type = data.getIntExtra("type", 0);
            String skuCode = data.getStringExtra("skuCode");
            WithBuyRespBean.SkusBean inputBean = new Gson().fromJson(skusBeanStr, WithBuyRespBean.SkusBean.class);

            if (inputBean == null) { return; }

            if (type == 0 ) {
                showDialogLoading();
                buyItWithProductAdapter.setSelectedSkuCode(skuCode);
            } else {
                removeBuyItWithProduct(inputBean,skuCode);
                return;
            }
            mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
        }
    }

    /**
     * Nuvei checkout page: on success the ${sessionToken} placeholder is replaced, with "" for a
     * null token, so "...?t=${sessionToken}" and "abc" give "...?t=abc". Failure goes to the order
     * detail.
     */
    @Override
    public void initPaymentResult(boolean status, String sessionToken, String paymentPageURL) {
        cancelDialogLoading();
        if (status) {
            Intent intent = new Intent(CheckOutSelfV2Activity.this, NuveiWebActivity.class);
            intent.putExtra("url", paymentPageURL.replace("${sessionToken}", sessionToken == null ? "" : sessionToken));
            intent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            intent.putExtra("token", mPresenter.getUserToken());
            startActivityForResult(intent, 900);
        } else {
            cancelIntercepter();
            skipToOrderDetail(orderNo + "");
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the flag before the base restore and sets the overlay without animation.
        boolean isShowAnim=savedInstanceState.getBoolean("isShowAnim");

        if (isShowAnim){
            showAnimationNow();
        }else {
            hideAnimationNow();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored so onRestoreInstanceState can bring the overlay back.
        outState.putBoolean("isShowAnim",isShowAnim);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void modifyCart2SkuSuccess(String token,String cart2Id,String skuCode,String seriesNo) {
        // The cart2Id parameter here shadows the field. The removed sku code goes in as the third
        // load argument.
        buyItWithProductAdapter.setSelectedSkuCode("");
        mPresenter.loadCheckoutInfo(cart2Id, token,skuCode);
    }

    @Override
    protected void onDestroy() {
        // After unregistering, every queued tick and the banner hide runnable are dropped and the
        // handler is set to null; the retention dialog is cancelled so it does not outlive the
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 取消注册
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }

    }

    @Override
    public void onBackPressed() {
        // Plain back: no tracking, unlike the title bar's back button.
        super.onBackPressed();
    }

    /**
     * 渐隐隐藏 dialog_rela
     */
    public void hideAnimation(){
        // Fade-out over 200 ms. Clickable is cleared at once so touches pass through during the
        // fade, and the view goes GONE when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela,"alpha",1f,0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);
        isShowAnim = false;
    }

    /**
     * 直接隐藏 dialog_rela
     */
    public void hideAnimationNow(){
        // Immediate counterpart used on restore.
        dialog_rela.setVisibility(View.GONE);
        dialog_rela.setClickable(false);
        isShowAnim = false;
    }
    /**
     * Each auto-popup handler clears this before calling checkAutoPopupConditions.
     *
     * 是否显示主动弹窗
     */
    private boolean isShowAutoPopup;//是否已经显示过自动弹窗
    /**
     * Hides the inline banner after ten seconds; replaced on each show and removed when the user
     * acts first.
     */
    private Runnable autoPopupHideRunnable;
    /**
     * Arrow icons beside each breakdown row; showPadding makes them INVISIBLE, keeping their
     * space, in the promotion layout or GONE otherwise.
     */
    @BindView(R.id.iv_commadiy_tax_down)
    ImageView ivCommadiyTaxDown;
    @BindView(R.id.iv_discount_down)
    ImageView ivDiscountDown;
    @BindView(R.id.iv_gift_card_down)
    ImageView ivGiftCardDown;
    @BindView(R.id.iv_points_down)
    ImageView ivPointsDown;
    @BindView(R.id.iv_retail_down)
    ImageView ivRetailDown;
    @BindView(R.id.iv_reward_point_tip)
    ImageView ivRewardPointTip;
    @BindView(R.id.iv_savings_down)
    ImageView ivSavingsDown;
    @BindView(R.id.iv_security)
    ImageView ivSecurity;
    @BindView(R.id.iv_shipping_address_tip)
    ImageView ivShippingAddressTip;
    @BindView(R.id.iv_shipping_discount_down)
    ImageView ivShippingDiscountDown;
    @BindView(R.id.iv_shipping_down)
    ImageView ivShippingDown;
    @BindView(R.id.iv_shipping_method_local_sale)
    ImageView ivShippingMethodLocalSale;
    @BindView(R.id.iv_shipping_tax_down)
    ImageView ivShippingTaxDown;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.iv_subtotal_down)
    ImageView ivSubtotalDown;
    @BindView(R.id.iv_tax_down)
    ImageView ivTaxDown;
    @BindView(R.id.iv_tax_info)
    ImageView ivTaxInfo;
    @BindView(R.id.iv_total_amt_down)
    ImageView ivTotalAmtDown;
    /**
     * Bottom bar; its height is subtracted from the usable screen height in the scroll listener.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_commadiy_tax)
    LinearLayout llCommadiyTax;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_gift_card_deduction)
    LinearLayout llGiftDeduction;
    @BindView(R.id.ll_order_summary)
    LinearLayout llOrderSummary;
    /**
     * Order items container. Its first layout ends the initial loading, and the split styling
     * gives it a bordered background.
     */
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.ll_payment_method)
    LinearLayout llPaymentMethod;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.ll_pre_sale)
    LinearLayout llPreSale;
    @BindView(R.id.ll_pre_tax_amount)
    LinearLayout llPreTaxAmount;
    @BindView(R.id.ll_promtions_infos)
    LinearLayout llPromtionsInfos;
    @BindView(R.id.ll_retail_price)
    LinearLayout llRetailPrice;
    @BindView(R.id.ll_reward_point)
    LinearLayout llRewardPoint;
    @BindView(R.id.ll_savings)
    LinearLayout llSavings;
    @BindView(R.id.ll_shipping_address)
    LinearLayout llShippingAddress;
    @BindView(R.id.ll_shipping_address_add)
    LinearLayout llShippingAddressAdd;
    @BindView(R.id.ll_shipping_amt)
    LinearLayout llShippingAmt;
    @BindView(R.id.ll_shipping_discount)
    LinearLayout llShippingDiscount;
    @BindView(R.id.ll_shipping_method)
    LinearLayout llShippingMethod;
    @BindView(R.id.ll_shipping_method_local_sale)
    LinearLayout llShippingMethodLocalSale;
    @BindView(R.id.ll_shipping_method_product)
    LinearLayout llShippingMethodProduct;
    @BindView(R.id.ll_shipping_tax)
    LinearLayout llShippingTax;
    @BindView(R.id.ll_subtotal)
    LinearLayout llSubtotal;
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.local_line)
    View localLine;
    /**
     * Adapter for local items; the flash sale tick lowers its countdowns alongside
     * productAdapter's.
     */
    private CheckoutProductSimpleAdapter localSaleAdapter;//localAdapter
    @BindView(R.id.local_sale_layout)
    LinearLayout localSaleLayout;
    private CheckoutShippingMethodV2Adapter localSaleShippingMethodAdapter;
    /**
     * Local shipping modes, mutated in place for localSaleShippingMethodAdapter.
     */
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    private PromtionAdapter mPromtionAdapter;
    @BindView(R.id.nsv_payment_method)
    NestedScrollView nsvPaymentMethod;
    private String orderNo; // 订单确认后返回的订单号
    /**
     * Trade numbers from paySubmitResult, reused by every status query and retry; Nuvei results
     * may replace them.
     */
    private String outTradeNo;
    private CheckoutPayMethodV2Adapter payMethodAdapter;
    /**
     * Payment block of the last load, set in showPayMethod and read by index in the pay method and
     * instalment handlers.
     */
    private CartInfoBean.PaymentBean paymentBean;
    /**
     * PIN length from the gift card entry screen, passed back when changing the card.
     */
    private int pinLength;
    // 弹窗倒计时（秒）及其显示控件
    /**
     * 主动弹窗倒计时时长
     */
    private int popupCountDownTime;
    private CheckoutProductSimpleAdapter productAdapter;//productAdapter
    @BindView(R.id.rl_security_payment)
    RelativeLayout rlSecurityPayment;
    @BindView(R.id.rv_local_sale)
    RecyclerView rvLocalSale;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;
    @BindView(R.id.rv_promtions)
    RecyclerView rvPromtions;
    /** local sale shipping method **/
    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;
    @BindView(R.id.shipping_amt_line)
    View shippingAmtLine;
    private CheckoutShippingMethodV2Adapter shippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    @BindView(R.id.spacer_bottom)
    View spacerBottom;
    @BindView(R.id.spacer_payment_method)
    View spacerPaymentMethod;
    @BindView(R.id.spacer_summary)
    View spacerSummary;
    @BindView(R.id.sv_separate)
    HorizontalScrollView svSeparate;
    /**
     * Summary popup; a new one is created on each tap of clNormal.
     */
    TotalAmtPopupWindow totalAmtPopupWindow;
    private String tradeNo;
    private String tradeToken; // Stripe 支付方式 id，用于调用订单确认使用
    @BindView(R.id.tv_address_no_support_tip)
    FontTextView tvAddressNoSupportTip;
    @BindView(R.id.tv_commadiy_tax_price)
    FontTextView tvCommadiyTaxPrice;
    @BindView(R.id.tv_coupon_gcard_title)
    FontTextView tvCouponGcardTitle;
    /**
     * Digit views inside the retention dialog. setPopupCountTime writes minutes into tvHour1 and
     * tvHour2 and seconds into tvMinute1 and tvMinute2. They stay null until a dialog with a
     * countdown is built.
     */
    private FontTextView tvHour1;
    private FontTextView tvHour2;

    /**
     * Style 4 popup: a reused Dialog with image, copy, action button and an optional countdown.
     * The close icon, the button and the countdown reaching zero each dismiss it, clear
     * isShowAutoPopup and re-check rules. The same fields are tracked on view and on close, with
     * autoPopupType left empty for styles 0 and 1.
     */
    private void showAutoPopupDialog(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        if (addCartPopDialog.getWindow() == null) return;
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        // Closing also stops the countdown messages so a later tick cannot dismiss a newer dialog.
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            handler.removeMessages(POPUP_COUNT_DOWN);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", bean.getStyle() + "")
                    .withEventParam("activity_event", bean.getActivityEvent())
                    .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                    .withEventParam("ruleId", activityId + "")
                    .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "check_payment_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        });

        ImageView ivPop = contentView.findViewById(R.id.iv_pop);
        ImageLoader.load(this, bean.getBigImageSrc(), ivPop);

        TextView tvDesc = contentView.findViewById(R.id.tv_desc);
        tvDesc.setText(bean.getCopywriting());

        LinearLayout llConfirm = contentView.findViewById(R.id.ll_confirm);
        ImageView ivCopy = contentView.findViewById(R.id.iv_copy);
        // The copy icon appears only for copy-type popups (autoPopupType 2).
        if (bean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView tvConfirm = contentView.findViewById(R.id.confirm);
        tvConfirm.setText(bean.getButtonCopywriting());
        llConfirm.setOnClickListener(v -> onAutoPopupDialogButtonClick(bean, activityId, v));

        LinearLayout llCountDown = contentView.findViewById(R.id.ll_count_down);
        // countdownEnable 1 starts a new one-second loop; any older loop is removed first so two
        // dialogs never tick the same counter.
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = contentView.findViewById(R.id.tv_hour_1);
            tvHour2 = contentView.findViewById(R.id.tv_hour_2);
            tvMinute1 = contentView.findViewById(R.id.tv_minute_1);
            tvMinute2 = contentView.findViewById(R.id.tv_minute_2);
            // restart the popup countdown message loop
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000L);
        } else {
            llCountDown.setVisibility(View.GONE);
        }

        // Not cancelable, so back and outside taps do nothing; only the handlers above dismiss it.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(contentView);

        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 311 dp converted to px; the dim behind is 70 percent.
        lp.width = DensityUtil.dip2px(this, 311f);
        lp.dimAmount = 0.7f;
        window.setAttributes(lp);
        addCartPopDialog.show();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the retention popup as an inline banner (llPopup) instead of a dialog. The screen's
     * handler hides it after 10 seconds (10 * 1000 ms) unless the user has already closed it.
     */
    private void showAutoPopupWindow(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        tvPopupDesc.setText(bean.getCopywriting());
        tvPopupBtn.setText(bean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupWindowCloseClick(bean, activityId, v));
        RxView.clicks(tvPopupBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Acting on the banner cancels its ten-second hide before dispatching.
                        handler.removeCallbacks(autoPopupHideRunnable);
                        llPopup.setVisibility(View.GONE);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                        // autoPopupType 1 joins a campaign through the presenter, 0 opens the
                        // link, 2 copies text to the clipboard. An empty link or copy text returns
                        // before the click is tracked.
                        if (bean.getAutoPopupType() == 1) {
                            mPresenter.checkCustomizeAttend(bean.getActivityEvent());
                        } else if (bean.getAutoPopupType() == 0) {
                            if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                            ARouterWithActionUtil.openUrl(CheckOutSelfV2Activity.this, bean.getLinkUrl());
                        } else if (bean.getAutoPopupType() == 2) {
                            if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                            ToastUtil.showShortToastTranslated(CheckOutSelfV2Activity.this, "app_dialog_coupon_copied", 2, true);
                        }
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("retaining_popup_btn")
                                .withEventAction("click")
                                .withEventCategory("popup")
                                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                                .withEventParam("popupStyle", bean.getStyle() + "")
                                .withEventParam("activity_event", bean.getActivityEvent())
                                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                                .withEventParam("ruleId", activityId + "")
                                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                                .withEventParam("page_name", "check_payment_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        // Any earlier hide runnable is removed so only the newest banner's timer runs.
        handler.removeCallbacks(autoPopupHideRunnable);
        autoPopupHideRunnable = new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        };
        handler.postDelayed(autoPopupHideRunnable, 10 * 1000);

    }

    /**
     * Style 0 popup as a dialog fragment. Close and open both dismiss it, clear the flag and
     * re-check rules; open also sends the user to notification settings.
     */
    private void showAutoPushDialog(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        PushOpenNotificationNewDialog pushDialog = PushOpenNotificationNewDialog.newInstance(bean);
        pushDialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", activityId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void open() {
                openPush(CheckOutSelfV2Activity.this);
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", activityId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        pushDialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ?"" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the push notification variant as an inline bar. Clicks go to onAutoPushButtonClick and
     * onAutoPushCloseClick. This method sets no timer and does not hide the bar itself.
     */
    private void showAutoPushWindow(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        // Stays visible until one of its two buttons is tapped.
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(bean.getCopywriting());
        tvAutoPush.setText(bean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushButtonClick(bean, activityId, v));
        ivAutoPush.setOnClickListener(v -> onAutoPushCloseClick(bean, activityId, v));
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Style 9 popup, shown after setServerTimestamp supplies server time. Close and submit both
     * hide the inline banner, clear the flag and re-check; submit then acts like the banner
     * button, except that the copy toast uses the popup_coupon_copy key.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer activityId, Long saleId) {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(bean), activityId != null ? activityId + "" : "", "check_payment_page", saleId);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (bean.getAutoPopupType() == 1) {
                    mPresenter.checkCustomizeAttend(bean.getActivityEvent());
                } else if (bean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                    ARouterWithActionUtil.openUrl(CheckOutSelfV2Activity.this, bean.getLinkUrl());
                } else if (bean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(CheckOutSelfV2Activity.this, "popup_coupon_copy", 2, true);
                }
            }

        });
        dialog.show(getSupportFragmentManager(), "christmasDialog");

    }

    /**
     * Decides the gift card row and its deduction text. Switch off hides both rows and clears the
     * text. No applied card (missing number or balance) shows the entry row only. An applied card
     * shows the deduction from the header's cardUsedAmount and marks giftCardHasDuation true, or
     * hides it when that amount is absent. isGiftCard is set on the applied-card path only, and
     * recDeliveryFailed reads it.
     */
    private void showGiftCard() {
        if (cartInfoBean.getSwitchConfig() == null || TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getUseCardShow()) || !TextUtils.equals(cartInfoBean.getSwitchConfig().getUseCardShow(), "1")) {
            giftCardHasDuation = false;
            tvGiftDisPrice.setText("");
            tvGiftCardAmt.setText("");
            amountDetailBean.setGiftCardPrice("");
            llGiftDeduction.setVisibility(View.GONE);
            llGiftCard.setVisibility(View.GONE);
            return;
        }
        llGiftCard.setVisibility(View.VISIBLE);
        if (cartInfoBean.getGiftCardUseInfo() == null|| TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getCardNo()) || TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getBalance())) {
            giftCardHasDuation = false;
            tvGiftDisPrice.setText("");
            tvGiftCardAmt.setText("");
            amountDetailBean.setGiftCardPrice("");
            llGiftDeduction.setVisibility(View.GONE);
            return;
        }
        isGiftCard = true;
        llGiftDeduction.setVisibility(View.VISIBLE);
        // balanceBean's multi-prices are assumed non-null when the bean exists; its
        // remainingAmount text feeds the change screen.
        if (balanceBean != null && balanceBean.getMultiPrices().get("remainingAmount") != null && balanceBean.getMultiPrices().get("remainingAmount").getShowPriceWithCur() != null) {
            giftCardBalance = balanceBean.getMultiPrices().get("remainingAmount").getShowPriceWithCur();
        }
        if (cartInfoBean.getCartHeader() != null) {
            Map<String, MultiPricesBean> multiPrices = cartInfoBean.getCartHeader().getMultiPrices();
            if (multiPrices != null && multiPrices.containsKey("cardUsedAmount") && multiPrices.get("cardUsedAmount") != null) {
                String cardPrice = multiPrices.get("cardUsedAmount").getShowPriceWithCur();
                // "-" is prefixed, so an amount text of "$10.00" shows as "-$10.00" in both rows
                // and in the summary popup.
                tvGiftDisPrice.setText("-" + cardPrice);
                tvGiftCardAmt.setText("-" + cardPrice);
                amountDetailBean.setGiftCardPrice("-" + cardPrice);
                giftCardHasDuation = true;
            } else {
                giftCardHasDuation = false;
                tvGiftDisPrice.setText("");
                tvGiftCardAmt.setText("");
                amountDetailBean.setGiftCardPrice("");
                llGiftDeduction.setVisibility(View.GONE);
            }
        } else {
            giftCardHasDuation = false;
            tvGiftDisPrice.setText("");
            tvGiftCardAmt.setText("");
            amountDetailBean.setGiftCardPrice("");
            llGiftDeduction.setVisibility(View.GONE);
        }
    }
    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;

    /**
     * 从订单页移除商品
     */
    private void removeBuyItWithProduct(WithBuyRespBean.SkusBean bean, String context) {
        // Asks the presenter to drop the buy-with item by item number, with the sku code as the
        // last argument; the reload follows in modifyCart2SkuSuccess.
        showDialogLoading();
        mPresenter.modifyCart2Sku(mPresenter.getUserToken(), cart2Id, null, bean.getItemNo(), context);
        TrackEventBuilder builder = new TrackEventBuilder();
        //events：outRemove_from_bag  category: check_payment_page
        Object price;
        // price prefers arrival over discount price. price_off is the sell price, replaced by the
        // discount price when arrival and discount both exist and differ: arrival $8, discount $10
        // and sell $12 give price $8 and price_off $10.
        if (bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            price = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            price = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        } else {
            price = "";
        }
        Object discountPrice;
        if (bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            discountPrice = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        } else {
            discountPrice = "";
        }
        if (bean.getMultiPrices().get("arrivalPrice") != null &&
                !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur()) &&
                bean.getMultiPrices().get("discountPrice") != null &&
                !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur()) &&
                !TextUtils.equals(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            discountPrice = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }
        builder.withEventName("outRemove_from_bag").withEventCategory("check_payment_page")
                .withEventAction("click").withEventParam("skc_seotitle", bean.getTitle())
                .withEventParam("skccode", bean.getSkcCode()).withEventParam("first_picture", bean.getImageSrc())
                .withEventParam("price", price).withEventParam("price_off", discountPrice);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 结算页面浏览事件上报
     */
    private void reportPageView() {
        // Sends one page_view for checkout; onStart and checkCoupon call it under the couponLoaded
        // and dataFinish rules. The presale id comes from the first regular product, and
        // switchConfig is assumed non-null.
        if (cartInfoBean == null) return;
        int couponNum = 0;
        if (couponListBean != null && couponListBean.getUseableList() != null && couponListBean.getUseableList().size() > 0) {
            couponNum = couponListBean.getUseableList().size();
        }
        String totalprice = "";
        if (cartInfoBean != null && cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null) {
            totalprice = cartInfoBean.getMultiPrices().get("payAmount").getShowPrice();
        }
        String presaleNo = null;
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            presaleNo = cartInfoBean.getProducts().get(0).getActivityId();
        }
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEventName("check_payment_page").withEventCategory("check_payment_page").withEventAction("page_view")
                .withEventLabel("cart2id", cart2Id)
                .withEventParam("totalprice", totalprice)
                .withEventParam("coupon_available", couponNum + "").withEventParam("shipping_method_group", getShippingMethodGroup())
                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());
        if (!TextUtils.isEmpty(presaleNo)) {
            builder.withEventParam("presale_id", presaleNo);
        }
        if (cartInfoBean.getAddress() != null && !TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
            // Address fields are sent only for a saved address, one with a non-empty aid.
            builder.withEventParam("country", cartInfoBean.getAddress().getCountry()).withEventParam("state", cartInfoBean.getAddress().getState())
                    .withEventParam("city", cartInfoBean.getAddress().getCity()).withEventParam("postcode", cartInfoBean.getAddress().getPostcode());
        }
        if (cartInfoBean.getMultiPrices() != null) {
            if (cartInfoBean.getMultiPrices().get("taxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("taxAmount").getShowPrice())) {
                builder.withEventParam("sale_tax", cartInfoBean.getMultiPrices().get("taxAmount").getShowPrice());
            }
            if (cartInfoBean.getMultiPrices().get("freightTaxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPrice())) {
                builder.withEventParam("shipping_tax", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPrice());
            }
        }
        builder.withEventParam("shipping_tax_Inc", cartInfoBean.getFreightTaxInc());
        builder.withEventParam("sale_tax_Inc", cartInfoBean.getTotalAmountTaxInc());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 上报当前系统通知开关状态
     */
    private void reportPushEvent() {
        // Reports whether notifications are enabled now, as status 1 or 0; onResume calls it after
        // returning from the settings page openPush opened.
        boolean isEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEventName("push").withEventCategory("push").withEventAction("push").withEventParam("status", isEnabled ? 1 : 0);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * firebase订单支付页点击支付统计
     */
    private void setPurchaseFirebase(String orderNo) {
        // Logs a purchase with numbers parsed from show prices. A non-numeric string ends the try
        // early, so later values stay 0. Here couponCode is a local holding the first coupon's id,
        // not the code field checkCoupon fills. Order "N1", coupon "C9" and savings 5 give
        // "N1+C9(5.0)".
        if (cartInfoBean == null || cartInfoBean.getProducts() == null) return;

        String couponCode = "";
        if (cartInfoBean.getCouponInfo() != null && cartInfoBean.getCouponInfo().getCoupons() != null && cartInfoBean.getCouponInfo().getCoupons().size() > 0) {
            couponCode = cartInfoBean.getCouponInfo().getCoupons().get(0).getId();
        }
        double discount = 0;
        double total = 0;
        double tax = 0;
        double shipping = 0;
        try {
            if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice())) {
                total = Double.parseDouble(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice());
            }
            if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice())) {
                tax = Double.parseDouble(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice());
            }
            if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("freightAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("freightAmount").getShowPrice())) {
                shipping = Double.parseDouble(cartInfoBean.getMultiPrices().get("freightAmount").getShowPrice());
            }
            if (cartInfoBean.getCartHeader() != null && cartInfoBean.getCartHeader().getMultiPrices() != null && cartInfoBean.getCartHeader().getMultiPrices().get("savings") != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice())) {
                discount = Double.parseDouble(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logPurchaseOrder(
                cartInfoBean.getProducts(), orderNo, total, tax, shipping,
                orderNo+"+"+couponCode+"("+discount+")",
                mPresenter.getUserToken()
        );
    }

    /**
     * 设置优惠总计金额及明细展示
     */
    private void setShowPromotions(boolean show, List<ActivityModel> promotions) {
        // The adapter is created once and refreshed afterwards. Each call sets a fresh click
        // listener that toggles the list; isExpandPromtion starts true, so the first tap collapses
        // it and rotates the arrow.
        if (show) {
            llSavings.setVisibility(View.VISIBLE);
            llPromtionsInfos.setVisibility(View.VISIBLE);
            if (mPromtionAdapter == null) {
                mPromtionAdapter = new PromtionAdapter(this, promotions);
                LinearLayoutManager manager = new LinearLayoutManager(CheckOutSelfV2Activity.this);
                manager.setOrientation(RecyclerView.VERTICAL);
                rvPromtions.setLayoutManager(manager);
                rvPromtions.setAdapter(mPromtionAdapter);
            } else {
                mPromtionAdapter.setPromotions(promotions);
                mPromtionAdapter.notifyDataSetChanged();
            }
            llSavings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpandPromtion) {
                        AnimatorManagerUtil.rotateView(ivSavingsDown, false, 180f);
                        AnimatorManagerUtil.collapse(llPromtionsInfos);
                    } else {
                        AnimatorManagerUtil.rotateView(ivSavingsDown, true, 180f);
                        AnimatorManagerUtil.expand(llPromtionsInfos);
                    }
                    isExpandPromtion = !isExpandPromtion;
                }
            });
        } else {
            llSavings.setVisibility(View.GONE);
            llPromtionsInfos.setVisibility(View.GONE);
        }
    }

    /**
     * An address without an id counts as none, and the first time that happens the add-address
     * button is clicked in code, opening the form once per screen. A saved address records its id
     * in ship_add_id and fills the card, hiding phone, second line and PO box when empty; the last
     * line joins city, state, country and postcode with single spaces.
     */
    private void showAddress(CartInfoBean.AddressBean address) {
        if (address == null) {
            llShippingAddressAdd.setVisibility(View.VISIBLE);
            llShippingAddress.setVisibility(View.GONE);
            ivShippingAddressTip.setVisibility(View.GONE);
            rvShippingMethod.setVisibility(View.GONE);
            llShippingMethodLocalSale.setVisibility(View.GONE);

            if (isFirstLoadAddr) {
                llShippingAddressAdd.performClick();
                isFirstLoadAddr = false;
            }
        } else if (TextUtils.isEmpty(address.getAid())) {
            llShippingAddressAdd.setVisibility(View.VISIBLE);
            if (isFirstLoadAddr) {
                llShippingAddressAdd.performClick();
                isFirstLoadAddr = false;
            }
            llShippingAddress.setVisibility(View.GONE);
            ivShippingAddressTip.setVisibility(View.GONE);
            rvShippingMethod.setVisibility(View.GONE);
            llShippingMethodLocalSale.setVisibility(View.GONE);
        } else {
            ship_add_id = address.getAid();
            llShippingAddressAdd.setVisibility(View.GONE);
            llShippingAddress.setVisibility(View.VISIBLE);
            ivShippingAddressTip.setVisibility(View.VISIBLE);
            tvShippingAddressName.setText(address.getFirstName() + " " + address.getLastName());
            if (TextUtils.isEmpty(address.getPhone())) {
                tvShippingAddressPhone.setVisibility(View.GONE);
            } else {
                tvShippingAddressPhone.setVisibility(View.VISIBLE);
                tvShippingAddressPhone.setText(address.getPhonePrefix() + " " + address.getPhone());
            }
            tvShippingAddress1.setText(address.getAddress());
            if (TextUtils.isEmpty(address.getAddress2())) {
                tvShippingAddress2.setVisibility(View.GONE);
            } else {
                tvShippingAddress2.setVisibility(View.VISIBLE);
                tvShippingAddress2.setText(address.getAddress2());
            }
            if (TextUtils.isEmpty(address.getPoBoxNo())) {
                tvShippingAddressPoBox.setVisibility(View.GONE);
            } else {
                tvShippingAddressPoBox.setVisibility(View.VISIBLE);
                tvShippingAddressPoBox.setText(address.getPoBoxNo());
            }
            tvShippingAddressCountry.setText(address.getCity() + " " + address.getState() + " " + address.getCountry() + " " + address.getPostcode());
        }
    }

    /**
     * Label by pay type; unknown types get the same key as Credit Card.
     */
    private void setTvSubmit(String payMethodName) {
        if (TextUtils.equals("Credit Card", payMethodName)) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("app_po"));
        } else if (TextUtils.equals("Paypal", payMethodName)) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("app_ctp"));
        } else if (TextUtils.equals("Afterpay", payMethodName)) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("app_pnwa"));
        } else if (TextUtils.equals("Klarna", payMethodName)) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("app_ctk"));
        } else if (TextUtils.equals("Google Pay", payMethodName)) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("app_ctg"));
        } else {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("app_po"));
        }
    }

    /**
     * Splits popupCountDownTime seconds into two minute digits and two second digits: 125 gives
     * "0","2","0","5"; 754 gives "1","2","3","4". Past 99 minutes the first view holds more than
     * one digit, so 6000 s puts "10" there. Nothing happens until the dialog has bound all four
     * views.
     */
    private void setPopupCountTime() {
        if (tvHour1 != null && tvHour2 != null && tvMinute1 != null && tvMinute2 != null) {
            int minute = popupCountDownTime / 60;
            int second = popupCountDownTime - minute * 60;
            if (minute >= 10) {
                int minute_h = minute / 10;
                tvHour1.setText(minute_h + "");
                tvHour2.setText((minute - 10 * minute_h) + "");
            } else {
                tvHour1.setText("0");
                tvHour2.setText(minute + "");
            }
            if (second >= 10) {
                int second_h = second / 10;
                tvMinute1.setText(second_h + "");
                tvMinute2.setText((second - 10 * second_h) + "");
            } else {
                tvMinute1.setText("0");
                tvMinute2.setText(second + "");
            }
        }
    }
    @BindView(R.id.tv_no_address_info1)
    FontTextView tvNoAddressInfo1;
    @BindView(R.id.tv_no_address_info2)
    FontTextView tvNoAddressInfo2;
    @BindView(R.id.tv_order_items_title)
    FontTextView tvOrderItemsTitle;
    @BindView(R.id.order_summary_title)
    FontTextView tvOrderSummaryTitle;
    @BindView(R.id.tv_other)
    FontTextView tvOther;
    @BindView(R.id.tv_page_total_price)
    FontTextView tvPageTotalPrice;
    @BindView(R.id.tv_points_price)
    FontTextView tvPointsPrice;
    @BindView(R.id.tv_pre_pay_amount)
    FontTextView tvPrePayAmount;
    @BindView(R.id.tv_pre_price)
    FontTextView tvPrePrice;
    @BindView(R.id.tv_pre_product_tax)
    FontTextView tvPreProductTax;
    @BindView(R.id.tv_pre_rest_amount)
    FontTextView tvPreRestAmount;
    @BindView(R.id.tv_pre_rest_des)
    FontTextView tvPreRestDes;
    @BindView(R.id.tv_pre_rest_title)
    FontTextView tvPreRestTitle;
    @BindView(R.id.tv_pre_second_amount)
    FontTextView tvPreSecondAmount;
    @BindView(R.id.tv_pre_shipping_amount)
    FontTextView tvPreShippingAmount;
    @BindView(R.id.tv_pre_shipping_name)
    FontTextView tvPreShippingName;
    @BindView(R.id.tv_pre_shipping_tax)
    FontTextView tvPreShippingTax;
    @BindView(R.id.tv_pre_tax_amount)
    FontTextView tvPreTaxAmount;
    @BindView(R.id.tv_reward_point)
    FontTextView tvRewardPoint;
    @BindView(R.id.tv_separate)
    FontTextView tvSeparate;
    @BindView(R.id.tv_shipping_address_1)
    FontTextView tvShippingAddress1;
    @BindView(R.id.tv_shipping_address_2)
    FontTextView tvShippingAddress2;
    @BindView(R.id.tv_shipping_address_country)
    FontTextView tvShippingAddressCountry;
    @BindView(R.id.tv_shipping_address_incomplete)
    FontTextView tvShippingAddressIncomplete;
    @BindView(R.id.tv_shipping_address_name)
    FontTextView tvShippingAddressName;
    @BindView(R.id.tv_shipping_address_phone)
    FontTextView tvShippingAddressPhone;
    @BindView(R.id.tv_shipping_address_po_box)
    FontTextView tvShippingAddressPoBox;
    @BindView(R.id.tv_shipping_address_pre_tip)
    FontTextView tvShippingAddressPreTip;
    @BindView(R.id.tv_shipping_amount)
    FontTextView tvShippingAmount;
    @BindView(R.id.tv_shipping_discount_price)
    FontTextView tvShippingDiscountPrice;
    @BindView(R.id.tv_shipping_tax_price)
    FontTextView tvShippingTaxPrice;
    @BindView(R.id.tv_shipping_tip)
    FontTextView tvShippingTip;
    @BindView(R.id.view_root)
    View viewRoot;
    /**
     * Activity type from the last buy-with list, passed to the quick-add sheet.
     */
    private String withBuyActivityType;

    /**
     * Reply to loadWithBuyList. The list is stored for later item-number copying and shown with "
     * (0/1)"; a null reply clears the stored list, leaves the adapter's data as it was, and hides
     * the row.
     */
    @Override
    public void getWithBuyList(WithBuyRespBean withBuyRespBean) {

        if (withBuyRespBean == null) {
            withBuySkuBeanList = null;
        } else {
            withBuyActivityType = withBuyRespBean.getActivityType();
            withBuySkuBeanList = withBuyRespBean.getSkus();
            buyItWithProductAdapter.setNewData(withBuySkuBeanList);
        }
        showBuyItWith(withBuySkuBeanList, false);



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCardRemoveEvent(GiftCardRemoveEvent event) {

        // Reload after a gift card is removed elsewhere.
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
    }
    //连带购数据源
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    /**
     * Reused buffer for getLocationOnScreen in the scroll listener.
     */
    int[] positionXy = new int[2];
    /**
     * Set when the banner is closed.
     */
    boolean marqueeViewClose = false;
    /**
     * True until llOrders first lays out.
     */
    boolean isFirstRander = true;
    /**
     * Sent by addCart2SkuSuccess when non-null.
     */
    TrackEventBuilder addBuilder = null;
    /**
     * Created once and mutated in place. showPreSalePrice sets its presale flag on every call.
     *
     * One instance is reused by every showPrices call.
     *
     * Starts as an empty bean, so the summary popup always gets an object to read.
     */
    AmountDetailBean amountDetailBean = new AmountDetailBean();



/**
 * Page id for the shared auto popup rules.
 */
@Override
    public Integer getAutoPopupPageId() {
        return  Constant.PopupPageId.CHECKOUT;
    }

    /**
     * Rule key for this page.
     */
    @Override
    public Integer getAutoPopupRuleId() {
        return com.dravetra.dravetra.core.constant.Constant.PopupRuleKey.CHECKOUT;
    }


    /**
     * Called once the order exists. It stores orderNo, posts order and home refresh events, then
     * either jumps straight to the result screen when no payment is required (paymentIsRequired 0)
     * or stores the checked pay item in the payListBean field and starts payment. A null response
     * unblocks input and returns.
     */
    @Override
    public void confirmOrderResult(ConfirmOrderResponse allData, String dateOfBirth, String shippingAddressValidation, String shippingCommentsValidation, String orderPostText, String membersVerificationInsuranceOrder, String rechargingCofirm, String customsDeclarationParameter, EnvironmentInfoBean environmentInfo) {
        if(allData ==null){
            cancelIntercepter();
            return;
        }
        orderNo = allData.getOrderNo();
        //订单支付成功 更新购物车
        EventBus.getDefault().post(new ConfirmOrderEvent());
        EventBus.getDefault().post(new HomeRefreshEvent(true));
        // 是否拉取支付 0 :不需要, 1 :需要
        int paymentIsRequired = allData.getPaymentIsRequired();
        if (paymentIsRequired == 0) {
            // 直接跳转支付成功
            paymentSuccessToTrackEvent();
            cancelDialogLoading();
            cancelIntercepter();
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result",0);
            bundle.putString("orderId",orderNo);
            bundle.putString("order_price",cartInfoBean.getMultiPrices()!=null && cartInfoBean.getMultiPrices().get("payAmount")!=null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice())?cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() :cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            if(cartInfoBean!=null && cartInfoBean.getLocalProduct()!=null && cartInfoBean.getLocalProduct().getLocalProducts()!=null && cartInfoBean.getLocalProduct().getLocalProducts().size()>0 ){
                bundle.putString("localProductList",new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency",cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout",true);
            bundle.putString("cartType",cartInfoBean==null ?"":cartInfoBean.getCartType());
            bundle.putString("email",mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else {
            if(cartInfoBean!=null && cartInfoBean.getPayment()!=null && cartInfoBean.getPayment().getPayList()!=null){
                for(int i=0;i<cartInfoBean.getPayment().getPayList().size();i++){
                    if(cartInfoBean.getPayment().getPayList().get(i)!=null && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(i).getCheckFlag()) && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")){
                        // The field, not a local, is set here so paymentSuccessToTrackEvent can
                        // report the pay type.
                        payListBean = cartInfoBean.getPayment().getPayList().get(i);
                        break;
                    }
                }
            }

            if(payListBean ==null){
                return;
            }
            //请求第三方支付确认
            if(TextUtils.equals(payListBean.getPayType(),"Credit Card")  && TextUtils.equals("Nuvei",payListBean.getPaymentChannel()) && payListBean.getOption()!=null && !TextUtils.isEmpty(payListBean.getOption().getCheckoutUrl())){
                // Nuvei card: the checkout URL template gets ${merchantId}, ${merchantSiteId},
                // ${env}, ${orderNo}, ${nuiveLangCode}, ${paymentChannel} and ${paymentMethod}
                // filled, the method URL-encoded so "Credit Card" becomes "Credit%20Card", and the
                // user token appended.
                String url =payListBean.getOption().getCheckoutUrl().replace("${merchantId}",payListBean.getOption().getMerchantId()).replace("${merchantSiteId}",payListBean.getOption().getMerchantSiteId())
                        .replace("${env}",payListBean.getOption().getEnv()).replace("${orderNo}",orderNo).replace("${nuiveLangCode}",payListBean.getOption().getBffNuveiLangCode())
                        .replace("${paymentChannel}",payListBean.getPaymentChannel()).replace("${paymentMethod}", Uri.encode(payListBean.getPayType()))+"&token="+mPresenter.getUserToken();
                // initPaymentResult receives the reply.
                mPresenter.initPayment(mPresenter.getUserToken(),mPresenter.getUserId(),orderNo,payListBean.getPaymentChannel(),payListBean.getPayType(),url);
            }else{
                // 直接拉取第三方支付
                mPresenter.submitPay(allData.getOrderNo(), payListBean.getPaymentChannel(),payListBean.getPayType(), mPresenter.getUserToken(), tradeToken,payListBean,dateOfBirth,shippingAddressValidation,shippingCommentsValidation,orderPostText,membersVerificationInsuranceOrder,rechargingCofirm,customsDeclarationParameter,environmentInfo);
            }
        }
    }
    /**
     * Order creation failed. errorModelType "1" reloads and shows the out-of-stock toast.
     * Otherwise failing skus are matched to product images, regular then local, with a local
     * product replacing a regular one of the same sku, and an error dialog closes checkout on
     * submit. allData is assumed non-null; with no errors listed nothing is shown.
     */
    @Override
    public void confirmOrderResultFailed(ConfirmOrderResponse allData) {
        cancelIntercepter();
        cancelDialogLoading();
        if (cartInfoBean!=null && allData.getErrors() != null && allData.getErrors().size() != 0){
            if(TextUtils.equals(allData.getErrorModelType(),"1"))
            {  showDialogLoading();
                mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(),null);
                ToastUtil.showShortToast(this,LanguageChangeManager.getInstance().translate("pay_now_product_out_of_stock"), 2);
                return;
            }
            Map<String, CartInfoBean.ProductBean> productBeanMap = new HashMap<>();
            if(cartInfoBean.getProducts()!=null){
                for(int i=0;i<cartInfoBean.getProducts().size();i++){
                    productBeanMap.put(cartInfoBean.getProducts().get(i).getSkuCode(),cartInfoBean.getProducts().get(i));
                }
            }
            if(cartInfoBean.getLocalProduct()!=null && cartInfoBean.getLocalProduct().getLocalProducts()!=null){
                for(CartInfoBean.ProductBean productBean : cartInfoBean.getLocalProduct().getLocalProducts()){
                    productBeanMap.put(productBean.getSkuCode(),productBean);
                }
            }
            List<String> productsError = new ArrayList<>();
            for(ConfirmOrderResponse.ErrorsBean error : allData.getErrors()){
                if(productBeanMap.get(error.getSkuCode())!=null){
                    productsError.add(productBeanMap.get(error.getSkuCode()).getImageSrc());
                }
            }
            CheckOutErrorDialog errorDialog = CheckOutErrorDialog.newInstance(new Gson().toJson(productsError));
            errorDialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                @Override
                public void onSubmit() {
                    finish();
                }
            });
            errorDialog.show(getSupportFragmentManager(),"errorDialog");
        }

    }
    /**
     * Pay item checked when the order was confirmed; null before that, so paynow events from
     * earlier failures report an empty payment method.
     */
    CartInfoBean.PayListBean payListBean = null;


    /**
     * Turns the card form into a Stripe PaymentMethod using the publishable key passed as token,
     * with billing details from addressBean and the user's email. On success its id becomes
     * tradeToken for submitPay and the order is confirmed with expiry, last four digits, brand and
     * device id; on failure loading ends, the message is toasted and input is unblocked. Both
     * outcomes are tracked as create_payment.
     */
    @SuppressLint("RestrictedApi")
    public void createStripeCardToken(String token, CartInfoBean.AddressBean addressBean, CheckoutCardParams checkoutCardParams) {
        showDialogLoading();
        Stripe stripe = new Stripe(this, token);
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card(checkoutCardParams.getCardNum(),checkoutCardParams.getExpMonth(),checkoutCardParams.getExpYear(),checkoutCardParams.getCvc(),null,null,null);
        CountryCode countryCode = new CountryCode(addressBean.getCountryCode());
        Address address =  new Address.Builder()
                .setState(addressBean.getState())
                .setLine2(addressBean.getAddress2())
                .setCountryCode(countryCode)
                .setLine1(addressBean.getAddress())
                .setCountry(addressBean.getCountryCode())
                .setPostalCode(addressBean.getPostcode())
                .setCity(addressBean.getCity())
                .build();
        PaymentMethod.BillingDetails billingDetails = new PaymentMethod.BillingDetails(address,mPresenter.getEmail(),addressBean.getFirstName()+" "+addressBean.getLastName(),addressBean.getPhone());
        // Configure the parameters you wish to use to create a PaymentMethod
        PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card,billingDetails );
        stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
            @Override
            public void onSuccess(@NonNull PaymentMethod result) {
                if (result == null) {
                    return;
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("create_payment")
                        .withEventCategory("card_info")
                        .withEventAction("click")
                        .withEventParam("result", "APPROVE");
                if(!TextUtils.isEmpty(cart2Id)){
                    builder.withEventParam("cart2id", cart2Id);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                // 后续流程 调用订单确认
                tradeToken = result.id;
                // A result without card details still confirms, only without expiry, last four
                // digits and brand.
                if (result.card != null) {
                    mPresenter.confirmOrder(cart2Id, mPresenter.getUserToken(), result.card.expiryYear + "", result.card.expiryMonth + "", result.card.last4, result.card.brand.getDisplayName(), ForterIntegrationUtils.getDeviceUID(CheckOutSelfV2Activity.this), null,null,null);
                } else {
                    mPresenter.confirmOrder(cart2Id, mPresenter.getUserToken(), null, null, null, null, ForterIntegrationUtils.getDeviceUID(CheckOutSelfV2Activity.this), null,null,null);
                }
            }
            @Override
            public void onError(@NonNull Exception e) {
                cancelDialogLoading();
                ToastUtil.showShortToast(CheckOutSelfV2Activity.this,e.getMessage(), 2);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("create_payment")
                        .withEventCategory("card_info")
                        .withEventAction("click")
                        .withEventParam("result", "ERROR")
                        .withEventParam("errorDescription",e.getMessage());
                if(!TextUtils.isEmpty(cart2Id)){
                    builder.withEventParam("cart2id", cart2Id);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                cancelIntercepter();
            }
        });
    }


    /**
     * Encrypts with RSA PKCS#1 v1.5 through the platform's default provider. The key must be Base64
     * of an X.509 SubjectPublicKeyInfo. The UTF-8 input must fit one block: at most the key size
     * minus 11 bytes, for example 245 bytes for a 2048-bit key. Longer input or a malformed key
     * throws. Base64.DEFAULT output contains line breaks.
     */
    public String encrypt(final String charSrc, String publicKeyStirng) throws Exception {
        byte[] publicKey = Base64.decode(publicKeyStirng, Base64.DEFAULT);
        final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        final RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        //这里设置的是加密方式
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(charSrc.getBytes("UTF-8"));
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);

    }


    /**
     * Replaces the adapter's data with every product whose prodType is not 2. A null or empty list
     * leaves the adapter unchanged, while a list of only prodType 2 items empties it.
     */
    public void filterFreeProductsShow(BaseQuickAdapter checkoutAdapter,List<CartInfoBean.ProductBean> products){
        if(products!=null &&products.size()>0){
            List<CartInfoBean.ProductBean> list = new ArrayList<>();
            for(CartInfoBean.ProductBean productBean:products){
                if(productBean.getProdType()!=2){
                    list.add(productBean);
                }
            }
            checkoutAdapter.setNewData(list);
        }
    }

    /**
     * 格式化时间戳
     *
     * @param timestamp 时间戳
     * @return 时间 yyyy/MM/dd  dd/MM/yyyy
     */
    public String formatTime(long timestamp) {

        // Site ids "2" and "3" use day-first dd/MM/yyyy and all others yyyy/MM/dd, in the device's
        // default time zone and locale.
        SimpleDateFormat simpleDateFormat;
        if(TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")){
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }else{
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        Date date = new Date(timestamp);
        return  simpleDateFormat.format(date);
    }

    @Override
    public void getCalPointsTipsResult(CartCalPointsTipsBean cartCalPointsTipsBean) {
        // Shown only with a tips reply and orderPointsShow "1"; otherwise the row hides and the
        // summary's points are cleared.
        if(cartCalPointsTipsBean!=null && cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getOrderPointsShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getOrderPointsShow(),"1")){

            llRewardPoint.setVisibility(View.VISIBLE);
            String points = cartCalPointsTipsBean.getPoints();
            // Only the first occurrence of the points text is coloured. For example, "Earn
            // ${points} points" with "120" becomes "Earn 120 points", with the span covering 5 to
            // 8.
            // A null points, or tips without them, leave the text uncoloured.
            String pointsTips = points == null ? cartCalPointsTipsBean.getPointsTips() : cartCalPointsTipsBean.getPointsTips().replace("${points}",points);
            SpannableString spannableString = new SpannableString(pointsTips);
            int pointsStart = points == null ? -1 : pointsTips.indexOf(points);
            if (pointsStart >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorB78126)), pointsStart, pointsStart+points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvRewardPoint.setText(spannableString);
            amountDetailBean.setRewardPoints(points);
            amountDetailBean.setRewardPointsTip(pointsTips);
            amountDetailBean.setRewardPointsAlertTip(cartCalPointsTipsBean.getAlertTips());
            // Each reply rebinds the tip icon to open PointsDetailDialog with that reply.
            ivRewardPointTip.setOnClickListener(view -> {
                PointsDetailDialog pointsDetailDialog = PointsDetailDialog.Companion.newInstance(PointsDetailDialog.PointsDetailEnum.checkout,cartCalPointsTipsBean);
                pointsDetailDialog.show(getSupportFragmentManager(),"pointsDetailDialog");
            });

        }else{
            llRewardPoint.setVisibility(View.GONE);
            amountDetailBean.setRewardPoints("");
        }

    }

    @Override
    public void getCheckoutInfoFailed(String errorCode, String errorMessage) {
        // Ends loading and leaves the error view before closing; the message is parked in
        // ToastUtil's static fields.
        cancelDialogLoading();
        showContent();
        // 关闭页面后由下一个页面展示提示
        ToastUtil.duration = 2;
        ToastUtil.defaultText = errorMessage;
        finish();
    }

    /**
     * A failed load that carries product errors shows their images in a dialog that closes
     * checkout. Without errors, a failure before the first layout retries both initial requests
     * with loading shown; later failures do nothing further.
     */
    @Override
    public void getCheckoutInfoFailedPop(CartInfoBean cartInfo) {
        cancelDialogLoading();
        showContent();
        if (cartInfo!=null && cartInfo.getErrors() != null && cartInfo.getErrors().size() != 0 && cartInfo.getSwitchConfig()!=null){
            Map<String, CartInfoBean.ProductBean> productBeanMap = new HashMap<>();
            if(cartInfo.getProducts()!=null){
                for(int i=0;i<cartInfo.getProducts().size();i++){
                    productBeanMap.put(cartInfo.getProducts().get(i).getSkuCode(),cartInfo.getProducts().get(i));
                }
            }
            if(cartInfo.getLocalProduct()!=null && cartInfo.getLocalProduct().getLocalProducts()!=null){
                for(CartInfoBean.ProductBean productBean : cartInfo.getLocalProduct().getLocalProducts()){
                    productBeanMap.put(productBean.getSkuCode(),productBean);
                }
            }
            List<String> productsError = new ArrayList<>();
            for(CartInfoBean.ErrorsBean error : cartInfo.getErrors()){
                if(productBeanMap.get(error.getSkuCode())!=null){
                    productsError.add(productBeanMap.get(error.getSkuCode()).getImageSrc());
                }
            }
            CheckOutErrorDialog errorDialog = CheckOutErrorDialog.newInstance(new Gson().toJson(productsError));
            errorDialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                @Override
                public void onSubmit() {
                    finish();
                }
            });
            errorDialog.show(getSupportFragmentManager(),"errorDialog");
            return;
        }
        if(isFirstRander){
            showDialogLoading();
            initData();
        }
    }

    /**
     * 付款成功埋点：第三方付款成功后，选中的sku分别上报
     */
    private void paymentSuccessToTrackEvent() {
        // One paynow event per product, regular then local. is_pre_sale becomes "1" with
        // presale_id when the product has an activity id, couponcode is the code checkCoupon
        // stored, and payment_method comes from the payListBean field.
        List<TrackEventBuilder> eventBuilders = new ArrayList<>();
        if (cartInfoBean != null && cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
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
                        .withEventLabel("payment_method", payListBean == null ? "" : payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("amount", productBean.getSkuNum() + "")
                        .withEventParam("price", price)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("pixel_id", mPresenter.getPixelId())
                        .withEventParam("is_pre_sale", "0");

                if (!TextUtils.isEmpty(productBean.getActivityId())) {
                    builder.withEventParam("presale_id", productBean.getActivityId());
                    builder.withEventParam("is_pre_sale", "1");
                }

                if (!TextUtils.isEmpty(couponCode)) {
                    builder.withEventParam("couponcode", couponCode);
                }
                // 组合
                if (1 == productBean.getItemPattern()) {
                    if (productBean.getParentInfo() != null) {
                        builder.withEventParam("combination_skc", productBean.getParentInfo().getSkcCode());
                    }
                }
                eventBuilders.add(builder);
            }

        }
        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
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
                        .withEventLabel("payment_method", payListBean == null ? "" : payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("amount", productBean.getSkuNum() + "")
                        .withEventParam("price", price)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("pixel_id", mPresenter.getPixelId())
                        .withEventParam("is_pre_sale", "0");

                if (!TextUtils.isEmpty(productBean.getActivityId())) {
                    builder.withEventParam("presale_id", productBean.getActivityId());
                    builder.withEventParam("is_pre_sale", "1");
                }

                if (!TextUtils.isEmpty(couponCode)) {
                    builder.withEventParam("couponcode", couponCode);
                }
                // 组合
                if (1 == productBean.getItemPattern()) {
                    if (productBean.getParentInfo() != null) {
                        builder.withEventParam("combination_skc", productBean.getParentInfo().getSkcCode());
                    }
                }
                eventBuilders.add(builder);
            }

        }

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(eventBuilders);
    }

    /**
     * Styles the split and combined tabs. Without split support the tab row hides. With split
     * support and currentSplit "1" the separate tab is selected, the main list uses layout type 1,
     * the order box gets a border, 12 dp padding and right margins, and the shipping amount and
     * local sections show; this branch returns. Every other case falls through to zero padding and
     * margins and hides those sections.
     */
    private void judgeMixShippingVisiable() {
        if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(), "1")) {
            svSeparate.setVisibility(View.VISIBLE);
            if (cartInfoBean.getCartHeader() != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getCurrentSplit()) &&
                    TextUtils.equals(cartInfoBean.getCartHeader().getCurrentSplit(), "1")) {
                tvCombination.setTextColor(getResources().getColor(R.color.color1F1F1F));
                tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                tvSeparate.setTextColor(getResources().getColor(R.color.colorWhite));
                tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                shippingMethodAdapter.setLayoutType(1);
                llOrders.setBackgroundResource(R.drawable.shape_corner_border_green_4);
                localSaleLayout.setPadding(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12));
                llShippingMethodProduct.setPadding(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12));
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llShippingMethodLocalSale.getLayoutParams();
                layoutParams1.setMargins(0, 0, DensityUtil.dip2px(this, 12), 0);
                llShippingMethodLocalSale.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llShippingMethod.getLayoutParams();
                layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 12), 0);
                llShippingMethod.setLayoutParams(layoutParams);
                shippingAmtLine.setVisibility(View.VISIBLE);
                llShippingAmt.setVisibility(View.VISIBLE);
                localSaleLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                tvSeparate.setTextColor(getResources().getColor(R.color.color1F1F1F));
                tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                tvCombination.setTextColor(getResources().getColor(R.color.colorWhite));
                tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                shippingMethodAdapter.setLayoutType(0);
            }
        } else {
            svSeparate.setVisibility(View.GONE);
        }
        llShippingMethodProduct.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llShippingMethod.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        llShippingMethod.setLayoutParams(layoutParams);
        llOrders.setBackground(null);
        localSaleLayout.setVisibility(View.GONE);
        shippingAmtLine.setVisibility(View.GONE);
        llShippingAmt.setVisibility(View.GONE);
    }

    private void showCalPointsTip(CartCalPointsTipsBean calPointsTipsBean, View view) {
        // The view argument is ignored; the popup anchors at ivRewardPointTip.
        new ArrowPopupWindow(this, calPointsTipsBean.getAlertTips()).showAtAnchor(ivRewardPointTip);
    }


    /**
     * 点击返回按钮，返回上一页
     */
    private void onBackClick(View view) {
        // Tracks the title bar back tap and finishes directly, skipping onBackPressed.
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("return_lastpage_returnbtn")
                .withEventCategory("check_payment_page")
                .withEventAction("click")
                .withEventLabel("cart2id", cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        finish();
    }
    /**
     * Empty until an address with an aid is shown.
     *
     * Empty until an address is chosen; sent as selectedAddressId.
     */
    private String ship_add_id = "";//选择地址id
    /**
     * Disclaimer text shared by both shipping info icons; empty until an address with disclaimer
     * copy loads.
     */
    private String shippingMethodTips = "";

    private void onShippingMethodTipClick(View view) {
        // Both icons show the same tip text.
        new ArrowPopupWindow(this, shippingMethodTips).showAtAnchor(ivShippingMethod);
    }

    private void onShippingMethodLocalSaleTipClick(View view) {
        new ArrowPopupWindow(this, shippingMethodTips).showAtAnchor(ivShippingMethodLocalSale);
    }

    private void onMarqueeCloseClick(View view) {
        // Closes the banner and stores the closed state for this cart through the presenter.
        marqueeViewClose = true;
        mPresenter.saveCheckoutNoticeState(cart2Id, false);
        llTopBar.setVisibility(View.GONE);
    }

    /**
     * 点击自动弹窗按钮
     */
    private void onAutoPopupDialogButtonClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {

        // Dismisses and stops the countdown before dispatching, so the next popup check can run
        // even if the action leaves the screen.
        addCartPopDialog.dismiss();
        handler.removeMessages(POPUP_COUNT_DOWN);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (detailBean.getAutoPopupType() == 1) {
            mPresenter.checkCustomizeAttend(detailBean.getActivityEvent());
        } else if (detailBean.getAutoPopupType() == 0) {
            if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                return;
            }
            ARouterWithActionUtil.openUrl(this, detailBean.getLinkUrl());
        } else if (detailBean.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
            cm.setPrimaryClip(clipData);
            ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
        }


        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 点击自动弹窗关闭按钮
     */
    private void onAutoPopupWindowCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {
        // Cancels the pending auto-hide so it cannot fire after the banner was closed by hand.
        handler.removeCallbacks(autoPopupHideRunnable);
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 自动弹窗-开启推送
     */
    private void onAutoPushButtonClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {
        // Opening settings sets isToPush, so onResume reports the notification state on return.
        llAutoPush.setVisibility(View.GONE);
        openPush(this);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 自动弹窗-关闭
     */
    private void onAutoPushCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {
        // Close only hides the bar and releases the popup slot.
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    private void onTaxInfoClick(View view) {
        // Tax explanation tip anchored at the info icon.
        new ArrowPopupWindow(this, LanguageChangeManager.getInstance().translate("app_tmig")).showAtAnchor(ivTaxInfo);
    }
    /**
     * Load end time, set by getCheckoutInfoSuccess when page monitoring has not already stopped;
     * onResume turns pageMonitor off once it is non-zero.
     */
    private long endTime = 0L;

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart usually comes before both replies, so it only sets isReportPageView;
        // checkCoupon then reports once couponLoaded is true and sets dataFinish. Each later
        // onStart, such as after returning from another screen, reports again directly.
        if (couponLoaded && dataFinish){
            reportPageView();
        } else {
            isReportPageView = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 需要跳转推送
        if (isToPush) {
            // Set by openPush and cleared after one report.
            reportPushEvent();
            isToPush = false;
        }
        // pageMonitor comes from the base class; it is turned off once a load end time exists.
        if (pageMonitor) {
            if (endTime != 0) {
                pageMonitor = false;
            }
        }
    }
    /**
     * These blank finals have no initializer, so Java requires every constructor to assign each of
     * them exactly once.
     *
     * Request codes must stay distinct so that each activity result reaches its own payment flow.
     */
    private final int PAYPAL_REQUEST_CODE = 400; //paypal结果
    private final int NUVEI_REQUEST_CODE = 900; //nuvei结果
    private final int CREDIT_CARD_3DS_REQUEST_CODE = 1100; //信用卡结果
    /**
     * Request code tying the Wallet resolution to the Google Pay branch of onActivityResult.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53; //googlepay 回调
    /**
     * 1 for Nuvei and 0 otherwise; set in googlePay.
     */
    private int googleChannel = 0;
    //localStahsh count
    int localStashItemNum = 0;
    //otherStash count
    int otherStashItemNum = 0;
    /**
     * Encrypted PIN from the gift card entry result.
     */
    private String encryptPin = "";//pin
    /**
     * Gift card number from the same result.
     */
    private String number = "";//cardNumber
    /**
     * The promotion list starts expanded.
     */
    private boolean isExpandPromtion = true;
    //是否上报pageview
    private boolean isReportPageView = false;
    //是否请求完成
    private boolean dataFinish = false;
    //是否跳转到了push
    private boolean isToPush = false;

    //跳转推送设置
    private void openPush(Context context) {
        // On Android 8.0 and later this opens the app's notification settings, passing the app's
        // uid as the channel extra; earlier versions open the app details page.
        this.isToPush = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }
    //是否上报emarasys
    private boolean isReportEmarsys = false;


    /**
     * 展示金额明细和order summary
     */
    private void showPrices() {
        // Fills the normal price breakdown and amountDetailBean from
        // cartInfoBean.getMultiPrices(). Amounts show only when positive, compared as BigDecimal
        // from the plain show price, so "0.00" hides a row and "3.50" shows it; each show price
        // checked this way must parse as a decimal. Commodity tax, shipping tax, shipping discount
        // and points are always hidden with their fields cleared.
        spacerSummary.setVisibility(View.VISIBLE);
        llOrderSummary.setVisibility(View.VISIBLE);

        if (cartInfoBean!=null&&cartInfoBean.getMultiPrices()!=null) {
            amountDetailBean.setPreSale(false);
            // 1、商品总价
            if (cartInfoBean.getMultiPrices().get("totalAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur())) {
                tvSubTotalPrice.setText(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur());
                amountDetailBean.setSubtotalPrice(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur());
            } else {
                llSubtotal.setVisibility(View.GONE);
                amountDetailBean.setSubtotalPrice("");
            }

            // totalSavings 和零售价（删除线处理）
            if(cartInfoBean.getCartHeader() == null) {
                tvTotalSavings.setVisibility(View.GONE);
                llRetailPrice.setVisibility(View.GONE);
                amountDetailBean.setSavingsPrice("");
                amountDetailBean.setRetailPrice("");
            }else{
                tvTotalSavings.setVisibility(View.VISIBLE);
                    // The header's multi-price map is assumed non-null once the header exists.
                    if (cartInfoBean.getCartHeader().getMultiPrices().get("savings") != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur())
                            && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice()) && new BigDecimal(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                        tvTotalSavings.setVisibility(View.VISIBLE);
                        String savingsStr=LanguageChangeManager.getInstance().translate("total_savings") + " " + cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur();
                        tvTotalSavings.setText(savingsStr);
                        amountDetailBean.setSavingAmount(savingsStr);
                    } else {
                        tvTotalSavings.setVisibility(View.GONE);
                        amountDetailBean.setSavingAmount("");
                    }
                   // setFlags replaces the paint flags, keeping only strike-through and
                   // anti-aliasing.
                   tvRetailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice") != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPriceWithCur())
                            && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPrice())) {
                        String retailPriceStr=cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPriceWithCur();
                        if (!TextUtils.isEmpty(retailPriceStr)&&new BigDecimal(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                            llRetailPrice.setVisibility(View.VISIBLE);
                            tvRetailPrice.setText(retailPriceStr);
                            amountDetailBean.setRetailPrice(retailPriceStr);
                        } else {
                            amountDetailBean.setRetailPrice("");
                            llRetailPrice.setVisibility(View.GONE);
                        }
                    } else {
                        amountDetailBean.setRetailPrice("");
                        llRetailPrice.setVisibility(View.GONE);
                    }
            }
            // Tax：商品税
            llCommadiyTax.setVisibility(View.GONE);
            amountDetailBean.setCommadiyTaxPrice("");

            // freightAmount  运费
            if (cartInfoBean.getMultiPrices().get("freightAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur())) {
                String shippingAmount = cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur();
                tvShippingAmount.setText(shippingAmount);
                tvShippingPrice.setText(shippingAmount);
                amountDetailBean.setShippingPrice(shippingAmount);
            }

            // Tax：shipping_tax 运费税，保留隐藏状态
            llShippingTax.setVisibility(View.GONE);
            amountDetailBean.setShippingTaxPrice("");

            //shippingdiscount:运费抵扣：shippingdiscount,保留隐藏状态
                llShippingDiscount.setVisibility(View.GONE);
                amountDetailBean.setShippingDiscountPrice("");


            //activityAmount：活动抵扣，<=0不展示
            if (cartInfoBean.getMultiPrices().get("activityAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("activityAmount").getShowPrice())
                    && new BigDecimal(cartInfoBean.getMultiPrices().get("activityAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llSavings.setVisibility(View.VISIBLE);
                tvSavingsPrice.setText("-" + cartInfoBean.getMultiPrices().get("activityAmount").getShowPriceWithCur());
                amountDetailBean.setSavingsPrice("-" + cartInfoBean.getMultiPrices().get("activityAmount").getShowPriceWithCur());
            } else {
                llSavings.setVisibility(View.GONE);
                amountDetailBean.setSavingsPrice("");
            }

            // couponAmount(优惠券抵扣)，<=0不展示
            if (cartInfoBean.getMultiPrices().get("couponAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("couponAmount").getShowPrice())
                    && new BigDecimal(cartInfoBean.getMultiPrices().get("couponAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llDiscount.setVisibility(View.VISIBLE);
                String couponAmount=cartInfoBean.getMultiPrices().get("couponAmount").getShowPriceWithCur();

                tvDiscountPrice.setText("-" + couponAmount);
                amountDetailBean.setDiscountPrice("-" + couponAmount);
            } else {
                llDiscount.setVisibility(View.GONE);
                amountDetailBean.setDiscountPrice("");
            }



           //points：积分，保留隐藏状态
                llPoints.setVisibility(View.GONE);
                amountDetailBean.setPointsPrice("");


            //Tax：totalTaxAmount税费，<=0不展示
            if (cartInfoBean.getMultiPrices().get("totalTaxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice())
                    && new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llTax.setVisibility(View.VISIBLE);
                String totalTaxAmount=cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur();
                tvTaxPrice.setText(totalTaxAmount);
                amountDetailBean.setTaxPrice(totalTaxAmount);
            } else {
                llTax.setVisibility(View.GONE);
                amountDetailBean.setTaxPrice("");
            }
            /*税费说明*/
            ivTaxInfo.setVisibility(View.VISIBLE);
            // Re-set on every call; each tap opens the tax tip.
            ivTaxInfo.setOnClickListener(view -> onTaxInfoClick(view));
            //payAmount:总计
            if (cartInfoBean.getMultiPrices().get("payAmount") != null && cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur() != null) {
                tvTotal.setText(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
                tvPageTotalPrice.setText(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
                amountDetailBean.setTotalAmount(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
            }
        }
    }

    /**
     * 弹出切换品类弹窗
     *
     * @param detailBean   弹窗数据
     * @param popupVersion 唯一版本号
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer popupVersion) {
        // Style 8 popup. Close and submit both clear the flag and re-check; submit also posts the
        // theme-tab and switch-to-first-tab events and opens MainActivity.
        TabChangeDialog tabChangeDialog = TabChangeDialog.newInstance(new Gson().toJson(detailBean), popupVersion != null ? popupVersion + "" : "", "check_payment_page");
        tabChangeDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();//重新检查自动弹窗条件

            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();//重新检查自动弹窗条件

                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        tabChangeDialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    /**
     * 跳转到订单详情页
     * @param orderId
     */
    private void skipToOrderDetail(String orderId) {
        // Reports paynow, then opens the order detail flagged as coming from a failed payment, and
        // closes checkout.
        paymentSuccessToTrackEvent();
        Intent intent = new Intent(CheckOutSelfV2Activity.this, OrderDetailReactV2Activity.class);
        intent.putExtra("orderId", orderId);  // 订单ID
        intent.putExtra("orderType", "1");  // 订单类型
        intent.putExtra("IsFromPayResult", true);  // 是否从支付结果页跳转
        intent.putExtra("IsPayFail", true);  // 是否支付失败
        intent.putExtra("email", mPresenter.getEmail());
        intent.putExtra("cartType", cartInfoBean == null ? "" : cartInfoBean.getCartType());
        startActivity(intent);
        finish();
    }






    public static void toApplicationInfo(Context context) {
        // NEW_TASK lets this start from a non-activity context.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 跳转到应用的权限设置页面
     */
    private void toPermissionSetting(Context contex) {
        try {
            // Falls back to the general settings screen if the details page cannot open.
            toApplicationInfo(contex);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(contex);
        }
    }

    /**
     * 跳转到系统设置界面
     *
     * @param context
     */
    public static void toSystemConfig(Context context) {
        try {
            // Last resort; a failure here is only printed.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upLoadEmarsys() {

        // The flag is set before the site check, so a disabled site also counts as reported and is
        // not tried again. Parameters carry the cart id and, for each product, sku, price (arrival
        // before discount), sell price, quantity, title, path and image under keys suffixed _1, _2
        // and so on.
        isReportEmarsys=true;
        if (!SiteLanguageUtil.isEmarsysReportEnabled()) {
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cart_id", cart2Id);
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                int k = i + 1;
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                String price = "";
                String discountPrice="";
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }

                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("sellPrice") != null) {
                    //sale price
                    discountPrice = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                }

                parameters.put("sku_" + k, productBean.getSkuCode());
                parameters.put("price_" + k, price);
                parameters.put("saleprice_" + k, discountPrice);
                parameters.put("quantity_" + k, productBean.getSkuNum());
                parameters.put("skuName_" + k, productBean.getTitle());
                parameters.put("jumpPath_" + k, productBean.getJumpPath());
                parameters.put("imageSrc_" + k, productBean.getImageSrc());
            }
        }
        //本地商品也上报
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                int k = i + 1;
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                String skuDiscount ="" ;//sale price
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("sellPrice") != null) {
                    skuDiscount = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                }
                String price = "";
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                parameters.put("sku_" + k, productBean.getSkuCode());
                parameters.put("price_" + k, price);
                parameters.put("saleprice_" + k, skuDiscount);
                parameters.put("quantity_" + k, productBean.getSkuNum());
                parameters.put("skuName_" + k, productBean.getTitle());
                parameters.put("jumpPath_" + k, productBean.getJumpPath());
                parameters.put("imageSrc_" + k, productBean.getImageSrc());
            }
        }
        // Sent as the begin_checkout custom event.
        Emarsys.trackCustomEvent("begin_checkout", parameters);


    }

    /**
     * Returns true when the number does not fit its prefix. Spaces are removed first, and the rest
     * must be digits. Sixteen digits starting with 4 pass, fifteen starting with 37 pass, fourteen
     * starting with 36 pass, and any single digit fails. Unlisted prefixes accept 13 or 16 to 19
     * digits.
     */
    public boolean checkCardError(String number) {
        if (TextUtils.isEmpty(number)) {
            return true;
        }
        number = number.replace(" ", "").trim();
        if (number.startsWith("4")) { // visa卡 4 开头 13 16 位
            return (number.length() != 13 && number.length() != 16);
        } else if (number.length() < 2) {
            return true;
        }
        int second2Num = Integer.parseInt(number.substring(0, 2));
        if ((second2Num >= 50 && second2Num <= 59) || number.startsWith("67") || (second2Num >= 22 && second2Num <= 27)) { //50-59、67、22-27 开头 16位
            return (number.length() != 16);
        } else if (number.startsWith("34") || number.startsWith("37")) { //American Express：34，37开头，总长度15位
            return (number.length() != 15);
        } else if (number.startsWith("60") || number.startsWith("64") || number.startsWith("65")) {
            return (number.length() != 16);
        } else if (number.startsWith("30") || number.startsWith("36") || number.startsWith("38") || number.startsWith("39")) {
            return (number.length() != 14);
        }
        if (number.startsWith("62")) {//银联 16位或19位
            return !((number.length() == 16) || (number.length() == 19));
        } else if (number.startsWith("35")) {
            return !((number.length() == 16) || (number.length() == 19));
        }else {
            return !(number.length() == 13 || number.length() == 16 || number.length() == 17 || number.length() == 18 || number.length() == 19);
        }
    }

    @Override
    public void addCart2SkuSuccess(String cart2Id,String checkOutType,String selectedSku,String skuCode) {
        buyItWithProductAdapter.setSelectedSkuCode(skuCode);
        if (addBuilder!=null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(addBuilder);
        }
        mPresenter.loadCheckoutInfo(checkOutType, cart2Id, selectedSku);
    }

    @Override
    public void attendCustomizeResult(boolean isSuccess) {
        // Only success gives feedback.
        if (isSuccess) {
            ToastUtil.showLongToastTranslated(CheckOutSelfV2Activity.this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }
    //是否上报运费方式
    /*shipping 支付页面数据上报*/
    private boolean isShippingMethodReport = false;//防止重复上报
    //是否上报first_checkout_step
    private boolean isReportStep2 = false;//防止重复上报firebase
    //是否第一次地址加载
    private boolean isFirstLoadAddr = true;
    //giftcard是否有跨境
    boolean giftCardHasDuation = false;
    //giftcard是否支持tag
    boolean hasSupportTag = false;

    /**
     * Validates the Stripe card form and starts tokenization. The argument is the option's public
     * key, passed on as Stripe's publishable key, and the billing address comes from the payment
     * block. Number and expiry errors set states 1 and 2; an empty CVC sets 3. Only a non-empty
     * CVC with the others valid proceeds; any other case redraws the card row and toasts.
     */
    public void packageCardInfoToGetToken(String pin) {
        CartInfoBean.AddressBean addressBean = new CartInfoBean.AddressBean();
        // 卡支付时候把地址传递过去
        if (null != cartInfoBean && null != cartInfoBean.getPayment()) {
            addressBean.setPostcode(cartInfoBean.getPayment().getPostcode());
            addressBean.setAddress(cartInfoBean.getPayment().getAddress());
            addressBean.setAddress2(cartInfoBean.getPayment().getAddress2());
            addressBean.setFirstName(cartInfoBean.getPayment().getFirstName());
            addressBean.setLastName(cartInfoBean.getPayment().getLastName());
            addressBean.setCountryCode(cartInfoBean.getPayment().getCountryCode());
            addressBean.setState(cartInfoBean.getPayment().getState());
            addressBean.setCity(cartInfoBean.getPayment().getCity());
            addressBean.setPhone(cartInfoBean.getPayment().getPhone());
        }
        TrackEventBuilder eventCommen_ic = new TrackEventBuilder().withEventName("confirm").withEventCategory("card_info").withEventAction("click");
        eventCommen_ic.withEventParam("cart2id", cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventCommen_ic);
        CheckoutCardParams params = payMethodAdapter.getCardParams();
        boolean isCorrcet = true;
        if (TextUtils.isEmpty(params.getCardNum())) {
            payMethodAdapter.setNumberState(1);
            isCorrcet = false;
        }
        if (null == params.getExpYear() || null == params.getExpMonth()) {
            payMethodAdapter.setExpiryState(2);
            isCorrcet = false;
        }
        if (TextUtils.isEmpty(params.getCvc())) {
            payMethodAdapter.setCvcState(3);
        } else {
            if (isCorrcet) {
                payMethodAdapter.resetStripeState();
                payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
                this.createStripeCardToken(pin, addressBean, params);
                return;
            }
        }
        payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
        ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_pcyci"), 2);
    }

    @Override
    public void queryCart2InstalmentsResult(List<InstalmentsBean> instalmentsBean) {
        // showPayMethod sets hasSupportTag before the instalment query, and this reply resets it.
        hasSupportTag = false;
        if(instalmentsBean != null && instalmentsBean.size() != 0){
            Map<String, InstalmentsBean> installmentsBeanMap = new HashMap<>();
            for (InstalmentsBean bean : instalmentsBean) {
                // Replies are keyed by method plus channel with no separator, so "Klarna" and
                // "Stripe" give "KlarnaStripe"; each pay item looks itself up the same way.
                installmentsBeanMap.put(bean.getPaymentMethod() + bean.getPaymentChannel(), bean);
            }
            for (int i = 0; i < paymentBean.getPayList().size(); i++) {
                CartInfoBean.PayListBean payListBean = paymentBean.getPayList().get(i);
                InstalmentsBean instalmentsBean1 = installmentsBeanMap.get(payListBean.getPayType() + payListBean.getPaymentChannel());
                if(instalmentsBean1 != null){
                    // Instalment text, amount and periods apply only to items supporting
                    // instalments; the learn-more link applies to any match.
                    if(!TextUtils.isEmpty(payListBean.getSupportInstalment()) && TextUtils.equals(payListBean.getSupportInstalment(), "1")){
                        payListBean.setNewDescription(instalmentsBean1.getDescription());
                        payListBean.setInstallmentItemAmount(instalmentsBean1.getInstallmentItemAmount());
                        payListBean.setTotalPeriods(instalmentsBean1.getTotalPeriods());
                    }
                    payListBean.setLearnMoreUrl(instalmentsBean1.getLearnMoreUrl());
                }
            }
        }
        // Loading ends here because getCheckoutInfoSuccess left it open while hasSupportTag was
        // true.
        cancelDialogLoading();
        payMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryCouponListResult(CouponListBean couponListBean, boolean isShow) {

        // Before the first layout, the layout listener is what ends the loading.
        if (!isFirstRander){
            cancelDialogLoading();
        }
        this.couponListBean = couponListBean;
        // couponLoaded lets onStart and checkCoupon report the page view.
        couponLoaded = true;
        checkCoupon();
        // isShow is true only for the coupon row click; couponListBean must then be non-null.
        if (isShow) {
            Bundle couponBundle = new Bundle();
            couponListBean.setCart2Id(cart2Id);
            couponBundle.putString("data", new Gson().toJson(couponListBean));
            couponBundle.putString("sceneType", "checkout");
            couponLauncher.launch(couponBundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
            int couponCount = 0;
            if (null != couponListBean.getUseableList()) {
                couponCount = couponListBean.getUseableList().size();
            }
            TrackEventBuilder eventClickCart = new TrackEventBuilder().withEventName("check_coupon").withEventCategory("check_payment_page").withEventAction("click").withEventLabel("cart2id",cart2Id).withEventParam("coupon_available", couponCount + "");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventClickCart);

        }
    }

    @Override
    public void paySubmitResult(PaySubmitBean paySubmitBean, String payListType, String paymentMethod, String paymentChannel, CartInfoBean.PayListBean payListBean) {
        // Payment submit reply: stores the trade numbers used by every later query, logs the
        // purchase to Firebase and Emarsys, then picks the payment screen. A null reply unblocks
        // input and opens the order detail.
        if (paySubmitBean == null) {
            cancelIntercepter();
            skipToOrderDetail(orderNo + "");
            return;
        }
        outTradeNo = paySubmitBean.getOutTradeNo(); // 外单号
        tradeNo = paySubmitBean.getTradeNo();
        mPresenter.saveSelectedIndex(0);
        setPurchaseFirebase(orderNo);
        dualPayGA(orderNo);
        // Action USE_SDK with a link opens the Nuvei page under result code 900.
        if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction()) && TextUtils.equals(paySubmitBean.getDetail().getAction(), "USE_SDK") && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) { // Nuvei SDK
            String paymentTransactionURL = paySubmitBean.getDetail().getHref();
            Intent intent = new Intent(CheckOutSelfV2Activity.this, NuveiWebActivity.class);
            intent.putExtra("url", paymentTransactionURL);
            intent.putExtra("token", mPresenter.getUserToken());
            intent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            startActivityForResult(intent, 900);
        } else if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction()) && TextUtils.equals(paySubmitBean.getDetail().getAction(), "REDIRECT") && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) { // 支付相关
            // Klarna outside Stripe opens the external browser and closes checkout, so nothing
            // comes back; an exception from starting it is swallowed.
            if(TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna") && !TextUtils.equals("Stripe", paymentChannel)){
                try {
                    Uri uri = Uri.parse(paySubmitBean.getDetail().getHref());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    cancelDialogLoading();
                    finish();
                }catch (Exception e){

                }

            }else{
                Intent intent;

                // Klarna through Stripe, PayPal and Afterpay use the in-app web page with result
                // code 400; any other redirect is treated as a card page with result code 1100.
                if(TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna") && TextUtils.equals("Stripe", paymentChannel)) {
                    intent = new Intent(CheckOutSelfV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtra("url", paySubmitBean.getDetail().getHref());
                    intent.putExtra("hideTitle", true);
                }else if((TextUtils.equals(paySubmitBean.getPaymentMethod(), "Paypal") || TextUtils.equals(paySubmitBean.getPaymentMethod(), "Afterpay"))){
                    intent = new Intent(CheckOutSelfV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtra("url", paySubmitBean.getDetail().getHref());
                    intent.putExtra("title", TextUtils.equals(paySubmitBean.getPaymentMethod(), "Paypal") ? LanguageChangeManager.getInstance().translate("app_Paypal") : LanguageChangeManager.getInstance().translate("app_AfterPay"));
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("url", paySubmitBean.getDetail().getHref());
                    bundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_creditcard"));
                    intent = new Intent(CheckOutSelfV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1100);
                    return;
                }
                startActivityForResult(intent, 400);
            }
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Credit Card")) {
            // A credit card without redirect queries the status now and Google Pay opens the
            // wallet sheet; other methods without a redirect do nothing further here.
            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getUserToken(),tradeNo,"", "", null);
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Google Pay")) {
            cancelDialogLoading();
            googlePay();
        }

    }

    /**
     * Receives address events and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGAEVENT(GAAddressEvent gaAddressEvent) {
    }

    private void showPadding(boolean isPre) {
        // The promotion layout keeps arrow space with INVISIBLE for rows currently visible, hides
        // the total's arrow and shows the savings arrow; the normal layout removes every arrow
        // with GONE. Visibility is read as it stands at the call.
        if (isPre) {
            if (llRetailPrice.getVisibility() == View.VISIBLE) {
                ivRetailDown.setVisibility(View.INVISIBLE);
            }
            ivSubtotalDown.setVisibility(View.INVISIBLE);
            if (llShippingMethod.getVisibility() == View.VISIBLE) {
                ivShippingDown.setVisibility(View.INVISIBLE);
            }
            if (llGiftDeduction.getVisibility() == View.VISIBLE) {
                ivGiftCardDown.setVisibility(View.INVISIBLE);
            }
            if (llTax.getVisibility() == View.VISIBLE) {
                ivTaxDown.setVisibility(View.INVISIBLE);
            }
            if (llPoints.getVisibility() == View.VISIBLE) {
                ivPointsDown.setVisibility(View.INVISIBLE);
            }
            if (llShippingTax.getVisibility() == View.VISIBLE) {
                ivShippingTaxDown.setVisibility(View.INVISIBLE);
            }

            if (llCommadiyTax.getVisibility() == View.VISIBLE) {
                ivCommadiyTaxDown.setVisibility(View.INVISIBLE);
            }

            if (llShippingDiscount.getVisibility() == View.VISIBLE) {
                ivShippingDiscountDown.setVisibility(View.INVISIBLE);
            }

            if (llDiscount.getVisibility() == View.VISIBLE) {
                ivDiscountDown.setVisibility(View.INVISIBLE);
            }

            ivTotalAmtDown.setVisibility(View.INVISIBLE);

            ivSavingsDown.setVisibility(View.VISIBLE);
        } else {
            ivSavingsDown.setVisibility(View.GONE);
            ivRetailDown.setVisibility(View.GONE);
            ivCommadiyTaxDown.setVisibility(View.GONE);
            ivGiftCardDown.setVisibility(View.GONE);
            ivShippingDown.setVisibility(View.GONE);
            ivSubtotalDown.setVisibility(View.GONE);
            ivShippingTaxDown.setVisibility(View.GONE);
            ivShippingDiscountDown.setVisibility(View.GONE);
            ivDiscountDown.setVisibility(View.GONE);
            ivPointsDown.setVisibility(View.GONE);
            ivTaxDown.setVisibility(View.GONE);
            ivTotalAmtDown.setVisibility(View.GONE);
        }
    }


    /**
     * 展示支付方式
     * @param isShowOCR
     */
    private void showPayMethod(boolean isShowOCR) {
        // Hidden when there is no pay list or the order is zero-priced (zeroOrderFlag "1").
        // Otherwise each method is tracked as viewed, the adapter gets the payment block, and if
        // any method supports instalments the instalment query runs and the redraw waits for
        // queryCart2InstalmentsResult.
        if (cartInfoBean == null || cartInfoBean.getPayment() == null ||
                cartInfoBean.getPayment().getPayList() == null ||
                cartInfoBean.getPayment().getPayList().size() == 0
                || (!TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag())&&
                TextUtils.equals(cartInfoBean.getZeroOrderFlag(),"1"))) {
            llPaymentMethod.setVisibility(View.GONE);
        } else {
            spacerPaymentMethod.setVisibility(View.VISIBLE);
            llPaymentMethod.setVisibility(View.VISIBLE);
            boolean is_instalment = false;
            paymentBean = cartInfoBean.getPayment();
            for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
                //支付方式上报
                TrackEventBuilder trackPayment = new TrackEventBuilder().withEventName("payment_method")
                        .withEventCategory("check_payment_page").withEventAction("view")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("payment_channel", payListBean.getPaymentChannel())
                        .withEventParam("payment_type", payListBean.getPayType());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackPayment);


                if (!TextUtils.isEmpty(payListBean.getSupportInstalment()) && TextUtils.equals(payListBean.getSupportInstalment(), "1")
                ) {
                    if (!is_instalment)
                        is_instalment = true;
                }
                //展示ocr
                if (isShowOCR && !TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")
                        && !TextUtils.equals("Nuvei",payListBean.getPaymentChannel()) && TextUtils.equals("Credit Card",payListBean.getPayType())) {

                    //ocr埋点上报
                    TrackEventBuilder trackOCR = new TrackEventBuilder().withEventName("ocr_icon")
                            .withEventCategory("check_payment_page").withEventAction("view")
                            .withEventLabel("camera_auth",ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "1" : "0");
                    // The OCR icon event fires only on loads with isShowOCR true and only for a
                    // checked non-Nuvei credit card.
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackOCR);
                }
            }

            payMethodAdapter.setInstallmentIsOnOff(is_instalment);
            payMethodAdapter.setPaymentBean(paymentBean);

            if (is_instalment) {
                hasSupportTag = true;
                // payAmount must exist in multiPrices for this query.
                mPresenter.queryCart2Instalments(mPresenter.getUserToken(), cart2Id, cartInfoBean.getMultiPrices().get("payAmount").getShowPrice());
            } else {
                payMethodAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     *  预售、正常购物流 区分
     * @param addressBean
     */
    private void showPreOrderInfo(CartInfoBean.AddressBean addressBean){
        // Chooses between normal and presale layouts. Presale shows its blocks and hides the
        // floating total and common breakdown; its address tip appears only for a saved address
        // with a mode list. The first regular product's activity id is logged to Firebase.
        if (cartInfoBean.getPreSaleInfo() == null) {
            llPre.setVisibility(View.GONE);
            llPreSale.setVisibility(View.GONE);
            clNormal.setVisibility(View.VISIBLE);
            llCommon.setVisibility(View.VISIBLE);
            tvShippingAddressPreTip.setVisibility(View.GONE);
        } else {
            llPre.setVisibility(View.VISIBLE);
            llPreSale.setVisibility(View.VISIBLE);
            clNormal.setVisibility(View.GONE);
            llCommon.setVisibility(View.GONE);

            //更新预售地址信息
            if(addressBean != null && !TextUtils.isEmpty(addressBean.getAid()) && addressBean.getModeList() != null){
                tvShippingAddressPreTip.setVisibility(View.VISIBLE);
            }else{
                tvShippingAddressPreTip.setVisibility(View.GONE);
            }

            //埋点上报
            if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("checkout_page", "view", cartInfoBean.getProducts().get(0).getActivityId(),
                                "Dravetra_Event");
            }

        }
    }


    //预售价格金额信息更新
    private void showPreSalePrice(){
        // Fills the presale breakdown and flags amountDetailBean as presale. Deposit, final
        // payment and second-stage amounts come from preSaleInfo's multi-prices; the final payment
        // date replaces ${amount} in the app_Pay2 text, and a bad timestamp leaves the old text.
        if (cartInfoBean == null || cartInfoBean.getPreSaleInfo() == null || cartInfoBean.getPreSaleInfo().getMultiPrices() == null) {
            amountDetailBean.setPreSale(false);
        } else {
            amountDetailBean.setPreSale(true);

            //预售订单的商品价格
            if (cartInfoBean.getPreSaleInfo() != null && cartInfoBean.getPreSaleInfo().getMultiPrices() != null
                    && cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount")!=null) {
                tvPrePrice.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());
            }

            //预售订单的剩余支付时间
            try {
                String restPayTips = LanguageChangeManager.getInstance().translate("app_Pay2");
                if (!TextUtils.isEmpty(restPayTips)) {
                    restPayTips = restPayTips.replace("${amount}", formatTime(Long.parseLong(cartInfoBean.getPreSaleInfo().getFinalPaymentStartTime())));
                }
                tvPreRestDes.setText(restPayTips);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //预售订单总金额
            if (cartInfoBean.getPreSaleInfo() != null && cartInfoBean.getPreSaleInfo().getMultiPrices() != null
                    && cartInfoBean.getPreSaleInfo().getMultiPrices().get("totalFinalPayAmount")!=null) {
                tvPreRestAmount.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("totalFinalPayAmount").getShowPriceWithCur());
            }

            //预售订单商品尾款二阶段所需支付的金额
            if (cartInfoBean.getPreSaleInfo() != null && cartInfoBean.getPreSaleInfo().getMultiPrices() != null
                    && cartInfoBean.getPreSaleInfo().getMultiPrices().get("productFinalPayAmount")!=null) {
                tvPreSecondAmount.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("productFinalPayAmount").getShowPriceWithCur());
            }

            String shippingTypeDesc = null;
            String showPrice = null;

            //所选择的物流方式
            if (shippingMethodList != null && shippingMethodList.size() > 0) {
                // The shipping line is the first checked main mode with a non-empty shipping
                // price.
                for (int i = 0; i < shippingMethodList.size(); i++) {
                    CartInfoBean.ModeListBean modeListBean = shippingMethodList.get(i);
                    if (TextUtils.equals(modeListBean.getCheckFlag(), "1")
                            && modeListBean.getMultiPrices() != null && modeListBean.getMultiPrices().get("shippingAmount")!= null
                            && !TextUtils.isEmpty(modeListBean.getMultiPrices().get("shippingAmount").getShowPrice())) {
                        showPrice = modeListBean.getMultiPrices().get("shippingAmount").getShowPriceWithCur();
                        shippingTypeDesc = modeListBean.getShippingTypeDesc();
                        break;
                    }
                }
            }

            // No such mode gives empty texts. The amount due now prints the site currency code, a
            // space and the deposit text, so depositAmount must exist.
            tvPreShippingName.setText(TextUtils.isEmpty(shippingTypeDesc) ? "" : shippingTypeDesc);
            tvPreShippingAmount.setText(TextUtils.isEmpty(showPrice) ? "" : showPrice);

            //还需支付得金额
            tvPrePayAmount.setText(SiteLanguageUtil.getCurrencyCode() + " " + cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());

            //含税展示处理
            if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                    && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {
                BigDecimal totalTaxAmount = new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice());
                // Tax rows by inclusion flags: both freight and product taxes included hides the
                // total row, shows both notes and returns. Only freight included shows its note
                // and puts taxAmount in the row. Only product included shows its note, puts
                // freightTaxAmount in the row and returns. Neither shows totalTaxAmount. Zero or
                // missing tax hides the row.
                if (totalTaxAmount.compareTo(BigDecimal.ZERO) != 0) {
                    //运费 货值 含税标识
                    if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") || TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                        if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") && TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                            llPreTaxAmount.setVisibility(View.GONE);
                            tvPreShippingTax.setVisibility(View.VISIBLE);
                            tvPreProductTax.setVisibility(View.VISIBLE);

                            String preFreigtTaxText = LanguageChangeManager.getInstance().translate("app_ias");
                            if (!TextUtils.isEmpty(preFreigtTaxText)) {
                                preFreigtTaxText = preFreigtTaxText.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                            }
                            tvPreShippingTax.setText(preFreigtTaxText);

                            String preProductText = LanguageChangeManager.getInstance().translate("app_iact");
                            if (!TextUtils.isEmpty(preProductText)) {
                                preProductText = preProductText.replace("${amount}", cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                            }

                            tvPreProductTax.setText(preProductText);
                            return;
                        } else {
                            llPreTaxAmount.setVisibility(View.VISIBLE);

                            if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1")) {
                                //运费含税
                                tvPreShippingTax.setVisibility(View.VISIBLE);
                                String tipText1 = LanguageChangeManager.getInstance().translate("app_ias");
                                if (!TextUtils.isEmpty(tipText1)) {
                                    tipText1 = tipText1.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                                }
                                tvPreShippingTax.setText(tipText1);

                                tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                            } else {
                                tvPreShippingTax.setVisibility(View.GONE);
                            }

                            if (TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                                //货品含税
                                tvPreProductTax.setVisibility(View.VISIBLE);
                                String tipText2 = LanguageChangeManager.getInstance().translate("app_iact");
                                if (!TextUtils.isEmpty(tipText2)) {
                                    tipText2 = tipText2.replace("${amount}", cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                                }
                                tvPreProductTax.setText(tipText2);

                                tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                                return;
                            }
                        }

                    } else {
                        llPreTaxAmount.setVisibility(View.VISIBLE);
                        if (cartInfoBean.getMultiPrices().get("totalTaxAmount") != null &&
                                !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur()))
                            tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur());
                        tvPreShippingTax.setVisibility(View.GONE);
                    }

                } else {
                    llPreTaxAmount.setVisibility(View.GONE);
                    tvPreShippingTax.setVisibility(View.GONE);
                }
            } else {
                llPreTaxAmount.setVisibility(View.GONE);
                tvPreShippingTax.setVisibility(View.GONE);
            }
            // Paths that did not return hide the product note, including the freight-only case.
            tvPreProductTax.setVisibility(View.GONE);

        }
    }
    //是否是gift card的拼装
    private boolean isGiftCard = false;
    /**
     * Message id for the flash sale tick; it must differ from the popup countdown id 1000009.
     *
     * Used as the Handler message code. Unless it is assigned elsewhere, it keeps Java's default
     * value of 0.
     */
    private int FLASHSALECOUNTDOWN = 12200;
    //当前选中的地址的运费方式pos
    /**
     * Reported as the position in the shipping method event.
     *
     * Index into shippingMethodList; it must be in range whenever that list is non-empty.
     *
     * Last checked index in the main shipping list.
     */
    private int currentSelectedShippingPosition = 0;


    /**
     * Reports the shipping view once per screen with the first address mode's price and name and
     * the current main position; that first report also sends Firebase checkout step 2.
     */
    private void uploadShippingInfoTrackEvent() {
        if (isShippingMethodReport) {
            return;
        }
        if (cartInfoBean.getAddress()!= null && cartInfoBean.getAddress().getModeList()!=null && cartInfoBean.getAddress().getModeList().size()>0 ) {
            isShippingMethodReport = true;
            String shippingPrice="";
            String shippingType="";
            if (cartInfoBean.getAddress().getModeList().get(0).getMultiPrices()!=null&&cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount")!=null) {
                shippingPrice = cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount").getShowPrice();
                shippingType=cartInfoBean.getAddress().getModeList().get(0).getShippingTypeDesc();
            }

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("shippingmethod")
                    .withEventCategory("check_payment_page").withEventAction("view").withEventLabel("cart2id", cart2Id)
                    .withEventLabel("name",shippingType)
                    .withEventParam("price", shippingPrice).withEventParam("position",currentSelectedShippingPosition+"");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            if (!isReportStep2) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCheckoutStep("2", cartInfoBean);
                    isReportStep2=true;
            }

            }
        }
    //当前选中的localsale的运费方式pos
    /**
     * Index into localSaleShippingMethodList under the same rule.
     *
     * Last checked index in the local sale shipping list.
     */
    private int currentSelectedShippingLocalSalePosition = 0;
    //倒计时handler
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Flash sale tick: each product with a shown, positive countdown loses 1000 ms; if any
            // changed, both rows rebind with payload "1" and the next tick is queued. A countdown
            // of 2500 goes to 1500, 500, then -500 and stops; once none are positive the loop ends
            // by itself.
            if (msg.what == FLASHSALECOUNTDOWN) {
                boolean needRecyclerAgain = false;
                if (productAdapter.getData() != null && productAdapter.getData().size() > 0 || (localSaleAdapter.getData() != null && localSaleAdapter.getData().size() > 0)) {
                    // 普通商品倒计时以及刷新
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        if (productAdapter.getData().get(i).isShowCountDown() && productAdapter.getData().get(i).getCountDown() > 0) {
                            productAdapter.getData().get(i).setCountDown(productAdapter.getData().get(i).getCountDown() - 1000);
                            needRecyclerAgain = true;
                        }
                    }
                    // 本地商品倒计时以及刷新
                    for (int i = 0; i < localSaleAdapter.getData().size(); i++) {
                        if (localSaleAdapter.getData().get(i).isShowCountDown() && localSaleAdapter.getData().get(i).getCountDown() > 0) {
                            localSaleAdapter.getData().get(i).setCountDown(localSaleAdapter.getData().get(i).getCountDown() - 1000);
                            needRecyclerAgain = true;
                        }
                    }
                    //全部刷新
                    if (needRecyclerAgain) {
                        localSaleAdapter.notifyItemRangeChanged(0, localSaleAdapter.getData().size(), "1");
                        productAdapter.notifyItemRangeChanged(0, productAdapter.getData().size(), "1");
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    }
                }
            } else if (msg.what == POPUP_COUNT_DOWN) {
                // Popup tick: the next tick is queued before the zero check and removed again once
                // time is up, so a 3-second dialog shows 00:02, 00:01 and closes at 00:00.
                popupCountDownTime--;
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0 && addCartPopDialog != null) {
                    addCartPopDialog.dismiss();
                    removeMessages(POPUP_COUNT_DOWN);
                    isShowAutoPopup = false;
                    checkAutoPopupConditions();
                }

            }
        }
    };

    /**
     * Undoes the submit state: hides the spinner icon and lets touches through again.
     */
    private void cancelIntercepter() {
        ivSubmit.setVisibility(View.GONE);
        clRoot.setNeedIntercept(false);
    }


    /**
     * Routes a popup by style: 0 push dialog, 1 push bar, 3 inline banner, 4 dialog, 8 tab change
     * dialog, 9 server time first. Any other style releases the slot and re-checks rules at once.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean value, Integer position) {
        int style = value.getDetail().getStyle();
        if (style == 0) {
            showAutoPushDialog(value.getDetail(), position);
        } else if (style == 1) {
            showAutoPushWindow(value.getDetail(), position);
        } else if (style == 3) {
            showAutoPopupWindow(value.getDetail(), position);
        } else if (style == 4) {
            showAutoPopupDialog(value.getDetail(), position);
        } else if (style == 8) {
            showTabChangeDialog(value.getDetail(), position);
        } else if (style == 9) {
            mPresenter.loadServerTimestamp(value.getDetail(), position);
        } else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }

    /**
     * Refreshes the coupon row, shown when supportCode is "1", with the gift card divider when
     * that switch is on. Applied coupons show usedCodeShow and store the first code. Otherwise
     * points in use hide the state; else usable coupons show a count with the singular key for
     * exactly 1 (three gives "3 " plus coupon_list_enter1) or the no-coupon text. getPointsUsed()
     * is assumed non-null.
     */
    private void checkCoupon() {
        if (cartInfoBean == null) {
            tvCouponState.setVisibility(View.INVISIBLE);
            return;
        } else {
            tvCouponState.setVisibility(View.VISIBLE);
        }
        if (cartInfoBean.getCouponInfo() != null && !TextUtils.isEmpty(cartInfoBean.getCouponInfo().getSupportCode()) && TextUtils.equals(cartInfoBean.getCouponInfo().getSupportCode(), "1")) {
            llCoupon.setVisibility(View.VISIBLE);
            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getUseCardShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getUseCardShow(), "1")) {
                giftCardCouponeLine.setVisibility(View.VISIBLE);
            }
            viewCoupon.setVisibility(View.VISIBLE);
            tvCouponGcardTitle.setVisibility(View.VISIBLE);
        } else {
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
            tvCouponGcardTitle.setVisibility(View.GONE);
        }

        boolean hasCoupon;
        if (couponListBean != null && couponListBean.getUseableList() != null && couponListBean.getUseableList().size() != 0) {
            hasCoupon = true;
        } else {
            hasCoupon = false;
        }

        if (cartInfoBean.getCouponInfo() != null && cartInfoBean.getCouponInfo().getCoupons() != null && cartInfoBean.getCouponInfo().getCoupons().size() != 0) {
            //有优惠券的时候
            if (cartInfoBean.getCouponInfo().getCoupons() != null && cartInfoBean.getCouponInfo().getCoupons().size() > 0) {
                couponCode = cartInfoBean.getCouponInfo().getCoupons().get(0).getCode();
            }
            tvCouponState.setText(cartInfoBean.getCouponInfo().getUsedCodeShow());
            tvCouponState.setTextColor(getResources().getColor(R.color.colorE36D00));
            tvCouponState.setBackground(null);
        } else {
            couponCode = "";
            if (cartInfoBean.getCartHeader() != null && cartInfoBean.getCartHeader().getPointsUsed().equals("1")) {
                //在使用points的时候，优惠券入口不显示
                tvCouponState.setVisibility(View.INVISIBLE);
            } else {
                tvCouponState.setVisibility(View.VISIBLE);
                //没有优惠券的时候
                if (hasCoupon) {
                    if (couponListBean.getUseableList().size() == 1) {
                        tvCouponState.setText(couponListBean.getUseableList().size() + " " + LanguageChangeManager.getInstance().translate("coupon_list_enter0"));
                    } else {
                        tvCouponState.setText(couponListBean.getUseableList().size() + " " + LanguageChangeManager.getInstance().translate("coupon_list_enter1"));
                    }
                    tvCouponState.setTextColor(getResources().getColor(R.color.colorE36D00));
                    tvCouponState.setBackgroundResource(R.drawable.shape_corner_coupon_2);
                } else {
                    tvCouponState.setText(LanguageChangeManager.getInstance().translate("promotion_coupon_noAvailable"));
                    tvCouponState.setTextColor(getResources().getColor(R.color.color999999));
                    tvCouponState.setBackground(null);
                }
            }
        }

        // The first time the coupon list has arrived and onStart asked for a report, the page view
        // is sent and dataFinish stops repeats from here.
        if (couponLoaded && !dataFinish && isReportPageView) {
            dataFinish = true;
            reportPageView();

        }

    }

    /**
     * Single gate for auto popups. A popup already showing drops the request. When the source
     * differs from the user id, style 8 popups are skipped and rules re-checked. Otherwise the
     * slot is taken, the popup dispatched, the presenter told and the rule marked shown, in that
     * order.
     */
    private synchronized void checkPopupWindowRecord(String source, String type, Integer position, AutoPopupWindowQueryBean bean) {
        if (isShowAutoPopup) {
            return;
        }
        if (!TextUtils.equals(source, mPresenter.getUserId())) {
            if (bean != null && bean.getDetail() != null) {
                if (bean.getDetail().getStyle() == 8) {
                    checkAutoPopupConditions();
                    return;
                }
            }
        }
        isShowAutoPopup = true;
        checkAutoPopupWindow(bean, position);
        mPresenter.trackInstalmentSelection(source, type, position);
        AutoPopupWindowManager.getInstance().markRuleShown(position);
    }


    //验证过期时间
    private boolean checkTimeError(String date) {
        // Returns true when the MM/YY date is past. The year becomes 20YY, and Calendar months are
        // zero-based on both sides, so the comparison lines up. The current month still counts as
        // valid. Lenient parsing rolls month 13 into January of the following year.
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
        int currentYear, currentMonth;
        int expiredYear, expiredMonth;
        try {
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            Calendar expiredCalendar = Calendar.getInstance();
            expiredCalendar.setTime(dateFormat.parse(date.substring(0, 2) + "/20" + date.substring(3, 5)));
            expiredYear = expiredCalendar.get(Calendar.YEAR);
            expiredMonth = expiredCalendar.get(Calendar.MONTH);
        } catch (ParseException e) {
            return true;
        }
        // In month index 5 of some year YY, "06/YY" and later are valid and "05/YY" is past.
        return expiredYear <= currentYear && (expiredYear != currentYear || expiredMonth < currentMonth);
    }


    //dualpay的ga
    private void dualPayGA(String storeId) {
        // Sends the order to Emarsys Predict as a purchase, one CartItem per product from both
        // lists. The unit price prefers arrival, then discount show price, falling back to
        // getDiscountPrice(), and empty gives 0. Quantity is skuNum parsed as an integer. Nothing
        // is sent without products or when the site disables Emarsys.
        if (cartInfoBean == null) {
            return;
        }
        if ((cartInfoBean.getProducts() == null || cartInfoBean.getProducts().size() == 0) && (cartInfoBean.getLocalProduct() == null || cartInfoBean.getLocalProduct().getLocalProducts() == null || cartInfoBean.getLocalProduct().getLocalProducts().size() == 0)) {
            return;
        }
        if (!SiteLanguageUtil.isEmarsysReportEnabled()) {
            return;
        }
        List<CartItem> arrayPurchaseList = new ArrayList<>();
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                CartInfoBean.ProductBean product = cartInfoBean.getProducts().get(i);
                String unitPrice = product.getDiscountPrice();
                if (product.getMultiPrices() != null && product.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(product.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    unitPrice = product.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (product.getMultiPrices() != null && product.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(product.getMultiPrices().get("discountPrice").getShowPrice())) {
                    unitPrice = product.getMultiPrices().get("discountPrice").getShowPrice();
                }
                String finalPrice = unitPrice;
                arrayPurchaseList.add(new CartItem() {
                    @Override
                    public double getQuantity() {
                        return Integer.parseInt(product.getSkuNum());
                    }

                    @Override
                    public double getPrice() {
                        return TextUtils.isEmpty(finalPrice) ? 0 : Double.parseDouble(finalPrice);
                    }

                    @Override
                    public String getItemId() {
                        return product.getSkuCode();
                    }
                });
            }

        }
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                CartInfoBean.ProductBean product = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                String unitPrice = product.getDiscountPrice();
                if (product.getMultiPrices() != null && product.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(product.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    unitPrice = product.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (product.getMultiPrices() != null && product.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(product.getMultiPrices().get("discountPrice").getShowPrice())) {
                    unitPrice = product.getMultiPrices().get("discountPrice").getShowPrice();
                }
                String finalUnitPrice = unitPrice;
                arrayPurchaseList.add(new CartItem() {
                    @Override
                    public double getQuantity() {
                        return Integer.parseInt(product.getSkuNum());
                    }

                    @Override
                    public double getPrice() {
                        return TextUtils.isEmpty(finalUnitPrice) ? 0 : Double.parseDouble(finalUnitPrice);
                    }

                    @Override
                    public String getItemId() {
                        return product.getSkuCode();
                    }
                });
            }

        }

        Emarsys.getPredict().trackPurchase(storeId + "", arrayPurchaseList);
    }

    private List<ActivityModel> filterActivitiesPro(List<CartInfoBean.OrderActivityBean> orderActivities) {
        // Builds promotion models: name, discount type, total discount text, and one image entry
        // per order line matched by item number in the regular list and again in the local list,
        // so a line found in both yields two entries.
        List<ActivityModel> models = new ArrayList<>();
        for (CartInfoBean.OrderActivityBean orderActivity : orderActivities) {
            ActivityModel model = new ActivityModel();
            model.setActivityName(orderActivity.getActivityName());
            model.setDiscountType(orderActivity.getDiscountType());
            if (orderActivity.getMultiPrices() != null && orderActivity.getMultiPrices().containsKey("totalDiscountAmount")){
                model.setShowPriceStr(orderActivity.getMultiPrices().get("totalDiscountAmount").getShowPriceWithCur());
            }
            List<ActivityModel.ProductInfoModel> productInfoModels = new ArrayList<>();
            if (orderActivity.getOrderLineDetails() != null && orderActivity.getOrderLineDetails().size() > 0) {
                for (CartInfoBean.OrderLineDetail orderLineDetail : orderActivity.getOrderLineDetails()) {
                    String mSkuCode = orderLineDetail.getSkuCode();
                    String mItemNo = orderLineDetail.getItemNo();
                    if (cartInfoBean != null && cartInfoBean.getProducts() != null) {
                        for (CartInfoBean.ProductBean bean:cartInfoBean.getProducts() ){
                            if (mItemNo.equals(bean.getItemNo())){
                                ActivityModel.ProductInfoModel productInfoModel = new ActivityModel.ProductInfoModel();
                                productInfoModel.setSkuCode(mSkuCode);
                                productInfoModel.setProductImgUrl(bean.getImageSrc());
                                productInfoModels.add(productInfoModel);
                                break;
                            }
                        }
                    }
                    if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null) {
                        for (CartInfoBean.ProductBean bean:cartInfoBean.getLocalProduct().getLocalProducts()){
                            if (mItemNo.equals(bean.getItemNo())){
                                ActivityModel.ProductInfoModel productInfoModel = new ActivityModel.ProductInfoModel();
                                productInfoModel.setSkuCode(mSkuCode);
                                productInfoModel.setProductImgUrl(bean.getImageSrc());
                                productInfoModels.add(productInfoModel);
                                break;
                            }
                        }
                    }
                }

            }
            model.setProductInfoModels(productInfoModels);
            models.add(model);
        }
        return models;
    }

    /**获取选中的运费方式描述分组**/
    private String getShippingMethodGroup(){
        // Joins the checked local and address shipping names: "Express" and "Standard" give
        // "Express,Standard"; one present gives that one; neither gives null, and no cart gives
        // "".
        if(cartInfoBean == null){
            return "";
        }
        String addressDesc = null,localDesc = null;
        if (cartInfoBean.getLocalProduct() != null &&
                null != cartInfoBean.getLocalProduct().getModeList() ){
            for (CartInfoBean.ModeListBean modeListBean : cartInfoBean.getLocalProduct().getModeList()) {
                if (!TextUtils.isEmpty(modeListBean.getCheckFlag()) && TextUtils.equals(modeListBean.getCheckFlag(),"1")){
                    localDesc = modeListBean.getShippingTypeDesc();
                    break;
                }
            }
        }
        if (cartInfoBean.getAddress() != null && cartInfoBean.getAddress().getModeList() != null
        ){
            for (CartInfoBean.ModeListBean modeListBean : cartInfoBean.getAddress().getModeList()) {
                if (!TextUtils.isEmpty(modeListBean.getCheckFlag()) && TextUtils.equals(modeListBean.getCheckFlag(),"1")){
                    addressDesc = modeListBean.getShippingTypeDesc();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(localDesc) || TextUtils.isEmpty(addressDesc)) {
            localDesc = TextUtils.isEmpty(localDesc) ? addressDesc : localDesc;
        } else {
            localDesc =  localDesc + "," + addressDesc;
        }
        return localDesc;
    }

    private void showBuyItWith() {

        // No buy-with product in the cart: if the switch allows, offers are fetched and shown as
        // 0/1; otherwise the section hides. With buy-with products in the cart, item numbers are
        // copied onto the stored offer list and the cart's products show as 1/1.
        if (cartInfoBean.getBuyWithProds() == null || cartInfoBean.getBuyWithProds().size() == 0) {
            if (cartInfoBean.getSwitchConfig() != null && TextUtils.equals("1", cartInfoBean.getSwitchConfig().getBuyWithShow())) {

                mPresenter.loadWithBuyList(cart2Id, mPresenter.getUserToken());
            } else {
                clBuyWith.setVisibility(View.GONE);
                viewBuyWith.setVisibility(View.GONE);
            }
        } else {
            if (withBuySkuBeanList != null) {
                for (WithBuyRespBean.SkusBean bean : withBuySkuBeanList) {
                    for (WithBuyRespBean.SkusBean buyWithBean : cartInfoBean.getBuyWithProds()) {
                        bean.setItemNo(buyWithBean.getItemNo());
                    }
                }
            }
            showBuyItWith(cartInfoBean.getBuyWithProds(), true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CheckoutRefreshEvent refreshEvent) {
        // Address chosen elsewhere: a shipping address is submitted for the cart; a billing
        // address updates the delivery address with the checked pay type, or "" when none is
        // checked.
        if (TextUtils.equals("idShippingAddress", refreshEvent.getKey())) {
            if (refreshEvent.getAddressBean() != null) {
                showDialogLoading();
                mPresenter.submitAddress(cart2Id, mPresenter.getUserToken(), null, refreshEvent.getAddressBean());
            }
        } else if (TextUtils.equals("idBillingAddress", refreshEvent.getKey())) {
            if (refreshEvent.getAddressBean() != null) {
                showDialogLoading();
                String payType = "";
                if (cartInfoBean != null && cartInfoBean.getPayment() != null && cartInfoBean.getPayment().getPayList() != null) {
                    for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
                        if (null != payListBean && !TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
                            payType = payListBean.getPayType();
                            break;
                        }
                    }
                }

                mPresenter.updateDeliveryAddress(cart2Id, mPresenter.getUserToken(), null, payType, refreshEvent.getAddressBean());
            }
        }

    }

    /**
     * The boolean parameter shadows the field of the same name and here means the list comes from
     * the cart. Every visible offer is tracked as viewed on each call.
     */
    private void showBuyItWith(List<WithBuyRespBean.SkusBean> withBuySkuBeanList, boolean isFirstRander) {
        if (withBuySkuBeanList == null || withBuySkuBeanList.size() == 0) {
            clBuyWith.setVisibility(View.GONE);
            viewBuyWith.setVisibility(View.GONE);
            return;
        }


        clBuyWith.setVisibility(View.VISIBLE);
        viewBuyWith.setVisibility(View.VISIBLE);

        if (isFirstRander) {
            tvBuyWithSubTitle.setText(" (1/1)");
        } else {
            tvBuyWithSubTitle.setText(" (0/1)");
        }


        for (WithBuyRespBean.SkusBean skusBean : withBuySkuBeanList) {
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("tips")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skusBean.getSkcCode())
                    .withEventParam("skucode", skusBean.getSkuCode());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponResultEvent couponResultEvent) {
        // Any coupon result reloads the checkout.
        if (couponResultEvent != null) {
            mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getUserToken(), null);
        }
    }




    @Override
    public Integer getSubscribePopupPageId() {
        // Same page id as the auto popups.
        return Constant.PopupPageId.CHECKOUT;
    }


    @Override
    public void getCheckoutInfoSuccess(CartInfoBean cartInfoBean, boolean isShouldToast) {
        // Main redraw after a load. It stores the bean, then renders in a fixed order: notice,
        // gift card, address prompts, layout mode, address, both item sections with their count
        // fix-up, coupon, payment, prices, presale, buy-with, points and security banner. It then
        // queries coupons again, reports once to Emarsys and shipping tracking, and shows
        // promotions when activities exist. A null bean returns early, after the page timing
        // check.
        llOrders.setVisibility(View.VISIBLE);

        // Page timing: monitoring stops if the page already became visible after it started;
        // otherwise the load end time is recorded.
        if (pageMonitor && App.getInstance().pageVisibleTime > App.getInstance().pageStartTime) {
            pageMonitor = false;
        } else {
            endTime = System.currentTimeMillis();
        }
        if (cartInfoBean == null) {
            return;
        }
        this.cartInfoBean = cartInfoBean;
        //Notify Info
        showNotifyTab();

        // 更新quota
        showGiftCard();


        if (cartInfoBean.getCouponGift() != null && !TextUtils.isEmpty(cartInfoBean.getCouponGift().getSoldOutTip())) {
            ToastUtil.showShortToast(this, cartInfoBean.getCouponGift().getSoldOutTip(), 2);
        }


        // Flag "2" marks an incomplete shipping address: the hint shows and the address form opens
        // at once with the current address.
        if (!TextUtils.isEmpty(cartInfoBean.getShippingAddrFlag()) &&
                TextUtils.equals("2", cartInfoBean.getShippingAddrFlag())
        ) {
            tvShippingAddressIncomplete.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("cart2Id", cart2Id);
            bundle.putParcelable("checkout_address_shipping_info", cartInfoBean.getAddress());
            bundle.putString("selectedAddressId", cartInfoBean.getAddress().getAid());
            bundle.putInt("sceneType", 1);
            bundle.putBoolean("isCheckout", true);
            bundle.putBoolean("type", true);
            addressLauncher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        } else {
            tvShippingAddressIncomplete.setVisibility(View.GONE);
        }

        //更新券额度变化提示
        if (!TextUtils.isEmpty(cartInfoBean.getCouponChange()) && TextUtils.equals(cartInfoBean.getCouponChange(), "1")) {
            // Coupon change "1" shows a confirm-only notice.
            DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                }
            }, null, LanguageChangeManager.getInstance().translate("app_stccbattsm"), false, 1);

        }

        //Address Info
        CartInfoBean.AddressBean addressBean = cartInfoBean.getAddress();

        //preOrder提示信息
        showPreOrderInfo(addressBean);


        showAddress(addressBean);

        //OrderItem
        tvOrderItemsTitle.setVisibility(View.VISIBLE);

        showLocalStashInfo(addressBean);

        showOtherStashInfo(addressBean);
        // Only regular items: the other header hides. Only local items: they move into the regular
        // row. Three local and no regular items end as 0 local and 3 other, and the title reads
        // (3).
        if (localStashItemNum == 0 && otherStashItemNum > 0) {
            tvOther.setVisibility(View.GONE);
        } else if (localStashItemNum > 0 && otherStashItemNum == 0) {
            showLocalStashInOtherStashView(addressBean);
        }

        // The title count wraps the sum of both counts in full-width parentheses.
        tvOrderItemsTitle.setText(LanguageChangeManager.getInstance().translate("shipping_method_order_details") + "（" + (localStashItemNum + otherStashItemNum) + "）");

        //Coupon
        checkCoupon();


        showPayMethod(isShouldToast);


        showPrices();

        showPreSalePrice();


        //buy it with
        showBuyItWith();

        mPresenter.getCalPointsTips(cart2Id, mPresenter.getUserToken());

        spacerBottom.setVisibility(View.VISIBLE);
        if (cartInfoBean.getCart2BizConfig() != null && !TextUtils.isEmpty(cartInfoBean.getCart2BizConfig().getSecurePicUrl())) {
            rlSecurityPayment.setVisibility(View.VISIBLE);
            BizConfigBean bizConfigBean = cartInfoBean.getCart2BizConfig();
            ImageLoader.load(this, bizConfigBean.getSecurePicUrl(), ivSecurity);
        } else {
            rlSecurityPayment.setVisibility(View.GONE);
        }

        // After the first layout, loading ends here unless the instalment query is pending, in
        // which case its reply ends it.
        if (!isFirstRander) {
            if (!hasSupportTag) {
                cancelDialogLoading();
            }
        }
        couponListBean = null;
        // Coupons are queried again on each load so the usable list matches the new cart.
        mPresenter.queryCouponList(cart2Id, mPresenter.getUserToken(), false);
        if (!isReportEmarsys) {
            upLoadEmarsys();
        }

        uploadShippingInfoTrackEvent();

        // Promotions switch the arrows to the promotion layout and fill both the summary bean and
        // the list.
        if (cartInfoBean.getActivities() != null && cartInfoBean.getActivities().size() > 0) {
            showPadding(true);
            List<ActivityModel> activityModels = filterActivitiesPro(cartInfoBean.getActivities());
            amountDetailBean.setActivityModels(activityModels);
            setShowPromotions(true, activityModels);
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Screen name pair for GA4.
        return new FirebaseScreenBean("checkout page", "CheckOutActivity");
    }
}
