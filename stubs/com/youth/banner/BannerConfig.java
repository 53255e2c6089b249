// Stand-in for the youth Banner 1.4.x library (com.youth.banner, not served here): the style and gravity
// values the app passes to Banner (elsewhere as the bare numbers 1 and 6).
package com.youth.banner;

public final class BannerConfig {

    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: centred along the bottom. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
