/*
 * Binds one review image cell of a four-column grid. It makes the image square, shifts it within
 * its cell according to its column, and shows a top border from the second row on. It loads the
 * picture from its CDN link with a placeholder and shows a play icon for media of type 1.
 */
package com.dravetra.dravetra.ui.review;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class ProductReviewImageAdapterNew extends BaseQuickAdapter<ReviewListBean.ReviewMedia, BaseViewHolder> {

    public ProductReviewImageAdapterNew() {
        super(R.layout.item_product_review_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReviewListBean.ReviewMedia item) {
        final ImageView imageView = holder.getView(R.id.review_img);

        // Positions 0 to 3 form the first row of four; from position 4 on, the top border is
        // shown.
        if (holder.getAdapterPosition() > 3) {
            holder.setGone(R.id.top_border, true);
        } else {
            holder.setGone(R.id.top_border, false);
        }

        // Fresh params on each bind keep the rules and margins of an earlier position off a
        // recycled view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // spaceWidth is 8dp minus the slack between cell and image: with 8dp = 24px, a 90px cell
        // and an 80px image it is 24 - 10 = 14px.
        int spaceWidth = (int) (DensityUtil.dip2px(mContext, 8f) -
                (DensityUtil.getReviewImageCellWidth(mContext) - DensityUtil.getReviewImageWidth(mContext)));
        // The column comes from (position + 1) % 4. A value of 1 is the first column, left in
        // place. A value of 2 is the second column, shifted right by spaceWidth. A value of 3 is
        // the third column, aligned right and inset by spaceWidth. A value of 0 is the fourth
        // column, aligned right.
        if ((holder.getAdapterPosition() + 1) % 4 == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ((holder.getAdapterPosition() + 1) % 4 == 2) {
            params.setMargins(spaceWidth, 0, 0, 0);
        } else if ((holder.getAdapterPosition() + 1) % 4 == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, spaceWidth, 0);
        }
        imageView.setLayoutParams(params);

        // Reads back the params just set and replaces their MATCH_PARENT/WRAP_CONTENT size, so the
        // image is a square of the review image width.
        ViewGroup.LayoutParams ipImage = imageView.getLayoutParams();
        ipImage.width = (int) DensityUtil.getReviewImageWidth(mContext);
        ipImage.height = (int) DensityUtil.getReviewImageWidth(mContext);
        imageView.setLayoutParams(ipImage);


        ImageLoader.loadImageWithPlaceholder(mContext, item.getCdnLink(), imageView, R.drawable.load_error_f2f2f2);
        if (item.getType() == 1) {
            holder.setGone(R.id.play, true);
        } else {
            holder.setGone(R.id.play, false);
        }
    }

}
