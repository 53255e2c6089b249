/*
 * Wraps a list of SettingInfo records, each a flat set of string fields plus an int type, exposed
 * only through plain getters and setters. The list starts as an empty ArrayList, so getList
 * returns a non-null list until setList replaces it, possibly with null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class SettingInfoResponse {
    /**
     * Created eagerly so callers can add to or iterate getList right away without a null check.
     */
    private ArrayList<SettingInfo> list = new ArrayList<SettingInfo>();

    public ArrayList<SettingInfo> getList() {
        return list;
    }

    /**
     * Replaces the list by reference; the earlier list and anything added to it are no longer
     * reachable through this object.
     */
    public void setList(ArrayList<SettingInfo> list) {
        this.list = list;
    }

    public static class SettingInfo {
        private String gmtCreated;
        private String id;
        private String mprompt;
        private String prompt;
        private String tip;
        private String title;
        /**
         * Primitive int, so an unset type reads as 0 while every other field of SettingInfo reads
         * as null.
         */
        private int type;
        private String userName;

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getId() {
            return id;
        }

        public String getMprompt() {
            return mprompt;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMprompt(String mprompt) {
            this.mprompt = mprompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
