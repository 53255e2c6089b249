/*
 * Shows text translated from a language key, with an optional suffix and an optional typeface
 * loaded from an asset path. The constructor, changeLanguage and setKeyText format the text the
 * same way: the translation has escaped line breaks turned into real ones, then the suffix is
 * appended. The view listens to LanguageChangeManager only while attached to a window. Two helpers
 * check whether the text fits on one line and paint it with a horizontal two-color gradient.
 */
package com.dravetra.dravetra.language.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.OnLanguageChangeListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class FontTextView extends AppCompatTextView implements OnLanguageChangeListener {
    private String keyText;//多語言key
    private String suffix;//后缀

    public FontTextView(Context context) {
        this(context, null);
    }

    /**
     * Measures the whole text as one unbroken line against width minus horizontal padding: width
     * 300 with 16 px each side gives 268, so text measuring 280 px returns true. Before layout
     * getWidth() is 0, so the limit is zero or negative.
     */
    public boolean isTextOverflowing() {
        Paint textPaint = getPaint();
        float textWidth = textPaint.measureText(getText().toString());
        return textWidth > getAvailableWidth();
    }

    public void setTextGradient(String startColor, String endColor) {
        float textSize = getPaint().getTextSize();
        // Length is estimated as text size times character count, e.g. 40 px and 5 characters
        // gives 200 px; CLAMP holds the end color past that. It is fixed at call time, so later
        // text changes keep the old length. Color.parseColor throws IllegalArgumentException for
        // an unparsable color string.
        float gradientLength = textSize * getText().length();
        int[] originalColors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        Shader shader = new LinearGradient(0, 0, gradientLength, 0, originalColors[0],
                originalColors[1], Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
        invalidate();
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        // Passing 0 means no theme default style is looked up for this view.
        this(context, attrs, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        keyText = typedArray.getString(0);
        suffix = typedArray.getString(1);
        String fontPath = typedArray.getString(2);
        if (!TextUtils.isEmpty(keyText)) {
            if (!TextUtils.isEmpty(suffix)) {
                // "\\n" matches a backslash followed by n, so escaped line breaks in a translation
                // render as real breaks; the suffix is added after this and is not converted.
                setText(LanguageChangeManager.getInstance().translate(keyText).replace("\\n", "\n") + suffix);
            } else {
                setText(LanguageChangeManager.getInstance().translate(keyText).replace("\\n", "\n"));
            }
        }
        if (TextUtils.isEmpty(fontPath)) {
            typedArray.recycle();
            return;
        }
        try {
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), fontPath);
            setTypeface(customFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
        typedArray.recycle();
        // Font padding is turned off only when a font path was given, because the early return
        // above skips this line.
        setIncludeFontPadding(false);
    }

    private int getAvailableWidth() {
        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        return width - paddingLeft - paddingRight;
    }

    @Override
    public void changeLanguage() {
        if (!TextUtils.isEmpty(keyText)) {
            if (!TextUtils.isEmpty(suffix)) {
                setText(LanguageChangeManager.getInstance().translate(keyText).replace("\\n", "\n") + suffix);
            } else {
                setText(LanguageChangeManager.getInstance().translate(keyText).replace("\\n", "\n"));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LanguageChangeManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LanguageChangeManager.getInstance().removeListener(this);
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
        if (!TextUtils.isEmpty(keyText)) {
            if (!TextUtils.isEmpty(suffix)) {
                setText(LanguageChangeManager.getInstance().translate(keyText).replace("\\n", "\n") + suffix);
            } else {
                setText(LanguageChangeManager.getInstance().translate(keyText).replace("\\n", "\n"));
            }
        }
    }
}
