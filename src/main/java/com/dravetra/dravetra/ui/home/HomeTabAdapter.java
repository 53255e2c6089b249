/*
 * Pages the home screen's top tabs: as a pager adapter it builds one fragment per entry in
 * tabItems, choosing the kind by tab type, and createTabView inflates the matching tab label,
 * whose touch listener sends two analytics events. tabNames and tabItems are both read by the same
 * position, so the two lists must stay index-aligned. The ScrollChangeListener given at
 * construction is passed only to the default content fragments.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeTabInfoBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.ScrollChangeListener;

import java.util.List;

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Raw list whose elements are cast to CharSequence in createTabView, so a non-text element
     * throws ClassCastException there.
     */
    private List tabNames;
    /**
     * Sets both the page count and the fragment kind per position; a null list gives zero pages.
     */
    private List<HomeTabInfoBean.HomepageTabItemListBean> tabItems;
    private Context context;
    private String themeCode;
    private ScrollChangeListener scrollChangeListener;

    public HomeTabAdapter(FragmentManager fm, Context context, List tabNames,
                          List<HomeTabInfoBean.HomepageTabItemListBean> tabItems, String themeCode, ScrollChangeListener scrollChangeListener) {
        super(fm);
        this.context = context;
        this.tabNames = tabNames;
        this.tabItems = tabItems;
        this.themeCode = themeCode;
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment;
        // Type 0 gives a web page at the tab's link URL, type 1 gives a collection keyed by tab
        // id, and any other value, null included, falls through to the content fragment. For
        // example, a tab of type 2 at position 3 yields a HomeContentFragment with childPosition
        // 3. The type is a boxed Integer, so each branch tests for null before comparing, to avoid
        // an unboxing NullPointerException.
        final HomeTabInfoBean.HomepageTabItemListBean listBean = tabItems.get(position);
        Bundle bundle = new Bundle();
        //根据tab的类型设置为该tab的类型
        if (listBean.getTabType() != null && listBean.getTabType().intValue() == 0) {
            fragment = new HomeWebFragment();
            bundle.putString("linkUrl", listBean.getLinkUrl());
            bundle.putString("themeCode", themeCode);
            fragment.setArguments(bundle);
            return fragment;
        } else if (listBean.getTabType() != null && listBean.getTabType() == 1) {
            fragment = new HomeCollectionFragment();
            bundle.putInt("tabId", listBean.getTabId());
            bundle.putString("tabName", listBean.getTabName());
            bundle.putString("themeCode", themeCode);
            fragment.setArguments(bundle);
            return fragment;
        }

        // Only this default kind receives childPosition and the scroll listener.
        HomeContentFragment homeContentFragment = new HomeContentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabId", listBean.getTabId());
        bundle2.putInt("childPosition", position);
        bundle2.putString("tabName", listBean.getTabName());
        bundle2.putString("themeCode", themeCode);
        // A listener cannot travel in a Bundle, so it is set directly on the fragment instance.
        homeContentFragment.setScrollChangeListener(scrollChangeListener);
        homeContentFragment.setArguments(bundle2);
        return homeContentFragment;
    }

    @Override
    public int getCount() {
        return tabItems == null ? 0 : tabItems.size();
    }

    /**
     * 设置tab名字
     */
    public View createTabView(final int position) {
        // Inflated with no parent; the caller attaches the returned view to the tab strip.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_tab, null);
        // The divider is shown only on the first tab.
        rootView.findViewById(R.id.view_divide).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        FontTextView tvTitle = (FontTextView) rootView.findViewById(R.id.tv_title);
        // The font is loaded from the assets folder on every call, once per tab view.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf");
        tvTitle.setTypeface(typeface);
        tvTitle.setText((CharSequence) tabNames.get(position));
        // Returns false, so the touch still reaches the view's normal click and tab-selection
        // handling; the listener only records analytics, and it runs for every touch event the
        // title receives.
        tvTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //埋点
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage", "Click",
                        "Home_" + tabNames.get(position) + "_Click", "Dravetra_Event");
                HomeTabInfoBean.HomepageTabItemListBean homepageTabItemListBean = tabItems.get(position);
                // type mirrors getItem's dispatch: 0 for url, 1 for collection, -1 otherwise. From
                // it page_type becomes "url", "collction" or "homepage". For example, a type 1 tab
                // with collection id c9 sends page_type collction and collectionid c9.
                int type = -1;
                String url = null;
                String collectionId = null;
                if (homepageTabItemListBean.getTabType() != null && homepageTabItemListBean.getTabType() == 0) {
                    //url
                    type = 0;
                    url = homepageTabItemListBean.getLinkUrl();
                } else if (homepageTabItemListBean.getTabType() != null && homepageTabItemListBean.getTabType() == 1) {
                    //collection
                    type = 1;
                    collectionId = homepageTabItemListBean.getCollectionId();
                }
                String pageType = "homepage";
                if (type == 0) {
                    pageType = "url";
                } else if (type == 1) {
                    pageType = "collction";
                }
                // position is sent as a string, such as "2" for the third tab.
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("top_tab")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventParam("name", tabItems.get(position).getTabName())
                        .withEventParam("position", position + "")
                        .withEventParam("page_type", pageType);
                // url and collectionid are added only when non-empty, so a default tab sends
                // neither.
                if (!TextUtils.isEmpty(url)) {
                    builder.withEventParam("url", url);
                }
                if (!TextUtils.isEmpty(collectionId)) {
                    builder.withEventParam("collectionid", collectionId);
                }
                // Sent through the app's own analytics factory, separate from the Firebase event
                // logged above.
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                return false;
            }
        });
        return rootView;
    }


}
