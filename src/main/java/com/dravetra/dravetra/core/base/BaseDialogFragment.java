/*
 * Base dialog fragment where subclasses supply the layout, theme, outside-touch policy and view
 * setup. The lifecycle methods apply these in turn: onCreate picks the style, onCreateDialog
 * builds a dialog whose back press asks onKeyBack, onCreateView clears the window background and
 * inflates the layout, and onViewCreated hands the view to initComponent.
 */
package com.dravetra.dravetra.core.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * dialog处理
 */
public abstract class BaseDialogFragment extends BaseDialogShowFragment {

    /**
     * 自定义DialogView
     */
    protected abstract int setContentView();

    /**
     * 初始化自定义组件
     */
    protected abstract void initComponent(View view, Bundle savedInstanceState);

    /**
     * 是否可以通过点击屏幕外取消
     * @return true or false
     */
    protected abstract boolean setCanceledOnTouchOutside();

    /**
     * 主题设置，返回0时使用默认主题
     */
    protected abstract int setStyle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A return of 0 selects BaseDialogTheme; any other value is used as a style resource.
        // setStyle() is called twice when it is non-zero, so it must return the same value each
        // time.
        int dialogFragmentStyle = setStyle() == 0 ? R.style.BaseDialogTheme : setStyle();
        setStyle(STYLE_NO_TITLE, dialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own background shows.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getLifecycleActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // A false onKeyBack keeps the dialog open. dismissAllowingStateLoss does not throw
                // if the activity state was already saved.
                if (onKeyBack()) {
                    dismissAllowingStateLoss();
                }
            }
        };
    }

    /**
     * 返回键是否关闭对话框，默认true
     */
    protected boolean onKeyBack() {
        return true;
    }

    public void cancel() {
        // Skips dismissal when there is no activity, the activity is finishing, or the fragment is
        // not visible, so calling this on a hidden dialog does nothing.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    protected void setRecordReturn(String object, String action){
        Tracker mTracker = App.getInstance().getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(object)
                .setAction("click")
                .setLabel(action)
                .setValue(1L)
                .build());
    }
}
