// Stand-in for the shop's backend API (not to be had): the bag and the checkout. The bag of the native bag
// screen (old API api2/cart.php: list with totals, add (the older product page), change quantity, colour and size,
// remove, move to the wish list, coupon code, sold-out rows), the checkout of
// CheckOutSelf(V2)Activity (new API /bff-scfs/...: cart info, address, shipping method, payment method,
// coupons, gift card, points, "buy it with" deals, place order), the guest's bag joining the user's at sign-in,
// the gift card balance, the points of the check-in screen
// (api2/user_point.php), the old cart's carriers (api2/payment.php) and the payment calls (/pay/..., PayPal, Afterpay,
// Google Pay, saved cards), which answer "not paid" (PENDING) or declined as a stand-in
// must. Shipping and payment methods, coupons, gift cards and points come from the catalogue's "checkout"
// block, the deals from its "deals" block; what the app sends is kept in the store:
// - "bag" list per owner (user id, else the cart id): {itemNo, productId, skuCode, colour, colourCode, size,
//   quantity, checked, addTime}; a part that adds to the bag calls addToBag. skuCode is spu-colourCode-size.
// - "checkout" object per cart2Id: {cart2Id, owner, items, address, shippingType, payType, couponCode,
//   giftCardNo, orderNo}; an item added from a deal also has {activityId, dealPrice}.
// - "orders" list per owner (and all of them under "*"): {orderNo, cart2Id, status ("unpaid"; "paid" when nothing
//   is left to pay), payStatus ("0", "1"), createTime, currencyCode,
//   payAmount, totalAmount, freightAmount, couponAmount, cardUsedAmount, shippingType, payType, couponCode,
//   address, products [{skuCode, productId, title, color, size, quantity, sellPrice, imageSrc}]}; the old API
//   names an order by the number of its orderNo (id_order).
// - "cartCarrier" object per owner of the old cart (user id, else id_cart): {id_carrier} (a shippingType).
// - "cards" list per owner (old API's saved cards): {id_card, card_number, card_type, exp_month, exp_year, is_default}.
// - "points" object per owner: {total, lastCheckIn (yyyy-MM-dd), history [{amount, date_add, description, status}]}.
// - "gaPurchases" list under "*": the purchase reports (/GA1001001) as sent.
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.failOld;
import static com.dravetra.backend.StandInServer.ok;
import static com.dravetra.backend.StandInServer.okOld;

public final class CheckoutEndpoints {

    /** BagPresenter: getCartProducts answers this code (with the count) when the bag is empty. */
    static final int EMPTY_BAG = 10002;

    /** The owner under which every order is also listed, for the calls that look an order up by its number alone. */
    static final String ALL = "*";

    private CheckoutEndpoints() {
    }

    static void register(StandInServer server) {
        // ---- old API: the native bag (BagPresenter -> DataManager -> Apis, api2/cart.php) ----
        server.onAction("api2/cart.php", "getCartProducts", r -> bagAnswer(server, oldOwner(server, r)));
        server.onAction("api2/cart.php", "setCartProduct", r -> {
            String owner = oldOwner(server, r);
            // the bag's rows post their SKU (id_product_attribute); the product page posts the product with
            // the chosen colour and size ids (colour code, size)
            JsonObject posted = server.product(r.param("id_product"));
            String skuCode = r.param("id_product_attribute");
            if ((skuCode == null || skuCode.isEmpty()) && posted != null && r.param("id_size") != null && !r.param("id_size").isEmpty()) {
                skuCode = posted.get("spu").getAsString() + "-" + r.param("id_color") + "-" + r.param("id_size");
            }
            JsonObject item = findItem(server, owner, skuCode, r.param("id_product"));
            if (item == null && posted != null && !"down".equals(r.param("type"))) {
                addToBag(server, owner, r.param("id_product"), skuCode, parseInt(r.param("quantity"), 1));
                return bagAnswer(server, owner);
            }
            if (item == null) {
                return failOld(1, "The product is no longer in your bag");
            }
            int step = parseInt(r.param("quantity"), 1);
            int quantity = item.get("quantity").getAsInt() + ("down".equals(r.param("type")) ? -step : step);
            JsonObject product = server.product(item.get("productId").getAsString());
            if (quantity < 1) {
                return failOld(1, "The quantity can't be less than 1");
            }
            if (product != null && quantity > product.get("stock").getAsInt()) {
                return failOld(1, "Only " + product.get("stock").getAsInt() + " left in stock");
            }
            item.addProperty("quantity", quantity);
            return bagAnswer(server, owner);
        });
        server.onAction("api2/cart.php", "delCartProduct", r -> {
            String owner = oldOwner(server, r);
            JsonObject item = findItem(server, owner, r.param("id_product_attribute"), r.param("id_product"));
            if (item == null) {
                return failOld(1, "The product is no longer in your bag");
            }
            server.store().list("bag", owner).remove(item);
            return okOld(null);
        });
        server.onAction("api2/cart.php", "delOutProduct", r -> {
            String owner = oldOwner(server, r);
            Iterator<JsonElement> items = server.store().list("bag", owner).iterator();
            while (items.hasNext()) {
                JsonObject item = items.next().getAsJsonObject();
                if (stock(server, item) <= 0) {
                    items.remove();
                }
            }
            return okOld(null);
        });
        // deleteAndWishlist (the row's "move to wish list"): the row leaves the bag, its colour joins the wish list
        // (ProductEndpoints.setWish)
        server.onAction("api2/cart.php", "deleteAndWishlist", r -> {
            String owner = oldOwner(server, r);
            JsonObject item = findItem(server, owner, r.param("id_product_attribute"), r.param("id_product"));
            if (item == null) {
                return failOld(1, "The product is no longer in your bag");
            }
            server.store().list("bag", owner).remove(item);
            String skc = productOfSku(server, item.get("skuCode").getAsString(), null).get("spu").getAsString() + "-" + text(item, "colourCode");
            ProductEndpoints.setWish(server, owner, ProductEndpoints.resolve(server, skc), true);
            return okOld(null);
        });
        // the row's edit dialog (BagPresenter.getProductDialogDetail -> api2/product.php getCartProduct: the row's
        // product with its colours and sizes, the row's own chosen) and its change (changeCartProduct: the row named
        // by id_product_attribute takes the colour id_color and size id_size picked; a row of that SKU takes it in)
        server.onAction("api2/product.php", "getCartProduct", r -> {
            JsonObject item = findItem(server, oldOwner(server, r), r.param("id_product_attribute"), r.param("id_product"));
            return item == null ? failOld(1, "The product is no longer in your bag") : okOld(cartProduct(server, item));
        });
        server.onAction("api2/cart.php", "changeCartProduct", r -> {
            String owner = oldOwner(server, r);
            JsonObject item = findItem(server, owner, r.param("id_product_attribute"), r.param("id_product"));
            if (item == null) {
                return failOld(1, "The product is no longer in your bag");
            }
            JsonObject product = server.product(item.get("productId").getAsString());
            boolean colour = false;
            for (JsonElement element : product.getAsJsonArray("colours")) {
                colour |= element.getAsJsonObject().get("code").getAsString().equals(r.param("id_color"));
            }
            if (!colour || !product.getAsJsonArray("sizes").contains(new JsonPrimitive(String.valueOf(r.param("id_size"))))) {
                return failOld(1, "Please choose a colour and a size");
            }
            String skuCode = product.get("spu").getAsString() + "-" + r.param("id_color") + "-" + r.param("id_size");
            JsonObject same = findItem(server, owner, skuCode, null);
            int quantity = item.get("quantity").getAsInt() + (same == null || same == item ? 0 : same.get("quantity").getAsInt());
            if (quantity > product.get("stock").getAsInt()) {
                return failOld(1, "Only " + product.get("stock").getAsInt() + " left in stock");
            }
            JsonArray bag = server.store().list("bag", owner);
            if (same == null) {
                JsonObject changed = newItem(server, product, skuCode, quantity);
                for (String kept : new String[]{"itemNo", "checked", "addTime"}) {
                    changed.add(kept, item.get(kept));
                }
                for (int i = 0; i < bag.size(); i++) {
                    if (bag.get(i) == item) {
                        bag.set(i, changed);
                    }
                }
            } else if (same != item) {
                same.addProperty("quantity", quantity);
                bag.remove(item);
            }
            return okOld(null);
        });
        // checkCartProduct (the checkout's pay) / deleteAndCheck (the bag's "check out"): can the bag go to
        // checkout (something in it, all in stock)
        StandInServer.Answer checkBag = r -> {
            JsonArray bag = server.store().list("bag", oldOwner(server, r));
            if (bag.size() == 0) {
                return failOld(EMPTY_BAG, "Your bag is empty");
            }
            for (JsonElement item : bag) {
                if (stock(server, item.getAsJsonObject()) < item.getAsJsonObject().get("quantity").getAsInt()) {
                    return failOld(1, item.getAsJsonObject().get("skuCode").getAsString() + " is sold out");
                }
            }
            return okOld(null);
        };
        server.onAction("api2/cart.php", "checkCartProduct", checkBag);
        server.onAction("api2/cart.php", "deleteAndCheck", checkBag);
        // setCartDiscount (CouponPresenter.applyCoupon: the code typed on the coupon screen): the user's usable
        // coupon of that name is set on the cart, as setCartDiscountByIdRule sets a picked one
        server.onAction("api2/cart.php", "setCartDiscount", r -> {
            String owner = oldOwner(server, r);
            for (JsonElement coupon : RewardEndpoints.coupons(server, owner).getAsJsonArray("usable")) {
                if (text(coupon.getAsJsonObject(), "name").equalsIgnoreCase(String.valueOf(r.param("code")).trim())) {
                    server.store().object("cartCoupon", owner).add("id_cart_rule", coupon.getAsJsonObject().get("id_cart_rule"));
                    return okOld(null);
                }
            }
            return failOld(1, "This coupon code is invalid");
        });
        server.onAction("api2/cart.php", "delCartDiscount", r -> {
            server.store().object("cartCoupon", oldOwner(server, r)).remove("id_cart_rule");
            return okOld(null);
        });

        // ---- new API: the checkout (CheckoutSelf(V2)Presenter -> DataManager -> Apis_Scfs) ----
        // queryCartNum: the bag's id and count (the bag icon)
        server.on(Service.NEW, "POST", "/bff-scfs/cart/queryCartNum", r -> {
            String owner = owner(server, r, null);
            JsonObject data = new JsonObject();
            data.addProperty("cartId", owner);
            data.addProperty("cartNum", count(server.store().list("bag", owner)));
            return ok(data);
        });
        // queryUserCartCount (LoginPresenter.refreshCartNum, after sign-in): the count of the bag of the
        // account (the user id, the bag's owner)
        server.on(Service.NEW, "POST", "/bff-scfs/cart/queryUserCartCount",
                r -> ok(new JsonPrimitive(count(server.store().list("bag", r.param("account"))))));
        // the guest's bag joins the user's at sign-in: mergeCart (LoginPresenter, LoginEmailPresenter,
        // LoginVerificationPresenter: the user's token, the guest's cart id as longCartId or shortCartId; answers
        // MergeCartBean, the user's cart id and count), bindAccessToken (LoginEmailActivity: token, cartId) and
        // combineCartId (LoginNewActivity, /CC1001011: token, oldCartId, newCartId; answers the count)
        server.on(Service.NEW, "POST", "/bff-scfs/cart/mergeCart", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            if (user == null) {
                return fail("SCFS000015", "Please sign in");
            }
            JsonObject data = new JsonObject();
            data.add("cartId", user.get("cartId"));
            data.addProperty("cartNum", joinBag(server, firstNonEmpty(r.param("longCartId"), r.param("shortCartId"), ""), user));
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/bindAccessToken", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            if (user == null) {
                return fail("SCFS000015", "Please sign in");
            }
            joinBag(server, r.param("cartId"), user);
            return ok(new JsonPrimitive(true));
        });
        server.on(Service.NEW, "POST", "/CC1001011", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            return user == null ? fail("CC0002", "Please sign in") : ok(new JsonPrimitive(joinBag(server, r.param("oldCartId"), user)));
        });
        // showCartInfo: the checkout; an unknown cart id opens one with the checked rows of the user's bag
        server.on(Service.NEW, "POST", "/bff-scfs/cart/showCartInfo", r -> {
            JsonObject checkout = checkout(server, r, true);
            if (checkout.getAsJsonArray("items").size() == 0) {
                return fail("SCFS000001", "Your bag is empty");
            }
            return ok(cartInfo(server, checkout));
        });
        // nowBuy (PDP buy now, gift card buy): a checkout of the given commodities only
        server.on(Service.NEW, "POST", "/bff-scfs/cart/nowBuy", r -> {
            String owner = owner(server, r, null);
            JsonArray items = new JsonArray();
            JsonElement commodities = r.json.get("commodities");
            if (commodities != null && commodities.isJsonArray()) {
                for (JsonElement commodity : commodities.getAsJsonArray()) {
                    JsonObject c = commodity.getAsJsonObject();
                    String skuCode = text(c, "skuCode");
                    JsonObject product = productOfSku(server, skuCode, null);
                    if (product == null) {
                        return fail("SCFS000002", "The product is not available");
                    }
                    items.add(newItem(server, product, skuCode, parseInt(text(c, "skuNum"), 1)));
                }
            }
            if (items.size() == 0) {
                return fail("SCFS000001", "Nothing to buy");
            }
            String cart2Id = "C2" + server.store().newId();
            JsonObject checkout = server.store().object("checkout", cart2Id);
            checkout.addProperty("cart2Id", cart2Id);
            checkout.addProperty("owner", owner);
            checkout.add("items", items);
            checkout.addProperty("nowBuy", true);
            defaults(server, checkout);
            return ok(cartInfo(server, checkout));
        });
        // cart2/addSku (CheckoutQuickAddCartPresenter, a "buy it with" deal): DataManager.addCart2Sku sends the
        // cart token under "token", the checkout's id under "cartId" and the commodities under "skuIds"; they
        // join the checkout's items. A commodity with an activityId is the deal's offer of that SKU: at its
        // deal price, one item of a deal per checkout.
        server.on(Service.NEW, "POST", "/bff-scfs/cart2/addSku", r -> {
            JsonObject checkout = server.store().object("checkout", r.param("cartId"));
            JsonElement commodities = r.json.get("skuIds");
            if (!checkout.has("cart2Id") || commodities == null || !commodities.isJsonArray()) {
                return fail("SCFS000001", "The checkout can't be found");
            }
            for (JsonElement commodity : commodities.getAsJsonArray()) {
                String skuCode = text(commodity.getAsJsonObject(), "skuCode");
                JsonObject product = productOfSku(server, skuCode, null);
                if (product == null) {
                    return fail("SCFS000002", "The product is not available");
                }
                JsonObject item = newItem(server, product, skuCode, parseInt(text(commodity.getAsJsonObject(), "skuNum"), 1));
                String activityId = text(commodity.getAsJsonObject(), "activityId");
                if (!activityId.isEmpty() && !"0".equals(activityId)) {
                    JsonObject deal = dealOf(server, checkout);
                    JsonObject offer = deal == null || !activityId.equals(text(deal, "activityId")) ? null : offer(deal, skuCode);
                    if (offer == null) {
                        return fail("SCFS000012", "This deal is not available");
                    }
                    if (dealItems(checkout).size() > 0) {
                        return fail("SCFS000013", "Only one deal item can be added");
                    }
                    item.addProperty("activityId", activityId);
                    item.add("dealPrice", offer.get("dealPrice"));
                    item.addProperty("quantity", 1);
                }
                // a new list, not a change to the one that other requests of the checkout may be reading
                JsonArray items = checkout.getAsJsonArray("items").deepCopy();
                items.add(item);
                checkout.add("items", items);
            }
            return ok(cartInfo(server, checkout));
        });
        // cart2/modifySku (the checkouts' deal row, CheckoutQuickAddCartPresenter: DataManager.modifyCart2Sku sends
        // the token, the checkout's cartId and the itemNo of the item): the item leaves the checkout
        server.on(Service.NEW, "POST", "/bff-scfs/cart2/modifySku", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            JsonArray items = new JsonArray();
            for (JsonElement element : checkout.getAsJsonArray("items")) {
                if (!text(element.getAsJsonObject(), "itemNo").equals(r.param("itemNo"))) {
                    items.add(element);
                }
            }
            if (items.size() == checkout.getAsJsonArray("items").size()) {
                return fail("SCFS000014", "This item is no longer in your order");
            }
            checkout.add("items", items);
            return ok(cartInfo(server, checkout));
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/recAddress", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            JsonObject address = null;
            if (r.json.has("address") && r.json.get("address").isJsonObject()) {
                address = r.json.getAsJsonObject("address");
            } else if (r.param("addressId") != null) {
                address = storedAddress(server, checkout.get("owner").getAsString(), r.param("addressId"));
            }
            if (address == null) {
                return fail("SCFS000004", "The address can't be found");
            }
            checkout.add("address", checkoutAddress(server, address));
            return ok(cartInfo(server, checkout));
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/recDelivery", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            if (shippingMethod(server, r.param("shippingType")) == null) {
                return fail("SCFS000005", "This shipping method is not available");
            }
            checkout.addProperty("shippingType", r.param("shippingType"));
            return ok(cartInfo(server, checkout));
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/recDeliveryMode", r -> {
            JsonObject checkout = checkout(server, r, false);
            return checkout == null ? fail("SCFS000003", "The checkout has expired") : ok(cartInfo(server, checkout));
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/recPayment", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            if (paymentMethod(server, r.param("payType")) == null) {
                return fail("SCFS000006", "This payment method is not available");
            }
            checkout.addProperty("payType", r.param("payType"));
            return ok(cartInfo(server, checkout));
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/calPointsTips", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            JsonObject points = checkoutBlock(server).getAsJsonObject("points");
            JsonObject data = new JsonObject();
            data.addProperty("points", String.valueOf(pointsFor(server, totals(server, checkout).pay)));
            data.add("pointsTips", points.get("pointsTips"));
            data.add("alertTips", points.get("alertTips"));
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart/pointCheck", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("bizSuccess", true);
            return ok(data);
        });
        // coupons of the checkout: usable (condition met) and unusable, the applied one checked
        server.on(Service.NEW, "POST", "/bff-scfs/coupon/queryCouponList", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            Totals totals = totals(server, checkout);
            JsonArray usable = new JsonArray();
            JsonArray unusable = new JsonArray();
            String used = text(checkout, "couponCode");
            for (JsonElement element : checkoutBlock(server).getAsJsonArray("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                JsonObject row = couponRow(server, coupon, used);
                if (couponApplies(coupon, totals.subtotal)) {
                    usable.add(row);
                } else {
                    row.addProperty("unableReason", coupon.get("conditionStr").getAsString());
                    unusable.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("cart2Id", checkout.get("cart2Id"));
            data.addProperty("hasRedeemCoupon", "0");
            data.add("useableList", usable);
            data.add("unUseableList", unusable);
            data.addProperty("usedCode", used);
            data.addProperty("usedCodeShow", used);
            return ok(data);
        });
        // useCoupon: couponCode applied to the checkout; an empty code takes the applied one off
        server.on(Service.NEW, "POST", "/bff-scfs/coupon/useCoupon", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            String code = r.param("couponCode");
            if (code == null || code.isEmpty()) {
                checkout.remove("couponCode");
                return ok(new JsonPrimitive(true));
            }
            JsonObject coupon = coupon(server, code);
            if (coupon == null) {
                return fail("SCFS000007", "This coupon code is invalid");
            }
            if (!couponApplies(coupon, totals(server, checkout).subtotal)) {
                return fail("SCFS000008", coupon.get("conditionStr").getAsString());
            }
            checkout.addProperty("couponCode", coupon.get("code").getAsString());
            return ok(new JsonPrimitive(true));
        });
        // useCard: status "success" applies the gift card (it pays what it can); without it the card is taken off
        server.on(Service.NEW, "POST", "/bff-scfs/card/useCard", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            if (!"success".equals(r.param("status"))) {
                checkout.remove("giftCardNo");
                return ok(new JsonPrimitive(true));
            }
            JsonObject card = giftCard(server, r.param("cardNumber"), r.param("cardPin"));
            if (card == null) {
                return fail("SCFS000006", "The gift card number or PIN is wrong");
            }
            if (money(card.get("balance").getAsString()).signum() <= 0) {
                return fail("SCFS000007", "This gift card has no balance left");
            }
            checkout.addProperty("giftCardNo", card.get("cardNo").getAsString());
            return ok(new JsonPrimitive(true));
        });
        // placing the order: kept in the owner's "orders" (unpaid); its rows leave the bag
        server.on(Service.NEW, "POST", "/bff-scfs/cart/confirmOrder", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            JsonObject data = new JsonObject();
            data.add("cart2Id", checkout.get("cart2Id"));
            JsonArray errors = new JsonArray();
            if (checkout.get("address") == null || checkout.get("address").isJsonNull()) {
                errors.add(error("SCFS000009", "Please add a shipping address"));
            }
            for (JsonElement element : checkout.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (stock(server, item) < item.get("quantity").getAsInt()) {
                    JsonObject soldOut = error("SCFS000010", "Sold out: " + item.get("skuCode").getAsString());
                    soldOut.add("skuCode", item.get("skuCode"));
                    errors.add(soldOut);
                }
            }
            if (checkout.has("orderNo")) {
                errors.add(error("SCFS000011", "This order has already been placed"));
            }
            data.add("errors", errors);
            if (errors.size() > 0) {
                data.addProperty("errorModelType", "0");
                return ok(data);
            }
            JsonObject order = placeOrder(server, checkout);
            data.add("orderNo", order.get("orderNo"));
            data.add("totalAmount", order.get("payAmount"));
            data.add("freightAmount", order.get("freightAmount"));
            data.addProperty("paymentIsRequired", money(order.get("payAmount").getAsString()).signum() > 0 ? 1 : 0);
            return ok(data);
        });
        // withBuyList (CheckoutSelfV2Presenter.loadWithBuyList, CheckoutSelfPresenter.getWithBuyList2): the deal the
        // checkout's items are offered (WithBuyRespBean: its activityType, a number, and its SKUs)
        server.on(Service.NEW, "GET", "/bff-scfs/cart2/withBuyList", r -> {
            JsonObject checkout = checkout(server, r, false);
            if (checkout == null) {
                return fail("SCFS000003", "The checkout has expired");
            }
            JsonObject deal = dealOf(server, checkout);
            JsonObject data = new JsonObject();
            data.addProperty("activityType", deal == null ? "0" : text(deal, "activityType"));
            JsonArray skus = new JsonArray();
            for (JsonElement offer : deal == null ? new JsonArray() : deal.getAsJsonArray("offers")) {
                skus.add(dealRow(server, deal, offer.getAsJsonObject(), null));
            }
            data.add("skus", skus);
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/bff-scfs/cart2/queryInstalments", r -> {
            JsonObject data = new JsonObject();
            data.add("instalments", new JsonArray());
            return ok(data);
        });

        // ---- old API: the cart's carriers (ShipMethodPresenter -> Apis, api2/payment.php): the catalogue's
        // shipping methods, id_new_carrier = shippingType; the chosen one kept in "cartCarrier" per owner ----
        server.onAction("api2/payment.php", "getCartCarriers", r -> {
            JsonArray carriers = new JsonArray();
            for (JsonElement element : checkoutBlock(server).getAsJsonArray("shippingMethods")) {
                JsonObject method = element.getAsJsonObject();
                JsonObject carrier = new JsonObject();
                carrier.add("id_new_carrier", method.get("shippingType"));
                carrier.add("name", method.get("shippingTypeDesc"));
                carrier.addProperty("shipping_price", symbol(server) + plain(money(method.get("shippingAmount").getAsString())));
                carriers.add(carrier);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id_carrier", text(server.store().object("cartCarrier", oldOwner(server, r)), "id_carrier"));
            data.addProperty("msg", "");
            data.add("carriers", carriers);
            return okOld(data);
        });
        server.onAction("api2/payment.php", "setCartCarrier", r -> {
            if (shippingMethod(server, r.param("id_carrier")) == null) {
                return failOld(1, "This shipping method is not available");
            }
            server.store().object("cartCarrier", oldOwner(server, r)).addProperty("id_carrier", r.param("id_carrier"));
            return okOld(null);
        });

        // ---- old API: the native checkout (CheckoutPresenter -> Apis, api2/payment.php getCartDetail, after
        // /CC1001012 binds the default address): the old cart's checkout (oldCheckout) with the figures its
        // order gets (totals) and the payment methods ----
        server.on(Service.NEW, "POST", "/CC1001012", r -> ok(null));
        server.on(Service.NEW, "POST", "/CH1001001", r -> ok(null));
        server.on(Service.NEW, "POST", "/CP1001001", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("couponStatus", false);
            return ok(data);
        });
        server.onAction("api2/payment.php", "getCartDetail", r -> {
            String owner = oldOwner(server, r);
            JsonObject bag = bagAnswer(server, owner).getAsJsonObject("data");
            JsonObject checkout = oldCheckout(server, r);
            Totals totals = totals(server, checkout);
            JsonObject data = new JsonObject();
            data.addProperty("id_cart", parseInt(owner, 0));
            data.add("details", bag.get("details"));
            JsonArray discounts = new JsonArray();
            JsonObject rule = checkout.getAsJsonObject("cartRule");
            if (rule != null) {
                JsonObject discount = new JsonObject();
                discount.add("discount_name", rule.get("name"));
                discount.add("id_discount", rule.get("id_cart_rule"));
                discounts.add(discount);
            }
            data.add("discounts", discounts);
            data.addProperty("discount", rule == null ? "" : text(rule, "name"));
            if (!checkout.get("address").isJsonNull()) {
                // AddressBean.AddressesBean of the checkout's address
                JsonObject address = checkout.getAsJsonObject("address");
                JsonObject shipping = new JsonObject();
                shipping.add("id_address", address.get("aid"));
                shipping.add("name", address.get("name"));
                shipping.add("address1", address.get("address"));
                shipping.add("address2", address.get("address2"));
                shipping.add("zip", address.get("postcode"));
                shipping.add("city", address.get("city"));
                shipping.add("province", address.get("state"));
                shipping.add("country", address.get("country"));
                shipping.add("id_country", address.get("countryCode"));
                data.add("id_address_shipping", address.get("aid"));
                data.add("shipping_address", shipping);
                // the billing address is the shipping one until the user picks another
                data.add("id_address_billing", address.get("aid"));
                data.add("billing_address", shipping.deepCopy());
            }
            JsonArray carriers = new JsonArray();
            for (JsonElement element : checkoutBlock(server).getAsJsonArray("shippingMethods")) {
                JsonObject c = new JsonObject();
                c.add("id_new_carrier", element.getAsJsonObject().get("shippingType"));
                c.add("name", element.getAsJsonObject().get("shippingTypeDesc"));
                c.addProperty("shipping_price", symbol(server) + plain(money(element.getAsJsonObject().get("shippingAmount").getAsString())));
                carriers.add(c);
            }
            data.add("carriers", carriers);
            data.add("id_carrier", checkout.get("shippingType"));
            data.addProperty("sub_total_price", symbol(server) + plain(totals.subtotal));
            data.addProperty("shipping_price", symbol(server) + plain(totals.shipping));
            data.addProperty("total_price", symbol(server) + plain(totals.pay));
            data.addProperty("total_tax_price", "");
            data.addProperty("total_discount_price", symbol(server) + plain(totals.coupon));
            data.addProperty("ga_shipping_price", totals.shipping.doubleValue());
            data.addProperty("ga_total_price", totals.pay.doubleValue());
            data.addProperty("ga_total_tax_price", 0);
            data.addProperty("ga_total_discount_price", totals.coupon.doubleValue());
            data.addProperty("shipping_policy", "");
            data.addProperty("msg", "");
            data.add("payment_type", oldPaymentTypes(server));
            return okOld(data);
        });

        // setPaymentOrderByCard (CheckoutPresenter.getPaymentStripe, the native checkout's pay with the default
        // card): the old cart's checkout becomes an order in "orders" as the new checkout's confirmOrder does;
        // the card is charged by no one here, so the answer is "not paid" with the order's id (id_order: the
        // number of its orderNo)
        server.onAction("api2/payment.php", "setPaymentOrderByCard", r -> {
            if (card(server, r) == null) {
                return oldPayAnswer(1, "The card can't be found", 0);
            }
            JsonObject checkout = oldCheckout(server, r);
            if (checkout.getAsJsonArray("items").size() == 0) {
                return oldPayAnswer(EMPTY_BAG, "Your bag is empty", 0);
            }
            JsonObject order = placeOrder(server, checkout);
            return oldPayAnswer(1, "The payment was not completed", orderNumber(order));
        });

        // setPaymentFreeOrder (CheckoutPresenter.freeToPay: the native checkout's total is 0): the order is placed
        // paid, with no payment provider
        server.onAction("api2/payment.php", "setPaymentFreeOrder", r -> {
            JsonObject checkout = oldCheckout(server, r);
            if (checkout.getAsJsonArray("items").size() == 0) {
                return oldPayAnswer(EMPTY_BAG, "Your bag is empty", 0);
            }
            if (totals(server, checkout).pay.signum() > 0) {
                return oldPayAnswer(1, "This order has an amount to pay", 0);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id_order", orderNumber(placeOrder(server, checkout)));
            data.addProperty("msg", "");
            return okOld(data);
        });
        // setPaymentOrderByGooglePay (CheckoutPresenter.pushGooglePay, with Google Pay's card token): placed as
        // setPaymentOrderByCard places it; no one charges the token, so not paid
        server.onAction("api2/payment.php", "setPaymentOrderByGooglePay", r -> {
            if (r.param("card_token") == null || r.param("card_token").isEmpty()) {
                return oldPayAnswer(1, "Google Pay sent no card", 0);
            }
            JsonObject checkout = oldCheckout(server, r);
            if (checkout.getAsJsonArray("items").size() == 0) {
                return oldPayAnswer(EMPTY_BAG, "Your bag is empty", 0);
            }
            return oldPayAnswer(1, "The payment was not completed", orderNumber(placeOrder(server, checkout)));
        });

        // ---- PayPal and Afterpay (CheckoutPresenter for the native checkout's cart, OrderDetailPresenter and
        // OrderDetailReactPresenter for an unpaid order -> DataManager -> Apis_Java): the cart becomes an unpaid
        // order (as setPaymentOrderByCard); the providers can't be reached here, so each declines with the
        // order's id, and no approval page or Afterpay token is handed out ----
        server.on(Service.NEW, "POST", "/PP1001001", r -> {
            JsonObject order = orderToPay(server, r);
            if (order == null) {
                return fail("PP000001", "The order can't be found");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", orderNumber(order));
            data.add("links", new JsonArray());
            JsonObject answer = fail("PP000002", "PayPal is not available, the order waits for payment");
            answer.add("data", data);
            return answer;
        });
        // confirming a PayPal payment (the approval page's return; orderId, payer_id): none is approved here
        server.on(Service.NEW, "POST", "/PP1001002/{paymentID}", r -> {
            if (orderOf(server, r.param("orderId")) == null) {
                return fail("PP000001", "The order can't be found");
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", false);
            JsonObject answer = fail("PP000003", "The PayPal payment was not approved");
            answer.add("data", data);
            return answer;
        });
        server.on(Service.NEW, "POST", "/AF1001002", r -> {
            JsonObject order = orderToPay(server, r);
            if (order == null) {
                return fail("AF000001", "The order can't be found");
            }
            JsonObject address = order.get("address").isJsonObject() ? order.getAsJsonObject("address") : new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("orderId", orderNumber(order));
            data.addProperty("countryCode", text(address, "countryCode"));
            data.addProperty("redirectCheckoutUrl", "");
            data.addProperty("token", "");
            JsonObject answer = fail("AF000002", "Afterpay is not available, the order waits for payment");
            answer.add("data", data);
            return answer;
        });
        // the Afterpay page's return (confirm, cancel: its orderToken): no Afterpay checkout was handed out
        for (String path : new String[]{"/AF1001003/{country}", "/AF1001004/{country}"}) {
            server.on(Service.NEW, "POST", path, r -> fail("AF000003", "No Afterpay checkout has this token"));
        }
        // ga purchase report (CheckoutActivity, OrderDetailReactActivity): kept, answered success
        server.on(Service.NEW, "POST", "/GA1001001", r -> {
            server.store().list("gaPurchases", ALL).add(r.param("data"));
            return ok(null);
        });

        // ---- old API: the payment methods (PaymentMethodPresenter, CheckoutPresenter -> Apis, api2/payment.php):
        // the catalogue's methods under their old ids; AfterPay (/AF1001001/V2) is not offered here (no data) ----
        server.onAction("api2/payment.php", "getPaymentType", r -> {
            JsonObject data = new JsonObject();
            data.add("payment_type", oldPaymentTypes(server));
            return okOld(data);
        });
        server.on(Service.NEW, "POST", "/AF1001001/V2", r -> ok(null));

        // ---- old API: the saved cards (CardListPresenter, WalletPresenter -> Apis, api2/bcard.php), the "cards"
        // list per owner: {id_card, card_number, card_type, exp_month, exp_year, is_default} ----
        server.onAction("api2/bcard.php", "getCards", r -> {
            JsonObject data = new JsonObject();
            data.add("cards", server.store().list("cards", oldOwner(server, r)).deepCopy());
            return okOld(data);
        });
        server.onAction("api2/bcard.php", "delCard", r -> {
            JsonObject card = card(server, r);
            if (card == null) {
                return failOld(1, "The card can't be found");
            }
            server.store().list("cards", oldOwner(server, r)).remove(card);
            return okOld(new JsonObject());
        });
        server.onAction("api2/bcard.php", "setDefaultCard", r -> {
            JsonObject card = card(server, r);
            if (card == null) {
                return failOld(1, "The card can't be found");
            }
            for (JsonElement element : server.store().list("cards", oldOwner(server, r))) {
                element.getAsJsonObject().addProperty("is_default", element == card);
            }
            return okOld(new JsonObject());
        });

        // addCard (WalletPresenter.getAddCard: the card's Stripe token): the card provider is not reached here, so
        // the card is declined and none is saved
        server.onAction("api2/bcard.php", "addCard", r -> failOld(1, r.param("stripe_token") == null || r.param("stripe_token").isEmpty()
                ? "No card was sent" : "The card was declined"));

        // ---- gift card balance (GiftCardPresenter -> Apis_Cfs) ----
        server.on(Service.NEW, "POST", "/commodity/giftcard/balance", r -> {
            JsonObject card = giftCard(server, r.param("giftCardNo"), r.param("giftCardPwd"));
            if (card == null) {
                return fail("CFS000001", "The gift card number or PIN is wrong");
            }
            JsonObject prices = new JsonObject();
            prices.add("remainingAmount", price(server, money(card.get("balance").getAsString())));
            JsonObject data = new JsonObject();
            data.add("multiPrices", prices);
            return ok(data);
        });

        // ---- payment (Apis_ORS, Apis_Cpfs): nothing is paid here, every trade stays PENDING ----
        server.on(Service.NEW, "POST", "/pay/initPayment", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("sessionToken", "session-" + server.store().newId());
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/pay/submit", r -> {
            JsonObject order = orderOf(server, r.param("orderNo"));
            if (order == null) {
                return fail("CPFS000001", "The order can't be found");
            }
            JsonObject data = trade(order);
            data.addProperty("payStatus", "0");
            data.addProperty("tradeExpireTime", "");
            JsonObject detail = new JsonObject();
            detail.addProperty("action", "");
            detail.addProperty("href", "");
            detail.addProperty("threeDsEnable", false);
            data.add("detail", detail);
            return ok(data);
        });
        StandInServer.Answer queryPay = r -> {
            JsonObject order = orderOf(server, r.param("outTradeNo"));
            if (order == null) {
                return fail("CPFS000001", "The order can't be found");
            }
            JsonObject data = trade(order);
            data.add("totalAmount", order.get("payAmount"));
            data.add("pendingAmount", order.get("payAmount"));
            data.addProperty("tradeCompleteTime", "");
            data.addProperty("cancelledTime", "");
            return ok(data);
        };
        server.on(Service.NEW, "POST", "/pay/queryPay", queryPay);
        server.on(Service.NEW, "POST", "/pay/query", queryPay);

        // postEmail (PaymentResultPresenter, paid): the order's logistics emails are to be sent
        server.on(Service.NEW, "POST", "/TM1001002", r -> {
            JsonObject order = orderOf(server, r.param("orderId"));
            return order == null ? fail("TM000001", "The order can't be found") : ok(null);
        });

        // ---- points of the check-in screen (CheckInPresenter -> Apis, api2/user_point.php) ----
        server.onAction("api2/user_point.php", "getCheckIn", r -> okOld(checkInState(server, oldOwner(server, r))));
        server.onAction("api2/user_point.php", "checkIn", r -> {
            String owner = oldOwner(server, r);
            JsonObject points = points(server, owner);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            if (today.equals(text(points, "lastCheckIn"))) {
                return failOld(1, "You have already checked in today");
            }
            int reward = checkoutBlock(server).getAsJsonObject("points").get("checkInPoints").getAsInt();
            points.addProperty("lastCheckIn", today);
            addPoints(points, reward, "Daily check-in", "1");
            return okOld(checkInState(server, owner));
        });
        server.onAction("api2/user_point.php", "getCustomerPoints", r -> {
            JsonObject data = new JsonObject();
            data.add("list", copy(points(server, oldOwner(server, r)).getAsJsonArray("history")));
            return okOld(data);
        });
    }

    /**
     * Makes the checkout's card method take raw card data (the WorldLine card form, StripeWorldLineDialog,
     * which CheckOutSelfActivity opens for it): the card is RSA-encrypted with encryptKey (Base64 X.509 public key).
     */
    public static void takeRawCards(StandInServer server, String encryptKey) {
        JsonObject option = new JsonObject();
        option.addProperty("supportRawCardData", true);
        option.addProperty("encryptKey", encryptKey);
        paymentMethod(server, "Credit Card").add("option", option);
    }

    // ---- the bag ----

    /**
     * Puts quantity of a SKU into an owner's bag (the row of the same SKU grows) and returns the row.
     * For the parts that add to the bag (product page, quick add).
     */
    public static JsonObject addToBag(StandInServer server, String owner, String productId, String skuCode, int quantity) {
        JsonObject product = productOfSku(server, skuCode, productId);
        if (product == null) {
            throw new IllegalArgumentException("no product " + productId + " / " + skuCode);
        }
        JsonArray bag = server.store().list("bag", owner);
        synchronized (bag) {
            JsonObject row = findItem(server, owner, skuCode, null);
            if (row != null) {
                row.addProperty("quantity", row.get("quantity").getAsInt() + quantity);
                return row;
            }
            row = newItem(server, product, skuCode, quantity);
            bag.add(row);
            return row;
        }
    }

    /** Moves the rows of a guest's bag (its cart id) into the user's bag; the count of the user's bag. */
    private static int joinBag(StandInServer server, String guestCartId, JsonObject user) {
        String userId = user.get("id").getAsString();
        if (guestCartId != null && !guestCartId.isEmpty() && !guestCartId.equals(userId) && !guestCartId.equals(text(user, "cartId"))) {
            JsonArray guestBag = server.store().list("bag", guestCartId);
            for (JsonElement row : guestBag) {
                JsonObject item = row.getAsJsonObject();
                addToBag(server, userId, item.get("productId").getAsString(), item.get("skuCode").getAsString(),
                        item.get("quantity").getAsInt());
            }
            while (guestBag.size() > 0) {
                guestBag.remove(0);
            }
        }
        return count(server.store().list("bag", userId));
    }

    /** A bag row of a SKU (spu-colourCode-size); a code that names no colour or size takes the product's first. */
    private static JsonObject newItem(StandInServer server, JsonObject product, String skuCode, int quantity) {
        String[] parts = skuCode == null ? new String[0] : skuCode.split("-", 3);
        JsonObject colour = product.getAsJsonArray("colours").get(0).getAsJsonObject();
        for (JsonElement element : product.getAsJsonArray("colours")) {
            if (parts.length > 1 && element.getAsJsonObject().get("code").getAsString().equals(parts[1])) {
                colour = element.getAsJsonObject();
            }
        }
        String size = product.getAsJsonArray("sizes").get(0).getAsString();
        for (JsonElement element : product.getAsJsonArray("sizes")) {
            if (parts.length > 2 && element.getAsString().equals(parts[2])) {
                size = element.getAsString();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("itemNo", server.store().newId());
        row.add("productId", product.get("id"));
        row.addProperty("skuCode", product.get("spu").getAsString() + "-" + colour.get("code").getAsString() + "-" + size);
        row.add("colour", colour.get("name"));
        row.add("colourCode", colour.get("code"));
        row.addProperty("size", size);
        row.addProperty("quantity", quantity);
        row.addProperty("checked", true);
        row.addProperty("addTime", System.currentTimeMillis());
        return row;
    }

    /** The catalogue product of a SKU code (spu-colour-size), else of the product id. */
    private static JsonObject productOfSku(StandInServer server, String skuCode, String productId) {
        if (skuCode != null && !skuCode.isEmpty()) {
            String spu = skuCode.split("-")[0];
            for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
                if (element.getAsJsonObject().get("spu").getAsString().equals(spu)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return productId == null ? null : server.product(productId);
    }

    /** The bag row of a SKU code (the old API's id_product_attribute), else the first row of the product. */
    private static JsonObject findItem(StandInServer server, String owner, String skuCode, String productId) {
        JsonObject byProduct = null;
        for (JsonElement element : server.store().list("bag", owner)) {
            JsonObject row = element.getAsJsonObject();
            if (skuCode != null && skuCode.equals(row.get("skuCode").getAsString())) {
                return row;
            }
            if (byProduct == null && productId != null && productId.equals(row.get("productId").getAsString())) {
                byProduct = row;
            }
        }
        return skuCode != null && !skuCode.isEmpty() ? null : byProduct;
    }

    private static int stock(StandInServer server, JsonObject item) {
        JsonObject product = server.product(item.get("productId").getAsString());
        return product == null ? 0 : product.get("stock").getAsInt();
    }

    private static int count(JsonArray bag) {
        int count = 0;
        for (JsonElement element : bag) {
            count += element.getAsJsonObject().get("quantity").getAsInt();
        }
        return count;
    }

    /**
     * The old API's ProductDetailBean of a bag row (its edit dialog): the product, the row's SKU, colour and size
     * as the defaults, each colour with its sizes and each size with its colours (id_color: colour code, id_size: size).
     */
    private static JsonObject cartProduct(StandInServer server, JsonObject item) {
        JsonObject product = server.product(item.get("productId").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("id_product", product.get("id").getAsString());
        data.add("id_product_attribute", item.get("skuCode"));
        data.add("name", product.get("name"));
        data.add("image_link", product.get("image"));
        data.addProperty("watermark", "");
        data.addProperty("new_price", symbol(server) + plain(money(product.get("price").getAsString())));
        data.addProperty("old_price", symbol(server) + plain(money(product.get("oldPrice").getAsString())));
        data.add("default_color", item.get("colourCode"));
        data.add("default_size", item.get("size"));
        JsonArray colours = new JsonArray();
        JsonArray sizes = new JsonArray();
        for (JsonElement size : product.getAsJsonArray("sizes")) {
            JsonObject sized = new JsonObject();
            sized.add("id_size", size);
            sized.add("attributes", new JsonArray());
            sizes.add(sized);
        }
        for (JsonElement element : product.getAsJsonArray("colours")) {
            JsonObject colour = element.getAsJsonObject();
            JsonObject coloured = new JsonObject();
            coloured.add("id_color", colour.get("code"));
            coloured.add("name", colour.get("name"));
            coloured.add("color_image_url", colour.get("image"));
            JsonArray attributes = new JsonArray();
            for (int i = 0; i < sizes.size(); i++) {
                JsonObject attribute = new JsonObject();
                attribute.add("id_color", colour.get("code"));
                attribute.add("color", colour.get("name"));
                attribute.add("color_image_url", colour.get("image"));
                attribute.add("id_size", product.getAsJsonArray("sizes").get(i));
                attribute.add("size", product.getAsJsonArray("sizes").get(i));
                attribute.addProperty("qty", product.get("stock").getAsString());
                attributes.add(attribute);
                sizes.get(i).getAsJsonObject().getAsJsonArray("attributes").add(attribute.deepCopy());
            }
            coloured.add("attributes", attributes);
            colours.add(coloured);
        }
        data.add("product_attribute_colors", colours);
        data.add("product_attribute_sizes", sizes);
        return data;
    }

    /** CartBean: the rows in stock (details) with their total, the sold-out rows (out_details). */
    private static JsonObject bagAnswer(StandInServer server, String owner) {
        JsonArray bag = server.store().list("bag", owner);
        JsonObject data = new JsonObject();
        JsonArray details = new JsonArray();
        JsonArray outDetails = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String category = "";
        for (JsonElement element : bag) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = server.product(item.get("productId").getAsString());
            if (product == null) {
                continue;
            }
            category = product.get("categoryId").getAsString();
            BigDecimal price = money(product.get("price").getAsString());
            JsonObject row = new JsonObject();
            row.add("id_product", product.get("id"));
            row.add("id_product_attribute", item.get("skuCode"));
            row.add("sku", item.get("skuCode"));
            row.add("name", product.get("name"));
            row.add("img_url", product.get("image"));
            row.add("color", item.get("colour"));
            row.add("size", item.get("size"));
            row.addProperty("atrributes", item.get("colour").getAsString() + " / " + item.get("size").getAsString());
            row.add("category", product.get("categoryId"));
            row.add("id_category", product.get("categoryId"));
            row.add("quantity", item.get("quantity"));
            row.addProperty("new_price", symbol(server) + plain(price));
            row.addProperty("old_price", symbol(server) + plain(money(product.get("oldPrice").getAsString())));
            row.addProperty("ga_price", plain(price));
            row.addProperty("wishlist", false);
            // no watermark text on the image (BagListAdapter reads it as a string)
            row.addProperty("watermark", "");
            if (stock(server, item) <= 0) {
                row.addProperty("product_out", 1);
                row.addProperty("sale_message", "Sold out");
                outDetails.add(row);
            } else {
                row.addProperty("product_out", 0);
                details.add(row);
                total = total.add(price.multiply(BigDecimal.valueOf(item.get("quantity").getAsInt())));
            }
        }
        data.addProperty("id_cart", owner);
        data.addProperty("id_category", category);
        data.addProperty("cart_quantity_total", count(bag));
        data.add("details", details);
        data.add("out_details", outDetails);
        data.add("discounts", new JsonArray());
        data.addProperty("total_price", symbol(server) + plain(total));
        if (bag.size() == 0) {
            JsonObject empty = failOld(EMPTY_BAG, "Your bag is empty");
            empty.add("data", data);
            return empty;
        }
        return okOld(data);
    }

    // ---- who asks ----

    /** The old API's owner: the user of access_token, else id_cart. */
    private static String oldOwner(StandInServer server, Request r) {
        return owner(server, r, r.param("id_cart"));
    }

    /** The user of the request's token, else the given cart id, else the token itself, else "guest". */
    private static String owner(StandInServer server, Request r, String cartId) {
        JsonObject user = server.store().findUser("token", r.token());
        if (user != null) {
            return user.get("id").getAsString();
        }
        if (cartId != null && !cartId.isEmpty()) {
            return cartId;
        }
        return r.token().isEmpty() ? "guest" : r.token();
    }

    /**
     * The checkout of the request's cartId. With open, an unknown id opens a checkout of the checked rows
     * of the user's bag (or of the bag of that cart id) under that id.
     */
    private static JsonObject checkout(StandInServer server, Request r, boolean open) {
        String cartId = r.param("cartId");
        if (cartId == null) {
            return null;
        }
        JsonObject checkout = server.store().object("checkout", cartId);
        if (!checkout.has("cart2Id")) {
            if (!open) {
                return null;
            }
            String owner = owner(server, r, cartId);
            JsonArray items = new JsonArray();
            for (JsonElement element : server.store().list("bag", owner)) {
                if (element.getAsJsonObject().get("checked").getAsBoolean()) {
                    items.add(element.deepCopy());
                }
            }
            checkout.addProperty("cart2Id", cartId);
            checkout.addProperty("owner", owner);
            checkout.add("items", items);
            defaults(server, checkout);
        } else if (checkout.get("address").isJsonNull() && !checkout.has("orderNo")) {
            // a checkout opened before the owner had an address takes the one the owner saves next (the
            // native address form, which CheckOutSelf(V2)Activity opens, saves it as the default)
            JsonObject address = storedAddress(server, checkout.get("owner").getAsString(), null);
            checkout.add("address", address == null ? JsonNull.INSTANCE : checkoutAddress(server, address));
        }
        return checkout;
    }

    /** A new checkout's defaults: the owner's default address, the first shipping and payment methods. */
    private static void defaults(StandInServer server, JsonObject checkout) {
        JsonObject block = checkoutBlock(server);
        checkout.add("shippingType", block.getAsJsonArray("shippingMethods").get(0).getAsJsonObject().get("shippingType"));
        checkout.add("payType", block.getAsJsonArray("paymentMethods").get(0).getAsJsonObject().get("payType"));
        JsonObject address = storedAddress(server, checkout.get("owner").getAsString(), null);
        checkout.add("address", address == null ? JsonNull.INSTANCE : checkoutAddress(server, address));
    }

    /**
     * The old API's checkout of the request's cart (not kept): the in-stock rows of the owner's bag, the
     * owner's default address, the cart's carrier (else the first), the card method and the coupon set on
     * the cart (RewardEndpoints' "cartCoupon", the user's coupon of that id_cart_rule) as "cartRule".
     */
    private static JsonObject oldCheckout(StandInServer server, Request r) {
        return oldCheckout(server, r, r.param("id_cart"));
    }

    /** The old cart's checkout, the cart named by cartId (the new API's pay calls send it as "cartId"). */
    private static JsonObject oldCheckout(StandInServer server, Request r, String cartId) {
        String owner = owner(server, r, cartId);
        JsonObject checkout = new JsonObject();
        checkout.addProperty("cart2Id", cartId);
        checkout.addProperty("owner", owner);
        JsonArray items = new JsonArray();
        for (JsonElement element : server.store().list("bag", owner)) {
            if (stock(server, element.getAsJsonObject()) >= element.getAsJsonObject().get("quantity").getAsInt()) {
                items.add(element.deepCopy());
            }
        }
        checkout.add("items", items);
        JsonObject address = storedAddress(server, owner, null);
        checkout.add("address", address == null ? JsonNull.INSTANCE : checkoutAddress(server, address));
        JsonObject method = shippingMethod(server, text(server.store().object("cartCarrier", owner), "id_carrier"));
        if (method == null) {
            method = checkoutBlock(server).getAsJsonArray("shippingMethods").get(0).getAsJsonObject();
        }
        checkout.add("shippingType", method.get("shippingType"));
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("paymentMethods")) {
            if (element.getAsJsonObject().get("oldId").getAsInt() == 1) {
                checkout.add("payType", element.getAsJsonObject().get("payType"));
            }
        }
        String ruleId = text(server.store().object("cartCoupon", owner), "id_cart_rule");
        JsonObject coupons = server.store().object("coupons", owner);
        for (JsonElement element : coupons.has("usable") ? coupons.getAsJsonArray("usable") : new JsonArray()) {
            if (text(element.getAsJsonObject(), "id_cart_rule").equals(ruleId)) {
                checkout.add("cartRule", element.deepCopy());
            }
        }
        return checkout;
    }

    // ---- addresses ----

    /** An address the owner keeps ("addresses"): the one with that id, or with no id the default (else the first). */
    private static JsonObject storedAddress(StandInServer server, String owner, String addressId) {
        JsonArray addresses = server.store().list("addresses", owner);
        JsonObject first = null;
        for (JsonElement element : addresses) {
            JsonObject address = element.getAsJsonObject();
            String id = firstNonEmpty(text(address, "aid"), text(address, "idAddress"), text(address, "id"), text(address, "addressId"), text(address, "id_address"));
            if (addressId != null) {
                if (addressId.equals(id)) {
                    return address;
                }
            } else {
                if (first == null) {
                    first = address;
                }
                String isDefault = firstNonEmpty(text(address, "isDefault"), text(address, "is_default"), text(address, "defaultFlag"));
                if ("1".equals(isDefault) || "true".equals(isDefault)) {
                    return address;
                }
            }
        }
        return addressId == null ? first : null;
    }

    /**
     * The cart's address (CartInfoBean.AddressBean keys) from an address the address book keeps
     * (AccountEndpoints: idAddress, firstname, lastname, idCountry, ...) or one the checkout posts.
     */
    private static JsonObject checkoutAddress(StandInServer server, JsonObject a) {
        JsonObject country = AccountEndpoints.country(server.catalogue().getAsJsonObject("account"), text(a, "idCountry"));
        JsonObject address = new JsonObject();
        address.addProperty("aid", firstNonEmpty(text(a, "aid"), text(a, "idAddress"), text(a, "id"), text(a, "addressId"), text(a, "id_address"), server.store().newId()));
        address.addProperty("firstName", firstNonEmpty(text(a, "firstName"), text(a, "firstname"), text(a, "first_name"), ""));
        address.addProperty("lastName", firstNonEmpty(text(a, "lastName"), text(a, "lastname"), text(a, "last_name"), ""));
        address.addProperty("name", (text(address, "firstName") + " " + text(address, "lastName")).trim());
        address.addProperty("phone", firstNonEmpty(text(a, "phone"), text(a, "phoneMobile"), ""));
        address.addProperty("phonePrefix", firstNonEmpty(text(a, "phonePrefix"), ""));
        address.addProperty("email", firstNonEmpty(text(a, "email"), ""));
        address.addProperty("address", firstNonEmpty(text(a, "address"), text(a, "address1"), ""));
        address.addProperty("address2", firstNonEmpty(text(a, "address2"), ""));
        address.addProperty("city", firstNonEmpty(text(a, "city"), text(a, "cityName"), ""));
        address.addProperty("state", firstNonEmpty(text(a, "state"), text(a, "stateName"), text(a, "province"), text(a, "provinceName"), ""));
        address.addProperty("stateCode", firstNonEmpty(text(a, "stateCode"), text(a, "province_code"), ""));
        address.addProperty("country", firstNonEmpty(text(a, "country"), text(a, "countryName"), text(a, "country_name"), ""));
        address.addProperty("countryCode", firstNonEmpty(text(a, "countryCode"), text(a, "country_code"),
                country == null ? "" : country.get("isoCode").getAsString()));
        address.addProperty("postcode", firstNonEmpty(text(a, "postcode"), text(a, "zip"), text(a, "postCode"), ""));
        address.addProperty("poBoxNo", firstNonEmpty(text(a, "poBoxNo"), ""));
        address.addProperty("poBoxCheck", firstNonEmpty(text(a, "poBoxCheck"), "0"));
        address.addProperty("taxNum", firstNonEmpty(text(a, "taxNum"), ""));
        address.addProperty("disclaimerCopy", "");
        return address;
    }

    // ---- the checkout's figures ----

    private static final class Totals {
        BigDecimal subtotal = BigDecimal.ZERO;
        BigDecimal retail = BigDecimal.ZERO;
        BigDecimal coupon = BigDecimal.ZERO;
        BigDecimal shipping = BigDecimal.ZERO;
        BigDecimal card = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
    }

    /** Subtotal, coupon, shipping (free over the method's freeOver), gift card, and what is left to pay. */
    private static Totals totals(StandInServer server, JsonObject checkout) {
        Totals totals = new Totals();
        for (JsonElement element : checkout.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = server.product(item.get("productId").getAsString());
            BigDecimal quantity = BigDecimal.valueOf(item.get("quantity").getAsInt());
            totals.subtotal = totals.subtotal.add(unitPrice(server, item).multiply(quantity));
            totals.retail = totals.retail.add(money(product.get("oldPrice").getAsString()).multiply(quantity));
        }
        JsonObject coupon = coupon(server, text(checkout, "couponCode"));
        if (coupon != null && couponApplies(coupon, totals.subtotal)) {
            totals.coupon = "2".equals(coupon.get("discountType").getAsString())
                    ? totals.subtotal.multiply(money(coupon.get("reductionPercent").getAsString())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : money(coupon.get("fixedReductionAmount").getAsString()).min(totals.subtotal);
        }
        JsonObject rule = checkout.getAsJsonObject("cartRule");
        if (rule != null) {
            // the old API's coupon (CouponBean.UsableBean): a percentage off, else an amount off
            BigDecimal percent = money(text(rule, "reduction_percent"));
            totals.coupon = percent.signum() > 0
                    ? totals.subtotal.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : money(text(rule, "reduction_amount")).min(totals.subtotal);
        }
        JsonObject method = shippingMethod(server, text(checkout, "shippingType"));
        if (method != null) {
            String freeOver = method.get("freeOver").getAsString();
            boolean free = !freeOver.isEmpty() && totals.subtotal.subtract(totals.coupon).compareTo(money(freeOver)) >= 0;
            totals.shipping = free ? BigDecimal.ZERO : money(method.get("shippingAmount").getAsString());
        }
        BigDecimal due = totals.subtotal.subtract(totals.coupon).add(totals.shipping);
        JsonObject card = giftCard(server, text(checkout, "giftCardNo"), null);
        if (card != null) {
            totals.card = money(card.get("balance").getAsString()).min(due);
        }
        totals.pay = due.subtract(totals.card);
        return totals;
    }

    /** CartInfoBean of a checkout. */
    private static JsonObject cartInfo(StandInServer server, JsonObject checkout) {
        Totals totals = totals(server, checkout);
        JsonObject data = new JsonObject();
        data.add("cart2Id", checkout.get("cart2Id"));
        data.addProperty("cartType", "0");
        data.addProperty("currencyCode", currency(server));
        data.addProperty("couponChange", "0");
        data.addProperty("zeroOrderFlag", totals.pay.signum() == 0 ? "1" : "0");
        data.addProperty("totalAmountTaxInc", "0");
        data.addProperty("freightTaxInc", "0");

        JsonArray products = new JsonArray();
        for (JsonElement element : checkout.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = server.product(item.get("productId").getAsString());
            BigDecimal price = unitPrice(server, item);
            JsonObject row = new JsonObject();
            row.add("skuCode", item.get("skuCode"));
            row.addProperty("skcCode", product.get("spu").getAsString() + "-" + item.get("colourCode").getAsString());
            row.add("itemNo", item.get("itemNo"));
            row.add("title", product.get("name"));
            row.addProperty("skuNum", item.get("quantity").getAsString());
            row.add("color", item.get("colour"));
            row.add("size", item.get("size"));
            row.add("imageSrc", product.get("image"));
            row.add("categoryId", product.get("categoryId"));
            row.addProperty("sellPrice", plain(price));
            row.addProperty("arrivalPrice", plain(price));
            row.addProperty("discountPrice", plain(price));
            row.addProperty("status", "1");
            row.addProperty("refundable", "1");
            row.addProperty("localSaleFlag", "0");
            JsonObject prices = new JsonObject();
            prices.add("sellPrice", price(server, money(product.get("oldPrice").getAsString())));
            prices.add("discountPrice", price(server, price));
            prices.add("arrivalPrice", price(server, price));
            row.add("multiPrices", prices);
            row.add("activities", new JsonArray());
            products.add(row);
        }
        data.add("products", products);

        JsonObject prices = new JsonObject();
        prices.add("payAmount", price(server, totals.pay));
        prices.add("totalAmount", price(server, totals.subtotal));
        prices.add("totalRetailPrice", price(server, totals.retail));
        prices.add("savings", price(server, totals.retail.subtract(totals.subtotal).add(totals.coupon)));
        prices.add("freightAmount", price(server, totals.shipping));
        prices.add("freightTaxAmount", price(server, BigDecimal.ZERO));
        prices.add("taxAmount", price(server, BigDecimal.ZERO));
        prices.add("totalTaxAmount", price(server, BigDecimal.ZERO));
        prices.add("couponAmount", price(server, totals.coupon));
        prices.add("activityAmount", price(server, BigDecimal.ZERO));
        prices.add("cardUsedAmount", price(server, totals.card));
        prices.add("totalDiscountAmount", price(server, totals.coupon));
        data.add("multiPrices", prices);
        data.addProperty("payAmount", plain(totals.pay));
        data.addProperty("totalAmount", plain(totals.subtotal));
        data.addProperty("freightAmount", plain(totals.shipping));
        data.addProperty("couponAmount", plain(totals.coupon));
        data.addProperty("taxAmount", "0.00");
        data.addProperty("totalTaxAmount", "0.00");

        JsonObject header = new JsonObject();
        header.addProperty("savings", plain(totals.retail.subtract(totals.subtotal).add(totals.coupon)));
        header.addProperty("cardUsedAmount", plain(totals.card));
        header.addProperty("totalRetailPrice", plain(totals.retail));
        header.addProperty("pointsUsed", "0");
        header.addProperty("pointsNum", "0");
        header.addProperty("currentSplit", "0");
        header.add("multiPrices", prices.deepCopy());
        data.add("cartHeader", header);

        JsonArray modes = new JsonArray();
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("shippingMethods")) {
            JsonObject method = element.getAsJsonObject();
            boolean checked = method.get("shippingType").getAsString().equals(text(checkout, "shippingType"));
            JsonObject mode = new JsonObject();
            mode.addProperty("checkFlag", checked ? "1" : "0");
            mode.add("shippingType", method.get("shippingType"));
            mode.add("shippingTypeDesc", method.get("shippingTypeDesc"));
            mode.add("deliveryTime", method.get("deliveryTime"));
            mode.add("shippingActualType", method.get("shippingActualType"));
            mode.add("modeType", method.get("modeType"));
            // the row shows shippingPrescription, then shippingTips with {time} as the deliveryTime
            mode.addProperty("shippingPrescription", method.get("freeOver").getAsString().isEmpty() ? ""
                    : "Free shipping over " + symbol(server) + method.get("freeOver").getAsString() + ". ");
            mode.addProperty("shippingTips", "Arrives in {time}");
            BigDecimal amount = checked ? totals.shipping : money(method.get("shippingAmount").getAsString());
            mode.addProperty("shippingAmount", plain(amount));
            JsonObject modePrices = new JsonObject();
            modePrices.add("shippingAmount", price(server, amount));
            mode.add("multiPrices", modePrices);
            modes.add(mode);
        }
        JsonElement address = checkout.get("address");
        JsonObject cartAddress = address == null || address.isJsonNull() ? new JsonObject() : address.getAsJsonObject().deepCopy();
        cartAddress.add("modeList", modes);
        data.add("address", cartAddress);
        data.addProperty("shippingAddrFlag", address == null || address.isJsonNull() ? "0" : "1");

        JsonObject payment = address == null || address.isJsonNull() ? new JsonObject() : address.getAsJsonObject().deepCopy();
        JsonArray payList = new JsonArray();
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("paymentMethods")) {
            JsonObject method = element.getAsJsonObject();
            JsonObject pay = new JsonObject();
            pay.addProperty("checkFlag", method.get("payType").getAsString().equals(text(checkout, "payType")) ? "1" : "0");
            pay.add("payType", method.get("payType"));
            pay.add("paymentChannel", method.get("paymentChannel"));
            pay.add("payName", method.get("payName"));
            pay.add("needAddr", method.get("needAddr"));
            pay.addProperty("supportInstalment", "0");
            pay.addProperty("icon", "");
            pay.addProperty("description", "");
            JsonObject option = new JsonObject();
            option.addProperty("supportRawCardData", false);
            option.addProperty("publicKey", "");
            option.addProperty("merchantId", "");
            option.addProperty("checkoutUrl", "");
            if (method.has("option")) {
                // a method that takes raw card data (takeRawCards): its option as set
                method.getAsJsonObject("option").entrySet().forEach(e -> option.add(e.getKey(), e.getValue()));
            }
            pay.add("option", option);
            payList.add(pay);
        }
        payment.add("payList", payList);
        data.add("payment", payment);

        JsonObject local = new JsonObject();
        local.add("localProducts", new JsonArray());
        local.add("modeList", new JsonArray());
        data.add("localProduct", local);

        JsonObject couponInfo = new JsonObject();
        couponInfo.addProperty("supportCode", "1");
        String used = text(checkout, "couponCode");
        couponInfo.addProperty("usedCodeShow", used);
        JsonArray coupons = new JsonArray();
        JsonObject coupon = coupon(server, used);
        if (coupon != null && totals.coupon.signum() > 0) {
            JsonObject applied = new JsonObject();
            applied.add("id", coupon.get("id"));
            applied.add("code", coupon.get("code"));
            applied.add("discountType", coupon.get("discountType"));
            coupons.add(applied);
        }
        couponInfo.add("coupons", coupons);
        data.add("couponInfo", couponInfo);
        data.add("couponGift", new JsonObject());

        if (totals.card.signum() > 0) {
            JsonObject card = new JsonObject();
            card.add("cardNo", checkout.get("giftCardNo"));
            card.addProperty("balance", plain(money(giftCard(server, text(checkout, "giftCardNo"), null).get("balance").getAsString()).subtract(totals.card)));
            data.add("giftCardUseInfo", card);
        }

        JsonObject points = checkoutBlock(server).getAsJsonObject("points");
        JsonObject pointsActivity = new JsonObject();
        pointsActivity.addProperty("pointsNum", String.valueOf(pointsFor(server, totals.pay)));
        pointsActivity.addProperty("status", "0");
        pointsActivity.add("pointsDesc", points.get("pointsTips"));
        data.add("pointsActivity", pointsActivity);

        JsonObject switches = new JsonObject();
        for (String name : new String[]{"orderPointsShow", "useCardShow"}) {
            switches.addProperty(name, "1");
        }
        // transportShow "1": the address has shipping methods to offer (its modeList)
        switches.addProperty("transportShow", modes.size() > 0 ? "1" : "0");
        for (String name : new String[]{"pointsActivityFlag", "localDeliveryCheck", "commonDeliveryCheck",
                "bulletinMode", "retentionFlag", "supportSplit", "splitMode", "splitErrorPopup"}) {
            switches.addProperty(name, "0");
        }
        // buyWithShow "1": a deal is offered to the checkout's items (the screens then ask withBuyList)
        JsonObject deal = dealOf(server, checkout);
        switches.addProperty("buyWithShow", deal == null ? "0" : "1");
        switches.addProperty("pointsRedemption", "100");
        data.add("switchConfig", switches);

        data.add("activities", new JsonArray());
        // the deal items added, with their item numbers
        JsonArray buyWith = new JsonArray();
        for (JsonObject item : dealItems(checkout)) {
            JsonObject offer = deal == null ? null : offer(deal, item.get("skuCode").getAsString());
            if (offer != null) {
                buyWith.add(dealRow(server, deal, offer, item));
            }
        }
        data.add("buyWithProds", buyWith);
        data.add("failedRules", new JsonArray());
        data.add("errors", new JsonArray());
        return data;
    }

    // ---- "buy it with" deals (the catalogue's "deals") ----

    /** The first deal offered to a checkout: one of its products is among the checkout's items (deal items aside). */
    private static JsonObject dealOf(StandInServer server, JsonObject checkout) {
        for (JsonElement element : server.catalogue().getAsJsonObject("deals").getAsJsonArray("list")) {
            for (JsonElement item : checkout.getAsJsonArray("items")) {
                if (!item.getAsJsonObject().has("activityId")
                        && element.getAsJsonObject().getAsJsonArray("forProducts").contains(item.getAsJsonObject().get("productId"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The deal's offer of a SKU, or null. */
    private static JsonObject offer(JsonObject deal, String skuCode) {
        for (JsonElement element : deal.getAsJsonArray("offers")) {
            if (text(element.getAsJsonObject(), "skuCode").equals(skuCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The checkout's items added from a deal. */
    private static List<JsonObject> dealItems(JsonObject checkout) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : checkout.getAsJsonArray("items")) {
            if (element.getAsJsonObject().has("activityId")) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    /** WithBuyRespBean.SkusBean of a deal's offer; item: the checkout's item added from it (its itemNo), or null. */
    private static JsonObject dealRow(StandInServer server, JsonObject deal, JsonObject offer, JsonObject item) {
        String skuCode = offer.get("skuCode").getAsString();
        JsonObject product = productOfSku(server, skuCode, null);
        String[] parts = skuCode.split("-", 3);
        JsonObject row = new JsonObject();
        row.add("activityId", deal.get("activityId"));
        row.add("activityType", deal.get("activityType"));
        row.add("sourceName", deal.get("sourceName"));
        row.addProperty("skuCode", skuCode);
        row.addProperty("skcCode", parts[0] + "-" + parts[1]);
        row.addProperty("itemNo", item == null ? "" : item.get("itemNo").getAsString());
        row.add("title", product.get("name"));
        row.add("categoryId", product.get("categoryId"));
        row.addProperty("size", parts[2]);
        for (JsonElement colour : product.getAsJsonArray("colours")) {
            if (colour.getAsJsonObject().get("code").getAsString().equals(parts[1])) {
                row.add("color", colour.getAsJsonObject().get("name"));
                row.add("imageSrc", colour.getAsJsonObject().get("image"));
            }
        }
        row.addProperty("refundable", "1");
        row.addProperty("currency", currency(server));
        row.addProperty("skuNum", 1);
        row.addProperty("maxNum", 1);
        JsonObject prices = new JsonObject();
        prices.add("sellPrice", price(server, money(product.get("price").getAsString())));
        prices.add("arrivalPrice", price(server, money(offer.get("dealPrice").getAsString())));
        row.add("multiPrices", prices);
        return row;
    }

    /** What one of a checkout item costs: its deal price, else the product's price. */
    private static BigDecimal unitPrice(StandInServer server, JsonObject item) {
        return item.has("dealPrice") ? money(item.get("dealPrice").getAsString())
                : money(server.product(item.get("productId").getAsString()).get("price").getAsString());
    }

    // ---- coupons, gift cards, methods ----

    private static JsonObject checkoutBlock(StandInServer server) {
        return server.catalogue().getAsJsonObject("checkout");
    }

    private static JsonObject coupon(StandInServer server, String code) {
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("coupons")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code == null ? "" : code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean couponApplies(JsonObject coupon, BigDecimal subtotal) {
        return subtotal.signum() > 0 && subtotal.compareTo(money(coupon.get("trigCondition").getAsString())) >= 0;
    }

    /** CouponListBean.ListBean of a catalogue coupon. */
    private static JsonObject couponRow(StandInServer server, JsonObject coupon, String used) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "code", "title", "discountType", "reductionPercent", "fixedReductionAmount",
                "trigCondition", "conditionStr", "startTime", "endTime"}) {
            row.add(key, coupon.get(key));
        }
        row.addProperty("checkFlag", coupon.get("code").getAsString().equalsIgnoreCase(used == null ? "" : used) ? "1" : "0");
        row.addProperty("currencyCode", currency(server));
        row.addProperty("type", 0);
        row.add("gradeInfos", new JsonArray());
        return row;
    }

    /**
     * The catalogue's gift card of that number and PIN (null pin: any). The app sends the PIN RSA-encrypted
     * with a key whose private half is not here, so a PIN longer than a plain one (8 digits) is taken as
     * right; a plain PIN must match.
     */
    private static JsonObject giftCard(StandInServer server, String cardNo, String pin) {
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("giftCards")) {
            JsonObject card = element.getAsJsonObject();
            boolean pinRight = pin == null || pin.length() > 8 || card.get("pin").getAsString().equals(pin);
            if (card.get("cardNo").getAsString().equals(cardNo) && pinRight) {
                return card;
            }
        }
        return null;
    }

    private static JsonObject shippingMethod(StandInServer server, String type) {
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("shippingMethods")) {
            if (element.getAsJsonObject().get("shippingType").getAsString().equals(type)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue's payment methods as the old API lists them (PaymentMethodBean.PaymentTypeBean). */
    private static JsonArray oldPaymentTypes(StandInServer server) {
        JsonArray types = new JsonArray();
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("paymentMethods")) {
            JsonObject method = element.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.add("id", method.get("oldId"));
            type.add("name", method.get("payName"));
            type.addProperty("img_url", "");
            types.add(type);
        }
        return types;
    }

    /** An old pay call's answer (PaymentResultBean): not paid (code), with the order's id. */
    private static JsonObject oldPayAnswer(int code, String message, int idOrder) {
        JsonObject data = new JsonObject();
        data.addProperty("id_order", idOrder);
        data.addProperty("msg", message);
        JsonObject answer = failOld(code, message);
        answer.add("data", data);
        return answer;
    }

    /** The owner's saved card named by id_card, or null. */
    static JsonObject card(StandInServer server, Request r) {
        for (JsonElement element : server.store().list("cards", oldOwner(server, r))) {
            if (element.getAsJsonObject().get("id_card").getAsString().equals(r.param("id_card"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject paymentMethod(StandInServer server, String payType) {
        for (JsonElement element : checkoutBlock(server).getAsJsonArray("paymentMethods")) {
            if (element.getAsJsonObject().get("payType").getAsString().equals(payType)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- orders and payment ----

    private static JsonObject placeOrder(StandInServer server, JsonObject checkout) {
        Totals totals = totals(server, checkout);
        String owner = checkout.get("owner").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "DR" + server.store().newId());
        order.add("cart2Id", checkout.get("cart2Id"));
        // nothing left to pay (coupon, gift card): placed paid, no payment provider is asked
        boolean free = totals.pay.signum() == 0;
        order.addProperty("status", free ? "paid" : "unpaid");
        order.addProperty("payStatus", free ? "1" : "0");
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        order.addProperty("currencyCode", currency(server));
        order.addProperty("payAmount", plain(totals.pay));
        order.addProperty("totalAmount", plain(totals.subtotal));
        order.addProperty("freightAmount", plain(totals.shipping));
        order.addProperty("couponAmount", plain(totals.coupon));
        order.addProperty("cardUsedAmount", plain(totals.card));
        order.add("shippingType", checkout.get("shippingType"));
        order.add("payType", checkout.get("payType"));
        order.addProperty("couponCode", text(checkout, "couponCode"));
        order.add("address", copy(checkout.get("address")));
        JsonArray products = new JsonArray();
        for (JsonElement element : checkout.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = server.product(item.get("productId").getAsString());
            JsonObject row = new JsonObject();
            row.add("skuCode", item.get("skuCode"));
            row.add("productId", item.get("productId"));
            row.add("title", product.get("name"));
            row.add("color", item.get("colour"));
            row.add("size", item.get("size"));
            row.add("quantity", item.get("quantity"));
            row.addProperty("sellPrice", plain(unitPrice(server, item)));
            row.add("imageSrc", product.get("image"));
            products.add(row);
        }
        order.add("products", products);
        // the rows leave the bag before the order is listed, so whoever sees the order sees the bag without them
        if (!checkout.has("nowBuy")) {
            JsonArray bag = server.store().list("bag", owner);
            for (JsonElement element : checkout.getAsJsonArray("items")) {
                JsonObject row = findItem(server, owner, element.getAsJsonObject().get("skuCode").getAsString(), null);
                if (row != null) {
                    bag.remove(row);
                }
            }
        }
        server.store().list("orders", owner).add(order);
        server.store().list("orders", ALL).add(order);
        checkout.add("orderNo", order.get("orderNo"));
        JsonObject points = points(server, owner);
        addPoints(points, pointsFor(server, totals.pay), "Order " + order.get("orderNo").getAsString(), "0");
        return order;
    }

    /**
     * The order a PayPal or Afterpay call pays: the owner's unpaid order named by "orderId" (an order's page),
     * else the old cart named by "cartId" (the native checkout) placed as an order; null when there is none.
     */
    private static JsonObject orderToPay(StandInServer server, Request r) {
        String orderId = r.param("orderId");
        if (orderId != null && !orderId.isEmpty()) {
            JsonObject order = OrderEndpoints.find(server, r, orderId);
            return order != null && "unpaid".equals(text(order, "status")) ? order : null;
        }
        JsonObject checkout = oldCheckout(server, r, r.param("cartId"));
        return checkout.getAsJsonArray("items").size() == 0 ? null : placeOrder(server, checkout);
    }

    /** The number of an order's orderNo, as the old API and the pay answers name it (id_order). */
    private static int orderNumber(JsonObject order) {
        return parseInt(order.get("orderNo").getAsString().substring(2), 0);
    }

    /** The order of this number (in either form, isNumberOf), among every owner's orders. */
    static JsonObject orderOf(StandInServer server, String orderNo) {
        for (JsonElement element : server.store().list("orders", ALL)) {
            if (isNumberOf(element.getAsJsonObject(), orderNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Whether a value names the order: its orderNo ("DR" and a number), or that number alone, as the old
     * API's pay answers give it (id_order) and the screens that they open send it on.
     */
    static boolean isNumberOf(JsonObject order, String value) {
        String orderNo = order.get("orderNo").getAsString();
        return value != null && (orderNo.equals(value) || orderNo.equals("DR" + value));
    }

    /** The fields of PaySubmitBean and QueryPayBean that a stand-in trade has: pending, nothing paid. */
    private static JsonObject trade(JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("outTradeNo", order.get("orderNo"));
        data.addProperty("tradeNo", "T" + order.get("orderNo").getAsString());
        data.addProperty("tradeStatus", "PENDING");
        data.add("paymentMethod", order.get("payType"));
        data.addProperty("paymentChannel", "");
        data.add("tradeAmount", order.get("payAmount"));
        return data;
    }

    // ---- points ----

    static JsonObject points(StandInServer server, String owner) {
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

    /** status "1" credited (added to the total), "0" pending (credited on delivery). */
    static void addPoints(JsonObject points, int amount, String description, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("amount", String.valueOf(amount));
        row.addProperty("date_add", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        row.addProperty("description", description);
        row.addProperty("status", status);
        points.getAsJsonArray("history").add(row);
        if ("1".equals(status)) {
            points.addProperty("total", points.get("total").getAsInt() + amount);
        }
    }

    private static int pointsFor(StandInServer server, BigDecimal amount) {
        int perUnit = checkoutBlock(server).getAsJsonObject("points").get("perCurrencyUnit").getAsInt();
        return amount.setScale(0, RoundingMode.DOWN).intValue() * perUnit;
    }

    private static JsonObject checkInState(StandInServer server, String owner) {
        JsonObject points = points(server, owner);
        JsonObject data = new JsonObject();
        // check_in: may check in today (CheckInActivity enables its button when it is true)
        data.addProperty("check_in", !new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).equals(text(points, "lastCheckIn")));
        data.add("total_points", points.get("total"));
        data.add("point_price", checkoutBlock(server).getAsJsonObject("points").get("pointPrice"));
        data.addProperty("page_url", "");
        data.addProperty("points_url", "");
        return data;
    }

    // ---- helpers ----

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMsg", message);
        return error;
    }

    private static String currency(StandInServer server) {
        return server.catalogue().getAsJsonObject("site").get("currency").getAsString();
    }

    private static String symbol(StandInServer server) {
        return server.catalogue().getAsJsonObject("site").get("symbol").getAsString();
    }

    /** MultiPricesBean of an amount in the site's currency. */
    private static JsonObject price(StandInServer server, BigDecimal amount) {
        JsonObject price = new JsonObject();
        price.addProperty("basePrice", plain(amount));
        price.addProperty("basePriceStr", plain(amount));
        price.addProperty("showPrice", plain(amount));
        price.addProperty("showPriceWithCur", symbol(server) + plain(amount));
        return price;
    }

    private static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static String plain(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field of a JSON object as text; "" when absent or null. */
    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The first value that is not empty, else the last one (a fallback such as "": an empty field stays ""). */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return values[values.length - 1];
    }
}
