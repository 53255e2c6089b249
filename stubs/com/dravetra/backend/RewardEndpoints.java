// Stand-in for the shop's backend API (not to be had): the coupons and points part. Answers the calls the
// coupon screens (CouponActivity, CouponFragment), the points screen (MyPointActivity) and the coupon package
// screen (CouponPackageActivity) reach:
// - old API api2/user.php#getCartRules and api2/payment.php#getCartRulesByIdCart -> CouponBean (usable and
//   unusable lists of the user's coupons), api2/payment.php#setCartDiscountByIdRule -> the coupon picked for
//   the cart (kept in the store's object "cartCoupon" of the owner, field id_cart_rule);
// - old API api2/user_point.php#exchangeVoucher -> CheckInBean: points traded for a coupon;
// - new API GET /couponPackage/queryActivity -> CouponPackageBean, POST /club/couponRedeem -> a package
//   redeemed with points;
// - the new-customer pack (CouponNewCustomerActivity): GET /club/v2/queryActivityRule, GET /user/type/check,
//   POST /activity/attendCustomize (a coupon claimed, kept in the store's list "attends" of the user) and
//   /activity/batchQueryAttend (claimed or not, per signed-in user); a visitor's user type is "old", and no
//   rule is published until the pack is live.
// The user's coupons start as catalogue.json's rewards.userCoupons and are kept in the store's object
// "coupons" of the owner (lists "usable" and "unusable"); the points are the store's object "points" of the
// owner that CheckoutEndpoints keeps (total, history).
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.failOld;
import static com.dravetra.backend.StandInServer.ok;
import static com.dravetra.backend.StandInServer.okOld;

public final class RewardEndpoints {

    private RewardEndpoints() {
    }

    static void register(StandInServer server) {
        registerGiftNotify(server);
        // CouponPresenter.getCartRulesByUser (CouponActivity with a "type") -> Apis.getCartRulesByUser
        server.onAction("api2/user.php", "getCartRules", r -> couponLists(server, r));
        // CouponPresenter.getCartRules (CouponActivity in checkout mode) -> Apis.getCartRules
        server.onAction("api2/payment.php", "getCartRulesByIdCart", r -> couponLists(server, r));
        // CouponPresenter.selectCoupon -> Apis.selectCoupon (access_token, id_cart, id_cart_rule)
        server.onAction("api2/payment.php", "setCartDiscountByIdRule", r -> {
            String owner = owner(server, r);
            for (JsonElement coupon : coupons(server, owner).getAsJsonArray("usable")) {
                if (coupon.getAsJsonObject().get("id_cart_rule").getAsString().equals(r.param("id_cart_rule"))) {
                    server.store().object("cartCoupon", owner).addProperty("id_cart_rule", r.param("id_cart_rule"));
                    return okOld(null);
                }
            }
            return failOld(1, "This coupon can't be used");
        });
        // CheckInPresenter.exchangeVoucher (MyPointActivity) -> Apis.getCheckIn (access_token, voucher_type)
        server.onAction("api2/user_point.php", "exchangeVoucher", r -> {
            String owner = owner(server, r);
            JsonObject voucher = rewards(server).getAsJsonObject("vouchers").getAsJsonObject(r.param("voucher_type"));
            if (voucher == null) {
                return failOld(1, "No such voucher");
            }
            int cost = voucher.get("points").getAsInt();
            JsonObject points = points(server, owner);
            synchronized (points) {
                if (points.get("total").getAsInt() < cost) {
                    return failOld(1, "Not enough points");
                }
                spend(points, cost, "Redeemed for a $" + voucher.get("amount").getAsString() + " coupon");
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id_cart_rule", server.store().newId());
            coupon.addProperty("name", "POINTS" + voucher.get("amount").getAsString());
            coupon.addProperty("title", "$" + voucher.get("amount").getAsString() + " OFF");
            coupon.addProperty("reduction_display", "$" + voucher.get("amount").getAsString() + " OFF");
            coupon.addProperty("reduction_amount", voucher.get("amount").getAsString());
            coupon.addProperty("minimum_amount", "No minimum spend");
            coupon.addProperty("date_from", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            coupon.addProperty("date_to", "2099-12-31");
            coupons(server, owner).getAsJsonArray("usable").add(coupon);
            return okOld(pointState(server, owner));
        });
        // CouponPackagePresenter.queryActivity -> Apis_UFS.queryActivity (activityId)
        server.on(Service.NEW, "GET", "/couponPackage/queryActivity", r -> {
            String owner = owner(server, r);
            JsonObject bean = new JsonObject();
            JsonObject detail = copy(rewards(server).get("couponPackageActivity")).getAsJsonObject();
            JsonArray packages = copy(rewards(server).get("couponPackages")).getAsJsonArray();
            JsonArray redeemed = server.store().list("redeemedPackages", owner);
            for (JsonElement element : packages) {
                JsonObject pack = element.getAsJsonObject();
                // redeemStatus: 1 may be redeemed with points, 2 may not (already redeemed)
                pack.addProperty("redeemStatus", redeemed.contains(pack.get("redeemRuleId")) ? 2 : 1);
            }
            bean.add("couponPackageActivityDetail", detail);
            bean.add("allCouponPackageList", packages);
            return ok(bean);
        });
        // CouponPackagePresenter.redeemCoupon -> Apis_UFS.couponRedeem (token, activityCode = the package's redeemRuleId)
        server.on(Service.NEW, "POST", "/club/couponRedeem", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            if (user == null) {
                return fail("100401", "Please sign in");
            }
            String owner = user.get("id").getAsString();
            for (JsonElement element : rewards(server).getAsJsonArray("couponPackages")) {
                JsonObject pack = element.getAsJsonObject();
                if (!pack.get("redeemRuleId").getAsString().equals(r.param("activityCode"))) {
                    continue;
                }
                JsonArray redeemed = server.store().list("redeemedPackages", owner);
                if (redeemed.contains(pack.get("redeemRuleId"))) {
                    return fail("CP000002", "You have already redeemed this pack");
                }
                int cost = Integer.parseInt(pack.get("redeemPoints").getAsString());
                JsonObject points = points(server, owner);
                synchronized (points) {
                    if (points.get("total").getAsInt() < cost) {
                        return fail("CP000003", "Not enough points");
                    }
                    spend(points, cost, "Redeemed " + pack.get("couponPackageTitle").getAsString());
                }
                redeemed.add(pack.get("redeemRuleId"));
                for (JsonElement rule : pack.getAsJsonArray("couponPackageRuleList")) {
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("id_cart_rule", server.store().newId());
                    coupon.add("name", rule.getAsJsonObject().get("couponRuleName"));
                    coupon.add("title", rule.getAsJsonObject().get("couponRuleName"));
                    coupon.add("reduction_display", rule.getAsJsonObject().get("couponRuleName"));
                    coupon.add("minimum_amount", rule.getAsJsonObject().get("conditionStr"));
                    coupons(server, owner).getAsJsonArray("usable").add(coupon);
                }
                return ok(null);
            }
            return fail("CP000001", "No such coupon pack");
        });

        // ---- the new-customer coupon pack (CouponNewCustomerActivity), live once openNewCustomerPack is called ----
        // its rule (Apis_UFS.getV2ActivityRule): sceneFlag "1" while live, else no rule
        server.on(Service.NEW, "GET", "/club/v2/queryActivityRule", r -> {
            if (!server.store().object("newCustomerPack", "").has("live")) {
                return ok(null);
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("sceneFlag", "1");
            rule.addProperty("activityEvent", "");
            return ok(rule);
        });
        // DataManager.getUserType (token): "6" a signed-in customer with no order yet, else "old"
        server.on(Service.NEW, "GET", "/user/type/check", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            boolean isNew = user != null && server.store().list("orders", user.get("id").getAsString()).size() == 0;
            return ok(new JsonPrimitive(isNew ? "6" : "old"));
        });
        // DataManager.attendCustomize (customizeId, token): the signed-in user takes part (kept in "attends")
        server.on(Service.NEW, "POST", "/activity/attendCustomize", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            if (user != null) {
                JsonArray attends = server.store().list("attends", user.get("id").getAsString());
                if (!attends.contains(new JsonPrimitive(r.param("customizeId")))) {
                    attends.add(r.param("customizeId"));
                }
            }
            return ok(new JsonPrimitive(true));
        });
        // DataManager.queryAttendStateList (activityIds, token) -> AttendStateBean each: couponStatus "1" taken part
        server.on(Service.NEW, "POST", "/activity/batchQueryAttend", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            JsonArray attends = user == null ? new JsonArray() : server.store().list("attends", user.get("id").getAsString());
            JsonArray states = new JsonArray();
            for (JsonElement id : r.json.has("activityIds") ? r.json.getAsJsonArray("activityIds") : new JsonArray()) {
                JsonObject state = new JsonObject();
                state.add("activityEvent", id);
                state.addProperty("couponStatus", attends.contains(id) ? "1" : "0");
                states.add(state);
            }
            return ok(states);
        });
    }

    /**
     * A CMS page's push switch for its gift (CMSActivity / CMSHalfScreenActivity's bridge
     * changePushAuthStatus / updateServerPushStatus, and its return from the system's notification
     * settings -> CMSPresenter.modifyNotify -> DataManager.modifyNotify): the status (true on, false off)
     * kept in the store's object "giftNotify" of the owner (the body names no user: "guest"), answered true.
     */
    private static void registerGiftNotify(StandInServer server) {
        server.on(Service.NEW, "POST", "/check/gift/notify/modify", r -> {
            if (r.param("status") == null) {
                return fail("UFS000001", "No status given");
            }
            server.store().object("giftNotify", ProductEndpoints.owner(server, r)).addProperty("status", Boolean.parseBoolean(r.param("status")));
            return ok(new JsonPrimitive(true));
        });
    }

    /** Makes the new-customer coupon pack live: its rule is published (sceneFlag "1"). */
    public static void openNewCustomerPack(StandInServer server) {
        server.store().object("newCustomerPack", "").addProperty("live", true);
    }

    /** The user's coupons as the old API's CouponBean. */
    private static JsonObject couponLists(StandInServer server, Request r) {
        JsonObject lists = coupons(server, owner(server, r));
        JsonObject data = new JsonObject();
        data.add("usable", copy(lists.get("usable")));
        data.add("unusable", copy(lists.get("unusable")));
        return okOld(data);
    }

    /** The owner's coupons (usable, unusable), first those of the catalogue. */
    static JsonObject coupons(StandInServer server, String owner) {
        JsonObject coupons = server.store().object("coupons", owner);
        synchronized (coupons) {
            if (!coupons.has("usable")) {
                JsonObject start = rewards(server).getAsJsonObject("userCoupons");
                coupons.add("usable", copy(start.get("usable")));
                coupons.add("unusable", copy(start.get("unusable")));
            }
        }
        return coupons;
    }

    /** The owner's points object of the store (as CheckoutEndpoints keeps it: total, lastCheckIn, history). */
    private static JsonObject points(StandInServer server, String owner) {
        JsonObject points = server.store().object("points", owner);
        synchronized (points) {
            if (!points.has("total")) {
                points.addProperty("total", 0);
                points.addProperty("lastCheckIn", "");
                points.add("history", new JsonArray());
            }
        }
        return points;
    }

    /** Takes points off the total, with a history row (PointDetailBean.PointDetailStateBean). */
    private static void spend(JsonObject points, int cost, String description) {
        points.addProperty("total", points.get("total").getAsInt() - cost);
        JsonObject row = new JsonObject();
        row.addProperty("amount", String.valueOf(-cost));
        row.addProperty("date_add", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        row.addProperty("description", description);
        row.addProperty("status", "1");
        points.getAsJsonArray("history").add(row);
    }

    /** CheckInBean of the owner's points. */
    private static JsonObject pointState(StandInServer server, String owner) {
        JsonObject points = points(server, owner);
        JsonObject data = new JsonObject();
        data.addProperty("check_in", !new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())
                .equals(points.get("lastCheckIn").getAsString()));
        data.add("total_points", points.get("total"));
        data.add("point_price", server.catalogue().getAsJsonObject("checkout").getAsJsonObject("points").get("pointPrice"));
        data.addProperty("page_url", "");
        data.addProperty("points_url", "");
        return data;
    }

    private static JsonObject rewards(StandInServer server) {
        return server.catalogue().getAsJsonObject("rewards");
    }

    /** The user of the request's token, else its cart id, else "guest". */
    private static String owner(StandInServer server, Request r) {
        JsonObject user = server.store().findUser("token", r.token());
        if (user != null) {
            return user.get("id").getAsString();
        }
        String cart = r.param("id_cart");
        return cart == null || cart.isEmpty() ? "guest" : cart;
    }
}
