/*
 * Tests the feedback screen against StandInServer. openWithFirstType opens the screen and confirms
 * the type chooser once the types have arrived. One test then submits a description and reads the
 * request the server got. The other submits whitespace only and checks that a message is shown and
 * that no submission follows. Both requests go to api2/feedback.php on the OLD service and are
 * told apart by their action parameter.
 */
package com.dravetra.dravetra.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Request;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Feedback: the chosen type and the description are sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen and picks the first feedback type once the types have come. */
    private FeedbackActivity openWithFirstType() {
        FeedbackActivity feedback = AppRun.<FeedbackActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).get();
        View root = feedback.getWindow().getDecorView();
        String done = feedback.getString(R.string.feedback_done);
        // The type row is clicked again on each check until the done text shows, because the types
        // come from the server and the chooser only appears once they are there.
        AppRun.until(() -> {
            feedback.findViewById(R.id.text_feedback_type).performClick();
            return find(root, done) != null;
        });
        // Confirms the chooser as it stands; the submit test below expects that choice to arrive
        // as id_feedback_type 1.
        find(root, done).performClick();
        ShadowLooper.idleMainLooper(); // the debounced type row lets clicks through again
        return feedback;
    }

    @Test
    public void feedbackReachesTheServer() {
        FeedbackActivity feedback = openWithFirstType();
        ((TextView) feedback.findViewById(R.id.edit_feedback_desc)).setText("The app closes on checkout");
        feedback.findViewById(R.id.text_feedback_submit).performClick();
        // The wait is on the action value, not on any request, because the type list was already
        // fetched from the same path with action getFeedbackType.
        AppRun.until(() -> "addFeedback".equals(server.lastRequest(StandInServer.Service.OLD, "api2/feedback.php").param("action")));
        Request sent = server.lastRequest(StandInServer.Service.OLD, "api2/feedback.php");
        assertEquals("1", sent.param("id_feedback_type"));
        assertEquals("The app closes on checkout", sent.param("description"));
    }

    @Test
    public void blankDescriptionIsToldAndNothingSent() {
        FeedbackActivity feedback = openWithFirstType();
        ((TextView) feedback.findViewById(R.id.edit_feedback_desc)).setText("   ");
        feedback.findViewById(R.id.text_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.texts(feedback.getWindow().getDecorView()).contains(feedback.getString(R.string.feedback_desc_empty)));
        // The last request on the path is still the type fetch, which shows that the blank
        // description never went out.
        assertEquals("getFeedbackType", server.lastRequest(StandInServer.Service.OLD, "api2/feedback.php").param("action"));
    }

    /**
     * Depth-first search from view for a shown TextView whose text equals text. Children are
     * visited in order, so the first match in layout order wins, and null means there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
