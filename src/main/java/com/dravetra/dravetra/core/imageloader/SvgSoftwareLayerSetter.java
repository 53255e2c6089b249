/*
 * Glide request listener that puts the target ImageView on a software layer when an SVG
 * PictureDrawable loads, and back to no layer when the load fails. Both methods return false, so
 * Glide still applies the result or the error to the target. Each casts the target to
 * ImageViewTarget, so it only suits requests loaded into an ImageView.
 */
package com.dravetra.dravetra.core.imageloader;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // PictureDrawable draws from a Picture, which hardware-accelerated canvases may not
        // support on older Android versions; a software layer avoids that.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
