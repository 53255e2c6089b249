package com.dravetra.dravetra.core.widget;

/**
 * This callback reports each change of the current large image together with the image count.
 */
public interface HighLightImageListener {

    /**
     * 位置更改回调
     * @param position 当前坐标
     * @param imagesSize 大图数量
     */
    void onPositionChanged(int position, int imagesSize);
}
