/*
 * Exercises TaskSDK, which holds its state in static fields, against a TaskTestServer that answers
 * each path with a canned reply and records the request bodies. setUp clears the shared statics,
 * builds an activity, and installs a handler that records host messages. tearDown cancels the
 * timer, hides every overlay and popup, and removes the handler, so nothing carries over into the
 * next test. Server answers arrive on other threads, so the tests wait through waitFor, which also
 * runs the main looper. The recorded messages show what TaskSDK hands the host: what 40961 carries
 * a page map, what 40962 a share channel and link, and what 40963 follows a completed check-in.
 */
package com.dravetra.tasksdk;

import static com.dravetra.tasksdk.TaskTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravetra.tasksdk.data.TaskData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskSDKTest {
    private TaskTestServer server;
    private Activity activity;
    private final List<Object[]> hostMessages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TaskTestServer();
        // These statics outlive a test; without this reset a view or popup from an earlier test
        // would still be set.
        TaskSDK.activityRefs.clear();
        TaskSDK.countdownView = null;
        TaskSDK.currentTaskJson = null;
        TaskSDK.taskListShowing = false;
        // the app hands each activity it creates to TaskSDK.setActivityContext
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskSDK.setUserId("user-1");
        TaskSDK.setEnvironment("brand-1", "channel-1", "site-1", "terminal-1");
        TaskSDK.setHandler(TaskTestServer.hostHandler(hostMessages));
    }

    @After
    public void tearDown() {
        if (TaskSDK.hideTimer != null) {
            TaskSDK.hideTimer.cancel();
        }
        TaskSDK.hideCountdownView();
        TaskSDK.dismissTaskListPopup();
        TaskSDK.dismissEndPopup();
        TaskSDK.setHandler(null);
        server.stop();
    }

    @Test
    public void pageViewTaskCountsDownThenHandsItsPageToTheHost() {
        // targetValue 3 makes the countdown last 3 seconds.
        server.reply("/userTask/checkTaskStatus", "{\"redirectUrl\":\"/page?x=1\",\"targetValue\":3,"
                + "\"endImageUrlWeb\":\"\",\"endImageUrlApp\":\"\",\"startImageUrlApp\":\"\",\"startImageUrlWeb\":\"\","
                + "\"uiDesc\":\"Done!\",\"taskId\":7,\"taskRetention\":\"\"}");
        // 42 is the user task id the server returns. It comes back in the stopPageView body and in
        // the page handed to the host.
        server.reply("/userTask/startPageView", "42");
        server.reply("/userTask/stopPageView", "null");

        TaskSDK.startPageView("/page?x=1", 7);
        waitFor(() -> TaskSDK.countdownTask != null);
        View overlay = TaskSDK.countdownView;
        // the first tick comes at once: 3 s, one step done
        assertEquals("2S", ((TextView) overlay.findViewById(R.id.g)).getText().toString());

        // Moves the main looper's clock 3 seconds forward, so the remaining ticks run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> TaskSDK.currentTaskJson.get("finished").getAsBoolean());
        assertEquals("0S", ((TextView) overlay.findViewById(R.id.g)).getText().toString());
        assertEquals("Get", ((TextView) overlay.findViewById(R.id.task_countdown_action)).getText().toString());
        assertEquals("Done!", ((TextView) overlay.findViewById(R.id.task_countdown_tip_text)).getText().toString());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.task_countdown_tip).getVisibility());

        // The three calls are made in this order: check the status, start the view, stop it when
        // the countdown ends.
        assertEquals(Arrays.asList("/userTask/checkTaskStatus", "/userTask/startPageView", "/userTask/stopPageView"), server.paths);
        assertEquals(7, server.bodies.get("/userTask/checkTaskStatus").get("taskId").getAsInt());
        assertEquals("user-1", server.bodies.get("/userTask/checkTaskStatus").get("token").getAsString());
        assertEquals("site-1", server.bodies.get("/userTask/startPageView").get("siteId").getAsString());
        assertEquals(42, server.bodies.get("/userTask/stopPageView").get("userTaskId").getAsInt());

        // A tap on the finished overlay hands the host the page with "&userTaskId=42" appended.
        overlay.performClick();
        waitFor(() -> hostMessages.size() == 1);
        assertEquals(40961, hostMessages.get(0)[0]);
        assertEquals("/page?x=1&userTaskId=42", ((Map) hostMessages.get(0)[1]).get("page"));
    }

    @Test
    public void taskListShowsTheTasksAndRunsACheckInTap() {
        // Task 11 has targetType "1" and can be run. Task 12 has targetType "2", cannot be run,
        // and has 2 of 5 pages done, which its row shows as "Task 12(2/5)".
        server.reply("/userTask/getTaskList", "[" + task(11, "1", true, 1, 0) + "," + task(12, "2", false, 5, 2) + "]");
        server.reply("/userTask/userTaskAction", "[{\"taskId\":11,\"status\":2}]");
        TaskSDK.setActivityId("act-1");

        TaskSDK.showTaskList();
        waitFor(() -> TaskSDK.taskRecyclerView != null && TaskSDK.taskRecyclerView.getChildCount() == 2);
        assertEquals("act-1", server.bodies.get("/userTask/getTaskList").get("activityId").getAsString());
        assertEquals("Tasks", ((TextView) TaskSDK.taskListView.findViewById(R.id.task_list_title)).getText().toString());
        View checkIn = TaskSDK.taskRecyclerView.getChildAt(0);
        View browse = TaskSDK.taskRecyclerView.getChildAt(1);
        assertEquals("Task 12(2/5)", ((TextView) browse.findViewById(R.id.t)).getText().toString());
        assertEquals("Check in", ((TextView) checkIn.findViewById(R.id.n)).getText().toString());

        browse.performClick();   // not yet doable: ignored
        checkIn.performClick();
        checkIn.performClick();  // within 500 ms of the first: ignored
        waitFor(() -> hostMessages.size() == 1);
        assertEquals(40963, hostMessages.get(0)[0]);
        assertEquals(Arrays.asList("/userTask/getTaskList", "/userTask/userTaskAction"), server.paths);
        assertEquals(11, server.bodies.get("/userTask/userTaskAction").get("taskId").getAsInt());
        assertEquals("1", server.bodies.get("/userTask/userTaskAction").get("actionId").getAsString());
        // The row is bound again with the action's result, so the test waits for the text instead
        // of reading it at once.
        waitFor(() -> ((TextView) TaskSDK.taskRecyclerView.getChildAt(0).findViewById(R.id.q)).getText().toString().equals("Chance +1"));
        waitFor(() -> TaskSDK.taskRecyclerView.getChildAt(0).findViewById(R.id.p).getVisibility() == View.GONE);  // timer, 3 s later

        // an empty list shows the empty view instead of the rows
        server.reply("/userTask/getTaskList", "[]");
        TaskSDK.showTaskList();
        waitFor(() -> server.paths.size() == 3 && TaskSDK.taskListView != null
                && TaskSDK.taskListView.findViewById(R.id.task_list_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, TaskSDK.taskRecyclerView.getVisibility());
        TaskSDK.taskListView.findViewById(R.id.taskListCloseIcon).performClick();
        // Closing clears the popup field, not just the view.
        assertNull(TaskSDK.taskListPopup);
    }

    @Test
    public void refreshingARowWithAChanceKeepsOneTimerForIt() throws Exception {
        server.reply("/userTask/getTaskList", "[" + task(11, "1", true, 1, 0) + "]");
        server.reply("/userTask/userTaskAction", "[{\"taskId\":11,\"status\":2}]");
        TaskSDK.showTaskList();
        waitFor(() -> TaskSDK.taskRecyclerView != null && TaskSDK.taskRecyclerView.getChildCount() == 1);
        TaskSDK.taskRecyclerView.getChildAt(0).performClick();
        waitFor(() -> TaskSDK.taskRecyclerView.getChildAt(0).findViewById(R.id.p).getVisibility() == View.VISIBLE);

        // Snapshot taken while the row's single timer is running.
        long timers = timerThreads();
        for (int i = 0; i < 3; i++) {   // each refresh binds the row again
            TaskSDK.taskAdapter.notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(500);   // a cancelled timer's thread ends at once; none may be added
        assertTrue(timerThreads() <= timers);
    }

    @Test
    public void taskInfoOfABrowseTaskSendsItsPageToTheHost() {
        // The info of a runnable browse task (targetType "2") goes to the host as a page message:
        // targetAppUrl "/page/find" plus the task id.
        server.reply("/userTask/getTaskInfo", task(21, "2", true, 1, 0));

        TaskSDK.requestTaskInfo(21);
        waitFor(() -> hostMessages.size() == 1);
        assertEquals(21, server.bodies.get("/userTask/getTaskInfo").get("taskId").getAsLong());
        assertEquals(40961, hostMessages.get(0)[0]);
        Map page = (Map) hostMessages.get(0)[1];
        assertEquals("/page/find", page.get("page"));
        assertEquals(21, page.get("taskId"));
    }

    @Test
    public void taskInfoOfACheckInBeforeAnyListTellsTheHostItIsDone() {
        server.reply("/userTask/getTaskInfo", task(31, "1", true, 1, 0));
        server.reply("/userTask/userTaskAction", "[{\"taskId\":31,\"status\":2}]");
        TaskSDK.taskAdapter = null;   // no task list shown yet

        TaskSDK.requestTaskInfo(31);
        waitFor(() -> hostMessages.size() == 1);
        // With no adapter the check-in still runs its action. The host gets the done message,
        // since there is no row to update.
        assertEquals(40963, hostMessages.get(0)[0]);
        assertEquals(31, server.bodies.get("/userTask/userTaskAction").get("taskId").getAsInt());
    }

    @Test
    public void shareTaskOpensTheShareListWithTheServersLink() {
        // The inner data is a JSON string, the share link itself.
        server.reply("/userTask/getShareUrl", "\"https://shop.example/s/abc\"");
        TaskData task = new TaskData();
        task.taskId = "3";
        task.type = 9;

        TaskSDK.showShareList(task);
        waitFor(() -> TaskSDK.endView != null);
        assertEquals(9, server.bodies.get("/userTask/getShareUrl").get("taskId").getAsInt());

        TaskSDK.endView.findViewById(R.id.shareFacebook).performClick();
        waitFor(() -> hostMessages.size() == 1);
        assertEquals(40962, hostMessages.get(0)[0]);
        Map share = (Map) hostMessages.get(0)[1];
        assertEquals("facebook", share.get("channel"));
        assertEquals("https://shop.example/s/abc", share.get("link"));

        // without a host handler the link opens in a viewer
        TaskSDK.setHandler(null);
        TaskSDK.endView.findViewById(R.id.shareMessenger).performClick();
        // The view intent is started from the active activity, so it is read from that activity's
        // shadow.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/s/abc", view.getDataString());

        TaskSDK.endView.findViewById(R.id.endCloseIcon).performClick();
        assertNull(TaskSDK.endPopup);
    }

    @Test
    public void activeActivityIsTheNewestLiveOne() {
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // setup registers the second activity too, and as the newer one it is returned.
        assertSame(second.get(), TaskSDK.findActiveActivity().get());

        second.get().finish();
        // A finished activity is skipped, so the earlier live one is returned.
        assertSame(activity, TaskSDK.findActiveActivity().get());
        TaskSDK.clearActivityContext(activity);
        // Once no activity is registered, the lookup returns null rather than a reference.
        assertNull(TaskSDK.findActiveActivity());
    }

    /**
     * Counts live threads named "Timer-…", the default name java.util.Timer gives its thread.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /**
     * Builds one task in the service's JSON form. finishCountLimit and finishedCount give the
     * "(done/limit)" a row shows, and targetAppUrl is the page handed to the host.
     */
    private static String task(int id, String targetType, boolean canExecute, int pages, int pagesDone) {
        return "{\"taskId\":" + id + ",\"targetType\":\"" + targetType + "\",\"status\":1,\"taskName\":\"Task " + id
                + "\",\"taskDesc\":\"Desc\",\"finishCountLimit\":" + pages + ",\"finishedCount\":" + pagesDone
                + ",\"targetAppUrl\":\"/page/find\",\"targetAppPage\":null,\"canExcute\":" + canExecute + "}";
    }
}
