/*
 * Connects CommunityProfileActivity's @BindView fields to views in its layout and routes clicks to
 * onViewClicked. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a missing id or a wrong view type fails at construction. unbind reverses all of
 * this by nulling the fields and the click listener, and it may run only once.
 */
package com.dravetra.dravetra.ui.communityProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityProfileActivity_ViewBinding implements Unbinder {
  private CommunityProfileActivity target;

  private View viewSource;

  @UiThread
  public CommunityProfileActivity_ViewBinding(CommunityProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityProfileActivity_ViewBinding(CommunityProfileActivity target, View source) {
    this.target = target;

    target.mAddReviewTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAddReviewTitleBar'", TopTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    viewSource = source;
    // The debouncing listener is set on the whole source view rather than on a child, and it
    // passes the clicked view to onViewClicked.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityProfileActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddReviewTitleBar = null;
    target.list = null;
    target.hide = null;
    target.save = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
