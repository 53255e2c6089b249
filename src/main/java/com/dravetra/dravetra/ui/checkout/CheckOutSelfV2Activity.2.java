package com.dravetra.dravetra.ui.checkout;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.tv_coupon_gcard_title)
    FontTextView tvCouponGcardTitle;
    @BindView(R.id.tv_coupon_state)
    FontTextView tvCouponState;
    @BindView(R.id.giftcard_coupone_line)
    View giftCardCouponeLine;
    @BindView(R.id.cl_root)
    CustomerConstraintLayout clRoot;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;

    /**
     * Request codes must stay distinct so that each activity result reaches its own payment flow.
     */
    private final int PAYPAL_REQUEST_CODE = 400; //paypal结果
    private final int NUVEI_REQUEST_CODE = 900; //nuvei结果
    private final int CREDIT_CARD_3DS_REQUEST_CODE = 1100; //信用卡结果
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53; //googlepay 回调
    private int googleChannel = 0;

    private CheckoutProductSimpleAdapter productAdapter;//productAdapter

    private CheckoutProductSimpleAdapter localSaleAdapter;//localAdapter

    //优惠券
    private String couponCode;

    private CartInfoBean cartInfoBean;

    //localStahsh count
    int localStashItemNum = 0;
    //otherStash count
    int otherStashItemNum = 0;

    private String encryptPin = "";//pin
    private String number = "";//cardNumber
    /**判断优惠券是否请求结束**/
    private boolean couponLoaded;
    private CouponListBean couponListBean;


    private boolean isExpandPromtion = true;

    //是否上报pageview
    private boolean isReportPageView = false;

    //是否请求完成
    private boolean dataFinish = false;

    //是否跳转到了push
    private boolean isToPush = false;

    //是否上报emarasys
    private boolean isReportEmarsys = false;

    //是否上报运费方式
    private boolean isShippingMethodReport = false;

    //是否上报first_checkout_step
    private boolean isReportStep2 = false;

    //是否第一次地址加载
    private boolean isFirstLoadAddr = true;

    //giftcard是否有跨境
    boolean giftCardHasDuation = false;
    //giftcard是否支持tag
    boolean hasSupportTag = false;

    //是否是gift card的拼装
    private boolean isGiftCard = false;

    /**
     * Message id for the flash sale tick; it must differ from the popup countdown id 1000009.
     */
    private int FLASHSALECOUNTDOWN = 12200;

    private int popupCountDownTime;

    private boolean isShowAutoPopup;

    // 添加购物车dialog
    private Dialog addCartPopDialog;


    //当前选中的地址的运费方式pos
    private int currentSelectedShippingPosition = 0;
    //当前选中的localsale的运费方式pos
    private int currentSelectedShippingLocalSalePosition = 0;

    //倒计时handler
    private Handler handler = new Handler() {
        // This Handler is built with the activity, so it runs on the looper of the thread that
        // created it.
        public void handleMessage(Message msg) {
            if (msg.what == FLASHSALECOUNTDOWN) {
                boolean needRecyclerAgain = false;
                if (productAdapter.getData() != null && productAdapter.getData().size() > 0 || (localSaleAdapter.getData() != null && localSaleAdapter.getData().size() > 0)) {
                    // 普通商品倒计时以及刷新
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        if (productAdapter.getData().get(i).isShowCountDown() && productAdapter.getData().get(i).getCountDown() > 0) {
                            // Each tick takes 1000 ms off an item's remaining time, matching the
                            // one-second delay below.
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
                        // The "1" payload asks for a partial rebind of each row, not a full
                        // rebind.
                        localSaleAdapter.notifyItemRangeChanged(0, localSaleAdapter.getData().size(), "1");
                        productAdapter.notifyItemRangeChanged(0, productAdapter.getData().size(), "1");
                        // Ticks are rescheduled only while at least one item is still counting
                        // down. Once every countdown is at or below zero, the loop stops until a
                        // new FLASHSALECOUNTDOWN message is sent.
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    }
                }
            } else if (msg.what == 1000009) {
                popupCountDownTime--;
                setPopupCountTime();
                // The next tick is posted before the zero check, so removeMessages below also
                // cancels that tick once the dialog closes.
                handler.sendEmptyMessageDelayed(1000009, 1000);
                if (popupCountDownTime <= 0 && addCartPopDialog != null) {
                    addCartPopDialog.dismiss();
                    removeMessages(1000009);
                    isShowAutoPopup = false;
                    // With the popup dismissed and the flag cleared, the next queued popup rule
                    // can be checked.
                    checkAutoPopupConditions();
                }

            }
        }
    };

    /**
     * Hides the submit overlay and stops clRoot from intercepting touches.
     */
    private void cancelIntercepter() {
        ivSubmit.setVisibility(View.GONE);
        clRoot.setNeedIntercept(false);
    }


    /**
     * Styles not listed here show nothing. Style 9 first loads the server timestamp and shows its
     * popup from that result.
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
        }
    }

    private void checkCoupon() {
        if (cartInfoBean == null) {
            tvCouponState.setVisibility(View.INVISIBLE);
            return;
        } else {
            tvCouponState.setVisibility(View.VISIBLE);
        }
        // The coupon row is shown only when the supportCode is "1"; the gift card divider also
        // needs useCardShow set to "1".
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
                // Only the first applied coupon's code is kept.
                couponCode = cartInfoBean.getCouponInfo().getCoupons().get(0).getCode();
            }
            tvCouponState.setText(cartInfoBean.getCouponInfo().getUsedCodeShow());
            tvCouponState.setTextColor(getResources().getColor(R.color.colorE36D00));
            tvCouponState.setBackground(null);
        } else {
            // With no applied coupon, the code is cleared so a stale one is not reused.
            couponCode = "";
            if (cartInfoBean.getCartHeader() != null && cartInfoBean.getCartHeader().getPointsUsed().equals("1")) {
                //在使用points的时候，优惠券入口不显示
                tvCouponState.setVisibility(View.INVISIBLE);
            } else {
                tvCouponState.setVisibility(View.VISIBLE);
                //没有优惠券的时候
                if (hasCoupon) {
                    // The count picks the singular key only for exactly one usable coupon, e.g. "1
                    // " + coupon_list_enter0 or "3 " + coupon_list_enter1.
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

        // The page view is reported once, after the coupon list has loaded and reporting was
        // requested. dataFinish blocks later calls.
        if (couponLoaded && !dataFinish && isReportPageView) {
            dataFinish = true;
            reportPageView();

        }

    }

    /**
     * Synchronized with the isShowAutoPopup guard, so only one auto popup is shown at a time. The
     * flag is cleared again when the add-cart popup countdown ends.
     */
    private synchronized void checkPopupWindowRecord(String source, String type, Integer position, AutoPopupWindowQueryBean bean) {
        if (isShowAutoPopup) {
            return;
        }
        // A style 8 rule is shown only when the source matches the stored value. Otherwise it is
        // skipped and the next conditions are checked.
        if (!TextUtils.equals(source, mPresenter.getStoredValueD())) {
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
        // Recorded only after the popup has been dispatched and tracked.
        AutoPopupWindowManager.getInstance().markRuleShown(position);
    }


    //验证过期时间
    private boolean checkTimeError(String date) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
        int currentYear, currentMonth;
        int expiredYear, expiredMonth;
        try {
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            Calendar expiredCalendar = Calendar.getInstance();
            // Builds "MM/20yy" from an "MM/yy" input, so "07/26" parses as July 2026; the input
            // needs at least five characters, with the month at positions 0-1 and the year at 3-4.
            expiredCalendar.setTime(dateFormat.parse(date.substring(0, 2) + "/20" + date.substring(3, 5)));
            expiredYear = expiredCalendar.get(Calendar.YEAR);
            expiredMonth = expiredCalendar.get(Calendar.MONTH);
        } catch (ParseException e) {
            // Text that does not parse counts as expired.
            return true;
        }
        // True only when the expiry is before the current month: with the clock in March 2025,
        // "02/25" gives true and "03/25" gives false. Calendar.MONTH counts from zero on both
        // sides, so the comparison still holds.
        return expiredYear <= currentYear && (expiredYear != currentYear || expiredMonth < currentMonth);
    }


    //dualpay的ga
    private void dualPayGA(String storeId) {
        if (cartInfoBean == null) {
            return;
        }
        // Nothing is sent when both the regular and the local product lists are empty.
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
                // The price order is arrivalPrice show price, then discountPrice show price, then
                // the plain discount price. An empty string at one level falls through to the
                // next.
                String unitPrice = product.getDiscountPrice();
                if (product.getMultiPrices() != null && product.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(product.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    unitPrice = product.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (product.getMultiPrices() != null && product.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(product.getMultiPrices().get("discountPrice").getShowPrice())) {
                    unitPrice = product.getMultiPrices().get("discountPrice").getShowPrice();
                }
                // The anonymous CartItem can only capture an effectively final variable, and
                // unitPrice is reassigned above, so the chosen price is copied here.
                String finalPrice = unitPrice;
                arrayPurchaseList.add(new CartItem() {
                    @Override
                    public double a() {
                        // skuNum must be an integer string.
                        return Integer.parseInt(product.getSkuNum());
                    }

                    @Override
                    public double b() {
                        // An empty price is sent as 0; any other text must parse as a double.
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
                    public double a() {
                        return Integer.parseInt(product.getSkuNum());
                    }

                    @Override
                    public double b() {
                        return TextUtils.isEmpty(finalUnitPrice) ? 0 : Double.parseDouble(finalUnitPrice);
                    }

                    @Override
                    public String getItemId() {
                        return product.getSkuCode();
                    }
                });
            }

        }

        Emarsys.f().d(storeId + "", arrayPurchaseList);
    }

    /**
     * Turns each order activity into an ActivityModel. The SKU code comes from the order line and
     * the image from the cart product with the same item number.
     */
    private List<ActivityModel> filterActivitiesPro(List<CartInfoBean.OrderActivityBean> orderActivities) {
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
                    // Only the first matching regular product is used. An item number that is also
                    // found among the local products adds a second entry.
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
        // Joins the first checked mode of each group as local then address, e.g. "Standard" and
        // "Express" give "Standard,Express". If one is empty the other is returned alone, and the
        // result is null when neither list has a checked mode.
        if (TextUtils.isEmpty(localDesc) || TextUtils.isEmpty(addressDesc)) {
            localDesc = TextUtils.isEmpty(localDesc) ? addressDesc : localDesc;
        } else {
            localDesc =  localDesc + "," + addressDesc;
        }
        return localDesc;
    }


}
