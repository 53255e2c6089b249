// Stand-in for the shop's backend API (not to be had): the orders and after-sales part. Answers the calls
// the order screens' presenters reach: the order list (old API api2/user_order.php, action getOrders ->
// OrderBean), cancelling an unpaid order (/AF1001009 -> BaseBean_New<String>) and the order's parcels
// (/TM1001001 -> TrackPackageParentBean; /ors-service/v2/searchTrackInfo -> TrackPackageResponse list). The orders are those CheckoutEndpoints keeps in the store's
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
                if (text(element.getAsJsonObject(), "orderNo").equals(r.param("orderNo"))) {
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

    /** The owner's order with this number, or null. */
    private static JsonObject find(StandInServer server, Request r, String orderNo) {
        for (JsonElement element : server.store().list("orders", owner(server, r))) {
            if (element.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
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

    /** TrackPackageParentBean: one parcel holding every row; not shipped yet, so no carrier and no events. */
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
        parcel.addProperty("trackingCarrier", "");
        parcel.addProperty("trackingNumber", "");
        parcel.add("trackinfo", new JsonArray());
        parcel.add("products", products);
        JsonArray list = new JsonArray();
        list.add(parcel);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
