// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served here): a Java handler the page calls by
// name with a data string; the bridge calls its handler.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
