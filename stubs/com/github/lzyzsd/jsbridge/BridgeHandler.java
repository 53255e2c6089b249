// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served here): a Java handler the page calls by
// name with a data string. Callers override either handler or a (the same method under the short name
// some of the app's classes use); the bridge calls handler, which by default passes on to a.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    default void handler(String data, CallBackFunction function) {
        a(data, function);
    }

    default void a(String data, CallBackFunction function) {
    }
}
