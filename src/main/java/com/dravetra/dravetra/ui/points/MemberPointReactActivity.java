/*
 * Hosts the membership-rights React Native page, loaded from a bundled asset and given the user
 * token as its initial property. A translucent native overlay, dialog_rela, fades in while the
 * rule sheet from showRuleAlert is open and fades out when that sheet returns a result. A callback
 * stored by setCallback is fired once when an UpdateBirthdayBean arrives on EventBus. The
 * subscription is held from initComponent until onDestroy. On each restart the page gets a reload
 * event. showReviewDialog shows the rate-us prompt and stores when it was last shown.
 */
package com.dravetra.dravetra.ui.points;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.UpdateBirthdayBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.ReviewDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Calendar;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberPointReactActivity extends BaseAsyncReactActivity<MemberPointPresenter>
        implements MemberPointContract.View {
    /**
     * Overlay that dims the page while the rule sheet is up; it stays GONE or transparent the rest
     * of the time.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Held between setCallback and the next birthday event, then dropped, because a React Native
     * callback may be invoked only once.
     */
    private Callback callback;
    private ActivityResultLauncher<Bundle> ruleLauncher;

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.membership-rights.bundle";
        rnBundle.scriptUrl = "dravetra.membership-rights.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle data = new Bundle();
        data.putString("token", mPresenter.readUserToken());
        return data;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar topTitleBar = (TopTitleBar) view.findViewById(R.id.title_bar);
        topTitleBar.setTitleName(getString(R.string.membership_right));
        topTitleBar.setOnActionBackClickListener(v->{
            finish();
            // Records the return tap after finish() is requested; the activity is still alive at
            // this point, so the call still has its context.
            setRecordReturn("Header","SunchaserClub_Return");
        });
        return view;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"SUNCHASERS CLUB",mPresenter.readUserFBAppId());
        // Needed for noticeBirthdayChange to be called; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Raises the overlay above the React root view so the fade covers the page and catches its
        // touches.
        dialog_rela.bringToFront();
        // AndroidX requires launchers to be registered before the activity is started, so this has
        // to stay in setup rather than move into showRuleAlert.
        ruleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(MemberPointReactActivity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @androidx.annotation.Nullable Intent intent) {
                // The result is passed through unread; the callback below only fades the overlay,
                // so it runs the same way for OK, cancel or back.
                return intent;
            }
        }, result -> hideAnimation());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The React context may not exist yet while the bundle loads asynchronously; in that case
        // the event is skipped and the page loads fresh anyway.
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("membershipRights_page_reloadData", null);
        }
    }

    @Subscribe
    public void noticeBirthdayChange(UpdateBirthdayBean bean) {
        // Fires at most once per setCallback: 1 is sent to the page, then the reference is cleared
        // so a later event cannot invoke a used callback.
        if (callback != null) {
            callback.invoke(1);
            callback = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "membership_rights";
    }

    /**
      * Shows the points rule sent by the page in the bottom web sheet (as the pre-sale rule in
      * OrderDetailReactV2Activity); the overlay fades out when the sheet returns.
      */
    public void showRuleAlert(String rule) {
        // Posted to the UI thread so callers on other threads can use it; a null or empty rule
        // returns early, and neither the sheet nor the overlay is shown.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(rule)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", rule);
            bundle.putString("title", getString(R.string.membership_right));
            bundle.putInt("type", 2);
            ruleLauncher.launch(bundle);
            // Called right after launch so the new sheet slides up from the bottom instead of
            // using the default transition.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        });
    }

    /**
     * Fades the overlay from transparent to opaque over 300 ms; making it clickable stops taps
     * from reaching the page underneath.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades out over 200 ms; clicks are released at once, but GONE is set only in onAnimationEnd
     * so the fade stays visible.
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
      * Rate-us prompt after points are redeemed, as in PdpV2Activity: never again once reviewed, else
      * shown the first time or 90 days after the last prompt.
      */
    public void showReviewDialog() {
        runOnUiThread(() -> {
            if (mPresenter.isReviewDone()) {
                return;
            }
            boolean reviewPrompted = mPresenter.isReviewPrompted();
            long time = mPresenter.getReviewPromptTime();
            long now = Calendar.getInstance().getTimeInMillis();
            ReviewDialog reviewDialog = ReviewDialog.newInstance();
            // Saves state only when the user rates or opts out; dismissing any other way leaves
            // the prompt due again after the interval.
            reviewDialog.setListener((agreeRate, neverShow, showTime) -> {
                if (agreeRate || neverShow) {
                    mPresenter.saveReviewPromptState(true, neverShow, showTime);
                }
            });
            // 7776000000 ms is 90 × 86,400,000. If the last prompt was 89 days ago, nothing is
            // shown; at 90 days or more, or if there was never a prompt, it is shown and now
            // becomes the new prompt time.
            if (!reviewPrompted || now - time >= 7776000000L) {
                reviewDialog.show(getSupportFragmentManager(), "ReviewDialog");
                mPresenter.saveReviewPrompted(true);
                mPresenter.saveReviewPromptTime(now);
            }
        });
    }
}
