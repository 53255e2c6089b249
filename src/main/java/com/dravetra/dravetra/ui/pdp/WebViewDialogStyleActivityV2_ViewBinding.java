/*
 * Binds WebViewDialogStyleActivityV2's annotated fields to views found by id in the source view,
 * and releases them again. The constructor fills each field, failing if a required view is missing
 * or has the wrong type. unbind() nulls the same fields and works only once.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.core.widget.DravetraTitleBar;

public class WebViewDialogStyleActivityV2_ViewBinding implements Unbinder {
  private WebViewDialogStyleActivityV2 target;

  @UiThread
  public WebViewDialogStyleActivityV2_ViewBinding(WebViewDialogStyleActivityV2 target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or the view's class
    // does not match.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", DravetraTitleBar.class);
    // viewBg is a plain View, so no type check or cast is needed.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDialogStyleActivityV2 target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind() throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress_bar = null;
    target.titleBar = null;
    target.viewBg = null;
    target.llContent = null;
  }
}
