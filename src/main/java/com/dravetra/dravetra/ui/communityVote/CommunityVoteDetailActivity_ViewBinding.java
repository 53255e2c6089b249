/*
 * Binds the views of CommunityVoteDetailActivity's layout to the activity's fields and sends
 * clicks on nine of them to the activity's onViewClicked method, then undoes both in unbind. The
 * constructor looks up every id under a source view; the ButterKnife Utils lookups throw an
 * IllegalStateException when an id is missing or has the wrong type, so the layout must contain
 * all of them. Clickable views are kept in private fields only so unbind can detach their
 * listeners. A binding is built once after the layout is in place, and unbind can run only once.
 */
package com.dravetra.dravetra.ui.communityVote;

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

public class CommunityVoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private CommunityVoteDetailActivity target;

  /**
   * Each of these nine fields holds a view that got a click listener, so unbind can reach it again
   * without another lookup.
   */
  private View topicLinearView;
  private View linear1View;
  private View linear3View;
  private View shop1View;
  private View shop2View;
  private View vote1View;
  private View vote2View;
  private View commentRelaView;
  private View sendView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or every required lookup fails.
   */
  public CommunityVoteDetailActivity_ViewBinding(CommunityVoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in one pass against source; a single missing or mistyped view aborts the
   * binding with an exception.
   */
  public CommunityVoteDetailActivity_ViewBinding(final CommunityVoteDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the raw view is needed both for the cast to the
    // field type and for attaching the listener.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.like_list = Utils.findRequiredViewAsType(source, R.id.like_list, "field 'like_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.recommend_list = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommend_list'", RecyclerView.class);
    // The description string is only used to build the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.topic_linear, "field 'topic_linear' and method 'onViewClicked'");
    target.topic_linear = Utils.castView(view, R.id.topic_linear, "field 'topic_linear'", LinearLayout.class);
    topicLinearView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // second tap on any bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call the same method, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(v);
      }
    });
    // Plain field bindings follow; these only need the view to exist and match the given class.
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", ImageView.class);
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
    // Bound as a TextView, so the layout must declare a TextView under this id, or the typed
    // lookup throws.
    target.status_empty_img = Utils.findRequiredViewAsType(source, R.id.status_empty_img, "field 'status_empty_img'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.topic_rela = Utils.findRequiredViewAsType(source, R.id.topic_rela, "field 'topic_rela'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", ScrollView.class);
    target.hide_1 = Utils.findRequiredViewAsType(source, R.id.hide_1, "field 'hide_1'", RelativeLayout.class);
    target.hide_2 = Utils.findRequiredViewAsType(source, R.id.hide_2, "field 'hide_2'", RelativeLayout.class);
    // Like the other clickable views, shop_1 is both stored on the target and recorded locally for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.shop_1, "field 'shop_1' and method 'onViewClicked'");
    target.shop_1 = Utils.castView(view, R.id.shop_1, "field 'shop_1'", TextView.class);
    shop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_2, "field 'shop_2' and method 'onViewClicked'");
    target.shop_2 = Utils.castView(view, R.id.shop_2, "field 'shop_2'", TextView.class);
    shop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear_vote = Utils.findRequiredViewAsType(source, R.id.linear_vote, "field 'linear_vote'", LinearLayout.class);
    target.rela_3 = Utils.findRequiredViewAsType(source, R.id.rela_3, "field 'rela_3'", LinearLayout.class);
    // vote_1 and vote_2 use the same two-step lookup-then-cast pattern as the shop buttons, with
    // the same shared click handler.
    view = Utils.findRequiredView(source, R.id.vote_1, "field 'vote_1' and method 'onViewClicked'");
    target.vote_1 = Utils.castView(view, R.id.vote_1, "field 'vote_1'", TextView.class);
    vote1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_2, "field 'vote_2' and method 'onViewClicked'");
    target.vote_2 = Utils.castView(view, R.id.vote_2, "field 'vote_2'", TextView.class);
    vote2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vote_linear = Utils.findRequiredViewAsType(source, R.id.vote_linear, "field 'vote_linear'", LinearLayout.class);
    // vote_num_1 and vote_num_2 are bound as plain View with no type check, so any view type under
    // these ids is accepted.
    target.vote_num_1 = Utils.findRequiredView(source, R.id.vote_num_1, "field 'vote_num_1'");
    target.vote_num_2 = Utils.findRequiredView(source, R.id.vote_num_2, "field 'vote_num_2'");
    target.left_num = Utils.findRequiredViewAsType(source, R.id.left_num, "field 'left_num'", TextView.class);
    target.right_num = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'right_num'", TextView.class);
    target.left_vote_img = Utils.findRequiredViewAsType(source, R.id.left_vote_img, "field 'left_vote_img'", ImageView.class);
    target.right_vote_img = Utils.findRequiredViewAsType(source, R.id.right_vote_img, "field 'right_vote_img'", ImageView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.sign_linear = Utils.findRequiredViewAsType(source, R.id.sign_linear, "field 'sign_linear'", LinearLayout.class);
    target.thumnail_1 = Utils.findRequiredViewAsType(source, R.id.thumnail_1, "field 'thumnail_1'", ImageView.class);
    target.thumnail_2 = Utils.findRequiredViewAsType(source, R.id.thumnail_2, "field 'thumnail_2'", ImageView.class);
    target.vote_num = Utils.findRequiredViewAsType(source, R.id.vote_num, "field 'vote_num'", TextView.class);
    target.headText_comment = Utils.findRequiredViewAsType(source, R.id.headText_comment, "field 'headText_comment'", TextView.class);
    target.userHead_comment = Utils.findRequiredViewAsType(source, R.id.userHead_comment, "field 'userHead_comment'", ImageView.class);
    // rela_1 and rela_2 must be RCRelativeLayout instances in the layout, not ordinary
    // RelativeLayouts, for the cast to succeed.
    target.rela_1 = Utils.findRequiredViewAsType(source, R.id.rela_1, "field 'rela_1'", RCRelativeLayout.class);
    target.rela_2 = Utils.findRequiredViewAsType(source, R.id.rela_2, "field 'rela_2'", RCRelativeLayout.class);
    target.vote_num_3 = Utils.findRequiredViewAsType(source, R.id.vote_num_3, "field 'vote_num_3'", TextView.class);
    target.recommend_container = Utils.findRequiredViewAsType(source, R.id.recommend_container, "field 'recommend_container'", RelativeLayout.class);
    // divider is also untyped, like vote_num_1 and vote_num_2.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    // comment_rela and send have no field on the target; they are looked up only to receive the
    // shared click handler.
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

  /**
   * Releases in three steps: it marks the binding as cleared, nulls every view field on the
   * activity, then detaches the nine click listeners and drops this object's own references.
   */
  @Override
  public void unbind() {
    CommunityVoteDetailActivity target = this.target;
    // Calling unbind a second time lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding no longer holds the activity even while the
    // rest of the method runs.
    this.target = null;

    // After this block the activity must not touch any of these view fields, since every one is
    // null.
    target.title_bar = null;
    target.like_list = null;
    target.comment_list = null;
    target.recommend_list = null;
    target.topic_linear = null;
    target.topic_name = null;
    target.topic_img = null;
    target.linear_1 = null;
    target.linear_3 = null;
    target.favNumber = null;
    target.favImg = null;
    target.commentNumberTxt = null;
    target.supportNumber = null;
    target.suppotImg = null;
    target.status_empty_img = null;
    target.scrollView = null;
    target.container = null;
    target.topic_rela = null;
    target.bottom_view = null;
    target.hide_1 = null;
    target.hide_2 = null;
    target.shop_1 = null;
    target.shop_2 = null;
    target.linear_vote = null;
    target.rela_3 = null;
    target.vote_1 = null;
    target.vote_2 = null;
    target.vote_linear = null;
    target.vote_num_1 = null;
    target.vote_num_2 = null;
    target.left_num = null;
    target.right_num = null;
    target.left_vote_img = null;
    target.right_vote_img = null;
    target.editComment = null;
    target.sign_linear = null;
    target.thumnail_1 = null;
    target.thumnail_2 = null;
    target.vote_num = null;
    target.headText_comment = null;
    target.userHead_comment = null;
    target.rela_1 = null;
    target.rela_2 = null;
    target.vote_num_3 = null;
    target.recommend_container = null;
    target.divider = null;
    target.expand_text_view = null;

    // Each listener is an anonymous class capturing target, so removing it stops the view from
    // keeping the activity reachable.
    topicLinearView.setOnClickListener(null);
    topicLinearView = null;
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    shop1View.setOnClickListener(null);
    shop1View = null;
    shop2View.setOnClickListener(null);
    shop2View = null;
    vote1View.setOnClickListener(null);
    vote1View = null;
    vote2View.setOnClickListener(null);
    vote2View = null;
    // The two handler-only views are released the same way, even though the target never held
    // fields for them.
    commentRelaView.setOnClickListener(null);
    commentRelaView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
