/*
 * Connects TrackActivity's annotated view fields and its close-button click handler to the views
 * under a given layout root, and undoes that on unbind. Each lookup is a required one, so a
 * missing id or a view of another type fails during construction rather than later in the
 * activity.
 */
package com.dravetra.dravetra.ui.ordertrack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.WrapContentHeightViewPager;

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  private View trackCloseView;

  public TrackActivity_ViewBinding(TrackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.track_close, "field 'track_close' and method 'onViewClicked'");
    target.track_close = Utils.castView(view, R.id.track_close, "field 'track_close'", ImageView.class);
    trackCloseView = view;
    // Clicks go through a debouncing listener that collapses rapid repeats, then reach
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.track_content = Utils.findRequiredViewAsType(source, R.id.track_content, "field 'track_content'", RecyclerView.class);
    target.track_linear = Utils.findRequiredViewAsType(source, R.id.track_linear, "field 'track_linear'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.sign_txt = Utils.findRequiredViewAsType(source, R.id.sign_txt, "field 'sign_txt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrackActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.track_close = null;
    target.track_content = null;
    target.track_linear = null;
    target.viewPager = null;
    target.sign_txt = null;

    trackCloseView.setOnClickListener(null);
    trackCloseView = null;
  }
}
