/*
 * Models one page of community articles: the article list and the total page count. Each
 * CommunityArticleBean holds the article's ids, title, text, images, author, topic, counts of
 * likes, comments and collects, a comment list and linked products, with the comment and product
 * rows typed by CommunityCommentParentBean and CommunityProductBean. Most fields are getter-only;
 * like, likeNum and over have setters, so those can be changed in place on an item already shown.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityArticleParentBean {
    private List<CommunityArticleBean> list;
    /**
     * A primitive int, so it reads 0 when absent.
     */
    private int totalPageNum;

    public List<CommunityArticleBean> getList() {
        return list;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public static class CommunityArticleBean {
        private String articleId;
        /**
         * collect and collectNum have no setters, so a collect action can't be written back
         * through this class.
         */
        private boolean collect;
        private int collectNum;
        private List<CommunityCommentParentBean.CommunityCommentBean> commentList;
        private int commentNum;
        private String contentUrl;
        private String displayTimeStr;
        private String headImgUrl;
        private String imageUrl;
        /**
         * like and likeNum are separate values: code that toggles like must also adjust likeNum
         * itself, since setLike leaves the count alone.
         */
        private boolean like;
        private int likeNum;
        private String moduleTitle;
        private String nickName;
        /**
         * over is false until setOver runs, and nothing else here changes it.
         */
        private boolean over;
        private List<CommunityProductBean> productList;
        private String subContext;
        private String title;
        private String topicIconUrl;
        private String topicId;
        private String topicTitle;

        public String getArticleId() {
            return articleId;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public List<CommunityCommentParentBean.CommunityCommentBean> getCommentList() {
            return commentList;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getDisplayTimeStr() {
            return displayTimeStr;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getModuleTitle() {
            return moduleTitle;
        }

        public String getNickName() {
            return nickName;
        }

        public List<CommunityProductBean> getProductList() {
            return productList;
        }

        public String getSubContext() {
            return subContext;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicIconUrl() {
            return topicIconUrl;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public boolean isCollect() {
            return collect;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isOver() {
            return over;
        }

        public void setOver(boolean over) {
            this.over = over;
        }
    }
}
