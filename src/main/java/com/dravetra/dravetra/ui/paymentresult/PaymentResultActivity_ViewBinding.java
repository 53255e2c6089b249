/*
 * Looks up the five views of PaymentResultActivity by id, stores them in its @BindView fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Binding needs the layout already set, and unbind may
 * run once.
 */
package com.dravetra.dravetra.ui.paymentresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class PaymentResultActivity_ViewBinding implements Unbinder {
    private PaymentResultActivity target;

    public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
        // Relies on the decor view, so the content view must already be set or the required views
        // are not found.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentResultActivity_ViewBinding(PaymentResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.pay_result_title_bar = Utils.findRequiredViewAsType(source, R.id.pay_result_title_bar, "field 'pay_result_title_bar'", TopTitleBar.class);
        target.pay_success_img = Utils.findRequiredViewAsType(source, R.id.pay_success_img, "field 'pay_success_img'", ImageView.class);
        target.pay_result_info = Utils.findRequiredViewAsType(source, R.id.pay_result_info, "field 'pay_result_info'", TextView.class);
        target.pay_result_btn_submit = Utils.findRequiredViewAsType(source, R.id.pay_result_btn_submit, "field 'pay_result_btn_submit'", TextView.class);
        target.pay_result_history = Utils.findRequiredViewAsType(source, R.id.pay_result_history, "field 'pay_result_history'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentResultActivity target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.pay_result_title_bar = null;
        target.pay_success_img = null;
        target.pay_result_info = null;
        target.pay_result_btn_submit = null;
        target.pay_result_history = null;
    }
}
