/*
 * Dispatches clicks in the task popups by view id, returning after the first match. Close controls
 * dismiss the task-list or end popup. When TaskSDK.externalHandler is null, each share control
 * opens Env.shareLink in an ACTION_VIEW intent from the active activity; otherwise it posts
 * message 40962 with a channel and link map to that handler. The task button acts only on a
 * finished TaskSDK.currentTaskJson. It either posts message 40961 with the page to the handler or
 * opens the page inside the SDK.
 */
package com.dravetra.tasksdk.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dravetra.tasksdk.R;
import com.dravetra.tasksdk.TaskSDK;
import com.dravetra.tasksdk.common.Env;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;

public class UiEventHandler implements View.OnClickListener {
    /**
     * 处理任务窗口中各按钮的点击
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The button and the icon of each popup share one action.
        if(v.getId() == R.id.taskListCloseButton||v.getId() == R.id.taskListCloseIcon){
            TaskSDK.dismissTaskListPopup();
            return;
        }
        if(v.getId() == R.id.endCloseButton||v.getId() == R.id.endCloseIcon){
            TaskSDK.dismissEndPopup();
            return;
        }
        if(v.getId() == R.id.shareFacebook){
            if (TaskSDK.externalHandler == null) {
                // Without an active activity, or once the reference is cleared, the click does
                // nothing.
                Reference ref = TaskSDK.findActiveActivity();
                if (ref == null) {
                    return;
                }
                Context context = (Context) ref.get();
                if (context == null) {
                    return;
                }
                Uri uri = Uri.parse(Env.shareLink);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Started from the referenced context without FLAG_ACTIVITY_NEW_TASK, which works
                // when that context is an Activity. If no app can view the URI, startActivity
                // throws ActivityNotFoundException.
                context.startActivity(intent);
            } else{
                Log.i(TaskSDK.TAG, "no msgHandler");
                // Receivers of 40962 read the "channel" and "link" keys; the channel string
                // differs per button.
                Map pageData = new HashMap();
                pageData.put("channel", "facebook");
                pageData.put("link", Env.shareLink);
                Log.i(TaskSDK.TAG,Env.shareLink);
                Message msg = TaskSDK.externalHandler.obtainMessage();
                msg.what = 40962;
                msg.obj = pageData;
                msg.sendToTarget();
            }
            return;
        }
        if(v.getId() == R.id.sharePinterest){
            if (TaskSDK.externalHandler == null) {
                Reference ref = TaskSDK.findActiveActivity();
                if (ref == null) {
                    return;
                }
                Context context = (Context) ref.get();
                if (context == null) {
                    return;
                }
                Uri uri = Uri.parse(Env.shareLink);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else{
                Map pageData = new HashMap();
                pageData.put("channel", "pinterest");
                pageData.put("link", Env.shareLink);
                // Only the Pinterest share adds "image" and "title", both fixed strings.
                pageData.put("image", "https://shop.example");
                pageData.put("title", "title");
                Log.i(TaskSDK.TAG,Env.shareLink);

                Message msg = TaskSDK.externalHandler.obtainMessage();
                msg.what = 40962;
                msg.obj = pageData;
                msg.sendToTarget();
            }
            return;
        }
        if(v.getId() == R.id.shareInstagram){
            if (TaskSDK.externalHandler == null) {
                Reference ref = TaskSDK.findActiveActivity();
                if (ref == null) {
                    return;
                }
                Context context = (Context) ref.get();
                if (context == null) {
                    return;
                }
                Uri uri = Uri.parse(Env.shareLink);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else{
                Log.i(TaskSDK.TAG, "no msgHandler");
                Map pageData = new HashMap();
                // The channel is sent as "ins", not the full platform name.
                pageData.put("channel", "ins");
                pageData.put("link", Env.shareLink);
                Log.i(TaskSDK.TAG,Env.shareLink);
                Message msg = TaskSDK.externalHandler.obtainMessage();
                msg.what = 40962;
                msg.obj = pageData;
                msg.sendToTarget();
            }
            return;
        }
        if(v.getId() == R.id.shareMessenger){
            if (TaskSDK.externalHandler == null) {
                Reference ref = TaskSDK.findActiveActivity();
                if (ref == null) {
                    return;
                }
                Context context = (Context) ref.get();
                if (context == null) {
                    return;
                }
                Uri uri = Uri.parse(Env.shareLink);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else{
                Log.i(TaskSDK.TAG, "no msgHandler");
                Map pageData = new HashMap();
                pageData.put("channel","messenger");
                pageData.put("link", Env.shareLink);
                Log.i(TaskSDK.TAG,Env.shareLink);
                Message msg = TaskSDK.externalHandler.obtainMessage();
                msg.what = 40962;
                msg.obj = pageData;
                msg.sendToTarget();
            }
            return;
        }
        // 任务按钮
        if (v.getId() == R.id.taskButton) {
            // Together with the next check, this proceeds only when currentTaskJson is non-null
            // and its "finished" is true. A missing "finished" member makes get return null, and
            // onClick throws.
            if (TaskSDK.currentTaskJson != null) {
                if (TaskSDK.currentTaskJson.get("finished").getAsBoolean() == false) {
                    return;
                }
            }
            if (TaskSDK.currentTaskJson == null) {
                return;
            }
            if (TaskSDK.externalHandler != null) {
                Map pageData = new HashMap();
                String userTaskId = TaskSDK.currentTaskJson.get("userTaskId").getAsString();
                // The user task id is appended with "&", so a redirectUrl of "/tasks/view?id=3"
                // with userTaskId "u7" becomes "/tasks/view?id=3&userTaskId=u7". A missing
                // "userTaskId" or "redirectUrl" throws.
                pageData.put("page", TaskSDK.currentTaskJson.get("redirectUrl").getAsString()+"&userTaskId="+userTaskId);
                // Stored as an Integer 0 in the map.
                pageData.put("taskId", 0);
                Message msg = TaskSDK.externalHandler.obtainMessage();
                msg.what = 40961;
                msg.obj = pageData;
                msg.sendToTarget();
            } else {
                // The in-SDK path closes the countdown and the task list first, and passes
                // redirectUrl without the userTaskId suffix.
                TaskSDK.hideCountdownView();
                TaskSDK.dismissTaskListPopup();
                TaskSDK.startPageView(TaskSDK.currentTaskJson.get("redirectUrl").getAsString(), 0);
            }
            return;
        }
    }
}
