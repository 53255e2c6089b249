/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravetra.tasksdk.define;

public class TaskType {
}
