/*
 * Supplies the discovery container's theme pages and tab views from one list of theme entries.
 * getItem creates a DiscoveryPageFragment per theme, giving it the theme code in its arguments and
 * the shared scroll listener, while createTabView builds a matching tab as either text or picture.
 * Both index the same themes list, so positions must stay within it.
 */
package com.dravetra.dravetra.ui.discovery;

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

public class DiscoveryContainerTabAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<SiteConfigBean.ThemeInfoBean> themes;
    private ScrollChangeListener scrollListener;

    /**
     * Inflated with a null parent, so the root layout params from the XML are not applied.
     */
    public View createTabView(int position, boolean isTextTheme) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_theme, null);
        RelativeLayout rlPicture = view.findViewById(R.id.rl_picture);
        RelativeLayout rlText = view.findViewById(R.id.rl_text);
        FontTextView tvTitle3 = view.findViewById(R.id.tv_title_3);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);

        // Text themes show the show name and hide the picture block; otherwise the image from
        // imgUrl is loaded and the text block hidden.
        if (isTextTheme) {
            rlPicture.setVisibility(View.GONE);
            rlText.setVisibility(View.VISIBLE);
            tvTitle3.setText(themes.get(position).getShowName());
        } else {
            rlPicture.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.GONE);
            ImageLoader.load(context, themes.get(position).getImgUrl(), ivPicture);
        }
        return view;
    }

    public DiscoveryContainerTabAdapter(FragmentManager fm, Context context, List<SiteConfigBean.ThemeInfoBean> tabs, ScrollChangeListener scrollListener) {
        super(fm);
        this.context = context;
        themes = tabs;
        this.scrollListener = scrollListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getItem and createTabView still index the list
        // directly.
        return themes == null ? 0 : themes.size();
    }

    @Override
    public Fragment getItem(int position) {
        SiteConfigBean.ThemeInfoBean themeInfoBean = themes.get(position);
        DiscoveryPageFragment fragment = new DiscoveryPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("themeCode", themeInfoBean.getCode());
        // Only the theme code goes into the arguments bundle; the scroll listener is set directly
        // on the fragment.
        fragment.setScrollChangeListener(scrollListener);
        fragment.setArguments(bundle);
        return fragment;
    }
}
