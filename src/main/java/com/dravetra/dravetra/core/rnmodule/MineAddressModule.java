/*
 * Converts address data sent from React Native into AddressBean.AddressesBean objects and posts
 * them on the default EventBus as AddressSelectEvent. A selection arrives as a ReadableMap and is
 * posted with type 0. An edit request arrives as a HashMap and is posted with type 1, along with
 * the JavaScript Callback it carries so a subscriber can reply. The two builders read nearly the
 * same keys. Only the ReadableMap builder reads poBoxCheck, poBoxNo, stateCode and countryCode.
 * Both builders default cityId to "" and isDefault to "0".
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.eventbus.AddressSelectEvent;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MineAddressModule extends BaseReactModule {
    public MineAddressModule(Activity activity) {
        super(activity);
    }

    /**
     * A field is set only when its key exists and is non-null; otherwise its setter is not called.
     * Integer ids are read with getInt and stored as text, so id 42 becomes "42".
     */
    private AddressBean.AddressesBean buildAddressFromReadableMap(ReadableMap params) {
        AddressBean.AddressesBean addressBean = new AddressBean.AddressesBean();
        if (params.hasKey("id") && !params.isNull("id")) {
            addressBean.setId_address(params.getInt("id") + "");
        }

        if (params.hasKey("firstName") && !params.isNull("firstName")) {
            addressBean.setFirst_name(params.getString("firstName"));
        }

        if (params.hasKey("poBoxCheck") && !params.isNull("poBoxCheck")) {
            addressBean.setPoBoxCheck(params.getInt("poBoxCheck"));
        }

        if (params.hasKey("poBoxNo") && !params.isNull("poBoxNo")) {
            addressBean.setPoBoxNo(params.getString("poBoxNo"));
        }

        if (params.hasKey("lastName") && !params.isNull("lastName")) {
            addressBean.setLast_name(params.getString("lastName"));
        }

        if (params.hasKey("phonePrefix") && !params.isNull("phonePrefix")) {
            addressBean.setPhonePrefix((params.getString("phonePrefix")));
        }

        if (params.hasKey("postcode") && !params.isNull("postcode")) {
            addressBean.setZip(params.getString("postcode"));
        }

        if (params.hasKey("taxNum") && !params.isNull("taxNum")) {
            addressBean.setTaxNum(params.getString("taxNum"));
        }

        if (params.hasKey("address") && !params.isNull("address")) {
            addressBean.setAddress1(params.getString("address"));
        }

        if (params.hasKey("address2") && !params.isNull("address2")) {
            addressBean.setAddress2(params.getString("address2"));
        }

        if (params.hasKey("city") && !params.isNull("city")) {
            addressBean.setCity(params.getString("city"));
        }

        if (params.hasKey("state") && !params.isNull("state")) {
            addressBean.setProvince(params.getString("state"));
        }

        if (params.hasKey("country") && !params.isNull("country")) {
            addressBean.setCountry(params.getString("country"));
        }

        if (params.hasKey("stateId") && !params.isNull("stateId")) {
            addressBean.setId_state(params.getInt("stateId") + "");
        }

        // A missing or null cityId is stored as "" explicitly, not left unset.
        if (params.hasKey("cityId") && !params.isNull("cityId")) {
            addressBean.setId_city(params.getInt("cityId") + "");
        } else {
            addressBean.setId_city("");
        }

        if (params.hasKey("countryId") && !params.isNull("countryId")) {
            addressBean.setId_country(params.getInt("countryId") + "");
        }

        if (params.hasKey("phone") && !params.isNull("phone")) {
            addressBean.setPhone(params.getString("phone"));
        }

        if (params.hasKey("stateCode") && !params.isNull("stateCode")) {
            addressBean.setProvince_code(params.getString("stateCode"));
        }

        if (params.hasKey("countryCode") && !params.isNull("countryCode")) {
            addressBean.setCountry_code(params.getString("countryCode"));
        }

        // A missing isDefault becomes "0", and an int 1 becomes "1".
        if (params.hasKey("isDefault") && !params.isNull("isDefault")) {
            addressBean.setIs_default(params.getInt("isDefault") + "");
        } else {
            addressBean.setIs_default("0");
        }

        return addressBean;
    }

    /**
     * Keys are checked with containsKey only. A key present with a null value therefore turns
     * string fields into the text "null". Id fields then go through the BigDecimal constructor,
     * which throws NumberFormatException on non-numeric text such as "null".
     */
    private AddressBean.AddressesBean buildAddressFromHashMap(HashMap params) {
        AddressBean.AddressesBean addressBean = new AddressBean.AddressesBean();
        if (params.containsKey("id")) {
            String oldId = params.get("id") + "";
            // Numeric ids may arrive as floating-point values. 42.0 gives "42.0", and
            // stripTrailingZeros gives "42". 1.0E7 gives 1E+7 after stripping, and toPlainString
            // gives "10000000" instead of exponent notation.
            String newId = new BigDecimal(oldId).stripTrailingZeros().toPlainString();
            addressBean.setId_address(newId);
        }

        if (params.containsKey("firstName")) {
            addressBean.setFirst_name(params.get("firstName") + "");
        }

        if (params.containsKey("phonePrefix")) {
            addressBean.setPhonePrefix(params.get("phonePrefix") + "");
        }

        if (params.containsKey("lastName")) {
            addressBean.setLast_name(params.get("lastName") + "");
        }

        if (params.containsKey("postcode")) {
            addressBean.setZip(params.get("postcode") + "");
        }

        if (params.containsKey("address")) {
            addressBean.setAddress1(params.get("address") + "");
        }

        if (params.containsKey("address2")) {
            addressBean.setAddress2(params.get("address2") + "");
        }

        if (params.containsKey("city")) {
            addressBean.setCity(params.get("city") + "");
        }

        if (params.containsKey("state")) {
            addressBean.setProvince(params.get("state") + "");
        }

        if (params.containsKey("taxNum")) {
            addressBean.setTaxNum(params.get("taxNum") + "");
        }

        if (params.containsKey("country")) {
            addressBean.setCountry(params.get("country") + "");
        }

        if (params.containsKey("stateId")) {
            String oldId = params.get("stateId") + "";
            String newId = new BigDecimal(oldId).stripTrailingZeros().toPlainString();
            addressBean.setId_state(newId);
        }

        if (params.containsKey("cityId")) {
            String oldId = params.get("cityId") + "";
            String newId = new BigDecimal(oldId).stripTrailingZeros().toPlainString();
            addressBean.setId_city(newId);
        } else {
            addressBean.setId_city("");
        }

        if (params.containsKey("countryId")) {
            String oldId = params.get("countryId") + "";
            String newId = new BigDecimal(oldId).stripTrailingZeros().toPlainString();
            addressBean.setId_country(newId);
        }

        if (params.containsKey("phone")) {
            addressBean.setPhone(params.get("phone") + "");
        }

        if (params.containsKey("isDefault")) {
            // A Number is normalised like the ids, so 1.0 gives "1". Any other type keeps its
            // string form, so Boolean true gives "true".
            Object isDefault = params.get("isDefault");
            addressBean.setIs_default(isDefault instanceof Number
                    ? new BigDecimal(isDefault + "").stripTrailingZeros().toPlainString()
                    : isDefault + "");
        } else {
            addressBean.setIs_default("0");
        }

        return addressBean;
    }

    /**
     * 选择收货地址
     *
     * @param addressInfo 地址信息
     */
    public void didSelectedAddress(ReadableMap addressInfo) {
        // Type 0 marks a chosen address. The bean is built from every recognised key in the map.
        AddressSelectEvent addressSelectEvent = new AddressSelectEvent();
        addressSelectEvent.setType(0);
        addressSelectEvent.setInfo(buildAddressFromReadableMap(addressInfo));
        EventBus.getDefault().post(addressSelectEvent);
    }

    /**
     * 收货地址,编辑页面
     *
     * @param addressInfo 地址信息
     */
    public void toEditAddress(HashMap<String, Object> addressInfo) {
        // The "callback" entry is cast to Callback. An absent entry yields null, and a value of
        // another type throws ClassCastException. The address builder does not read this key.
        Callback callBack = (Callback) addressInfo.get("callback");
        AddressSelectEvent addressSelectEvent = new AddressSelectEvent();
        addressSelectEvent.setType(1);
        addressSelectEvent.setInfo(buildAddressFromHashMap(addressInfo));
        addressSelectEvent.setCallBack(callBack);
        EventBus.getDefault().post(addressSelectEvent);
    }
}
