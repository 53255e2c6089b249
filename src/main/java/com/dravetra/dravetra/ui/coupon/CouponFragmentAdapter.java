/*
 * Supplies a fixed list of fragments and their tab titles to a pager, one page per fragment.
 */
package com.dravetra.dravetra.ui.coupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CouponFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragmentList;

    public CouponFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages. titles is indexed in step with fragmentList,
        // so every page position needs a title at the same index.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }
}
