/*
 * Shows review photos and videos as full-screen horizontal pages, one at a time. initComponent
 * sets global video-player options and reads the intent extras: media JSON, skc codes and paging
 * figures. It fills the adapter and wires the paging, action and scroll callbacks. When a swipe
 * settles, every item's player is released and the adapter is told which page to play. Load-more
 * requests go to the presenter, and results come back through the contract callbacks, which append
 * pages or update like counts. dialog_rela is a dim overlay. It fades in while a report or
 * quick-cart screen opened with request code 200 is showing, and fades out when that screen
 * returns RESULT_OK.
 */
package com.dravetra.dravetra.ui.review;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.bean.ReviewMediaShowBean;
import com.dravetra.dravetra.core.eventbus.ReviewSupportEvent;
import com.dravetra.dravetra.core.widget.LoadMoreHorView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.report.ReportActivity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * review media preview activity
 */
public class PreviewNewActivity extends BaseAbsActivity<PreviewNewPresenter> implements PreviewNewContract.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Holds one ReviewMediaShowBean per page. Each bean also carries the video player bound to it,
     * which this activity releases when pages change and on destroy.
     */
    private PreviewNewAdapter mAdapter;
    /**
     * Page number sent with the next load-more request; setProductReview increments it on every
     * response, including a null one.
     */
    private int pageNum;
    private int pageSize;
    private int itemType;
    private int currentPosition;
    /**
     * Remainder of totalNum over pageSize; it is sent only with the first load-more request and
     * zeroed right after.
     */
    private int restNum;
    private String skcCode;
    /**
     * Never empty after initComponent; when no usable list arrives it holds the single skcCode,
     * which may itself be null.
     */
    private List<String> skcCodeList;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_preview_view;
    }

    @Override
    protected void initComponent(Bundle savedState) {
        // Transparent status bar with dark icons so the pager draws under it.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
        //使用exo2解码
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        //使用exo的缓存模式
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        //设置全局渲染模式
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE);
        // Videos start muted; this is a global GSYVideoManager setting, not a per-item one.
        GSYVideoManager.instance().setNeedMute(true);
        //设置画面显示类型
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        pageSize = getIntent().getIntExtra("pageSize", 0);
        itemType = getIntent().getIntExtra("itemType", 0);
        currentPosition = getIntent().getIntExtra("pos", 0);
        int totalNum = getIntent().getIntExtra("totalNum", 0);
        // Example: totalNum 25 and pageSize 10 give restNum 5 and pageNum 3. With totalNum 0 or
        // absent, both stay 0.
        if (totalNum > 0) {
            restNum = totalNum % pageSize;
            pageNum = totalNum / pageSize + 1;
        }
        skcCodeList = new ArrayList<>();

        skcCode = getIntent().getStringExtra("skcCode");
        String skcListStr = getIntent().getStringExtra("skcListStr");
        skcCodeList.clear();
        // An absent list, or JSON that parses to null or an empty list, falls back to a list
        // holding just skcCode.
        if (!TextUtils.isEmpty(skcListStr)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> tmpSkcCodeList = new Gson().fromJson(skcListStr, type);
            if (tmpSkcCodeList != null && tmpSkcCodeList.size() > 0) {
                skcCodeList.addAll(tmpSkcCodeList);
            } else {
                skcCodeList.add(skcCode);
            }
        } else {
            skcCodeList.add(skcCode);
        }

        mAdapter = new PreviewNewAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvData.setLayoutManager(linearLayoutManager);

        // When isPdp is true, the pager shows only the passed-in media. Otherwise load-more fires
        // once the user is within 3 items of the end.
        boolean isPdp = getIntent().getBooleanExtra("isPdp", false);
        if (isPdp) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setPreLoadNumber(3);
            mAdapter.setLoadMoreView(new LoadMoreHorView());
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(() -> {
                //加载更多回调
                mPresenter.loadProductReviews(skcCode, pageNum, pageSize, mPresenter.getUserId(), 1, skcCodeList, restNum);
                // Zeroed after the first request, so every later page is requested with restNum 0.
                restNum = 0;
            }, rvData);
        }
        rvData.setAdapter(mAdapter);

        // preview_data is a JSON list of ReviewMedia, copied field by field into show beans in the
        // same order, so pos indexes into it.
        String commentBeans = getIntent().getStringExtra("preview_data");
        Type type = new TypeToken<List<ReviewListBean.ReviewMedia>>() {
        }.getType();
        List<ReviewListBean.ReviewMedia> selectImage = new Gson().fromJson(commentBeans, type);
        List<ReviewMediaShowBean> reviewMediaList = new ArrayList<>();
        for (ReviewListBean.ReviewMedia byMedia : selectImage) {
            ReviewMediaShowBean selfMedia = new ReviewMediaShowBean();
            selfMedia.setId(byMedia.getId());
            selfMedia.setCdnLink(byMedia.getCdnLink());
            selfMedia.setType(byMedia.getType());
            selfMedia.setSortNum(byMedia.getSortNum());
            selfMedia.setNickname(byMedia.getNickname());
            selfMedia.setContent(byMedia.getContent());
            selfMedia.setRateNum(byMedia.getRateNum());
            selfMedia.setIsLike(byMedia.getIsLike());
            selfMedia.setLikeNum(byMedia.getLikeNum());
            selfMedia.setReviewId(byMedia.getReviewId());
            reviewMediaList.add(selfMedia);
        }

        mAdapter.setNewData(reviewMediaList);

        // Makes each swipe settle on exactly one page; the scroll listener also uses it to find
        // which page settled.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvData);

        // Opens on the tapped item. setPlayingPosition tells the adapter which item should play,
        // and notifyDataSetChanged rebinds so that item picks it up.
        rvData.scrollToPosition(currentPosition);
        //设置播放的position
        mAdapter.setPlayingPosition(currentPosition);
        mAdapter.notifyDataSetChanged();

        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has stopped and something is laid out; mid-drag states
                // are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    try {
                        if (recyclerView.getLayoutManager() == null) {
                            return;
                        }
                        View snapView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (snapView == null) {
                            return;
                        }
                        if (snapView.getLayoutParams() == null) {
                            return;
                        }
                        // Adapter position of the snapped page. If it is the same as before, a
                        // drag that returned to the same page changes nothing.
                        int position = ((RecyclerView.LayoutParams) snapView.getLayoutParams()).getAbsoluteAdapterPosition();
                        if (position == currentPosition) {
                            // 如果匹配到的position和之前的相等，则不做任何处理
                            return;
                        }
                        // Updated before the bounds check, so an out-of-range position is still
                        // remembered and onResume later skips it through its own size check.
                        currentPosition = position;
                        if (mAdapter == null) {
                            return;
                        }
                        // 防止下面数组越界
                        if (currentPosition >= mAdapter.getData().size()) {
                            return;
                        }
                        //找出存在播放器的item,销毁播放器条目
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getVideoPlayer() != null) {
                                mAdapter.getData().get(i).getVideoPlayer().release();
                                mAdapter.getData().get(i).setVideoPlayer(null);
                            }
                            mAdapter.getData().get(i).setPause(false);
                        }
                        mAdapter.setPlayingPosition(currentPosition);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter.setItemClickListener(new PreviewNewAdapter.OnItemClickListener() {

            @Override
            public void onLikeClick(String isLike, String mediaId) {
                // An empty token means no login; the login screen opens with a source name and no
                // like request is sent.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "pdp_like");
                    bundle.putBoolean("login_need_show_site", false);
                    openActivity(LoginActivity.class, bundle);
                } else {
                    showDialogLoading();
                    // Sends the opposite of the current state: "1" sends "0", and anything else
                    // sends "1". The result comes back in setProductReviewSupport.
                    if (TextUtils.equals(isLike, "1")) {
                        mPresenter.supportReview(mediaId, "0", mPresenter.getUserId());
                    } else {
                        mPresenter.supportReview(mediaId, "1", mPresenter.getUserId());
                    }
                }
            }

            @Override
            public void onAddToBagClick() {
                showDialogLoading();
                // The loading dialog is closed by whichever callback answers:
                // setMixMatchProductDetail, setProductDetailFailed or onFailure.
                mPresenter.loadProductDetail(mPresenter.getUserToken(), skcCode, false,
                        itemType, "waterfall_popup_add_to_cart", "product_detail_page", "App_ProductDetailPage", "quick_cart_atw_pdp_recommend");
                TrackEventBuilder builderRaddBag  = new TrackEventBuilder()
                        .withEventName("add_to_bag")
                        .withEventAction("click")
                        .withEventCategory("review_popup")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderRaddBag);
            }

            @Override
            public void onReportClick(String mediaId) {
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "pdp_report");
                    bundle.putBoolean("login_need_show_site", false);
                    openActivity(LoginActivity.class, bundle);
                } else {
                    // The overlay is shown before the report screen opens with request code 200;
                    // onActivityResult hides it only on RESULT_OK.
                    showAnimation();
                    Bundle bundle = new Bundle();
                    bundle.putString("reviewId", mediaId);
                    Intent intent = new Intent(PreviewNewActivity.this, ReportActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                    PreviewNewActivity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                }
            }

            @Override
            public void close() {
                finish();
            }

        });

        // Logged once per creation of the activity, with the main skc code.
        TrackEventBuilder builderReview  = new TrackEventBuilder()
                .withEventName("review_popup")
                .withEventAction("view")
                .withEventCategory("review_popup")
                .withEventParam("skccode", skcCode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderReview);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Releases players without clearing the bean references; the activity is going away,
            // so the beans are not reused.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getVideoPlayer() != null) {
                    mAdapter.getData().get(i).getVideoPlayer().release();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            // Pauses only players whose current state equals 2; players in any other state are
            // left alone.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getVideoPlayer() != null) {
                    if (mAdapter.getData().get(i).getVideoPlayer().getCurrentState() == 2) {
                        mAdapter.getData().get(i).getVideoPlayer().onVideoPause();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Resumes only the current page's player, and only if its state equals 5 and its bean
            // is not marked paused. The size check guards against a currentPosition past the data.
            if (mAdapter.getData().size() > currentPosition) {
                if (mAdapter.getItem(currentPosition) != null && mAdapter.getItem(currentPosition).getVideoPlayer() != null) {
                    if (mAdapter.getItem(currentPosition).getVideoPlayer().getCurrentState() == 5 && !mAdapter.getItem(currentPosition).isPause()) {
                        mAdapter.getItem(currentPosition).getVideoPlayer().onVideoResume();
                    }
                }
            }

        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void setDataMsg() {
        cancelDialogLoading();
        // Closes the loading dialog and shows the translated "review_tips_try" message.
        ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("review_tips_try"), 2);
    }

    @Override
    public void setProductReview(ArrayList<ReviewListBean> bean, int product_id) {
        pageNum++;
        //1.判断数据是否为空
        if (bean == null) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
            List<ReviewMediaShowBean> realList = new ArrayList<>();
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i) != null && bean.get(i).getMedias() != null && bean.get(i).getMedias().size() > 0) {
                    // product_id acts as a count of leading reviews to skip. With product_id 2 and
                    // five reviews, only the third to fifth contribute media. Reviews with no
                    // media are skipped either way.
                    if (i + 1 > product_id) {
                        for (int j = 0; j < bean.get(i).getMedias().size(); j++) {
                            ReviewMediaShowBean selfMedia = new ReviewMediaShowBean();
                            ReviewListBean.ReviewMedia byMedia = bean.get(i).getMedias().get(j);
                            selfMedia.setId(byMedia.getId());
                            selfMedia.setType(byMedia.getType());
                            selfMedia.setCdnLink(byMedia.getCdnLink());
                            selfMedia.setSortNum(byMedia.getSortNum());
                            // Review-level fields (id, like state, count, nickname, rating, text)
                            // are copied onto every media item of that review, so one review can
                            // fill several pages.
                            selfMedia.setReviewId(bean.get(i).getId());
                            selfMedia.setIsLike(bean.get(i).getIsLike());
                            selfMedia.setLikeNum(bean.get(i).getLikeNum());
                            selfMedia.setNickname(bean.get(i).getNickname());
                            selfMedia.setRateNum(bean.get(i).getRateNum());
                            selfMedia.setContent(bean.get(i).getContent());
                            realList.add(selfMedia);
                        }
                    }
                }
            }
            mAdapter.addData(realList);
        }
    }

    @Override
    public void setProductDetailFailed(String bean) {
        cancelDialogLoading();
        // A null or empty message closes the dialog without a toast.
        if (!TextUtils.isEmpty(bean)) {
            ToastUtil.showShortToast(this, bean, 2);
        }
    }

    @Override
    public void setMixMatchProductDetail(ProductDetailBean productDetailBean, String code, boolean show0Price, int isKol,
                                         String eventName, String eventCategory, String gaAction, String gaLabel) {
        cancelDialogLoading();
        if (productDetailBean != null) {

            // Opens the quick add-to-cart screen with the product as JSON, this page's skc code as
            // the main code and the returned code as the selected one. It uses request 200, the
            // same as the report screen, so the same result handler hides the overlay.
            Intent quickAddCartDialogActivity = new Intent(this, QuickAddCartReactActivity.class);
            Bundle bundleQuick = new Bundle();
            bundleQuick.putString("productData", new Gson().toJson(productDetailBean));
            bundleQuick.putString("mainSkcCode", skcCode);
            bundleQuick.putString("skcCode", code);
            bundleQuick.putString("lastPageName", "product detail page");
            bundleQuick.putBoolean("showSscCode", show0Price);
            bundleQuick.putString("eventName", eventName);
            bundleQuick.putString("eventCategory", eventCategory);
            bundleQuick.putString("gaCategory", gaAction);
            bundleQuick.putString("gaAction", gaLabel);
            bundleQuick.putInt("viewType", 2);
            bundleQuick.putInt("isKol", 0);
            quickAddCartDialogActivity.putExtras(bundleQuick);

            startActivityForResult(quickAddCartDialogActivity, 200);
            PreviewNewActivity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

            showAnimation();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including cancel, leaves the overlay visible.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
        }
    }

    public void hideAnimation() {
        // Fades out over 200 ms and sets the overlay to GONE only when the fade ends, so it stays
        // visible during the animation. It stops being clickable at once.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(200);
        alpha.start();
        dialog_rela.setClickable(false);
    }

    public void showAnimation() {
        // Made visible before fading in from 0 to 1 over 300 ms. Being clickable, the overlay
        // takes touches instead of the pager beneath it.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onFailure(String message) {
        cancelDialogLoading();
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void setProductReviewSupport(String isLike, String mediaId) {
        cancelDialogLoading();

        // Matches on reviewId, not media id, so every page belonging to the liked review is
        // updated. For example, likeNum 3 with isLike "1" becomes 4; with "0" and likeNum 0 it
        // stays 0.
        for (ReviewMediaShowBean bean : mAdapter.getData()) {
            if (!TextUtils.isEmpty(bean.getReviewId())) {
                if (TextUtils.equals(bean.getReviewId(), mediaId)) {
                    bean.setIsLike(isLike);
                    if (TextUtils.equals(isLike, "1")) {
                        bean.setLikeNum(bean.getLikeNum() + 1);
                    } else {
                        if (bean.getLikeNum() != 0) {
                            bean.setLikeNum(bean.getLikeNum() - 1);
                        } else {
                            bean.setLikeNum(0);
                        }
                    }
                }
            }
        }

        // The "isLike" payload lets the adapter do a partial rebind of all items. The EventBus
        // post passes the new state to any other subscriber holding the same review.
        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "isLike");
        EventBus.getDefault().post(new ReviewSupportEvent(mediaId, isLike));
    }

}
