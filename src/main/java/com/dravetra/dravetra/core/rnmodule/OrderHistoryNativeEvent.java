/*
 * Bridges the React Native order history list to native screens. It opens the review and order
 * detail activities with extras taken from JS maps, and posts a home-page switch on the default
 * EventBus. Opening a detail first registers a cancel listener on the order history activity, so a
 * later CancelOrderEvent is sent on to JavaScript as "CancelOrderMsg" with the order id and
 * status.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.greenrobot.eventbus.EventBus;

public class OrderHistoryNativeEvent extends BaseReactJavaModule {
    public OrderHistoryNativeEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "OrderHistoryNativeEvent";
    }

    /**
     * Same extras and flag as the detail module's addReview; it starts the review screen without
     * checking the current activity.
     */
    @ReactMethod
    public void addReview(ReadableMap map){

        String p_id = map.getString("productId");
        String p_name = map.getString("productName");
        String p_url = map.getString("imgUrl");


        Bundle bundle = new Bundle();
        bundle.putString("p_id", p_id);
        bundle.putString("p_name", p_name);
        bundle.putString("p_url", p_url);
        Intent intent = new Intent(mContext, AddReviewActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * The listener is registered before the detail screen starts, and only when the history
     * activity is in front. From any other activity the detail still opens, but cancellations are
     * not forwarded.
     */
    @ReactMethod
    public void openOrderDetail(ReadableMap map){
        addCancelOrderListener();
        String orderId = map.getString("orderId");
        String status = map.getString("status");

        Bundle bundle = new Bundle();
        // The order number (as the list sends it, e.g. "DR1024") travels under "o_Id".
        bundle.putString("o_Id", orderId + "");
        bundle.putString("status", status);
        Intent intent1 = new Intent(mContext, OrderDetailReactActivity.class);
        intent1.putExtras(bundle);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent1);
    }

    @ReactMethod
    public void switchHomePage() {
        // Posted on the default bus, so every subscriber registered there for SwitchHomePageEvent
        // receives it; nothing is returned to JavaScript.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    private void addCancelOrderListener(){
        if (getCurrentActivity() instanceof OrderHistoryReactActivity){
            ((OrderHistoryReactActivity) getCurrentActivity()).setOnCancelOrderListener(event -> {
                sendCancelOrderMsgToRn(event);
            });
        }
    }

    /**
     * JavaScript has to subscribe to "CancelOrderMsg" on the device event emitter; the payload
     * carries the event's orderId and status as strings.
     */
    public void sendCancelOrderMsgToRn(CancelOrderEvent event){
        WritableMap map = Arguments.createMap();
        map.putString("orderId", event.getOrderId());
        map.putString("status", event.getStatus());
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("CancelOrderMsg", map);
    }
}
