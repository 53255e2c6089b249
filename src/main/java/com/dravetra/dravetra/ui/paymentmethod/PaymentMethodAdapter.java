/*
 * Recycler adapter that draws each payment method row: icon, name, selection mark, optional
 * AfterPay amount and copy text, and a tip image whose clicks reach the activity as child clicks.
 * How a row looks depends on the entry's support flag and on idCarrier, the preselected id the
 * activity sets.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentMethodBean.PaymentTypeBean, BaseViewHolder> {

    /**
     * Id of the row to draw as selected; it is 0 until setIdCarrier is called.
     */
    private int idCarrier;

    public PaymentMethodAdapter() {
        super(R.layout.item_payment_method, null);
    }

    public void setIdCarrier(int idCarrier) {
        this.idCarrier = idCarrier;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentMethodBean.PaymentTypeBean item) {
        // Credit card (id 1) gets the opposite tip-image visibility flag from every other method.
        if (item.getId() == 1) {
            helper.setGone(R.id.rb_payment_method_tip_img, false);
        } else {
            helper.setGone(R.id.rb_payment_method_tip_img, true);
        }
        ImageView tip = helper.getView(R.id.rb_payment_method_tip_img);

        // Unsupported entries get grey text and the off-state tip image; supported ones get the
        // main text colour and the normal image.
        if (!item.isSupport()) {
            helper.setTextColor(R.id.text_payment_method_name, mContext.getResources().getColor(R.color.color999999));
            tip.setImageResource(R.drawable.pay_tip_button_off);
        }else{
            helper.setTextColor(R.id.text_payment_method_name, mContext.getResources().getColor(R.color.colorMainTextBlack));
            tip.setImageResource(R.drawable.pay_tip_button);
        }
        ImageView imageView = helper.getView(R.id.img_payment_method);
        ImageLoader.load(mContext, item.getImg_url(), imageView);
        helper.setText(R.id.text_payment_method_name, item.getName());
        ImageView checkedBox = helper.getView(R.id.rb_payment_method_type);
        // Only the row whose id equals idCarrier is drawn selected.
        checkedBox.setSelected(item.getId() == idCarrier);

        // The amount and copy views each get one visibility flag when their text is empty, and the
        // other flag, with the text set, when it is not.
        if (TextUtils.isEmpty(item.getPreAmountStr())) {
            helper.setGone(R.id.after_pay, false);
        } else {
            helper.setGone(R.id.after_pay, true);
            helper.setText(R.id.after_pay, item.getPreAmountStr());
        }
        if (TextUtils.isEmpty(item.getCopywriting())) {
            helper.setGone(R.id.after_pay_text2, false);
        } else {
            helper.setGone(R.id.after_pay_text2, true);
            helper.setText(R.id.after_pay_text2, item.getCopywriting());
        }
        // Registers the tip image for child clicks, which the activity's item-child listener
        // handles.
        helper.addOnClickListener(R.id.rb_payment_method_tip_img);
    }
}
