/*
 * Bridge for the React Native address editor; each method acts only when the held activity is
 * AddAddressReactActivity. It closes the page and passes the saved address to the activity as
 * JSON. It also opens country or state pickers built from lists supplied by JS, and hands the
 * activity the JS callback along with them.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.ui.addaddress.AddAddressReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AddressEditModule extends BaseReactModule {
    public AddressEditModule(Activity activity) {
        super(activity);
    }

    //关闭页面，返回上一页
    public void closePage(ReadableMap map){
        // Any other activity, or none, is left open.
        if (activityRef.get() != null && activityRef.get() instanceof AddAddressReactActivity) {
            activityRef.get().finish();
        }
    }

    //保存成功后需要回传地址json参数为addressId
    public void saveDataSuccess(ReadableMap map){
        // The page's saved address (its address keys and addressId) goes on as JSON: the checkout
        // reads CheckoutRefreshEvent's value as the address.
        if (activityRef.get() != null && activityRef.get() instanceof AddAddressReactActivity) {
            ((AddAddressReactActivity) activityRef.get()).addAddressSuccess(new Gson().toJson(map.toHashMap()));
        }
    }

    //显示国家/州列表
    //参数：
    //{
    //	type：0表示更换国家 8 表示更换州
    //}
    public void showCityList(HashMap<String, Object> map){
        final Callback callback = (Callback) map.get("callback");
        // type arrives as a Double; 0.0 and 8.0 select the branches below, and any other value
        // does nothing.
        int type = ((Double) map.get("type")).intValue();
        if (type==0){
            Type typeCity = new TypeToken<List<CountryBean>>() {
            }.getType();
            // data is turned into typed beans by writing it to JSON and reading it back with the
            // TypeToken.
            List<CountryBean> countrys = new Gson().fromJson(new Gson().toJson(map.get("data")), typeCity);
            if (activityRef.get() != null && activityRef.get() instanceof AddAddressReactActivity) {
                ((AddAddressReactActivity) activityRef.get()).setAddressCountry(countrys, callback);
            }
        }else if (type == 8){
            Type states = new TypeToken<List<StateBean>>() {
            }.getType();
            List<StateBean> stateList = new Gson().fromJson(new Gson().toJson(map.get("data")), states);
            if (activityRef.get() != null && activityRef.get() instanceof AddAddressReactActivity) {
                ((AddAddressReactActivity) activityRef.get()).showStateDialog(stateList, callback);
            }
        }
    }
}
