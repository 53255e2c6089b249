package com.dravetra.dravetra.core.utils;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.IAgentWebSettings;

/**
 * Subclasses get this fixed WebView setup. getWebSettings() returns null until toSetting() has run at least once.
 */
public  abstract class MyAgentWebSettings extends AbsAgentWebSettings {
    private WebSettings mWebSettings;

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }

    /**
     * Applies the settings to webView and returns this so calls can be chained.
     */
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        applySettings(webView);
        return this;
    }

    private void applySettings(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSavePassword(false);
        // The cache mode depends on AgentWebUtils.checkNetwork. When it holds, LOAD_DEFAULT is used;
        // otherwise cached content is used whenever present, even if stale.
        if (AgentWebUtils.checkNetwork(webView.getContext())) {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Text zoom is fixed at 100 percent so page text keeps its own size.
        mWebSettings.setTextZoom(100);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setAllowFileAccess(true);
        // File URLs may load, but scripts running from file URLs cannot reach other files or other
        // origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(false);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDefaultFontSize(16);
        mWebSettings.setMinimumFontSize(12);
        mWebSettings.setGeolocationEnabled(true);
        // One directory serves as both the geolocation and the database path.
        String dir = AgentWebConfig.getCachePath(webView.getContext());
        mWebSettings.setGeolocationDatabasePath(dir);
        mWebSettings.setDatabasePath(dir);
        // getWebSettings() returns the settings assigned at the top of this method, so this line must stay
        // after that assignment. Each call to toSetting() appends the suffix again.
        mWebSettings.setUserAgentString(
                getWebSettings().getUserAgentString().concat(" AgentWeb/5.0.0 "));
    }
}
