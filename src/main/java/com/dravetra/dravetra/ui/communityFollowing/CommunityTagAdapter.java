package com.dravetra.dravetra.ui.communityFollowing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the community tag tabs (following, personal home, topic detail, add item).
 * The fragment and title lists are matched by index; each tab's custom view holds tag_txt, whose
 * font and border the callers' tab listeners set.
 */
public class CommunityTagAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    Context context;

    public CommunityTagAdapter(FragmentManager fm, List<Fragment> list, List<String> t, Context context) {
        super(fm);
        this.fragments = list;
        this.titles = t;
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
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_community_tag, null);
        TextView tv = (TextView) view.findViewById(R.id.tag_txt);
        tv.setText(titles.get(position));
        return view;
    }
}
