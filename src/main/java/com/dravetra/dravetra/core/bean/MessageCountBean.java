/*
 * Holds one message type with its unread count. Both are ints, so a missing key and a sent 0 (the
 * sample values) read the same.
 */
package com.dravetra.dravetra.core.bean;

public class MessageCountBean {


    /**
     * messageType : 0
     * unreadCount : 0
     */

    private int messageType;
    private int unreadCount;

    public int getMessageType() {
        return messageType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
