/*
 * Bridges the React Native order detail page to native code like OrderDetailModule, with handlers
 * reading the host through activityRef and returning early when it is gone. Every page action
 * forwards only when the host is an OrderDetailReactActivity, except changePayMethod, which also
 * accepts an OrderDetailReactV2Activity and then passes it the whole data map instead of an amount
 * string. Jump and tax handlers start screens from any live host, commonEvent picks one of two
 * analytics factories by orderId, and cancelSuccessToRefreshList posts an EventBus event without
 * needing an activity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.OrderDetailNewBean;
import com.dravetra.dravetra.core.eventbus.CancelOrderRefreshListBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class OrderDetailV2Module extends BaseReactModule {

    /**
     * Stores the host through BaseReactModule; handlers fetch it again via activityRef on each
     * call.
     */
    public OrderDetailV2Module(Activity activity) {
        super(activity);
    }

    /**
     * 显示退款规则弹窗
     * @param readableMap
     */
    public void showRefuldRuleAlert(ReadableMap readableMap) {
        // A null activity means there is nowhere to show the dialog, so the call does nothing.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Only an OrderDetailReactActivity host receives this; other host types ignore it.
        if (activity instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) activity).showRefuldRuleAlert();
        }
    }

    /**
     * 显示换货规则弹窗
     * @param readableMap
     */
    public void showExhangeRuleAlert(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) activity).showExchangeRuleAlert();
        }
    }

    /**
     * 显示预售规则弹窗
     * @param readableMap
     */
    public void checkPreSaleRule(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // ruleDesc is read even when the host type check then fails, and is passed unchanged as
        // the dialog text.
        String ruleDesc = readableMap.getString("ruleDesc");
        if (activity instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) activity).showPreSaleRuleDialog(ruleDesc);
        }
    }

    /**
     * 加购点击埋点
     * @param readableMap
     */
    public void addBagClickEvent(ReadableMap readableMap) {

    }

    /**
     * 订单详情页面浏览回传
     * @param readableMap
     */
    public void orderDetailViewPage(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {
            // The payload sits under "data"; a null map ends the call before any field is read.
            ReadableMap data = readableMap.getMap("data");
            if (data == null) {
                return;
            }
            String payMethod = data.getString("payMethod");
            ReadableArray products = data.getArray("items");
            String currency = data.getString("currencyCode");
            // isPreSale is read as a primitive boolean, and together with payMethod, currencyCode
            // and the raw items array is passed to orderDetailPageView.
            boolean isPreSale = data.getBoolean("isPreSale");
            ((OrderDetailReactActivity) activity).orderDetailPageView(payMethod,currency,products,isPreSale);
        }
    }

    /**
     * 新用户引导隐藏后记录
     * @param readableMap
     */
    public void OrderDetailNewUserGuideHidden(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) activity).saveOrderDetailExchangeShow();
        }
    }

    /**
     * 立即支付点击事件
     * @param readableMap
     */
    public void payNowEventClick(ReadableMap readableMap) {

    }

    /**
     * 点击立即支付，检查支付方式
     * @param map
     */
    public void payNowClicked(HashMap<String,Object> map) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {
            // The HashMap carries the JavaScript callback under "callback" and the order fields
            // under "data"; without data the callback is never invoked.
            Callback callback = (Callback) map.get("callback");
            Map data = (HashMap) map.get("data");
            if (data == null){
                return;
            }

            // The Gson round trip from map to JSON to OrderDetailNewBean fills the bean's fields
            // from the matching map keys.
            Gson gson = new Gson();
            String json = gson.toJson(data);
            OrderDetailNewBean orderDetailBean = gson.fromJson(json, OrderDetailNewBean.class);
            String payMethod = (String) data.get("payMethod");
            String orderNo = (String) data.get("orderNo");
            boolean isPreSale = (Boolean) data.get("isPreSale");
            // String concatenation: a Double 25.0 becomes "25.0", a missing key becomes "null".
            String payAmountStr =  "" + data.get("totalPayAmount");
            ((OrderDetailReactActivity) activity).checkPayMethodExist(orderNo,payMethod,payAmountStr,isPreSale,callback,orderDetailBean);
        }
    }

    /**
     *自建站用户选择支付方式
     * @param map
     */
    public void changePayMethod(HashMap<String,Object> map) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {

            // orderId and payMethod are read from the outer map; from data this branch uses only
            // totalPayAmount.
            Callback callback = (Callback) map.get("callback");
            Map data = (HashMap) map.get("data");
            if (data == null){
                return;
            }
            String orderId = (String) map.get("orderId");
            String payMethod  = (String) map.get("payMethod");
            // Stringified by concatenation, so the activity receives text such as "25.0", not a
            // number.
            String payAmountStr = "" + data.get("totalPayAmount");
            ((OrderDetailReactActivity) activity).showSelfStationPayMethod(orderId,payMethod,payAmountStr,callback);
        } else if (activity instanceof OrderDetailReactV2Activity){

            // In this branch the whole data HashMap goes to the activity, which reads the amount
            // itself; a null data map still ends the call.
            Callback callback = (Callback) map.get("callback");
            HashMap data = (HashMap) map.get("data");
            if (data == null){
                return;
            }
            String orderId = (String) map.get("orderId");
            String payMethod  = (String) map.get("payMethod");
            ((OrderDetailReactV2Activity) activity).showSelfStationPayMethod(orderId,payMethod,data,callback);
        }
    }

    /**
     * 展示优惠券
     * @param readableMap
     */
    public void showExclusiveCoupon(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String orderId = readableMap.getString("orderId");
        // "activityId" is read as an int and passed as the coupon query's type argument.
        int activityType = readableMap.getInt("activityId");
        if (activity instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) activity).queryCouponInfo(orderId,activityType);
        }
    }

    /**
     * 复制订单号
     * @param readableMap
     */
    public void copyOrderNum(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The number comes from the "orderId" key.
        String orderNum = readableMap.getString("orderId");
        if (activity instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) activity).copyOrderNumber(orderNum);
        }
    }

    /**
     * 原生通用打点
     * @param readableMap
     */
    public void commonEvent(ReadableMap readableMap) {
        String category = readableMap.getString("category");
        String action = readableMap.getString("action");
        String label = readableMap.getString("label");
        String orderId = null;
        // hasKey and isNull together leave orderId null for an absent or null entry.
        if (readableMap.hasKey("orderId") && !readableMap.isNull("orderId")){
            orderId = readableMap.getString("orderId");
        }
        // Empty or null orderId sends category, action and label to Firebase under "Store_Event";
        // with an id like "A1001" a fixed return click event carrying orderid=A1001 goes to the
        // Dravetra factory instead.
        if (TextUtils.isEmpty(orderId)){
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(category,action,label, "Store_Event");
        }else{
            final TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("return").
                    withEventCategory("order_detail_page").
                    withEventAction("click").
                    withEventParam("orderid", orderId);
            // 上报埋点
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        }


    }

    /**
     * 打开消费税说明页面
     * @param readableMap
     */
    public void taxInfoClick(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity != null) {
            // Opens the help page with a fixed address and a title translated at call time; the
            // readableMap argument is never read.
            Intent intent = new Intent(activity, SupportDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://api.store.example/help/useTax.html");
            bundle.putString("name", LanguageChangeManager.getInstance().translate("app_orderTrack_salesAndTax"));
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到退款申请界面
     * @param readableMap
     */
    public void jumpToRefundInfo(ReadableMap readableMap) {
        // Fields are read before the activity check and go into the same Bundle keys used for the
        // refund screen.
        Activity activity = activityRef.get();
        String productListStr =  readableMap.getString("productList");//商品列表
        String returnType = readableMap.getString("returnType");
        String returnReason = readableMap.getString("returnReason");
        String extOrderNo = readableMap.getString("extOrderNo");
        String orderNo = readableMap.getString("orderNo");
        boolean returnLabelEnable = readableMap.getBoolean("returnLabelEnable");
        // Starts RefundApplyReactActivity from any live host, with no type check.
        if (activity != null) {
            Intent intent = new Intent(activity, RefundApplyReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productList", productListStr);
            bundle.putString("returnType", returnType);
            bundle.putString("returnReason", returnReason);
            bundle.putString("extOrderNo", extOrderNo);
            bundle.putString("orderNo", orderNo);
            bundle.putBoolean("returnLabelEnable",returnLabelEnable);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到换货申请界面
     * @param readableMap
     */
    public void jumpToExchangeApply(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        // The five exchange values are read first and then copied under identical keys into the
        // extras.
        String productListStr =  readableMap.getString("productList");//商品列表
        String exchangeReason = readableMap.getString("exchangeReason");
        String shippingAddress = readableMap.getString("shippingAddress");
        String extOrderNo = readableMap.getString("extOrderNo");
        String returnMethod = readableMap.getString("returnMethod");
        if (activity != null) {
            Intent intent = new Intent(activity, ExchangeProductApplyReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productList", productListStr);
            bundle.putString("exchangeReason", exchangeReason);
            bundle.putString("shippingAddress", shippingAddress);
            bundle.putString("extOrderNo", extOrderNo);
            bundle.putString("returnMethod", returnMethod);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 取消订单成功后通知刷新列表
     */
    public void cancelSuccessToRefreshList(ReadableMap readableMap) {
        // Works without an activity: the cancelled order's data is posted for any EventBus
        // subscriber of CancelOrderRefreshListBean.
        String orderNo = readableMap.getString("orderNo");
        String stateDesc = readableMap.getString("stateDesc");
        // getInt's result is boxed into an Integer for setStatus.
        Integer status = readableMap.getInt("status");
        CancelOrderRefreshListBean refreshListBean = new CancelOrderRefreshListBean();
        refreshListBean.setOrderNo(orderNo);
        refreshListBean.setStateDesc(stateDesc);
        refreshListBean.setStatus(status);
        EventBus.getDefault().post(refreshListBean);
    }
}
