/*
 * Carries startup settings: an int flag, a message and a nested MobileStartupBean with an image
 * link, a start time, a link type and a category id. Only the nested class implements
 * Serializable, so it can go through Java serialization on its own while the outer bean cannot.
 */
package com.dravetra.dravetra.core.bean;

import java.io.Serializable;

public class AppStartBean {

    /**
     * An int, not a boolean; if it is never set it reads as 0.
     */
    private int startup_active;
    private MobileStartupBean mobile_startup;
    private String msg;

    public int getStartup_active() {
        return startup_active;
    }

    public void setStartup_active(int startup_active) {
        this.startup_active = startup_active;
    }

    public MobileStartupBean getMobile_startup() {
        return mobile_startup;
    }

    public void setMobile_startup(MobileStartupBean mobile_startup) {
        this.mobile_startup = mobile_startup;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MobileStartupBean implements Serializable {

        private String img_link;
        /**
         * start_time is kept as raw text; nothing here parses it or checks its format.
         */
        private String start_time;
        private String url_type;
        /**
         * Defaults to 0 when never set, so a real 0 cannot be told apart from an absent id.
         */
        private int id_category;

        public String getImg_link() {
            return img_link;
        }

        public void setImg_link(String img_link) {
            this.img_link = img_link;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getUrl_type() {
            return url_type;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }

        public int getId_category() {
            return id_category;
        }

        public void setId_category(int id_category) {
            this.id_category = id_category;
        }

    }
}
