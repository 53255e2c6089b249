/*
 * Finds the title bar and WebView of GiftCardPolicyActivity in the source view, stores them in its
 * fields and nulls them again on unbind. Each lookup is required and throws if the id is missing
 * or the view has another class. unbind can run once; a second call throws IllegalStateException
 * because the target reference is cleared first.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class GiftCardPolicyActivity_ViewBinding implements Unbinder {
    private GiftCardPolicyActivity target;

    @UiThread
    public GiftCardPolicyActivity_ViewBinding(GiftCardPolicyActivity target, View source) {
        this.target = target;

        target.giftPolicyTitle = Utils.findRequiredViewAsType(source, R.id.tb_gift_card_policy, "field 'giftPolicyTitle'", TopTitleBar.class);
        target.wbPolicy = Utils.findRequiredViewAsType(source, R.id.wb_policy, "field 'wbPolicy'", WebView.class);
    }

    @Override
    public void unbind() {
        GiftCardPolicyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftPolicyTitle = null;
        target.wbPolicy = null;
    }
}
