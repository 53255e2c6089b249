/*
 * Hosts a React Native address list, loaded from an asset bundle, and receives the list's actions
 * as EventBus events. Edit and add events open AddAddressActivity and keep the RN callback, which
 * onRestart invokes when this screen returns to the front so the list can reload. An item click
 * asks the presenter to set that address on the cart as shipping or billing, chosen by the
 * launching intent's "type" extra. On success the presenter calls setShipAddress, which closes the
 * screen with RESULT_OK. Registration in initComponent is paired with unregistration in onDestroy.
 */
package com.dravetra.dravetra.ui.myaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AddNewAddressActionBean;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.MineAddressListDataBean;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressReactActivity extends BaseAsyncReactActivity<MyAddressReactPresenter> implements
        MyAddressReactContract.View{

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Each callback is kept only until the next onRestart, then invoked once and cleared; a second
     * event before that replaces the stored one.
     */
    private Callback editCallback;//编辑地址的回调，用于更新RN数据
    private Callback addCallback;//添加地址的回调，用于更新RN数据

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // The script is read from the app's assets, and the path and the url carry the same bundle
        // name.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.mine-address-list.bundle";
        rnBundle.scriptUrl = "dravetra.mine-address-list.bundle";
        return rnBundle;
    }

    @Override
    protected String getMainComponentName() {
        return "mine_address";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle args = getIntent().getExtras();
        Bundle bundle = new Bundle();
        // sceneType is 0 when the intent has no extras and 1 when it has any extras, whatever they
        // hold; listItemClick uses the same null test, so in scene 0 a click selects nothing.
        bundle.putInt("sceneType", args == null ?0:1);
        bundle.putString("token",mPresenter.readUserToken());
        return bundle;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "MyAddressActivity", mPresenter.readUserFBAppId());
        // Needed so the @Subscribe methods below receive the events; it is undone in onDestroy so
        // EventBus stops delivering to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line,null);
        TopTitleBar t = view.findViewById(R.id.title_bar);
        t.setTitleName(getString(R.string.my_address));
        // The back button also returns RESULT_OK, the same result a successful address selection
        // gives.
        t.setOnActionBackClickListener(v -> {
            setResult(RESULT_OK);
            finish();
            setRecordReturn("Header", "Return");
        });
        return view;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onReload() {

    }

    /**
     * 编辑地址，添加地址成功后刷新列表回调
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs on any return from AddAddressActivity, and no result is checked, so the
        // callback fires whether or not the address was saved.
        if (editCallback != null) {
            editCallback.invoke("");//编辑地址成功回调
            editCallback = null;
        }
        if (addCallback != null) {
            addCallback.invoke("");//添加地址成功回调
            addCallback = null;
        }
    }

    /**
     * 点击地址的选择回调,返回上一页时回调此方法
     */
    @Override
    public void setShipAddress() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 编辑地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editAddress(MineAddressListDataBean dataBean) {
        setRecordReturn("My Account", "My Address::Edit");
        // Stored before the new screen opens so onRestart can answer it when the user comes back.
        editCallback = dataBean.getCallback();
        Bundle bundle = new Bundle();
        bundle.putParcelable("as_info", dataBean.getAddressesBean());
        openActivity(AddAddressActivity.class, bundle);
    }

    /**
     * 添加地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAddress(AddNewAddressActionBean actionBean) {
        addCallback = actionBean.getCallback();
        setRecordReturn("My Account", "My Address::ADD A NEW ADDRESS");
        // Unlike editAddress, no bundle is passed here, so AddAddressActivity starts without an
        // existing address.
        openActivity(AddAddressActivity.class);
    }

    /**
     * RN列表点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listItemClick(AddressBean.AddressesBean addressesBean) {
        if (addressesBean == null){
            return;
        }
        String idAddress = addressesBean.getId_address();
        Bundle extras = getIntent().getExtras();
        // Without extras the screen was opened for browsing only (sceneType 0), so a click does
        // nothing.
        if (extras == null) {
            return;
        }
        // type true sets the shipping address and false or missing sets the billing address; for
        // example, an intent with type=true and a clicked address id sends
        // selectShipAddress(token, cartId, id).
        if (extras.getBoolean("type", false)) {
            mPresenter.selectShipAddress(mPresenter.readUserToken(), mPresenter.readUserCartId(),idAddress);
        } else {
            mPresenter.selectBillAddress(mPresenter.readUserToken(), mPresenter.readUserCartId(),idAddress);
        }
        // Posted right after the request is queued, before the server has answered.
        EventBus.getDefault().post(new GAAddressEvent(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String str) {

    }


}
