/*
 * Pages through a list of fragments with FragmentStatePagerAdapter and builds custom tab views
 * whose text comes from a parallel titles list. getTabView styles only position 0 as selected,
 * with a visible border, bold font and highlight colour. Every other tab keeps the layout's
 * defaults.
 */
package com.dravetra.dravetra.ui.coupon;

import android.content.Context;
import android.graphics.Typeface;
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

public class CouponTagAdapter extends FragmentStatePagerAdapter {

    /**
     * These empty lists are replaced by the constructor arguments, so fragments and titles are
     * exactly what the caller passed, and titles needs an entry for each fragment position.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    Context context;

    public CouponTagAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles, Context context) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }


    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates, so the state adapter still removes the page's fragment and keeps its
        // saved state.
        super.destroyItem(container, position, object);
    }


    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }


    /**
     * Inflates with a null parent, so the returned view has no layout params until a tab attaches
     * it.
     */
    public View getTabView(int position) {
        //获取自定义的tablayout
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_coupon_tag, null);
        //获取自定义tablayout下包含的显示tab名称的textview
        TextView tv = view.findViewById(R.id.title);
        //为tv设置标题，titles为我们切换的标题集合
        tv.setText(titles.get(position));


        View img = view.findViewById(R.id.border);

        // Only the first tab starts highlighted. The font is loaded from assets on every call, so
        // fonts/Muli-Bold.ttf must be packaged in the assets.
        if (position == 0) {
            img.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Muli-Bold.ttf"));
            tv.setTextColor(context.getResources().getColor(R.color.colorEAA018));
            img.setBackgroundColor(context.getResources().getColor(R.color.colorEAA018));
        }
        return view;
    }




}
