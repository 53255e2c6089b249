package com.dravetra.dravetra.ui.addreview;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReviewActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("ab_id", "");
        intent.putExtra("p_name", "Linen Wrap Dress");
        intent.putExtra("p_url", "");
        intent.putExtra("from", 1);
        return AppRun.<AddReviewActivity>launch(intent).get();
    }

    @Test
    public void blankTextIsNotSent() {
        AddReviewActivity activity = open();
        ((EditText) activity.findViewById(R.id.add_review_content_edit)).setText("   ");
        activity.findViewById(R.id.top_title_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest(StandInServer.Service.NEW, "/MZ1001008"));
    }
}
