/*
 * Shows a radio button whose label is translated from a language key, with an optional typeface
 * loaded from an asset path. The constructor reads the key and font path from XML and sets the
 * translated label. onAttachedToWindow registers the button with LanguageChangeManager and
 * onDetachedFromWindow removes it, so only attached buttons are refreshed when changeLanguage is
 * called.
 */
package com.dravetra.dravetra.language.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.OnLanguageChangeListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class FontRadioButton extends AppCompatRadioButton implements OnLanguageChangeListener {
    private String keyText;
    public FontRadioButton(Context context) {
        this(context,null);
    }

    public FontRadioButton(Context context, @Nullable AttributeSet attrs) {
        // The theme default radio button style is looked up for this button.
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    public FontRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No defStyleAttr is passed, so these keys come only from the XML tag or its style; index
        // 0 and 1 are positions in the generated styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontRadioButton);
        keyText = typedArray.getString(0);
        String fontPath = typedArray.getString(1);
        if(!TextUtils.isEmpty(keyText)){
            setText(LanguageChangeManager.getInstance().translate(keyText));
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
    }

    @Override
    public void changeLanguage() {
        if(!TextUtils.isEmpty(keyText)){
            setText(LanguageChangeManager.getInstance().translate(keyText));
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
     * The new key is also what later language changes translate; an empty key leaves the current
     * label unchanged.
     */
    public void setKeyText(String keyText) {
        this.keyText = keyText;
        if (!TextUtils.isEmpty(keyText)) {
            setText(LanguageChangeManager.getInstance().translate(keyText));
        }
    }
}
