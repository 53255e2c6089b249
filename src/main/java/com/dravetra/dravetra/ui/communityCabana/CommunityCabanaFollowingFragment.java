/*
 * Shows a paged feed of moments from followed users in a RecyclerView, sends follow, like and
 * collect taps to the presenter, and writes the results back onto the adapter's beans.
 * initComponent registers with EventBus, wires the click and scroll listeners, and asks for page
 * 1. FollowingList then replaces or appends rows and advances mCurrentPage. EventBus events for
 * likes, collects, comments, deletions and unfollows patch or remove the matching rows by moment
 * or user id. A single bean of type 1 stands in for an empty or failed feed.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.CommunityImageUrlBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.eventbus.CommunityCommentEvent;
import com.dravetra.dravetra.core.eventbus.CommunityDeleteCabanaEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonProductAdapter;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityCabanaFollowingFragment extends BaseAbsFragment<CommunityCabanaPresenter> implements CommunityCabanaContract.View {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Gets animate(0) when scrolling goes idle and animate(1) for any other scroll state. It is
     * set through setListener and called without a null check, so it must be set before the list
     * first scrolls.
     */
    private OnInteract listener;
    /**
     * Page to request next. refresh resets it to 1, and it rises only when a page reports
     * hasNextPage. FollowingList replaces the data when it is 1 and appends otherwise.
     */
    private int mCurrentPage = 1;

    /**
     * These three flags each block a second follow, like or collect request while one is pending.
     * Each is cleared when its request is sent and restored by its result callback, onEmptyPage or
     * onFailure.
     */
    private boolean canClick = true;
    private boolean canSupport = true;
    private boolean canFav = true;
    CommunityCabanaFollowingAdapter communityCabanaFollowingAdapter;

    private boolean canScroll = false;

    /**
     * Gates impression reporting in onScrolled. It is false until setNeed_ga is called, and
     * nothing in this class sets it back.
     */
    private Boolean need_ga = false;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_cabana_following;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        showLoading(list);

        communityCabanaFollowingAdapter = new CommunityCabanaFollowingAdapter();
        communityCabanaFollowingAdapter.setLoadMoreView(new LoadMoreView());
        communityCabanaFollowingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // The three navigation branches below (comments, topic, author page) run before
                // the token check, so they work without a login.
                final CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean communityCabanaBean = (CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean) adapter.getData().get(position);

                if (view.getId() == R.id.linear_2) {
                    Intent intent = new Intent(getLifecycleActivity(), CommunityCommentActivity.class);
                    // Only momentId carries a value here; articleId and commentId are passed as
                    // empty strings.
                    intent.putExtra("articleId", "");
                    intent.putExtra("momentId", communityCabanaBean.getMomentId());
                    intent.putExtra("commentId", "");
                    startActivity(intent);
                    return;
                }

                if (view.getId() == R.id.topic_linear) {
                    //跳转到话题里
                    Intent intent = new Intent(getLifecycleActivity(), CommunityTopicDetailActivity.class);
                    intent.putExtra("topicId",communityCabanaBean.getTopic().getTopicId());
                    intent.putExtra("topicName",communityCabanaBean.getTopic().getTitle());
                    startActivity(intent);
                    return;
                }

                if(view.getId() == R.id.headRela){
                    // Tapping an author with no user id does nothing.
                    if(TextUtils.isEmpty(communityCabanaBean.getUser().getUserId())){
                        return;
                    }
                    Intent intent = new Intent(getLifecycleActivity(), CommunityPersonalHomeActivity.class);
                    intent.putExtra("userId",communityCabanaBean.getUser().getUserId());
                    startActivity(intent);
                    return;
                }


                // Follow, like and collect need a token; with an empty token the user is sent to
                // login and no request is made.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                    return;
                }

                if (view.getId() == R.id.follow) {
                    if (!canClick) {
                        return;
                    }
                    // The guard is cleared only after the null-user check, so a row without a user
                    // does not lock the follow button.
                    if (communityCabanaBean.getUser() == null) return;
                    canClick = false;

                    // The request asks for the opposite of the current state. The row's position
                    // goes with it so setFollowResult can find the bean again.
                    if (communityCabanaBean.getUser().isFollow()) {
                        mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityCabanaBean.getUser().getUserId(), false, position);
                    } else {
                        mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityCabanaBean.getUser().getUserId(), true, position);
                    }
                }

                if (view.getId() == R.id.linear_3) {
                    if (!canSupport) {
                        return;
                    }
                    canSupport = false;
                    // The fourth argument pairs with the boolean: "0" with false when already
                    // liked, "1" with true when not. The position lets setLikeResult look up the
                    // moment id.
                    if (communityCabanaBean.isLiked()) {
                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), communityCabanaBean.getMomentId(),"2","0", false, position);
                    } else {
                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), communityCabanaBean.getMomentId(),"2","1", true, position);

                    }
                }
                if (view.getId() == R.id.linear_1) {
                    if (!canFav) {
                        return;
                    }
                    canFav = false;
                    // Same pairing as likes: "0" with false when already collected, "1" with true
                    // when not.
                    if (communityCabanaBean.isCollected()) {
                        mPresenter.collectOrUnCollect(mPresenter.readUserToken(), communityCabanaBean.getMomentId(),"2","0", false, position);
                    } else {
                        mPresenter.collectOrUnCollect(mPresenter.readUserToken(), communityCabanaBean.getMomentId(),"2","1", true, position);
                    }
                }
            }
        });


        communityCabanaFollowingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean bean  =  (CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean) adapter.getData().get(position);
                    // Type 1 marks the placeholder row from onEmptyPage or onFailure, which has no
                    // moment to open.
                    if(bean.getType() == 1)return;

                    // Records a click event keyed by moment id before opening the detail screen
                    // with that id as cabanaId.
                    setGACommon("App_Cabana_Following","Click","UGC_" + bean.getMomentId(),false);
                    Intent intent = new Intent(getLifecycleActivity(),CommunityCabanaDetailActivity.class);
                    intent.putExtra("cabanaId",bean.getMomentId());
                    startActivity(intent);
            }
        });

        // canScrollVertically always returns true; setScroll controls nested scrolling separately.
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // A zero change duration makes rows refreshed through notifyItemChanged redraw without a
        // change animation.
        list.getItemAnimator().setChangeDuration(0);
        list.setAdapter(communityCabanaFollowingAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // While the placeholder row is first, scroll states are not passed to the
                // listener.
                if (communityCabanaFollowingAdapter != null && communityCabanaFollowingAdapter.getData().get(0).getType() == 1) {
                    return;
                }

                // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both send 1.
                if (newState == 0) {
                    listener.animate(0);
                } else {
                    listener.animate(1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!need_ga) return;

                // Reports an impression for each visible moment at most once per loaded bean.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) list.getLayoutManager();
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();

                // The find methods return -1 when nothing is laid out, which the check filters
                // out. The loop stops at the first index past the data, such as a load-more
                // footer, or at the first bean with no moment id, such as the placeholder.
                if (firstPosition >= 0 && lastPosition >= 0) {
                    for (int i = firstPosition; i < lastPosition + 1; i++) {
                        if(i >= communityCabanaFollowingAdapter.getData().size()){
                            return;
                        }
                        CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean communityCabanaFollowingBean = communityCabanaFollowingAdapter.getData().get(i);
                        if (TextUtils.isEmpty(communityCabanaFollowingBean.getMomentId())) {
                            return;
                        }
                        try {
                            // isOver marks a bean already reported. It is set only after both
                            // reporting calls succeed, so if one throws (for example, on an empty
                            // image list) the bean stays unmarked and is retried on the next
                            // scroll. For example, if rows 3 to 5 are visible first, positions
                            // "4", "5" and "6" are sent; scrolling so rows 4 to 6 show then
                            // reports only row 6 as "7".
                            if (communityCabanaFollowingBean.isOver() || communityCabanaFollowingBean.isOver()) {
                                continue;
                            }

                            setGACommon("App_Cabana_Following", "Impression", "UGC_" + communityCabanaFollowingBean.getMomentId(),true);
                            setGACommonPromotion(communityCabanaFollowingBean.getMomentId(), communityCabanaFollowingBean.getContent(), communityCabanaFollowingBean.getImageUrlList().get(0).getImageUrl(), i + 1 + "", "App_Cabana_Following", "UGC_" + communityCabanaFollowingBean.getMomentId());

                            communityCabanaFollowingBean.setOver(true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Loads the page FollowingList already advanced to, with the token read at the time of the
        // request.
        communityCabanaFollowingAdapter.setOnLoadMoreListener(() -> mPresenter.getFollowingList(mPresenter.readUserToken(), mCurrentPage), list);

        mPresenter.getFollowingList(mPresenter.readUserToken(), mCurrentPage);
    }

    public void setScroll(boolean canScroll) {
        // Toggles nested scrolling on the list and stores the flag.
        list.setNestedScrollingEnabled(canScroll);
        this.canScroll = canScroll;
    }

    public void setNeed_ga(){
        this.need_ga = true;
    }

    public void scrollToTop() {
        list.scrollToPosition(0);
    }

    public void stopScroll() {
        if (list != null) {
            list.stopNestedScroll();
        }
    }

    /**
     * Resetting to page 1 makes the next FollowingList call replace the rows rather than append
     * them.
     */
    public void refresh() {
        mCurrentPage = 1;

        mPresenter.getFollowingList(mPresenter.readUserToken(), mCurrentPage);
    }


    @Override
    public void FollowingList(boolean isSuccess, List<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean> communityCabanaFollowingBeanList, boolean hasNextPage) {
        // Before binding, each bean gets the aspect ratios of its images, in order, as scales.
        // Beans with products also get a horizontal layout manager and a fresh product adapter for
        // their nested list. Example: page 1 with hasNextPage calls setNewData, sets mCurrentPage
        // to 2 and calls loadMoreComplete; the next load appends. A page without a next page calls
        // loadMoreEnd and leaves the counter unchanged.
        cancelLoadingDialog();
        showContent();

        for(CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean followingBean: communityCabanaFollowingBeanList){
            List<Double> scales = new ArrayList<>();
            for(CommunityImageUrlBean imageUrlBean: followingBean.getImageUrlList()){
                scales.add(imageUrlBean.getAspectRatio());
            }
            if(followingBean.getProductList()!=null && !followingBean.getProductList().isEmpty()){
                followingBean.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                followingBean.setAdapter(new CommunityCommonProductAdapter());
            }
            followingBean.setScales(scales);
        }


        if (mCurrentPage == 1) {
            communityCabanaFollowingAdapter.setNewData(communityCabanaFollowingBeanList);
        } else {
            communityCabanaFollowingAdapter.addData(communityCabanaFollowingBeanList);
        }
        communityCabanaFollowingAdapter.setEnableLoadMore(hasNextPage);

        if (hasNextPage) {
            mCurrentPage++;
            communityCabanaFollowingAdapter.loadMoreComplete();
        } else {
            communityCabanaFollowingAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setFollowResult(boolean isSuccess, boolean follow, String msg, int postion) {
        // The guard is restored whatever the outcome. On success the author's follow flag is set
        // in place and the row is refreshed with payload "2"; on failure msg is shown as a toast.
        canClick = true;
        if (isSuccess) {
            CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean communitySquareBean = communityCabanaFollowingAdapter.getData().get(postion);
            communitySquareBean.getUser().setFollow(follow);
            communityCabanaFollowingAdapter.notifyItemChanged(postion, "2");
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
        }
    }

    @Override
    public void setFavResult(boolean isSuccess, boolean isFav, String msg, int postion) {
        // On success the count moves by one in the direction of the new state: collecting a moment
        // with 4 collects gives 5, uncollecting gives 3. The row is then refreshed with payload
        // "1".
        canFav = true;
        if (isSuccess) {
            CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean communitySquareBean = communityCabanaFollowingAdapter.getData().get(postion);
            communitySquareBean.setCollected(isFav);
            if (isFav) {
                communitySquareBean.setCollectNum(communitySquareBean.getCollectNum() + 1);
            } else {
                communitySquareBean.setCollectNum(communitySquareBean.getCollectNum() - 1);
            }
            communityCabanaFollowingAdapter.notifyItemChanged(postion, "1");
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityDeleteEvent(CommunityDeleteCabanaEvent communityDeleteEvent) {
        // Removes rows whose moment id matches the event, then falls back to the placeholder if
        // nothing is left.
        if (communityCabanaFollowingAdapter.getData() != null) {
            for (int i = 0; i < communityCabanaFollowingAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(communityCabanaFollowingAdapter.getData().get(i).getMomentId()) && communityCabanaFollowingAdapter.getData().get(i).getMomentId().equals(communityDeleteEvent.getId())) {
                    communityCabanaFollowingAdapter.remove(i);
                }
            }
        }
        if (communityCabanaFollowingAdapter.getData() == null || communityCabanaFollowingAdapter.getData().isEmpty()) {
            onEmptyPage();
        }
    }

    @Override
    public void setLikeResult(boolean isSuccess, boolean like, String msg, int postion) {
        // The row itself is not changed here. On success the moment id and new state are handed to
        // communityChangeEvent; the count changes in onCommunityLikeEvent.
        canSupport = true;
        if (isSuccess) {
            communityChangeEvent(0, 2,communityCabanaFollowingAdapter.getData().get(postion).getMomentId(), like);
        }
    }

    @Override
    public void onEmptyPage() {
        showContent();
        canSupport = true;
        canClick = true;
        canFav = true;
        CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean communityCabanaFollowingBean = new CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean();
        communityCabanaFollowingBean.setType(1);

        List<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean> communityCabanaFollowingBeanList = new ArrayList<>();
        communityCabanaFollowingBeanList.add(communityCabanaFollowingBean);

        communityCabanaFollowingAdapter.setNewData(communityCabanaFollowingBeanList);
        communityCabanaFollowingAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onFailure(String msg) {
        showContent();
        canSupport = true;
        canClick = true;
        canFav = true;
        CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean communityCabanaFollowingBean = new CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean();
        communityCabanaFollowingBean.setType(1);

        List<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean> communityCabanaFollowingBeanList = new ArrayList<>();
        communityCabanaFollowingBeanList.add(communityCabanaFollowingBean);

        communityCabanaFollowingAdapter.setNewData(communityCabanaFollowingBeanList);
        communityCabanaFollowingAdapter.setEnableLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent communityLikeEvent) {
        // Only type 2 events apply. Each matching row takes the new liked state, its count moves
        // by one, and it is refreshed with payload "0".
        if (communityLikeEvent.getType() != 2) return;

        if (communityCabanaFollowingAdapter.getData() != null) {
            for (int i = 0; i < communityCabanaFollowingAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(communityCabanaFollowingAdapter.getData().get(i).getMomentId()) && communityCabanaFollowingAdapter.getData().get(i).getMomentId().equals(communityLikeEvent.getId())) {
                    communityCabanaFollowingAdapter.getData().get(i).setLiked(communityLikeEvent.isLike());
                    if (communityLikeEvent.isLike()) {
                        communityCabanaFollowingAdapter.getData().get(i).setLikeNum(communityCabanaFollowingAdapter.getData().get(i).getLikeNum() + 1);
                    } else {
                        communityCabanaFollowingAdapter.getData().get(i).setLikeNum(communityCabanaFollowingAdapter.getData().get(i).getLikeNum() - 1);
                    }
                    communityCabanaFollowingAdapter.notifyItemChanged(i, "0");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFollowEvent(CommunityFollowEvent communityFollowEvent) {
        // Only unfollow events of type 1 apply. Every row by that user is removed, and i steps
        // back after each removal so the row that shifts into place is also checked. For example,
        // with rows A, A, B and A unfollowed, index 0 is removed twice and B is then checked at
        // index 0.
        if (communityFollowEvent.getType() != 1 || communityFollowEvent.isFollow()) return;

        if (communityCabanaFollowingAdapter.getData() != null && !communityCabanaFollowingAdapter.getData().isEmpty()) {
            for (int i = 0; i < communityCabanaFollowingAdapter.getData().size(); i++) {
                if (communityCabanaFollowingAdapter.getData().get(i).getUser() != null && communityCabanaFollowingAdapter.getData().get(i).getUser().getUserId().equals(communityFollowEvent.getId())) {
                    communityCabanaFollowingAdapter.remove(i);
                    i = i - 1;
                }
            }
        }

        if (communityCabanaFollowingAdapter.getData() == null || communityCabanaFollowingAdapter.getData().isEmpty()) {
            onEmptyPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFavEvent(CommunityFavEvent communityFavEvent) {
        // Only type 2 events apply. Matching rows take the new collected state, their count moves
        // by one, and they are refreshed with payload "1".
        if (communityFavEvent.getType() != 2) return;

        if (communityCabanaFollowingAdapter.getData() != null) {
            for (int i = 0; i < communityCabanaFollowingAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(communityCabanaFollowingAdapter.getData().get(i).getMomentId()) && communityCabanaFollowingAdapter.getData().get(i).getMomentId().equals(communityFavEvent.getId())) {
                    communityCabanaFollowingAdapter.getData().get(i).setCollected(communityFavEvent.isFav());
                    if (communityFavEvent.isFav()) {
                        communityCabanaFollowingAdapter.getData().get(i).setCollectNum(communityCabanaFollowingAdapter.getData().get(i).getCollectNum() + 1);
                    } else {
                        communityCabanaFollowingAdapter.getData().get(i).setCollectNum(communityCabanaFollowingAdapter.getData().get(i).getCollectNum() - 1);
                    }
                    communityCabanaFollowingAdapter.notifyItemChanged(i, "1");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCommentEvent(CommunityCommentEvent communityCommentEvent) {
        // Each new comment of type 2 on a listed moment adds one to its comment count, refreshed
        // with payload "3".
        if (communityCabanaFollowingAdapter.getData() == null) return;
        if (communityCommentEvent.getType() != 2) return;

        for (int i = 0; i < communityCabanaFollowingAdapter.getData().size(); i++) {
            if (!TextUtils.isEmpty(communityCabanaFollowingAdapter.getData().get(i).getMomentId()) && communityCabanaFollowingAdapter.getData().get(i).getMomentId().equals(communityCommentEvent.getId())) {
                communityCabanaFollowingAdapter.getData().get(i).setCommentNum(communityCabanaFollowingAdapter.getData().get(i).getCommentNum() + 1);
                communityCabanaFollowingAdapter.notifyItemChanged(i, "3");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private View getHeaderView() {
        // Inflates the empty header layout with no parent view.
        return LayoutInflater.from(activity).inflate(R.layout.community_empty_header_view, null);
    }

    @Override
    protected void onReload() {

    }

    public void setListener(OnInteract onInteract) {
        this.listener = onInteract;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // list is null until the views are bound. When the page becomes hidden, any fling and
        // nested scroll in progress are halted.
        if (list != null && !isVisibleToUser) {
            list.stopNestedScroll();
            list.stopScroll();
        }
    }

    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean bean, String reason) {

    }

    @Override
    public void setPostResult(boolean isSuccess, String msg) {

    }

    @Override
    public void setHomeData(CommunityHomeParentBean bean) {

    }


    @Override
    public void setIsShowFollowing(boolean isSuccess, boolean isShow, String msg) {

    }

    @Override
    public void setMessageResult(boolean b) {

    }

    @Override
    public void startNext(boolean goNext, PhotoBean photoBean) {

    }

    public interface OnInteract {
        /**
         * Called with 0 when the list's scroll state becomes idle and 1 for any other state.
         */
        void animate(int flag);
    }
}
