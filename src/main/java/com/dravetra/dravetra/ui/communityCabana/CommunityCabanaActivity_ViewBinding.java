/*
 * Connects the activity's annotated view fields to the views found under a root view and sends
 * clicks on five of them to onViewClicked. The constructor looks up every view, so any id missing
 * from the layout stops binding with an exception. unbind reverses the work: it clears the fields,
 * removes the click listeners and can only run once.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.AddImageLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityCabanaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private CommunityCabanaActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View topicRela1View;

  private View placeRela1View;

  private View itemRelaView;

  private View topicDeleteView;

  private View placeDeleteView;

  public CommunityCabanaActivity_ViewBinding(CommunityCabanaActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityCabanaActivity_ViewBinding(final CommunityCabanaActivity target, View source) {
    this.target = target;

    View view;
    target.mAddReviewTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAddReviewTitleBar'", TopTitleBar.class);
    target.add_cabana_content = Utils.findRequiredViewAsType(source, R.id.add_cabana_content, "field 'add_cabana_content'", EditText.class);
    // Views with a click handler are found first as plain Views and cast afterwards. This keeps
    // the raw reference for the listener, and the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.topic_rela_1, "field 'topic_rela_1' and method 'onViewClicked'");
    target.topic_rela_1 = Utils.castView(view, R.id.topic_rela_1, "field 'topic_rela_1'", RelativeLayout.class);
    topicRela1View = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topic_rela_2 = Utils.findRequiredViewAsType(source, R.id.topic_rela_2, "field 'topic_rela_2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.place_rela_1, "field 'place_rela_1' and method 'onViewClicked'");
    target.place_rela_1 = Utils.castView(view, R.id.place_rela_1, "field 'place_rela_1'", RelativeLayout.class);
    placeRela1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.place_rela_2 = Utils.findRequiredViewAsType(source, R.id.place_rela_2, "field 'place_rela_2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_rela, "field 'item_rela' and method 'onViewClicked'");
    target.item_rela = Utils.castView(view, R.id.item_rela, "field 'item_rela'", RelativeLayout.class);
    itemRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecyclerView.class);
    target.place_txt = Utils.findRequiredViewAsType(source, R.id.place_txt, "field 'place_txt'", TextView.class);
    target.mAddReviewImages = Utils.findRequiredViewAsType(source, R.id.add_review_images, "field 'mAddReviewImages'", AddImageLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_delete, "field 'topic_delete' and method 'onViewClicked'");
    target.topic_delete = Utils.castView(view, R.id.topic_delete, "field 'topic_delete'", RelativeLayout.class);
    topicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_delete, "field 'place_delete' and method 'onViewClicked'");
    target.place_delete = Utils.castView(view, R.id.place_delete, "field 'place_delete'", RelativeLayout.class);
    placeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", ImageView.class);
    target.signal = Utils.findRequiredViewAsType(source, R.id.signal, "field 'signal'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityCabanaActivity target = this.target;
    // A second unbind fails here instead of clearing fields on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still around; any
    // code reading them after this gets null.
    target.mAddReviewTitleBar = null;
    target.add_cabana_content = null;
    target.topic_rela_1 = null;
    target.topic_rela_2 = null;
    target.place_rela_1 = null;
    target.place_rela_2 = null;
    target.item_rela = null;
    target.items = null;
    target.place_txt = null;
    target.mAddReviewImages = null;
    target.count = null;
    target.topic_delete = null;
    target.place_delete = null;
    target.topic_name = null;
    target.topic_img = null;
    target.signal = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous click handler.
    topicRela1View.setOnClickListener(null);
    topicRela1View = null;
    placeRela1View.setOnClickListener(null);
    placeRela1View = null;
    itemRelaView.setOnClickListener(null);
    itemRelaView = null;
    topicDeleteView.setOnClickListener(null);
    topicDeleteView = null;
    placeDeleteView.setOnClickListener(null);
    placeDeleteView = null;
  }
}
