/*
 * Update settings: an int flag plus a nested version string and a list of message lines.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SettingUpdateBean {
    private MobileUpdateBean mobile_update;
    /**
     * update_active reads as 0 when absent, so a missing value cannot be told apart from an
     * explicit 0.
     */
    private int update_active;

    public MobileUpdateBean getMobile_update() {
        return mobile_update;
    }

    public int getUpdate_active() {
        return update_active;
    }

    public static class MobileUpdateBean {
        private List<String> messages;
        private String version;

        public List<String> getMessages() {
            return messages;
        }

        public String getVersion() {
            return version;
        }
    }
}
