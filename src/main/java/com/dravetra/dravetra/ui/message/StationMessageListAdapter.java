/*
 * Shows a flat list of MessageListShowBean entries as two kinds of row. A heading row carries only
 * a time label; a message row has optional main and thumbnail images, a title, text and a
 * formatted time. getItemViewType picks the kind for each position from whether the entry holds a
 * ListBean, and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the
 * holder back to that kind and fills it. The list given to the constructor is kept as is and read
 * on every call, and taps on message rows go to the one registered OnItemClickListener as a
 * position.
 */
package com.dravetra.dravetra.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.MessageListShowBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StationMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //定义父级布局类型
    public static final int TYPE_Parent = 3333;

    //定义子级布局类型
    public static final int TYPE_Child = 3334;

    /**
     * Used both to inflate row layouts and as the context for ImageLoader calls.
     */
    private Context context;

    //消息等参数对象List
    private List<MessageListShowBean> items;

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Reads time as epoch milliseconds and formats it in the device's default time zone. For
     * example, "0" gives 01/01/1970 00:00:00 when that zone is UTC.
     */
    private String formatTime(String time) {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // A null or non-numeric string makes parseLong throw, and the catch turns any failure into
        // an empty label so the bind goes on.
        try {
            return df.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    // 点击事件接口暴露给调用者
    public interface OnItemClickListener {
        /**
         * Receives the position that was captured when the row was bound.
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StationMessageListAdapter(Context context, List<MessageListShowBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MessageListShowBean item = items.get(position);
        // A null entry, or one without a ListBean, becomes a heading row; only entries with a
        // ListBean become message rows.
        if (item == null) {
            return TYPE_Parent;
        }
        if (item.getListBean() == null) {
            return TYPE_Parent;
        }
        return TYPE_Child;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageListShowBean item = items.get(position);
        // Branches on the holder's own view type, which came from getItemViewType. The casts below
        // therefore match the layout that onCreateViewHolder inflated.
        if (holder.getItemViewType() == TYPE_Parent) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // Only the heading at position 0 shows its divider. Both branches set visibility
            // because a recycled holder keeps the value from its previous position.
            if (position == 0) {
                titleHolder.viewDivide.setVisibility(View.VISIBLE);
            } else {
                titleHolder.viewDivide.setVisibility(View.GONE);
            }
            // A "top" marker inside the time text is removed before display, so "topToday" shows
            // as "Today".
            titleHolder.tvTime.setText(item.getTime().replace("top", ""));
        } else {
            MessageHolder messageHolder = (MessageHolder) holder;
            MessageListBean.ListBean listBean = item.getListBean();
            // Without a ListBean nothing is bound, and the holder keeps whatever it last showed.
            if (listBean == null) {
                return;
            }

            /**
             * 根据是否有主图，决定是否显示
             */
            if (TextUtils.isEmpty(listBean.getMainImage())) {
                // Each image view is set to GONE or VISIBLE on every bind, so a recycled row never
                // carries an image over from an earlier message.
                messageHolder.ivMain.setVisibility(View.GONE);
            } else {
                messageHolder.ivMain.setVisibility(View.VISIBLE);
                ImageLoader.load(context, listBean.getMainImage(), messageHolder.ivMain);
            }

            /**
             * 根据是否有副图，决定是否显示
             */
            if (TextUtils.isEmpty(listBean.getThumbnail())) {
                messageHolder.ivThumbnail.setVisibility(View.GONE);
            } else {
                messageHolder.ivThumbnail.setVisibility(View.VISIBLE);
                ImageLoader.load(context, listBean.getThumbnail(), messageHolder.ivThumbnail);
            }

            messageHolder.tvTitle.setText(listBean.getTitle());
            messageHolder.tvDes.setText(listBean.getContent());
            // createTime must be an epoch-millisecond string; any other value shows an empty time.
            messageHolder.tvTime.setText(formatTime(listBean.getCreateTime()));

            // A new listener replaces the old one on each bind. It reads onItemClickListener when
            // tapped, so a listener set after binding still gets clicks.
            messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_Parent gets the child layout, which matches the two values
        // getItemViewType returns.
        if (viewType == TYPE_Parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_station_message_list_parent, parent, false);
            return new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_station_message_list_child, parent, false);
            return new MessageHolder(view);
        }
    }

    /**
     * 父级布局ViewHolder
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divide)
        View viewDivide;
        @BindView(R.id.tv_time)
        FontTextView tvTime;

        public TitleHolder(View view) {
            super(view);
            // Binding in the constructor fills both fields once per holder, and onBindViewHolder
            // relies on them being set.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 子级布局ViewHolder
     */
    class MessageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_main)
        ImageView ivMain;
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.tv_des)
        FontTextView tvDes;
        @BindView(R.id.tv_time)
        FontTextView tvTime;

        public MessageHolder(View view) {
            super(view);
            // All five fields are set here, before any bind reads them.
            ButterKnife.bind(this, view);
        }
    }

}
