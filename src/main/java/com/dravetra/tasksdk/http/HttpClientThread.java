/*
 * Runs one HTTP request on its own thread with OkHttp and reports the outcome to an Android
 * Handler. The constructor stores the request and builds a client with timeouts. run sends either
 * a JSON POST or a GET with the parameters in the query string, and turns the reply or any
 * exception into an integer result code. postResult then wraps tag, path, code and parsed body
 * into a JsonArray sent as message what 1.
 */
package com.dravetra.tasksdk.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientThread extends Thread {
    private int method = 0;
    private String baseUrl = "";
    private String path = "";
    private JsonObject params = null;
    private Handler handler = null;
    private String requestTag = "";

    /**
     * Replaced in the constructor by a client with explicit timeouts.
     */
    private OkHttpClient client = new OkHttpClient();

    /**
     * Example: base "B", path "/p", params {"a":1,"q":"x y"} gives "B/p?a=1&q=x%20y&". A trailing
     * "&" is always left, empty params give "B/p?", and object or array values are sent as their
     * JSON text.
     */
    private String buildQueryUrl(String baseUrl, String path, JsonObject params) {
        String url = "";

        url += baseUrl;
        url += path;
        url += "?";
        for (Map.Entry entry: params.entrySet()) {
           url += entry.getKey().toString();
           url += "=";
           JsonElement value = (JsonElement) entry.getValue();
           url += Uri.encode(value.isJsonPrimitive() ? value.getAsString() : value.toString());
           url += "&";
        }

        return url;
    }

    private RequestBody buildJsonBody(JsonObject params) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, params.toString());
    }



    /**
     * The message is handled on the Handler's thread. Slot 3 holds JsonNull when resObject is
     * null, because Gson's JsonArray.add stores null that way. Without a handler the result is
     * dropped.
     */
    public void postResult(int httpErrorCode, JsonObject resObject) {
        if (this.handler == null) {
            return;
        }

        JsonArray resultData = new JsonArray();

        resultData.add(requestTag);
        resultData.add(path);
        resultData.add(httpErrorCode);
        resultData.add(resObject);

        Message msg = this.handler.obtainMessage();
        msg.what = 1;
        msg.obj = resultData;
        msg.sendToTarget();
    }

    public HttpClientThread(int method, String baseUrl, String path, JsonObject params, Handler handler, String requestTag) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.path = path;
        this.params = params;
        this.handler = handler;
        this.requestTag = requestTag;


        // Connect and write time out after 30 s, reads after 300 s; a timeout surfaces as
        // SocketTimeoutException, which run reports as 408.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();

    }

    @Override
    public void run() {
        /*
         * 0: POST, 以JSON提交, 应答中的success决定结果码(200或500)
         * 1: GET, 参数拼接到URL上, 应答中的http_status作为结果码
         * 结果通过handler回传
         */
        try {
            Request request;
            Response response;

            // Any method other than 0 or 1 sends nothing and posts no result.
            if (method == 0) {
                String url = baseUrl + path;
                RequestBody body = buildJsonBody(params);
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseStuff = response.body().string();
                    JsonObject responseJson = new Gson().fromJson(responseStuff, JsonObject.class);
                    // A reply without a "success" member makes get return null, so the call throws
                    // and the final catch reports 520.
                    int resultCode = 520;
                    if( responseJson.get("success").getAsBoolean() ){
                        resultCode = 200;
                    } else resultCode = 500;
                    postResult(resultCode, responseJson);
                } else
                {
                    // A non-2xx HTTP status is passed on unchanged, with no body.
                    response.close();
                    postResult(response.code(), null);
                }
            } else if (method == 1) {
                String url = buildQueryUrl(baseUrl, path, params);
                request = new Request.Builder()
                        .get()
                        .url(url)
                        .build();
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseStuff = response.body().string();
                    JsonObject responseJson = new Gson().fromJson(responseStuff, JsonObject.class);
                    // The JSON field, not the HTTP status, becomes the result code: a 200 reply
                    // carrying "http_status": 403 is reported as 403 together with its body.
                    int resultCode = responseJson.get("http_status").getAsInt();
                    postResult(resultCode, responseJson);
                } else
                {
                    response.close();
                    postResult(response.code(), null);
                }
            }
        } catch (SocketTimeoutException e) {
            // Both specific catches must stay ahead of the general one. Every other failure,
            // including null params or an unparsable body, yields 520.
            postResult(408, null );
            e.printStackTrace();
        } catch (ConnectException e) {
            postResult(404, null);
            e.printStackTrace();
        }
        catch (Exception e) {
            postResult(520, null);
            e.printStackTrace();
        }
    }
}
