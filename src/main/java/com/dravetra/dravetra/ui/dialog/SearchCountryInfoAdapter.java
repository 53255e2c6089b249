/*
 * Feeds an expandable list of country groups. Each CountryInfoGroupBean becomes a header row, and
 * each CountryInfoResponse in its country list becomes a child row showing its country text.
 * Headers show the group's letter as a title, or only a separator line for empty or "hotCountry"
 * groups. Counts and bindings read the groups list passed to the constructor. Tapping a child row
 * hands the matching CountryInfoResponse to the listener set through setItemClickListener.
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
import com.dravetra.dravetra.core.bean.CountryInfoGroupBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

/**
 * select delivery address adapter
 */
public class SearchCountryInfoAdapter extends DialogExpandableAdapter {
    private Context context;
    private List<CountryInfoGroupBean> groups;
    private OnItemClickListener itemClickListener;

    public SearchCountryInfoAdapter(Context context, List<CountryInfoGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int parentItemCount() {
        // parentItemCount() returns 0 when there is no list.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    /**
     * Returns 0 when the list, the group at groupPosition or that group's country list is null.
     * Otherwise the count is the size of the country list.
     */
    @Override
    public int childItemCount(int groupPosition) {
        if (groups == null) {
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

    @Override
    public void bindParentHolder(ViewHolder holder, int groupPosition) {
        // A header whose letter name is empty or equals "hotCountry" hides the title container and
        // shows the line; otherwise it shows the title, for example "C", and hides the line. Both
        // visibilities are set in each branch because holders are reused.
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
        // The group, its country list and the entry must all exist at these positions; the text
        // shown comes from getCountry().
        String name = groups.get(groupPosition).getCountryList().get(childPosition).getCountry();
        ((ChildHolder) holder).tvName.setText(name);
        // The click listener is replaced on every bind, so a reused row always reports the
        // positions it currently shows.
        holder.itemView.setOnClickListener(view -> onChildItemClick(groupPosition, childPosition, view));
    }

    /**
     * Looks the entry up again in groups when the row is tapped, using the positions captured at
     * bind time. Nothing happens when no listener is set.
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
     * Receives the CountryInfoResponse behind a tapped child row.
     */
    public interface OnItemClickListener {
        void onItemClick(CountryInfoResponse countryBean);
    }
}
