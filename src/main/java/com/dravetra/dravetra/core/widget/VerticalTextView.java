/*
 * Text view whose text is drawn turned 90° counterclockwise and centered, by swapping width and
 * height when measuring and rotating the canvas when drawing. Text wider than 72 dp is shortened
 * by an estimate from the average character width and ends in "...".
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

public class VerticalTextView extends FontTextView{
    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = this.getDrawableState();
        canvas.save();
        String text = this.getText().toString();
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float textWidth = paint.measureText(text);
        // 如果文本宽度超过 72dp，则进行截断并添加省略号
        float maxWidth=DensityUtil.dip2px(getContext(), 72);
        if (textWidth > maxWidth) {
            // Average character width decides how many characters fit. For example, 20 characters
            // measuring 400 px against a 216-px limit give 216 / 20 = 10.8, so 10. The first 8 are
            // kept and "..." is added.
            int maxLength = (int) (maxWidth / (textWidth / text.length()));
            if (text.length() > maxLength) {
                text = text.substring(0, maxLength - 2) + "...";
            }
        }
        Rect textBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBound);
        float fontWidth = paint.measureText(text);
        // Height comes from the bounds of the untruncated text.
        float fontHeight = bounds.height();
        // Moving the origin to the center before rotating makes the text turn around the middle of
        // the view.
        canvas.translate(this.getWidth() / 2f, this.getHeight() / 2f);
        canvas.rotate(-90);
        // After rotation this shifts back by half the text width and down by half its height, so
        // the text's midpoint sits on the view's center.
        canvas.translate(-fontWidth / 2, fontHeight / 2);
        canvas.drawText(text, 0, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with swapped specs and then swapping the result makes the view as wide as the
        // text is tall, and as tall as the text is wide.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
