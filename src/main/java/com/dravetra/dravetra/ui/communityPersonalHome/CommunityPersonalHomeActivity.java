/*
 * Shows a community member's profile page: header counts, bio, avatar, grade badge and a tabbed
 * pager of post lists. The presenter's getPersonalHome fetch returns through setHome. On an init
 * call, setHome builds the pager fragments and tab styling through init; on later calls it only
 * refreshes header values. Which header actions work, and which of two TabLayouts is shown, depend
 * on isSelf. That flag comes first from the intent and is then replaced by the server data.
 * EventBus events adjust post, fave and like counts locally, and a global refresh event rebuilds
 * the page while suppressing the fetch that onRestart would otherwise make.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommunityPersonalHomeBean;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityPersonalNumberEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.AppBarStateChangeListener;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityTagAdapter;
import com.dravetra.dravetra.ui.communityLike.CommunityLikeActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the personal-home contract. The presenter is reached through mPresenter, whose
 * readUserToken result also gates following, the grade badge and every fetch.
 */
public class CommunityPersonalHomeActivity extends BaseAbsActivity<CommunityPersonalHomePresenter> implements CommunityPersonalHomeContract.View {

    @BindView(R.id.userHead_person)
    CircleImageView userHead_person;
    @BindView(R.id.userHeadText_person)
    TextView userHeadText_person;
    @BindView(R.id.followingNum)
    TextView followingNum;
    @BindView(R.id.linear_following)
    LinearLayout linear_following;
    @BindView(R.id.followerNum)
    TextView followerNum;
    @BindView(R.id.linear_follower)
    LinearLayout linear_follower;
    @BindView(R.id.Likes)
    TextView Likes;
    @BindView(R.id.LikesTxt)
    TextView LikesTxt;
    @BindView(R.id.linear_like)
    LinearLayout linear_like;
    @BindView(R.id.edit_profile)
    TextView edit_profile;
    @BindView(R.id.followingNumTxT)
    TextView followingNumTxT;
    @BindView(R.id.followerNumTxt)
    TextView followerNumTxt;
    @BindView(R.id.Bio)
    TextView Bio;
    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.account_header_grade)
    AppCompatImageView account_header_grade;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tabLayout_2)
    TabLayout tabLayout_2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    CommunityCommonFragment communityCommonFragment_1;
    CommunityCommonFragment communityCommonFragment_2;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Kept parallel with titles. Index 0 is the posts list; index 1 is the faves list, which
     * exists only on the user's own page. init clears and refills both lists.
     */
    List<Fragment> fragments = new ArrayList<>();

    List<String> titles = new ArrayList<>();

    private CommunityTagAdapter adapter = null;

    /**
     * Starts from the intent extra, but setHome overwrites it with the server's value before
     * calling init. Tab layout, colours and the button's role therefore follow the server, not the
     * caller.
     */
    private boolean isSelf;

    private String userId;

    /**
     * Blocks repeat follow requests while one is pending. A click sets it false, and
     * setFollowResult sets it back to true whether or not the request succeeded.
     */
    private boolean canClick = true;

    private boolean isFollow;

    /**
     * Points-page link taken from account data. When it is empty, the grade badge click falls back
     * to mPointUrl.
     */
    private String pointUrl;
    private final String mPointUrl = "https://api.shop.example/help/points.html";

    /**
     * Last like count from setHome, adjusted by like events between fetches.
     */
    private int likeNum = 0;

    /**
     * Tab-title counters. An update event sets them outright; any other event subtracts one. They
     * stay at zero until the first update event arrives.
     */
    private int total_post;
    private int total_faves;

    /**
     * Set false by a global refresh so that the next onRestart skips its own fetch.
     */
    private boolean needRestart = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_personal_my_home;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Paired with unregister in onDestroy, so the subscriber methods receive events only while
        // the activity exists.
        EventBus.getDefault().register(this);

        // The loading state stays until setHome, onEmptyPage or onFailure replaces it with content
        // or an error.
        showLoading(coordinatorLayout);

        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                } else {
                    //中间状态
                }
            }
        });

        title_bar.setOnActionBackClickListener(view -> {
            finish();
        });

        title_bar.setTitleName(getIntent().getStringExtra("name"));

        isSelf = getIntent().getBooleanExtra("isSelf", false);

        userId = getIntent().getStringExtra("userId");

    }

    /**
     * Rebuilds the pager from scratch. It runs only when setHome is called with isInit true: the
     * first load, a reload or a global refresh.
     */
    public void init(CommunityPersonalHomeBean bean) {

        // Clearing first keeps a repeated init from appending duplicate pages and titles to the
        // lists the new adapter reads.
        if (fragments != null) {
            if (fragments.size() > 0) {
                fragments.clear();
                titles.clear();
            }
        }

        communityCommonFragment_1 = new CommunityCommonFragment();
        // The own-page list gets no id, while another user's list is tied to the userId from the
        // intent.
        if (!isSelf)
            communityCommonFragment_1.setId(userId);
        communityCommonFragment_1.setType(2);
        fragments.add(communityCommonFragment_1);
        titles.add("POSTS (0)");

        // Tabs are removed from both layouts because isSelf may differ from the previous build.
        tabLayout.removeAllTabs();
        tabLayout_2.removeAllTabs();

        if (isSelf) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout_2.setVisibility(View.GONE);
            Likes.setTextColor(Color.parseColor("#222222"));
            LikesTxt.setTextColor(Color.parseColor("#222222"));
            followingNum.setTextColor(Color.parseColor("#222222"));
            followingNumTxT.setTextColor(Color.parseColor("#222222"));
            followerNum.setTextColor(Color.parseColor("#222222"));
            followerNumTxt.setTextColor(Color.parseColor("#222222"));
            edit_profile.setText("EDIT PROFILE");
            communityCommonFragment_1.setSelf();
            communityCommonFragment_2 = new CommunityCommonFragment();
            communityCommonFragment_2.setType(3);
            fragments.add(communityCommonFragment_2);
            titles.add("FAVES (0)");
        } else {

            tabLayout.setVisibility(View.GONE);
            tabLayout_2.setVisibility(View.VISIBLE);
            Likes.setTextColor(Color.parseColor("#cccccc"));
            LikesTxt.setTextColor(Color.parseColor("#cccccc"));
            followingNum.setTextColor(Color.parseColor("#cccccc"));
            followingNumTxT.setTextColor(Color.parseColor("#cccccc"));
            followerNum.setTextColor(Color.parseColor("#cccccc"));
            followerNumTxt.setTextColor(Color.parseColor("#cccccc"));

            edit_profile.setText("FOLLOWING");
        }

        // A new adapter is created on each init over the same, refilled lists.
        adapter = new CommunityTagAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(adapter);

        if (isSelf) {
            // A limit of 2 keeps both pages alive while switching tabs.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);
            // Custom tab views are built once from titles. Later count changes must be written
            // into these views directly, as onCommunityNumber does, because changing titles alone
            // would not alter them.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
            }

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //选中：粗体
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tag_txt);
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Muli-Bold.ttf");
                        textView.setTypeface(tf);
                        textView.setBackgroundResource(R.drawable.community_tag_bottom_border);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //未选中：常规字体
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tag_txt);
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf");
                        textView.setTypeface(tf);
                        textView.setBackgroundResource(R.drawable.community_tag_bottom_white);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // setupWithViewPager has already selected tab 0 before the listener existed, so
            // selecting tab 0 again would only fire onTabReselected. Selecting tab 1 and then tab
            // 0 makes the listener unselect tab 1 (regular font) and select tab 0 (bold).
            tabLayout.getTabAt(1).select();
            tabLayout.getTabAt(0).select();
        } else {
            // This branch has no selection step, so the single posts tab starts unstyled.
            // onCommunityNumber applies the bold style when it updates that tab.
            tabLayout_2.setupWithViewPager(viewPager);
            for (int i = 0; i < tabLayout_2.getTabCount(); i++) {
                tabLayout_2.getTabAt(i).setCustomView(adapter.getTabView(i));
            }

            tabLayout_2.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //选中：粗体
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tag_txt);
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Muli-Bold.ttf");
                        textView.setTypeface(tf);
                        textView.setBackgroundResource(R.drawable.community_tag_bottom_border);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //未选中：常规字体
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tag_txt);
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf");
                        textView.setTypeface(tf);
                        textView.setBackgroundResource(R.drawable.community_tag_bottom_white);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }


    }

    @Override
    protected void initData() {
        // isInit is true so that setHome builds the pager on this first response.
        mPresenter.getPersonalHome(mPresenter.readUserToken(), userId, true);
    }

    @OnClick({R.id.account_header_grade, R.id.edit_profile, R.id.linear_following, R.id.linear_follower, R.id.linear_like})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.account_header_grade:
                Bundle bundle = new Bundle();
                // Uses the account's points link when present, otherwise the built-in page.
                bundle.putString("s_link", TextUtils.isEmpty(pointUrl) ? mPointUrl : pointUrl);
                bundle.putString("s_title", getString(R.string.dravetra_points));
                bundle.putBoolean("isShowBottom", true);
                openActivity(SupportDetailActivity.class, bundle);
                break;
            case R.id.edit_profile:
                if (isSelf) {//编辑
                    openActivity(ProfileActivity.class);
                } else {//关注
                    // Following needs a session. With an empty token, the user is sent to login
                    // and no request is made.
                    if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                        jumpToLogin();
                        return;
                    }

                    if (canClick) {
                        canClick = false;

                        // Sends the opposite of the current state: a followed user gets an
                        // unfollow request, and vice versa.
                        if (isFollow) {
                            mPresenter.followOrUnFollow(mPresenter.readUserToken(), userId, false, 0);
                        } else {
                            mPresenter.followOrUnFollow(mPresenter.readUserToken(), userId, true, 0);
                        }
                    }
                }
                break;
            case R.id.linear_following:
                // The following, follower and like lists open only from the user's own page; on
                // other pages these clicks do nothing.
                if (isSelf)
                    startActivity(new Intent(this, CommunityFollowingActivity.class));
                break;
            case R.id.linear_follower:
                if (isSelf)
                    startActivity(new Intent(this, CommunityFollowerActivity.class));
                break;
            case R.id.linear_like:
                if (isSelf)
                    openActivity(CommunityLikeActivity.class);
                break;
        }
    }

    @Override
    protected void onReload() {
        mPresenter.getPersonalHome(mPresenter.readUserToken(), userId, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes header values without rebuilding the pager, since isInit is false.
        if (needRestart)
            mPresenter.getPersonalHome(mPresenter.readUserToken(), userId, false);
        // Reset unconditionally, so a global refresh suppresses only the single restart that
        // follows it.
        needRestart = true;
    }

    @Override
    public void onEmptyPage() {
        showContent();
    }

    @Override
    public void onFailure(String msg) {
        showError();
    }

    @Override
    public void setHome(boolean result, CommunityPersonalHomeBean data, boolean isInit) {

        // Content is shown even when result is false; in that case the header keeps its previous
        // values.
        showContent();

        if (result) {
            title_bar.setTitleName(data.getUsername());
            // isSelf must be updated before init, because init picks the tab layout and the second
            // fragment from it.
            isSelf = data.isSelf();

            if (isInit) init(data);

            likeNum = data.getLikeNum();
            // Concatenating with an empty string means setText always receives text, never a bare
            // number.
            followingNum.setText("" + data.getFollowNum());
            followerNum.setText("" + data.getFollowerNum());
            Likes.setText("" + data.getLikeNum());

            if (TextUtils.isEmpty(data.getSignature())) {
                Bio.setVisibility(View.GONE);
            } else {
                Bio.setVisibility(View.VISIBLE);
                Bio.setText(data.getSignature());
            }

            //设置头像
            if (data.getAvatar() != null && !data.getAvatar().isEmpty()) {
                userHead_person.setVisibility(View.VISIBLE);
                userHeadText_person.setVisibility(View.GONE);
                ImageLoader.load_head(this,data.getAvatar(), userHead_person);
            } else if (data.getUsername() != null && !data.getUsername().isEmpty()) {
                userHead_person.setVisibility(View.GONE);
                userHeadText_person.setVisibility(View.VISIBLE);
                if (data.getUsername() != null && !data.getUsername().isEmpty())
                    userHeadText_person.setText(String.valueOf(data.getUsername().charAt(0)));
            } else {
                userHead_person.setVisibility(View.VISIBLE);
                userHeadText_person.setVisibility(View.GONE);
                ImageLoader.load_head(this,"", userHead_person);
            }

            // The follow button state applies only to other users; the own page keeps the "EDIT
            // PROFILE" text set in init.
            if (!isSelf) {
                isFollow = data.isFollow();
                setBtn(isFollow);
            }

            // The grade becomes a string for the switch in setGradePic. For example, grade 3
            // becomes "3" and shows grade_3.
            setGradePic(data.getGrade() + "");
        }
    }

    @Override
    public void setFollowResult(boolean result, boolean isFollow, String msg, int location) {
        // Re-enabled before the result is checked, so a failed request can be retried.
        canClick = true;
        if (result) {
            // Refetches without a rebuild so the follower count reflects the change. The local
            // flag and button update immediately, without waiting for that response.
            mPresenter.getPersonalHome(mPresenter.readUserToken(), userId, false);

            this.isFollow = isFollow;
            communityChangeEvent(2, 1, userId, isFollow);

            setBtn(isFollow);

        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void setAccountData(AccountBean bean) {
        pointUrl = bean.getPoints_url();
    }

    /**
     * Styles the button as FOLLOWING or FOLLOW. Other users' pages use it; the own page keeps EDIT
     * PROFILE.
     */
    public void setBtn(boolean data) {
        if (data) {
            edit_profile.setBackgroundResource(R.drawable.community_message_following);
            edit_profile.setTextColor(getResources().getColor(R.color.color333333));
            edit_profile.setText("FOLLOWING");
        } else {
            edit_profile.setBackgroundResource(R.drawable.community_message_follow);
            edit_profile.setTextColor(getResources().getColor(R.color.colorF5A503));
            edit_profile.setText("FOLLOW");
        }
    }

    private void setGradePic(String grade) {
        // The badge is hidden when logged out, even if a grade is known.
        if (TextUtils.isEmpty(grade) || TextUtils.isEmpty(mPresenter.readUserToken())) {
            account_header_grade.setVisibility(View.GONE);
        } else {
            account_header_grade.setVisibility(View.VISIBLE);
            switch (grade) {
                case "1":
                    ImageLoader.loadLocalRes(this, R.drawable.grade_1, account_header_grade);
                    break;
                case "2":
                    ImageLoader.loadLocalRes(this, R.drawable.grade_2, account_header_grade);
                    break;
                case "3":
                    ImageLoader.loadLocalRes(this, R.drawable.grade_3, account_header_grade);
                    break;
                case "4":
                    ImageLoader.loadLocalRes(this, R.drawable.grade_4, account_header_grade);
                    break;
                default:
                    // Any grade outside "1" to "4", such as "0", hides the badge.
                    account_header_grade.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityNumber(CommunityPersonalNumberEvent event) {
        // Events carrying a userId are meant for another user's page. The own page ignores them,
        // and another user's page ignores them unless the id matches. Events without a userId
        // apply to every page.
        if (!TextUtils.isEmpty(event.getUserId()) && isSelf) return;
        if (!TextUtils.isEmpty(event.getUserId()) && !TextUtils.isEmpty(userId) && !userId.equals(event.getUserId()))
            return;
        // Type 2 changes the posts tab; any other type changes faves. For example, with total_post
        // at 3, a non-update event makes it 2 and the tab shows "POSTS (2)".
        if (event.getType() == 2) {
            if (event.isUpdate())
                total_post = event.getNumber();
            else
                total_post--;
            // Repeated decrements can push the counter below zero; the title still shows 0 in that
            // case.
            if (total_post > 0)
                titles.set(0, "POSTS (" + total_post + ")");
            else
                titles.set(0, "POSTS (0)");
            TextView textView;
            if (isSelf) {
                textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tag_txt);
            } else {
                // On another user's page the posts tab is the only tab, and init did not style it.
                // It is made bold here each time its count changes.
                textView = tabLayout_2.getTabAt(0).getCustomView().findViewById(R.id.tag_txt);
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Muli-Bold.ttf");
                textView.setTypeface(tf);
                textView.setBackgroundResource(R.drawable.community_tag_bottom_border);
            }
            textView.setText(titles.get(0));
        } else {
            if (event.isUpdate())
                total_faves = event.getNumber();
            else
                total_faves--;
            // Only the own page has a faves tab, so the counter still changes here but no title is
            // written elsewhere.
            if (titles.size() < 2)
                return;
            if (total_faves > 0)
                titles.set(1, "FAVES (" + total_faves + ")");
            else
                titles.set(1, "FAVES (0)");

            // Tab 1 exists only in tabLayout, which matches the two-title case checked above.
            TextView textView = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tag_txt);
            textView.setText(titles.get(1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent event) {
        // The count is adjusted locally from likeNum rather than refetched.
        if (event.isLike() && isSelf) {
            likeNum++;
        } else {
            likeNum--;
        }
        Likes.setText(likeNum + "");
    }

    public void scrollToTop() {
        // Does nothing on another user's page.
        if (isSelf) {
            // Chooses the list to scroll by whether the posts tab is selected; otherwise the faves
            // list is scrolled.
            if (tabLayout.getTabAt(0).isSelected())
                communityCommonFragment_1.scrollToTop();
            else
                communityCommonFragment_2.scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent event) {
        // This fetch uses isInit true, rebuilding tabs and clearing counts shown in titles.
        // needRestart stops onRestart from fetching again right after.
        needRestart = false;
        mPresenter.getPersonalHome(mPresenter.readUserToken(), userId, true);
    }
}
