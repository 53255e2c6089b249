package com.dravetra.dravetra.ui.wishlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void showsWishedProductAndRemovesIt() {
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        JsonArray wishes = server.store().list("wishlist", user.get("id").getAsString());
        JsonObject wish = new JsonObject();
        wish.addProperty("skcCode", "SH2001-BLUE");
        wish.addProperty("productId", 2001);
        wishes.add(wish);

        WishlistActivity activity = AppRun.<WishlistActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), WishlistActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.wishlist_list_view);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Oxford Shirt", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_wishlist_title_tv)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wishlist_collection_img).performClick();
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog");
        AppRun.until(() -> dialog.getView() != null);
        dialog.requireView().findViewById(R.id.usual_dialog_positive).performClick();
        AppRun.until(() -> wishes.size() == 0);
    }
}
