/*
 * EditText that draws up to two icons at its right edge, a clear icon and an eye toggle for
 * password masking, and handles taps on them itself. initAttributes loads the icons and both
 * enable flags from XML attributes. onDraw paints the icons from clearEnabled,
 * passwordToggleEnabled and passwordVisible. onTouchEvent hit-tests the same regions on finger-up
 * to switch the transformation method or empty the text. The public setters change that same state
 * from code.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class InputEditext extends AppCompatEditText {

    private boolean clearEnabled;//是否显示清除按钮
    private boolean passwordToggleEnabled = false;//输入框尾部是否有眼睛；
    private boolean passwordVisible = false;//输入框尾部的眼睛是否睁开；

    private Drawable clearIcon;
    private Drawable eyeOpenIcon;
    private Drawable eyeClosedIcon;
    Paint paint;
    Paint secondaryPaint;

    public boolean getPasswordVisiable(){
        return passwordVisible;
    }

    /**
     * In either state, a non-empty text gets its caret placed after the last character once the
     * transformation method is swapped.
     */
    public void setPasswordVisiable(boolean passwordVisiable){
        passwordVisible = passwordVisiable;

        if(passwordVisiable){
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if ((getText() != null) && (!TextUtils.isEmpty(getText().toString()))) {
                setSelection(getText().toString().length());
            }
        }else{
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            if ((getText() != null) && (!TextUtils.isEmpty(getText().toString()))) {
                setSelection(getText().toString().length());
            }
        }
    }

    /**
     * Only stores the flag and redraws; onDraw and onTouchEvent read it.
     */
    public void setmCloseEnabled(boolean enabled){
        clearEnabled = enabled;
        invalidate();
    }

    public InputEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Attribute index 0 is the clear icon, 1 clearEnabled, 2 the closed eye, 3 the open eye and 4
     * passwordToggleEnabled, with both flags defaulting to false. Each loaded icon gets bounds of
     * its intrinsic size, since Drawable.draw paints within its bounds. With null attrs, no icons
     * load and both flags stay false.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        paint = getPaint();
        secondaryPaint = getPaint();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.I3);
            eyeOpenIcon = ta.getDrawable(3);
            eyeClosedIcon = ta.getDrawable(2);
            clearIcon = ta.getDrawable(0);
            if(clearIcon != null){
                clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            }
            if(eyeOpenIcon != null){
                eyeOpenIcon.setBounds(0, 0, eyeOpenIcon.getIntrinsicWidth(), eyeOpenIcon.getIntrinsicHeight());
            }
            if(eyeClosedIcon != null){
                eyeClosedIcon.setBounds(0, 0, eyeClosedIcon.getIntrinsicWidth(), eyeClosedIcon.getIntrinsicHeight());
            }

            clearEnabled = ta.getBoolean(1,false);
            passwordToggleEnabled = ta.getBoolean(4,false);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clear icon appears only for non-empty text; the eye is drawn in both states whenever
        // the toggle is enabled.
        if (clearEnabled && (getText() != null) && (getText().toString().length() > 0)) {
            drawClearIcon(canvas);
        }

        if (passwordToggleEnabled) {
            if (passwordVisible) {
                drawEyeOpenIcon(canvas);
            } else {
                drawEyeClosedIcon(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-up is handled. The eye test comes first because the clear zone, measured
        // from the right edge, also covers the eye zone. The eye zone is the rightmost strip of
        // the icon's intrinsic width, inside the view's height.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (passwordToggleEnabled && event.getY() >0 && event.getY() < getHeight()) {

                if (passwordVisible && event.getX() > getWidth() - eyeOpenIcon.getIntrinsicWidth()) {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if ((getText() != null) && (!TextUtils.isEmpty(getText().toString()))) {
                        this.setSelection(getText().toString().length());
                    }
                    passwordVisible = false;
                    return true;
                } else if (!passwordVisible && event.getX() > getWidth() - eyeClosedIcon.getIntrinsicWidth()) {
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if ((getText() != null) && (!TextUtils.isEmpty(getText().toString()))) {
                        this.setSelection(getText().toString().length());
                    }
                    passwordVisible = true;
                    return true;
                }
            }

            if (passwordToggleEnabled) {
                if (passwordVisible) {
                    //眼睛睁开
                    if (clearEnabled && event.getX() > (getWidth() - clearIcon.getIntrinsicWidth() - eyeOpenIcon.getIntrinsicWidth() - DensityUtil.dip2px(getContext(), 15))) {
                        setText("");
                        return true;
                    }
                } else {
                    //闭着眼
                    if (clearEnabled && event.getX() > (getWidth() - clearIcon.getIntrinsicWidth() - eyeClosedIcon.getIntrinsicWidth() - DensityUtil.dip2px(getContext(), 15))) {
                        setText("");
                        return true;
                    }
                }
            }else {
                // Without the eye, the zone starts at width − clear − dip2px(15).
                if (clearEnabled && event.getX() > getWidth() - clearIcon.getIntrinsicWidth() - DensityUtil.dip2px(getContext(), 15)) {
                    setText("");
                    return true;
                }
            }


        }
        // Any other event, or a finger-up outside both zones, gets normal EditText handling.
        return super.onTouchEvent(event);
    }
    private void drawEyeOpenIcon(Canvas canvas) {
        canvas.save();
        // 平移坐标系。图标左上角为原点
        canvas.translate(getScrollX() + getWidth() - eyeOpenIcon.getIntrinsicWidth(), getScrollY() + (getHeight() - eyeOpenIcon.getIntrinsicHeight()) / 2);
        if (eyeOpenIcon != null) {
            eyeOpenIcon.draw(canvas);
        }
        canvas.restore();
    }

    private void drawEyeClosedIcon(Canvas canvas) {
        canvas.save();
        // 平移坐标系。图标左上角为原点
        canvas.translate(getScrollX() + getWidth() - eyeClosedIcon.getIntrinsicWidth(), getScrollY() + (getHeight() - eyeClosedIcon.getIntrinsicHeight()) / 2);
        if (eyeClosedIcon != null) {
            eyeClosedIcon.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * With the eye enabled, the clear icon's left edge lands at width − clearW − eyeW −
     * dip2px(15). Without it, the edge is width − clearW − dip2px(15), matching the touch zones.
     * The icon is centred on height / 2.
     */
    private void drawClearIcon(Canvas canvas) {
        canvas.save();
        int dx = 0;
        int dy = 0;
        Drawable offsetIcon;
        if(passwordToggleEnabled){
            if(passwordVisible){
                dx = getWidth() - clearIcon.getIntrinsicWidth();
                offsetIcon = eyeOpenIcon;
                dy = getHeight() / 2;
            }else{
                dx = getWidth() - clearIcon.getIntrinsicWidth();
                offsetIcon = eyeClosedIcon;
                dy = getHeight() / 2;
            }
        }else{
            dx = getWidth();
            offsetIcon = clearIcon;
            dy = getHeight() / 2;
        }
        // 平移坐标系。图标左上角为原点
        canvas.translate(getScrollX() + dx - offsetIcon.getIntrinsicWidth() - DensityUtil.dip2px(getContext(), 15), getScrollY() + dy - clearIcon.getIntrinsicHeight() / 2);
        if (clearIcon != null) {
            clearIcon.draw(canvas);
        }
        canvas.restore();
    }
}
