/*
 * Asks the main screen to switch to a tab position and, optionally, to run a follow-up task named
 * by an id and a URL. The only constructor fills all four fields together. Setters can change each
 * field afterwards.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 主页切换Tab的事件
 */
public class MainSwitchPageEvent {
    /**
     * page->0:home page->1:category page->2:shop look
     **/
    private int position;
    /**
     * Kept apart from taskId, so a receiver may read both.
     */
    private boolean needTask;
    /**
     * -1 默认不做任何任务
     * 0 home page 任务
     * >0 product detail
     **/
    private int taskId;
    /**
     * No check is made, so it may be null even when a task is requested.
     */
    private String taskUrl;

    /**
     * Arguments are stored as given, with no range check on position or taskId; for example (0,
     * false, -1, null) switches to the first tab with no task.
     */
    public MainSwitchPageEvent(int position, boolean needTask, int taskId, String taskUrl) {
        this.position = position;
        this.needTask = needTask;
        this.taskId = taskId;
        this.taskUrl = taskUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public boolean isNeedTask() {
        return needTask;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setNeedTask(boolean needTask) {
        this.needTask = needTask;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }


}
