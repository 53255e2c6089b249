/*
 * Loads the navigation menus of one theme and turns them into a tabbed pager of child fragments.
 * initComponent reads the theme code and limit, links the pager's scroll states to the optional
 * ScrollChangeListener, shows loading and asks the presenter. onReload repeats the same request.
 * The presenter answers with setNavigationNew, onEmptyPage or onFailure, which switch the page to
 * content, empty or error. The contract's top-bar and search callbacks do nothing here.
 */
package com.dravetra.dravetra.ui.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CategoryNavBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.ui.ScrollChangeListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Category page of one theme in the category container: one tab and one NavigationChildFragment
 * per navigation menu of the theme. The theme code and theme limit come in the arguments.
 */
public class CategoryFragment extends BaseAbsFragment<CategoryPresenter> implements CategoryContract.View {

    @BindView(R.id.category_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.category_view_pager)
    ViewPager viewPager;

    /**
     * Stay null when the fragment has no arguments, and the request then goes out with nulls.
     */
    private String themeCode;
    private String themeLimit;
    /**
     * May be set or replaced at any time; the pager listener reads it on each state change and
     * does nothing while it is null.
     */
    private ScrollChangeListener scrollChangeListener;

    /**
     * Rebuilt on every setNavigationNew; entry i of fragments belongs to entry i of titles.
     */
    List<NavigationChildFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        if (getArguments() != null) {
            themeCode = getArguments().getString("themeCode");
            themeLimit = getArguments().getString("themeLimit");
        }
        // Paging between the menus counts as scrolling for the container (its coupon icon slides
        // away while the pages move).
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (scrollChangeListener == null) {
                    return;
                }
                // SCROLL_STATE_SETTLING triggers neither call, so a drag that ends in a fling
                // reports one start and one end.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollChangeListener.onScrollEnd();
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollChangeListener.onScrollStart();
                }
            }
        });
        // Loading covers the pager until the presenter calls one of the three result methods.
        showLoading(viewPager);
        mPresenter.loadCategoryNav(themeCode, themeLimit);
    }

    @Override
    protected void onReload() {
        mPresenter.loadCategoryNav(themeCode, themeLimit);
    }

    @Override
    public void setNavigationNew(List<CategoryNavBean.MenuListBean> datas, String navigationId, String navigationName) {
        showContent();
        // Clearing first keeps a reload from adding a second set of pages and titles.
        fragments.clear();
        titles.clear();
        for (CategoryNavBean.MenuListBean menuListBean : datas) {
            titles.add(menuListBean.getMenuName());
            NavigationChildFragment fragment = new NavigationChildFragment();
            fragment.setData(menuListBean);
            fragments.add(fragment);
        }
        CategoryTagAdapter adapter = new CategoryTagAdapter(getChildFragmentManager(), fragments, titles, mContext);
        viewPager.setAdapter(adapter);
        // Keeps every menu page alive once it is created. For example, 4 menus keep all 4 child
        // fragments, instead of only the neighbours of the current page.
        viewPager.setOffscreenPageLimit(datas.size());
        // setupWithViewPager builds one tab per adapter page, so the custom tab views must be set
        // after it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabAt cannot return null here, because i stays below the tab count.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        // A single menu needs no tab strip.
        tabLayout.setVisibility(titles.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAppTopBarInfo(boolean dynamicNotifyShow, TopPopInfoBean topPopInfoBean) {

    }

    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> stringList) {

    }

    @Override
    public void onEmptyPage() {
        // Reached when the theme has no header or no menus.
        showEmpty();
    }

    @Override
    public void onFailure(String msg) {
        // The message is not shown; the page switches to its error state, from which onReload can
        // run.
        showError();
    }
}
