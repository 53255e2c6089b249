/*
 * Bridge methods called from the React Native account page. They forward click and exposure events
 * to analytics, open the native order and login screens, relay scroll state and quick-add requests
 * over EventBus, and answer the GA client id request through a JS callback. Methods that need the
 * activity held by BaseReactModule return when it is null. goToLogin is the exception: it falls
 * back to the app's current activity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.eventbus.AddBagQuick;
import com.dravetra.dravetra.core.eventbus.ScrollListenerEvent;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AccountModule extends BaseReactModule {
    public AccountModule(Activity activity) {
        super(activity);
    }

    //参数：
    //{
    //	category：公共点击事件,
    //   action：公共点击事件,
    //   label：公共点击事件,
    //}
    public void accountCommonEvent(ReadableMap map){
        String category = map.getString("category");
        String action = map.getString("action");
        String label = map.getString("label");
        // The event is sent only when all three strings are non-empty; if any one is missing, it
        // is dropped silently.
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(label)) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackDravetraEvent(category, action, label, "Dravetra_Event");
        }
    }

    //参数：
    //{
    //	activityName：弹框曝光的activity名称
    //}
    public void callPrizeWheelShow(ReadableMap map){
        String activityName = map.getString("activityName");
        if (TextUtils.isEmpty(activityName)) return;
        // activityName only gates the call; the event sent is fixed and does not include it.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackDravetraEvent("App_my_account", "View", "lottery_entry_view", "Dravetra_Event");
    }


    //获取GA client id，当前固定回传空字符串
    public void getGaClientId(HashMap<String, Object> map){
        // The JS callback arrives in the map under "callback", so this method takes a plain
        // HashMap rather than a ReadableMap.
        final Callback callback = (Callback) map.get("callback");
        // The emitter always yields an empty string. The work runs on the io scheduler, and the
        // callback fires on the main thread. The error path also answers "", so JS gets an empty
        // id either way.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) {
                emitter.onNext("");
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String clientId) {
                        callback.invoke(clientId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.invoke("");
                    }
                });
    }


    //跳转原生预售订单列表
    //参数没有
    public void goPresaleOrderList(ReadableMap map){
        Activity activity = activityRef.get();
        if(activity==null)return;
        Intent intent = new Intent(activity, OrderHistoryReactActivity.class);
        intent.putExtra("orderIndex",1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        //  近期预售订单点击tracker埋点
        TrackEventBuilder eventBuilder;
        eventBuilder = new TrackEventBuilder().withEventName("pretip")
                .withEventCategory("account_page")
                .withEventAction("click");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
    }

    //跳转登录页面
    //参数：
    //sourceName：曝光裂变活动的ID
    public void goToLogin(ReadableMap map){
        Activity activity = activityRef.get();
        if(activity==null){
            // When the module's activity is gone, the app's current activity is used instead; if
            // there is neither, no login screen opens.
            Activity current = App.getInstance().getCurrentActivity();
            if(current==null)return;
            activity = current;
        }
        String sourceName = "";
        // sourceName stays "" when the key is absent or null, so the bundle always carries a
        // string.
        if(map.hasKey("sourceName") && (!map.isNull("sourceName"))){
            sourceName = map.getString("sourceName");
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("login_need_show_site", true);
        bundle.putInt("loginType", 0);
        bundle.putString("sourceName", sourceName);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    //功能：触发原生滚动监听
    //参数：
    //scrolling：top区时回传false反之回传true
    public void kPXScrollListener(ReadableMap map){
        // A null map is ignored; otherwise the flag goes to native subscribers as a
        // ScrollListenerEvent.
        if(map != null){
            boolean scrolling = map.getBoolean("scrolling");
            EventBus.getDefault().post(new ScrollListenerEvent(scrolling));
        }
    }


    //功能：触发快加弹出并上报加购弹窗点击埋点
    //参数：
    //{
    //	item：spu,
    //  index：位置,
    //}
    public void quickAddToCard(ReadableMap map){
        Activity activity = activityRef.get();
        if(activity==null)return;
        ReadableMap item = map.getMap("item");
        // Without an item, neither the popup nor the tracking happens.
        if(item==null)return;
        String productName = item.getString("productName");
        String skcCode = item.getString("skcCode");
        String imageUrl = item.getString("imageUrl");

        // 快加弹出
        EventBus.getDefault().post(new AddBagQuick(skcCode, "App_my_account", "quick_cart_atw_account_recommend", "waterfall_quick_add_to_cart", "waterfall_popup_add_to_cart",
                "account_page","account_page", "waterfall"));

        String price = null,priceOff = null;

        ReadableMap priceDetail = item.getMap("priceDetail");
        if(priceDetail!=null){
            ReadableMap multiPriceRnMap = priceDetail.getMap("multiPrices");
            // If multiPrices or either price map is missing, this block throws and the exception
            // is caught, leaving price and priceOff null or only partly set.
            try {
                price = multiPriceRnMap.getMap("skcDiscountPriceStr").getString("showPrice");
                priceOff = multiPriceRnMap.getMap("skcRetailPriceStr").getString("showPrice");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String newTag = "";
        if(item.hasKey("newTag") && (!item.isNull("newTag"))){
            newTag = item.getString("newTag");
        }
        boolean flashSale = false;
        if(item.hasKey("flashSale") && (!item.isNull("flashSale"))){
            flashSale = item.getBoolean("flashSale");
        }

        TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("add_to_cart_popup")
                .withEventAction("click")
                .withEventCategory("waterfall")
                .withEventLabel("skccode", skcCode)
                .withEventParam("skccode", skcCode)
                .withEventParam("page_name", "account_page")
                .withEventParam("module_name", "waterfall")
                .withEventParam("first_picture", imageUrl)
                .withEventParam("price", price)
                .withEventParam("price_off", priceOff)
                .withEventParam("skc_seotitle", productName)
                .withEventParam("position", "" + map.getInt("index"))
                .withEventParam("new", TextUtils.isEmpty(newTag) ? "0" : "1")
                .withEventParam("sale", (TextUtils.isEmpty(price) || TextUtils.isEmpty(priceOff) || TextUtils.equals(price, priceOff)) ? "0" : "1")
                .withEventParam("flashsale", flashSale ? "1" : "0");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
    }
}
