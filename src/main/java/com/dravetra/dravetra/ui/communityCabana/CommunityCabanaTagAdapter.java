/*
 * Feeds a view pager from two parallel lists, fragments and titles, where index i of each belongs
 * to the same page. The page count comes from fragments alone, so titles must have at least that
 * many entries or getPageTitle and getTabView throw. getTabView builds the custom view for one tab
 * and highlights only the first tab with a visible background image and a bold font loaded from
 * assets.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityCabanaTagAdapter extends FragmentStatePagerAdapter {
    /**
     * These initial empty lists are replaced in the constructor; the caller's lists are then held
     * by reference, so later changes to them alter what the adapter shows.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    Context context;

    public CommunityCabanaTagAdapter(FragmentManager fm, List<Fragment> list, List<String> t,Context context) {
        super(fm);
        this.fragments = list;
        this.titles = t;
        this.context=context;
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

    public View getTabView(int position) {
        // Inflated with a null parent, so layout parameters from the root of the tab layout are
        // not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_community_cabana_tag, null);
        TextView tv = (TextView) view.findViewById(R.id.tag_txt);
        tv.setText(titles.get(position));
        ImageView bg = (ImageView) view.findViewById(R.id.bg);
        // Only position 0 gets the highlight; other tabs keep the layout's default visibility and
        // typeface.
        if (position == 0) {
            bg.setVisibility(View.VISIBLE);
            // The font is loaded from assets again on every call for position 0.
            Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Muli-Bold.ttf");
            tv.setTypeface(mtypeface);
        }
        return view;
    }
}
