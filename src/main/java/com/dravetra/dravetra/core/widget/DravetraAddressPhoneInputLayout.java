/*
 * A phone-number input with an area-code prefix and a floating hint. The hint sits inline after
 * the area code while the field is empty and unfocused, and shrinks up above the text when the
 * field gains focus or holds text. initView inflates the layout, wires the focus, text, clear, tip
 * and area-click handlers, and posts two layout-time measurements (editTextTop, tempHintTop).
 * Until both measurements are nonzero, setAreaCode and the two hint animations fall back to fixed
 * dp offsets. The hint's position lives in hintLayout's LayoutParams, which setAreaCode, both
 * animators and updateHintMargins all rewrite. The isError flag overrides the focus-based border
 * and hint colour.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Each of the three constructors calls initView, so the child view fields, paint and border
 * drawables are assigned before any public method runs.
 */
public class DravetraAddressPhoneInputLayout extends FrameLayout {
    private Context context;

    private FontTextView hintText;
    private FontTextView hintDotView;
    private FontEditText editText;
    private View borderView;
    private ImageView clearIcon;
    private FontTextView areaCodeView;
    private LinearLayout areaLayout;
    private LinearLayout hintLayout;
    private ImageView tipIcon;

    private FontTextView tempHintView;

    /**
     * Used only to measure the area code's width for hint offsets, at the 12sp size set in
     * initView rather than the area view's own text size.
     */
    private TextPaint textPaint;

    private OnMyFocusChangeListener focusChangeListener;
    private OnEditChangeListener editChangeListener;
    private OnAreaClickListener areaClickListener;
    private OnClickTipListener clickTipListener;

    private Drawable normalBorder;
    private Drawable focusedBorder;
    private Drawable errorBorder;

    /**
     * Hint top margin for the inline state: the edit text's top plus 12dp, read after the first
     * layout. Zero means not yet measured, and every positioning path checks for it.
     */
    private int editTextTop;
    /**
     * Hint top margin for the floating state, taken from the reference view's top after layout;
     * zero until measured.
     */
    private int tempHintTop;

    /**
     * Set by showError and cleared only by hideError. While it is set, focus changes keep the
     * error border and red hint colour.
     */
    private boolean isError;

    public DravetraAddressPhoneInputLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraAddressPhoneInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraAddressPhoneInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取区号文字
     *
     * @return 区号文字
     */
    public String getAreaCode() {
        // Returns an empty string rather than null when the view or its text is missing.
        if (areaCodeView != null && areaCodeView.getText() != null) {
            return areaCodeView.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * 获取输入框的文字
     *
     * @return 输入框的文字
     */
    public String getShowText() {
        if (editText != null && editText.getText() != null) {
            return editText.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * 更新区号文字
     *
     * @param areaCode 区号文字
     */
    public void setAreaCode(CharSequence areaCode) {
        // Places the hint at once, without animation, because a new area code changes how far the
        // inline hint must sit from the left edge.
        if (areaCodeView == null) {
            return;
        }
        areaCodeView.setText(areaCode);
        if (hintLayout != null) {
            FrameLayout.LayoutParams hintLayoutParams = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
            // Floating state, used when the field has focus or holds text: 28dp side margins and
            // 12sp text, because the area code no longer affects the hint.
            if (editText != null && editText.getText() != null && (editText.hasFocus() || !TextUtils.isEmpty(editText.getText().toString()))) {
                // 保持缩小的状态
                hintLayoutParams.setMargins(DensityUtil.dip2px(context, 28f)
                        , DensityUtil.dip2px(context, 3f), DensityUtil.dip2px(context, 28f), 0);
                int startLeft = DensityUtil.dip2px(context, 28f);
                int startTop = DensityUtil.dip2px(context, 3f);
                int startTextSize = DensityUtil.sp2px(context, 12f);

                // The measured floating top is used only once both measurements exist; otherwise
                // the fixed 3dp top stays.
                if (editTextTop != 0 && tempHintTop != 0) {
                    startTop = tempHintTop;
                }

                hintLayoutParams.setMargins(startLeft, startTop, startLeft, 0);
                hintLayout.setLayoutParams(hintLayoutParams);

                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize);
                hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize);
            } else {
                // 恢复原来的状态
                if (editTextTop != 0 && tempHintTop != 0) {
                    // Inline state: left = 28dp + area code width + 26dp. For example, at density
                    // 2 with "+63" measuring 22px, left is 56 + 22 + 52 = 130px. The right margin
                    // stays at 28dp.
                    if (!TextUtils.isEmpty(areaCode)) {
                        int startLeft = DensityUtil.dip2px(context, 28f) + (int) Layout.getDesiredWidth(areaCode, textPaint)
                                + DensityUtil.dip2px(context, 26f);
                        int startTop = editTextTop;

                        hintLayoutParams.setMargins(startLeft, startTop, DensityUtil.dip2px(context, 28f), 0);
                    } else {
                        int startLeft = DensityUtil.dip2px(context, 28f) + DensityUtil.dip2px(context, 26f);
                        int startTop = editTextTop;

                        hintLayoutParams.setMargins(startLeft, startTop, DensityUtil.dip2px(context, 28f), 0);
                    }
                } else {
                    // Not yet measured, so the inline top uses the fixed 26dp that the fallback
                    // animations also start from or end at.
                    if (!TextUtils.isEmpty(areaCode)) {
                        int startLeft = DensityUtil.dip2px(context, 28f) + (int) Layout.getDesiredWidth(areaCode, textPaint)
                                + DensityUtil.dip2px(context, 26f);
                        int startTop = DensityUtil.dip2px(context, 26f);

                        hintLayoutParams.setMargins(startLeft, startTop, DensityUtil.dip2px(context, 28f), 0);
                    } else {
                        int startLeft = DensityUtil.dip2px(context, 28f) + DensityUtil.dip2px(context, 26f);
                        int startTop = DensityUtil.dip2px(context, 26f);

                        hintLayoutParams.setMargins(startLeft, startTop, DensityUtil.dip2px(context, 28f), 0);
                    }
                }
            }
            hintLayout.setLayoutParams(hintLayoutParams);
        }
        // Requests a redraw after the text and margin changes.
        invalidate();
    }

    /**
     * 更新输入类型
     *
     * @param inputType 输入类型
     */
    public void setInputType(int inputType) {
        if (editText == null) {
            return;
        }
        // Delegates to the edit text; the hint position is left unchanged.
        editText.setInputType(inputType);
        invalidate();
    }

    /**
     * 更新提示
     *
     * @param hintText 提示文字
     * @param showDot  是否显示标记点
     */
    public void setHintText(String hintText, boolean showDot) {
        // The field hintText is written through this because the parameter shadows it. Setting the
        // dot to GONE removes it from the hint row's layout, not just from view.
        this.hintText.setText(hintText);
        hintDotView.setVisibility(showDot ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * 显示错误样式
     */
    public void showError() {
        // The flag is set before the null checks so the focus listener still shows the error style
        // later, even if this call returns early.
        isError = true;
        if (borderView == null || this.hintText == null || context == null) {
            return;
        }
        borderView.setBackground(errorBorder);
        hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    /**
     * 显示正常的样式
     */
    public void hideError() {
        // Restores the same focus-dependent style the focus listener applies in its non-error
        // branch.
        isError = false;
        if (borderView == null || this.hintText == null) {
            return;
        }
        if (editText == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Focused gets the dark border and 666666 hint colour; unfocused gets the light border and
        // 999999.
        if (editText.hasFocus()) {
            borderView.setBackground(focusedBorder);
            hintText.setTextColor(context.getResources().getColor(R.color.color666666));
        } else {
            borderView.setBackground(normalBorder);
            hintText.setTextColor(context.getResources().getColor(R.color.color999999));
        }
    }

    /**
     * 清除输入框焦点
     */
    public void clearInputFocus() {
        if (editText == null) {
            return;
        }
        // Clearing focus fires the focus listener, which restyles the border and animates the hint
        // down if the field is empty.
        editText.clearFocus();
    }

    public void setOnMyFocusChangeListener(OnMyFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnEditChangeListener(OnEditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public void setOnAreaClickListener(OnAreaClickListener areaClickListener) {
        this.areaClickListener = areaClickListener;
    }

    public void setShowText(CharSequence showText) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        // The animation is chosen by comparing the old text with the new text. Going from empty to
        // non-empty floats the hint. Going from non-empty to empty drops it only when unfocused,
        // because a focused field keeps the hint floating.
        if (TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(showText)) {
            // 执行缩小动画
            animateHintUp();
        } else if (!TextUtils.isEmpty(editText.getText().toString()) && TextUtils.isEmpty(showText) && !editText.hasFocus()) {
            // 执行恢复动画
            animateHintDown();
        }
        // setText fires afterTextChanged, which updates the clear icon and passes the
        // space-stripped text to the edit listener.
        editText.setText(showText);
    }

    public void setOnClickTipListener(OnClickTipListener clickTipListener) {
        this.clickTipListener = clickTipListener;
    }

    /**
     * 执行缩小输入框提示文字的动画
     */
    private void animateHintUp() {
        if (hintLayout == null) {
            return;
        }
        // The animator runs 0 to 1 over 100 ms. Each frame linearly interpolates the hint's left
        // and top margins and its text size from the inline state to the floating state.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(100);
        FrameLayout.LayoutParams hintLayoutParams = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
        // Fallback before measurement: top moves from 26dp up by 23dp to 3dp, matching
        // setAreaCode's fixed positions. At density 2 and halfway through, top is 52 - 23 = 29px.
        if (editTextTop == 0 || tempHintTop == 0) {
            int startLeft;
            int moveLeft;
            // moveLeft is the area-code width plus 26dp, so the hint always ends at a 28dp left
            // margin whatever the area code is.
            if (areaCodeView == null || areaCodeView.getText() == null || TextUtils.isEmpty(areaCodeView.getText().toString())) {
                startLeft = DensityUtil.dip2px(context, 28f) + DensityUtil.dip2px(context, 26f);
                moveLeft = DensityUtil.dip2px(context, 26f);
            } else {
                startLeft = DensityUtil.dip2px(context, 28f) + (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint)
                        + DensityUtil.dip2px(context, 26f);
                moveLeft = (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint)
                        + DensityUtil.dip2px(context, 26f);
            }
            int startTop = DensityUtil.dip2px(context, 26f);
            int verticalMove = DensityUtil.dip2px(context, 23f);
            // Text shrinks from 14sp by 2sp to 12sp. At scale 2 that is 28px to 24px, and 26px at
            // percent 0.5.
            int startTextSize = DensityUtil.sp2px(context, 14f);
            int moveTextSize = DensityUtil.sp2px(context, 2f);

            // The lambda captures the same LayoutParams object, mutates it each frame and
            // reassigns it so the hint row is laid out again.
            animatorUpdateListener = animation -> {
                float percent = (float) animation.getAnimatedValue();
                int tempTop = startTop - (int) (verticalMove * percent);
                int marginLeft = startLeft - (int) (moveLeft * percent);
                hintLayoutParams.setMargins(marginLeft, tempTop, DensityUtil.dip2px(context, 28f), 0);
                hintLayout.setLayoutParams(hintLayoutParams);

                int textSize = startTextSize - (int) (moveTextSize * percent);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            };
        } else {
            int startLeft;
            int moveLeft;
            if (areaCodeView == null || areaCodeView.getText() == null || TextUtils.isEmpty(areaCodeView.getText().toString())) {
                startLeft = DensityUtil.dip2px(context, 28f) + DensityUtil.dip2px(context, 26f);
                moveLeft = DensityUtil.dip2px(context, 26f);
            } else {
                startLeft = DensityUtil.dip2px(context, 28f) + (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint)
                        + DensityUtil.dip2px(context, 26f);
                moveLeft = (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint)
                        + DensityUtil.dip2px(context, 26f);
            }
            // Measured path: the top moves from editTextTop to tempHintTop. With editTextTop 100
            // and tempHintTop 10, verticalMove is 90px, and the top is 55px at percent 0.5.
            int startTop = editTextTop;
            int verticalMove = editTextTop - tempHintTop;
            int startTextSize = DensityUtil.sp2px(context, 14f);
            int moveTextSize = DensityUtil.sp2px(context, 2f);

            animatorUpdateListener = animation -> {
                float percent = (float) animation.getAnimatedValue();
                int tempTop = startTop - (int) (verticalMove * percent);
                int marginLeft = startLeft - (int) (moveLeft * percent);
                hintLayoutParams.setMargins(marginLeft, tempTop, DensityUtil.dip2px(context, 28f), 0);
                hintLayout.setLayoutParams(hintLayoutParams);

                int textSize = startTextSize - (int) (moveTextSize * percent);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            };
        }
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.start();
    }

    /**
     * 执行恢复输入框提示文字的动画
     */
    private void animateHintDown() {
        if (hintLayout == null) {
            return;
        }
        // Mirrors animateHintUp: over 100 ms it moves the hint from the floating state back to the
        // inline state, growing the text from 12sp to 14sp.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(100);
        FrameLayout.LayoutParams hintLayoutParams = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
        // Fallback before measurement: top goes from 3dp down by 23dp to 26dp, and left from 28dp
        // out past the area code.
        if (tempHintTop == 0 || editTextTop == 0) {
            int startLeft = DensityUtil.dip2px(context, 28f);
            int moveLeft;
            if (areaCodeView == null || areaCodeView.getText() == null || TextUtils.isEmpty(areaCodeView.getText().toString())) {
                moveLeft = DensityUtil.dip2px(context, 26f);
            } else {
                moveLeft = (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint)
                        + DensityUtil.dip2px(context, 26f);
            }
            int startTop = DensityUtil.dip2px(context, 3f);
            int verticalMove = DensityUtil.dip2px(context, 23f);
            int startTextSize = DensityUtil.sp2px(context, 12f);
            int moveTextSize = DensityUtil.sp2px(context, 2f);

            animatorUpdateListener = animation -> {
                float percent = (float) animation.getAnimatedValue();
                int tempTop = startTop + (int) (verticalMove * percent);
                int marginLeft = startLeft + (int) (moveLeft * percent);
                // The right margin reuses startLeft, which is the same 28dp used elsewhere for the
                // right side.
                hintLayoutParams.setMargins(marginLeft, tempTop, startLeft, 0);
                hintLayout.setLayoutParams(hintLayoutParams);

                int textSize = startTextSize + (int) (moveTextSize * percent);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            };
        } else {
            int startLeft = DensityUtil.dip2px(context, 28f);
            int moveLeft;
            if (areaCodeView == null || areaCodeView.getText() == null || TextUtils.isEmpty(areaCodeView.getText().toString())) {
                moveLeft = DensityUtil.dip2px(context, 26f);
            } else {
                moveLeft = (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint)
                        + DensityUtil.dip2px(context, 26f);
            }
            // Measured path: the reverse of animateHintUp's measured path, from tempHintTop down
            // to editTextTop.
            int startTop = tempHintTop;
            int verticalMove = editTextTop - tempHintTop;
            int startTextSize = DensityUtil.sp2px(context, 12f);
            int moveTextSize = DensityUtil.sp2px(context, 2f);

            animatorUpdateListener = animation -> {
                float percent = (float) animation.getAnimatedValue();
                int tempTop = startTop + (int) (verticalMove * percent);
                int marginLeft = startLeft + (int) (moveLeft * percent);
                hintLayoutParams.setMargins(marginLeft, tempTop, startLeft, 0);
                hintLayout.setLayoutParams(hintLayoutParams);

                int textSize = startTextSize + (int) (moveTextSize * percent);
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                hintDotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            };
        }
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.start();
    }

    /**
     * 初始化布局
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // Context is stored because DensityUtil conversions, colours and drawables all need it
        // after construction.
        this.context = context;
        textPaint = new TextPaint();
        // This size must match the area code's on-screen size for the measured width to line up
        // the inline hint.
        textPaint.setTextSize(DensityUtil.sp2px(context, 12f));

        // Inflates into this layout, so the findViewById lookups below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_address_phone_input, this);
        hintText = findViewById(R.id.tv_hint);
        editText = findViewById(R.id.et_text);
        borderView = findViewById(R.id.view_bg);
        clearIcon = findViewById(R.id.iv_clear);
        areaCodeView = findViewById(R.id.tv_area);
        areaLayout = findViewById(R.id.ll_area);
        hintDotView = findViewById(R.id.tv_hint_dot);
        hintLayout = findViewById(R.id.ll_hint);
        tipIcon = findViewById(R.id.iv_tip);

        tempHintView = findViewById(R.id.tv_hint_temp_top);

        normalBorder = context.getResources().getDrawable(R.drawable.shape_border_d8d8d8_4);
        focusedBorder = context.getResources().getDrawable(R.drawable.shape_border_000000_4);
        errorBorder = context.getResources().getDrawable(R.drawable.shape_border_e20909_4);
        // The border starts in the normal state. The three drawables are loaded once and swapped
        // by focus and error handling.
        borderView.setBackground(normalBorder);

        // Restyles the border and hint colour, notifies the outside listener, then moves the hint
        // or toggles the clear icon.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editText == null || editText.getText() == null) {
                    return;
                }
                // Error styling wins over focus styling until hideError clears the flag.
                if (isError) {
                    borderView.setBackground(errorBorder);
                    hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
                } else {
                    if (hasFocus) {
                        borderView.setBackground(focusedBorder);
                        hintText.setTextColor(context.getResources().getColor(R.color.color666666));
                    } else {
                        borderView.setBackground(normalBorder);
                        hintText.setTextColor(context.getResources().getColor(R.color.color999999));
                    }
                }
                if (focusChangeListener != null) {
                    focusChangeListener.onMyFocusChange(hasFocus);
                }

                // The hint animates only when the field is empty. With text present it is already
                // floating and stays there, so only the clear icon changes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    if (hasFocus) {
                        // 执行缩小动画
                        animateHintUp();
                    } else {
                        // 执行恢复动画
                        animateHintDown();
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the text width does
                    // not jump on focus change.
                    clearIcon.setVisibility(hasFocus ? VISIBLE : INVISIBLE);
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
                String inputText = editText.getText().toString();

                // hasFocus() is this layout's own, which is true when the edit text inside it
                // holds focus. The icon shows only for a focused, non-empty field.
                clearIcon.setVisibility(hasFocus() && !TextUtils.isEmpty(inputText) ? VISIBLE : INVISIBLE);

                if (editChangeListener == null) {
                    return;
                }
                // Empty input is reported as "" straight away; nothing is stripped.
                if (TextUtils.isEmpty(inputText)) {
                    editChangeListener.onEditChanged("");
                } else {
                    // The listener gets the text with its ends trimmed and all spaces removed, so
                    // " 0917 123 4567 " becomes "09171234567".
                    String text = inputText.trim().replace(" ", "");
                    editChangeListener.onEditChanged(text);
                }
            }
        });
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText == null) {
                    return;
                }
                // Setting empty text fires afterTextChanged, which hides the icon and reports ""
                // to the edit listener.
                editText.setText("");
            }
        });
        tipIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickTipListener == null) {
                    return;
                }
                // The icon's position on screen, in pixels, is read at click time so the listener
                // can anchor a popup to it.
                int[] iconLocation = new int[2];
                v.getLocationOnScreen(iconLocation);
                clickTipListener.onClickTip(iconLocation[1]);
            }
        });
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap opens the area picker once.
        RxView.clicks(areaLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (areaClickListener == null) {
                            return;
                        }
                        areaClickListener.onAreaClick();
                    }
                });

        if (editText != null) {
            // Posting delays the read until after layout, when getTop returns a real value instead
            // of zero.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // 计算editText的上边距
                    editTextTop = editText.getTop() + DensityUtil.dip2px(context, 12f);
                    // Each post calls updateHintMargins, so the placement made after both values
                    // are set is the one that remains.
                    updateHintMargins();
                }
            });
        }
        if (tempHintView != null) {
            tempHintView.post(new Runnable() {
                @Override
                public void run() {
                    // The reference view's top becomes the floating hint's top margin.
                    tempHintTop = tempHintView.getTop();
                    updateHintMargins();
                }
            });
        }
    }

    /**
     * 更新提示的左、上、右边距
     */
    private void updateHintMargins() {
        // Snaps the hint to its resting position without animation, choosing only by whether the
        // field holds text. Focus and text size are not changed here.
        if (hintLayout == null) {
            return;
        }
        FrameLayout.LayoutParams hintLayoutParams = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
        // With text present the hint floats: 28dp on both sides and tempHintTop on top, so the
        // area code plays no part.
        if (editText != null && editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
            // 恢复左边距
            int marginLeft = DensityUtil.dip2px(context, 28f);

            // 恢复上边距
            int marginTop = tempHintTop;

            hintLayoutParams.setMargins(marginLeft, marginTop, DensityUtil.dip2px(context, 28f), 0);
        } else {
            // 恢复左边距
            int marginLeft;
            // Empty field: the inline left edge starts at 28dp, or at 28dp plus the area-code
            // width when a code is set.
            if (areaCodeView == null || areaCodeView.getText() == null || TextUtils.isEmpty(areaCodeView.getText().toString())) {
                marginLeft = DensityUtil.dip2px(context, 28f);
            } else {
                marginLeft = DensityUtil.dip2px(context, 28f) + (int) Layout.getDesiredWidth(areaCodeView.getText().toString(), textPaint);
            }
            // The extra 26dp gap is added in both branches above, matching the inline offset used
            // in setAreaCode and the animations.
            marginLeft += DensityUtil.dip2px(context, 26f);

            // 恢复上边距
            int marginTop = editTextTop;

            hintLayoutParams.setMargins(marginLeft, marginTop, DensityUtil.dip2px(context, 28f), 0);
        }

        hintLayout.setLayoutParams(hintLayoutParams);
    }

    /**
     * Notified on every focus change of the edit text, after the border and hint colour have been
     * updated.
     */
    public interface OnMyFocusChangeListener {
        /**
         * 输入框焦点监听
         *
         * @param hasFocus 是否获取焦点
         */
        void onMyFocusChange(boolean hasFocus);
    }

    /**
     * Receives "" for empty input, otherwise the text trimmed with all spaces removed.
     */
    public interface OnEditChangeListener {
        /**
         * 输入框内容改变监听
         *
         * @param text 输入内容
         */
        void onEditChanged(String text);
    }

    /**
     * Called at most once per 500 ms window of clicks on the area-code row.
     */
    public interface OnAreaClickListener {
        /**
         * 区号点击监听
         */
        void onAreaClick();
    }

    /**
     * Receives the tip icon's top in screen pixels, from getLocationOnScreen.
     */
    public interface OnClickTipListener {
        /**
         * 点击提示图标监听
         *
         * @param tipIconTop 提示图标距离屏幕顶部的高度
         */
        void onClickTip(int tipIconTop);
    }
}
