/*
 * Opens OrderDetailReactActivity for a placed order and calls OrderDetailModule.openUrl with a
 * hybrid-page link. The test checks that the orderReviewListReact route starts
 * OrderReviewListReactActivity with the product list, and that its back button finishes it.
 */
package com.dravetra.dravetra.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order reviews list (React): the order detail page opens it by its route with the order's products. */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewListReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theOrderDetailOpensTheReviewListOfItsProducts() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailReactActivity detail = AppRun.<OrderDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailReactActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "Delivered")).get();
        String products = "[{\"productId\":\"1001\",\"productName\":\"Linen Wrap Dress\"}]";
        JavaOnlyMap open = new JavaOnlyMap();
        // The parameters value is a JSON object whose productList is itself a JSON string.
        // JSONObject.quote escapes products into a string literal, and Uri.encode percent-encodes
        // the whole object for the URL.
        open.putString("url", "dravetra://hybrid/page/orderReviewListReact?parameters="
                + Uri.encode("{\"productList\":" + org.json.JSONObject.quote(products) + "}"));
        ReactPage.call(detail, "OrderDetailModule", "openUrl", open);
        Intent intent = AppRun.nextStarted();
        assertEquals(OrderReviewListReactActivity.class.getName(), intent.getComponent().getClassName());
        // After decoding, productList must equal the original products text exactly.
        assertEquals(products, intent.getStringExtra("productList"));
        OrderReviewListReactActivity list = AppRun.<OrderReviewListReactActivity>launch(intent).get();
        // top_title_back is the title bar's back view, and clicking it should finish the activity.
        list.findViewById(R.id.top_title_back).performClick();
        assertTrue(list.isFinishing());
    }
}
