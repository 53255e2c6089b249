/*
 * Empty class with no state, so a receiver can act only on its type.
 */
package com.dravetra.dravetra.core.eventbus;

public class WishListLoginEvent {
}
