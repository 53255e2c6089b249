/*
 * Lets Glide fetch network images through a shared OkHttp Call.Factory. Glide asks the Factory for
 * a loader, the loader creates a new OkHttpStreamFetcher for every load, and that fetcher enqueues
 * one asynchronous call, delivers the response stream through Glide's DataCallback, and releases
 * the stream and body when Glide calls cleanup. cancel may arrive from another thread while the
 * call runs.
 */
package com.dravetra.dravetra.core.imageloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a GlideUrl's data through an OkHttp client (the app's copy of Glide's OkHttp3 integration).
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so once registered this loader takes all url loads.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl is both the cache key and the fetcher's source; each load gets its own
        // fetcher, so fetcher state is never shared.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    /**
     * Registered in ImageLoaderModule in place of Glide's HttpURLConnection loader.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader built here shares the single client passed to the factory.
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing to release: the factory does not own the client.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * One asynchronous OkHttp call per load; a non-2xx answer fails the load with its status code.
     */
    private static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        /**
         * Set only on a successful response and closed in cleanup.
         */
        private InputStream stream;
        /**
         * Kept even for failed responses so cleanup can close it.
         */
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        /**
         * volatile because cancel can run on a different thread from loadData.
         */
        private volatile Call call;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            // addHeader appends rather than replaces, so every header the GlideUrl carries is sent
            // as given.
            for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
            // Stored before enqueue because the response can arrive on OkHttp's thread at once and
            // reads this field.
            this.callback = callback;
            call = client.newCall(requestBuilder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Also reached when cancel stops the call, which then reports as a failed load.
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Assigned before the success check so cleanup closes the body in both branches.
            responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                // Wraps the body stream together with the declared content length reported by the
                // response.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
                callback.onDataReady(stream);
            } else {
                // For example a 404 reply fails the load with an HttpException carrying code 404
                // and the status message.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // Close errors are ignored; the data has already been consumed or abandoned.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
            if (responseBody != null) {
                responseBody.close();
            }
            // Dropped so the fetcher no longer holds Glide's callback.
            callback = null;
        }

        @Override
        public void cancel() {
            // Read once into a local so the null check and cancel use the same call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
