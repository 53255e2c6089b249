/*
 * Supplies one CategoryFragment page per entry of themeList and builds a matching tab view,
 * showing either a text label or a loaded image. The list is raw, and each element is cast to
 * SiteConfigBean.ThemeInfoBean when a tab or page is built, so any other element type throws
 * ClassCastException. Each page gets its own theme code, plus the same themeLimit and scroll
 * listener as every other page.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.ScrollChangeListener;

import java.util.List;

/**
 * 主题页tab适配器
 */
public class CategoryContainerTabAdapter extends FragmentStatePagerAdapter {
    private Context context;
    /**
     * A null list only makes getCount return 0; createTabView still reads from it, so callers must
     * pass positions within a non-null list.
     */
    private List themeList;
    private String themeLimit;
    private ScrollChangeListener scrollChangeListener;

    public CategoryContainerTabAdapter(FragmentManager fm, Context context, List themeList, String themeLimit, ScrollChangeListener scrollChangeListener) {
        super(fm);
        this.context = context;
        this.themeList = themeList;
        this.themeLimit = themeLimit;
        this.scrollChangeListener = scrollChangeListener;
    }

    public View createTabView(final int position, boolean isSecondaryTabShow) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied at
        // this point.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_theme, null);
        RelativeLayout rlPicture = view.findViewById(R.id.rl_picture);
        RelativeLayout rlText = view.findViewById(R.id.rl_text);
        FontTextView tvTitle3 = view.findViewById(R.id.tv_title_3);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);
        // Exactly one of the two layouts is shown: true shows the theme's display name as text,
        // false shows the picture layout and loads the theme's image URL.
        if (isSecondaryTabShow) {
            rlPicture.setVisibility(View.GONE);
            rlText.setVisibility(View.VISIBLE);
            tvTitle3.setText(((SiteConfigBean.ThemeInfoBean) themeList.get(position)).getShowName());
        } else {
            rlPicture.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.GONE);
            ImageLoader.load(context, ((SiteConfigBean.ThemeInfoBean) themeList.get(position)).getImgUrl(), ivPicture);
        }
        return view;
    }

    @Override
    public int getCount() {
        return themeList == null ? 0 : themeList.size();
    }


    @Override
    public Fragment getItem(int position) {
        SiteConfigBean.ThemeInfoBean themeInfoBean = (SiteConfigBean.ThemeInfoBean) themeList.get(position);
        Fragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("themeCode", themeInfoBean.getCode());
        // Only the theme code differs between pages; themeLimit is the same for every position.
        args.putString("themeLimit", themeLimit);
        ((CategoryFragment) fragment).setScrollChangeListener(scrollChangeListener);
        fragment.setArguments(args);
        return fragment;
    }

}
