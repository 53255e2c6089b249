/*
 * Wraps a SideBarSortView in a RelativeLayout, styling it with text colors and sizes read from XML
 * attributes and forwarding its index changes to an OnSideBarLayoutListener. Each constructor
 * reads the attributes before initView, because initView hands the values to the sort view.
 * setLetterList sizes the sort view by letter count before passing the letters on.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravetra.dravetra.R;

import java.util.ArrayList;

public class SideBarLayout extends RelativeLayout implements SideBarSortView.OnIndexChangedListener {

    // 字体颜色
    private int textColor;
    // 选中字体颜色
    private int selectedTextColor;
    // 选中字体大小
    private float selectedTextSize;
    // 非选中字体大小
    private float textSize;

    /**
     * Kept so initView can inflate with the same context after initAttributes.
     */
    private Context context;

    private View contentView;
    private SideBarSortView sortView;

    private OnSideBarLayoutListener listener;

    /**
     * Inflates the sort view without attributes, so colors and sizes take their defaults.
     */
    public SideBarLayout(Context context) {
        super(context);
        initAttributes(context, null);
        initView();
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    /**
     * dp转px工具函数
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 加载自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        this.context = context;

        // A null attrs yields no attribute values, so every getter below returns its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.C2);
        // 默认字体颜色#1abde6，选中字体颜色#2e56d7，字体大小默认10dp
        textColor = typedArray.getColor(4,
                Color.parseColor("#1ABDE6"));
        selectedTextColor = typedArray.getColor(2,
                Color.parseColor("#2E56D7"));
        // getDimension returns pixels, so the 10 dp default is converted to pixels first for both
        // sizes.
        selectedTextSize = typedArray.getDimension(3,
                dpToPx(this.context, 10));
        textSize = typedArray.getDimension(5,
                dpToPx(this.context, 10));
        typedArray.recycle();
    }

    private void initView() {
        // Inflated with no root, so attachToRoot has no effect; the view is added by addView below
        // with default layout parameters.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_sidebar_layout, null, true);
        sortView = contentView.findViewById(R.id.sortView);
        sortView.setIndexChangedListener(this);
        sortView.setmTextColor(textColor);
        sortView.setmTextSize(textSize);
        sortView.setmTextColorChoose(selectedTextColor);
        sortView.setmTextSizeChoose(selectedTextSize);
        sortView.invalidate();

        addView(contentView);
    }

    @Override
    public void onIndexChanged(String letter) {
        // Letters are passed on only when a listener is set; otherwise the change is dropped.
        if (listener != null) {
            listener.onLetterSelected(letter);
        }
    }

    @Override
    public void onTouchEnd() {
        // 抬起
    }

    public interface OnSideBarLayoutListener {
        void onLetterSelected(String letter);
    }

    /**
     * 设置列表数据
     *
     * @param datas 传入的列表
     */
    public void setLetterList(ArrayList<String> datas) {
        // A null or empty list leaves the current letters and height unchanged.
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // The cast requires the sort view's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParm = (RelativeLayout.LayoutParams) sortView.getLayoutParams();
        // Gives each letter 60 px, so 26 letters make the sort view 1560 px high.
        linearParm.height = datas.size() * 60;
        sortView.setLetterList(datas);
    }

    public void scrollToLetter(String letter) {
        if (listener != null) {
            // The letter is selected only when a listener is set; with none, the call does
            // nothing.
            sortView.selectLetter(letter);
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

}
