package com.dravetra.dravetra.core.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner loader of the product detail images: each path is an image url, shown with the product
 * default drawable.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.load(context, (String) path, imageView);
    }
}
