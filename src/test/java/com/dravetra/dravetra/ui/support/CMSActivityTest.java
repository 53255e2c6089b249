package com.dravetra.dravetra.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** CMS web page: opened with a link as the app's link router sends it; the page's bridge adds a wish. */
@RunWith(RobolectricTestRunner.class)
public class CMSActivityTest {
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
    public void pageLoadsItsLinkAndItsWishReachesTheServer() {
        String token = server.store().findUser("email", "ada@example.com").get("token").getAsString();
        // Written before launch so the page starts signed in; the same token is expected on the
        // activity rule request at the end.
        SPUtil.getInstance().putString("u_t", token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMSActivity.class)
                .putExtra("url", "https://www.shop.example/summer-sale")
                .putExtra("name", "Summer Sale");
        CMSActivity page = AppRun.<CMSActivity>launch(intent).get();
        // The name extra "Summer Sale" shows upper-cased in the screen's texts.
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("SUMMER SALE"));
        WebView web = webView(page.findViewById(R.id.ll_parent));
        // The loaded URL is the given link with a currency query parameter appended after "?".
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.shop.example/summer-sale?currency="));

        // the page calls WebViewJavascriptBridge.callHandler("AddToWish", {skcCode, callbackId}, ...)
        String message = "{\"handlerName\":\"AddToWish\",\"data\":\"{\\\"skcCode\\\":\\\"DR1001-RED\\\",\\\"callbackId\\\":\\\"w1\\\"}\","
                + "\"callbackId\":\"cb_1\"}";
        // Passing the URL to shouldOverrideUrlLoading delivers the message as a page navigation
        // would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://message/" + Uri.encode(message));
        // The reply is JavaScript evaluated in the WebView calling _handleResponse with cb_1; the
        // wish request is read only after it appears.
        AppRun.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("_handleResponse(\"cb_1\""));
        StandInServer.Request sent = server.lastRequest(StandInServer.Service.NEW, "/cs-wls/updateWishList");
        assertEquals("DR1001-RED", sent.param("skcCode"));
        assertEquals("true", sent.param("isAdd"));
        // Besides the server request, the code is added to the app-wide WishListIdInternal set.
        assertTrue(WishListIdInternal.getInstance().getWishListIds().contains("DR1001-RED"));
        // the page's activity rule is asked for the signed-in user
        assertEquals(token, server.lastRequest(StandInServer.Service.NEW, "/club/v2/queryActivityRule").param("token"));
    }

    /** A signed-in user's coupon list popup shows once; a second page within 24 h does not show it again. */
    @Test
    public void couponListPopupShowsOnceADay() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        SPUtil.getInstance().putString("userId", user.get("id").getAsString());
        // One coupon of type 2, built from JSON and passed to queryCouponListResult directly on
        // both pages.
        List<CouponBean> coupons = Collections.singletonList(
                new Gson().fromJson("{\"type\":2,\"couponCode\":\"C2\",\"couponName\":\"10% off\"}", CouponBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMSActivity.class)
                .putExtra("url", "https://www.shop.example/summer-sale");

        CMSActivity first = AppRun.<CMSActivity>launch(intent).get();
        first.queryCouponListResult(coupons, "");
        // The first page shows a fragment tagged couponV4Dialog.
        AppRun.until(() -> first.getSupportFragmentManager().findFragmentByTag("couponV4Dialog") != null);

        CMSActivity second = AppRun.<CMSActivity>launch(intent).get();
        second.queryCouponListResult(coupons, "");
        // Runs any queued fragment commits first, so a dialog the second page had asked for would
        // be found; null then means none was asked for.
        second.getSupportFragmentManager().executePendingTransactions();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("couponV4Dialog"));
    }

    @Test
    public void visitorsWishAsksToSignInAndSendsNothing() {
        // No token is written in this test, so the page is opened by a visitor.
        CMSActivity page = AppRun.<CMSActivity>launch(new Intent(RuntimeEnvironment.getApplication(), CMSActivity.class)
                .putExtra("url", "https://www.shop.example/summer-sale")).get();
        WebView web = webView(page.findViewById(R.id.ll_parent));
        // The same AddToWish message, without an outer callbackId.
        String message = "{\"handlerName\":\"AddToWish\",\"data\":\"{\\\"skcCode\\\":\\\"DR1001-RED\\\",\\\"callbackId\\\":\\\"w1\\\"}\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://message/" + Uri.encode(message));
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // Null means the server recorded no wish-list update.
        assertEquals(null, server.lastRequest(StandInServer.Service.NEW, "/cs-wls/updateWishList"));
    }

    /** The page's bridge opens its campaign's task list; a check-in task tapped there is done and shows its chance. */
    @Test
    public void pageOpensItsTaskListWhereACheckInIsDone() {
        CMSActivity page = AppRun.<CMSActivity>launch(new Intent(RuntimeEnvironment.getApplication(), CMSActivity.class)
                .putExtra("url", "https://www.shop.example/summer-sale")).get();
        WebView web = webView(page.findViewById(R.id.ll_parent));
        // The activityId A1 in the data must reach the server as the getTaskList parameter.
        String message = "{\"handlerName\":\"viewTaskPopupList\",\"data\":\"{\\\"activityId\\\":\\\"A1\\\"}\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://message/" + Uri.encode(message));
        // TaskSDK.taskListView is a static field, set once the task list view exists.
        AppRun.until(() -> TaskSDK.taskListView != null);
        assertEquals("A1", server.lastRequest(StandInServer.Service.NEW, "/task-service/userTask/getTaskList").param("activityId"));
        RecyclerView tasks = TaskSDK.taskListView.findViewById(com.dravetra.tasksdk.R.id.task_list_recycler);
        // Three tasks come back; rows 0 and 1 are checked by their titles, row 1 showing a 0 of 3
        // count.
        AppRun.until(() -> tasks.getChildCount() == 3);
        assertEquals("Check in", taskTitle(tasks, 0));
        assertEquals("Browse a product(0/3)", taskTitle(tasks, 1));

        tasks.getChildAt(0).findViewById(com.dravetra.tasksdk.R.id.o).performClick();
        AppRun.until(() -> tasks.getChildAt(0).findViewById(com.dravetra.tasksdk.R.id.p).getVisibility() == View.VISIBLE);
        // After the tap the store's taskProgress object holds 1 under the key "1".
        assertEquals(1, server.store().object("taskProgress", "").get("1").getAsInt());
    }

    /**
     * Returns the text of the row's view with id t; the row index counts laid-out children only,
     * so an index past them makes getChildAt return null and this method throw.
     */
    private static String taskTitle(RecyclerView tasks, int row) {
        return ((TextView) tasks.getChildAt(row).findViewById(com.dravetra.tasksdk.R.id.t)).getText().toString();
    }

    /**
     * Depth-first search: returns view itself if it is a WebView, otherwise the first WebView
     * found among its children in child order, descending into nested groups; returns null when
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
