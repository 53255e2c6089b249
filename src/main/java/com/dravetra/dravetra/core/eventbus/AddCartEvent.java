/*
 * Empty marker type with no fields, so only its type carries meaning.
 */
package com.dravetra.dravetra.core.eventbus;

public class AddCartEvent {
}
