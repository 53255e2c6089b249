package com.dravetra.dravetra.core.eventbus;

/**
 * SHOP IN BAG 则触发小红点
 */
public class TopBarRefreshEvent {
}
