/*
 * A title bar that inflates a layout holding a close button and a title. Each of the two is made
 * visible when its setter is first called. The close listener is stored as the button's view tag,
 * with this bar registered as the click handler. onClick reads the tag back and forwards the click
 * if the tag is an OnActionClickListener.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class DravetraTitleBar extends RelativeLayout implements View.OnClickListener {
    private Context context;

    private ImageView closeButton;
    private FontTextView titleView;


    public DravetraTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public DravetraTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DravetraTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_dravetra_title_bar, this);
        closeButton = findViewById(R.id.iv_close_end);
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {

        Object tag = v.getTag();
        OnActionClickListener listener = null;
        // A missing tag, or a tag of any other type, means the click does nothing.
        if (tag instanceof OnActionClickListener) {
            listener = (OnActionClickListener) tag;
        }

        if (listener == null) {
            return;
        }
        listener.onActionClick(v);
    }

    public void setOnActionCloseClickListener(OnActionClickListener listener) {
        // Keeping the listener in the tag lets one onClick serve every view wired this way.
        // Calling this again replaces the earlier listener.
        closeButton.setTag(listener);
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(VISIBLE);
    }

    public void setTitleName(String titleName) {
        // The title is made visible when it is first set, and it stays visible after that.
        titleView.setVisibility(VISIBLE);
        titleView.setText(titleName);
    }


    public interface OnActionClickListener {
        void onActionClick(View v);
    }
}
