// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served here): the WebViewClient side of the
// bridge. It takes the page's bridge messages (navigations to BridgeWebView's message URLs) off the
// WebView and hands them to the BridgeWebView, and puts the page-side script into each finished page.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.MESSAGE_URL_PREFIX)) {
            webView.handleMessageUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridgeScript();
    }
}
