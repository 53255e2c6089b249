/*
 * Turns an inflated input row (hint label, edit text, border background and card icon) into a text
 * field with a floating label that can also show a card icon or format an MM/ expiry date. The
 * focus listener sets border and hint colors and, while the field is empty, animates the hint
 * between its resting spot over the input and a raised spot. The text watcher shares slashPending
 * across its three callbacks to notice a deleted slash, then updates the icon, rewrites date text
 * and passes the text to the listener. Hint positions measured after layout feed updateHintMargins
 * and both hint animations.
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
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;

public class DravetraNewInputCardLayout extends FrameLayout {

    private Context context;
    private FontTextView hintText;
    private FontEditText inputText;
    private FontTextView tempHintText;
    private ImageView cardIcon;
    private View bgView;
    private boolean needCard;
    private boolean needDate;
    /**
     * Set by showError and cleared by hideError; while true the focus listener keeps the error
     * border and error hint color whatever the focus.
     */
    private boolean showingError;
    /**
     * True between beforeTextChanged and afterTextChanged when the old text ended in "/" and the
     * new text has no "/", which tells formatDate a slash was deleted.
     */
    private boolean slashPending;

    private Drawable normalBorder;
    private Drawable focusBorder;
    private Drawable errorBorder;

    // hint变化的位置
    private int inputTop;
    /**
     * Pixel tops read after layout; both stay 0 until then, and the hint animations use fixed dp
     * offsets while either is 0.
     */
    private int tempHintTop;

    // 修改事件监听
    private OnEditChangeListener editChangeListener;

    public interface OnEditChangeListener {
        void onEditChanged(String text);
    }

    public DravetraNewInputCardLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DravetraNewInputCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DravetraNewInputCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_new_input_card, this);

        hintText = findViewById(R.id.tv_hint);
        inputText = findViewById(R.id.et_text);
        bgView = findViewById(R.id.view_bg);
        cardIcon = findViewById(R.id.iv_card);

        tempHintText = findViewById(R.id.tv_hint_temp_top);

        // 初始化边框样式
        normalBorder = context.getResources().getDrawable(R.drawable.shape_border_d8d8d8_4);
        focusBorder = context.getResources().getDrawable(R.drawable.shape_border_000000_4);
        errorBorder = context.getResources().getDrawable(R.drawable.shape_border_e20909_4);

        bgView.setBackground(normalBorder);
        // needCard still holds its default false during construction, so the icon starts invisible
        // until setNeedCard is called.
        cardIcon.setVisibility(needCard ? VISIBLE : INVISIBLE);
        if (needCard) {
            InputFilter[] filters = {new InputFilter.LengthFilter(25)};
            inputText.setFilters(filters);
        }

        // 监听焦点变化
        inputText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (inputText == null || inputText.getText() == null) {
                    return;
                }
                // Error styling takes precedence; only without an error does focus choose between
                // the focus border with the darker hint color and the normal border with the
                // lighter one.
                if (showingError) {
                    bgView.setBackground(errorBorder);
                    hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
                } else {
                    if (hasFocus) {
                        bgView.setBackground(focusBorder);
                        hintText.setTextColor(context.getResources().getColor(R.color.color666666));
                    } else {
                        bgView.setBackground(normalBorder);
                        hintText.setTextColor(context.getResources().getColor(R.color.color999999));
                    }
                }
                // The hint moves only while the field is empty; with text present it stays raised
                // so it does not sit over the typed value.
                if (inputText != null && inputText.getText() != null && TextUtils.isEmpty(inputText.getText().toString())) {
                    if (hasFocus) {
                        animateHintUp();
                    } else {
                        animateHintDown();
                    }
                }
            }
        });

        // 输入框文本变化监听
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: deleting from "05/" makes this see "05/" and set true; onTextChanged
                // then sees "05", which has no "/", so the flag stays true.
                slashPending = !TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().endsWith("/");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any "/" still in the new text clears the flag, so only a change that leaves no
                // slash counts as a deleted slash.
                slashPending = slashPending && !charSequence.toString().contains("/");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 更新银行卡图标
                if (needCard) {
                    updateCardIcon();
                }
                // 检测日期
                if (needDate) {
                    // formatDate may call setText, which re-enters this watcher; the inner pass
                    // changes nothing more because the new text is then three characters or a
                    // single 0 or 1.
                    formatDate();
                }
                // 对外抛出修改事件
                if (inputText != null && inputText.getText() != null) {
                    String showText = inputText.getText().toString();
                    if (editChangeListener == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(showText)) {
                        editChangeListener.onEditChanged("");
                    } else {
                        editChangeListener.onEditChanged(showText);
                    }
                }
            }
        });

        // 监听输入框位置并更新 hint 的 margin
        if (inputText != null) {
            inputText.post(new Runnable() {
                @Override
                public void run() {
                    //动画 起始位置
                    inputTop = inputText.getTop() + DensityUtil.dip2px(context, 12);
                    updateHintMargins();
                }
            });
        }

        // 监听顶部临时 hint 位置并更新 hint 的 margin
        if (tempHintText != null) {
            tempHintText.post(new Runnable() {
                @Override
                public void run() {
                    // Both posted runnables call updateHintMargins, so whichever runs second
                    // places the hint with both positions known.
                    tempHintTop = tempHintText.getTop();
                    updateHintMargins();
                }
            });
        }
    }

    /**
     * Picks the icon from the leading digits with spaces removed; empty text or an unmatched
     * prefix keeps the generic card icon. The checks run in order, so a leading 4 is matched
     * before any two-digit prefix is parsed.
     */
    private void updateCardIcon() {
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
        if (inputText != null && inputText.getText() != null && !TextUtils.isEmpty(inputText.getText().toString())) {
            String str = inputText.getText().toString();
            str = str.replace(" ", "").trim();

            if (str.startsWith("4")) {
                drawable = context.getResources().getDrawable(R.drawable.ic_card_visa);
            } else if (str.length() < 2) {
                drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
            } else {
                // Example: "5412 3456" becomes "54123456", prefix 54 falls in 50–59 and the first
                // branch's icon is used; "62" fails the first three groups and reaches its own
                // branch.
                int prefix = Integer.parseInt(str.substring(0, 2));
                // Mastercard
                if ((prefix >= 50 && prefix <= 59) || str.startsWith("67") || (prefix >= 22 && prefix <= 27)) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_master);
                }
                // American Express
                else if (str.startsWith("34") || str.startsWith("37")) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_american);
                }
                // Discover
                else if (str.startsWith("60") || str.startsWith("64") || str.startsWith("65")) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_discover);
                }
                // 大莱信用卡
                else if (str.startsWith("30") || str.startsWith("36") || str.startsWith("38") || str.startsWith("39")) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_diner);
                }
                // Union Pay
                else if (str.startsWith("62")) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_union);
                }
                // JCB
                else if (str.startsWith("35")) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_jcb);
                }
            }

        }
        cardIcon.setImageDrawable(drawable);
    }

    /**
     * Rewrites the start of an expiry entry into a two-digit month followed by "/", moving the
     * cursor to the end after each rewrite.
     */
    private void formatDate() {
        if (inputText == null || inputText.getText() == null) {
            return;
        }
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Deleting the slash of "05/" leaves "05"; this cuts it to "0", so one backspace removes
        // the slash and the digit before it.
        if (slashPending) {
            if (!TextUtils.isEmpty(text) && text.length() >= 2) {
                inputText.setText(text.substring(0, 1));
                inputText.setSelection(inputText.getText().toString().length());
            }
            return;
        }

        // A first digit of 2 to 9 can only be a one-digit month, so "3" becomes "03/"; 0 and 1
        // wait for a second digit.
        if (text.length() == 1) {
            int firstDigit = Integer.parseInt(text);
            if (firstDigit > 1) {
                inputText.setText("0" + firstDigit + "/");
                inputText.setSelection(inputText.getText().toString().length());
            }
        } else if (text.startsWith("00")) {
            inputText.setText("01/");
            inputText.setSelection(inputText.getText().toString().length());
        } else if (text.length() == 2) {
            if (!TextUtils.isDigitsOnly(text)) return;
            int month = Integer.parseInt(text);
            if (month > 12) {
                inputText.setText("12" + "/");
            } else {
                inputText.setText(text + "/");
            }
            inputText.setSelection(inputText.getText().toString().length());
        }
    }

    /**
     * Over 100 ms moves the hint's top margin from the resting spot to the raised one and shrinks
     * its text from 14 sp to 12 sp, both linear in the animator fraction.
     */
    private void animateHintUp() {
        if (hintText == null) return;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(100);
        // The same LayoutParams object is changed each frame and set again so the new margin is
        // laid out.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintText.getLayoutParams();

        if (inputTop != 0 && tempHintTop != 0) {
            final int marginLeft = DensityUtil.dip2px(context, 28);
            final int startY = inputTop;
            // endY works out to tempHintTop. Example: inputTop 100 and tempHintTop 40 give a
            // margin of 100 - 30 = 70 at fraction 0.5.
            final int endY = startY - (inputTop - tempHintTop);

            final int startSize = DensityUtil.sp2px(context, 14); // 当前字体大小
            final int sizeDiff = DensityUtil.sp2px(context, 2);  // 目标缩小值
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    // 计算当前位置
                    int currentY = startY - (int) ((startY - endY) * fraction);
                    params.setMargins(marginLeft, currentY, 0, 0);
                    hintText.setLayoutParams(params);
                    // 计算字体变化
                    int currentSize = startSize - (int) (sizeDiff * fraction);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
                }
            });
        } else {
            final int marginLeft = DensityUtil.dip2px(context, 28);
            // Before layout has supplied both positions, fixed offsets are used instead: the hint
            // rises from 26 dp to 3 dp.
            final int startY = DensityUtil.dip2px(context, 26);
            final int endY = startY - DensityUtil.dip2px(context, 23);

            final int startSize = DensityUtil.sp2px(context, 14);
            final int sizeDiff = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    int currentY = startY - (int) ((startY - endY) * fraction);
                    params.setMargins(marginLeft, currentY, 0, 0);
                    hintText.setLayoutParams(params);
                    int currentSize = startSize - (int) (sizeDiff * fraction);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
                }
            });
        }

        animator.start();
    }

    /**
     * Reverse of animateHintUp: moves the hint from the raised spot back to the resting one and
     * grows its text from 12 sp to 14 sp over 100 ms.
     */
    private void animateHintDown() {
        if (hintText == null) return;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(100);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintText.getLayoutParams();


        if (tempHintTop != 0 && inputTop != 0) {
            final int marginLeft = DensityUtil.dip2px(context, 28);
            final int startY = tempHintTop;
            // endY works out to inputTop, the resting position set in init.
            final int endY = startY + (inputTop - tempHintTop);

            final int startSize = DensityUtil.sp2px(context, 12);
            final int sizeDiff = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    int currentY = startY + (int) ((endY - startY) * fraction);
                    params.setMargins(marginLeft, currentY, 0, 0);
                    hintText.setLayoutParams(params);
                    int currentSize = startSize + (int) (sizeDiff * fraction);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
                }
            });
        } else {
            final int marginLeft = DensityUtil.dip2px(context, 28);
            // Fallback when positions are unknown: 3 dp down to 26 dp, the reverse of the fallback
            // in animateHintUp.
            final int startY = DensityUtil.dip2px(context, 3);
            final int endY = startY + DensityUtil.dip2px(context, 23);

            final int startSize = DensityUtil.sp2px(context, 12);
            final int sizeDiff = DensityUtil.sp2px(context, 2);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    int currentY = startY + (int) ((endY - startY) * fraction);
                    params.setMargins(marginLeft, currentY, 0, 0);
                    hintText.setLayoutParams(params);
                    int currentSize = startSize + (int) (sizeDiff * fraction);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
                }
            });
        }

        animator.start();
    }

    /**
     * Places the hint without animation, raised at tempHintTop when the field has text and at
     * inputTop when it is empty, with the same 28 dp left margin the animations use.
     */
    private void updateHintMargins() {
        if (hintText == null) return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintText.getLayoutParams();
        if (inputText != null && inputText.getText() != null && !TextUtils.isEmpty(inputText.getText().toString())) {
            int marginLeft = DensityUtil.dip2px(context, 28);
            params.setMargins(marginLeft, tempHintTop, 0, 0);
        } else {
            // hint 初始位置
            int marginLeft = DensityUtil.dip2px(context, 28);
            params.setMargins(marginLeft, inputTop, 0, 0);
        }
        hintText.setLayoutParams(params);
    }

    /**
     * Applies the error styling now; the flag stops later focus changes from replacing it.
     */
    public void showError() {
        showingError = true;
        if (bgView != null && hintText != null && context != null) {
            bgView.setBackground(errorBorder);
            hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
        }
    }

    /**
     * Restores the styling that fits the current focus, the same choice the focus listener makes
     * without an error.
     */
    public void hideError() {
        showingError = false;
        if (bgView != null && hintText != null && inputText != null && context != null) {
            if (inputText.hasFocus()) {
                bgView.setBackground(focusBorder);
            } else {
                bgView.setBackground(normalBorder);
            }
            hintText.setTextColor(context.getResources().getColor(inputText.hasFocus() ? R.color.color666666 : R.color.color999999));
        }
    }

    public void setHintText(CharSequence hint) {
        hintText.setText(hint);
        invalidate();
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
        invalidate();
    }


    /**
     * Returns an empty string instead of null when the input or its text is missing.
     */
    public String getTextString() {
        String get = "";
        if (inputText != null && inputText.getText() != null) {
            get = inputText.getText().toString();
        }
        return get;
    }

    /**
     * Replaces all current input filters with a single length limit of value characters.
     */
    public void setInputFilter(int value) {
        if (inputText == null) {
            return;
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(value)};
        inputText.setFilters(filters);
        invalidate();
    }

    public void setInputType(int value) {
        if (inputText == null) {
            return;
        }
        inputText.setInputType(value);
        invalidate();
    }

    /**
     * Does nothing before the icon view exists; the icon itself is refreshed on the next text
     * change.
     */
    public void setNeedCard(boolean needCard) {
        if (cardIcon == null) {
            return;
        }
        this.needCard = needCard;
        cardIcon.setVisibility(needCard ? VISIBLE : INVISIBLE);
        invalidate();
    }

    /**
     * Date formatting applies from the next text change; text already present is left as it is.
     */
    public void setNeedDate(boolean needDate) {
        this.needDate = needDate;
        invalidate();
    }

    /**
     * 设置修改事件监听
     *
     * @param listener 监听类
     */
    public void setOnEditChangeListener(OnEditChangeListener listener) {
        this.editChangeListener = listener;
    }

    /**
     * The hint animation is chosen from the old and new emptiness before setText, because setText
     * runs the watcher but not the focus listener; it drops only when unfocused, since a focused
     * empty field keeps the hint raised.
     */
    public void setShowText(CharSequence text) {
        if (inputText != null && inputText.getText() != null) {
            if (TextUtils.isEmpty(inputText.getText().toString()) && !TextUtils.isEmpty(text)) {
                animateHintUp();
            } else if (!TextUtils.isEmpty(inputText.getText().toString()) && TextUtils.isEmpty(text) && !inputText.hasFocus()) {
                animateHintDown();
            }
            inputText.setText(text);
            if (!TextUtils.isEmpty(text)) {
                inputText.setSelection(inputText.getText().length());
            }
        }
    }

    public void setTransformationMethod(TransformationMethod method) {
        if (inputText == null) {
            return;
        }
        inputText.setTransformationMethod(method);
        invalidate();
    }
}
