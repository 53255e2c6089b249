/*
 * A bottom tab bar that inflates its tab layout into itself and reports taps to one
 * OnTabClickListener as integer positions. It also keeps one tab highlighted by checking it and
 * colouring it orange. A tap goes through onClick, which first notifies the listener and then
 * moves the highlight with setChangeClickButton. The public setChecked and setCabana methods move
 * only the highlight and do not notify anyone. oldSelectButton is the shared state that records
 * which button to un-highlight next. The bar also shows a number badge on tab four and plays a
 * one-shot frame animation for tab six.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;

public class BottomNavigationBar extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Holds the button that is highlighted now. setChangeClickButton resets it to unchecked and
     * color333333 before it picks the next one. addClick sets it to tab one first.
     */
    private RadioButton oldSelectButton;

    /**
     * These positions are passed to the listener and switched on by setChangeClickButton. They run
     * from 0 to 4, plus 7 for TAB_SEVEN.
     */
    public static final int TAB_ONE = 0;
    public static final int TAB_TWO = 1;
    public static final int TAB_THREE = 2;
    public static final int TAB_FOUR = 3;
    public static final int TAB_FIVE = 4;
    public static final int TAB_SEVEN = 7;

    private Context context;
    public RadioButton mBottomNavigationTab1;
    private RadioButton mBottomNavigationTab2;
    private RadioButton mBottomNavigationTab3;
    private RadioButton mBottomNavigationTab4;
    private RadioButton mBottomNavigationTab5;
    /**
     * Tab six is a RelativeLayout, not a RadioButton, so it is never stored in oldSelectButton.
     * Tapping it reports TAB_THREE and highlights tab three.
     */
    private RelativeLayout bottom_navigation_tab6;
    private RadioButton bottom_navigation_tab7;
    private TextView bottom_cabana;
    /**
     * The count badge for tab four, controlled by setTitleBagNum and setTitleBagNumGone.
     */
    private TextView mBottomNavigationBagTab4;
    /**
     * Stays null until setOnTabClickListener is called. Every notify checks for null, so a tap
     * before a listener is set still moves the highlight but reports nothing.
     */
    private OnTabClickListener mOnTabClickListener;
    /**
     * The target of the frame animation that loadgif starts when tab six is tapped.
     */
    private ImageView gif;
    private TextView bottom_message_txt;

    /**
     * Receives one of the TAB_ constants from onClick or onCheckedChanged.
     */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }


    /**
     * All three constructors go through init, so the views are looked up and the click listeners
     * are wired whichever way the bar is created.
     */
    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflating with this as the root attaches the layout's children straight to this
     * LinearLayout. The findViewById lookups must come after the inflate, and addClick must come
     * after the lookups, because it dereferences every tab field.
     */
    private void init(Context context) {
        this.context = context;
        //通过LayoutInflater的inflater为View，填入到this中
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_bar, this);
        mBottomNavigationTab1 = findViewById(R.id.bottom_navigation_tab1);
        mBottomNavigationTab2 = findViewById(R.id.bottom_navigation_tab2);
        mBottomNavigationTab3 = findViewById(R.id.bottom_navigation_tab3);
        mBottomNavigationTab4 = findViewById(R.id.bottom_navigation_tab4);
        mBottomNavigationBagTab4 = findViewById(R.id.bottom_navigation_bag_tab4);
        mBottomNavigationTab5 = findViewById(R.id.bottom_navigation_tab5);
        bottom_navigation_tab6 = findViewById(R.id.bottom_navigation_tab6);
        bottom_navigation_tab7 = findViewById(R.id.bottom_navigation_tab7);
        bottom_cabana = findViewById(R.id.bottom_cabana);
        gif = findViewById(R.id.gif);
        bottom_message_txt = findViewById(R.id.bottom_message_txt);
        addClick();
    }

    public void setCommunityMessage(boolean isshow) {
    }

    public void setIsInvited(boolean isinvited) {
    }

    /**
     * Registers this view as the click handler for all seven tab views. It records tab one as the
     * current selection but does not change tab one's checked state or colour, so how the bar
     * first looks depends on the layout.
     */
    private void addClick() {
        mBottomNavigationTab1.setOnClickListener(this);
        mBottomNavigationTab2.setOnClickListener(this);
        mBottomNavigationTab3.setOnClickListener(this);
        mBottomNavigationTab4.setOnClickListener(this);
        mBottomNavigationTab5.setOnClickListener(this);
        bottom_navigation_tab6.setOnClickListener(this);
        bottom_navigation_tab7.setOnClickListener(this);
        oldSelectButton = mBottomNavigationTab1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_navigation_tab1:
                // setCheckedFalse highlights tab one before the listener runs. For tab two this
                // means the listener is called while tab one is highlighted, and the highlight
                // moves to tab two only afterwards.
                setCheckedFalse();
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_ONE);
                }
                setChangeClickButton(TAB_ONE);
                break;
            case R.id.bottom_navigation_tab2:
                setCheckedFalse();
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_TWO);
                }
                setChangeClickButton(TAB_TWO);
                break;
            case R.id.bottom_navigation_tab3:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_THREE);
                }
                setChangeClickButton(TAB_THREE);
                break;
            // Tab four notifies the listener and then unchecks itself without calling
            // setChangeClickButton. It therefore never stays selected, and the previous tab keeps
            // its highlight and orange colour.
            case R.id.bottom_navigation_tab4:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_FOUR);
                }
                mBottomNavigationTab4.setChecked(false);
                break;
            case R.id.bottom_navigation_tab5:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_FIVE);
                }
                setChangeClickButton(TAB_FIVE);
                break;
            // Tab six reports TAB_THREE. It plays the 40-frame animation at 15 ms per frame, about
            // 600 ms in all, and then highlights tab three.
            case R.id.bottom_navigation_tab6:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_THREE);
                }
                loadgif(gif, 15);
                setChangeClickButton(TAB_THREE);
                break;
            case R.id.bottom_navigation_tab7:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_SEVEN);
                }
                setChangeClickButton(TAB_SEVEN);
                break;
        }
    }

    /**
     * Un-highlights the previous button, picks a new one by position, then highlights it. A
     * position with no case, such as TAB_FOUR, leaves oldSelectButton unchanged, so that button is
     * un-highlighted and then highlighted again. For example, with tab two selected, passing 3
     * leaves tab two checked and orange. The null checks matter only if this is called before
     * addClick.
     */
    private void setChangeClickButton(int i) {
        if (oldSelectButton != null) {
            oldSelectButton.setChecked(false);
            oldSelectButton.setTextColor(getResources().getColor(R.color.color333333));
        }
        switch (i) {
            case TAB_ONE:
                oldSelectButton = mBottomNavigationTab1;
                break;
            case TAB_TWO:
                oldSelectButton = mBottomNavigationTab2;
                break;
            case TAB_THREE:
                oldSelectButton = mBottomNavigationTab3;
                break;
            case TAB_FIVE:
                oldSelectButton = mBottomNavigationTab5;
                break;
            case TAB_SEVEN:
                oldSelectButton = bottom_navigation_tab7;
                break;
        }
        if (oldSelectButton != null) {
            oldSelectButton.setChecked(true);
            oldSelectButton.setTextColor(getResources().getColor(R.color.colorOrange));
        }
    }

    /**
     * Maps a RadioGroup's checked id to a position in the same way onClick does, but it does not
     * move the highlight. The ids of tabs six and seven match no case, so nothing is reported for
     * them.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.bottom_navigation_tab1:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_ONE);
                }
                break;
            case R.id.bottom_navigation_tab2:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_TWO);
                }
                break;
            case R.id.bottom_navigation_tab3:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_THREE);
                }
                break;
            case R.id.bottom_navigation_tab4:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_FOUR);
                }
                break;
            case R.id.bottom_navigation_tab5:
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(TAB_FIVE);
                }
                break;
        }
    }

    /**
     * Despite its name, this highlights tab one and un-highlights the previous tab. The listener
     * is not called.
     */
    public void setCheckedFalse() {
        setChangeClickButton(TAB_ONE);
    }

    /**
     * Highlights tab seven and un-highlights the previous tab, without notifying the listener.
     */
    public void setCabana() {
        setChangeClickButton(TAB_SEVEN);
    }

    /**
     * Highlights tab two and un-highlights the previous tab, without notifying the listener.
     */
    public void setCheckedCatergory() {
        setChangeClickButton(TAB_TWO);
    }

    /**
     * Highlights tab five (the account) without notifying the listener.
     */
    public void setCheckedAccount() {
        setChangeClickButton(TAB_FIVE);
    }

    /**
     * Replaces any earlier listener. Passing null stops all tab notifications.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.mOnTabClickListener = listener;
    }

    /**
     * A zero count hides the badge. Any other value, including a negative one, shows the badge
     * with that number as its text, so 3 shows "3" and -1 shows "-1".
     */
    public void setTitleBagNum(int num) {
        mBottomNavigationBagTab4.setVisibility(View.VISIBLE);
        if (num == 0) {
            mBottomNavigationBagTab4.setVisibility(View.GONE);
        } else {
            mBottomNavigationBagTab4.setVisibility(View.VISIBLE);
            mBottomNavigationBagTab4.setText(String.valueOf(num));
        }
    }

    /**
     * Hides the badge no matter what count it last showed.
     */
    public void setTitleBagNumGone() {
        mBottomNavigationBagTab4.setVisibility(View.GONE);
    }

    /**
     * Builds a new 40-frame AnimationDrawable on each call, with every frame lasting tiem
     * milliseconds, so the total length is tiem times 40 ms. It replaces iv's drawable and starts
     * from the first frame, so calling it again restarts the animation.
     */
    public void loadgif(ImageView iv, int tiem) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_1), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_2), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_3), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_4), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_5), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_6), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_7), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_8), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_9), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_10), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_11), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_12), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_13), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_14), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_15), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_16), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_17), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_18), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_19), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_20), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_21), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_22), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_23), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_24), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_25), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_26), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_27), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_28), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_29), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_30), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_31), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_32), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_33), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_34), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_35), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_36), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_37), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_38), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_39), tiem);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.community_gif_40), tiem);
        // One-shot mode plays the frames once and then holds the last frame instead of looping.
        animationDrawable.setOneShot(true);
        iv.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
}
