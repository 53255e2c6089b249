/*
 * Declares an empty message type with no fields or methods.
 */
package com.dravetra.tasksdk.ui.handler;

public class InnerMsg {
}
