/*
 * Shows a horizontal pager of product media items, one item per swipe, parsed from a JSON intent
 * extra, with a "current/total" counter and a close button. initComponent does all the setup. It
 * builds the list, scrolls to the tapped index and attaches a scroll listener that tracks which
 * page has settled, releasing every item's video player whenever the page changes. The lifecycle
 * callbacks pause playing videos, resume the current one and release all players at the end.
 * Tapping an item opens the quick-add-cart screen through an activity result launcher, and a
 * fading overlay covers this screen until a result comes back.
 */
package com.dravetra.dravetra.ui.hotmedia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.HotMediaVideoBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View callbacks, but onFailure, onEmptyPage, onReload and initData have
 * empty bodies, so calls to them change nothing on screen.
 */
public class ProductHotMediaActivity extends BaseAbsActivity<ProductHotMediaPresenter> implements ProductHotMediaContract.View {

    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_position)
    FontTextView tvPosition;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Media items built from the intent extra; each item also holds its own video player reference
     * and pause flag, which the lifecycle methods and the scroll listener read and reset.
     */
    private List<HotMediaVideoBean> mList;
    private ProductHotMediaAdapter mAdapter;
    /**
     * currentPosition is the index of the page the pager last settled on and is used to index
     * mList in onResume; clickPosition is the starting index taken from the intent, 0 when absent.
     */
    private int currentPosition, clickPosition;

    /**
     * Product payload and SKC code from the intent, forwarded to the quick-add-cart screen; an
     * empty productData disables item taps.
     */
    private String productData, skcCode;

    /**
     * Opens the quick-add-cart screen with a Bundle and hides the overlay when that screen
     * returns.
     */
    private ActivityResultLauncher<Bundle> launcher;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_product_hot_media;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons, then sizes the viewStatus spacer to
        // the status bar height so the content below starts under it; the cast requires viewStatus
        // to sit inside a LinearLayout.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        params.height = DensityUtil.getStatusBarHeight(this);
        viewStatus.setLayoutParams(params);

        productData = getIntent().getStringExtra("productData");
        skcCode = getIntent().getStringExtra("skcCode");

        clickPosition = getIntent().getIntExtra("clickPosition", 0);
        String hotMediaListStr = getIntent().getStringExtra("hotMediaListStr");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MediasBean objects instead of untyped maps.
        Type gsonType = new TypeToken<List<HotMediaBean.MediasBean>>() {
        }.getType();
        List<HotMediaBean.MediasBean> mediasBeans = new Gson().fromJson(hotMediaListStr, gsonType);
        mList = new ArrayList<>();
        mList.clear();
        // Gson returns null for a null extra, so the list then stays empty instead of failing.
        if (mediasBeans != null) {
            for (int i = 0; i < mediasBeans.size(); i++) {
                // Copies each parsed entry into a fresh HotMediaVideoBean; player and pause state
                // are not copied and start at the bean's defaults.
                HotMediaVideoBean videoBean = new HotMediaVideoBean();
                videoBean.setCoverImage(mediasBeans.get(i).getCoverImage());
                videoBean.setModelCode(mediasBeans.get(i).getModelCode());
                videoBean.setModelMap(mediasBeans.get(i).getModelMap());
                videoBean.setMpdSrc(mediasBeans.get(i).getMpdSrc());
                videoBean.setSort(mediasBeans.get(i).getSort());
                videoBean.setType(mediasBeans.get(i).getType());
                videoBean.setSrc(mediasBeans.get(i).getSrc());

                mList.add(videoBean);
            }
        }

        mAdapter = new ProductHotMediaAdapter(this, mList);
        // A horizontal layout plus PagerSnapHelper makes each swipe settle on exactly one item.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(manager);
        rvProduct.setAdapter(mAdapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvProduct);

        rvProduct.scrollToPosition(clickPosition);

        // The int addition runs before string concatenation, so clickPosition 2 with five items
        // shows "3/5".
        tvPosition.setText(clickPosition + 1 + "/" + mList.size());
        currentPosition = clickPosition;
        // Passes the active index to the adapter and rebinds every item so the change takes
        // effect.
        mAdapter.setCurrentPosition(currentPosition);
        mAdapter.notifyDataSetChanged();

        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped and at least one item is laid out; each
                // missing piece checked below ends the handling quietly.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    try {
                        if (recyclerView.getLayoutManager() == null) {
                            return;
                        }
                        final View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (view == null) {
                            return;
                        }
                        if (view.getLayoutParams() == null) {
                            return;
                        }
                        // The snapped view's adapter position identifies the newly settled page;
                        // settling back on the same page changes nothing.
                        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getAbsoluteAdapterPosition();
                        if (position == currentPosition) {
                            return;
                        }
                        currentPosition = position;
                        if (mList == null || currentPosition >= mList.size()) {
                            return;
                        }
                        // Releases every existing player and clears every pause flag, so no video
                        // from the previous page keeps running or holding resources after a swipe.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getVideoPlayer() != null) {
                                mList.get(i).getVideoPlayer().release();
                                mList.get(i).setVideoPlayer(null);
                            }
                            mList.get(i).setPause(false);
                        }
                        mAdapter.setCurrentPosition(currentPosition);
                        mAdapter.notifyDataSetChanged();
                        tvPosition.setText(currentPosition + 1 + "/" + mList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new ProductHotMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps do nothing without productData; skcCode is sent as both mainSkcCode and
                // skcCode.
                if (!TextUtils.isEmpty(productData)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productData", productData);
                    bundle.putString("mainSkcCode", skcCode);
                    bundle.putString("skcCode", skcCode);
                    bundle.putString("lastPageName", "cms");
                    bundle.putInt("isKol", 0);
                    bundle.putInt("viewType", 2);
                    // launcher is assigned later in initComponent, which returns before any tap
                    // can be dispatched.
                    launcher.launch(bundle);
                    // Applies the slide-from-bottom transition and fades in the overlay over this
                    // screen while the other screen is open.
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                }
            }
        });
        // The contract wraps the Bundle into an explicit intent for QuickAddCartReactActivity and
        // passes the returned intent through unchanged; the callback ignores it and removes the
        // overlay whatever the result code.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(ProductHotMediaActivity.this, QuickAddCartReactActivity.class);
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
        // Closing goes through the overridden finish, so the exit transition runs.
        ivClose.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        // Resumes only the current page's video, and only when its player is paused and the item's
        // own pause flag is off; the size check covers an empty list.
        super.onResume();
        // player state 5: paused
        if (mList != null && currentPosition < mList.size() && mList.get(currentPosition).getVideoPlayer() != null && mList.get(currentPosition).getVideoPlayer().getCurrentState() == 5 && !mList.get(currentPosition).isPause())
            mList.get(currentPosition).getVideoPlayer().onVideoResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every playing player, not only the current page's, when the activity leaves the
        // foreground.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // player state 2: playing
                if (mList.get(i).getVideoPlayer() != null && mList.get(i).getVideoPlayer().getCurrentState() == 2) {
                    mList.get(i).getVideoPlayer().onVideoPause();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players before clearing the list, because after the clear their references
        // are no longer reachable from here.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getVideoPlayer() != null) {
                    mList.get(i).getVideoPlayer().release();
                }
            }
            mList.clear();
        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same animation pair as opening the quick-add-cart screen, applied when this
        // screen closes.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    /**
     * Shows the overlay at once and fades it from transparent to opaque over 300 ms.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true); //拦截触摸处理
    }

    /**
     * Fades the overlay out over 200 ms; it stays visible during the fade and is set GONE only in
     * onAnimationEnd, so the fade can be seen.
     */
    public void hideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);//关闭触摸拦截
    }
}
