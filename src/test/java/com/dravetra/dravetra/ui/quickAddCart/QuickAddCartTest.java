/*
 * Tests for the two quick-add sheets, each built from the same intent and only created and
 * started. Their native module methods are invoked through ReactPage.call as the sheet's JS would.
 * setUp adds a new user to the server store, writes its token into SPUtil and keeps that user's
 * reports list, so the report tests can wait for the entry the module posts. Other tests check the
 * intents the modules start: the product page for a chosen SKC, and the similar-products list
 * whose data comes from the server's recommend call.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick add sheets (React) run their jobs through QuickAddCartModule / ShopQuickAddCartModule, called
 * here as the page's JS calls them after it has added a size to the bag.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickAddCartTest {
    private StandInServer server;
    /**
     * The report tests wait for its size to reach 1, so it must begin empty for this user.
     */
    private JsonArray reports;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        // addUser fills in the token and id on this object, which the next lines read; before this
        // call it holds only the email.
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The reports list is looked up by the new user's id.
        reports = server.store().list("reports", user.get("id").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As a collection list opens the sheet (CollectionActivity.setQuickAddBag). Created and started only. */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("mainSkcCode", "DR1001-RED");
        intent.putExtra("skcCode", "DR1001-RED");
        intent.putExtra("lastPageName", "product detail page");
        // Created and started only, without resume, like the other React screens in these tests.
        return Robolectric.buildActivity(screen, intent).create().start().get();
    }

    /** What the page sends after an add: the SKC, its SPU and the added SKU with its prices. */
    private static JavaOnlyMap added() {
        JavaOnlyMap discount = JavaOnlyMap.of("showPrice", "39.99");
        JavaOnlyMap item = JavaOnlyMap.of("skuCode", "DR1001-RED-S", "title", "Linen Wrap Dress",
                "name", "Linen Wrap Dress", "discountPrice", "39.99", "retailPrice", "49.99",
                "multiPrices", JavaOnlyMap.of("discountPrice", discount));
        // JavaOnlyMap.of takes alternating keys and values.
        JavaOnlyMap params = JavaOnlyMap.of("isKol", 0, "item", item, "lastPageName", "product detail page",
                "skcCode", "DR1001-RED", "sscCode", "", "spuCode", "DR1001", "picId", "", "label", "quickATC");
        params.putString("look_the_book_id", "");
        params.putString("pageName", "product detail page");
        return params;
    }

    @Test
    public void quickAddReportsTheAddedProduct() {
        QuickAddCartReactActivity activity = open(QuickAddCartReactActivity.class);
        ReactPage.call(activity, "QuickAddCartModule", "addCartReport", added());
        // Polls because the report is sent over the network; the list grows when the server
        // records it.
        AppRun.until(() -> reports.size() == 1);
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("add_to_cart", report.get("event").getAsString());
        // The regular sheet's report names the event add_to_cart and lists the product under
        // reports.
        assertEquals("DR1001-RED", report.getAsJsonArray("reports").get(0).getAsJsonObject().get("skcCode").getAsString());
    }

    @Test
    public void shopQuickAddReportsTheAddedProduct() {
        ShopQuickAddCardReactActivity activity = open(ShopQuickAddCardReactActivity.class);
        ReactPage.call(activity, "ShopQuickAddCartModule", "addCartReport", added());
        AppRun.until(() -> reports.size() == 1);
        JsonObject report = reports.get(0).getAsJsonObject();
        // The shop sheet's report has another shape: add_to_cart sits under region and the product
        // under visitLogs.
        assertEquals("add_to_cart", report.get("region").getAsString());
        assertEquals("DR1001-RED", report.getAsJsonArray("visitLogs").get(0).getAsJsonObject().get("skcCode").getAsString());
    }

    @Test
    public void productDetailsLinkOpensTheProductPage() {
        QuickAddCartReactActivity activity = open(QuickAddCartReactActivity.class);
        ReactPage.call(activity, "QuickAddCartModule", "showPdpDetail", JavaOnlyMap.of("skcCode", "DR1001-BLUE", "mainSkc", "DR1001-RED"));
        Intent next = AppRun.nextStarted();
        // The expected class comes from SiteLanguageUtil, which chooses the product page class.
        assertEquals(SiteLanguageUtil.getProductDetailActivityClass().getName(), next.getComponent().getClassName());
        // The chosen skcCode, not mainSkc, is passed on to the product page.
        assertEquals("DR1001-BLUE", next.getStringExtra("skcCode"));
    }

    /** The sheet's "similar" asks for products like the one shown and hands them to the similar list. */
    @Test
    public void shopQuickAddSimilarListsProductsLikeTheOneShown() {
        ShopQuickAddCardReactActivity activity = open(ShopQuickAddCardReactActivity.class);
        ReactPage.call(activity, "ShopQuickAddCartModule", "showSimilarView", JavaOnlyMap.of("skcCode", "DR1001-RED", "categoryId", "111"));
        Intent similar = AppRun.nextStarted();
        assertEquals(ProductSimilarActivity.class.getName(), similar.getComponent().getClassName());
        List<String> skcs = new ArrayList<>();
        // skcData holds a JSON array of products; only their SKC codes are compared.
        for (JsonElement skc : JsonParser.parseString(similar.getStringExtra("skcData")).getAsJsonArray()) {
            skcs.add(skc.getAsJsonObject().get("skcCode").getAsString());
        }
        // The list is the failure message, so a failure shows what was returned; its first entry
        // must be DR1002-FLORAL.
        assertEquals(skcs.toString(), "DR1002-FLORAL", skcs.get(0));
        // A check over the whole printed list rejects any code containing DR1001.
        assertFalse(skcs.toString(), skcs.toString().contains("DR1001"));
        // lastRequest returns the latest call the server received on that path, so the module's
        // query parameters can be checked.
        StandInServer.Request asked = server.lastRequest(StandInServer.Service.NEW, "/commodity/recommend");
        assertEquals("DR1001-RED", asked.param("skcCode"));
        assertEquals("111", asked.param("categoryId"));
    }
}
