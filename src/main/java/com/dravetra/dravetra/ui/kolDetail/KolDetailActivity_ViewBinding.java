/*
 * Wires the KolDetailActivity layout into the activity's fields and routes clicks on the wish and
 * back icons to its onViewClicked handler. The constructor looks up each required view in the
 * source view and casts it to the declared type, failing when an id is absent. unbind later clears
 * the same fields and listeners. The two view references are kept only so unbind can detach their
 * listeners, so unbind must follow the constructor and may run only once.
 */
package com.dravetra.dravetra.ui.kolDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class KolDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind sets it to null and uses that null
     * to reject a second call.
     */
    private KolDetailActivity target;

    private View viewIvWish;
    private View viewIvBack;

    @UiThread
    public KolDetailActivity_ViewBinding(final KolDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message Utils raises when the id is missing
        // from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_wish, "field 'ivWish' and method 'onViewClicked'");
        target.ivWish = Utils.castView(view, R.id.iv_wish, "field 'ivWish'", ImageView.class);
        viewIvWish = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager2'", ViewPager2.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'rlImage'", RelativeLayout.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        // The back icon has no field and is looked up only to attach a handler. That handler is
        // the same onViewClicked used by the wish icon, so onViewClicked must tell the two apart
        // by the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        KolDetailActivity target = this.target;
        // A second unbind throws here instead of dereferencing the view references the first call
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWish = null;
        target.mViewPager2 = null;
        target.rvProduct = null;
        target.rlImage = null;
        target.rvImage = null;
        target.dialog_rela = null;

        viewIvWish.setOnClickListener(null);
        viewIvWish = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
