package com.dravetra.tasksdk.ui.handler;

/**
 * 内部消息通讯处理器
 */
public interface InnerMsgHandler {
}
