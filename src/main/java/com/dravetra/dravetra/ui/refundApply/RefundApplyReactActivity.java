/*
 * Shows the "refund_apply" React Native component in a full activity with its own title bar. Its
 * initial properties are the incoming extras plus the user token, country code, currency and site
 * values taken from the presenter and the site utility. openRefundReasonPage stores a JS callback,
 * launches the reason picker and fades in an overlay. When the picker returns, the reason fields
 * are packed into a JSON string for that callback, the callback is cleared and the overlay fades
 * out. The title bar's back action asks for confirmation, and a chat action is added only when the
 * presenter reports chat as enabled.
 */
package com.dravetra.dravetra.ui.refundApply;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class RefundApplyReactActivity extends BaseAsyncReactActivity<RefundApplyReactPresenter> implements RefundApplyContract.View{

    /**
     * Overlay shown while the reason picker is open.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Set only between openRefundReasonPage and the next picker result, and cleared after every
     * result, so a later result never reaches an old callback.
     */
    private Callback reasonCallback;
    private ActivityResultLauncher<Bundle> refundReasonLauncher;


    @Override
    @Nullable
    protected String getMainComponentName() {
        return "refund_apply";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window pans instead of resizing when the keyboard
        // opens, which keeps the focused field in view without shrinking the React view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Number of cancelled quit prompts; any value other than zero skips the prompt on back.
     */
    private int num = 0;

    @Override
    protected View setTitleBarView() {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_orderDetail_retInfoTitle"));
        // Top padding equal to the status bar height keeps the title below the transparent status
        // bar set up in initComponent.
        mTitleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        mTitleBar.setOnActionBackClickListener(view1 -> {
            // ask once before leaving; after a cancel, back closes directly
            if (num == 0) {
                DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {
                        num++;
                    }
                }, LanguageChangeManager.getInstance().translate("app_dialog_quit_confirm"),false,2);
            } else {
                finish();
            }
        });
        // When chat is off, no click listener is set on the order action here.
        if (mPresenter.isChatEnabled()) {
            mTitleBar.setOnActionOrderClickListener(view1 -> startChatActivity());
        }
        return view;
    }


    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.0f)
                .statusBarDarkFont(true)
                .init();

        // The contract copies the Bundle into the reason screen's intent and returns the raw
        // result Intent, ignoring the result code; a null Intent skips the JSON step in the
        // callback.
        refundReasonLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>()
        {

            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent= new Intent(RefundApplyReactActivity.this, RefundReasonReactActivity.class);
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
                // Data is sent to JS only when there is both a result Intent and a pending
                // callback; in every case the callback is cleared and the overlay hidden
                // afterwards.
                if (result != null && reasonCallback != null) {
                    String reason = result.getStringExtra("reason");
                    String firstReasonCode = result.getStringExtra("firstReasonCode");
                    String secondReasonCode = result.getStringExtra("secondReasonCode");
                    boolean remarkable = result.getBooleanExtra("remarkable", false);
                    String remark = result.getStringExtra("remark");
                    // Missing string extras become null and remarkable defaults to false. Gson
                    // leaves out null map values by default, so reason "Too small", codes "A" and
                    // "A1", remarkable true and no remark give those four keys without "remark";
                    // the key order follows HashMap iteration.
                    Map<String, Object> map = new HashMap<>();
                    map.put("reason", reason);
                    map.put("firstReasonCode", firstReasonCode);
                    map.put("secondReasonCode", secondReasonCode);
                    map.put("remarkable", remarkable);
                    map.put("remark", remark);
                    // JS receives a single JSON string, not a map.
                    reasonCallback.invoke(new Gson().toJson(map));
                }
                reasonCallback = null;
                hideAnimation();
            }
        });
    }

    public void openRefundReasonPage(Bundle bundle,Callback callback) {
        // The callback is stored before launching, so the result handler always finds it; the
        // launch, transition and overlay work run on the UI thread, which they need.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reasonCallback=callback;
                refundReasonLauncher.launch(bundle);
                // Bottom slide transition for the reason screen; it has to follow the launch to
                // take effect.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected Bundle setInitProperties() {
        // The incoming extras are passed on with session and site values added; these keys
        // overwrite any extras of the same name.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("token",mPresenter.getToken());
        bundle.putString("countryCode",mPresenter.getIsoCode());
        bundle.putString("currentSign", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("currentSignStr", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        return bundle;
    }


    @Override
    protected RnBundle getBundle() {
        RnBundle mBundle = new RnBundle();
        // Asset script, so path and URL both name the same bundled file.
        mBundle.scriptType = ScriptType.ASSET;
        mBundle.scriptPath = "dravetra.refund_apply.bundle";
        mBundle.scriptUrl = "dravetra.refund_apply.bundle";
        return mBundle;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    public void showAnimation() {
        // Made visible first so the fade from 0 to 1 over 300 ms can be seen; clickable so the
        // overlay takes touches meant for the page beneath.
        dialog_rela.setVisibility(View.VISIBLE);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // Becomes GONE only after the 200 ms fade ends; clickability is dropped at once.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alphaAnimation.setDuration(200);
        alphaAnimation.start();
        dialog_rela.setClickable(false);
    }

    public void startChatActivity() {
        // Public wrapper so the title bar's chat action can use the inherited chat navigation.
        goToChatActivity();
    }

}
