/*
 * Holds one page of post cards with a page count and a total. Each card has an image with its
 * aspect ratio, author fields, like state, and two fixed product slots named one and two; each
 * slot has an id, a rate string and a small image. Fields are filled from outside the class. The
 * setters let the client change like state, deletion, the chosen product, its count and the two
 * rates after loading.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityCabanaParentBean {
    private List<CommunityCabanaBean> list;
    private int pages;
    /**
     * total and pages are stored separately. Nothing here works out one from the other.
     */
    private int total;

    public List<CommunityCabanaBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public static class CommunityCabanaBean {
        /**
         * A primitive double, so a card whose ratio was never filled reads 0.0. That cannot be
         * told apart from a real zero, unlike the boxed Double in CommunityImageUrlBean.
         */
        private double aspectRatio;
        private String avatar;
        private String choiceProductId;
        private int choiceSum;
        private String content;
        private boolean delete;
        private boolean display;
        private String id;
        private String imageUrl;
        private int likeNum;
        private boolean liked;
        private boolean official;
        private String oneProductId;
        private String oneProductRate;
        private String oneProductSmallImage;
        private boolean over;
        private String twoProductId;
        private String twoProductRate;
        private String twoProductSmallImage;
        private int type;
        private String userId;
        private String username;

        public double getAspectRatio() {
            return aspectRatio;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChoiceProductId() {
            return choiceProductId;
        }

        /**
         * choiceProductId and choiceSum have separate setters. They stay in step only if the
         * caller sets both.
         */
        public void setChoiceProductId(String choiceProductId) {
            this.choiceProductId = choiceProductId;
        }

        public int getChoiceSum() {
            return choiceSum;
        }

        public void setChoiceSum(int choiceSum) {
            this.choiceSum = choiceSum;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getOneProductId() {
            return oneProductId;
        }

        public String getOneProductRate() {
            return oneProductRate;
        }

        /**
         * Rates are kept as strings, so any arithmetic on them needs parsing by the caller. This
         * setter and setTwoProductRate replace them after loading.
         */
        public void setOneProductRate(String oneProductRate) {
            this.oneProductRate = oneProductRate;
        }

        public String getOneProductSmallImage() {
            return oneProductSmallImage;
        }

        public String getTwoProductId() {
            return twoProductId;
        }

        public String getTwoProductRate() {
            return twoProductRate;
        }

        public void setTwoProductRate(String twoProductRate) {
            this.twoProductRate = twoProductRate;
        }

        public String getTwoProductSmallImage() {
            return twoProductSmallImage;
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

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isOver() {
            return over;
        }

        /**
         * likeNum and liked are independent fields. A like toggle must call both setters to keep
         * the count and the flag in step.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setOver(boolean over) {
            this.over = over;
        }
    }
}
