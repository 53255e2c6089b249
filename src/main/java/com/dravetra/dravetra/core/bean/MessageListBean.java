/*
 * Holds a list of message entries and an int pages count. Each entry has content, time, link,
 * image and title Strings, two int ids and three booleans. The report flag is the only field that
 * can change after creation, through setReport.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class MessageListBean {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String content;
        private String createTime;
        private String link;
        private String mainImage;
        /**
         * messageId and messageType are ints, so when never assigned they read 0, the same as an
         * explicit 0.
         */
        private int messageId;
        private int messageType;
        private String thumbnail;
        private String title;
        private boolean read;
        private boolean report;
        private boolean top;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLink() {
            return link;
        }

        public String getMainImage() {
            return mainImage;
        }

        public int getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRead() {
            return read;
        }

        public boolean isReport() {
            return report;
        }

        /**
         * This is the entry's one setter, so a caller can flip report on an entry already in the
         * list without rebuilding the list.
         */
        public void setReport(boolean report) {
            this.report = report;
        }

        public boolean isTop() {
            return top;
        }
    }
}
