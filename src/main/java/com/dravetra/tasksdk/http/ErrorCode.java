/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravetra.tasksdk.http;

public class ErrorCode {
}
