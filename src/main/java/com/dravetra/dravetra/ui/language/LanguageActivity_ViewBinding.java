/*
 * Looks up the title bar and list view in LanguageActivity's layout and assigns them to its
 * fields. unbind clears both and may run only once, throwing if called again.
 */
package com.dravetra.dravetra.ui.language;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is of
        // another type.
        target.ttlBar = Utils.findRequiredViewAsType(source, R.id.ttl_bar, "field 'ttlBar'", TopTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttlBar = null;
        target.rvData = null;
    }
}
