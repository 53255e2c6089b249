// Stand-in for GuideView 1.0 API (com.binioter.guideview, not served here): collects the settings of
// a guide, a dimmed layer over an activity with a clear hole at the target view and components
// placed around it.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    View targetView;
    /** Opacity of the dim layer, 0 to 255. */
    int alpha = 255;
    /** Corner radius of the hole, in dp. */
    int corner;
    /** How far the hole reaches past the target, in dp. */
    int padding;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
