/*
 * Base for home-screen header modules. It is a LinearLayout that keeps the Context it was built
 * with, so subclasses can start another screen through openActivity. The class is abstract and
 * does not implement HomeHeadView's bindHeadData, so each subclass must supply it.
 */
package com.dravetra.dravetra.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class ModuleBaseHeaderView extends LinearLayout implements HomeHeadView {

    private Context context;

    public ModuleBaseHeaderView(Context context) {
        this(context, null);
    }

    public ModuleBaseHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleBaseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Builds an explicit Intent for the given class, copies the bundle into its extras and starts
     * it from the stored context. That context is cast to Activity, so a view built with any other
     * Context type throws ClassCastException here.
     */
    protected void openActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
    }

}
