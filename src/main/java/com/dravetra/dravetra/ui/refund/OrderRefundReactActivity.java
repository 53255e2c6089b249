/*
 * Shows the "order_refund" React Native component, loaded from a bundled asset, inside a
 * half-height draggable sheet, and passes the incoming extras to it as its initial properties.
 * showRefuldRuleAlert and refundNext post their work to the UI thread. The first opens a web-view
 * dialog with the translated return policy and fades in the dialog_rela overlay; when that dialog
 * returns, its launcher callback fades the overlay out again. The second hands a bundle to the
 * refund-apply screen and closes this sheet. Tapping the background or dragging the sheet away
 * finishes with RESULT_OK, and the finish override plays a bottom slide transition.
 */
package com.dravetra.dravetra.ui.refund;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV3;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.facebook.react.BaseAsyncHalfReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public class OrderRefundReactActivity extends BaseAsyncHalfReactActivity<OrderRefundReactPresenter> implements OrderRefundContract.View {

    /**
     * Overlay that covers the sheet while the rule dialog is open; it is faded in by showAnimation
     * and set to GONE at the end of hideAnimation.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.view_base_bg)
    View viewBaseBg;
    @BindView(R.id.base_parent)
    DravetraDraggableLinearLayout llParent;
    /**
     * Both launchers are registered in initComponent, during creation, because
     * registerForActivityResult must be called before the activity is started; the public entry
     * points launch them later.
     */
    private ActivityResultLauncher<Bundle> refundApplyLauncher;
    private ActivityResultLauncher<Bundle> exchangeRuleLauncher;


    @Override
    @Nullable
    protected String getMainComponentName() {
        // Name the React host uses to mount the JS component; it has to match a component
        // registered in the bundle returned by getBundle.
        return "order_refund";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.0f)
                .statusBarDarkFont(true)
                .init();
        // The contract only copies the given Bundle into the web-view dialog's intent and returns
        // the result Intent unchanged, ignoring the result code, so the callback runs on every
        // return, including a back press.
        exchangeRuleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>()
        {
            @Override
            public Intent createIntent(Context context,Bundle bundle) {
                Intent intent= new Intent(OrderRefundReactActivity.this, WebViewDialogStyleActivityV3.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // Fades out the overlay that showRefuldRuleAlert faded in, whatever the dialog
                // returned.
                hideAnimation();
            }
        });
        refundApplyLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>()
        {
            @Override
            public Intent createIntent(Context context,Bundle bundle) {
                Intent intent= new Intent(OrderRefundReactActivity.this, RefundApplyReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            // The result is not used, because refundNext finishes this sheet straight after
            // launching.
            @Override
            public void onActivityResult(Intent result) {
            }
        });
        viewBaseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the sheet closes it and reports RESULT_OK to whoever started it.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        llParent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        llParent.setIntercept(true);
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
    protected void initData() {


    }


    @Override
    protected Bundle setInitProperties() {
        // The incoming extras are handed to the React component unchanged as its initial
        // properties.
        return getIntent().getExtras();
    }

    @Override
    protected RnBundle getBundle() {
        // Marked as an asset script, so path and URL both name the same bundled file.
        RnBundle mBundle = new RnBundle();
        mBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        mBundle.scriptPath = "dravetra.order_refund.bundle";
        mBundle.scriptUrl = "dravetra.order_refund.bundle";
        return mBundle;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // No analytics screen object is supplied for this page.
        return null;
    }

    /**
     * 显示退换货规则
     */
    public void showRefuldRuleAlert() {
        // The launcher, the transition and the overlay views must be used on the main thread, so a
        // caller on another thread is safe to call this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = LanguageChangeManager.getInstance().translate("afs_returnpolicy_content");
                android.os.Bundle bundle = new android.os.Bundle();
                // The translated text may hold literal backslash-n pairs as well as real newlines,
                // and both become HTML breaks: A, backslash, n, B, newline, C ends as A<br>B<br>C.
                String newString = content.replace("\\n", "<br>");
                String lastString = newString.replace("\n", "<br>");
                // The HTML body goes under the "url" key, with the title, type 2 and the
                // isOrderRule flag alongside for the dialog screen.
                bundle.putString("url", lastString);
                bundle.putString("title", LanguageChangeManager.getInstance().translate("afs_returnpolicy_title"));
                bundle.putInt("type", 2);
                bundle.putBoolean("isOrderRule", true);
                exchangeRuleLauncher.launch(bundle);
                // Replaces the transition of the activity just launched, so it has to come after
                // launch.
                overridePendingTransition(R.anim.in_right, R.anim.in_left);
                showAnimation();
             }
        });

    }

    /**
     * 跳转退货申请页面
     * @param bundle
     */
    public void refundNext(Bundle bundle){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Launches first and then finishes, so the refund-apply screen replaces this
                // sheet, and the finish override below adds the bottom slide-out.
                refundApplyLauncher.launch(bundle);
                finish();
            }
        });
    }

    public void showAnimation() {
        // The overlay is made visible before the fade starts, so the alpha change from 0 to 1 over
        // 300 ms can be seen; making it clickable lets it take touches meant for the sheet
        // underneath.
        dialog_rela.setVisibility(View.VISIBLE);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // Fades from 1 to 0 over 200 ms and sets the overlay to GONE only when the animation ends,
        // so the whole fade stays visible; clickability is dropped at once.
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

    @Override
    public void finish() {
        // The transition override comes after super.finish(), so the bottom animation replaces the
        // default exit animation.
        super.finish();
        this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }
}
