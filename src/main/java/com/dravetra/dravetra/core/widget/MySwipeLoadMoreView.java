/*
 * Footer view for a swipe recycler list that shows either a loading row with an image or a no-more
 * text. Each load-state callback sets the footer's own visibility and then toggles the two
 * children, so exactly one child is visible after each call. The loading image is loaded again
 * every time the loading row is shown.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MySwipeLoadMoreView extends FrameLayout implements SwipeRecyclerView.LoadMoreView {

    /**
     * Kept from onWaitToLoadMore. No shown method calls it.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private TextView noMoreText;

    public MySwipeLoadMoreView(Context context) {
        this(context, null);
    }

    public MySwipeLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwipeLoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Full width and content height, so the footer spans the list row.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout must provide ll_loading, iv_loading and tv_no_more, or the lookups below
        // return null and the callbacks throw.
        inflate(context, R.layout.layout_swipe_load_more, this);
        loadingLayout = findViewById(R.id.ll_loading);
        loadingImage = findViewById(R.id.iv_loading);
        noMoreText = findViewById(R.id.tv_no_more);
    }

    @Override
    public void onLoadFinish(boolean isLoadError, boolean dataEmpty) {
        if (dataEmpty) {
            // With no data, the footer is hidden but keeps its space, and is set to the loading
            // state for its next showing.
            setVisibility(INVISIBLE);
            loadingLayout.setVisibility(VISIBLE);
            ImageLoader.loadLocalRes(getContext(), R.drawable.ic_loading_more, loadingImage);
            noMoreText.setVisibility(GONE);
        } else {
            // Data was loaded, so the footer shows the no-more text. The isLoadError flag is not
            // consulted here.
            setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
            noMoreText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLoading() {
        // Shows the loading row while a page is fetched.
        setVisibility(VISIBLE);
        loadingLayout.setVisibility(VISIBLE);
        ImageLoader.loadLocalRes(getContext(), R.drawable.ic_loading_more, loadingImage);
        noMoreText.setVisibility(GONE);
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        // Replaces any earlier listener, and shows the loading row.
        this.loadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        loadingLayout.setVisibility(VISIBLE);
        ImageLoader.loadLocalRes(getContext(), R.drawable.ic_loading_more, loadingImage);
        noMoreText.setVisibility(GONE);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        // A failed page ends the footer like the last page: the loading row goes, the no-more text shows.
        setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        noMoreText.setVisibility(VISIBLE);
    }
}
