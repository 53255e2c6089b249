package com.dravetra.dravetra.core.eventbus;

/**
 * 预加载服务
 */

public class PreLoadServiceEvent {
}
