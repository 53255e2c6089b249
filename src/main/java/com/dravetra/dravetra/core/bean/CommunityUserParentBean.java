/*
 * Holds one page of user rows with a page count. Each row has identity fields, a time string, and
 * follow, official and self flags.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityUserParentBean {
    private List<CommunityUserBean> list;
    private int pages;

    public List<CommunityUserBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Avatar, username, time and follow can be replaced after loading. userId, official and self
     * have no setters and keep whatever was filled in.
     */
    public static class CommunityUserBean {
        private String avatar;
        private boolean follow;
        private boolean official;
        private boolean self;
        /**
         * Kept as a String. Nothing here parses or formats it.
         */
        private String time;
        private String userId;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public boolean isFollow() {
            return follow;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isSelf() {
            return self;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
