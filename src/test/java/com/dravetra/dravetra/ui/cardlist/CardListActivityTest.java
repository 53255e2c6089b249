/*
 * Seeds two saved cards for the signed-in user straight into the server's store and opens
 * CardListActivity. It checks that both rows appear, then that deleting the second card, after the
 * confirmation dialog, removes it from the server and from the list. Signing in here means only
 * writing the token into the app's preferences.
 */
package com.dravetra.dravetra.ui.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {
    private StandInServer server;
    private JsonArray cards;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).commit();
        // The test keeps this array and adds to it, so the final size check holds only if list
        // returns the store's own array, not a copy.
        cards = server.store().list("cards", user.get("id").getAsString());
        cards.add(card("31", "**** **** **** 4242", "Visa", true));
        cards.add(card("32", "**** **** **** 4444", "MasterCard", false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a card in the shape the list reads; the expiry is the same for every card, and only
     * the id, number, type and default flag vary.
     */
    private static JsonObject card(String id, String number, String type, boolean isDefault) {
        JsonObject card = new JsonObject();
        card.addProperty("id_card", id);
        card.addProperty("card_number", number);
        card.addProperty("card_type", type);
        card.addProperty("exp_month", "7");
        card.addProperty("exp_year", "2030");
        card.addProperty("is_default", isDefault);
        return card;
    }

    /** The account's saved cards are listed; deleting one asks, then the server drops it and the row goes. */
    @Test
    public void listsCardsAndDeletesOne() {
        CardListActivity activity = (CardListActivity) AppRun.launch(
                new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.card_list_rlv);
        // Waits for exactly two rows, one for each seeded card.
        AppRun.until(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list).contains("**** **** **** 4444"));
        assertTrue(Screens.texts(list).contains("7/2030"));

        // Deletes row 1, expected to be card 32, so that card 31, the default, is the one left.
        list.getChildAt(1).findViewById(R.id.item_delete_card_img).performClick();
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog")).getDialog() != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog")).getDialog()
                .findViewById(R.id.usual_dialog_positive).performClick();
        // Waiting for the row count to drop to one lets the delete finish before the store is
        // inspected.
        AppRun.until(() -> list.getChildCount() == 1);
        assertEquals(1, cards.size());
        assertEquals("31", cards.get(0).getAsJsonObject().get("id_card").getAsString());
    }
}
