package com.dravetra.dravetra.core.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.dravetra.dravetra.core.bean.CommunityImageUrlBean;

/**
 * Banner loader of a community article's images: each path is a CommunityImageUrlBean.
 */
public class CommunityImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.load_community_home_article(context, ((CommunityImageUrlBean) path).getImageUrl(), imageView);
    }
}
