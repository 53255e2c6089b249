/*
 * Community home tab in a presenter/view split. initComponent wires the title-bar actions, the two
 * horizontal lists, the tab pager and pull-to-refresh, then requests home data. The presenter
 * answers through the view callbacks: setHomeData fills the banner, topics, articles and vote card
 * and stops the spinner, and setIsShowFollowing can put a following tab in front. The fragments
 * and titles lists are read by index through the tab adapter and must always change together.
 * Several contract callbacks have empty bodies on this screen.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeBannerBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeVoteBean;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListActivity;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessageActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteListActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Community main tab: banner, topic row, article modules and the current vote above three tabs
 * (following, trend, newest). Pulling to refresh reloads the home data and the shown tab.
 */
public class CommunityCabanaFragment extends BaseAbsFragment<CommunityCabanaPresenter> implements CommunityCabanaContract.View {
    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.article_list)
    RecyclerView article_list;
    @BindView(R.id.topic_list_new)
    RecyclerView topic_list_new;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.newCabana)
    ImageView newCabana;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.topic_linear)
    LinearLayout topic_linear;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_rela)
    RelativeLayout banner_rela;
    @BindView(R.id.article_container)
    LinearLayout article_container;
    @BindView(R.id.vote_container)
    LinearLayout vote_container;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.vote_txt)
    TextView vote_txt;

    /**
     * Pager pages in tab order; titles holds the label for the same index. setTabs must run after
     * either list changes.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Kept as fields so the refresh listener can compare the shown page with them by reference.
     */
    private CommunityCabanaFollowingFragment followingFragment;
    private CommunityCabanaTrendFragment trendFragment;
    private CommunityCabanaNewestFragment newestFragment;
    private CommunityCabanArticleAdapter articleAdapter;
    private CommunityCabanTopicAdapter_New topicAdapter;
    /**
     * The vote from the last home response. It is null before the first load or when the response
     * has none, and then a vote_content tap does nothing.
     */
    private CommunityHomeVoteBean voteBean;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_cabana;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        title_bar.setTitleName("Community");
        // Both title-bar actions need a stored token; an empty token goes to login instead.
        title_bar.setOnActionCommunityMessageClickListener(v -> {
            if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                jumpToLogin();
                return;
            }
            startActivity(new Intent(getActivity(), CommunityMessageActivity.class));
        });
        title_bar.setOnActionCommunityHomeClickListener(v -> {
            if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                jumpToLogin();
                return;
            }
            Intent intent = new Intent(getActivity(), CommunityPersonalHomeActivity.class);
            intent.putExtra("isSelf", true);
            intent.putExtra("name", mPresenter.readUserName());
            startActivity(intent);
        });

        articleAdapter = new CommunityCabanArticleAdapter();
        article_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        article_list.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which each setHomeData call replaces.
            CommunityHomeParentBean.CommunityHomeArticleModule module = (CommunityHomeParentBean.CommunityHomeArticleModule) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), CommunityArticleListActivity.class);
            intent.putExtra("id", module.getModuleId());
            intent.putExtra("title", module.getTitle());
            startActivity(intent);
        });

        topicAdapter = new CommunityCabanTopicAdapter_New();
        topic_list_new.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        topic_list_new.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast matches the topic list that setHomeData hands to this adapter.
            CommunityTopicParentBean.CommunityTopicBean topic = (CommunityTopicParentBean.CommunityTopicBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), CommunityTopicDetailActivity.class);
            intent.putExtra("topicId", topic.getTopicId());
            intent.putExtra("topicName", topic.getTitle());
            startActivity(intent);
        });

        // Built up front, but it joins the pager only when setIsShowFollowing reports that it
        // should.
        followingFragment = new CommunityCabanaFollowingFragment();
        trendFragment = new CommunityCabanaTrendFragment();
        newestFragment = new CommunityCabanaNewestFragment();
        // The trend and newest lists report scrolling: the post button hides while a list moves.
        trendFragment.setListener(scroll -> newCabana.setVisibility(scroll == 0 ? View.VISIBLE : View.INVISIBLE));
        newestFragment.setListener(scroll -> newCabana.setVisibility(scroll == 0 ? View.VISIBLE : View.INVISIBLE));
        // The starting tabs are TREND at index 0 and NEWEST at index 1, until a following tab is
        // inserted in front.
        titles.add("TREND");
        titles.add("NEWEST");
        fragments.add(trendFragment);
        fragments.add(newestFragment);
        setTabs();

        refresh.setOnRefreshListener(() -> {
            // Home data and the shown page reload together. The spinner stops in setHomeData,
            // onFailure or onEmptyPage.
            mPresenter.getHomeData(mPresenter.readUserToken());
            // getCurrentItem indexes fragments, so the lookup follows the tab order. Example:
            // after FOLLOWING is inserted, item 1 is trend and item 2 is newest.
            Fragment shown = fragments.get(viewPager.getCurrentItem());
            if (shown == followingFragment) {
                followingFragment.refresh();
            } else if (shown == trendFragment) {
                trendFragment.refresh();
            } else {
                newestFragment.refresh();
            }
        });
        // Pulling to refresh only starts when the header is fully shown.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> refresh.setEnabled(verticalOffset >= 0));

        // Home data loads even with an empty token. The following-tab check and the message check
        // run only when a token exists.
        mPresenter.getHomeData(mPresenter.readUserToken());
        if (!TextUtils.isEmpty(mPresenter.readUserToken())) {
            mPresenter.isShowFollowing(mPresenter.readUserToken());
            mPresenter.hasMessage(mPresenter.readUserToken());
        }
    }

    private void setTabs() {
        // A new adapter on each call, so the pager is rebuilt from the current lists. Setting the
        // offscreen limit to the page count keeps every page alive while the user switches tabs.
        CommunityCabanaTagAdapter adapter = new CommunityCabanaTagAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // applied again after it on every call.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    @OnClick({R.id.newCabana, R.id.topic_rela, R.id.vote_rela, R.id.vote_content})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.newCabana:
                // Only posting needs login; the topic list and vote list open without it.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), CommunityCabanaActivity.class));
                break;
            case R.id.topic_rela:
                startActivity(new Intent(getActivity(), CommunityTopicActivity.class));
                break;
            case R.id.vote_rela:
                startActivity(new Intent(getActivity(), CommunityVoteListActivity.class));
                break;
            case R.id.vote_content:
                // Guards against a tap before any vote has loaded, or after a response with no
                // vote.
                if (voteBean != null) {
                    Intent intent = new Intent(getActivity(), CommunityVoteDetailActivity.class);
                    intent.putExtra("voteId", voteBean.getVoteId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onReload() {
        // Fetches only the home data; the tab pages keep their content.
        mPresenter.getHomeData(mPresenter.readUserToken());
    }

    @Override
    public void setHomeData(CommunityHomeParentBean bean) {
        // The spinner stops before any section is filled, so it ends even when every section is
        // empty.
        refresh.setRefreshing(false);
        List<CommunityHomeBannerBean> banners = bean.getBannerList();
        // A null or empty banner list hides the whole banner area.
        if (banners == null || banners.isEmpty()) {
            banner_rela.setVisibility(View.GONE);
        } else {
            banner_rela.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (CommunityHomeBannerBean b : banners) {
                images.add(b.getImageUrl());
            }
            // The paths are the URL strings collected just above, so the cast to String holds.
            banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    ImageLoader.load_community_article_list(context, (String) path, imageView);
                }
            });
            banner.setImages(images);
            banner.start();
        }
        List<CommunityTopicParentBean.CommunityTopicBean> topics = bean.getTopicList();
        // A null or empty list hides the topic row; the adapter still receives the list unchanged.
        topic_linear.setVisibility(topics == null || topics.isEmpty() ? View.GONE : View.VISIBLE);
        topicAdapter.setNewData(topics);
        List<CommunityHomeParentBean.CommunityHomeArticleModule> modules = bean.getArticleModuleList();
        // The article section follows the same rule as the topic row.
        article_container.setVisibility(modules == null || modules.isEmpty() ? View.GONE : View.VISIBLE);
        articleAdapter.setNewData(modules);
        // Stored for the vote_content click; a null vote hides the card.
        voteBean = bean.getVoteDto();
        if (voteBean == null) {
            vote_container.setVisibility(View.GONE);
        } else {
            vote_container.setVisibility(View.VISIBLE);
            vote_txt.setText(voteBean.getContent());
            ImageLoader.load_community_square(getActivity(), voteBean.getOneProductSmallImage(), img_1);
            ImageLoader.load_community_square(getActivity(), voteBean.getTwoProductSmallImage(), img_2);
        }
    }

    @Override
    public void setIsShowFollowing(boolean isSuccess, boolean isShow, String msg) {
        // The following tab goes first, once, when the user follows anyone.
        if (isShow && !fragments.contains(followingFragment)) {
            // Inserting at 0 in both lists keeps the index match, and the contains check stops a
            // second insert on repeated calls. isSuccess and msg are not read, and isShow false
            // never removes a tab that was added.
            fragments.add(0, followingFragment);
            titles.add(0, "FOLLOWING");
            setTabs();
        }
    }

    @Override
    public void setMessageResult(boolean isSuccess) {
        // The boolean is passed straight to the title bar.
        title_bar.setTitleMessage(isSuccess);
    }

    /**
     * This and the callbacks below it have empty bodies, so these presenter results change nothing
     * on this screen.
     */
    @Override
    public void startNext(boolean isSuccess, PhotoBean photoBean) {

    }

    @Override
    public void setFollowResult(boolean isSuccess, boolean isFollow, String msg, int pos) {

    }

    @Override
    public void setFavResult(boolean isSuccess, boolean isCollected, String msg, int pos) {

    }

    @Override
    public void setLikeResult(boolean isSuccess, boolean isLiked, String msg, int pos) {

    }

    @Override
    public void setPostResult(boolean success, String msg) {

    }

    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean bean, String login) {

    }

    @Override
    public void FollowingList(boolean isSuccess, List<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean> data, boolean isNoMore) {

    }

    @Override
    public void onFailure(String msg) {
        // Failure and an empty page only stop the spinner; every section keeps its last content.
        refresh.setRefreshing(false);
    }

    @Override
    public void onEmptyPage() {
        refresh.setRefreshing(false);
    }
}
