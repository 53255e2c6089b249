/*
 * Lists checkout payment methods in a RecyclerView, with one row per CartInfoBean.PayListBean.
 * Each bind hides or shows the row, marks it selected when its checkFlag is "1", and shows the
 * shared billing address under a selected row. It also fills in the name, icon and description,
 * and sends row and billing taps to an OnItemClickListener. The owner changes billing info, the
 * installment flag and the Google Pay flag through setters that do not refresh the rows, so it
 * must notify the adapter afterwards. The payload bind first runs the full bind through super,
 * then repeats the same steps when payloads are present.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;

import java.util.List;

public class CheckoutPayMethodAdapter extends RecyclerView.Adapter<CheckoutPayMethodAdapter.Holder> {
    /**
     * Used to inflate rows, load icons and start the help screen from a row.
     */
    private Context context;
    /**
     * Raw list whose elements are cast to CartInfoBean.PayListBean at bind time; a null list gives
     * zero rows.
     */
    private List payList;
    /**
     * Optional; while it is unset, taps on a row or its billing section do nothing.
     */
    private OnItemClickListener listener;
    /**
     * When true, placeholders in a description are replaced with bean values, and missing data
     * hides the description; when false, the description is shown as stored.
     */
    private boolean installmentEnabled;
    /**
     * When false, any row whose pay type is exactly "Google Pay" is collapsed.
     */
    private boolean googlePayEnabled;
    /**
     * One billing address shared by all rows and shown only under the selected row; null hides the
     * billing section on every row.
     */
    private CartInfoBean.PaymentBean billingInfo;

    /**
     * Complete means country, first name, last name, address, city and phone are all non-empty;
     * state, postcode, the second address line and the PO box are not required. Callers pass only
     * a non-null bean.
     */
    private boolean isBillingPayMethodComplete(CartInfoBean.PaymentBean paymentBean){
        if (TextUtils.isEmpty(paymentBean.getCountry()) || TextUtils.isEmpty(paymentBean.getFirstName())
                || TextUtils.isEmpty(paymentBean.getLastName()) || TextUtils.isEmpty(paymentBean.getAddress())
                || TextUtils.isEmpty(paymentBean.getCity()) || TextUtils.isEmpty(paymentBean.getPhone())){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Builds the second address line from city, state, postcode and country joined by single
     * spaces, so "Springfield", "IL", "62701" and "US" give "Springfield IL 62701 US"; a null bean
     * gives an empty string.
     */
    private String getBillingAddressStr(CartInfoBean.PaymentBean paymentBean) {
        if (paymentBean == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(paymentBean.getCity() + " ");
        sb.append(paymentBean.getState() + " ");
        sb.append(paymentBean.getPostcode() + " ");
        sb.append(paymentBean.getCountry());

        return sb.toString();
    }

    /**
     * Receives the adapter position of a tapped row or billing section; the adapter does not
     * change selection itself, so the owner must update checkFlag and rebind.
     */
    public interface OnItemClickListener {
        void onMethodSelected(int position);

        void onBillingClicked(int position);
    }


    public void setInstallmentEnabled(boolean enabled) {
        this.installmentEnabled = enabled;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The stored bean is read again at each bind, so edits to it appear once the rows are rebound.
     */
    public void setBillingInfo(CartInfoBean.PaymentBean billingInfo) {
        this.billingInfo = billingInfo;
    }

    public void setGooglePayEnabled(boolean googlePayEnabled) {
        this.googlePayEnabled = googlePayEnabled;
    }

    /**
     * The Google Pay flag is set here and can change later; the installment flag starts false and
     * billing info starts null until their setters run.
     */
    public CheckoutPayMethodAdapter(Context context, List payList
            , boolean googlePayEnabled) {
        this.context = context;
        this.payList = payList;
        this.googlePayEnabled = googlePayEnabled;
    }

    @Override
    public int getItemCount() {
        return payList == null ? 0 : payList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_check_out_pay_method,
                parent, false);
        return new Holder(v);
    }

    /**
     * Sends the position from the bind to the listener, and skips the call when no listener is
     * set.
     */
    private void onMethodClick(int position, View view) {
        if (listener != null) {
            listener.onMethodSelected(position);
        }
    }

    private void onBillingClick(int position, View view) {
        if (listener != null) {
            listener.onBillingClicked(position);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Throws ClassCastException if the list holds an element of any other type.
        CartInfoBean.PayListBean payListBean = (CartInfoBean.PayListBean) payList.get(position);
        // 未启用Google Pay时隐藏该支付方式
        if (!googlePayEnabled && TextUtils.equals("Google Pay", payListBean.getPayType())) {
            // Hiding the method block, billing block and divider removes the whole row from view,
            // and the return skips every other step.
            holder.llMethod.setVisibility(View.GONE);
            holder.llBilling.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may come from a collapsed Google Pay row, so its method block and
        // divider are made visible again here.
        holder.llMethod.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);

        // Only the exact string "1" marks the row as selected; null, empty or any other value
        // shows the unselected icon.
        if (!TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
            holder.ivSelect.setImageResource(R.drawable.icon_select);
            //选中支付方式之后，显示账单地址条目,账单地址存在才显示
            if (billingInfo != null) {
                holder.llBilling.setVisibility(View.VISIBLE);

                // 显示账单地址
                StringBuffer sb1 = new StringBuffer();
                // The first address line joins address and address2 with one space; the second
                // line comes from getBillingAddressStr.
                sb1.append(billingInfo.getAddress() + " ");
                sb1.append(billingInfo.getAddress2());
                holder.tvAddress1.setText(sb1.toString());
                holder.tvAddress2.setText(getBillingAddressStr(billingInfo));
                // The PO box line appears only when the bean has a non-empty PO box number.
                if (TextUtils.isEmpty(billingInfo.getPoBoxNo())) {
                    holder.tvPoBox.setVisibility(View.GONE);
                } else {
                    holder.tvPoBox.setVisibility(View.VISIBLE);
                    holder.tvPoBox.setText(billingInfo.getPoBoxNo());
                }
                // 判断账单地址信息是否完整，不完整
                if (!isBillingPayMethodComplete(billingInfo)) {
                    holder.tvLackAddress.setVisibility(View.VISIBLE);
                } else {
                    // 账单地址信息完整，不显示账单地址缺少提示文字
                    holder.tvLackAddress.setVisibility(View.GONE);
                }
            } else {
                // 没有账单地址信息，则不显示账单地址
                holder.llBilling.setVisibility(View.GONE);
            }
        } else {
            // An unselected row always hides its billing section, so the address shows under the
            // selected row alone.
            holder.ivSelect.setImageResource(R.drawable.icon_not_select);
            holder.llBilling.setVisibility(View.GONE);
        }
        //点击账单地址
        holder.llBilling.setOnClickListener(v -> onBillingClick(position, v));
        //支付方式名
        holder.tvPayMethod.setText(payListBean.getPayName());
        //显示支付方式的图标
        if (TextUtils.equals("Credit Card", payListBean.getPayType())) {
            // Credit card rows show the card block and a bundled card drawable; every other pay
            // type loads its own icon from getIcon() into the same view and hides the card block.
            holder.llCreditCard.setVisibility(View.VISIBLE);
            holder.ivOther.setVisibility(View.VISIBLE);
            holder.ivOther.setImageResource(R.drawable.ic_credit_card);
        } else {
            holder.llCreditCard.setVisibility(View.GONE);
            holder.ivOther.setVisibility(View.VISIBLE);
            ImageLoader.load(context, payListBean.getIcon(), holder.ivOther);
        }
        /*
         * 替换描述中的分期占位符，缺少对应数据时不显示描述
         */
        if (installmentEnabled) {
            // An empty description hides tvDesc, whatever installment data the bean has.
            if (!TextUtils.isEmpty(payListBean.getDescription())) {
                boolean show = true;
                String showDesc = payListBean.getDescription();
                // Each placeholder is handled on its own: if the description contains it and its
                // value is empty, the description is hidden; otherwise the placeholder is
                // replaced. Containment is tested on the original description, so earlier
                // replacements do not change later tests. Example: "${installmentBreak} payments
                // of ${afterpayamount}" with totalPeriods "4" and amount "25.00" becomes "4
                // payments of 25.00", and an empty amount hides the whole description.
                if (payListBean.getDescription().contains("${afterpayamount}")
                        && TextUtils.isEmpty(payListBean.getInstallmentItemAmount())) {
                    show = false;
                } else if (payListBean.getDescription().contains("${afterpayamount}")
                        && !TextUtils.isEmpty(payListBean.getInstallmentItemAmount())) {
                    showDesc = showDesc.replace("${afterpayamount}", payListBean.getInstallmentItemAmount());
                }
                // ${installmentBreak} takes its value from getTotalPeriods().
                if (payListBean.getDescription().contains("${installmentBreak}")
                        && TextUtils.isEmpty(payListBean.getTotalPeriods())) {
                    show = false;
                } else if (payListBean.getDescription().contains("${installmentBreak}")
                        && !TextUtils.isEmpty(payListBean.getTotalPeriods())) {
                    showDesc = showDesc.replace("${installmentBreak}", payListBean.getTotalPeriods());
                }
                // ${installmentDescr} takes its value from getNewDescription().
                if (payListBean.getDescription().contains("${installmentDescr}")
                        && TextUtils.isEmpty(payListBean.getNewDescription())) {
                    show = false;
                } else if (payListBean.getDescription().contains("${installmentDescr}")
                        && !TextUtils.isEmpty(payListBean.getNewDescription())) {
                    showDesc = showDesc.replace("${installmentDescr}", payListBean.getNewDescription());
                }
                // show stays true only if every placeholder in the text had a value; placeholders
                // not in the text need no data.
                if (show) {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(showDesc);
                } else {
                    holder.tvDesc.setVisibility(View.GONE);
                }
            } else {
                holder.tvDesc.setVisibility(View.GONE);
            }
        } else {
            // Without installment mode the description is shown verbatim, with any placeholders
            // left in the text.
            if (!TextUtils.isEmpty(payListBean.getDescription())) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(payListBean.getDescription());
            } else {
                holder.tvDesc.setVisibility(View.GONE);
            }
        }
        // The help icon appears only when a learn-more URL exists; tapping it opens
        // SupportDetailActivity with that URL under "url" and an empty "name".
        if (TextUtils.isEmpty(payListBean.getLearnMoreUrl())) {
            holder.ivHelp.setVisibility(View.GONE);
        } else {
            holder.ivHelp.setVisibility(View.VISIBLE);
            holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", payListBean.getLearnMoreUrl());
                    bundle.putString("name", "");
                    Intent intent = new Intent(context, SupportDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        // The lambda captures the position passed to this bind, and that value is what the
        // listener receives.
        holder.llMethod.setOnClickListener(v -> onMethodClick(position, v));

    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List payloads) {
        // The base implementation calls the two-argument bind, so the full bind runs on every
        // update, with or without payloads.
        super.onBindViewHolder(holder, position, payloads);
        // With no payloads the full bind above has already done everything.
        if (payloads == null || payloads.size() == 0) {
            return;
        }
        // The contents of a non-empty payload list are ignored, and the same steps as the full
        // bind run again on this holder.
        CartInfoBean.PayListBean payListBean = (CartInfoBean.PayListBean) payList.get(position);
        // 未启用Google Pay时隐藏该支付方式
        if (!googlePayEnabled && TextUtils.equals("Google Pay", payListBean.getPayType())) {
            holder.llMethod.setVisibility(View.GONE);
            holder.llBilling.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            return;
        }
        holder.llMethod.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
            holder.ivSelect.setImageResource(R.drawable.icon_select);
            //选中支付方式之后，显示账单地址条目,账单地址存在才显示
            if (billingInfo != null) {
                holder.llBilling.setVisibility(View.VISIBLE);

                // 显示账单地址
                StringBuffer sb1 = new StringBuffer();
                sb1.append(billingInfo.getAddress() + " ");
                sb1.append(billingInfo.getAddress2());
                holder.tvAddress1.setText(sb1.toString());
                holder.tvAddress2.setText(getBillingAddressStr(billingInfo));
                if (TextUtils.isEmpty(billingInfo.getPoBoxNo())) {
                    holder.tvPoBox.setVisibility(View.GONE);
                } else {
                    holder.tvPoBox.setVisibility(View.VISIBLE);
                    holder.tvPoBox.setText(billingInfo.getPoBoxNo());
                }
                // 判断账单地址信息是否完整，不完整
                if (!isBillingPayMethodComplete(billingInfo)) {
                    holder.tvLackAddress.setVisibility(View.VISIBLE);
                } else {
                    // 账单地址信息完整，不显示账单地址缺少提示文字
                    holder.tvLackAddress.setVisibility(View.GONE);
                }
            } else {
                // 没有账单地址信息，则不显示账单地址
                holder.llBilling.setVisibility(View.GONE);
            }
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_not_select);
            holder.llBilling.setVisibility(View.GONE);
        }
        //点击账单地址
        holder.llBilling.setOnClickListener(v -> {
            // Has the same effect as onBillingClick and reports the position only when a listener
            // is set.
            if (listener != null) {
                listener.onBillingClicked(position);
            }
        });
        //支付方式名
        holder.tvPayMethod.setText(payListBean.getPayName());
        //显示支付方式的图标
        if (TextUtils.equals("Credit Card", payListBean.getPayType())) {
            holder.llCreditCard.setVisibility(View.VISIBLE);
            holder.ivOther.setVisibility(View.VISIBLE);
            holder.ivOther.setImageResource(R.drawable.ic_credit_card);
        } else {
            holder.llCreditCard.setVisibility(View.GONE);
            holder.ivOther.setVisibility(View.VISIBLE);
            ImageLoader.load(context, payListBean.getIcon(), holder.ivOther);
        }
        /*
         * 替换描述中的分期占位符，缺少对应数据时不显示描述
         */
        if (installmentEnabled) {
            if (!TextUtils.isEmpty(payListBean.getDescription())) {
                boolean show = true;
                String showDesc = payListBean.getDescription();
                if (payListBean.getDescription().contains("${afterpayamount}")
                        && TextUtils.isEmpty(payListBean.getInstallmentItemAmount())) {
                    show = false;
                } else if (payListBean.getDescription().contains("${afterpayamount}")
                        && !TextUtils.isEmpty(payListBean.getInstallmentItemAmount())) {
                    showDesc = showDesc.replace("${afterpayamount}", payListBean.getInstallmentItemAmount());
                }
                if (payListBean.getDescription().contains("${installmentBreak}")
                        && TextUtils.isEmpty(payListBean.getTotalPeriods())) {
                    show = false;
                } else if (payListBean.getDescription().contains("${installmentBreak}")
                        && !TextUtils.isEmpty(payListBean.getTotalPeriods())) {
                    showDesc = showDesc.replace("${installmentBreak}", payListBean.getTotalPeriods());
                }
                if (payListBean.getDescription().contains("${installmentDescr}")
                        && TextUtils.isEmpty(payListBean.getNewDescription())) {
                    show = false;
                } else if (payListBean.getDescription().contains("${installmentDescr}")
                        && !TextUtils.isEmpty(payListBean.getNewDescription())) {
                    showDesc = showDesc.replace("${installmentDescr}", payListBean.getNewDescription());
                }
                if (show) {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(showDesc);
                } else {
                    holder.tvDesc.setVisibility(View.GONE);
                }
            } else {
                holder.tvDesc.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(payListBean.getDescription())) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(payListBean.getDescription());
            } else {
                holder.tvDesc.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(payListBean.getLearnMoreUrl())) {
            holder.ivHelp.setVisibility(View.GONE);
        } else {
            holder.ivHelp.setVisibility(View.VISIBLE);
            holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", payListBean.getLearnMoreUrl());
                    bundle.putString("name", "");
                    Intent intent = new Intent(context, SupportDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        // Sets the method tap listener again, using the position given to this call.
        holder.llMethod.setOnClickListener(v -> onMethodClick(position, v));

    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from itemView, so each id
     * must exist in item_check_out_pay_method.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_pay_method)
        FontTextView tvPayMethod;
        @BindView(R.id.iv_help)
        ImageView ivHelp;
        @BindView(R.id.ll_credit_card)
        LinearLayout llCreditCard;
        @BindView(R.id.iv_other)
        ImageView ivOther;
        @BindView(R.id.ll_billing)
        LinearLayout llBilling;
        @BindView(R.id.tv1)
        FontTextView tv1;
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
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_po_box)
        FontTextView tvPoBox;
        @BindView(R.id.tv_desc)
        FontTextView tvDesc;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
