// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served here): the answer a Java handler sends back
// to the page's callback.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
