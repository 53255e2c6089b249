/*
 * Shows CountryInfoGroupBean groups as an expandable list: each group is a header row and each
 * CountryInfoResponse in its country list a child row with the country's name. The child whose
 * name equals selectedCountry is drawn in the bold font with its check mark shown, the others in
 * the regular font without it. Tapping a child hands its CountryInfoResponse to the listener from
 * setCountryClickListener(), if one is set.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CountryInfoGroupBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

public class SiteCountryAdapter extends DialogExpandableAdapter {
    /**
     * Held as the caller's list itself; counts, binds and taps all read it directly.
     */
    private List<CountryInfoGroupBean> countryGroups;
    private SiteCountryAdapter.OnCountryItemClickListener countryClickListener;
    /**
     * Compared by text, not by object, with each child's country name when rows are bound.
     */
    private String selectedCountry = "";
    private Context context;

    @Override
    public int parentItemCount() {
        return countryGroups == null ? 0 : countryGroups.size();
    }

    @Override
    public ExpandableAdapter.ViewHolder createParentHolder(ViewGroup parent, int Type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_address_parent, parent, false);
        return new ParentHolder(view, this);
    }

    @Override
    public ExpandableAdapter.ViewHolder createChildHolder(ViewGroup parent, int xType) {
        // Child rows must provide both name and iv_check, since bindChildHolder() styles both.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_state_dialog, parent, false);
        return new ChildHolder(view, this);
    }

    @Override
    public int childItemCount(int xPositon) {
        // A null group list, a null group or a null country list each count as zero children.
        if (countryGroups == null){
            return 0;
        }
        if (countryGroups.get(xPositon)== null){
            return 0;
        }

        if (countryGroups.get(xPositon).getCountryList() == null) {
            return 0;

        }
        return countryGroups.get(xPositon).getCountryList().size();
    }

    @Override
    public void bindChildHolder(ExpandableAdapter.ViewHolder holder, int xPosition, int yPosition) {
        String region = countryGroups.get(xPosition).getCountryList().get(yPosition).getCountry();
        ChildHolder viewHolder = (ChildHolder) holder;
        viewHolder.tvName.setText(region);
        // For example, with selectedCountry "France", the France row gets the bold font and
        // visible check while every other row gets the regular font and hidden check; both
        // branches set both, since a reused row would otherwise keep its last style.
        if (TextUtils.equals(selectedCountry, region)) {
            viewHolder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
        // A rebind of a reused row replaces this listener, so taps carry the indices of the latest
        // bind.
        holder.itemView.setOnClickListener((v) -> {
            dispatchChildClick(xPosition, yPosition, v);
        });
    }

    private void dispatchChildClick(int group,int child,View view) {
        if (countryClickListener!=null){
            // Read at tap time from the current list, so the listener gets whatever object sits at
            // those indices then.
            CountryInfoResponse countryBean = countryGroups.get(group).getCountryList().get(child);
            countryClickListener.onCountryClick(countryBean);
        }
    }

    // Letter groups show a title; untitled and hot-country groups show only a divider line.
    @Override
    public void bindParentHolder(ExpandableAdapter.ViewHolder holder, int xPosition) {
        // TextUtils.isEmpty() treats null as empty, so a null letter name takes the divider
        // branch.
        if (TextUtils.isEmpty(countryGroups.get(xPosition).getLetterName())||
                TextUtils.equals("hotCountry",countryGroups.get(xPosition).getLetterName())){
            ((ParentHolder)holder).llTitle.setVisibility(View.GONE);
            ((ParentHolder)holder).viewLine.setVisibility(View.VISIBLE);
        }else{
            ((ParentHolder)holder).llTitle.setVisibility(View.VISIBLE);
            ((ParentHolder)holder).viewLine.setVisibility(View.GONE);
            ((ParentHolder)holder).tvTitle.setText(countryGroups.get(xPosition).getLetterName());
        }
    }

    class ChildHolder extends ViewHolder {
        @BindView(R.id.name)
        FontTextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        /**
         * ButterKnife.bind() fills tvName and ivCheck through
         * SiteCountryAdapter$ChildHolder_ViewBinding.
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

    public void setCountryClickListener(SiteCountryAdapter.OnCountryItemClickListener countryClickListener) {
        this.countryClickListener = countryClickListener;
    }

    /**
     * Only stores the name; rows already on screen keep their style until they are bound again.
     */
    public void setSelectedCountry(String selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    /**
     * The context serves for inflating rows and for loading fonts from its assets.
     */
    public SiteCountryAdapter(Context context, List<CountryInfoGroupBean> countryGroups) {
        this.context = context;
        this.countryGroups = countryGroups;
    }

    /**
     * Receives the CountryInfoResponse behind the tapped row.
     */
    public interface OnCountryItemClickListener{
        void onCountryClick(CountryInfoResponse countryInfoResponse);
    }
}
