/*
 * Shows an HTML fragment passed in the "url" extra inside a half-screen web view, and lets the
 * page's script drive native navigation, cart, task and analytics actions through named JsBridge
 * handlers. initComponent builds an AgentWeb around a MyBridgeWebView, wraps the fragment in a
 * font style, loads it, enables JavaScript, then registers two result launchers and the bridge
 * handlers. The web view client sends some link patterns to native screens before passing the
 * remaining URLs to the JsBridge client. Presenter callbacks from CMSContract.View show toasts,
 * open the quick-add screen or answer a wish callback. The overlay dialog_rela fades in when the
 * quick-add screen is launched and fades out when it returns, and onDestroy takes the web view
 * apart before the base class is destroyed.
 */
package com.dravetra.dravetra.ui.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.CommodityBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.SelfSiteEventReportBean;
import com.dravetra.dravetra.core.bean.WebToAppAnalysisBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.MyAgentWebSettings;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyBridgeWebView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter is reached through mPresenter and supplies the user token, the cart id and the
 * add-to-cart call. Many of the contract callbacks below are empty here because this screen does
 * not use those results.
 */
public class CMSHalfScreenV2Activity extends BaseAbsActivity<CMSPresenter> implements CMSContract.View {
    /**
     * Overlay shown while the quick-add screen is open. showAnimation and hideAnimation change its
     * alpha, visibility and clickability.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Container that AgentWeb attaches the web view to. It is emptied in onDestroy before the web
     * view is destroyed.
     */
    @BindView(R.id.ll_parent)
    FrameLayout llParent;
    /**
     * Built in initComponent around mBridgeWebView. Its web creator and settings give access to
     * the same WebView for loading content and enabling JavaScript.
     */
    private AgentWeb mAgentWeb;
    /**
     * Assigned in initComponent and set to null in onDestroy. If initComponent returns early
     * because there are no extras, it stays null, and onResume's try block catches the resulting
     * exception.
     */
    private MyBridgeWebView mBridgeWebView;
    /**
     * Holds the "name" extra when it is non-empty, otherwise null. It is passed on as the page
     * name when a returnpolicy link opens CMSActivity.
     */
    private String title;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;

    /**
     * Percent-encodes with UTF-8 form encoding, so "a b&c" becomes "a+b%26c". The empty-string
     * fallback cannot be reached in practice, because every Java platform must support UTF-8.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Each override only calls the AgentWeb default, so progress, titles and file choosing behave
     * as the library does by default.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);


        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    };

    /**
     * The route checks in the request overload run in order and the first match wins, returning
     * true so the web view does not load that URL itself. bridgeClient is bound to mBridgeWebView
     * when this client is created, so this method must be called after mBridgeWebView is assigned.
     * initComponent keeps that order by creating the web view before it builds the AgentWeb.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            BridgeWebViewClient bridgeClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Any URL containing login.html opens the login screen instead. The flags are the
                // same as in the RequestLogin handler, with sourceName "cms_banner".
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("login.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "cms_banner");
                    openActivity(LoginActivity.class, bundle);
                    return true;
                }
                // Hybrid-scheme links need a signed-in user. Without a token the user is sent to
                // login. With a token the whole URL is URL-decoded (for example "%2F" becomes "/")
                // and passed to the router. A decoding failure is only logged, and the URL is
                // still reported as handled.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().startsWith("shop://hybrid/page/")) {
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("login_need_show_site", false);
                        bundle.putInt("loginType", 0);
                        bundle.putString("sourceName", "cms_banner");
                        openActivity(LoginActivity.class, bundle);
                    } else {
                        try {
                            ARouterWithActionUtil.openUrl(CMSHalfScreenV2Activity.this, URLDecoder.decode(request.getUrl().toString(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                    return true;
                }
                // Opens the native order history and drops the page URL.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("order.html")) {
                    openActivity(OrderHistoryReactActivity.class);
                    return true;
                }

                // Checked before the returnpolicy rule, so a URL containing both strings opens
                // SupportDetailActivity. That screen gets the original URL and a translated
                // return-policy title.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("return.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", request.getUrl().toString());
                    bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_return_policy_title"));
                    openActivity(SupportDetailActivity.class, bundle);
                    return true;
                }

                // A URL with this path is not used as given. A fixed template address opens in the
                // non-V2 CMSHalfScreenActivity instead.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("/cms?name=shop-cares#/")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://newappapi.shop.example/help/cmsTemplate.html?id=124#/");
                    openActivity(CMSHalfScreenActivity.class, bundle);
                    return true;
                }

                // Passes the URL on to CMSActivity, using this screen's title (which may be null)
                // as the name.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("returnpolicy")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", request.getUrl().toString());
                    bundle.putString("name", title);
                    openActivity(CMSActivity.class, bundle);
                    return true;
                }
                // URLs that match no rule go to the JsBridge client first, so that the bridge's
                // own message URLs are used up there. Only URLs the bridge does not claim reach
                // AgentWeb's default handling.
                if (bridgeClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) return true;
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (bridgeClient.shouldOverrideUrlLoading(view, url)) return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                bridgeClient.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        };


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns the app's settings subclass, which keeps the AgentWeb instance handed to it when the
     * settings are bound.
     */
    public IAgentWebSettings getSettings() {
        return new MyAgentWebSettings() {
            private AgentWeb agentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

        };
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_half_screen;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The status bar is made fully transparent with dark icons, so light page content stays
        // readable under it.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.0F)
                .statusBarDarkFont(true)
                .init();

        // With no extras the method stops here. The close button, title, web view, launchers and
        // bridge handlers are then never set up.
        if (getIntent().getExtras() == null) {
            return;
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-empty "name" extra becomes the upper-case title text and is also stored in title
        // for later link routing.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("name"))) {
            tvTitle.setText(getIntent().getExtras().getString("name"));
            tvTitle.setAllCaps(true);
            title = getIntent().getExtras().getString("name");
        }

        // Must be created before the builder below calls getWebViewClient, because the bridge
        // client inside it is bound to this instance.
        mBridgeWebView = new MyBridgeWebView(this);


        // -1 is MATCH_PARENT for both sizes. go("") starts the AgentWeb with an empty URL, and the
        // real content is loaded directly into the same WebView right after.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1)) //传入AgentWebz 的父控件
                .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                .setAgentWebWebSettings(getSettings()) //传入IAgentWebSettings
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(getWebViewClient())
                .setWebView(mBridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go("");
        // The "url" extra is treated as HTML markup, not as an address. It is wrapped in a div
        // styled with a font from the app's assets. For example, "<p>Hi</p>" becomes the style
        // block followed by body and div tags around "<p>Hi</p>". A missing extra is appended as
        // the text "null".
        String htmlData = getIntent().getStringExtra("url");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<style> @font-face {" +
                "     font-family: \"FontName\";" +
                "     src: url('file:///android_asset/fonts/Satoshi-Regular.otf') format('truetype'); }" +
                " div{  font-family: \"FontName\"; }</style><body><div>");
        stringBuilder.append(htmlData);
        stringBuilder.append("</div></body>");
        // Loads the wrapped markup as UTF-8 text/html with no base URL and no history URL.
        mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "utf-8", null);
        // JavaScript is enabled on the same WebSettings that the AgentWeb builder set up. The
        // bridge handlers registered below depend on page script.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // registerForActivityResult must be called before the activity reaches STARTED. The
        // contract turns a Bundle into an Intent for QuickAddCartReactActivity and hands back the
        // returned Intent unchanged. The callback ignores that data and only fades the overlay out
        // that setProductDetail faded in.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                // 创建一个用于跳转到另一个Activity的Intent
                Intent intent = new Intent(CMSHalfScreenV2Activity.this, QuickAddCartReactActivity.class);
                intent.putExtras(input);
                return intent;

            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                // 获取另一个Activity返回的数据
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {

                hideAnimation();


            }
        });
        // Same contract shape as launcher, but it targets ShopQuickAddCardReactActivity. Its
        // callback also only hides the overlay.
        launcherAddBag = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                // 创建一个用于跳转到另一个Activity的Intent
                Intent intent = new Intent(CMSHalfScreenV2Activity.this, ShopQuickAddCardReactActivity.class);
                intent.putExtras(input);
                return intent;

            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                // 获取另一个Activity返回的数据
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {

                hideAnimation();


            }
        });

        // Answers bridge messages that are sent without a handler name.
        mBridgeWebView.setDefaultHandler(new DefaultHandler());

        // Posts SwitchHomePageEvent(0) for any subscribers, then starts MainActivity in a new
        // task. The payload is ignored and this screen stays open.
        mBridgeWebView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                Intent intent = new Intent(CMSHalfScreenV2Activity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

//        actionBack: 应用内返回

        mBridgeWebView.registerHandler("actionBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });


        // Expects a payload like {"url": "..."}. An empty payload, a missing key or an empty url
        // does nothing, and malformed JSON is only logged. Unlike the hybrid-scheme link route,
        // the URL is passed to the router without decoding.
        mBridgeWebView.registerHandler("OpenLink", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            ARouterWithActionUtil.openUrl(CMSHalfScreenV2Activity.this, url);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Replies through the bridge callback with the page's callbackId and the current wish-list
        // ids as JSON. If callbackId is missing or empty, no reply is sent and the page's callback
        // never runs.
        mBridgeWebView.registerHandler("RequestWish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("callbackId")) {
                        String callbackId = jsonObject.getString("callbackId");
                        if (!TextUtils.isEmpty(callbackId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("callbackId", callbackId);
                            map.put("wishList", WishListIdInternal.getInstance().getWishListIds());
                            String json = new Gson().toJson(map);
                            function.onCallBack(json);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Gson returns null for an empty payload, which ends the handler early. Any parse or
        // tracking failure is caught by the broad catch, so a bad payload only logs a stack trace.
        mBridgeWebView.registerHandler("webToAppAnalysisEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    WebToAppAnalysisBean webToAppAnalysisBean = new Gson().fromJson(data, WebToAppAnalysisBean.class);

                    if (webToAppAnalysisBean == null) return;
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName(webToAppAnalysisBean.getEvent_name())
                            .withEventCategory(webToAppAnalysisBean.getEvent_category())
                            .withEventAction(webToAppAnalysisBean.getEvent_action());

                    // For a page_view action the event category also becomes the current screen.
                    // For example, category "cms" with action "page_view" sets the screen to
                    // "cms".
                    if (!TextUtils.isEmpty(webToAppAnalysisBean.getEvent_action()) && TextUtils.equals("page_view", webToAppAnalysisBean.getEvent_action())) {
                        trackEventBuilder.withCurrentScreen(webToAppAnalysisBean.getEvent_category());


                    }
                    // Each label entry is copied into the builder one by one. A null map adds no
                    // labels.
                    if (webToAppAnalysisBean.getEvent_label() != null) {
                        for (java.util.Map.Entry<String, Object> entry : webToAppAnalysisBean.getEvent_label().entrySet()) {

                            trackEventBuilder.withEventLabel(entry.getKey(), entry.getValue());

                        }

                    }

                    // Event params are copied the same way, and a null map adds none.
                    if (webToAppAnalysisBean.getEvent_params() != null) {
                        for (java.util.Map.Entry<String, Object> entry : webToAppAnalysisBean.getEvent_params().entrySet()) {

                            trackEventBuilder.withEventParam(entry.getKey(), entry.getValue());

                        }

                    }


                    // The built event is sent only after name, category, action, screen, labels
                    // and params have all been applied.
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);


                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // A non-empty collectionId opens the collection screen that SiteLanguageUtil picks,
        // passing the id as "categoryId", and then closes this screen. The payload has no
        // emptiness check, unlike most handlers.
        mBridgeWebView.registerHandler("webToAppEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("collectionId")) {
                        String collectionId = jsonObject.getString("collectionId");
                        if (!TextUtils.isEmpty(collectionId)) {
                            Intent intent = new Intent(CMSHalfScreenV2Activity.this, SiteLanguageUtil.getCollectionNewActivityClass());
                            intent.putExtra("categoryId", collectionId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens login with the same flags as the login.html route and sends no reply to the page.
        mBridgeWebView.registerHandler("RequestLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("login_need_show_site", false);
                bundle.putInt("loginType", 0);
                bundle.putString("sourceName", "cms_banner");
                openActivity(LoginActivity.class, bundle);
            }
        });
//viewTaskPopupList
        mBridgeWebView.registerHandler("viewTaskPopupList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("activityId")) {
                        String activityId = jsonObject.getString("activityId");
                        TaskSDK.setActivityId(activityId);
                        TaskSDK.showTaskList();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // getLong also accepts a numeric string, so "42" and 42 both request task 42. A value that
        // cannot be read as a number throws JSONException, which is only logged.
        mBridgeWebView.registerHandler("callToCompleteTask", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("taskId")) {
                        long taskId = jsonObject.getLong("taskId");
                        TaskSDK.requestTaskInfo(taskId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Each SKU code in skuList becomes a cart item with quantity 1, so ["A","B"] adds two
        // items of one each. The presenter is called only for a non-empty list, using the stored
        // cart id and token, and it reports back through addCartResult.
        mBridgeWebView.registerHandler("moreSkuAddCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("skuList")) {
                        JSONArray skuList = jsonObject.getJSONArray("skuList");
                        if (skuList != null && skuList.length() > 0) {
                            List<CommodityBean> commodityBeanList = new ArrayList<>();
                            for (int i = 0; i < skuList.length(); i++) {
                                CommodityBean commodityBean = new CommodityBean();
                                String skucode = skuList.getString(i);
                                commodityBean.setSkuCode(skucode);
                                commodityBean.setSkuNum(1);
                                commodityBeanList.add(commodityBean);
                            }
                            mPresenter.addToCart(commodityBeanList, mPresenter.readUserCartId(), mPresenter.getUserToken());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the points screen and ignores the payload.
        mBridgeWebView.registerHandler("Points", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                openActivity(MyPointReactActivity.class);
            }
        });

        // Like OpenLink, but with no emptiness checks, so an empty url string is still passed to
        // the router. An empty or malformed payload only logs the JSONException.
        mBridgeWebView.registerHandler("RaffleJump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        ARouterWithActionUtil.openUrl(CMSHalfScreenV2Activity.this, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // For category, action and label, the short key is read first. The event_-prefixed key is
        // used only when the short value is missing or empty. The dimension array is read but is
        // not passed to any call below.
        mBridgeWebView.registerHandler("nativeEventReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String category = null;
                    if (jsonObject.has("category")) {
                        category = jsonObject.getString("category");
                    }
                    if (TextUtils.isEmpty(category)) {
                        if (jsonObject.has("event_category")) {
                            category = jsonObject.getString("event_category");
                        }
                    }
                    String action = null;
                    if (jsonObject.has("action")) {
                        action = jsonObject.getString("action");
                    }
                    if (TextUtils.isEmpty(action)) {
                        if (jsonObject.has("event_action")) {
                            action = jsonObject.getString("event_action");
                        }
                    }
                    String label = null;
                    if (jsonObject.has("label")) {

                        label = jsonObject.getString("label");
                    }
                    if (TextUtils.isEmpty(label)) {
                        if (jsonObject.has("event_label")) {
                            label = jsonObject.getString("event_label");
                        }
                    }
                    JSONArray dimension = null;
                    if (jsonObject.has("dimension")) {
                        dimension = jsonObject.getJSONArray("dimension");

                    }

                    JSONArray firebaseDimension = null;
                    if (jsonObject.has("firebaseDimension")) {
                        firebaseDimension = jsonObject.getJSONArray("firebaseDimension");
                    }

                    // Nothing is logged unless category, action and label are all non-empty after
                    // the fallbacks.
                    if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(label)) {
                        // Without an items key, the payload is a promotion or a plain custom
                        // event.
                        if (!jsonObject.has("items")) {
                            // select_promotion is checked before view_promotion, so if both equal
                            // 1 only the "Click" promotion is logged. Missing promotion id or name
                            // become empty strings. The return skips the custom event below.
                            if (jsonObject.has("select_promotion")) {
                                if (jsonObject.getInt("select_promotion") == 1) {
                                    String promotion_id = jsonObject.has("promotion_id") ? jsonObject.getString("promotion_id") : "";
                                    String promotion_name = jsonObject.has("promotion_name") ? jsonObject.getString("promotion_name") : "";
                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClickWithArray("Click", promotion_id, promotion_name, "", "", category, label, "", "anniversary_page", firebaseDimension);
                                    return;
                                }
                            }
                            // A view_promotion of 1 logs the same promotion call with "View"
                            // instead of "Click", and also returns early.
                            if (jsonObject.has("view_promotion")) {
                                if (jsonObject.getInt("view_promotion") == 1) {
                                    String promotion_id = jsonObject.has("promotion_id") ? jsonObject.getString("promotion_id") : "";
                                    String promotion_name = jsonObject.has("promotion_name") ? jsonObject.getString("promotion_name") : "";
                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClickWithArray("View", promotion_id, promotion_name, "", "", category, label, "", "anniversary_page", firebaseDimension);
                                    return;
                                }
                            }

                            // Reached when neither promotion flag equals 1. It logs a plain custom
                            // event under "Shop_Event" with the firebaseDimension array.
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCustomEvent(category, action, label, "Shop_Event", "", firebaseDimension);
                        } else {
                            // An items key holding an empty array falls back to the plain custom
                            // event. Otherwise one item-select event is logged per item.
                            JSONArray items = jsonObject.getJSONArray("items");
                            if (items == null || items.length() == 0) {
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCustomEvent(category, action, label, "Shop_Event", "", firebaseDimension);
                            } else {
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    String id = item.has("id") ? item.getString("id") : "";
                                    String name = item.has("name") ? item.getString("name") : "";
                                    if (item.has("productCategory")) {
                                        item.getString("productCategory");
                                    }
                                    if (item.has("variant")) {
                                        item.getString("variant");
                                    }
                                    String price = item.has("price") ? item.getString("price") : "";
                                    String list_name = item.has("list_name") ? item.getString("list_name") : "";
                                    // getInt throws JSONException when quantity cannot be read as
                                    // an integer, for example "two". That ends the loop, and later
                                    // items are not logged.
                                    if (item.has("quantity")) {
                                        item.getInt("quantity");
                                    }
                                    if (item.has("list_position")) {
                                        item.getInt("list_position");
                                    }

                                    // The action is compared with "view" without regard to case,
                                    // so "VIEW" is passed on as given and any other action becomes
                                    // "Click". list_name fills both the list-name and item-list
                                    // arguments.
                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithArray(TextUtils.equals("View".toLowerCase(), action.toLowerCase()) ? action : "Click", id, name, price, list_name, category, label, list_name, "anniversary_page", "", firebaseDimension);
                                }

                            }

                        }


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // The order id fills both orderId and extOrderId, with orderType "0". The detail screen
        // starts in a new task and this screen stays open.
        mBridgeWebView.registerHandler("jumpOrderDetailPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("orderId")) {
                        String orderId = jsonObject.getString("orderId");
                        if (!TextUtils.isEmpty(orderId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("extOrderId", orderId);
                            bundle.putString("orderType", "0");
                            Intent intent = new Intent(CMSHalfScreenV2Activity.this, OrderDetailReactV2Activity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // Only non-empty name, action and category are set, and null label or param maps are
        // skipped. An empty payload makes Gson return null. The resulting exception is caught by
        // the broad catch, so nothing is tracked.
        mBridgeWebView.registerHandler("selfSiteEventReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    SelfSiteEventReportBean selfSiteEventReportBean = new Gson().fromJson(data, SelfSiteEventReportBean.class);
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
                    if (!TextUtils.isEmpty(selfSiteEventReportBean.getEventName())) {
                        trackEventBuilder.withEventName(selfSiteEventReportBean.getEventName());
                    }
                    if (!TextUtils.isEmpty(selfSiteEventReportBean.getEventAction())) {
                        trackEventBuilder.withEventAction(selfSiteEventReportBean.getEventAction());
                    }
                    if (!TextUtils.isEmpty(selfSiteEventReportBean.getEventCategory())) {
                        trackEventBuilder.withEventCategory(selfSiteEventReportBean.getEventCategory());
                    }
                    if (selfSiteEventReportBean.getEventLabel() != null) {
                        for (java.util.Map.Entry<String, Object> entry : selfSiteEventReportBean.getEventLabel().entrySet()) {

                            trackEventBuilder.withEventLabel(entry.getKey(), entry.getValue());
                        }

                    }
                    if (selfSiteEventReportBean.getEventParam() != null) {
                        for (java.util.Map.Entry<String, Object> entry : selfSiteEventReportBean.getEventParam().entrySet()) {

                            trackEventBuilder.withEventParam(entry.getKey(), entry.getValue());

                        }

                    }


                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);


                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void setProductDetail(ProductDetailBean productDetail, String mainSkcCode) {
        cancelDialogLoading();
        if (productDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetail));
            bundle.putString("mainSkcCode", mainSkcCode);
            bundle.putString("skcCode", mainSkcCode);
            bundle.putString("lastPageName", "cms");
            bundle.putInt("isKol", 0);
            bundle.putInt("viewType", 2);
            launcher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setProductDetailFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    public void setHomeLogo(String url) {

    }

    @Override
    public void setActivitySwitchResult() {

    }

    @Override
    public void addCartResult(boolean success, String msg) {
        if (success) {
            ToastUtil.showLongToast(CMSHalfScreenV2Activity.this, LanguageChangeManager.getInstance().translate("Quickshop_Addtobag_successfully"), 2);
        } else {
            ToastUtil.showActivityToast(CMSHalfScreenV2Activity.this, msg, 2);
        }
    }

    @Override
    public void setUserType(String type) {

    }

    @Override
    public void setUserGroupType(boolean isVip, boolean isTmBrand) {

    }

    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse activityRuleSenceResponse) {

    }

    @Override
    public void attendsStateV2Result(List<AttendStateBean> listBean, boolean allAttendSuccess, boolean needRefreshData, String message) {

    }

    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> joinAttendResultBeanList) {

    }

    @Override
    public void queryCouponListResult(List<CouponBean> listBean, String msg) {

    }

    @Override
    public void setWishResult(boolean success, boolean addWish, String skcCode, String msg, CallBackFunction function, String callbackId) {
        cancelDialogLoading();
        if (success) {
            WishListIdInternal.getInstance().updateWishListId(addWish, skcCode);


            Map<String, Object> map = new HashMap<>();
            map.put("callbackId", callbackId);
            String json = new Gson().toJson(map);
            function.onCallBack(json);
        } else {
            ToastUtil.showShortToast(CMSHalfScreenV2Activity.this, msg, 2);
        }
    }

    @Override
    public void modifyNotifyResult(boolean addWish) {
        cancelDialogLoading();

    }

    @Override
    public void shopQuickAddBag(ProductDetailBean productDetailBean, String lastPageName) {

    }

    /**
     * The overlay is made visible before the alpha goes from 0 to 1 over 300 ms, so the fade can
     * be seen. Making it clickable lets it take touches while it is shown.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        alphaAnim.setDuration(300);
        alphaAnim.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades from 1 to 0 over 200 ms. GONE is set only when the animation ends, so the fade stays
     * visible, but clickability is turned off at once.
     */
    public void hideAnimation() {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1, 0);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);

            }
        });
        alphaAnim.setDuration(200);
        alphaAnim.start();
        dialog_rela.setClickable(false);

    }

    /**
     * Both launchers are registered in initComponent and stay null if it returns early. Only
     * launcher is launched, from setProductDetail.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> launcherAddBag;

    //status bar是否参与计算边距
    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();

        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mBridgeWebView.resumeTimers();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        if (mBridgeWebView != null) {
            mBridgeWebView.stopLoading();
            if (llParent != null) {
                llParent.removeAllViews();
            }
            mBridgeWebView.removeAllViews();
            mBridgeWebView.destroy();
            mBridgeWebView = null;
        }
        super.onDestroy();


    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Lists the activities that can handle the intent. The first one whose lower-cased package
     * name starts with name is pinned with setPackage, and the method returns true. name is not
     * lower-cased, so only a lower-case prefix can match: "com.x" matches "Com.X.App", but "Com.X"
     * never matches. If nothing matches, it returns false and the intent is left unchanged.
     */
    public boolean filterByPackageName(Context context, Intent intent, String name) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.toLowerCase().startsWith(name)) {
                intent.setPackage(packageName);
                return true;
            }
        }
        return false;
    }
}
