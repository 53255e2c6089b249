/*
 * Shows an HTML fragment, passed in the intent extra "webView", in a full-screen WebView under a
 * title bar labeled with the description string. The WebView follows the activity lifecycle: it is
 * resumed and paused with it and torn down in onDestroy.
 */
package com.dravetra.dravetra.ui.detail;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.just.agentweb.AgentWebUtils;

import java.lang.reflect.Method;

public class WebViewActivity extends BaseAbsActivity<ProductDetailPresenter> {
    @BindView(R.id.fullWebView)
    WebView webView;
    @BindView(R.id.support_detail_title_bar)
    TopTitleBar support_detail_title_bar;

    @Override
    protected int setContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(@Nullable Bundle savedInstanceState) {
        support_detail_title_bar.setTitleName(getString(R.string.description));
        support_detail_title_bar.setOnActionBackClickListener(view -> finish());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The extra is loaded as page content, not as an address; loadDataWithBaseURL with a null
        // base renders it as text/html in UTF-8.
        String url = getIntent().getStringExtra("webView");
        webView.loadDataWithBaseURL(null,url,  "text/html",  "utf-8", null);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one, so
        // each pause here is matched by a resume.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // Timers are resumed first so that destroying after onPause does not leave the
        // process-wide timers paused for other WebViews.
        webView.resumeTimers();
        try {
            // clearWebView is reached by reflection; if the lookup or the call throws, the plain
            // destroy runs instead so the view is still released.
            Method mMethod = AgentWebUtils.class.getDeclaredMethod("clearWebView", WebView.class);
            mMethod.setAccessible(true);
            mMethod.invoke(null,webView);
        } catch (Exception e) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
