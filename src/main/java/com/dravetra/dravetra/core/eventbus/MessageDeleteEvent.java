package com.dravetra.dravetra.core.eventbus;

/**
 * Message Page关于删除消息消息的Event
 */
public class MessageDeleteEvent {
}
