/*
 * Shows a vertical, page-snapping list of videos built from a JSON module passed in the launching
 * intent, and lets the user open the products tied to each video. When a scroll settles on a new
 * item, every held player is released and the adapter is told which position to play. If that
 * item's status is still 0, the presenter is asked for its products, and the answer comes back
 * through queryProductResult. Tapping a product fetches its detail, and setProductDetail then
 * opens the detail screen; the bag icon opens the product list. Both launches fade in the overlay
 * view dialog_rela, which the result callbacks fade out again, and the players stored on the items
 * in mList are paused, resumed and released by the lifecycle callbacks.
 */
package com.dravetra.dravetra.ui.videolist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.MaterialIdBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.VideoBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.product.ProductActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class VideoListActivity extends BaseAbsActivity<VideoListPresenter> implements VideoListContract.View {


    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Module parsed from the "videoListStr" extra; its id is part of every analytics event name
     * and is passed on as the module id.
     */
    private HomeModuleBean.HomeCommonModuleBean videoBean;
    private VideoListAdapter listAdapter;
    /**
     * One VideoBean per MaterialIdBean of the module, in the same order, so an adapter position
     * indexes both; each entry also holds that item's player, pause flag, report flag, status and
     * loaded products.
     */
    private List<VideoBean> mList;
    /**
     * Adapter position of the item currently snapped into view. It starts from the "position"
     * extra and is updated only by the scroll listener, and the back-click event, onResume and
     * setProductDetail all read it.
     */
    private int currentPosition;
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> productListLauncher;

    @Override
    protected int setContentView() {
        return R.layout.activity_video_list;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        dialog_rela.bringToFront();
        // Takes a bundle and opens the detail screen class chosen for the bundle's "itemType",
        // copying every bundle entry into the intent's extras. parseResult ignores the result
        // code, so the callback runs on any return, cancelled or not, and only fades the overlay
        // out.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                int itemType = input.getInt("itemType");
                Intent intent = new Intent(VideoListActivity.this, ProductABTestUtil.getProductDetailClass(itemType));
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });

        // Same pattern as above, but always targets ProductActivity; used by the bag icon with the
        // product list as JSON in the bundle.
        productListLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(VideoListActivity.this, ProductActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });


        // Static settings of the video library, made before the adapter creates any player:
        // Exo-based playback and caching, texture rendering, default scaling, and muted playback.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE);
        GSYVideoManager.instance().setNeedMute(true);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        String str = getIntent().getStringExtra("videoListStr");
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing extra leaves videoBean null and the
        // guarded loop below leaves mList empty.
        videoBean = gson.fromJson(str, HomeModuleBean.HomeCommonModuleBean.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVideo.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        if (videoBean != null && videoBean.getComponentInfo() != null && videoBean.getComponentInfo().getItems() != null) {
            for (MaterialIdBean materialIdBean : videoBean.getComponentInfo().getItems()) {
                VideoBean bean = new VideoBean();
                bean.setMaterialIdBean(materialIdBean);
                bean.setVideoPlayer(null);
                mList.add(bean);
            }
        }
        // Anonymous adapter that sends a "popup_view" event the first time each item's view is
        // attached. getLayoutPosition is range-checked because it can fall outside the list, and
        // analytics failures are only printed so they can't break scrolling.
        listAdapter = new VideoListAdapter(this, mList) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < VideoListActivity.this.mList.size()) {
                    // each video's view event is reported only once
                    if (VideoListActivity.this.mList.get(position).isReport()) {
                        return;
                    }
                    VideoListActivity.this.mList.get(position).setReport(true);
                    try {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("video::" + VideoListActivity.this.videoBean.getId(), "popup_view", VideoListActivity.this.mList.get(position).getMaterialIdBean().getItemId() + "", "Dravetra_Event");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        rvVideo.setAdapter(listAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Makes every fling settle with exactly one item snapped into place, page by page; the
        // scroll listener asks this helper which view that is.
        snapHelper.attachToRecyclerView(rvVideo);
        // The status bar is transparent and the content draws under it, so the back button is
        // pushed down by the bar's height; the cast requires ivBack's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        params.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        ivBack.setLayoutParams(params);
        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap logs and finishes once. The close event names the item at currentPosition, and
        // finish runs even when logging throws.
        RxView.clicks(ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                try {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("video::" + videoBean.getId(), "popup_close", mList.get(currentPosition).getMaterialIdBean().getItemId() + "", "Dravetra_Event");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        // The list is scrolled straight to the requested item; the adapter is told to play it and
        // its products are requested. Unlike later items, its status is not set to 1 here.
        currentPosition = getIntent().getIntExtra("position", 0);
        rvVideo.scrollToPosition(currentPosition);
        listAdapter.setAnalysisPage(videoBean.getId() + "");
        listAdapter.setPlayPosition2(currentPosition);
        listAdapter.notifyDataSetChanged();
        mPresenter.queryProduct(currentPosition, mList.get(currentPosition).getMaterialIdBean().getMaterialId() + "");
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll is handled, so positions are read once per page change and
                // not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getChildCount() <= 0) {
                        return;
                    }
                    try {
                        if (recyclerView.getLayoutManager() == null) {
                            return;
                        }
                        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (view == null) {
                            return;
                        }
                        if (view.getLayoutParams() == null) {
                            return;
                        }
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                        // Example: the user swipes from item 2 to item 3. The position becomes 3,
                        // every player is released and every pause flag cleared, item 3 is set as
                        // the play position and all items are rebound. If item 3's status is 0, it
                        // is set to 1 and its products are requested.
                        int position = params.getAbsoluteAdapterPosition();
                        if (position != currentPosition) {
                            currentPosition = position;
                            if (mList == null) {
                                return;
                            }
                            if (currentPosition < mList.size()) {
                                // release all players so only the snapped item plays
                                for (int i = 0, itemCount = mList.size(); i < itemCount; i++) {
                                    if (mList.get(i).getVideoPlayer() != null) {
                                        mList.get(i).getVideoPlayer().release();
                                        mList.get(i).setVideoPlayer(null);
                                    }
                                    mList.get(i).setPause(false);
                                }
                                listAdapter.setPlayPosition2(currentPosition);
                                listAdapter.notifyDataSetChanged();
                                // Status is set to 1 before the request, so settling on this item
                                // again does not query a second time.
                                if (mList.get(currentPosition).getStatus() == 0) {
                                    mList.get(currentPosition).setStatus(1);
                                    mPresenter.queryProduct(currentPosition, mList.get(currentPosition).getMaterialIdBean().getMaterialId() + "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // A bag tap is ignored until that item's products have arrived through queryProductResult.
        listAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onBagClick(int position) {
                if (mList.get(position).getProductBean() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("listDataStr", new Gson().toJson(mList.get(position).getProductBean()));
                productListLauncher.launch(bundle);
                // Applies the bottom_activity_in and bottom_activity_out transitions to the launch
                // that was just made.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }

            @Override
            public void onProductClick(VideoProductBean.ProductListBean productListBean, String skcCode, int itemType, int position, String extra1, String extra2) {
                // An empty SKC code does nothing. Otherwise a loading dialog is shown until
                // setProductDetail or setProductDetailFailed cancels it.
                if (!TextUtils.isEmpty(skcCode)) {
                    showDialogLoading();
                    mPresenter.getProductDetail(mPresenter.getUserToken(), skcCode, itemType);
                    String skcDiscountPrice = null, skcRetailPrice = null;
                    // Each price is null when the price detail, the multi-price map or its key is
                    // missing.
                    if (productListBean.getPriceDetail() != null && productListBean.getPriceDetail().getMultiPrices() != null && productListBean.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr") != null) {
                        skcDiscountPrice = productListBean.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr").getShowPriceWithCur();
                    }
                    if (productListBean.getPriceDetail() != null && productListBean.getPriceDetail().getMultiPrices() != null && productListBean.getPriceDetail().getMultiPrices().get("skcRetailPriceStr") != null) {
                        skcRetailPrice = productListBean.getPriceDetail().getMultiPrices().get("skcRetailPriceStr").getShowPriceWithCur();
                    }
                    // "sale" is "1" only when both prices exist and differ. With discount "8.00"
                    // and retail "10.00" it is "1"; if both are "10.00", or either is missing, it
                    // is "0". "new" is "1" when the new tag is non-empty.
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_to_cart_popup")
                            .withEventAction("click")
                            .withEventCategory("image_video_list")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("page_name", "home_page")
                            .withEventParam("module_name", "image_video_list")
                            .withEventParam("skccode", skcCode)
                            .withEventParam("first_picture", productListBean.getImageUrl())
                            .withEventParam("price", skcDiscountPrice)
                            .withEventParam("price_off", skcRetailPrice)
                            .withEventParam("skc_seotitle", productListBean.getProductName())
                            .withEventParam("new", !TextUtils.isEmpty(productListBean.getNewTag()) ? "1" : "0")
                            .withEventParam("sale", !TextUtils.isEmpty(skcDiscountPrice) && !TextUtils.isEmpty(skcRetailPrice) && !TextUtils.equals(skcDiscountPrice, skcRetailPrice) ? "1" : "0")
                            .withEventParam("flashsale", productListBean.isFlashSale() ? "1" : "0")
                            .withEventParam("fbc", mPresenter.getFbc())
                            .withEventParam("fbp", mPresenter.getFbp())
                            .withEventParam("event_id", mPresenter.getEventId())
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Pauses every item whose player is in state 2, not only the current one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // 2: playing
                if (mList.get(i).getVideoPlayer() != null && mList.get(i).getVideoPlayer().getCurrentState() == 2) {
                    mList.get(i).getVideoPlayer().onVideoPause();
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 5: paused
        if (mList != null && mList.get(currentPosition).getVideoPlayer() != null && mList.get(currentPosition).getVideoPlayer().getCurrentState() == 5) {
            if (!mList.get(currentPosition).isPause()) {
                mList.get(currentPosition).getVideoPlayer().onVideoResume();
            }

        }
    }

    /**
     * Releases every player still held by an item, then empties the list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mList != null) {

            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getVideoPlayer() != null) {
                    mList.get(i).getVideoPlayer().release();
                }
            }
            mList.clear();
        }
    }

    /**
     * The position is the one given to queryProduct, so a result that arrives after the user has
     * scrolled away still lands on the item that asked. A full rebind lets that item show its
     * products.
     */
    @Override
    public void queryProductResult(int position, VideoProductBean videoProductBean) {
        mList.get(position).setProductBean(videoProductBean);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode, int itemType) {
        cancelDialogLoading();
        // A null detail only closes the loading dialog and opens nothing.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(bean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "home_page");
            bundle.putString("moduleName", "image_video_list");
            bundle.putString("moduleId", videoBean.getId() + "");
            // The video and collection ids come from the item at currentPosition when the response
            // arrives; a missing MaterialIdBean gives empty strings.
            bundle.putString("videoId", mList.get(currentPosition).getMaterialIdBean() != null ? mList.get(currentPosition).getMaterialIdBean().getItemId() + "" : "");
            bundle.putString("collectionId", mList.get(currentPosition).getMaterialIdBean() != null ? mList.get(currentPosition).getMaterialIdBean().getCollectionId() + "" : "");
            bundle.putInt("isKol", 0);
            bundle.putInt("viewType", 2);
            // The launcher's contract reads this value to choose the detail screen class.
            bundle.putInt("itemType", itemType);
            launcher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setProductDetailFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    /**
     * Shows the overlay and fades its alpha from 0 to 1 over 300 ms. Making it clickable lets it
     * take the taps that would otherwise reach the views beneath.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator oa = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        oa.setDuration(300);
        oa.start();
        dialog_rela.setClickable(true);

    }

    /**
     * Fades the overlay from 1 to 0 over 200 ms and sets it GONE only when the animation ends, so
     * the fade stays visible. It stops taking taps at once.
     */
    public void hideAnimation() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1, 0);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        oa.setDuration(200);
        oa.start();
        dialog_rela.setClickable(false);
    }
}
