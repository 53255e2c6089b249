/*
 * Wires a CommunityTopicDetailActivity to its layout. The constructor finds each required view
 * under a source view and stores it in the activity's fields. It also attaches click listeners
 * that all forward to the activity's single OnClick method. unbind reverses this by clearing those
 * fields and detaching every listener. The binding holds the activity until unbind runs, and
 * unbind may run only once.
 */
package com.dravetra.dravetra.ui.communityTopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.ExpandableTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CommunityTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here means the bindings are already
   * cleared, which is what makes a second unbind throw.
   */
  private CommunityTopicDetailActivity target;

  /**
   * This field and the next four keep the views that received click listeners, so unbind can
   * detach those listeners. Two of these views, back_btn and back_btn_rela, have no field on the
   * activity, so these fields are the only place they are kept.
   */
  private View view2131362160;

  private View view2131362159;

  private View view2131363238;

  private View view2131361913;

  private View view2131361914;

  /**
   * Uses the window's decor view as the search root, so every required view must already be in the
   * activity's content when this runs.
   */
  public CommunityTopicDetailActivity_ViewBinding(CommunityTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if its id is missing or the view has the wrong type, and the quoted
   * description names the field or method in that error.
   */
  public CommunityTopicDetailActivity_ViewBinding(final CommunityTopicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.top_bar_temp = Utils.findRequiredViewAsType(source, R.id.top_bar_temp, "field 'top_bar_temp'", TopTitleBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.topic_name_top = Utils.findRequiredViewAsType(source, R.id.topic_name_top, "field 'topic_name_top'", TextView.class);
    target.topic_img_top = Utils.findRequiredViewAsType(source, R.id.topic_img_top, "field 'topic_img_top'", ImageView.class);
    target.topic_linear = Utils.findRequiredViewAsType(source, R.id.topic_linear, "field 'topic_linear'", LinearLayout.class);
    target.countdown_line = Utils.findRequiredViewAsType(source, R.id.countdown_line, "field 'countdown_line'", LinearLayout.class);
    // follow_2, follow_1 and new_cabana are both stored and clickable. Each is fetched once as a
    // plain View, cast for the activity field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.follow_2, "field 'follow_2' and method 'OnClick'");
    target.follow_2 = Utils.castView(view, R.id.follow_2, "field 'follow_2'", TextView.class);
    view2131362160 = view;
    // Every clickable view forwards to the same target.OnClick, so that method must tell the views
    // apart by the View it receives. The debouncing base class drops rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_1, "field 'follow_1' and method 'OnClick'");
    target.follow_1 = Utils.castView(view, R.id.follow_1, "field 'follow_1'", TextView.class);
    view2131362159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.home_day = Utils.findRequiredViewAsType(source, R.id.home_day, "field 'home_day'", TextView.class);
    target.home_hour = Utils.findRequiredViewAsType(source, R.id.home_hour, "field 'home_hour'", TextView.class);
    target.home_minute = Utils.findRequiredViewAsType(source, R.id.home_minute, "field 'home_minute'", TextView.class);
    target.home_second = Utils.findRequiredViewAsType(source, R.id.home_second, "field 'home_second'", TextView.class);
    target.topic_end = Utils.findRequiredViewAsType(source, R.id.topic_end, "field 'topic_end'", TextView.class);
    target.post_numer = Utils.findRequiredViewAsType(source, R.id.post_numer, "field 'post_numer'", TextView.class);
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", ImageView.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.new_cabana, "field 'new_cabana' and method 'OnClick'");
    target.new_cabana = Utils.castView(view, R.id.new_cabana, "field 'new_cabana'", ImageView.class);
    view2131363238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // border is bound as a plain View with no cast, so any view type with that id is accepted.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    // back_btn and back_btn_rela are bound only for their clicks, and the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn_rela, "method 'OnClick'");
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field. The rest of the method can still clear
    // the activity's fields, while any later unbind call sees null and throws.
    CommunityTopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity must not use its view fields.
    target.top_bar_temp = null;
    target.coordinatorLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.img = null;
    target.top_bar = null;
    target.appbar = null;
    target.topic_name_top = null;
    target.topic_img_top = null;
    target.topic_linear = null;
    target.countdown_line = null;
    target.follow_2 = null;
    target.follow_1 = null;
    target.home_day = null;
    target.home_hour = null;
    target.home_minute = null;
    target.home_second = null;
    target.topic_end = null;
    target.post_numer = null;
    target.topic_name = null;
    target.topic_img = null;
    target.expand_text_view = null;
    target.new_cabana = null;
    target.border = null;

    // Detaching each listener drops the anonymous class and its reference to the activity through
    // target, and then the stored view is released.
    view2131362160.setOnClickListener(null);
    view2131362160 = null;
    view2131362159.setOnClickListener(null);
    view2131362159 = null;
    view2131363238.setOnClickListener(null);
    view2131363238 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
