/*
 * Feeds an expandable list of country groups. Each CountryGroupBean becomes a header row, and each
 * CountryBean in its country list becomes a child row showing its name. Headers show the group's
 * letter as a title, or only a separator line for empty or "hotCountry" groups. Counts and
 * bindings read the groups list passed to the constructor. Tapping a child row hands the matching
 * CountryBean to the listener set through setItemClickListener.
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
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryGroupBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

/**
 * select delivery address adapter
 */
public class SearchCountyAdapter extends DialogExpandableAdapter {
    private Context context;
    private List<CountryGroupBean> groups;
    private OnItemClickListener itemClickListener;

    public SearchCountyAdapter(Context context, List<CountryGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int parentItemCount() {
        // parentItemCount() is 0 for a null list.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    /**
     * Returns 0 instead of throwing when the list, the group or its country list is null, or when
     * the index is too large. For example, with 2 groups, groupPosition 2 gives 0.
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
        if (groups.get(groupPosition).getCountryList() == null) {
            return 0;
        }

        return groups.get(groupPosition).getCountryList().size();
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
     * shows the line; otherwise it shows the title, for example "D", and hides the line. Both
     * visibilities are set in each branch because holders are reused.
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
        // No null checks here. The group and country must exist at these positions, unlike in childItemCount().
        String name = groups.get(groupPosition).getCountryList().get(childPosition).getName();
        ((ChildHolder) holder).tvName.setText(name);
        // The click listener is replaced on every bind, so a reused row always reports the
        // positions it currently shows.
        holder.itemView.setOnClickListener(view -> onChildItemClick(groupPosition, childPosition, view));
    }

    /**
     * Looks the CountryBean up again in groups when the row is tapped, using the positions
     * captured at bind time. Nothing happens when no listener is set.
     */
    private void onChildItemClick(int groupPosition, int childPosition, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(groups.get(groupPosition).getCountryList().get(childPosition));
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
     * Receives the CountryBean behind a tapped child row.
     */
    public interface OnItemClickListener {
        void onItemClick(CountryBean countryBean);
    }
}
