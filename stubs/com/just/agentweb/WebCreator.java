// Stand-in for AgentWeb (com.just.agentweb, not served here): holds the WebView that AgentWeb built or was
// given; a is the same getter under the short name some of the app's classes use.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView getWebView();

    default WebView a() {
        return getWebView();
    }
}
