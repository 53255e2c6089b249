package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.AnimatorManagerUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import java.util.List;

/**
 * This checkout screen is the view for CheckoutSelfPresenter and receives submit clicks from
 * StripeWorldLineDialog.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View,
        StripeWorldLineDialog.OnSubmitClickListener {
    
    @BindView(R.id.tv_shipping_address_add)
    FontTextView tvShippingAddressAdd;
    
    @BindView(R.id.ll_shipping_address)
    LinearLayout llShippingAddress;
    
    @BindView(R.id.iv_shipping_address_tip)
    ImageView ivShippingAddressTip;
    
    @BindView(R.id.tv_shipping_address_name)
    FontTextView tvShippingAddressName;
    
    @BindView(R.id.tv_shipping_address_phone)
    FontTextView tvShippingAddressPhone;
    
    @BindView(R.id.tv_shipping_method_rule)
    FontTextView tvShippingMethodRule;
    
    @BindView(R.id.tv_shipping_address_1)
    FontTextView tvShippingAddress1;
    
    @BindView(R.id.tv_shipping_address_2)
    FontTextView tvShippingAddress2;
    
    @BindView(R.id.tv_shipping_address_po_box)
    FontTextView tvShippingAddressPoBox;
    
    @BindView(R.id.tv_shipping_address_country)
    FontTextView tvShippingAddressCountry;
    
    @BindView(R.id.sv_separate)
    HorizontalScrollView svSeparate;
    
    @BindView(R.id.tv_combination)
    FontTextView tvCombination;
    
    @BindView(R.id.tv_separate)
    FontTextView tvSeparate;
    
    @BindView(R.id.ll_shipping_method)
    LinearLayout llShippingMethod;
    
    @BindView(R.id.ll_shipping_method_local_sale)
    LinearLayout llShippingMethodLocalSale;
    
    @BindView(R.id.rv_promtions)
    RecyclerView rvPromtions;
    
    @BindView(R.id.ll_savings)
    LinearLayout llSavings;
    
    @BindView(R.id.ll_promtions_infos)
    LinearLayout llPromtionsInfos;
    
    @BindView(R.id.iv_savings_down)
    ImageView ivSavingsDown;

    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;

    private List<CartInfoBean.ModeListBean> shippingMethodList;
    
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    
    private CheckoutShippingMethodAdapter shippingMethodAdapter;
    
    private CheckoutShippingMethodAdapter localSaleShippingMethodAdapter;
    
    private PromtionAdapter mPromtionAdapter;
    
    private Dialog addCartPopDialog;
    
    private FontTextView tvHour1, tvHour2, tvMinute1, tvMinute2;
    
    private int popupCountDownTime;
    
    private boolean isShowAutoPopup;
    
    private CartInfoBean cartInfoBean;
    
    /**
     * This stays empty until an address with a non-empty aid has been shown.
     */
    private String ship_add_id = "";
    
    private boolean isExpandPromtion;
    
    private Handler handler;

    /**
     * This logs a purchase only when the cart and its products are present. Missing prices count
     * as 0.
     */
    private void setPurchaseFirebase(String coupicon) {
        if (cartInfoBean != null && cartInfoBean.getProducts() != null) {
            String coupon_name = "";
            if (cartInfoBean != null && cartInfoBean.getCouponInfo() != null && cartInfoBean.getCouponInfo().getCoupons() != null
                    && cartInfoBean.getCouponInfo().getCoupons().size() > 0) {
                // Only the first coupon's id goes into the label. With no coupons it stays empty.
                coupon_name = cartInfoBean.getCouponInfo().getCoupons().get(0).getId();
            }
            double totalTaxes = 0;
            double totalShipping = 0;
            double discountPrice = 0;
            double payAmountNum = 0;
            try {
                // Each amount is read from its display string and parsed as a double. If any parse
                // throws, the catch leaves that value and every later one at 0, so the purchase is
                // still logged.
                String payAmount = cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null ? cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : "";
                String totalTaxAmount = cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null ? cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice() : "";
                String shippingAmount = cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("freightAmount") != null ? cartInfoBean.getMultiPrices().get("freightAmount").getShowPrice() : "";

                payAmountNum = !TextUtils.isEmpty(payAmount) ? Double.parseDouble(payAmount) : 0.0;
                totalTaxes = !TextUtils.isEmpty(totalTaxAmount) ? Double.parseDouble(totalTaxAmount) : 0.0;
                totalShipping = !TextUtils.isEmpty(shippingAmount) ? Double.parseDouble(shippingAmount) : 0.0;

                String discountAmount = "";
                if (cartInfoBean.getCartHeader() != null && cartInfoBean.getCartHeader().getMultiPrices() != null
                        && cartInfoBean.getCartHeader().getMultiPrices().get("savings") != null) {
                    discountAmount = cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice();
                    discountPrice = !TextUtils.isEmpty(discountAmount) ? Double.parseDouble(discountAmount) : 0;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The coupon label is the passed code, "+", the first coupon id, then the savings in
            // brackets. For example, code "A", id "7" and savings "5" give "A+7(5.0)".
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPurchase(cartInfoBean.getProducts(), coupicon, payAmountNum, totalTaxes, totalShipping, coupicon+"+"+coupon_name+"("+discountPrice+")", mPresenter.getConfigF1());
        }
    }

    /**
     * The adapter and layout manager are created on the first call only. Later calls just swap the
     * promotions in.
     */
    private void setShowPromotions(boolean showSavings, List<ActivityModel> promotions) {
        showPadding(showSavings);
        if (showSavings) {
            ivSavingsDown.setVisibility(View.VISIBLE);
            llPromtionsInfos.setVisibility(View.VISIBLE);
            if (mPromtionAdapter == null) {
                mPromtionAdapter = new PromtionAdapter(this, promotions);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rvPromtions.setLayoutManager(layoutManager);
                rvPromtions.setAdapter(mPromtionAdapter);
            } else {
                mPromtionAdapter.setPromotions(promotions);
                mPromtionAdapter.notifyDataSetChanged();
            }

            // The listener is replaced on every call. The expanded state is kept across calls, so
            // the arrow and panel stay in step with it.
            llSavings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isExpandPromtion) {
                        AnimatorManagerUtil.rotate(ivSavingsDown, false, 180);
                        AnimatorManagerUtil.collapse(llPromtionsInfos);
                    } else {
                        AnimatorManagerUtil.rotate(ivSavingsDown, true, 180);
                        AnimatorManagerUtil.expand(llPromtionsInfos);
                    }

                    // The state flips after the animation starts, so the next click reverses
                    // whichever way this one went.
                    isExpandPromtion = !isExpandPromtion;
                }
            });

        } else {
            // Removing the listener stops a hidden panel from being toggled.
            llSavings.setOnClickListener(null);
            llPromtionsInfos.setVisibility(View.GONE);
        }

    }
    /**
     * 地址显示
     */
    private void showAddress(CartInfoBean.AddressBean addressBean) {
        // No address, or one with an empty aid, shows only the add prompt. All shipping sections
        // are hidden because they depend on an address. ship_add_id keeps its previous value in
        // this case.
        if (addressBean == null || TextUtils.isEmpty(addressBean.getAid())) {
            tvShippingAddressAdd.setVisibility(View.VISIBLE);
            llShippingAddress.setVisibility(View.GONE);
            ivShippingAddressTip.setVisibility(View.GONE);
            llShippingMethod.setVisibility(View.GONE);
            llShippingMethodLocalSale.setVisibility(View.GONE);
            tvShippingMethodRule.setVisibility(View.GONE);
        } else {
            ship_add_id = addressBean.getAid();
            tvShippingAddressAdd.setVisibility(View.GONE);
            llShippingAddress.setVisibility(View.VISIBLE);

            ivShippingAddressTip.setVisibility(View.VISIBLE);
            tvShippingAddressName.setText(addressBean.getFirstName() + " " + addressBean.getLastName());

            if (TextUtils.isEmpty(addressBean.getPhone())) {
                tvShippingAddressPhone.setVisibility(View.GONE);
            } else {
                tvShippingAddressPhone.setVisibility(View.VISIBLE);
                tvShippingAddressPhone.setText(addressBean.getPhone());
            }
            if (TextUtils.isEmpty(addressBean.getDisclaimerCopy())) {
                tvShippingMethodRule.setVisibility(View.GONE);
            } else {
                tvShippingMethodRule.setVisibility(View.VISIBLE);
                tvShippingMethodRule.setText(addressBean.getDisclaimerCopy());
            }

            tvShippingAddress1.setText(addressBean.getAddress());
            if (TextUtils.isEmpty(addressBean.getAddress2())) {
                tvShippingAddress2.setVisibility(View.GONE);
            } else {
                tvShippingAddress2.setVisibility(View.VISIBLE);
                tvShippingAddress2.setText(addressBean.getAddress2());
            }
            if (TextUtils.isEmpty(addressBean.getPoBoxNo())) {
                tvShippingAddressPoBox.setVisibility(View.GONE);
            } else {
                tvShippingAddressPoBox.setVisibility(View.VISIBLE);
                tvShippingAddressPoBox.setText(addressBean.getPoBoxNo());
            }
            tvShippingAddressCountry.setText(addressBean.getCity() + " " + addressBean.getState() + " " + addressBean.getCountry() + " " + addressBean.getPostcode());


            // cartInfoBean must be non-null whenever an address is passed. Split shipping shows
            // only when supportSplit is "1". currentSplit "1" highlights the separate option, and
            // any other value highlights combination.
            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(), "1")) {
                svSeparate.setVisibility(View.VISIBLE);
                if (cartInfoBean.getCartHeader() != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getCurrentSplit()) && TextUtils.equals(cartInfoBean.getCartHeader().getCurrentSplit(), "1")) {
                    tvCombination.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                    tvSeparate.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                } else {
                    tvSeparate.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                    tvCombination.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                }
            } else {
                svSeparate.setVisibility(View.GONE);
            }

            // Shipping methods show only when transportShow is "1" and the address has at least
            // one mode. shippingMethodList and its adapter must already be created, since the list
            // is refilled in place.
            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow())
                    && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")
                    && addressBean.getModeList() != null && addressBean.getModeList().size() != 0) {
                llShippingMethod.setVisibility(View.VISIBLE);
                shippingMethodList.clear();
                shippingMethodList.addAll(addressBean.getModeList());
                shippingMethodAdapter.notifyDataSetChanged();
            } else {
                llShippingMethod.setVisibility(View.GONE);
            }

            // The local-sale methods depend only on the local product's mode list, not on
            // transportShow.
            if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getModeList() != null
                    && cartInfoBean.getLocalProduct().getModeList().size() != 0 ) {
                localSaleShippingMethodList.clear();
                localSaleShippingMethodList.addAll(cartInfoBean.getLocalProduct().getModeList());
                localSaleShippingMethodAdapter.notifyDataSetChanged();
                rvShippingMethodLocalSale.setVisibility(View.VISIBLE);
                llShippingMethodLocalSale.setVisibility(View.VISIBLE);
            } else {
                rvShippingMethodLocalSale.setVisibility(View.GONE);
                llShippingMethodLocalSale .setVisibility(View.GONE);
            }
        }
    }

    /**
     *  弹窗显示
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer ruleId) {
        // One Dialog is kept and reused. Each call inflates a fresh layout and sets it as the
        // content.
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        // Without a window nothing can be styled or shown, so the call does nothing.
        if (addCartPopDialog.getWindow() == null) return;

        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0);
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After closing, the popup flag is cleared and the conditions are checked again,
                // so a later popup can still be shown.
                addCartPopDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });
        ImageView ivCoupon = rootView.findViewById(R.id.iv_pop);
        ImageLoader.loadImage(this, bean.getBigImageSrc(), ivCoupon);
        TextView tvDesc = rootView.findViewById(R.id.tv_desc);
        tvDesc.setText(bean.getCopywriting());
        LinearLayout llConfirm = rootView.findViewById(R.id.ll_confirm);
        ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
        // The copy icon appears only for popup type 2.
        if (bean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }

        TextView tvButton = rootView.findViewById(R.id.confirm);
        tvButton.setText(bean.getButtonCopywriting());
        llConfirm.setOnClickListener(v -> handlePopupConfirm(bean, ruleId, v));
        LinearLayout llCountDown = rootView.findViewById(R.id.ll_count_down);
        // The countdown runs only when countdownEnable is exactly 1. handler must already exist
        // when this branch is reached.
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = rootView.findViewById(R.id.tv_hour_1);
            tvHour2 = rootView.findViewById(R.id.tv_hour_2);
            tvMinute1 = rootView.findViewById(R.id.tv_minute_1);
            tvMinute2 = rootView.findViewById(R.id.tv_minute_2);

            // Message 1000009 is cleared before a new countdown starts, so showing the popup again
            // never runs two ticking chains. The first value is drawn at once, then a tick follows
            // after 1000 ms.
            handler.removeMessages(1000009);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(1000009, 1000);
        } else {
            llCountDown.setVisibility(View.GONE);
        }

        // Back press and outside touches do not close the popup. It closes only through its own
        // buttons.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(rootView);

        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Setting the dim flag and dimAmount 0.7 here overrides the zero dim set on the window
        // earlier, so the popup shows over a darkened screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is fixed at 311 dp converted to pixels, for example 933 px on a screen of
        // density 3.
        params.width = DensityUtil.dp2px(this, 311);
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        addCartPopDialog.show();

        // The view event is sent only after show(), so an early return above logs nothing.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

    }
}
