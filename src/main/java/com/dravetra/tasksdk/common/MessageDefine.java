/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravetra.tasksdk.common;

public class MessageDefine {
}
