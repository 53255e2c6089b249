package com.dravetra.dravetra.core.eventbus;

/**
 * 发送生日赠送券Event
 */
public class UpdateBirthdayEvent {
}
