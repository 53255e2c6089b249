/*
 * Plain data holder for one task: identity, display text, type, sort position, completion flag and
 * progress, plus a redirect target, image path and page counters that start as 0 or an empty
 * string rather than null.
 */
package com.dravetra.tasksdk.data;

public class TaskData {
    public String taskId;
    public String title;
    public String description;
    /**
     * 任务类型
     */
    public int type;
    /**
     * 顺序编号
     */
    public int sortOrder;
    /**
     * 完成状态
     */
    public boolean finished;
    /**
     * 任务的进度
     */
    public int progress = 0;
    /**
     * 访问指定页面的目标
     */
    public String redirectUrl = "";
    //图片的路径
    public String imageUrl = "";
    //页面数
    public int pageCount = 0;
    //当前页面
    public int currentPage = 0;
}
