/*
 * Bridges calls from the React Native order detail page to native code. Each handler takes a
 * ReadableMap, or a HashMap holding "data" and "callback", and reads its host activity through the
 * inherited activityRef when it needs one. Page actions such as rule dialogs, payment checks,
 * coupons and copying return early when the activity is gone, and forward only to an
 * OrderDetailReactActivity. The jump and tax handlers build a Bundle and start a screen
 * themselves. commonEvent and cancelSuccessToRefreshList need no activity: one picks one of two
 * analytics factories, the other posts an EventBus event.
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
public class OrderDetailModule extends BaseReactModule {

    /**
     * Hands the host activity to BaseReactModule, which exposes it as activityRef; every handler
     * reads it from there at call time.
     */
    public OrderDetailModule(Activity activity) {
        super(activity);
    }

    /**
     * 显示退款规则弹窗
     * @param readableMap
     */
    public void showRefuldRuleAlert(ReadableMap readableMap) {
        // activityRef.get() can yield null, so the handler stops here without effect, and nothing
        // is reported back to the JavaScript side.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The cast is guarded by instanceof, so when the module sits on any other activity type
        // the call is ignored without error.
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
        // ruleDesc is read before the type check and handed through unchanged as the dialog text.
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

    /***
     * 退款使用
     * @param readableMap
     */
    public void openOrderRefundPage(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {
            // These six values go into the Bundle under the same keys that jumpToRefundInfo uses,
            // so both paths hand the refund flow identically named extras.
            String productListStr =  readableMap.getString("productList");//商品列表
            String returnType = readableMap.getString("returnType");
            String returnReason = readableMap.getString("returnReason");
            String extOrderNo = readableMap.getString("extOrderNo");
            String orderNo = readableMap.getString("orderNo");
            // returnLabelEnable is the only non-string value and travels as a Bundle boolean.
            boolean returnLabelEnable = readableMap.getBoolean("returnLabelEnable");
            Bundle bundle = new Bundle();
            bundle.putString("productList", productListStr);
            bundle.putString("returnType", returnType);
            bundle.putString("returnReason", returnReason);
            bundle.putString("extOrderNo", extOrderNo);
            bundle.putString("orderNo", orderNo);
            bundle.putBoolean("returnLabelEnable",returnLabelEnable);
            ((OrderDetailReactActivity) activity).openOrderRefundPage(bundle);
        }
    }

    /***
     * 换货使用
     * @param readableMap
     */
    public void openExchangeProductPickView(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderDetailReactActivity) {
            // Uses the same five string keys as jumpToExchangeApply, here passed to the activity's
            // openOrderExchangePage instead of being started as a new screen.
            String productListStr =  readableMap.getString("productList");//商品列表
            String exchangeReason = readableMap.getString("exchangeReason");
            String shippingAddress = readableMap.getString("shippingAddress");
            String extOrderNo = readableMap.getString("extOrderNo");
            String returnMethod = readableMap.getString("returnMethod");
            Bundle bundle = new Bundle();
            bundle.putString("productList", productListStr);
            bundle.putString("exchangeReason", exchangeReason);
            bundle.putString("shippingAddress", shippingAddress);
            bundle.putString("extOrderNo", extOrderNo);
            bundle.putString("returnMethod", returnMethod);
            ((OrderDetailReactActivity) activity).openOrderExchangePage(bundle);
        }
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
            // The page-view payload is nested under "data"; a null map ends the call with nothing
            // forwarded.
            ReadableMap data = readableMap.getMap("data");
            if (data == null) {
                return;
            }
            // items stays a ReadableArray and is passed as is, together with payMethod,
            // currencyCode and isPreSale, to orderDetailPageView.
            String payMethod = data.getString("payMethod");
            ReadableArray products = data.getArray("items");
            String currency = data.getString("currencyCode");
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
            // This handler takes a HashMap, not a ReadableMap: the JavaScript callback travels
            // under "callback" and the order fields under "data"; a missing data map ends the call
            // without invoking the callback.
            Callback callback = (Callback) map.get("callback");
            Map data = (HashMap) map.get("data");
            if (data == null){
                return;
            }

            // Serialising the map to JSON and parsing it back lets Gson fill OrderDetailNewBean by
            // matching map keys to the bean's field names, so the activity gets both the typed
            // bean and the loose values read below.
            Gson gson = new Gson();
            String json = gson.toJson(data);
            OrderDetailNewBean orderDetailBean = gson.fromJson(json, OrderDetailNewBean.class);
            String payMethod = (String) data.get("payMethod");
            String orderNo = (String) data.get("orderNo");
            boolean isPreSale = (Boolean) data.get("isPreSale");
            // Concatenation turns whatever object sits under totalPayAmount into text: a Double
            // 25.0 gives "25.0", a String "25" stays "25", and a missing key gives "null".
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
            Callback callback = (Callback) map.get("callback");
            Map data = (HashMap) map.get("data");
            if (data == null){
                return;
            }
            // Unlike payNowClicked, orderId and payMethod come from the outer map, not from data;
            // only totalPayAmount is read from data, stringified the same way.
            String orderId = (String) map.get("orderId");
            String payMethod  = (String) map.get("payMethod");
            String payAmountStr = "" + data.get("totalPayAmount");
            ((OrderDetailReactActivity) activity).showSelfStationPayMethod(orderId,payMethod,payAmountStr,callback);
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
        // The int under "activityId" is passed as queryCouponInfo's second argument, next to
        // orderId.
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
        // The order number is read from the "orderId" key, not "orderNo" as in the refund and
        // cancel handlers.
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
        // Needs no activity, so tracking still happens after the page is gone.
        String category = readableMap.getString("category");
        String action = readableMap.getString("action");
        String label = readableMap.getString("label");
        String orderId = null;
        // Checking hasKey and isNull first leaves orderId null when the key is absent or
        // explicitly null, instead of reading a missing entry.
        if (readableMap.hasKey("orderId") && !readableMap.isNull("orderId")){
            orderId = readableMap.getString("orderId");
        }
        // orderId null or "" sends category, action and label to the Firebase factory under
        // "Store_Event"; a non-empty id such as "A1001" instead sends a fixed return /
        // order_detail_page / click event with orderid=A1001 to the Dravetra factory, and
        // category, action and label go unused.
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
            // Opens SupportDetailActivity with a fixed help page address under "url" and a
            // translated title under "name"; the readableMap argument is never read.
            Intent intent = new Intent(activity, SupportDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://api.store.example/help/useTax.html");
            // The title is looked up by key on each call, so it follows the language active at
            // that moment.
            bundle.putString("name", LanguageChangeManager.getInstance().translate("app_orderTrack_salesAndTax"));
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK makes Android place the screen in a task matching its
            // affinity; both jump handlers below set the same flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到退款申请界面
     * @param readableMap
     */
    public void jumpToRefundInfo(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        // All fields are read before the activity check, so they are extracted even when the
        // activity is gone and nothing is started.
        String productListStr =  readableMap.getString("productList");//商品列表
        String returnType = readableMap.getString("returnType");
        String returnReason = readableMap.getString("returnReason");
        String extOrderNo = readableMap.getString("extOrderNo");
        String orderNo = readableMap.getString("orderNo");
        boolean returnLabelEnable = readableMap.getBoolean("returnLabelEnable");
        if (activity != null) {
            // Starts RefundApplyReactActivity directly from any host activity type, unlike
            // openOrderRefundPage, which requires an OrderDetailReactActivity.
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
        // As in jumpToRefundInfo, values are read first and the exchange screen starts from any
        // live host activity, with the keys used by openExchangeProductPickView.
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
        // No activity is needed: the cancelled order's number, state text and status are posted on
        // EventBus for any registered subscriber.
        String orderNo = readableMap.getString("orderNo");
        String stateDesc = readableMap.getString("stateDesc");
        // getInt's result is boxed into an Integer for setStatus.
        Integer status = readableMap.getInt("status");
        CancelOrderRefreshListBean refreshListBean = new CancelOrderRefreshListBean();
        refreshListBean.setOrderNo(orderNo);
        refreshListBean.setStateDesc(stateDesc);
        refreshListBean.setStatus(status);
        // EventBus.getDefault() is the shared default bus; the bean is posted once and delivered
        // to subscribers registered for its type.
        EventBus.getDefault().post(refreshListBean);
    }
}
