/*
 * Wraps a list of config entries, each an id with a configValue string, both read through getters
 * only.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommonSignalTextParent {
    private List<CommonSignalText> list;

    public List<CommonSignalText> getList() {
        return list;
    }

    public static class CommonSignalText {
        private String configValue;
        private String id;

        public String getConfigValue() {
            return configValue;
        }

        public String getId() {
            return id;
        }
    }
}
