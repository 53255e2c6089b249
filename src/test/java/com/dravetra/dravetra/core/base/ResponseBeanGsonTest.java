package com.dravetra.dravetra.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravetra.dravetra.core.bean.CartBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/**
 * The API's JSON read as Retrofit's Gson converter reads it (by the declared generic type), and
 * judged as the presenters judge it.
 */
public class ResponseBeanGsonTest {

    private final Gson gson = new Gson();

    @Test
    public void oldApiCartSuccessAndEmptyBagCode() {
        // ProductDetailPresenter.modifyCart: success saves the cart id and bag quantity.
        BaseBean<CartBean> ok = gson.fromJson(
                "{\"success\":true,\"code\":200,\"message\":\"Added\",\"data\":{\"id_cart\":\"c1\",\"cart_quantity_total\":3}}",
                new TypeToken<BaseBean<CartBean>>() {}.getType());
        assertTrue(ok.isSuccess());
        assertEquals("c1", ok.getData().getId_cart());
        assertEquals(3, ok.getData().getCart_quantity_total());

        // BagPresenter.getCart: a failed response with code 10002 still carries the cart data.
        BaseBean<CartBean> empty = gson.fromJson(
                "{\"success\":false,\"code\":10002,\"message\":\"Your bag is empty\",\"data\":{\"cart_quantity_total\":0,\"id_category\":\"7\"}}",
                new TypeToken<BaseBean<CartBean>>() {}.getType());
        assertFalse(empty.isSuccess());
        assertEquals(10002, empty.getCode());
        assertEquals("7", empty.getData().getId_category());
        assertEquals("Your bag is empty", empty.getMessage());
    }

    @Test
    public void newApiAddSkuSuccessSkuErrorAndFailure() {
        // ProductDetailNewPresenter: success without errors saves cart id and count; the server
        // time is parsed with Long.parseLong.
        BaseBean_New<AddSkuBean> added = gson.fromJson(
                "{\"success\":true,\"retCode\":\"000000\",\"retInfo\":\"Added\",\"timeStamp\":\"1700000000000\","
                        + "\"data\":{\"cartId\":\"c9\",\"cartNum\":2,\"errors\":[]}}",
                new TypeToken<BaseBean_New<AddSkuBean>>() {}.getType());
        assertTrue(added.isSuccess());
        assertTrue(added.getData().getErrors().isEmpty());
        assertEquals("c9", added.getData().getCartId());
        assertEquals(2, added.getData().getCartNum());
        assertEquals(1700000000000L, Long.parseLong(added.getTimeStamp()));

        // A successful response can still reject a SKU: the first error's message is shown.
        BaseBean_New<AddSkuBean> rejected = gson.fromJson(
                "{\"success\":true,\"retCode\":\"000000\",\"data\":{\"errors\":[{\"errorMsg\":\"Out of stock\"}]}}",
                new TypeToken<BaseBean_New<AddSkuBean>>() {}.getType());
        assertTrue(rejected.isSuccess());
        assertEquals("Out of stock", rejected.getData().getErrors().get(0).getErrorMsg());

        // A failure reports its text in retInfo, with retCode kept for the callers that check it.
        BaseBean_New<AddSkuBean> failed = gson.fromJson(
                "{\"success\":false,\"retCode\":\"CFS999999\",\"retInfo\":\"System busy\",\"data\":null}",
                new TypeToken<BaseBean_New<AddSkuBean>>() {}.getType());
        assertFalse(failed.isSuccess());
        assertNull(failed.getData());
        assertEquals("CFS999999", failed.getRetCode());
        assertEquals("System busy", failed.getRetInfo());
    }
}
