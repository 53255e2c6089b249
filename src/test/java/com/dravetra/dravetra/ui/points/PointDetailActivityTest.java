/*
 * Robolectric test of the points history screen. setUp signs in the seeded user by writing its
 * token and id to shared preferences. The test then replaces that user's points record in the
 * server store with a total of 10 and a single history row. It launches the screen, waits until
 * the row's description appears among the texts under the content view, and checks that its amount
 * is shown.
 */
package com.dravetra.dravetra.ui.points;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
public class PointDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", user.get("id").getAsString()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The points history the stand-in keeps for the user is listed. */
    @Test
    public void historyListed() {
        JsonObject row = new JsonObject();
        row.addProperty("amount", "10");
        row.addProperty("date_add", "2026-12-01 09:00:00");
        row.addProperty("description", "Daily check-in");
        row.addProperty("status", "1");
        // The user is looked up again because setUp keeps no id; the record returned is the one
        // the server answers from.
        JsonObject points = server.store().object("points", server.store().findUser("email", "ada@example.com").get("id").getAsString());
        points.addProperty("total", 10);
        // A fresh array drops any history the store held, so the list shows only the row added
        // below.
        points.add("history", new JsonArray());
        points.getAsJsonArray("history").add(row);
        PointDetailActivity activity = (PointDetailActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                PointDetailActivity.class)).get();
        View list = activity.findViewById(android.R.id.content);
        // Screens.texts gathers the texts under the view; waiting on the description covers the
        // load from the server.
        AppRun.until(() -> Screens.texts(list).contains("Daily check-in"));
        // The amount, stored as the string 10, is expected to appear as a text of its own.
        assertTrue(Screens.texts(list).contains("10"));
    }
}
