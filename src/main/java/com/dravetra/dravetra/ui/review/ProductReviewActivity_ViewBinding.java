/*
 * Connects ProductReviewActivity's annotated fields to views found under a root view, and sends
 * clicks on four views to the activity's single onClick, which switches on the view id. Each
 * lookup is required, so a missing id or a wrong view type throws at bind time. unbind reverses
 * the bindings by clearing the fields and detaching the click listeners. It may run only once.
 */
package com.dravetra.dravetra.ui.review;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.RefreshLayout;

public class ProductReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ProductReviewActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View view2131231155;

  private View view2131231375;

  private View view2131231387;

  private View view2131232446;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ProductReviewActivity_ViewBinding(ProductReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductReviewActivity_ViewBinding(final ProductReviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is missing or
    // has another type.
    target.mProductReviewRating = Utils.findRequiredViewAsType(source, R.id.product_review_rating, "field 'mProductReviewRating'", RatingBar.class);
    target.mProductReviewListView = Utils.findRequiredViewAsType(source, R.id.product_review_list_view, "field 'mProductReviewListView'", RecyclerView.class);
    target.mProductReviewRefresh = Utils.findRequiredViewAsType(source, R.id.product_review_refresh, "field 'mProductReviewRefresh'", RefreshLayout.class);
    target.mProductReviewEmptyTv = Utils.findRequiredViewAsType(source, R.id.product_review_empty_tv, "field 'mProductReviewEmptyTv'", TextView.class);
    target.sizeProgress = Utils.findRequiredViewAsType(source, R.id.sizeProgress, "field 'sizeProgress'", ProgressBar.class);
    target.recommendProgress = Utils.findRequiredViewAsType(source, R.id.recommendProgress, "field 'recommendProgress'", ProgressBar.class);
    target.sizeTxt = Utils.findRequiredViewAsType(source, R.id.sizeTxt, "field 'sizeTxt'", TextView.class);
    target.recommendTxt = Utils.findRequiredViewAsType(source, R.id.recommendTxt, "field 'recommendTxt'", TextView.class);
    target.total_num = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'total_num'", TextView.class);
    // filter_all is both a field and a click source, so it is looked up once and the same view is
    // reused for both.
    view = Utils.findRequiredView(source, R.id.filter_all, "field 'filter_all' and method 'onClick'");
    target.filter_all = Utils.castView(view, R.id.filter_all, "field 'filter_all'", TextView.class);
    view2131231375 = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats, before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_with_pic, "field 'filter_with_pic' and method 'onClick'");
    target.filter_with_pic = Utils.castView(view, R.id.filter_with_pic, "field 'filter_with_pic'", TextView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close_btn and write_btn only get click handling; they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_btn, "method 'onClick'");
    view2131232446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Afterwards the
   * activity's view fields are null and the four views have no click listeners.
   */
  @Override
  public void unbind() {
    ProductReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductReviewRating = null;
    target.mProductReviewListView = null;
    target.mProductReviewRefresh = null;
    target.mProductReviewEmptyTv = null;
    target.sizeProgress = null;
    target.recommendProgress = null;
    target.sizeTxt = null;
    target.recommendTxt = null;
    target.total_num = null;
    target.filter_all = null;
    target.filter_with_pic = null;

    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131232446.setOnClickListener(null);
    view2131232446 = null;
  }
}
