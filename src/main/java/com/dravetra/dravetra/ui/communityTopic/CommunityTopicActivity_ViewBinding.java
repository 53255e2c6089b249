/*
 * Binds the views of CommunityTopicActivity's layout into the activity's fields and routes clicks
 * on the delete icon to its onViewClicked method. The constructor looks each view up by id under a
 * root view and fails if one is missing or of the wrong type. unbind reverses this: it clears
 * every bound field and detaches the click listener, and it may run only once per binding.
 */
package com.dravetra.dravetra.ui.communityTopic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityTopicActivity_ViewBinding implements Unbinder {
  private CommunityTopicActivity target;

  /**
   * Keeps the delete view so unbind can remove the click listener it was given.
   */
  private View view7f08020f;

  public CommunityTopicActivity_ViewBinding(CommunityTopicActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityTopicActivity_ViewBinding(final CommunityTopicActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topic_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view7f08020f = view;
    // The listener forwards the clicked view unchanged, so onViewClicked can tell which view
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityTopicActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.topic_list = null;
    target.refresh = null;
    target.search_bar = null;
    target.delete = null;

    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
  }
}
