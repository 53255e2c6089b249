/*
 * Binds the activity's view fields by looking up each id under a root view, and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set when it runs. Each lookup uses
 * findRequiredViewAsType, which fails, naming the field, if the id is absent or of another type;
 * both layouts chosen in setContentView therefore need every id listed here.
 */
package com.dravetra.dravetra.ui.addreview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.AddImageLayout;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class AddReviewActivity_ViewBinding implements Unbinder {
  private AddReviewActivity target;

  public AddReviewActivity_ViewBinding(AddReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReviewActivity_ViewBinding(AddReviewActivity target, View source) {
    this.target = target;

    target.mAddReviewTitleBar = Utils.findRequiredViewAsType(source, R.id.add_review_title_bar, "field 'mAddReviewTitleBar'", TopTitleBar.class);
    target.mAddReviewRatingBar = Utils.findRequiredViewAsType(source, R.id.add_review_rating_bar, "field 'mAddReviewRatingBar'", RatingBar.class);
    target.mAddReviewTitleEdit = Utils.findRequiredViewAsType(source, R.id.add_review_title_edit, "field 'mAddReviewTitleEdit'", EditText.class);
    target.mAddReviewContentEdit = Utils.findRequiredViewAsType(source, R.id.add_review_content_edit, "field 'mAddReviewContentEdit'", EditText.class);
    target.mAddReviewImages = Utils.findRequiredViewAsType(source, R.id.add_review_images, "field 'mAddReviewImages'", AddImageLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.size_recycle = Utils.findRequiredViewAsType(source, R.id.size_recycle, "field 'size_recycle'", RecyclerView.class);
    target.second_recycle = Utils.findRequiredViewAsType(source, R.id.second_recycle, "field 'second_recycle'", RecyclerView.class);
    target.third_recycle = Utils.findRequiredViewAsType(source, R.id.third_recycle, "field 'third_recycle'", RecyclerView.class);
    target.fourth_recycle = Utils.findRequiredViewAsType(source, R.id.fourth_recycle, "field 'fourth_recycle'", RecyclerView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", RelativeLayout.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.userLocation, "field 'userLocation'", TextView.class);
    target.add_review_height_edit = Utils.findRequiredViewAsType(source, R.id.add_review_height_edit, "field 'add_review_height_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    AddReviewActivity target = this.target;
    // The binding holds the activity only until unbind; a second call finds target null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old view tree, so they must not be
    // used after unbind.
    target.mAddReviewTitleBar = null;
    target.mAddReviewRatingBar = null;
    target.mAddReviewTitleEdit = null;
    target.mAddReviewContentEdit = null;
    target.mAddReviewImages = null;
    target.productImg = null;
    target.productName = null;
    target.size_recycle = null;
    target.second_recycle = null;
    target.third_recycle = null;
    target.fourth_recycle = null;
    target.locationLayout = null;
    target.userLocation = null;
    target.add_review_height_edit = null;
  }
}
