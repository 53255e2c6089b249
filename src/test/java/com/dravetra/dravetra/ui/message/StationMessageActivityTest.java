package com.dravetra.dravetra.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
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
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        SPUtil.getInstance().putString("userId", user.get("id").getAsString());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void inboxShowsUnreadCountAndNotificationsOpenTheirList() {
        StationMessageActivity inbox = AppRun.<StationMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), StationMessageActivity.class)).get();
        TextView notifyNum = inbox.findViewById(R.id.tv_notify_num);
        AppRun.until(() -> "2".contentEquals(notifyNum.getText()));
        assertEquals("1", ((TextView) inbox.findViewById(R.id.tv_promotion_num)).getText().toString());

        inbox.findViewById(R.id.cflNotify).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals("1", next.getStringExtra("messageType"));
        StationMessageListActivity notifications = AppRun.<StationMessageListActivity>launch(next).get();
        RecyclerView list = notifications.findViewById(R.id.rv_data);
        List<String> titles = new ArrayList<>();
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
}
