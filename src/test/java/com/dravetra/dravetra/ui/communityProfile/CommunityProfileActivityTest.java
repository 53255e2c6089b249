/*
 * Checks that the community profile screen builds itself from its launch intent alone. The test
 * passes a title and a "from" flag and asserts on the heading and on the list adapter chosen. No
 * user is signed in and the store is not touched.
 */
package com.dravetra.dravetra.ui.communityProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityProfileActivityTest {
    /**
     * Started and stopped around the test like the other screen tests, although nothing here reads
     * the store.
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

    /** Nothing in the sources opens this screen and its presenter loads nothing: it starts from its intent. */
    @Test
    public void startsWithItsTitleAndTheListTheIntentAsksFor() {
        // No token is set, so the screen runs signed out and only its intent extras shape it.
        CommunityProfileActivity activity = AppRun.<CommunityProfileActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityProfileActivity.class)
                        .putExtra("title", "Relationship").putExtra("from", true)).get();
        // The heading shows the "title" extra upper-cased: "Relationship" becomes "RELATIONSHIP".
        assertEquals("RELATIONSHIP", ((TextView) activity.findViewById(R.id.top_title_name)).getText().toString());
        // With "from" true the list uses the relationship adapter, and that adapter is already set
        // by the end of launch, since nothing is awaited.
        assertTrue(((RecyclerView) activity.findViewById(R.id.list)).getAdapter() instanceof CommunityProfileRelationshipListAdapter);
    }
}
