/*
 * A card number field built around Stripe's CardNumberEditText, with a floating hint, a scan
 * button and a border that reflects focus, fill and validity. initView wires three listeners.
 * Focus changes float the hint up or down while the field is empty, and re-check validity when it
 * has text. Each text change is reported to the OnEditChangeListener with the card brand, then
 * picks the error or normal border. Scan clicks go to the OnScanClickListener. Both listeners are
 * optional and read at callback time, so they may be set before or after initView.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.stripe.android.model.CardBrand;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.StripeEditText;

public class DravetraStripeCNInputLayout extends FrameLayout {

    private Context context;
    private FontTextView hintView;
    private FontTextView hintLineView;
    private CardNumberEditText numberEditText;
    private ImageView scanIcon;
    private View backgroundView;
    /**
     * Chosen by updateBorderState or showError: filled for unfocused text, empty for an unfocused
     * blank field, focused while focused, and error.
     */
    private Drawable borderFilled;
    private Drawable borderEmpty;
    private Drawable borderFocused;
    private Drawable borderError;
    private OnScanClickListener scanClickListener;
    private OnEditChangeListener editChangeListener;

    public DravetraStripeCNInputLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraStripeCNInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraStripeCNInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setHintText(String hint) {
        hintView.setText(hint);
        invalidate();
    }

    public void setOnEditChangeListener(OnEditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public void setOnScanClickListener(OnScanClickListener scanClickListener) {
        this.scanClickListener = scanClickListener;
    }

    /**
     * Empty or null input is ignored, leaving text and hint unchanged. Otherwise the hint floats
     * even if the field is not focused.
     */
    public void setTvNumber(String num){
        if (!TextUtils.isEmpty(num)) {
            numberEditText.setText(num);
            animateHintUp();
        }
    }


    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_stripe_card_number_input, this);
        hintView = findViewById(R.id.tv_hint);
        hintLineView = findViewById(R.id.tv_hint_line);
        numberEditText = findViewById(R.id.tv_number);
        scanIcon = findViewById(R.id.iv_scan);
        backgroundView = findViewById(R.id.view_bg);

        borderFilled = context.getResources().getDrawable(R.drawable.shape_border_stripe_d8d8d8_4);
        borderEmpty = context.getResources().getDrawable(R.drawable.shape_border_stripe_normal_d8d8d8_4);
        borderFocused = context.getResources().getDrawable(R.drawable.shape_border_stripe_000000_4);
        borderError = context.getResources().getDrawable(R.drawable.shape_border_stripe_e20909_4);
        backgroundView.setBackground(borderEmpty);

        numberEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the field is empty, only the hint moves, and only focus gain is reported
                // to the listener; the border is left as it was. With text, any focus change
                // re-applies the border.
                if (TextUtils.isEmpty(numberEditText.getText().toString())) {
                    if (hasFocus) {
                        if (editChangeListener != null) {
                            editChangeListener.onEditFocusChanged(true);
                        }
                        animateHintUp();
                    } else {
                        animateHintDown();
                    }
                } else {
                    // The error border appears only for an invalid number that Stripe's
                    // getShouldShowError allows to be flagged. Otherwise updateBorderState picks
                    // the focused, empty or filled border.
                    if (numberEditText.isCardNumberValid() || !numberEditText.getShouldShowError()) {
                        updateBorderState();
                    } else {
                        showError();
                    }
                }
            }
        });

        scanIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scanClickListener == null) {
                    return;
                }
                scanClickListener.onScanClicked();
            }
        });

        numberEditText.setAfterTextChangedListener(new StripeEditText.AfterTextChangedListener() {
            @Override
            public void onTextChanged(@NonNull String s) {
                if (editChangeListener != null) {
                    editChangeListener.onNumberChanged(s, numberEditText.getCardBrand());
                }
                // An empty field never gets the error border, even when getShouldShowError is
                // true.
                if (!s.isEmpty() && !numberEditText.isCardNumberValid() && numberEditText.getShouldShowError()) {
                    showError();
                } else {
                    updateBorderState();
                }
            }
        });
    }

    public void showError() {
        if (backgroundView == null || hintView == null || context == null) {
            return;
        }
        backgroundView.setBackground(borderError);
        hintView.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    /**
     * Focus wins, then emptiness; for example, an unfocused field holding digits gets
     * borderFilled. The hint color is also reset to gray, undoing showError's red.
     */
    public void updateBorderState() {
        if (backgroundView == null || hintView == null || numberEditText == null || context == null) {
            return;
        }
        backgroundView.setBackground(numberEditText.hasFocus()
                ? borderFocused
                : TextUtils.isEmpty(numberEditText.getText())
                ? borderEmpty
                : borderFilled);
        hintView.setTextColor(context.getResources().getColor(R.color.color999999));
    }

    /**
     * Moves the hint diagonally over 100 ms: x from 40 to 16 and y from 26 to 3 (through dip2px),
     * while the size shrinks from 14 to 12 (through sp2px). The cast requires hintView's parent in
     * the inflated layout to be a RelativeLayout.
     */
    private void animateHintUp() {
        if (hintView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(100);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hintView.getLayoutParams();
        final int startX = DensityUtil.dip2px(context, 40);
        final int dx = DensityUtil.dip2px(context, 24);
        final int startY = DensityUtil.dip2px(context, 26);
        final int dy = DensityUtil.dip2px(context, 23);
        final int startSize = DensityUtil.sp2px(context, 14);
        final int ds = DensityUtil.sp2px(context, 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int y = startY - (int) (dy * value);
                // For example, with startX 120 and dx 72 px, value 0.5 gives x = 120 - 36 = 84,
                // and value 1 gives 48.
                int x = startX - (int) (dx * value);
                params.setMargins(x, y, 0, 0);
                hintView.setLayoutParams(params);
                int size = startSize - (int) (ds * value);
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                // The line view is made visible from the first frame on, not only at the end.
                hintLineView.setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Reverse of animateHintUp: x from 16 to 40, y from 3 to 26, size from 12 to 14, with the line
     * view hidden.
     */
    private void animateHintDown() {
        if (hintView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(100);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hintView.getLayoutParams();
        final int startX = DensityUtil.dip2px(context, 16);
        final int dx = DensityUtil.dip2px(context, 24);
        final int startY = DensityUtil.dip2px(context, 3);
        final int dy = DensityUtil.dip2px(context, 23);
        final int startSize = DensityUtil.sp2px(context, 12);
        final int ds = DensityUtil.sp2px(context, 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int y = startY + (int) (dy * value);
                int x = startX + (int) (dx * value);
                params.setMargins(x, y, 0, 0);
                hintView.setLayoutParams(params);
                int size = startSize + (int) (ds * value);
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                hintLineView.setVisibility(GONE);
            }
        });
        animator.start();
    }

    /**
     * onNumberChanged fires on each text change, before the border is updated. onEditFocusChanged
     * is only called with true, when the empty field gains focus.
     */
    public interface OnEditChangeListener {
        void onNumberChanged(String number, CardBrand brand);
        void onEditFocusChanged(boolean focus);

    }

    /**
     * Called when the scan icon is tapped; the click is dropped if no listener is set.
     */
    public interface OnScanClickListener {
        void onScanClicked();
    }
}
