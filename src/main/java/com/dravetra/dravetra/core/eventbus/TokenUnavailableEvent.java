package com.dravetra.dravetra.core.eventbus;

/**
 * 关于无法获取GuestToken的Event
 */
public class TokenUnavailableEvent {
}
