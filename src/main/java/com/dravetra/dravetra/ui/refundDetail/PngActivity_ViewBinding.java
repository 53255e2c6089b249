/*
 * Wires a PngActivity to its views. The constructor looks up the title bar and the image view by
 * id in the given root and stores them in the activity's fields. unbind() clears both references
 * again.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class PngActivity_ViewBinding implements Unbinder {
    private PngActivity target;

    @Override
    public void unbind() {
        PngActivity target = this.target;

        // A second unbind() fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ttlBar = null;
        target.ivPng = null;
    }

    @UiThread
    public PngActivity_ViewBinding(PngActivity target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout or the view there has a different type.
        target.ttlBar = Utils.findRequiredViewAsType(source, R.id.ttl_bar, "field 'ttlBar'",
                TopTitleBar.class);
        target.ivPng = Utils.findRequiredViewAsType(source, R.id.iv_png, "field 'ivPng'",
                ImageView.class);
    }
}
