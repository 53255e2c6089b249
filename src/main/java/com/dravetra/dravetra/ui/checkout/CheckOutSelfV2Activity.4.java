package com.dravetra.dravetra.ui.checkout;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.utils.AnimatorManagerUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import java.util.List;

/**
 * 类描述：结算页面
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    @BindView(R.id.recyclerView_ship_method)
    RecyclerView rvShippingMethod;
    @BindView(R.id.ll_ship_local_sale)
    LinearLayout llShippingMethodLocalSale;

    @BindView(R.id.ll_shippingAddressAdd)
    LinearLayout llShippingAddressAdd;
    @BindView(R.id.ll_shippingAddress)
    LinearLayout llShippingAddress;
    @BindView(R.id.iv_shippingAddress_repeat)
    ImageView ivShippingAddressTip;
    @BindView(R.id.tv_shippingAddress_name)
    FontTextView tvShippingAddressName;
    @BindView(R.id.tv_shippingAddress_phone)
    FontTextView tvShippingAddressPhone;
    @BindView(R.id.tv_shippingAddress1)
    FontTextView tvShippingAddress1;
    @BindView(R.id.tv_shippingAddress2)
    FontTextView tvShippingAddress2;
    @BindView(R.id.tv_shippingAddress_po)
    FontTextView tvShippingAddressPoBox;
    @BindView(R.id.tv_shippingAddress_Country)
    FontTextView tvShippingAddressCountry;

    @BindView(R.id.ll_savings)
    LinearLayout llSavings;
    @BindView(R.id.iv_savings_down)
    ImageView ivSavingsDown;
    @BindView(R.id.ll_promotions_infos)
    LinearLayout llPromtionsInfos;
    @BindView(R.id.rv_promotions)
    RecyclerView rvPromtions;

    @BindView(R.id.tv_mSubmit)
    FontTextView tvSubmit;

    /**
     * Empty until an address with an aid is shown.
     */
    private String ship_add_id = "";//选择地址id

    /**
     * Starts false, so the first tap on the savings row expands the details.
     */
    private boolean isExpandPromtion;
    private PromtionAdapter mPromtionAdapter;

    private String cart2Id;        //购物车2 id

    private CartInfoBean cartInfoBean;
    private CouponListBean couponListBean;

    /**
     * Controls the one-time automatic opening of the add-address action in showAddress.
     */
    private boolean isFirstLoadAddr;

    // 弹窗倒计时（秒）及其显示控件
    private int popupCountDownTime;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;

    /**
     * 从订单页移除商品
     */
    private void removeBuyItWithProduct(WithBuyRespBean.SkusBean bean, String context) {
        // The loading dialog and the cart change are started before the tracking event, so a
        // tracking problem does not hold back the removal request.
        showDialogLoading();
        mPresenter.modifyCart2Sku(mPresenter.getStoredValueI2(), cart2Id, null, bean.getItemNo(), context);
        TrackEventBuilder builder = new TrackEventBuilder();
        //events：outRemove_from_bag  category: check_payment_page
        Object price;
        // The "price" param is arrivalPrice if it is present and non-empty, otherwise
        // discountPrice, otherwise "". getMultiPrices() must not be null here.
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
        // When arrivalPrice and discountPrice are both set and differ, price_off becomes
        // discountPrice instead of sellPrice. For example, arrival "$8", discount "$10", sell
        // "$12" gives price "$8" and price_off "$10".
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
        // No event is sent until the cart has loaded.
        if (cartInfoBean == null) return;
        int couponNum = 0;
        // coupon_available is 0 when the usable list is null or empty.
        if (couponListBean != null && couponListBean.getUseableList() != null && couponListBean.getUseableList().size() > 0) {
            couponNum = couponListBean.getUseableList().size();
        }
        String totalprice = "";
        if (cartInfoBean != null && cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null) {
            totalprice = cartInfoBean.getMultiPrices().get("payAmount").getShowPrice();
        }
        String presaleNo = null;
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            // The presale id is taken from the first product only, and is sent only when it is
            // non-empty.
            presaleNo = cartInfoBean.getProducts().get(0).getActivityId();
        }
        TrackEventBuilder builder = new TrackEventBuilder();
        // getSwitchConfig() is dereferenced without a check, so the cart must carry a switch
        // config.
        builder.withEventName("check_payment_page").withEventCategory("check_payment_page").withEventAction("page_view")
                .withEventLabel("cart2id", cart2Id)
                .withEventParam("totalprice", totalprice)
                .withEventParam("coupon_available", couponNum + "").withEventParam("shipping_method_group", getShippingMethodGroup())
                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());
        if (!TextUtils.isEmpty(presaleNo)) {
            builder.withEventParam("presale_id", presaleNo);
        }
        // Location params are sent only for a saved address, meaning one with a non-empty aid.
        if (cartInfoBean.getAddress() != null && !TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
            builder.withEventParam("country", cartInfoBean.getAddress().getCountry()).withEventParam("state", cartInfoBean.getAddress().getState())
                    .withEventParam("city", cartInfoBean.getAddress().getCity()).withEventParam("postcode", cartInfoBean.getAddress().getPostcode());
        }
        // Tax params are left out when missing or empty, rather than sent as "".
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
        boolean isEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        TrackEventBuilder builder = new TrackEventBuilder();
        // Notification status is sent as 1 when enabled and 0 when disabled.
        builder.withEventName("push").withEventCategory("push").withEventAction("push").withEventParam("status", isEnabled ? 1 : 0);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * firebase订单支付页点击支付统计
     */
    private void setPurchaseFirebase(String orderNo) {
        // Nothing is logged without a cart or product list, since the purchase event is built from
        // those products.
        if (cartInfoBean == null || cartInfoBean.getProducts() == null) return;

        String couponCode = "";
        // Only the first coupon's id is reported, even when several are applied.
        if (cartInfoBean.getCouponInfo() != null && cartInfoBean.getCouponInfo().getCoupons() != null && cartInfoBean.getCouponInfo().getCoupons().size() > 0) {
            couponCode = cartInfoBean.getCouponInfo().getCoupons().get(0).getId();
        }
        double discount = 0;
        double total = 0;
        double tax = 0;
        double shipping = 0;
        // The amounts are parsed in order: total, tax, shipping, then savings. If one parse fails,
        // that amount and every one after it stay 0, but the ones already parsed are kept.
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

        // The coupon label takes the form "orderNo+couponCode(discount)", for example
        // "A1+C9(5.0)". With no coupon it is "A1+(0.0)".
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logPurchase(
                cartInfoBean.getProducts(), orderNo, total, tax, shipping,
                orderNo+"+"+couponCode+"("+discount+")",
                mPresenter.getStoredValueI2()
        );
    }

    /**
     * 设置优惠总计金额及明细展示
     */
    private void setShowPromotions(boolean show, List<ActivityModel> promotions) {
        if (show) {
            llSavings.setVisibility(View.VISIBLE);
            llPromtionsInfos.setVisibility(View.VISIBLE);
            // The adapter and layout manager are created only on the first call. Later calls swap
            // in the new list and refresh it.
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
            // The listener is set again on every call. This is harmless because it only reads the
            // shared isExpandPromtion flag.
            llSavings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing rotates the arrow back and expanding rotates it by 180 degrees.
                    // The two must stay paired with the flag.
                    if (isExpandPromtion) {
                        AnimatorManagerUtil.rotateView(ivSavingsDown, false, 180f);
                        AnimatorManagerUtil.collapse(llPromtionsInfos);
                    } else {
                        AnimatorManagerUtil.rotateView(ivSavingsDown, true, 180f);
                        AnimatorManagerUtil.expand(llPromtionsInfos);
                    }
                    // The flag is flipped after the animation starts, so it always describes the
                    // state just entered.
                    isExpandPromtion = !isExpandPromtion;
                }
            });
        } else {
            llSavings.setVisibility(View.GONE);
            llPromtionsInfos.setVisibility(View.GONE);
        }
    }

    private void showAddress(CartInfoBean.AddressBean address) {
        // A null address and an address without an aid are handled the same way: show the add
        // prompt and hide the address card and the shipping method lists.
        if (address == null) {
            llShippingAddressAdd.setVisibility(View.VISIBLE);
            llShippingAddress.setVisibility(View.GONE);
            ivShippingAddressTip.setVisibility(View.GONE);
            rvShippingMethod.setVisibility(View.GONE);
            llShippingMethodLocalSale.setVisibility(View.GONE);

            // On the first load with no address, the add-address action is opened automatically,
            // and only once, because the flag is cleared right after.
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
            // ship_add_id changes only when a saved address is shown. Otherwise it keeps its
            // previous value, which starts as "".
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

    private void setTvSubmit(String payMethodName) {
        // Matching is exact and case-sensitive. An unknown or null name falls back to the same
        // "app_po" label as Credit Card.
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
     * Renders popupCountDownTime (seconds) as four digits: tvHour1/tvHour2 get the tens and units
     * of minutes, tvMinute1/tvMinute2 those of seconds. For example, 754 s gives 12 min 34 s,
     * shown as 1, 2, 3, 4.
     */
    private void setPopupCountTime() {
        // Does nothing until all four digit views have been set.
        if (tvHour1 != null && tvHour2 != null && tvMinute1 != null && tvMinute2 != null) {
            int minute = popupCountDownTime / 60;
            int second = popupCountDownTime - minute * 60;
            // Below 10 a leading "0" is shown, so 9 min 5 s appears as 0, 9, 0, 5.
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
}
