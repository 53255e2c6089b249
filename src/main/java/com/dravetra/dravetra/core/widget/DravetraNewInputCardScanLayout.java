/*
 * Hosts an Android card-number field with a floating hint, a brand icon that follows the typed
 * prefix, and a scan button. The layout is inflated once; focus changes, text edits and error
 * calls then restyle the border and hint colour, and move the hint when the field is empty. Text
 * edits also swap the brand icon and pass the current text to an optional listener. The hint's two
 * resting spots are measured after layout through posted runnables, and both hint animations fall
 * back to fixed dp offsets until those measurements are in. The number validity check reuses the
 * same prefix rules as the icon.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.CardNumSpaceTextWatcher;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;

/**
 * Callers configure it through the public setters and listen through the two nested interfaces;
 * all child views exist once any constructor has returned.
 */
public class DravetraNewInputCardScanLayout extends FrameLayout {

    private Context context;
    private OnEditChangeListener editChangeListener;
    private OnScanClickListener scanClickListener;
    private View backgroundView;
    /**
     * Pixel top margins for the hint's lower (empty-field) and raised (filled or focused) spots,
     * measured after the first layout pass; 0 means not yet measured, which makes the animations
     * use fixed offsets.
     */
    private int hintTop, tempHintTop;
    private FontTextView hintText, tempHintText;
    private FontEditText cardEditText;
    /**
     * Loaded once in initView and reused, so restyling never reloads resources.
     */
    private Drawable normalBackground, focusBackground, errorBackground;
    private ImageView cardIconView, scanIconView;
    /**
     * errorState is sticky: while it is true, focus changes keep the error border and hint colour
     * until clearErrorState runs.
     */
    private boolean slashPending, errorState;

    public DravetraNewInputCardScanLayout(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public DravetraNewInputCardScanLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public DravetraNewInputCardScanLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Shared by all three constructors; the view lookups must run after the inflate, since every
     * other method reads those fields.
     */
    private void initView(Context context) {
        this.context = context;

        // Inflating with this as the root attaches the layout's views directly under this
        // FrameLayout, so the hint's LayoutParams can be cast to FrameLayout.LayoutParams later.
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_new_input_card_scan, this);
        hintText = findViewById(R.id.tv_hint);
        cardEditText = findViewById(R.id.et_text);
        backgroundView = findViewById(R.id.view_bg);
        cardIconView = findViewById(R.id.iv_card);
        scanIconView = findViewById(R.id.iv_scan);
        tempHintText = findViewById(R.id.tv_hint_temp_top);

        normalBackground = context.getResources().getDrawable(R.drawable.shape_border_d8d8d8_4);
        focusBackground = context.getResources().getDrawable(R.drawable.shape_border_000000_4);
        errorBackground = context.getResources().getDrawable(R.drawable.shape_border_e20909_4);
        backgroundView.setBackground(normalBackground);

        InputFilter[] filters = new InputFilter[1];
        // Default cap of 25 characters, spaces included when the formatter is added;
        // setInputFilter replaces it rather than adding to it.
        filters[0] = new InputFilter.LengthFilter(25);
        cardEditText.setFilters(filters);
        cardEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (cardEditText == null || cardEditText.getText() == null) {
                    return;
                }

                // The error style wins over focus, so a focused field in error still shows the
                // error border.
                if (errorState) {
                    backgroundView.setBackground(errorBackground);
                    hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
                } else {
                    if (hasFocus) {
                        backgroundView.setBackground(focusBackground);
                        hintText.setTextColor(context.getResources().getColor(R.color.color666666));
                    } else {
                        backgroundView.setBackground(normalBackground);
                        hintText.setTextColor(context.getResources().getColor(R.color.color999999));
                    }
                }

                // The hint only moves while the field is empty; with text present it stays raised
                // whether focus is gained or lost.
                if (cardEditText != null && cardEditText.getText() != null && TextUtils.isEmpty(cardEditText.getText().toString())) {
                    if (hasFocus) {
                        animateHintUp();
                    } else {
                        animateHintDown();
                    }
                }
            }
        });
        cardEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s.toString()) && s.toString().endsWith("/")) {
                    slashPending = true;
                } else {
                    slashPending = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (slashPending && !s.toString().contains("/")) {
                    slashPending = true;
                } else {
                    slashPending = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is refreshed before the listener check, so it updates even when no
                // listener is registered.
                updateCardIcon();
                if (cardEditText == null || cardEditText.getText() == null) {
                    return;
                }
                String string = cardEditText.getText().toString();
                if (editChangeListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(string)) {
                    // Empty text reaches the listener as the empty string, so listeners never need
                    // a null check.
                    editChangeListener.onEditChanged("");
                } else {
                    editChangeListener.onEditChanged(string);
                }
            }
        });
        if (cardEditText != null) {
            cardEditText.post(new Runnable() {
                @Override
                public void run() {
                    // Posting defers the read until after layout, when getTop is valid; the hint's
                    // lower spot sits 12dp below the edit text's top.
                    hintTop = cardEditText.getTop() + DensityUtil.dip2px(DravetraNewInputCardScanLayout.this.context, 12);
                    updateHintMargin();
                }
            });
        }
        // The two posted reads may finish in either order; each calls updateHintMargin, so the
        // hint ends at the right spot once both have run.
        if (tempHintText != null) {
            tempHintText.post(new Runnable() {
                @Override
                public void run() {
                    tempHintTop = tempHintText.getTop();
                    updateHintMargin();
                }
            });
        }

        scanIconView.setOnClickListener(this::onScanClick);
    }

    /**
     * Raises the hint and shrinks its text over 100 ms by interpolating from 0 to 1 on every
     * frame.
     */
    private void animateHintUp() {
        if (hintText == null) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(100);
        // The same params object is mutated and reassigned on each frame; setLayoutParams is what
        // makes the new margins take effect.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener updateListener;
        // Fallback trace: the top margin goes from 26dp to 26-23 = 3dp, the left from 50dp to
        // 28dp, and the text from 14sp to 12sp, which are the start values of animateHintDown's
        // fallback.
        if (hintTop == 0 || tempHintTop == 0) {
            // positions not measured yet, fall back to fixed offsets
            int startX = DensityUtil.dip2px(context, 50);
            int deltaX = DensityUtil.dip2px(context, 22);
            int startY = DensityUtil.dip2px(context, 26);
            int deltaY = DensityUtil.dip2px(context, 23);
            int startTextSize = DensityUtil.sp2px(context, 14);
            int textSizeDelta = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // The int cast truncates each step; for example, a 46px delta at a fraction of
                    // 0.5 gives 23px, so the margin is 23px less than startY.
                    int topMargin = startY - (int) (deltaY * animatedValue);
                    int leftMargin = startX - (int) (deltaX * animatedValue);
                    params.setMargins(leftMargin, topMargin, 0, 0);
                    hintText.setLayoutParams(params);

                    int textSize = startTextSize - (int) (animatedValue * textSizeDelta);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            };
        } else {
            int startX = DensityUtil.dip2px(context, 50);
            int deltaX = DensityUtil.dip2px(context, 22);
            int startY = hintTop;
            // With deltaY = hintTop - tempHintTop, a fraction of 1 leaves the top margin at
            // exactly tempHintTop, which is where updateHintMargin places the hint on a filled
            // field.
            int deltaY = startY - tempHintTop;
            int startTextSize = DensityUtil.sp2px(context, 14);
            int textSizeDelta = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    int topMargin = startY - (int) (deltaY * animatedValue);
                    int leftMargin = startX - (int) (deltaX * animatedValue);
                    params.setMargins(leftMargin, topMargin, 0, 0);
                    hintText.setLayoutParams(params);

                    int textSize = startTextSize - (int) (animatedValue * textSizeDelta);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            };
        }
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();
    }

    /**
     * Picks an icon from the digits alone: the generic card icon for empty input or an unknown
     * prefix, otherwise one brand icon per prefix group.
     */
    private void updateCardIcon() {
        ImageView imageView = cardIconView;
        Drawable rexDrawable = null;
        if (cardEditText == null || cardEditText.getText() == null || TextUtils.isEmpty(cardEditText.getText().toString())) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_world_line_card));
        } else {
            // Spaces are stripped first, so text from the card number formatter, such as "5412
            // 34", is read as "541234".
            String trim = cardEditText.getText().toString().replace(" ", "").trim();
            // A leading 4 is tested before the length check, so a single "4" already gets its
            // brand icon, while any other single digit gets the generic one.
            if (trim.startsWith("4")) {
                rexDrawable = context.getResources().getDrawable(R.drawable.ic_card_visa);
            } else if (trim.length() < 2) {
                rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
            } else {
                // parseInt needs the first two characters to be digits; any other character there
                // throws NumberFormatException.
                int i = Integer.parseInt(trim.substring(0, 2));
                // Branch order matters: the 50–59, 67 and 22–27 ranges are checked first. For
                // example, "541234" gives i = 54 and takes this branch, while "62…" falls through
                // the earlier tests to its own branch.
                if (i >= 50 && i <= 59 || trim.startsWith("67") || i >= 22 && i <= 27) {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_master);
                } else if (trim.startsWith("34") || trim.startsWith("37")) {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_american);
                } else if (trim.startsWith("60") || trim.startsWith("64") || trim.startsWith("65")) {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_discover);
                } else if (trim.startsWith("30") || trim.startsWith("36")
                        || trim.startsWith("38") || trim.startsWith("39")) {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_diner);
                } else if (trim.startsWith("62")) {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_union);
                } else if (trim.startsWith("35")) {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_jcb);
                } else {
                    rexDrawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
                }
            }
            // This only runs on non-empty text, where every branch has set rexDrawable, so a
            // non-null drawable is always applied here.
            imageView.setImageDrawable(rexDrawable);
        }
    }

    /**
     * The exact reverse of animateHintUp: the fallback moves the hint from 3dp to 26dp top and
     * 28dp to 50dp left, growing the text from 12sp to 14sp.
     */
    private void animateHintDown() {
        if (hintText == null) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener updateListener;
        if (tempHintTop == 0 || hintTop == 0) {
            // positions not measured yet, fall back to fixed offsets
            int startX = DensityUtil.dip2px(context, 28);
            int deltaX = DensityUtil.dip2px(context, 22);
            int startY = DensityUtil.dip2px(context, 3);
            int deltaY = DensityUtil.dip2px(context, 23);
            int startTextSize = DensityUtil.sp2px(context, 12);
            int textSizeDelta = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    int topMargin = startY + (int) (deltaY * animatedValue);
                    int leftMargin = startX + (int) (deltaX * animatedValue);
                    params.setMargins(leftMargin, topMargin, 0, 0);
                    hintText.setLayoutParams(params);

                    int textSize = startTextSize + (int) (animatedValue * textSizeDelta);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            };
        } else {
            int startX = DensityUtil.dip2px(context, 28);
            int deltaX = DensityUtil.dip2px(context, 22);
            int startY = tempHintTop;
            // deltaY = hintTop - tempHintTop, so a fraction of 1 brings the top margin back to
            // hintTop, the empty-field spot.
            int deltaY = hintTop - startY;
            int startTextSize = DensityUtil.sp2px(context, 12);
            int textSizeDelta = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    int topMargin = startY + (int) (deltaY * animatedValue);
                    int leftMargin = startX + (int) (deltaX * animatedValue);
                    params.setMargins(leftMargin, topMargin, 0, 0);
                    hintText.setLayoutParams(params);

                    int textSize = startTextSize + (int) (animatedValue * textSizeDelta);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            };
        }
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();
    }

    /**
     * Returns the raw text, formatter spaces included, and the empty string when there is no text.
     */
    public String getTextString() {
        if (cardEditText != null && cardEditText.getText() != null) {
            return cardEditText.getText().toString();
        }
        return "";
    }

    /**
     * Places the hint without animation: 50dp left and hintTop for an empty field, 28dp left and
     * tempHintTop otherwise, which match the end states of the two animations.
     */
    private void updateHintMargin() {
        if (hintText == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        int margin;
        int margin2;
        if (cardEditText == null || cardEditText.getText() == null
                || TextUtils.isEmpty(cardEditText.getText().toString())) {
            margin = DensityUtil.dip2px(context, 50);
            margin2 = hintTop;
        } else {
            margin = DensityUtil.dip2px(context, 28);
            margin2 = tempHintTop;
        }

        layoutParams.setMargins(margin, margin2, 0, 0);
        hintText.setLayoutParams(layoutParams);
    }

    private void onScanClick(View view) {
        if (scanClickListener == null) {
            return;
        }
        scanClickListener.onScanClick();
    }

    /**
     * Applies the error style at once, whatever the focus, and the focus listener keeps it until
     * cleared.
     */
    public void setErrorState() {
        errorState = true;
        if (backgroundView != null && hintText != null && context != null) {
            backgroundView.setBackground(errorBackground);
            hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
        }
    }

    /**
     * Restores the style the current focus calls for, using the same rules as the focus listener.
     */
    public void clearErrorState() {
        errorState = false;
        if (backgroundView != null && hintText != null && cardEditText != null && context != null) {
            if (cardEditText.hasFocus()) {
                backgroundView.setBackground(focusBackground);
                hintText.setTextColor(context.getResources().getColor(R.color.color666666));
            } else {
                backgroundView.setBackground(normalBackground);
                hintText.setTextColor(context.getResources().getColor(R.color.color999999));
            }
        }
    }

    public void setHintText(String str) {
        hintText.setText(str);
        invalidate();
    }

    public void setHintText(CharSequence charSequence) {
        hintText.setText(charSequence);
        invalidate();
    }

    /**
     * Replaces all current filters, including the 25-character default, with a single length cap
     * of i.
     */
    public void setInputFilter(int i) {
        if (cardEditText == null) {
            return;
        }

        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(i);
        cardEditText.setFilters(filters);
        invalidate();
    }

    public void setInputType(int i) {
        if (cardEditText == null) {
            return;
        }
        cardEditText.setInputType(i);
        invalidate();
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        this.editChangeListener = onEditChangeListener;
    }

    public void setOnScanClickListener(OnScanClickListener onScanClickListener) {
        this.scanClickListener = onScanClickListener;
    }

    /**
     * The hint is animated by comparing the old text with the new one before setText runs, since
     * the text watchers only update the icon and the listener.
     */
    public void setShowText(CharSequence charSequence) {
        if (cardEditText != null && cardEditText.getText() != null) {
            if (TextUtils.isEmpty(cardEditText.getText().toString()) && !TextUtils.isEmpty(charSequence)) {
                animateHintUp();
            } else if (!TextUtils.isEmpty(cardEditText.getText().toString()) && TextUtils.isEmpty(charSequence) && !cardEditText.hasFocus()) {
                animateHintDown();
            }
            // setText fires the text watchers, so the brand icon and the edit listener are updated
            // as well.
            cardEditText.setText(charSequence);
            if (!TextUtils.isEmpty(charSequence)) {
                // Puts the cursor after the last character so that typing continues at the end.
                cardEditText.setSelection(cardEditText.getText().length());
            }
        }
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        if (cardEditText == null) {
            return;
        }
        cardEditText.setTransformationMethod(transformationMethod);
        invalidate();
    }

    /**
     * Each call registers another CardNumSpaceTextWatcher on the field, alongside the watcher
     * added in initView.
     */
    public void addCardNumberFormatter() {
        if (cardEditText == null) {
            return;
        }
        cardEditText.addTextChangedListener(new CardNumSpaceTextWatcher(cardEditText));
        invalidate();
    }

    // Returns false when the number's length matches its detected card brand, true otherwise.
    public boolean isCardNumberValid() {
        // Starts as true, so empty text, missing text and every length not listed below all return
        // true.
        boolean isCardNumberValid = true;
        if (cardEditText != null && cardEditText.getText() != null && !TextUtils.isEmpty(cardEditText.getText().toString())) {
            String formerCardNum = cardEditText.getText().toString().replace(" ", "").trim();
            // Trace: "4111 1111 1111 1111" strips to 16 digits starting with 4 and returns false;
            // the same prefix with 15 digits returns true.
            if (formerCardNum.startsWith("4")) {
                if (formerCardNum.length() == 13 || formerCardNum.length() == 16) {
                    isCardNumberValid = false;
                }
                return isCardNumberValid;
            } else if (formerCardNum.length() < 2) {
                // A lone digit other than 4 returns true before parseInt is reached.
                return true;
            } else {
                // The prefix tests repeat updateCardIcon's order, so the length rule chosen here
                // always belongs to the brand whose icon is shown; a change to one chain has to be
                // made in the other.
                int i = Integer.parseInt(formerCardNum.substring(0, 2));
                if ((i >= 50 && i <= 59) || formerCardNum.startsWith("67") || (i >= 22 && i <= 27)) {
                    if (formerCardNum.length() == 16) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                } else if (formerCardNum.startsWith("34") || formerCardNum.startsWith("37")) {
                    // For example, a 15-digit number starting with 34 or 37 returns false, while
                    // 16 digits return true.
                    if (formerCardNum.length() == 15) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                } else if (formerCardNum.startsWith("60") || formerCardNum.startsWith("64") || formerCardNum.startsWith("65")) {
                    if (formerCardNum.length() == 16) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                } else if (formerCardNum.startsWith("30") || formerCardNum.startsWith("36")
                        || formerCardNum.startsWith("38") || formerCardNum.startsWith("39")) {
                    if (formerCardNum.length() == 14) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                } else if (formerCardNum.startsWith("62")) {
                    if (formerCardNum.length() == 16 || formerCardNum.length() == 19) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                } else if (formerCardNum.startsWith("35")) {
                    if (formerCardNum.length() == 16 || formerCardNum.length() == 19) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                } else {
                    // For any prefix not matched above, lengths 13 and 16 to 19 return false.
                    if (formerCardNum.length() == 13 || formerCardNum.length() == 16
                            || formerCardNum.length() == 17 || formerCardNum.length() == 18
                            || formerCardNum.length() == 19) {
                        isCardNumberValid = false;
                    }
                    return isCardNumberValid;
                }
            }
        }
        return isCardNumberValid;
    }

    /**
     * Receives the full field text, formatter spaces included, after every edit; empty text
     * arrives as the empty string.
     */
    public interface OnEditChangeListener {
        void onEditChanged(String str);
    }

    /**
     * Called on each tap of the scan icon, but only when a listener has been set.
     */
    public interface OnScanClickListener {
        void onScanClick();
    }
}
