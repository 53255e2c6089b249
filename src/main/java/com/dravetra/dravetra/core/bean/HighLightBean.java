/*
 * Holds a list of media entries, each with a cover image, src and mpdSrc Strings and an int type.
 * Every member is a getter.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HighLightBean {
    private List<HighLightsBean> highlights;

    public List<HighLightsBean> getHighlights() {
        return highlights;
    }

    public static class HighLightsBean {
        private String coverImage;
        private String mpdSrc;
        private String src;
        /**
         * type reads 0 when never assigned, so an absent value looks the same as an explicit 0.
         */
        private int type;

        public String getCoverImage() {
            return coverImage;
        }

        public String getMpdSrc() {
            return mpdSrc;
        }

        public String getSrc() {
            return src;
        }

        public int getType() {
            return type;
        }
    }
}
