/*
 * Connects a CouponPackageTitleAdapter.Holder to its item view: the constructor finds six views by
 * id and stores them in the holder's fields, and unbind later sets those fields back to null. The
 * constructor must run before unbind, and unbind works only once per instance.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyShadowLayout;
import com.dravetra.dravetra.language.view.FontTextView;

public class CouponPackageTitleAdapter$Holder_ViewBinding implements Unbinder {
    private CouponPackageTitleAdapter.Holder holder;

    @Override
    public void unbind() {
        CouponPackageTitleAdapter.Holder target = this.holder;
        // A second unbind finds holder already null and throws, so the bindings are cleared at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        target.tvTitle = null;
        target.ivArrow = null;
        target.viewDivide1 = null;
        target.viewDivide2 = null;
        target.cardBg = null;
        target.tvCheckTitle = null;
    }

    @UiThread
    public CouponPackageTitleAdapter$Holder_ViewBinding(CouponPackageTitleAdapter.Holder holder, View view) {
        this.holder = holder;
        // findRequiredView and findRequiredViewAsType throw when an id is missing from the layout
        // or the view is not of the given class; the quoted text names the field in that error.
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
        holder.ivArrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        holder.viewDivide1 = Utils.findRequiredView(view, R.id.view_divide_1, "field 'viewDivide1'");
        holder.viewDivide2 = Utils.findRequiredView(view, R.id.view_divide_2, "field 'viewDivide2'");
        holder.cardBg = Utils.findRequiredViewAsType(view, R.id.card_bg, "field 'cardBg'", MyShadowLayout.class);
        holder.tvCheckTitle = Utils.findRequiredViewAsType(view, R.id.tv_check_title, "field 'tvCheckTitle'", FontTextView.class);
    }
}
