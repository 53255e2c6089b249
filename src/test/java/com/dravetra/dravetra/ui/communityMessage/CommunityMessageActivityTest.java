/*
 * Drives the community messages screen against the server that AppRun.start() brings up and checks
 * what happens both on screen and in the server's store. Each test first seeds the store with a
 * user and that user's messages, or creates them through another screen. It then sets the "u_t"
 * token so the screen acts as that user, launches the activity and waits for the list to fill.
 * Finally it acts on a row or the title bar and asserts on the rows and on the stored messages.
 * Asynchronous loads are awaited with AppRun.until instead of being assumed done.
 */
package com.dravetra.dravetra.ui.communityMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityMessageActivityTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown, so no store contents carry
     * over between tests.
     */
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
    public void messagesShowAndATappedOneIsReadAndOpensItsArticle() {
        // addUser gives back the stored user, and its "id" and "token" are read below; the "id"
        // keys this user's message list in the store.
        JsonObject user = server.store().addUser(new JsonObject());
        // Without this token the screen would act as a signed-out user, which the vote tests show
        // leads to the login screen instead of a server call.
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        JsonObject message = new JsonObject();
        message.addProperty("messageId", "ms1");
        message.addProperty("type", 0);
        message.addProperty("articleId", "a1");
        message.addProperty("userId", "u900");
        message.addProperty("username", "Mia");
        message.addProperty("content", "liked your comment");
        message.addProperty("messageTime", "Today");
        message.addProperty("read", false);
        // The message goes straight into the store list keyed by the user's id, so the screen sees
        // it only through its own load request.
        server.store().list("communityMessages", user.get("id").getAsString()).add(message);
        // As the cabana home's message icon opens it.
        CommunityMessageActivity activity = AppRun.<CommunityMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityMessageActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.message_list);
        // Loading happens after launch, so the row count is polled until the one seeded message is
        // bound as exactly one child.
        AppRun.until(() -> list.getChildCount() == 1);
        // Screens.texts collects the row's visible strings, so the checks below see both the
        // content and the sender's name wherever the layout puts them.
        List<String> row = Screens.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("liked your comment"));
        assertTrue(row.toString(), row.contains("Mia"));
        list.getChildAt(0).performClick();
        // The tapped row must start the article detail with the message's "articleId" of "a1", not
        // the sender or the message id.
        Intent next = AppRun.nextStarted();
        assertEquals(CommunityArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("articleId"));
        // Marking the message read is checked on the store, not on screen, and polled because it
        // can finish after the article intent is captured.
        AppRun.until(() -> server.store().list("communityMessages", user.get("id").getAsString())
                .get(0).getAsJsonObject().get("read").getAsBoolean());
    }

    @Test
    public void readAllClearsEveryUnreadMark() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        for (String id : new String[]{"ms1", "ms2"}) {
            JsonObject message = new JsonObject();
            message.addProperty("messageId", id);
            message.addProperty("type", 0);
            message.addProperty("content", "liked your comment");
            message.addProperty("read", false);
            server.store().list("communityMessages", user.get("id").getAsString()).add(message);
        }
        CommunityMessageActivity activity = AppRun.<CommunityMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityMessageActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.message_list);
        AppRun.until(() -> list.getChildCount() == 2);
        // Both messages were seeded with "read" false, so the unread sign starts visible; this
        // confirms that the later GONE state comes from Read All.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.message_sign).getVisibility());
        java.util.ArrayList<View> readAll = new java.util.ArrayList<>();
        // The button is found by its text inside the title bar; if no such view exists,
        // readAll.get(0) throws and the test fails there.
        activity.findViewById(R.id.title_bar).findViewsWithText(readAll, "Read All", View.FIND_VIEWS_WITH_TEXT);
        readAll.get(0).performClick();
        // Both rows must lose their sign, which rules out a Read All that only updates the first
        // row.
        AppRun.until(() -> list.getChildAt(0).findViewById(R.id.message_sign).getVisibility() == View.GONE
                && list.getChildAt(1).findViewById(R.id.message_sign).getVisibility() == View.GONE);
        // The store must agree with the screen: every stored message now has "read" true.
        for (com.google.gson.JsonElement m : server.store().list("communityMessages", user.get("id").getAsString())) {
            assertTrue(m.getAsJsonObject().get("read").getAsBoolean());
        }
    }

    @Test
    public void aLongPressedMessageIsDeletedOnceConfirmed() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        for (String id : new String[]{"ms1", "ms2"}) {
            JsonObject message = new JsonObject();
            message.addProperty("messageId", id);
            message.addProperty("type", 0);
            message.addProperty("content", "liked your comment " + id);
            // Seeded as already read so only deletion is exercised; each content ends with the id
            // so the remaining row can be told apart.
            message.addProperty("read", true);
            server.store().list("communityMessages", user.get("id").getAsString()).add(message);
        }
        CommunityMessageActivity activity = AppRun.<CommunityMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityMessageActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.message_list);
        AppRun.until(() -> list.getChildCount() == 2);
        // The long press goes to the inner container view, the view the row's long-press handling
        // is checked through.
        list.getChildAt(0).findViewById(R.id.container).performLongClick();
        // The dialog fragment can be found by its tag before its view exists, so both are awaited;
        // tapping earlier would dereference a null view.
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("UsualDialog").getView() != null);
        activity.getSupportFragmentManager().findFragmentByTag("UsualDialog").getView()
                .findViewById(R.id.usual_dialog_positive).performClick();
        // After confirming, the list shrinks from 2 to 1, and the survivor must be "ms2", so the
        // first row's message was the one removed.
        AppRun.until(() -> list.getChildCount() == 1);
        assertTrue(Screens.texts(list.getChildAt(0)).contains("liked your comment ms2"));
        // The deletion also reaches the server: one stored message is left, and it is "ms2".
        assertEquals(1, server.store().list("communityMessages", user.get("id").getAsString()).size());
        assertEquals("ms2", server.store().list("communityMessages", user.get("id").getAsString())
                .get(0).getAsJsonObject().get("messageId").getAsString());
    }

    /** Another member's follow, made on the member's page, is in the member's messages. */
    @Test
    public void aFollowByAnotherMemberIsInTheMessages() {
        JsonObject mia = new JsonObject();
        // The id is set before adding, so the page opened below with userId "u900" is this
        // member's page.
        mia.addProperty("id", "u900");
        server.store().addUser(mia);
        JsonObject bob = new JsonObject();
        bob.addProperty("nickname", "Bob");
        server.store().addUser(bob);
        // The token is read from the same object that was passed to addUser, so the test relies on
        // addUser filling in that object.
        SPUtil.getInstance().putString("u_t", bob.get("token").getAsString());
        CommunityPersonalHomeActivity page = AppRun.<CommunityPersonalHomeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityPersonalHomeActivity.class).putExtra("userId", "u900")).get();
        TextView follow = page.findViewById(R.id.edit_profile);
        // The button reads "FOLLOW" only once the page has loaded this member's follow state, so
        // the click waits for it.
        AppRun.until(() -> "FOLLOW".equals(follow.getText().toString()));
        follow.performClick();
        AppRun.until(() -> "FOLLOWING".equals(follow.getText().toString()));

        // Switching the token to the followed member makes the messages screen load that member's
        // messages, where the follow must now appear.
        SPUtil.getInstance().putString("u_t", mia.get("token").getAsString());
        CommunityMessageActivity activity = AppRun.<CommunityMessageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityMessageActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.message_list);
        // Exactly one message is expected: the follow. Nothing else was seeded for this member.
        AppRun.until(() -> list.getChildCount() == 1);
        List<String> row = Screens.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("Bob") && row.contains("started following you"));
    }
}
