package com.dravetra.dravetra.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.core.base.AddSkuBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ReviewListResponse;
import com.dravetra.dravetra.core.bean.WishListNewParentBean;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesHttpLoggingInterceptorFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpBuilderFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpClientFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitNewFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product page's data path (ProductDetailNewPresenter, WishlistPresenter, AddReviewReactPresenter
 * through DataManager): HttpModule's Retrofit, the Apis_* calls with the request keys DataManager sends,
 * answered by the stand-in backend into the app's beans.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageApisTest {

    private StandInServer server;
    private Retrofit retrofit;
    private String token;

    @Before
    public void setUp() {
        server = StandInServer.start();
        retrofit = HttpModule_ProvidesRetrofitNewFactory.providesRetrofitNew(
                HttpModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
                        HttpModule_ProvidesOkHttpBuilderFactory.providesOkHttpBuilder(),
                        HttpModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor()));
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "Lea");
        token = server.store().addUser(user).get("token").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As DataManager.jsonBody builds a JSON post. */
    private static RequestBody json(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    private AddSkuBean addSku(String skcCode, String skuCode) {
        Map<String, Object> sku = new HashMap<>();
        sku.put("skuCode", skuCode);
        sku.put("skuNum", 1);
        return retrofit.create(Apis_Scfs.class).addSku(json("skcCode", skcCode, "productId", "1001",
                "skuNums", Collections.singletonList(sku))).blockingFirst().getData();
    }

    @Test
    public void productDetailThenAddToBag() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", token);
        ProductDetailBean detail = retrofit.create(Apis_Cfs.class)
                .getProductDetail(null, "DR1001-NAVY", params).blockingFirst().getData();
        ProductDetailBean.CommodityBean navy = detail.getCommodities().get(0);
        assertEquals("DR1001-NAVY", navy.getSkcCode());
        assertEquals("DR1001-NAVY-S", navy.getSkus().get(1).getSkuCode());
        assertEquals("39.99", navy.getSkus().get(0).getMultiPrices().get("discountPriceStr").getShowPrice());

        assertEquals(1, addSku("DR1001-NAVY", "DR1001-NAVY-S").getCartNum());
        AddSkuBean again = addSku("DR1001-NAVY", "DR1001-NAVY-S");
        assertEquals(2, again.getCartNum());
        assertTrue(again.getErrors().isEmpty());
        assertEquals(1, server.store().list("bag", "guest").size());
        // no size chosen, and a sold-out product: an error each, the bag as it was
        assertEquals("Please select a size", addSku("DR1001-NAVY", "DR1001-NAVY").getErrors().get(0).getErrorMsg());
        assertEquals("Sold out", addSku("TR2002-KHAKI", "TR2002-KHAKI-30").getErrors().get(0).getErrorMsg());
        assertEquals(2, again.getCartNum());
    }

    @Test
    public void wishListAddListRemove() {
        Apis_Wls wls = retrofit.create(Apis_Wls.class);
        // ProductDetailNewPresenter.submitWish(token, productId, skcCode, isAdd) as DataManager.updateWish sends it
        assertTrue(wls.addOrCancelWish(json("productId", token, "skcCode", "2001", "skuCode", "SH2001-WHITE", "isAdd", true))
                .blockingFirst().isSuccess());
        WishListNewParentBean list = retrofit.create(Apis_Java.class)
                .getWishList(json("token", token, "pageNum", 1, "pageSize", "10"), token).blockingFirst().getData();
        assertEquals(1, list.getList().size());
        assertEquals("Oxford Shirt", list.getList().get(0).getProductName());

        wls.addOrCancelWish(json("productId", token, "skcCode", "2001", "skuCode", "SH2001-WHITE", "isAdd", false)).blockingFirst();
        assertTrue(retrofit.create(Apis_Java.class).getWishList(json("token", token, "pageNum", 1), token)
                .blockingFirst().getData().getList().isEmpty());
        // an unknown product is refused
        assertFalse(wls.addOrCancelWish(json("productId", token, "skcCode", "", "skuCode", "XX9", "isAdd", true))
                .blockingFirst().isSuccess());
    }

    @Test
    public void addedReviewIsListedFirstAndCounted() {
        Apis_Review review = retrofit.create(Apis_Review.class);
        BaseBean_New<Integer> added = review.addReview(json("token", token, "content", "Perfect fit", "score", 5,
                "skcCode", "DR1001-RED", "skuCode", "DR1001-RED-M")).blockingFirst();
        assertTrue(added.isSuccess());
        ReviewListResponse reviews = review.getReviewList(json("skcCode", "DR1001-NAVY", "pageNum", 1, "pageSize", 10))
                .blockingFirst().getData();
        assertEquals(3, reviews.getTotal());
        assertEquals("Perfect fit", reviews.getList().get(0).getContent());
        assertEquals("Lea", reviews.getList().get(0).getNickname());
        CommentStarResponse stars = review.getReviewStar(json("skcCode", "DR1001-RED")).blockingFirst().getData();
        assertEquals(3, stars.getComments());
        assertEquals(4.7f, stars.getProductRating(), 0.01f);
        // a review without a rating is refused
        assertFalse(review.addReview(json("token", token, "content", "?", "score", 0, "skcCode", "DR1001-RED"))
                .blockingFirst().isSuccess());
    }

    @Test
    public void couponsFollowTheCategoryAndSimilarPutsItFirst() {
        Map<String, Object> dress = new HashMap<>();
        dress.put("skcCode", "DR1002-FLORAL");
        ProductDetailCouponInfoResponse coupons = retrofit.create(Apis_Cfs.class).getCouponInfo(dress).blockingFirst().getData();
        assertEquals(2, coupons.getCartRuleDtos().size());
        Map<String, Object> shirt = new HashMap<>();
        shirt.put("skcCode", "SH2001-BLUE");
        assertEquals(1, retrofit.create(Apis_Cfs.class).getCouponInfo(shirt).blockingFirst().getData().getCartRuleDtos().size());

        Map<String, Object> query = new HashMap<>();
        query.put("skcCode", "DR1001-RED");
        query.put("type", "similar");
        CommodityRecommendBean similar = retrofit.create(Apis_Cfs.class)
                .getCommodityRecommend(null, null, null, null, null, null, query).blockingFirst().getData();
        assertEquals("DR1002-FLORAL", similar.getSkcs().get(0).getSkcCode());
        assertEquals(5, similar.getSkcs().size());
    }
}
