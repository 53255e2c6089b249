/*
 * Binds the three views of a suggestion row into an AddressSuggestAdapter.Holder and clears them
 * on unbind. Each lookup throws if the id is missing or the view has the wrong type, and the
 * message names the field.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class AddressSuggestAdapter$Holder_ViewBinding implements Unbinder {
    private AddressSuggestAdapter.Holder target;

    @UiThread
    public AddressSuggestAdapter$Holder_ViewBinding(AddressSuggestAdapter.Holder target, View source) {
        this.target = target;

        target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FontTextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddressSuggestAdapter.Holder target = this.target;
        // A second unbind() on the same binding throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing nulls the holder's fields, so using the row afterwards would hit null views.
        target.llDesc = null;
        target.tvDesc = null;
        target.ivArrow = null;
    }
}
