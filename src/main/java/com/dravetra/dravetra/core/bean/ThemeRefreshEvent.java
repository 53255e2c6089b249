/*
 * Declares no fields or methods, so instances differ only by their type.
 */
package com.dravetra.dravetra.core.bean;

public class ThemeRefreshEvent {
}
