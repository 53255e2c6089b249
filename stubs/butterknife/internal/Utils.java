// Stand-in for butterknife.internal.Utils of ButterKnife 10.2.3 (served, but without the members the committed
// *_ViewBinding classes call under short names): replaces the AAR's class. Holds the members the app calls:
// findRequiredView / findRequiredViewAsType / castView as in ButterKnife, and b / c / a, the same three under
// the names the bindings use (b = findRequiredView, c = findRequiredViewAsType, a = castView of a view that was
// already found with findRequiredView for a "field ... and method ..." binding).
package butterknife.internal;

import android.view.View;

import androidx.annotation.IdRes;

public final class Utils {

    private Utils() {
        throw new AssertionError("No instances.");
    }

    public static View findRequiredView(View source, @IdRes int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = getResourceEntryName(source, id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                + " (methods) annotation.");
    }

    public static <T> T findRequiredViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        return castView(view, id, who, cls);
    }

    public static <T> T castView(View view, @IdRes int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = getResourceEntryName(view, id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    /** findRequiredView under the name the bindings call. */
    public static View b(View source, @IdRes int id, String who) {
        return findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType under the name the bindings call. */
    public static <T> T c(View source, @IdRes int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    /** castView under the name the bindings call (the view comes from findRequiredView / b). */
    public static <T> T a(View view, @IdRes int id, String who, Class<T> cls) {
        return castView(view, id, who, cls);
    }

    private static String getResourceEntryName(View view, @IdRes int id) {
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        return view.getContext().getResources().getResourceEntryName(id);
    }
}
