/*
 * A card-number input field with a floating hint. The inflated layout supplies an edit box, a hint
 * inside a container, a second hint placed at the raised position (used only to measure that
 * position), a card icon and a scan button. Focus changes and setShowText move the hint between
 * the in-field position and the top position with short animations of its margins and text size.
 * These use the offsets hintTop and tempHintTop, which are measured lazily after layout through
 * post and treated as unmeasured while 0. Each text change recomputes the icon from the number's
 * prefix, drops the error style once the text differs, and reports the number without spaces to
 * the edit listener.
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
import com.dravetra.dravetra.core.utils.CardNumSpaceTextWatcher;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;

public class DravetraNewInputWorldV2CardLayout extends FrameLayout {

    private FontEditText editText;
    private FontTextView hintText;
    private ImageView scanButton;
    /**
     * Optional; a scan tap with no listener set does nothing.
     */
    private OnScanClickListener scanClickListener;
    private View backgroundView;
    //当前hint 是否显示错误
    private boolean errorState;
    private ImageView cardIcon;

    //当前edit框的top距离
    private int hintTop;
    //顶部临时hint控件的top距离
    private int tempHintTop;
    /**
     * Laid out at the hint's raised position; only its top is read, as the target for the upward
     * animation and for updateHintMargins.
     */
    private FontTextView tempHintText;

    public interface OnScanClickListener {
        void onScanClick();
    }

    /**
     * Optional; when null, text changes still update the icon and error state, but nothing is
     * reported.
     */
    private OnEditChangeListener editChangeListener;
    private RelativeLayout hintContainer;

    /**
     * Border drawables swapped onto backgroundView: the error border wins over the focus border,
     * and the focus border wins over the default one.
     */
    private Drawable errorBorder;
    private Drawable focusBorder;
    private Drawable defaultBorder;

    /**
     * Kept for resource lookups and dp/sp conversions inside the listeners, posted runnables and
     * animations.
     */
    private Context context;
    private String lastText;
    //是否刚删除了末尾的斜杠
    private boolean slashPending;

    public interface OnEditChangeListener {
        void onEditChanged(String text);
    }

    public DravetraNewInputWorldV2CardLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DravetraNewInputWorldV2CardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public DravetraNewInputWorldV2CardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor: inflates the layout into this view, loads each border once for
     * reuse, then wires the watchers and listeners. The spacing watcher is registered before the
     * watcher that updates the icon and reports text.
     */
    private void initView(Context context) {
        this.context = context;
        // 1. 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_new_input_world_card, this);

        // 3. 获取控件实例
        hintText = findViewById(R.id.tv_hint);
        hintContainer = findViewById(R.id.rl_hint);
        editText = findViewById(R.id.et_text);
        backgroundView = findViewById(R.id.view_bg);
        cardIcon = findViewById(R.id.iv_card);
        scanButton = findViewById(R.id.iv_scan);
        tempHintText = findViewById(R.id.tv_hint_temp_top);
        defaultBorder = context.getResources().getDrawable(R.drawable.shape_border_world_d8d8d8_4);
        focusBorder = context.getResources().getDrawable(R.drawable.shape_border_world_000000_4);
        errorBorder = context.getResources().getDrawable(R.drawable.shape_border_world_e20909_4);
        backgroundView.setBackground(defaultBorder);
        // 添加卡号输入框的文本变化监听器
        editText.addTextChangedListener(new CardNumSpaceTextWatcher(editText));
        //设置编辑框的最大字符数量（含每四位之间的空格）
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(23)
        };
        editText.setFilters(filters);
        // 4. 设置焦点变化监听器
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editText == null || editText.getText() == null) {
                    return;
                }
                // The error flag overrides focus styling, so focusing or leaving a field in error
                // keeps the red border and hint colour.
                if (errorState) {
                    backgroundView.setBackground(errorBorder);
                    hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
                } else {
                    backgroundView.setBackground(hasFocus ? focusBorder : defaultBorder);
                    hintText.setTextColor(hasFocus ? context.getResources().getColor(R.color.color666666) : context.getResources().getColor(R.color.color999999));
                }
                if (editText != null && editText.getText() != null && TextUtils.isEmpty(editText.getText().toString())) {
                    if (hasFocus) {  // 获得焦点并且 edit 为空 就滑动hint
                        // 检查测量值是否已初始化
                        if (hintTop == 0 || tempHintTop == 0) {
                            // 测量值未初始化，等待布局完成
                            if (editText != null) {
                                // Both offsets are read inside posted runnables so the views have
                                // been laid out first. Each runnable fills in its own offset and
                                // animates only when both are non-zero, so the raise starts once
                                // the second value is known.
                                editText.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 确保测量值已初始化
                                        if (hintTop == 0) {
                                            // hintTop is the edit box's top plus 12dp, the resting
                                            // top of the hint inside the field.
                                            hintTop = editText.getTop() + DensityUtil.dip2px(context, 12);
                                        }
                                        if (hintTop != 0 && tempHintTop != 0) {
                                            animateHintUp();
                                        }
                                    }
                                });
                            }

                            // 确保tempHintText有有效的测量值
                            if (tempHintText != null) {
                                tempHintText.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tempHintTop == 0) {
                                            // tempHintTop is the raised hint's laid-out top, the
                                            // target of the upward move.
                                            tempHintTop = tempHintText.getTop();
                                        }

                                        if (hintTop != 0 && tempHintTop != 0) {
                                            animateHintUp();
                                        }

                                    }
                                });
                            }
                        } else {
                            // 测量值已初始化，直接动画
                            animateHintUp();
                        }
                    } else {
                        // Losing focus with an empty box lowers the hint; animateHintDown falls
                        // back to fixed dp values if the offsets are still 0.
                        animateHintDown();
                    }
                }
            }
        });


        // 5. 设置文本变化监听器
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records whether the text before this edit ended with a slash.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().endsWith("/")) {
                    slashPending = true;
                } else {
                    slashPending = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // slashPending stays true only when the old text ended with a slash and the new
                // text holds no slash at all, e.g. "12/" to "12"; any other edit resets it.
                if (slashPending && !s.toString().contains("/")) {
                    slashPending = true;
                } else {
                    slashPending = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新卡片类型
                updateCardIcon();
                // The icon is refreshed before this check, so it updates even when the rest of the
                // callback returns early.
                if (editText == null || editText.getText() == null) {
                    return;
                }
                String text = editText.getText().toString();
                // The error look is dropped only when the text really differs from the last
                // callback's text, so setting identical text keeps the error shown.
                if (errorState) {
                    if (!TextUtils.equals(lastText, text)) {
                        clearErrorState();
                    }
                }
                // lastText is refreshed on every change, whether or not an error is shown, so the
                // comparison above always uses the previous callback's text.
                lastText = editText.getText().toString();


                if (editChangeListener == null) {
                    return;
                }

                //回调去除空格后的卡号
                if (TextUtils.isEmpty(text)) {
                    editChangeListener.onEditChanged("");
                } else {
                    // Spaces are stripped before reporting, e.g. "4111 1111" is reported as
                    // "41111111"; an empty box reports "".
                    editChangeListener.onEditChanged(text.trim().replace(" ", ""));
                }

            }
        });

        // 6. 设置扫描按钮点击监听器
        scanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanClickListener == null) {
                    return;
                }
                // The tap is forwarded only to the listener set by setOnScanClickListener.
                scanClickListener.onScanClick();
            }
        });
    }

    /**
     * 更新hint TextView的margin
     */
    private void updateHintMargins() {
        if (hintContainer == null) {
            return;
        }

        // The cast requires the container's parent to be a FrameLayout; another parent type in the
        // layout would make this throw ClassCastException.
        ViewGroup.MarginLayoutParams tempParams = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        int leftMargin;
        int topMargin;
        // Places the hint without animation. With text it sits raised, at 12dp left and
        // tempHintTop; when empty it sits in the field, at 38dp left and hintTop.
        if (editText != null && editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
            leftMargin = DensityUtil.dip2px(context, 12);
            topMargin = tempHintTop;
        } else {
            leftMargin = DensityUtil.dip2px(context, 38);
            topMargin = hintTop;
        }
        tempParams.setMargins(leftMargin, topMargin, 0, 0);
        hintContainer.setLayoutParams(tempParams);
    }

    /**
     * 更新卡片类型图标
     */
    private void updateCardIcon() {
        String cardNumber;
        Drawable drawable;
        // An empty or missing text shows the generic card icon.
        if (editText == null || editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
            drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
        } else {
            // Spaces are removed before the prefix checks, so digit grouping does not affect
            // matching.
            cardNumber = editText.getText().toString().replace(" ", "").trim();
            // A leading 4 is tested before the length check, so a single "4" already selects its
            // icon, while any other single digit gets the generic icon.
            if (cardNumber.startsWith("4")) {
                drawable = context.getResources().getDrawable(R.drawable.ic_card_visa);
            } else if (cardNumber.length() < 2) {
                drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
            } else {
                // The first two characters are parsed as an int for the range tests; e.g. "5412…"
                // gives 54, inside 50–59. The branches are tried in order and the first match
                // wins.
                int prefix1 = Integer.parseInt(cardNumber.substring(0, 2));
                if ((prefix1 >= 50 && prefix1 <= 59) || cardNumber.startsWith("67") || (prefix1 >= 22 && prefix1 <= 27)) {
                    // 万事达卡,5xxx开头的卡号，或者67xx开头的卡号 和22-27开头的卡号
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_master);
                } else if (cardNumber.startsWith("34") || cardNumber.startsWith("37")) {
                    // American Express
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_american);
                } else if (cardNumber.startsWith("60") || cardNumber.startsWith("64") || cardNumber.startsWith("65")) {
                    // Discover
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_discover);
                } else if (cardNumber.startsWith("30") || cardNumber.startsWith("36") || cardNumber.startsWith("38") || cardNumber.startsWith("39")) {
                    // Diners Club
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_diner);
                } else if (cardNumber.startsWith("62")) {
                    // Union Pay
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_union);
                } else if (cardNumber.startsWith("35")) {
                    // JCB
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_jcb);
                } else {
                    // 默认卡片图标
                    drawable = context.getResources().getDrawable(R.drawable.ic_world_line_card);
                }
            }
        }
        // The icon is reset on every text change, including back to the generic one.
        cardIcon.setImageDrawable(drawable);

    }

    /**
     * hint向上移动的动画
     */
    private void animateHintUp() {
        // Each call builds a fresh 100 ms animator from 0 to 1 that moves the container's margins
        // and shrinks the hint text. The same params object is changed and re-applied on every
        // frame.
        if (hintContainer == null) {
            return;
        }
        ValueAnimator animator;
        ValueAnimator.AnimatorUpdateListener updateListener;
        ValueAnimator animator1 = ValueAnimator.ofFloat(0f, 1f);
        animator1.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        // Without measured offsets, fixed values are used: top 26dp − 23dp·p ends at 3dp, left
        // 38dp − 26dp·p ends at 12dp, and text 14sp − 2sp·p ends at 12sp. The 12dp left matches
        // the raised position in updateHintMargins.
        if (hintTop == 0 || tempHintTop == 0) {
            int startMarginLeft = DensityUtil.dip2px(context, 38);
            int endMarginLeft = DensityUtil.dip2px(context, 26);
            int startMarginTop = DensityUtil.dip2px(context, 26);
            int endMarginTop = DensityUtil.dip2px(context, 23);
            // 文字大小动画
            int startTextSize = DensityUtil.sp2px(context, 14);
            int endTextSize = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    // 计算当前margin的top
                    int currentMarginTop = startMarginTop - (int) ((float) endMarginTop * progress);
                    // 计算当前margin的left
                    int currentMarginLeft = startMarginLeft - (int) ((float) endMarginLeft * progress);
                    params.setMargins(currentMarginLeft, currentMarginTop, 0, 0);
                    hintContainer.setLayoutParams(params);
                    // 更新文字大小
                    int currentTextSize = startTextSize - (int) ((float) endTextSize * progress);
                    // setTextSize takes pixels here because sp2px has already converted the size.
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
                }
            };
        } else {

            int startMarginLeft = DensityUtil.dip2px(context, 38);
            int endMarginLeft = DensityUtil.dip2px(context, 26);
            // With both offsets known, the top slides from hintTop by (hintTop − tempHintTop) and
            // ends exactly at tempHintTop; e.g. 120px and 20px give 120 at p=0, 70 at p=0.5 and 20
            // at p=1.
            int startMarginTop = hintTop;
            int endMarginTop = hintTop - tempHintTop;
            // 文字大小动画
            int startTextSize = DensityUtil.sp2px(context, 14);
            int endTextSize = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    // 计算当前margin的top
                    int currentMarginTop = startMarginTop - (int) (endMarginTop * progress);
                    // 计算当前margin的left
                    int currentMarginLeft = startMarginLeft - (int) (endMarginLeft * progress);
                    params.setMargins(currentMarginLeft, currentMarginTop, 0, 0);
                    hintContainer.setLayoutParams(params);
                    // 更新文字大小
                    int currentTextSize = startTextSize - (int) (endTextSize * progress);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
                }
            };
        }
        animator = animator1;
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    /**
     * hint下降到输入框中心的动画
     */
    private void animateHintDown() {
        // Mirror of animateHintUp: a fresh 100 ms animator grows the margins and text size back to
        // the in-field position.
        if (hintContainer == null) {
            return;
        }
        ValueAnimator animator;
        ValueAnimator.AnimatorUpdateListener updateListener;
        ValueAnimator animator1 = ValueAnimator.ofFloat(0f, 1f);
        animator1.setDuration(100);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
        // The fallback reverses the raised values: top 3dp + 23dp·p ends at 26dp, left 12dp +
        // 26dp·p ends at 38dp, and text 12sp + 2sp·p ends at 14sp.
        if (tempHintTop == 0 || hintTop == 0) {
            // 边距动画
            int startMarginLeft = DensityUtil.dip2px(context, 12);
            int endMarginLeft = DensityUtil.dip2px(context, 26);
            int startMarginTop = DensityUtil.dip2px(context, 3);
            int endMarginTop = DensityUtil.dip2px(context, 23);
            // 文字大小动画
            int startTextSize = DensityUtil.sp2px(context, 12);
            int endTextSize = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    // 计算当前margin的top
                    int currentMarginTop = startMarginTop + (int) ((float) endMarginTop * progress);
                    // 计算当前margin的left
                    int currentMarginLeft = startMarginLeft + (int) ((float) endMarginLeft * progress);
                    params.setMargins(currentMarginLeft, currentMarginTop, 0, 0);
                    hintContainer.setLayoutParams(params);
                    // 更新文字大小
                    int currentTextSize = startTextSize + (int) ((float) endTextSize * progress);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
                }
            };
        } else {
            // 边距动画
            int startMarginLeft = DensityUtil.dip2px(context, 12);
            int endMarginLeft = DensityUtil.dip2px(context, 26);
            // Measured case: the top moves from tempHintTop down by the same gap, landing on
            // hintTop.
            int startMarginTop = tempHintTop;
            int endMarginTop = hintTop - tempHintTop;
            // 文字大小动画
            int startTextSize = DensityUtil.sp2px(context, 12);
            int endTextSize = DensityUtil.sp2px(context, 2);
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    // 计算当前margin的top
                    int currentMarginTop = startMarginTop + (int) (endMarginTop * progress);
                    // 计算当前margin的left
                    int currentMarginLeft = startMarginLeft + (int) (endMarginLeft * progress);
                    params.setMargins(currentMarginLeft, currentMarginTop, 0, 0);
                    hintContainer.setLayoutParams(params);
                    // 更新文字大小
                    int currentTextSize = startTextSize + (int) (endTextSize * progress);
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
                }
            };
        }
        animator = animator1;
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    /**
     * 测量控件并更新margin
     */
    public void measureAndUpdateMargins() {
        // Public way to place the hint without animation once the views are laid out. Each posted
        // runnable fills in its offset if it is still 0 and re-applies the margins, so the later
        // runnable sees both values.
        if (editText != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // 确保测量值已初始化
                    if (hintTop == 0) {
                        hintTop = editText.getTop() + DensityUtil.dip2px(context, 12);
                    }
                    updateHintMargins();
                }
            });
        }
        if (tempHintText != null) {
            tempHintText.post(new Runnable() {
                @Override
                public void run() {
                    if (tempHintTop == 0) {
                        tempHintTop = tempHintText.getTop();
                    }
                    updateHintMargins();
                }
            });
        }
    }

    /**
     * 设置错误状态
     */
    public void setErrorState() {
        // The flag is set before the null checks, so even when the views are absent, the focus
        // listener later shows the error look.
        this.errorState = true;
        if (backgroundView == null || hintText == null || context == null) {
            return;
        }

        backgroundView.setBackground(errorBorder);
        hintText.setTextColor(context.getResources().getColor(R.color.colorE20909));
    }

    /**
     * 清除错误状态
     */
    public void clearErrorState() {
        this.errorState = false;
        if (backgroundView == null || hintText == null) {
            return;
        }
        if (editText == null || context == null) {
            return;
        }
        // Restores the look the focus listener would give for the current focus state.
        backgroundView.setBackground(editText.hasFocus() ? focusBorder : defaultBorder);
        hintText.setTextColor(editText.hasFocus() ? context.getResources().getColor(R.color.color666666) : context.getResources().getColor(R.color.color999999));
    }

    /**
     * 设置hint文本
     */
    public void setHintText(CharSequence hint) {
        hintText.setText(hint);
        invalidate();
    }

    /**
     * Same effect as the CharSequence overload.
     */
    public void setHintText(String hint) {
        hintText.setText(hint);
        invalidate();
    }

    /**
     * 获取输入的文本
     *
     * @return 输入的文本字符串
     */
    public String getTextString() {
        // Returns the raw text including any grouping spaces, unlike the edit listener, which
        // receives the digits without spaces; returns "" when there is no text.
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /**
     * 设置输入类型
     */
    public void setInputType(int inputType) {
        if (editText == null) {
            return;
        }
        editText.setInputType(inputType);
        invalidate();
    }

    /**
     * 设置转换方法 用于密码框
     *
     * @param method 转换方法
     */
    public void setTransformationMethod(TransformationMethod method) {
        if (editText == null) {
            return;
        }
        // Applies only to the inner edit box; the hint and icon are unaffected.
        editText.setTransformationMethod(method);
        invalidate();
    }

    /**
     * 设置输入变化监听器
     */
    public void setOnEditChangeListener(OnEditChangeListener listener) {
        this.editChangeListener = listener;
    }

    /**
     * 设置扫描点击监听器
     */
    public void setOnScanClickListener(OnScanClickListener listener) {
        this.scanClickListener = listener;
    }

    /**
     * 动态设置输入框内容
     */
    public void setShowText(CharSequence text) {
        // The old text is checked against the new one before setText, because setText fires the
        // watchers and changes what getText returns.
        if (editText == null || editText.getText() == null) {
            return;
        }


        //如果之前没有内容，现在有内容了，则需要把提示语向上推上去
        if (TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(text)) {
            if (editText != null) {
                // 确保测量值已初始化
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hintTop == 0) {
                            hintTop = editText.getTop() + DensityUtil.dip2px(context, 12);
                        }
                        // Same two-post wait as the focus path: the raise runs once both offsets
                        // are non-zero.
                        if (hintTop != 0 && tempHintTop != 0) {
                            animateHintUp();
                        }
                    }
                });
            }
            // 确保tempHintText有有效的测量值
            if (tempHintText != null) {
                tempHintText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tempHintTop == 0) {
                            tempHintTop = tempHintText.getTop();
                        }
                        // 测量值已初始化，直接动画
                        if (hintTop != 0 && tempHintTop != 0) {
                            animateHintUp();
                        }
                    }
                });
            }
            //如果有内容，但是现在被清空了，则需要把提示语向下移动。
        } else if (!TextUtils.isEmpty(editText.getText().toString()) && TextUtils.isEmpty(text) && !editText.hasFocus()) {
            // The hint is lowered only without focus; a focused empty box keeps its hint raised,
            // as the focus listener does.
            animateHintDown();
        }


        // setText runs the watchers: the icon updates, a shown error clears if the text differs,
        // and the listener is notified.
        editText.setText(text);
        // For non-empty text the cursor moves to the end of the new content; empty text skips the
        // selection call.
        if (TextUtils.isEmpty(text)) return;
        editText.setSelection(editText.getText().length());
    }
}
