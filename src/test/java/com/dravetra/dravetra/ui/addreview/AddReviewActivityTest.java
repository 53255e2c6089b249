/*
 * Checks, under Robolectric, three review behaviours. AddReviewActivity publishes a rated review
 * with text and photos to the server's store, and sends nothing when the text is blank.
 * AddReviewChooseAddressActivity's place search drops earlier results when a later search finds
 * none. open adds a fresh user to the store, stores that user's token under "u_t" and launches the
 * screen with product extras and "from" set to 1. tearDown idles the main looper before the server
 * is stopped, so work still queued on the main thread runs first.
 */
package com.dravetra.dravetra.ui.addreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AddReviewActivityTest {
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

    /** Signed in, as ProductReviewActivity's write button opens it (its extras and "from" 1). */
    private AddReviewActivity open() {
        // A user with only an email is added. Reading its token two lines down relies on addUser
        // having set one.
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReviewActivity.class);
        intent.putExtra("p_id", "1001");
        // ab_id and p_url are passed as empty strings, as the opening screen sends them.
        intent.putExtra("ab_id", "");
        intent.putExtra("p_name", "Linen Wrap Dress");
        intent.putExtra("p_url", "");
        intent.putExtra("from", 1);
        return AppRun.<AddReviewActivity>launch(intent).get();
    }

    /**
     * Stars, text and six photos as the picker returns them (the grid's limit: the empty add tile,
     * whose "" path a device resolves to "/" and skips, is then gone; the JVM would resolve it to its
     * working directory and try to upload that).
     */
    @Test
    public void publishesStarsTextAndPhotosThatTheShopStores() throws Exception {
        AddReviewActivity activity = open();
        View stars = activity.findViewById(R.id.add_review_rating_bar);
        long now = SystemClock.uptimeMillis();
        // A touch down and up at 70% of the bar's width, y 5. The assertion below expects this to
        // give a rateNum of 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        Intent picked = new Intent();
        ClipData photos = null;
        // Builds six three-byte temporary .jpg files, one ClipData item each. The first item
        // creates the ClipData and the rest are appended to it.
        for (int i = 0; i < 6; i++) {
            File photo = File.createTempFile("review", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            if (photos == null) {
                photos = new ClipData("photos", new String[]{"image/jpeg"}, item);
            } else {
                photos.addItem(item);
            }
        }
        picked.setClipData(photos);
        // Delivered directly with request code 100 and RESULT_OK, the way the picker's result
        // comes back to the screen.
        activity.onActivityResult(100, Activity.RESULT_OK, picked);
        ((EditText) activity.findViewById(R.id.add_review_content_edit)).setText("Soft linen, runs small.");
        // The click on top_title_edit is what publishes the review.
        activity.findViewById(R.id.top_title_edit).performClick();

        // The review is filed under DR1001, not under the p_id 1001 passed in the intent.
        JsonArray reviews = server.store().list("reviews", "DR1001");
        // Waits for the list to hold three entries, then reads index 0 as the one just published.
        AppRun.until(() -> reviews.size() == 3);
        JsonObject review = reviews.get(0).getAsJsonObject();
        assertEquals("Soft linen, runs small.", review.get("content").getAsString());
        assertEquals(4, review.get("rateNum").getAsInt());
        // All six picked files must appear as media, none dropped and none added.
        assertEquals(6, review.getAsJsonArray("media").size());
    }

    /** The review's place search: a second search that finds nothing lists none of the first one's places. */
    @Test
    public void searchWithoutMatchesClearsTheEarlierPlaces() {
        AddReviewChooseAddressActivity screen = AppRun.<AddReviewChooseAddressActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AddReviewChooseAddressActivity.class)).get();
        EditText search = screen.findViewById(R.id.search_bar);
        RecyclerView places = screen.findViewById(R.id.search_result);
        TextView searched = screen.findViewById(R.id.sign_txt);
        search.setText("San");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the adapter's data rather than on laid-out children, so the check does not
        // depend on layout.
        AppRun.until(() -> ((SearchResultAdapter) places.getAdapter()).getData().size() > 0);
        search.setText("Qwxz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // sign_txt showing the second query marks that search as handled. Only then is the emptied
        // data checked.
        AppRun.until(() -> "Qwxz".equals(searched.getText().toString()));
        assertEquals(0, ((SearchResultAdapter) places.getAdapter()).getData().size());
    }

    @Test
    public void blankTextIsNotSent() {
        AddReviewActivity activity = open();
        ((EditText) activity.findViewById(R.id.add_review_content_edit)).setText("   ");
        activity.findViewById(R.id.top_title_edit).performClick();
        // Idling first lets any request the click would post be recorded before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest(StandInServer.Service.NEW, "/MZ1001008"));
    }
}
