/*
 * Hosts a card payment page in an AgentWeb container backed by a JsBridge WebView and reports the
 * outcome to the caller. onCreate builds the page URL, adding session and locale parameters when a
 * token is given. It wires AgentWeb to the bridge view with a client that lets the bridge claim
 * its own URLs, and it registers the Payment and NuivePayClick handlers the page calls. Success
 * arrives only through the Payment handler, which finishes with RESULT_OK and the transaction
 * extras. Leaving through the back key or the title bar goes through a confirmation dialog and
 * ends with RESULT_CANCELED.
 */
package com.dravetra.dravetra.ui.afterpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyBridgeWebView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class NuveiWebActivity extends AppCompatActivity {


    /**
     * Bottom-pads the content by the navigation bar height for the edge-to-edge window, leaves the
     * other padding alone and returns the insets unconsumed.
     */
    private static WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }

    private FrameLayout parentLayout;
    private WebView webView;
    private TopTitleBar titleBar;
    private String url, title;
    private SPUtil sharedPrefs;
    private MyBridgeWebView bridgeWebView;
    private AgentWeb agentWeb;
    /**
     * True while the leave-confirmation dialog opened by back handling is up; onBackPressed checks
     * it to let a further back press through to default handling.
     */
    private boolean dialogShowing;

    @SuppressLint("NewApi")
    private WebViewClient getWebViewClient() {
        return new com.just.agentweb.WebViewClient() {
            BridgeWebViewClient bridgeClient = new BridgeWebViewClient(bridgeWebView);

            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (bridgeClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (bridgeClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On every page finish, AgentWeb's handling runs before the bridge client's.
                super.onPageFinished(view, url);
                bridgeClient.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        };

    }

    /**
     * Supplies AgentWeb settings that override no setting, so the library defaults apply; the
     * bound AgentWeb is only stored.
     */
    public com.just.agentweb.IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }


        };
    }

    /**
     * A first back press only opens the dialog and sets the flag. A back press while the flag is
     * set falls through to default handling without setting a result. confirm() clears the flag
     * and stays on the page, while cancel() sets RESULT_CANCELED and calls the superclass method
     * directly, so this override does not open the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (dialogShowing) {
            super.onBackPressed();
            return;
        }
        dialogShowing = true;
        DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                dialogShowing = false;
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {
                dialogShowing = false;
                setResult(Activity.RESULT_CANCELED);
                NuveiWebActivity.super.onBackPressed();
            }
        }, LanguageChangeManager.getInstance().translate("app_dialog_cancel_order_confirm"), false, 12);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuvei_web);
        LinearLayout content = findViewById(R.id.ll_base_activity_content);
        View statusBarView = findViewById(R.id.view_base_status_bar);
        //1.初始化一些公共信息
        ImmersionBar.with(NuveiWebActivity.this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(false)
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .init();
        LinearLayout.LayoutParams statusBarLp = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarLp.height = DensityUtil.getStatusBarHeight(NuveiWebActivity.this);
        statusBarView.setLayoutParams(statusBarLp);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> applyBottomInset(v, insets));
        parentLayout = findViewById(R.id.ll_parent);
        dialogShowing = false;
        // The added parameters begin with &, so the incoming url must already have a query string.
        // For a url ending in ?order=9 and token t, the result ends in
        // ?order=9&brandId=1&channelId=1&terminalId=2&siteId=…&token=t&langCode=…&currency=…&mobileVersion=…&subMobileVersion=1.
        // An empty or absent token leaves the url unchanged.
        url = getIntent().getStringExtra("url");
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            url += "&brandId=1&channelId=1&terminalId=2" + "&siteId=" + SiteLanguageUtil.getCurrentSiteId() + "&token=" + getIntent().getStringExtra("token") + "&langCode="
                    + SiteLanguageUtil.getCurrentLanguage() + "&currency=" + SiteLanguageUtil.getCurrencyCode() + "&mobileVersion=" + APKVersionCodeUtils.getVersion(App.getInstance()) + "&subMobileVersion=1";
        }
        title = LanguageChangeManager.getInstance().translate("account_app_creditcard");
        titleBar = findViewById(R.id.tv_title);
        titleBar.setTitleName(title);
        // Shows the same confirmation as the back key, but cancel() also logs the back click to
        // analytics and calls finish directly.
        titleBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                dialogShowing = true;
                DraveTraDialog.getInstance().showConfirmDialog(NuveiWebActivity.this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        dialogShowing = false;
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_paynowpage", "Click", "btn_pay_now_back", "Shop_Event");
                        dialogShowing = false;
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }, LanguageChangeManager.getInstance().translate("app_dialog_cancel_order_confirm"), false, 12);
            }
        });
        // The same bridge instance is kept in webView, so onDestroy destroys the view that
        // AgentWeb shows.
        bridgeWebView = new MyBridgeWebView(this);
        webView = bridgeWebView;
        // Loads the url inside parentLayout, filling it, with strict security checks and an orange
        // progress indicator.
        agentWeb = AgentWeb.with(this)
                //传入AgentWeb 的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams,第一个参数和第二个参数应该对应。
                .setAgentWebParent(parentLayout,
                        new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                .setAgentWebWebSettings(getSettings())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(getWebViewClient())
                .setWebView(bridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
        // Only a message that has a transactionId ends the activity, with RESULT_OK, that id, and
        // tradeNo and outTradeNo when present. For {"transactionId":"T1","tradeNo":"N2"} the
        // result carries T1 and N2 but no outTradeNo. A message without transactionId, or text
        // that is not JSON, leaves the page open, and the parse error is only printed.
        bridgeWebView.registerHandler("Payment", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("transactionId")) {
                        String transactionId = jsonObject.getString("transactionId");
                        Intent intent = new Intent();
                        if (jsonObject.has("tradeNo")) {
                            String tradeNo = jsonObject.getString("tradeNo");
                            intent.putExtra("tradeNo", tradeNo);
                        }
                        if (jsonObject.has("outTradeNo")) {
                            String outTradeNo = jsonObject.getString("outTradeNo");
                            intent.putExtra("outTradeNo", outTradeNo);
                        }
                        intent.putExtra("transactionId", transactionId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Only logs the pay-now click; no reply is sent to the page.
        bridgeWebView.registerHandler("NuivePayClick", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_paynowpage", "Click", "btn_pay_now", "Shop_Event");
            }
        });

        sharedPrefs = SPUtil.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and removes the bridge view's children before destroying it.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the three stored values are blanked
        // and a screen view is logged each time the screen becomes visible; the preferences handle
        // is fetched again if it is unset.
        if (sharedPrefs == null) {
            sharedPrefs = SPUtil.getInstance();
        }
        sharedPrefs.putString("u_t", "");
        sharedPrefs.putString("f_a_i", "");
        sharedPrefs.putString("g_a_i", "");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView("paynowpage", "NuveiWebActivity");
    }


    /**
     * Set up with the instance, before onCreate runs, so it is already non-null when it is passed
     * to the AgentWeb builder; both overrides only defer to AgentWeb's behaviour.
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
}
