/*
 * Connects the activity's annotated fields and click method to views found by id. The two-argument
 * constructor looks up each view under the given root and throws if a required view is missing or
 * has the wrong type. It also wires the delete and sign_txt views to onViewClicked through
 * debouncing click listeners. unbind reverses all of this once: it nulls the fields and detaches
 * those listeners.
 */
package com.dravetra.dravetra.ui.addreview;

import android.view.View;
import android.widget.EditText;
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

public class AddReviewChooseAddressActivity_ViewBinding implements Unbinder {
  private AddReviewChooseAddressActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * are already nulled.
   */
  private View deleteClickView;

  private View signTxtClickView;

  @UiThread
  public AddReviewChooseAddressActivity_ViewBinding(AddReviewChooseAddressActivity target) {
    // Using the window decor view as root lets lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReviewChooseAddressActivity_ViewBinding(final AddReviewChooseAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAddReviewTitleBar = Utils.findRequiredViewAsType(source, R.id.add_review_title_bar, "field 'mAddReviewTitleBar'", TopTitleBar.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", EditText.class);
    // The raw view is fetched first because it is needed both for the cast field and for the click
    // listener. The description names both in any error.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_result = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'search_result'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_txt, "field 'sign_txt' and method 'onViewClicked'");
    target.sign_txt = Utils.castView(view, R.id.sign_txt, "field 'sign_txt'", TextView.class);
    signTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReviewChooseAddressActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddReviewTitleBar = null;
    target.search_bar = null;
    target.delete = null;
    target.search_result = null;
    target.sign_txt = null;
    target.sign = null;

    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    signTxtClickView.setOnClickListener(null);
    signTxtClickView = null;
  }
}
