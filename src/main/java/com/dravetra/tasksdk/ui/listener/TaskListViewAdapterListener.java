/*
 * Callback through which the adapter hands a clicked TaskData.
 */
package com.dravetra.tasksdk.ui.listener;

import com.dravetra.tasksdk.data.TaskData;

public interface TaskListViewAdapterListener {
    void onTaskClicked(TaskData taskData);
}
