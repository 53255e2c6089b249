package com.dravetra.dravetra.ui.checkout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {
    private CartInfoBean cartInfoBean;
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    private String withBuyActivityType;

    private boolean isGiftCard;
    @BindView
    RelativeLayout dialog_rela;
    @BindView
    ImageView ivRewardPointTip;
    @BindView
    FontTextView tvRewardPoint;
    @BindView
    LinearLayout llRewardPoint;
    @BindView
    LinearLayout llOrders;
    @BindView
    ConstraintLayout clBuyWith;
    @BindView
    View viewBuyWith;
    private ActivityResultLauncher<Bundle> addressLauncher;
    private String cart2Id;

    private boolean isShippingMethodReport;
    private boolean isReportStep2;

    boolean isFirstRander = true;

    private long endTime;

    boolean hasSupportTag = false;

    @Override
    public void getCheckoutInfoFailed(String errorCode, String message) {
        cancelDialogLoading();
        // The message is only stored on ToastUtil's static fields and not shown here; the activity
        // finishes right after.
        ToastUtil.duration = 2;
        ToastUtil.defaultText = message;
        finish();
    }

    @Override
    public void getCheckoutInfoFailedPop(CartInfoBean bean) {
        cancelDialogLoading();
        // The error dialog needs a non-empty error list and a switch config. Anything else on the
        // first render falls back to a fresh load through initData.
        if (bean != null && bean.getErrors() != null && bean.getErrors().size() != 0 && bean.getSwitchConfig() != null) {

            // Maps SKU code to product. Local products go in second, so a local product replaces a
            // regular product with the same SKU code.
            Map<String, CartInfoBean.ProductBean> map = new HashMap<>();
            if (bean.getProducts() != null) {
                for (int i = 0; i < bean.getProducts().size(); i++) {
                    map.put(bean.getProducts().get(i).getSkuCode(), bean.getProducts().get(i));
                }
            }
            if(bean.getLocalProduct() != null && bean.getLocalProduct().getLocalProducts() != null){
                for (CartInfoBean.ProductBean p :bean.getLocalProduct().getLocalProducts()){
                    map.put(p.getSkuCode(),p);
                }
            }

            List<String> imgList = new ArrayList<>();
            // An error whose SKU matches no product adds no image. The dialog still opens, even if
            // the list ends up empty.
            for (CartInfoBean.ErrorsBean b : bean.getErrors()) {
                if (map.get(b.getSkuCode()) != null) {
                    imgList.add(map.get(b.getSkuCode()).getImageSrc());
                }
            }
            CheckOutErrorDialog dialog = CheckOutErrorDialog.newInstance(new Gson().toJson(imgList));
            dialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                @Override
                public void onSubmit() {
                    CheckOutSelfActivity.this.finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "errorDialog");
        } else {
            if (isFirstRander) {
                showDialogLoading();
                initData();
            }
        }

    }

    @Override
    public void getCheckoutInfoSuccess(CartInfoBean cartInfoBean) {

        llOrders.setVisibility(View.VISIBLE);

        // While page monitoring is on, a visible time later than the start time turns monitoring
        // off and leaves endTime unchanged. Every other path records the current time.
        if (pageMonitor) {
            if (App.getInstance().pageVisibleTime > App.getInstance().pageStartTime) {
                pageMonitor = false;
            } else {
                endTime = System.currentTimeMillis();
            }
        } else {
            endTime = System.currentTimeMillis();
        }


        // A null response still makes the order list visible and records the timing above, but
        // changes nothing else.
        if (cartInfoBean == null)
            return;
        this.cartInfoBean = cartInfoBean;
        // Reset before checkShowGiftCard so a value from an earlier response does not carry over.
        isGiftCard = false;
        checkShowGiftCard();


        checkReportEmarsys();
        // The shipping-method event is sent once per activity, and only after a response has at
        // least one shipping mode.
        if (!isShippingMethodReport) {


            if (this.cartInfoBean.getAddress() != null && this.cartInfoBean.getAddress().getModeList() != null && this.cartInfoBean.getAddress().getModeList().size() > 0) {
                isShippingMethodReport = true;
                String shippingFee = "";
                // If the first mode has no "shippingAmount" price, the event is sent with an empty
                // first_price.
                if (this.cartInfoBean.getAddress().getModeList().get(0).getMultiPrices() != null && this.cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount") != null) {
                    shippingFee = this.cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount").getShowPrice();
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("view")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("amount", this.cartInfoBean.getAddress().getModeList().size() + "")
                        .withEventParam("first_price", shippingFee);

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                if (!isReportStep2) {
                    //只上报一次
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().reportCheckoutStep("2", cartInfoBean);
                    isReportStep2 = true;
                }

            }


        }

        if (this.cartInfoBean.getCouponGift() != null && !TextUtils.isEmpty(this.cartInfoBean.getCouponGift().getSoldOutTip())) {
            ToastUtil.showShortToast(this, this.cartInfoBean.getCouponGift().getSoldOutTip(), 2);
        }

        // Flag "2" opens the address screen over checkout, using the bottom slide transition.
        if (!TextUtils.isEmpty(this.cartInfoBean.getShippingAddrFlag()) && TextUtils.equals("2", this.cartInfoBean.getShippingAddrFlag())) {
            Bundle data = new Bundle();
            data.putString("cart2Id", cart2Id);
            data.putParcelable("checkout_address_shipping_info", this.cartInfoBean.getAddress());
            data.putString("selectedAddressId", this.cartInfoBean.getAddress().getAid());
            data.putInt("sceneType", 1);
            data.putBoolean("isCheckout",true);
            data.putBoolean("type",true);
            addressLauncher.launch(data);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }

        // Coupon change "1" only informs the user; confirming the dialog does nothing.
        if (!TextUtils.isEmpty(this.cartInfoBean.getCouponChange()) && TextUtils.equals(this.cartInfoBean.getCouponChange(), "1")) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {

                }
            }, null, LanguageChangeManager.getInstance().translate("app_stccbattsm"), false, 1);

        }


        CartInfoBean.AddressBean address = cartInfoBean.getAddress();

        //地址展示
        showAddress(address);
        //支付方式
        showPayMethod();
        showShippingBag();
        //判断是否是预售
        checkIsPreSale(address);

        checkCoupon();

        //价格明细展示
        showPrices();

        showPreSalePrice();

        // The loading dialog is closed here only on a later render with no support tag.
        if (!isFirstRander && !hasSupportTag) {
            cancelDialogLoading();
        }

        //刷新积分
        mPresenter.getCalPointsTips(cart2Id, mPresenter.getConfigF1());

        // Buy-with products in the checkout response are shown directly. Otherwise they are
        // fetched separately when the switch is "1", and the section is hidden in every other
        // case.
        if (this.cartInfoBean.getBuyWithProds() != null && this.cartInfoBean.getBuyWithProds().size() != 0) {
            withBuySkuBeanList = this.cartInfoBean.getBuyWithProds();
            showBuyItWith(this.cartInfoBean.getBuyWithProds(), true);
        } else if (this.cartInfoBean.getSwitchConfig() != null && TextUtils.equals(this.cartInfoBean.getSwitchConfig().getBuyWithShow(), "1")) {
            mPresenter.getWithBuyList2(cart2Id, mPresenter.getConfigF1());
        } else {
            clBuyWith.setVisibility(View.GONE);
            viewBuyWith.setVisibility(View.GONE);
        }

        if (this.cartInfoBean.getActivities() != null && this.cartInfoBean.getActivities().size() > 0) {
            setShowPromotions(true, filterActivitiesPro(this.cartInfoBean.getActivities()));
        } else {
            setShowPromotions(false, null);
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("checkout page", "CheckOutActivity");
    }

    public void filterFreeProductsShow(BaseQuickAdapter adapter, List<CartInfoBean.ProductBean> productBeans) {

        if (productBeans != null && productBeans.size() > 0) {
            List<CartInfoBean.ProductBean> listShow = new ArrayList<>();
            for (CartInfoBean.ProductBean bean : productBeans) {
                // Products of type 2 are left out of the list. A null or empty input leaves the
                // adapter's current data untouched.
                if (bean.getProdType() != 2) {
                    listShow.add(bean);
                }
            }
            adapter.setNewData(listShow);
        }

    }

    public String formatTime(long time) {

        SimpleDateFormat simpleDateFormat;
        // Sites "2" and "3" use day-first dates; every other site uses year-first.
        if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")) {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    @Override
    public void getWithBuyList(WithBuyRespBean bean) {
        List<WithBuyRespBean.SkusBean> beans = null;
        // A null response clears the stored list, and null is still passed on so the section gets
        // updated.
        if (bean == null) {
            withBuySkuBeanList = null;
        } else {
            this.withBuyActivityType = bean.getActivityType();
            withBuySkuBeanList = bean.getSkus();
            beans = bean.getSkus();
        }
        showBuyItWith(beans, false);
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.CHECKOUT;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.CHECKOUT;
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.CHECKOUT;
    }

    @Override
    public void getCalPointsTipsResult(CartCalPointsTipsBean bean) {
        // The points row is shown only when a result is present and the order-points switch is
        // "1".
        if (bean != null && cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getOrderPointsShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getOrderPointsShow(), "1")) {
            llRewardPoint.setVisibility(View.VISIBLE);

            String points = bean.getPoints();
            // For example, tips "Earn ${points} points" with points "120" become "Earn 120
            // points". The first "120" (characters 5 to 8) is then colored.
            String content = bean.getPointsTips().replace("${points}", points);
            SpannableString mostHelpfulSpanString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorB78126));
            mostHelpfulSpanString.setSpan(colorSpan,
                    content.indexOf(points),
                    content.indexOf(points) + points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRewardPoint.setText(mostHelpfulSpanString);
            ivRewardPointTip.setOnClickListener(v -> showRewardPointTip(bean, v));
        } else {
            llRewardPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirmOrderResultFailed(ConfirmOrderResponse response) {
        cancelIntercepter();
        cancelDialogLoading();
        // When there is no cart data or the error list is empty, the only effect is cancelling the
        // interceptor and the loading dialog.
        if (cartInfoBean != null && response.getErrors() != null && response.getErrors().size() != 0) {
            // Error type "1" reloads checkout and shows an out-of-stock toast instead of the error
            // dialog.
            if (TextUtils.equals(response.getErrorModelType(), "1")) {
                showDialogLoading();
                mPresenter.getCheckoutInfo(cart2Id, mPresenter.getConfigF1(), null);
                ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_stock"), 2);
            } else {

                Map<String, CartInfoBean.ProductBean> map = new HashMap<>();
                if (cartInfoBean.getProducts() != null) {
                    for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                        map.put(cartInfoBean.getProducts().get(i).getSkuCode(), cartInfoBean.getProducts().get(i));
                    }
                }
                if(cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null){
                    for (CartInfoBean.ProductBean p :cartInfoBean.getLocalProduct().getLocalProducts()){
                        map.put(p.getSkuCode(),p);
                    }
                }

                List<String> imgList = new ArrayList<>();
                for (ConfirmOrderResponse.ErrorsBean b : response.getErrors()) {
                    if (map.get(b.getSkuCode()) != null) {
                        imgList.add(map.get(b.getSkuCode()).getImageSrc());
                    }
                }
                CheckOutErrorDialog dialog = CheckOutErrorDialog.newInstance(new Gson().toJson(imgList));
                dialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                    @Override
                    public void onSubmit() {
                        CheckOutSelfActivity.this.finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), "errorDialog");

            }
        }
    }

    /**
     * Fades the overlay from opaque to transparent over 200 ms and sets it to GONE when the fade
     * ends.
     */
    public void hideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);

            }
        });
        animator.setDuration(200);
        animator.start();
        // Turned off right away, so the fading overlay stops taking taps before the animation
        // finishes.
        dialog_rela.setClickable(false);
    }

}
