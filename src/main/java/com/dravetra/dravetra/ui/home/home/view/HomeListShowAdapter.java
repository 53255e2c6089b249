/*
 * Shows a list of light-show entries, where each row holds a nested RecyclerView laid out as a
 * centred, wrapping flexbox grid. Each Holder builds its inner HomeLightItemAdapter once, over a
 * private items list. Binding a row refills that list from the row's getShowList and refreshes the
 * inner adapter. Clicks in the inner adapter are passed to the outer OnItemClickListener together
 * with the row position.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeLightShowBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.widget.LinesFlexboxLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class HomeListShowAdapter extends RecyclerView.Adapter<HomeListShowAdapter.Holder> {
    private Context context;
    /**
     * This is a raw list, and every element is cast to HomeLightShowBean when bound, so any other
     * element type fails with a ClassCastException.
     */
    private List data;
    private OnItemClickListener onItemClickListener;

    @Override
    public HomeListShowAdapter.Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_light_show, parent, false);
        return new HomeListShowAdapter.Holder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeListShowAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeListShowAdapter.Holder holder, final int position) {
        // items is the list handed to itemAdapter when the holder was built, so it is refilled in
        // place here and the inner adapter is then notified, rather than being given a new list.
        holder.items.clear();
        holder.items.addAll(((HomeLightShowBean) data.get(position)).getShowList());
        holder.itemAdapter.notifyDataSetChanged();
        // Each bind installs a fresh listener that captures this bind's row position. The outer
        // listener is read at click time, so one set later still takes effect, and clicks are
        // dropped while it is null.
        holder.itemAdapter.setItemClickListener(new HomeLightItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean item) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean item, int position);
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_data)
        RecyclerView rvData;
        private HomeLightItemAdapter itemAdapter;
        private List items;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            items = new ArrayList();
            FlexboxLayoutManager layoutManager = new LinesFlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            rvData.setLayoutManager(layoutManager);
            itemAdapter = new HomeLightItemAdapter(context, items);
            rvData.setAdapter(itemAdapter);
        }
    }
}
