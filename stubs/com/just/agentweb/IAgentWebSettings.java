// Stand-in for AgentWeb (com.just.agentweb, not served here): the settings AgentWeb applies to its WebView.
// e (toSetting) applies them and returns this; b gives the WebView's WebSettings once e has run, and
// getWebSettings is the same under its long name.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings e(WebView webView);

    WebSettings b();

    default WebSettings getWebSettings() {
        return b();
    }
}
