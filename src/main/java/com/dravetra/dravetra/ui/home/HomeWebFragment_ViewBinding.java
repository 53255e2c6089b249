/*
 * Binds HomeWebFragment's two views from its inflated layout and clears them again. The
 * constructor looks up ll_parent and dialog_rela and fails if either is missing or of the wrong
 * type; unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeWebFragment_ViewBinding implements Unbinder {
    private HomeWebFragment target;

    @UiThread
    public HomeWebFragment_ViewBinding(HomeWebFragment target, View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
        target.dialog_rela = null;
    }
}
