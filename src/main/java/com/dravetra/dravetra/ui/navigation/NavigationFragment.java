/*
 * initComponent builds the adapter, shows the loading state and asks the presenter for data; the
 * presenter answers through setNavigation, onEmptyPage or onFailure, which switch the page to
 * content, empty or error. onReload asks again. A child tap highlights the row, opens
 * CategoryActivity and records the event, while the search bar opens SearchActivity.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CategoryNewBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;

import java.util.List;

/**
 * Category screen of the old navigation API: one expandable group per category image, its
 * children are the text rows that open the category list.
 */
public class NavigationFragment extends BaseAbsFragment<NavigationPresenter> implements NavigationContract.View {

    @BindView(R.id.navigation_expand_list)
    ExpandableListView mNavigationListView;

    private NavigationAdapter mNavigationAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        mNavigationAdapter = new NavigationAdapter(mContext);
        // A null group indicator removes the list's default expand arrow.
        mNavigationListView.setGroupIndicator(null);
        mNavigationListView.setAdapter(mNavigationAdapter);
        mNavigationListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The cast holds as long as the adapter's children are ChildrenBean items.
                NavigationBean.CategoriesBean.ChildrenBean child = (NavigationBean.CategoriesBean.ChildrenBean)
                        mNavigationAdapter.getChild(groupPosition, childPosition);
                // The clicked row is drawn bold from now on.
                if (!TextUtils.isEmpty(child.getId_mobile_category())) {
                    // The mobile category id text is parsed to an int for setPosition, so it has
                    // to be digits; an empty id skips the highlight but the category still opens.
                    mNavigationAdapter.setPosition(Integer.valueOf(child.getId_mobile_category()));
                }
                Intent intent = new Intent(mContext, CategoryActivity.class);
                // The opened screen gets id_category, not the mobile id used for the highlight.
                intent.putExtra("cg_Id", child.getId_category());
                startActivity(intent);
                // A child named Shoes is recorded as "category_Shoes".
                setRecordLogo("Category", "category_" + child.getName());
                // Returning true tells the list the click is handled.
                return true;
            }
        });
        // The loading state stays until one of the presenter's callbacks replaces it.
        showLoading(mNavigationListView);
        mPresenter.getNavigation();
    }

    @Override
    protected void onReload() {
        mPresenter.getNavigation();
    }

    @Override
    public void setNavigation(NavigationBean navigationBean) {
        // Data without categories shows the empty page.
        if (navigationBean == null || navigationBean.getCategories() == null || navigationBean.getCategories().isEmpty()) {
            onEmptyPage();
            return;
        }
        showContent();
        mNavigationAdapter.setList(navigationBean.getCategories());
    }

    /**
     * Left empty: this screen uses the old navigation data only.
     */
    @Override
    public void setNavigationNew(List<CategoryNewBean> navigationBeans) {

    }

    @Override
    public void waitLoading() {

    }

    @Override
    public void onEmptyPage() {
        showEmpty();
    }

    @Override
    public void onFailure(String msg) {
        showError();
    }

    @OnClick({R.id.navigation_search_layout})
    public void onViewClicked() {
        openActivity(SearchActivity.class);
        setRecordLogo("Search", "category_search");
    }
}
