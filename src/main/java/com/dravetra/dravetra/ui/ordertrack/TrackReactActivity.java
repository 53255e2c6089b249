/*
 * Order-tracking screen rendered by a React Native component named order_track from an asset
 * bundle, with a native title bar on top. Initial properties carry the user token and the tracking
 * data as JSON. Two public methods post their work to the UI thread. checkDetail opens the package
 * product dialog. queryCouponInfo starts the coupon request, whose result arrives in
 * setCouponDialogInfo or setCouponDialogInfoFail; both close the loading dialog that
 * queryCouponInfo opened.
 */
package com.dravetra.dravetra.ui.ordertrack;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.eventbus.OrderListRefreshEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.dialog.ExclusiveCouponDialog;
import com.dravetra.dravetra.ui.dialog.TrackDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrackReactActivity extends BaseAsyncReactActivity<TrackReactPresenter> implements  TrackReactContract.View {
  @Override
  protected RnBundle getBundle() {
    RnBundle bundle = new RnBundle();
    // The bundle is marked as an asset script, with path and URL holding the same file name.
    bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
    bundle.scriptPath = "dravetra.order-track.bundle";
    bundle.scriptUrl = "dravetra.order-track.bundle";
    return bundle;
  }

  @Override
  protected Bundle setInitProperties() {
    Bundle bundle = new Bundle();
    // mPresenter must already be set here, since readUserToken is called on it.
    bundle.putString("token", mPresenter.readUserToken());
    Bundle bundle_bean = getIntent().getExtras();
    if(bundle_bean!=null){
      // With no extras, "trackBean" is left out. A missing "value" is serialized by Gson as the
      // string "null". The order list and exchange screens send "value" as JSON already.
      Object bean = bundle_bean.get("value");
      bundle.putString("trackBean",bean instanceof String ? (String) bean : new Gson().toJson(bean));
    }
    return bundle;
  }

  @Override
  protected View setTitleBarView() {
    View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
    TopTitleBar titleBar = view.findViewById(R.id.title_bar);
    titleBar.setTitleName(getString(R.string.track));
    // Back finishes the screen, then records the header return action.
    titleBar.setOnActionBackClickListener(view1 -> {
      finish();
      setRecordReturn("Header","Return");
    });
    return view;
  }

  @Override
  protected void initComponent(Bundle savedInstanceState) {

  }

  @Override
  public void onEmptyPage() {

  }

  @Override
  public void onFailure(String msg) {

  }

  @Override
  protected void initData() {
  }

  @Override
  protected void onReload() {

  }

  public void checkDetail(final List<TrackPackageParentBean.TrackProductBean> list,final String packageName) {
    // A null or empty product list opens nothing. Otherwise the dialog is built and shown inside
    // runOnUiThread through the support fragment manager.
    if(list !=null&&!list.isEmpty()){
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          TrackDialog sizeDialog = new TrackDialog();
          sizeDialog.setProductList(list);
          sizeDialog.setPackageName(packageName);
          sizeDialog.show(getSupportFragmentManager(), "SizeDialog");
        }
      });

    }
  }

  @Override
  protected String getMainComponentName() {
    // Must match the component name that the JavaScript bundle registers, or nothing is rendered.
    return "order_track";
  }

  /**
  * Joins the order's coupon activity and shows the coupon won (as
  * OrderDetailReactV2Activity.queryCouponInfo); an empty orderId shows nothing.
  */
  public void queryCouponInfo(String orderId, int fromType) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(orderId)) {
          return;
        }
        // The loading dialog opened here is closed by whichever result callback arrives.
        showDialogLoading();
        mPresenter.queryCouponInfo(orderId, fromType);
      }
    });
  }

  @Override
  public void setCouponDialogInfo(ExclusiveCouponBean bean) {
    cancelDialogLoading();
    // A null coupon only removes the loading dialog.
    if (bean == null) {
      return;
    }
    ExclusiveCouponDialog exclusiveCouponDialog = ExclusiveCouponDialog.newInstance(bean);
    exclusiveCouponDialog.setOnClickListener(new ExclusiveCouponDialog.SetOnClickListener() {
      @Override
      public void onRemember() {
        // Both actions post OrderListRefreshEvent so EventBus subscribers for it can refresh the
        // order list.
        EventBus.getDefault().post(new OrderListRefreshEvent());
      }

      @Override
      public void onPutInMyAccount(ExclusiveCouponBean.CouponInfoBean couponInfoBean) {
        EventBus.getDefault().post(new OrderListRefreshEvent());
        Bundle bundle = new Bundle();
        bundle.putString("couponid", couponInfoBean.getCouponId());
        ToastUtil.showShortToast(TrackReactActivity.this, LanguageChangeManager.getInstance().translate("toast_account"), 3);
        // The coupon screen opens 3000 ms later, after the toast, with the coupon id under
        // "couponid".
        new Handler().postDelayed(() -> openActivity(CouponReactActivity.class, bundle), 3000);
      }
    });
    exclusiveCouponDialog.show(getSupportFragmentManager(), "coupondialog");
  }

  @Override
  public void setCouponDialogInfoFail(String reason) {
    cancelDialogLoading();
    ToastUtil.showShortToast(this, reason, 2);
  }
}
