/*
 * Binds the views of WebViewDialogStyleActivityV3 to its fields from a root view and clears them
 * again. The constructor looks up each id in source and casts it to the field's type, and unbind()
 * sets every bound field back to null.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.language.view.FontTextView;

public class WebViewDialogStyleActivityV3_ViewBinding implements Unbinder {
  private WebViewDialogStyleActivityV3 target;

  @UiThread
  public WebViewDialogStyleActivityV3_ViewBinding(WebViewDialogStyleActivityV3 target,
      View source) {
    this.target = target;

    // The findRequired helpers throw IllegalStateException naming the field when an id is missing
    // from source, so the layout must contain all six views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDialogStyleActivityV3 target = this.target;
    // A second unbind() throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.top_view = null;
    target.progress_bar = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
