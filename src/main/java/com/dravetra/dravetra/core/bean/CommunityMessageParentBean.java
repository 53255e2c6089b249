/*
 * Holds one page of notification messages with a page count. Each message names its sender and has
 * content or a prompt, a time string, a type code and several optional target ids. Only the four
 * boolean flags can change after loading. Their setters let the client mark a message read,
 * deleted, followed or temporarily shown in place.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityMessageParentBean {
    private List<CommunityMessageBean> list;
    private int pages;

    public List<CommunityMessageBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class CommunityMessageBean {
        /**
         * articleId, commentId, momentId and voteId are separate fields. Nothing here links which
         * one is filled to type, and each stays null when it is not filled.
         */
        private String articleId;
        private String avatar;
        private String commentId;
        private String content;
        private boolean delete;
        private boolean followed;
        private String messageId;
        private String messageTime;
        private String momentId;
        private String parentUserName;
        private String prompt;
        private boolean readed;
        private boolean tempShow;
        /**
         * A plain int code with no constants defined here. It is 0 when not filled.
         */
        private int type;
        private String userId;
        private String username;
        private String voteId;

        public String getArticleId() {
            return articleId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public String getMomentId() {
            return momentId;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public String getPrompt() {
            return prompt;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getVoteId() {
            return voteId;
        }

        public boolean isDelete() {
            return delete;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isReaded() {
            return readed;
        }

        public boolean isTempShow() {
            return tempShow;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        /**
         * The four boolean setters each assign one flag. No other field of the message changes
         * with them.
         */
        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public void setReaded(boolean readed) {
            this.readed = readed;
        }

        public void setTempShow(boolean tempShow) {
            this.tempShow = tempShow;
        }
    }
}
