/*
 * Matches asynchronous HTTP replies to the callbacks that asked for them. send records an
 * HttpCallData under a random UUID in callDataMap and passes that UUID to HttpClient as the
 * request tag. The worker thread posts a what-1 message whose array echoes the tag. The handler
 * looks the entry up, removes it and invokes its callback on the handler's thread. The url
 * argument is used as a path appended to the environment's base URL.
 */
package com.dravetra.tasksdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.UUID;

public class HttpCmdManager {
    /**
     * Created lazily by the first getInstance call. Because handler is built with the no-argument
     * Handler constructor, that first call must run on a thread with a Looper, and callbacks then
     * run on that thread.
     */
    private static HttpCmdManager instance = null;

    private HttpClient httpClient = null;
    private Context context = null;
    private View view = null;

    private HashMap callDataMap = new HashMap();

    public static HttpCmdManager getInstance() {
        if (instance == null) {
            instance = new HttpCmdManager();
        }
        return instance;
    }

    public HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClient();
        }
        return httpClient;
    }

    public class HttpCallData {
        /**
         * Random id used as the request tag, so concurrent calls to the same path are told apart.
         */
        public String id = UUID.randomUUID().toString();
        public int method;
        public String url;
        public JsonObject params;
        public HttpCmdHandler callback;

        public HttpCallData(int method, String url, JsonObject params, HttpCmdHandler callback) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.callback = callback;
        }
    }

    /**
     * 功能说明: 向服务器端发起异步HttpCall
     *
     * @param method   POST, GET
     * @param url      请求资源URL
     * @param params   请求参数(JSON格式)
     * @param callback 回调函数, 用于处理服务器的应答
     */
    public void send(int method, String url, JsonObject params, HttpCmdHandler callback) {
        HttpCallData callData =  new HttpCallData(method, url, params, callback);
        callDataMap.put(callData.id, callData);

        getHttpClient().send(method, url, params, this.handler, callData.id);
    }

    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                JsonArray resultData = (JsonArray)msg.obj;
                try {
                    // Any exception in these steps is only logged, and the callback is then not
                    // called.
                    String id = resultData.get(0).getAsString();
                    String path = resultData.get(1).getAsString();
                    int httpErrorCode = resultData.get(2).getAsInt();
                    HttpCallData callData = findCallData(id);
                    // Removed before the callback checks, so each id is answered at most once and
                    // a later message with the same id is ignored.
                    callDataMap.remove(id);

                    if (httpErrorCode != 200) {
                        if (callData == null||callData.callback == null) {
                            return;
                        }
                        JsonObject resObject = null;
                        // A non-200 result with a body passes that body on. Without one, the
                        // callback gets {"success": code + 10000}; for example, a connect failure
                        // reported as 404 becomes {"success": 10404}.
                        if(resultData.size()>3 && !resultData.get(3).isJsonNull()){
                            resObject = resultData.get(3).getAsJsonObject();
                        }else{
                            resObject =new JsonObject();
                            resObject.addProperty("success",httpErrorCode+10000);
                        }
                        callData.callback.onResult(path, resObject);
                        return;
                    }


                    if (callData == null||callData.callback == null) {
                        return;
                    }

                    JsonObject resObject = resultData.get(3).getAsJsonObject();
                    callData.callback.onResult(path, resObject);
                } catch (JsonIOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };


    private HttpCallData findCallData(String id) {
        if (callDataMap.containsKey(id)) {
            return (HttpCallData)callDataMap.get(id);
        } else {
            return null;
        }
    }
}
