/*
 * Dispatches a product-page link that carries task arguments, then follows the page-view task it
 * starts. It checks the task status check and the page-view start sent to the StandInServer, and
 * the countdown view laid over the page as it counts. Once the count ends, it checks that the
 * task's progress is recorded in the server's store.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.tasksdk.R;
import com.dravetra.tasksdk.TaskSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class TaskLinkTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // Lets the overlay permission check pass; the test later asserts that the countdown view
        // is attached to a window.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A product page opened from a page-view task's link counts the view down over the page; its end is recorded. */
    @Test
    public void taskLinkCountsThePageViewDownAndRecordsIt() {
        ARouterWithActionUtil.dispatchUrl(RuntimeEnvironment.getApplication(), "Dravetra://hybrid/page/product?parameters="
                + Uri.encode("{\"productId\":\"1001\",\"skcCode\":\"DR1001-RED\"}"), false, false, true, 2);
        AppRun.launch(AppRun.nextStarted());

        AppRun.until(() -> TaskSDK.countdownView != null && server.lastRequest(Service.NEW, "/task-service/userTask/startPageView") != null);
        // This is read without waiting: the wait above covers only startPageView, so the status
        // check must already have been sent by then.
        StandInServer.Request status = server.lastRequest(Service.NEW, "/task-service/userTask/checkTaskStatus");
        assertEquals("2", status.param("taskId"));
        assertEquals("1", status.param("siteId"));
        assertEquals("1", status.param("brandId"));
        assertTrue(TaskSDK.countdownView.isAttachedToWindow());
        TextView seconds = TaskSDK.countdownView.findViewById(R.id.g);
        AppRun.until(() -> seconds.getText().toString().equals("9S"));

        // Progress is kept under the task's id, the same 2 the link was dispatched with, and its
        // value reaches 1 once the page view is recorded.
        AppRun.until(() -> server.store().object("taskProgress", "").has("2"));
        assertEquals(1, server.store().object("taskProgress", "").get("2").getAsInt());
        AppRun.until(() -> ((TextView) TaskSDK.countdownView.findViewById(R.id.task_countdown_action)).getText().toString().equals("Get"));
    }
}
