/*
 * Wraps an edit text in a bordered frame with a floating hint that slides up and shrinks when an
 * empty field gains focus or receives text, and slides back down when it empties. The hint's two
 * rest positions, hintTop and tempHintTop, are read after layout through posted runnables and stay
 * zero until then; the animations fall back to fixed dp offsets when either is still zero. A text
 * watcher, in order, refreshes an optional card-prefix icon, applies optional month formatting,
 * clears the error state and forwards the text to an OnEditChangeListener. showError and hideError
 * switch the border and hint colour, and each focus change recomputes both from hasError.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;

public class DravetraNewInputWorldV2Layout extends FrameLayout {

    private FontEditText editText;
    private ImageView cardIcon;
    private FontTextView hintView;

    private RelativeLayout hintContainer;

    /**
     * When true, every text change refreshes cardIcon from the number's prefix; it changes only
     * through setNeedCard.
     */
    private boolean needCard;
    private View borderView;
    private Drawable normalBorder, focusedBorder, errorBorder;
    private Context context;
    /**
     * Set by showError; cleared by hideError, which the watcher calls on any text that differs
     * from lastText. While it is true, focus changes keep the error border and colour.
     */
    private boolean hasError;

    private FontTextView tempHintView;
    //临时hint和最终hint的顶部位置
    private int tempHintTop;
    /**
     * Zero means not measured yet; the measuring runnables fill it only while it is zero, so after
     * the first read it is never refreshed.
     */
    private int hintTop;

    /**
     * True only when the latest edit removed a trailing slash: beforeTextChanged notes that the
     * old text ended in '/', and onTextChanged keeps the flag only if the new text has no '/' at
     * all.
     */
    private boolean afterSlash;
    /**
     * Text seen by the previous afterTextChanged, compared so that only a real change of content
     * clears the error.
     */
    private String lastText;

    /**
     * Called by every constructor: inflates the layout into this frame, binds the children, loads
     * the three border drawables and installs the focus and text listeners.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_new_input_world, this);
        hintView = findViewById(R.id.tv_hint);
        hintContainer = findViewById(R.id.rl_hint);
        editText = findViewById(R.id.et_text);
        borderView = findViewById(R.id.view_bg);
        cardIcon = findViewById(R.id.iv_card);
        tempHintView = findViewById(R.id.tv_hint_temp_top);

        normalBorder = context.getResources().getDrawable(R.drawable.shape_border_world_d8d8d8_4);
        focusedBorder = context.getResources().getDrawable(R.drawable.shape_border_world_000000_4);
        errorBorder = context.getResources().getDrawable(R.drawable.shape_border_world_e20909_4);

        borderView.setBackground(normalBorder);
        // During construction needCard still holds its default false, so the icon starts invisible
        // until setNeedCard changes it.
        cardIcon.setVisibility(needCard ? VISIBLE : INVISIBLE);

        if (needCard) {
            InputFilter[] filter = {new InputFilter.LengthFilter(25)};
            editText.setFilters(filter);
        }


        // Colour comes first, with the error state taking priority over focus; the hint then moves
        // only for an empty field, up on focus gain and down on focus loss, while a field with
        // text keeps its hint in place.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editText == null || editText.getText() == null) return;
                if (hasError) {
                    borderView.setBackground(errorBorder);
                    hintView.setTextColor(DravetraNewInputWorldV2Layout.this.context.getResources().getColor(R.color.colorE20909));
                } else {
                    borderView.setBackground(hasFocus ? focusedBorder : normalBorder);
                    hintView.setTextColor(hasFocus ? DravetraNewInputWorldV2Layout.this.context.getResources().getColor(R.color.color666666) : DravetraNewInputWorldV2Layout.this.context.getResources().getColor(R.color.color999999));

                }
                if (editText != null && editText.getText() != null) {
                    String text = editText.getText().toString();

                    if (TextUtils.isEmpty(text)) {
                        if (hasFocus) {
                            if (hintTop != 0 && tempHintTop != 0) {
                                //如果已经计算好了偏移量，就直接移动
                                animateHintUp();
                            } else {
                                if (editText != null) {
                                    // Both positions are read after layout in two separate
                                    // runnables; each one fills its own value, and a runnable that
                                    // finds both values nonzero starts the animation.
                                    editText.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //如果还没有计算好偏移量，就先尝试获取，获取不到就再等一下
                                            if (hintTop == 0) {
                                                // The lowered hint sits 12dp below the edit text's
                                                // top; for example, if getTop returns 40 and 12dp
                                                // converts to 24px, hintTop becomes 64.
                                                hintTop = editText.getTop() + DensityUtil.dip2px(context, 12);
                                            }
                                            if (hintTop != 0 && tempHintTop != 0) {
                                                animateHintUp();
                                            }
                                        }
                                    });
                                }
                                if (tempHintView != null) {
                                    tempHintView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tempHintTop == 0) {
                                                tempHintTop = tempHintView.getTop();
                                            }
                                            if (hintTop != 0 && tempHintTop != 0) {
                                                animateHintUp();
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // This path does not check the measured positions, so animateHintDown
                            // uses its fixed fallback offsets when either one is still zero.
                            animateHintDown();
                        }
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records whether the text before this edit ended in a slash.
                afterSlash = !TextUtils.isEmpty(s.toString()) && s.toString().endsWith("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, going from "05/" to "05" leaves the flag true, while going from
                // "05/" to "05/1" clears it because a slash remains.
                afterSlash = afterSlash && !s.toString().contains("/");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // formatDate may call setText, which runs this watcher again before the outer call
                // continues, so the error check and the listener also run inside that nested call
                // on the rewritten text.
                if (needCard)
                    updateCardIcon();
                if (needDate)
                    formatDate();
                if (editText == null || editText.getText() == null) {
                    return;
                }
                String text = editText.getText().toString();
                // Only differing content clears the error, so re-setting the same text keeps the
                // error shown.
                if (hasError && !TextUtils.equals(lastText, text)) {
                    hideError();
                }
                lastText = editText.getText().toString();
                if (editChangeListener == null) return;
                if (!TextUtils.isEmpty(text)) {
                    editChangeListener.onTextChanged2(text);
                } else {
                    editChangeListener.onTextChanged2("");
                }
            }
        });
    }

    /**
     * Builds a month prefix while the user types: a single digit from 2 to 9 becomes "0d/" (for
     * example "3" gives "03/"), a text starting "00" becomes "01/", and two digits are capped at
     * 12 and get a slash ("15" gives "12/", "07" gives "07/"). A single 0 or 1 is left alone so a
     * second digit can follow, and longer texts such as "07/2" are not touched. Each rewrite
     * re-enters the watcher, but its output matches no rule again, so the recursion stops after
     * one nested call.
     */
    private void formatDate() {
        if (editText == null || editText.getText() == null) return;
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) return;
        // If a backspace removed the slash, the text is cut to its first character, so deleting
        // "12/" back to "12" leaves "1" and the month's second digit goes too.
        if (afterSlash) {
            if (TextUtils.isEmpty(text) || text.length() < 2) return;
            editText.setText(text.substring(0, 1));
            // Moves the cursor after the rewritten text so typing continues at the end.
            editText.setSelection(editText.getText().toString().length());
            return;
        }
        if (text.length() == 1) {
            int num = Integer.parseInt(text);
            if (num > 1) {
                editText.setText("0" + num + "/");
                editText.setSelection(editText.getText().toString().length());
                return;
            }
            return;
        }
        if (text.startsWith("00")) {
            editText.setText("01/");
            editText.setSelection(editText.getText().toString().length());
            return;
        }
        if (text.length() == 2) {
            if (!TextUtils.isDigitsOnly(text)) return;
            int num = Integer.parseInt(text);
            if (num > 12) {
                editText.setText("12/");
            } else {
                editText.setText(text + "/");
            }
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Over 100 ms, linearly moves the hint container's top margin from hintTop up to tempHintTop
     * and shrinks the text from 14sp to 12sp. For example, with hintTop 64 and tempHintTop 10,
     * gapY is 54 and at fraction 0.5 the top is 64 - 27 = 37.
     */
    private void animateHintUp() {
        if (hintContainer == null) return;
        ValueAnimator heightValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        heightValueAnimator.setDuration(100);
        // One params object is changed on every frame and assigned back, which makes the container
        // lay out again at the new margin.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
        if (hintTop != 0 && tempHintTop != 0) {
            //如果已经计算好指
            final int startTop = hintTop;
            final int left = DensityUtil.dip2px(context, 12);
            final int gapY = hintTop - tempHintTop;
            final int startTextSize = DensityUtil.sp2px(context, 14);
            final int textSizeDiffer = DensityUtil.sp2px(context, 2);
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int top = startTop - (int) (gapY * value);
                    layoutParams.setMargins(left, top, 0, 0);
                    hintContainer.setLayoutParams(layoutParams);
                    // The int cast truncates, so the size steps down in whole pixels rather than
                    // smoothly.
                    int newTextSize = startTextSize - (int) (value * textSizeDiffer);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                }
            };
        } else {
            // The fallback rises 23dp from 26dp to 3dp, the reverse of animateHintDown's fallback.
            final int startTop = DensityUtil.dip2px(context, 26);
            final int left = DensityUtil.dip2px(context, 12);
            final int gapY = DensityUtil.dip2px(context, 23);
            final int startTextSize = DensityUtil.sp2px(context, 14);
            final int textSizeDiffer = DensityUtil.sp2px(context, 2);
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int top = startTop - (int) (gapY * value);
                    layoutParams.setMargins(left, top, 0, 0);
                    hintContainer.setLayoutParams(layoutParams);
                    int newTextSize = startTextSize - (int) (value * textSizeDiffer);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                }
            };
        }
        heightValueAnimator.addUpdateListener(animatorUpdateListener);
        heightValueAnimator.start();
    }

    /**
     * The reverse of animateHintUp: over 100 ms it moves the margin from tempHintTop down to
     * hintTop and grows the text from 12sp to 14sp.
     */
    private void animateHintDown() {
        if (hintView == null) return;
        ValueAnimator heightValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        heightValueAnimator.setDuration(100);
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
        if (tempHintTop != 0 && hintTop != 0) {
            //如果已经计算好指
            final int startTop = tempHintTop;
            final int left = DensityUtil.dip2px(context, 12);
            final int gapY = hintTop - tempHintTop;
            final int startTextSize = DensityUtil.sp2px(context, 12);
            final int textSizeDiffer = DensityUtil.sp2px(context, 2);
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int top = startTop + (int) (gapY * value);
                    layoutParams.setMargins(left, top, 0, 0);
                    hintContainer.setLayoutParams(layoutParams);
                    int newTextSize = startTextSize + (int) (value * textSizeDiffer);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                }
            };
        } else {
            // The fallback goes from 3dp down by 23dp to 26dp, matching where the fallback in
            // animateHintUp starts.
            final int startTop = DensityUtil.dip2px(context, 3);
            final int left = DensityUtil.dip2px(context, 12);
            final int gapY = DensityUtil.dip2px(context, 23);
            final int startTextSize = DensityUtil.sp2px(context, 12);
            final int textSizeDiffer = DensityUtil.sp2px(context, 2);
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int top = startTop + (int) (gapY * value);
                    layoutParams.setMargins(left, top, 0, 0);
                    hintContainer.setLayoutParams(layoutParams);
                    int newTextSize = startTextSize + (int) (value * textSizeDiffer);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                }
            };
        }
        heightValueAnimator.addUpdateListener(animatorUpdateListener);
        heightValueAnimator.start();
    }

    /**
     * Places the hint without animation, at tempHintTop when the field has text and at hintTop
     * when it is empty. Each measuring runnable calls it, so the first call can use a position
     * that is still zero until the second runnable fills it.
     */
    private void updateHintMargin() {
        if (hintContainer == null) return;
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        if (editText != null && editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
            layoutParams.setMargins(DensityUtil.dip2px(context, 12), tempHintTop, 0, 0);
        } else {
            layoutParams.setMargins(DensityUtil.dip2px(context, 12), hintTop, 0, 0);
        }
        hintContainer.setLayoutParams(layoutParams);
    }

    /**
     * Picks the icon from the digits with spaces removed, testing prefixes in a fixed order so the
     * first match wins: leading 4; then two digits in 50-59 or 22-27, or 67; 34 or 37; 60, 64 or
     * 65; 30, 36, 38 or 39; 62; and finally four digits in 3528-3589. An empty field, too few
     * digits for the next test, or no match shows ic_world_line_card.
     */
    private void updateCardIcon() {
        if (editText == null || editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
            cardIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_world_line_card));
            return;
        }
        String cardNum = editText.getText().toString().replace(" ", "");
        cardNum = cardNum.trim();
        Drawable drawable;
        if (cardNum.startsWith("4")) {
            drawable = context.getResources().getDrawable(R.drawable.ic_card_visa);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        // A single digit other than 4 cannot be tested against the two-digit rules.
        if (cardNum.length() < 2) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        // The first two digits become a number for the range tests; for example, "2345" gives 23,
        // which falls in 22-27.
        int num = Integer.parseInt(cardNum.substring(0, 2));
        if ((num >= 50 && num <= 59) || cardNum.startsWith("67") || (num >= 22 && num <= 27)) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_master);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        if (cardNum.startsWith("34") || cardNum.startsWith("37")) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_american);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        if (cardNum.startsWith("60") || cardNum.startsWith("64") || cardNum.startsWith("65")) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_discover);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        if (cardNum.startsWith("30") ||
                cardNum.startsWith("36") ||
                cardNum.startsWith("38") ||
                cardNum.startsWith("39") ||
                cardNum.startsWith("300") ||
                cardNum.startsWith("301") ||
                cardNum.startsWith("302") ||
                cardNum.startsWith("303") ||
                cardNum.startsWith("304") ||
                cardNum.startsWith("305")
        ) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_diner);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        if (cardNum.startsWith("62")) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_union);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        // Fewer than four digits with no earlier match cannot reach the four-digit range test.
        if (cardNum.length() < 4) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        // For example, "3530…" passes every earlier test and gives 3530, which lies within
        // 3528-3589.
        num = Integer.parseInt(cardNum.substring(0, 4));
        if (num >= 3528 && num <= 3589) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_jcb);
            cardIcon.setImageDrawable(drawable);
            return;
        }
        drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
        cardIcon.setImageDrawable(drawable);
    }

    /**
     * attrs and defStyleAttr only go to the superclass; no custom attributes are read.
     */
    public DravetraNewInputWorldV2Layout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraNewInputWorldV2Layout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraNewInputWorldV2Layout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns an empty string rather than null when the edit text or its content is missing.
     */
    public String getTextString() {
        if (editText != null && editText.getText() != null)
            return editText.getText().toString();
        else
            return "";
    }

    public void setHintText(String text) {
        hintView.setText(text);
        invalidate();
    }

    public void setHintText(CharSequence text) {
        hintView.setText(text);
        invalidate();
    }

    /**
     * Replaces the whole filter array with a single length limit, which drops any filters set
     * earlier.
     */
    public void setInputFilter(int maxNum) {
        if (editText == null) return;
        InputFilter[] filter = {new InputFilter.LengthFilter(maxNum)};
        editText.setFilters(filter);
        invalidate();
    }

    public void setInputType(int type) {
        if (editText == null) return;
        editText.setInputType(type);
        invalidate();
    }

    /**
     * Only the flag and the icon's visibility change here; the icon image itself updates on the
     * next text change. If cardIcon is null, the flag is not set either.
     */
    public void setNeedCard(boolean needCard) {
        if (cardIcon == null) return;
        this.needCard = needCard;
        cardIcon.setVisibility(needCard ? VISIBLE : INVISIBLE);
        invalidate();
    }

    private boolean needDate;

    /**
     * Takes effect from the next text change, because only the watcher reads the flag.
     */
    public void setNeedDate(boolean needDate) {
        this.needDate = needDate;
        invalidate();
    }

    /**
     * Receives the full text after each change, or an empty string when the field is empty,
     * including the nested calls caused by formatting.
     */
    public interface OnEditChangeListener {
        void onTextChanged2(String text);
    }

    private OnEditChangeListener editChangeListener;

    public void setOnEditChangeListener(OnEditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    /**
     * Measures both positions after layout, as the focus path does, but places the hint at once
     * with updateHintMargin instead of animating it.
     */
    public void initHintPositions() {
        if (editText != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    if (hintTop == 0) {
                        hintTop = editText.getTop() + DensityUtil.dip2px(context, 12);
                    }
                    updateHintMargin();
                }
            });
        }
        if (tempHintView != null) {
            tempHintView.post(new Runnable() {
                @Override
                public void run() {
                    if (tempHintTop == 0) {
                        tempHintTop = tempHintView.getTop();
                    }
                    updateHintMargin();
                }
            });

        }
    }

    /**
     * Sets text from code and moves the hint to match. Going from empty to non-empty lifts it once
     * both positions are measured; going from non-empty to empty lowers it only when the field
     * lacks focus, since a focused empty field keeps its hint up. setText then runs the watcher,
     * so formatting, error clearing and the listener behave as for typed input.
     */
    public void setShowText(CharSequence text) {
        if (editText == null || editText.getText() == null) return;
        if (TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(text)) {
            if (editText != null) {
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        //如果还没有计算好偏移量，就先尝试获取，获取不到就再等一下
                        if (hintTop == 0) {
                            hintTop = editText.getTop() + DensityUtil.dip2px(context, 12);
                        }
                        if (hintTop != 0 && tempHintTop != 0) {
                            animateHintUp();
                        }
                    }
                });
            }
            if (tempHintView != null) {
                tempHintView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tempHintTop == 0) {
                            tempHintTop = tempHintView.getTop();
                        }
                        if (hintTop != 0 && tempHintTop != 0) {
                            animateHintUp();
                        }
                    }
                });
            }
        } else if (!TextUtils.isEmpty(editText.getText().toString()) && TextUtils.isEmpty(text) && !editText.hasFocus()) {
            //要从非空变成空就hintDown
            animateHintDown();
        }
        editText.setText(text);
        if (!TextUtils.isEmpty(text))
            editText.setSelection(editText.getText().length());
    }

    /**
     * The flag is set before the null checks, so the focus listener still applies the error
     * styling later.
     */
    public void showError() {
        hasError = true;
        if (borderView == null ||
                hintView == null ||
                context == null) return;

        borderView.setBackground(errorBorder);
        hintView.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    /**
     * The watcher calls this when the text changes during an error, so any edit restores the
     * focus-based styling.
     */
    public void hideError() {
        hasError = false;
        if (borderView == null ||
                hintView == null ||
                editText == null ||
                context == null) return;

        // The border and the hint colour follow the current focus.
        borderView.setBackground(editText.hasFocus() ? focusedBorder : normalBorder);
        hintView.setTextColor(editText.hasFocus() ? context.getResources().getColor(R.color.color666666) : context.getResources().getColor(R.color.color999999));
    }

    /**
     * Passes the method straight to the edit text; a password transformation, for example, masks
     * the characters shown.
     */
    public void setTransformationMethod(TransformationMethod method) {
        if (editText == null) return;
        editText.setTransformationMethod(method);
        invalidate();
    }
}
