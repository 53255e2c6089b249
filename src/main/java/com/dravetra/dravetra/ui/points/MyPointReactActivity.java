/*
 * Hosts the mine-points React Native page from a bundled asset and passes it the user token. A
 * native title bar shows a member button that opens MemberPointReactActivity only when a token
 * exists. On every restart that button is checked again and a "reloadData" event carrying the
 * token is sent to the page. Public methods give the page native pieces: the redeem confirm
 * dialog, the result dialog linking to coupons, the rate-us prompt, closing the dialogs, and
 * checking or opening notification settings.
 */
package com.dravetra.dravetra.ui.points;

import androidx.core.app.NotificationManagerCompat;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.dialog.ReviewDialog;
import com.dravetra.dravetra.ui.wishlist.WishlistContract;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Calendar;
import java.util.List;

public class MyPointReactActivity extends BaseAsyncReactActivity<CheckInPresenter>
    implements WishlistContract.View {

  /**
   * Set in setTitleBarView; onRestart uses it, so the title bar must already be built when the
   * activity restarts.
   */
  TopTitleBar topTitleBar;

  /**
   * Confirm and result dialogs are each created once and then reused; closeDialog dismisses either
   * one.
   */
  private Dialog dialog;
  private Dialog resultDialog;
  private String pointUrl;
  private String type;
  private final String mPointUrl = "https://app.example/help/points.html";

  @Override protected RnBundle getBundle() {
    RnBundle rnBundle = new RnBundle();
    rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
    rnBundle.scriptPath = "dravetra.mine-points.bundle";
    rnBundle.scriptUrl = "dravetra.mine-points.bundle";
    return rnBundle;
  }

  @Override protected String getMainComponentName() {
    return "mine_points";
  }

  @Override protected View setTitleBarView() {
    View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
    topTitleBar = (TopTitleBar) view.findViewById(R.id.title_bar);
    topTitleBar.setTitleName(getString(R.string.my_points));
    topTitleBar.setOnActionBackClickListener(v -> finish());
    // A user without a token sees no member button; onRestart repeats this check after a possible
    // login or logout elsewhere.
    if (!TextUtils.isEmpty(mPresenter.readUserToken())) {
      topTitleBar.setOnActionMemberClickListener(
          v -> openActivity(MemberPointReactActivity.class));
    } else {
      topTitleBar.hideActionMember();
    }
    return view;
  }

  @Override protected void initComponent(Bundle savedInstanceState) {
    Intent intent = getIntent();
    String pointPrices = intent.getStringExtra("point_price");
    long totalPoints = intent.getLongExtra("total_points", 0);
    pointUrl = intent.getStringExtra("point_url");
    type = intent.getStringExtra("type");
  }

  @Override protected void initData() {

  }

  @Override protected void onReload() {

  }

  @Override protected Bundle setInitProperties() {
    Bundle data = new Bundle();
    data.putString("token", mPresenter.readUserToken());
    return data;
  }

  @Override protected void onRestart() {
    super.onRestart();

    // The same check as in setTitleBarView, repeated so the button follows a token that changed
    // while this screen was in the background.
    if (!TextUtils.isEmpty(mPresenter.readUserToken())) {
      topTitleBar.setOnActionMemberClickListener(
          v -> openActivity(MemberPointReactActivity.class));
    } else {
      topTitleBar.hideActionMember();
    }

    // Skipped while the React context is still loading; otherwise the page receives the current
    // token, which may be null or empty after a logout.
    if (getReactInstanceManager().getCurrentReactContext() != null) {
      getReactInstanceManager().getCurrentReactContext()
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
          .emit("reloadData", mPresenter.readUserToken());
    }
  }

  public void showResultDialog() {
    if (resultDialog == null) {
      resultDialog = new Dialog(this);
    }
    // Inflated again on each call, so the confirm listener is attached to the view that is shown.
    View resultView = LayoutInflater.from(this).inflate(R.layout.layout_point_result_dialog, null);
    TextView confirm = (TextView) resultView.findViewById(R.id.confirm);
    confirm.setOnClickListener(v -> {
      startActivity(new Intent(this, CouponActivity.class).putExtra("type", "user"));
      resultDialog.dismiss();
    });

    resultDialog.setCancelable(true);
    resultDialog.setContentView(resultView);
    Window resultWindow = resultDialog.getWindow();
    resultWindow.setBackgroundDrawable(new ColorDrawable(0));
    getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = resultWindow.getAttributes();
    p.width = DensityUtil.dip2px(this, 250);
    p.height = DensityUtil.dip2px(this, 163);
    resultWindow.setAttributes(p);
    resultDialog.show();
  }

  /**
   * The dialog only asks; the redemption is done by the caller through callback, which the
   * positive button invokes once with no arguments before the dialog closes.
   */
  public void showDialog(String point, String price, String type, Callback callback) {
    if (dialog == null) {
      dialog = new Dialog(this);
    }

    View confirmView =
        LayoutInflater.from(this).inflate(R.layout.layout_dialog_usual_new, null);
    TextView message = confirmView.findViewById(R.id.usual_dialog_message);
    TextView positive = confirmView.findViewById(R.id.usual_dialog_positive);
    TextView negative = confirmView.findViewById(R.id.usual_dialog_negative);

    message.setText("Would you like to redeem " + point + "\npoints for " + price + " USD?");
    positive.setOnClickListener(v -> {
      callback.invoke();
      dialog.dismiss();
    });
    negative.setOnClickListener(v -> {
      dialog.dismiss();
    });

    // The dialog cannot be cancelled, so it closes only through a button or closeDialog.
    dialog.setCancelable(false);
    dialog.setContentView(confirmView);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(0));
    getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = window.getAttributes();
    // 250 × 142 dp in pixels, 21 dp shorter than the result dialog.
    p.width = DensityUtil.dip2px(this, 250);
    p.height = DensityUtil.dip2px(this, 142);
    window.setAttributes(p);
    dialog.show();
  }

  @Override public void setWishlist(List<WishlistBean.WishlistsBean> beans, boolean isEnd) {

  }

  @Override public void onWishListAddOrRemove(String shareLink, boolean isFavorite, int position,
      boolean isWishList) {

  }

  @Override public void onFailure(String message) {

  }

  @Override public void onEmptyPage() {

  }

  /**
   * Whether this app may post notifications, answered to the page's push alert.
   */
  public boolean getOpenStatus() {
    // Reflects the app-level notification switch as NotificationManagerCompat reports it.
    return NotificationManagerCompat.from(this).areNotificationsEnabled();
  }

  /**
   * Opens this app's notification settings on Android O and later, and the app details page
   * before that (as BagListReactActivity.openPush).
   */
  public void openPush() {
    Intent intent = new Intent();
    // The per-app notification screen exists only from API 26 on; older versions get the app
    // details page, identified by a package: URI.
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
      // Only a rating or an opt-out is saved; closing the dialog any other way leaves the 90-day
      // timer to bring it back.
      reviewDialog.setListener((agreeRate, neverShow, showTime) -> {
        if (agreeRate || neverShow) {
          mPresenter.saveReviewPromptState(true, neverShow, showTime);
        }
      });
      // 7776000000 ms is 90 days of 86,400,000 ms each; a prompt made 100 days ago gives a
      // difference above that, so the dialog is shown again and the time is reset to now.
      if (!reviewPrompted || now - time >= 7776000000L) {
        reviewDialog.show(getSupportFragmentManager(), "ReviewDialog");
        mPresenter.saveReviewPrompted(true);
        mPresenter.saveReviewPromptTime(now);
      }
    });
  }

  /**
   * Closes the redeem and result dialogs this screen shows, when the page asks to close its alert.
   */
  public void closeDialog() {
    // Posted to the UI thread, with a null check and an isShowing check for each dialog, so it is
    // harmless when neither dialog was ever opened.
    runOnUiThread(() -> {
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
      if (resultDialog != null && resultDialog.isShowing()) {
        resultDialog.dismiss();
      }
    });
  }
}
