package com.dravetra.dravetra.ui.checkout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.BizConfigBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GiftCardRemoveEvent;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {




    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.CHECKOUT;
    }


    @Override
    public void getCheckoutInfoSuccess(CartInfoBean cartInfoBean, boolean isShouldToast) {
        llOrders.setVisibility(View.VISIBLE);

        // The end time is recorded only when this is not the first monitored render after the page
        // became visible. That check clears pageMonitor, so a later call records endTime. Timing
        // runs before the null check, so a null result is still timed.
        if (pageMonitor && App.getInstance().pageVisibleTime > App.getInstance().pageStartTime) {
            pageMonitor = false;
        } else {
            endTime = System.currentTimeMillis();
        }
        // On a null result the orders list is still shown, but the stored bean and every section
        // keep their previous state.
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


        // A flag of "2" marks the address incomplete. It opens the address screen in checkout mode
        // with the current address preselected, and the slide-up transition is applied right after
        // the launch.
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
        // If only other-stash items exist, the "other" label is hidden. If only local items exist,
        // they are shown in the other-stash view. When both counts are zero or both are positive,
        // neither branch runs.
        if (localStashItemNum == 0 && otherStashItemNum > 0) {
            tvOther.setVisibility(View.GONE);
        } else if (localStashItemNum > 0 && otherStashItemNum == 0) {
            showLocalStashInOtherStashView(addressBean);
        }

        // The title count is the sum of both stashes, so 2 local and 3 other items give "（5）" in
        // full-width parentheses.
        tvOrderItemsTitle.setText(LanguageChangeManager.getInstance().translate("shipping_method_order_details") + "（" + (localStashItemNum + otherStashItemNum) + "）");

        //Coupon
        checkCoupon();


        showPayMethod(isShouldToast);


        showPrices();

        showPreSalePrice();


        //buy it with
        showBuyItWith();

        mPresenter.getCalPointsTips(cart2Id, mPresenter.getStoredValueI2());

        spacerBottom.setVisibility(View.VISIBLE);
        if (cartInfoBean.getCart2BizConfig() != null && !TextUtils.isEmpty(cartInfoBean.getCart2BizConfig().getSecurePicUrl())) {
            rlSecurityPayment.setVisibility(View.VISIBLE);
            BizConfigBean bizConfigBean = cartInfoBean.getCart2BizConfig();
            ImageLoader.loadImage(this, bizConfigBean.getSecurePicUrl(), ivSecurity);
        } else {
            rlSecurityPayment.setVisibility(View.GONE);
        }

        // The loading dialog is dismissed here only after the first render, and only when
        // hasSupportTag is false.
        if (!isFirstRander) {
            if (!hasSupportTag) {
                cancelDialogLoading();
            }
        }
        // The old coupon list is dropped before it is queried again, so nothing reads stale
        // coupons while the request is pending.
        couponListBean = null;
        mPresenter.queryCouponList(cart2Id, mPresenter.getStoredValueI2(), false);
        // The Emarsys upload is skipped once isReportEmarsys is set.
        if (!isReportEmarsys) {
            upLoadEmarsys();
        }

        uploadShippingInfoTrackEvent();

        // Promotions are updated only for a non-empty activity list. An empty or null list leaves
        // the earlier promotion state in place.
        if (cartInfoBean.getActivities() != null && cartInfoBean.getActivities().size() > 0) {
            showPadding(true);
            List<ActivityModel> activityModels = filterActivitiesPro(cartInfoBean.getActivities());
            amountDetailBean.setActivityModels(activityModels);
            setShowPromotions(true, activityModels);
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("checkout page", "CheckOutActivity");
    }


    //连带购数据源
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    private String withBuyActivityType;

    @Override
    public void getWithBuyList(WithBuyRespBean withBuyRespBean) {

        // A null response clears the list but leaves the adapter data and withBuyActivityType as
        // they were.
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

        // Removing a gift card reloads the whole checkout, because amounts and payment may change.
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getStoredValueI2(), null);
    }
    private long endTime = 0;

    private boolean isShowAnim;

    /**
     * 渐隐隐藏 dialog_rela
     */
    public void hideAnimation(){
        // The view fades from 1 to 0 over 200 ms and is set to GONE only when the fade ends. It
        // stops taking clicks at once, so taps during the fade are ignored.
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
        // Same end state as hideAnimation, but without the fade.
        dialog_rela.setVisibility(View.GONE);
        dialog_rela.setClickable(false);
        isShowAnim = false;
    }

    @BindView(R.id.ic_security)
    ImageView ivSecurity;

    @BindView(R.id.rl_security_payment)
    RelativeLayout rlSecurityPayment;

    @BindView(R.id.spacer_bottom)
    View spacerBottom;

    @BindView(R.id.tv_shipping_address_incomplete)
    FontTextView tvShippingAddressIncomplete;
    @BindView(R.id.tv_order_items_title)
    FontTextView tvOrderItemsTitle;


    @BindView(R.id.ll_orders)
    LinearLayout llOrders;

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    private ActivityResultLauncher<Bundle> addressLauncher;
    private BuyItWithProductAdapter buyItWithProductAdapter;
    private String cart2Id;
    private CartInfoBean cartInfoBean;
    private CouponListBean couponListBean;

    boolean isFirstRander = true;
    @BindView(R.id.tv_other)
    FontTextView tvOther;

    AmountDetailBean amountDetailBean = new AmountDetailBean();

    int localStashItemNum;
    int otherStashItemNum;
    private boolean isReportEmarsys;
    boolean hasSupportTag;
}
