package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Banner adapter that shows advertising images at a height fixed when it is constructed.
 */
public class HomeRecommendBannerAdapter extends BaseBannerAdapter<HomeRecommendProductBean.AdvertisingImageListBean> {

    private int itemHeight;
    public HomeRecommendBannerAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Binds one image: the height is set, then the image is loaded. The item layout must place
     * iv_image inside a LinearLayout, or the cast fails.
     */
    @Override
    protected void d(BaseViewHolder<HomeRecommendProductBean.AdvertisingImageListBean> holder, HomeRecommendProductBean.AdvertisingImageListBean itemData, int position, int size) {
        ImageView imageView = (ImageView) holder.a(R.id.iv_image);

        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) imageView.getLayoutParams();
        // itemHeight is applied as-is as the layout height, with no unit conversion.
        linearParams.height = itemHeight;
        imageView.setLayoutParams(linearParams);

        ImageLoader.load(imageView.getContext(),itemData.getImageUrl(),imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_recommend_banner;
    }

    @Override
    public BannerHolder e(ViewGroup parent, View view, int i) {
        return new BannerHolder(view);
    }

    public class  BannerHolder extends BaseViewHolder<HomeRecommendProductBean.AdvertisingImageListBean> {
        public BannerHolder(View view) {
            super(view);
        }

    }

}
