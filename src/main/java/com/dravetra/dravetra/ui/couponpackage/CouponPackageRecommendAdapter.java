/*
 * Pager adapter for the recommendation tabs, with one page per collection. Each page is a
 * CouponPackageRecommendFragment built from that collection's id and title. createTabView builds a
 * custom TabLayout tab from the tabTitles list, so tabTitles and collections must line up by
 * index. The collections list alone sets the page count.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class CouponPackageRecommendAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<String> tabTitles;
    private List<CouponPackageBean.CollectionListBean> collections;

    public CouponPackageRecommendAdapter(FragmentManager fm, Context context, List<String> tabTitles, List<CouponPackageBean.CollectionListBean> collections) {
        super(fm);
        this.context = context;
        this.tabTitles = tabTitles;
        this.collections = collections;
    }

    @Override
    public Fragment getItem(int position) {
        CouponPackageBean.CollectionListBean collection;
        // The collection at the pager position supplies both fragment arguments. This fails if
        // collections is null.
        collection = collections.get(position);
        return CouponPackageRecommendFragment.newInstance(collection.getCollectionId(), collection.getCollectionTitle());
    }

    @Override
    public int getCount() {
        // A null collections list gives zero pages. tabTitles plays no part in the count.
        return collections == null ? 0 : collections.size();
    }

    public View createTabView(int position, TabLayout.Tab tab) {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_coupon_package_recommend_tab, null);
        View viewDivide = tabView.findViewById(R.id.view_divide);
        // The divider shows on the first tab only.
        viewDivide.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_title);
        tvTitle.setText(tabTitles.get(position));
        // The title string is stored as the tab's tag, so tab listeners can read the title back
        // from the tab.
        tab.setTag(tabTitles.get(position));
        return tabView;
    }
}
