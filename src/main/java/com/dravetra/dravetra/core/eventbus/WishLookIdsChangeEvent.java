/*
 * Has no fields or methods, so a handler learns nothing beyond its type.
 */
package com.dravetra.dravetra.core.eventbus;

public class WishLookIdsChangeEvent {
}
