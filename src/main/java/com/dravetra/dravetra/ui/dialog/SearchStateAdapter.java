/*
 * Shows StateGroupBean groups as an expandable list: each group becomes a header row and each
 * StateBean in its state list a child row showing that state's name. Counts come from the group
 * list, with a missing list or group counted as empty. Tapping a child row looks its StateBean up
 * again and hands it to the listener from setItemClickListener(), if any. Holders get their views
 * through ButterKnife.bind(), which fills their @BindView fields.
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
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.StateGroupBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

public class SearchStateAdapter extends DialogExpandableAdapter {
    /**
     * Kept as the caller's own list, not a copy; every count, bind and click reads it afresh.
     */
    private List<StateGroupBean> stateGroups;
    /**
     * Stays null until setItemClickListener() is called, and taps are ignored while it is null.
     */
    private SearchStateAdapter.OnItemClickListener itemClickListener;
    private Context context;

    @Override
    public int parentItemCount() {
        return stateGroups == null ? 0 : stateGroups.size();
    }

    @Override
    public ExpandableAdapter.ViewHolder createParentHolder(ViewGroup parent, int Type) {
        // bindParentHolder() casts every header holder to ParentHolder, so this must keep returning one.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_address_parent, parent, false);
        return new ParentHolder(view, this);
    }

    @Override
    public ExpandableAdapter.ViewHolder createChildHolder(ViewGroup parent, int xType) {
        // bindChildHolder() casts every child holder to ChildHolder, so the two must stay in step.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_dialog, parent, false);
        return new ChildHolder(view, this);
    }

    @Override
    public int childItemCount(int xPositon) {
        if (stateGroups == null){
            return 0;
        }
        // For example, with three groups, index 3 or a null group gives 0 children, as does a
        // group whose state list is null.
        if (xPositon >= stateGroups.size() || stateGroups.get(xPositon) == null){
            return 0;
        }

        if (stateGroups.get(xPositon).getStateList() == null) {
            return 0;
        }
        return stateGroups.get(xPositon).getStateList().size();
    }

    @Override
    public void bindChildHolder(ExpandableAdapter.ViewHolder holder, int xPosition, int yPosition) {
        // Only childItemCount() checks for nulls; this lookup assumes the indices, the group and its list are
        // all present.
        String region = stateGroups.get(xPosition).getStateList().get(yPosition).getName();
        ChildHolder viewHolder = (ChildHolder) holder;
        viewHolder.tvName.setText(region);
        // The lambda keeps the indices of this bind; each rebind of a reused row replaces the
        // listener, so a tap reports the row's latest position.
        holder.itemView.setOnClickListener((v) -> {
            dispatchChildClick(xPosition, yPosition, v);
        });
    }

    private void dispatchChildClick(int group,int child,View view) {
        if (itemClickListener!=null){
            // The StateBean is read when tapped, not when bound, so it reflects the list at that
            // moment.
            StateBean data = stateGroups.get(group).getStateList().get(child);
            itemClickListener.onItemClick(data);
        }
    }

    // Letter groups show a title; untitled and hot-country groups show only a divider line.
    @Override
    public void bindParentHolder(ExpandableAdapter.ViewHolder holder, int xPosition) {
        // Both branches set both views because holders are reused; for example, letter name "B"
        // shows llTitle with text B and hides the line, and TextUtils.isEmpty() sends a null name
        // to the divider branch.
        if (TextUtils.isEmpty(stateGroups.get(xPosition).getLetterName())||
                TextUtils.equals("hotCountry",stateGroups.get(xPosition).getLetterName())){
            ((ParentHolder)holder).llTitle.setVisibility(View.GONE);
            ((ParentHolder)holder).viewLine.setVisibility(View.VISIBLE);
        }else{
            ((ParentHolder)holder).llTitle.setVisibility(View.VISIBLE);
            ((ParentHolder)holder).viewLine.setVisibility(View.GONE);
            ((ParentHolder)holder).tvTitle.setText(stateGroups.get(xPosition).getLetterName());
        }
    }


    class ChildHolder extends ViewHolder {
        @BindView(R.id.name)
        FontTextView tvName;
        /**
         * ButterKnife.bind() fills tvName through SearchStateAdapter$ChildHolder_ViewBinding and
         * throws if the row lacks the name view.
         */
        public ChildHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }
    }

    class ParentHolder extends ViewHolder {
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        public ParentHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be called at any time, since the listener is read on each tap; passing null turns taps
     * off.
     */
    public void setItemClickListener(SearchStateAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The context is used only for inflating rows with LayoutInflater.
     */
    public SearchStateAdapter(Context context, List<StateGroupBean> stateGroups) {
        this.context = context;
        this.stateGroups = stateGroups;
    }

    public interface OnItemClickListener{
        void onItemClick(StateBean data);
    }
}
