/*
 * Configures Glide for the whole app. Network image fetches go through an OkHttp client with
 * 20-second connect and read timeouts, and on older or low-RAM devices images decode to a 16-bit
 * pixel format by default.
 */
package com.dravetra.dravetra.core.imageloader;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class ImageLoaderModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        // 使用系统默认的证书与主机名校验
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        // replace rather than append, so every GlideUrl fetch uses this client instead of Glide's
        // default loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager am = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        // && binds tighter than ||, so the test is below API 26, or a low-RAM device when am is
        // not null. RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha: a 1080x1920 image
        // takes about 4.1 MB instead of 8.3 MB.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || am != null && am.isLowRamDevice()) {
            builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
        }
    }
}
