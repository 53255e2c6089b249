/*
 * Declares an empty interface with no constants and no methods.
 */
package com.dravetra.dravetra.track.constant;

public interface Constant {
}
