/*
 * Connects the views of the feedback layout to FeedbackActivity's fields and sends taps on the
 * type text and on the submit view to onViewClick. The two clickable views are also kept in
 * private fields, so unbind can still remove their listeners after it has cleared the activity's
 * fields. unbind clears everything and can run only once.
 */
package com.dravetra.dravetra.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.AddImageLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackTypeView;

  private View feedbackSubmitView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description text is only used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.text_feedback_type, "field 'selectFeedbackTypeText' and method 'onViewClick'");
    target.selectFeedbackTypeText = Utils.castView(view, R.id.text_feedback_type, "field 'selectFeedbackTypeText'", TextView.class);
    feedbackTypeView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has been
    // handled, so a double tap on submit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.emailText = Utils.findRequiredViewAsType(source, R.id.edit_feedback_email, "field 'emailText'", TextView.class);
    target.addImagesLayout = Utils.findRequiredViewAsType(source, R.id.add_feedback_images, "field 'addImagesLayout'", AddImageLayout.class);
    target.addDescEdit = Utils.findRequiredViewAsType(source, R.id.edit_feedback_desc, "field 'addDescEdit'", EditText.class);
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.top_feedback, "field 'titleTopBar'", TopTitleBar.class);
    view = Utils.findRequiredView(source, R.id.text_feedback_submit, "field 'submitView' and method 'onViewClick'");
    target.submitView = view;
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.feedbackScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_feedback, "field 'feedbackScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFeedbackTypeText = null;
    target.emailText = null;
    target.addImagesLayout = null;
    target.addDescEdit = null;
    target.titleTopBar = null;
    target.submitView = null;
    target.feedbackScrollView = null;

    // Uses the kept references, because the matching target fields were set to null above.
    feedbackTypeView.setOnClickListener(null);
    feedbackTypeView = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
