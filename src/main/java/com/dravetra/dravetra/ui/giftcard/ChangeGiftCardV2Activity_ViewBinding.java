/*
 * Binds the activity's view fields to the views of its layout. The constructor looks up each id
 * under the given root view and assigns the result to the matching field, and a missing view or
 * one of the wrong type fails at that lookup, naming the field. unbind clears every field so the
 * activity no longer holds the views; a second call throws.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraNewInputLayout;
import com.dravetra.dravetra.language.view.FontTextView;

public class ChangeGiftCardV2Activity_ViewBinding implements Unbinder {
    private ChangeGiftCardV2Activity activity;

    /**
     * Must run on the UI thread, since it reads the view tree.
     */
    @UiThread
    public ChangeGiftCardV2Activity_ViewBinding(ChangeGiftCardV2Activity activity, View view) {
        this.activity = activity;

        activity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        activity.tvCardTitle = Utils.findRequiredViewAsType(view, R.id.tv_card_title, "field 'tvCardTitle'", FontTextView.class);
        activity.etNumber = Utils.findRequiredViewAsType(view, R.id.et_number, "field 'etNumber'", DravetraNewInputLayout.class);
        activity.tvNumberError = Utils.findRequiredViewAsType(view, R.id.tv_number_error, "field 'tvNumberError'", FontTextView.class);
        activity.etPin = Utils.findRequiredViewAsType(view, R.id.et_pin, "field 'etPin'", DravetraNewInputLayout.class);
        activity.tvPinError = Utils.findRequiredViewAsType(view, R.id.tv_pin_error, "field 'tvPinError'", FontTextView.class);
        activity.tvApply = Utils.findRequiredViewAsType(view, R.id.tv_apply, "field 'tvApply'", FontTextView.class);
        activity.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        activity.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        activity.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", FontTextView.class);
        activity.tvRemove = Utils.findRequiredViewAsType(view, R.id.tv_remove, "field 'tvRemove'", FontTextView.class);
        activity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", FontTextView.class);
        activity.tvPin = Utils.findRequiredViewAsType(view, R.id.tv_pin, "field 'tvPin'", FontTextView.class);
        // The backdrop is kept as a plain View, so it is looked up without a type check.
        activity.viewBg = Utils.findRequiredView(view, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
        ChangeGiftCardV2Activity activity = this.activity;
        // A null reference marks bindings that were already cleared, so a second unbind fails
        // instead of passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The link to the activity is dropped first, so any later unbind call sees the cleared
        // state.
        this.activity = null;

        activity.ivClose = null;
        activity.tvCardTitle = null;
        activity.etNumber = null;
        activity.tvNumberError = null;
        activity.etPin = null;
        activity.tvPinError = null;
        activity.tvApply = null;
        activity.llEmpty = null;
        activity.llContent = null;
        activity.tvBalance = null;
        activity.tvRemove = null;
        activity.tvNumber = null;
        activity.tvPin = null;
        activity.viewBg = null;
    }
}
