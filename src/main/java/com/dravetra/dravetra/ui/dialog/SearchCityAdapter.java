/*
 * Feeds an expandable list of city groups. Each CityGroupBean becomes a header row, and each
 * CityBean in its city list becomes a child row showing the city name. Header rows show the
 * group's letter as a title, or only a separator line for empty or "hotCountry" groups. Counts and
 * bindings all read the groups list passed to the constructor. Tapping a child row hands the
 * matching CityBean to the listener set through setItemClickListener.
 */
package com.dravetra.dravetra.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CityGroupBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

/**
 * 选择收货地址适配器
 */
public class SearchCityAdapter extends DialogExpandableAdapter {
    private Context context;
    private List<CityGroupBean> groups;
    private OnItemClickListener itemClickListener;

    public SearchCityAdapter(Context context, List<CityGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int parentItemCount() {
        // parentItemCount() reports 0 groups for a null list.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    /**
     * Returns 0 instead of throwing when the list, the group or its city list is null, or when the
     * index is too large. For example, with 3 groups, groupPosition 3 gives 0.
     */
    @Override
    public int childItemCount(int groupPosition) {
        if (groups == null) {
            return 0;
        }
        if (groupPosition >= groups.size()) {
            return 0;
        }
        if (groups.get(groupPosition) == null) {
            return 0;
        }
        if (groups.get(groupPosition).getCityList() == null) {
            return 0;
        }

        return groups.get(groupPosition).getCityList().size();
    }

    @Override
    public ViewHolder createParentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_address_parent, parent, false);
        return new ParentHolder(view, this);
    }

    @Override
    public ViewHolder createChildHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_dialog, parent, false);
        return new ChildHolder(view, this);
    }

    /**
     * A header whose letter name is empty or equals "hotCountry" hides the title container and
     * shows the line; otherwise it shows the title, for example "B", and hides the line. Holders
     * are reused, so both branches set both visibilities.
     */
    @Override
    public void bindParentHolder(ViewHolder holder, int groupPosition) {
        if (TextUtils.isEmpty(groups.get(groupPosition).getLetterName()) || TextUtils.equals("hotCountry", groups.get(groupPosition).getLetterName())) {
            ((ParentHolder) holder).llTitle.setVisibility(View.GONE);
            ((ParentHolder) holder).viewLine.setVisibility(View.VISIBLE);
        } else {
            ((ParentHolder) holder).llTitle.setVisibility(View.VISIBLE);
            ((ParentHolder) holder).viewLine.setVisibility(View.GONE);
            ((ParentHolder) holder).tvTitle.setText(groups.get(groupPosition).getLetterName());
        }
    }

    @Override
    public void bindChildHolder(ViewHolder holder, int groupPosition, int childPosition) {
        // Unlike childItemCount(), this does not check for null; the group and city must exist at these
        // positions.
        String name = groups.get(groupPosition).getCityList().get(childPosition).getName();
        ((ChildHolder) holder).tvName.setText(name);
        // The click listener is replaced on every bind, so a reused row always reports the
        // positions it currently shows.
        holder.itemView.setOnClickListener(view -> onChildItemClick(groupPosition, childPosition, view));
    }

    /**
     * Looks the CityBean up again in groups when the row is tapped, using the positions captured
     * at bind time. Nothing happens when no listener is set.
     */
    private void onChildItemClick(int groupPosition, int childPosition, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(groups.get(groupPosition).getCityList().get(childPosition));
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    class ParentHolder extends ViewHolder {
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;

        public ParentHolder(View view, ExpandableAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Needs a FontTextView with id name in item_search_dialog; binding fails without it.
     */
    class ChildHolder extends ViewHolder {
        @BindView(R.id.name)
        FontTextView tvName;

        public ChildHolder(View view, ExpandableAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the CityBean behind a tapped child row.
     */
    public interface OnItemClickListener {
        void onItemClick(CityBean cityBean);
    }
}
