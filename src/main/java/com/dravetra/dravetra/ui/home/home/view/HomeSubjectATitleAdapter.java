/*
 * Backs one row's horizontal tab strip: each element's name is shown in a bold font, the tab at
 * selectedPosition with a black background and white text, the rest grey, and a tap reports the
 * tab's bind-time position. Selection is set from outside and needs a notifyDataSetChanged to
 * repaint.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;

import java.util.List;

public class HomeSubjectATitleAdapter extends RecyclerView.Adapter<HomeSubjectATitleAdapter.Holder> {

    private List<HomeModuleBean.ElementListBean> items;
    private Context context;
    /**
     * Defaults to 0, so the first tab is highlighted until a selection is set; a value outside the
     * list highlights nothing.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;
    private String themeName;

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index; the caller must notify the adapter for the colours to change, as
     * HomeSubjectAAdapter does right after each call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public HomeSubjectATitleAdapter(Context context, List<HomeModuleBean.ElementListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // The font asset is read on every bind, and createFromAsset throws if the asset is
        // missing.
        holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
        holder.tvTitle.setText(items.get(position).getName());
        // Both branches set background and text colour so a recycled tab never keeps the selected
        // look.
        if (selectedPosition == position) {
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.colorf2f2f2));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color666666));
        }
        // The listener is replaced on every bind and passes the position captured then.
        holder.tvTitle.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_subject_a_title, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
