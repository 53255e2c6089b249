/*
 * Checks that the refund application's reason picker answers the page's callback only when a
 * reason is chosen. setUp places an order and creates its detail activity. It then calls
 * jumpToRefundInfo to get the application intent and builds RefundApplyReactActivity from it.
 * Finally it calls openRefundReasonPage with a callback that appends its first argument to
 * answers. Each test fetches the picker intent through reasonPage and builds
 * RefundReasonReactActivity from it. It drives that activity's module, then hands the picker's
 * result back to the application with receiveResult before checking answers.
 */
package com.dravetra.dravetra.ui.refundApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Refund apply (React): the order detail page opens it, its reason picker answers the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyReactActivityTest {
    private StandInServer server;
    /**
     * Built in setUp. It starts the picker for a result and later receives that result back.
     */
    private RefundApplyReactActivity apply;
    /**
     * Filled only by the openRefundReasonPage callback. Staying empty means the page was never
     * answered.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppRun.start();
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        // Only created: the test needs its native module to start the application, not a screen
        // that is shown.
        OrderDetailReactActivity detail = Robolectric.buildActivity(OrderDetailReactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailReactActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "Delivered")).create().get();
        JavaOnlyMap refund = new JavaOnlyMap();
        refund.putString("productList", "[{\"skuCode\":\"DR1001-RED-M\",\"quantity\":1}]");
        refund.putString("returnType", "1");
        refund.putString("returnReason", "");
        refund.putString("extOrderNo", orderNo);
        refund.putString("orderNo", orderNo);
        refund.putBoolean("returnLabelEnable", true);
        // jumpToRefundInfo opens the refund application directly, whose intent must carry the
        // order number checked below.
        ReactPage.call(detail, "OrderDetailModule", "jumpToRefundInfo", refund);
        Intent intent = AppRun.nextStarted();
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        apply = (RefundApplyReactActivity) Robolectric.buildActivity(RefundApplyReactActivity.class, intent).create().start().get();
        // the page asks for the first item's reason
        ReactPage.call(apply, "RefundApplyModule", "openRefundReasonPage",
                JavaOnlyMap.of("itemIndex", 0, "data", "{\"skuCode\":\"DR1001-RED-M\"}"), args -> answers.add(args[0]));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShadowActivity.IntentForResult reasonPage() {
        // A one-element array lets the lambda store the polled value, since a lambda may only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns. The assignment inside the
        // condition keeps the first non-null one instead of losing it on the next poll.
        AppRun.until(() -> (started[0] = shadowOf(apply).getNextStartedActivityForResult()) != null);
        assertEquals(RefundReasonReactActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // Defaults to -1, so a missing extra fails instead of passing as item 0.
        assertEquals(0, started[0].intent.getIntExtra("itemIndex", -1));
        return started[0];
    }

    @Test
    public void chosenReasonGoesBackToThePage() {
        ShadowActivity.IntentForResult started = reasonPage();
        RefundReasonReactActivity reason = Robolectric.buildActivity(RefundReasonReactActivity.class, started.intent)
                .create().start().get();
        JavaOnlyMap chosen = new JavaOnlyMap();
        chosen.putString("reason", "Too small");
        chosen.putString("firstReasonCode", "R1");
        chosen.putString("secondReasonCode", "R11");
        chosen.putBoolean("remarkable", true);
        chosen.putString("remark", "Runs small");
        ReactPage.call(reason, "RefundReasonModule", "refundReasonSubmit", chosen);
        AppRun.until(reason::isFinishing);
        ShadowActivity shadow = shadowOf(reason);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not deliver activity results by itself. receiveResult hands the
        // picker's code and intent to the application, whose handling must call the callback saved
        // in setUp.
        shadowOf(apply).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        // The callback answers with a JSON string. It is parsed here so the reason, second-level
        // code and remark can be checked one by one.
        JsonObject answer = JsonParser.parseString((String) answers.get(0)).getAsJsonObject();
        assertEquals("Too small", answer.get("reason").getAsString());
        assertEquals("R11", answer.get("secondReasonCode").getAsString());
        assertEquals("Runs small", answer.get("remark").getAsString());
    }

    @Test
    public void closingThePickerWithoutAReasonAnswersNothing() {
        ShadowActivity.IntentForResult started = reasonPage();
        RefundReasonReactActivity reason = Robolectric.buildActivity(RefundReasonReactActivity.class, started.intent)
                .create().start().get();
        ReactPage.call(reason, "RefundReasonModule", "closePage", new JavaOnlyMap());
        AppRun.until(reason::isFinishing);
        // The result is passed back even though the picker closed without a choice. An empty
        // answers list then shows that the application ignores such a result instead of calling
        // the callback.
        shadowOf(apply).receiveResult(started.intent, shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        assertTrue(answers.isEmpty());
    }
}
