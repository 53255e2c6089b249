/*
 * Binds the category filter fragment's views from a root view into its fields. The confirm and
 * cancel text views and the three linear layouts each get a debounced click listener that forwards
 * to the fragment's click method. The five clickable views are also kept in their own fields so
 * that unbind can detach their listeners later. unbind clears every bound field and listener, and
 * it works only once: a second call throws.
 */
package com.dravetra.dravetra.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

/**
 * Holds the fragment between construction and unbind. A null target marks the bindings as already
 * cleared.
 */
public class CategoryFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, which is how a repeated unbind is detected.
     */
    private CategoryFilterFragment target;
    /**
     * Keeps the confirm view so unbind can remove its listener. The next four fields do the same
     * for the cancel view and the three linear layouts.
     */
    private View view7f080292;
    private View view7f080290;
    private View view7f0806b9;
    private View view7f0803a8;
    private View view7f0801f4;

    public CategoryFilterFragment_ViewBinding(final CategoryFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and the description string
        // becomes part of that error. A layout missing any of these ids therefore fails at bind
        // time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.filter_confirm_tv, "field 'filter_confirm_tv' and method 'click'");
        target.filter_confirm_tv = Utils.castView(view, R.id.filter_confirm_tv, "field 'filter_confirm_tv'", TextView.class);
        view7f080292 = view;
        // The anonymous listener captures target, so the view keeps a reference to the fragment
        // until unbind clears the listener. The debouncing base class filters rapid repeated taps
        // before click is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_cancel_tv, "field 'filter_cancel_tv' and method 'click'");
        target.filter_cancel_tv = Utils.castView(view, R.id.filter_cancel_tv, "field 'filter_cancel_tv'", TextView.class);
        view7f080290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The lists and images below get no listener, so they need no extra field and unbind only
        // nulls them.
        target.price_list = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'price_list'", RecyclerView.class);
        target.women_list = Utils.findRequiredViewAsType(source, R.id.women_list, "field 'women_list'", RecyclerView.class);
        target.kid_list = Utils.findRequiredViewAsType(source, R.id.kid_list, "field 'kid_list'", RecyclerView.class);
        target.curve_list = Utils.findRequiredViewAsType(source, R.id.curve_list, "field 'curve_list'", RecyclerView.class);
        target.color_list = Utils.findRequiredViewAsType(source, R.id.color_list, "field 'color_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.women_linear, "field 'women_linear' and method 'click'");
        target.women_linear = Utils.castView(view, R.id.women_linear, "field 'women_linear'", LinearLayout.class);
        view7f0806b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kid_linear, "field 'kid_linear' and method 'click'");
        target.kid_linear = Utils.castView(view, R.id.kid_linear, "field 'kid_linear'", LinearLayout.class);
        view7f0803a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curve_linear, "field 'curve_linear' and method 'click'");
        target.curve_linear = Utils.castView(view, R.id.curve_linear, "field 'curve_linear'", LinearLayout.class);
        view7f0801f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.women_img = Utils.findRequiredViewAsType(source, R.id.women_img, "field 'women_img'", ImageView.class);
        target.kid_img = Utils.findRequiredViewAsType(source, R.id.kid_img, "field 'kid_img'", ImageView.class);
        target.curve_img = Utils.findRequiredViewAsType(source, R.id.curve_img, "field 'curve_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryFilterFragment target = this.target;
        // Guards against a double unbind, which would otherwise call setOnClickListener on views
        // whose fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filter_confirm_tv = null;
        target.filter_cancel_tv = null;
        target.price_list = null;
        target.women_list = null;
        target.kid_list = null;
        target.curve_list = null;
        target.color_list = null;
        target.women_linear = null;
        target.kid_linear = null;
        target.curve_linear = null;
        target.women_img = null;
        target.kid_img = null;
        target.curve_img = null;

        // Removing each listener drops the captured fragment reference. Nulling the field
        // afterwards leaves this binding holding no views.
        view7f080292.setOnClickListener(null);
        view7f080292 = null;
        view7f080290.setOnClickListener(null);
        view7f080290 = null;
        view7f0806b9.setOnClickListener(null);
        view7f0806b9 = null;
        view7f0803a8.setOnClickListener(null);
        view7f0803a8 = null;
        view7f0801f4.setOnClickListener(null);
        view7f0801f4 = null;
    }
}
