/*
 * Sweeps a white band across the text: the text paint's shader is a gradient built from the
 * current size, and an endless animator started on attach shifts it and redraws until detach
 * cancels it.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text with a light sheen that sweeps across it over and over (a moving linear gradient
 * over the text colour), running while the view is attached.
 */
public class MyAnimatedGradientTextView extends AppCompatTextView {

    private static final long DURATION = 2000;

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private ValueAnimator animator;
    private float translate;

    public MyAnimatedGradientTextView(Context context) {
        this(context, null);
    }

    public MyAnimatedGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            int color = getCurrentTextColor();
            // The gradient spans one view width just left of the text, from -w to 0, white in the
            // middle; CLAMP paints everything outside it in the text colour, so the text looks
            // plain until the band passes.
            gradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, Color.WHITE, color},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // The shift runs from 0 to twice the width: for a 200 px view, halfway through the
            // 2000 ms cycle the shift is 200 and the white centre sits at 100, mid-text.
            translate = (float) animation.getAnimatedValue() * getWidth() * 2;
            if (gradient != null) {
                matrix.setTranslate(translate, 0);
                gradient.setLocalMatrix(matrix);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelled and dropped so updates stop after detach; each attach builds a new
            // animator.
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
