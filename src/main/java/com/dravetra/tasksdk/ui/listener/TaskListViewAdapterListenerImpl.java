/*
 * Turns a task row click into an SDK action. A click is ignored when TaskSDK has no active
 * activity, or when it comes less than 500 ms after the last accepted click. The task id then
 * chooses the action: "1" calls requestTaskAction, "2" either messages the external handler or
 * opens a page view, and "3" opens the share list.
 */
package com.dravetra.tasksdk.ui.listener;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.dravetra.tasksdk.TaskSDK;
import com.dravetra.tasksdk.data.TaskData;

import java.lang.ref.Reference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskListViewAdapterListenerImpl implements TaskListViewAdapterListener {
    /**
     * Time of the last accepted click in epoch milliseconds; starting at 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    @Override
    public void onTaskClicked(TaskData taskData) {

        Reference activityReference = TaskSDK.findActiveActivity();
        if (activityReference == null) {
            return;
        }
        Context mContext = (Context) activityReference.get();
        if (mContext == null) {
            return;
        }

        final Date date = new Date();
        final long time = date.getTime();
        final long delta = time - lastClickTime;
        // With an accepted click at 1000 ms, a click at 1300 gives a delta of 300 and is dropped,
        // while one at 1600 gives 600 and passes, because only accepted clicks update
        // lastClickTime.
        if (delta < 500) {
            return;
        }

        Log.i(TaskSDK.TAG,"taskItemClicked");
        lastClickTime = time;

        // Ids other than "1", "2" and "3" do nothing, although the click time has already been
        // recorded.
        switch (taskData.taskId){
            case "1":
                TaskSDK.requestTaskAction(taskData.type);
                break;
            case "2":

                // The message's map holds redirectUrl under "page" and the task's type under
                // "taskId"; without a handler, the popup is closed before the SDK opens the page
                // view with imageUrl.
                if (TaskSDK.externalHandler != null) {
                    Map hm=new HashMap<>();
                    hm.put("page",taskData.redirectUrl);
                    hm.put("taskId",taskData.type);

                    final Message msg = TaskSDK.externalHandler.obtainMessage();
                    msg.what = 40961;
                    msg.obj = hm;
                    msg.sendToTarget();

                }else {
                    TaskSDK.dismissTaskListPopup();
                    TaskSDK.startPageView(taskData.imageUrl, taskData.type);
                }
                break;
            case "3":
                TaskSDK.showShareList(taskData);
                break;
        }
    }
}
