/*
 * Shows an edit field whose text and hint come from language keys translated through the shared
 * LanguageChangeManager, with an optional typeface loaded from an asset path. The constructor
 * reads the keys and font path from XML and sets the translated values at once. While attached to
 * a window the field is registered as a listener, so changeLanguage re-translates both keys;
 * detaching unregisters it.
 */
package com.dravetra.dravetra.language.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.OnLanguageChangeListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class FontEditText extends AppCompatEditText implements OnLanguageChangeListener {
    private String keyHint;
    private String keyText;
    public FontEditText(Context context) {
        this(context, null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No defStyleAttr is passed here, so only the XML tag and its style can supply these keys.
        // Indexes 0 to 2 are positions in the generated styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontEditText);
        keyHint = typedArray.getString(0);
        keyText = typedArray.getString(1);
        String fontPath = typedArray.getString(2);
        if(!TextUtils.isEmpty(keyText)){
            setText(LanguageChangeManager.getInstance().translate(keyText));
        }
        if (!TextUtils.isEmpty(keyHint)) {
            setHint(LanguageChangeManager.getInstance().translate(keyHint));
        }
        // Both exit paths recycle the array; with no font path the field keeps its style's
        // typeface.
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
     * An empty or null key is still stored, but the current hint stays, and changeLanguage will
     * skip it too.
     */
    public void setKeyHint(String keyHint) {
        this.keyHint = keyHint;
        if (!TextUtils.isEmpty(keyHint)) {
            setHint(LanguageChangeManager.getInstance().translate(keyHint));
        }
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
        if (!TextUtils.isEmpty(keyText)) {
            setText(LanguageChangeManager.getInstance().translate(keyText));
        }
    }
}
