/*
 * Looks up the activity's full-page WebView and its TopTitleBar in a view tree and assigns them to
 * the activity's fields; the one-argument constructor searches the window's decor view. unbind
 * clears both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'webView'", WebView.class);
        target.support_detail_title_bar = Utils.findRequiredViewAsType(source, R.id.support_detail_title_bar, "field 'support_detail_title_bar'", TopTitleBar.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A null target means unbind already ran, so repeat calls fail fast instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.support_detail_title_bar = null;
    }
}
