/*
 * Sets a view's background to a Drawable that Glide first resizes to the view's measured size. It
 * can also round each corner separately, or center-crop the image and round all corners by one
 * radius. Each method picks its transform from the radius arguments. It then loads at once, or,
 * while the view reports a measured width and height of both zero, waits for the next layout
 * change. That listener removes itself before loading, so one call starts one Glide request. The
 * result reaches a CustomTarget that only sets the background, and clearing the request leaves the
 * background as it is.
 */
package com.dravetra.dravetra.core.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * glide加载圆角background
 */
public class GlideRoundUtils {

    /**
     * The four radii go to GlideRoundTransform in the order topLeft, topRight, bottomLeft,
     * bottomRight. They are floats compared exactly with 0, so a radius of 0.01 already takes the
     * rounding path.
     */
    public static void loadRoundedBackground(final View targetView, final Drawable resource,
                                             final float topLeft, final float topRight,
                                             final float bottomLeft, final float bottomRight) {
        // With every radius at zero, no transform is applied and the drawable is only resized to
        // the view.
        if (topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0) {
            // Loading waits only when both sizes are zero. A view measured 0 by 50 loads at once
            // with those sizes.
            if (targetView.getMeasuredWidth() == 0 && targetView.getMeasuredHeight() == 0) {
                //监听控件布局完成
                targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        //移除监听
                        targetView.removeOnLayoutChangeListener(this);
                        // This runs after layout, so the measured size read here is the laid-out
                        // one. The listener is removed just before this, so later layout changes
                        // start no further loads.
                        Glide.with(targetView).load(resource).override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // This resource is Glide's resized output, which shadows the
                                // method parameter of the same name.
                                targetView.setBackground(resource);
                            }

                            // Nothing is done on clear, so the view keeps whatever background was
                            // last set.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }
                });
            } else {
                // The view already has a size, so the override uses the current measurement.
                Glide.with(targetView).load(resource).override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        targetView.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        } else {
            // The same wait-for-layout rule applies when at least one corner radius is non-zero.
            if (targetView.getMeasuredWidth() == 0 && targetView.getMeasuredHeight() == 0) {
                //监听控件布局完成
                targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        //移除监听
                        targetView.removeOnLayoutChangeListener(this);
                        // The transform is built per load from the view's context, with the corner
                        // values passed through unchanged.
                        GlideRoundTransform roundTransform = new GlideRoundTransform(targetView.getContext(), topLeft, topRight, bottomLeft, bottomRight);
                        Glide.with(targetView).load(resource)
                                .transform(roundTransform)
                                .override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        targetView.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                // This is the same transform as the deferred branch, built here because the view
                // is already measured.
                GlideRoundTransform roundTransform = new GlideRoundTransform(targetView.getContext(), topLeft, topRight, bottomLeft, bottomRight);

                Glide.with(targetView).load(resource)
                        .transform(roundTransform)
                        .override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                targetView.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }

    /**
     * Only the integer part of roundPx counts. For example, 0.6 truncates to 0 and only crops,
     * while 3.2 crops and rounds by 3 pixels.
     */
    public static void loadCroppedBackground(final View targetView, final Drawable resource,
                                             final float roundPx) {
        // A radius below one pixel only center-crops. Any larger value also rounds the corners.
        if ((int) roundPx <= 0) {
            // Both sizes at zero means the view is not laid out yet, so the crop waits for the
            // next layout pass.
            if (targetView.getMeasuredWidth() == 0 && targetView.getMeasuredHeight() == 0) {
                //监听控件布局完成
                targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right,
                                               int bottom, int oldLeft, int oldTop,
                                               int oldRight, int oldBottom) {
                        //移除监听
                        targetView.removeOnLayoutChangeListener(this);
                        // CenterCrop scales and trims the image to fill the override size exactly,
                        // so the background covers the whole view.
                        Glide.with(targetView).asDrawable().load(resource).transform(new CenterCrop())
                                .override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                targetView.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }
                });
            } else {
                // The view is measured, so the center-crop load starts at once.
                Glide.with(targetView).asDrawable().load(resource).transform(new CenterCrop())
                        .override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        targetView.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        } else {
            if (targetView.getMeasuredWidth() == 0 && targetView.getMeasuredHeight() == 0) {
                //监听控件布局完成
                targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        //移除监听
                        targetView.removeOnLayoutChangeListener(this);
                        // The cast truncates: roundPx 7.9 gives 7. Values below 1 never reach
                        // this branch.
                        Glide.with(targetView).load(resource).transform(new CenterCrop(), new RoundedCorners((int) roundPx))
                                .override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                targetView.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }
                });
            } else {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the
                // already-cropped edges. In the reverse order the crop could trim the rounded
                // corners away.
                Glide.with(targetView).load(resource).transform(new CenterCrop(), new RoundedCorners((int) roundPx))
                        .override(targetView.getMeasuredWidth(), targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        targetView.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        }
    }
}
