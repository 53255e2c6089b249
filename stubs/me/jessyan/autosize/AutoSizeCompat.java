// Stand-in for AndroidAutoSize 1.2.x API (me.jessyan.autosize, not served here): scales a Resources'
// density so that the screen is a given number of dp wide (or high). No global design size is
// configured here (no design_width_in_dp meta-data), so the global form puts back the system's own
// density.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Puts back the screen's own density (the global design size is the system's). */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        apply(resources, system.density, system.scaledDensity);
    }

    /**
     * Makes the screen sizeInDp dp across its width (isBaseOnWidth) or its height; text keeps the
     * system's ratio of font scale to density.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float density = screenSize / sizeInDp;
        apply(resources, density, density * (system.scaledDensity / system.density));
    }

    private static void apply(Resources resources, float density, float scaledDensity) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
