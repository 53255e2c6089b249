/*
 * Connects the activity's close_btn and write_btn, found in the given source view, to its onClick
 * through DebouncingOnClickListener, which drops a repeat click that arrives before the previous
 * one has been handled. unbind reverses this wiring. findRequiredView throws if either view is
 * missing from source.
 */
package com.dravetra.dravetra.ui.review;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductReviewReactActivity_ViewBinding implements Unbinder {
  private ProductReviewReactActivity target;

  private View viewCloseBtn;

  private View viewWriteBtn;

  @UiThread
  public ProductReviewReactActivity_ViewBinding(final ProductReviewReactActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_btn, "method 'onClick'");
    viewWriteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. Otherwise target is cleared first,
    // then both listeners and view references are dropped so nothing holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewWriteBtn.setOnClickListener(null);
    viewWriteBtn = null;
  }
}
