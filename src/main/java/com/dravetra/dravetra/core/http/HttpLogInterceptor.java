/*
 * Wraps each OkHttp call to log, through LogUtil, the request line, its body parameters, the full
 * response text and the elapsed milliseconds. It then hands back an equivalent response so callers
 * can still read the body.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

public class HttpLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long end = System.currentTimeMillis();
        long duration = end - start;

        MediaType mediaType = response.body().contentType();
        // string() buffers the whole body in memory and closes it, so the original response can no
        // longer be read; that is why a copy is built below.
        String content = response.body().string();

        LogUtil.i("请求地址：| " + request.toString());

        printParams(request.body());

        LogUtil.i("请求体返回：| " + "Response:" + content);
        LogUtil.i("----------请求耗时:" + duration + "毫秒----------");

        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

    private void printParams(RequestBody body) {
        Buffer requestBuffer = new Buffer();
        // GET requests carry no body
        if (body != null) {
            try {
                body.writeTo(requestBuffer);

                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // charset(Util.UTF_8) returns the charset named in the content type, or UTF-8
                    // when none is named.
                    charset = contentType.charset(Util.UTF_8);
                }

                LogUtil.i("请求参数： | " + requestBuffer.readString(charset));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
