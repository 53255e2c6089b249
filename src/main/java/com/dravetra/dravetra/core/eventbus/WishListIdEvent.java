/*
 * Marker class with no fields or methods, so only its type carries meaning to a receiver.
 */
package com.dravetra.dravetra.core.eventbus;

public class WishListIdEvent {
}
