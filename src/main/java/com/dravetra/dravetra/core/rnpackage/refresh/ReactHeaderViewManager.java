/*
 * Exposes MyReactHeaderView to React Native as a native view group named ReactHeaderViewManager,
 * creating a fresh header for each instance rendered from JavaScript.
 */
package com.dravetra.dravetra.core.rnpackage.refresh;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

import org.jetbrains.annotations.NotNull;

public class ReactHeaderViewManager extends ViewGroupManager<MyReactHeaderView> {
    @NonNull
    @NotNull
    @Override
    protected MyReactHeaderView createViewInstance(@NonNull @NotNull ThemedReactContext reactContext) {
        return new MyReactHeaderView(reactContext);
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        return "ReactHeaderViewManager";
    }
}
