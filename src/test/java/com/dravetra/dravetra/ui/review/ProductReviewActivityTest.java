/*
 * Checks the native product review list against the server's review data through four paths. The
 * first is loading and switching to the pictures filter. The second is a review's photo grid. The
 * third is a signed-in user's helpful tap, which must reach the server and survive reopening the
 * list. The fourth is a like whose answer arrives after the list was refreshed shorter. open
 * launches the screen with the extras the product page sends. content and supportCount read bound
 * rows and are only called once the rows exist.
 */
package com.dravetra.dravetra.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.eventbus.RefreshEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ProductReviewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs pending main-looper posts before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Throws if the row at that position is not bound yet, so callers wait for the holder first.
     */
    private static String content(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_review_content)).getText().toString();
    }

    /** As ProductDetailActivity opens it from its rating row. */
    private static ProductReviewActivity open() {
        // Product id 1001 is the only key given. ab_id and p_url are passed empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductReviewActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("ab_id", "");
        intent.putExtra("p_name", "Linen Wrap Dress");
        intent.putExtra("p_url", "");
        return AppRun.<ProductReviewActivity>launch(intent).get();
    }

    /** Then the pictures filter. */
    @Test
    public void listsReviewsAndFiltersThoseWithPictures() {
        ProductReviewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.product_review_list_view);
        // Waiting for the second row means both seeded reviews are bound before their texts are
        // read.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Fits well, lovely colour.", content(list, 0));
        assertEquals("A bit long for me.", content(list, 1));
        TextView all = activity.findViewById(R.id.filter_all);
        // The count in the "All" tab arrives with the load, so the test polls until it reads two.
        AppRun.until(() -> all.getText().toString().equals("All (2)"));

        activity.findViewById(R.id.filter_with_pic).performClick();
        TextView empty = activity.findViewById(R.id.product_review_empty_tv);
        // The empty view appears only after the filtered load returns nothing, hence the poll
        // before its text is read.
        AppRun.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No review with pic", empty.getText().toString());
        // The pictures filter's request to /MZ1001004 on the NEW service must carry picFlag "0".
        assertEquals("0", server.lastRequest(StandInServer.Service.NEW, "/MZ1001004").param("picFlag"));
    }

    /** A review posted with two photos (as the shop keeps it) shows them in its row's grid. */
    @Test
    public void showsAReviewsPhotos() {
        JsonObject review = new JsonObject();
        // newId gives the review an id that does not clash with the seeded ones.
        review.addProperty("id", server.store().newId());
        review.addProperty("nickname", "Ann");
        review.addProperty("content", "Soft linen, runs small.");
        review.addProperty("rateNum", 4);
        review.addProperty("createTime", "2024-05-01");
        review.addProperty("likeNum", 0);
        review.addProperty("size", "M");
        JsonArray media = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("cdnLink", server.baseUrl(StandInServer.Service.NEW) + "img/review-" + i + ".png");
            // Each photo link is an image on the NEW base with type 0, the type the preview data
            // pairs with a .png link.
            photo.addProperty("type", 0);
            media.add(photo);
        }
        review.add("media", media);
        // Stored under "DR1001" before open, so the screen's first load already contains it.
        server.store().list("reviews", "DR1001").add(review);

        ProductReviewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.product_review_list_view);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Soft linen, runs small.", content(list, 0));
        RecyclerView photos = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_review_images);
        // The grid is filled after its row is bound, so the test polls until both photos are
        // children.
        AppRun.until(() -> photos.getChildCount() == 2);
        View photo = photos.getChildAt(1).findViewById(R.id.review_img);
        // Each photo's width comes from DensityUtil. That value is cast to int to match the layout
        // parameter.
        assertEquals((int) DensityUtil.getReviewImageWidth_img(activity), photo.getLayoutParams().width);
    }

    /** A signed-in user finds a review helpful: the tap reaches the shop, the count goes up, and the list opened again shows it. */
    @Test
    public void helpfulOnAReviewCountsTheUsersLike() {
        // A user already in the server's store is signed in through the "u_t" token, which the
        // like request needs.
        SPUtil.getInstance().putString("u_t", server.store().findUser("email", "ada@example.com").get("token").getAsString());
        ProductReviewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.product_review_list_view);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The seeded first review starts with 3 helpful votes.
        assertEquals("3", supportCount(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.support_linear).performClick();
        // The count changes only after the server answers the tap, so the test polls for "4".
        AppRun.until(() -> "4".equals(supportCount(list)));
        StandInServer.Request sent = server.lastRequest(StandInServer.Service.NEW, "/MZ1001005");
        // The tap's request to /MZ1001005 must carry updateFlag "1".
        assertEquals("1", sent.param("updateFlag"));

        // A new activity loads from the server again, so "4" here shows the server kept the like
        // and the screen did not merely update its row.
        RecyclerView again = open().findViewById(R.id.product_review_list_view);
        AppRun.until(() -> again.findViewHolderForAdapterPosition(0) != null);
        assertEquals("4", supportCount(again));
    }

    /** The list is refreshed shorter while a like on its second review is on its way: the late answer leaves the new list alone. */
    @Test
    public void likeAnsweredAfterARefreshLeavesTheNewList() {
        SPUtil.getInstance().putString("u_t", server.store().findUser("email", "ada@example.com").get("token").getAsString());
        // The latch holds the like handler until the test releases it. This forces the like's
        // answer to arrive after the refresh.
        CountDownLatch held = new CountDownLatch(1);
        server.on(StandInServer.Service.NEW, "POST", "/MZ1001005", r -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting fails the request instead of answering it.
                throw new AssertionError(e);
            }
            return StandInServer.ok(new JsonPrimitive(true));
        });
        ProductReviewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.product_review_list_view);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The like goes to the second review, which moves to position 0 once the first review is
        // removed.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.support_linear).performClick();

        // Removing the first stored review makes the refreshed list one row shorter.
        server.store().list("reviews", "DR1001").remove(0);
        // The screen reloads on a posted RefreshEvent, and the poll below waits until the shorter
        // list is shown.
        EventBus.getDefault().post(new RefreshEvent());
        AppRun.until(() -> "A bit long for me.".equals(content(list, 0)));
        // Released only after the refresh, so the like's answer meets the new list.
        held.countDown();
        // The loading dialog goes away once the held like has been answered and handled.
        AppRun.until(() -> activity.findViewById(R.id.dialog_loading).getVisibility() == View.GONE);
        // The late answer must not start any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Row 0 still shows the same review, so the late answer did not change the new list.
        assertEquals("A bit long for me.", content(list, 0));
    }

    private static String supportCount(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Returns null while row 0 is unbound. Callers compare with "4".equals so a null reads as
        // not yet changed.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.supportCount)).getText().toString();
    }
}
