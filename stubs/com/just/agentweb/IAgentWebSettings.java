// Stand-in for AgentWeb (com.just.agentweb, not served here): the settings AgentWeb applies to its WebView.
// toSetting applies them and returns this; getWebSettings gives the WebView's WebSettings once toSetting
// has run.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
