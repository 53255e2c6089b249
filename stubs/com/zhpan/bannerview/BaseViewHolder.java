// Stand-in for BannerViewPager (com.zhpan.bannerview, not served here): the view holder of one banner
// page. findView (also a) finds a view in the page; setText (also b) sets a TextView's text and
// setTextColor (also c) its text colour (the short names are those some of the app's adapters use).
package com.zhpan.bannerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public <V extends View> V a(int viewId) {
        return findView(viewId);
    }

    public void setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }

    public void b(int viewId, String text) {
        setText(viewId, text);
    }

    public void setTextColor(int viewId, int textColor) {
        TextView textView = findView(viewId);
        textView.setTextColor(textColor);
    }

    public void c(int viewId, int textColor) {
        setTextColor(viewId, textColor);
    }
}
