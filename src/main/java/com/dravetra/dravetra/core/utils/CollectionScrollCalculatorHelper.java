package com.dravetra.dravetra.core.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Video in the collection grid: the card whose picture pager has a video is tracked
 * (setPictureAdapter, null when none is); each check then plays the first wholly visible player
 * in the list and releases the rest. Without a tracked card the check does nothing.
 */
public class CollectionScrollCalculatorHelper {

    private RecyclerView.Adapter<?> pictureAdapter;

    public void setPictureAdapter(RecyclerView.Adapter<?> pictureAdapter) {
        this.pictureAdapter = pictureAdapter;
    }

    public void checkPlayVideo(ViewGroup list) {
        if (pictureAdapter == null) {
            return;
        }
        ScrollCalculatorHelper.playFirstVisible(list);
    }

    public void releaseVideo(ViewGroup list) {
        ScrollCalculatorHelper.releaseAll(list);
    }

    public void release(ViewGroup list) {
        pictureAdapter = null;
        ScrollCalculatorHelper.releaseAll(list);
    }
}
