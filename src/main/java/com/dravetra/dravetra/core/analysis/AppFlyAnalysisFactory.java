/*
 * Reports shopping, account and search events to AppsFlyer through AppsFlyerLib.logEvent. Every
 * reporting method first returns without sending when no Context was captured or when
 * SiteLanguageUtil says AppsFlyer reporting is off. It then fills a fresh map with af_ keys for
 * its event. When a deep link is given, four attribution keys are added: the link itself, a source
 * label from makeSource, and the utm_medium and utm_source query values, with "notset" for missing
 * ones. The checkout and purchase methods turn a raw List of cart beans into one map per item plus
 * a summed quantity, and the report and track methods at the end only forward to the log methods.
 */
package com.dravetra.dravetra.core.analysis;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AppsFly统计 统计推广
 *
 */
public class AppFlyAnalysisFactory {
    /**
     * Taken once from App.getInstance at construction. If it is null here, every method of this
     * instance sends nothing, and no method sets it again.
     */
    private final Context context;

    public AppFlyAnalysisFactory() {
        this.context = App.getInstance();
    }

    /**
     * 判断几种来源的推广
     */
    private String makeSource(String link) {
        //渠道归因
        if (SPUtil.getInstance().getBoolean("is_smart_banner", false)) {
            // The is_smart_banner preference is checked before the link, so while it is true every
            // event gets "smartBanner", whatever link is passed.
            return "smartBanner";
        } else {
            if (TextUtils.isEmpty(link)) {
                return "";
            }

            if (link.startsWith("https://www.shop.example")
                    || link.startsWith("https://au.shop.example")
                    || link.startsWith("https://ca.shop.example")
                    || link.startsWith("https://nz.shop.example")
                    || link.startsWith("https://de.shop.example")
                    || link.startsWith("https://fr.shop.example")
            ) {
                return "appify";
            } else {
                return "App";
            }
        }
    }

    /**
     * 加购
     */
    public void logAddToCart(String price, String sku, String cny, String num, String deepLink) {
        // Same guard as in every method below. When it returns early, nothing is queued and no
        // error is raised.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        // Price, sku, currency and quantity go in as the caller's strings, unparsed, and a null
        // argument is stored as a null value.
        Map<String, Object> eventValue = new HashMap<>();
        //商品的单价 String必传
        eventValue.put("af_price", price);
        //商品唯一标识 必传
        eventValue.put("af_content_id", sku);
        //商品单位 必传
        eventValue.put("af_currency", cny);
        //商品数量
        eventValue.put("af_quantity", num);
        // With a null or empty link only the product keys are sent; otherwise af_param_1 to
        // af_param_4 are added together.
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        // "af_add_to_cart" is the event name AppsFlyer receives, with four product keys plus the
        // four optional attribution keys.
        AppsFlyerLib.getInstance().logEvent(context, "af_add_to_cart", eventValue);
    }

    /**
     * 加入愿望单
     */
    public void logAddToWishlist(String price, String sku, String cny, String deepLink) {
        // Same steps as logAddToCart but without a quantity key, sent as "af_add_to_wishlist".
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //商品的单价
        eventValue.put("af_price", price);
        //商品唯一标识 必传
        eventValue.put("af_content_id", sku);
        //商品单位 必传
        eventValue.put("af_currency", cny);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_add_to_wishlist", eventValue);
    }

    /**
     * 提交订单
     */
    public void logInitiatedCheckout(String price, List num, String cny, String deepLink) {
        // Here num is a raw List whose elements are cast to CartResponse.DetailsBean inside the
        // loop, so a list of any other bean type fails with ClassCastException and nothing is
        // sent. An empty list sends an empty product list and af_quantity 0.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //商品的总价 必传
        eventValue.put("af_price", price);

        List<Map<String, String>> list = new ArrayList<>();
        Integer quantity = 0;
        for (CartResponse.DetailsBean item : (List<CartResponse.DetailsBean>) num) {
            Map<String, String> mapData = new HashMap<>();
            //商品唯一标识
            mapData.put("af_content_id", item.getSku());
            //商品数量
            mapData.put("af_quantity", item.getQuantity() + "");
            // The line total is ga_price times quantity, both turned into text first, then rounded
            // half up to two places. For example, ga_price 9.995 and quantity 3 give 29.985, sent
            // as "29.99". A price whose text is not a decimal number makes the BigDecimal
            // constructor throw.
            BigDecimal total = new BigDecimal(item.getGa_price() + "")
                    .multiply(new BigDecimal(item.getQuantity() + ""))
                    .setScale(2, RoundingMode.HALF_UP);
            //单个商品的 总价 必传
            mapData.put("af_price", total + "");
            list.add(mapData);

            // The sum over all items becomes af_quantity; for example, quantities 2 and 3 give 5.
            // It is stored as an Integer, not as a string like the per-item values.
            quantity += item.getQuantity();
        }
        //商品列表
        eventValue.put("product", list);
        //商品单位 必传
        eventValue.put("af_currency", cny);
        //商品数量总和
        eventValue.put("af_quantity", quantity);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        // Event "af_initiated_checkout". af_price is the caller's total, while each product entry
        // carries its own rounded line total.
        AppsFlyerLib.getInstance().logEvent(context, "af_initiated_checkout", eventValue);
    }

    /**
     * 注册
     */
    public void logCompleteRegistration(String type, String deepLink) {
        // Only the registration method is sent, plus the attribution keys when there is a link.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //注册方式 String 必传
        eventValue.put("af_registration_method", type);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_complete_registration", eventValue);
    }

    /**
     * 列表页
     */
    public void logListView(String num, String deepLink) {
        // num is passed through unchanged as af_content_list; nothing here splits or counts it.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //商品列表 可选
        eventValue.put("af_content_list", num);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_list_view", eventValue);
    }

    /**
     * 详情页
     */
    public void logContentView(String price, String sku, String type, String cny, String deepLink) {
        // Same pattern as logAddToCart, with a content type in place of quantity, sent as
        // "af_content_view".
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //商品的单价
        eventValue.put("af_price", price);
        //商品id 唯一标识
        eventValue.put("af_content_id", sku);
        //商品类型
        eventValue.put("af_content_type", type);
        //付款的货币
        eventValue.put("af_currency", cny);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_content_view", eventValue);
    }

    /**
     * 首次支付
     */
    public void logFirstPurchase(String totalPrice, List product, String coin, String ordNo, String curCoin, String deepLink, Boolean firstOrder) {
        // Builds the same payload as logPurchase (product list, quantity, currency, order id and
        // receipt id) but never adds first_order, and sends it under its own event name.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //总价
        eventValue.put("af_revenue", totalPrice);

        List<Map<String, String>> list = new ArrayList<>();
        Integer quantity = 0;
        // Elements are cast to CartInfoBean.ProductBean, a different bean from the one the
        // checkout list uses, so the two lists cannot be swapped.
        for (CartInfoBean.ProductBean item : (List<CartInfoBean.ProductBean>) product) {

            String price = "0";
            Map<String, String> mapData = new HashMap<>();
            mapData.put("af_content_id", item.getSkuCode());
            mapData.put("af_quantity", item.getSkuNum() + "");

            // The price is the first non-empty showPrice among sellPrice, arrivalPrice and
            // discountPrice, or "0" when none qualifies. For example, with sellPrice showing ""
            // and arrivalPrice "12.00", the item is sent with "12.00".
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null
                    && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPrice())) {
                price = (item.getMultiPrices().get("sellPrice").getShowPrice());
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null
                    && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                price = (item.getMultiPrices().get("arrivalPrice").getShowPrice());
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null
                    && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPrice())) {
                price = (item.getMultiPrices().get("discountPrice").getShowPrice());
            }
            mapData.put("af_price", price);
            list.add(mapData);

            // skuNum is parsed here, so a null or non-numeric value throws NumberFormatException
            // and aborts the whole event, even though its string form was already put into the
            // item map.
            quantity += Integer.parseInt(item.getSkuNum());
        }
        //数组一个集合
        eventValue.put("product", list);
        //总数量
        eventValue.put("af_quantity", quantity);
        //货币符号
        eventValue.put("af_currency", coin);
        //订单ID
        eventValue.put("af_order_id", ordNo);
        //收据ID
        eventValue.put("af_receipt_id", curCoin);

        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        // The event name is the literal "fist_purchase" with no af_ prefix; any report that looks
        // it up needs this exact string.
        AppsFlyerLib.getInstance().logEvent(context, "fist_purchase", eventValue);
    }

    /**
     * 登录
     */
    public void logLogin(String deepLink) {
        // Without a link the map stays empty, and af_login is still sent with no values.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_login", eventValue);
    }

    /**
     * 购物车结账
     */
    public void logPurchase(String totalPrice, List product, String coin, String ordNo, String curCoin, String deepLink, Boolean firstOrder) {
        // Item handling matches logFirstPurchase step for step; the first_order key is what sets
        // this payload apart.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //必须传入 String
        eventValue.put("af_revenue", totalPrice);

        List<Map<String, String>> list = new ArrayList<>();
        Integer quantity = 0;
        for (CartInfoBean.ProductBean item : (List<CartInfoBean.ProductBean>) product) {

            String price = "0";
            Map<String, String> mapData = new HashMap<>();
            //必须传入
            mapData.put("af_content_id", item.getSkuCode());
            //必须传入
            mapData.put("af_quantity", item.getSkuNum() + "");

            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null
                    && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPrice())) {
                price = (item.getMultiPrices().get("sellPrice").getShowPrice());
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null
                    && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                price = (item.getMultiPrices().get("arrivalPrice").getShowPrice());
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null
                    && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPrice())) {
                price = (item.getMultiPrices().get("discountPrice").getShowPrice());
            }
            //必须传入
            mapData.put("af_price", price);
            list.add(mapData);

            quantity += Integer.parseInt(item.getSkuNum());
        }
        //可选
        eventValue.put("product", list);
        // A null firstOrder leaves first_order out; otherwise true is sent as 1 and false as 0, as
        // numbers rather than strings.
        if (firstOrder != null) {
            eventValue.put("first_order", firstOrder ? 1 : 0);
        }
        //可选
        eventValue.put("af_quantity", quantity);
        //必须传入
        eventValue.put("af_currency", coin);
        //必须传入
        eventValue.put("af_order_id", ordNo);
        //收据ID 可选
        eventValue.put("af_receipt_id", curCoin);

        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        // Event "af_purchase". af_revenue holds the caller's total string, not a sum of the item
        // prices.
        AppsFlyerLib.getInstance().logEvent(context, "af_purchase", eventValue);
    }

    /**
     * 移除购物车
     */
    public void logRemoveFromCart(String sku, String deepLink) {
        // Only the sku and the optional attribution keys are sent.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //商品唯一标识
        eventValue.put("af_content_id", sku);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "remove_from_cart", eventValue);
    }

    /**
     * 搜索
     */
    public void logSearch(String content, String deepLink) {
        // The search text goes unchanged under af_search_string; logSearch backs both
        // trackSearchWord and trackSearchResult.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //查询字符串
        eventValue.put("af_search_string", content);
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            //deepLink 可选
            eventValue.put("af_param_1", deepLink);
            eventValue.put("af_param_2", makeSource(deepLink));
            String utm_medium = Uri.parse(deepLink).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(deepLink).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_search", eventValue);
    }

    /**
     * 客户划分
     */
    public void logCustomerSegment(String content) {
        // Unlike the other methods, content itself is the link. af_param_1 is put even when
        // content is null or empty, and af_param_2 from makeSource is never added.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        //deepLink
        eventValue.put("af_param_1", content);

        // The utm keys are added only for non-empty content, so empty content sends af_param_1
        // alone.
        if (!TextUtils.isEmpty(content)) {
            String utm_medium = Uri.parse(content).getQueryParameter("utm_medium");
            String utm_source = Uri.parse(content).getQueryParameter("utm_source");
            //渠道
            eventValue.put("af_param_3", !TextUtils.isEmpty(utm_medium) ? utm_medium : "notset");
            //来源
            eventValue.put("af_param_4", !TextUtils.isEmpty(utm_source) ? utm_source : "notset");
        }

        AppsFlyerLib.getInstance().logEvent(context, "af_customer_segment", eventValue);
    }

    /**
     * The user's email, handed to AppsFlyer for the events that follow.
     */
    public void setUserEmail(String email) {
        // Goes through the same guard, so with reporting off the email is not handed to AppsFlyer
        // at all.
        if (context == null || !SiteLanguageUtil.isAppsFlyerReportEnabled()) {
            return;
        }
        AppsFlyerLib.getInstance().setUserEmails(email);
    }

    // The names some callers use for the events above.

    public void reportLogin(String deepLink) {
        // Each forwarder passes its arguments through in the same order, so it keeps the guard and
        // payload of the log method it calls.
        logLogin(deepLink);
    }

    public void reportRegister(String type, String deepLink) {
        logCompleteRegistration(type, deepLink);
    }

    public void trackAddToCart(String price, String sku, String cny, String num, String deepLink) {
        logAddToCart(price, sku, cny, num, deepLink);
    }

    public void trackAddToWishlist(String price, String sku, String cny, String deepLink) {
        logAddToWishlist(price, sku, cny, deepLink);
    }

    public void trackCheckout(String price, List num, String cny, String deepLink) {
        logInitiatedCheckout(price, num, cny, deepLink);
    }

    public void trackRemoveFromCart(String sku, String deepLink) {
        logRemoveFromCart(sku, deepLink);
    }

    /**
     * Forwards to logListView, not logContentView, so num is sent as af_content_list under
     * "af_list_view".
     */
    public void trackContentView(String num, String deepLink) {
        logListView(num, deepLink);
    }

    public void trackSearchWord(String content, String deepLink) {
        logSearch(content, deepLink);
    }

    /**
     * Sends exactly what trackSearchWord sends for the same arguments, so the two calls arrive as
     * identical af_search events.
     */
    public void trackSearchResult(String content, String deepLink) {
        logSearch(content, deepLink);
    }
}
