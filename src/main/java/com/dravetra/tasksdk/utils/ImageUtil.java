/*
 * Declares an empty utility class with no members.
 */
package com.dravetra.tasksdk.utils;

public class ImageUtil {
}
