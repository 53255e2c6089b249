/*
 * Holds a read-only profile summary: name, avatar, signature, grade, follow, follower and like
 * counts, and the follow and self flags. There are no setters, so each value stays as filled from
 * outside, with ints at 0 and booleans false when absent.
 */
package com.dravetra.dravetra.core.bean;

public class CommunityPersonalHomeBean {
    private String avatar;
    private boolean follow;
    private int followNum;
    private int followerNum;
    private int grade;
    private int likeNum;
    private boolean self;
    private String signature;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public int getGrade() {
        return grade;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getSignature() {
        return signature;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isSelf() {
        return self;
    }
}
