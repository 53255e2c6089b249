/*
 * Pages one HomeRecommendFragment per element of elementList and builds the custom tab views for
 * those pages. Each fragment gets its element's id, name and sort, its own index, and the shared
 * tab position, tab name and theme code as arguments. createTabView takes its titles from tabNames
 * at the same index, so tabNames needs at least as many entries as elementList. Touches on a tab
 * title send a tracking event without blocking the tab's normal handling.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class HomeRecommendAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Raw list of HomeModuleBean.ElementListBean; getItem casts each element it reads.
     */
    private List elementList;
    private List tabNames;
    private String tabName;
    private int tabPosition;
    private String themeCode;

    public HomeRecommendAdapter(FragmentManager fm, Context context, List elementList, List tabNames, String tabName, int tabPosition, String themeCode) {
        // This behavior lets only the visible page reach the resumed state, while off-screen pages
        // stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.elementList = elementList;
        this.tabNames = tabNames;
        this.tabName = tabName;
        this.tabPosition = tabPosition;
        this.themeCode = themeCode;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the pager may destroy and recreate it, and the
        // arguments bundle is what carries its data.
        Fragment homeRecommendFragment = new HomeRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", ((HomeModuleBean.ElementListBean)elementList.get(position)).getId());
        bundle.putInt("tabPosition",tabPosition);
        bundle.putInt("recommendPosition",position);
        bundle.putString("title",((HomeModuleBean.ElementListBean)elementList.get(position)).getName());
        bundle.putString("tabName",tabName);
        bundle.putString("themeCode",themeCode);
        bundle.putString("sort", ((HomeModuleBean.ElementListBean)elementList.get(position)).getSort());
        homeRecommendFragment.setArguments(bundle);
        return homeRecommendFragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return elementList == null ? 0 : elementList.size();
    }

    public View createTabView(final int position, TabLayout.Tab tab) {

        // Inflating with a null root drops the layout params of the XML root, so the tab supplies
        // the sizing.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_tab, null);

        // view_0 is shown only on the first tab.
        view.findViewById(R.id.view_0).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        final String tabTitle = (String) tabNames.get(position);

        title.setText(tabTitle);
        // The title is stored as the tab's tag so code that holds the tab can read which title it
        // carries.
        tab.setTag(tabTitle);

        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf");
        title.setTypeface(type);

        // onTouch runs for each touch event (down, move, up), and each one sends the tracking
        // event. Returning false leaves the event unconsumed, so tab selection still works.
        title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("Recommendations")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", tabTitle)
                        .withEventLabel("module_name", "Recommendations")
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

                return false;
            }
        });

        return view;
    }
}
