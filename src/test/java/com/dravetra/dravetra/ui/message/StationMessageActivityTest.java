/*
 * Exercises the message inbox against the StandInServer's store. setUp signs the catalogue user in
 * by writing that user's token and id to SPUtil. One test reads the unread counters and follows
 * the notifications entry into StationMessageListActivity. The other taps a category message and
 * checks that it opens CollectionNewActivity, that the activity is declared in the manifest, and
 * that it lists the category's products. Screens fill in asynchronously, so each check polls with
 * AppRun.until rather than asserting once.
 */
package com.dravetra.dravetra.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewActivity;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationMessageActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // signed in as the catalogue's user, whose inbox holds the catalogue's messages
        JsonObject user = server.store().findUser("email", "ada@example.com");
        // u_t holds the token and userId the id, both taken from the user record found in the
        // store above.
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        SPUtil.getInstance().putString("userId", user.get("id").getAsString());
    }

    @After
    public void tearDown() {
        // Runs the main looper's queued tasks before the server stops, so callbacks the screens
        // posted finish while it is still reachable.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void inboxShowsUnreadCountAndNotificationsOpenTheirList() {
        StationMessageActivity inbox = AppRun.<StationMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), StationMessageActivity.class)).get();
        TextView notifyNum = inbox.findViewById(R.id.tv_notify_num);
        // The count appears only once the server has answered. The store's data gives two unread
        // notifications and, as checked next, one promotion.
        AppRun.until(() -> "2".contentEquals(notifyNum.getText()));
        assertEquals("1", ((TextView) inbox.findViewById(R.id.tv_promotion_num)).getText().toString());

        inbox.findViewById(R.id.cflNotify).performClick();
        Intent next = AppRun.nextStarted();
        // messageType "1" selects the notification list. The extra is a string, not an int.
        assertEquals("1", next.getStringExtra("messageType"));
        StationMessageListActivity notifications = AppRun.<StationMessageListActivity>launch(next).get();
        RecyclerView list = notifications.findViewById(R.id.rv_data);
        List<String> titles = new ArrayList<>();
        // titles is rebuilt on every poll because rows bind asynchronously. Rows with no tv_title,
        // or an empty one, are skipped, and the wait ends when exactly two titles are shown.
        AppRun.until(() -> {
            titles.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && title.getText().length() > 0) {
                    titles.add(title.getText().toString());
                }
            }
            return titles.size() == 2;
        });
        assertTrue(titles.contains("Welcome to the shop"));
        assertTrue(titles.contains("Complete your profile"));
    }

    /** A message's category link opens a declared page, the category's product list, which lists its products. */
    @Test
    public void categoryMessageOpensTheCategorysProducts() throws Exception {
        StationMessageActivity inbox = AppRun.<StationMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), StationMessageActivity.class)).get();
        RecyclerView messages = inbox.findViewById(R.id.rvMessage);
        // A one-element array lets the polling lambda hand out the found row, since a lambda can
        // capture only effectively final locals.
        View[] linen = new View[1];
        AppRun.until(() -> {
            for (int i = 0; i < messages.getChildCount(); i++) {
                // Screens.texts collects the texts under a row. If several rows match, the last
                // matching row is kept.
                if (Screens.texts(messages.getChildAt(i)).contains("New in: linen")) {
                    linen[0] = messages.getChildAt(i);
                }
            }
            return linen[0] != null;
        });
        linen[0].performClick();

        Intent next = AppRun.nextStarted();
        assertEquals(CollectionNewActivity.class.getName(), next.getComponent().getClassName());
        // declared in the manifest, as a phone needs to start it (throws NameNotFoundException if not)
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
        // "111" is the category that the linen message links to in the store's data.
        assertEquals("111", next.getStringExtra("categoryId"));
        View page = AppRun.launch(next).get().getWindow().getDecorView();
        // The products load asynchronously, so the page is polled until the product title appears.
        AppRun.until(() -> Screens.texts(page).contains("Linen Wrap Dress"));
    }
}
