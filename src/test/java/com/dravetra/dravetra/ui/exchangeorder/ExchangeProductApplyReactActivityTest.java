/*
 * Drives the React exchange-application screen through its native module. setUp launches the apply
 * activity for order 1001 with a one-item product list, against a freshly started StandInServer
 * that tearDown stops. In each test the page asks for a picker for item index 1, and pick checks
 * the activity started for result. pick then plays the picker's choice through the picker's own
 * module and feeds the picker's result back into the apply activity, so the page's callback
 * answers. Callback arguments pile up in answers in arrival order, so answers.get(0) is the first
 * reply.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.orderexchange.ExchangeReasonReactActivity;
import com.dravetra.dravetra.ui.orderexchange.ExchangeSizeReactActivity;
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

/** Exchange application (React): its reason and size pickers answer the page's callbacks for the item asked about. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeProductApplyReactActivityTest {
    private StandInServer server;
    private ExchangeProductApplyReactActivity apply;
    /**
     * Filled by ask's callback with the first argument of each reply; JUnit makes a new instance
     * per test, so it starts empty in each test.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppRun.start();
        apply = AppRun.<ExchangeProductApplyReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ExchangeProductApplyReactActivity.class)
                        .putExtra("extOrderNo", "1001").putExtra("productList", "[{\"skuCode\":\"DR1001-RED-M\"}]")).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The picker's page as the apply page opened it (for the second item), and its answer handed back. */
    private Activity pick(Class<? extends Activity> type, Runnable open, java.util.function.Consumer<Activity> choose) {
        open.run();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-cell array lets the lambda hand the started intent out; the wait ends at the
        // first start-for-result recorded on the apply activity.
        AppRun.until(() -> (started[0] = shadowOf(apply).getNextStartedActivityForResult()) != null);
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        // The index that ask passes must reach the picker unchanged; the default of -1 makes a
        // missing extra fail here instead of matching.
        assertEquals(1, started[0].intent.getIntExtra("itemIndex", -1));
        // Robolectric only records the start, so the picker is built by hand from that same intent
        // and sees the extras the apply page put in.
        Activity picker = Robolectric.buildActivity(type, started[0].intent).create().start().get();
        choose.accept(picker);
        AppRun.until(picker::isFinishing);
        // Delivers the picker's result code and intent to the apply activity, keyed by the
        // recorded intent; after this the tests expect the page's callback to have been answered.
        shadowOf(apply).receiveResult(started[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** The page's ask for its second item, answered through its callback. */
    private void ask(String method) {
        // The map mirrors the page's request: itemIndex 1, the item's JSON as a string in data,
        // and its skcCode; only args[0] of each callback is kept.
        ReactPage.call(apply, "ExchangeOrderApplyModule", method, JavaOnlyMap.of("itemIndex", 1,
                "data", "{\"skuCode\":\"DR1001-RED-M\"}", "skcCode", "DR1001-RED"), args -> answers.add(args[0]));
    }

    @Test
    public void theChosenReasonGoesBackForTheItemAskedAbout() {
        pick(ExchangeReasonReactActivity.class, () -> ask("openExchangeReasonPickPage"), picker -> {
            JavaOnlyMap chosen = new JavaOnlyMap();
            chosen.putString("reason", "Too small");
            chosen.putString("firstReasonCode", "E1");
            chosen.putString("secondReasonCode", "E11");
            chosen.putBoolean("remarkable", false);
            chosen.putString("remark", "");
            // The reason picker carries the item index in its own selection, and the answer's
            // itemIndex is checked against it below.
            chosen.putInt("itemIndex", 1);
            ReactPage.call(picker, "ExchangeReasonModule", "exchangeReasonDidSelected", chosen);
        });
        // The reason answer comes back as a JSON string, so it is parsed before its fields are
        // read.
        JsonObject answer = JsonParser.parseString((String) answers.get(0)).getAsJsonObject();
        assertEquals("Too small", answer.get("reason").getAsString());
        assertEquals(1, answer.get("itemIndex").getAsInt());
    }

    @Test
    public void theChosenSizeGoesBackToThePage() {
        pick(ExchangeSizeReactActivity.class, () -> ask("openExchangeSizePickPage"), picker -> {
            JavaOnlyMap chosen = new JavaOnlyMap();
            chosen.putString("data", "{\"itemIndex\":1,\"size\":\"L\",\"skuCode\":\"DR1001-RED-L\"}");
            ReactPage.call(picker, "ExchangeSizeModule", "orderExchangeDidSelectedSize", chosen);
        });
        // The size picker's data string must come back unchanged as the only answer, so the list
        // has to hold exactly that one entry.
        assertEquals(List.of("{\"itemIndex\":1,\"size\":\"L\",\"skuCode\":\"DR1001-RED-L\"}"), answers);
    }
}
