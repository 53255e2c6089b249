/*
 * A TextView that follows every layout request with a posted measure and layout at its current
 * size, so text changes are laid out again inside unchanged bounds.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class ReactTextView extends AppCompatTextView {


    public ReactTextView(Context context) {
        super(context);
    }


    @Override
    public void requestLayout() {
        super.requestLayout();
        // Posted so it runs after the current call returns. EXACTLY specs at the present width and
        // height keep the bounds fixed, while the content inside is measured and placed again.
        post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

}
