/*
 * Shows a bottom popup that breaks an order amount into labeled price rows, read from a
 * JSON-serialized AmountDetailBean passed in a Bundle. initContentView looks up every row's views,
 * and bindAmountDetail must run after it: it parses the bean, fills or hides each row, optionally
 * fills a collapsible promotions list, and then wires the click handlers. Each row is hidden when
 * its source string is empty. The same total amount goes either to the normal footer or to the
 * pre-sale footer, depending on whether the order is a pre-sale. setupPopup configures gravity,
 * height, background and the slide animations, then shows the popup.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.utils.AnimatorManagerUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ArrowPopupWindow;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.gson.Gson;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 订单详情金额
 */
public class TotalAmtPopupWindow extends BottomPopupWindow {
    private ImageView closeIcon;
    FontTextView titleText;
    LinearLayout retailPriceLayout;
    LinearLayout subtotalLayout;
    LinearLayout savingsLayout;
    LinearLayout discountLayout;
    FontTextView discountPriceText;
    LinearLayout rewardPointLayout;
    LinearLayout commadiyTaxLayout;
    LinearLayout pointsLayout;
    LinearLayout shippingTaxLayout;
    LinearLayout shippingDiscountLayout;
    LinearLayout taxLayout;

    ImageView retailDownIcon;
    ImageView subtotalDownIcon;
    ImageView commadiyTaxDownIcon;
    ImageView giftCardDownIcon;
    ImageView shippingDownIcon;
    ImageView shippingTaxDownIcon;
    ImageView shippingDiscountDownIcon;
    ImageView savingsDownIcon;
    ImageView discountDownIcon;
    ImageView pointsDownIcon;
    ImageView taxDownIcon;
    ImageView taxInfoIcon;
    ImageView rewardPointTipIcon;

    FontTextView retailPriceText;
    FontTextView subtotalPriceText;
    FontTextView savingsPriceText;
    FontTextView pointsPriceText;
    FontTextView commadiyTaxPriceText;
    FontTextView shippingPriceText;
    FontTextView shippingDiscountPriceText;
    FontTextView shippingTaxPriceText;
    FontTextView rewardPointText;
    FontTextView taxPriceText;
    FontTextView totalTextView;
    FontTextView totalSavingsText;

    LinearLayout promotionsInfoLayout;
    LinearLayout prePayLayout;
    FontTextView prePayAmountText;

    RelativeLayout normalLayout;
    LinearLayout submitLayout;
    //活动数据
    private PromtionAdapter promotionAdapter;
    RecyclerView promotionsRecyclerView;
    /**
     * Starts true because showPromotions makes the promotions block visible; each tap on the
     * savings row flips it after choosing collapse or expand.
     */
    private boolean promotionsExpanded = true;

    /**
     * Parsed in bindAmountDetail and read again by the reward-point tip handler, which is only
     * wired after a successful parse.
     */
    AmountDetailBean amountDetail;

    /**
     * Kept for building the adapter and tip popups and for resolving the highlight color.
     */
    private Context context;

    /**
     * May be null; onSubmitClicked then only dismisses.
     */
    private OnClickSubmitListener submitListener;

    public interface OnClickSubmitListener {
        void submit();
    }

    /**
     * Public so callers can change them before setupPopup, which is the only place they are read.
     */
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public BasePopupWindow.GravityMode anchorGravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;

    @Override
    public void initContentView(View bottomPopup) {
        titleText = bottomPopup.findViewById(R.id.tv_title);
        closeIcon = bottomPopup.findViewById(R.id.iv_close);
        retailPriceLayout = bottomPopup.findViewById(R.id.ll_retail_price);
        retailPriceText = bottomPopup.findViewById(R.id.tv_retail_price);
        subtotalPriceText = bottomPopup.findViewById(R.id.tv_subtotal_price);
        savingsLayout = bottomPopup.findViewById(R.id.ll_savings);
        savingsPriceText = bottomPopup.findViewById(R.id.tv_savings_price);
        shippingPriceText = bottomPopup.findViewById(R.id.tv_shipping_price);
        shippingDiscountLayout = bottomPopup.findViewById(R.id.ll_shipping_discount);
        shippingDiscountPriceText = bottomPopup.findViewById(R.id.tv_shipping_discount_price);
        shippingTaxLayout = bottomPopup.findViewById(R.id.ll_shipping_tax);
        shippingTaxPriceText = bottomPopup.findViewById(R.id.tv_shipping_tax_price);
        rewardPointLayout = bottomPopup.findViewById(R.id.ll_reward_point);
        rewardPointText = bottomPopup.findViewById(R.id.tv_reward_point);
        commadiyTaxLayout = bottomPopup.findViewById(R.id.ll_commadiy_tax);
        commadiyTaxPriceText = bottomPopup.findViewById(R.id.tv_commadiy_tax_price);
        pointsLayout = bottomPopup.findViewById(R.id.ll_points);
        pointsPriceText = bottomPopup.findViewById(R.id.tv_points_price);
        discountLayout = bottomPopup.findViewById(R.id.ll_discount);
        discountPriceText = bottomPopup.findViewById(R.id.tv_discount_price);
        subtotalLayout = bottomPopup.findViewById(R.id.ll_subtotal);
        taxLayout = bottomPopup.findViewById(R.id.ll_tax);
        taxInfoIcon = bottomPopup.findViewById(R.id.iv_tax_info);

        taxPriceText = bottomPopup.findViewById(R.id.tv_tax_price);
        rewardPointTipIcon = bottomPopup.findViewById(R.id.iv_reward_point_tip);

        retailDownIcon = bottomPopup.findViewById(R.id.iv_retail_down);
        subtotalDownIcon = bottomPopup.findViewById(R.id.iv_subtotal_down);
        commadiyTaxDownIcon = bottomPopup.findViewById(R.id.iv_commadiy_tax_down);
        giftCardDownIcon = bottomPopup.findViewById(R.id.iv_gift_card_down);
        shippingDownIcon = bottomPopup.findViewById(R.id.iv_shipping_down);
        shippingTaxDownIcon = bottomPopup.findViewById(R.id.iv_shipping_tax_down);
        shippingDiscountDownIcon = bottomPopup.findViewById(R.id.iv_shipping_discount_down);
        savingsDownIcon = bottomPopup.findViewById(R.id.iv_savings_down);
        discountDownIcon = bottomPopup.findViewById(R.id.iv_discount_down);
        pointsDownIcon = bottomPopup.findViewById(R.id.iv_points_down);
        taxDownIcon = bottomPopup.findViewById(R.id.iv_tax_down);

        promotionsInfoLayout = bottomPopup.findViewById(R.id.ll_promtions_infos);
        promotionsRecyclerView = bottomPopup.findViewById(R.id.rv_promtions);
        prePayLayout = bottomPopup.findViewById(R.id.ll_pre);
        prePayAmountText = bottomPopup.findViewById(R.id.tv_pre_pay_amount);
        totalSavingsText = bottomPopup.findViewById(R.id.tv_total_savings);
        totalTextView = bottomPopup.findViewById(R.id.tv_total);
        normalLayout = bottomPopup.findViewById(R.id.cl_normal);
        submitLayout = bottomPopup.findViewById(R.id.ll_submit);
    }

    /**
     * Called only at the end of bindAmountDetail, so no handler is attached when the bean is
     * missing and that method returns early.
     */
    public void bindClickListeners() {
        normalLayout.setOnClickListener(this::onNormalAreaClicked);
        submitLayout.setOnClickListener(this::onSubmitClicked);
        closeIcon.setOnClickListener(this::onCloseClicked);
        taxInfoIcon.setOnClickListener(this::onTaxInfoClicked);
        rewardPointTipIcon.setOnClickListener(this::onRewardPointTipClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onTaxInfoClicked(View view) {
        // The tax tip text comes from the language manager by key, so it follows the current app
        // language, not the order data.
        ArrowPopupWindow popupWindow = new ArrowPopupWindow(context, LanguageChangeManager.getInstance().translate("app_tmig"));
        popupWindow.showAtAnchor(taxInfoIcon);
    }

    private void onRewardPointTipClicked(View view) {
        // The tip text comes from the parsed bean; this handler is bound only after amountDetail
        // has been set.
        ArrowPopupWindow popupWindow = new ArrowPopupWindow(context, amountDetail.getRewardPointsAlertTip());
        popupWindow.showAtAnchor(rewardPointTipIcon);
    }

    /**
     * The list is untyped; the adapter receives the bean's activity models unchanged. The first
     * call sets a vertical layout manager and attaches a new adapter; later calls replace the
     * adapter's data and refresh the whole list.
     */
    private void showPromotions(List promColors) {
        promotionsInfoLayout.setVisibility(View.VISIBLE);
        if (promotionAdapter == null) {
            promotionAdapter = new PromtionAdapter(context, promColors);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            promotionsRecyclerView.setLayoutManager(manager);
            promotionsRecyclerView.setAdapter(promotionAdapter);
        } else {
            promotionAdapter.setPromotions(promColors);
            promotionAdapter.notifyDataSetChanged();
        }
        // Re-registered on every call, which replaces the previous listener rather than adding a
        // second one.
        savingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanded state collapses the block and turns the arrow back by 180 degrees;
                // collapsed state does the reverse, so the arrow and the block stay in step.
                if (promotionsExpanded) {
                    AnimatorManagerUtil.rotate(savingsDownIcon, false, 180.0F);
                    AnimatorManagerUtil.collapse(promotionsInfoLayout);
                } else {
                    AnimatorManagerUtil.rotate(savingsDownIcon, true, 180.0F);
                    AnimatorManagerUtil.expand(promotionsInfoLayout);
                }
                promotionsExpanded = !promotionsExpanded;
            }
        });

    }

    /**
     * Taps on the normal footer area close the popup; in pre-sale mode this area is GONE and
     * cannot be tapped.
     */
    private void onNormalAreaClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(View view) {
        // The listener runs before dismiss, so it acts while the popup is still showing.
        if (submitListener != null) {
            submitListener.submit();
        }
        dismiss();
    }

    /**
     * A missing key falls back to the empty string, and Gson returns null for empty input, so the
     * method exits before touching any view or binding listeners.
     */
    public void bindAmountDetail(Bundle bundle) {
        String amountDetailStr = bundle.getString("AmountDetailBean", "");
        Gson gson = new Gson();
        amountDetail = gson.fromJson(amountDetailStr, AmountDetailBean.class);
        if (amountDetail == null) return;
        boolean hasActivity = false;
        // Promotions are shown only for a non-null, non-empty activity list; otherwise the block
        // keeps its layout state and the savings row gets no toggle.
        if (amountDetail.getActivityModels() != null && amountDetail.getActivityModels().size() > 0) {
            hasActivity = true;
            showPromotions(amountDetail.getActivityModels());
        }

        // With promotions, only the savings row shows its arrow; the other rows use INVISIBLE,
        // which hides the arrow but still reserves its space. Without promotions, every arrow is
        // GONE.
        int hasActivityVisible = hasActivity ? View.VISIBLE : View.GONE;
        int hasActivityInVisible = hasActivity ? View.INVISIBLE : View.GONE;
        savingsDownIcon.setVisibility(hasActivityVisible);
        //normal
        if (TextUtils.isEmpty(amountDetail.getRetailPrice())) {
            retailPriceLayout.setVisibility(View.GONE);
        } else {
            retailPriceLayout.setVisibility(View.VISIBLE);
            retailDownIcon.setVisibility(hasActivityInVisible);
            retailPriceText.setText(amountDetail.getRetailPrice());
        }
        // Only the text and arrow are set here, so a non-empty subtotal keeps whatever visibility
        // the row already has.
        if (!TextUtils.isEmpty(amountDetail.getSubtotalPrice())) {
            subtotalPriceText.setText(amountDetail.getSubtotalPrice());
            subtotalDownIcon.setVisibility(hasActivityInVisible);
        } else {
            subtotalLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(amountDetail.getSavingsPrice())) {
            savingsLayout.setVisibility(View.GONE);
        } else {
            savingsLayout.setVisibility(View.VISIBLE);
            savingsPriceText.setText(amountDetail.getSavingsPrice());
        }
        // The shipping row has no hide branch; an empty shipping price leaves the row and its text
        // as they were.
        if (!TextUtils.isEmpty(amountDetail.getShippingPrice())) {
            shippingPriceText.setText(amountDetail.getShippingPrice());
            shippingDownIcon.setVisibility(hasActivityInVisible);
        }
        if (TextUtils.isEmpty(amountDetail.getShippingDiscountPrice())) {
            shippingDiscountLayout.setVisibility(View.GONE);
        } else {
            shippingDiscountLayout.setVisibility(View.VISIBLE);
            shippingDiscountDownIcon.setVisibility(hasActivityInVisible);
            shippingDiscountPriceText.setText(amountDetail.getShippingDiscountPrice());
        }
        if (TextUtils.isEmpty(amountDetail.getShippingTaxPrice())) {
            shippingTaxLayout.setVisibility(View.GONE);
        } else {
            shippingTaxLayout.setVisibility(View.VISIBLE);
            shippingTaxDownIcon.setVisibility(hasActivityInVisible);
            shippingTaxPriceText.setText(amountDetail.getShippingTaxPrice());
        }
        if (TextUtils.isEmpty(amountDetail.getCommadiyTaxPrice())) {
            commadiyTaxLayout.setVisibility(View.GONE);
        } else {
            commadiyTaxLayout.setVisibility(View.VISIBLE);
            commadiyTaxDownIcon.setVisibility(hasActivityInVisible);
            commadiyTaxPriceText.setText(amountDetail.getCommadiyTaxPrice());
        }
        if (TextUtils.isEmpty(amountDetail.getTaxPrice())) {
            taxLayout.setVisibility(View.GONE);
        } else {
            taxLayout.setVisibility(View.VISIBLE);
            taxDownIcon.setVisibility(hasActivityInVisible);
            taxPriceText.setText(amountDetail.getTaxPrice());
        }
        //活动折扣金额
        if (!TextUtils.isEmpty(amountDetail.getSavingAmount())) {
            totalSavingsText.setVisibility(View.VISIBLE);
            totalSavingsText.setText(amountDetail.getSavingAmount());
        } else {
            totalSavingsText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(amountDetail.getPointsPrice())) {
            pointsLayout.setVisibility(View.GONE);
        } else {
            pointsLayout.setVisibility(View.VISIBLE);
            pointsDownIcon.setVisibility(hasActivityInVisible);
            pointsPriceText.setText(amountDetail.getPointsPrice());
        }
        // When the row is shown, the displayed text is the tip, not the raw points value; the
        // points string is used only to locate the colored part.
        if (TextUtils.isEmpty(amountDetail.getRewardPoints())) {
            rewardPointLayout.setVisibility(View.GONE);
        } else {
            rewardPointLayout.setVisibility(View.VISIBLE);
            //B78126
            String rewardPoint = amountDetail.getRewardPoints();
            String rewardPointTip = amountDetail.getRewardPointsTip();
            SpannableString spannableString = new SpannableString(rewardPointTip == null ? "" : rewardPointTip);
            // A null tip shows empty text, and a tip without the points string is left uncolored.
            // Only the first occurrence is colored: tip "Earn 120 points" with
            // points "120" colors 5 to 8.
            int rewardPointStart = rewardPointTip == null ? -1 : rewardPointTip.indexOf(rewardPoint);
            if (rewardPointStart >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorB78126)), rewardPointStart, rewardPointStart + rewardPoint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            rewardPointText.setText(spannableString);
        }
        if (TextUtils.isEmpty(amountDetail.getDiscountPrice())) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            // Same rule as hasActivityInVisible, written out inline.
            discountDownIcon.setVisibility(hasActivity ? View.INVISIBLE : View.GONE);
            discountPriceText.setText(amountDetail.getDiscountPrice());
        }
        //normal
        if (!amountDetail.isPreSale()) {
            prePayLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            totalTextView.setText(amountDetail.getTotalAmount());
        } else { //pre
            prePayLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            prePayAmountText.setText(amountDetail.getTotalAmount());
        }
        bindClickListeners();
    }

    /**
     * Passes the popup layout to the parent class and keeps the context and listener for later
     * handlers.
     */
    public TotalAmtPopupWindow(Context context, OnClickSubmitListener submitListener) {
        super(context, R.layout.popwindow_total_amt);
        this.context = context;
        this.submitListener = submitListener;
    }


    /**
     * The view argument is not read. The show and dismiss animations mirror each other: the third
     * and fourth arguments run 1.0 to 0.0 over 250 ms when showing, and 0.0 to 1.0 with the
     * default duration when dismissing.
     */
    public void setupPopup(View view) {
        AnimationHelper.asAnimation()
                .withScale(ScaleConfig.BOTTOM_TO_TOP)
                .toShow();

        AnimationHelper.asAnimation()
                .withScale(ScaleConfig.BOTTOM_TO_TOP)
                .toDismiss();

        Animation showAlpha = createTranslateAnimationWithDuration(0.0F, 0.0F, 1.0F, 0.0F, 250L);
        Animation dismissAlpha = createTranslateAnimation(0.0F, 0.0F, 0.0F, 1.0F);

        setPopupGravityMode(gravityMode, anchorGravityMode);
        // Caps the popup at 60% of the screen height: a 2000 px screen gives a maximum of
        // (int)(2000 × 0.6) = 1200 px.
        setMaxHeight((int) (DensityUtil.getScreenHeight(context) * 0.6f));
        // Uses the library's default dim color behind the popup.
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        setShowAnimation(showAlpha);
        setDismissAnimation(dismissAlpha);
        // Runs last so the gravity, height, background and animations above are already set when
        // the popup appears.
        showPopupWindow();
    }


}
