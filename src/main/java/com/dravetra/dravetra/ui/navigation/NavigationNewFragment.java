/*
 * Shows product categories as swipeable tabs, each backed by a NavigationChildFragment built from
 * one CategoryNewBean. On start it shows a loading view and asks the presenter for cached category
 * data. The presenter answers with setNavigationNew, onEmptyPage or waitLoading. waitLoading
 * starts a handler loop that re-reads the cache every 500 ms and, once the retry count passes 3,
 * requests the categories from the server instead. A reload after an error also goes to the
 * server, and tapping the search area opens the search screen and records the tap.
 */
package com.dravetra.dravetra.ui.navigation;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CategoryNewBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NavigationNewFragment extends BaseAbsFragment<NavigationPresenter> implements NavigationContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.container)
    ViewPager viewPager;

    /**
     * Parallel lists filled in setNavigationNew: the title at index i labels the fragment at index
     * i in the pager adapter.
     */
    List<NavigationChildFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private CategoryTagAdapter adapter = null;
    /**
     * Number of cache re-reads done by the handler, compared against 3 to decide when to stop
     * polling and go to the server.
     */
    private int waitTimes = 0;

    @Override
    protected int initContentView() {
        return R.layout.fragment_navigation_new;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // 显示加载动画
        showLoading(viewPager);
        // The presenter may answer synchronously through setNavigationNew, onEmptyPage or
        // waitLoading, so the bound views must already exist here.
        mPresenter.readCategoryData();
    }

    @Override
    protected void initData(boolean isLazyLoad) {

    }

    @Override
    protected void onReload() {
        mPresenter.getNavigationNew(mPresenter.readUserToken());
    }

    @Override
    public void setNavigationNew(List<CategoryNewBean> navigationBeans) {
        // 显示main内容
        showContent();
        for (CategoryNewBean bean : navigationBeans) {
            titles.add(bean.getName());
            NavigationChildFragment fragment = new NavigationChildFragment();
            fragment.setData(bean);
            fragments.add(fragment);
        }
        adapter = new CategoryTagAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        viewPager.setAdapter(adapter);
        // Setting the limit to the number of categories keeps every category page alive, so
        // switching tabs does not recreate a child fragment.
        viewPager.setOffscreenPageLimit(navigationBeans.size());
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Custom tab views are set after setupWithViewPager, because that call builds the tabs
            // from the adapter titles.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tag_txt);
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tag_txt);
                textView.setBackgroundColor(Color.parseColor("#E6E7E8"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selecting tab 1 and then tab 0 runs the listener for both, so both get their selected or
        // unselected colors and the first tab ends up selected. With a single category the tab
        // strip is hidden.
        if (titles.size() > 1) {
            tabLayout.getTabAt(1).select();
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNavigation(NavigationBean navigationBeans) {

    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void waitLoading() {
        handler.sendEmptyMessageDelayed(0, 500);
    }

    // Polls the cached category data; after several tries falls back to a network request
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first read runs in initComponent, then messages with waitTimes 0 to 3
            // re-read the cache, and the fifth message (waitTimes 4) goes to the server about 2.5
            // s after start. The server path does not call waitLoading, so polling stops there.
            if (waitTimes > 3) {
                mPresenter.getNavigationNew(mPresenter.readUserToken());
            } else {
                mPresenter.readCategoryData();
                waitTimes += 1;
            }
        }
    };

    @Override
    public void onFailure(String message) {
        showError();
    }

    @OnClick({R.id.navigation_search_layout})
    public void onViewClicked() {
        openActivity(SearchActivity.class);
        setRecordLogo("Search", "category_search");
    }
}
