/*
 * Supplies the recommend section's pager with one DiscoveryRecommendFragment per page title and
 * builds the matching tab views. Each fragment receives its page title plus the shared module
 * title and theme code as arguments. createTabView reads tabTitles at the same position, so
 * tabTitles must hold at least as many entries as pageTitles.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class DiscoveryRecommendAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List pageTitles, tabTitles;
    private String moduleTitle,themeCode;

    public DiscoveryRecommendAdapter(FragmentManager fm, Context context, List pageTitles, List tabTitles,
                                     String moduleTitle,String themeCode) {
        super(fm);
        this.context = context;
        this.pageTitles = pageTitles;
        this.tabTitles = tabTitles;
        this.moduleTitle = moduleTitle;
        this.themeCode = themeCode;
    }

    @Override
    public int getCount() {
        return pageTitles == null ? 0 : pageTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on every call, and the state pager adapter restores any saved
        // state into it when the page returns.
        Fragment fragment = new DiscoveryRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", (String) pageTitles.get(position));
        bundle.putString("moduleTitle", moduleTitle);
        bundle.putString("themeCode",themeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public View createTabView(int position, TabLayout.Tab tab) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_tab, null);
        // The view_0 marker shows on the first tab only: at position 0 it is visible, and at
        // position 2 it is gone.
        view.findViewById(R.id.view_0).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        String title = (String) tabTitles.get(position);
        tvTitle.setText(title);
        tab.setTag(title);
        tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        return view;
    }

}
