/*
 * Implements the view binding for the container activity: it looks up fl_content in the activity's
 * view tree and stores it in flContent, then clears that field on unbind. Each binding object can
 * be unbound only once.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CommunityCabanaContainerActivity_ViewBinding implements Unbinder {
    private CommunityCabanaContainerActivity target;

    @UiThread
    public CommunityCabanaContainerActivity_ViewBinding(CommunityCabanaContainerActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityCabanaContainerActivity_ViewBinding(CommunityCabanaContainerActivity target, View source) {
        this.target = target;

        // Throws if fl_content is missing from the layout or is not a FrameLayout.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCabanaContainerActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
    }
}
