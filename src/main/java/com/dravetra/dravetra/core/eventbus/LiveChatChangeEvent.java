package com.dravetra.dravetra.core.eventbus;

/**
 * 订单页面黑五，点击Live Chat = Get help 和 Copy Email
 */
public class LiveChatChangeEvent {
}
