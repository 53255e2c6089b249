/*
 * Fills a TanTanParamBean before it is stored. It sets the device id, report time, shop id and log
 * type, then builds a JSON object. For user events the object holds device and network details;
 * otherwise it holds page details. The object is written as a string into user_params or
 * event_params, and the filled bean goes to the next step.
 */
package com.dravetra.tantan.chain;

import android.content.Context;
import android.text.TextUtils;

import com.dravetra.tantan.util.DeviceInfoUtil;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;
import com.google.gson.JsonObject;

public class PackageParamsChain extends PreExecuteChain {

    @Override
    public void handleRequest(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context context) {
        // Null beans are replaced with empty ones, so the rest of the method and later steps
        // always get objects.
        if (commonParamBean == null) {
            commonParamBean = new TanTanParamBean("", "");
        }

        if (eventParamBean == null) {
            eventParamBean = new EventParamBean();
        }


        commonParamBean.setDistinct_id(DeviceInfoUtil.getDefaultInstance().getDeviceId(context));
        commonParamBean.setReport_time(DeviceInfoUtil.getDefaultInstance().getCurrentTimestamp());
        commonParamBean.setShop_id("8");
        JsonObject data = new JsonObject();
        // logType 0 becomes log_type "1" and any other value becomes "2". reportCommonEvent passes
        // 1, which yields "2".
        if (logType == 0) {//用户事件
            commonParamBean.setLog_type("1");
            data.addProperty("app_version", DeviceInfoUtil.getDefaultInstance().getAppVersion(context));
            data.addProperty("os", "Android");
            data.addProperty("os_ver", DeviceInfoUtil.getDefaultInstance().getOsVersion());
            data.addProperty("app_version", DeviceInfoUtil.getDefaultInstance().getAppVersion(context));
            data.addProperty("screen_width", DeviceInfoUtil.getDefaultInstance().getDisplayWidth(context.getResources().getDisplayMetrics()));
            data.addProperty("screen_height", DeviceInfoUtil.getDefaultInstance().getDisplayHeight(context.getResources().getDisplayMetrics()));
            data.addProperty("wifi", DeviceInfoUtil.getDefaultInstance().isWifi(context));
            data.addProperty("manufacturer", DeviceInfoUtil.getDefaultInstance().getDeviceManufacturer());
            data.addProperty("model", DeviceInfoUtil.getDefaultInstance().getDeviceName());
            data.addProperty("ip", DeviceInfoUtil.getDefaultInstance().getLocalIpAddress(context));
            // The email is added only when it is non-empty. The same value is also used as user_id
            // below.
            if (!TextUtils.isEmpty(eventParamBean.getEmail())) {
                data.addProperty("email", eventParamBean.getEmail());
            }
            data.addProperty("lib_version", "1.0");
            if (!TextUtils.isEmpty(eventParamBean.getEmail())) {
                data.addProperty("user_id", eventParamBean.getEmail());
            }
            data.addProperty("screen_orientation", DeviceInfoUtil.getDefaultInstance().getScreenOriental(context));
            data.addProperty("network_type", DeviceInfoUtil.getDefaultInstance().getNetworkState(context));
            // The JSON is stored as a string. RealCallChain later sends its unescaped text for
            // this key.
            commonParamBean.setUser_params(data.toString());
        } else {
            commonParamBean.setLog_type("2");
            // Each page field is added only when it is non-empty, so event_params can be "{}".
            if (!TextUtils.isEmpty(eventParamBean.getPageName())) {
                data.addProperty("page_name", eventParamBean.getPageName());
            }
            if (!TextUtils.isEmpty(eventParamBean.getPageId())) {
                data.addProperty("page_id", eventParamBean.getPageId());
            }
            if (!TextUtils.isEmpty(eventParamBean.getPageType())) {
                data.addProperty("page_type", eventParamBean.getPageType());
            }
            commonParamBean.setEvent_params(data.toString());
        }


        if (getNext() != null) {
            getNext().handleRequest(commonParamBean, eventParamBean, logType, context);
        }
    }
}
