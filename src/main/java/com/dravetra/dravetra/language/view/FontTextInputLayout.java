/*
 * Wraps a Material text input layout so its floating hint is translated from a language key, with
 * an optional typeface loaded from an asset path. The constructor reads the hint key and font path
 * from XML and sets the translated hint. Attaching to a window registers the layout with
 * LanguageChangeManager and detaching removes it, so changeLanguage only reaches attached layouts.
 */
package com.dravetra.dravetra.language.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.OnLanguageChangeListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.google.android.material.textfield.TextInputLayout;

public class FontTextInputLayout extends TextInputLayout implements OnLanguageChangeListener {
    private String keyHint;

    public FontTextInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public FontTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The theme's textInputStyle is used as the default style for this layout.
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public FontTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No defStyleAttr is passed, so the hint key and font path come only from the XML tag or
        // its style; index 0 and 1 are positions in the generated styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextInputLayout);
        keyHint = typedArray.getString(0);
        String fontPath = typedArray.getString(1);
        if (!TextUtils.isEmpty(keyHint)) {
            setHint(LanguageChangeManager.getInstance().translate(keyHint));
        }
        // Without a font path the array is recycled before returning and the style's typeface
        // stays.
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
    }

    /**
     * Only the hint is re-translated; text the user typed into the child field is left alone.
     */
    @Override
    public void changeLanguage() {
        if (!TextUtils.isEmpty(keyHint)) {
            setHint(LanguageChangeManager.getInstance().translate(keyHint));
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

    /**
     * The stored key is what later language changes use; an empty key keeps the current hint.
     */
    public void setKeyHint(String keyHint) {
        this.keyHint = keyHint;
        if (!TextUtils.isEmpty(keyHint)) {
            setHint(LanguageChangeManager.getInstance().translate(keyHint));
        }
    }
}
