package com.dravetra.dravetra.core.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner loader of the home banners: each path is an image url, taken from Glide's disk cache when
 * there (type 0, the home banner loader of ImageLoader.load_home_bannerNew).
 */
public class HomeBannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.load_home_bannerNew(0, context, (String) path, imageView);
    }
}
