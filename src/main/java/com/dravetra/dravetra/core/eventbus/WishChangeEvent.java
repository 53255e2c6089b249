/*
 * Empty marker class with no fields, so a handler can react only to its type.
 */
package com.dravetra.dravetra.core.eventbus;

public class WishChangeEvent {
}
