/*
 * Shows a web page in a half-screen activity and connects it to native features through a
 * JavaScript bridge. initComponent builds the page URL from intent extras, adding currency, site,
 * device and token query parameters. It then loads the page through AgentWeb into a
 * MyBridgeWebView and registers named bridge handlers that the page can call. Presenter results
 * come back through the CMSContract.View callbacks: product data launches quick-add screens
 * through activity-result launchers, and a faded overlay covers this page while they are open.
 * EventBus events reload the page when the login state changes and show or hide a floating
 * activity banner. Registration with EventBus happens at the end of initComponent and is undone in
 * onDestroy.
 */
package com.dravetra.dravetra.ui.support;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.CommodityBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.SelfSiteEventReportBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.WebToAppAnalysisBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.CMSRefreshEntity;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.MyAgentWebSettings;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.AndroidBug5497Workaround;
import com.dravetra.dravetra.core.widget.MyBridgeWebView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets its presenter as mPresenter from BaseAbsActivity and receives the presenter's results
 * through the CMSContract.View methods below, most of which are empty here.
 */
public class CMSHalfScreenActivity extends BaseAbsActivity<CMSPresenter> implements CMSContract.View {
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;
    /**
     * Built once in initComponent, in one of three branches, and used afterwards only to switch on
     * JavaScript in its web settings.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.ll_parent)
    FrameLayout llParent;
    /**
     * The URL that is actually loaded, built from the "linkUrl" or "url" extra in initComponent
     * and rebuilt from originUrl in refreshPage.
     */
    private String linkUrl;
    /**
     * When true, the page gets the site, device, language and token parameters, the page is
     * reloaded on login and refresh events, and the activity stays open after webToAppEvent opens
     * a collection.
     */
    private boolean needToken;
    private MyBridgeWebView mBridgeWebView;
    /**
     * Read only in onPageFinished, where a true value makes each finished page load report the
     * current notification permission to the page.
     */
    private boolean isPlayStation;
    /**
     * The "url" extra with only the currency parameter added; refreshPage appends the current
     * site, language and token to it, so they are always fresh.
     */
    private String originUrl;
    /**
     * Three states: null means no settings round trip is pending; a value is the push status the
     * page asked for while system notifications were off, and onResume consumes it once.
     */
    private Boolean isPlayStationStatusChange;
    /**
     * Pending callback for an <input type=file> chooser, answered and cleared in onActivityResult.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    private ActivitySwitchBean switchBean;
    /**
     * Request code for the image picker opened by shareInstagram; its result is routed to
     * shareToInstagram.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    /**
     * Answered and cleared in onActivityResult under FILECHOOSER_RESULTCODE; nothing in this class
     * assigns it.
     */
    private ValueCallback<Uri> mUploadMessage;
    public final static int FILECHOOSER_RESULTCODE = 5173;
    /**
     * Request code for the chooser intent started by onShowFileChooser; it must differ from the
     * other two codes, because onActivityResult tells the results apart by code alone.
     */
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Shop-the-look data from the last callShopLookQuickAddCart call, kept so that shopQuickAddBag
     * can pass it on and track its look id.
     */
    private ShopLookBean.ListBean listBean;
    /**
     * Position of the chosen product in listBean's product list; it keeps its previous value when
     * a call gives no "index".
     */
    private int index;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Opens QuickAddCartReactActivity for setProductDetail; launcherAddBag opens the shop-the-look
     * variant for shopQuickAddBag.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> launcherAddBag;

    @Override
    protected int setContentView() {
        return R.layout.activity_half_screen;
    }

    /**
     * The chrome client handed to AgentWeb; only file chooser requests from the page get custom
     * handling.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        //For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // WebView expects every chooser callback to be answered once, so a callback that is
            // still pending is answered with null before a new one replaces it.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;
            // The intent is built from the page's accept types and multiple-selection flag.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent,
                        CMSHalfScreenActivity.FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                // Returning false tells WebView that no chooser was shown, so the field is cleared
                // to avoid answering a callback that WebView has already dropped.
                mUploadMessage5 = null;
                return false;
            }

            return true;
        }
    };

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons, which fits the half-screen layout over
        // the previous screen.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        // Without extras nothing else is set up: no web view, no handlers and no EventBus
        // registration. onResume wraps resumeTimers in a try block, so a null web view there only
        // prints a stack trace.
        if (null == getIntent().getExtras()) {
            return;
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linkUrl = "";
        // The token is joined with "&" as it is, so this path expects the "linkUrl" extra to
        // already carry a query string.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("linkUrl"))) {
            linkUrl = getIntent().getExtras().getString("linkUrl");
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl += "&token=" + mPresenter.getUserToken();
            }
        }
        // A non-empty "url" extra replaces linkUrl completely, dropping any token that was added
        // just above.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("url"))) {
            linkUrl = getIntent().getExtras().getString("url");
        }
        needToken = getIntent().getExtras().getBoolean("needToken", false);
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("name"))) {
            tvTitle.setText(getIntent().getExtras().getString("name"));
        }
        // A "?" already in the URL means a query exists, so "&" is used as the separator. For
        // example, "page?x=1" becomes "page?x=1&currency=" followed by the currency code, and
        // "page" becomes "page?currency=" followed by the code.
        if (!TextUtils.isEmpty(linkUrl)) {
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&currency=";
            } else {
                linkUrl = linkUrl + "?currency=";
            }
            linkUrl = linkUrl + SiteLanguageUtil.getCurrencyCode();
        }

        // A parse failure is caught and only printed, so the flags below keep their earlier
        // values.
        Uri uri = null;
        try {
            uri = Uri.parse(linkUrl);
            // A needToken query parameter or a path containing "youPick" forces the token branch,
            // even when the extra said false.
            if (!TextUtils.isEmpty(uri.getQueryParameter("needToken"))) {
                needToken = true;
            }
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains("youPick")) {
                needToken = true;
            }
            // Prompt an update when the page requires a newer app version
            String anVersion = uri.getQueryParameter("anVersion");
            // The query parameter wins; the "anVersion" intent extra is used only when the query
            // has none.
            if (TextUtils.isEmpty(anVersion)) {
                if (getIntent() != null) {
                    anVersion = getIntent().getStringExtra("anVersion");
                }
            }
            if (!TextUtils.isEmpty(anVersion)) {
                checkShowUpdateDialog(anVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // originUrl is taken from the "url" extra only, so a page that came from "linkUrl" alone
        // leaves originUrl empty or null for refreshPage.
        if (needToken) {
            originUrl = getIntent().getExtras().getString("url");
            if (!TextUtils.isEmpty(originUrl)) {
                if (originUrl.contains("?")) {
                    originUrl = originUrl + "&currency=";
                } else {
                    originUrl = originUrl + "?currency=";
                }
                originUrl = originUrl + SiteLanguageUtil.getCurrencyCode();
            }
            // For example, "page?currency=C" becomes
            // "page?currency=C&brandId=1&terminalId=2&channelId=1&siteId=S&mobileVersion=V&deviceId=D&langCode=L",
            // with "&token=T" added when the user is logged in.
            String currentSite = SiteLanguageUtil.getCurrentSiteId();
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&brandId=1&terminalId=2&channelId=1&siteId=";
            } else {
                linkUrl = linkUrl + "?brandId=1&terminalId=2&channelId=1&siteId=";
            }
            linkUrl = linkUrl + currentSite + "&mobileVersion=" + APKVersionCodeUtils.getVersionName(CMSHalfScreenActivity.this)
                    + "&deviceId=" + APKVersionCodeUtils.getDeviceUniqueId(CMSHalfScreenActivity.this)
                    + "&langCode=" + SiteLanguageUtil.getCurrentLanguage();
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
        }
        // Created before AgentWeb so the same instance can be passed to setWebView, registered for
        // bridge handlers and destroyed in onDestroy.
        mBridgeWebView = new MyBridgeWebView(this);
        // The plain load is used unless linkUrl contains both "campaign" and "brand-x-partner".
        // Only then does the parsed path decide between another plain load and the campaign load
        // below.
        if (TextUtils.isEmpty(linkUrl) || !linkUrl.contains("campaign") || !linkUrl.contains("brand-x-partner")) {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                    .setAgentWebWebSettings(getSettings())
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(getWebViewClient())
                    .setWebView(mBridgeWebView)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .createAgentWeb()
                    .ready().go(linkUrl);
        } else {
            try {
                uri = Uri.parse(linkUrl);
            } catch (Exception e) {
                e.printStackTrace();
                uri = null;
            }
            // When parsing fails or the path lacks "campaign", even though the whole URL matched,
            // the page loads unchanged like in the first branch.
            if (uri == null || TextUtils.isEmpty(uri.getPath()) || !uri.getPath().contains("campaign")) {
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                        .setAgentWebWebSettings(getSettings())
                        .setWebChromeClient(mWebChromeClient)
                        .setWebViewClient(getWebViewClient())
                        .setWebView(mBridgeWebView)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .createAgentWeb()
                        .ready().go(linkUrl);
            } else {
                // Campaign pages get the keyboard-resize workaround and an openSource=android
                // marker. For example, "p?a=1" loads as "p?a=1&openSource=android". The marker
                // goes only into the loaded URL and is not stored back into linkUrl.
                AndroidBug5497Workaround.assistActivity(this);
                String url;
                if (linkUrl.contains("?")) {
                    url = linkUrl + "&openSource=android";
                } else {
                    url = linkUrl + "?openSource=android";
                }
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                        .setAgentWebWebSettings(getSettings())
                        .setWebChromeClient(mWebChromeClient)
                        .setWebViewClient(getWebViewClient())
                        .setWebView(mBridgeWebView)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .createAgentWeb()
                        .ready().go(url);
            }
        }
        // Turned on here after creation, so the bridge pages can run whatever MyAgentWebSettings
        // configured.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // AndroidX requires registerForActivityResult to run before the activity is started, which
        // is why both launchers are created during initComponent. The contract wraps the Bundle
        // into an intent for the quick-add screen and returns the result intent as it is.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CMSHalfScreenActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The overlay fades out whatever the result, including when the screen is
                // dismissed with no result intent.
                hideAnimation();
            }
        });
        // Same as launcher, but for the shop-the-look quick-add screen that shopQuickAddBag opens.
        launcherAddBag = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CMSHalfScreenActivity.this, ShopQuickAddCardReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // Messages the page sends without a registered handler name go to the library's
        // DefaultHandler.
        mBridgeWebView.setDefaultHandler(new DefaultHandler());
        // Expects {"skcCode": ...}. The false flag marks a plain product-detail request, unlike
        // callShopLookQuickAddCart, which passes true. The loading dialog shown here is dismissed
        // by cancelDialogLoading in the product-detail callbacks.
        mBridgeWebView.registerHandler("AddToCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("skcCode")) {
                        String skcCode = json.getString("skcCode");
                        if (!TextUtils.isEmpty(skcCode)) {
                            showDialogLoading();
                            mPresenter.loadProductDetail(mPresenter.getUserToken(), skcCode, false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mBridgeWebView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts the tab switch before starting MainActivity, so the main screen can react
                // to the event, and this activity is not finished.
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                Intent intent = new Intent(CMSHalfScreenActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mBridgeWebView.registerHandler("actionBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // Expects {"skcCode", "callbackId"}. Logged-out users are sent to login and nothing is
        // toggled. Otherwise the wish state is flipped, and the answer to the page comes later
        // from setWishResult.
        mBridgeWebView.registerHandler("AddToWish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("skcCode")) {
                        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                            Intent intent1 = new Intent(CMSHalfScreenActivity.this, LoginActivity.class);
                            intent1.putExtra("loginType", 0);
                            intent1.putExtra("sourceName", "cms_banner");
                            intent1.putExtra("type", 0);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            return;
                        }
                        String skcCode = json.getString("skcCode");
                        String callbackId = json.getString("callbackId");
                        if (!TextUtils.isEmpty(skcCode) && !TextUtils.isEmpty(callbackId)) {
                            showDialogLoading();
                            // Checks the local wish-list cache by linear search; a null list
                            // counts as not wished.
                            List<String> wishListIds = WishListIdInternal.getInstance().getWishListIds();
                            boolean iswishList = false;
                            if (null != wishListIds) {
                                for (int i = 0; i < wishListIds.size(); i++) {
                                    if (TextUtils.equals(wishListIds.get(i), skcCode)) {
                                        iswishList = true;
                                        break;
                                    }
                                }
                            }
                            // The desired state is the opposite of the current one. For example, a
                            // code already in the list gives iswishList = true, so false is passed
                            // and the item is removed.
                            mPresenter.toggleWish(mPresenter.getUserToken(), "", skcCode, !iswishList, function, callbackId);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects {"url": ...} and hands a non-empty URL to the app's router, which decides what
        // screen or page it opens.
        mBridgeWebView.registerHandler("OpenLink", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("url")) {
                        String url = json.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            ARouterWithActionUtil.openUrl(CMSHalfScreenActivity.this, url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Answers at once through the bridge callback with JSON holding the echoed callbackId and
        // the cached wish list, so the page can mark wished items.
        mBridgeWebView.registerHandler("RequestWish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("callbackId")) {
                        String callbackId = json.getString("callbackId");
                        if (!TextUtils.isEmpty(callbackId)) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("callbackId", callbackId);
                            List<String> wishListIds = WishListIdInternal.getInstance().getWishListIds();
                            params.put("wishList", wishListIds);
                            String param = new Gson().toJson(params);
                            function.onCallBack(param);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Maps the page's snake_case analytics JSON onto a TrackEventBuilder. Any failure,
        // including bad JSON, is caught and the event is dropped.
        mBridgeWebView.registerHandler("webToAppAnalysisEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    WebToAppAnalysisBean bean = new Gson().fromJson(data, WebToAppAnalysisBean.class);
                    if (null == bean) {
                        return;
                    }
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName(bean.getEvent_name())
                            .withEventCategory(bean.getEvent_category())
                            .withEventAction(bean.getEvent_action());
                    // For page views the category also becomes the current screen name. For
                    // example, action "page_view" with category "promo" sets current screen
                    // "promo".
                    if (!TextUtils.isEmpty(bean.getEvent_action()) && TextUtils.equals("page_view", bean.getEvent_action())) {
                        builder.withCurrentScreen(bean.getEvent_category());
                    }
                    if (bean.getEvent_label() != null) {
                        for (Map.Entry<String, Object> entry : bean.getEvent_label().entrySet()) {
                            builder.withEventLabel(entry.getKey(), entry.getValue());
                        }
                    }
                    if (bean.getEvent_params() != null) {
                        for (Map.Entry<String, Object> entry : bean.getEvent_params().entrySet()) {
                            builder.withEventParam(entry.getKey(), entry.getValue());
                        }
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects {"collectionId": ...} and opens the site's collection screen with it as
        // "categoryId". Plain pages then close, but token pages stay open underneath.
        mBridgeWebView.registerHandler("webToAppEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("collectionId")) {
                        String collectionId = json.getString("collectionId");
                        if (!TextUtils.isEmpty(collectionId)) {
                            Intent intent = new Intent(CMSHalfScreenActivity.this, SiteLanguageUtil.getCollectionNewActivityClass());
                            intent.putExtra("categoryId", collectionId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            if (!needToken) {
                                finish();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens login without the site picker. A later LoginStatusChangeEvent reloads token pages
        // through refreshPage.
        mBridgeWebView.registerHandler("RequestLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Bundle extras = new Bundle();
                extras.putBoolean("login_need_show_site", false);
                extras.putInt("loginType", 0);
                extras.putString("sourceName", "cms_banner");
                openActivity(LoginActivity.class, extras);
            }
        });
        // The activity id must be set before showTaskList, because the task SDK shows the list for
        // the id it holds.
        mBridgeWebView.registerHandler("viewTaskPopupList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("activityId")) {
                        TaskSDK.setActivityId(jsonObject.getString("activityId"));
                        TaskSDK.showTaskList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The task id must be a number; a non-numeric value makes getLong throw JSONException,
        // which is caught and printed.
        mBridgeWebView.registerHandler("callToCompleteTask", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("taskId")) {
                        TaskSDK.requestTaskInfo(jsonObject.getLong("taskId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects {"skuList": [sku, ...]}. Each SKU is added with quantity 1 to the user's saved
        // cart in one request. For example, ["S1","S2"] sends two entries of 1 each. The outcome
        // is shown by addCartResult.
        mBridgeWebView.registerHandler("moreSkuAddCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("skuList")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("skuList");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<CommodityBean> commodityBeans = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CommodityBean bean = new CommodityBean();
                                bean.setSkuCode(jsonArray.getString(i));
                                bean.setSkuNum(1);
                                commodityBeans.add(bean);
                            }
                            mPresenter.addToCart(commodityBeans, mPresenter.readUserCartId(), mPresenter.getUserToken());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mBridgeWebView.registerHandler("Points", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                openActivity(MyPointReactActivity.class);
            }
        });
        // Like OpenLink, but it does not check for empty data or an empty URL before routing.
        mBridgeWebView.registerHandler("RaffleJump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        ARouterWithActionUtil.openUrl(CMSHalfScreenActivity.this, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects {"index", "lookData"}. Both values are stored in fields, so shopQuickAddBag can
        // later send the look to the quick-add screen and track its id.
        mBridgeWebView.registerHandler("callShopLookQuickAddCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (null == data) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    String indexStr = "";
                    if (json.has("index")) {
                        indexStr = json.getString("index");
                    }
                    if (!TextUtils.isEmpty(indexStr)) {
                        // Integer.valueOf throws NumberFormatException for text such as "a", which
                        // the JSONException catch below does not cover.
                        index = Integer.valueOf(indexStr);
                    }
                    if (json.has("lookData")) {
                        String lookBean = json.getString("lookData");
                        listBean = new Gson().fromJson(lookBean, new TypeToken<ShopLookBean.ListBean>() {
                        }.getType());
                    }
                    // The product at index is fetched with the true flag. For example, index "2"
                    // loads the skcCode of the third product in the look.
                    mPresenter.loadProductDetail(mPresenter.getUserToken(), listBean.getProducts().get(index).getSkcCode(), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Turns a page event into Firebase analytics calls. The short keys (category, action,
        // label) are tried first, and the event_ forms are used when those are empty. The event is
        // dropped unless all three end up non-empty.
        mBridgeWebView.registerHandler("nativeEventReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    String category = null;
                    String action = null;
                    String label = null;
                    JSONArray dimension = null;
                    JSONArray firebaseDimension = null;
                    if (json.has("category")) {
                        category = json.getString("category");
                    }
                    if (TextUtils.isEmpty(category) && json.has("event_category")) {
                        category = json.getString("event_category");
                    }

                    if (json.has("action")) {
                        action = json.getString("action");
                    }
                    if (TextUtils.isEmpty(action) && json.has("event_action")) {
                        action = json.getString("event_action");
                    }
                    if (json.has("label")) {
                        label = json.getString("label");
                    }
                    if (TextUtils.isEmpty(label) && json.has("event_label")) {
                        label = json.getString("event_label");
                    }
                    if (json.has("dimension")) {
                        dimension = json.getJSONArray("dimension");
                    }
                    if (json.has("firebaseDimension")) {
                        firebaseDimension = json.getJSONArray("firebaseDimension");
                    }
                    if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action) || TextUtils.isEmpty(label)) {
                        return;
                    }
                    // Without an items array, select_promotion == 1 logs a "Click" promotion, else
                    // view_promotion == 1 logs a "View" promotion, and anything else logs a custom
                    // Brand_Event. Checks run in that order, so the select flag wins if both are
                    // set.
                    if (!json.has("items")) {
                        if (json.has("select_promotion") && json.getInt("select_promotion") == 1) {
                            String promotionId = "";
                            String promotionName = "";
                            if (json.has("promotion_id")) {
                                promotionId = json.getString("promotion_id");
                            }
                            if (json.has("promotion_name")) {
                                promotionName = json.getString("promotion_name");
                            }
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClickWithArray("Click", promotionId, promotionName, "", "", category, label, "", "anniversary_page", firebaseDimension);
                        } else if (json.has("view_promotion") && json.getInt("view_promotion") == 1) {
                            String promotionId = "";
                            String promotionName = "";
                            if (json.has("promotion_id")) {
                                promotionId = json.getString("promotion_id");
                            }
                            if (json.has("promotion_name")) {
                                promotionName = json.getString("promotion_name");
                            }
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClickWithArray("View", promotionId, promotionName, "", "", category, label, "", "anniversary_page", firebaseDimension);
                        } else {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCustomEvent(category, action, label, "Brand_Event", "", firebaseDimension);
                        }
                    } else {
                        // With items, one select event is logged per item. An action equal to
                        // "view" in any case is passed through as it is, and every other action is
                        // logged as "Click". An empty array falls back to a custom event.
                        JSONArray items = json.getJSONArray("items");
                        if (null != items && items.length() != 0) {
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                String id = "";
                                String name = "";
                                String productCategory = "";
                                String variant = "";
                                String price = "";
                                String list_name = "";
                                int quantity = 0;
                                int list_position = 0;
                                if (item.has("id")) {
                                    id = item.getString("id");
                                }
                                if (item.has("name")) {
                                    name = item.getString("name");
                                }
                                if (item.has("productCategory")) {
                                    productCategory = item.getString("productCategory");
                                }
                                if (item.has("variant")) {
                                    variant = item.getString("variant");
                                }
                                if (item.has("price")) {
                                    price = item.getString("price");
                                }
                                if (item.has("list_name")) {
                                    list_name = item.getString("list_name");
                                }
                                if (item.has("quantity")) {
                                    quantity = item.getInt("quantity");
                                }
                                if (item.has("list_position")) {
                                    list_position = item.getInt("list_position");
                                }
                                if (TextUtils.equals("view", action.toLowerCase())) {
                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithArray(action, id, name, price, list_name, category, label, list_name, "anniversary_page", "", firebaseDimension);
                                } else {
                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithArray("Click", id, name, price, list_name, category, label, list_name, "anniversary_page", "", firebaseDimension);
                                }
                            }
                        } else {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCustomEvent(category, action, label, "Brand_Event", "", firebaseDimension);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects {"orderId": ...}. The same id fills both orderId and extOrderId, with order type
        // "0".
        mBridgeWebView.registerHandler("jumpOrderDetailPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("orderId")) {
                        String orderId = json.getString("orderId");
                        if (!TextUtils.isEmpty(orderId)) {
                            Bundle paramBundle = new Bundle();
                            paramBundle.putString("orderId", orderId);
                            paramBundle.putString("extOrderId", orderId);
                            paramBundle.putString("orderType", "0");
                            Intent intent = new Intent(CMSHalfScreenActivity.this, OrderDetailReactV2Activity.class);
                            intent.putExtras(paramBundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects {"contentUrl": ...} and opens the Facebook link share dialog only when the SDK
        // reports it can show link content; otherwise nothing happens.
        mBridgeWebView.registerHandler("shareFacebook", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("contentUrl")) {
                        String contentUrl = json.getString("contentUrl");
                        if (!TextUtils.isEmpty(contentUrl)) {
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                ShareLinkContent content = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse(contentUrl))
                                        .build();
                                ShareDialog dialog = new ShareDialog(CMSHalfScreenActivity.this);
                                dialog.show(content);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the SMS composer with the link as the message body, using the same canShow gate as
        // shareFacebook.
        mBridgeWebView.registerHandler("shareMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("contentUrl")) {
                        String contentUrl = json.getString("contentUrl");
                        if (!TextUtils.isEmpty(contentUrl)) {
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                Uri uri = Uri.parse("smsto:");
                                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                intent.putExtra("sms_body", contentUrl);//设置短信内容
                                startActivity(intent);//启动短信应用程序
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Builds a pin-create link with each part URL-encoded, or empty when missing. For example,
        // the title "a b" becomes "a+b". The link opens only if an installed activity whose
        // package starts with com.pinterest can handle it; otherwise a toast asks for the app.
        mBridgeWebView.registerHandler("sharePinterest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("contentUrl")) {
                        String contentUrl = json.getString("contentUrl");
                        String imgCover = "";
                        String title = "";
                        if (json.has("imgCover")) {
                            imgCover = json.getString("imgCover");
                        }
                        if (json.has("title")) {
                            title = json.getString("title");
                        }
                        String pinurl = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s", TextUtils.isEmpty(contentUrl) ? "" : urlEncode(contentUrl), TextUtils.isEmpty(imgCover) ? "" : urlEncode(imgCover), TextUtils.isEmpty(title) ? "" : urlEncode(title));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pinurl));
                        if (filterByPackageName(CMSHalfScreenActivity.this, intent, "com.pinterest")) {
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(CMSHalfScreenActivity.this, "Please install pinterest first", 2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // request() emits one combined boolean, true only when all three permissions are granted.
        // Then the picker opens for a single image, and onActivityResult passes its path to
        // shareToInstagram.
        mBridgeWebView.registerHandler("shareInstagram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    RxPermissions rxPermissions = new RxPermissions(CMSHalfScreenActivity.this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(aBoolean -> {
                        if (aBoolean) {
                            ImagePickerUtil.openImagePicker(CMSHalfScreenActivity.this, 1, IMAGE_REQUEST_CODE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fields are copied only when non-empty, so the builder keeps its defaults for missing
        // ones. A null bean from empty data throws on the first getter and is caught.
        mBridgeWebView.registerHandler("selfSiteEventReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    SelfSiteEventReportBean bean = new Gson().fromJson(data, SelfSiteEventReportBean.class);
                    TrackEventBuilder builder = new TrackEventBuilder();
                    if (!TextUtils.isEmpty(bean.getEventName())) {
                        builder.withEventName(bean.getEventName());
                    }
                    if (!TextUtils.isEmpty(bean.getEventAction())) {
                        builder.withEventAction(bean.getEventAction());
                    }
                    if (!TextUtils.isEmpty(bean.getEventCategory())) {
                        builder.withEventCategory(bean.getEventCategory());
                    }
                    if (bean.getEventLabel() != null) {
                        for (Map.Entry<String, Object> entry : bean.getEventLabel().entrySet()) {
                            builder.withEventLabel(entry.getKey(), entry.getValue());
                        }
                    }
                    if (bean.getEventParam() != null) {
                        for (Map.Entry<String, Object> entry : bean.getEventParam().entrySet()) {
                            builder.withEventParam(entry.getKey(), entry.getValue());
                        }
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Logged-out users go to login first. If system notifications are off and the page asks to
        // turn push on, the wanted status is stored and the settings screen opens; onResume
        // finishes the change. All other cases update the server right away.
        mBridgeWebView.registerHandler("changePushAuthStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("login_need_show_site", false);
                    extras.putInt("loginType", 0);
                    openActivity(LoginActivity.class, extras);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("status")) {
                        boolean status = jsonObject.getBoolean("status");
                        if (!NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled()) {
                            if (status) {
                                isPlayStationStatusChange = status;
                                openPush(CMSHalfScreenActivity.this);
                            } else {
                                showDialogLoading();
                                mPresenter.modifyNotify(status);
                            }
                        } else {
                            showDialogLoading();
                            mPresenter.modifyNotify(status);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Updates the server push flag with no login check or system permission check;
        // modifyNotifyResult only dismisses the loading dialog.
        mBridgeWebView.registerHandler("updateServerPushStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("status")) {
                        boolean status = jsonObject.getBoolean("status");
                        showDialogLoading();
                        mPresenter.modifyNotify(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registered only after the web view and handlers exist, because the subscribers below use
        // mBridgeWebView and the banner views. setActivitySwitchResult posts ActivitySwitchEvent,
        // which runs checkShowActivity.
        EventBus.getDefault().register(this);
        mPresenter.loadActivitySwitch(mPresenter.getUserToken());
    }

    /**
     * Form-encodes for query strings, so spaces become "+". For example, "a b&c" becomes
     * "a+b%26c". UTF-8 is always supported on the Java platform, so the empty-string fallback is
     * not expected to be reached.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Intercepts navigations in a fixed order, and the first match wins: login page, hybrid app
     * scheme, order page, return page, care page, then the jsbridge message URLs. Everything else
     * loads normally in the web view.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // One bridge client per web view client; it recognises the bridge's own message URLs
            // and does the bridge's page-finish work.
            BridgeWebViewClient bridgeClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("login.html")) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("login_need_show_site", false);
                    extras.putInt("loginType", 0);
                    extras.putString("sourceName", "cms_banner");
                    openActivity(LoginActivity.class, extras);
                    return true;
                }
                // Hybrid deep links are URL-decoded and passed to the app router, and only for
                // logged-in users; others get the login screen. The navigation is consumed either
                // way.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().startsWith("dravetra://hybrid/page/")) {
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        Bundle extras = new Bundle();
                        extras.putBoolean("login_need_show_site", false);
                        extras.putInt("loginType", 0);
                        extras.putString("sourceName", "cms_banner");
                        openActivity(LoginActivity.class, extras);
                    } else {
                        try {
                            ARouterWithActionUtil.openUrl(CMSHalfScreenActivity.this, URLDecoder.decode(request.getUrl().toString(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("order.html")) {
                    openActivity(OrderHistoryReactActivity.class);
                    return true;
                }
                // Return-policy links open in SupportDetailActivity with a translated title,
                // rather than in this web view.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("return.html")) {
                    Bundle extras = new Bundle();
                    extras.putString("url", request.getUrl().toString());
                    extras.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_return_policy_title"));
                    openActivity(SupportDetailActivity.class, extras);
                    return true;
                }
                // This care page is replaced by a fixed help template opened in a new instance of
                // this activity.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("/cms?name=dravetra-cares#/")) {
                    Bundle extras = new Bundle();
                    extras.putString("url", "https://newappapi.example/help/cmsTemplate.html?id=124#/");
                    openActivity(CMSHalfScreenActivity.class, extras);
                    return true;
                }
                // Must come after the app's own checks, so the bridge consumes only its message
                // URLs, and before the default load.
                if (bridgeClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            // String overload used by older WebView versions; it only forwards to the bridge, so
            // none of the app redirects above apply there.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (bridgeClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after the superclass call, so AgentWeb's own page-finish handling comes
                // first.
                bridgeClient.onPageFinished(view, url);
                if (isPlayStation) {
                    callPushSwitch(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts that load; there is no prompt or bypass.
                handler.cancel();
            }
        };
    }

    /**
     * Returns MyAgentWebSettings with the AgentWeb bind hook overridden only to keep a reference;
     * that field hides the activity's mAgentWeb inside this subclass.
     */
    public IAgentWebSettings getSettings() {
        return new MyAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

        };
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped and detached from its parent before it is destroyed. After that
        // the field is set to null, so later callbacks do not reach a destroyed instance.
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
        // Unregisters after super.onDestroy. If initComponent returned early, this is reached
        // without a matching register.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Restarts WebView JavaScript timers, which WebView shares across the process. The try
            // block also covers a null web view.
            mBridgeWebView.resumeTimers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs once after returning from notification settings: the field is cleared first. If
        // notifications are now enabled, the requested status goes to the server; otherwise the
        // page is told through callPushSwitch(true) that permission is still off.
        if (isPlayStationStatusChange != null) {
            boolean status = isPlayStationStatusChange;
            isPlayStationStatusChange = null;
            if (NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled()) {
                mPresenter.modifyNotify(status);
            } else {
                callPushSwitch(true);
            }
        }
    }

    private void openPush(Activity activity) {
        // Android 8.0 (API 26) and above open this app's notification settings. Older versions
        // open the app details page, falling back to the main settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            toPermissionSetting(activity);
        }
    }

    /**
     * Falls back to the main settings screen when the app details intent throws, for example when
     * no activity handles it.
     */
    private void toPermissionSetting(Activity mActivity) {
        try {
            toApplicationInfo(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(mActivity);
        }
    }

    public static void toSystemConfig(Activity mActivity) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转权限设置页面
    public static void toApplicationInfo(Activity mActivity) {
        // Opens this app's details page in system settings through a "package:" URI. Exceptions
        // are left to the caller; toPermissionSetting catches them.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivity(localIntent);
    }


    /**
     * Calls the page's global callPushStatus function with JSON in single quotes. For example,
     * with notifications off and a retry it runs
     * callPushStatus('{"pushStatus":false,"isReSetting":true}').
     */
    private void callPushSwitch(boolean isReSetting) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(App.getInstance());
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        Map<String, Object> params = new HashMap<>();
        params.put("pushStatus", isOpened);
        params.put("isReSetting", isReSetting);
        mBridgeWebView.loadUrl("javascript:callPushStatus('" + new Gson().toJson(params) + "')");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked path is shared, which matches the one-image limit set in
        // shareInstagram.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> files = ImagePickerUtil.getPickedPaths(data);
            shareToInstagram(files.get(0));
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // A cancelled or empty result is delivered as null, so the page's file input still
            // gets an answer.
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) {
                return;
            }
            // The platform helper returns null on cancel and otherwise the picked URIs; the
            // callback is then cleared so a new chooser can start.
            Uri[] result = WebChromeClient.FileChooserParams
                    .parseResult(resultCode, data);
            mUploadMessage5.onReceiveValue(result);
            mUploadMessage5 = null;
        }
    }

    private void shareToInstagram(String pathname) {
        try {
            PackageManager pm = getPackageManager();
            // Looks for share targets inside the Instagram app. With none it falls back to the
            // system chooser, otherwise the targets are listed in a bottom sheet. Any exception,
            // including one from FileProvider, is caught and the share is dropped.
            List<ChooserIntentUtil.TargetInfo> resInfo = ChooserIntentUtil.getChooserIntent(pm, getShareIntent(pathname), "com.instagram.android");
            if (resInfo.isEmpty()) {
                shareToPhone(pathname);
            } else {
                BottomShareDialog2 bottomShareDialog = new BottomShareDialog2();
                bottomShareDialog.setTargetInfos(resInfo);
                bottomShareDialog.show(getSupportFragmentManager(), "shareDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The system chooser lists every app that accepts an image stream.
     */
    private void shareToPhone(String pathname) {
        Intent shareIntent = getShareIntent(pathname);
        shareIntent = Intent.createChooser(shareIntent, "Share to");
        startActivity(shareIntent);
    }

    private Intent getShareIntent(String pathname) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        File candidateImageFile = new File(pathname);
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for the app. The file must sit under a path that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", candidateImageFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onEmptyPage() {
    }

    /**
     * Runs on the main thread because checkShowActivity changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    /**
     * Parses the presenter's stored string into ActivitySwitchBean; malformed JSON gives null. The
     * banner stays hidden without a login, with status 0, when the window flag is false, or when
     * showPage lacks "5".
     */
    private void checkShowActivity() {
        String userTokenActivitySwitch = mPresenter.getUserToken();
        if (TextUtils.isEmpty(userTokenActivitySwitch)) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        switchBean = null;
        try {
            switchBean = new Gson().fromJson(userTokenActivitySwitch, ActivitySwitchBean.class);
        } catch (JsonSyntaxException ex) {
            switchBean = null;
        }
        boolean isWindowShown = mPresenter.isWindowShown();
        if (switchBean == null || switchBean.getStatus() == 0 || !isWindowShown) {
            flActivity.setVisibility(View.GONE);
        } else {
            if (switchBean.getShowPage() == null || switchBean.getShowPage().size() == 0) {
                flActivity.setVisibility(View.GONE);
            } else {
                // Each non-matching entry hides the banner until a "5" is found, which shows it
                // and stops. For example, ["1","5"] hides and then shows, and ["1","2"] ends
                // hidden.
                for (int i = 0; i < switchBean.getShowPage().size(); i++) {
                    if (TextUtils.equals(switchBean.getShowPage().get(i), "5")) {
                        flActivity.setVisibility(View.VISIBLE);
                        ivActivityClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flActivity.setVisibility(View.GONE);
                                // Saves the closed state for the current site, then posts the
                                // event, so every subscriber re-checks and hides its banner.
                                mPresenter.saveWindowShowState(SiteLanguageUtil.getCurrentSiteId(), false);
                                EventBus.getDefault().post(new ActivitySwitchEvent());
                            }
                        });
                        ImageLoader.load(this,
                                switchBean.getAppImgUrl(), ivActivityPicture);
                        // throttleFirst ignores taps within 500 ms of the last handled one. The
                        // entrance URL is read from switchBean when tapped, so it reflects the
                        // latest parse.
                        RxView.clicks(ivActivityPicture).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                ARouterWithActionUtil.openUrl(CMSHalfScreenActivity.this, switchBean.getEntranceUrl());
                            }
                        });
                        break;
                    } else {
                        flActivity.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Compares the installed version name with the required one on an IO thread and shows the
     * update dialog on the main thread. A negative compareVersions result means the app is older.
     * Errors are ignored.
     */
    private void checkShowUpdateDialog(String version) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                String currentVersionCode = APKVersionCodeUtils.getVersionName(CMSHalfScreenActivity.this);
                e.onNext(SettingReactActivity.compareVersions(currentVersionCode, version) < 0);
                e.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (null != aBoolean && aBoolean) {
                            CmsUpdateVersionDialog dialog = CmsUpdateVersionDialog.newInstance();
                            dialog.show(getSupportFragmentManager(), "cmsUpdateVersionDialog");
                            dialog.setOnUpdateClickListener(new CmsUpdateVersionDialog.OnUpdateClickListener() {
                                @Override
                                public void close() {
                                    // Closing the dialog also closes this page, so an outdated app
                                    // never shows it.
                                    finish();
                                }

                                @Override
                                public void submit() {
                                    try {
                                        // Prefers the Play Store app through the market scheme and
                                        // falls back to its web page when no activity handles that
                                        // scheme.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra")));
                                    } catch (ActivityNotFoundException ex) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra")));
                                    }

                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void attendsStateV2Result(List<AttendStateBean> list, boolean attended, boolean joined, String msg) {
    }

    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> list) {
    }

    /**
     * Answers moreSkuAddCart. Success shows a translated message, and failure shows the server
     * message; the page is not called back.
     */
    @Override
    public void addCartResult(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtil.showLongToast(CMSHalfScreenActivity.this, LanguageChangeManager.getInstance().translate("Quickshop_Addtobag_successfully"), 2);
        } else {
            ToastUtil.showActivityToast(CMSHalfScreenActivity.this, message, 2);
        }
    }

    @Override
    public void queryCouponListResult(List<CouponBean> list, String msg) {
    }

    @Override
    public void setHomeLogo(String logoUrl) {
    }

    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse bean) {
    }

    @Override
    public void setUserGroupType(boolean saveComeBack, boolean saveCampaign) {
    }

    @Override
    public void setUserType(String userTagId) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        // Login changes reload token pages so the new token goes into the URL.
        refreshPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPageEvent(CMSRefreshEntity entity) {
        refreshPage();
    }

    /**
     * Only token pages reload, and only from originUrl, so the fresh site, language and token
     * replace the old values instead of being appended again. For example, "page?currency=C"
     * becomes "page?currency=C&brandId=1&...&siteId=S&...&langCode=L&token=T".
     */
    private void refreshPage() {
        if (needToken) {
            String currentSite = SiteLanguageUtil.getCurrentSiteId();
            if (originUrl.contains("?")) {
                linkUrl = originUrl + "&brandId=1&terminalId=2&channelId=1&siteId=";
            } else {
                linkUrl = originUrl + "?brandId=1&terminalId=2&channelId=1&siteId=";
            }
            linkUrl = linkUrl + currentSite + "&mobileVersion=" + APKVersionCodeUtils.getVersionName(CMSHalfScreenActivity.this)
                    + "&deviceId=" + APKVersionCodeUtils.getDeviceUniqueId(CMSHalfScreenActivity.this)
                    + "&langCode=" + SiteLanguageUtil.getCurrentLanguage();
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
            mBridgeWebView.loadUrl(linkUrl);
        }
    }

    @Override
    public void setActivitySwitchResult() {
        // Posting the event instead of calling checkShowActivity directly lets every subscribed
        // screen update its banner.
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    @Override
    public void modifyNotifyResult(boolean status) {
        // Only ends the loading dialog from the push handlers; the page is not told the outcome.
        cancelDialogLoading();
    }

    /**
     * Checks packages case-insensitively by prefix and pins the first match on the intent it was
     * given, so the caller's intent is changed. For example, a resolver from a com.pinterest
     * package matches "com.pinterest".
     */
    public boolean filterByPackageName(Context context, Intent intent, String packageNamePrefix) {
        boolean hasPackageApp = false;
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : list) {
            String packageName = info.activityInfo.packageName;
            if (packageName.toLowerCase().startsWith(packageNamePrefix)) {
                hasPackageApp = true;
                intent.setPackage(packageName);
                break;
            }
        }
        return hasPackageApp;
    }

    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode) {
        // Answers AddToCart. Nothing happens beyond dismissing the loader when the bean is null.
        cancelDialogLoading();
        if (null != bean) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(bean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "cms");
            bundle.putInt("isKol", 0);
            bundle.putInt("viewType", 2);
            // The slide-in transition is set right after the launch so it applies to the quick-add
            // screen. The overlay fades in and stays until the launcher callback calls
            // hideAnimation.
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
    public void setWishResult(boolean success, boolean wished, String skcCode, String errorMsg, CallBackFunction function, String callbackId) {
        // On success the local wish cache is updated first, so a later RequestWish or AddToWish
        // sees the new state. Then the callbackId is echoed back. On failure only a toast appears
        // and the page gets no callback.
        cancelDialogLoading();
        if (success) {
            WishListIdInternal.getInstance().updateWishListId(wished, skcCode);
            Map<String, Object> params = new HashMap<>();
            params.put("callbackId", callbackId);
            String param = new Gson().toJson(params);
            function.onCallBack(param);
        } else {
            ToastUtil.showShortToast(CMSHalfScreenActivity.this, errorMsg, 2);
        }
    }

    @Override
    public void shopQuickAddBag(ProductDetailBean productDetailBean, String skcCode) {
        cancelDialogLoading();
        if (null != productDetailBean) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            // Sends the stored look and index from callShopLookQuickAddCart, so the quick-add
            // screen can show the rest of the look; the view event is tracked with the look id.
            bundle.putString("shopLookData", new Gson().toJson(listBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "activity_page");
            bundle.putInt("shopLookIndex", index);
            launcherAddBag.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
            TrackEventBuilder builder1 = new TrackEventBuilder()
                    .withEventName("buy_together_popup")
                    .withEventCategory("buy_together_popup")
                    .withEventAction("view")
                    .withEventParam("look_the_book_id", listBean.getLookId())
                    .withEventParam("from", "activity_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
        }
    }

    public void showAnimation() {
        // 显示动画效果
        dialog_rela.setVisibility(View.VISIBLE);
        // Fades from fully clear to fully opaque over 300 ms. Making the overlay clickable lets it
        // take taps, so the page behind does not react.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // Stops catching taps at once, but hides the overlay only when the 200 ms fade ends; a
        // GONE view would not show the fade.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(200);
        alpha.start();
        dialog_rela.setClickable(false);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Returns no GA4 screen for this activity.
        return null;
    }
}
