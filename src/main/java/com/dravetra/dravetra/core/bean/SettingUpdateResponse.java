/*
 * Carries an update-check result: a message, an update_active int and a nested MobileUpdateBean
 * with a version string and message list. Only getVersion adds logic, substituting "0" for a
 * missing version.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SettingUpdateResponse {
    private MobileUpdateBean mobile_update;
    private String msg;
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

    public static class MobileUpdateBean {
        private List<String> messages;
        private String version;

        public List<String> getMessages() {
            return messages;
        }

        //返回版本号
        public String getVersion() {
            // A null version comes back as "0", so callers can compare or parse it without a null
            // check.
            return version == null ? "0" : version;
        }

        public void setMessages(List<String> messages) {
            this.messages = messages;
        }

        //设置版本号
        public void setVersion(String version) {
            // Stores null as given; the "0" fallback applies only when reading.
            this.version = version;
        }
    }
}
