package com.dravetra.dravetra.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesHttpLoggingInterceptorFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpBuilderFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpClientFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitNewFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bag and checkout as their presenters reach them (Apis for the native bag, Apis_Scfs for the
 * checkout, Apis_Cpfs for payment), against the stand-in backend: totals, quantity and removal, the
 * order kept for order history, and the rules of coupons, shipping and gift cards.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutDataPathTest {

    private StandInServer server;
    private Apis apis;
    private Apis_Scfs scfs;
    private Apis_Cpfs cpfs;
    private String token;
    private String userId;

    @Before
    public void setUp() {
        server = StandInServer.start();
        OkHttpClient client = HttpModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
                HttpModule_ProvidesOkHttpBuilderFactory.providesOkHttpBuilder(),
                HttpModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor());
        apis = HttpModule_ProvidesRetrofitFactory.providesRetrofit(client).create(Apis.class);
        scfs = HttpModule_ProvidesRetrofitNewFactory.providesRetrofitNew(client).create(Apis_Scfs.class);
        cpfs = HttpModule_ProvidesRetrofitNewFactory.providesRetrofitNew(client).create(Apis_Cpfs.class);
        JsonObject user = server.store().addUser(new JsonObject());
        token = user.get("token").getAsString();
        userId = user.get("id").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<String, String> form(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("access_token", token);
        map.put("id_cart", "");
        return map;
    }

    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    private void address() {
        JsonObject address = new JsonObject();
        address.addProperty("aid", "77");
        address.addProperty("firstName", "Ada");
        address.addProperty("lastName", "Lovelace");
        address.addProperty("address", "1 Main St");
        address.addProperty("city", "Springfield");
        address.addProperty("countryCode", "US");
        address.addProperty("postcode", "12345");
        server.store().list("addresses", userId).add(address);
    }

    @Test
    public void bagToPlacedOrder() {
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 1);
        CheckoutEndpoints.addToBag(server, userId, "1003", "TP1003-BLACK-S", 2);
        address();

        // the native bag: one more of the dress, then the tops go
        Map<String, String> up = form("setCartProduct");
        up.put("type", "up");
        up.put("quantity", "1");
        up.put("id_product", "1001");
        up.put("id_product_attribute", "DR1001-RED-M");
        assertTrue(apis.modifyCart(up).blockingFirst().isSuccess());
        Map<String, String> remove = form("delCartProduct");
        remove.put("id_product", "1003");
        remove.put("id_product_attribute", "TP1003-BLACK-S");
        assertTrue(apis.delCartProduct(remove).blockingFirst().isSuccess());
        BaseBean<CartBean> bag = apis.getCart(form("getCartProducts")).blockingFirst();
        assertEquals(2, bag.getData().getCart_quantity_total());
        assertEquals("$79.98", bag.getData().getTotal_price());

        // checkout of the bag: 79.98 is over the free-shipping line of the standard method
        String cartInfo = "{\"cartId\":\"C2-1\",\"userId\":\"" + token + "\"}";
        CartInfoBean info = scfs.getCartInfo(json(cartInfo)).blockingFirst().getData();
        assertEquals("79.98", info.getMultiPrices().get("payAmount").getShowPrice());
        assertEquals("Ada", info.getAddress().getFirstName());

        BaseBean_New<ConfirmOrderResponse> placed = scfs.confirmOrder(json(cartInfo)).blockingFirst();
        String orderNo = placed.getData().getOrderNo();
        assertTrue(placed.getData().getErrors().isEmpty());
        assertEquals("79.98", placed.getData().getTotalAmount());
        // the order is kept for order history, and its rows have left the bag
        JsonObject order = server.store().list("orders", userId).get(0).getAsJsonObject();
        assertEquals(orderNo, order.get("orderNo").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(10002, apis.getCart(form("getCartProducts")).blockingFirst().getCode());

        // paying is never done here: the trade stays pending
        PaySubmitBean trade = cpfs.paySubmit(json("{\"userId\":\"" + orderNo + "\"}")).blockingFirst().getData();
        assertEquals("PENDING", trade.getTradeStatus());
        assertEquals(orderNo, trade.getOutTradeNo());
    }

    @Test
    public void couponShippingAndGiftCardRules() {
        CheckoutEndpoints.addToBag(server, userId, "1003", "TP1003-WHITE-M", 1);
        String cart = "{\"cartId\":\"C2-2\",\"userId\":\"" + token + "\"";

        // 12.99 is under the standard method's free line: 5.99 shipping; express costs more
        CartInfoBean info = scfs.getCartInfo(json(cart + "}")).blockingFirst().getData();
        assertEquals("18.98", info.getMultiPrices().get("payAmount").getShowPrice());
        info = scfs.recDelivery(json(cart + ",\"shippingType\":\"EXPRESS\"}")).blockingFirst().getData();
        assertEquals("28.98", info.getMultiPrices().get("payAmount").getShowPrice());

        // SAVE15 needs 99.00: listed as unusable and refused; WELCOME10 takes 10% of the goods
        CouponListBean coupons = scfs.queryCouponList(json(cart + "}")).blockingFirst().getData();
        assertEquals("WELCOME10", coupons.getUseableList().get(0).getCode());
        assertEquals("SAVE15", coupons.getUnUseableList().get(0).getCode());
        assertFalse(scfs.useCoupon(json(cart + ",\"couponCode\":\"SAVE15\"}")).blockingFirst().isSuccess());
        assertTrue(scfs.useCoupon(json(cart + ",\"couponCode\":\"WELCOME10\"}")).blockingFirst().getData());

        // a wrong PIN is refused; the 50.00 card pays all of 27.68 and the order needs no payment
        assertFalse(scfs.useGiftCard(json(cart + ",\"cardNumber\":\"6000100020003000\",\"cardPin\":\"9999\",\"status\":\"success\"}"))
                .blockingFirst().isSuccess());
        scfs.useGiftCard(json(cart + ",\"cardNumber\":\"6000100020003000\",\"cardPin\":\"1234\",\"status\":\"success\"}")).blockingFirst();
        info = scfs.getCartInfo(json(cart + "}")).blockingFirst().getData();
        assertEquals("1.30", info.getMultiPrices().get("couponAmount").getShowPrice());
        assertEquals("27.68", info.getMultiPrices().get("cardUsedAmount").getShowPrice());
        assertEquals("0.00", info.getMultiPrices().get("payAmount").getShowPrice());
        // without an address the order is refused with the reason
        ConfirmOrderResponse refused = scfs.confirmOrder(json(cart + "}")).blockingFirst().getData();
        assertEquals("SCFS000009", refused.getErrors().get(0).getErrorCode());
    }
}
