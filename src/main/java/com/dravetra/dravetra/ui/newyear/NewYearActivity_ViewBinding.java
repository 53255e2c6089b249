/*
 * Binds the activity's annotated view fields to the inflated layout. The constructor looks up each
 * id in the source view and assigns it to the matching field, checking its type; the lookups are
 * required, so a missing view fails at bind time. unbind nulls the same fields and drops the
 * target.
 */
package com.dravetra.dravetra.ui.newyear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewYearActivity_ViewBinding implements Unbinder {
    private NewYearActivity target;

    @UiThread
    public NewYearActivity_ViewBinding(NewYearActivity target, View source) {
        this.target = target;

        // viewBg is a plain View, so no type check is needed.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FontTextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.csvContent = Utils.findRequiredViewAsType(source, R.id.csv_content, "field 'csvContent'", ConsecutiveScrollerLayout.class);
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewYearActivity target = this.target;
        // Because target is cleared below, a second unbind call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBg = null;
        target.ivClose = null;
        target.ivProduct = null;
        target.tvDesc = null;
        target.rvProduct = null;
        target.refreshLayout = null;
        target.csvContent = null;

        target.dialog_rela = null;
    }
}
