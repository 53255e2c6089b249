/*
 * Checks the older ProductDetailActivity for product 1001 in category 111. The tests cover showing
 * the product, refusing to add without a size, keeping the size guide dialog from crashing the
 * page across a recreate, and putting a chosen colour and size into the guest's bag. Each test
 * launches the page by intent with p_id and categoryId, and tearDown idles the main looper before
 * stopping the server. Results are read from the page's views, the SizeDialog fragment, and the
 * server's stored bag and request log.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The older product page, as a category list (CategoryActivity) opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void showsProductAndAsksForASizeBeforeAdding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("categoryId", "111");
        ProductDetailActivity activity = AppRun.<ProductDetailActivity>launch(intent).get();
        TextView colour = activity.findViewById(R.id.detail_product_color_tv);
        // The colour label reads Red once the product has loaded, and only then is the name read.
        AppRun.until(() -> "Red".equals(colour.getText().toString()));
        assertEquals("Linen Wrap Dress", ((TextView) activity.findViewById(R.id.detail_product_name_tv)).getText().toString());

        // The size guide (a toast until the page has it): its first tab draws the catalogue's chart in inches, a row's cells side by side.
        AppRun.until(() -> {
            // Each poll taps again and idles the looper. Taps made before the guide has loaded
            // only show a toast, so the loop ends with the first tap that adds the SizeDialog
            // fragment.
            activity.findViewById(R.id.detail_product_size_guide_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return activity.getSupportFragmentManager().findFragmentByTag("SizeDialog") != null;
        });
        // size_list_in is the inches chart inside the dialog.
        RecyclerView inches = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SizeDialog"))
                .getDialog().findViewById(R.id.size_list_in);
        AppRun.until(() -> inches.findViewHolderForAdapterPosition(3) != null);
        // Adapter position 3 is the M row: the size label followed by its four measurements.
        assertEquals(Arrays.asList("M", "34.6", "27.6", "37.0", "39.4"), Screens.texts(inches.findViewHolderForAdapterPosition(3).itemView));

        // No size has been chosen, so tapping add shows product_detail_size_signal instead of
        // adding.
        activity.findViewById(R.id.detail_product_add_tv).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.product_detail_size_signal).getVisibility());
        // No request was made to the OLD service's api2/cart.php, so nothing was sent to the bag.
        assertNull(server.lastRequest(StandInServer.Service.OLD, "api2/cart.php"));
    }

    @Test
    public void sizeGuideOpenAcrossARotationDoesNotCrashThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("categoryId", "111");
        // The controller is kept so the page can be recreated the way a configuration change would
        // recreate it.
        ActivityController<ProductDetailActivity> controller = AppRun.launch(intent);
        AppRun.until(() -> {
            controller.get().findViewById(R.id.detail_product_size_guide_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get().getSupportFragmentManager().findFragmentByTag("SizeDialog") != null;
        });

        // The dialog that Android restores has no size guide to show, so it closes.
        controller.recreate();
        // Idling after recreate lets the restored dialog run and close itself, so the new activity
        // has no SizeDialog fragment left.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("SizeDialog"));
    }

    @Test
    public void chosenColourAndSizeGoIntoTheBag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("categoryId", "111");
        ProductDetailActivity activity = AppRun.<ProductDetailActivity>launch(intent).get();
        RecyclerView colours = activity.findViewById(R.id.detail_product_color_tag);
        RecyclerView sizes = activity.findViewById(R.id.detail_product_size_tag);
        AppRun.until(() -> colours.findViewHolderForAdapterPosition(1) != null);
        // Colour position 1 and size position 2 together are expected to give the SKU
        // DR1001-NAVY-M asserted below.
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.until(() -> sizes.findViewHolderForAdapterPosition(2) != null);
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.detail_product_add_tv).performClick();

        // With no sign-in the bag line is stored under the guest key, and exactly one line is
        // expected.
        AppRun.until(() -> server.store().list("bag", "guest").size() == 1);
        assertEquals("DR1001-NAVY-M", server.store().list("bag", "guest").get(0).getAsJsonObject().get("skuCode").getAsString());
    }
}
