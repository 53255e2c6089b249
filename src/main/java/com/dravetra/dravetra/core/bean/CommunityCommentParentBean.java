/*
 * Holds one page of comments with page and total counts. The outer object also has its own avatar,
 * userName and delete flag, separate from the rows. Each comment row is read-only except shine,
 * which the client can change after loading.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityCommentParentBean {
    private String avatar;
    private boolean delete;
    private List<CommunityCommentBean> list;
    private int pages;
    private int total;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public List<CommunityCommentBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDelete() {
        return delete;
    }

    public static class CommunityCommentBean {
        private boolean author;
        private String avatar;
        private String commentId;
        /**
         * A String, unlike the int counters in the other beans, so callers must parse it before
         * doing arithmetic.
         */
        private String commentSum;
        private String content;
        private String displayTime;
        private String parentUserName;
        private boolean shine;
        private String userId;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentSum() {
            return commentSum;
        }

        public String getContent() {
            return content;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isAuthor() {
            return author;
        }

        public boolean isShine() {
            return shine;
        }

        public void setShine(boolean shine) {
            this.shine = shine;
        }
    }
}
