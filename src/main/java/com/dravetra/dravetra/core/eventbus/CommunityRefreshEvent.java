package com.dravetra.dravetra.core.eventbus;

/**
 * 令Community刷新
 */
public class CommunityRefreshEvent {
}
