/*
 * A form field that shows text below a hint label, which floats up once text is present and drops
 * back when the text is cleared. initView inflates the layout, loads the border drawables and
 * posts two measurements that record the hint's resting and floated positions, and
 * updateHintMargins places the hint from them. setShowText compares old and new text to pick which
 * 100 ms animation to run. Each animation moves the hint container and rescales the hint and its
 * dot together. showError and clearError swap the border and hint color.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

public class DravetraNewTextLayout extends FrameLayout {

    private Context context;
    private FontTextView hintView;
    private FontTextView textView;
    private FontTextView topHintView;
    private FontTextView hintDotView;
    private View backgroundView;
    private Drawable borderGray;
    private Drawable borderBlack;
    private Drawable borderRed;
    private LinearLayout hintContainer;
    private boolean errorState;
    /**
     * Top margins for the hint container when floated (hintTopY) and resting (textTopY). Both stay
     * 0 until their posted measurements run, and the animations use fixed dip2px offsets while
     * either is 0.
     */
    private int hintTopY;
    private int textTopY;

    public DravetraNewTextLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraNewTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraNewTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getShowText() {
        if (textView != null && textView.getText() != null) {
            return textView.getText().toString();
        }
        return "";
    }

    /**
     * show only toggles the dot beside the hint; the hint text is set either way.
     */
    public void setHintText(String hint, boolean show) {
        hintView.setText(hint);
        hintDotView.setVisibility(show ? View.VISIBLE : View.GONE);
        invalidate();
    }

    /**
     * The old text is read before setText so that empty-to-filled floats the hint and
     * filled-to-empty drops it. Changes between two non-empty or two empty values leave the hint
     * in place. Unlike getShowText, this needs textView to be non-null.
     */
    public void setShowText(CharSequence showText) {
        if (TextUtils.isEmpty(textView.getText().toString()) && !TextUtils.isEmpty(showText)) {
            animateHintUp();
        } else if (!TextUtils.isEmpty(textView.getText().toString()) && TextUtils.isEmpty(showText)) {
            animateHintDown();
        }
        textView.setText(showText);
    }



    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_new_text, this);
        hintView = findViewById(R.id.tv_hint);
        textView = findViewById(R.id.tv_text);
        backgroundView = findViewById(R.id.view_bg);
        hintDotView = findViewById(R.id.tv_hint_dot);
        hintContainer = findViewById(R.id.ll_hint);
        topHintView = findViewById(R.id.tv_hint_temp_top);

        borderGray = context.getResources().getDrawable(R.drawable.shape_border_d8d8d8_4);
        borderBlack = context.getResources().getDrawable(R.drawable.shape_border_000000_4);
        borderRed = context.getResources().getDrawable(R.drawable.shape_border_e20909_4);
        backgroundView.setBackground(borderGray);


        // getTop reads laid-out positions, so both reads are deferred with post. Each post calls
        // updateHintMargins, so whichever runs second places the hint with both values set.
        if (textView != null) {
            textView.post(() -> {
                // The resting hint sits 12 (through dip2px) below the text view's top.
                textTopY = textView.getTop() + DensityUtil.dip2px(context, 12);
                updateHintMargins();
            });
        }
        if (topHintView != null) {
            topHintView.post(() -> {
                hintTopY = topHintView.getTop();
                updateHintMargins();
            });
        }
    }

    /**
     * Places the hint without animation: at textTopY while the text is null or empty, otherwise at
     * hintTopY, with 28 (through dip2px) side margins. Only the posted measurements call it, so
     * later text changes move the hint through the animations.
     */
    private void updateHintMargins() {
        if (hintContainer == null) {
            return;
        }
        // 设置 Margins
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        if (textView == null || textView.getText() == null || TextUtils.isEmpty(textView.getText().toString())) {
            params.setMargins(
                    DensityUtil.dip2px(context, 28),
                    textTopY,
                    DensityUtil.dip2px(context, 28),
                    0);
        } else {
            params.setMargins(
                    DensityUtil.dip2px(context, 28),
                    hintTopY,
                    DensityUtil.dip2px(context, 28),
                    0);
        }
        hintContainer.setLayoutParams(params);
    }

    /**
     * errorState is set before the null check, so the flag changes even when the views are missing
     * and nothing is redrawn.
     */
    public void showError() {
        errorState = true;
        if (backgroundView == null || hintView == null || context == null) {
            return;
        }
        backgroundView.setBackground(borderRed);
        hintView.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    public void clearError() {
        errorState = false;
        if (backgroundView == null || hintView == null || textView == null || context == null) {
            return;
        }
        backgroundView.setBackground(borderGray);
        hintView.setTextColor(context.getResources().getColor(R.color.color999999));
    }



    /**
     * Animates a value from 0 to 1 over 100 ms. Each frame lifts the container by dy·value from
     * startY and shrinks the hint and dot from 14 to 12 (through sp2px). Only hintView is
     * null-checked; hintContainer is dereferenced as is.
     */
    private void animateHintUp() {
        if (hintView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();

        // Until both posted measurements have run, fixed offsets are used: y goes from 26 to 3
        // (through dip2px).
        if (textTopY == 0 || hintTopY == 0){
            final int startX = DensityUtil.dip2px(context, 28);
            final int startY = DensityUtil.dip2px(context, 26);
            final int dy = DensityUtil.dip2px(context, 23);
            final int startSize = DensityUtil.sp2px(context, 14);
            final int ds = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // For example, with startY 78 and dy 69 px, value 0.5 gives y = 78 - (int)
                    // 34.5 = 44, and value 1 gives 9. The int cast truncates each step.
                    int y = startY - (int) (dy * value);
                    params.setMargins(startX, y, startX, 0);
                    hintContainer.setLayoutParams(params);
                    int size = startSize - (int) (ds * value);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            });
        } else {
            final int startX = DensityUtil.dip2px(context, 28);
            final int startY = textTopY;
            // At value 1, y = textTopY - (textTopY - hintTopY) = hintTopY, the floated position
            // that updateHintMargins uses for non-empty text.
            final int dy =  textTopY - hintTopY;
            final int startSize = DensityUtil.sp2px(context, 14);
            final int ds = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int y = startY - (int) (dy * value);
                    params.setMargins(startX, y, startX, 0);
                    hintContainer.setLayoutParams(params);
                    int size = startSize - (int) (ds * value);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            });
        }
        animator.start();
    }

    /**
     * Mirror of animateHintUp: the hint moves down by dy·value and grows from 12 to 14, ending at
     * the resting position.
     */
    private void animateHintDown() {
        if (hintView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        // Fallback path: y goes from 3 to 26 (through dip2px), the reverse of the fallback in
        // animateHintUp.
        if (hintTopY == 0 || textTopY == 0) {
            final int startX = DensityUtil.dip2px(context, 28);
            final int startY = DensityUtil.dip2px(context, 3);
            final int dy = DensityUtil.dip2px(context, 23);
            final int startSize = DensityUtil.sp2px(context, 12);
            final int ds = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int y = startY + (int) (dy * value);
                    params.setMargins(startX, y, startX, 0);
                    hintContainer.setLayoutParams(params);
                    // For example, with startSize 36 and ds 6 px, value 0.5 gives size 36 + 3 =
                    // 39, and value 1 gives 42.
                    int size = startSize + (int) (ds * value);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            });
        } else {
            final int startX = DensityUtil.dip2px(context, 28);
            final int startY = hintTopY;
            final int dy =  textTopY - hintTopY;
            final int startSize = DensityUtil.sp2px(context, 12);
            final int ds = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int y = startY + (int) (dy * value);
                    params.setMargins(startX, y, startX, 0);
                    hintContainer.setLayoutParams(params);
                    int size = startSize + (int) (ds * value);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            });
        }
        animator.start();
    }
}
