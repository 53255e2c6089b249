/*
 * Wires a CommunityArticleDetailActivity to its layout through ButterKnife: the constructor looks
 * up thirty views by id, casts each to its declared type and stores it in the activity's fields.
 * Six views, linear_1, linear_3, topic_linear, comment_rela, loading_view and send, also get a
 * debouncing click listener. Each listener forwards to the activity's single onViewClicked method
 * and passes the clicked view as its argument. The binding keeps those six views so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityArticleDetailActivity_ViewBinding implements Unbinder {
  private CommunityArticleDetailActivity target;

  /**
   * Views that hold click listeners, kept here only so unbind can remove them; the activity's own
   * fields are cleared separately.
   */
  private View linear1ClickView;

  private View linear3ClickView;

  private View topicLinearClickView;

  private View commentRelaClickView;

  private View loadingViewClickView;

  private View sendClickView;

  public CommunityArticleDetailActivity_ViewBinding(CommunityArticleDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityArticleDetailActivity_ViewBinding(final CommunityArticleDetailActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType also casts the view, so changing a view's class in the layout
    // means changing the class given here, or binding throws.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing. castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_1, "field 'linear_1' and method 'onViewClicked'");
    target.linear_1 = Utils.castView(view, R.id.linear_1, "field 'linear_1'", LinearLayout.class);
    linear1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click is released on
    // the next main-thread pass. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_3, "field 'linear_3' and method 'onViewClicked'");
    target.linear_3 = Utils.castView(view, R.id.linear_3, "field 'linear_3'", LinearLayout.class);
    linear3ClickView = view;
    // Same handler as linear_1, so onViewClicked has to tell the two apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.favNumber = Utils.findRequiredViewAsType(source, R.id.favNumber, "field 'favNumber'", TextView.class);
    target.favImg = Utils.findRequiredViewAsType(source, R.id.favImg, "field 'favImg'", ImageView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.commentNumber, "field 'commentNumber'", TextView.class);
    target.supportNumber = Utils.findRequiredViewAsType(source, R.id.supportNumber, "field 'supportNumber'", TextView.class);
    target.suppotImg = Utils.findRequiredViewAsType(source, R.id.suppotImg, "field 'suppotImg'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.status_empty_img = Utils.findRequiredViewAsType(source, R.id.status_empty_img, "field 'status_empty_img'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.topic_linear, "field 'topic_linear' and method 'onViewClicked'");
    target.topic_linear = Utils.castView(view, R.id.topic_linear, "field 'topic_linear'", LinearLayout.class);
    topicLinearClickView = view;
    // topic_linear is both stored in a field and clickable, so it takes the same cast-then-listen
    // path as linear_1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", ImageView.class);
    target.community_date = Utils.findRequiredViewAsType(source, R.id.community_date, "field 'community_date'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_rela, "field 'comment_rela' and method 'onViewClicked'");
    target.comment_rela = Utils.castView(view, R.id.comment_rela, "field 'comment_rela'", RelativeLayout.class);
    commentRelaClickView = view;
    // comment_rela is routed to the same onViewClicked as the other listened views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // border is stored as a plain View, so a view of any class with this id binds.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view' and method 'onViewClicked'");
    target.loading_view = Utils.castView(view, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
    loadingViewClickView = view;
    // loading_view is clickable as well, so taps on it reach onViewClicked like those on the other
    // five listened views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status_empty_img_content = Utils.findRequiredViewAsType(source, R.id.status_empty_img_content, "field 'status_empty_img_content'", TextView.class);
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.sign_linear = Utils.findRequiredViewAsType(source, R.id.sign_linear, "field 'sign_linear'", LinearLayout.class);
    target.rela_temp = Utils.findRequiredViewAsType(source, R.id.rela_temp, "field 'rela_temp'", RelativeLayout.class);
    target.headText_comment = Utils.findRequiredViewAsType(source, R.id.headText_comment, "field 'headText_comment'", TextView.class);
    target.userHead_comment = Utils.findRequiredViewAsType(source, R.id.userHead_comment, "field 'userHead_comment'", ImageView.class);
    target.topic_rela = Utils.findRequiredViewAsType(source, R.id.topic_rela, "field 'topic_rela'", RelativeLayout.class);
    target.community_date_2 = Utils.findRequiredViewAsType(source, R.id.community_date_2, "field 'community_date_2'", TextView.class);
    // send has no field in the activity; the binding only attaches its click listener and keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are touched makes a second unbind throw above instead of
    // running again.
    this.target = null;

    // Dropping these references leaves the activity holding no views from this layout.
    target.title_bar = null;
    target.linear_1 = null;
    target.linear_3 = null;
    target.favNumber = null;
    target.favImg = null;
    target.commentNumber = null;
    target.supportNumber = null;
    target.suppotImg = null;
    target.webView = null;
    target.product_list = null;
    target.comment_list = null;
    target.status_empty_img = null;
    target.scrollView = null;
    target.topic_linear = null;
    target.topic_name = null;
    target.topic_img = null;
    target.community_date = null;
    target.container = null;
    target.comment_rela = null;
    target.border = null;
    target.loading_view = null;
    target.status_empty_img_content = null;
    target.loading_progress = null;
    target.editComment = null;
    target.sign_linear = null;
    target.rela_temp = null;
    target.headText_comment = null;
    target.userHead_comment = null;
    target.topic_rela = null;
    target.community_date_2 = null;

    // Each anonymous listener captured target. Setting it to null removes the last link from these
    // views back to the activity, and clearing the fields alone would not do that.
    linear1ClickView.setOnClickListener(null);
    linear1ClickView = null;
    linear3ClickView.setOnClickListener(null);
    linear3ClickView = null;
    topicLinearClickView.setOnClickListener(null);
    topicLinearClickView = null;
    commentRelaClickView.setOnClickListener(null);
    commentRelaClickView = null;
    loadingViewClickView.setOnClickListener(null);
    loadingViewClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
