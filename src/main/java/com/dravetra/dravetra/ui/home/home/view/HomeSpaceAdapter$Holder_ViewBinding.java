/*
 * Binds HomeSpaceAdapter.Holder's viewSpace to the view_space view through ButterKnife when
 * constructed. unbind nulls both the field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

/**
 * 间距设置
 */
public class HomeSpaceAdapter$Holder_ViewBinding implements Unbinder {

    private HomeSpaceAdapter.Holder target;

    @UiThread
    public HomeSpaceAdapter$Holder_ViewBinding(HomeSpaceAdapter.Holder target, View source) {
        this.target = target;

        target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    }

    @Override
    public void unbind() {
        HomeSpaceAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewSpace = null;
    }
}
