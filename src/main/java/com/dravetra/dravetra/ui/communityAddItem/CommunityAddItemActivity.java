/*
 * Hosts a three-tab picker (bought, bag, wishlist) where the user chooses products to hand back to
 * the caller. Products already chosen arrive in the "productList" extra and are given to each
 * CommunityAddItemFragment before its type (0, 1 or 2) is set. Each fragment then loads its own
 * list and keeps its own selection state. Pressing Done collects the selected beans from all three
 * fragments in tab order and returns them under the same key with RESULT_OK.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityFollowing.CommunityTagAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityAddItemActivity extends BaseAbsActivity<CommunityAddItemPresenter> implements CommunityAddItemContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in parallel with titles: index 0, 1 and 2 are bought, bag and wishlist in both lists.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    CommunityAddItemFragment orderFragment, bagFragment, wishFragment;

    private CommunityTagAdapter adapter = null;
    /**
     * Starts empty and is replaced by the caller's list when one is passed; Done reuses it to
     * gather the result.
     */
    List<CommunityProductBean> productBeans = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_community_add_item;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        title_bar.setOnActionBackClickListener(v -> finish());
        title_bar.setTitleName(getString(R.string.community_additem));
        title_bar.setOnActionEditClickListener("Done", new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {

                // Cleared first so each Done rebuilds the result from the fragments' current
                // selections, in bought, bag, wishlist order. Passed beans count once their page
                // has loaded and marked them selected.
                productBeans.clear();

                productBeans.addAll(orderFragment.getSelectData());
                productBeans.addAll(bagFragment.getSelectData());
                productBeans.addAll(wishFragment.getSelectData());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast is needed because putParcelableArrayList takes an ArrayList;
                // productBeans holds either the initial ArrayList or the passed ArrayList.
                bundle.putParcelableArrayList("productList", (ArrayList) productBeans);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // With no extras or no list under the key, the empty list is kept and no fragment gets
        // setProductBeans.
        if (getIntent().getExtras() != null) {
            ArrayList<CommunityProductBean> passedBeans = getIntent().getExtras().getParcelableArrayList("productList");
            if (passedBeans != null) {
                productBeans = passedBeans;
            }
        }

        // All three fragments get the same list object, not copies, so a passed bean that one
        // fragment matches and removes is gone for the others. The type test in each set* callback
        // decides which tab claims it. setType must run before the fragment builds its view,
        // because initComponent picks the request by type.
        orderFragment = new CommunityAddItemFragment();
        if (productBeans != null && !productBeans.isEmpty()) {
            orderFragment.setProductBeans(productBeans);
        }
        orderFragment.setType(0);
        bagFragment = new CommunityAddItemFragment();
        if (productBeans != null && !productBeans.isEmpty()) {
            bagFragment.setProductBeans(productBeans);
        }
        bagFragment.setType(1);
        wishFragment = new CommunityAddItemFragment();
        if (productBeans != null && !productBeans.isEmpty()) {
            wishFragment.setProductBeans(productBeans);
        }
        wishFragment.setType(2);
        fragments.add(orderFragment);
        fragments.add(bagFragment);
        fragments.add(wishFragment);

        titles.add("BOUGHT");
        titles.add("BAG");
        titles.add("WISHLISTS");

        adapter = new CommunityTagAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every fragment created, so each one's adapter exists
        // when Done calls getSelectData.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, so custom views are attached after it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets the bold font and the underline background; the font is
                // loaded from assets on each change.
                TextView tagTxt = tab.getCustomView().findViewById(R.id.tag_txt);
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Muli-Bold.ttf");
                tagTxt.setTypeface(typeface);
                tagTxt.setBackgroundResource(R.drawable.community_tag_bottom_border);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tagTxt = tab.getCustomView().findViewById(R.id.tag_txt);
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf");
                tagTxt.setTypeface(typeface);
                tagTxt.setBackgroundResource(R.drawable.community_tag_bottom_white);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is already selected after setup, so selecting it alone would not call
        // onTabSelected. Selecting tab 1 and then tab 0 makes the listener style tab 0 as selected
        // and tab 1 as unselected.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {

    }

    /**
     * These contract callbacks do nothing here; list results and errors are handled by each
     * fragment.
     */
    @Override
    public void setOrderlist(List<CommunityProductBean> data, boolean hasNextPage) {


    }

    @Override
    public void setWishlist(List<CommunityProductBean> data, boolean hasNextPage) {

    }

    @Override
    public void setCart(List<CommunityProductBean> data, boolean hasNextPage) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
