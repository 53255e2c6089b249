// Stand-in for the shop's backend API (not to be had): the orders and after-sales part. Answers the calls
// the order screens' presenters reach: the order list (old API api2/user_order.php, action getOrders ->
// OrderBean), the newest unpaid order (/AF1001008 -> UnPaidOrderBean), cancelling an unpaid order
// (/AF1001009 -> BaseBean_New<String>) and the order's parcels
// (/TM1001001 -> TrackPackageParentBean; /ors-service/v2/searchTrackInfo -> TrackPackageResponse list), and the
// native order detail (getOrderDetail -> OrderDetailBean, its shipping address /DZ1001009 -> AddressBeanNew, the
// Shopify ids of its SKUs /PC1001003 -> ShopifyIdParentBean, none known here; paying it: the stock check
// checkOrderProduct; the saved cards it lists are CheckoutEndpoints' answer; paying it with a saved card or Google
// Pay, user_order.php setPaymentOrderByCard / setPaymentOrderByGooglePay, is declined: no one charges here), the
// order pages' coupon activity (/order/act/joinActivity: none runs) and the order's instalment offers
// (/pay/queryInstalments: no payment method offers any). The orders are those CheckoutEndpoints keeps in the store's
// "orders" list per owner (see its header comment for the shape); a cancel sets their status to "cancelled".
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.ok;
import static com.dravetra.backend.StandInServer.okOld;

public final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(StandInServer server) {
        // OrderHistoryPresenter -> DataManager.getOrderList -> Apis.getOrderList (access_token, p)
        server.onAction("api2/user_order.php", "getOrders", r -> {
            JsonArray orders = new JsonArray();
            JsonArray stored = server.store().list("orders", owner(server, r));
            // newest first
            for (int i = stored.size() - 1; i >= 0; i--) {
                orders.add(oldOrder(stored.get(i).getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("all_page", 1);
            data.add("orders", orders);
            return okOld(data);
        });
        // OrderDetailPresenter.getOrderDetail -> DataManager.getOrderDetail -> Apis.getOrderDetail (access_token, id_order)
        server.onAction("api2/user_order.php", "getOrderDetail", r -> {
            JsonObject order = find(server, r, r.param("id_order"));
            if (order == null) {
                return StandInServer.failOld(404, "Order not found");
            }
            return okOld(orderDetail(server, order));
        });
        // OrderDetailPresenter.checkOrderProduct -> DataManager.checkOrderProduct (access_token, id_order): in stock
        server.onAction("api2/user_order.php", "checkOrderProduct", r -> find(server, r, r.param("id_order")) == null
                ? StandInServer.failOld(404, "Order not found") : okOld(null));
        // OrderDetailPresenter.dualPaymentStripe (access_token, id_order, id_card of a saved card) and orderGooglePay
        // (card_token from Google Pay) -> Apis, api2/user_order.php: an unpaid order's payment, declined
        for (String action : new String[]{"setPaymentOrderByCard", "setPaymentOrderByGooglePay"}) {
            server.onAction("api2/user_order.php", action, r -> {
                JsonObject order = find(server, r, r.param("id_order"));
                if (order == null) {
                    return StandInServer.failOld(404, "Order not found");
                }
                if (!"unpaid".equals(text(order, "status"))) {
                    return StandInServer.failOld(1, "This order can't be paid");
                }
                if (action.endsWith("Card") ? CheckoutEndpoints.card(server, r) == null
                        : r.param("card_token") == null || r.param("card_token").isEmpty()) {
                    return StandInServer.failOld(1, "The card can't be found");
                }
                return StandInServer.failOld(1, "The payment was not completed");
            });
        }
        // OrderDetailReact(V2)Presenter.queryCouponInfo, OrderHistoryReactPresenter -> DataManager.joinOrderActivity
        // (orderNo, activityType) -> Apis_ORS: the order joins no coupon activity (no data: the pages show no coupon)
        server.on(Service.NEW, "POST", "/order/act/joinActivity", r -> CheckoutEndpoints.orderOf(server, r.param("orderNo")) == null
                ? fail("100001", "Order not found") : ok(null));
        // OrderDetailReact(V2)Presenter.queryInstalments -> DataManager.queryOrderInstalments (token, orderNo): the
        // instalment plans of the order's amount (QueryInstalmentsBean); no catalogue payment method offers any
        server.on(Service.NEW, "POST", "/pay/queryInstalments", r -> {
            if (find(server, r, r.param("orderNo")) == null) {
                return fail("100001", "Order not found");
            }
            JsonObject data = new JsonObject();
            data.add("instalments", new JsonArray());
            return ok(data);
        });
        // OrderDetailPresenter.getAddress -> DataManager.orderDetailShippingAddress -> Apis_Java (orderId)
        server.on(Service.NEW, "POST", "/DZ1001009", r -> {
            JsonObject order = find(server, r, r.param("orderId"));
            if (order == null) {
                return fail("100001", "Order not found");
            }
            JsonObject address = order.getAsJsonObject("address");
            JsonObject bean = new JsonObject();
            bean.addProperty("name", (text(address, "firstName") + " " + text(address, "lastName")).trim());
            bean.addProperty("address", text(address, "address") + ", " + text(address, "city") + ", " + text(address, "country"));
            bean.addProperty("address1", text(address, "address"));
            bean.addProperty("address2", "");
            bean.addProperty("addressState", text(address, "state"));
            bean.addProperty("city", text(address, "city"));
            bean.addProperty("countryCode", text(address, "countryCode"));
            bean.addProperty("phoneNumber", text(address, "phone"));
            bean.addProperty("postcode", text(address, "postcode"));
            return ok(bean);
        });
        // OrderDetailPresenter.getShopifyIds -> DataManager.getShopifyIds -> Apis_Java (productSkuList): none known
        server.on(Service.NEW, "POST", "/PC1001003", r -> {
            JsonObject data = new JsonObject();
            data.add("list", new JsonArray());
            return ok(data);
        });
        // BagPresenter.getUnPaidOrder -> DataManager.getUnPaidOrder -> Apis_Java (token): the owner's newest unpaid
        // order (UnPaidOrderBean), which the bag's banner names and opens; none: a failure (no banner)
        server.on(Service.NEW, "POST", "/AF1001008", r -> {
            JsonArray stored = server.store().list("orders", owner(server, r));
            for (int i = stored.size() - 1; i >= 0; i--) {
                JsonObject order = stored.get(i).getAsJsonObject();
                if ("unpaid".equals(text(order, "status"))) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("orderId", text(order, "orderNo"));
                    bean.addProperty("copywriting", "Order " + text(order, "orderNo") + " is waiting for payment of $"
                            + text(order, "payAmount"));
                    return ok(bean);
                }
            }
            return fail("100003", "No unpaid order");
        });
        // OrderDetailReactPresenter.cancelOrder -> DataManager.cancelOrder -> Apis_Java.cancelOrder (orderId)
        server.on(Service.NEW, "POST", "/AF1001009", r -> {
            JsonObject order = find(server, r, r.param("orderId"));
            if (order == null) {
                return fail("100001", "Order not found");
            }
            if (!"unpaid".equals(order.get("status").getAsString())) {
                return fail("100002", "Only an unpaid order can be cancelled");
            }
            order.addProperty("status", "cancelled");
            return ok(StandInServer.string(""));
        });
        // OrderDetailReactPresenter.getTract / TrackPresenter -> DataManager.getOrderTrack -> Apis_Java.getOrderTrack
        server.on(Service.NEW, "POST", "/TM1001001", r -> {
            JsonObject order = find(server, r, r.param("orderId"));
            if (order == null) {
                return fail("100001", "Order not found");
            }
            return ok(track(order));
        });
        // OrderHistoryReactPresenter / ExchangeOrderDetailReactPresenter.loadOrderTrack -> DataManager.searchTrackInfo
        // -> Apis_ORS.getOrderTrack (token, orderNo): the order's tracking (TrackPackageResponse list), not shipped yet
        server.on(Service.NEW, "POST", "/ors-service/v2/searchTrackInfo", r -> {
            for (JsonElement element : server.store().list("orders", "*")) {
                if (CheckoutEndpoints.isNumberOf(element.getAsJsonObject(), r.param("orderNo"))) {
                    JsonObject response = new JsonObject();
                    response.addProperty("code", 200);
                    response.addProperty("orderNumber", r.param("orderNo"));
                    response.addProperty("tmsIsOk", false);
                    response.add("trackNumberInfos", new JsonArray());
                    JsonArray list = new JsonArray();
                    list.add(response);
                    return ok(list);
                }
            }
            return fail("100001", "Order not found");
        });
    }

    /** The user of the request's token, else the token itself, else "guest" (as CheckoutEndpoints names owners). */
    private static String owner(StandInServer server, Request r) {
        JsonObject user = server.store().findUser("token", r.token());
        if (user != null) {
            return user.get("id").getAsString();
        }
        return r.token().isEmpty() ? "guest" : r.token();
    }

    /** The owner's order with this number (in either form, CheckoutEndpoints.isNumberOf), or null. */
    static JsonObject find(StandInServer server, Request r, String orderNo) {
        for (JsonElement element : server.store().list("orders", owner(server, r))) {
            if (CheckoutEndpoints.isNumberOf(element.getAsJsonObject(), orderNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** OrderBean.OrdersBean */
    private static JsonObject oldOrder(JsonObject order) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id_order", text(order, "orderNo"));
        bean.addProperty("add_date", text(order, "createTime"));
        bean.addProperty("status", text(order, "status"));
        bean.addProperty("total_paid", text(order, "payAmount"));
        JsonArray products = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id_product", text(product, "productId"));
            row.addProperty("name", text(product, "title"));
            row.addProperty("img_url", text(product, "imageSrc"));
            row.addProperty("color", text(product, "color"));
            row.addProperty("size", text(product, "size"));
            row.addProperty("quantity", text(product, "quantity"));
            row.addProperty("watermark", "");
            products.add(row);
        }
        bean.add("products", products);
        return bean;
    }

    /** OrderDetailBean: an unpaid order can still be paid (is_payment 1), with the method chosen at checkout. */
    private static JsonObject orderDetail(StandInServer server, JsonObject order) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id_order", text(order, "orderNo"));
        bean.addProperty("add_date", text(order, "createTime"));
        // the country of the order's address (the pay method picker offers that country's methods)
        JsonElement shipTo = order.get("address");
        bean.addProperty("country_code", shipTo != null && shipTo.isJsonObject() ? text(shipTo.getAsJsonObject(), "countryCode") : "");
        bean.addProperty("ga_total_paid", text(order, "payAmount"));
        bean.addProperty("is_payment", "unpaid".equals(text(order, "status")) ? 1 : 0);
        bean.addProperty("total_products", "$" + text(order, "totalAmount"));
        bean.addProperty("total_discounts", "$" + text(order, "couponAmount"));
        bean.addProperty("total_shipping", "$" + text(order, "freightAmount"));
        bean.addProperty("total_tax_price", "");
        bean.addProperty("total_paid", "$" + text(order, "payAmount"));
        bean.addProperty("show_track", 0);
        JsonObject address = new JsonObject();
        address.addProperty("name", "");
        address.addProperty("address", "");
        bean.add("shipping_address", address);
        bean.add("billing_address", address.deepCopy());
        JsonObject carrier = new JsonObject();
        carrier.addProperty("id_new_carrier", text(order, "shippingType"));
        carrier.addProperty("name", text(order, "shippingType"));
        for (JsonElement method : server.catalogue().getAsJsonObject("checkout").getAsJsonArray("shippingMethods")) {
            if (text(method.getAsJsonObject(), "shippingType").equals(text(order, "shippingType"))) {
                carrier.addProperty("name", text(method.getAsJsonObject(), "shippingTypeDesc"));
            }
        }
        bean.add("carrier", carrier);
        // the pay ids of OrderDetailActivity: 1 card, 2 PayPal, 4 Google Pay
        JsonObject payment = new JsonObject();
        String payType = text(order, "payType");
        payment.addProperty("id", "Paypal".equals(payType) ? 2 : "Google Pay".equals(payType) ? 4 : 1);
        payment.addProperty("img_url", "");
        payment.addProperty("name", payType);
        JsonArray paymentTypes = new JsonArray();
        paymentTypes.add(payment);
        bean.add("payment_type", paymentTypes);
        JsonArray products = new JsonArray();
        int quantity = 0;
        for (JsonElement element : order.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id_product", text(product, "productId"));
            row.addProperty("id_product_attribute", text(product, "skuCode"));
            row.addProperty("sku", text(product, "skuCode"));
            row.addProperty("name", text(product, "title"));
            row.addProperty("img_url", text(product, "imageSrc"));
            row.addProperty("color", text(product, "color"));
            row.addProperty("size", text(product, "size"));
            row.addProperty("quantity", text(product, "quantity"));
            row.addProperty("price", "$" + text(product, "sellPrice"));
            row.addProperty("product_stock", "1");
            products.add(row);
            quantity += product.get("quantity").getAsInt();
        }
        bean.add("products", products);
        JsonObject items = new JsonObject();
        items.addProperty("name", "Order " + text(order, "orderNo"));
        items.addProperty("quantity", quantity);
        items.addProperty("tax", 0);
        items.addProperty("unit_amount", Double.parseDouble(text(order, "totalAmount")));
        JsonObject paypal = new JsonObject();
        paypal.addProperty("currency_code", text(order, "currencyCode"));
        paypal.add("items", items);
        paypal.addProperty("order_total_price", Double.parseDouble(text(order, "payAmount")));
        paypal.addProperty("subtotal_price", Double.parseDouble(text(order, "totalAmount")));
        paypal.addProperty("total_shipping_price", Double.parseDouble(text(order, "freightAmount")));
        paypal.addProperty("total_discount_price", Double.parseDouble(text(order, "couponAmount")));
        paypal.addProperty("total_tax_priceX", 0);
        bean.add("paypalData", paypal);
        return bean;
    }

    /**
     * TrackPackageParentBean: one parcel holding every row; no carrier and no events until the order holds a
     * "shipment" {carrier, number, events [{date, statusDescription, checkpointStatus, details}]} (the shop's doing).
     */
    private static JsonObject track(JsonObject order) {
        JsonArray products = new JsonArray();
        int items = 0;
        for (JsonElement element : order.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("productId", text(product, "productId"));
            row.addProperty("productName", text(product, "title"));
            row.addProperty("imageUrl", text(product, "imageSrc"));
            row.addProperty("quantity", text(product, "quantity"));
            products.add(row);
            items += product.get("quantity").getAsInt();
        }
        JsonObject parcel = new JsonObject();
        parcel.addProperty("items", items);
        parcel.addProperty("packageName", "Package 1");
        parcel.addProperty("packageImage", "");
        JsonObject shipment = order.has("shipment") ? order.getAsJsonObject("shipment") : new JsonObject();
        parcel.addProperty("trackingCarrier", text(shipment, "carrier"));
        parcel.addProperty("trackingNumber", text(shipment, "number"));
        parcel.add("trackinfo", shipment.has("events") ? shipment.get("events").deepCopy() : new JsonArray());
        parcel.add("products", products);
        JsonArray list = new JsonArray();
        list.add(parcel);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
