/*
 * Creates and starts BagReactActivity, then builds a ReactApplicationContext on it and a
 * BagNativeEventModule over that context. Tests call the module's methods directly, as the page's
 * script would. Each test checks a native result: the title count, a confirmation dialog with its
 * callback answer, or the image handed to the checkout intent.
 */
package com.dravetra.dravetra.ui.bag;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.rnmodule.BagNativeEventModule;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home page's bag icon opens the React bag; the page's KPXBAGMANAGER module is called as its JS calls it. */
@RunWith(RobolectricTestRunner.class)
public class BagReactActivityTest {
    private StandInServer server;
    private BagReactActivity activity;
    private BagNativeEventModule module;

    @Before
    public void setUp() {
        server = AppRun.start();
        // Created and started only, as BagListReactActivityTest: resuming needs React Native's native library.
        activity = Robolectric.buildActivity(BagReactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BagReactActivity.class)).create().start().get();
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // onHostResume makes this activity the context's current activity, so the module can reach
        // it through the context to update the title, show dialogs and start screens.
        context.onHostResume(activity);
        module = new BagNativeEventModule(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void quantityChangeShowsCountInTitle() {
        module.BagListUpdateLocalBagQuantity(3);
        TextView title = activity.findViewById(R.id.top_title_name);
        String name = activity.getString(R.string.Shopping_bag);
        // The title is compared ignoring case, so upper-casing does not matter; the name here
        // comes from the Shopping_bag string resource, not a translation lookup as in the React
        // bag list.
        AppRun.until(() -> title.getText().toString().equalsIgnoreCase(name + " (3)"));
    }

    @Test
    public void removeItemAsksThenAnswersThePage() {
        List<Object> answers = new ArrayList<>();
        // The lambda records the first argument the module passes back to the page's callback.
        module.CartListDeleteProductAlert(args -> answers.add(args[0]));
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.want_to_remove),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(1, answers.get(0));
    }

    @Test
    public void checkoutGetsFirstItemImage() {
        // With a single-item array, this item's imageUrl is the one expected as the img_url extra
        // of the next started intent.
        JavaOnlyMap item = JavaOnlyMap.of("productId", 7, "productAttributeId", 70, "quantity", 1,
                "gaPrice", "9.99", "productName", "Dress", "imageUrl", "https://img/dress.jpg");
        module.checkCartProduct(JavaOnlyArray.of(item));
        assertEquals("https://img/dress.jpg", AppRun.nextStarted().getStringExtra("img_url"));
    }
}
