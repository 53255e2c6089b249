/*
 * Hosts the address_edit React Native component, loaded from an asset bundle, for adding or
 * editing an address. setInitProperties reads the address and needsendevent extras, records the
 * flag in needSendEvent, and hands the component an edit mode, the address as JSON and the user
 * token. The public picker methods show an IndexesDialog for countries or states and return the
 * picked item as JSON through the given callback. addAddressSuccess routes the saved address to
 * the shipping or billing handler, which posts a CheckoutRefreshEvent, sets RESULT_OK and
 * finishes.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.ui.dialog.IndexesDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressReactActivity extends BaseAsyncReactActivity<AddAddressReactPresenter> implements AddAddressReactContract.View{

    private IndexesDialog indexesDialog;

    /**
     * Filled from the needsendevent extra, which reads as 0 when absent; only 0 lets
     * setShipAddress post its event.
     */
    private int needSendEvent = 0;

    @Override
    protected void initComponent(Bundle bundle) {

    }

    @Override
    protected View setTitleBarView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        // Path and URL both name the same asset file, matching the ASSET script type.
        bundle.scriptPath = "dravetra.address_edit.bundle";
        bundle.scriptUrl = "dravetra.address_edit.bundle";
        return bundle;
    }

    @Override
    protected String getMainComponentName() {
        return "address_edit";
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void onFailure(String failure) {
    }

    /**
     * 设置收货地址
     */
    public void setShipAddress(String addresseBean) {
//        Shipping
        if(needSendEvent == 0) {
            // Reached only when needSendEvent is 0; otherwise the result and finish below still
            // run, without an event.
            CheckoutRefreshEvent shippingEvent = new CheckoutRefreshEvent();
            shippingEvent.setKey("idShippingAddress");
            shippingEvent.setValue(addresseBean);
            EventBus.getDefault().post(shippingEvent);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 设置账单地址
     */
    public void setBillingAddress(String addresseBean) {
//        Billing
        CheckoutRefreshEvent billingEvent = new CheckoutRefreshEvent();
        // Unlike shipping, billing posts its event whatever needSendEvent holds.
        billingEvent.setKey("idBillingAddress");
        billingEvent.setValue(addresseBean);
        EventBus.getDefault().post(billingEvent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void setAddressCountry(List<CountryBean> countryDatas, final Callback callback){
        // An empty list returns before any dialog is built, so the callback is never invoked.
        if(countryDatas.isEmpty()){
            return;
        }
        indexesDialog = IndexesDialog.newInstance(1, "", new IndexesDialog.OnItemClickListener() {
            @Override
            public void onCountryClick(CountryBean data) {
                // Ids are normalised to whole-number strings: "12.0" parses to 12.0, intValue
                // gives 12, and the stored id becomes "12". A non-numeric id throws
                // NumberFormatException here.
                data.setCountryId("" + Double.valueOf(data.getCountryId()).intValue());
                callback.invoke(new Gson().toJson(data));
                // The field is read at click time, so it names whichever dialog was created last.
                indexesDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCityClick(CityBean data) {

            }

            @Override
            public void onStateClick(StateBean data) {

            }
        });
        indexesDialog.loadCountries(countryDatas);
        // The list is loaded on the calling thread, while showing the dialog is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                indexesDialog.show(getSupportFragmentManager(), "IndexesDialog");

            }
        });

    }

    @Override
    protected Bundle setInitProperties() {
        AddressBean.AddressesBean addressesBean = null;
        if (getIntent().getExtras() != null) {
            addressesBean = getIntent().getExtras().getParcelable("as_info");
            needSendEvent = getIntent().getExtras().getInt("needsendevent");
        }
        Bundle bundle = new Bundle();
        // editType 0 means a new address with no countryData; 1 means editing, with the parcelled
        // address sent as JSON.
        if (addressesBean == null) {
            bundle.putInt("editType", 0);
        } else {
            bundle.putInt("editType", 1);
            bundle.putString("countryData", new Gson().toJson(addressesBean));
        }
        bundle.putString("token", mPresenter.getToken());
        bundle.putInt("statusBarHeight", 0);
        // The component always receives statusBarHeight 0 and topHeight 44.
        bundle.putInt("topHeight", 44);
        return bundle;
    }

    /**
     * Unlike setAddressCountry, this has no empty-list check, so an empty state list still opens
     * the dialog.
     */
    public void showStateDialog(List<StateBean> stateDatas, final Callback callback) {
        indexesDialog = IndexesDialog.newInstance(2, "", new IndexesDialog.OnItemClickListener() {
            @Override
            public void onCountryClick(CountryBean data) {

            }

            @Override
            public void onCityClick(CityBean data) {

            }

            @Override
            public void onStateClick(StateBean data) {
                data.setStateId("" + Double.valueOf(data.getStateId()).intValue());
                callback.invoke(new Gson().toJson(data));
                indexesDialog.dismissAllowingStateLoss();
            }
        });
        indexesDialog.loadStates(stateDatas);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                indexesDialog.show(getSupportFragmentManager(), "IndexesDialog");

            }
        });

    }

    public void addAddressSuccess(String addressesBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = getIntent().getExtras();
                // A present type extra picks the handler: true goes to shipping, false goes to
                // billing, and both post GAAddressEvent(1). With no type extra the address is
                // treated as shipping and no analytics event is posted.
                if (bundle != null && bundle.containsKey("type")) {
                    if (bundle.getBoolean("type", false)) {
                        setShipAddress(addressesBean);
                    } else {
                        setBillingAddress(addressesBean);
                    }
                    EventBus.getDefault().post(new GAAddressEvent(1));
                } else {
                    setShipAddress(addressesBean);
                }
            }
        });
    }
}
