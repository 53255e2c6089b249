/*
 * Groups three lists of banner entries, banner_eight, banner_squares and banner_rectangles. Every
 * entry holds an image_url, and square entries also hold two titles. All members are getters, so
 * each list stays null until filled from outside this class.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeBannerBean {
    private List<BannerEightBean> banner_eight;
    private List<BannerSquaresBean> banner_squares;
    private List<BannerRectanglesBean> banner_rectangles;

    public List<BannerEightBean> getBanner_eight() {
        return banner_eight;
    }

    public List<BannerSquaresBean> getBanner_squares() {
        return banner_squares;
    }

    public List<BannerRectanglesBean> getBanner_rectangles() {
        return banner_rectangles;
    }

    public static class BannerEightBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class BannerRectanglesBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * This is the only entry type with text: title_1 and title_2 are separate Strings beside
     * image_url, and either may be null.
     */
    public static class BannerSquaresBean {
        private String image_url;
        private String title_1;
        private String title_2;

        public String getImage_url() {
            return image_url;
        }

        public String getTitle_1() {
            return title_1;
        }

        public String getTitle_2() {
            return title_2;
        }
    }

    /**
     * BannerTopBean and TopBannerBean declare no members, so their instances carry no data.
     */
    public static class BannerTopBean {
    }

    public static class TopBannerBean {
    }
}
