/*
 * Renders the checkout's payment methods from a CartInfoBean.PaymentBean as RecyclerView rows. The
 * row whose checkFlag is "1" expands to show the billing address and, for a credit card method,
 * either the Stripe form (llStripeCardWidget) or the llWorldLine form. bindPayMethod does all the
 * per-row work: it sets visibility from checkFlag and payType, fills texts and descriptions, and
 * attaches listeners that send clicks and scroll offsets to the OnItemClickListener and scan taps
 * to the OnScanClickListener. Typed card data goes into the adapter's single CheckoutCardParams
 * and StripeWorldLineCardBean, and callers read it back through the getters. Validation flows the
 * other way: callers set the error-state ints, then make the list redraw so bindPayMethod can show
 * the errors.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.bean.StripeWorldLineCardBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.DravetraNewInputWorldV2CardLayout;
import com.dravetra.dravetra.core.widget.DravetraNewInputWorldV2Layout;
import com.dravetra.dravetra.core.widget.DravetraStripeCNInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeCVCInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeEDInputLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.stripe.android.model.CardBrand;

import java.util.List;

public class CheckoutPayMethodV2Adapter extends RecyclerView.Adapter<CheckoutPayMethodV2Adapter.Holder> {
    private Context context;
    /**
     * When true, descriptions are treated as templates with ${...} placeholders; when false, the
     * description is shown as it stands.
     */
    private boolean mInstallmentIsOnOff;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row. The adapter does not change selection
         * itself; the listener is expected to call setSelectedPosition.
         */
        void onPayMethodClick(int position);

        void onBillingAddressClick(int position);

        /**
         * 输入框获得焦点时需要滚动到的位置
         */
        void onScrollTo(int offsetY);
    }

    /**
     * Fired by the scan button of either card-number field. Taps are silently dropped while no
     * listener is set.
     */
    public interface OnScanClickListener {
        void onScanClick();
    }

    /**
     * 选择支付方式的监听
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 卡号扫描按钮的监听
     */
    private OnScanClickListener scanClickListener;

    /**
     * 支付方式
     */
    private CartInfoBean.PaymentBean paymentBean;

    /**
     * When false, rows whose payType is "Google Pay" are collapsed to zero height instead of being
     * removed, so positions still match the pay list.
     */
    private boolean allowGooglePay;

    /**
     * WORLD-LINE的参数
     */
    private StripeWorldLineCardBean worldLineCard;

    /**
     * stripe支付方式
     */
    private CheckoutCardParams cardParams;

    /*Stripe错误码*/
    private int numberState = -1;
    /**
     * Each state starts at -1. bindPayMethod shows a Stripe field's error only when numberState is
     * 1, expiryState is 2 or cvcState is 3; any other value shows nothing.
     */
    private int expiryState = -1;
    private int cvcState = -1;
    private int extraState = -1;
    /*WorldLine*/
    private int worldNameState = -1;
    /**
     * bindPayMethod treats 1 as an error for each world field and clears the error for any other
     * value.
     */
    private int worldCardState = -1;
    private int worldDateState = -1;
    private int worldCvcState = -1;

    /**
     * Replaces the object the Stripe listeners write into. Those listeners read this field
     * whenever they fire, so later typing lands in the new object; passing null would make them
     * fail.
     */
    public void setCardParams(CheckoutCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setExtraState(int errorState) {
        this.extraState = errorState;
    }

    public void setCvcState(int errorState) {
        this.cvcState = errorState;
    }

    public void setExpiryState(int errorState) {
        this.expiryState = errorState;
    }

    public void setNumberState(int errorState) {
        this.numberState = errorState;
    }

    public void setInstallmentIsOnOff(boolean isOnOff) {
        mInstallmentIsOnOff = isOnOff;
    }

    /**
     * stripe数据初始化
     */
    public void resetStripeState() {
        // Changes only the fields. Nothing redraws until the adapter is notified, and extraState
        // keeps its value.
        numberState = -1;
        cvcState = -1;
        expiryState = -1;
    }

    /**
     * WorldLine数据初始化
     */
    public void resetWorldState() {
        // As with resetStripeState, the views keep any shown error until the rows are rebound.
        worldNameState = -1;
        worldCardState = -1;
        worldDateState = -1;
        worldCvcState = -1;
    }


    /**
     * Starts with empty card objects, so the listeners in bindPayMethod have somewhere to write
     * before any setter is called.
     */
    public CheckoutPayMethodV2Adapter(Context context, boolean allowGooglePay) {
        this.context = context;
        this.allowGooglePay = allowGooglePay;
        worldLineCard = new StripeWorldLineCardBean();
        cardParams = new CheckoutCardParams();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnScanClickListener(OnScanClickListener listener) {
        this.scanClickListener = listener;
    }

    public void setPaymentBean(CartInfoBean.PaymentBean paymentBean) {
        this.paymentBean = paymentBean;
    }

    public void setAllowGooglePay(boolean allowGooglePay) {
        this.allowGooglePay = allowGooglePay;
    }

    /**
     * The row whose checkFlag is "1", or -1 when none is selected.
     */
    public int getSelectedPosition() {
        // Checks rows in order and returns the first match, so if several rows carry "1" the
        // lowest index wins.
        if (paymentBean != null && paymentBean.getPayList() != null) {
            for (int i = 0; i < paymentBean.getPayList().size(); i++) {
                if (TextUtils.equals("1", paymentBean.getPayList().get(i).getCheckFlag())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Marks the row as the chosen method (checkFlag "1", the others "0") and redraws the list.
     */
    public void setSelectedPosition(int position) {
        // Expects paymentBean and its pay list to be set. A position outside the list, such as -1,
        // leaves every row at "0". Every row is redrawn because the previously selected row also
        // has to collapse.
        for (int i = 0; i < paymentBean.getPayList().size(); i++) {
            paymentBean.getPayList().get(i).setCheckFlag(i == position ? "1" : "0");
        }
        notifyDataSetChanged();
    }

    /**
     * The card form's row: the "Credit Card" method of a channel other than Nuvei, or -1.
     */
    public int getCardPosition() {
        // Uses the same payType and paymentChannel test that bindPayMethod uses to decide whether
        // to show a card form. If several rows match, the first one wins.
        if (paymentBean != null && paymentBean.getPayList() != null) {
            for (int i = 0; i < paymentBean.getPayList().size(); i++) {
                CartInfoBean.PayListBean payListBean = paymentBean.getPayList().get(i);
                if (TextUtils.equals("Credit Card", payListBean.getPayType()) && !TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public StripeWorldLineCardBean getWorldLineCard() {
        return worldLineCard;
    }

    public CheckoutCardParams getCardParams() {
        return cardParams;
    }

    public int getExtraState() {
        return extraState;
    }

    public int getCvcState() {
        return cvcState;
    }

    public int getExpiryState() {
        return expiryState;
    }

    public void setWorldNameState(int worldNameState) {
        this.worldNameState = worldNameState;
    }

    public void setWorldCardState(int worldCardState) {
        this.worldCardState = worldCardState;
    }

    public void setWorldCvcState(int worldCvcState) {
        this.worldCvcState = worldCvcState;
    }

    public void setWorldDateState(int worldDateState) {
        this.worldDateState = worldDateState;
    }

    public int getNumberState() {
        return numberState;
    }

    public int getWorldNameState() {
        return worldNameState;
    }

    public int getWorldCardState() {
        return worldCardState;
    }

    public int getWorldCvcState() {
        return worldCvcState;
    }

    public int getWorldDateState() {
        return worldDateState;
    }


    /**
     * 地址信息是否完整
     */
    private boolean isBillingComplete(CartInfoBean.PaymentBean paymentBean) {
        // Only these six fields are required. Address2, state, postcode and PO box may be empty.
        boolean canCheckout = true;
        if (TextUtils.isEmpty(paymentBean.getCountry())
                || TextUtils.isEmpty(paymentBean.getFirstName())
                || TextUtils.isEmpty(paymentBean.getLastName())
                || TextUtils.isEmpty(paymentBean.getAddress())
                || TextUtils.isEmpty(paymentBean.getCity())
                || TextUtils.isEmpty(paymentBean.getPhone())) {
            canCheckout = false;
        }
        return canCheckout;
    }

    /**
     * 显示地址：city+state+postcode+country
     */
    private String formatCityLine(CartInfoBean.PaymentBean paymentBean) {
        // Joins the parts with single spaces: city "Austin", state "TX", postcode "78701" and
        // country "US" give "Austin TX 78701 US".
        if (paymentBean == null) {
            return "";
        }
        String cityLine = "";
        cityLine += paymentBean.getCity() + " ";
        cityLine += paymentBean.getState() + " ";
        cityLine += paymentBean.getPostcode() + " ";
        cityLine += paymentBean.getCountry();
        return cityLine;
    }


    /**
     * 地址点击
     */
    private void onBillingClicked(final int position, View clickView) {
        // clickView is passed along but not used; only the position reaches the listener.
        if (onItemClickListener != null) {
            onItemClickListener.onBillingAddressClick(position);
        }
    }

    /**
     * 支付方式点击
     */
    private void onMethodClicked(final int position, View clickView) {
        if (onItemClickListener != null) {
            onItemClickListener.onPayMethodClick(position);
        }
    }


    /**
     * Sets every view of the row from scratch because holders are reused for other positions. The
     * card fields are refilled from the shared card objects, so typed text comes back after the
     * row scrolls away and returns. Expects paymentBean and its pay list to be non-null, which
     * both onBindViewHolder overloads check first.
     */
    public void bindPayMethod(final CheckoutPayMethodV2Adapter.Holder holder, final int position) {
        final CartInfoBean.PayListBean payListBean = paymentBean.getPayList().get(position);
        // Returns before any text or listener is set, so a hidden Google Pay row shows nothing.
        if (!allowGooglePay && TextUtils.equals("Google Pay", payListBean.getPayType())) {
            //false：屏蔽googlePay的显示
            holder.llMethod.setVisibility(View.GONE);
            holder.llBilling.setVisibility(View.GONE);
            return;
        } else {
            holder.llMethod.setVisibility(View.VISIBLE);
        }
        //设置支付方式显示
        if (!TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
            //选中的支付方式
            holder.ivSelect.setImageResource(R.drawable.icon_select);
            // The expanded area (llBilling) appears only for the selected row; the unselected
            // branch below hides it.
            holder.llPayMethod.setBackgroundResource(R.drawable.shape_corner_border_1f_4);
            if (paymentBean != null) {
                holder.llBilling.setVisibility(View.VISIBLE);
                // The card form is shown only for a "Credit Card" row whose channel is not
                // "Nuvei", matching getCardPosition. Other selected methods show just the billing
                // address.
                if (!TextUtils.equals("Nuvei", payListBean.getPaymentChannel())
                        && TextUtils.equals("Credit Card", payListBean.getPayType())) {
                    // An option that supports raw card data selects the llWorldLine form; a
                    // missing option or a false flag falls back to the Stripe form.
                    if (payListBean.getOption() != null && payListBean.getOption().isSupportRawCardData()) {
                        //WorldLine
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llBilling.getLayoutParams();
                        // Uses a zero top margin here, where the Stripe branch uses 2 dp on all
                        // sides. dip2px converts each dp value to pixels for the current screen.
                        layoutParams.setMargins(DensityUtil.dip2px(context, 2), 0, DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2));
                        holder.llBilling.setLayoutParams(layoutParams);

                        holder.llStripeCardWidget.setVisibility(View.GONE);
                        holder.llWorldLine.setVisibility(View.VISIBLE);

                        // Hints come from LanguageChangeManager keys, so they follow the app's
                        // chosen language.
                        holder.etWorldName.setHintText(LanguageChangeManager.getInstance().translate("creditCard_cardName"));
                        holder.etWorldCard.setHintText(LanguageChangeManager.getInstance().translate("credit_card_card_number2"));
                        holder.etWorldDate.setHintText(LanguageChangeManager.getInstance().translate("credit_card_card_date2"));
                        holder.etWorldCvc.setHintText(LanguageChangeManager.getInstance().translate("credit_card_card_CVV2"));

                        holder.etWorldDate.setInputFilter(5);
                        holder.etWorldCvc.setInputFilter(4);
                        holder.etWorldDate.setNeedDate(true);
                        holder.etWorldCard.setInputType(InputType.TYPE_CLASS_NUMBER);
                        holder.etWorldDate.setInputType(InputType.TYPE_CLASS_NUMBER);
                        holder.etWorldCvc.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // Unlike the Stripe branch, each field is set in both directions, so an
                        // error cleared by resetWorldState also disappears from a recycled row.
                        if (getWorldNameState() == 1) {
                            holder.etWorldName.showError();
                        } else {
                            holder.etWorldName.hideError();
                        }
                        if (getWorldCardState() == 1) {
                            holder.etWorldCard.setErrorState();
                        } else {
                            holder.etWorldCard.clearErrorState();
                        }
                        if (getWorldDateState() == 1) {
                            holder.etWorldDate.showError();
                        } else {
                            holder.etWorldDate.hideError();
                        }
                        if (getWorldCvcState() == 1) {
                            holder.etWorldCvc.showError();
                        } else {
                            holder.etWorldCvc.hideError();
                        }
                        // Restores the text stored by the listeners below. This runs before those
                        // listeners are attached to this binding.
                        if (worldLineCard != null) {
                            holder.etWorldName.setShowText(worldLineCard.getCardName());
                            holder.etWorldCard.setShowText(worldLineCard.getCardNo());
                            holder.etWorldDate.setShowText(worldLineCard.getTime());
                            holder.etWorldCvc.setShowText(worldLineCard.getCvc());
                        }
                        // Runs after the text is set, so hint layout is measured against the
                        // restored content. The card field uses its own measuring call.
                        holder.etWorldName.initHintPositions();
                        holder.etWorldCard.measureAndUpdateMargins();
                        holder.etWorldDate.initHintPositions();
                        holder.etWorldCvc.initHintPositions();
                        // Each world field writes its latest text into worldLineCard. New
                        // listeners replace those from the holder's previous binding.
                        holder.etWorldName.setOnEditChangeListener(new DravetraNewInputWorldV2Layout.OnEditChangeListener() {
                            @Override
                            public void onTextChanged2(String content) {
                                worldLineCard.setCardName(content);
                            }
                        });
                        holder.etWorldCard.setOnEditChangeListener(new DravetraNewInputWorldV2CardLayout.OnEditChangeListener() {
                            @Override
                            public void onEditChanged(String number) {
                                worldLineCard.setCardNo(number);
                            }
                        });
                        holder.etWorldCard.setOnScanClickListener(new DravetraNewInputWorldV2CardLayout.OnScanClickListener() {
                            @Override
                            public void onScanClick() {
                                // A scan tap is ignored until setOnScanClickListener has been
                                // called.
                                if (scanClickListener == null) {
                                    return;
                                }
                                scanClickListener.onScanClick();
                            }
                        });
                        holder.etWorldDate.setOnEditChangeListener(new DravetraNewInputWorldV2Layout.OnEditChangeListener() {
                            @Override
                            public void onTextChanged2(String content) {
                                worldLineCard.setTime(content);
                            }
                        });
                        holder.etWorldCvc.setOnEditChangeListener(new DravetraNewInputWorldV2Layout.OnEditChangeListener() {
                            @Override
                            public void onTextChanged2(String content) {
                                worldLineCard.setCvc(content);
                            }
                        });
                    } else {
                        //stripe
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llBilling.getLayoutParams();
                        // The Stripe form gets an even 2 dp margin on every side of llBilling.
                        layoutParams.setMargins(DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2));
                        holder.llBilling.setLayoutParams(layoutParams);

                        holder.llStripeCardWidget.setVisibility(View.VISIBLE);
                        holder.llWorldLine.setVisibility(View.GONE);

                        // Each field shows its error only when its state holds that field's code:
                        // 1 for number, 2 for expiry, 3 for CVC.
                        if (getNumberState() == 1) {//number有错误
                            holder.etNumber.showError();
                        }
                        if (getExpiryState() == 2) {//date有错误
                            holder.etExpiryDate.showError();
                        }
                        if (getCvcState() == 3) {//CVC有错误
                            holder.etCvc.showError();
                        }
                        // Refills the Stripe fields from cardParams, which the listeners further
                        // down keep up to date.
                        if (cardParams != null) {
                            holder.etNumber.setTvNumber(cardParams.getCardNum());
                            // The expiry is restored only once both month and year have been
                            // parsed, so a half-typed date is not shown.
                            if (cardParams.getExpYear() != null && cardParams.getExpMonth() != null) {
                                holder.etExpiryDate.setTvExpiryDate(cardParams);
                            }
                            holder.etCvc.setTvCvc(cardParams.getCvc());
                        }
                    }
                } else {
                    // Any other selected method hides both card forms but still shows the billing
                    // address below.
                    holder.llStripeCardWidget.setVisibility(View.GONE);
                    holder.llWorldLine.setVisibility(View.GONE);
                }
                // Address and address2 are joined with one space.
                holder.tvAddress1.setText(paymentBean.getAddress() + " " + paymentBean.getAddress2());
                holder.tvAddress2.setText(formatCityLine(paymentBean));
                // The PO box line appears only when a PO box number is present.
                if (TextUtils.isEmpty(paymentBean.getPoBoxNo())) {
                    holder.tvPoBox.setVisibility(View.GONE);
                } else {
                    holder.tvPoBox.setVisibility(View.VISIBLE);
                    holder.tvPoBox.setText(paymentBean.getPoBoxNo());
                }
                // The warning shows when any of the six fields checked by isBillingComplete is
                // empty.
                if (!isBillingComplete(paymentBean)) {
                    holder.tvLackAddress.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLackAddress.setVisibility(View.GONE);
                }
            } else {
                holder.llBilling.setVisibility(View.GONE);
            }
        } else {
            // An unselected row gets the empty marker and a plain border, and keeps its details
            // collapsed.
            holder.ivSelect.setImageResource(R.drawable.icon_not_select);
            holder.llPayMethod.setBackgroundResource(R.drawable.border_pdpv2_write_review);
            holder.llBilling.setVisibility(View.GONE);
        }
        holder.tvPayMethod.setText(payListBean.getPayName());
        boolean isDesVisibile = true;
        // Credit card rows use a bundled icon and show the llCreditCard strip. Other methods load
        // their icon from payListBean.getIcon().
        if (TextUtils.equals("Credit Card", payListBean.getPayType())) {
            holder.llCreditCard.setVisibility(View.VISIBLE);
            holder.ivOther.setImageResource(R.drawable.ic_credit_card);
        } else {
            holder.llCreditCard.setVisibility(View.GONE);
            ImageLoader.load(context, payListBean.getIcon(), holder.ivOther);
        }
        // Reports the row position, so the caller knows which row's billing address was tapped.
        holder.rlBillingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBillingClicked(position, v);
            }
        });

        // Each placeholder is checked against the original description, while replacements build
        // up in billingLabel. For example, "Pay ${afterpayamount} x ${installmentBreak}" with
        // amount "12.50" and periods "4" becomes "Pay 12.50 x 4". If any placeholder that is
        // present has an empty value, the whole description and its divider are hidden.
        if (mInstallmentIsOnOff) {
            if (!TextUtils.isEmpty(payListBean.getDescription())) {
                String billingLabel = payListBean.getDescription();
                // Marks the description hidden when the amount is missing. Otherwise
                // String.replace fills every occurrence of the placeholder.
                if (payListBean.getDescription().contains("${afterpayamount}") && TextUtils.isEmpty(payListBean.getInstallmentItemAmount())) {
                    isDesVisibile = false;
                } else if (payListBean.getDescription().contains("${afterpayamount}") && !TextUtils.isEmpty(payListBean.getInstallmentItemAmount())) {
                    billingLabel = billingLabel.replace("${afterpayamount}", payListBean.getInstallmentItemAmount());
                }

                // Same rule for the period count.
                if (payListBean.getDescription().contains("${installmentBreak}") && TextUtils.isEmpty(payListBean.getTotalPeriods())) {
                    isDesVisibile = false;
                } else if (payListBean.getDescription().contains("${installmentBreak}") && !TextUtils.isEmpty(payListBean.getTotalPeriods())) {
                    billingLabel = billingLabel.replace("${installmentBreak}", payListBean.getTotalPeriods());
                }

                // Same rule for the extra installment text taken from getNewDescription().
                if (payListBean.getDescription().contains("${installmentDescr}") && TextUtils.isEmpty(payListBean.getNewDescription())) {
                    isDesVisibile = false;
                } else if (payListBean.getDescription().contains("${installmentDescr}") && !TextUtils.isEmpty(payListBean.getNewDescription())) {
                    billingLabel = billingLabel.replace("${installmentDescr}", payListBean.getNewDescription());
                }

                // The divider (billingLine) is shown and hidden together with the description.
                if (isDesVisibile) {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(billingLabel);
                    holder.billingLine.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDesc.setVisibility(View.GONE);
                    holder.billingLine.setVisibility(View.GONE);
                }
            } else {
                holder.tvDesc.setVisibility(View.GONE);
                holder.billingLine.setVisibility(View.GONE);
            }
        } else {
            // Without installments, any description that is not empty is shown as it stands,
            // placeholders included.
            if (!TextUtils.isEmpty(payListBean.getDescription())) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(payListBean.getDescription());
                holder.billingLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvDesc.setVisibility(View.GONE);
                holder.billingLine.setVisibility(View.GONE);
            }
        }
        // The help icon appears only when a learn-more URL exists. Tapping it opens
        // SupportDetailActivity with that URL and an empty name.
        if (TextUtils.isEmpty(payListBean.getLearnMoreUrl())) {
            holder.ivHelp.setVisibility(View.GONE);
        } else {
            holder.ivHelp.setVisibility(View.VISIBLE);
            holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", payListBean.getLearnMoreUrl());
                    bundle.putString("name", "");
                    Intent intent = new Intent(context, SupportDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }


        // Attached on every row, including rows whose card form is hidden. The callbacks write
        // into the adapter's shared cardParams, so the last form typed into is what getCardParams
        // returns.
        holder.etNumber.setOnEditChangeListener(new DravetraStripeCNInputLayout.OnEditChangeListener() {
            @Override
            public void onEditFocusChanged(boolean hasExtraInfo) {
                // Scrolls by the CVC field's screen position minus half the screen height. For
                // example, a field at y=1500 on a 2000 px screen gives 1500 - 1000 = 500. This
                // call needs onItemClickListener to be set.
                int[] location = new int[2];
                holder.etCvc.getLocationOnScreen(location);
                onItemClickListener.onScrollTo(location[1] - DensityUtil.getScreenHeight(context) / 2);
            }

            @Override
            public void onNumberChanged(String cardNumber, CardBrand cardBrand) {
                // Also passes the detected card brand to the CVC field.
                cardParams.setCardNum(cardNumber);
                holder.etCvc.setCardBrand(cardBrand);
            }
        });
        holder.etExpiryDate.setOnEditChangeListener(new DravetraStripeEDInputLayout.OnEditChangeListener() {


            @Override
            public void onFocusChanged(boolean hasErrorInfo) {
                // Unlike the number field, the expiry and CVC fields scroll only when the widget
                // reports an error, and both also measure the CVC field's position.
                if (hasErrorInfo) {
                    int[] location = new int[2];
                    holder.etCvc.getLocationOnScreen(location);
                    onItemClickListener.onScrollTo(location[1] - DensityUtil.getScreenHeight(context) / 2);
                }
            }

            @Override
            public void onTextChanged4(String dateStr) {
                // "12/27" splits into "12" and "27", giving month 12 and year 27. Text with no
                // slash, such as "12", gives one part and is ignored.
                String[] array = dateStr.trim().split("/");
                if (array.length < 2) { // 过滤掉 MM / YY 不完整的情况
                    return;
                }
                int month;
                int year;
                // A part that Integer.parseInt rejects leaves the stored month and year unchanged.
                try {
                    month = Integer.parseInt(array[0]);
                    year = Integer.parseInt(array[1]);
                } catch (NumberFormatException e) {
                    return;
                }
                cardParams.setExpMonth(month);
                cardParams.setExpYear(year);
            }
        });
        holder.etNumber.setOnScanClickListener(new DravetraStripeCNInputLayout.OnScanClickListener() {
            @Override
            public void onScanClicked() {
                if (scanClickListener == null) {
                    return;
                }
                scanClickListener.onScanClick();
            }
        });
        holder.etCvc.setOnEditChangeListener(new DravetraStripeCVCInputLayout.OnEditChangeListener() {
            @Override
            public void onFocusChanged(boolean hasErrorInfo) {
                if (hasErrorInfo) {
                    int[] location = new int[2];
                    holder.etCvc.getLocationOnScreen(location);
                    onItemClickListener.onScrollTo(location[1] - DensityUtil.getScreenHeight(context) / 2);
                }
            }

            @Override
            public void onTextChanged3(String cardCvc) {
                // Every CVC edit overwrites the stored value, including an empty one.
                cardParams.setCvc(cardCvc);
            }
        });
        // Tapping anywhere on the row reports its position through onMethodClicked.
        holder.llMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMethodClicked(position, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CheckoutPayMethodV2Adapter.Holder holder, int position) {
        //设置支付方式
        if (paymentBean != null && paymentBean.getPayList() != null && paymentBean.getPayList().size() >= 0) {
            // The same call is made by the payload overload below.
            bindPayMethod(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List payloads) {
        // RecyclerView.Adapter's default for this overload calls the two-argument
        // onBindViewHolder, so bindPayMethod runs there and again below. Payloads are not looked
        // at.
        super.onBindViewHolder(holder, position, payloads);
        //设置支付方式
        if (paymentBean != null && paymentBean.getPayList() != null && paymentBean.getPayList().size() >= 0) {
            bindPayMethod(holder, position);
        }
    }

    @NonNull
    @Override
    public CheckoutPayMethodV2Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot set to false, so the row gets the parent's
        // layout params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_out_pay_method_v2, parent, false);
        return new CheckoutPayMethodV2Adapter.Holder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when paymentBean or its pay list is null. Collapsed Google Pay rows are still counted.
        return paymentBean == null || paymentBean.getPayList() == null ? 0 : paymentBean.getPayList().size();
    }

    /**
     * Each annotated field is filled by the matching ViewBinding class when the constructor calls
     * ButterKnife.bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.lack_address_info)
        FontTextView tvLackAddress;
        @BindView(R.id.address1)
        FontTextView tvAddress1;
        @BindView(R.id.address2)
        FontTextView tvAddress2;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll_method)
        LinearLayout llMethod;
        @BindView(R.id.tv_po_box)
        FontTextView tvPoBox;
        @BindView(R.id.tv_desc)
        FontTextView tvDesc;
        @BindView(R.id.et_number)
        DravetraStripeCNInputLayout etNumber;
        @BindView(R.id.et_expiry_date)
        DravetraStripeEDInputLayout etExpiryDate;
        @BindView(R.id.et_cvc)
        DravetraStripeCVCInputLayout etCvc;
        @BindView(R.id.rl_billing_address)
        RelativeLayout rlBillingAddress;
        @BindView(R.id.stripe_card_widget)
        LinearLayout llStripeCardWidget;
        /*worldLine*/
        @BindView(R.id.ll_world_line)
        LinearLayout llWorldLine;
        @BindView(R.id.billing_line)
        View billingLine;
        @BindView(R.id.et_world_name)
        DravetraNewInputWorldV2Layout etWorldName;
        @BindView(R.id.et_world_card)
        DravetraNewInputWorldV2CardLayout etWorldCard;
        @BindView(R.id.et_world_date)
        DravetraNewInputWorldV2Layout etWorldDate;
        @BindView(R.id.et_world_cvc)
        DravetraNewInputWorldV2Layout etWorldCvc;


        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.pay_method_ll)
        LinearLayout llPayMethod;
        @BindView(R.id.tv_pay_method)
        FontTextView tvPayMethod;
        @BindView(R.id.iv_help)
        ImageView ivHelp;
        @BindView(R.id.ll_credit_card)
        LinearLayout llCreditCard;//只有信用卡
        @BindView(R.id.iv_other)
        ImageView ivOther;
        @BindView(R.id.ll_billing)
        LinearLayout llBilling;
        @BindView(R.id.tv1)
        FontTextView tv1;

        public Holder(View itemView) {
            super(itemView);
            // Binding happens once per holder. bindPayMethod then reuses these fields for every
            // position the holder shows.
            ButterKnife.bind(this, itemView);
        }
    }
}
