/*
 * Lays out review photos in a four-column grid, sizing each image as a square from DensityUtil
 * widths and aligning it within its cell by column before loading its URL. Rows after the first
 * show a top border.
 */
package com.dravetra.dravetra.ui.review;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class ProductReviewImageAdapter extends BaseQuickAdapter<CommentNewBean.CommentPicList, BaseViewHolder> {

    public ProductReviewImageAdapter() {
        super(R.layout.layout_item_product_review_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentNewBean.CommentPicList item) {
        ImageView img = helper.getView(R.id.review_img);

        // Positions 0 to 3 form the first row; from position 4 on, top_border is shown as a row
        // separator.
        if(helper.getAdapterPosition()>3){
            helper.setGone(R.id.top_border,true);
        }else {
            helper.setGone(R.id.top_border,false);
        }

        // New params are built on every bind, so alignment rules from a previously bound position
        // do not carry over to a reused view.
        RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The gap is 8dp minus the difference between the cell width and the image width, used as
        // a side margin for the middle columns.
        double width_space_ = DensityUtil.dip2px(mContext,8) - (DensityUtil.getReviewImageWidth(mContext) - DensityUtil.getReviewImageWidth_img(mContext));
        // Column comes from (position + 1) % 4. Result 1 keeps the default left alignment, 2 adds
        // a left margin, 3 aligns right with a right margin, and 0 aligns right. E.g. position 6
        // gives 7 % 4 = 3, the third column.
        if((helper.getAdapterPosition()+1)%4 == 0){
            p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }else if((helper.getAdapterPosition()+1)%4 == 2){
            p3.setMargins((int) width_space_, 0,0,0);
        }else if((helper.getAdapterPosition()+1)%4 == 3){
            p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            p3.setMargins(0, 0,(int) width_space_,0);
        }
        img.setLayoutParams(p3);

        ViewGroup.LayoutParams linearParams1 = img.getLayoutParams(); //取控件当前的布局参数
        // Width and height both take the image width, so every photo is a square of the same size
        // whatever its column.
        linearParams1.width = (int)DensityUtil.getReviewImageWidth_img(mContext);// 控件宽高设为图片宽度
        linearParams1.height = (int)DensityUtil.getReviewImageWidth_img(mContext);
        img.setLayoutParams(linearParams1);

        ImageLoader.load_community_square(mContext,item.getPicUrl(), img);
    }
}
