/*
 * Shows one of four community feeds in a two-column staggered grid, picked by `type`, which with
 * `id` must be set before `initComponent` runs because the first request is sent there. The
 * presenter loads pages by `mCurrentPage`, and results come back through the view callbacks, which
 * fill the adapter, advance paging or show the empty view. Taps on cards and their child views
 * open detail screens, or send like, vote and collect requests, with `canClick` and `canVote`
 * keeping one like and one vote in flight. EventBus handlers keep the loaded items in step with
 * changes posted elsewhere; registration happens in `initComponent` and is undone in `onDestroy`.
 */
package com.dravetra.dravetra.ui.communityCommon;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityDeleteCabanaEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityPersonalNumberEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityCommonFragment extends BaseAbsFragment<CommunityCommonPresenter> implements CommunityCommonConstract.View {

    /**
     * Next page to request. Refreshes reset it to 1, and `setCabanaList` treats 1 as "replace the
     * list" and advances it after each page that reports more data.
     */
    private int mCurrentPage = 1;
    /**
     * Cleared when a like request is sent and set back by `setLikeResult`, `onEmptyPage` or
     * `onFailure`; while false, further taps on the like button are ignored.
     */
    private boolean canClick = true;
    /**
     * Item whose like request is pending; setLikeResult reports on it.
     */
    private CommunityCabanaParentBean.CommunityCabanaBean mLikeBean;
    /**
     * Cleared when a vote request is sent; `setVoteResult` sets it back, and until then taps on
     * either vote button are ignored.
     */
    private boolean canVote = true;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_common;
    }


    /**
     * Created in `initComponent`, so it is null before that, which `refresh()` checks for.
     */
    CommunityCommonAdapter communityCommonAdapter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    @BindView(R.id.empty_view)
    NestedScrollView empty_view;
    @BindView(R.id.status_empty_img)
    TextView status_empty_img;

    /**
     * Key of the list shown: topic requests receive it twice, the personal post and wishlist
     * requests once, and `numberEvent` puts it in its events as the user id.
     */
    private String id;
    private int type = 0; // 0、最热 1、最新 2、动态 3 心愿单
    /**
     * Only changes the empty-state text of the posts list (type 2).
     */
    private boolean isSelf=false;
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registered before anything else so handlers can update the list as soon as data arrives;
        // `onDestroy` unregisters.
        EventBus.getDefault().register(this);
        showLoading(list);
        communityCommonAdapter = new CommunityCommonAdapter();
        communityCommonAdapter.setLoadMoreView(new LoadMoreView());
        communityCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by adapter position, so the tapped view must belong to a
                // loaded row.
                CommunityCabanaParentBean.CommunityCabanaBean bean = communityCommonAdapter.getData().get(position);
                if ((view.getId() == R.id.userName) || (view.getId() == R.id.headRela)) {
                    //点击用户
                    if (bean.isOfficial()) {
                        //官方
                        if (bean.getType() == 1) {
                            Intent intent = new Intent(getLifecycleActivity(), CommunityArticleDetailActivity.class);
                            intent.putExtra("articleId", bean.getId());
                            startActivity(intent);
                        } else if (bean.getType() == 2) {
                            Intent intent = new Intent(getLifecycleActivity(), CommunityCabanaDetailActivity.class);
                            intent.putExtra("cabanaId", bean.getId());
                            startActivity(intent);

                        }
                    } else {
                        //普通用户
                        if (TextUtils.isEmpty(bean.getUserId())) {
                            return;
                        } else {
                            Intent intent = new Intent(getLifecycleActivity(), CommunityPersonalHomeActivity.class);
                            intent.putExtra("userId", bean.getUserId());
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.shop_1) {
                    Intent intent = new Intent(getLifecycleActivity(), ProductDetailActivity.class);
                    intent.putExtra("p_id", bean.getOneProductId());
                    startActivity(intent);
                } else if (view.getId() == R.id.shop_2) {
                    Intent intent = new Intent(getLifecycleActivity(), ProductDetailActivity.class);
                    intent.putExtra("p_id", bean.getTwoProductId());
                    startActivity(intent);
                } else {
                    // Deleted or hidden items never reach detail, like or vote handling; any other
                    // child tap on them opens the dialog instead.
                    if (bean.isDelete() || !bean.isDisplay()) {
                        //删除直接跳转报错
                        showCommentDialog(bean,position);

                    } else {
                        // Like and vote need a stored token; an empty one sends the user to login.
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                            jumpToLogin();
                        } else {
                            if (view.getId() == R.id.support_linear) {
                                // Only one like request at a time: the flag and `mLikeBean` are
                                // set here and read back in `setLikeResult`.
                                if (canClick) {
                                    canClick = false;
                                    mLikeBean = bean;
                                    // The current state picks the request: a liked item is sent
                                    // "0"/false to undo, an unliked one "1"/true.
                                    if (bean.isLiked()) {
                                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "0", false, position);
                                    } else {
                                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "1", true, position);
                                    }
                                }
                            }

                            //点击Vote
                            if (canVote) {
                                if (view.getId() == R.id.vote_1_btn) {
                                    canVote = false;
                                    mPresenter.vote(mPresenter.readUserToken(), bean.getId(), bean.getOneProductId(), position);
                                } else if (view.getId() == R.id.vote_2_btn) {
                                    canVote = false;
                                    mPresenter.vote(mPresenter.readUserToken(), bean.getId(), bean.getTwoProductId(), position);
                                }
                            }
                        }
                    }
                }
            }
        });
        communityCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean bean = communityCommonAdapter.getData().get(position);

                // Same rule as for child taps: a deleted or hidden card opens the dialog, not the
                // detail screen.
                if (bean.isDelete() || !bean.isDisplay()) {
                    showCommentDialog(bean,position);
                } else {
                    // Analytics are sent only from the hottest and latest lists, labelled "UGC_"
                    // plus the item id, so id "42" gives "UGC_42".
                    if (type == 0) {
                        setGACommon("App_TopicDetail_TopicHottest", "Click", "UGC_" + bean.getId(), false);

                    } else if (type == 1) {
                        setGACommon("App_TopicDetail_TopicLatest", "Click", "UGC_" + bean.getId(), false);
                    }
                    // The item type picks the detail screen: 1 opens the article screen, 2 the
                    // cabana screen, 3 the vote screen; any other value opens nothing.
                    if (bean.getType() == 1) {
                        //article
                        Intent intent = new Intent(getLifecycleActivity(), CommunityArticleDetailActivity.class);
                        intent.putExtra("articleId", bean.getId());
                        startActivity(intent);
                    } else if (bean.getType() == 2) {
                        Intent intent = new Intent(getLifecycleActivity(), CommunityCabanaDetailActivity.class);
                        intent.putExtra("cabanaId", bean.getId());
                        startActivity(intent);

                    } else if (bean.getType() == 3) {
                        Intent intent = new Intent(getLifecycleActivity(), CommunityVoteDetailActivity.class);
                        intent.putExtra("voteId", bean.getId());
                        startActivity(intent);
                    }
                }
            }
        });

        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Both spacings are given in dp and converted to pixels for the current screen density.
        list.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getLifecycleActivity(), 16), DensityUtil.dip2px(getLifecycleActivity(), 4.5f)));
        // A zero change duration lets the payload updates from the event handlers redraw in place
        // without the default cross-fade.
        list.getItemAnimator().setChangeDuration(0);

        list.setAdapter(communityCommonAdapter);

        // Asks for `mCurrentPage`, which `setCabanaList` has already advanced past the last page
        // loaded.
        communityCommonAdapter.setOnLoadMoreListener(() -> {
            if (type == 0) {
                mPresenter.getTopicHottestList(mPresenter.readUserToken(), id, mCurrentPage, id);
            } else if (type == 1) {
                mPresenter.getTopicLatestList(mPresenter.readUserToken(), id, mCurrentPage, id);
            } else if(type==2) {
                mPresenter.getHomePostList(mPresenter.readUserToken(), id, mCurrentPage);
            }  else {
                mPresenter.getHomeFaveList(mPresenter.readUserToken(), id, mCurrentPage);
            }
        }, list);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes `setCabanaList` replace the data instead of appending.
                mCurrentPage = 1;
                if (type == 0) {
                    mPresenter.getTopicHottestList(mPresenter.readUserToken(), id, mCurrentPage, id);
                } else if (type == 1) {
                    mPresenter.getTopicLatestList(mPresenter.readUserToken(), id, mCurrentPage, id);
                }  else if(type==2) {
                    mPresenter.getHomePostList(mPresenter.readUserToken(), id, mCurrentPage);
                } else {
                    mPresenter.getHomeFaveList(mPresenter.readUserToken(), id, mCurrentPage);
                }
            }
        });

        // First load, made with whatever `type` and `id` were set before the fragment's view was
        // built.
        if (type == 0) {
            mPresenter.getTopicHottestList(mPresenter.readUserToken(), id, mCurrentPage, id);
        } else if (type == 1) {
            mPresenter.getTopicLatestList(mPresenter.readUserToken(), id, mCurrentPage, id);
        }  else if(type==2) {
            mPresenter.getHomePostList(mPresenter.readUserToken(), id, mCurrentPage);
        }else {
            mPresenter.getHomeFaveList(mPresenter.readUserToken(), id, mCurrentPage);
        }

    }


    /**
     * Must be called before `initComponent`, or the first request goes out with a null id.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Read by every request, the empty text and `numberEvent`; it has to be set before
     * `initComponent` for the first load to match.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSelf(){
        isSelf=true;
    }
    /**
     * Reloads only when nothing is loaded yet; a filled list is left as it is.
     */
    public void refresh(){
        if (communityCommonAdapter==null
                ||communityCommonAdapter.getData()==null
                ||communityCommonAdapter.getData().isEmpty()
        ){
            mCurrentPage = 1;
            onReload();
        }
    }

    /**
     * Always reloads from page 1 and jumps to the top; it needs the bound view, since `list` is
     * used without a null check.
     */
    public void forceRefresh(){
        list.scrollToPosition(0);
        mCurrentPage = 1;
        onReload();
    }



    /**
     * Requests `mCurrentPage` as it stands, so a reload after a failure asks again for the page
     * that failed.
     */
    @Override
    protected void onReload() {
        if (type == 0) {
            mPresenter.getTopicHottestList(mPresenter.readUserToken(), id, mCurrentPage, id);
        } else if (type == 1) {
            mPresenter.getTopicLatestList(mPresenter.readUserToken(), id, mCurrentPage, id);

        } else if(type==2) {
            mPresenter.getHomePostList(mPresenter.readUserToken(), id, mCurrentPage);
        } else {
            mPresenter.getHomeFaveList(mPresenter.readUserToken(), id, mCurrentPage);
        }
    }

    @Override
    public void setCabanaList(boolean isRefresh, List<CommunityCabanaParentBean.CommunityCabanaBean> lists, boolean flag, int number) {
        showContent();
        showEmpty(false);
        refresh.setRefreshing(false);
        // Posts the count that came with the page, marked as an update, for whatever listens for
        // `CommunityPersonalNumberEvent`.
        numberEvent(number, true, id);
        if (mCurrentPage == 1) {
            communityCommonAdapter.setNewData(lists);
        } else {
            communityCommonAdapter.addData(lists);
        }
        if (flag) {
            communityCommonAdapter.setEnableLoadMore(true);
            mCurrentPage += 1;
            communityCommonAdapter.loadMoreComplete();
        } else {
            communityCommonAdapter.setEnableLoadMore(false);
            communityCommonAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setLikeResult(boolean isRefresh, boolean type, String msg, int position) {
        // Unlocked before the branch, so both success and failure allow the next like tap.
        canClick = true;
        if (isRefresh) {
            // The item captured at click time is reported, so a reload before the result arrives
            // does not change it. The first argument is 0 for a like and 1 for a collect.
            communityChangeEvent(0, mLikeBean.getType(), mLikeBean.getId(), type);

        } else {
            // `isRefresh` false is the failure path: the message is shown with a duration argument
            // of 2.
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
        }
    }

    @Override
    public void setCollectResult(boolean isRefresh, boolean type, String msg, int position) {

        if (isRefresh) {
            communityChangeEvent(1, communityCommonAdapter.getData().get(position).getType(), communityCommonAdapter.getData().get(position).getId(), type);
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
        }
    }

    @Override
    public void setVoteResult(boolean isRefresh, String productId, String msg, int position, CommunityVoteBean bean) {
        // Unlocks voting whatever the outcome; on success the server's vote data and the chosen
        // product go to `communityVoteEvent`.
        canVote = true;
        if (isRefresh) {
            communityVoteEvent(bean, productId);
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        canClick = true;
        refresh.setRefreshing(false);
        showContent();
        showEmpty(true);
    }

    @Override
    public void onFailure(String msg) {
        canClick = true;
        refresh.setRefreshing(false);
        showContent();
        showEmpty(true);

    }

    //禁用时点击
    private Dialog mCommentdialog;
    /**
     * Opened for deleted or hidden items. It cannot be dismissed with back or an outside tap, only
     * with its two buttons. OK sends `favOrUnFav` for the item with the "0"/false pair, the same
     * pair `likeOrUnLike` gets to undo a like, then closes.
     */
    private void showCommentDialog(CommunityCabanaParentBean.CommunityCabanaBean bean,int position) {
        mCommentdialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_community_empty, null);
        TextView ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(v -> {
            mPresenter.favOrUnFav(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "0", false, position);
            mCommentdialog.dismiss();
        });
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(v -> mCommentdialog.dismiss());
        mCommentdialog.setCancelable(false);
        mCommentdialog.setContentView(view);
        Window dialogWindow = mCommentdialog.getWindow();

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Fixed size of 280 × 246 dp, converted to pixels and centred on screen.
        params.width = DensityUtil.dip2px(getLifecycleActivity(), 280);
        params.height = DensityUtil.dip2px(getLifecycleActivity(), 246);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        mCommentdialog.show();
    }

    // EventBus  点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent event) {
        // Items must match on both id and type. A match of type 3 ends the whole handler, so votes
        // never change here; other matches change their like count by one and redraw with payload
        // "0".
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(event.getId()) && communityCommonAdapter.getData().get(i).getType() == event.getType()) {
                    if (event.getType() == 3) {
                        return;
                    } else {
                        communityCommonAdapter.getData().get(i).setLiked(event.isLike());
                        if (event.isLike()) {
                            communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() + 1);
                        } else {
                            communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() - 1);
                        }
                        communityCommonAdapter.notifyItemChanged(i, "0");
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFavEvent(CommunityFavEvent event) {
        // Removes each item matching id and type and posts a number event with number 3 and
        // `isUpdate` false for each removal.
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(event.getId()) && communityCommonAdapter.getData().get(i).getType() == event.getType()) {
                    communityCommonAdapter.remove(i);
                    numberEvent(3, false, id);
                }
            }
        }

        // Shows the empty view once removals leave no items.
        if (communityCommonAdapter.getData() == null || communityCommonAdapter.getData().isEmpty()) {
            onEmptyPage();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityDeleteEvent(CommunityDeleteCabanaEvent event) {
        // Only cabana items (type 2) are matched, by id alone.
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getType() == 2 && communityCommonAdapter.getData().get(i).getId().equals(event.getId())) {
                    communityCommonAdapter.remove(i);
                }
            }
        }
        if (communityCommonAdapter.getData() == null || communityCommonAdapter.getData().isEmpty()) {
            onEmptyPage();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFavDeleteEvent(CommunityFavesDeleteEvent event) {
        // Only marks matching items as deleted without redrawing; the flag takes effect on the
        // next tap, which then opens the dialog.
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(event.getId()) && communityCommonAdapter.getData().get(i).getType() == event.getType()) {
                    communityCommonAdapter.getData().get(i).setDelete(true);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityVoteEvent(CommunityVoteEvent event) {
        // Copies the chosen product, both rates and the total onto the matching vote item (type
        // 3), then redraws it with payload "2".
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getType() == 3) {
                    if (communityCommonAdapter.getData().get(i).getId().equals(event.getId())) {
                        communityCommonAdapter.getData().get(i).setChoiceProductId(event.getProductId());
                        communityCommonAdapter.getData().get(i).setOneProductRate(event.getRate_1());
                        communityCommonAdapter.getData().get(i).setTwoProductRate(event.getRate_2());
                        communityCommonAdapter.getData().get(i).setChoiceSum(event.getChoiceSum());
                        communityCommonAdapter.notifyItemChanged(i, "2");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in `initComponent`, so no handler runs on a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event type comes from this fragment's `type` field, not from a parameter, and the given
     * id is sent as the user id.
     */
    public void numberEvent(int number, boolean isUpdate, String id) {
        CommunityPersonalNumberEvent personalNumberEvent = new CommunityPersonalNumberEvent();
        personalNumberEvent.setType(this.type);
        personalNumberEvent.setUpdate(isUpdate);
        personalNumberEvent.setNumber(number);
        personalNumberEvent.setUserId(id);
        EventBus.getDefault().post(personalNumberEvent);
    }


    public void scrollToTop() {
        // Checks for null, so it can be called before the view is bound.
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    /**
     * Shows exactly one of the empty view and the list. The text depends on `type`: the posts list
     * uses `isSelf`, the wishlist has its own text, and the topic lists invite a first post.
     */
    public void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            empty_view.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            if (type == 2) {
                if(isSelf){
                    status_empty_img.setText("You haven't posted anything yet.");
                }else {
                    status_empty_img.setText("Nothing here yet.");
                }
            } else if (type == 3) {
                status_empty_img.setText("You haven't a wishlist anything yet.");
            } else {
                status_empty_img.setText("Nothing here yet.\nBe the first to post!");
            }
        } else {
            empty_view.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }
}
