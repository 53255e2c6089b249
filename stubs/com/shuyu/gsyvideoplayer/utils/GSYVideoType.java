// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the global render and show
// (scaling) types players are set up with. They are only kept: the stand-in draws no video.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    /** Render type: a TextureView surface. */
    public static final int TEXTURE = 0;

    /** Show type: the video's own aspect ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sRenderType = TEXTURE;
    private static int sShowType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }

    public static void setShowType(int showType) {
        sShowType = showType;
    }
}
