/*
 * Hosts a two-tab pager of followed users and followed topics under a title bar whose back action
 * finishes the activity. initComponent builds the page list and the tab titles in the same order
 * and hands both to a CommunityTagAdapter. It then binds the TabLayout to the ViewPager and gives
 * each tab the adapter's custom view, so the selection listener can restyle the label inside it.
 * Loading is done by the fragments. The activity's own contract callbacks are empty, except
 * onFailure, which shows the error state.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityFollowingActivity extends BaseAbsActivity<CommunityFollowingPresenter> implements CommunityFollowingContract.View {

	/**
	 * fragments and titles are parallel lists: index i of each describes the same page, so entries
	 * must be added to both in the same order.
	 */
	List<Fragment> fragments = new ArrayList<>();
	List<String> titles = new ArrayList<>();
	@BindView(R.id.title_bar)
	TopTitleBar title_bar;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	/**
	 * Created in initComponent; its getTabView supplies the custom view for each tab.
	 */
	private CommunityTagAdapter adapter = null;

	@Override
	protected void initData() {

	}

	@Override
	public void onEmptyPage() {

	}

	@Override
	public void onFailure(String msg) {
		showError();
	}

	@Override
	protected int setContentView() {
		return  R.layout.activity_community_following;
	}

	@Override
	protected void initComponent(Bundle savedInstanceState) {
		title_bar.setOnActionBackClickListener(v -> finish());
		title_bar.setTitleName(getString(R.string.community_following));
		titles.add("USER");
		titles.add("TOPIC");
		CommunityFollowingUserFragment user=new CommunityFollowingUserFragment();
		CommunityFollowingTopicFragment topic = new CommunityFollowingTopicFragment();
		fragments.add(user);
		fragments.add(topic);
		adapter = new CommunityTagAdapter(getSupportFragmentManager(), fragments, titles, this);
		viewPager.setAdapter(adapter);
		// With two pages, a limit of 2 keeps both fragments alive while switching tabs, so neither
		// rebuilds its list or loses its paging state.
		viewPager.setOffscreenPageLimit(2);
		tabLayout.setupWithViewPager(viewPager);
		// Custom views are set after setupWithViewPager because that call repopulates the tabs
		// from the adapter. Each custom view must contain R.id.tag_txt, which the listener below
		// looks up.
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
		}
		// The selected tab's label gets the bold font asset and the bottom-border background; an
		// unselected tab's label gets the regular font and the white background. The font is
		// loaded from assets on every callback.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				TextView tx = ((TextView) tab.getCustomView().findViewById(R.id.tag_txt));
				tx.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Muli-Bold.ttf"));
				tx.setBackgroundResource(R.drawable.community_tag_bottom_border);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView tx = ((TextView) tab.getCustomView().findViewById(R.id.tag_txt));
				tx.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Muli-Regular.ttf"));
				tx.setBackgroundResource(R.drawable.community_tag_bottom_white);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// Tab 0 is already selected after setup, so selecting it alone would only count as a
		// reselect. Going to tab 1 and back fires both listener methods: tab 0 ends up bold with
		// the border, and tab 1 ends up regular.
		tabLayout.getTabAt(1).select();
		tabLayout.getTabAt(0).select();
	}

	@Override
	protected void onReload() {

	}

	@Override
	public void setUserList(boolean success, List<CommunityUserParentBean.CommunityUserBean> list, boolean isLoadMore) {

	}

	@Override
	public void setTopicList(boolean success, List<CommunityTopicParentBean.CommunityTopicBean> list, boolean isLoadMore) {

	}

	@Override
	public void setFollowResult(boolean success, boolean isFollow, int position, String msg, int state) {

	}
}
