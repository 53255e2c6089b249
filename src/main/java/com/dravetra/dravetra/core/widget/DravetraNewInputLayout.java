/*
 * A floating-label text field. It inflates a layout holding an edit text, a hint label, a border
 * background view, a clear button and a hidden marker view that fixes the raised hint's height.
 * When focus changes on an empty field, the hint animates between a resting spot inside the field
 * and the raised spot. Each text change shows or hides the clear button and hands a space-free
 * copy of the text to an optional listener. Hint positions are measured after layout through
 * posted runnables. Border colours change only when callers invoke showErrorState or
 * updateBorderState.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.NumSpaceTextWatcher;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;

public class DravetraNewInputLayout extends FrameLayout {

    private View backgroundView;
    private FontEditText editText;
    private FontTextView hintText, tempTopHint;
    private ImageView clearButton;

    private Drawable normalBorder;
    private Drawable focusBorder;
    private Drawable errorBorder;

    private Context context;
    private OnEditChangeListener editChangeListener;

    /**
     * Top margin in pixels of the hint at rest inside the field. It stays zero until the posted
     * runnable measures it, and while it is zero the animations use fixed dp values.
     */
    private int hintNormalTop;
    /**
     * Top of the marker view in pixels, used as the raised hint's top margin. It is zero until
     * measured, with the same fallback effect as hintNormalTop.
     */
    private int tempTopHintTop;

    public DravetraNewInputLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DravetraNewInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DravetraNewInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_new_input, this);
        hintText = findViewById(R.id.tv_hint);
        editText = findViewById(R.id.et_text);
        backgroundView = findViewById(R.id.view_bg);
        clearButton = findViewById(R.id.iv_clear);
        tempTopHint = findViewById(R.id.tv_hint_temp_top);

        // The three border drawables are loaded once and swapped onto backgroundView. None of the
        // listeners in init switch them, so border state changes only through the public methods.
        normalBorder = context.getResources().getDrawable(R.drawable.shape_border_d8d8d8_4);
        focusBorder = context.getResources().getDrawable(R.drawable.shape_border_000000_4);
        errorBorder = context.getResources().getDrawable(R.drawable.shape_border_e20909_4);

        backgroundView.setBackground(normalBorder);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only when the field both has focus and holds text.
                if (editText == null || editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
                    clearButton.setVisibility(INVISIBLE);
                } else {
                    clearButton.setVisibility(hasFocus ? VISIBLE : INVISIBLE);
                }

                // The floating hint only moves while the field is empty
                if (editText == null || editText.getText() == null || !TextUtils.isEmpty(editText.getText().toString())) {
                    return;
                }
                if (hasFocus) {
                    animateHintUp();
                } else {
                    animateHintDown();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText == null || editText.getText() == null) {
                    return;
                }
                String content = editText.getText().toString();
                // This uses the layout's own hasFocus, which is true when focus sits in the edit
                // text, a descendant of this view.
                clearButton.setVisibility(hasFocus() && !TextUtils.isEmpty(content) ? VISIBLE : INVISIBLE);
                if (editChangeListener == null) {
                    return;
                }
                // Programmatic changes reach the listener too, including the clear button's
                // setText(""). Non-empty text is sent with every space removed, so "1234 5678"
                // arrives as "12345678".
                if (TextUtils.isEmpty(content)) {
                    editChangeListener.onTextChange("");
                } else {
                    editChangeListener.onTextChange(content.trim().replace(" ", ""));
                }
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText == null) {
                    return;
                }
                // Clearing goes through the text watcher, which hides the clear button and reports
                // "" to the listener. Focus is unchanged, so the hint does not animate.
                editText.setText("");
            }
        });

        // Hint positions are measured once the views have been laid out
        if (editText != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // The resting hint sits 12dp below the edit text's top. For example, a top of
                    // 40px at density 2 gives 40 + 24 = 64px.
                    hintNormalTop = editText.getTop() + DensityUtil.dip2px(DravetraNewInputLayout.this.context, 12f);
                    // Each posted runnable reapplies the margin. The one that runs first may see
                    // the other value still at zero, and the second run applies both measured
                    // values.
                    updateHintMargin();
                }
            });
        }
        if (tempTopHint != null) {
            tempTopHint.post(new Runnable() {
                @Override
                public void run() {
                    tempTopHintTop = tempTopHint.getTop();
                    updateHintMargin();
                }
            });
        }
    }

    /** Moves the hint from inside the field to its top position and shrinks its text. */
    private void animateHintUp() {
        if (hintText == null) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(100);
        // The same params object is mutated on every frame. Passing it back to setLayoutParams
        // makes the new margin take effect. The cast requires the hint to carry FrameLayout layout
        // params.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        // The fixed-dp branch is used while either position is unmeasured. At density 2, startTop
        // is 52px and deltaTop is 46px, so at value 0.5 the margin is 52 - 23 = 29px and it ends
        // at 6px, that is 3dp.
        animator.addUpdateListener(hintNormalTop == 0 || tempTopHintTop == 0 ? new ValueAnimator.AnimatorUpdateListener() {
            final int hintLeft = DensityUtil.dip2px(context, 28f);
            final int startTop = DensityUtil.dip2px(context, 26f);
            final int deltaTop = DensityUtil.dip2px(context, 23f);
            final int startSize = DensityUtil.sp2px(context, 14f);
            final int sizeStep = DensityUtil.sp2px(context, 2f);

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int paddingTop = startTop - (int) (deltaTop * value);
                layoutParams.setMargins(hintLeft, paddingTop, 0, 0);
                hintText.setLayoutParams(layoutParams);
                // Text shrinks from 14sp toward 12sp. The int casts truncate, so intermediate
                // sizes step in whole pixels.
                int size = startSize - (int) (value * sizeStep);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        } : new ValueAnimator.AnimatorUpdateListener() {
            final int hintLeft = DensityUtil.dip2px(context, 28f);
            final int startTop = hintNormalTop;
            // With measured values of hintNormalTop 64 and tempTopHintTop 10, deltaTop is 54 and
            // the margin runs from 64 down to 10.
            final int deltaTop = hintNormalTop - tempTopHintTop;
            final int startSize = DensityUtil.sp2px(context, 14f);
            final int sizeStep = DensityUtil.sp2px(context, 2f);

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int paddingTop = startTop - (int) (deltaTop * value);
                layoutParams.setMargins(hintLeft, paddingTop, 0, 0);
                hintText.setLayoutParams(layoutParams);
                int size = startSize - (int) (value * sizeStep);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        });
        animator.start();
    }

    /** Moves the hint from its top position back inside the field and enlarges its text. */
    private void animateHintDown() {
        if (hintText == null) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(100);
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        // This mirrors animateHintUp. The fixed branch runs from 3dp down to 26dp and grows the
        // text from 12sp to 14sp.
        animator.addUpdateListener(tempTopHintTop == 0 || hintNormalTop == 0 ? new ValueAnimator.AnimatorUpdateListener() {
            final int hintLeft = DensityUtil.dip2px(context, 28f);
            final int startTop = DensityUtil.dip2px(context, 3f);
            final int deltaTop = DensityUtil.dip2px(context, 23f);
            final int startSize = DensityUtil.sp2px(context, 12f);
            final int sizeStep = DensityUtil.sp2px(context, 2f);

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int paddingTop = startTop + (int) (deltaTop * value);
                layoutParams.setMargins(hintLeft, paddingTop, 0, 0);
                hintText.setLayoutParams(layoutParams);
                int size = startSize + (int) (value * sizeStep);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        } : new ValueAnimator.AnimatorUpdateListener() {
            final int hintLeft = DensityUtil.dip2px(context, 28f);
            final int startTop = tempTopHintTop;
            // deltaTop is the same difference as in animateHintUp, but here it is added, so the
            // margin runs from tempTopHintTop back to hintNormalTop.
            final int deltaTop = hintNormalTop - tempTopHintTop;
            final int startSize = DensityUtil.sp2px(context, 12f);
            final int sizeStep = DensityUtil.sp2px(context, 2f);

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int paddingTop = startTop + (int) (deltaTop * value);
                layoutParams.setMargins(hintLeft, paddingTop, 0, 0);
                hintText.setLayoutParams(layoutParams);
                int size = startSize + (int) (value * sizeStep);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        });
        animator.start();
    }

    /**
     * Adds number-grouping formatting alongside the layout's own watcher. Each call attaches one
     * more NumSpaceTextWatcher.
     */
    public void enableNumSpaceFormat() {
        if (editText == null) {
            return;
        }
        NumSpaceTextWatcher numSpaceTextWatcher = new NumSpaceTextWatcher(editText);
        editText.addTextChangedListener(numSpaceTextWatcher);
        invalidate();
    }

    /**
     * Unlike most setters here, neither overload checks hintText for null. A String argument
     * selects the String overload.
     */
    public void setHintText(CharSequence text) {
        hintText.setText(text);
        invalidate();
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
        invalidate();
    }

    /**
     * Only one listener is held, and a new one replaces the old. Passing null stops notifications.
     */
    public void setOnEditChangeListener(OnEditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    /**
     * Receives "" for empty text, otherwise the text with all spaces removed.
     */
    public interface OnEditChangeListener {
        void onTextChange(String editText);
    }

    /**
     * Sets the red border and red hint colour. They stay until updateBorderState is called.
     */
    public void showErrorState() {
        if (backgroundView == null || hintText == null || context == null) {
            return;
        }
        backgroundView.setBackground(errorBorder);
        hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    /**
     * Picks the focus or normal border from the edit text's current focus and resets the hint to
     * grey. Callers run it to clear an error state or to reflect a focus change.
     */
    public void updateBorderState() {
        if (backgroundView == null || hintText == null || editText == null || context == null) {
            return;
        }
        if (editText.hasFocus()) {
            backgroundView.setBackground(focusBorder);
        } else {
            backgroundView.setBackground(normalBorder);
        }
        hintText.setTextColor(context.getResources().getColor(R.color.color999999));
    }

    /**
     * Places the hint without animation: at the resting margin when the field is empty, otherwise
     * at the raised margin. Until the matching position is measured, that top margin is zero.
     */
    private void updateHintMargin() {
        if (hintText == null) return;
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        int paddingTop;
        int paddingLeft;
        if (editText == null || editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
            paddingTop = hintNormalTop;
            paddingLeft = DensityUtil.dip2px(context, 28f);
        } else {
            paddingTop = tempTopHintTop;
            paddingLeft = DensityUtil.dip2px(context, 28f);
        }
        layoutParams.setMargins(paddingLeft, paddingTop, 0, 0);
        hintText.setLayoutParams(layoutParams);
    }

    /**
     * Forwards the input type straight to the edit text.
     */
    public void setInputType(int type) {
        if (editText == null) {
            return;
        }
        editText.setInputType(type);
        invalidate();
    }

    /**
     * Forwards the transformation method straight to the edit text.
     */
    public void setTransformationMethod(TransformationMethod method) {
        if (editText == null) {
            return;
        }
        editText.setTransformationMethod(method);
        invalidate();
    }
}
