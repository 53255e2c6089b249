/*
 * Shows a web page or an HTML fragment in a dialog-style activity. Tapping the background, using
 * the title bar's close action, finishing a drag of the content, or pressing back each set
 * RESULT_OK and finish. initComponent reads title, url and type from the intent extras. It renders
 * url as inline HTML when type is 2 and otherwise loads it as a page with JavaScript, zoom and DOM
 * storage on. initData asks the presenter for common URLs, and setCommonUrl stores the service
 * mail and page URLs. The WebViewClient reads these at tap time to send mail, return, shipping and
 * same-host links to other screens.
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
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.core.widget.DravetraTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.support.SupportDetailContract;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter;
import com.gyf.immersionbar.ImmersionBar;

public class WebViewDialogStyleActivityV2 extends BaseAbsActivity<SupportDetailPresenter> implements SupportDetailContract.View {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.title_bar)
    DravetraTitleBar titleBar;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.ll_content)
    DravetraDraggableLinearLayout llContent;
    /**
     * Holds HTML body text when type is 2, and a page address otherwise.
     */
    private String url;
    /**
     * Comes from the extras with a default of 0. Only the value 2 changes behaviour.
     */
    private int type;
    private String title;
    /**
     * Stays null until setCommonUrl succeeds. While it is empty, the mail check in
     * shouldOverrideUrlLoading is skipped.
     */
    private String emailAddress;
    /**
     * The default is replaced by setCommonUrl. Return links open this URL with a siteId query
     * appended, not the tapped URL.
     */
    private String returnUrl = "https://newappapi.store.example//help/return.html";
    private String shippingUrl = "https://newappapi.store.example/help/shipping.html";

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar fully transparent with dark icons, which showStatusBar() returning
        // false also relies on.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
        webView = findViewById(R.id.webView);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);

        // The launching intent must carry extras, or getString is called on null. Missing keys
        // fall back to empty strings and type 0.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title", "");
        url = extras.getString("url", "");
        type = extras.getInt("type", 0);
        titleBar.setTitleName(title);

        titleBar.setOnActionCloseClickListener(new DravetraTitleBar.OnActionClickListener() {
            @Override
            public void onActionClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // 下拉布局滑动监听设置
        llContent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Example: url "<p>Hi</p>" is loaded as the style block followed by
        // "<body><div><p>Hi</p></div></body>". JavaScript stays at the WebView default in this
        // branch.
        if (type == 2) {
            String head = "<style>"
                    + " @font-face {"
                    + "     font-family: \"FontName\";"
                    + "     src: url('file:///android_asset/fonts/Satoshi-Regular.otf') format('truetype');"
                    + " }"
                    + " div{"
                    + "  font-family: \"FontName\";"
                    + " }"
                    + "</style>";
            String htmlContent="<body><div>"+url+"</div></body>";
            webView.loadDataWithBaseURL(null, head+htmlContent, "text/html", "utf-8", null);
        } else {
            // This branch turns on JavaScript, zoom without on-screen controls, wide viewport and
            // DOM storage. Cache is off, so every load goes to the network, and mixed content is
            // refused.
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            mWebSettings.setBlockNetworkImage(false);
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new WebViewClient() {
            // Every path returns true, so the WebView never navigates itself. A link that matches
            // none of the checks is dropped. The checks run in order: mail, return, shipping, then
            // same host.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (!TextUtils.isEmpty(emailAddress)) {
                    try {
                        // If the last path segment contains the stored address, a mail app opens
                        // addressed to that segment with a translated subject. Any exception, for
                        // example no app handling ACTION_SENDTO, is caught and the later checks
                        // still run.
                        if (request.getUrl().getLastPathSegment() != null && request.getUrl().getLastPathSegment().toString().contains(emailAddress)) {
                            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                            selectorIntent.setData(Uri.parse("mailto:" + request.getUrl().getLastPathSegment().toString()));
                            selectorIntent.putExtra(Intent.EXTRA_SUBJECT, LanguageChangeManager.getInstance().translate("account_app_entrance_contact_us"));
                            startActivity(selectorIntent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(request.getUrl().toString()) && (request.getUrl().toString().contains("Return&Exchange") || request.getUrl().toString().contains("return.html"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", (returnUrl + "?siteId=" + SiteLanguageUtil.getSiteId()));
                    bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_return_policy_title"));
                    openActivity(SupportDetailActivity.class, bundle);
                    return true;
                }
                // Unlike return links, the tapped shipping URL itself is opened, not a stored one.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("shipping.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", request.getUrl().toString());
                    bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_entrance_shipping_info"));
                    openActivity(SupportDetailActivity.class, bundle);
                    return true;
                }
                Uri uri = Uri.parse("https://newappapi.store.example/");
                // Only the host is compared, as a substring of the whole URL. Return and shipping
                // links are checked first, so on this host they still go to SupportDetailActivity.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains(uri.getHost())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", request.getUrl().toString());
                    bundle.putString("name", LanguageChangeManager.getInstance().translate("app_dialog_express_delivery"));
                    openActivity(CMSActivity.class, bundle);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden, and nothing here makes it visible again for later
                // loads.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);
                } else {
                    progress_bar.setProgress(newProgress);
                }
            }
        });
        viewBg.setOnClickListener(v->{
            setResult(Activity.RESULT_OK);
            finish();
        });

    }

    @Override
    protected void initData() {
        // Requests the "setting" URL set with the stored user token. The result arrives in
        // setCommonUrl.
        mPresenter.getCommonUrl(mPresenter.readUserToken(), "setting");
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean response, String msg) {
        // On failure the defaults stay in place. Titles must be non-null and match exactly and
        // case-sensitively. A later matching entry overwrites an earlier one.
        if (isSuccess) {
            emailAddress = response.getServiceMail();
            if (response.getLists() != null) {
                for (CommonUrlParentBean.CommonUrlBean item : response.getLists()) {
                    if (item.getTitle().equals("return")) {
                        returnUrl = item.getPageUrl();
                    } else if (item.getTitle().equals("Shipping Info")) {
                        shippingUrl = item.getPageUrl();
                    }
                }
            }
        }
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_webview_dialog_style_v2;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which finishes the activity, so the
        // caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset make a second pass harmless. Child views are removed before
        // destroy().
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


}
