/*
 * Wraps a Stripe expiry-date field in a bordered frame with a floating hint, built the same way as
 * the CVC layout but with date checks. With an empty field, focus changes only raise or lower the
 * hint. With text present, a focus change either refreshes the border or shows an error, depending
 * on whether the date is valid. After each text change, a 4-character entry that the field rejects
 * is shown as an error, and any other entry gets a normal border. setTvExpiryDate fills the field
 * from saved card parameters and raises the hint.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public class DravetraStripeEDInputLayout extends FrameLayout {


    private Context context;
    private FontTextView hintView;
    private FontTextView hintLineView;
    private ExpiryDateEditText expiryDateEditText;
    private View backgroundView;

    private OnEditChangeListener editChangeListener;

    private Drawable filledBorder;
    private Drawable emptyBorder;
    private Drawable focusedBorder;
    private Drawable errorBorder;

    public DravetraStripeEDInputLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraStripeEDInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraStripeEDInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setHintText(String hintText){
        hintView.setText(hintText);
        // Asks for a redraw after the hint text changes.
        invalidate();
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_stripe_expiry_date_input, this);
        this.hintView = findViewById(R.id.tv_hint);
        this.hintLineView = findViewById(R.id.tv_hint_line);
        this.expiryDateEditText = findViewById(R.id.tv_expiry_date);
        this.backgroundView = findViewById(R.id.view_bg);
        filledBorder = context.getResources().getDrawable(R.drawable.shape_border_stripe_d8d8d8_4);
        emptyBorder = context.getResources().getDrawable(R.drawable.shape_border_stripe_normal_d8d8d8_4);
        focusedBorder  = context.getResources().getDrawable(R.drawable.shape_border_stripe_000000_4);
        errorBorder  = context.getResources().getDrawable(R.drawable.shape_border_stripe_e20909_4);
        // Starts in the empty, unfocused look. The listeners below update it later.
        backgroundView.setBackground(emptyBorder);
        expiryDateEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With an empty field only the hint moves, and the border is not redrawn on this
                // path. The listener hears only about gaining focus.
                if (TextUtils.isEmpty(expiryDateEditText.getText().toString())) {

                    if (hasFocus) {
                        if (editChangeListener != null) {
                            editChangeListener.onFocusChanged(true);
                        }
                        animateHintUp();
                    } else {
                        animateHintDown();
                    }

                } else {
                    // With text present, the border is normal when the date is valid or the field
                    // is set not to show errors. Otherwise the error look is applied.
                    if (expiryDateEditText.isDateValid() || !expiryDateEditText.getShouldShowError()) {
                        refreshBorder();
                    } else {
                        showError();
                    }
                }


            }
        });

        expiryDateEditText.setAfterTextChangedListener(new StripeEditText.AfterTextChangedListener() {
            @Override
            public void onTextChanged(String s) {
                if (editChangeListener != null) {
                    // Forwards every text change before the border is decided.
                    editChangeListener.onTextChanged4(s);
                }

                // An error is shown only for a 4-character string that isDateValid rejects while
                // shouldShowError is on. Example: a 2-character string goes to refreshBorder,
                // whatever it contains.
                if (s.isEmpty() || s.length() != 4 || expiryDateEditText.isDateValid() || !expiryDateEditText.getShouldShowError()) {
                    refreshBorder();
                } else {
                    showError();
                }
            }
        });
    }

    public void setOnEditChangeListener(OnEditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public void setTvExpiryDate(CheckoutCardParams card) {
        // A null card is ignored, and the field and hint stay as they are.
        if (card == null) {
            return;
        }
        // Sets month and year through the field's own setter. The hint is then raised directly,
        // because this path does not go through the focus listener.
        expiryDateEditText.setText$payments_core_release(card.getExpMonth(), card.getExpYear());
        animateHintUp();
    }

    private void animateHintUp() {
        if (hintView == null) {
            return;
        }

        // Runs from 0 to 1 over 100 ms, and each frame sets the hint's margin and size from that
        // value.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        int animTime = 100;
        anim.setDuration(animTime);

        // view param
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                hintView.getLayoutParams();
        // The hint's parent must be a RelativeLayout for the cast just above to succeed.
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

                // The top margin goes from 26dp at value 0 to about 3dp at value 1, truncated to
                // whole pixels each frame.
                int paramHeight = initStart - (int) (changeHeight * value);
                layoutParams.setMargins(hLeft, paramHeight, 0, 0);
                hintView.setLayoutParams(layoutParams);

                // font size
                int fSize = fStart - (int) (fEnd * value);
                // The text size shrinks from 14sp toward 12sp in pixels. The underline view then
                // shows from the first frame.
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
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

                // Mirrors the rise: the margin goes from 3dp to about 26dp and the size from 12sp
                // to about 14sp, with the underline hidden.
                int paramHeight = initStart + (int) (changeHeight * value);
                layoutParams.setMargins(hLeft, paramHeight, 0, 0);
                hintView.setLayoutParams(layoutParams);

                // font size
                int fSize = fStart + (int) (fEnd * value);
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
                hintLineView.setVisibility(GONE);
            }
        });
        anim.start();
    }

    public void showError() {
        if (backgroundView == null || hintView == null || context == null) {
            return;
        }
        // The red border and hint stay until refreshBorder runs again.
        backgroundView.setBackground(errorBorder);
        hintView.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    public void refreshBorder() {
        if (backgroundView == null || hintView == null || expiryDateEditText == null || context == null) {
            return;
        }
        // A focused field always gets the focused border. Without focus, the border shows whether
        // any text is present.
        if (expiryDateEditText.hasFocus()) {
            backgroundView.setBackground(focusedBorder);
        } else {
            if (TextUtils.isEmpty(expiryDateEditText.getText())) {
                backgroundView.setBackground(emptyBorder);
            } else {
                backgroundView.setBackground(filledBorder);
            }
        }
        // Always resets the hint to grey, which clears an earlier showError.
        hintView.setTextColor(context.getResources().getColor(R.color.color999999));
    }

    public interface OnEditChangeListener {
        void onFocusChanged(boolean hasFocus);

        void onTextChanged4(String value);
    }
}
