package com.dravetra.dravetra.ui.addreview;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SPUtil;
import java.util.ArrayList;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The write-review screen (React) posts through AddReviewModule, called as the page's JS calls it. */
@RunWith(RobolectricTestRunner.class)
public class AddReviewReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The review is kept with the product's reviews, and the points it earned (the first review of the product) are shown. */
    @Test
    public void publishedReviewReachesTheProductsReviewsAndShowsItsPoints() {
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // As the product page's "write a review" sends it (gotoWriteReviewPage).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReviewReactActivity.class);
        intent.putExtra("from", 0);
        intent.putExtra("skcCode", "DR1001-RED");
        intent.putExtra("source", "Product Page");
        intent.putExtra("p_name", "Linen Wrap Dress");
        AddReviewReactActivity screen = Robolectric.buildActivity(AddReviewReactActivity.class, intent)
                .create().start().get();
        // What starting the page's React root does (addReactView, once React's context exists, which it
        // can't on the JVM): the screen takes the product's codes from its extras.
        screen.setInitProperties();

        ReactPage.call(screen, "AddReviewModule", "publishReview", JavaOnlyMap.of("score", 4,
                "comments", "Lovely fabric, runs small.", "qasData", new ArrayList<>())); // a list, as the bridge's toHashMap gives it

        JsonArray reviews = server.store().list("reviews", "DR1001");
        AppRun.until(() -> reviews.size() > 0);
        JsonObject review = reviews.get(0).getAsJsonObject();
        assertEquals("Lovely fabric, runs small.", review.get("content").getAsString());
        assertEquals(4, review.get("rateNum").getAsInt());

        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        TextView points = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals("+" + server.catalogue().getAsJsonObject("checkout").getAsJsonObject("points").get("reviewPoints").getAsInt(),
                points.getText().toString());
    }

}
