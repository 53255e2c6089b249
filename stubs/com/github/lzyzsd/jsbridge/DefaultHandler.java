// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served here): the handler for messages the page
// sends without a handler name (WebViewJavascriptBridge.send); it answers with an empty response so the
// page's callback still runs.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
