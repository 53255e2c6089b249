// Stand-in for AgentWeb (com.just.agentweb, not served here): holds the WebView that AgentWeb built or was
// given.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView getWebView();
}
