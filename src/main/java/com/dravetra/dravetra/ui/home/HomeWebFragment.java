/*
 * Hosts a tab's web page in an AgentWeb container built on a MyBridgeWebView and answers four JS
 * bridge calls from the page. AddToCart and AddToWish start presenter requests whose results come
 * back through setProductDetail, setProductDetailFailed and setWishResult. OpenLink routes a URL
 * inside the app, and RequestWish replies at once with the locally cached wish ids. A successful
 * product load launches the quick-add-cart screen through the launcher registered in onAttach and
 * fades in dialog_rela; that launcher's result fades it out again.
 */
package com.dravetra.dravetra.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.HomeRelaEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.MyBridgeWebView;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeWebFragment extends BaseAbsFragment<HomeWebPresenter> implements HomeWebContract.View {

    /**
     * Container that the AgentWeb view is added to.
     */
    @BindView(R.id.ll_parent)
    FrameLayout llParent;

    /**
     * Overlay faded in while the quick-add-cart screen is open; it is made clickable only while
     * shown.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    private AgentWeb mAgentWeb;
    /**
     * Must be assigned before getWebViewClient runs, because the bridge client captures it when
     * created.
     */
    private MyBridgeWebView mBridgeWebView;
    /**
     * Taken from the arguments, with the user token appended when one exists.
     */
    private String linkUrl;
    /**
     * Registered in onAttach and used by setProductDetail to open the quick-add-cart screen.
     */
    private ActivityResultLauncher<Bundle> launcher;

    /**
     * get {@link IAgentWebSettings}
     *
     * @return IAgentWebSettings
     */
    public IAgentWebSettings getSettings() {
        // Default AgentWeb settings. The AgentWeb received here is kept in the anonymous class's
        // own field, which shadows the fragment's field of the same name.
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }
        };
    }

    private WebViewClient getWebViewClient() {
        return (new WebViewClient() {
            // Built when getWebViewClient is called and wraps mBridgeWebView as it is then;
            // initComponent creates the web view first for this reason.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The bridge gets the first look at every navigation. URLs it recognizes as bridge
                // messages are consumed by returning true, and all others fall back to AgentWeb's
                // default handling.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same routing for the older String-based callback.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Forwarded after super so the bridge can finish its own setup for each loaded
                // page.
                mBridgeWebViewClient.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // On any certificate error the load is cancelled; super is not called, so the page
            // never proceeds.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

        });
    }

    /**
     * Only delegates to super for progress and title events.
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
    };

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_web;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Without arguments nothing is built: no web page is loaded and no bridge handler is
        // registered.
        if (getArguments() == null) {
            return;
        }
        linkUrl = getArguments().getString("linkUrl");
        //添加token
        if (!TextUtils.isEmpty(mPresenter.getToken())) {
            linkUrl = linkUrl + "&token=" + mPresenter.getToken();
        }
        mBridgeWebView = new MyBridgeWebView(getActivity());
        // Builds the container with a full-size layout, an orange progress indicator, the settings
        // and both clients, the bridge web view and strict security, then starts loading linkUrl
        // at once.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(llParent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.colorOrange))
                .setAgentWebWebSettings(getSettings())
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(getWebViewClient())
                .setWebView(mBridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(linkUrl); //WebView载入该url地址的页面并显示。
        //向MyBridgeWebView注册方法
        mBridgeWebView.registerHandler("AddToCart", new BridgeHandler() {

            // AddToCart expects JSON with skcCode. A non-empty code shows the loading dialog (only
            // inside MainActivity) and asks the presenter for product detail, which later returns
            // through setProductDetail or setProductDetailFailed. Malformed JSON is only logged.
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("skcCode")) {
                        String skcCode = jsonObject.getString("skcCode");
                        if (!TextUtils.isEmpty(skcCode)) {
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).showDialogLoading();
                            }
                            mPresenter.loadProductDetail(mPresenter.getToken(), skcCode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

        //添加/去除收藏
        mBridgeWebView.registerHandler("AddToWish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Both skcCode and callbackId are required; a missing callbackId key makes
                // getString throw, and the exception is only logged.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("skcCode")) {
                        String skcCode = jsonObject.getString("skcCode");
                        String callbackId = jsonObject.getString("callbackId");
                        if (!TextUtils.isEmpty(skcCode) && !TextUtils.isEmpty(callbackId)) {
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).showDialogLoading();
                            }
                            // The toggle direction comes from the local wish cache: if skcCode is
                            // already there, removal is requested (wish false), otherwise adding.
                            // For example, with cache [A, B] and code B, requestWish is sent with
                            // wish false.
                            List<String> wishListId = WishListIdInternal.getInstance().getWishListIds();
                            boolean hasWish = false;
                            if (wishListId != null) {
                                for (int i = 0; i < wishListId.size(); i++) {
                                    if (TextUtils.equals(wishListId.get(i), skcCode)) {
                                        hasWish = true;
                                        break;
                                    }
                                }
                            }
                            // The bridge function and callbackId travel through the presenter so
                            // that setWishResult can answer the page.
                            mPresenter.requestWish(mPresenter.getToken(), "", skcCode, !hasWish, function, callbackId);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //H5页面跳转
        mBridgeWebView.registerHandler("OpenLink", new BridgeHandler() {
            // The parameter named linkUrl shadows the field and holds the JSON payload; only its
            // non-empty "url" member is opened through ARouterWithActionUtil.
            @Override
            public void handler(final String linkUrl, final CallBackFunction function) {
                if (TextUtils.isEmpty(linkUrl)) {
                    return;
                }
                try {
                    final JSONObject jsonObject = new JSONObject(linkUrl);
                    if (jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            ARouterWithActionUtil.openUrl(mContext, url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //获取wishList
        mBridgeWebView.registerHandler("RequestWish", new BridgeHandler() {
            // RequestWish answers synchronously with the callbackId and the cached wish ids, for
            // example callbackId 7 with wishList [A, B]; requests without a non-empty callbackId
            // get no reply.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("callbackId")) {
                        String callbackId = jsonObject.getString("callbackId");
                        if (!TextUtils.isEmpty(callbackId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("callbackId", callbackId);
                            map.put("wishList", WishListIdInternal.getInstance().getWishListIds());
                            function.onCallBack(new Gson().toJson(map));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode) {
        // The activity can be gone by the time the response arrives, so the method stops early in
        // that case.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The loading dialog is hidden before the null-bean check, so it also clears when no
        // product data comes back.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        if (bean == null) {
            return;
        }
        // The product travels as Gson JSON, and the same code fills both mainSkcCode and skcCode.
        Bundle baseBundle = new Bundle();
        baseBundle.putString("productData", new Gson().toJson(bean));
        baseBundle.putString("mainSkcCode", skcCode);
        baseBundle.putString("skcCode", skcCode);
        baseBundle.putString("lastPageName", "home_web");//上级页面
        baseBundle.putInt("viewType", 2);
        baseBundle.putInt("isKol", 0);

        launcher.launch(baseBundle);
        // Applies the slide-from-bottom transition to the activity start just made.
        activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

        // Fades in the overlay; the launcher's result callback in onAttach fades it out.
        showAnimation();

    }

    @Override
    public void setWishResult(boolean success, boolean isWish, String skcCode, String errMsg, CallBackFunction callBackFunction, String callbackId) {
        // The loading dialog is hidden whatever the outcome.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).cancelDialogLoading();
        }
        if (success) {
            vibrate(50);
            // Updating the cache keeps later AddToWish toggles and RequestWish replies in line
            // with the server.
            WishListIdInternal.getInstance().updateWishListId(isWish, skcCode);
            //返回webView
            Map<String, Object> map = new HashMap<>();
            map.put("callbackId", callbackId);
            // The page gets back only its callbackId; on failure it gets no reply and a toast is
            // shown instead.
            callBackFunction.onCallBack(new Gson().toJson(map));
        } else {
            ToastUtil.showShortToast(getActivity(), errMsg, 2);
        }
    }

    @Override
    public void setProductDetailFailed(String msg) {
        // Guards against a response that arrives after the fragment has detached.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        ToastUtil.showActivityToast(activity, msg, 2);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Returns null, so this fragment supplies no screen name.
     */
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach, before the fragment is created, as registerForActivityResult
        // requires. The contract wraps the bundle into an intent for QuickAddCartReactActivity and
        // passes back the raw result intent.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                Intent intent = new Intent(mContext, QuickAddCartReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The result is ignored; the overlay is hidden however the screen closes.
                hideAnimation();
            }
        });
    }

    public void hideAnimation() {
        // Tells other subscribers the overlay is going away before the fade starts.
        EventBus.getDefault().post(new HomeRelaEvent(false));
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1, 0);
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden only at the end of the fade, so the 200 ms fade stays visible.
                dialog_rela.setVisibility(android.view.View.GONE);
            }
        });
        alphaAnimation.setDuration(200);
        alphaAnimation.start();
        // Stops the overlay taking clicks at once, without waiting for the fade to end.
        dialog_rela.setClickable(false);
    }

    public void showAnimation() {
        EventBus.getDefault().post(new HomeRelaEvent(true));
        // Made visible before the 0-to-1 alpha fade so the 300 ms fade-in can be seen.
        dialog_rela.setVisibility(android.view.View.VISIBLE);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.start();
        // While clickable, the overlay consumes touches meant for the web page beneath it.
        dialog_rela.setClickable(true);
    }

    public void vibrate(long duration) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and up uses a one-shot VibrationEffect with amplitude 1, the lowest value; older
        // versions use the duration-only call.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, 1));
        } else {
            vibrator.vibrate(duration);
        }
    }
}
