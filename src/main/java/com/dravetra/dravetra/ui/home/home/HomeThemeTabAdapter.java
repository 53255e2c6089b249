/*
 * Supplies a ViewPager with one HomeThemeFragment per theme entry and builds the matching tab
 * views. The theme list and the ScrollChangeListener are held from construction. getItem hands
 * each new fragment the theme's code, its page index and that shared listener. createThemeView is
 * called separately for each tab and shows either the theme's show name or its image, with
 * coloured lines taken from the theme's line colour.
 */
package com.dravetra.dravetra.ui.home.home;

import android.content.Context;
import android.graphics.Color;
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

public class HomeThemeTabAdapter extends FragmentStatePagerAdapter {

    private List themes;
    private Context context;

    public HomeThemeTabAdapter(FragmentManager fm, Context context, List themes, ScrollChangeListener scrollChangeListener) {
        super(fm);

        this.context = context;
        this.themes = themes;
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public int getCount() {
        // A null theme list counts as zero pages, so the pager shows nothing instead of failing.
        return themes == null ? 0 : themes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each list entry must be a SiteConfigBean.ThemeInfoBean; the raw List gives no
        // compile-time check, so any other type fails here with a ClassCastException.
        SiteConfigBean.ThemeInfoBean siteConfigBeans = (SiteConfigBean.ThemeInfoBean) themes.get(position);
        HomeThemeFragment homeRecommendFragment = new HomeThemeFragment();
        Bundle bundle = new Bundle();
        // The fragment gets its theme from these arguments: "themeCode" holds the theme code and
        // "childPosition" the page index, so the third theme gets childPosition 2.
        bundle.putString("themeCode", siteConfigBeans.getCode());
        bundle.putInt("childPosition", position);
        // The listener is set on the instance rather than put in the Bundle, so it is not part of
        // the fragment's arguments.
        homeRecommendFragment.setScrollChangeListener(scrollChangeListener);
        homeRecommendFragment.setArguments(bundle);
        return homeRecommendFragment;
    }

    private ScrollChangeListener scrollChangeListener;

    public View createThemeView(int position, boolean isShowThemeTitle) {
        // Inflated without a parent, so the layout's root layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_theme, null);
        RelativeLayout rlPicture = view.findViewById(R.id.rl_picture);
        RelativeLayout rlText = view.findViewById(R.id.rl_text);
        FontTextView tvTitle3 = view.findViewById(R.id.tv_title_3);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);
        View viewTitle = view.findViewById(R.id.view_title);
        try {
            // Any exception from the line colour, such as a null or malformed value, makes this
            // line fall back to color333333.
            viewTitle.setBackgroundColor(Color.parseColor(((SiteConfigBean.ThemeInfoBean) themes.get(position)).getLineColor()));
        } catch (Exception e) {
            viewTitle.setBackgroundColor(context.getResources().getColor(R.color.color333333));
        }
        View viewTitle3 = view.findViewById(R.id.view_title_3);
        try {
            // Same colour source as above, but the fallback here is color1F1F1F, so the two lines
            // differ when parsing fails.
            viewTitle3.setBackgroundColor(Color.parseColor(((SiteConfigBean.ThemeInfoBean) themes.get(position)).getLineColor()));
        } catch (Exception e) {
            viewTitle3.setBackgroundColor(context.getResources().getColor(R.color.color1F1F1F));
        }

        // Exactly one container is visible: the text block with the show name when
        // isShowThemeTitle is true, otherwise the picture block with the theme image.
        if (isShowThemeTitle) {
            rlPicture.setVisibility(View.GONE);
            rlText.setVisibility(View.VISIBLE);
            tvTitle3.setText(((SiteConfigBean.ThemeInfoBean) themes.get(position)).getShowName());
        } else {
            rlPicture.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.GONE);
            ImageLoader.load(context, ((SiteConfigBean.ThemeInfoBean) themes.get(position)).getImgUrl(), ivPicture);
        }
        return view;
    }
}
