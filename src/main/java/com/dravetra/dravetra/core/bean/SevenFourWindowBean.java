/*
 * Wraps a list of windows, each holding a picture string and a url string.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SevenFourWindowBean {
    /**
     * Null, not empty, when absent, so check it before iterating.
     */
    private List<WindowsBean> windows;

    public List<WindowsBean> getWindows() {
        return windows;
    }

    public static class WindowsBean {
        private String picture;
        private String url;

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }
    }
}
