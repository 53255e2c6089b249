/*
 * Feeds a RecyclerView from a row buffer that either setData overload replaces. notifyRows copies
 * the buffer into the adapter, and initComponent calls it again once the adapter exists, so data
 * set before the view is created still appears. Taps are told apart by row type: menu rows open
 * their url through ARouterWithActionUtil, component rows start the collection activity. The
 * presenter contract callbacks are empty, since this page gets its rows through setData.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CategoryComponentBean;
import com.dravetra.dravetra.core.bean.CategoryNavBean;
import com.dravetra.dravetra.core.bean.CategoryNewBean;
import com.dravetra.dravetra.core.bean.CategoryTabBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of a tab strip. It shows either the sub menus of a navigation menu (each
 * opens its menu url) or the components of a category module's tabs (each opens the collection
 * of its category). The data is handed over with setData before the fragment is shown.
 */
public class NavigationChildFragment extends BaseAbsFragment<NavigationPresenter> implements NavigationContract.View {

    @BindView(R.id.navigation_child_list)
    RecyclerView mChildListView;

    /**
     * Rows are CategoryNavBean.MenuListBean or CategoryComponentBean items.
     */
    private final List<Object> mRows = new ArrayList<>();

    /**
     * Null until initComponent runs; notifyRows checks it so setData may be called before the view
     * exists.
     */
    private ChildAdapter mAdapter;

    /**
     * Flattens the components of every tab, in tab order, into one list: tabs of 3 and 2
     * components give 5 rows. A null bean or null tab list leaves the page empty, and a tab whose
     * component list is null adds nothing.
     */
    public void setData(CategoryNewBean categoryNewBean) {
        mRows.clear();
        if (categoryNewBean != null && categoryNewBean.getTabList() != null) {
            for (CategoryTabBean tab : categoryNewBean.getTabList()) {
                if (tab.getComponentList() != null) {
                    mRows.addAll(tab.getComponentList());
                }
            }
        }
        notifyRows();
    }

    /**
     * Replaces the rows with the menu's sub menus; a null bean or a null sub menu list clears the
     * page.
     */
    public void setData(CategoryNavBean.MenuListBean menuListBean) {
        mRows.clear();
        if (menuListBean != null && menuListBean.getMenuList() != null) {
            mRows.addAll(menuListBean.getMenuList());
        }
        notifyRows();
    }

    private void notifyRows() {
        // Before the view exists the rows wait for initComponent.
        if (mAdapter != null) {
            // The adapter gets a copy, so the next clear of mRows in setData can't change the list
            // the adapter is showing.
            mAdapter.setNewData(new ArrayList<>(mRows));
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_navigation_child;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        mAdapter = new ChildAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own list, the copy handed over by the last
                // notifyRows.
                Object row = adapter.getData().get(position);
                if (row instanceof CategoryNavBean.MenuListBean) {
                    String url = ((CategoryNavBean.MenuListBean) row).getMenuUrl();
                    // A menu with an empty url does nothing on tap.
                    if (!TextUtils.isEmpty(url)) {
                        ARouterWithActionUtil.openUrl(getActivity(), url);
                    }
                } else if (row instanceof CategoryComponentBean) {
                    Intent intent = new Intent(mContext, SiteLanguageUtil.getCollectionNewActivityClass());
                    // The id goes out as text built by concatenation, so a category id of 42
                    // arrives as the extra "42".
                    intent.putExtra("categoryId", "" + ((CategoryComponentBean) row).getCategoryId());
                    startActivity(intent);
                }
            }
        });
        mChildListView.setLayoutManager(new LinearLayoutManager(mContext));
        mChildListView.setAdapter(mAdapter);
        // Shows rows that setData stored before the view existed.
        notifyRows();
    }

    @Override
    protected void onReload() {
        // Reload pushes the stored rows again; nothing is fetched.
        notifyRows();
    }

    /**
     * Empty: nothing in this class calls the presenter, so these contract callbacks have no work
     * here.
     */
    @Override
    public void setNavigation(NavigationBean navigationBean) {

    }

    @Override
    public void setNavigationNew(List<CategoryNewBean> navigationBeans) {

    }

    @Override
    public void waitLoading() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * A row shows the menu picture and name, or the component name alone.
     */
    static class ChildAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        ChildAdapter() {
            super(R.layout.item_navigation_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            ImageView image = helper.getView(R.id.item_navigation_child_img);
            if (item instanceof CategoryNavBean.MenuListBean) {
                CategoryNavBean.MenuListBean menu = (CategoryNavBean.MenuListBean) item;
                helper.setText(R.id.item_navigation_child_name, menu.getMenuName());
                // The image is shown only when the menu has a picture and hidden otherwise, so a
                // reused row view doesn't keep the previous row's picture.
                helper.setGone(R.id.item_navigation_child_img, !TextUtils.isEmpty(menu.getMenuPic()));
                if (!TextUtils.isEmpty(menu.getMenuPic())) {
                    ImageLoader.load(mContext, menu.getMenuPic(), image);
                }
            } else if (item instanceof CategoryComponentBean) {
                helper.setText(R.id.item_navigation_child_name, ((CategoryComponentBean) item).getName());
                // Component rows never show the image, even in a view that last held a menu row
                // with a picture.
                helper.setGone(R.id.item_navigation_child_img, false);
            }
        }
    }
}
