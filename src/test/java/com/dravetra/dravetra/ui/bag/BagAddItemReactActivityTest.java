/*
 * Creates and starts BagAddItemReactActivity with the offer extras, then calls BagAddItemModule's
 * bagAddItemNewAddClick through ReactPage.call, as the page's script would. It checks that the
 * next started intent targets the quick-add sheet and carries the skcCode and itemType passed in.
 */
package com.dravetra.dravetra.ui.bag;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The bag's "add item" page (React): its quick add, called as the page's JS calls BagAddItemModule. */
@RunWith(RobolectricTestRunner.class)
public class BagAddItemReactActivityTest {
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
    public void quickAddOpensTheSheetWithTheProduct() {
        // as BagListModule opens it for a running offer
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BagAddItemReactActivity.class)
                .putExtra("cartRuleId", 5).putExtra("collection_id", 111);
        // Only create and start run, as in BagListReactActivityTest, whose setUp notes that
        // resuming needs React Native's native library.
        BagAddItemReactActivity activity = Robolectric.buildActivity(BagAddItemReactActivity.class, intent)
                .create().start().get();
        // the bridge hands nested objects over as plain maps (ReadableMap.toHashMap)
        HashMap<String, Object> data = new HashMap<>();
        data.put("skcCode", "DR1001-RED");
        data.put("itemType", 1);
        ReactPage.call(activity, "BagAddItemModule", "bagAddItemNewAddClick", JavaOnlyMap.of("data", data));
        // Only the started intent is inspected: its target class, the skcCode passed on as
        // mainSkcCode, and the item type.
        Intent sheet = AppRun.nextStarted();
        assertEquals(QuickAddCartReactActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("DR1001-RED", sheet.getStringExtra("mainSkcCode"));
        // The default of 0 also makes the check fail if itemType were dropped, since the expected
        // value is 1.
        assertEquals(1, sheet.getIntExtra("itemType", 0));
    }
}
