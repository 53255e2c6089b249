/*
 * Static helpers that start Glide image loads into views, each with a fixed disk cache policy and
 * usually a default drawable shown while loading and on error. Most methods are one self-contained
 * request. The home-screen path works in two steps. load_home_bannerNew first checks on an IO
 * thread whether the url is already in Glide's disk cache, then on the main thread passes the
 * result to one of five load_home_* methods. Those load either the cached file or the url, and
 * report network load time to Google Analytics. latestHomeLoads holds the newest home request per
 * view so that stale lookups are dropped, and bannerImgList limits banner timings to one report
 * per url.
 */
package com.dravetra.dravetra.core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ImageLoadCacheBean;
import com.dravetra.dravetra.core.widget.HighLightImageListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {

    /**
     * Product image load. The default product drawable is the placeholder and the error image, and
     * it is also loaded as a thumbnail request tied to img, so it can show before the full image
     * arrives. DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result.
     */
    public static void load(Context context, String url, ImageView img) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_product)
                .error(R.drawable.ic_image_deflate_product)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_product))
                .into(img);
    }

    /**
     * Same as load, with the url asking the CDN for an image width pixels wide (the
     * "x-oss-process=image/resize,w_" parameter the collection list adds to review images).
     */
    public static void loadWithWidth(Context context, String url, int width, ImageView img) {
        // For example, url "img/a.jpg" with width 300 becomes
        // "img/a.jpg?x-oss-process=image/resize,w_300" before the normal product load runs.
        load(context, resizeUrl(url, width), img);
    }

    /**
     * Adds the CDN resize parameter to url. An empty url, or one that already carries an
     * x-oss-process parameter, is returned as it is.
     */
    private static String resizeUrl(String url, int width) {
        // This check stops a second resize parameter from being added when a caller passes a url
        // that was already resized.
        if (TextUtils.isEmpty(url) || url.contains("x-oss-process")) {
            return url;
        }
        // The separator depends on an existing query. "a.jpg?v=2" with width 300 gives
        // "a.jpg?v=2&x-oss-process=image/resize,w_300", while a url without "?" starts the query
        // itself.
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + width;
    }

    /**
     * The caller's drawable (or colour) is both the placeholder and the error image.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView img, int placeholder) {
        // Unlike load, there is no thumbnail request, so only the caller's placeholder shows until
        // the url resolves.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(img);
    }

    /**
     * Like loadImageWithPlaceholder, decoded at width x height pixels.
     */
    public static void loadWithSize(Context context, String url, ImageView img, int placeholder, int width, int height) {
        // override fixes the decode size in pixels regardless of the view's size, so the
        // transformed copy in the cache is stored for that size too.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .placeholder(placeholder)
                .error(placeholder)
                .into(img);
    }

    /**
     * Loads a url as an animated GIF, with the product default drawable.
     */
    public static void loadGif(Context context, String url, ImageView img) {
        // asGif makes a url that is not a GIF fail, so the default product drawable is shown
        // instead.
        GlideApp.with(context).asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_product)
                .error(R.drawable.ic_image_deflate_product)
                .into(img);
    }

    /**
     * Sets the image at url as the background of view. On failure the view keeps the background
     * it had.
     */
    public static void loadBackground(Context context, String url, final View view) {
        // The no-argument CustomTarget asks for the original size, so the background drawable is
        // decoded at full resolution rather than at the view's size.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A background drawable is stretched to the view's bounds, unlike an
                        // ImageView's scale type.
                        view.setBackground(resource);
                    }

                    // Glide may reuse the cleared bitmap, so the view must let go of it.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // No placeholder is set on this request, so the value passed here is null
                        // and the background is removed.
                        view.setBackground(placeholder);
                    }
                });
    }

    /**
     * Reports the pixel width and height of the image at url through listener; a failed load
     * reports 0 and 0.
     */
    public static void getImageSize(Context context, String url, final HighLightImageListener listener) {
        // asBitmap with a no-argument CustomTarget decodes at original size, so the reported
        // numbers are the image's own pixel dimensions and not a size fitted to a view.
        GlideApp.with(context).asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The listener receives width first, then height.
                        listener.onPositionChanged(resource.getWidth(), resource.getHeight());
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Zero is the only failure signal, so a caller that derives a ratio from
                        // these values must check for zero first.
                        listener.onPositionChanged(0, 0);
                    }

                    // Nothing is held after the size is read, so there is nothing to release here.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Same pattern as load, using the first category drawable as placeholder, error image and
     * thumbnail.
     */
    public static void load_category_one(Context context, String url, ImageView img) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_category_one)
                .error(R.drawable.ic_image_deflate_category_one)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_category_one))
                .into(img);
    }

    /**
     * Same pattern as load_category_one, using the second category drawable.
     */
    public static void load_category_two(Context context, String url, ImageView img) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_category_two)
                .error(R.drawable.ic_image_deflate_category_two)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_category_two))
                .into(img);
    }

    /**
     * Same pattern as load_category_one, using the muli category drawable.
     */
    public static void load_category_muli(Context context, String url, ImageView img) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_category_muli)
                .error(R.drawable.ic_image_deflate_category_muli)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_category_muli))
                .into(img);
    }

    /**
     * The latest load_home_bannerNew call for each view, so an older lookup can tell it was
     * superseded. Read and written on the main thread only.
     */
    private static final Map<ImageView, Object> latestHomeLoads = new WeakHashMap<>();

    /**
     * type picks the target layout: 0 banner, 1 policy, 2 six, 3 four, 4 one. Any other value
     * looks up the cache but loads nothing. Call this on the main thread, since it writes
     * latestHomeLoads here and the callbacks read it there.
     */
    public static void load_home_bannerNew(int type,final Context context, final String url, final ImageView img) {
        // Each call gets its own token object, and the callbacks compare it by identity.
        final Object token = new Object();
        // This overwrites any earlier token for the same view. When a view is rebound to a new
        // url, the older lookup then finds a different token and does nothing. Weak keys let
        // discarded views drop out of the map.
        latestHomeLoads.put(img, token);
        // The Flowable emits one item, or an error, and then ends.
        Flowable.create(new FlowableOnSubscribe<ImageLoadCacheBean>() {
            @Override
            public void subscribe(FlowableEmitter<ImageLoadCacheBean> emitter) throws Exception {
                // This call blocks the IO thread. onlyRetrieveFromCache means no network request
                // is made here. An image that is not cached makes get() throw, which sends control
                // to the error consumer below.
                File file = Glide.with(context)
                        .downloadOnly()
                        .load(url)
                        .apply(new RequestOptions().onlyRetrieveFromCache(true))
                        .submit()
                        .get();
                ImageLoadCacheBean imageLoadCacheBean = new ImageLoadCacheBean();
                imageLoadCacheBean.setFile(file);
                // The cache flag is true when a cached file came back. The load_home_* methods
                // then load that File instead of the url and skip the timing report.
                imageLoadCacheBean.setCache(file != null);
                imageLoadCacheBean.setUrl(url);
                emitter.onNext(imageLoadCacheBean);
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageLoadCacheBean>() {
                    @Override
                    public void accept(ImageLoadCacheBean imageLoadCacheBean) throws Exception {
                        // A newer load_home_bannerNew call has claimed this view, so this result
                        // is dropped to avoid overwriting the newer image.
                        if (latestHomeLoads.get(img) != token) {
                            return;
                        }
                        // The result is sent to the layout-specific loader for the type. Each
                        // loader picks its source from the bean's cache flag.
                        if (type == 0) {
                            load_home_banner(context, imageLoadCacheBean, img);
                        } else if (type == 1) {
                            load_home_policy(context, imageLoadCacheBean, img);
                        } else if (type == 2) {
                            load_home_six(context, imageLoadCacheBean, img);
                        } else if (type == 3) {
                            load_home_four(context, imageLoadCacheBean, img);
                        } else if (type == 4) {
                            load_home_one(context, imageLoadCacheBean, img);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The same stale check as above, so a late failure cannot replace a newer
                        // request's image either.
                        if (latestHomeLoads.get(img) != token) {
                            return;
                        }
                        // A cache miss or failed lookup arrives here. The bean holds only the url
                        // with the cache flag false, so the chosen loader fetches over the network
                        // and reports the timing.
                        ImageLoadCacheBean imageLoadCacheBean = new ImageLoadCacheBean();
                        imageLoadCacheBean.setCache(false);
                        imageLoadCacheBean.setUrl(url);
                        if (type == 0) {
                            load_home_banner(context, imageLoadCacheBean, img);
                        } else if (type == 1) {
                            load_home_policy(context, imageLoadCacheBean, img);
                        } else if (type == 2) {
                            load_home_six(context, imageLoadCacheBean, img);
                        } else if (type == 3) {
                            load_home_four(context, imageLoadCacheBean, img);
                        } else if (type == 4) {
                            load_home_one(context, imageLoadCacheBean, img);
                        }
                    }
                });


    }

    /**
     * Banner variant. It loads the cached File when the lookup found one and the url otherwise,
     * and reports network load time once per url.
     */
    public static void load_home_banner(final Context context, final ImageLoadCacheBean imageLoadCacheBean, final ImageView img) {
        // The start time is taken before the request is built, so the measured time covers
        // queueing, download and decode.
        final long start = System.currentTimeMillis();
        // A File model reads the cached copy directly, while a String url goes through Glide's
        // normal fetch.
        GlideApp.with(context).load(imageLoadCacheBean.isCache() ? imageLoadCacheBean.getFile() : imageLoadCacheBean.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_home_banner)
                .error(R.drawable.ic_image_deflate_home_banner)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only network loads are timed, because cached loads would not reflect
                        // download speed. For example, start 1000 and end 1450 send a value of 450
                        // ms.
                        if (!imageLoadCacheBean.isCache()) {
                            // GA上报加载耗时
                            long end = System.currentTimeMillis();
                            // The url is passed as the last argument so setGAPageBannerMonitor can
                            // skip urls it has already reported.
                            setGAPageBannerMonitor(context, "Picture loading speed", (end - start), "Home banner::" + imageLoadCacheBean.getUrl(), "Home Page",imageLoadCacheBean.getUrl());
                        }
                        // Returning false lets Glide still put the drawable into img. Returning
                        // true would leave the view unset.
                        return false;
                    }
                })
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_home_banner))
                .into(img);
    }

    /**
     * Same flow as load_home_banner, but it reports through setGAPageMonitor, which has no per-url
     * check, so every uncached load sends a timing.
     */
    public static void load_home_policy(final Context context, final ImageLoadCacheBean imageLoadCacheBean, final ImageView img) {
        final long start = System.currentTimeMillis();

        GlideApp.with(context).load(imageLoadCacheBean.isCache() ? imageLoadCacheBean.getFile() : imageLoadCacheBean.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_home_policy)
                .error(R.drawable.ic_image_deflate_home_policy)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!imageLoadCacheBean.isCache()) {
                            // GA上报加载耗时
                            long end = System.currentTimeMillis();
                            setGAPageMonitor(context, "Picture loading speed", (end - start), "Home banner::" + imageLoadCacheBean.getUrl(), "Home Page");
                        }
                        return false;
                    }
                })
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_home_policy))
                .into(img);
    }

    /**
     * Same flow as load_home_policy, using the "one" default drawable.
     */
    public static void load_home_one(Context context, final ImageLoadCacheBean imageLoadCacheBean, final ImageView img) {
        final long start = System.currentTimeMillis();

        GlideApp.with(context).load(imageLoadCacheBean.isCache() ? imageLoadCacheBean.getFile() : imageLoadCacheBean.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_home_one)
                .error(R.drawable.ic_image_deflate_home_one)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!imageLoadCacheBean.isCache()) {
                            // GA上报加载耗时
                            long end = System.currentTimeMillis();
                            setGAPageMonitor(context, "Picture loading speed", (end - start), "Home banner::" + imageLoadCacheBean.getUrl(), "Home Page");
                        }
                        return false;
                    }
                })
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_home_one))
                .into(img);
    }

    /**
     * Same flow as load_home_policy, using the "four" default drawable.
     */
    public static void load_home_four(Context context, final ImageLoadCacheBean imageLoadCacheBean, final ImageView img) {
        final long start = System.currentTimeMillis();

        GlideApp.with(context).load(imageLoadCacheBean.isCache() ? imageLoadCacheBean.getFile() : imageLoadCacheBean.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_home_four)
                .error(R.drawable.ic_image_deflate_home_four)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!imageLoadCacheBean.isCache()) {
                            // GA上报加载耗时
                            long end = System.currentTimeMillis();
                            setGAPageMonitor(context, "Picture loading speed", (end - start), "Home banner::" + imageLoadCacheBean.getUrl(), "Home Page");
                        }
                        return false;
                    }
                })
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_home_four))
                .into(img);
    }

    /**
     * Same flow as load_home_policy, using the "six" default drawable.
     */
    public static void load_home_six(Context context, final ImageLoadCacheBean imageLoadCacheBean, final ImageView img) {
        final long start = System.currentTimeMillis();

        GlideApp.with(context).load(imageLoadCacheBean.isCache() ? imageLoadCacheBean.getFile() : imageLoadCacheBean.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_home_six)
                .error(R.drawable.ic_image_deflate_home_six)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!imageLoadCacheBean.isCache()) {
                            // GA上报加载耗时
                            long end = System.currentTimeMillis();
                            setGAPageMonitor(context, "Picture loading speed", (end - start), "Home banner::" + imageLoadCacheBean.getUrl(), "Home Page");
                        }
                        return false;
                    }
                })
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_home_six))
                .into(img);
    }


    //社群
    public static void load_community_home_article(Context context, String url, ImageView img) {
        // Same pattern as load, using the community home article drawable.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_community_home_article)
                .error(R.drawable.ic_image_deflate_community_home_article)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_community_home_article))
                .into(img);
    }

    /**
     * Same pattern as load, using the community article list drawable.
     */
    public static void load_community_article_list(Context context, String url, ImageView img) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_community_article_list)
                .error(R.drawable.ic_image_deflate_community_article_list)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_community_article_list))
                .into(img);
    }

    /**
     * Same pattern as load, using the community square drawable.
     */
    public static void load_community_square(Context context, String url, ImageView img) {

        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_community_square)
                .error(R.drawable.ic_image_deflate_community_square)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_community_square))
                .into(img);
    }

    /**
     * There is no thumbnail request, so the article background drawable shows as a placeholder
     * only until the url resolves or fails.
     */
    public static void load_articlebg(Context context, String url, ImageView img) {

        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_community_home_article_bg)
                .error(R.drawable.icon_community_home_article_bg)
                .into(img);
    }

    /**
     * Avatar load. The default avatar drawable covers both the loading and the failed case.
     */
    public static void load_head(Context context, String url, ImageView img) {

        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_avatars)
                .error(R.drawable.default_avatars)
                .into(img);
    }

    /**
     * 有圆角
     */
    public static void loadRound(Context context, String url, ImageView img) {
        // Setting a transform replaces the crop Glide would otherwise derive from the ImageView's
        // scale type. The radius 6 is in pixels, so the corner size does not scale with screen
        // density.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(6))
                .placeholder(R.drawable.ic_image_deflate)
                .error(R.drawable.ic_image_deflate)
                .into(img);
    }

    /**
     * 圆形
     */
    public static void loadCircle(Context context, String url, ImageView img) {
        // The circle crop is computed from the image's shorter side, and the result is cached on
        // disk along with the source because of DiskCacheStrategy.ALL.
        GlideApp.with(context).load(url)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate)
                .error(R.drawable.ic_image_deflate)
                .into(img);
    }

    /**
     * 本地磁盘图片
     */
    public static void loadLocal(Context context, String url, ImageView img) {
        // The source is already on the device, so DiskCacheStrategy.NONE avoids writing a second
        // copy to Glide's disk cache. The memory cache still applies.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img);
    }

    /**
     * 本地资源图片
     */
    public static void loadLocalRes(Context context, int resId, ImageView img) {
        // A resource id is bundled with the app, so nothing is written to the disk cache.
        GlideApp.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img);
    }

    /**
     * 本地资源Gif
     */
    public static void loadLocalGif(Context context, int resId, ImageView img) {
        // asGif requires the resource to be a GIF. Any other resource fails to load.
        GlideApp.with(context).asGif().load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img);
    }

    /**
     * Urls whose banner timing has already been sent. The list is created on first use and only
     * grows for the life of the process. It is touched only from Glide's onResourceReady
     * callbacks.
     */
    private static List<String> bannerImgList;

    private static void setGAPageBannerMonitor(Context context, String category, long value, String variable, String label,String url) {
        if (bannerImgList == null){
            bannerImgList = new ArrayList<>();
        }

        boolean isExsit = false;
        // A linear scan by equals, so the cost grows with the number of banner urls reported so
        // far.
        for (String item:bannerImgList){
            if (item.equals(url)){
                isExsit = true;
                break;
            }
        }
        if (isExsit){
            return;
        }else {
            // The url is recorded before sending, so each url is reported at most once per process
            // even if the send does not reach Analytics.
            bannerImgList.add(url);
        }
        // The application object must be an App instance. Any other application class makes this
        // cast throw.
        App application = (App) context.getApplicationContext();
        Tracker mTracker = application.getTracker(App.TrackerName.APP_TRACKER);
        // A timing hit: category groups the hits, value is the elapsed milliseconds, variable
        // names the image, and label names the page.
        mTracker.send(new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue(value)
                .setVariable(variable)
                .setLabel(label)
                .build());
    }

    /**
     * Sends the same timing hit as setGAPageBannerMonitor without remembering urls, so repeated
     * uncached loads each produce a hit.
     */
    private static void setGAPageMonitor(Context context, String category, long value, String variable, String label) {
        App application = (App) context.getApplicationContext();
        Tracker mTracker = application.getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue(value)
                .setVariable(variable)
                .setLabel(label)
                .build());
    }

    //跟随首个动画
    public static void loadWithFirstAnim(Context context, String url, ImageView img, RequestListener<Drawable> listener) {
        // Same as load, but the caller's listener sees each outcome. If it returns true from
        // onResourceReady, Glide does not set the image into img.
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_deflate_product)
                .error(R.drawable.ic_image_deflate_product)
                .listener(listener)
                .thumbnail(Glide.with(img).load(R.drawable.ic_image_deflate_product))
                .into(img);
    }
}
