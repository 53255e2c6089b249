/*
 * Wraps a list of SearchBean entries. Each entry records a search word with its id, creator name,
 * language, site and terminal ids, a sort number, status, a target page, a word type, and creation
 * and validity dates. Both classes only store and return values. The list is null until set, and
 * the getter returns the same reference, so changes made through it are seen by every holder.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HotSearchResponse {

    private List<SearchBean> list;

    public List<SearchBean> getList() {
        return list;
    }

    public void setList(List<SearchBean> list) {
        this.list = list;
    }

    public static class SearchBean {

        private String creatorName;
        /**
         * Dates are kept as raw strings with no parsing or format check here, so comparing or
         * sorting by them needs explicit parsing.
         */
        private String gmtCreate;
        private String hotWord;
        /**
         * id and terminalId are primitive longs, so an absent value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private long id;
        private String lang;
        private int siteId;
        /**
         * sortNum is only stored. The list is not ordered by it here, so order follows whatever
         * list was set.
         */
        private int sortNum;
        private int status;
        private long terminalId;
        private String toPage;
        private String validDate;
        /**
         * wordType and status are ints that default to 0 when never set.
         */
        private int wordType;

        public String getCreatorName() {
            return creatorName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getHotWord() {
            return hotWord;
        }

        public long getId() {
            return id;
        }

        public String getLang() {
            return lang;
        }

        public int getSiteId() {
            return siteId;
        }

        public int getSortNum() {
            return sortNum;
        }

        public int getStatus() {
            return status;
        }

        public long getTerminalId() {
            return terminalId;
        }

        public String getToPage() {
            return toPage;
        }

        public String getValidDate() {
            return validDate;
        }

        public int getWordType() {
            return wordType;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setHotWord(String hotWord) {
            this.hotWord = hotWord;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTerminalId(long terminalId) {
            this.terminalId = terminalId;
        }

        public void setToPage(String toPage) {
            this.toPage = toPage;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public void setWordType(int wordType) {
            this.wordType = wordType;
        }
    }
}
