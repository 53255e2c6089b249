/*
 * Checks the React-hosted reviews screen and the native screens around it. The first test opens
 * the product page for colour DR1001-RED and taps its view-all entry. That must start this screen
 * with the same skcCode, and its write button must pass the code on to AddReviewReactActivity. The
 * other two tests cover the media preview. One is opened by ReviewListModule's gotoPreview at a
 * given position. The other shows that a video page can play again after the app leaves the
 * foreground and returns.
 */
package com.dravetra.dravetra.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.bean.PreviewBean;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;
import com.dravetra.dravetra.ui.pdp.PdpV2Activity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonObject;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The reviews screen (React) as the product page opens it; its jobs run through ReviewListModule. */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // ButterKnife's click debouncing re-enables clicks from a main-looper post.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The product page's "view all" reviews entry: the intent it starts. */
    private Intent reviewsIntentFromProductPage() {
        // The product page is opened by skcCode alone, the same code later expected on the reviews
        // and write intents.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdpV2Activity.class);
        intent.putExtra("skcCode", "DR1001-RED");
        PdpV2Activity page = AppRun.<PdpV2Activity>launch(intent).get();
        TextView name = page.findViewById(R.id.tv_product_name);
        // Waiting for the product name means the page has loaded before its view-all entry is
        // tapped.
        AppRun.until(() -> name.getText().toString().contains("Linen Wrap Dress"));
        page.findViewById(R.id.rl_view_all).performClick();
        return AppRun.nextStarted();
    }

    @Test
    public void productPageOpensReviewsOfItsColourAndWriteOpensAddReview() {
        // A fresh user is created and signed in through the "u_t" token before the product page
        // opens.
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());

        Intent reviews = reviewsIntentFromProductPage();
        assertEquals(ProductReviewReactActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("DR1001-RED", reviews.getStringExtra("skcCode"));

        // Created and started only: onResume's React start needs React Native's native library.
        ProductReviewReactActivity screen = Robolectric.buildActivity(ProductReviewReactActivity.class, reviews)
                .create().start().get();
        screen.findViewById(R.id.write_btn).performClick();
        Intent write = AppRun.nextStarted();
        assertEquals(AddReviewReactActivity.class.getName(), write.getComponent().getClassName());
        // The write screen receives the same colour code that the reviews screen was opened with.
        assertEquals("DR1001-RED", write.getStringExtra("skcCode"));
    }

    @Test
    public void reviewImageOpensThePreviewAtItsPosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductReviewReactActivity.class);
        intent.putExtra("skcCode", "DR1001-RED");
        ProductReviewReactActivity screen = Robolectric.buildActivity(ProductReviewReactActivity.class, intent)
                .create().start().get();
        // pos 1 picks the second of the two media entries, the type 1 one with a .mp4 link.
        ReactPage.call(screen, "ReviewListModule", "gotoPreview", JavaOnlyMap.of("pos", 1,
                "data", "[{\"cdnLink\":\"a.png\",\"type\":0},{\"cdnLink\":\"b.mp4\",\"type\":1}]"));
        Intent preview = AppRun.nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("pos", -1));
        PreviewActivity shown = AppRun.<PreviewActivity>launch(preview).get();
        // The page counter shows position plus one over the item count, so pos 1 of two items
        // reads "2/2".
        assertEquals("2/2", ((TextView) shown.findViewById(R.id.page_num)).getText().toString());
    }

    /** Swiped to a preview's second video, then the app sent to the background and back: its play button shows and plays it again. */
    @Test
    public void previewVideoPlaysAgainAfterTheAppCameBack() {
        // Both entries are videos, type 1 with a video url. The swipe below therefore lands on a
        // video page.
        ArrayList<PreviewBean> data = new ArrayList<>();
        for (String url : new String[]{"a.mp4", "b.mp4"}) {
            PreviewBean video = new PreviewBean();
            video.setType(1);
            video.setVideoUrl(url);
            data.add(video);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("preview_data", data).putExtra("pos", 0);
        // The controller is kept so the test can drive the preview's lifecycle by hand.
        ActivityController<PreviewActivity> preview = AppRun.launch(intent);
        ((ViewPager) preview.get().findViewById(R.id.view_page)).setCurrentItem(1);
        // A full background and foreground cycle after swiping to the second page.
        preview.pause().stop().restart().start().resume();
        View page = null;
        // Keeps the view of the last fragment whose user-visible hint is set, which is the page on
        // screen. If none is set, page stays null and the next line throws.
        for (Fragment shown : preview.get().getSupportFragmentManager().getFragments()) {
            page = shown.getUserVisibleHint() ? shown.getView() : page;
        }
        View play = page.findViewById(R.id.iv_play);
        // After coming back, the play button must be visible on the current video page.
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // Tapping play must start the video view on that page.
        assertTrue(((PLVideoTextureView) page.findViewById(R.id.ptv_video)).isPlaying());
    }
}
