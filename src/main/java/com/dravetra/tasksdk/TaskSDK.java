/*
 * Runs a server-driven task panel for a host app, with all state held in static fields shared by
 * every method. The host fills Env through the setters and registers activities with
 * setActivityContext; every request then goes through HttpCmdManager, and each reply comes back to
 * the single httpHandler, keyed by endpoint path. showTaskList fetches the list and shows it in a
 * popup, and handleTask runs a task by its taskId string: "1" sends an action, "3" opens the share
 * popup and "2" starts the page-view flow. That flow needs this order: checkTaskStatus, then
 * showCountdownView (the overlay), then the startPageView reply starts the countdown, then
 * countdownFinished sends the stop request, and its reply shows the end image and tip.
 */
package com.dravetra.tasksdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.tasksdk.common.Env;
import com.dravetra.tasksdk.data.TaskData;
import com.dravetra.tasksdk.define.TaskEnvironment;
import com.dravetra.tasksdk.http.HttpCmdHandler;
import com.dravetra.tasksdk.http.HttpCmdManager;
import com.dravetra.tasksdk.ui.UiEventHandler;
import com.dravetra.tasksdk.ui.adapter.TaskListViewAdapter;
import com.dravetra.tasksdk.ui.listener.TaskListViewAdapterListenerImpl;
import com.dravetra.tasksdk.utils.CountdownTaskUtil;
import com.dravetra.tasksdk.utils.LangUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no instance state: every member is static, so all callers share one task panel, one
 * countdown overlay and one current task.
 */
public class TaskSDK {
    /**
     * Weak references to the activities the host registered, appended in order; findActiveActivity
     * walks from the end, so the most recently registered live activity hosts every popup and
     * overlay.
     */
    protected static List                        activityRefs    = new ArrayList();
    /**
     * Entries are TaskData built from getTaskList replies; the adapter is created once around this
     * very list object, so replies clear and refill it in place rather than assigning a new list.
     */
    protected static ArrayList taskList = new ArrayList<>();
    /**
     * Re-bound each time showTaskListPopup inflates a fresh layout; the adapter is attached to it
     * in setupAdapter.
     */
    protected static RecyclerView taskRecyclerView;

    public static TaskListViewAdapter taskAdapter;
    protected static TaskListViewAdapterListenerImpl taskAdapterListener;
    public static View taskListView;
    protected static PopupWindow taskListPopup;
    public static TaskData currentTask = null;
    protected static CountdownTaskUtil       countdownTask   = null;
    protected static PopupWindow             endPopup        = null;
    public static View                       endView        = null;
    /**
     * The data object from the checkTaskStatus reply, extended with "finished" and, after the
     * startPageView reply, "userTaskId"; the countdown, the image loads and the start and stop
     * requests all read it.
     */
    public static JsonObject currentTaskJson = null;

    public static TaskData pendingTask = null;

    public static TaskData shareTask = null;
    /**
     * Last bitmap fetched by downloadImage; the 0xFF001 message copies it into the overlay image
     * view.
     */
    public static Bitmap startImage = null;
    public static View countdownView;
    /**
     * Schedules the hiding of the overlay tip in showCountdownMessage; hideCountdownView cancels
     * it so no hide is posted for a removed overlay.
     */
    protected static Timer hideTimer = null;
    /**
     * Set when a list request goes out and cleared when showTaskListPopup finishes or bails out,
     * so calls made while the list request is pending only log.
     */
    protected static boolean taskListShowing = false;

    /**
     * The no-argument Handler binds to the looper of the thread that first initializes TaskSDK;
     * the download thread and the Timer thread post here so that view changes run on that thread.
     */
    protected static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by the hideTimer task; the null check covers an overlay already removed
                // by hideCountdownView before the message runs.
                case 0xFF0002:
                    // 隐藏倒计时提示
                    if (countdownView != null) {

                        View tip = countdownView.findViewById(R.id.task_countdown_tip);
                        tip.setVisibility(View.GONE);
                    }
                    break;
                // Posted by downloadImage after it stores startImage; both are checked again
                // because the overlay may be gone by the time the message runs.
                case 0xFF001:
                    if (countdownView != null && TaskSDK.startImage != null) {
                        ((ImageView) countdownView.findViewById(R.id.task_countdown_image)).setImageBitmap(TaskSDK.startImage);
                    }
                    break;
            }
        }
    };

    /**
     * Host handler set through setHandler; when present, page tasks are sent to it as what 40961
     * with a map of "page" and "taskId", and every task-action reply with at least one result
     * raises what 40963.
     */
    public static Handler externalHandler = null;

    /**
     * Remembers the task and asks for its share link; the getShareUrl reply stores Env.shareLink
     * and opens the end popup.
     */
    public static void showShareList (TaskData task) {
        Log.i(TaskSDK.TAG, "showShareList");
        shareTask = task;
        requestShareUrl(task.type);
    }

    /**
     * The flag is raised before the old popup is closed and the request sent, and it is only
     * lowered in showTaskListPopup once the reply has been handled.
     */
    public static void showTaskList() {
        Log.i(TaskSDK.TAG, "showTaskList");
        if (!taskListShowing) {
            taskListShowing = true;
            dismissTaskListPopup();
            requestTaskList();
        } else {
            Log.i(TaskSDK.TAG, "showTaskList: already showing");
        }
    }

    public static String TAG = "TaskSDK";

    /**
     * Runs on the startPageView reply; targetValue is in seconds, so targetValue 15 gives a 15000
     * ms countdown ticking every 1000 ms. Any earlier countdown is cancelled first so that only
     * one is bound to the overlay.
     */
    protected static void startCountdown(View countdownView) {

        cancelCountdown();
        countdownTask = new CountdownTaskUtil(currentTaskJson.get("targetValue").getAsInt() * 1000, 1000);
        countdownTask.bindView(countdownView);
        countdownTask.start();
    }

    /**
     * The getTaskInfo reply builds a TaskData and passes it straight to handleTask, so fetching a
     * single task also runs it.
     */
    public static void requestTaskInfo(long taskId) {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        object.addProperty("taskId", taskId);
        HttpCmdManager.getInstance().send(0, "/userTask/getTaskInfo", object, httpHandler);
    }

    /**
     * A non-zero type starts the page-view flow through the status check, whose reply opens the
     * overlay; type 0 does nothing.
     */
    public static void startPageView(String url, int type) {

        Log.i(TAG, "startPageView");
        if (type != 0) {
            checkTaskStatus(type);
        }
    }

    /**
     * One callback for every request: type is the endpoint path given to send, and each reply
     * carries its payload under rsp.data, with the result in data.data and, for some paths, a
     * status in data.code.
     */
    protected static HttpCmdHandler httpHandler = new HttpCmdHandler() {
        @Override
        public void onResult(String type, JsonObject rsp) {
            switch (type) {
                // This reply and the getUserShareId one below each store one string in Env and
                // then rebuild the end popup, so the popup sees the value just stored.
                case "/userTask/getShareUrl": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    Env.shareLink = body.get("data").getAsString();
                    showEndPopup();
                    break;
                }
                case "/userTask/getUserShareId": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    Env.userShareId = body.get("data").getAsString();
                    showEndPopup();
                    break;
                }
                // Only the first element of the result array is read; the list entry whose type
                // equals that taskId gets progress 1 and finished false when status is 2 or 3, and
                // for other statuses the list is left as it was while the adapter and host are
                // still notified.
                case "/userTask/userTaskAction": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    JsonArray result = body.getAsJsonArray("data");
                    if (result.size() > 0) {
                        JsonObject data = result.get(0).getAsJsonObject();
                        int taskId = data.get("taskId").getAsInt();
                        int status = data.get("status").getAsInt();
                        for (int i = 0; i < taskList.size(); i++) {
                            TaskData task = (TaskData)taskList.get(i);
                            if (task.type == taskId) {
                                if (status == 2 || status == 3) {
                                    task.progress = 1;
                                    task.finished = false;
                                    break;
                                }
                            }
                        }
                        // taskAdapter exists only once setupAdapter has run when the list was
                        // first shown.
                        if (taskAdapter != null) {
                            taskAdapter.notifyDataSetChanged();
                        }
                        if (externalHandler != null) {
                            Log.i(TAG, Env.shareLink);
                            // 通知宿主任务动作已完成
                            Message msg = externalHandler.obtainMessage();
                            msg.what = 40963;
                            msg.obj = null;
                            msg.sendToTarget();

                        }
                    }
                    break;
                }
                // Runs only for code 0. Fields map as in the list reply: the server taskId goes
                // into type and targetType into taskId, which handleTask switches on. A JSON null
                // targetAppUrl or targetAppPage becomes "", so later code gets non-null strings.
                case "/userTask/getTaskInfo": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    int code = body.get("code").getAsInt();
                    if (code == 0) {
                        JsonObject taskInfo = body.get("data").getAsJsonObject();
                        TaskData taskData = new TaskData();
                        taskData.type = taskInfo.get("taskId").getAsInt();
                        taskData.taskId = taskInfo.get("targetType").getAsString();
                        taskData.sortOrder = taskInfo.get("status").getAsInt();
                        taskData.title = taskInfo.get("taskName").getAsString();
                        taskData.description = taskInfo.get("taskDesc").getAsString();
                        taskData.pageCount = taskInfo.get("finishCountLimit").getAsInt();
                        taskData.currentPage = taskInfo.get("finishedCount").getAsInt();
                        if (!taskInfo.get("targetAppUrl").isJsonNull()) {
                            taskData.redirectUrl = taskInfo.get("targetAppUrl").getAsString();
                        }
                        else {
                            taskData.redirectUrl = "";
                        }
                        if (!taskInfo.get("targetAppPage").isJsonNull()) {
                            taskData.imageUrl = taskInfo.get("targetAppPage").getAsString();
                        }
                        else {
                            taskData.imageUrl = "";
                        }
                        taskData.finished = taskInfo.get("canExcute").getAsBoolean();
                        TaskSDK.handleTask(taskData);
                    }
                    break;
                }
                // The list is rebuilt in place before showTaskListPopup runs, so the adapter
                // attached there shows the new entries. If the popup could not be shown,
                // taskListView is still null from dismissTaskListPopup in showTaskList, and the
                // view updates are skipped.
                case "/userTask/getTaskList": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    JsonArray tasks = body.getAsJsonArray("data");
                    taskList.clear();
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonObject task = tasks.get(i).getAsJsonObject();
                        TaskData taskData = new TaskData();
                        taskData.type = task.get("taskId").getAsInt();
                        taskData.taskId = task.get("targetType").getAsString();
                        taskData.sortOrder = task.get("status").getAsInt();
                        taskData.title = task.get("taskName").getAsString();
                        taskData.description = task.get("taskDesc").getAsString();
                        taskData.pageCount = task.get("finishCountLimit").getAsInt();
                        taskData.currentPage = task.get("finishedCount").getAsInt();
                        if (!task.get("targetAppUrl").isJsonNull()) {
                            taskData.redirectUrl = task.get("targetAppUrl").getAsString();
                        }
                        else {
                            taskData.redirectUrl = "";
                        }
                        if (!task.get("targetAppPage").isJsonNull()) {
                            taskData.imageUrl = task.get("targetAppPage").getAsString();
                        }
                        else {
                            taskData.imageUrl = "";
                        }
                        taskData.finished = task.get("canExcute").getAsBoolean();
                        taskList.add(taskData);
                    }
                    TaskSDK.showTaskListPopup();
                    if (taskListView == null) {
                        break;
                    }
                    TaskSDK.taskAdapter.notifyDataSetChanged();

                    // An empty reply swaps the recycler for the layout's empty-state view;
                    // otherwise the branch below reverses the swap.
                    if (taskList.size() == 0) {
                        taskRecyclerView.setVisibility(View.GONE);
                        View emptyView = taskListView.findViewById(R.id.task_list_empty);
                        emptyView.setVisibility(View.VISIBLE);
                        break;
                    }

                    taskRecyclerView.setVisibility(View.VISIBLE);
                    taskAdapter.notifyDataSetChanged();
                    View emptyView = taskListView.findViewById(R.id.task_list_empty);
                    emptyView.setVisibility(View.GONE);
                    break;

                }
                // A blank redirectUrl is replaced with Env's default and written back into data,
                // so later readers of currentTaskJson see the filled-in value. The object becomes
                // the current task with "finished" false, and then the overlay is built.
                case "/userTask/checkTaskStatus": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    JsonObject data = body.getAsJsonObject("data");

                    String redirectUrl = data.get("redirectUrl").getAsString();
                    if (redirectUrl.isEmpty()) {
                        redirectUrl = Env.getDefaultRedirectUrl();
                        data.addProperty("redirectUrl", redirectUrl);
                    }

                    int targetValue = data.get("targetValue").getAsInt();
                    String endImageUrlWeb = data.get("endImageUrlWeb").getAsString();
                    String endImageUrlApp = data.get("endImageUrlApp").getAsString();
                    String startImageUrlApp = data.get("startImageUrlApp").getAsString();
                    String startImageUrlWeb = data.get("startImageUrlWeb").getAsString();
                    String uiDesc = data.get("uiDesc").getAsString();
                    int taskId = data.get("taskId").getAsInt();
                    String taskRetention = data.get("taskRetention").getAsString();
                    data.addProperty("finished", false);
                    currentTaskJson = data;
                    showCountdownView();
                    break;
                }
                // The returned number is the userTaskId that requestStopPageView must send. The
                // countdown only starts here, so it can never finish before that id is stored.
                case "/userTask/startPageView": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    int data = body.get("data").getAsInt();
                    currentTaskJson.addProperty("userTaskId", data);
                    startCountdown(TaskSDK.countdownView);
                    break;
                }
                // On code 0 the button is relabelled through LangUtil, the end image is fetched if
                // one is set, and the tip is shown; "finished" is set to true even when the
                // overlay has already been removed.
                case "/userTask/stopPageView": {
                    JsonObject body = rsp.get("data").getAsJsonObject();
                    int code = body.get("code").getAsInt();
                    if (code == 0) {
                        if (null != countdownView) {
                            TextView btn = countdownView.findViewById(R.id.task_countdown_action);
                            btn.setText(LangUtil.getLocalizedText("task_item_action_get"));
                            if (currentTaskJson.has("endImageUrlApp") && currentTaskJson.get("endImageUrlApp") != null && !Objects.equals(currentTaskJson.get("endImageUrlApp").getAsString(), "")) {
                                loadImage(currentTaskJson.get("endImageUrlApp").getAsString());
                            }
                            showCountdownMessage();
                        }
                        currentTaskJson.addProperty("finished", true);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Each early return lowers taskListShowing so that a later showTaskList can try again. A fresh
     * layout and a focusable full-screen PopupWindow are created on every call.
     */
    protected static void showTaskListPopup() {
        Log.i(TAG, "startShowTaskList");
        WeakReference activeActivityRef = findActiveActivity();
        if (activeActivityRef == null) {
            taskListShowing = false;
            return;
        }
        Context context = (Context) activeActivityRef.get();
        if (context == null) {
            taskListShowing = false;
            return;
        }
        if (((Activity) context).isDestroyed()) {
            taskListShowing = false;
            return;
        }

        View view = LayoutInflater.from(context).
                inflate(R.layout.task_list_popup, null);
        taskListView = view;
        taskListPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        taskListPopup.showAsDropDown(taskListView, taskListView.getWidth(), taskListView.getHeight());
        taskListPopup.setBackgroundDrawable(context.getResources().getDrawable(R.color.task_popup_background));

        // Created once and shared as the click listener by the list popup, the end popup and the
        // overlay.
        if (null == eventHandler) {

            eventHandler = new UiEventHandler();
        }
        view.findViewById(R.id.taskListCloseIcon).setOnClickListener(eventHandler);
        view.findViewById(R.id.taskListCloseButton).setOnClickListener(eventHandler);
        ((TextView) view.findViewById(R.id.task_list_title)).setText(LangUtil.getLocalizedText("task_list_title"));
        taskRecyclerView = (RecyclerView) view.findViewById(R.id.task_list_recycler);
        // Reuses the existing adapter, which already wraps the static taskList, and only attaches
        // it to the new RecyclerView.
        setupAdapter();
        taskListShowing = false;
    }

    /**
     * Dispatches on taskId, which holds the server's targetType; values other than "1", "2" and
     * "3" do nothing.
     */
    protected static void handleTask(TaskData task) {
        switch (task.taskId) {
            case "1":
                requestTaskAction(task.type);
                break;
            case "2":
                // 宿主设置了 Handler 时由宿主自行打开页面
                if (externalHandler != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", task.redirectUrl);
                    map.put("taskId", task.type);
                    Message msg = externalHandler.obtainMessage();
                    msg.what = 40961;
                    msg.obj = map;
                    msg.sendToTarget();
                    break;
                }
                // With no host handler the SDK runs the page flow itself: the list is closed, and
                // imageUrl (from targetAppPage) and type (the server taskId) go to startPageView.
                dismissTaskListPopup();
                startPageView(task.imageUrl, task.type);
                break;
            case "3":
                showShareList(task);
                break;
            default:
                break;
        }
    }

    /**
     * Nulling the field lets startCountdown and countdownFinished tell that no countdown is
     * running.
     */
    protected static void cancelCountdown() {

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Public teardown for the page flow: it removes the overlay and stops the countdown, but
     * unlike countdownFinished it sends no stop request to the server.
     */
    public static void stopPageView(String taskId) {
        Log.i(TAG, "stopPageView");
        hideCountdownView();
        cancelCountdown();
    }

    /**
     * Package-level entry to the background download, so its result lands in the overlay through
     * messageHandler.
     */
    static void loadImage(String url) {
        downloadImage(url);
    }

    /**
     * The action id is always "1"; the reply is handled in the userTaskAction case, which updates
     * the list and notifies the host.
     */
    public static void requestTaskAction(int taskId) {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("taskId", taskId);
        object.addProperty("actionId", "1");
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        HttpCmdManager.getInstance().send(0, "/userTask/userTaskAction", object, httpHandler);
    }

    /**
     * The reply is handled in the checkTaskStatus case, which stores the current task and opens
     * the overlay.
     */
    protected static void checkTaskStatus(int taskId) {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        object.addProperty("taskId", taskId);
        HttpCmdManager.getInstance().send(0, "/userTask/checkTaskStatus", object, httpHandler);
    }

    /**
     * Counterpart of setActivityContext. Matching is by identity, and only the first matching
     * reference is removed and cleared; removing inside the loop is fine because the loop stops
     * right after.
     */
    public static void clearActivityContext(Context activity) {
        Log.i(TAG, "clearActivityContext");
        int i;
        for (i = 0; i < activityRefs.size(); i++) {
            WeakReference r = (WeakReference)activityRefs.get(i);
            if (r.get() == activity) {
                activityRefs.remove(i);
                r.clear();
                break;
            }
        }
    }

    /**
     * Returns without touching the timer or the overlay when no live activity is registered.
     * Otherwise the hide timer is cancelled first and the overlay is removed through that
     * activity's WindowManager.
     */
    public static void hideCountdownView() {

        WeakReference activeActivityRef = TaskSDK.findActiveActivity();
        if (activeActivityRef == null) {
            return;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        Context context = (Context) activeActivityRef.get();
        if (context != null) {
            if (countdownView != null) {

                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(countdownView);
                countdownView = null;
            }
        } else {
            return;
        }
    }

    /**
     * Clearing endView together with endPopup keeps later null checks in step with what is
     * actually on screen.
     */
    public static void dismissEndPopup() {

        if (endPopup != null) {
            endPopup.dismiss();
            endPopup = null;
            endView = null;
        }
    }

    /**
     * Nulling taskListView here is what makes the getTaskList reply skip view updates when no new
     * popup could be shown.
     */
    public static void dismissTaskListPopup() {

        if (null != taskListPopup) {

            taskListPopup.dismiss();
            taskListPopup = null;
            taskListView = null;
        }
    }

    /**
     * Releases the countdown instead of cancelling it, then reports the finish; the stop request
     * needs the userTaskId stored by the startPageView reply.
     */
    public static void countdownFinished() {
        Log.i(TAG, "countdownFinished");
        if (null != countdownTask) {
            countdownTask.release();
            countdownTask = null;
        }
        requestStopPageView();
    }

    /**
     * Replaces the list popup with the share popup, using the same live-activity checks as the
     * list popup but without the showing flag. The close and four share buttons all go to the
     * shared UiEventHandler.
     */
    protected static void showEndPopup() {

        dismissTaskListPopup();

        Activity activity = null;
        WeakReference activeActivityRef = findActiveActivity();
        if (activeActivityRef == null) {
            return;
        }
        Context context = (Context) activeActivityRef.get();
        if (context == null) {
            return;
        }
        activity = (Activity) context;
        if (activity.isDestroyed()) {
            return;
        }

        endView = LayoutInflater.from(context).
                inflate(R.layout.task_share_popup, null);
        endPopup = new PopupWindow(endView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        endPopup.showAsDropDown(endView, endView.getWidth(), endView.getHeight());
        endPopup.setBackgroundDrawable(context.getResources().getDrawable(R.color.task_popup_background));

        if (null == eventHandler) {

            eventHandler = new UiEventHandler();
        }
        endView.findViewById(R.id.endCloseIcon).setOnClickListener(eventHandler);
        endView.findViewById(R.id.endCloseButton).setOnClickListener(eventHandler);
        endView.findViewById(R.id.shareInstagram).setOnClickListener(eventHandler);
        endView.findViewById(R.id.shareMessenger).setOnClickListener(eventHandler);
        endView.findViewById(R.id.shareFacebook).setOnClickListener(eventHandler);
        endView.findViewById(R.id.sharePinterest).setOnClickListener(eventHandler);
    }

    protected static UiEventHandler eventHandler = null;

    /**
     * Scans from newest to oldest and returns the reference, not the activity. Callers call get
     * again and null-check it, because the referent can be collected in between. For example, with
     * refs [A, B] where B is finishing, A's reference is returned.
     */
    public static WeakReference findActiveActivity() {
        for (int i = activityRefs.size(); i > 0; i--) {
            WeakReference r = (WeakReference)activityRefs.get(i - 1);
            Activity a = (Activity)((Context)r.get());
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                return r;
            }
        }
        return null;
    }

    /**
     * The reply lands in the getShareUrl case, which stores the link and builds the end popup.
     */
    protected static void requestShareUrl(int taskId) {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        object.addProperty("taskId", taskId);
        HttpCmdManager.getInstance().send(0, "/userTask/getShareUrl", object, httpHandler);
    }

    /**
     * The only request here that carries Env.activityId, so setActivityId must be called before
     * the list is shown for that field to be set.
     */
    protected static void requestTaskList() {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        object.addProperty("activityId", Env.activityId);
        HttpCmdManager.getInstance().send(0, "/userTask/getTaskList", object, httpHandler);
    }

    /**
     * The listener and the adapter are created once and then reused for every new RecyclerView
     * that showTaskListPopup inflates.
     */
    protected static void setupAdapter() {

        if (taskAdapterListener == null) {
            taskAdapterListener = new TaskListViewAdapterListenerImpl();
        }
        if (taskAdapter == null) {
            taskAdapter = new TaskListViewAdapter(taskList, taskAdapterListener);
        }
        if (taskRecyclerView != null) {
            taskRecyclerView.setAdapter(taskAdapter);
        }
    }

    /**
     * Needs "userTaskId" in currentTaskJson; if it runs before the startPageView reply, get
     * returns null and getAsInt throws a NullPointerException.
     */
    protected static void requestStopPageView() {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        object.addProperty("userTaskId", currentTaskJson.get("userTaskId").getAsInt());
        HttpCmdManager.getInstance().send(0, "/userTask/stopPageView", object, httpHandler);
    }

    /**
     * Sent as the last step of showCountdownView, so the overlay already exists when the reply
     * starts the countdown.
     */
    protected static void requestStartPageView() {
        JsonObject object = new JsonObject();
        object.addProperty("token", Env.userId);
        object.addProperty("brandId", Env.brandId);
        object.addProperty("siteId", Env.siteId);
        object.addProperty("channelId", Env.channelId);
        object.addProperty("terminalId", Env.terminalId);
        object.addProperty("appLangCode", Env.appLangCode);
        object.addProperty("taskId", currentTaskJson.get("taskId").getAsInt());
        HttpCmdManager.getInstance().send(0, "/userTask/startPageView", object, httpHandler);
    }

    /**
     * The URL is parsed on the calling thread, so a malformed address throws a RuntimeException
     * back to the caller; the network read runs on a new thread. The bitmap is only published
     * while the overlay exists, and an IOException is printed with no retry.
     */
    private static void downloadImage(String imageUrl) {
        // Create a URL object from the image URL
        try {
            final URL url = new URL(imageUrl);

            // Create a new thread to download the image
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Decode the image from the input stream
                    Bitmap bitmap = null;
                    try {
                        InputStream in = url.openStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }

                        // Set the Bitmap object to the ImageView on the UI thread
                        if (bitmap != null) {
                            if (countdownView != null) {
                                startImage = bitmap;
                                Message msg = messageHandler.obtainMessage();
                                msg.what = 0xFF001;
                                msg.obj = null;
                                msg.sendToTarget();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends a weak reference without checking for duplicates; registering one activity twice
     * adds two entries, and each clearActivityContext call removes only one.
     */
    public static void setActivityContext(Context activity) {
        Log.i(TAG, "setActivityContext");
        WeakReference r = new WeakReference(activity);
        activityRefs.add(r);
    }

    public static void setActivityId(String activityId) {
        Log.i(TAG, "setActivityId:" + activityId);
        Env.activityId = activityId;
    }

    public static void setEnvironment(String brandId, String channelId, String siteId, String terminalId) {
        Log.i(TAG, "setEnvironment:" + brandId + "," + channelId + "," + siteId + "," + terminalId);
        Env.brandId = brandId;
        Env.channelId = channelId;
        Env.siteId = siteId;
        Env.terminalId = terminalId;
    }

    /**
     * Keeps both forms of the code: "en-US" is sent as appLangCode "en-US", and localeCode becomes
     * "en_US".
     */
    public static void setLang(String lang) {
        Log.i(TAG, "setLang:" + lang);
        Env.appLangCode = lang;
        Env.localeCode = lang.replace("-", "_");
    }

    /**
     * Passing null sends page tasks back to the SDK's own page flow and stops the notifications to
     * the host.
     */
    public static void setHandler(Handler handler) {
        externalHandler = handler;
    }

    public static void setSite(String siteId) {
        Log.i(TAG, "setSite:" + siteId);
        Env.siteId = siteId;
    }

    public static void setTaskEnvironment(TaskEnvironment environment) {
        Env.environment = environment;
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId:" + userId);
        Env.userId = userId;
    }


    /**
     * Requires currentTaskJson from the status reply. Any existing overlay is removed first, so at
     * most one is attached to the window manager.
     */
    protected static void showCountdownView() {
        Log.i(TAG, "showCountdownView");
        WeakReference activeActivityRef = findActiveActivity();
        if (activeActivityRef == null) {
            return;
        }
        Context context = (Context) activeActivityRef.get();
        if (context == null) {
            return;
        }
        Activity activity = (Activity)context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        if (null == eventHandler) {

            eventHandler = new UiEventHandler();
        }

        if (TaskSDK.countdownView != null) {

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(countdownView);
            countdownView = null;
        }

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT);

        // The window type passed to the constructor is overwritten here: Android O and later use
        // TYPE_APPLICATION_OVERLAY, and earlier versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {

            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Converts 177 dp and 16 dp to pixels; with gravity END and TOP, x is measured from the
        // right edge and y from the top. At density 2.0 that gives y = 354 px and x = 32 px.
        float px = TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, 177, context.getResources().getDisplayMetrics());
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.y = (int) px;
        layoutParams.x = (int) px1;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View windowView = LayoutInflater.from(context).inflate(R.layout.task_countdown_view, null);
        windowManager.addView(windowView, layoutParams);
        countdownView = windowView;

        // Taps on the overlay button are handled by the shared UiEventHandler.
        View countdown = windowView.findViewById(R.id.taskButton);
        countdown.setOnClickListener(eventHandler);

        // The start image is fetched only when the URL is non-empty; it is shown later through the
        // 0xFF001 message.
        if (currentTaskJson.has("startImageUrlApp") && currentTaskJson.get("startImageUrlApp") != null && !Objects.equals(currentTaskJson.get("startImageUrlApp").getAsString(), "")) {
            downloadImage(currentTaskJson.get("startImageUrlApp").getAsString());
        }

        requestStartPageView();
    }

    /**
     * Does nothing when "uiDesc" is absent; an empty value shows the default tip string. The tip
     * is shown and a timer is set to hide it after 5 seconds.
     */
    protected static void showCountdownMessage() {
        if (currentTaskJson.has("uiDesc")) {
            String text = currentTaskJson.get("uiDesc").getAsString();
            if (!text.equals("")) {
                ((TextView) countdownView.findViewById(R.id.task_countdown_tip_text)).setText(text);
            }
            else
                ((TextView) countdownView.findViewById(R.id.task_countdown_tip_text)).setText(R.string.task_countdown_default_tip);

            View tip = countdownView.findViewById(R.id.task_countdown_tip);
            tip.setVisibility(View.VISIBLE);

            hideTimer = new Timer();
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {

                        // The task cancels its own timer on the first run, so the 5-second period
                        // never repeats. The hide is posted through messageHandler because this
                        // runs on the Timer thread.
                        hideTimer.cancel();
                        hideTimer = null;
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 0xFF0002;
                        msg.obj = null;
                        msg.sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5 * 1000, 5 * 1000);
        }
    }

}
