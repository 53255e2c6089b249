/*
 * Carries a message string, an integer update_active value and a nested MobileUpdateBean that
 * groups a list of message strings, an update type string and an integer version. Both classes are
 * plain holders: each setter stores the given reference or value as is and each getter returns it,
 * with no validation.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeUpdateResponse {

    private MobileUpdateBean mobile_update;
    private String msg;
    /**
     * Typed as int rather than boolean, and it reads 0 until its setter runs.
     */
    private int update_active;

    public MobileUpdateBean getMobile_update() {
        return mobile_update;
    }

    public String getMsg() {
        return msg;
    }

    public int getUpdate_active() {
        return update_active;
    }

    public void setMobile_update(MobileUpdateBean mobile_update) {
        this.mobile_update = mobile_update;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpdate_active(int update_active) {
        this.update_active = update_active;
    }

    /**
     * Static nested, so it can be created without an outer HomeUpdateResponse instance. An unset
     * version reads as 0, and an unset messages list reads as null.
     */
    public static class MobileUpdateBean {

        private List<String> messages;
        private String update_type;
        private int version;

        public List<String> getMessages() {
            return messages;
        }

        public String getUpdate_type() {
            return update_type;
        }

        public int getVersion() {
            return version;
        }

        public void setMessages(List<String> messages) {
            this.messages = messages;
        }

        public void setUpdate_type(String update_type) {
            this.update_type = update_type;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
