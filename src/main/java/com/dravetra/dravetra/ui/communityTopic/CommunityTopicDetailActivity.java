/*
 * Shows one community topic: header image, title, description, post count, follow buttons, a
 * countdown to the event's end and two tabs of posts for the topic. initComponent builds the views
 * and tabs. initData asks the presenter for the topic, which answers through setTopicDetail,
 * setFollowResult, onEmptyPage or onFailure. onRestart asks again in refresh mode, which updates
 * only the post count and follow state. The countdown is a Runnable posted on a Handler once per
 * second, and the EventBus registration made in initComponent is undone in onDestroy.
 */
package com.dravetra.dravetra.ui.communityTopic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.eventbus.CommunityPostNumberEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.AppBarStateChangeListener;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.ExpandableTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityFollowing.CommunityTagAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.branch.referral.Branch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityTopicDetailActivity extends BaseAbsActivity<CommunityTopicPresenter> implements CommunityTopicContract.View {
    @BindView(R.id.top_bar)
    Toolbar top_bar;
    @BindView(R.id.topic_img)
    ImageView topic_img;
    @BindView(R.id.topic_img_top)
    ImageView topic_img_top;
    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.topic_name_top)
    TextView topic_name_top;
    @BindView(R.id.home_day)
    TextView home_day;
    @BindView(R.id.home_hour)
    TextView home_hour;
    @BindView(R.id.home_minute)
    TextView home_minute;
    @BindView(R.id.home_second)
    TextView home_second;
    @BindView(R.id.topic_linear)
    LinearLayout topic_linear;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.post_numer)
    TextView post_numer;
    @BindView(R.id.follow_1)
    TextView follow_1;
    @BindView(R.id.follow_2)
    TextView follow_2;
    @BindView(R.id.border)
    View border;
    @BindView(R.id.top_bar_temp)
    TopTitleBar top_bar_temp;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;
    @BindView(R.id.topic_end)
    TextView topic_end;
    @BindView(R.id.new_cabana)
    ImageView new_cabana;
    /**
     * Last known follow state; setFollow sends the opposite of it.
     */
    private boolean isFollow;
    private String topicId;
    /**
     * Gate against repeated follow requests: false while a request is pending, and also false
     * until the first detail, empty or failure callback arrives.
     */
    private boolean canClick;
    private CommunityTagAdapter adapter = null;
    @BindView(R.id.countdown_line)
    LinearLayout countdown_line;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left until the event ends, counted down by the runnable.
     */
    private long allSecond;
    private String topicName;
    private String topicIcon;

    /**
     * Each tick first drops one second and then shows the rest, so the screen reads one second
     * below the value startCountDown set. For example, 90061 becomes 90060, which shows as 1D, 01,
     * 01, 00. When allSecond is not positive the tick does nothing and posts no further tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (allSecond > 0) {
                allSecond--;
                int[] times = formatLongToTimeStr(allSecond);
                int day = times[0];
                int hour = times[1];
                int minute = times[2];
                int second = times[3];
                if (home_day != null) {
                    home_day.setText(addZero(day, true));
                    home_hour.setText(addZero(hour, false));
                    home_minute.setText(addZero(minute, false));
                    home_second.setText(addZero(second, false));
                }
                // At zero the countdown row is hidden and no new tick is posted; otherwise the
                // next tick is due in 1000 ms.
                if (allSecond == 0) { //倒计时结束
                    countdown_line.setVisibility(View.GONE);
                    topic_end.setVisibility(View.GONE);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };
    /**
     * Both fragments are kept so the event handlers can make them reload.
     */
    CommunityCommonFragment communityCommonFragment_1;
    CommunityCommonFragment communityCommonFragment_2;
    private int postNumber;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_topic_detail;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"App_Cabana_TopicDetail", mPresenter.readUserFBAppId());
        EventBus.getDefault().register(this);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
        // Resets the status bar to fully transparent, which is why both title bars are padded down
        // by the status bar height.
        ImmersionBar.with(this).reset().statusBarAlpha(0.f).init();
        topicName = getIntent().getStringExtra("topicName");
        // This bar shows the title from the intent while data loads; setTopicDetail hides it, and
        // onEmptyPage and onFailure show it again.
        top_bar_temp.setTitleName(topicName);
        top_bar_temp.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        top_bar_temp.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });
        // Shows the loading state over the content until showContent runs in setTopicDetail.
        showLoading(coordinatorLayout);
        setSupportActionBar(top_bar);
        top_bar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        topicId = getIntent().getStringExtra("topicId");
        // Fully expanded hides the compact title row and the second follow button and makes the
        // toolbar transparent. Fully collapsed shows them on plain white. Any state in between
        // hides them on half-transparent white.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    topic_linear.setVisibility(View.GONE);
                    follow_2.setVisibility(View.GONE);
                    top_bar.setBackgroundColor(Color.parseColor("#00ffffff"));
                } else if (state == State.COLLAPSED) {
                    topic_linear.setVisibility(View.VISIBLE);
                    follow_2.setVisibility(View.VISIBLE);
                    top_bar.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    topic_linear.setVisibility(View.GONE);
                    follow_2.setVisibility(View.GONE);
                    top_bar.setBackgroundColor(Color.parseColor("#80ffffff"));
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        double setCommunityTopicTopHeight = DensityUtil.setCommunityTopicTopHeight(this);
        // Header image height comes from DensityUtil and is truncated to whole pixels.
        layoutParams.height = (int) setCommunityTopicTopHeight;
        img.setLayoutParams(layoutParams);

        // Type 0 is shown under HOTTEST and type 1 under LATEST; both fragments get the same topic
        // id.
        communityCommonFragment_1 = new CommunityCommonFragment();
        communityCommonFragment_1.setType(0);
        communityCommonFragment_1.setId(topicId);
        fragments.add(communityCommonFragment_1);
        titles.add("HOTTEST");

        communityCommonFragment_2 = new CommunityCommonFragment();
        communityCommonFragment_2.setType(1);
        communityCommonFragment_2.setId(topicId);
        fragments.add(communityCommonFragment_2);
        titles.add("LATEST");
        adapter = new CommunityTagAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, since there are only two.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // Custom tab views can be set only after setupWithViewPager has created the tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        // The selected tab's label gets the bold font and bottom border; an unselected one gets
        // the regular font and a white border.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View _View = tab.getCustomView();
                TextView tv_text = (TextView) _View.findViewById(R.id.tag_txt);
                tv_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Muli-Bold.ttf"));
                tv_text.setBackgroundResource(R.drawable.community_tag_bottom_border);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View _View = tab.getCustomView();
                TextView tv_text = (TextView) _View.findViewById(R.id.tag_txt);
                tv_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf"));
                tv_text.setBackgroundResource(R.drawable.community_tag_bottom_white);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // After setup, tab 0 is already selected, and selecting it again would only count as a
        // reselect. Selecting tab 1 first and then tab 0 makes the listener style both labels.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();

    }

    @Override
    protected void initData() {
        // First load; refresh false makes setTopicDetail fill the whole screen.
        mPresenter.getTopicDetail(mPresenter.readUserToken(), topicId, false);
    }

    @Override
    protected void onReload() {
        mPresenter.getTopicDetail(mPresenter.readUserToken(), topicId, false);
    }

    @Override
    public void setTopicDetail(CommunityTopicParentBean.CommunityTopicBean bean, boolean isRefresh) {
        new_cabana.setVisibility(View.VISIBLE);
        // The refresh path leaves the image, title, description and countdown untouched and does
        // not update postNumber.
        if (isRefresh) { //刷新时只更新帖子数和关注状态
            post_numer.setText(bean.getMomentCount() + " posts");
            isFollow = bean.isFollowed();
            setFollowBtn(bean.isFollowed());
        } else {
            top_bar_temp.setVisibility(View.GONE);
            border.setVisibility(View.GONE);
            showContent();
            ImageLoader.load(this, bean.getLargeImage(), img);
            // Follow taps are accepted only from here on.
            canClick = true;
            // Ended events and events with no event time show no countdown; only a running event
            // with an event time starts one.
            if (bean.isFinished()) {  //1.活动结束
                countdown_line.setVisibility(View.GONE);
                topic_end.setVisibility(View.GONE);
            } else {
                if (bean.isHasEventTime()) {  //2.非长期活动
                    countdown_line.setVisibility(View.VISIBLE);
                    topic_end.setVisibility(View.GONE);
                    startCountDown(bean.getEventEndTime());
                } else {   //3.长期活动
                    countdown_line.setVisibility(View.GONE);
                    topic_end.setVisibility(View.GONE);
                }
            }
            isFollow = bean.isFollowed();
            setFollowBtn(bean.isFollowed());
            expand_text_view.setText(bean.getContent());
            post_numer.setText(bean.getMomentCount() + " posts");
            postNumber = bean.getMomentCount();
            // With an icon, both icon views are loaded and the title widths are capped at 220 dp
            // and 170 dp, leaving room for the icon. Without one, the icon views are hidden.
            if (!TextUtils.isEmpty(bean.getIconImage())) {
                ImageLoader.load(this, bean.getIconImage(), topic_img);
                ImageLoader.load(this, bean.getIconImage(), topic_img_top);
                topic_name.setMaxWidth(DensityUtil.dip2px(this, 220));
                topic_name_top.setMaxWidth(DensityUtil.dip2px(this, 170));
            } else {
                topic_img.setVisibility(View.GONE);
                topic_img_top.setVisibility(View.GONE);
            }
            topic_name.setText(bean.getTitle());
            topic_name_top.setText(bean.getTitle());
            // Name and icon are kept for the intent that opens CommunityCabanaActivity.
            topicName = bean.getTitle();
            topicIcon = bean.getIconImage();
        }
    }

    @Override
    public void setFollowResult(boolean result, boolean isFollow, String msg, int position) {
        // Clicks are re-enabled whatever the outcome.
        canClick = true;
        if (result) {
            // The new state is stored and announced only on success; on failure the buttons keep
            // their old state and only the message is shown.
            this.isFollow = isFollow;
            setFollowBtn(isFollow);
            communityChangeEvent(2,
                    0,topicId,isFollow);
            ToastUtil.showNormal_custom_time(this, msg,2);
        } else {
            ToastUtil.showNormal_custom_time(this, msg,2);
        }
    }

    /**
     * This screen loads no topic list, so the callback has nothing to do.
     */
    @Override
    public void setTopicList(boolean isRefresh, List<CommunityTopicParentBean.CommunityTopicBean> communityList, boolean isSearch) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refresh mode updates the post count and follow state on returning to this screen, for
        // example after posting from CommunityCabanaActivity.
        mPresenter.getTopicDetail(mPresenter.readUserToken(), topicId, true);
    }

    /**
     * Both follow buttons always show the same state; when following, follow_1 uses white text and
     * follow_2 dark text.
     */
    public void setFollowBtn(boolean accept) {
        if (accept) {
            follow_1.setBackgroundResource(R.drawable.community_message_following);
            follow_1.setTextColor(getResources().getColor(R.color.white));
            follow_1.setText("Following");

            follow_2.setBackgroundResource(R.drawable.community_message_following);
            follow_2.setTextColor(getResources().getColor(R.color.color333333));
            follow_2.setText("Following");
        } else {
            follow_1.setBackgroundResource(R.drawable.community_message_follow);
            follow_1.setTextColor(getResources().getColor(R.color.colorF5A503));
            follow_1.setText("Follow");

            follow_2.setBackgroundResource(R.drawable.community_message_follow);
            follow_2.setTextColor(getResources().getColor(R.color.colorF5A503));
            follow_2.setText("Follow");
        }
    }

    // 开始倒计时
    public void startCountDown(String endTime) {
        // An empty end time leaves allSecond as it was, which is zero on first load, so no tick is
        // posted.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        // Both strings are parsed in the device's zone, so the result is in effect the end time
        // minus the current Los Angeles wall-clock time. For example, an end of 10:00:00 against a
        // Los Angeles time of 09:58:30 on the same day gives 90 seconds, and the first tick shows
        // 0D 00 01 29.
        allSecond = dateToStamp(endTime) - dateToStamp(getCurrentUtc());
        handler.postDelayed(runnable, 0);
    }

    @Override
    public void onEmptyPage() {
        canClick = true;
        top_bar_temp.setVisibility(View.VISIBLE);
        border.setVisibility(View.VISIBLE);
        new_cabana.setVisibility(View.GONE);
        showEmpty("Oh no! This content has been removed.", R.drawable.icon_community_empty, false, 200);
    }

    @Override
    public void onFailure(String msg) {
        canClick = true;
        top_bar_temp.setVisibility(View.VISIBLE);
        border.setVisibility(View.VISIBLE);
        new_cabana.setVisibility(View.GONE);
        showEmpty("Oh no! This content has been removed.", R.drawable.icon_community_empty, false, 200);
    }

    /**
     * Both back controls close the screen, and both follow buttons share setFollow. Creating a
     * post needs a token; without one the user is sent to login. The new screen always gets the
     * topic id, and gets the name and icon only when they are set.
     */
    @OnClick({R.id.back_btn, R.id.follow_1, R.id.follow_2, R.id.new_cabana, R.id.back_btn_rela})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
            case R.id.back_btn_rela:
                finish();
                break;
            case R.id.follow_1:
                setFollow();
                break;
            case R.id.follow_2:
                setFollow();
                break;
            case R.id.new_cabana:
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    setGaCommunity("App_Cabana_TopicDetail",
                            "btnCreate","App_Cabana_TopicDetail");
                    Intent intent = new Intent(this, CommunityCabanaActivity.class);
                    intent.putExtra("topicId", topicId);
                    if (!TextUtils.isEmpty(topicName)) {
                        intent.putExtra("topicName", topicName);
                    }
                    if (!TextUtils.isEmpty(topicIcon)) {
                        intent.putExtra("topicIcon", topicIcon);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Without a token the user is sent to login. Otherwise one request is sent, with isFollow
     * false asking to unfollow and true to follow, and further taps are ignored until
     * setFollowResult re-opens the gate. The position argument is always 0 here.
     */
    public void setFollow() {
        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            jumpToLogin();
        } else {
            if (canClick) {
                canClick = false;
                if (isFollow) {
                    mPresenter.followOrUnFollow(mPresenter.readUserToken(), topicId, false, 0);
                } else {
                    mPresenter.followOrUnFollow(mPresenter.readUserToken(), topicId, true, 0);
                }
            }
        }
    }

    /*时间补位成两位数*/
    private String addZero(int num, boolean isDay) {
        String result;
        if (num < 10) {
            if (isDay) {
                result = "" + num + "D";
            } else {
                result = "0" + num;
            }
        } else {
            if (isDay) {
                result = "" + num + "D";
            } else {
                result = "" + num;
            }
        }
        return result;

    }

    /**
     * Splits a count of seconds into day, hour, minute and second, in that order. For example,
     * 90061 gives 1501 minutes and 1 second, then 25 hours and 1 minute, then 1 day and 1 hour, so
     * the result is [1, 1, 1, 1]. A negative input skips every split and is returned as the
     * seconds value.
     */
    public int[] formatLongToTimeStr(Long l) {
        Long day = 0L;
        Long hour;
        Long minute;
        if (l >= 60) {// 秒
            minute = l / 60;
            l = l % 60;
        } else {
            minute = 0L;
        }
        if (minute >= 60) {// 分
            hour = minute / 60;
            minute = minute % 60;
        } else {
            hour = 0L;
        }
        if (hour >= 24) {// 时
            day = hour / 24;
            hour = hour % 24;
        }
        return new int[]{day.intValue(), hour.intValue(), minute.intValue(), l.intValue()};
    }


    // 字符串转时间戳，秒
    public long dateToStamp(String s) {
        long timeStamp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(s);
            timeStamp = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    // 获取洛杉矶时间
    public String getCurrentUtc() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed before the handler is dropped, so no tick runs after
        // destruction.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * A global community refresh makes both tabs reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent communityRefreshEvent) {
        communityCommonFragment_1.forceRefresh();
        communityCommonFragment_2.forceRefresh();
    }
    /**
     * A post count event reloads both tabs; the post count header itself is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityPostRefresh(CommunityPostNumberEvent communityRefreshEvent) {
        communityCommonFragment_1.forceRefresh();
        communityCommonFragment_2.forceRefresh();
    }
}
