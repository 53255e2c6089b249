/*
 * Holds settings for a bar: a background color string named bakColor, a text color, a current time
 * string and a list of text entries. Each TextDTOListBean entry carries its own texts, times,
 * link, color, title, type and identifiers. Nothing here parses the times or colors or orders the
 * entries; values are stored and returned as given.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AppTopBarInfoBean {
    private String bakColor;
    /**
     * Kept as a string, so comparing it with entry start or end times needs parsing first.
     */
    private String currentTime;
    private String textColor;
    /**
     * Null until setTextDTOList is called, because no empty list is created.
     */
    private List<TextDTOListBean> textDTOList;

    /**
     * One text entry. Its textColor is a field of its own, independent of the outer textColor.
     */
    public static class TextDTOListBean {
        private String endText;
        private String endTime;
        private String id;
        /**
         * False by default. It is exposed as isReport() and setReport(), without the "is" prefix
         * in the setter.
         */
        private boolean isReport;
        private String linkUrl;
        /**
         * orderNum is a string, so sorting entries by it compares text, where "10" sorts before
         * "9".
         */
        private String orderNum;
        /**
         * preheatStartTime, startTime and endTime are three separate strings, and nothing checks
         * that they are in order.
         */
        private String preheatStartTime;
        private String startText;
        private String startTime;
        private String text;
        private String textColor;
        private String title;
        /**
         * A primitive int, so an entry whose type was never set reads 0.
         */
        private int type;
        private String uniqueId;

        public String getEndText() {
            return this.endText;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getId() {
            return this.id;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public String getOrderNum() {
            return this.orderNum;
        }

        public String getPreheatStartTime() {
            return this.preheatStartTime;
        }

        public String getStartText() {
            return this.startText;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getText() {
            return this.text;
        }

        public String getTextColor() {
            return this.textColor;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public String getUniqueId() {
            return this.uniqueId;
        }

        public boolean isReport() {
            return this.isReport;
        }

        public void setEndText(String endText) {
            this.endText = endText;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPreheatStartTime(String preheatStartTime) {
            this.preheatStartTime = preheatStartTime;
        }

        public void setReport(boolean report) {
            this.isReport = report;
        }

        public void setStartText(String startText) {
            this.startText = startText;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }

    public String getBakColor() {
        return this.bakColor;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public List<TextDTOListBean> getTextDTOList() {
        return this.textDTOList;
    }

    public void setBakColor(String bakColor) {
        this.bakColor = bakColor;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextDTOList(List<TextDTOListBean> textDTOList) {
        this.textDTOList = textDTOList;
    }
}
