// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served here). A WebView that keeps
// named Java handlers (registerHandler) and a default handler (setDefaultHandler) for the page to call.
// The page side is a small script put into every finished page by BridgeWebViewClient; it defines
// window.WebViewJavascriptBridge with callHandler(name, data, callback), send(data, callback),
// registerHandler and init, and fires "WebViewJavascriptBridgeReady" on the document. A call reaches Java
// as a navigation of a hidden frame to "jsbridge://message/<JSON>" ({handlerName, data, callbackId}); the
// handler's CallBackFunction answers the page's callback with its string.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    static final String MESSAGE_URL_PREFIX = "jsbridge://message/";

    private static final String BRIDGE_SCRIPT = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}; var jsHandlers = {}; var uid = 0;"
            + "function post(handlerName, data, responseCallback) {"
            + "  var message = {};"
            + "  if (handlerName) { message.handlerName = handlerName; }"
            + "  if (data !== undefined && data !== null) {"
            + "    message.data = (typeof data === 'string') ? data : JSON.stringify(data);"
            + "  }"
            + "  if (responseCallback) {"
            + "    var callbackId = 'cb_' + (++uid) + '_' + new Date().getTime();"
            + "    callbacks[callbackId] = responseCallback; message.callbackId = callbackId;"
            + "  }"
            + "  var frame = document.createElement('iframe'); frame.style.display = 'none';"
            + "  frame.src = '" + MESSAGE_URL_PREFIX + "' + encodeURIComponent(JSON.stringify(message));"
            + "  document.documentElement.appendChild(frame);"
            + "  setTimeout(function() { frame.parentNode && frame.parentNode.removeChild(frame); }, 0);"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  init: function(messageHandler) { jsHandlers._default = messageHandler; },"
            + "  send: function(data, responseCallback) { post(null, data, responseCallback); },"
            + "  callHandler: function(handlerName, data, responseCallback) { post(handlerName, data, responseCallback); },"
            + "  registerHandler: function(handlerName, handler) { jsHandlers[handlerName] = handler; },"
            + "  _handleResponse: function(callbackId, responseData) {"
            + "    var callback = callbacks[callbackId];"
            + "    if (callback) { delete callbacks[callbackId]; callback(responseData); }"
            + "  }"
            + "};"
            + "var event = document.createEvent('Events'); event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge = window.WebViewJavascriptBridge; document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    void injectBridgeScript() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    /**
     * Runs the handler named in a message URL; a message without a known name goes to the default
     * handler, and is dropped when there is none.
     */
    void handleMessageUrl(String url) {
        JSONObject message;
        try {
            message = new JSONObject(Uri.decode(url.substring(MESSAGE_URL_PREFIX.length())));
        } catch (JSONException e) {
            Log.w(TAG, "bad bridge message: " + url, e);
            return;
        }
        String handlerName = message.optString("handlerName", null);
        String data = message.isNull("data") ? null : message.optString("data");
        final String callbackId = message.optString("callbackId", null);
        BridgeHandler handler = handlerName != null ? mHandlers.get(handlerName) : null;
        if (handler == null) {
            handler = mDefaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId != null) {
                    respond(callbackId, responseData);
                }
            }
        });
    }

    private void respond(String callbackId, String responseData) {
        final String script = "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ", "
                + (responseData == null ? "null" : JSONObject.quote(responseData)) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }
}
