package com.dravetra.dravetra.ui.checkout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Checkout screen that shows the "buy it with" recommendation card and several retaining popups:
 * an inline banner, a Christmas dialog, a push-permission dialog and an auto-push bar. It also
 * receives submit clicks from the Stripe/Worldline dialog.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {


    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;

    @BindView(R.id.view_buy_with)
    View viewBuyWith;
    @BindView(R.id.cl_buy_with)
    ConstraintLayout clBuyWith;
    @BindView(R.id.tv_buy_with_change)
    FontTextView tvBuyWithChange;
    @BindView(R.id.iv_buy_with_refresh)
    ImageView ivBuyWithRefresh;
    @BindView(R.id.iv_buy_with_product)
    ImageView ivBuyWithProduct;
    @BindView(R.id.tv_buy_with_product_name)
    FontTextView tvBuyWithProductName;
    @BindView(R.id.iv_buy_with_refundable)
    ImageView ivBuyWithRefundable;
    @BindView(R.id.tv_buy_with_refundable)
    FontTextView tvBuyWithRefundable;
    @BindView(R.id.tv_buy_with_color)
    FontTextView tvBuyWithColor;
    @BindView(R.id.tv_buy_with_old_price)
    FontTextView tvBuyWithOldPrice;
    @BindView(R.id.tv_buy_with_new_price)
    FontTextView tvBuyWithNewPrice;
    @BindView(R.id.tv_buy_with_product_add)
    FontTextView tvBuyWithProductAdd;
    @BindView(R.id.tv_buy_with_product_remove)
    FontTextView tvBuyWithProductRemove;

    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;

    /**
     * Set while a retaining popup is on screen. Every close or submit path shown here sets it back
     * to false.
     */
    private boolean isShowAutoPopup;
    /**
     * The recommended SKU currently on the card. It is reused as the selection when the list is
     * shown again.
     */
    private WithBuyRespBean.SkusBean withBuySkuBean;

    /**
     * Fills the recommendation card for one SKU. lens is the size of the candidate list and
     * controls whether switching is offered. Views and analytics events differ by whether the SKU
     * is already added.
     */
    private void showBuyItWithInfo(WithBuyRespBean.SkusBean skusBean, boolean isAdd, int lens) {
        // isAdd means the item is already in the bag. Add is made INVISIBLE rather than GONE so it
        // keeps its layout space while Remove is shown.
        if (isAdd) {
            tvBuyWithChange.setVisibility(View.GONE);
            ivBuyWithRefresh.setVisibility(View.GONE);
            tvBuyWithProductAdd.setVisibility(View.INVISIBLE);
            tvBuyWithProductRemove.setVisibility(View.VISIBLE);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("add_to_bag")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skusBean.getSkcCode())
                    .withEventParam("type", "remove");
            DravetraAnalysisManager.getInstance().track(builder);
        } else {
            // Change and refresh are offered only when there is more than one candidate to switch
            // to.
            if (lens > 1) {
                tvBuyWithChange.setVisibility(View.VISIBLE);
                ivBuyWithRefresh.setVisibility(View.VISIBLE);
            } else {
                tvBuyWithChange.setVisibility(View.GONE);
                ivBuyWithRefresh.setVisibility(View.GONE);
            }

            tvBuyWithProductAdd.setVisibility(View.VISIBLE);
            tvBuyWithProductRemove.setVisibility(View.GONE);
            TrackEventBuilder changeBuilder = new TrackEventBuilder()
                    .withEventName("change")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view");
            DravetraAnalysisManager.getInstance().track(changeBuilder);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("add_to_bag")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skusBean.getSkcCode())
                    .withEventParam("type", "add");
            DravetraAnalysisManager.getInstance().track(builder);
        }


        ImageLoader.loadImage(this, skusBean.getImageSrc(), 320, ivBuyWithProduct);
        tvBuyWithProductName.setText(skusBean.getTitle());
        tvBuyWithColor.setText(skusBean.getColor() + "/" + skusBean.getSize());
        // The refundable badge is hidden when the flag is empty or "1". Any other value shows the
        // badge with its refundable text.
        if (TextUtils.isEmpty(skusBean.getRefundable()) || TextUtils.equals(skusBean.getRefundable(), "1")) {
            ivBuyWithRefundable.setVisibility(View.GONE);
            tvBuyWithRefundable.setVisibility(View.GONE);
        } else {
            ivBuyWithRefundable.setVisibility(View.VISIBLE);
            tvBuyWithRefundable.setVisibility(View.VISIBLE);
            tvBuyWithRefundable.setText(skusBean.getRefundableText());
        }

        // 数据判断异常忽略
        if (skusBean.getMultiPrices() == null) return;
        /**
         * 新老价格判断逻辑
         *首先保证到达价格存在的情况下，到达价格作为商品价格显示
         * 如果到达价格为空，判定折后价存在，那么现实折后餐数，并显示原价
         */
        String showNew = "", showOld = "";

        // The main price takes the arrival price first and falls back to the discount price. The
        // sell price is only ever a candidate for the struck-through old price.
        if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            showNew = skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            showNew = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }

        if (skusBean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            showOld = skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        }
        /**
         * 到达价格和折后价格都存在且不相等时，划线价以折后价格为准
         */
        if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())
                && skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())
                && !TextUtils.equals(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            // When both an arrival price and a different discount price exist, the struck-through
            // price is the discount price, not the sell price. For example, arrival "$20",
            // discount "$25" and sell "$30" show "$20" with "$25" struck through. If arrival and
            // discount are equal, the sell price stays as the old price.
            showOld = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }


        // 没有到达价和折后价时只显示原价
        if (TextUtils.isEmpty(showNew)) {
            tvBuyWithNewPrice.setText(showOld);
            tvBuyWithOldPrice.setVisibility(View.GONE);
            tvBuyWithNewPrice.setContentDescription(showOld);
        } else {
            tvBuyWithNewPrice.setText(showNew);
            tvBuyWithNewPrice.setContentDescription(showNew);
            if (TextUtils.isEmpty(showOld)) {
                tvBuyWithOldPrice.setVisibility(View.GONE);
            } else {
                tvBuyWithOldPrice.setText(showOld);
                tvBuyWithOldPrice.setVisibility(View.VISIBLE);
                String specialPrice = LanguageChangeManager.getInstance().translate("Previous price was");
                tvBuyWithOldPrice.setContentDescription(specialPrice + showOld);
                // The node text is cleared so a screen reader announces only the content
                // description, "Previous price was" plus the price, and not the bare price a
                // second time.
                tvBuyWithOldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(view, info);
                        info.setText(null);
                        info.setContentDescription(tvBuyWithOldPrice.getContentDescription());
                    }
                });
            }
            // setFlags replaces all paint flags, so anti-aliasing is passed along with
            // strike-through to keep the text smooth.
            tvBuyWithOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Shows the inline retaining banner with its copy and button text. It wires close and button
     * actions, tracks a view event and schedules an automatic hide.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupCloseClick(detailBean, ruleId, v));
        // throttleFirst drops further taps for 500 ms after the first one, so the activity call,
        // URL open or copy runs once per burst of taps.
        RxView.a(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The popup is hidden and the flag reset before acting on the type. This way the
                // next popup check runs even when an empty link or empty copy text returns early.
                // Those early returns skip the click tracking below.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (detailBean == null) {
                    return;
                }
                // Type 1 joins an activity, type 0 opens a web link and type 2 copies text to the
                // clipboard. Other types only close the popup and track the click.
                if (detailBean.getAutoPopupType() == 1) {
                    //活动
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                } else if (detailBean.getAutoPopupType() == 0) {
                    //网页
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CheckOutSelfActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    //复制
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copy text is used both as the clip label and as the clipped content.
                    ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CheckOutSelfActivity.this, "app_dialog_coupon_copied", 2, true);
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getInstance().track(builder);
            }
        });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getInstance().track(builder);
        // 10 秒后自动隐藏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10 * 1000);
    }

    /**
     * Shows the retaining popup as a Christmas dialog. Close and submit both hide the inline
     * banner and reset the popup flag before any action runs.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, Long endTime) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The detail bean is handed over as a Gson JSON string. A null ruleId is passed as an
        // empty string.
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(detailBean), ruleId != null ? ruleId + "" : "", "check_payment_page", endTime);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // Same type handling as the inline banner, but with its own toast key and no click
                // tracking here.
                if (detailBean.getAutoPopupType() == 1) {
                    //活动
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                } else if (detailBean.getAutoPopupType() == 0) {
                    //网页
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CheckOutSelfActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    //复制
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CheckOutSelfActivity.this, "popup_coupon_copy", 2, true);
                }
            }
        });

        dialog.show(fragmentManager, "christmasDialog");
    }

    /**
     * Shows the push-notification dialog for a retaining popup and tracks its view, close and open
     * events.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                // Both dialog callbacks clear isShowAutoPopup and call checkAutoPopupConditions,
                // so another popup can be considered after this one.
                dialog.dismiss();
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
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getInstance().track(builder);
            }

            @Override
            public void open() {
                // The push settings are opened before the dialog is dismissed and the popup flag
                // is reset.
                openPush(CheckOutSelfActivity.this);
                dialog.dismiss();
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
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getInstance().track(builder);
            }
        });

        dialog.show(fragmentManager, "PushOpenNotificationNewDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getInstance().track(builder);
    }

    /**
     * A null or empty list hides both the card and its divider view. Otherwise the card shows one
     * selected SKU and a "tips" view event is tracked.
     */
    private void showBuyItWith(List<WithBuyRespBean.SkusBean> skusBeans, boolean isAdd) {
        if (skusBeans == null || skusBeans.size() == 0) {
            clBuyWith.setVisibility(View.GONE);
            viewBuyWith.setVisibility(View.GONE);
            return;
        }
        clBuyWith.setVisibility(View.VISIBLE);
        viewBuyWith.setVisibility(View.VISIBLE);

        //存在选中的
        WithBuyRespBean.SkusBean selectBean = null;
        // A previously chosen SKU is kept across list refreshes by matching skuCode. If it is no
        // longer in the list, the first entry is shown instead.
        if (withBuySkuBean != null) {
            for (WithBuyRespBean.SkusBean skusBean : skusBeans) {
                if (TextUtils.equals(skusBean.getSkuCode(), withBuySkuBean.getSkuCode())) {
                    selectBean = skusBean;
                    break;
                }
            }
        }
        if (selectBean == null) {
            selectBean = skusBeans.get(0);
        }
        // Stores the shown SKU so the next refresh can keep the same selection.
        withBuySkuBean = selectBean;
        showBuyItWithInfo(selectBean, isAdd, skusBeans.size());

        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("tips")
                .withEventCategory("check_payment_page")
                .withEventAction("view");
        DravetraAnalysisManager.getInstance().track(builder);
    }

    /**
     * Shows the inline auto-push bar. Unlike the banner, it schedules no automatic hide and does
     * not touch isShowAutoPopup here.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detailBeanpop, Integer ruleId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detailBeanpop.getCopywriting());
        tvAutoPush.setText(detailBeanpop.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushButtonClick(detailBeanpop, ruleId, v));
        ivAutoPush.setOnClickListener(v -> onAutoPushCloseClick(detailBeanpop, ruleId, v));
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBeanpop.getStyle() == 0 || detailBeanpop.getStyle() == 1 ? "" : detailBeanpop.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBeanpop.getStyle() + "")
                .withEventParam("activity_event", detailBeanpop.getActivityEvent())
                .withEventParam("link", detailBeanpop.getAutoPopupType() == 0 ? detailBeanpop.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBeanpop.getAutoPopupType() == 2 ? detailBeanpop.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getInstance().track(builder);
    }

}
