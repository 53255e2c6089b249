/*
 * Hosts the React Native component "order_exchange_prod_pick" from an asset bundle in a
 * half-screen activity, passing the intent's extras unchanged as initial properties. initComponent
 * registers two launchers. One opens a web-view dialog with the translated return-policy text, and
 * the other opens the exchange apply screen. While the policy screen is open, the overlay
 * dialog_rela fades in over this screen, and it fades out when that screen returns any result.
 * refundNext starts the apply screen and finishes this activity at once. Background taps and
 * drag-closing finish with RESULT_OK.
 */
package com.dravetra.dravetra.ui.orderexchange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV3;
import com.dravetra.dravetra.ui.refund.OrderRefundContract;
import com.dravetra.dravetra.ui.refund.OrderRefundReactPresenter;
import com.facebook.react.BaseAsyncHalfReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

/**
 * Description:售后界面
 */
public class OrderExchangeReactActivity extends BaseAsyncHalfReactActivity<OrderRefundReactPresenter> implements OrderRefundContract.View {



    /**
     * Shown only while the policy screen is up, and clickable only while shown.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    @BindView(R.id.view_base_bg)
    View viewBaseBg;

    @BindView(R.id.base_parent)
    DravetraDraggableLinearLayout llParent;

    /**
     * Both launchers take a Bundle that becomes the started activity's extras. They hand back the
     * raw result intent, which can be null when that screen sets no data.
     */
    private ActivityResultLauncher<Bundle> exchangeRuleLauncher;

    private ActivityResultLauncher<Bundle> applyLauncher;

    @Override
    protected void onReload() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.order_exchange_prod_pick.bundle";
        rnBundle.scriptUrl = "dravetra.order_exchange_prod_pick.bundle";
        return rnBundle;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "order_exchange_prod_pick";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // configure the immersive system bars
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.0f)
                .statusBarDarkFont(true)
                .init();
        exchangeRuleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
                    @Override
                    public Intent createIntent(Context context, Bundle data) {
                        // The bundle built in showRefuldRuleAlert arrives as the web-view
                        // activity's extras.
                        Intent intent = new Intent(OrderExchangeReactActivity.this, WebViewDialogStyleActivityV3.class);
                        intent.putExtras(data);
                        return intent;
                    }

                    @Override
                    public Intent parseResult(int resultCode, Intent intent) {
                        // Ignores the result code, so a cancel and an OK both reach the callback
                        // the same way.
                        return intent;
                    }
                },
                new ActivityResultCallback<Intent>() {
                    @Override
                    public void onActivityResult(Intent result) {
                        // Hides the overlay for any outcome, since the result intent is never
                        // examined.
                        hideAnimation();
                    }
                });

        applyLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
                                                      @Override
                                                      public Intent createIntent(Context context, Bundle data) {
                                                          // Opens the apply screen with the script's data as
                                                          // its extras.
                                                          Intent intent = new Intent(OrderExchangeReactActivity.this, ExchangeProductApplyReactActivity.class);
                                                          intent.putExtras(data);
                                                          return intent;
                                                      }

                                                      @Override
                                                      public Intent parseResult(int resultCode, Intent intent) {
                                                          return intent;
                                                      }
                                                  },
                new ActivityResultCallback<Intent>() {
                    // The apply screen's result is not used.
                    @Override
                    public void onActivityResult(Intent result) {

                    }
                });

        viewBaseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing by a background tap returns RESULT_OK with no data.
                setResult(RESULT_OK);
                finish();
            }
        });
        llParent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        });
        llParent.setIntercept(true);

    }

    @Override
    protected Bundle setInitProperties() {
        // Passes the extras as they are, without the token or site keys the picker activities add.
        Bundle initProperties = getIntent().getExtras();
        return initProperties;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    public void showAnimation() {
        // Made visible before the fade so the 0-to-1 alpha animation over 300 ms is seen.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        bgAlpha.setDuration(300);
        bgAlpha.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // Fades from 1 to 0 over 200 ms. The overlay is set to GONE only when the animation ends,
        // while clickability is removed at once.
        ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);

        bgAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        bgAlpha.setDuration(200);
        bgAlpha.start();
        dialog_rela.setClickable(false);
    }

    public void showRefuldRuleAlert() {
        // Runs on the UI thread because it launches an activity and animates views, whatever
        // thread calls it.
        OrderExchangeReactActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // "url" holds the translated policy text, not an address. Both the two-character
                // sequence backslash-n and real newlines become <br>, so "A\nB" turns into
                // "A<br>B".
                bundle.putString("url", LanguageChangeManager.getInstance().translate("afs_returnpolicy_content").replace("\\n", "<br>").replace("\n", "<br>"));
                bundle.putString("title", LanguageChangeManager.getInstance().translate("afs_returnpolicy_title"));
                bundle.putInt("type", 2);
                bundle.putBoolean("isOrderRule", true);
                exchangeRuleLauncher.launch(bundle);
                // Called right after the launch so the right-side in animations apply to the
                // opening transition.
                overridePendingTransition(R.anim.in_right, R.anim.in_left);
                showAnimation(); // 显示透明modal
            }
        });
    }

    public void refundNext(Bundle jsData) {
        OrderExchangeReactActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finishing right after the launch takes this picker off the back stack, so
                // leaving the apply screen does not return here.
                applyLauncher.launch(jsData);
                finish();
            }
        });
    }
}
