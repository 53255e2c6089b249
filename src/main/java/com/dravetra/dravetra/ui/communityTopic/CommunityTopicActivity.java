/*
 * Lists community topics page by page, with a search box, pull-to-refresh and load-more, and lets
 * the user follow, unfollow or open a topic. Every load goes through getTopicList with the token,
 * mCurrentPage and the search text. setTopicList replaces the list when mCurrentPage is 1 and
 * appends otherwise, then advances the page when more pages follow. When opened with is_cabanna_f
 * true, tapping a topic returns its name, id and icon as the result instead of opening the detail
 * screen. EventBus events adjust a topic's post count or force a reload from the first page.
 */
package com.dravetra.dravetra.ui.communityTopic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.eventbus.CommunityPostNumberEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityTopicActivity extends BaseAbsActivity<CommunityTopicPresenter> implements CommunityTopicContract.View {
    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.topic_list)
    RecyclerView topic_list;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.search_bar)
    EditText search_bar;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * Next page to request. It is reset to 1 before any fresh load and raised by setTopicList only
     * when the server reports another page, so load-more always asks for the page after the last
     * one shown.
     */
    private int mCurrentPage = 1;
    CommunityTopicListAdapter communityTopicListAdapter;
    /**
     * Blocks overlapping follow requests. It is cleared when a request is sent and set again by
     * setFollowResult, onEmptyPage or onFailure.
     */
    private boolean canClick = true;
    /**
     * True when the caller wants a topic picked and returned rather than opened.
     */
    private boolean isCabanaFrom;
    private String id;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_topic;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the two @Subscribe handlers below rely on
        // this registration.
        EventBus.getDefault().register(this);

        setGABasics(mPresenter.readUserToken(), "App_Cabana_TopicList", mPresenter.readUserFBAppId());

        showLoading(topic_list);
        title_bar.setOnActionBackClickListener(view -> {
            finish();
        });
        title_bar.setTitleName(getString(R.string.community_topic));
        isCabanaFrom = getIntent().getBooleanExtra("is_cabanna_f",false);
        communityTopicListAdapter = new CommunityTopicListAdapter(){
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout position counts header rows, so they are subtracted to get the data
                // index. For example, with one header the row at position 3 maps to item 2.
                int size = holder.getLayoutPosition() - communityTopicListAdapter.getHeaderLayoutCount();
                if (size >= 0 && size < communityTopicListAdapter.getData().size()) {
                    try {
                        CommunityTopicParentBean.CommunityTopicBean communityTopicBean = communityTopicListAdapter.getData().get(size);
                        // The over flag marks a topic as already passed to setGACommonPromotion,
                        // so scrolling back to it sends nothing. The position sent is 1-based, so
                        // item 2 is sent as "3".
                        if (!communityTopicBean.isOver()) {
                            setGACommonPromotion(communityTopicBean.getTopicId(), communityTopicBean.getTitle(), communityTopicBean.getSmallImage(), size + 1 + "", "App_TopicList_Topic", "Topic_" + communityTopicBean.getTopicId());
                            communityTopicBean.setOver(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        communityTopicListAdapter.setLoadMoreView(new LoadMoreView());
        communityTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityTopicParentBean.CommunityTopicBean data = (CommunityTopicParentBean.CommunityTopicBean) adapter.getData().get(position);
                // Picker mode hands the name, id and icon back to the caller and closes. Otherwise
                // the topic's detail screen opens with its id and title.
                if (isCabanaFrom){
                    Intent intent = new Intent();
                    intent.putExtra("name", data.getTitle());
                    intent.putExtra("id", data.getTopicId());
                    intent.putExtra("topicIcon", data.getIconImage());
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Intent intent = new Intent(CommunityTopicActivity.this, CommunityTopicDetailActivity.class);
                    intent.putExtra("topicId", data.getTopicId());
                    intent.putExtra("topicName", data.getTitle());
                    startActivity(intent);
                }
            }
        });
        communityTopicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click toggles follow, and that needs a token; with an empty token the
                // user is sent to login instead.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    CommunityTopicParentBean.CommunityTopicBean data = (CommunityTopicParentBean.CommunityTopicBean) adapter.getData().get(position);
                    // Taps made while a request is pending are dropped. The request asks for the
                    // opposite of the current followed state, and position lets setFollowResult
                    // update the same row.
                    if (canClick) {
                        canClick = false;
                        if (data.isFollowed()) {
                            mPresenter.followOrUnFollow(mPresenter.readUserToken(), data.getTopicId(), false, position);
                        } else {
                            mPresenter.followOrUnFollow(mPresenter.readUserToken(), data.getTopicId(), true, position);
                        }
                    }
                }
            }
        });
        topic_list.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes single-item updates, such as a follow toggle, redraw
        // without the default change animation.
        topic_list.getItemAnimator().setChangeDuration(0);
        topic_list.setAdapter(communityTopicListAdapter);
        // Load-more requests mCurrentPage, which setTopicList has already advanced, using the
        // current search text.
        communityTopicListAdapter.setOnLoadMoreListener(() -> mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString()), topic_list);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString());
            }
        });
        // Touching the box shows the clear button. Returning false lets the EditText still handle
        // the touch normally.
        search_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                delete.setVisibility(View.VISIBLE);
                return false;
            }
        });
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs from page 1 on the keyboard's search action or on an Enter key
                // event; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mCurrentPage = 1;
                    mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString());
                    return true;
                }
                return false;
            }
        });
        search_bar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // debounce typing: search one second after the last change
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    /**
     * Receives the delayed message 0 and reloads page 1 with whatever the box holds when it fires.
     * Because earlier messages are removed first, a burst of typing leads to one request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCurrentPage = 1;
            mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString());
        }
    };

    @Override
    protected void initData() {
        // The first load asks for page 1 with an empty query.
        mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, "");
    }

    @OnClick({R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Setting the text also triggers afterTextChanged, which queues a delayed reload
                // after the immediate one below.
                search_bar.setText("");
                mCurrentPage = 1;
                mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString());
                break;
        }
    }

    @Override
    protected void onReload() {
        mCurrentPage = 1;
        mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString());
    }

    @Override
    public void setTopicList(boolean success, List<CommunityTopicParentBean.CommunityTopicBean> list, boolean isHavaNext) {
        showContent();
        refresh.setRefreshing(false);
        // Countdown timers held by the current items are cancelled before the data is replaced or
        // extended, so timers from old rows stop running.
        if (communityTopicListAdapter.getData() != null) {
            for (CommunityTopicParentBean.CommunityTopicBean communityRedDot : communityTopicListAdapter.getData()) {
                if (communityRedDot.getCountDownTimer()!=null){
                    communityRedDot.getCountDownTimer().cancel();
                }
            }
        }
        // Page 1 replaces the list and any later page appends. For example, after page 1 with more
        // to come, mCurrentPage is 2, so the next load-more appends page 2.
        if (mCurrentPage == 1) {
            communityTopicListAdapter.setNewData(list);
        } else {
            communityTopicListAdapter.addData(list);
        }
        // With no next page, loadMoreEnd shows the end-of-list state and load-more stays disabled.
        communityTopicListAdapter.setEnableLoadMore(isHavaNext);
        if (isHavaNext) {
            mCurrentPage++;
            communityTopicListAdapter.loadMoreComplete();
        } else {
            communityTopicListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setFollowResult(boolean success, boolean isFollow, String msg, int position) {
        canClick = true;
        if (success) {
            // position is the row index captured when follow was tapped. setData replaces that
            // item, so only its row is refreshed.
            CommunityTopicParentBean.CommunityTopicBean data = communityTopicListAdapter.getData().get(position);
            data.setFollowed(isFollow);
            communityTopicListAdapter.setData(position, data);
        } else {
            // On failure the server message is shown as a toast, and the row keeps its old
            // followed state.
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void setTopicDetail(CommunityTopicParentBean.CommunityTopicBean data, boolean success) {

    }

    @Override
    public void onEmptyPage() {
        // Each outcome re-enables follow taps and stops the refresh spinner, because a pending
        // follow or refresh may have ended here.
        canClick = true;
        refresh.setRefreshing(false);
        showEmpty("Oh no! We couldn't find this topic", R.drawable.icon_community_empty, false, 40);
    }

    @Override
    public void onFailure(String msg) {
        canClick = true;
        refresh.setRefreshing(false);
        showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so that no search runs after destroy. Item timers are
        // cancelled and cleared from their items.
        if (handler!=null){
            handler.removeMessages(0);
            handler=null;
        }
        if (communityTopicListAdapter.getData() != null) {
            for (CommunityTopicParentBean.CommunityTopicBean communityRedDot : communityTopicListAdapter.getData()) {
                if (communityRedDot.getCountDownTimer()!=null){
                    communityRedDot.getCountDownTimer().cancel();
                    communityRedDot.setCountDownTimer(null);
                }
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityTopicPostNumberEvent(CommunityPostNumberEvent event){
        if (communityTopicListAdapter.getData() != null) {
            // Every topic whose id matches the event's id has its moment count raised or lowered
            // by one. For example, a count of 5 becomes 6 when a post is added.
            for (int i = 0; i < communityTopicListAdapter.getData().size(); i++) {
                if (communityTopicListAdapter.getData().get(i).getTopicId().equals(event.getTopicId())) {
                    if (event.isAdd()) {
                        communityTopicListAdapter.getData().get(i).setMomentCount(communityTopicListAdapter.getData().get(i).getMomentCount() + 1);
                    } else {
                        communityTopicListAdapter.getData().get(i).setMomentCount(communityTopicListAdapter.getData().get(i).getMomentCount() - 1);
                    }
                    communityTopicListAdapter.notifyItemChanged(i, "0");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent event) {
        // A global refresh scrolls back to the top and reloads page 1 with the current search
        // text.
        topic_list.scrollToPosition(0);
        mCurrentPage = 1;
        mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage, search_bar.getText().toString());
    }
}
