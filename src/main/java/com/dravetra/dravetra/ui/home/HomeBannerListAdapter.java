/*
 * Binds each square banner entry into a grid item. It gives the image a height computed by
 * DensityUtil, loads the entry's image URL into it, and fills the title and subtitle text views
 * from the item.
 */
package com.dravetra.dravetra.ui.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class HomeBannerListAdapter extends BaseQuickAdapter<HomeBannerBean.BannerSquaresBean,BaseViewHolder> {

    public HomeBannerListAdapter() {
        super(R.layout.layout_item_home_grid_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBannerBean.BannerSquaresBean item) {
        int position = helper.getPosition();
        ImageView mImageitem=helper.getView(R.id.item_banner_grid_image);
        ViewGroup.LayoutParams layoutParams = mImageitem.getLayoutParams();
        // Only the height is overwritten and the width stays as the layout defines it. The height
        // is recomputed from the context on every bind.
        layoutParams.height= (int) DensityUtil.set2BannerHeight(mContext);
        mImageitem.setLayoutParams(layoutParams);
        ImageLoader.load_home_bannerNew(3,mContext, item.getImage_url(), mImageitem);
        helper.setText(R.id.item_banner_grid_title_tv,item.getTitle_1());
        helper.setText(R.id.item_banner_grid_subtitle_tv,item.getTitle_2());
    }
}
