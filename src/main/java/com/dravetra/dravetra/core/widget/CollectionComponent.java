/*
 * Supplies a guide-overlay component with fixed offsets, anchor and fit values, and inflates the
 * collection guide layout with a null root, so the returned view has no parent layout parameters.
 */
package com.dravetra.dravetra.core.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.dravetra.dravetra.R;

public class CollectionComponent implements Component {

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -20;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return (LinearLayout) inflater.inflate(R.layout.layout_collection_guide,null);
    }

}
