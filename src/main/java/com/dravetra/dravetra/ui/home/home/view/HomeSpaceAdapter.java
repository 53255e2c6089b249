/*
 * Adapter that renders one blank spacer row per HomeCommonModuleBean, with each row's height taken
 * from the bean's spacing in dp. It keeps the caller's list rather than a copy of it, so
 * HomeSpaceView changes the content by editing that list and then calling notifyDataSetChanged.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.List;

/**
 * 间距设置
 */
public class HomeSpaceAdapter extends RecyclerView.Adapter<HomeSpaceAdapter.Holder> {

    private Context context;
    /**
     * Raw list whose elements must be HomeCommonModuleBean, because onBindViewHolder casts each
     * one.
     */
    private List items;

    public HomeSpaceAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_space, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
        // The cast requires view_space's parent in item_home_space to be a FrameLayout. The height
        // in the existing params is changed in place, with spacing converted from dp by
        // DensityUtil.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.viewSpace.getLayoutParams();
        params.height = DensityUtil.dip2px(context, homeCommonModuleBean.getSpacing());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_space)
        View viewSpace;

        public Holder(View itemView) {
            super(itemView);
            // Fills viewSpace through the ButterKnife binding, so the field is set before any
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
