/*
 * Binds each rectangle banner entry into a vertical list item. It sets the image height from
 * DensityUtil and loads the entry's image URL with loader mode 4.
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

public class HomeBannerListAdapterTwo extends BaseQuickAdapter<HomeBannerBean.BannerRectanglesBean,BaseViewHolder> {

    public HomeBannerListAdapterTwo() {
        super(R.layout.layout_item_home_vertical_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBannerBean.BannerRectanglesBean item) {
        ImageView mImageItem=helper.getView(R.id.item_banner_linear_image);
        ViewGroup.LayoutParams layoutParams = mImageItem.getLayoutParams();
        // The width comes from the item layout; only the height is forced here, on each bind.
        layoutParams.height= (int) DensityUtil.set3BannerHeight(mContext);
        mImageItem.setLayoutParams(layoutParams);
        ImageLoader.load_home_bannerNew(4,mContext, item.getImage_url(), mImageItem);
    }
}
