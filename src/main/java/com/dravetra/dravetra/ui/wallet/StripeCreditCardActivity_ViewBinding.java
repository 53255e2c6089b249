/*
 * Connects each view field of StripeCreditCardActivity to its view inside a given root by resource
 * id, and clears those references again on unbind. The constructor must run before the activity
 * reads any bound field; each lookup throws when its id is absent and, for typed lookups, when the
 * view has another class, naming the quoted field in the message. unbind works only once, since it
 * drops the target first and a second call throws.
 */
package com.dravetra.dravetra.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.android.material.textfield.TextInputLayout;

public class StripeCreditCardActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind and set to null there, which marks the bindings as
     * cleared.
     */
    private StripeCreditCardActivity target;

    @UiThread
    public StripeCreditCardActivity_ViewBinding(StripeCreditCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class, so a layout
        // change of view type fails here rather than at first use.
        target.mWalletTitleBar = Utils.findRequiredViewAsType(source, R.id.wallet_title_bar, "field 'mWalletTitleBar'", TopTitleBar.class);
        target.tilCardNum = Utils.findRequiredViewAsType(source, R.id.til_card_num, "field 'tilCardNum'", TextInputLayout.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.ivCardNumClear = Utils.findRequiredViewAsType(source, R.id.iv_card_num_clear, "field 'ivCardNumClear'", ImageView.class);
        // The divider lines are typed as plain View, so they use findRequiredView with no cast.
        target.viewCardNumLine = Utils.findRequiredView(source, R.id.view_card_num_line, "field 'viewCardNumLine'");
        target.tvCardNumError = Utils.findRequiredViewAsType(source, R.id.tv_card_num_error, "field 'tvCardNumError'", TextView.class);
        target.tilDate = Utils.findRequiredViewAsType(source, R.id.til_date, "field 'tilDate'", TextInputLayout.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
        target.ivDateClear = Utils.findRequiredViewAsType(source, R.id.iv_date_clear, "field 'ivDateClear'", ImageView.class);
        target.viewDateLine = Utils.findRequiredView(source, R.id.view_date_line, "field 'viewDateLine'");
        target.tvDateError = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'tvDateError'", TextView.class);
        target.tilCvc = Utils.findRequiredViewAsType(source, R.id.til_cvc, "field 'tilCvc'", TextInputLayout.class);
        target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", EditText.class);
        target.ivCvcClear = Utils.findRequiredViewAsType(source, R.id.iv_cvc_clear, "field 'ivCvcClear'", ImageView.class);
        target.viewCvcLine = Utils.findRequiredView(source, R.id.view_cvc_line, "field 'viewCvcLine'");
        target.tvCvcError = Utils.findRequiredViewAsType(source, R.id.tv_cvc_error, "field 'tvCvcError'", TextView.class);
        target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", FontTextView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    }

    @Override
    public void unbind() {
        StripeCreditCardActivity target = this.target;
        // A null target means unbind already ran; the call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views so the activity no longer holds them after
        // unbinding.
        target.mWalletTitleBar = null;
        target.tilCardNum = null;
        target.etCardNum = null;
        target.ivCardNumClear = null;
        target.viewCardNumLine = null;
        target.tvCardNumError = null;
        target.tilDate = null;
        target.etDate = null;
        target.ivDateClear = null;
        target.viewDateLine = null;
        target.tvDateError = null;
        target.tilCvc = null;
        target.etCvc = null;
        target.ivCvcClear = null;
        target.viewCvcLine = null;
        target.tvCvcError = null;
        target.tvPayNow = null;
        target.ivScan = null;
    }
}
