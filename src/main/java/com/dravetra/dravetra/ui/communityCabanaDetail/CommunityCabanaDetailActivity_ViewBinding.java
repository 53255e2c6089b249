/*
 * Looks up every view the cabana detail activity needs in a given view tree, stores them in the
 * activity's fields, and wires five views to the activity's single onViewClicked handler. The
 * constructor does all the lookups at once. unbind reverses this by clearing the activity's fields
 * and detaching the listeners, and it may run only once per binder. The target field and the five
 * stored click views are the state shared between the two steps.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.widget.ExpandableTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.youth.banner.Banner;

public class CommunityCabanaDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CommunityCabanaDetailActivity target;

  /**
   * The five View fields below keep each clickable view so unbind can remove its listener.
   * comment_rela and send have no activity field, so these fields are the only references to those
   * two views.
   */
  private View topicLinearView;

  private View linear1View;

  private View linear3View;

  private View commentRelaView;

  private View sendView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set. If
   * it is not, the required lookups find nothing and throw.
   */
  public CommunityCabanaDetailActivity_ViewBinding(CommunityCabanaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent from source, and the
   * message includes its description string. A layout missing any of these ids therefore fails
   * here rather than leaving a null field for later. The cast variants also throw if the view is
   * not of the listed class, for example a TextView found at R.id.banner.
   */
  public CommunityCabanaDetailActivity_ViewBinding(final CommunityCabanaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.like_list = Utils.findRequiredViewAsType(source, R.id.like_list, "field 'like_list'", RecyclerView.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.recommend_list = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommend_list'", RecyclerView.class);
    target.banner_rela = Utils.findRequiredViewAsType(source, R.id.banner_rela, "field 'banner_rela'", RCRelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each clickable view is fetched once as a plain View, cast for the field, kept for unbind,
    // and then given a listener. The local variable view is reused for each of them.
    view = Utils.findRequiredView(source, R.id.topic_linear, "field 'topic_linear' and method 'onViewClicked'");
    target.topic_linear = Utils.castView(view, R.id.topic_linear, "field 'topic_linear'", LinearLayout.class);
    topicLinearView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared re-enable is posted
    // back on the main thread. A double tap on one of these views, or taps on two of them at once,
    // therefore reach onViewClicked only once. All five listeners call the same method, which has
    // to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", ImageView.class);
    target.location_linear = Utils.findRequiredViewAsType(source, R.id.location_linear, "field 'location_linear'", LinearLayout.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.userLocation, "field 'userLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_1, "field 'linear_1' and method 'onViewClicked'");
    target.linear_1 = Utils.castView(view, R.id.linear_1, "field 'linear_1'", LinearLayout.class);
    linear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_3, "field 'linear_3' and method 'onViewClicked'");
    target.linear_3 = Utils.castView(view, R.id.linear_3, "field 'linear_3'", LinearLayout.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.favNumber = Utils.findRequiredViewAsType(source, R.id.favNumber, "field 'favNumber'", TextView.class);
    target.favImg = Utils.findRequiredViewAsType(source, R.id.favImg, "field 'favImg'", ImageView.class);
    target.commentNumberTxt = Utils.findRequiredViewAsType(source, R.id.commentNumberTxt, "field 'commentNumberTxt'", TextView.class);
    target.supportNumber = Utils.findRequiredViewAsType(source, R.id.supportNumber, "field 'supportNumber'", TextView.class);
    target.suppotImg = Utils.findRequiredViewAsType(source, R.id.suppotImg, "field 'suppotImg'", ImageView.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.status_empty_img = Utils.findRequiredViewAsType(source, R.id.status_empty_img, "field 'status_empty_img'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.topic_rela = Utils.findRequiredViewAsType(source, R.id.topic_rela, "field 'topic_rela'", RelativeLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.sign_linear = Utils.findRequiredViewAsType(source, R.id.sign_linear, "field 'sign_linear'", LinearLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", ScrollView.class);
    target.headText_comment = Utils.findRequiredViewAsType(source, R.id.headText_comment, "field 'headText_comment'", TextView.class);
    target.userHead_comment = Utils.findRequiredViewAsType(source, R.id.userHead_comment, "field 'userHead_comment'", ImageView.class);
    // comment_rela and send are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.comment_rela, "method 'onViewClicked'");
    commentRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCabanaDetailActivity target = this.target;
    // Copying to a local and nulling this.target first makes a repeated call throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. The listeners are then
    // removed so the views stop holding listeners that reference the activity.
    target.title_bar = null;
    target.like_list = null;
    target.product_list = null;
    target.comment_list = null;
    target.recommend_list = null;
    target.banner_rela = null;
    target.banner = null;
    target.topic_linear = null;
    target.topic_name = null;
    target.topic_img = null;
    target.location_linear = null;
    target.userLocation = null;
    target.linear_1 = null;
    target.linear_3 = null;
    target.favNumber = null;
    target.favImg = null;
    target.commentNumberTxt = null;
    target.supportNumber = null;
    target.suppotImg = null;
    target.expand_text_view = null;
    target.status_empty_img = null;
    target.scrollView = null;
    target.container = null;
    target.topic_rela = null;
    target.editComment = null;
    target.sign_linear = null;
    target.bottom_view = null;
    target.headText_comment = null;
    target.userHead_comment = null;

    topicLinearView.setOnClickListener(null);
    topicLinearView = null;
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    commentRelaView.setOnClickListener(null);
    commentRelaView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
