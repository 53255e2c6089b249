/*
 * Holds a list of MessageBannersBean entries and two icon strings. Each value is stored and
 * returned unchanged by its setter and getter, with no checks.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class MessageConfigBean {
    /**
     * messageBanners : [{"pictureM":"111","picturePc":"333","jumpUrl":"jumpUrl"}]
     * notificationsIcon : 13131313
     * promotionsIcon : 33333333333
     */

    private List<MessageBannersBean> messageBanners;
    private String notificationsIcon;
    private String promotionsIcon;

    /**
     * Null until setMessageBanners runs. The returned list is the one passed in, not a copy.
     */
    public List<MessageBannersBean> getMessageBanners() {
        return messageBanners;
    }

    public String getNotificationsIcon() {
        return notificationsIcon;
    }

    public String getPromotionsIcon() {
        return promotionsIcon;
    }

    public void setMessageBanners(List<MessageBannersBean> messageBanners) {
        this.messageBanners = messageBanners;
    }

    public void setNotificationsIcon(String notificationsIcon) {
        this.notificationsIcon = notificationsIcon;
    }

    public void setPromotionsIcon(String promotionsIcon) {
        this.promotionsIcon = promotionsIcon;
    }

    /**
     * One banner: two picture strings, pictureM and picturePc (111 and 333 in the sample), and a
     * jumpUrl. All three are plain strings with no checks.
     */
    public static class MessageBannersBean {
        /**
         * pictureM : 111
         * picturePc : 333
         * jumpUrl : jumpUrl
         */

        private String pictureM;
        private String picturePc;
        private String jumpUrl;

        public String getPictureM() {
            return pictureM;
        }

        public String getPicturePc() {
            return picturePc;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setPictureM(String pictureM) {
            this.pictureM = pictureM;
        }

        public void setPicturePc(String picturePc) {
            this.picturePc = picturePc;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
