/*
 * Pager adapter that serves a caller-supplied list of NavigationChildFragment pages with their tab
 * titles, and builds a custom tab view for each title. The page count comes from the fragment
 * list, while titles are looked up by the same position.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends FragmentStatePagerAdapter {

    Context context;

    List<NavigationChildFragment> fragments = new ArrayList<>();

    List<String> titles = new ArrayList<>();

    private int type = 0;

    /**
     * fragments and titles are kept by reference and indexed together, so titles must have at
     * least as many entries as fragments or getPageTitle and getTabView fail on the missing
     * positions.
     */
    public CategoryTagAdapter(FragmentManager supportFragmentManager, List<NavigationChildFragment> fragments, List<String> titles, Context context) {
        super(supportFragmentManager);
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The activity calls this for each tab after setupWithViewPager; the returned view's tag_txt
     * is the text the tab listener recolors.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        TextView tv =  v.findViewById(R.id.tag_txt);
        tv.setText(titles.get(position));
        return v;
    }
}
