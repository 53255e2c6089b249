/*
 * A tooltip popup showing text, with an arrow image above or below it that points at an anchor
 * image. showAtAnchor stores the anchor's screen position in locationOnScreen.
 * computeArrowGravity, isAnchorOnRight and updateArrowMargin all read that array, so they depend
 * on showAtAnchor running first. The constructor sets the content view before touching descText,
 * because onViewCreated fills the view fields. A touch-down on the arrow layout dismisses the
 * popup, and showing and dismissing fade.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class ArrowPopupWindow extends BasePopupWindow {

    private ImageView arrowTop, arrowBottom;
    private LinearLayout arrowLayout;
    private FontTextView descText;
    private ImageView anchorView;
    private Context context;

    public ArrowPopupWindow(Context context, String descText) {
        super(context);
        this.context = context;
        setContentView(R.layout.popup_arrow);
        // At this point this.descText is the view found in onViewCreated; the constructor
        // parameter of the same name is the string put into it.
        this.descText.setText(descText);
        arrowLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so it still reaches other handlers
                // after dismiss() runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ArrowPopupWindow.this.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View contentView) {
        arrowTop = contentView.findViewById(R.id.iv_arrow_top);
        arrowBottom = contentView.findViewById(R.id.iv_arrow_bottom);
        arrowLayout = contentView.findViewById(R.id.ll_arrow);
        descText = contentView.findViewById(R.id.tv_desc);
    }

    public int getArrowWidth() {
        // Returns 0 before the views exist. The top arrow's drawable width is used for both
        // arrows.
        return arrowTop != null ? arrowTop.getDrawable().getIntrinsicWidth() : 0;
    }

    /**
     * Valid only after showAtAnchor has set anchorView. It compares the anchor's screen x
     * with half the screen width.
     */
    public boolean isAnchorOnRight() {
        return locationOnScreen[0] > DensityUtil.getScreenWidth(anchorView.getContext()) / 2;
    }

    public void showAtAnchor(ImageView anchorView) {
        this.anchorView = anchorView;
        // Fills the shared position array; the gravity, text alignment and margin steps below all
        // read it.
        anchorView.getLocationOnScreen(locationOnScreen);
        setOutSideTouchable(true);
        setBackground(new ColorDrawable(Color.TRANSPARENT));
        setKeyboardGravity(Gravity.LEFT);
        // computeArrowGravity also switches which arrow is visible, as a side effect of choosing
        // the gravity.
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, computeArrowGravity());
        // Anchors in the right half of the screen get end-aligned text; all others get
        // start-aligned text.
        if (isAnchorOnRight()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descText.getLayoutParams();
            layoutParams.gravity = Gravity.END;
            descText.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descText.getLayoutParams();
            layoutParams.gravity = Gravity.START;
            descText.setLayoutParams(layoutParams);
        }
        // updateArrowMargin calls computeArrowGravity again, so the gravity logic runs twice per
        // show and sets the same visibility both times.
        updateArrowMargin();
        showPopupWindow(anchorView);
    }

    @Override
    protected Animation onCreateShowAnimation(int width, int height) {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int width, int height) {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    @Override
    public void onPopupLayout(Rect popupRect, Rect anchorRect) {
        computeGravity(popupRect, anchorRect);
    }

    // 箭头的gravity
    private int computeArrowGravity() {
        // When the anchor's top edge is within two arrow widths + 45dp + the status bar height
        // from the screen top, only the top arrow stays and BOTTOM is returned. Otherwise only the
        // bottom arrow stays and TOP is returned. Each call sets both arrows' visibility, and it
        // runs twice per show.
        if (locationOnScreen[1] <= getArrowWidth() * 2 + DensityUtil.dip2px(context, 45) + DensityUtil.getStatusBarHeight(anchorView.getContext())) {
            arrowTop.setVisibility(View.VISIBLE);
            arrowBottom.setVisibility(View.GONE);
            return Gravity.BOTTOM;
        } else {
            arrowBottom.setVisibility(View.VISIBLE);
            arrowTop.setVisibility(View.GONE);
            return Gravity.TOP;
        }
    }

    /**
     * Offsets whichever arrow is visible by the anchor's screen x, minus half the arrow width,
     * minus 10px. Example: anchor x 500 and arrow width 30 give a left margin of 500-15-10 = 475.
     */
    public void updateArrowMargin() {
        LinearLayout.LayoutParams params;
        if (computeArrowGravity() == Gravity.TOP) {
            params = (LinearLayout.LayoutParams) arrowBottom.getLayoutParams();
            // 让箭头对准anchorView
            params.setMargins(locationOnScreen[0] - getArrowWidth() / 2 - 10,0,0,0);
            arrowBottom.setLayoutParams(params);
        } else {
            params = (LinearLayout.LayoutParams) arrowTop.getLayoutParams();
            // 让箭头对准anchorView
            params.setMargins(locationOnScreen[0] - getArrowWidth() / 2 - 10,0,0,0);
            arrowTop.setLayoutParams(params);
        }
    }

    /**
     * The anchor's screen x and y; both stay 0 until showAtAnchor fills them.
     */
    int[] locationOnScreen = new int[2];
}
