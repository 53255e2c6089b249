/*
 * Declares an empty listener interface; it has no methods, so implementing it adds no behavior.
 */
package com.dravetra.dravetra.core.imageloader;

public interface NewPageLoadListener {

}
