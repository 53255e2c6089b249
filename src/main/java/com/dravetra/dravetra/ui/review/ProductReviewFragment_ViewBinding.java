/*
 * Fills the fragment's nine view fields by looking up each id in the inflated root and casting it
 * to the field's type, and clears them again on unbind. findRequiredViewAsType fails with the
 * quoted field description when an id is missing or has another type, so the layout and the fields
 * must change together. A second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.review;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class ProductReviewFragment_ViewBinding implements Unbinder {
  private ProductReviewFragment target;

  /**
   * source must be the inflated root that holds all nine ids; binding fails on the first one it
   * cannot find or cast.
   */
  public ProductReviewFragment_ViewBinding(ProductReviewFragment target, View source) {
    this.target = target;

    target.mProductTitleBar = Utils.findRequiredViewAsType(source, R.id.product_title_bar, "field 'mProductTitleBar'", TopTitleBar.class);
    target.mProductReviewRating = Utils.findRequiredViewAsType(source, R.id.product_review_rating, "field 'mProductReviewRating'", RatingBar.class);
    target.mProductReviewListView = Utils.findRequiredViewAsType(source, R.id.product_review_list_view, "field 'mProductReviewListView'", RecyclerView.class);
    target.mProductReviewRefresh = Utils.findRequiredViewAsType(source, R.id.product_review_refresh, "field 'mProductReviewRefresh'", RefreshLayout.class);
    target.mProductReviewEmptyTv = Utils.findRequiredViewAsType(source, R.id.product_review_empty_tv, "field 'mProductReviewEmptyTv'", TextView.class);
    target.sizeProgress = Utils.findRequiredViewAsType(source, R.id.sizeProgress, "field 'sizeProgress'", ProgressBar.class);
    target.recommendProgress = Utils.findRequiredViewAsType(source, R.id.recommendProgress, "field 'recommendProgress'", ProgressBar.class);
    target.sizeTxt = Utils.findRequiredViewAsType(source, R.id.sizeTxt, "field 'sizeTxt'", TextView.class);
    target.recommendTxt = Utils.findRequiredViewAsType(source, R.id.recommendTxt, "field 'recommendTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductReviewFragment target = this.target;
    // Clearing target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the bound views be collected while the fragment object itself
    // is still held.
    target.mProductTitleBar = null;
    target.mProductReviewRating = null;
    target.mProductReviewListView = null;
    target.mProductReviewRefresh = null;
    target.mProductReviewEmptyTv = null;
    target.sizeProgress = null;
    target.recommendProgress = null;
    target.sizeTxt = null;
    target.recommendTxt = null;
  }
}
