// Stand-in for the youth Banner 1.4.x library (com.youth.banner, not served here): makes the view of one
// banner image and loads the image (path is whatever the list given to Banner.setImages holds).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
