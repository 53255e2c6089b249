/*
 * Expandable adapter for the country picker and the phone area code picker. Each CountryGroupBean
 * becomes a header row, and its country list supplies the child rows. In area-code mode a child
 * row shows its code after the name, but the selection still matches on the name alone. A tap
 * reads the country again from groups at the stored positions and hands it to the listener.
 * setSelected does not refresh rows, so the owner must trigger a rebind.
 */
package com.dravetra.dravetra.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryGroupBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

/**
 * Countries grouped under letter headers, for the indexes dialogs (IndexesDialog, LoginIndexesDialog,
 * AddressIndexesDialog). The row whose name equals the selection is drawn bold with a check mark;
 * a row tap reports its CountryBean.
 */
public class ChooseCountyGroupAdapter extends DialogExpandableAdapter {
    private Context context;
    private List<CountryGroupBean> groups;
    /**
     * The dialog type: 4 is the phone area code list, whose rows also show the area code.
     */
    private int type;
    /**
     * Empty until setSelected is called. The match is by name only, so countries that share a name
     * all show as selected.
     */
    private String selected = "";
    /**
     * May stay null, and then taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    public ChooseCountyGroupAdapter(Context context, List<CountryGroupBean> groups, int type) {
        this.context = context;
        this.groups = groups;
        this.type = type;
    }

    @Override
    public int parentItemCount() {
        // A null list counts as zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int childItemCount(int groupPosition) {
        // A null list, an out-of-range index, a null group or a null country list each give zero
        // children.
        if (groups == null || groupPosition >= groups.size() || groups.get(groupPosition) == null
                || groups.get(groupPosition).getCountryList() == null) {
            return 0;
        }
        return groups.get(groupPosition).getCountryList().size();
    }

    @Override
    public ExpandableAdapter.ViewHolder createParentHolder(ViewGroup parent, int viewType) {
        // Headers use item_choose_address_parent and children use item_choose_state_dialog, the
        // same layouts as the city and state adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_address_parent, parent, false);
        return new ParentHolder(view, this);
    }

    @Override
    public ExpandableAdapter.ViewHolder createChildHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_state_dialog, parent, false);
        return new ChildHolder(view, this);
    }

    // Letter groups show a title; untitled and hot-country groups show only a divider line.
    @Override
    public void bindParentHolder(ExpandableAdapter.ViewHolder holder, int groupPosition) {
        ParentHolder parentHolder = (ParentHolder) holder;
        String letter = groups.get(groupPosition).getLetterName();
        if (TextUtils.isEmpty(letter) || TextUtils.equals("hotCountry", letter)) {
            parentHolder.llTitle.setVisibility(View.GONE);
            parentHolder.viewLine.setVisibility(View.VISIBLE);
        } else {
            parentHolder.llTitle.setVisibility(View.VISIBLE);
            parentHolder.viewLine.setVisibility(View.GONE);
            parentHolder.tvTitle.setText(letter);
        }
    }

    @Override
    public void bindChildHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition) {
        // No null checks here; the positions come from the counts above, which drop null groups
        // and null lists.
        CountryBean item = groups.get(groupPosition).getCountryList().get(childPosition);
        ChildHolder childHolder = (ChildHolder) holder;
        // Example: with type 4, a name "France" and an area code "+33" show "France +33". An empty
        // code, or any other type, shows only the name.
        childHolder.tvName.setText(type == 4 && !TextUtils.isEmpty(item.getAreaCode())
                ? item.getName() + " " + item.getAreaCode() : item.getName());
        // The comparison uses the bare name, not the shown text, so in type 4 the selection must
        // be the country name without its code.
        if (TextUtils.equals(selected, item.getName())) {
            // The typeface is loaded from assets on every bind.
            childHolder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
            childHolder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            childHolder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
            childHolder.ivCheck.setVisibility(View.GONE);
        }
        // The listener and the country are read when the tap happens, so a listener set after
        // binding still works.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(groups.get(groupPosition).getCountryList().get(childPosition));
            }
        });
    }

    /**
     * The name of the selected row; rows bound after this call pick it up.
     */
    public void setSelected(String selected) {
        // TextUtils.equals matches null only to null, so a null here marks only rows whose name is
        // null.
        this.selected = selected;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CountryBean country);
    }

    /**
     * Caches the header views; the title block and the divider are shown one at a time.
     */
    class ParentHolder extends ViewHolder {
        FontTextView tvTitle;
        View viewLine;
        LinearLayout llTitle;

        ParentHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewLine = itemView.findViewById(R.id.view_line);
            llTitle = itemView.findViewById(R.id.ll_title);
        }
    }

    /**
     * Caches the name text and the check mark that bindChildHolder toggles.
     */
    class ChildHolder extends ViewHolder {
        FontTextView tvName;
        ImageView ivCheck;

        ChildHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            tvName = itemView.findViewById(R.id.name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
