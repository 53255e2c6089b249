/*
 * Hosts a checkout page in a plain WebView and turns the page's navigations into an activity
 * result for the caller. onCreate lays out the screen edge to edge, reads the url, title and
 * hideTitle extras, configures the WebView and loads the url. The WebViewClient then inspects
 * navigations and ends the screen when one matches a rule. Every exit path finishes with RESULT_OK
 * and an integer result extra: 1 for success, 0 for failure and 2 for back or cancel. Success and
 * failure from the checkout prefix also carry the URL and its query parameters as JSON.
 */
package com.dravetra.dravetra.ui.afterpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AfterPaySelfWebActivity extends AppCompatActivity {

    /**
     * Pads the view's bottom by the navigation bar height and keeps its other padding, so
     * edge-to-edge content is not hidden behind the bar; a 48px bar gives 48px bottom padding. The
     * insets are returned unconsumed so child views still receive them.
     */
    private static WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }

    private WebView webView;
    private TopTitleBar titleBar;
    private String url, title;

    /**
     * The system back key reports result 2, the same as the title bar arrow, so the caller sees a
     * cancel with data rather than RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result", 2);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterpay_web);
        LinearLayout content = findViewById(R.id.ll_base_activity_content);
        View statusBarView = findViewById(R.id.view_base_status_bar);
        //1.初始化一些公共信息
        ImmersionBar.with(AfterPaySelfWebActivity.this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(false)
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .init();
        // Because ImmersionBar does not fit system windows, this placeholder view is sized to the
        // status bar height to keep the title bar below the status bar.
        LinearLayout.LayoutParams statusBarLp = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarLp.height = DensityUtil.getStatusBarHeight(AfterPaySelfWebActivity.this);
        statusBarView.setLayoutParams(statusBarLp);
        // Lets the window draw behind the system bars; the insets listener then adds back only the
        // bottom space.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> applyBottomInset(v, insets));
        // An empty or absent title extra falls back to the translated default title.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = LanguageChangeManager.getInstance().translate("app_AfterPay");
        }
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleName(title);
        boolean hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        if (hideTitle) {
            titleBar.setVisibility(View.GONE);
        }
        titleBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                Intent intent = new Intent();
                intent.putExtra("result", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDisplayZoomControls(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启DOM
        webSettings.setDomStorageEnabled(true);
        //加载手机版页面
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                System.out.println("app_log " + webResourceRequest.getUrl().toString());
                if (webResourceRequest.getUrl().toString().contains("redirect_status=back")) {
                    Intent intentOwid = new Intent();
                    intentOwid.putExtra("result", 2);
                    setResult(Activity.RESULT_OK, intentOwid);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Collects the query parameters for the JSON extra; a repeated key keeps only its
                // first value, and a URI whose query cannot be read, such as an opaque mailto:
                // URI, leaves the map empty, giving {}.
                Map<String, Object> data;
                Intent intentOwid = new Intent();
                try {
                    data = new HashMap<String, Object>();
                    Uri uri = Uri.parse(url);
                    // url参数
                    Set<String> keys = uri.getQueryParameterNames();
                    for (String key : keys) {
                        String value = uri.getQueryParameter(key);
                        data.put(key, value);
                    }
                } catch (Exception | Error e) {
                    data = new HashMap<String, Object>();
                }
                // Rules are tested in order and the first match wins. A URL under the checkout
                // prefix with query status=SUCCESS&id=7 gives result 1, resultUrl set to that URL
                // and a JSON object with status SUCCESS and id 7; returning true keeps the WebView
                // from loading it.
                if (url.startsWith("https://shop.onelink.example/ONELINK_ID") && url.contains("status=SUCCESS")) {
                    intentOwid.putExtra("result", 1);
                    intentOwid.putExtra("resultUrl", url);
                    intentOwid.putExtra("additionalParamsStr", new Gson().toJson(data));
                    setResult(Activity.RESULT_OK, intentOwid);
                    finish();
                    return true;
                } else if (url.startsWith("https://shop.onelink.example/ONELINK_ID") && url.contains("status=FAILED")) {
                    intentOwid.putExtra("result", 0);
                    intentOwid.putExtra("resultUrl", url);
                    intentOwid.putExtra("additionalParamsStr", new Gson().toJson(data));
                    setResult(Activity.RESULT_OK, intentOwid);
                    finish();
                    return true;
                } else if (url.contains("redirect_status=back")) {
                    intentOwid.putExtra("result", 2);
                    intentOwid.putExtra("additionalParamsStr", new Gson().toJson(data));
                    setResult(Activity.RESULT_OK, intentOwid);
                    finish();
                    return true;
                } else if (url.contains("status=FAILED")) {
                    intentOwid.putExtra("result", 0);
                    intentOwid.putExtra("resultUrl", url);
                    intentOwid.putExtra("additionalParamsStr", new Gson().toJson(data));
                    setResult(Activity.RESULT_OK, intentOwid);
                    finish();
                    return true;
                }
                // URLs matching no rule load normally in this WebView.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy releases the WebView.
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
