/*
 * Binds the name text and check icon of one language row to a LanguageAdapter.Holder;
 * ButterKnife.bind in the holder's constructor runs this. unbind nulls both fields and rejects a
 * second call.
 */
package com.dravetra.dravetra.ui.language;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class LanguageAdapter$Holder_ViewBinding implements Unbinder {
    private LanguageAdapter.Holder target;

    @UiThread
    public LanguageAdapter$Holder_ViewBinding(LanguageAdapter.Holder target, View source) {
        this.target = target;

        // tv_name must be a FontTextView, because the adapter sets its typeface and text directly.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        LanguageAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivCheck = null;
    }
}
