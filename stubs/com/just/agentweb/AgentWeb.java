// Stand-in for AgentWeb (com.just.agentweb, not served here). AgentWeb.with(activity or fragment) starts a
// builder: setAgentWebParent names the parent and its layout params, useDefaultIndicator the
// colour of a thin progress bar over the page, then settings (setAgentWebWebSettings), clients
// (setWebChromeClient, setWebViewClient), a WebView of the caller's own (setWebView), the
// security type (setSecurityType; only recorded, no JavaScript interfaces are added here) and
// interceptUnkownUrl. createAgentWeb puts a real android WebView (the given one or a new one) into the
// parent, ready and go load the URL into it.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    private static final int INDICATOR_HEIGHT_DP = 2;

    private final WebCreator mWebCreator;
    private final IAgentWebSettings mAgentWebSettings;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(final WebView webView, IAgentWebSettings settings) {
        mWebCreator = new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
        mAgentWebSettings = settings;
        mWebLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.resumeTimers();
                AgentWebUtils.clearWebView(webView);
            }
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static final class AgentBuilder {

        private final Activity mActivity;

        private AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(mActivity, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {

        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;

        private IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mActivity = activity;
            mParent = parent;
            mLayoutParams = layoutParams;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(this, color);
        }
    }

    public static final class CommonBuilder {

        private final IndicatorBuilder mBase;
        private final int mIndicatorColor;
        private IAgentWebSettings mSettings;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private WebView mWebView;
        private SecurityType mSecurityType;
        private boolean mInterceptUnknownUrl;

        private CommonBuilder(IndicatorBuilder base, int indicatorColor) {
            mBase = base;
            mIndicatorColor = indicatorColor;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            mWebView = webView;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            mSecurityType = securityType;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            Activity activity = mBase.mActivity;
            WebView webView = mWebView != null ? mWebView : new WebView(activity);

            FrameLayout container = new FrameLayout(activity);
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
            indicator.setVisibility(View.GONE);
            int height = Math.round(INDICATOR_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
            container.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
                    Gravity.TOP));
            mBase.mParent.addView(container, mBase.mLayoutParams);

            IAgentWebSettings settings = mSettings != null ? mSettings : new AbsAgentWebSettings() {
            };
            settings.toSetting(webView);

            WebViewClient webViewClient = mWebViewClient != null ? mWebViewClient : new WebViewClient();
            webViewClient.mInterceptUnknownUrl = mInterceptUnknownUrl;
            webView.setWebViewClient(webViewClient);
            WebChromeClient webChromeClient = mWebChromeClient != null ? mWebChromeClient : new WebChromeClient();
            webChromeClient.mIndicator = indicator;
            webView.setWebChromeClient(webChromeClient);

            AgentWeb agentWeb = new AgentWeb(webView, settings);
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWeb(agentWeb);
            }
            return new PreAgentWeb(agentWeb);
        }
    }

    public static final class PreAgentWeb {

        private final AgentWeb mAgentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Returns this without doing any work, because createAgentWeb has already applied the
         * settings and clients. AgentWeb itself does that setup in ready.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /**
         * Loads url into the WebView; an empty url loads nothing, leaving the WebView for content the
         * caller loads itself.
         */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                mAgentWeb.mWebCreator.getWebView().loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}
