/*
 * Binds each payment method to a row of the edit-pay-method list, in three cases. Credit card gets
 * a fixed icon and its extra section, other methods get a loaded icon, and Google Pay's row is
 * collapsed unless showGooglePay is set. Both visible cases mark the row selected when its pay
 * type equals selectedPayType and fill in the description. They also show a learn-more button that
 * opens SupportDetailActivity whenever a URL is present. The three setters only affect rows bound
 * after they are called.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;

public class EditPayMethodSelfStationAdapter extends BaseQuickAdapter<SelfPaymentsBean.PaymentsBean, BaseViewHolder> {
    /**
     * When true, descriptions are treated as templates whose placeholders are filled from each
     * item's instalment fields.
     */
    private boolean supportInstalment;
    /**
     * Compared to each item's pay type with TextUtils.equals, which is null-safe, so a null here
     * matches a null pay type.
     */
    private String selectedPayType;
    private boolean showGooglePay;

    public void setSupportInstalment(boolean supportInstalment) {
        this.supportInstalment = supportInstalment;
    }

    public void setSelectedPayType(String selectedPayType) {
        this.selectedPayType = selectedPayType;
    }

    public void setShowGooglePay(boolean showGooglePay) {
        this.showGooglePay = showGooglePay;
    }

    public EditPayMethodSelfStationAdapter() {
        super(R.layout.item_edit_pay_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfPaymentsBean.PaymentsBean item) {
        // An exact, case-sensitive match on "Credit Card"; every other type falls through to the
        // branches below.
        if (item.getPayType() != null && TextUtils.equals(item.getPayType(), "Credit Card")) {
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.view_divide, true);
            // The credit-card section is shown only in this branch; the other visible branch hides
            // it again for recycled rows.
            helper.setGone(R.id.ll_credit_card, true);
            helper.setText(R.id.method, item.getPayName());
            helper.setVisible(R.id.v1, false);
            helper.setVisible(R.id.v2, false);
            helper.setVisible(R.id.v3, false);
            helper.setVisible(R.id.iv_pay_method, true);
            ImageView ivPayMethod = helper.getView(R.id.iv_pay_method);
            // Credit card uses a fixed drawable instead of the item's icon.
            ivPayMethod.setImageResource(R.drawable.ic_credit_card);
            helper.setTextColor(R.id.method, mContext.getResources().getColor(R.color.color333333));
            // Credit card is shown as selected only when selectedPayType is exactly "Credit Card".
            helper.setImageResource(R.id.select, TextUtils.equals(selectedPayType, item.getPayType()) ?
                    R.drawable.icon_select : R.drawable.icon_not_select);


            if (supportInstalment) {
                if (TextUtils.isEmpty(item.getDescription())) {
                    helper.setGone(R.id.tv_desc, false);
                } else {
                    String description = item.getDescription();
                    // Stays true unless a placeholder found in the original description has no
                    // value; one missing value hides the whole text rather than showing a raw
                    // placeholder.
                    boolean change = true;
                    // Example: with "Pay ${afterpayamount} in ${installmentBreak}", amount "10.00"
                    // and periods "4", the text becomes "Pay 10.00 in 4"; if periods were empty,
                    // change would turn false and the line would be hidden.
                    if (item.getDescription().contains("${afterpayamount}")  && TextUtils.isEmpty(item.getInstallmentItemAmount())){
                        change = false;
                    }else if (item.getDescription().contains("${afterpayamount}") && !TextUtils.isEmpty(item.getInstallmentItemAmount())){
                        description = description.replace("${afterpayamount}", item.getInstallmentItemAmount());
                    }

                    // Each check reads the original description, so a value substituted earlier
                    // cannot trigger a later placeholder.
                    if (item.getDescription().contains("${installmentBreak}") && TextUtils.isEmpty(item.getTotalPeriods())){
                        change = false;
                    }else if (item.getDescription().contains("${installmentBreak}") && !TextUtils.isEmpty(item.getTotalPeriods())){
                        description = description.replace("${installmentBreak}", item.getTotalPeriods());
                    }

                    if (item.getDescription().contains("${installmentDescr}") && TextUtils.isEmpty(item.getNewDescription())){
                        change = false;
                    }else if (item.getDescription().contains("${installmentDescr}") && !TextUtils.isEmpty(item.getNewDescription())){
                        description = description.replace("${installmentDescr}", item.getNewDescription());
                    }
                    if (change){
                        helper.setGone(R.id.tv_desc, true);
                        helper.setText(R.id.tv_desc, description);
                    }else{
                        helper.setGone(R.id.tv_desc, false);
                    }
                }
            } else {
                // Without instalment support the description is shown as it is, placeholders
                // included.
                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setGone(R.id.tv_desc, true);
                    helper.setText(R.id.tv_desc, item.getDescription());
                } else {
                    helper.setGone(R.id.tv_desc, false);
                }
            }
            // The info button appears only for items given a learn-more URL, which the popup
            // copies from matching instalments.
            if (TextUtils.isEmpty(item.getLearnMoreUrl())) {
                helper.setGone(R.id.iv_after_pay_info, false);
            } else {
                helper.setGone(R.id.iv_after_pay_info, true);
                ImageView ivAfterPayInfo = helper.getView(R.id.iv_after_pay_info);
                // The listener is set again on every bind and captures this item, so a recycled
                // row opens the current item's URL.
                ivAfterPayInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getLearnMoreUrl());
                        bundle.putString("name", "");
                        Intent intent = new Intent(mContext, SupportDetailActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (!TextUtils.equals("Google Pay", item.getPayType()) || showGooglePay) {
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.view_divide, true);
            // Hides the credit-card section that a recycled credit-card row may still be showing.
            helper.setGone(R.id.ll_credit_card, false);
            helper.setText(R.id.method, item.getPayName());
            helper.setTextColor(R.id.method, mContext.getResources().getColor(R.color.color333333));
            helper.setImageResource(R.id.select, TextUtils.equals(selectedPayType, item.getPayType()) ?
                    R.drawable.icon_select : R.drawable.icon_not_select);
            helper.setVisible(R.id.iv_pay_method, true);
            helper.getView(R.id.iv_pay_method).setVisibility(View.VISIBLE);

            // The icon comes from the item rather than a fixed drawable as in the credit-card
            // branch.
            ImageLoader.load(mContext, item.getIcon(), helper.getView(R.id.iv_pay_method));

            // Same template rules as the credit-card branch: all placeholders present must have
            // values, or the description is hidden.
            if (supportInstalment) {
                if (TextUtils.isEmpty(item.getDescription())) {
                    helper.setGone(R.id.tv_desc, false);
                } else {
                    String description = item.getDescription();
                    boolean change = true;
                    if (item.getDescription().contains("${afterpayamount}")  && TextUtils.isEmpty(item.getInstallmentItemAmount())){
                        change = false;
                    }else if (item.getDescription().contains("${afterpayamount}") && !TextUtils.isEmpty(item.getInstallmentItemAmount())){
                        description = description.replace("${afterpayamount}", item.getInstallmentItemAmount());

                    }

                    if (item.getDescription().contains("${installmentBreak}") && TextUtils.isEmpty(item.getTotalPeriods())){
                        change = false;
                    }else if (item.getDescription().contains("${installmentBreak}") && !TextUtils.isEmpty(item.getTotalPeriods())){
                        description = description.replace("${installmentBreak}", item.getTotalPeriods());
                    }

                    if (item.getDescription().contains("${installmentDescr}") && TextUtils.isEmpty(item.getNewDescription())){
                        change = false;
                    }else if (item.getDescription().contains("${installmentDescr}") && !TextUtils.isEmpty(item.getNewDescription())){
                        description = description.replace("${installmentDescr}", item.getNewDescription());
                    }
                    if (change){
                        helper.setGone(R.id.tv_desc, true);
                        helper.setText(R.id.tv_desc, description);
                    }else{
                        helper.setGone(R.id.tv_desc, false);
                    }

                }
            } else {
                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setGone(R.id.tv_desc, true);
                    helper.setText(R.id.tv_desc, item.getDescription());
                } else {
                    helper.setGone(R.id.tv_desc, false);
                }
            }
            if (TextUtils.isEmpty(item.getLearnMoreUrl())) {
                helper.setGone(R.id.iv_after_pay_info, false);
            } else {
                helper.setGone(R.id.iv_after_pay_info, true);
                ImageView ivAfterPayInfo = helper.getView(R.id.iv_after_pay_info);
                ivAfterPayInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getLearnMoreUrl());
                        bundle.putString("name", "");
                        Intent intent = new Intent(mContext, SupportDetailActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            // Only the content and divider are hidden, which collapses the Google Pay row when
            // showGooglePay is false.
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.view_divide, false);
        }
    }
}
