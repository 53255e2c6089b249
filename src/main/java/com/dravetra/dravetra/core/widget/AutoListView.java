/*
 * Extends ListView with a footer for paged loading: when scrolling stops with the footer reached,
 * it calls onLoad, and the footer shows loading, no-more or retry text. isLoad gates that
 * automatic call. setLoadEnabled switches it on or off, while setRetry switches it off and makes
 * the footer tappable; a tap then turns it back on and calls onRetry.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravetra.dravetra.R;

public class AutoListView extends ListView {

    /**
     * Mode
     */
    private boolean isLoad = true;

    /**
     * Listener
     */
    private OnLoadListener onLoadListener;

    /**
     * Views
     */
    private ProgressBar progressBar;
    private TextView message;
    private LinearLayout clickLayout;

    /**
     * Constructor
     *
     * @param context
     */
    public AutoListView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor runs init, so the footer and scroll listener exist however the view
        // is built. setLoadEnabled and setRetry need that footer.
        init(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public AutoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Init
     */
    private void init(Context context) {
        // Set through super once here; because the class does not override setOnScrollListener, an
        // outside call to it replaces this listener.
        super.setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so with 10 rows itemCount is 11, and the check
                    // below needs the footer at position 10 to be the last one visible.
                    int itemCount = getCount();
                    if (itemCount > 0) {
                        int lastVisiblePositon = view.getLastVisiblePosition();
                        // --itemCount turns the count into the last position, and the last child's
                        // bottom must also equal the list's getBottom value.
                        if ((lastVisiblePositon == --itemCount)
                                && view.getBottom() == view
                                .getChildAt(view.getChildCount() - 1)
                                .getBottom()) {
                            if (onLoadListener != null && isLoad) {
                                onLoadListener.onLoad();
                            }
                        }
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Inflated with a null parent and added through super.addFooterView, so the footer is the
        // last position getCount counts.
        View footView = LayoutInflater.from(context).inflate(R.layout.autolist_view_footer, null);
        progressBar = (ProgressBar) footView.findViewById(R.id.auto_list_load_progressbar);
        message = (TextView) footView.findViewById(R.id.auto_list_load_text);
        clickLayout = (LinearLayout) footView.findViewById(R.id.auto_list_load_layout);
        clickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadListener != null) {
                    // Re-enables loading before onRetry so the next scroll to the end can load
                    // again.
                    isLoad = true;
                    progressBar.setVisibility(View.VISIBLE);
                    message.setText(getResources().getString(R.string.loading));
                    onLoadListener.onRetry();
                }
            }
        });
        super.addFooterView(footView);
    }

    /**
     * Set load enabled
     *
     * @param enabled Boolean
     */
    public void setLoadEnabled(boolean enabled) {
        this.isLoad = enabled;
        // Footer taps are disabled in both states; only setRetry enables them.
        clickLayout.setEnabled(false);
        if (isLoad) {
            progressBar.setVisibility(View.VISIBLE);
            message.setText(getResources().getString(R.string.loading));
        } else {
            progressBar.setVisibility(View.GONE);
            message.setText(getResources().getString(R.string.no_more));
        }
    }

    /**
     * Set retry
     */
    public void setRetry() {
        // Stops automatic loading until the user taps the footer.
        this.isLoad = false;
        clickLayout.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        message.setText(getResources().getString(R.string.retry));
    }

    /**
     * Set OnLoadListener
     *
     * @param loadListener OnLoadListener
     */
    public void setOnLoadListener(OnLoadListener loadListener) {
        this.onLoadListener = loadListener;
    }

    /**
     * Interface OnLoadListener
     */
    public interface OnLoadListener {
        /**
         * on load
         */
        void onLoad();

        /**
         * on retry
         */
        void onRetry();
    }
}
