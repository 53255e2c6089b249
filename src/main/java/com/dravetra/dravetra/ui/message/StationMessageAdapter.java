/*
 * Shows a list of message beans as RecyclerView rows and reports taps by position. The adapter
 * keeps the list reference it was given and reads it on every bind, so changes the caller makes to
 * that list appear once the usual notify calls run. Each row shows the main image and the
 * thumbnail only when their URLs are non-empty, along with the title, the content and the creation
 * time formatted from epoch milliseconds. The click listener may be set at any time, and a tap
 * with no listener set does nothing.
 */
package com.dravetra.dravetra.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The latest messages of the overview, one row each, drawn like a message row of the message list.
 */
public class StationMessageAdapter extends RecyclerView.Adapter<StationMessageAdapter.Holder> {

    /**
     * Used both to inflate rows and to load their images.
     */
    private Context context;

    /**
     * May be null, which counts as zero rows.
     */
    private List<MessageListBean.ListBean> items;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public StationMessageAdapter(Context context, List<MessageListBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An epoch-millisecond string as "dd/MM/yyyy HH:mm:ss" in the device time zone; "" when it is
     * not a number.
     */
    private String formatTime(String time) {
        // Built on each call, so no formatter state is shared between binds.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            return df.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_message_list_child, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageListBean.ListBean listBean = items.get(position);
        // Null entries are skipped without touching the row's views.
        if (listBean == null) {
            return;
        }
        // Each image view is set to VISIBLE or GONE on every bind because holders are recycled.
        // Otherwise a row without a picture could keep the state of an earlier row.
        if (TextUtils.isEmpty(listBean.getMainImage())) {
            holder.ivMain.setVisibility(View.GONE);
        } else {
            holder.ivMain.setVisibility(View.VISIBLE);
            ImageLoader.load(context, listBean.getMainImage(), holder.ivMain);
        }
        if (TextUtils.isEmpty(listBean.getThumbnail())) {
            holder.ivThumbnail.setVisibility(View.GONE);
        } else {
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            ImageLoader.load(context, listBean.getThumbnail(), holder.ivThumbnail);
        }
        holder.tvTitle.setText(listBean.getTitle());
        holder.tvDes.setText(listBean.getContent());
        holder.tvTime.setText(formatTime(listBean.getCreateTime()));
        // The position is read when tapped, so a row moved up by a delete reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Looks each view up once per holder, so binding only sets content.
     */
    public class Holder extends RecyclerView.ViewHolder {

        ImageView ivMain;
        ImageView ivThumbnail;
        FontTextView tvTitle;
        FontTextView tvDes;
        FontTextView tvTime;

        public Holder(View view) {
            super(view);
            ivMain = view.findViewById(R.id.iv_main);
            ivThumbnail = view.findViewById(R.id.iv_thumbnail);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDes = view.findViewById(R.id.tv_des);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
