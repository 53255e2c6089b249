/*
 * Shows a filter panel that slides in with the right-side animation. It is anchored to the bottom,
 * nearly as wide as the screen and as tall as the display. Its only wired control is the confirm
 * button, which cancels the dialog. setData stores five filter lists (price, women, kid, curve,
 * color) exactly as given.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.FilterBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.category.FliterAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterDialogFragment extends BaseDialogFragment {

    /**
     * These start empty, so they are non-null until setData replaces them; setData can still store
     * null.
     */
    private List<FilterBean> filterBeanList_price = new ArrayList<>();
    private List<FilterBean> filterBeanList_women = new ArrayList<>();
    private List<FilterBean> filterBeanList_kid = new ArrayList<>();
    private List<FilterBean> filterBeanList_curve = new ArrayList<>();
    private List<FilterBean> filterBeanList_color = new ArrayList<>();

    TextView filter_cancel_tv;
    TextView filter_confirm_tv;
    FliterAdapter fliterAdapter_price;
    FliterAdapter fliterAdapter_women;
    FliterAdapter fliterAdapter_kid;
    FliterAdapter fliterAdapter_curve;
    FliterAdapter fliterAdapter_color;


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is the screen width less DensityUtil.dip2px(…, 40), the same value set in
            // setContentView, so the two must be changed together; height is the full display
            // height.
            dialog.getWindow().setLayout( DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 40), 1 * dm.heightPixels );
        }
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Needs the dialog to exist, since getDialog() is not null-checked.
        Window win = getDialog().getWindow();
        win.setWindowAnimations(R.style.RightAnimationsDialogTheme);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 40);
        params.gravity = Gravity.BOTTOM;
        return R.layout.category_filter;
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        filter_confirm_tv = rootView.findViewById(R.id.filter_confirm_tv);
        // Confirm only closes the dialog; no selection is read or returned here.
        filter_confirm_tv.setOnClickListener(v -> {
            cancel();
        });

    }

    public void setData(List<FilterBean> filterBeanList_price, List<FilterBean> filterBeanList_women, List<FilterBean> filterBeanList_kid, List<FilterBean> filterBeanList_curve, List<FilterBean> filterBeanList_color){
        // Keeps references to the caller's lists rather than copies, so later changes made by the
        // caller are seen here.
        this.filterBeanList_price = filterBeanList_price;
        this.filterBeanList_women = filterBeanList_women;
        this.filterBeanList_kid = filterBeanList_kid;
        this.filterBeanList_curve = filterBeanList_curve;
        this.filterBeanList_color = filterBeanList_color;
    }
}
