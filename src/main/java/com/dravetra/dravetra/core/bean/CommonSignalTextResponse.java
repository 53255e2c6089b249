/*
 * Wraps a list of configuration entries, each holding a key, a value, a description and an id as
 * strings. The wrapper and the entries only store and return what was set, so finding a value by
 * key means the caller scans the list.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * description:commont signal text response
 **/

public class CommonSignalTextResponse {
    /**
     * list is null until set, and nothing prevents two entries from sharing a configKey.
     */
    private List<CommonSignalText> list;

    public List<CommonSignalText> getList() {
        return list;
    }

    public void setList(List<CommonSignalText> list) {
        this.list = list;
    }

    public static class CommonSignalText {
        private String configDesc;
        private String configKey;
        private String configValue;
        private String id;

        public String getConfigDesc() {
            return configDesc;
        }

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public String getId() {
            return id;
        }

        public void setConfigDesc(String configDesc) {
            this.configDesc = configDesc;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
