/*
 * Shows a web page or an HTML snippet on a dialog-like screen. Its transparent top strip and its
 * close button both dismiss the screen with RESULT_OK and a bottom slide animation. initComponent
 * reads title, url and type from the intent, sizes the strip and loads the content. initData then
 * asks the presenter for common settings, and setCommonUrl fills in the support email and the
 * return and shipping links from the reply. Link taps never navigate the WebView:
 * shouldOverrideUrlLoading turns them into a mail composer or a SupportDetailActivity screen,
 * using whatever email and links have arrived by then.
 */
package com.dravetra.dravetra.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.support.SupportDetailContract;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter;
import com.gyf.immersionbar.ImmersionBar;

public class WebViewDialogStyleActivity extends BaseAbsActivity<SupportDetailPresenter> implements SupportDetailContract.View {

    @BindView(R.id.product_title_bar)
    RelativeLayout product_title_bar;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.title)
    TextView titleTv;
    private String title;
    private String url;
    private int type;
    /**
     * Stays null until a successful setCommonUrl, and while it is empty mailto interception is
     * skipped.
     */
    private String emailAddress;
    /**
     * Default link, used until setCommonUrl replaces it with the server's "return" page.
     */
    private String returnUrl="https://api.shop.example/help/return.html";
    private String shippingUrl="https://api.shop.example/help/shipping.html";

    @OnClick({R.id.close_btn, R.id.top_view})
    public void onClick(View view) {
        // The close button and the strip outside the card dismiss the screen the same way.
        if (view.getId() == R.id.close_btn || view.getId() == R.id.top_view) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_webview_dialog_style;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing children and destroying the WebView releases its resources, and nulling the
        // field lets this check skip it on any later call.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        ImmersionBar.with(WebViewDialogStyleActivity.this).transparentStatusBar().init();
        setContentView(R.layout.activity_webview_dialog_style);

        ButterKnife.bind(this);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        // Assumes the launching intent carries extras; absent keys fall back to an empty title and
        // url and to type 0.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title", "");
        url = bundle.getString("url", "");
        type = bundle.getInt("type", 0);

        ViewGroup.LayoutParams layoutParams = top_view.getLayoutParams();

        // Sets the strip height as a share of the screen height minus the status bar. With a
        // 2000px screen and an 80px status bar, type 0 gives 2000*0.24-80 = 400px and any other
        // type gives 820px, truncated to int.
        if (type == 0) {
            layoutParams.height = (int) (DensityUtil.getScreenHeight(this) * 0.24 - DensityUtil.getStatusBarHeight(this));
        } else {
            layoutParams.height = (int) (DensityUtil.getScreenHeight(this) * 0.45 - DensityUtil.getStatusBarHeight(this));
        }

        top_view.setLayoutParams(layoutParams);


        titleTv.setText(title);
        // For type 2 the url extra holds HTML body text, not an address. It is wrapped in a div
        // styled with the bundled font and loaded with a null base URL, without the JavaScript and
        // zoom settings below.
        if (type == 2) {
            String htmlText = "<style> @font-face {" +
                    "     font-family: \"FontName\";" +
                    "     src: url('file:///android_asset/fonts/Muli-Regular.ttf') format('truetype'); " +
                    "} " +
                    "div{ " +
                    " font-family: \"FontName\"; " +
                    "}" +
                    "</style>"
                    + "<body><div>" + url + "</div></body>";
            webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
        } else {
            webSettings.setJavaScriptEnabled(true);

            webSettings.setSupportZoom(true); //支持缩放(适配到当前屏幕)

            webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放

            webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

            webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
            webSettings.setDomStorageEnabled(true);
            // A wide viewport together with overview mode, set above, fits the page width to the
            // screen.
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 on, http resources are blocked inside https pages.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.loadUrl(url);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Always returns true, so the WebView never follows a tapped link itself. Each check
            // below acts on its own, so a URL that matches several checks opens several screens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                //if shouldOverrideUrlLoading return false, load url in webView, otherwise not
                try {
                    // A link whose last path segment contains the support email opens a mail
                    // composer addressed to that segment, with the contact subject. Any exception,
                    // such as no app handling mailto, is caught and printed so the callback still
                    // returns.
                    if (!TextUtils.isEmpty(emailAddress)) {
                        if (request.getUrl().getLastPathSegment() != null && request.getUrl().getLastPathSegment().toString().contains(emailAddress)) {
                            Intent data = new Intent(Intent.ACTION_SENDTO);
                            data.setData(Uri.parse("mailto:" + request.getUrl().getLastPathSegment().toString()));
                            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us));
                            WebViewDialogStyleActivity.this.startActivity(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Return and exchange links open the support screen on returnUrl, which is the
                // server link if it has arrived and the default otherwise.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("Return&Exchange")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("s_link", returnUrl);
                    bundle1.putString("s_title", getString(R.string.return_exchange_policy));
                    openActivity(SupportDetailActivity.class, bundle1);
                }

                // Shipping links open the support screen on the tapped URL itself.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("shipping.html")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("s_link", request.getUrl().toString());
                    bundle1.putString("s_title", getString(R.string.shipping_info));
                    openActivity(SupportDetailActivity.class, bundle1);
                }

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Once a load reaches 100 the bar is hidden, and it is not shown again for later
                // loads.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progress_bar.setProgress(newProgress);//设置进度值
                }
            }
        });

    }


    @Override
    protected void initData() {
        // Asks the presenter for the "setting" URL group with the stored user token, the data that
        // setCommonUrl consumes.
        mPresenter.getCommonUrl(mPresenter.readUserToken(), "setting");
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK, just like the close controls.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void setCommonUrl(boolean isSuccessed, CommonUrlParentBean urlParentBean, String message) {
        // Titles are matched exactly and case-sensitively, and a later entry with the same title
        // overwrites an earlier one. A failed call leaves the email null and the default links in
        // place.
        if (isSuccessed) {
            emailAddress = urlParentBean.getServiceMail();
            if (urlParentBean.getLists() != null) {
                for (CommonUrlParentBean.CommonUrlBean urlBean : urlParentBean.getLists()) {
                    if (urlBean.getTitle().equals("return"))
                        returnUrl = urlBean.getPageUrl();
                    else if (urlBean.getTitle().equals("Shipping Info"))
                        shippingUrl = urlBean.getPageUrl();
                }
            }
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the bottom slide animation applies to every way out:
        // close, strip tap or back.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void onEmptyPage() {

    }
}
