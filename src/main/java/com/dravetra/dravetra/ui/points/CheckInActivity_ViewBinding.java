/*
 * Connects CheckInActivity's @BindView fields to views found under a root view, and sends clicks
 * on the three @OnClick views to its onClick. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup fails with the quoted field description
 * if the view is missing or has the wrong type. unbind nulls the activity's fields and then uses
 * the three stored click targets to remove their listeners.
 */
package com.dravetra.dravetra.ui.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.just.agentweb.NestedScrollAgentWebView;

public class CheckInActivity_ViewBinding implements Unbinder {
    private CheckInActivity target;

    /**
     * Click targets kept only so unbind can detach their listeners; in order they hold the
     * check_in_sign, check_in_login and check_in views.
     */
    private View view7f080188;
    private View view7f080184;
    private View view7f080183;

    public CheckInActivity_ViewBinding(CheckInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.check_title_bar, "field 'topTitleBar'", TopTitleBar.class);
        target.checkPointTv = Utils.findRequiredViewAsType(source, R.id.check_in_point_tv, "field 'checkPointTv'", TextView.class);
        target.checkPointUsTv = Utils.findRequiredViewAsType(source, R.id.check_in_point_us, "field 'checkPointUsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_in_sign, "field 'checkSign' and method 'onClick'");
        target.checkSign = view;
        view7f080188 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on
        // sign-up does not start two login screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_in_login, "field 'checkLogin' and method 'onClick'");
        target.checkLogin = view;
        view7f080184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_in, "field 'checkIn' and method 'onClick'");
        // check_in is found as a plain View so the listener can be attached, then cast to
        // ImageView for the field.
        target.checkIn = Utils.castView(view, R.id.check_in, "field 'checkIn'", ImageView.class);
        view7f080183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NestedScrollAgentWebView.class);
    }

    @Override
    public void unbind() {
        CheckInActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleBar = null;
        target.checkPointTv = null;
        target.checkPointUsTv = null;
        target.checkSign = null;
        target.checkLogin = null;
        target.checkIn = null;
        target.webView = null;

        view7f080188.setOnClickListener(null);
        view7f080188 = null;
        view7f080184.setOnClickListener(null);
        view7f080184 = null;
        view7f080183.setOnClickListener(null);
        view7f080183 = null;
    }
}
