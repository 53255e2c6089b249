package com.dravetra.tasksdk.data;

/**
 * 对应任务的进度信息
 */
public class UserTaskProgress {
}
