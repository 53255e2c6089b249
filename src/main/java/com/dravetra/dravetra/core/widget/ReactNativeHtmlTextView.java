/*
 * Exposes a plain TextView to React Native under the name "RTextView", and renders its "htmlTxt"
 * prop as HTML through Html.fromHtml.
 */
package com.dravetra.dravetra.core.widget;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import org.jetbrains.annotations.NotNull;

/**
 * 显示 HTML 文本的 RN 视图
 */
public class ReactNativeHtmlTextView extends SimpleViewManager<TextView> {
    private ReactApplicationContext mContext;

    public ReactNativeHtmlTextView(ReactApplicationContext mContext) {
        this.mContext = mContext;
    }

    @Override
    public String getName() {
        // The JavaScript side must request the component by exactly this name.
        return "RTextView";
    }

    @NonNull
    @NotNull
    @Override
    protected TextView createViewInstance(@NonNull @NotNull ThemedReactContext reactContext) {
        return new TextView(reactContext);
    }

    /**
     * 这里没有处理 是否高亮 如有需要可以传入 参数
     */
    @ReactProp(name = "htmlTxt")
    public void setText(TextView textView, String text) {
        // A null prop, for example when it is cleared, becomes an empty string, so the view shows
        // nothing instead of passing null to fromHtml.
        textView.setText(Html.fromHtml(text == null ? "" : text));
    }

}
