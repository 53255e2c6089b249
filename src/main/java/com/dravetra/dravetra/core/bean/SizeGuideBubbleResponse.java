/*
 * Carries a list of bubbles, each pairing a sizeKey with a list of string values, plus an int
 * sizeGuideFlag and a sizeTips string. All are read-only and stay null or 0 unless set by
 * reflection.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SizeGuideBubbleResponse {
    private List<BubbleBean> bubbles;
    private int sizeGuideFlag;
    private String sizeTips;

    public List<BubbleBean> getBubbles() {
        return bubbles;
    }

    public int getSizeGuideFlag() {
        return sizeGuideFlag;
    }

    public String getSizeTips() {
        return sizeTips;
    }

    public static class BubbleBean {
        private String sizeKey;
        private List<String> value;

        public String getSizeKey() {
            return sizeKey;
        }

        public List<String> getValue() {
            return value;
        }
    }
}
