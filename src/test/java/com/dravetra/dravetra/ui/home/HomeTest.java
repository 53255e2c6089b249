/*
 * Runs the home screen end to end against StandInServer. Each test starts at SplashActivity,
 * launches the MainActivity that it starts, and waits for texts from the server's catalogue to
 * appear. The tests cover the banner and product lists, tab switching through SwitchHomePageEvent
 * on the default EventBus, a product tap that opens ProductDetailActivity, and an update dialog
 * built from catalogue data the test changes before start-up.
 */
package com.dravetra.dravetra.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home tab shows the stand-in's banner squares and products; SwitchHomePageEvent moves between tabs. */
    @Test
    public void homeShowsBannersAndProductsAndSwitchesTabs() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        View content = main.findViewById(R.id.content_layout);
        RecyclerView list = main.findViewById(R.id.home_products_list_view);
        // Waiting for the banner text first makes sure the home data has loaded before the list is
        // scrolled.
        AppRun.until(() -> Screens.texts(content).contains("From $39.99"));
        // Scrolling makes the list bind the row at position 1, so its product name can appear
        // among the list's texts.
        list.scrollToPosition(1);
        AppRun.until(() -> Screens.texts(list).contains("Linen Wrap Dress"));

        // Index 1 is expected to show NavigationNewFragment and index 0 HomeFragment; each switch
        // is awaited through the fragment manager, not with a fixed delay.
        EventBus.getDefault().post(new SwitchHomePageEvent(1));
        AppRun.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NavigationNewFragment && f.isVisible()));
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        AppRun.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && f.isVisible()));
    }

    /** A tap on a home product opens its page, which shows it (its share dialog needs Facebook's SDK started). */
    @Test
    public void homeProductTapOpensTheProduct() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        RecyclerView list = main.findViewById(R.id.home_products_list_view);
        list.scrollToPosition(2);
        // findViewHolderForAdapterPosition returns null until the row is bound, so the wait checks
        // for that before reading the row's texts.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(2) != null
                && Screens.texts(list.findViewHolderForAdapterPosition(2).itemView).contains("Floral Midi Dress"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent product = AppRun.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // p_id carries the id 1002 of the tapped product.
        assertEquals("1002", product.getStringExtra("p_id"));
        // The name view is taken right after launch, and its text is awaited because it is filled
        // from the server.
        TextView name = AppRun.<ProductDetailActivity>launch(product).get().findViewById(R.id.detail_product_name_tv);
        AppRun.until(() -> "Floral Midi Dress".equals(name.getText().toString()));
    }

    /** A new app version found from the start shows its update dialog with the version's messages. */
    @Test
    public void updateDialogListsTheNewVersionsMessages() {
        // The catalogue is changed before SplashActivity starts, so start-up reads an active
        // update that has the two appended messages.
        JsonObject update = server.catalogue().getAsJsonObject("browse").getAsJsonObject("appUpdate");
        update.addProperty("update_active", 1);
        JsonArray messages = update.getAsJsonObject("mobile_update").getAsJsonArray("messages");
        messages.add("Faster checkout");
        messages.add("New size guide");
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        // A dialog alone is not enough; the wait also needs the message list view, so a dialog
        // without it does not end the wait.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.home_dialog_rlv_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The messages list can fill after the dialog shows, so its texts are awaited; containsAll
        // still passes if the catalogue had other messages already.
        AppRun.until(() -> Screens.texts(dialog.findViewById(R.id.home_dialog_rlv_msg))
                .containsAll(Arrays.asList("Faster checkout", "New size guide")));
    }
}
