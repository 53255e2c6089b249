/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry, and returns each
 * page by its index.
 */
package com.dravetra.dravetra.ui.coupon.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CouponTabAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;

    @Override
    public int getCount() {
        // The page count is read from the list on each call.
        return fragments.size();
    }

    public CouponTabAdapter(@NonNull FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context=context;
        this.fragments=fragments;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
