/*
 * Wires WebViewDialogStyleActivity to its layout. Five views are looked up and assigned to its
 * fields, and both the top strip and the close button get debounced click listeners that forward
 * to the activity's onClick. The two clicked views are also kept here, so unbind can detach their
 * listeners after clearing the fields; a second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class WebViewDialogStyleActivity_ViewBinding implements Unbinder {
    private WebViewDialogStyleActivity target;

    /**
     * Holds the top strip so unbind can remove its listener.
     */
    private View view7f080639;

    /**
     * Holds the close button, which has no activity field, so its listener can still be removed on
     * unbind.
     */
    private View view7f0801b3;

    public WebViewDialogStyleActivity_ViewBinding(WebViewDialogStyleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewDialogStyleActivity_ViewBinding(final WebViewDialogStyleActivity target, View source) {
        this.target = target;

        View view;
        target.product_title_bar = Utils.findRequiredViewAsType(source, R.id.product_title_bar, "field 'product_title_bar'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view' and method 'onClick'");
        target.top_view = view;
        view7f080639 = view;
        // The debouncing listener drops rapid repeated clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewDialogStyleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.product_title_bar = null;
        target.webView = null;
        target.titleTv = null;
        target.top_view = null;
        target.progress_bar = null;

        // Listeners are detached through the saved view references, because the activity fields
        // are already null at this point.
        view7f080639.setOnClickListener(null);
        view7f080639 = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;
    }
}
