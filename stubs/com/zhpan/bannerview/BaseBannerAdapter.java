// Stand-in for BannerViewPager (com.zhpan.bannerview, not served here): the adapter of a BannerViewPager.
// Subclasses give the page layout (getLayoutId), may make their own holder (createViewHolder) and
// fill a page (bindData) with the item, its index in the data and the data size. When the pager
// loops, the adapter shows the data over and over and every position is mapped back to the item's own
// index. A tap on a page goes to the pager's OnPageClickListener.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** Item count of a looping adapter: the data repeated far more often than anyone swipes. */
    static final int LOOP_COUNT = Integer.MAX_VALUE;

    protected List<T> mList = new ArrayList<>();
    boolean mCanLoop;
    BannerViewPager.OnPageClickListener mPageClickListener;

    public abstract int getLayoutId(int viewType);

    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 takes only pages that fill it.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder<T> holder, int position) {
        final int realPosition = getRealPosition(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageClickListener != null) {
                    mPageClickListener.onPageClick(v, realPosition);
                }
            }
        });
        bindData(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public int getItemCount() {
        return isLooping() ? LOOP_COUNT : mList.size();
    }

    boolean isLooping() {
        return mCanLoop && mList.size() > 1;
    }

    int getRealPosition(int position) {
        int size = mList.size();
        return size == 0 ? 0 : position % size;
    }

    void setData(List<T> list) {
        mList = list != null ? new ArrayList<>(list) : new ArrayList<T>();
    }
}
