/*
 * Holds no fields or methods, so only its type carries meaning.
 */
package com.dravetra.dravetra.core.eventbus;

public class CommunityHomeRefreshEvent {
}
