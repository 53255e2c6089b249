package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.facebook.FacebookActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailNewTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs what the last click posted: ButterKnife's click debouncing re-enables clicks (a
        // static flag) from a post to the main looper, which the next test's looper would drop.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** As a collection list opens it (CollectionActivity): product id, category and SKC. */
    private ProductDetailNewActivity open() {
        return open("DR1001-RED");
    }

    private ProductDetailNewActivity open(String skcCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("categoryId", "111");
        intent.putExtra("skcCode", skcCode);
        intent.putExtra("collection_name", "Collection_Dresses");
        intent.putExtra("isCollectionFrom", true);
        ProductDetailNewActivity activity = AppRun.<ProductDetailNewActivity>launch(intent).get();
        TextView name = activity.findViewById(R.id.detail_product_name_tv);
        AppRun.until(() -> name.getText().toString().contains("Linen Wrap Dress"));
        return activity;
    }

    /** The add-to-bag request the stand-in received (new cart or legacy path), or null. */
    private StandInServer.Request addRequest() {
        StandInServer.Request r = server.lastRequest(StandInServer.Service.NEW, "/bff-scfs/cart/addSku");
        return r != null ? r : server.lastRequest(StandInServer.Service.NEW, "/CC1001001");
    }

    /** A signed-in user (as LoginActivity keeps one: the token in "u_t"); the user's id. */
    private String signIn() {
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        return user.get("id").getAsString();
    }

    @Test
    public void showsProductAndAddsChosenSizeToTheUsersBag() {
        String userId = signIn();
        ProductDetailNewActivity activity = open();
        RecyclerView sizes = activity.findViewById(R.id.rv_size_top);
        AppRun.until(() -> sizes.findViewHolderForAdapterPosition(1) != null);
        sizes.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.detail_product_add_tv).performClick();
        JsonArray bag = server.store().list("bag", userId);
        AppRun.until(() -> bag.size() == 1);
        assertEquals("DR1001-RED-S", bag.get(0).getAsJsonObject().get("skuCode").getAsString());
    }

    @Test
    public void noSizeChosenShowsTipAndSendsNothing() {
        ProductDetailNewActivity activity = open();
        activity.findViewById(R.id.detail_product_add_tv).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.product_detail_size_signal).getVisibility());
        assertNull(addRequest());
    }

    @Test
    public void showsTheProductsReviews() {
        ProductDetailNewActivity activity = open();
        RecyclerView reviews = activity.findViewById(R.id.reviews);
        AppRun.until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2);
        assertEquals("Fits well, lovely colour.",
                ((ProductDetailReviewsAdapter) reviews.getAdapter()).getData().get(0).getContent());
        // a visitor's reviews: no user
        assertEquals("", server.lastRequest(StandInServer.Service.NEW, "/app/comment/list").param("userId"));
    }

    /**
     * The product's reply gives its second colour (Navy) two size groups and no virtual SKU map, as the
     * page's own SKU check allows: the page shows, its colour list holding both colours.
     */
    @Test
    public void colourWithTwoSizeGroupsAndNoVirtualSkuMapIsListed() throws IOException {
        JsonObject reply;
        try (InputStream in = new URL(server.baseUrl(StandInServer.Service.NEW)
                + "commodity/selfbuild/detail?productId=1001&skcCode=DR1001-RED").openStream()) {
            reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonArray groups = reply.getAsJsonObject("data").getAsJsonArray("commodities").get(1).getAsJsonObject().getAsJsonArray("skusList");
        groups.add(groups.get(0).deepCopy());
        server.on(StandInServer.Service.NEW, "GET", "/commodity/selfbuild/detail", r -> reply);
        ProductDetailNewActivity activity = open();
        RecyclerView colours = activity.findViewById(R.id.detail_product_color_tag);
        assertEquals(2, colours.getAdapter().getItemCount());
    }

    /** The shipping row: the shipping setting's title over the delivery line, the standard method's latest day. */
    @Test
    public void showsTheShippingLine() {
        ProductDetailNewActivity activity = open();
        View row = activity.findViewById(R.id.detail_product_shipping_new);
        AppRun.until(() -> row.getVisibility() == View.VISIBLE);
        JsonObject shipping = server.catalogue().getAsJsonObject("productPage").getAsJsonObject("shipping");
        assertEquals(shipping.get("title").getAsString(), ((TextView) activity.findViewById(R.id.tv_shipping_new1)).getText().toString());
        String line = ((TextView) activity.findViewById(R.id.tv_shipping_new2)).getText().toString();
        assertTrue(line, line.matches(shipping.get("deliveryDateDesc").getAsString().replace("{time}", "") + "\\w{3}, \\w{3} \\d{1,2}"));
    }

    /** Signed in, the page's "similar" hands the similar page products of the shown one's category, not itself. */
    @Test
    public void similarHandsOnProductsLikeTheOneShown() {
        signIn();
        ProductDetailNewActivity activity = open();
        View similar = activity.findViewById(R.id.ll_similar);
        AppRun.until(() -> similar.getVisibility() == View.VISIBLE);
        similar.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(ProductSimilarActivity.class.getName(), next.getComponent().getClassName());
        List<String> skcs = new ArrayList<>();
        for (JsonElement skc : JsonParser.parseString(next.getStringExtra("skcData")).getAsJsonArray()) {
            skcs.add(skc.getAsJsonObject().get("categoryId").getAsString() + " " + skc.getAsJsonObject().get("skcCode").getAsString());
        }
        assertTrue(skcs.toString(), skcs.get(0).startsWith("111 "));
        assertFalse(skcs.toString(), skcs.toString().contains("DR1001"));
    }

    /** The wish keeps the colour the page shows (Navy, the product's second colour). */
    @Test
    public void signedInUserAddsTheColourToWishList() {
        String userId = signIn();
        ProductDetailNewActivity activity = open("DR1001-NAVY");
        activity.findViewById(R.id.iv_wish).performClick();
        JsonArray wishes = server.store().list("wishlist", userId);
        AppRun.until(() -> wishes.size() == 1);
        assertEquals("DR1001-NAVY", wishes.get(0).getAsJsonObject().get("skcCode").getAsString());
    }

    /**
     * The page's top-pop answer hands over the subscribe popup with its delay (the catalogue's 2000 ms):
     * the page doesn't show it before two seconds have passed since then, and shows it once they have.
     */
    @Test
    public void theSubscribePopupShowsOnlyAfterItsDelay() throws InterruptedException {
        signIn();
        // the manager is a singleton: an earlier test's popup, its delay passed, would show at once
        SubscribePopupWindowManager.getInstance().setPopupBean(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("skcCode", "DR1001-RED");
        ProductDetailNewActivity page = AppRun.<ProductDetailNewActivity>launch(intent).get();
        // the top bar comes with the handover; the main looper's clock stands still until it shows
        View topBar = page.findViewById(R.id.ll_top_bar);
        long end = System.currentTimeMillis() + 20000;
        while (topBar.getVisibility() != View.VISIBLE) {
            assertTrue("no top-pop answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // nothing for the page to show yet (once shown, the popup's frequency hides it here), and nothing shown
        assertNull(SubscribePopupWindowManager.getInstance().getPopupToShow(Constant.PopupPageId.PRODUCT_DETAIL));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("customerDialog"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.until(() -> page.getSupportFragmentManager().findFragmentByTag("customerDialog") != null);
    }

    /**
     * From the app's start (which fetches the popup rules): a second on the product page meets its rule,
     * whose popup shows; the page's top-pop answer brings the subscribe popup, which the page in front shows
     * once its delay has passed, and the e-mail typed into it is subscribed with the site and language of the
     * start. The user signs in on the way to the product page, so that the home (which shows the popup to a
     * signed-in user alone) can't take it first.
     */
    @Test
    public void fromTheStartTheRulesPopupAndTheSubscribePopupShow() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppRun.launch(AppRun.nextStarted());
        AppRun.until(() -> AutoPopupWindowManager.getInstance().hasRuleCondition(Constant.PopupRuleKey.PRODUCT_DETAIL));
        signIn();
        ProductDetailNewActivity page = open();
        AppRun.until(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).anyMatch(d ->
                Screens.texts(d.getWindow().getDecorView()).contains("Take 10% off your first dress today")));
        AppRun.until(() -> page.getSupportFragmentManager().findFragmentByTag("customerDialog") != null);
        View subscribe = ((SubscribeCustomerDialog) page.getSupportFragmentManager().findFragmentByTag("customerDialog")).getView();
        subscribe.findViewById(R.id.tv_submit).performClick();
        ((EditText) subscribe.findViewById(R.id.et_email)).setText("ann@example.com");
        Thread.sleep(1100); // the popup takes one press a second
        subscribe.findViewById(R.id.tv_submit).performClick();
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/account/emailSmsSubscribe") != null);
        StandInServer.Request sent = server.lastRequest(StandInServer.Service.NEW, "/account/emailSmsSubscribe");
        assertEquals("ann@example.com", sent.param("email"));
        assertEquals("US", sent.param("siteCode"));
        assertEquals("en", sent.param("languageCode"));
        AppRun.until(() -> Screens.texts(subscribe).contains("You're on the list"));
    }

    /** The button (the icon's parent) whose icon is the drawable, among the views under root; null if none. */
    private static View button(View root, int drawable) {
        if (root instanceof ImageView && ((ImageView) root).getDrawable() != null
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == drawable) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The share menu's Facebook button shares the product's link through Facebook's share dialog, which (with
     * no Facebook app on the device) opens Facebook's screen; the SDK first checks that the manifest declares
     * it, and would throw to the app's crash screen if it did not.
     */
    @Test
    public void sharingToFacebookOpensFacebooksScreen() {
        ProductDetailNewActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        button(screen, R.drawable.icon_share).performClick();
        button(screen, R.drawable.icon_share_facebook).performClick();
        assertEquals(FacebookActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
