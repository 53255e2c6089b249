/*
 * Drives the native wish list through three paths, each against a server whose wish list this test
 * fills: the stand-alone WishlistActivity showing and removing a product, a later page that comes
 * back empty, and the main screen's wish-list tab. wishedShirt seeds a user and one wish and
 * returns the server's own list array, so the tests edit it to change what the server answers and
 * read its size to see a removal arrive. Loading is asynchronous, so every step waits through
 * AppRun.until rather than reading views at once.
 */
package com.dravetra.dravetra.ui.wishlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WishlistActivityTest {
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

    /** A signed-in user whose wish list holds the Oxford Shirt; the list as the shop keeps it. */
    private JsonArray wishedShirt() {
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        // addUser fills in the token and id on the passed object, which the next lines read back.
        server.store().addUser(user);
        // The app is signed in as this user through the token stored under "u_t".
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // This is the array the server serves from, not a copy of it. Adding to it here is what
        // the app will load, and its size later shows whether a removal reached the server.
        JsonArray wishes = server.store().list("wishlist", user.get("id").getAsString());
        JsonObject wish = new JsonObject();
        wish.addProperty("skcCode", "SH2001-BLUE");
        wish.addProperty("productId", 2001);
        wishes.add(wish);
        return wishes;
    }

    @Test
    public void showsWishedProductAndRemovesIt() {
        JsonArray wishes = wishedShirt();

        WishlistActivity activity = AppRun.<WishlistActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), WishlistActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.wishlist_list_view);
        // Rows are bound only after the list request returns, so the test waits until position 0
        // has a view holder.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Oxford Shirt", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_wishlist_title_tv)).getText().toString());

        // Tapping the collection icon asks before removing; the confirm button of the dialog that
        // follows sends the removal.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wishlist_collection_img).performClick();
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog");
        AppRun.until(() -> dialog.getView() != null);
        dialog.requireView().findViewById(R.id.usual_dialog_positive).performClick();
        // The removal is complete when the server's array is empty.
        AppRun.until(() -> wishes.size() == 0);
    }

    /** A later page that comes back empty (the wishes removed elsewhere) keeps the list shown. */
    @Test
    public void emptyLaterPageKeepsTheListShown() {
        JsonArray wishes = wishedShirt();
        // deepCopy gives each added wish its own object. The list then holds 11 wishes: the first
        // one plus 10 copies.
        for (int i = 0; i < 10; i++) {
            wishes.add(wishes.get(0).deepCopy());
        }
        WishlistActivity activity = AppRun.<WishlistActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), WishlistActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.wishlist_list_view);
        View content = activity.findViewById(R.id.wishlist_refresh);
        AppRun.until(() -> list.getAdapter().getItemCount() == 11);
        // Empties the server's list, so every page the app asks for from here on comes back empty.
        while (wishes.size() > 0) {
            wishes.remove(0);
        }
        // Each pass scrolls to the last row, which is what makes the list ask for its next page.
        // The loop ends on either outcome, and the assertion then requires that the content view
        // is still visible.
        AppRun.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 10 || content.getVisibility() != View.VISIBLE;
        });
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    /** The main screen's wish-list tab removes a product once its dialog is confirmed. */
    @Test
    public void wishListTabRemovesAfterConfirm() {
        JsonArray wishes = wishedShirt();
        // The splash screen starts the main screen. AppRun.nextStarted hands over that intent so
        // it can be launched like any other activity.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        main.findViewById(R.id.bottom_navigation_tab3).performClick();
        // The third bottom tab hosts a WishListReactFragment. The test waits for it to be attached
        // before looking up its list.
        AppRun.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WishListReactFragment));
        RecyclerView list = main.findViewById(R.id.wishlist_list_view);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Oxford Shirt", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_wishlist_title_tv)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wishlist_collection_img).performClick();
        // Here the confirmation is a plain Dialog, not the "UsualDialog" fragment, so it is found
        // through ShadowDialog and uses the dialog_content and confirm ids.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.wish_del_msg),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        AppRun.until(() -> wishes.size() == 0);
    }
}
