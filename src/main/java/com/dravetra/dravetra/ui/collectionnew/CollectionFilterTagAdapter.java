/*
 * Shows filter tags in a RecyclerView, one tappable label per tag, styled by each tag's checked
 * flag. onBindViewHolder draws the label and style, then hooks a throttled click that reports the
 * row position to an optional listener. The adapter only reads the checked flags and never changes
 * them or the list.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionFilterTagAdapter extends RecyclerView.Adapter<CollectionFilterTagAdapter.Holder> {

    private Context context;
    private List<CollectionDetailResponse.FilterTagsBean> tags;
    private OnItemClickListener onItemClickListener;

    public CollectionFilterTagAdapter(Context context, List<CollectionDetailResponse.FilterTagsBean> tags) {
        this.context = context;
        // Keeps the caller's list reference, so later edits to that list show only after the
        // caller notifies the adapter.
        this.tags = tags;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_filter_tag, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Only the first row shows the divider, and each bind resets it so recycled holders stay
        // correct.
        holder.viewDivide.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // showName wins when non-empty, otherwise the raw name is shown.
        if (TextUtils.isEmpty(tags.get(position).getShowName())){
            holder.tvName.setText(tags.get(position).getName());
        }else {
            holder.tvName.setText(tags.get(position).getShowName());
        }
        if (tags.get(position).isChecked()) {
            holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_filter_tag_check));
            // Loads the font from assets on every bind. The bold face marks a checked tag and the
            // medium face an unchecked one.
            holder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
        } else {
            holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_filter_tag_uncheck));
            holder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
        }
        // throttleFirst passes the first tap and drops further taps within 500 ms, so a double tap
        // reports once. The reported position is the one captured at bind time, so it is right
        // only while the row has not moved without being rebound.
        RxView.clicks(holder.tvName)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Taps before a listener is set are ignored.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tags == null ? 0 : tags.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divide)
        View viewDivide;
        @BindView(R.id.tv_name)
        FontTextView tvName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
