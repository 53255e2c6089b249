/*
 * Shows a web page inside a bridge-enabled WebView and connects that page to native screens and
 * services. initComponent builds the final URL from intent extras and query parameters, attaches
 * the WebView through AgentWeb, and registers named bridge handlers that the page calls for cart,
 * wishlist, sharing, analytics, login, task and push-setting actions. The WebViewClient sends some
 * link patterns to native screens instead of loading them. Presenter callbacks bring back product
 * details, cart and wishlist results, and drive a chain of coupon queries that ends in a coupon
 * icon or popup. EventBus events for login changes and refresh requests rebuild the URL with the
 * current token and reload it.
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
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.MyAgentWebSettings;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.AndroidBug5497Workaround;
import com.dravetra.dravetra.core.widget.MyBridgeWebView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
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

public class CMSActivity extends BaseAbsActivity<CMSPresenter> implements CMSContract.View {

    /**
     * -1 means no scroll has been seen since the last stop. The first onScrolling call of a
     * gesture stores the state and slides the coupon icon out. Later calls in the same gesture do
     * nothing. onScrollStopped slides the icon back and resets the field to -1.
     */
    private int lastScrollState = -1;
    /**
     * Site base URLs. In shouldOverrideUrlLoading, a URL that starts with any of these plus
     * "collections" or "products" opens a native collection or product screen instead of loading
     * in the WebView.
     */
    public final static String APPIFYDEEP = "https://www.shop.example/";
    public final static String APPIFYDEEPM = "https://m.shop.example/";
    public final static String APPIFYDEEPAU = "https://au.shop.example/";
    public final static String APPIFYDEEPDE = "https://de.shop.example/";
    public final static String APPIFYDEEPFR = "https://fr.shop.example/";
    public final static String APPIFYDEEPNZ = "https://nz.shop.example/";
    public final static String APPIFYDEEPUK = "https://uk.shop.example/";
    public final static String APPIFYDEEPCA = "https://ca.shop.example/";
    public final static String APPIFYDEEPIT = "https://it.shop.example/";

    /**
     * Request code for the image picker started by the shareInstagram bridge. onActivityResult
     * sends a matching OK result to shareToInstagram.
     */
    private final static int IMAGE_REQUEST_CODE = 100;
    /**
     * Request codes that onActivityResult pairs with mUploadMessage (single Uri) and
     * mUploadMessage5 (Uri array). onShowFileChooser starts its chooser with the second code.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Pending WebView file-chooser callbacks. Each one is nulled right after it receives a value,
     * so a chooser result reaches the page at most once.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;
    private AgentWeb mAgentWeb;
    private String linkUrl;
    /**
     * Set by the "needToken" extra, by any non-empty needToken query parameter, or by a URL path
     * containing "youPick". It decides how the URL is decorated here and in refreshPage, and
     * whether the webToAppEvent handler leaves this screen open.
     */
    private boolean needToken;
    /**
     * True when the final URL contains "playStation". Pages of that kind get the notification
     * permission state pushed to them after every page finish.
     */
    private boolean isPlayStation;
    /**
     * A boxed Boolean used as three states. null means nothing is pending. A value is the push
     * status the page asked for before the user was sent to system notification settings. onResume
     * reads it once and clears it.
     */
    private Boolean isPlayStationStatusChange;
    private boolean fullScreen;
    private boolean showLiveChat;
    /**
     * activityId comes from the URL's query. originUrl is the "url" extra plus a currency
     * parameter, without site or token parameters, so refreshPage can rebuild the URL later with a
     * fresh token.
     */
    private String activityId;
    private String originUrl;
    private MyBridgeWebView mBridgeWebView;
    /**
     * Both are registered in initComponent. Each launches a quick-add screen with a Bundle, and
     * each result only fades out the dim overlay.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> launcherAddBag;
    /**
     * Set by the callShopLookQuickAddCart bridge and read later in shopQuickAddBag once the
     * product detail arrives. Values from an earlier call stay until a later call overwrites them.
     */
    private ShopLookBean.ListBean listBean;
    private int index;

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.tvTitle)
    TopTitleBar tvTitle;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;
    /**
     * Activity-switch banner data, parsed from the cached JSON on each checkShowActivity call. The
     * click subscription reads it when a tap happens.
     */
    private ActivitySwitchBean switchBean;
    /**
     * Event keys for the new-customer and returning-customer coupon campaigns, parsed from
     * translated strings in initComponent. Both are used in attend-state queries and batch joins.
     */
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();
    /**
     * Guard so that only one coupon popup is opened from the automatic flows. It is cleared when
     * the popup's shop-now or close button is pressed.
     */
    private boolean isShowNewCustomerCouponDialog = false;
    /**
     * Remembers whether the last user-type check chose the new-customer path. The coupon icon
     * click and the delayed re-query after a join use it to pick the event list.
     */
    private boolean isNewCustomerQuery = false;
    CouponV4Dialog couponV4Dialog = null;

    @BindView(R.id.ll_parent)
    FrameLayout llParent;

    /**
     * Makes sure attendsStateV2Result triggers the coupon-list query only once per activity
     * instance.
     */
    private boolean myCouponPopup = false;

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Last keyboard height reported by the soft-keyboard listener. It is used to shrink llParent
     * so the page stays above the keyboard.
     */
    private int keyboardHeight = 0;

    /**
     * Login or logout anywhere in the app reloads the page so the token parameter matches the new
     * session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        refreshPage();
    }

    /**
     * On success, updates the shared wishlist cache and answers the page's bridge callback with
     * only the callbackId; for example, callbackId "42" gives {"callbackId":"42"}. On failure the
     * page gets no callback, and only a toast is shown.
     */
    @Override
    public void setWishResult(boolean status, boolean isWish, String skcCode, String toastMsg, CallBackFunction callBackFunction, String callbackId) {
        cancelDialogLoading();
        if (status) {
            WishListIdInternal.getInstance().updateWishListId(isWish, skcCode);
            Map<String, Object> map = new HashMap<>();
            map.put("callbackId", callbackId);
            callBackFunction.onCallBack(new Gson().toJson(map));
        } else {
            ToastUtil.showShortToast(this, toastMsg, 2);
        }
    }

    /**
     * Posts an event instead of calling checkShowActivity directly, so every subscriber to
     * ActivitySwitchEvent re-evaluates its banner, including this activity through
     * activitySwitchEvent.
     */
    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * The banner is hidden when the cached switch JSON is empty or cannot be parsed, when its
     * status is 0, when the stored window flag is false, or when showPage has no entry equal to
     * "5". The first entry equal to "5" shows it and sets up the close and picture-tap actions.
     */
    private void checkShowActivity() {
        String basList = mPresenter.getActivitySwitchJson();
        if (TextUtils.isEmpty(basList)) {
            flActivity.setVisibility(View.GONE);
            return;
        }

        switchBean = null;
        try {
            switchBean = new Gson().fromJson(basList, ActivitySwitchBean.class);
        } catch (JsonSyntaxException e) {
            switchBean = null;
        }

        boolean isWindowShown = mPresenter.isWindowShown();

        // isWindowShown is the per-site flag that the close button below sets to false. Once that
        // flag is false, the banner stays hidden here until the presenter stores true again.
        if (switchBean == null || switchBean.getStatus() == 0 || !isWindowShown) {
            flActivity.setVisibility(View.GONE);
        } else {
            if (switchBean.getShowPage() == null || switchBean.getShowPage().size() == 0) {
                flActivity.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < switchBean.getShowPage().size(); i++) {
                    if (TextUtils.equals(switchBean.getShowPage().get(i), "5")) {
                        flActivity.setVisibility(View.VISIBLE);
                        // Closing hides the banner, stores the hidden state for the current site,
                        // and reposts ActivitySwitchEvent so other subscribed screens hide their
                        // copy too.
                        ivActivityClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flActivity.setVisibility(View.GONE);
                                mPresenter.saveWindowShowState(SiteLanguageUtil.getCurrentSiteId(), false);
                                EventBus.getDefault().post(new ActivitySwitchEvent());
                            }
                        });
                        ImageLoader.load(this, switchBean.getAppImgUrl(),
                                ivActivityPicture);

                        // throttleFirst passes the first tap and drops further taps for 500 ms, so
                        // a double tap opens the entrance URL only once.
                        RxView.clicks(ivActivityPicture)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        ARouterWithActionUtil.openUrl(CMSActivity.this, switchBean.getEntranceUrl());
                                    }
                                });
                        // Returning here means the final GONE below runs only when no showPage
                        // entry equals "5".
                        return;
                    }
                }
                flActivity.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each call builds a new client that wraps a BridgeWebViewClient for mBridgeWebView, so
     * mBridgeWebView must be assigned before this is called. The request overload checks in a
     * fixed order (login.html, hybrid scheme, order.html, return.html, collections, products,
     * bridge URLs), and the first match wins. A URL containing "login.html" anywhere is always
     * treated as a login request.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {

            private BridgeWebViewClient bridgeClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("login.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "cms_banner");
                    openActivity(LoginActivity.class, bundle);
                    return true;
                }

                // Hybrid-scheme pages need a session. Without a token the login screen opens. With
                // one, the URL-decoded link goes to the app router. Either way the WebView never
                // tries to load the custom scheme. A decoding failure is only printed.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().startsWith("shop://hybrid/page/")) {
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("login_need_show_site", false);
                        bundle.putInt("loginType", 0);
                        bundle.putString("sourceName", "cms_banner");
                        openActivity(LoginActivity.class, bundle);
                    } else {
                        try {
                            ARouterWithActionUtil.openUrl(CMSActivity.this, URLDecoder.decode(request.getUrl().toString(), "UTF-8"));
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

                // Return-policy links open in SupportDetailActivity with the full original URL and
                // a translated title, not in this WebView.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("return.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", request.getUrl().toString());
                    bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_return_policy_title"));
                    openActivity(SupportDetailActivity.class, bundle);
                    return true;
                }
                // Saves the customersale and customersale-chat query values (null when absent)
                // through the presenter, then opens the collection screen keyed by the last path
                // segment. For example, base URL + "collections/summer?customersale=abc" gives
                // seo_url "summer" and customersale "abc".
                if ((!TextUtils.isEmpty(request.getUrl().toString())) &&
                        (request.getUrl().toString().startsWith(APPIFYDEEP + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPM + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPAU + "collections")  || request.getUrl().toString().startsWith(APPIFYDEEPNZ + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPDE + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPFR + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPUK + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPCA + "collections") || request.getUrl().toString().startsWith(APPIFYDEEPIT + "collections") )) {
                    Uri uri = request.getUrl();
                    String customersale = uri.getQueryParameter("customersale");
                    String customersaleChat = uri.getQueryParameter("customersale-chat");

                    mPresenter.saveCustomerSale(customersale);
                    mPresenter.saveCustomerSaleChat(customersaleChat);

                    String title = uri.getLastPathSegment();
                    Intent intent = new Intent(CMSActivity.this, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("seo_url", title);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
                // Same handling as collections, but opens the product detail screen with
                // is_seo_to_pdp set, using the last path segment as seo_url.
                if ((!TextUtils.isEmpty(request.getUrl().toString())) &&
                        (request.getUrl().toString().startsWith(APPIFYDEEP + "products") ||
                                request.getUrl().toString().startsWith(APPIFYDEEPM + "products") ||
                                request.getUrl().toString().startsWith(APPIFYDEEPAU + "products")  || request.getUrl().toString().startsWith(APPIFYDEEPNZ + "products") || request.getUrl().toString().startsWith(APPIFYDEEPDE + "products") || request.getUrl().toString().startsWith(APPIFYDEEPFR + "products") || request.getUrl().toString().startsWith(APPIFYDEEPUK + "products") || request.getUrl().toString().startsWith(APPIFYDEEPCA + "products") || request.getUrl().toString().startsWith(APPIFYDEEPIT + "products")  )) {
                    Uri uri = request.getUrl();
                    String customersale = uri.getQueryParameter("customersale");
                    String customersaleChat = uri.getQueryParameter("customersale-chat");

                    mPresenter.saveCustomerSale(customersale);
                    mPresenter.saveCustomerSaleChat(customersaleChat);

                    String title = uri.getLastPathSegment();
                    Intent intent = new Intent(CMSActivity.this, SiteLanguageUtil.getProductDetailActivityClass());
                    intent.putExtra("seo_url", title);
                    intent.putExtra("is_seo_to_pdp", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }

                // Gives the jsbridge client a chance to consume its own message URLs before the
                // default loader sees them.
                if (bridgeClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            // The String overload is only used by older WebView callbacks. It consults the bridge
            // alone, so the native redirects above apply only to the request-based overload.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (bridgeClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            // Hides the loading overlay, lets the bridge client finish its page setup, and on
            // playStation pages tells the page the current notification permission with
            // isReSetting false.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("shop", "onPageFinished");
                flLoading.setVisibility(View.GONE);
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
                handler.cancel();// Android默认的处理方式
            }
        };
    }

    /**
     * Runs the page's callPushStatus JavaScript function with a JSON string argument, such as
     * callPushStatus('{"pushStatus":true,"isReSetting":false}'). The page must parse the string
     * itself. Key order is not fixed because the map is a HashMap.
     */
    private void callPushSwitch(boolean isReSetting) {
        boolean arePush = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        Map<String, Object> map = new HashMap<>();
        map.put("pushStatus", arePush);
        map.put("isReSetting", isReSetting);

        mBridgeWebView.loadUrl("javascript:callPushStatus('" + new Gson().toJson(map) + "')");
    }

    /**
     * Opens the system app-details screen for this package. If no activity handles the intent,
     * startActivity throws, and toPermissionSetting catches that.
     */
    public static void toApplicationInfo(Activity context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Last-resort fallback to the main system settings screen. A failure here is only printed.
     */
    public static void toSystemConfig(Activity context) {
        Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
        try {
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26 and up, opens this app's notification settings directly. Older versions fall back
     * to the app-details screen.
     */
    private void openPush(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            //这种方案适用于 API 26,8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * Tries the app-details screen first and falls back to general settings if that launch throws.
     */
    private void toPermissionSetting(Activity context) {
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    // webview设置
    public IAgentWebSettings getSettings() {
        // The anonymous subclass only keeps the AgentWeb instance that the library binds to it.
        // All actual settings come from MyAgentWebSettings.
        return new MyAgentWebSettings() {
            private AgentWeb agentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }
        };
    }


    /**
     * Form-encodes with UTF-8, so "a b&c" becomes "a+b%26c". The catch branch returns an empty
     * string, but Java always supports UTF-8.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return "";
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cms;
    }

    /**
     * Without extras the method returns at once. No URL is loaded, no bridge handler is
     * registered, and the activity does not register with EventBus.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {

        if (getIntent().getExtras() == null) {
            return;
        }

        ImageLoader.loadLocalRes(CMSActivity.this, R.drawable.ic_logo_image_loading, ivLoading);

        tvTitle.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                finish();
            }
        });

        linkUrl = "";
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("linkUrl"))) {
            linkUrl = getIntent().getExtras().getString("linkUrl");
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
        }
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("url"))) {
            linkUrl = getIntent().getExtras().getString("url");
        }
        needToken = getIntent().getExtras().getBoolean("needToken", false);
        fullScreen = getIntent().getExtras().getBoolean("fullScreen", false);
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("name"))) {
            tvTitle.setTitleName(getIntent().getExtras().getString("name"));
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&currency=" + SiteLanguageUtil.getCurrencyCode();
            } else {
                linkUrl = linkUrl + "?currency=" + SiteLanguageUtil.getCurrencyCode();
            }
        }
        // Query parameters can only switch needToken and fullScreen on. Any non-empty value, even
        // "false", counts. An anVersion from the URL, or else from the intent, starts the
        // app-version check. Parse errors are printed and the URL is used as it is.
        try {
            Uri uri = Uri.parse(linkUrl);
            activityId = uri.getQueryParameter("activityId");
            String aNeedToken = uri.getQueryParameter("needToken");
            if (!TextUtils.isEmpty(aNeedToken)) {
                needToken = true;
            }
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains("youPick")) {
                needToken = true;
            }
            String af = uri.getQueryParameter("fullScreen");
            if (!TextUtils.isEmpty(af)) {
                fullScreen = true;
            }

            String anVersion = uri.getQueryParameter("anVersion");
            if (TextUtils.isEmpty(anVersion) && null != getIntent()) {
                anVersion = getIntent().getStringExtra("anVersion");
            }

            if (!TextUtils.isEmpty(anVersion)) {
                checkShowUpdateDialog(anVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // playStation pages get a title-bar coupon action that opens login when logged out and the
        // coupon screen otherwise. Their title is replaced with a translated name, which overrides
        // any "name" extra set above.
        isPlayStation = linkUrl.contains("playStation");
        if (linkUrl.contains("playStation")) {
            tvTitle.setOnActionHeadCouponClickListener(new TopTitleBar.OnActionClickListener() {
                @Override
                public void onAction(View v) {
                    if(TextUtils.isEmpty(mPresenter.getUserToken())){
                        Intent intent = new Intent(CMSActivity.this, LoginActivity.class);
                        intent.putExtra("loginType", 0);
                        intent.putExtra("type", 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(CMSActivity.this, CouponReactActivity.class));
                    }
                }
            });
            tvTitle.setTitleName(LanguageChangeManager.getInstance().translate("cupsheclub_page_name"));
        }

        if (fullScreen) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(activityId)) {
            originUrl = getIntent().getExtras().getString("url");
            if (!TextUtils.isEmpty(originUrl)) {
                if (originUrl.contains("?")) {
                    originUrl = originUrl + "&currency=" + SiteLanguageUtil.getCurrencyCode();
                } else {
                    originUrl = originUrl + "?currency=" + SiteLanguageUtil.getCurrencyCode();
                }
            }
            String siteId = SiteLanguageUtil.getCurrentSiteId();
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            } else {
                linkUrl = linkUrl + "?brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            }
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
        } else if (needToken) {
            originUrl = getIntent().getExtras().getString("url");
            if (!TextUtils.isEmpty(originUrl)) {
                if (originUrl.contains("?")) {
                    originUrl = originUrl + "&currency=" + SiteLanguageUtil.getCurrencyCode();
                } else {
                    originUrl = originUrl + "?currency=" + SiteLanguageUtil.getCurrencyCode();
                }
            }
            String siteId = SiteLanguageUtil.getCurrentSiteId();

            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            } else {
                linkUrl = linkUrl + "?brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            }
            linkUrl = linkUrl + "&mobileVersion=" + APKVersionCodeUtils.getVersionName(this) +
                    "&deviceId=" + APKVersionCodeUtils.getDeviceId(this) + "&langCode=" + SiteLanguageUtil.getCurrentLanguage();
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
        }

        // The WebView is created and its cache cleared before the AgentWeb builders run.
        // getWebViewClient wraps this exact instance in its bridge client.
        mBridgeWebView = new MyBridgeWebView(this);
        mBridgeWebView.clearCache(true);
        // Partner campaign URLs need both words somewhere in the URL. openSource=android and the
        // keyboard-resize workaround are added only when "campaign" is in the path. A match only
        // in the query falls to the plain load below.
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("campaign") && linkUrl.contains("shop-x-partner")) {
            Uri uri = null;
            try {
                uri = Uri.parse(linkUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uri != null && !TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains("campaign")) {

                AndroidBug5497Workaround.assistActivity(this);
                String campaignUrl;
                if (linkUrl.contains("?")) {
                    campaignUrl = linkUrl + "&openSource=android";
                } else {
                    campaignUrl = linkUrl + "?openSource=android";
                }
                // The three AgentWeb chains differ only in the URL passed to go(), so any change
                // to parent, indicator, settings, clients or security type must be made in all
                // three.
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                        .setAgentWebWebSettings(getSettings())
                        .setWebChromeClient(mWebChromeClient)
                        .setWebViewClient(getWebViewClient())
                        .setWebView(mBridgeWebView)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .createAgentWeb()
                        .ready()
                        .go(campaignUrl);
            } else {
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                        .setAgentWebWebSettings(getSettings())
                        .setWebChromeClient(mWebChromeClient)
                        .setWebViewClient(getWebViewClient())
                        .setWebView(mBridgeWebView)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .createAgentWeb()
                        .ready()
                        .go(linkUrl);
            }
        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llParent, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                    .setAgentWebWebSettings(getSettings())
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(getWebViewClient())
                    .setWebView(mBridgeWebView)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .createAgentWeb()
                    .ready()
                    .go(linkUrl);
        }

        // JavaScript is turned on after go() has been called. The bridge handlers below depend on
        // it.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        boolean needLiveChat = getIntent().getExtras().getBoolean("needLiveChat", false);
        // The title-bar chat action appears for return-policy URLs or when the needLiveChat extra
        // is set, and only after the presenter reports the first launch as done. showLiveChat also
        // switches reportDravetraChatEvent to a return-page event.
        if (linkUrl.contains("returnpolicy") || needLiveChat) {
            if (mPresenter.isFirstLaunchDone()) {
                showLiveChat = true;
                tvTitle.setOnActionChatClickListener(view -> {
                    goToChatActivity();

                    TrackEventBuilder eventBuilder = new TrackEventBuilder()
                            .withEventName("chat_icon")
                            .withEventCategory("chat_icon")
                            .withEventAction(
                                    "click")
                            .withEventParam("page_name",
                                    "return_exchange_page")
                            .withEventParam("position", "0");
                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .reportEvent(eventBuilder);

                });
            }
        }
        // registerForActivityResult must run while the activity is being created, before it
        // reaches STARTED, so both launchers are registered here. The contract forwards the result
        // intent unchanged, and the callback only fades the dim overlay, whatever the result code.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CMSActivity.this, QuickAddCartReactActivity.class);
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
        // Same pattern as launcher, but for the shop-the-look add-to-bag screen that
        // shopQuickAddBag opens.
        launcherAddBag = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CMSActivity.this, ShopQuickAddCardReactActivity.class);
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
        // Bridge messages that name no handler go to the jsbridge DefaultHandler.
        mBridgeWebView.setDefaultHandler(new DefaultHandler());
        // 添加入购bridge
        mBridgeWebView.registerHandler("AddToCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);

                    if (object.has("skcCode")) {
                        String skcCode = object.getString("skcCode");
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
        // 添加返回首页bridge
        mBridgeWebView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventBus.getDefault().post(new SwitchHomePageEvent(0));

                Intent intent = new Intent(CMSActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // 添加返回bridge
        mBridgeWebView.registerHandler("actionBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // 添加加入心愿单bridge
        mBridgeWebView.registerHandler("AddToWish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);

                    if (object.has("skcCode")) {
                        boolean isLoggedIn = !TextUtils.isEmpty(mPresenter.getUserToken());
                        if (!isLoggedIn) {
                            Intent intent = new Intent(CMSActivity.this, LoginActivity.class);
                            intent.putExtra("loginType", 0);
                            intent.putExtra("sourceName", "cms_banner");
                            intent.putExtra("type", 0);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            String skcCode = object.getString("skcCode");
                            String callbackId = object.getString("callbackId");
                            if (!TextUtils.isEmpty(skcCode) && !TextUtils.isEmpty(callbackId)) {

                                showDialogLoading();
                                boolean isWish = false;
                                List<String> wishIdList =
                                        WishListIdInternal.getInstance()
                                                .getWishListIds();
                                if (wishIdList != null) {
                                    for (int i = 0; i < wishIdList.size(); i++) {
                                        String wishId = wishIdList.get(i);
                                        if (TextUtils.equals(wishId, skcCode)) {
                                            isWish = true;
                                            break;
                                        }
                                    }
                                }
                                mPresenter.toggleWish(mPresenter.getUserToken(), "", skcCode,
                                        !isWish, function, callbackId);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 添加打开浏览器或其他应用的链接bridge
        mBridgeWebView.registerHandler("OpenLink", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);

                    if (object.has("url")) {
                        String url = object.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            ARouterWithActionUtil.openUrl(CMSActivity.this, url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 请求心愿单bridge
        mBridgeWebView.registerHandler("RequestWish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("callbackId")) {
                        String callbackId = object.getString("callbackId");
                        if (!TextUtils.isEmpty(callbackId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("callbackId", callbackId);
                            map.put("wishList", WishListIdInternal.getInstance()
                                    .getWishListIds());
                            function.onCallBack(new Gson().toJson(map));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Converts the page's analytics JSON into a TrackEventBuilder. A "page_view" action also
        // sets the current screen to the event category. Label and param maps are copied entry by
        // entry. Any exception, including malformed JSON, is only printed.
        mBridgeWebView.registerHandler("webToAppAnalysisEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    WebToAppAnalysisBean webToAppAnalysisBean = new Gson().fromJson(data, WebToAppAnalysisBean.class);
                    if (webToAppAnalysisBean == null) {
                        return;
                    }
                    TrackEventBuilder eventBuilder = new TrackEventBuilder()
                            .withEventName(webToAppAnalysisBean.getEvent_name())
                            .withEventCategory(webToAppAnalysisBean.getEvent_category())
                            .withEventAction(webToAppAnalysisBean.getEvent_action());
                    if (!TextUtils.isEmpty(webToAppAnalysisBean.getEvent_action())
                            && TextUtils.equals("page_view",
                            webToAppAnalysisBean.getEvent_action())) {
                        eventBuilder.withCurrentScreen(webToAppAnalysisBean.getEvent_category());
                    }

                    if (webToAppAnalysisBean.getEvent_label() != null) {
                        for (Map.Entry<String, Object> entry :
                                webToAppAnalysisBean.getEvent_label().entrySet()) {
                            eventBuilder.withEventLabel(entry.getKey(), entry.getValue());
                        }
                    }

                    if (webToAppAnalysisBean.getEvent_params() != null) {
                        for (Map.Entry<String, Object> entry :
                                webToAppAnalysisBean.getEvent_params().entrySet()) {
                            eventBuilder.withEventParam(entry.getKey(), entry.getValue());
                        }
                    }

                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .reportEvent(eventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A non-empty collectionId opens the collection screen by categoryId. Plain pages then
        // close, but needToken pages stay in the back stack.
        mBridgeWebView.registerHandler("webToAppEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("collectionId")) {
                        String collectionId = object.getString("collectionId");
                        if (!TextUtils.isEmpty(collectionId)) {
                            Intent in = new Intent(CMSActivity.this, SiteLanguageUtil.getCollectionNewActivityClass());
                            in.putExtra("categoryId",
                                    collectionId);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CMSActivity.this.startActivity(in);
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

        // 请求登陆页bridge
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

        // 添加查看taskPop列表bridge
        mBridgeWebView.registerHandler("viewTaskPopupList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("activityId")) {
                        TaskSDK.setActivityId(object.getString("activityId"));
                        TaskSDK.showTaskList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // call native 完成task bridge
        mBridgeWebView.registerHandler("callToCompleteTask", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("taskId")) {
                        TaskSDK.requestTaskInfo(object.getLong("taskId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 批量加购bridge
        mBridgeWebView.registerHandler("moreSkuAddCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("skuList")) {
                        JSONArray array = object.getJSONArray("skuList");
                        if (array != null && array.length() > 0) {
                            List<CommodityBean> skuList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                CommodityBean commodityBean = new CommodityBean();
                                commodityBean.setSkuCode(array.getString(i));
                                commodityBean.setSkuNum(1);
                                skuList.add(commodityBean);
                            }
                            mPresenter.addToCart(skuList,
                                    mPresenter.readUserCartId(),
                                    mPresenter.getUserToken());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 积分页面bridge
        mBridgeWebView.registerHandler("Points", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                openActivity(MyPointReactActivity.class);
            }
        });

        // 抽奖跳转
        mBridgeWebView.registerHandler("RaffleJump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("url")) {
                        String url = object.getString("url");
                        ARouterWithActionUtil.openUrl(CMSActivity.this, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // index arrives as a string and lookData as a nested JSON object. The product at that
        // index is loaded with the flag true, so the result goes to shopQuickAddBag. For example,
        // index "1" with two products loads the second product's skcCode. An omitted index or
        // lookData reuses the values stored by the previous call.
        mBridgeWebView.registerHandler("callShopLookQuickAddCart", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (data == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    String indexResult = "";
                    if (object.has("index")) {
                        indexResult = object.getString("index");
                    }
                    if (!TextUtils.isEmpty(indexResult)) {
                        index = Integer.valueOf(indexResult);
                    }
                    if (object.has("lookData")) {
                        String dataResult = object.getString("lookData");
                        listBean = new Gson().fromJson(dataResult, new TypeToken<ShopLookBean.ListBean>() {
                        }.getType());
                    }
                    mPresenter.loadProductDetail(mPresenter.getUserToken(), listBean.getProducts().get(index).getSkcCode(), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Category, action and label each read the short key first and fall back to the "event_"
        // key when the short one is missing or empty. Nothing is logged unless all three end up
        // non-empty.
        mBridgeWebView.registerHandler("nativeEventReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    String category = null;
                    String actionStr = null;
                    String label = null;
                    JSONArray dimension = null;
                    JSONArray firebaseDimension = null;
                    if (object.has("category")) {
                        category = object.getString("category");
                    }
                    if (TextUtils.isEmpty(category)) {
                        if (object.has("event_category")) {
                            category = object.getString("event_category");
                        }
                    }
                    if (object.has("action")) {
                        actionStr = object.getString("action");
                    }
                    if (TextUtils.isEmpty(actionStr)) {
                        if (object.has("event_action")) {
                            actionStr = object.getString("event_action");
                        }
                    }
                    if (object.has("label")) {
                        label = object.getString("label");
                    }
                    if (TextUtils.isEmpty(label)) {
                        if (object.has("event_label")) {
                            label = object.getString("event_label");
                        }
                    }
                    if (object.has("dimension")) {
                        dimension = object.getJSONArray("dimension");
                    }
                    if (object.has("firebaseDimension")) {
                        firebaseDimension = object.getJSONArray("firebaseDimension");
                    }
                    if (!TextUtils.isEmpty(category)
                            && !TextUtils.isEmpty(actionStr)
                            && !TextUtils.isEmpty(label)) {
                        // With an "items" array, an empty array logs one custom event and a
                        // non-empty one logs an item-select event per element. Only id, name,
                        // price and list_name from each element are passed on.
                        if (object.has("items")) {
                            JSONArray jsonArray = object.getJSONArray("items");
                            if (jsonArray == null || jsonArray.length() == 0) {
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCustomEvent(
                                        category,
                                        actionStr,
                                        label,
                                        "Shop_Event",
                                        "",
                                        firebaseDimension
                                );
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject result = jsonArray.getJSONObject(i);
                                    String id = "";
                                    if (result.has("id")) {
                                        id = result.getString("id");
                                    }
                                    String name = "";
                                    if (result.has("name")) {
                                        name = result.getString("name");
                                    }
                                    String productCategory = "";
                                    if (result.has("productCategory")) {
                                        productCategory = result.getString("productCategory");
                                    }
                                    String variant = "";
                                    if (result.has("variant")) {
                                        variant = result.getString("variant");
                                    }
                                    String price = "";
                                    if (result.has("price")) {
                                        price = result.getString("price");
                                    }
                                    String listName = "";
                                    if (result.has("list_name")) {
                                        listName = result.getString("list_name");
                                    }
                                    int quantity = 0;
                                    if (result.has("quantity")) {
                                        quantity = result.getInt("quantity");
                                    }
                                    int listPosition = 0;
                                    if (result.has("list_position")) {
                                        listPosition = result.getInt("list_position");
                                    }

                                    // Keeps the page's action only when it equals "view" in any
                                    // letter case, so "VIEW" stays "VIEW" and "tap" becomes
                                    // "Click".
                                    String action = "Click";
                                    if (TextUtils.equals("View".toLowerCase(), actionStr.toLowerCase())) {
                                        action = actionStr;
                                    }

                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithArray(
                                            action,
                                            id,
                                            name,
                                            price,
                                            listName,
                                            category,
                                            label,
                                            "" + listName,
                                            "anniversary_page",
                                            "",
                                            firebaseDimension
                                    );

                                }
                            }
                        } else {
                            // Without items, select_promotion == 1 logs a promotion "Click" and
                            // otherwise view_promotion == 1 logs a "View". select is checked
                            // first. If neither flag is set, a custom event is logged.
                            if (object.has("select_promotion") && object.getInt("select_promotion") == 1) {
                                final String EVENT_PROMOTION_ID = object.has("promotion_id") ? object.getString("promotion_id") : "";
                                final String EVENT_PROMOTION_NAME = object.has("promotion_name") ? object.getString("promotion_name") : "";
                                final String PROMOTION_CREATIVE_NAME = "";
                                final String PROMOTION_CREATIVE_SLOT = "";

                                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                                        .logPromotionClickWithArray(
                                                "Click",
                                                EVENT_PROMOTION_ID,
                                                EVENT_PROMOTION_NAME,
                                                PROMOTION_CREATIVE_NAME,
                                                PROMOTION_CREATIVE_SLOT,
                                                category,
                                                label,
                                                "",
                                                "anniversary_page",
                                                firebaseDimension
                                        );

                            }else if (object.has("view_promotion") && object.getInt("view_promotion") == 1) {
                                final String EVENT_PROMOTION_ID = object.has("promotion_id") ? object.getString("promotion_id") : "";
                                final String EVENT_PROMOTION_NAME = object.has("promotion_name") ? object.getString("promotion_name") : "";
                                final String PROMOTION_CREATIVE_NAME = "";
                                final String PROMOTION_CREATIVE_SLOT = "";

                                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                                        .logPromotionClickWithArray(
                                                "View",
                                                EVENT_PROMOTION_ID,
                                                EVENT_PROMOTION_NAME,
                                                PROMOTION_CREATIVE_NAME,
                                                PROMOTION_CREATIVE_SLOT,
                                                category,
                                                label,
                                                "",
                                                "anniversary_page",
                                                firebaseDimension
                                        );

                            }else{
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCustomEvent(
                                        category,
                                        actionStr,
                                        label,
                                        "Shop_Event",
                                        "",
                                        firebaseDimension
                                );
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 跳转订单详情bridge
        mBridgeWebView.registerHandler("jumpOrderDetailPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);

                    if (object.has("orderId")) {
                        String orderId = object.getString("orderId");
                        if (!TextUtils.isEmpty(orderId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("extOrderId", orderId);
                            bundle.putString("orderType", "0");
                            Intent intent = new Intent(CMSActivity.this, OrderDetailReactV2Activity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CMSActivity.this.startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 跳转shareFacebook
        mBridgeWebView.registerHandler("shareFacebook", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("contentUrl")) {
                        String contentUrl = object.getString("contentUrl");
                        if (!TextUtils.isEmpty(contentUrl)) {
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse(contentUrl))
                                        .build();

                                ShareDialog shareDialog = new ShareDialog(CMSActivity.this);
                                shareDialog.show(shareLinkContent);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 跳转shareMessage
        mBridgeWebView.registerHandler("shareMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("contentUrl")) {
                        String contentUrl = object.getString("contentUrl");
                        if (!TextUtils.isEmpty(contentUrl)) {
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                Uri uri = Uri.parse("smsto:");
                                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                intent.putExtra("sms_body", contentUrl);
                                CMSActivity.this.startActivity(intent);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Builds a Pinterest pin-create URL with each part URL-encoded, leaving missing parts
        // empty. The intent is pinned to the first installed package whose name starts with
        // "com.pinterest". If none exists, a toast is shown instead.
        mBridgeWebView.registerHandler("sharePinterest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);

                    if (object.has("contentUrl")) {
                        String contentUrl = object.getString("contentUrl");
                        String imageUrl = "";
                        if (object.has("imgCover")) {
                            imageUrl = object.getString("imgCover");
                        }
                        String title = "";
                        if (object.has("title")) {
                            title = object.getString("title");
                        }
                        String url = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",
                                TextUtils.isEmpty(contentUrl) ? "" : urlEncode(contentUrl),
                                TextUtils.isEmpty(imageUrl) ? "" : urlEncode(imageUrl),
                                TextUtils.isEmpty(title) ? "" : urlEncode(title));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (filterByPackageName(CMSActivity.this, intent, "com.pinterest")) {
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(CMSActivity.this, "Please install pinterest first", 2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The data argument is ignored. RxPermissions emits true only when all three permissions
        // are granted, and only then does the picker open for one image. The flow continues in
        // onActivityResult and then shareToInstagram.
        mBridgeWebView.registerHandler("shareInstagram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    new RxPermissions(CMSActivity.this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    ImagePickerUtil.pickImage(CMSActivity.this,
                                            1,
                                            IMAGE_REQUEST_CODE);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Like webToAppAnalysisEvent, but each of name, action and category is set only when
        // non-empty. A null bean or bad JSON ends in the caught exception.
        mBridgeWebView.registerHandler("selfSiteEventReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    SelfSiteEventReportBean bean = new Gson().fromJson(data, SelfSiteEventReportBean.class);
                    TrackEventBuilder builder = new TrackEventBuilder();
                    if(!TextUtils.isEmpty(bean.getEventName())){
                        builder.withEventName(bean.getEventName());
                    }

                    if(!TextUtils.isEmpty(bean.getEventAction())){
                        builder.withEventAction(bean.getEventAction());
                    }

                    if(!TextUtils.isEmpty(bean.getEventCategory())){
                        builder.withEventCategory(bean.getEventCategory());
                    }

                    if(bean.getEventLabel()!=null){
                        for(Map.Entry<String,Object> entry: bean.getEventLabel().entrySet()){
                            builder.withEventLabel(entry.getKey(), entry.getValue());
                        }
                    }

                    if(bean.getEventParam()!=null){
                        for(Map.Entry<String,Object> entry: bean.getEventParam().entrySet()){
                            builder.withEventParam(entry.getKey(), entry.getValue());
                        }
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .reportEvent(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 处理打开或关闭推送，客户端推送权限id改变bridge
        mBridgeWebView.registerHandler("changePushAuthStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                boolean isLoggedIn = !TextUtils.isEmpty(mPresenter.getUserToken());
                if (!isLoggedIn) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putInt("loginType", 0);
                    openActivity(LoginActivity.class, bundle);
                } else {
                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.has("status")) {
                            boolean status = object.getBoolean("status");
                            boolean arePush = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
                            if (!arePush) {
                                if (status) {
                                    isPlayStationStatusChange = status;
                                    openPush(CMSActivity.this);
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
            }
        });

        // 主动请求服务器推送权限id改变bridge
        mBridgeWebView.registerHandler("updateServerPushStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("status")) {
                        boolean status = object.getBoolean("status");
                        showDialogLoading();
                        mPresenter.modifyNotify(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Hides the coupon icon with a 230 ms slide while the page scrolls and brings it back when
        // scrolling stops. The isSlide*Animation flags stop a second animation from starting while
        // one is running.
        mBridgeWebView.setOnScrollStateListener(new MyBridgeWebView.OnScrollStateListener() {

            @Override
            public void onScrolling(int state) {
                if (lastScrollState == -1) {
                    if(flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                        if (!isSlideOutAnimation) {
                            slideOut(flCouponPg, 230L);
                        }
                    }
                    lastScrollState = state;
                }
            }

            @Override
            public void onScrollStopped() {
                if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                    if (!isSlideInAnimation) {
                        slideIn(flCouponPg, 230L);
                        lastScrollState = -1;
                    }
                }
            }
        });

        // Registration happens only after the WebView and handlers exist, because subscriber
        // methods such as refreshPage use mBridgeWebView.
        EventBus.getDefault().register(this);

        // The banner result comes back through setActivitySwitchResult, which leads to
        // checkShowActivity.
        mPresenter.loadActivitySwitch(mPresenter.getUserToken());

        // When the keyboard shows, the page container shrinks to screen height minus keyboard
        // height; for example, 2000 − 800 gives 1200. When it hides, the container goes back to
        // MATCH_PARENT.
        this.iKeyBoardVisibleListener = new IKeyBoardVisibleListener() {
            @Override
            public void onVisibilityChanged(boolean visibility, int height) {
                FrameLayout.LayoutParams layoutParams;
                if (visibility) {
                    keyboardHeight = height;
                    layoutParams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
                    layoutParams.height = DensityUtil.getScreenHeight(CMSActivity.this) - keyboardHeight;
                } else {
                    layoutParams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                llParent.setLayoutParams(layoutParams);
            }
        };

        // The logo loading overlay is shown only for the help-desk URL prefix, and onPageFinished
        // hides it.
        if (linkUrl.startsWith("https://newappapi.shop.example/help/udesk")) {
            flLoading.setVisibility(View.VISIBLE);
        } else {
            flLoading.setVisibility(View.GONE);
        }

        // Parses both coupon event lists and sets the initial coupon icon state. For logged-in
        // users, loadUserInfo starts the presenter chain that later calls setV2ActivityRule.
        this.activityEventsNew = DataUtil.parseEventList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_newguest_event"));
        this.activityEventsOld = DataUtil.parseEventList(LanguageChangeManager.getInstance().translateOrNull("newcouponpack_peddlernocoupon_event"));
        showLittleCouponIv(flCouponPg, ivCouponPgLittle);
        if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
            mPresenter.loadUserInfo(mPresenter.getUserToken(), "1");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image goes to the Instagram share flow. The file-chooser branches below are
        // checked only when the request is not an OK image pick.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            String filePath = ImagePickerUtil.getPickedImages(data).get(0);
            shareToInstagram(filePath);
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage)
                    return;
                // A cancel or missing data sends null. The WebView needs every chooser callback to
                // be answered, even with null, before it will open another chooser. Nulling the
                // field afterwards stops a second delivery.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                if (null == mUploadMessage5)
                    return;
                // parseResult returns null on cancel and the chosen Uris otherwise, which fits the
                // array callback directly.
                mUploadMessage5.onReceiveValue(android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadMessage5 = null;
            }
        }
    }

    /**
     * Looks for share targets belonging to the Instagram app. If there are none, the generic
     * system chooser opens instead. Otherwise the matching targets are shown in a bottom dialog.
     * Exceptions, such as a path FileProvider cannot serve, are only printed.
     */
    private void shareToInstagram(String filePath) {
        try {
            Intent baseIntent = getShareIntent(filePath);
            List targets = ChooserIntentUtil.getChooserIntent(getPackageManager(), baseIntent, "com" +
                    ".instagram" + ".android");

            if (targets.isEmpty()) {
                shareToPhone(filePath);
            } else {
                BottomShareDialog2 shareDialog = new BottomShareDialog2();
                shareDialog.setTargetInfos(targets);
                shareDialog.show(getSupportFragmentManager(), "shareDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareToPhone(String filePath) {
        Intent intent = getShareIntent(filePath);
        Intent chooserIntent = Intent.createChooser(intent, "Share to");
        startActivity(chooserIntent);
    }

    /**
     * Shares the image as a content Uri from FileProvider under the authority package name +
     * ".fileprovider". That authority must match the manifest provider, and the file must lie
     * under one of its configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private Intent getShareIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        File file = new File(filePath);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                getPackageName() + ".fileprovider", file));
        return intent;
    }

    /**
     * Created in a field initializer, so it already exists when initComponent passes it to the
     * AgentWeb builders.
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
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // Any earlier pending chooser is cancelled with null before the new callback is
            // stored, so the WebView never waits on an abandoned request.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;

            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                // With no app to handle the chooser intent, the callback is dropped and false is
                // returned, which tells the WebView the request was not handled.
                mUploadMessage5 = null;
                return false;
            }
            return true;
        }
    };

    /**
     * Pins the intent to the first resolved activity whose lower-cased package name starts with
     * startName, and changes the intent passed in. For example, "com.pinterest" matches
     * "com.pinterest" and any longer name with that prefix.
     */
    public boolean filterByPackageName(Context context, Intent intent, String startName) {
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith(startName)) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Restarts JavaScript timers for the WebView. A failure here is only printed.
            mBridgeWebView.resumeTimers();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Finishes a push change that was sent to system settings. The field is cleared first so
        // the work runs once. If the user turned notifications on, the server is updated. If not,
        // the page is told through callPushSwitch with isReSetting true.
        if (isPlayStationStatusChange != null) {
            boolean status = isPlayStationStatusChange;
            isPlayStationStatusChange = null;
            boolean arePush = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            if (arePush) {
                mPresenter.modifyNotify(status);
            } else {
                callPushSwitch(true);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The condition is true only when the icon is visible but the stored flag says hidden, so
        // this hides the icon to match a change made on another screen.
        boolean isCouponIconShown = mPresenter.isCouponIconShown();
        boolean isShowing = flCouponPg!=null && flCouponPg.getVisibility() == View.VISIBLE;
        if(isCouponIconShown != isShowing && isShowing) {
            setShowCouponIv(isCouponIconShown, isNewCustomerQuery);
        }
    }

    /**
     * Holds the keyboard callback created in initComponent. addOnSoftKeyBoardVisibleListener takes
     * such a listener as its argument.
     */
    IKeyBoardVisibleListener iKeyBoardVisibleListener;

    /**
     * Keyboard state from the last layout pass, used so the callback fires only when the state
     * changes.
     */
    boolean isVisiableForLast = false;

    /**
     * Adds a global-layout listener to the given activity's decor view. On every layout pass it
     * compares the visible frame's bottom with the decor view's height.
     */
    public void addOnSoftKeyBoardVisibleListener(final Activity act, final IKeyBoardVisibleListener iSoftKeyBoardVisibleListener) {
        // 1、获取activity的根视图
        final View decorView = act.getWindow().getDecorView();
        // 2、监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            // 这个回调会调用多次，获取视图树根视图显示的高度
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 3、获取当前视图最外层的容器，也就是DectorView，然后获取DectorView的可视区域
                decorView.getWindowVisibleDisplayFrame(rect);
                // 4、获取主屏幕的有效高度
                int mainInvisibleHeight = rect.bottom;
                // 5、获取DecorView的高度
                int screenHeight = decorView.getHeight();
                // 6、此处就是用来获取键盘高度的， 屏幕高度 减去 显示高度 就是键盘高度
                int heightDifference = screenHeight - mainInvisibleHeight;

                // The keyboard counts as shown when the visible bottom is below 80% of the decor
                // height. For example, 1200 / 2000 = 0.6 gives visible with a height of 800, and
                // 1900 / 2000 = 0.95 gives hidden.
                boolean visible;
                // 7、判断当前键盘的显示状态
                if (mainInvisibleHeight / (double) screenHeight < 0.8) {
                    visible = true;
                } else {
                    visible = false;
                }
                // 只有现在的键盘状态和上次的键盘状态不一样的时候才回调
                if (visible != isVisiableForLast) {
                    iSoftKeyBoardVisibleListener.onVisibilityChanged(visible, heightDifference);
                }
                // Updated after every pass, so repeated layouts in the same state do not call the
                // listener again.
                isVisiableForLast = visible;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Callback for keyboard show and hide. iKeyBoardVisibleListener implements it by resizing
     * llParent.
     */
    interface IKeyBoardVisibleListener {

        /**
         * 键盘显示和隐藏的监听回调
         *
         * @param visibility 键盘是否显示
         * @param height     根视图高度与可视区域底部的差值
         */
        void onVisibilityChanged(boolean visibility, int height);
    }

    /**
     * Start of the coupon chain. Scene flag "1" goes to the user-type check, and any other value
     * goes straight to the coupon-list query. A null response stops the chain.
     */
    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse activityRuleSenceResponse) {
        if (activityRuleSenceResponse == null) return;

        if (!TextUtils.isEmpty(activityRuleSenceResponse.getSceneFlag()) && activityRuleSenceResponse.getSceneFlag().equals("1")) {
            mPresenter.loadUserType(mPresenter.getUserToken());
        } else {
            mPresenter.queryCouponList(mPresenter.getUserToken());
        }
    }

    /**
     * null goes to the coupon list. A new-customer type queries the new-customer events without
     * flipping. Any other value, empty included, asks for the group type, but only when logged in.
     */
    @Override
    public void setUserType(String userGroupType) {
        if (userGroupType == null) {
            mPresenter.queryCouponList(mPresenter.getUserToken());
            return;
        }
        if (!TextUtils.isEmpty(userGroupType) && DataUtil.isNewCustomerType(userGroupType)) {
            isNewCustomerQuery = true;
            mPresenter.queryAttendsStateV2(this.activityEventsNew, true, false);
        } else {
            isNewCustomerQuery = false;
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                mPresenter.loadUserGroupType(mPresenter.getUserToken());
            }
        }
    }

    /**
     * Sample users with no coupon yet are checked against the returning-customer events, and
     * everyone else falls through to the coupon list.
     */
    @Override
    public void setUserGroupType(boolean sampleUserFlag, boolean hasCouponAll) {
        if (sampleUserFlag && !hasCouponAll) {
            mPresenter.queryAttendsStateV2(this.activityEventsOld, false, false);
        } else {
            mPresenter.queryCouponList(mPresenter.getUserToken());
        }
    }

    /**
     * Saves the icon flag first so onRestart can sync other screens. Showing reports an icon view
     * and installs a click handler that opens the popup and reports both a popup view and an icon
     * click. The base class then updates the views.
     */
    public void setShowCouponIv(boolean showAll, boolean isNewCustomerType) {
        mPresenter.saveCouponIconShown(showAll);
        if (showAll) {
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("coupon_icon")
                    .withEventCategory("coupon_popup")
                    .withEventParam("new_old", isNewCustomerType ? "new" : "old")
                    .withEventParam("page_type", "cms")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory()
                    .reportEvent(eventBuilder);

            setCouponPgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                        showNewCustomerCouponDialog(isNewCustomerQuery, false);

                        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustomerType ? "new" : "old")
                                .withEventParam("page_type", "cms")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(eventBuilder);

                        TrackEventBuilder eventBuilder2 = new TrackEventBuilder()
                                .withEventName("coupon_icon")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustomerType ? "new" : "old")
                                .withEventParam("page_type", "cms")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(eventBuilder2);
                    }
                }
            });
        }
        super.setShowCouponIv(showAll, isNewCustomerType, flCouponPg, ivCouponPgLittle);
    }

    /**
     * flipped false is the first check and true is the check after joining the events. A null list
     * is an error: outside the flipped case the open dialog's spinner is stopped, and in every
     * case a toast shows errMsg.
     */
    @Override
    public void attendsStateV2Result(List<AttendStateBean> dataList, boolean sampleUserFlag, boolean flipped, String errMsg) {
        if (dataList == null) {
            if (!flipped) {
                if (this.couponV4Dialog != null && this.couponV4Dialog.isVisible()) {
                    this.couponV4Dialog.hideLoading();
                }
            }
            ToastUtil.showActivityToast(this, errMsg, 2);
            return;
        }

        boolean hasAvailableCoupon = false;
        if (dataList != null && dataList.size() > 0) {
            for (AttendStateBean d : dataList) {
                // Any entry with couponStatus "1" counts as an available coupon, which stops the
                // automatic popup and icon below.
                if (d.getCouponStatus() != null && d.getCouponStatus().equals("1")) {
                    hasAvailableCoupon = true;
                }
            }
        }

        // On a first check with no available coupon, an expired cache time opens the popup once,
        // guarded by isShowNewCustomerCouponDialog. A cache time that has not expired shows only
        // the icon.
        if (!flipped) {
            if (hasAvailableCoupon == false) {
                if (DataUtil.isCacheExpired(mPresenter.getNewCustomerCouponTime())) {
                    if (!isShowNewCustomerCouponDialog) {
                        isShowNewCustomerCouponDialog = true;
                        showNewCustomerCouponDialog(sampleUserFlag, false);

                        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", sampleUserFlag ? "new":"old")
                                .withEventParam("page_type", "cms")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(eventBuilder);
                    }
                } else {
                    setShowCouponIv(true, sampleUserFlag);
                }
            }
        } else {
            // After joining, the icon is hidden and any visible dialog is flipped to list the
            // coupons that have coupon info. The tracked code list drops its trailing comma, so
            // "A,B," becomes "A,B".
            setShowCouponIv(false, sampleUserFlag);
            StringBuilder coupons = new StringBuilder();
            if (dataList != null && dataList.size() > 0) {
                for (AttendStateBean d : dataList) {
                    if (d.getCouponInfo()!=null) {
                        coupons.append(d.getCouponInfo().getCouponCode());
                        coupons.append(",");
                    }
                }
            }
            if (this.couponV4Dialog != null && this.couponV4Dialog.isVisible()) {
                this.couponV4Dialog.hideLoading();
                this.couponV4Dialog.setFlipped(true);
                List<AttendStateBean> coupons2 = new ArrayList<>();
                for (AttendStateBean d : dataList) {
                    if (d.getCouponInfo()!=null) {
                        coupons2.add(d);
                    }
                }
                this.couponV4Dialog.setCoupons(coupons2);

                TrackEventBuilder eventBuilder2 = new TrackEventBuilder()
                        .withEventName("coupon_popup_flip")
                        .withEventCategory("coupon_popup")
                        .withEventParam("new_old", sampleUserFlag ? "new":"old")
                        .withEventParam("coupon_code", coupons.toString().trim().length() > 0? coupons.substring(0, coupons.toString().length() - 1):"")
                        .withEventParam("page_type", "cms")
                        .withEventAction("view");
                DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(eventBuilder2);
            }
        }

        // The first attend-state result of this activity also starts the coupon-list query. Later
        // results skip it.
        if(!myCouponPopup){
            myCouponPopup = true;
            mPresenter.queryCouponList(mPresenter.getUserToken());
        }
    }

    /**
     * Only coupons of type 2 are copied into AttendStateBean form for the dialog. The popup opens
     * when the popup record is still valid, at least one such coupon exists, and no popup is
     * already open.
     */
    @Override
    public void queryCouponListResult(List<CouponBean> couponList, String msg) {
        if (couponList != null && couponList.size() > 0) {
            List<AttendStateBean> attendStateBeanList = new ArrayList<>();
            for (CouponBean bean : couponList) {
                if (bean.getType() != null && bean.getType() == 2) {
                    AttendStateBean attendStateBean = new AttendStateBean();
                    AttendStateBean.CouponInfoBean couponInfo = new AttendStateBean.CouponInfoBean();
                    couponInfo.setCouponCode(bean.getCouponCode());
                    couponInfo.setCouponName(bean.getCouponName());

                    couponInfo.setCollectionList(bean.getCollectionList());
                    couponInfo.setGradeInfos(bean.getGradeInfos());
                    couponInfo.setConditionStr(bean.getConditionStr());
                    couponInfo.setExpiredDay(bean.getExpiredDay());
                    couponInfo.setRedeemDay(bean.getRedeemDay());

                    attendStateBean.setCouponInfo(couponInfo);
                    attendStateBeanList.add(attendStateBean);
                }
            }
            if (DataUtil.isCacheValid(mPresenter.getCouponListPopupRecord())) {
                if (!attendStateBeanList.isEmpty() && !isShowNewCustomerCouponDialog) {
                    isShowNewCustomerCouponDialog = true;
                    showNewCustomerCouponDialog(false, true);
                    this.couponV4Dialog.setCoupons(attendStateBeanList);
                }
            }
        }
    }

    /**
     * For logged-in users, records who saw which popup: the coupon-list record when guest is false
     * and hasCoupon is true, the new-customer record otherwise. Each call creates a new dialog and
     * replaces the field that the result callbacks read.
     */
    private void showNewCustomerCouponDialog(boolean guest, boolean hasCoupon) {
        if(!TextUtils.isEmpty(mPresenter.getUserToken())) {
            if (!guest && hasCoupon) {
                mPresenter.saveCouponListPopupUser(mPresenter.getUserId());
            } else {
                mPresenter.saveNewCustomerPopupUser(mPresenter.getUserId());
            }
        }

        this.couponV4Dialog = CouponV4Dialog.newInstance(this);

        this.couponV4Dialog.setGuest(guest);
        this.couponV4Dialog.setHasCoupon(hasCoupon);
        this.couponV4Dialog.setOnSubmitClickListener(new CouponV4Dialog.OnSubmitClickListener() {
            @Override
            public void onBackgroundClick() {
                // Tapping the dialog background joins the campaign events once, using the
                // new-customer list for guests and the returning-customer list otherwise. A
                // flipped dialog ignores taps.
                if (!couponV4Dialog.isFlipped()) {
                    couponV4Dialog.showLoading();
                    mPresenter.joinBatchAttends(guest?activityEventsNew:activityEventsOld);
                }
            }

            @Override
            public void onShopNowClick() {
                isShowNewCustomerCouponDialog = false;
            }

            @Override
            public void onCloseClick() {
                // Closing an unflipped new-customer popup leaves the icon on screen so the user
                // can reopen it. Guest or non-coupon-list popups also report a close event.
                if(!couponV4Dialog.isFlipped() && !hasCoupon) {
                    setShowCouponIv(true, guest);
                }
                isShowNewCustomerCouponDialog = false;
                if(guest || !hasCoupon) {
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("close_popup")
                            .withEventCategory("coupon_popup")
                            .withEventParam("page_type", "cms")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(builder);
                }
            }
        });
        this.couponV4Dialog.show(getSupportFragmentManager(), "couponV4Dialog");
    }

    /**
     * Does nothing for an empty result or when the dialog is not visible. If any entry succeeded,
     * the state is re-queried with flipped true after 2300 ms. If all failed, the dialog is
     * dismissed and the icon hidden.
     */
    @Override
    public void joinBatchAttendsResult(List<JoinAttendResultBean> bean) {
        if (bean == null || bean.isEmpty()) return;
        boolean isResultSuccess = false;
        for (JoinAttendResultBean resultBean : bean) {
            if (resultBean.isStatus()) {
                isResultSuccess = true;
            }
        }
        if (this.couponV4Dialog != null && this.couponV4Dialog.isVisible()) {
            if (!isResultSuccess) {
                this.couponV4Dialog.hideLoading();
                this.couponV4Dialog.dismiss();
                setShowCouponIv(false, isNewCustomer);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.queryAttendsStateV2(isNewCustomerQuery ? activityEventsNew : activityEventsOld, isNewCustomerQuery, true);
                    }
                }, 2300);
            }
        }
    }

    /**
     * An empty logo leaves the current title logo in place.
     */
    @Override
    public void setHomeLogo(String homeLogo) {
        if (TextUtils.isEmpty(homeLogo)) return;
        tvTitle.setTopTitleLogo(homeLogo);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Opens the quick-add sheet through launcher with the product JSON and both SKC keys set to
     * the same code, then shows the dim overlay. The launcher callback fades the overlay out when
     * the sheet returns. A null bean only dismisses the loading dialog.
     */
    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode) {
        cancelDialogLoading();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(bean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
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

    /**
     * Makes the overlay non-clickable at once, fades alpha to 0 over 200 ms, and sets GONE only
     * when the animation ends.
     */
    public void hideAnimation() {
        ObjectAnimator dialogHideAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
        dialogHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);

            }
        });
        dialogHideAnimator.setDuration(200).start();
        dialog_rela.setClickable(false);
    }

    /**
     * The overlay must be VISIBLE before the 300 ms fade-in so the animation is seen. Setting it
     * clickable makes it take touches meant for the page while the sheet is open.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator dialogShowAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        dialogShowAnimator.setDuration(300).start();
        dialog_rela.setClickable(true);

    }

    /**
     * Success shows a translated message, and failure shows the presenter's message as given.
     */
    @Override
    public void addCartResult(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtil.showLongToast(this, LanguageChangeManager.getInstance().translate("Quickshop_Addtobag_successfully"), 2);
        } else {
            ToastUtil.showActivityToast(this, message, 2);
        }
    }

    /**
     * With live chat enabled, reports a chat-icon view for the return page. Otherwise the base
     * class decides.
     */
    @Override
    public TrackEventBuilder reportDravetraChatEvent() {
        if (showLiveChat) {
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("chat_icon")
                    .withEventCategory("chat_icon")
                    .withEventAction(
                            "view")
                    .withEventParam("page_name",
                            "return_exchange_page")
                    .withEventParam("position", "0");
            return eventBuilder;
        }
        return super.reportDravetraChatEvent();
    }

    /**
     * Relies on listBean and index stored by the last callShopLookQuickAddCart call. Opens the
     * add-to-bag sheet and reports a popup view with that look's id.
     */
    @Override
    public void shopQuickAddBag(ProductDetailBean bean, String skcCode) {
        cancelDialogLoading();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(bean));
            bundle.putString("shopLookData", new Gson().toJson(listBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "activity_page");
            bundle.putInt("shopLookIndex", index);
            launcherAddBag.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();

            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("buy_together_popup")
                    .withEventCategory("buy_together_popup")
                    .withEventAction(
                            "view")
                    .withEventParam("look_the_book_id", listBean.getLookId())
                    .withEventParam("from", "activity_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(eventBuilder);
        }
    }

    /**
     * Only dismisses the loading dialog. The page learns nothing from this result.
     */
    @Override
    public void modifyNotifyResult(boolean success) {
        cancelDialogLoading();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A CMSRefreshEntity posted anywhere reloads the page through the same path as a login change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPageEvent(CMSRefreshEntity entity) {
        refreshPage();
    }

    private void refreshPage() {
        if (!TextUtils.isEmpty(originUrl) && !TextUtils.isEmpty(activityId) &&
                mBridgeWebView != null) {
            String siteId = SiteLanguageUtil.getCurrentSiteId();
            linkUrl = originUrl;
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            } else {
                linkUrl = linkUrl + "?brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            }
            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
        } else if (needToken && !TextUtils.isEmpty(originUrl)) {
            String siteId = SiteLanguageUtil.getCurrentSiteId();
            linkUrl = originUrl;
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            } else {
                linkUrl = linkUrl + "?brandId=" + 1 +
                        "&terminalId=" + 2 +
                        "&channelId=" + 1 + "&siteId=" + siteId;
            }
            linkUrl = linkUrl + "&mobileVersion=" + APKVersionCodeUtils.getVersionName(this) +
                    "&deviceId=" + APKVersionCodeUtils.getDeviceId(this) + "&langCode=" + SiteLanguageUtil.getCurrentLanguage();

            if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
                linkUrl = linkUrl + "&token=" + mPresenter.getUserToken();
            }
        } else {
            return;
        }

        mBridgeWebView.loadUrl(linkUrl);
    }

    /**
     * Compares the installed version with anVersion on an io thread and handles the single result
     * on the main thread. An older install shows the update dialog. Close finishes this activity.
     * Update opens the store app and falls back to the store's web page if no store app exists.
     * Errors are ignored.
     */
    private void checkShowUpdateDialog(
            String anVersion
    ) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) {
                String curVersion = APKVersionCodeUtils.getVersionName(CMSActivity.this);
                if (SettingReactActivity.compareVersions(curVersion, anVersion) < 0) {
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) {
                        if (b != null && b) {
                            CmsUpdateVersionDialog cmsUpdateVersionDialog = CmsUpdateVersionDialog.newInstance();
                            cmsUpdateVersionDialog.show(getSupportFragmentManager(), "cmsUpdateVersionDialog");
                            cmsUpdateVersionDialog.setOnUpdateClickListener(new CmsUpdateVersionDialog.OnUpdateClickListener() {
                                @Override
                                public void close() {
                                    CMSActivity.this.finish();
                                }

                                @Override
                                public void submit() {
                                    try {
                                        CMSActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra")));
                                    } catch (android.content.ActivityNotFoundException e) {
                                        CMSActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra")));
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
}
