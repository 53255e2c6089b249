package com.dravetra.dravetra.core.eventbus;

/**
 * APP FirebaseScreen埋点需要判断Bag的来源
 */
public class BagAddItemFinishEvent {
}
