/*
 * Hosts a React Native screen, loaded from an app asset bundle, for submitting an exchange
 * application, and links it to three native pages: address editing, size choice and reason choice.
 * Each open method takes a bridge Callback, stores it in a field, and starts the matching
 * ActivityResultLauncher registered in initComponent. When that page returns, the result handler
 * calls the stored callback with a string. The size and reason pages also fade the dialog_rela
 * overlay in on open and out on return. The launchers are null until initComponent has run, so no
 * open method may be called before it.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ExchangeOrderApplyAddressBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressActivity;
import com.dravetra.dravetra.ui.orderexchange.ExchangeReasonReactActivity;
import com.dravetra.dravetra.ui.orderexchange.ExchangeSizeReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 选款申请提交页
 */
public class ExchangeProductApplyReactActivity extends BaseAsyncReactActivity<ExchangeProductApplyReactPresenter>
        implements ExchangeProductApplyReactContract.View {

    /**
     * Overlay view shown while the size or reason page is open; showAnimation and hideAnimation
     * fade it in and out and set whether it catches taps.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout            dialog_rela;

    /**
     * Address callback; it is not cleared after a result, so each later address result goes to the
     * last callback passed to editAddress.
     */
    private Callback         callback;
    /**
     * One-shot callbacks for the size and reason pages, set just before launch and cleared in
     * their result handlers.
     */
    private Callback         sizeCallback;
    private Callback         reasonCallback;
    /**
     * Registered in initComponent and null before it runs.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> refundReasonLauncher;
    private ActivityResultLauncher<Bundle> sizeLauncher;

    /**
     * Sends the address bean to the edit page as JSON under "addressInfoStr"; unlike the other
     * open methods it launches directly on the calling thread.
     */
    public void editAddress(ExchangeOrderApplyAddressBean infoBean,Callback callback){
        this.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("addressInfoStr",new Gson().toJson(infoBean));
        launcher.launch(bundle);
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // ASSET loads the script from the app's assets, so path and URL carry the same file name.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.exchange_order_apply.bundle";
        rnBundle.scriptUrl = "dravetra.exchange_order_apply.bundle";
        return rnBundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must match the component name that the JS bundle registers, or React Native cannot mount
        // the screen.
        return "exchange_order_apply";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar fully transparent with dark icons; setTitleBarView pads the title
        // bar by the status bar height to make room.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        // Each contract returns the raw result Intent and ignores the result code, so a cancelled
        // page that still sets data is delivered too.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                Intent intent = new Intent(ExchangeProductApplyReactActivity.this,ExchangeOrderEditAddressActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                // The callback runs only when the result has an "addressInfo" string; otherwise
                // the React side gets no reply.
                if (intent!=null){
                    if (intent.getExtras()!=null){
                        if (intent.getExtras().getString("addressInfo")!=null){
                            if (callback!=null){
                                callback.invoke(intent.getExtras().getString("addressInfo"));
                            }
                        }
                    }
                }
            }
        });

        refundReasonLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                Intent intent = new Intent(ExchangeProductApplyReactActivity.this, ExchangeReasonReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                // Packs the reason extras into a map and sends it as JSON; missing extras become
                // null strings, false and index 0, and Gson drops null values by default, so a
                // bare result gives {"remarkable":false,"itemIndex":0}.
                if (intent!=null){
                    if (reasonCallback!=null) {
                        String reason = intent.getStringExtra("reason");
                        String firstReasonCode = intent.getStringExtra("firstReasonCode");
                        String secondReasonCode = intent.getStringExtra("secondReasonCode");
                        boolean remarkable = intent.getBooleanExtra("remarkable", false);
                        String remark = intent.getStringExtra("remark");
                        int itemIndex = intent.getIntExtra("itemIndex", 0);
                        Map<String, Object> map = new HashMap<>();
                        map.put("reason", reason);
                        map.put("firstReasonCode", firstReasonCode);
                        map.put("secondReasonCode", secondReasonCode);
                        map.put("remarkable", remarkable);
                        map.put("remark", remark);
                        map.put("itemIndex", itemIndex);
                        reasonCallback.invoke(new Gson().toJson(map));
                    }
                }
                // Cleared and the overlay hidden even when the result has no Intent, so a
                // cancelled page still removes the overlay and a stale callback is never reused.
                reasonCallback = null;
                hideAnimation();
            }
        });

        sizeLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                Intent intent = new Intent(ExchangeProductApplyReactActivity.this, ExchangeSizeReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                if (intent!=null){
                    if (sizeCallback!=null) {
                        // Passes the "data" extra through unchanged, which may be null.
                        sizeCallback.invoke(intent.getStringExtra("data"));
                    }
                }
                sizeCallback = null;
                hideAnimation();
            }
        });
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    protected View setTitleBarView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's layout params from XML are not applied.
        View elseView = inflater.inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = (TopTitleBar) elseView.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("afs_exFillPage_pageTitle"));
        // Top padding equal to the status bar height keeps the title below the transparent status
        // bar.
        titleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        titleBar.setOnActionBackClickListener(v -> finish());
        // The chat action is wired only when the presenter reports chat enabled; mPresenter must
        // already be set when the title bar is built.
        if (mPresenter.isChatAvailable()) {
            titleBar.setOnActionOrderClickListener(v -> startChatActivity());
        }
        return elseView;
    }

    @Override
    protected Bundle setInitProperties() {
        // Initial React props: five strings copied from the starting Intent (null if absent) plus
        // the user token and the site's country and language codes.
        Bundle bundle = new Bundle();
        bundle.putString("productList",getIntent().getStringExtra("productList"));
        bundle.putString("exchangeReason",getIntent().getStringExtra("exchangeReason"));
        bundle.putString("shippingAddress",getIntent().getStringExtra("shippingAddress"));
        bundle.putString("extOrderNo",getIntent().getStringExtra("extOrderNo"));
        bundle.putString("returnMethod",getIntent().getStringExtra("returnMethod"));
        bundle.putString("token",mPresenter.getToken());
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        return bundle;
    }

    public void openExchangeSizePage(Bundle bundle,Callback callback){
        // Posts to the main thread, which launching an activity and animating views require; if
        // already on it, runOnUiThread runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback is stored before launch so the result handler can find it.
                sizeCallback = callback;
                sizeLauncher.launch(bundle);
                // Called right after launch so the new page slides in with the bottom animations.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    public void openRefundReasonPage(Bundle bundle,Callback callback){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same order as openExchangeSizePage: store the callback, launch, set the
                // transition, then show the overlay.
                reasonCallback = callback;
                refundReasonLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * Fades alpha from 1 to 0 over 200 ms and sets GONE only at the end, so the fade stays
     * visible; it stops catching taps at once rather than after the fade.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }
    /**
     * Made visible first so the 300 ms fade from 0 to 1 can be seen; being clickable lets it take
     * taps meant for the views beneath.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }

    public void startChatActivity() {
        // Delegates to the base activity's chat navigation.
        goToChatActivity();
    }
}
