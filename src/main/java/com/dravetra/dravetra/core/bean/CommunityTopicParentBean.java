/*
 * Holds an int pages value and a list of CommunityTopicBean. Each topic mixes descriptive fields
 * (id, title, images, content, type, count, end time) with countdown and flag fields, including an
 * Android CountDownTimer. The bean only stores these values: it never starts, updates or cancels
 * the timer, and it never fills the remaining-time strings itself.
 */
package com.dravetra.dravetra.core.bean;

import android.os.CountDownTimer;

import java.util.List;

public class CommunityTopicParentBean {

    private int pages;

    private List<CommunityTopicBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CommunityTopicBean> getList() {
        return list;
    }

    public void setList(List<CommunityTopicBean> list) {
        this.list = list;
    }

    /**
     * One topic. The same type is also used directly in CommunityHomeParentBean's topicList.
     */
    public static class CommunityTopicBean {

        private String topicId;
        private String title;
        /**
         * eventEndTime is text and is not turned into countDownTime here; the two are set
         * separately, so they can disagree unless they are kept in step.
         */
        private String eventEndTime;
        private String content;
        private String iconImage;
        private String smallImage;
        private String largeImage;

        private int type;

        private int momentCount;
        private boolean hasEventTime;
        private boolean finished;
        /**
         * The accessors for isOver are isOver() and setOver(), so bean tools see a property named
         * over, while Gson, which reads fields, uses the key isOver.
         */
        private boolean isOver;
        /**
         * No unit is fixed here for countDownTime; the value is whatever the setter is given.
         */
        private long countDownTime;
        /**
         * The four remain strings are separate fields with separate setters, so updating one does
         * not update the others, and all start as null.
         */
        private String remainDay;
        private String remainHour;
        private String remainMinute;
        private String remainSecond;
        private boolean followed;
        private boolean delete;
        /**
         * transient keeps the timer out of Java serialization and out of Gson's default mapping,
         * so a deserialized bean has null here.
         */
        private transient CountDownTimer countDownTimer;

        /**
         * need_refresh is snake_case while the neighbouring fields are camelCase; field-based
         * mappers read the key exactly as written.
         */
        private boolean need_refresh;

        public boolean isOver() {
            return isOver;
        }

        public void setOver(boolean over) {
            isOver = over;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public boolean isNeed_refresh() {
            return need_refresh;
        }

        public void setNeed_refresh(boolean need_refresh) {
            this.need_refresh = need_refresh;
        }

        public CountDownTimer getCountDownTimer() {
            return countDownTimer;
        }

        /**
         * This only replaces the reference. A CountDownTimer that was already started is not
         * cancelled and keeps firing, so cancel the old timer before setting a new one.
         */
        public void setCountDownTimer(CountDownTimer countDownTimer) {
            this.countDownTimer = countDownTimer;
        }

        public long getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(long countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEventEndTime() {
            return eventEndTime;
        }

        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconImage() {
            return iconImage;
        }

        public void setIconImage(String iconImage) {
            this.iconImage = iconImage;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public String getLargeImage() {
            return largeImage;
        }

        public void setLargeImage(String largeImage) {
            this.largeImage = largeImage;
        }

        public int getMomentCount() {
            return momentCount;
        }

        public void setMomentCount(int momentCount) {
            this.momentCount = momentCount;
        }

        public boolean isHasEventTime() {
            return hasEventTime;
        }

        public void setHasEventTime(boolean hasEventTime) {
            this.hasEventTime = hasEventTime;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public String getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(String remainDay) {
            this.remainDay = remainDay;
        }

        public String getRemainHour() {
            return remainHour;
        }

        public void setRemainHour(String remainHour) {
            this.remainHour = remainHour;
        }

        public String getRemainMinute() {
            return remainMinute;
        }

        public void setRemainMinute(String remainMinute) {
            this.remainMinute = remainMinute;
        }

        public String getRemainSecond() {
            return remainSecond;
        }

        public void setRemainSecond(String remainSecond) {
            this.remainSecond = remainSecond;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }
    }

}
