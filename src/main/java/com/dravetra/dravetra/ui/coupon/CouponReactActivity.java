package com.dravetra.dravetra.ui.coupon;

import androidx.core.app.NotificationManagerCompat;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

/**
 * Hosts the coupon screen as a React Native component loaded from an asset bundle. The native side
 * only supplies the title bar and the token and cart id props.
 */
public class CouponReactActivity extends BaseAsyncReactActivity<CouponPresenter> implements CouponContract {

    TopTitleBar mTitleBar;

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.mine-coupon.bundle";
        bundle.scriptUrl = "dravetra.mine-coupon.bundle";
        return bundle;
    }

    @Override
    protected Bundle setInitProperties() {
        // These become the component's initial props under the keys "token" and "cartId".
        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.readUserToken());
        bundle.putString("cartId", mPresenter.readUserCartId());
        return bundle;
    }

    // android.view.View is written out because CouponContract declares its own View
    @Override
    protected android.view.View setTitleBarView() {
        android.view.View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = titleBarView.findViewById(R.id.title_bar);

        mTitleBar.setTitleName(getString(R.string.cuopon));

        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        mTitleBar.setOnActionBackClickListener(view -> {
            hiddenKeyboard();
            finish();
            setRecordReturn("Header", "Return");
        });

        return titleBarView;
    }

    @Override
    protected String getMainComponentName() {
        // This must match the name the bundle registers its root component under, or nothing is
        // rendered.
        return "mine_coupons";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "CouponActivity", mPresenter.readUserFBAppId());
    }

    @Override
    protected void onReload() {
    }

    /**
     * Whether this app may post notifications, answered to the page's push alert.
     */
    public boolean getOpenStatus() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings on Android O and later, and the app details page
     * before that (as BagListReactActivity.openPush).
     */
    public void openPush() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * Closes the page's push alert on the native side: the only dialog this host shows is the
     * loading dialog, which is dismissed.
     */
    public void closeDialog() {
        runOnUiThread(this::cancelDialogLoading);
    }
}
