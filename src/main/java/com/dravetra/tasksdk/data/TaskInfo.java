package com.dravetra.tasksdk.data;

/**
 * 用户的任务数据
 */
public class TaskInfo {

}
