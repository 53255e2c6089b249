/*
 * Placeholder header module that inflates a fixed layout into itself when it is built and ignores
 * every bind call. It shows the same static content whatever model is passed.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

public class ModuleFakeView extends ModuleBaseHeaderView {

    private View layoutView;

    public ModuleFakeView(Context context) {
        this(context, null);
    }

    public ModuleFakeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleFakeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }


    /**
     * Passing this as root attaches the inflated layout as a child, and inflate then returns this
     * view itself rather than the layout's root.
     */
    private void inflateLayout(Context context) {
        layoutView = LayoutInflater.from(context).inflate(R.layout.layout_module_fake, this);
    }

    /**
     * Uses none of the model, page, lifecycle or timestamp, so rebinding never changes what is
     * shown.
     */
    @Override
    public void bindHeadData(HomeCommonModel data, String pageName, Lifecycle lifecycle, int i, Long serverTimestamp, String pageId) {

    }


}
