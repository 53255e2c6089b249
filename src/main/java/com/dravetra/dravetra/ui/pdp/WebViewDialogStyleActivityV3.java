/*
 * Shows a page in a dialog-style activity that closes from the close icon, the area above the
 * content, a drag of the content, or back. The intent extras pick the mode: type 2 wraps the "url"
 * extra as HTML in a bundled font, and any other type loads it as a web address with JavaScript
 * and DOM storage on. The WebViewClient takes over every link and sends mail, return-policy,
 * shipping and same-host links to other screens. The presenter's setCommonUrl callback fills
 * emailAddress and returnUrl, which those link checks read. Until that callback succeeds, the mail
 * check is skipped and the default returnUrl is used.
 */
package com.dravetra.dravetra.ui.pdp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.support.SupportDetailContract;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WebViewDialogStyleActivityV3 extends BaseAbsActivity<SupportDetailPresenter> implements SupportDetailContract.View {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;
    @BindView(R.id.ll_content)
    DravetraDraggableLinearLayout llContent;

    private String title;
    private String url;
    /**
     * A value of 2 selects inline HTML. Any other value, including the default 0 when the extra is
     * missing, loads url as an address.
     */
    private int type;
    /**
     * Service mail address from setCommonUrl. It stays null until a successful response, and while
     * it is null or empty the mail-link branch is skipped.
     */
    private String emailAddress;
    /**
     * Used when a return link is clicked, with the current site id appended as a query parameter.
     * setCommonUrl replaces it with the pageUrl of an item titled "return".
     */
    private String returnUrl = "https://api.shop.example//help/return.html";


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so this exit animation replaces the default transition for
        // the close icon, top area and drag paths, which all end in finish().
        overridePendingTransition(R.anim.out_left, R.anim.out_right);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void onReload() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_webview_dialog_style_v3;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        // throttleFirst passes the first tap and drops further taps for 500 ms. For example, taps
        // at 0 ms and 300 ms set the result and finish only once.
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The result is set before finish() so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Tapping the area above the content closes the dialog the same way as the close icon.
        RxView.clicks(top_view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The activity requires extras, because getExtras() returns null for an intent without any
        // and the next lines read from it directly. Missing keys fall back to empty strings and
        // type 0.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title", "");
        url = bundle.getString("url", "");
        type = bundle.getInt("type", 0);
        tvTitle.setText(title);

        if (type == 2){
            // type 2: "url" carries HTML content rendered with the bundled font
            String text = "<div>" + url+"</div>";

            String html = "<style> @font-face {     " +
                    "font-family: \"FontName\";     " +
                    "src: url('file:///android_asset/fonts/Satoshi-Regular.otf') format('truetype'); }" +
                    " div{  font-family: \"FontName\"; }"+
                    "</style>" +
                    "<body>"+text+"</body>";
            // The string is loaded directly with a null base URL. The settings in the else branch
            // are not applied on this path, so it keeps the WebView defaults, where JavaScript is
            // off.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webSettings.setJavaScriptEnabled(true); // 支持js
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
            webSettings.setDisplayZoomControls(false); // 不显示webView缩放按钮
            // Every load goes to the network and never uses the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);

            // Together with overview mode set above, a page whose viewport is wider than the
            // screen is zoomed out to fit.
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            webSettings.setBlockNetworkImage(false);

            // An HTTPS page will not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.loadUrl(url);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            // Returns true for every request, so the WebView never navigates by itself. Each link
            // is either handed to another screen or dropped. The checks run in this order: mail
            // address, return policy, shipping, then any URL containing the api host.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // links to the service mail address open the mail app
                if (!TextUtils.isEmpty(emailAddress)) {
                    // Any exception in this block, such as ActivityNotFoundException when no app
                    // handles ACTION_SENDTO, is printed, and the link then falls through to the
                    // checks below.
                    try {
                        // Matches when the last path segment contains the service address, and
                        // that segment becomes the mailto target. A link ending in the address
                        // therefore opens a compose screen addressed to it, with the translated
                        // contact-us subject.
                        if (request.getUrl().getLastPathSegment() != null && request.getUrl().getLastPathSegment().toString().contains(emailAddress)) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:" + request.getUrl().getLastPathSegment().toString()));
                            intent.putExtra(Intent.EXTRA_SUBJECT, LanguageChangeManager.getInstance().translate("account_app_entrance_contact_us"));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Return links open the support screen with returnUrl rather than the clicked URL,
                // plus the current site id as a query parameter.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && (request.getUrl().toString().contains("Return&Exchange") || request.getUrl().toString().contains("return.html"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", returnUrl + "?siteId=" + SiteLanguageUtil.getCurrentSiteId());
                    bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_return_policy_title"));

                    openActivity(SupportDetailActivity.class, bundle);
                } else {
                    // Shipping links open the support screen with the clicked URL itself.
                    if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("shipping.html")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", request.getUrl().toString());
                        bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_entrance_shipping_info"));
                        openActivity(SupportDetailActivity.class, bundle);
                    } else {
                        // Any remaining URL whose text contains this host name opens in
                        // CMSActivity. The match is by substring, so the host anywhere in the URL
                        // counts, and everything else is dropped.
                        Uri uri1 = Uri.parse("https://api.shop.example/");
                        if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains(uri1.getHost())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", request.getUrl().toString());
                            bundle.putString("name", LanguageChangeManager.getInstance().translate("app_dialog_express_delivery"));
                            openActivity(CMSActivity.class, bundle);
                        }
                    }
                }

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Reaching 100 hides the bar, while lower values only move it.
                if (i == 100) {
                    progress_bar.setVisibility(View.GONE);
                } else {
                    progress_bar.setProgress(i);
                }
            }
        });

        // Dragging the content away finishes without calling setResult, unlike the close icon, top
        // area and back paths.
        llContent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }



    @Override
    protected void initData() {
        // Requests common URLs with the stored user token and the "setting" argument. The result
        // is delivered to setCommonUrl.
        mPresenter.getCommonUrl(mPresenter.readUserToken(),"setting");
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed(), which finishes the activity.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy(). Nulling the field keeps later code from
        // touching a destroyed WebView, and the null check skips the block if the field is already
        // cleared.
        if (webView != null){
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String s) {

    }


    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean data, String message) {
        // On failure nothing changes, so emailAddress and returnUrl keep their previous values.
        if (isSuccess) {
            emailAddress = data.getServiceMail();
            if (data.getLists() != null) {
                for (CommonUrlParentBean.CommonUrlBean item : data.getLists()) {
                    // Every item titled exactly "return" overwrites returnUrl, so with several
                    // matches the last one wins. With no match, the default stays.
                    if (item.getTitle().equals("return")) {
                        returnUrl = item.getPageUrl();
                    }
                }
            }
        }
    }
}
