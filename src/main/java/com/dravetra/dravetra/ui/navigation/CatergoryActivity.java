/*
 * Category screen that loads category data through NavigationPresenter and shows one
 * NavigationChildFragment per category in a ViewPager with tabs above it. initComponent shows the
 * loading view and requests the data. setNavigationNew builds the pages, the custom tab views and
 * the tab color listener. onFailure switches to the error view, from which onReload repeats the
 * request. Both the title bar back button and system back close the screen with a slide-out
 * animation.
 */
package com.dravetra.dravetra.ui.navigation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategoryNewBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CatergoryActivity extends BaseAbsActivity<NavigationPresenter> implements NavigationContract.View {

    /**
     * Filled in setNavigationNew and shared with the adapter; each call appends to these lists and
     * nothing clears them.
     */
    List<NavigationChildFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.my_address_title_bar)
    TopTitleBar mMyAddressTitleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;
    private CategoryTagAdapter adapter = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_catergory;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        showLoading(viewPager);
        mMyAddressTitleBar.setTitleName("CATEGORY");
        mMyAddressTitleBar.setOnActionBackClickListener(view -> {
            finish();
            // Replaces the default exit animation with a slide to the right and uses no enter
            // animation for the screen underneath.
            overridePendingTransition(0, R.anim.slide_right_out);
        });
        mPresenter.getNavigationNew(mPresenter.readUserToken());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void waitLoading() {

    }

    @Override
    protected void onReload() {
        mPresenter.getNavigationNew(mPresenter.readUserToken());
    }

    @Override
    public void setNavigation(NavigationBean data) {

    }

    @Override
    public void setNavigationNew(List<CategoryNewBean> data) {
        showContent();
        for (CategoryNewBean bean : data) {
            titles.add(bean.getName());
            NavigationChildFragment fragment = new NavigationChildFragment();
            fragment.setData(bean);
            fragments.add(fragment);
        }
        adapter = new CategoryTagAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every category fragment stays alive; with
        // 5 categories the limit is 5 and no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(data.size());
        // This creates the tabs from the adapter's page titles, so the custom views can only be
        // attached after it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        // A selected tab gets a light background with dark text, and a tab losing selection gets a
        // grey background with white text.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabCustomView = tab.getCustomView();
                TextView tag_txt = tabCustomView.findViewById(R.id.tag_txt);
                tag_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tag_txt.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabCustomView = tab.getCustomView();

                TextView tag_txt = tabCustomView.findViewById(R.id.tag_txt);
                tag_txt.setBackgroundColor(Color.parseColor("#E6E7E8"));
                tag_txt.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With several tabs, select(1) then select(0) runs the listener so tab 0 gets selected
        // styling and tab 1 unselected styling; with one tab or none, the tab bar is hidden.
        if (titles.size() > 1) {//如果只有一个tag，不显示tag
            tabLayout.getTabAt(1).select();
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(String str) {
        // Shows the error view; onReload then repeats the request.
        showError();
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0,R.anim.slide_right_out);
    }

}
