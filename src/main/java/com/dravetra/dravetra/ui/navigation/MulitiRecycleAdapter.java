/*
 * Binds each child category as one cell of a three-column grid, with a name label below an image.
 * Both views are sized from DensityUtil, and the cell's column sets their alignment to left,
 * center or right. Image taps are reported as child clicks, which the OnItemChildClickListener set
 * in ClassifyRightAdapter handles with navigation and tracking.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class MulitiRecycleAdapter extends BaseQuickAdapter<NavigationBean.CategoriesBean.ChildrenBean, BaseViewHolder> {

    public MulitiRecycleAdapter() {
        super(R.layout.layout_item_classify_right_muliti);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationBean.CategoriesBean.ChildrenBean item) {

        // The same width is applied to the label and the image, so the text wraps within the
        // image's width.
        double w = DensityUtil.setclassifyChildImageWidth(mContext);
        double h = DensityUtil.setclassifyChildImageHeight(mContext);
        TextView txt = helper.getView(R.id.item_classify_right_child_name);
        ViewGroup.LayoutParams layoutParams = txt.getLayoutParams();
        layoutParams.width = (int) w;
        txt.setLayoutParams(layoutParams);
        txt.setText(item.getName());

        ImageView img = helper.getView(R.id.item_classify_right_child_img);
        ViewGroup.LayoutParams layoutParams1 = img.getLayoutParams();
        layoutParams1.width = (int) w;
        layoutParams1.height = (int) h;
        img.setLayoutParams(layoutParams1);
        ImageLoader.load_category_muli(mContext, item.getImg_link(), img);

        // These fresh LinearLayout params replace the ones set above and carry the gravity chosen
        // for the column.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) w, (int) h);
        LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams((int) w, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The column comes from the position: 0 gives (0+1)%3 = 1 and stays left, 4 gives 5%3 = 2
        // and is centered, 5 gives 6%3 = 0 and is aligned right.
        if ((helper.getAdapterPosition() + 1) % 3 == 2) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params_text.gravity = Gravity.CENTER_HORIZONTAL;
        }
        if ((helper.getAdapterPosition() + 1) % 3 == 0) {
            params.gravity = Gravity.RIGHT;
            params_text.gravity = Gravity.RIGHT;
        }
        img.setLayoutParams(params);
        txt.setLayoutParams(params_text);
        // A small top gap in pixels, converted from 3dp, separates the label from the image.
        txt.setPadding(0, DensityUtil.dip2px(mContext, 3), 0, 0);
        // It registers the image as a child click target, so only image taps reach the owner's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.item_classify_right_child_img);
    }

}
