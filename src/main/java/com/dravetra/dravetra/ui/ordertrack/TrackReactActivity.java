package com.dravetra.dravetra.ui.ordertrack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.TrackDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.google.gson.Gson;

import java.util.List;

/**
 * Hosts the order tracking React Native component. Its script is loaded from the app's assets.
 */
public class TrackReactActivity extends BaseAsyncReactActivity<TrackReactPresenter> implements  TrackReactContract.View {
  @Override
  protected RnBundle getBundle() {
    RnBundle bundle = new RnBundle();
    bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
    bundle.scriptPath = "dravetra.order-track.bundle";
    bundle.scriptUrl = "dravetra.order-track.bundle";
    return bundle;
  }

  @Override
  protected Bundle setInitProperties() {
    Bundle bundle = new Bundle();
    // The token and the intent's tracking bean, as JSON, become the component's initial props.
    bundle.putString("token", mPresenter.readUserToken());
    Bundle bundle_bean = getIntent().getExtras();
    if(bundle_bean!=null){
      // With no extras, "trackBean" is left out. A missing "value" is serialized by Gson as the
      // string "null".
      TrackPackageParentBean bean = (TrackPackageParentBean) bundle_bean.getParcelable("value");
      bundle.putString("trackBean",new Gson().toJson(bean));
    }
    return bundle;
  }

  @Override
  protected View setTitleBarView() {
    View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
    TopTitleBar titleBar = view.findViewById(R.id.title_bar);
    titleBar.setTitleName(getString(R.string.track));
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

  /**
   * The dialog is posted to the UI thread, so this method can be called from other threads. A null
   * or empty list opens nothing.
   */
  public void checkDetail(final List<TrackPackageParentBean.TrackProductBean> list,final String packageName) {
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
    // Must match the component name that the bundled script registers.
    return "order_track";
  }

}
