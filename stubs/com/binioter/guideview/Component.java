// Stand-in for GuideView 1.0 API (com.binioter.guideview, not served here): a view the guide places
// next to the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    View getView(LayoutInflater inflater);

    /** Which side of the target it goes: 1 left, 2 top, 3 right, 4 below, 5 over it. */
    int getAnchor();

    /** How it lines up with the target along that side: 16 centred, 32 at the start, 48 at the end. */
    int getFitPosition();

    /** Shift right, in dp. */
    int getXOffset();

    /** Shift down, in dp. */
    int getYOffset();
}
