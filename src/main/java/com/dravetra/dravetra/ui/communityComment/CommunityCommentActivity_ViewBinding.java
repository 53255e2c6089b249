/*
 * Connects the comment activity to its layout: the constructor looks up each bound view in the
 * given root and stores it in the activity's field, then attaches the send handler. The
 * one-argument constructor uses the window's decor view as that root. Required lookups fail at
 * binding time if a view is missing or has the wrong type, so a layout change that drops an id
 * shows up at once. unbind clears every field and the click listener and may be called only once.
 */
package com.dravetra.dravetra.ui.communityComment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityCommentActivity_ViewBinding implements Unbinder {
  private CommunityCommentActivity target;

  /**
   * Kept so unbind can detach the send button's listener.
   */
  private View view7f08056b;

  public CommunityCommentActivity_ViewBinding(CommunityCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityCommentActivity_ViewBinding(final CommunityCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.headText_comment = Utils.findRequiredViewAsType(source, R.id.headText_comment, "field 'headText_comment'", TextView.class);
    target.userHead_comment = Utils.findRequiredViewAsType(source, R.id.userHead_comment, "field 'userHead_comment'", ImageView.class);
    target.sign_linear = Utils.findRequiredViewAsType(source, R.id.sign_linear, "field 'sign_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    view7f08056b = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already handled,
    // so a double tap does not post the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCommentActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.comment_list = null;
    target.editComment = null;
    target.refresh = null;
    target.headText_comment = null;
    target.userHead_comment = null;
    target.sign_linear = null;

    view7f08056b.setOnClickListener(null);
    view7f08056b = null;
  }
}
