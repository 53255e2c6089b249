/*
 * Wraps a Stripe CVC field in a bordered frame with a floating hint label. initView inflates the
 * layout, loads four border drawables and hooks up focus and text callbacks. Both callbacks end in
 * refreshBorder, which picks the focused, empty or filled border and resets the hint to grey.
 * showError sets the red border and hint, which last until the next refresh. The hint rises when
 * the empty field gains focus or when text is set in code, and falls when the empty field loses
 * focus. setCardBrand limits the input to the brand's maximum CVC length.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.stripe.android.model.CardBrand;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.StripeEditText;

public class DravetraStripeCVCInputLayout extends FrameLayout {
    private Context context;
    private FontTextView hintView;
    private FontTextView hintLineView;
    private CvcEditText cvcEditText;
    private View backgroundView;
    private OnEditChangeListener editChangeListener;

    private Drawable filledBorder;
    private Drawable emptyBorder;
    private Drawable focusedBorder;
    private Drawable errorBorder;

    /**
     * Starts as Unknown. Only setCardBrand changes it, and within this class the value is only
     * stored.
     */
    private CardBrand cardBrand = CardBrand.Unknown;

    public DravetraStripeCVCInputLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraStripeCVCInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraStripeCVCInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_stripe_cvc_input, this);
        this.hintView = findViewById(R.id.tv_hint);
        this.hintLineView = findViewById(R.id.tv_hint_line);
        this.cvcEditText = findViewById(R.id.tv_cvc);
        this.backgroundView = findViewById(R.id.view_bg);
        // Clears the field's own hint so the animated hint view is the only label shown.
        cvcEditText.setHint("");
        filledBorder = context.getResources().getDrawable(R.drawable.shape_border_stripe_d8d8d8_4);
        emptyBorder = context.getResources().getDrawable(R.drawable.shape_border_stripe_normal_d8d8d8_4);
        focusedBorder  = context.getResources().getDrawable(R.drawable.shape_border_stripe_000000_4);
        errorBorder  = context.getResources().getDrawable(R.drawable.shape_border_stripe_e20909_4);
        // Starts in the empty, unfocused look. refreshBorder keeps the border in step with the
        // field after that.
        backgroundView.setBackground(emptyBorder);
        cvcEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint moves only while the field is empty, so once text is present it stays
                // raised. The listener is told about gaining focus, never about losing it.
                if (cvcEditText != null && cvcEditText.getText() != null && TextUtils.isEmpty(cvcEditText.getText().toString())) {
                    if (hasFocus) {
                        if (editChangeListener != null) {
                            editChangeListener.onFocusChanged(true);
                        }
                        animateHintUp();
                    } else {
                        animateHintDown();
                    }
                }
                // Runs on every focus change, whether or not the field holds text, so the border
                // always follows focus.
                refreshBorder();
            }
        });
        cvcEditText.setAfterTextChangedListener(new StripeEditText.AfterTextChangedListener() {
            @Override
            public void onTextChanged(String s) {
                if (editChangeListener != null) {
                    // Forwards the text after each change before the border is redrawn, and that
                    // redraw also clears any error look set by showError.
                    editChangeListener.onTextChanged3(s);
                }
                refreshBorder();
            }
        });
    }

    public void setCardBrand(CardBrand cardBrand) {
        this.cardBrand = cardBrand;
        // Applies a single length filter built from the brand's maximum CVC length.
        setMaxLength(cvcEditText, cardBrand.getMaxCvcLength());
    }

    public void setMaxLength(EditText editText, int maxLength) {
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // setFilters replaces the whole filter array, so any filter set on this field elsewhere is
        // dropped.
        editText.setFilters(filters);
    }

    public void setOnEditChangeListener(OnEditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public void setTvCvc(String cvc) {
        // Null or empty input leaves both the field and the hint unchanged.
        if (TextUtils.isEmpty(cvc)) {
            return;
        }
        cvcEditText.setText(cvc);
        // Raises the hint directly, because text set in code does not change focus and so never
        // reaches the focus listener.
        animateHintUp();
    }

    private void animateHintUp() {
        if (hintView == null) {
            return;
        }

        // Animates a value from 0 to 1 over 100 ms. Each frame sets the hint's margin and text
        // size from that value.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        int animTime = 100;
        anim.setDuration(animTime);

        // view param
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                hintView.getLayoutParams();
        // The hint's parent must be a RelativeLayout, or the cast just above fails.
        final int hLeft = DensityUtil.dip2px(context, 28);
        final int hStart = DensityUtil.dip2px(context, 26);
        final int hTop = DensityUtil.dip2px(context, 23);

        // view font size
        final int fStart = DensityUtil.sp2px(context, 14);
        final int fEnd = DensityUtil.sp2px(context, 2);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // margin
                int initStart = hStart;
                int changeHeight = hTop;

                // The top margin goes from 26dp at value 0 to about 26dp minus 23dp, that is 3dp,
                // at value 1. That end point is where animateHintDown starts. Each frame is
                // truncated to a whole pixel.
                int paramHeight = initStart - (int) (changeHeight * value);
                layoutParams.setMargins(hLeft, paramHeight, 0, 0);
                hintView.setLayoutParams(layoutParams);

                // font size
                int fSize = fStart - (int) (fEnd * value);
                // The text size shrinks from 14sp in pixels at value 0 to 14sp minus 2sp at value
                // 1.
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
                // The underline view is made visible on every frame, so it appears at the first
                // update.
                hintLineView.setVisibility(VISIBLE);
            }
        });
        anim.start();
    }

    private void animateHintDown() {
        if (hintView == null) {
            return;
        }

        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        int animTime = 100;
        anim.setDuration(animTime);

        // view param
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                hintView.getLayoutParams();
        final int hLeft = DensityUtil.dip2px(context, 28);
        final int hStart = DensityUtil.dip2px(context, 3);
        final int hTop = DensityUtil.dip2px(context, 23);

        // view font size
        final int fStart = DensityUtil.sp2px(context, 12);
        final int fEnd = DensityUtil.sp2px(context, 2);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // margin
                int initStart = hStart;
                int changeHeight = hTop;

                // Mirrors animateHintUp: the margin grows from 3dp to about 26dp and the size from
                // 12sp to about 14sp. A rise followed by a fall returns the hint to its resting
                // place.
                int paramHeight = initStart + (int) (changeHeight * value);
                layoutParams.setMargins(hLeft, paramHeight, 0, 0);
                hintView.setLayoutParams(layoutParams);

                // font size
                int fSize = fStart + (int) (fEnd * value);
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
                // The underline view is hidden on every frame of the fall.
                hintLineView.setVisibility(GONE);
            }
        });
        anim.start();
    }

    public void showError() {
        if (backgroundView == null || hintView == null || context == null) {
            return;
        }
        // The error look stays until refreshBorder runs on the next focus or text change.
        backgroundView.setBackground(errorBorder);
        hintView.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    public void refreshBorder() {
        if (backgroundView == null || hintView == null || cvcEditText == null || context == null) {
            return;
        }
        // Focus comes first: a focused field always shows the focused border. Without focus, the
        // border shows whether any text is present.
        if (cvcEditText.hasFocus()) {
            backgroundView.setBackground(focusedBorder);
        } else {
            if (TextUtils.isEmpty(cvcEditText.getText())) {
                backgroundView.setBackground(emptyBorder);
            } else {
                backgroundView.setBackground(filledBorder);
            }
        }
        // Always resets the hint to grey, which undoes showError.
        hintView.setTextColor(context.getResources().getColor(R.color.color999999));
    }

    public interface OnEditChangeListener {
        void onFocusChanged(boolean hasFocus);

        void onTextChanged3(String value);
    }
}
