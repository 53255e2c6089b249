/*
 * Builds a floating-label text field from an inflated layout: an edit text, a hint row (hint text
 * plus a required-field dot), a border view and a clear icon. Focus and text listeners on the edit
 * text drive the border drawable, the hint color, the clear icon's visibility and the hint's slide
 * animation, then forward events to two optional callbacks. Two posted runnables measure the
 * hint's resting and raised top offsets after layout, and until both are nonzero the animations
 * fall back to fixed dp distances. The error flag set by showErrorState overrides focus styling
 * until resetErrorState clears it.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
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

/**
 * Every constructor calls init, which fills all view fields, so the null checks in the public
 * methods only matter if the inflated layout lacks one of the looked-up ids.
 */
public class DravetraAddressInputLayout extends FrameLayout {

    private Context context;

    private FontTextView hintText, hintDot;
    private FontTextView tempTopHint;
    private LinearLayout hintLayout;
    private FontEditText editText;
    private View bgView;
    private ImageView clearIcon;

    /**
     * Loaded once in init; the border view shows exactly one of these shared instances at a time.
     */
    private Drawable normalBorder, focusBorder, errorBorder;

    /**
     * While true, focus changes keep the error border and red hint color instead of the focus or
     * normal style.
     */
    private boolean inError;

    /**
     * tempTopOffset is the measured top of tempTopHint, the raised hint position; editTopOffset is
     * the edit text's top plus 12dp, the resting position. Both stay 0 until their posted
     * runnables run, and 0 is treated as unmeasured.
     */
    private int tempTopOffset, editTopOffset;
    private OnEditChangeListener editChangeListener;
    private OnMyFocusChangeListener focusChangeListener;

    /**
     * 输入框 HintText 向上的动画
     */
    private void animateHintUp() {
        if (hintText == null) {
            return;
        }
        // Runs a 0 to 1 fraction over 100 ms; each frame recomputes the hint's top margin and text
        // size from that fraction.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener updateListener;
        // Fallback used while either offset is unmeasured: the top margin moves from 26dp to 26 −
        // 23 = 3dp and the text shrinks from 14sp to 12sp.
        if (editTopOffset == 0 || tempTopOffset == 0) {
            final int startTop = DensityUtil.dip2px(context, 26), top = DensityUtil.dip2px(context, 23);
            final int left = DensityUtil.dip2px(context, 28), right = DensityUtil.dip2px(context, 28);
            final int tempStartSize = DensityUtil.sp2px(context, 14), size = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    // The (int) cast truncates each step, e.g. with startTop 52 and top 46,
                    // fraction 0.5 gives margin 52 − 23 = 29. Left and right margins stay fixed at
                    // 28dp.
                    int margin = startTop - (int) (top * currentValue);
                    params.setMargins(left, margin, right, 0);
                    hintLayout.setLayoutParams(params);

                    // The dot is resized with the hint text so the required marker keeps the same
                    // size as the label.
                    int calculatedValue = tempStartSize - (int) (currentValue * size);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                    hintDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                }
            };
        } else {
            // Measured case: the hint moves from the resting offset to the raised one, e.g.
            // editTopOffset 80 and tempTopOffset 10 give top 70, so fraction 1 lands exactly on
            // margin 10.
            final int startTop = editTopOffset, top = startTop - tempTopOffset;
            final int left = DensityUtil.dip2px(context, 28), right = DensityUtil.dip2px(context, 28);
            final int tempStartSize = DensityUtil.sp2px(context, 14), size = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    int margin = startTop - (int) (top * currentValue);
                    params.setMargins(left, margin, right, 0);
                    hintLayout.setLayoutParams(params);

                    int calculatedValue = tempStartSize - (int) (currentValue * size);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                    hintDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                }
            };
        }
        va.addUpdateListener(updateListener);
        va.start();
    }

    /**
     * 输入框 HintText 向下的动画
     */
    private void animateHintDown() {
        if (hintLayout == null) {
            return;
        }
        // Mirror of animateHintUp: the margin grows and the text size grows from the smaller size
        // back to the larger one.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener updateListener;
        // Fallback while unmeasured: the margin goes from 3dp to 3 + 23 = 26dp and the text from
        // 12sp to 14sp.
        if (tempTopOffset == 0 || editTopOffset == 0) {
            final int startTop = DensityUtil.dip2px(context, 3), top = DensityUtil.dip2px(context, 23);
            final int left = DensityUtil.dip2px(context, 28), right = DensityUtil.dip2px(context, 28);
            final int tempStartSize = DensityUtil.sp2px(context, 12), size = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    int margin = startTop + (int) (top * currentValue);
                    params.setMargins(left, margin, right, 0);
                    hintLayout.setLayoutParams(params);

                    int calculatedValue = tempStartSize + (int) (currentValue * size);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                    hintDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                }
            };
        } else {
            // Measured case: starts at the raised offset and adds the gap, so fraction 1 ends
            // exactly on editTopOffset.
            final int startTop = tempTopOffset, top = editTopOffset - startTop;
            final int left = DensityUtil.dip2px(context, 28), right = DensityUtil.dip2px(context, 28);
            final int tempStartSize = DensityUtil.sp2px(context, 12), size = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    int margin = startTop + (int) (top * currentValue);
                    params.setMargins(left, margin, right, 0);
                    hintLayout.setLayoutParams(params);

                    int calculatedValue = tempStartSize + (int) (currentValue * size);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                    hintDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedValue);
                }
            };
        }
        va.addUpdateListener(updateListener);
        va.start();
    }

    /**
     * The attrs and defStyleAttr arguments go only to FrameLayout; init reads no custom
     * attributes.
     */
    public DravetraAddressInputLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DravetraAddressInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DravetraAddressInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化方法
     */
    private void init(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this FrameLayout,
        // which is why findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_address_input, this);

        hintText = findViewById(R.id.tv_hint);
        hintDot = findViewById(R.id.tv_hint_dot);
        hintLayout = findViewById(R.id.ll_hint);
        editText = findViewById(R.id.et_text);
        bgView = findViewById(R.id.view_bg);
        clearIcon = findViewById(R.id.iv_clear);
        tempTopHint = findViewById(R.id.tv_hint_temp_top);

        normalBorder = context.getResources().getDrawable(R.drawable.shape_border_d8d8d8_4);
        focusBorder = context.getResources().getDrawable(R.drawable.shape_border_000000_4);
        errorBorder = context.getResources().getDrawable(R.drawable.shape_border_e20909_4);

        bgView.setBackground(normalBorder);

        // Order in the listener: border and hint color first, then the external callback, then the
        // clear icon or the hint animation.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editText == null || editText.getText() == null) {
                    return;
                }
                // Error styling takes precedence over focus, whichever way focus moved.
                if (inError) {
                    bgView.setBackground(errorBorder);
                    hintText.setTextColor(DravetraAddressInputLayout.this.context.getResources().getColor(R.color.colorE20909));
                } else {
                    if (hasFocus) {
                        bgView.setBackground(focusBorder);
                        hintText.setTextColor(DravetraAddressInputLayout.this.context.getResources().getColor(R.color.color666666));
                    } else {
                        bgView.setBackground(normalBorder);
                        hintText.setTextColor(DravetraAddressInputLayout.this.context.getResources().getColor(R.color.color999999));
                    }
                }

                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChanged(hasFocus);
                }

                // With text present the hint stays raised and only the clear icon toggles; with an
                // empty field the hint rises on focus and drops on blur.
                String editContent = editText.getText().toString();
                if (!TextUtils.isEmpty(editContent)) {
                    clearIcon.setVisibility(hasFocus ? VISIBLE : INVISIBLE);
                } else {
                    if (hasFocus) {
                        animateHintUp();
                    } else {
                        animateHintDown();
                    }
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
                // This local String shadows the editText field, hence the qualified field access
                // on this line.
                String editText = DravetraAddressInputLayout.this.editText.getText().toString();
                // hasFocus() is the FrameLayout's, true while the edit text inside it holds focus;
                // the icon shows only with focus and non-empty text.
                clearIcon.setVisibility((hasFocus() && !TextUtils.isEmpty(editText)) ? VISIBLE : INVISIBLE);
                if (editChangeListener == null) {
                    return;
                }
                // The listener gets "" for empty input, otherwise the text trimmed with every
                // space removed, e.g. " 12 Main St " becomes "12MainSt".
                if (TextUtils.isEmpty(editText)) {
                    editChangeListener.onTextChange("");
                } else {
                    editChangeListener.onTextChange(editText.trim().replace(" ", ""));
                }
            }
        });

        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText == null) {
                    return;
                }
                // setText("") triggers afterTextChanged, which hides this icon and reports "" to
                // the edit listener.
                editText.setText("");
            }
        });

        if (this.editText != null) {
            // Deferred with post so getTop is read after the view has been attached and laid out,
            // not during construction where it is still 0.
            this.editText.post(new Runnable() {
                @Override
                public void run() {
                    // The resting position of the hint is the edit text's top plus
                    // DensityUtil.dip2px(context, 12).
                    editTopOffset = DravetraAddressInputLayout.this.editText.getTop() + DensityUtil.dip2px(DravetraAddressInputLayout.this.context, 12);
                    // Whichever of the two runnables runs second sees both offsets set and places
                    // the hint at its final position.
                    updateHintMargins();
                }
            });
        }

        if (this.tempTopHint != null) {
            this.tempTopHint.post(new Runnable() {
                @Override
                public void run() {
                    tempTopOffset = tempTopHint.getTop();
                    updateHintMargins();
                }
            });
        }
    }

    /**
     * Places the hint without animation: at the resting offset when the field is empty, otherwise
     * at the raised offset, regardless of focus.
     */
    private void updateHintMargins() {
        if (hintLayout == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintLayout.getLayoutParams();
        if (editText == null || editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
            params.setMargins(DensityUtil.dip2px(context, 28), editTopOffset, DensityUtil.dip2px(context, 28), 0);
        } else {
            params.setMargins(DensityUtil.dip2px(context, 28), tempTopOffset, DensityUtil.dip2px(context, 28), 0);
        }
        hintLayout.setLayoutParams(params);
    }

    /**
     * 重置错误状态
     */
    public void resetErrorState() {
        // The flag is cleared before the null check, so later focus changes use normal styling
        // even if the method returns early.
        inError = false;
        if (bgView == null || hintText == null || editText == null || context == null) {
            return;
        }
        // Restores the same style the focus listener's non-error branch would apply for the
        // current focus state.
        if (editText.hasFocus()) {
            bgView.setBackground(focusBorder);
            hintText.setTextColor(context.getResources().getColor(R.color.color666666));
        } else {
            bgView.setBackground(normalBorder);
            hintText.setTextColor(context.getResources().getColor(R.color.color999999));
        }
    }

    /**
     * 清除编辑框焦点
     */
    public void clearEditFocus() {
        if (editText == null) {
            return;
        }
        // Triggers the focus listener with hasFocus false, which drops the hint if the field is
        // empty.
        editText.clearFocus();
    }

    /**
     * 设置 Hint 文本
     * @param hintStr hint 内容
     * @param isRequired 是否必填
     */
    public void setHintText(String hintStr, boolean isRequired) {
        hintText.setText(hintStr);
        // GONE removes the dot from the hint row's layout, so an optional field's label takes no
        // extra width.
        hintDot.setVisibility(isRequired ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * 获取显示内容
     */
    public String getShowText() {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        // Returns the raw text, unlike the edit listener, which receives a trimmed, space-stripped
        // copy.
        return editText.getText().toString();
    }

    /**
     * 设置输入类型
     */
    public void setInputType(int flag) {
        if (editText == null) {
            return;
        }
        editText.setInputType(flag);
        invalidate();
    }

    /**
     * 设置编辑框内容变化监听
     */
    public void setOnEditChangeListener(OnEditChangeListener l) {
        this.editChangeListener = l;
    }

    /**
     * 设置焦点变化监听
     */
    public void setOnMyFocusChangeListener(OnMyFocusChangeListener l) {
        this.focusChangeListener = l;
    }

    /**
     * 显示错误状态
     */
    public void showErrorState() {
        // Applied immediately, and the flag keeps the error style across later focus changes.
        inError = true;
        if (bgView != null && hintText != null && context != null) {
            bgView.setBackground(errorBorder);
            hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
        }
    }

    /**
     * 设置显示内容
     */
    public void setShowText(CharSequence showStr) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        // Animates only on a real transition: empty to non-empty raises the hint, non-empty to
        // empty drops it only when unfocused, since a focused empty field keeps the hint raised.
        if (TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(showStr)) {
            animateHintUp();
        } else if (!TextUtils.isEmpty(editText.getText().toString()) && TextUtils.isEmpty(showStr) && !editText.hasFocus()) {
            animateHintDown();
        }
        // setText fires the text watcher, so the edit listener and clear icon update as if the
        // user had typed.
        editText.setText(showStr);
        if (!TextUtils.isEmpty(showStr)) {
            // Moves the caret to the end of the new text.
            editText.setSelection(showStr.length());
        }
    }

    /**
     * Called on every text change with the empty string or the trimmed, space-free content.
     */
    public interface OnEditChangeListener {
        /**
         * 编辑框内容变化
         * @param content 内容
         */
        void onTextChange(String content);
    }

    /**
     * Called from the focus listener after the border and color update and before the clear icon
     * or hint animation runs.
     */
    public interface OnMyFocusChangeListener {
        /**
         * 焦点变化
         * @param hasFocus 是否有焦点
         */
        void onFocusChanged(boolean hasFocus);
    }
}
