package com.dravetra.dravetra.core.eventbus;

/**
 * A count on a community profile changed. type picks the tab (2 posts, 3 ...); with update the
 * number is the new total, otherwise the count goes down by one. userId, when set, names the
 * profile.
 */
public class CommunityPersonalNumberEvent {

    private int type;
    private boolean update;
    private int number;
    private String userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
