/*
 * Gives a home title TextView the shared style: a bold font from the app assets, 18sp text, a
 * fixed color and 1.25x line spacing.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.dravetra.dravetra.R;

public class HomeViewHelper {

    public static void applyTitleStyle(TextView tvTitle) {
        // A new Typeface is created from the assets on each call.
        Typeface typeface = Typeface.createFromAsset(tvTitle.getContext().getAssets(), "fonts/Satoshi-Bold.otf");
        tvTitle.setTypeface(typeface);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(tvTitle.getContext().getColor(R.color.color1F1F1F));
        tvTitle.setLineSpacing(0, 1.25f);
    }

}
