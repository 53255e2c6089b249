/*
 * Supplies a ViewPager with fragments by position and, at the same index, a title for both the
 * page title and a custom tab view. The two lists are kept by reference and must stay the same
 * length: getCount follows fragments, so a shorter title list throws in getPageTitle or
 * getTabView.
 */
package com.dravetra.dravetra.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;

import java.util.List;

/**
 * Pager adapter of SizeDialogNew: fragments and titles are paired by index, and each tab gets a
 * custom view whose tag_txt the dialog's tab listener colours.
 */
public class TabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    private Context context;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the tab container sets its size; every call builds a new
        // view.
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        TextView tv = v.findViewById(R.id.tag_txt);
        tv.setText(titles.get(position));
        return v;
    }
}
