/*
 * Holds one page of feed rows and a page count. Each row carries a post's text, address, time
 * string, two image lists, a product list, counters with their matching flags, and topic and user
 * objects. Most fields have only getters and are filled from outside the class. The setters let
 * the client change counters, flags, type and view state on a loaded row without rebuilding it.
 */
package com.dravetra.dravetra.core.bean;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CommunityCabanaFollowingParentBean {
    private List<CommunityCabanaFollowingBean> list;
    /**
     * The page count as received. Nothing here compares it with the size of list, and it stays 0
     * if it is never filled.
     */
    private int pages;

    public List<CommunityCabanaFollowingBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One post row. Each getter returns the stored reference, not a copy, so a caller that edits a
     * returned list also edits this row.
     */
    public static class CommunityCabanaFollowingBean {
        /**
         * Set on the client for rows with products, together with layoutManager and scales; not
         * part of the response.
         */
        private transient RecyclerView.Adapter<?> adapter;
        private String address;
        private int collectNum;
        private boolean collected;
        private int commentNum;
        private String content;
        private String displayTime;
        private List<CommunityImageUrlBean> imageUrlList;
        /**
         * Transient like adapter, and written only through setLayoutManager.
         */
        private transient LinearLayoutManager layoutManager;
        private int likeNum;
        private boolean liked;
        private String momentId;
        /**
         * A second list of the same element type as imageUrlList. Nothing here keeps the two lists
         * the same length or in the same order.
         */
        private List<CommunityImageUrlBean> originalImageUrlList;
        private boolean over;
        private List<CommunityProductBean> productList;
        private List<Double> scales;
        private CommunityTopicParentBean.CommunityTopicBean topic;
        private int type;
        private CommunityUserParentBean.CommunityUserBean user;

        public String getAddress() {
            return address;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public List<CommunityImageUrlBean> getImageUrlList() {
            return imageUrlList;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * Each counter and its flag are separate fields, and every setter assigns only one of
         * them. A caller that toggles a like must call both setLiked and setLikeNum, for example
         * turning liked true and moving 12 to 13.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getMomentId() {
            return momentId;
        }

        public List<CommunityImageUrlBean> getOriginalImageUrlList() {
            return originalImageUrlList;
        }

        public List<CommunityProductBean> getProductList() {
            return productList;
        }

        public List<Double> getScales() {
            return scales;
        }

        public CommunityTopicParentBean.CommunityTopicBean getTopic() {
            return topic;
        }

        public int getType() {
            return type;
        }

        public CommunityUserParentBean.CommunityUserBean getUser() {
            return user;
        }

        public boolean isCollected() {
            return collected;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public boolean isOver() {
            return over;
        }

        public void setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        /**
         * The same rule holds for collecting: setCollected does not touch collectNum, so the
         * caller updates both.
         */
        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setLayoutManager(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        public void setOver(boolean over) {
            this.over = over;
        }

        /**
         * Stores the list reference that is passed in. Later changes to that list show through
         * getScales.
         */
        public void setScales(List<Double> scales) {
            this.scales = scales;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
