/*
 * Shows a payment web page in a WebView and reports how it ended to the activity that started it.
 * onCreate reads the "title" and "url" extras, sets up the title bar and the WebView, then loads
 * the url. Both shouldOverrideUrlLoading overloads check each URL the page navigates to. A URL
 * containing "status=SUCCESS" returns result 1 and one containing "status=CANCELLED" returns
 * result 0; both also return the URL as "resultUrl" and finish. The title-bar back button and the
 * system back key return result 2 with no URL. Every path sets RESULT_OK, so a caller has to read
 * the "result" extra, not the result code, to tell the outcomes apart.
 */
package com.dravetra.dravetra.ui.afterpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class AfterPayWebActivity extends AppCompatActivity {
    private String url;
    private WebView webView;
    private TopTitleBar title_bar;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterpay_web);
        title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to the after_pay_txt string.
        if(TextUtils.isEmpty(title)){
            title = getString(R.string.after_pay_txt);
        }
        title_bar = findViewById(R.id.title_bar);
        title_bar.setTitleName(title);
        // This returns result 2, the same as onBackPressed, so the caller sees one outcome
        // whichever back control the user taps.
        title_bar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                Intent intent = new Intent();
                intent.putExtra("result",2);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        webView = findViewById(R.id.webView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSetting.setSupportZoom(true);//设置支持缩放
        webSetting.setBuiltInZoomControls(true);//设置原生的缩放控件
        webSetting.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSetting.setDisplayZoomControls(false);
        // 缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the page use localStorage and sessionStorage.
        webSetting.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // zooms out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21){
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("cup_she_log url "+url);
                if(url.contains("status=SUCCESS")){
                    Intent intent = new Intent();
                    intent.putExtra("result",1);
                    intent.putExtra("resultUrl",url);
                    setResult(RESULT_OK,intent);
                    finish();
                    return true;
                }else if(url.contains("status=CANCELLED")){
                    Intent intent = new Intent();
                    intent.putExtra("result",0);
                    intent.putExtra("resultUrl",url);
                    setResult(RESULT_OK,intent);
                    finish();
                    return true;
                }
                // Any other URL goes to the default, which leaves WebView to load it itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("cup_she_log "+request.getUrl().toString());
                if(request.getUrl().toString().contains("status=SUCCESS")){
                    Intent intent = new Intent();
                    intent.putExtra("result",1);
                    intent.putExtra("resultUrl",request.getUrl().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                    return true;
                }else if(request.getUrl().toString().contains("status=CANCELLED")){
                    Intent intent = new Intent();
                    intent.putExtra("result",0);
                    intent.putExtra("resultUrl",request.getUrl().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        url = getIntent().getStringExtra("url");
        // The url comes only from the intent, and nothing in this class checks it before loading.
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed, which finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("result",2);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the child views and then destroying the WebView releases its native resources
        // along with the activity.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
