package com.dravetra.dravetra.ui.checkout;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout screen. Each check method below reads the cart snapshot in cartInfoBean and returns, or
 * shows a default state, while it is null.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter>
        implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {

    @BindView
    LinearLayout llCoupon;
    @BindView
    LinearLayout llPre;
    @BindView
    LinearLayout llCouponPoint;
    @BindView
    LinearLayout llGiftDeduction;
    @BindView
    View viewCoupon;
    @BindView
    ImageView ivCoupon;
    @BindView
    FontTextView tvCoupon;
    @BindView
    FontTextView tvCouponPoint;
    @BindView
    FontTextView tvShippingAddressPreTip;
    @BindView
    FontTextView tvShippingMethodPreTip;
    @BindView
    FontTextView tvCardNumber;
    @BindView
    FontTextView tvCardBalance;
    @BindView
    FontTextView tvGiftDisPrice;
    @BindView
    RelativeLayout rlGiftCard;
    @BindView
    RelativeLayout rlGiftCardEmpty;
    @BindView
    ConstraintLayout clNormal;
    @BindView
    LinearLayout llPreSale;
    @BindView
    LinearLayout llCommon;
    private CartInfoBean  cartInfoBean;
    private CouponListBean couponListBean;
    private boolean couponLoaded;
    /**
     * These flags make one-shot reports and popups. None of the methods below resets them, so each
     * fires at most once per activity instance.
     */
    private boolean isReportEmarsys;
    private boolean isShowAutoPopup;
    private boolean isReportPageView;
    private boolean dataFinish;
    private String  giftCardBalance;
    private boolean isGiftCard;
    private GiftCardBalanceBean balanceBean;
    private String cart2Id;



    /**
     * Switches between the presale and normal layouts depending on whether the cart carries
     * presale info. In presale, the shipping method tip needs an address with a non-empty aid. The
     * address tip also needs a non-null mode list, so it never shows without the method tip.
     */
    private void checkIsPreSale(CartInfoBean.AddressBean addressBean) {
        if (cartInfoBean == null) {
            return;
        }
        if (cartInfoBean.getPreSaleInfo() == null) {
            llPre.setVisibility(View.GONE);
            llPreSale.setVisibility(View.GONE);
            clNormal.setVisibility(View.VISIBLE);
            llCommon.setVisibility(View.VISIBLE);
            tvShippingMethodPreTip.setVisibility(View.GONE);
            tvShippingAddressPreTip.setVisibility(View.GONE);
        } else {
            llPre.setVisibility(View.VISIBLE);
            llPreSale.setVisibility(View.VISIBLE);
            clNormal.setVisibility(View.GONE);
            llCommon.setVisibility(View.GONE);

            if ((addressBean != null) && (!TextUtils.isEmpty(addressBean.getAid()))) {
                tvShippingMethodPreTip.setVisibility(View.VISIBLE);
            } else {
                tvShippingMethodPreTip.setVisibility(View.GONE);
            }

            if ((addressBean != null)
                    && (!TextUtils.isEmpty(addressBean.getAid()))
                    && (addressBean.getModeList() != null)) {
                tvShippingAddressPreTip.setVisibility(View.VISIBLE);
            } else {
                tvShippingAddressPreTip.setVisibility(View.GONE);
            }

            // 预售结算页浏览上报
            if (cartInfoBean.getProducts() != null
                    && cartInfoBean.getProducts().size() > 0) {
                // Only the first product's activity id is reported. The view event fires on every
                // call that reaches this branch, not once per page.
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(0);
                DravetraAnalysisManager.getInstance().trackEvent("checkout_page", "view", productBean.getActivityId(),  "Dravetra_Event");
            }
        }
    }

    /**
     * 检查并记录自动弹框，当前Cart只弹一次
     */
    private synchronized void checkPopupWindowRecord(
            String activityId,
            String skuCode,
            Integer activityType,
            AutoPopupWindowQueryBean bean) {
        // 如果当前Cart已弹过，不再弹
        if (isShowAutoPopup) {
            // The flag is checked and set under the instance lock, so two callbacks cannot both
            // pass this point and show two popups.
            return;
        }

        // A style 8 popup for an activity other than the presenter's current one is not shown. The
        // conditions are checked again instead and the flag stays false, so a later call can still
        // show a popup.
        if (!TextUtils.equals(activityId, mPresenter.getAutoPopupActivityId())
                && (bean != null && bean.getDetail() != null && bean.getDetail().getStyle() == 8)) {
            checkAutoPopupConditions();
            return;
        }

        // Set before the popup is shown, so a re-entrant call from the popup flow stops at the
        // guard above.
        isShowAutoPopup = true;
        checkAutoPopupWindow(bean, activityType);

       mPresenter.updateCartItem(activityId, skuCode, activityType);

        AutoPopupWindowManager.getInstance().markRuleShown(activityType);
    }

    /**
     * Fills the coupon row. An applied coupon wins over points, and points win over the
     * usable-coupon hint.
     */
    private void checkCoupon() {
        if (cartInfoBean == null) {
            ivCoupon.setImageResource(R.drawable.ic_checkout_plus);
            tvCoupon.setText(LanguageChangeManager.getInstance().translate("app_Couponavailable1"));
            tvCoupon.setTextColor(getResources().getColor(R.color.color1F1F1F));
            return;
        }

        // The page view waits until coupons have loaded and reporting was requested. dataFinish
        // keeps it to one report.
        if (couponLoaded
                && !dataFinish
                && isReportPageView) {
            dataFinish = true;
            reportPageView();
        }

        // The row shows only when supportCode is exactly "1". Null, empty or any other value hides
        // it.
        if (cartInfoBean.getCouponInfo() == null
                || TextUtils.isEmpty(cartInfoBean.getCouponInfo().getSupportCode())
                || !TextUtils.equals(cartInfoBean.getCouponInfo().getSupportCode(), "1")) {
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            viewCoupon.setVisibility(View.VISIBLE);
        }

        // 是否有可用的优惠券
        boolean usableFlag = couponListBean != null
                && couponListBean.getUseableList() != null
                && couponListBean.getUseableList().size() != 0;

        if (cartInfoBean.getCouponInfo() != null
                && cartInfoBean.getCouponInfo().getCoupons() != null
                && cartInfoBean.getCouponInfo().getCoupons().size() != 0) {

        ivCoupon.setImageResource(R.drawable.coupon_icon_sale);
        tvCoupon.setTextColor(getResources().getColor(R.color.color1F1F1F));
        tvCoupon.setText(cartInfoBean.getCouponInfo().getUsedCodeShow());
        } else {
            // 是否支持积分
            if (cartInfoBean.getCartHeader() != null
                    && cartInfoBean.getCartHeader().getPointsUsed().equals("1")) {
                // Points mode requires pointsUsed to be "1". When pointsNum is empty, the coupon
                // text keeps whatever it held before this call.
                ivCoupon.setImageResource(R.drawable.ic_checkout_point);
                if (cartInfoBean.getPointsActivity() != null
                        && !TextUtils.isEmpty(cartInfoBean.getPointsActivity().getPointsNum())) {
                    tvCoupon.setText(LanguageChangeManager.getInstance().translate("app_PointsRedemption"));
                    tvCouponPoint.setText(cartInfoBean.getPointsActivity().getPointsNum());
                }
                llCouponPoint.setVisibility(View.VISIBLE);
            } else {
                llCouponPoint.setVisibility(View.GONE);
                // The icon is the only hint that usable coupons exist. The text is the same either
                // way.
                if (usableFlag) {
                    ivCoupon.setImageResource(R.drawable.coupon_icon_sale);
                } else {
                    ivCoupon.setImageResource(R.drawable.ic_checkout_plus);
                }
                tvCoupon.setText(LanguageChangeManager.getInstance().translate("app_Couponavailable1"));
            }
            tvCoupon.setTextColor(getResources().getColor(R.color.color1F1F1F));
        }
    }

    /**
     * begin_checkout 事件上报，每次只报一次
     */
    private void checkReportEmarsys() {
        // Sends begin_checkout to Emarsys with per-item keys numbered from 1. For example, the
        // first product gives sku_1, price_1, saleprice_1 and so on.
        if (cartInfoBean == null) {
            return;
        }
        if (isReportEmarsys) {
            return;
        }
        // Marked done before the site switch is checked, so a site with reporting off never
        // retries this event for this activity.
        isReportEmarsys = true;
        if (SiteLanguageUtil.isEmarsysReportEnabled()) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("cart_id", cart2Id);
            if (cartInfoBean.getProducts() != null
                    && cartInfoBean.getProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                    String finalStr1 = "";
                    String discountPrice = "";
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("sellPrice") != null) {
                        discountPrice = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                    }
                    // price_ prefers a non-empty arrivalPrice, then discountPrice, and otherwise
                    // stays empty. saleprice_ is the sellPrice show price and may be null.
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("arrivalPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                    } else if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("discountPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                    }
                    eventMap.put("sku_" + (i + 1), productBean.getSkuCode());
                    eventMap.put("price_" + (i + 1), finalStr1);
                    eventMap.put("saleprice_" + (i + 1), discountPrice);
                    eventMap.put("quantity_" + (i + 1), productBean.getSkuNum());
                    eventMap.put("skuName_" + (i + 1), productBean.getTitle());
                    eventMap.put("jumpPath_" + (i + 1), productBean.getJumpPath());
                    eventMap.put("imageSrc_" + (i + 1), productBean.getImageSrc());
                }
            }
            if (cartInfoBean.getLocalProduct() != null
                    && cartInfoBean.getLocalProduct().getLocalProducts() != null
                    && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                    String finalStr1 = "";
                    String discountPrice = "";
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("sellPrice") != null) {
                        discountPrice = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                    }
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("arrivalPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                    } else if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("discountPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                    }
                    eventMap.put("sku_" + (i + 1), productBean.getSkuCode());
                    eventMap.put("price_" + (i + 1), finalStr1);
                    eventMap.put("saleprice_" + (i + 1), discountPrice);
                    eventMap.put("quantity_" + (i + 1), productBean.getSkuNum());
                    eventMap.put("skuName_" + (i + 1), productBean.getTitle());
                    eventMap.put("jumpPath_" + (i + 1), productBean.getJumpPath());
                    eventMap.put("imageSrc_" + (i + 1), productBean.getImageSrc());
                }
            }
            Emarsys.trackCustomEvent(
                    "begin_checkout",
                    eventMap
            );
        }
    }

    /**
     * 判断是否有GiftCard，有则显示卡号和余额，没有显示空状态
     */
    private void checkShowGiftCard() {
        // Three states. The whole gift card area is hidden unless useCardShow is "1". The empty
        // state shows when the card number or balance is missing. Otherwise the card shows with
        // its balance.
        if (cartInfoBean == null) {
            return;
        }

        if (cartInfoBean.getSwitchConfig() == null
                || TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getUseCardShow())
                || !TextUtils.equals(cartInfoBean.getSwitchConfig().getUseCardShow(), "1")) {
            llGiftDeduction.setVisibility(View.GONE);
            rlGiftCard.setVisibility(View.GONE);
            rlGiftCardEmpty.setVisibility(View.GONE);
            return;
        }

        if (cartInfoBean.getGiftCardUseInfo() == null
                || TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getCardNo())
                || TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getBalance())) {
            llGiftDeduction.setVisibility(View.GONE);
            rlGiftCard.setVisibility(View.GONE);
            rlGiftCardEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // isGiftCard is only ever set to true here. The early returns above leave it unchanged.
        isGiftCard = true;
        rlGiftCard.setVisibility(View.VISIBLE);
        llGiftDeduction.setVisibility(View.VISIBLE);
        rlGiftCardEmpty.setVisibility(View.GONE);
        tvCardNumber.setText(cartInfoBean.getGiftCardUseInfo().getCardNo());
        // Requires balanceBean to be set and to hold a remainingAmount price. The balance shown
        // comes from it, not from the cart's gift card info.
        giftCardBalance = balanceBean.getMultiPrices().get("remainingAmount").getShowPriceWithCur();
        tvCardBalance.setText(LanguageChangeManager.getInstance().translate("giftcard_balance_amount") + giftCardBalance);

        if ((cartInfoBean.getCartHeader() != null)
                && (cartInfoBean.getCartHeader().getMultiPrices() != null)
                && (cartInfoBean.getCartHeader().getMultiPrices().containsKey("cardUsedAmount"))) {
            String cardUsedAmount =
                    cartInfoBean.getCartHeader().getMultiPrices().get("cardUsedAmount").getShowPriceWithCur();
            // Shown as a deduction, so a used amount of "$10.00" becomes "-$10.00". Without
            // cardUsedAmount the deduction row is hidden while the card itself stays visible.
            tvGiftDisPrice.setText("-" + cardUsedAmount);
        } else {
            llGiftDeduction.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the cart as an Emarsys Predict purchase under eventName. Skipped when both product
     * lists are empty or Emarsys reporting is off for the site.
     */
    private void dualPayGA(String eventName) {
        if (cartInfoBean == null) {
            return;
        }
        if ((cartInfoBean.getProducts() == null || cartInfoBean.getProducts().size() == 0)
                && (cartInfoBean.getLocalProduct() == null || cartInfoBean.getLocalProduct().getLocalProducts() == null || cartInfoBean.getLocalProduct().getLocalProducts().size() == 0)) {
            return;
        }

        if (!SiteLanguageUtil.isEmarsysReportEnabled()) {
            return;
        }

        List<CartItem> cartItems = new ArrayList<>();
        if (cartInfoBean.getProducts() != null
                && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                // The price falls back in order: arrivalPrice, then discountPrice from
                // multiPrices, then the bean's own discountPrice.
                String item1Price = productBean.getDiscountPrice();
                String item1Quantity = productBean.getSkuNum();
                String item1ItemId = productBean.getSkuCode();
                if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("arrivalPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("discountPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                // The anonymous CartItem needs an effectively final copy of the reassigned price.
                String finalItem1Price = item1Price;
                cartItems.add(
                        new CartItem() {
                            @Override
                            public double getQuantity() {
                                // Parsed on each call to getQuantity, not here, so a non-numeric
                                // skuNum throws NumberFormatException only at that point. An empty
                                // price reads as 0.
                                return Integer.parseInt(item1Quantity);
                            }

                            @Override
                            public double getPrice() {
                                return TextUtils.isEmpty(finalItem1Price) ? 0 : Double.parseDouble(finalItem1Price);
                            }

                            @Override
                            public String getItemId() {
                                return item1ItemId;
                            }
                        }
                );
            }
        }

        if (cartInfoBean.getLocalProduct() != null
                && cartInfoBean.getLocalProduct().getLocalProducts() != null
                && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                String item1Price = productBean.getDiscountPrice();
                String item1Quantity = productBean.getSkuNum();
                String item1ItemId = productBean.getSkuCode();
                if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("arrivalPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("discountPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                String finalItem1Price = item1Price;
                cartItems.add(
                        new CartItem() {
                            @Override
                            public double getQuantity() {
                                return Integer.parseInt(item1Quantity);
                            }

                            @Override
                            public double getPrice() {
                                return TextUtils.isEmpty(finalItem1Price) ? 0 : Double.parseDouble(finalItem1Price);
                            }

                            @Override
                            public String getItemId() {
                                return item1ItemId;
                            }
                        }
                );
            }
        }
        // Concatenating with "" turns a null eventName into the string "null".
        Emarsys.getPredict().trackPurchase("" + eventName, cartItems);
    }

    /**
     * 筛选活动数据
     */
    private List<ActivityModel> filterActivitiesPro(List<CartInfoBean.OrderActivityBean> activityBeans) {
        // Builds one ActivityModel per order activity, in input order. activityBeans must be
        // non-null, and every order line needs a non-null itemNo.
        List<ActivityModel> models = new ArrayList<>();
        for (CartInfoBean.OrderActivityBean bean : activityBeans) {
            ActivityModel activityModel = new ActivityModel();
            activityModel.setActivityName(bean.getActivityName());
            activityModel.setDiscountType(bean.getDiscountType());

            if (bean.getMultiPrices() != null && bean.getMultiPrices().containsKey("totalDiscountAmount")) {
                activityModel.setShowPriceStr(bean.getMultiPrices().get("totalDiscountAmount").getShowPriceWithCur());
            }

            //图片集合
            List<ActivityModel.ProductInfoModel> productInfoModels = new ArrayList<>();
            // Each order line is matched by itemNo against the products, then against the local
            // products. Each list adds at most its first match, so an item in both lists yields
            // two image entries and an unmatched line yields none.
            if (bean.getOrderLineDetails() != null && bean.getOrderLineDetails().size() > 0) {
                for (CartInfoBean.OrderLineDetail orderLineDetail : bean.getOrderLineDetails()) {
                    String skuCode = orderLineDetail.getSkuCode();
                    String orderItemNo = orderLineDetail.getItemNo();
                    //pro的sku对应图片
                    if (cartInfoBean != null && cartInfoBean.getProducts() != null) {
                        for (CartInfoBean.ProductBean sku : cartInfoBean.getProducts()) {
                            if (orderItemNo.equals(sku.getItemNo())) {
                                ActivityModel.ProductInfoModel model = new ActivityModel.ProductInfoModel();
                                // The sku code comes from the order line, while the image comes
                                // from the matched product.
                                model.setSkuCode(skuCode);
                                model.setProductImgUrl(sku.getImageSrc());
                                productInfoModels.add(model);
                                break;
                            }
                        }
                    }
                    if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null) {
                        for (CartInfoBean.ProductBean sku : cartInfoBean.getLocalProduct().getLocalProducts()) {
                            if (orderItemNo.equals(sku.getItemNo())) {
                                ActivityModel.ProductInfoModel model = new ActivityModel.ProductInfoModel();
                                model.setSkuCode(skuCode);
                                model.setProductImgUrl(sku.getImageSrc());
                                productInfoModels.add(model);
                                break;
                            }
                        }
                    }
                }
            }
            // Always a list, which is empty when nothing matched.
            activityModel.setProductInfoModels(productInfoModels);
            models.add(activityModel);
        }
        return models;
    }


}
