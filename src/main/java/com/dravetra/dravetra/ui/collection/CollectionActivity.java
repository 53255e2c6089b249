package com.dravetra.dravetra.ui.collection;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    /**
     * All six message codes share this handler's what field and must stay distinct, since the
     * if-else chain routes a code to the first branch that matches it.
     */
    private static final int BANNER_REFRESH = 100004;
    private static int FLASHSALECOUNTDOWN = 60000;
    private static final int POPUP_COUNT_DOWN = 1000009;
    private int popupCountDownTime;


    @BindView(R.id.tv_allNumber)
    FontTextView tvAllNumber;
    @BindView(R.id.iv_activeImg)
    ImageView ivActiveImg;

    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.sortButton)
    LinearLayout sortButton;
    @BindView(R.id.ll_timeLayout)
    LinearLayout llTimeLayout;
    @BindView(R.id.ll_menuLayout)
    LinearLayout llMenuLayout;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_filter2)
    ImageView ivFilter2;
    @BindView(R.id.tvfilter)
    TextView tvfilter;
    @BindView(R.id.filterButton)
    LinearLayout filterButton;
    @BindView(R.id.ll_menuLayout2)
    LinearLayout llMenuLayout2;
    @BindView(R.id.ll_filter2)
    LinearLayout llFilter2;
    /**
     * Bound to the same id as tvFilterNum, so both fields refer to one view.
     */
    @BindView(R.id.tvFilterNum)
    FontTextView tvFilterNum2;
    @BindView(R.id.ll_sort2)
    LinearLayout llSort2;
    @BindView(R.id.ivSort2)
    ImageView ivSort2;
    @BindView(R.id.tvSort2)
    FontTextView tvSort2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_banner_img)
    ImageView ivBannerImg;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_activeLayout)
    RelativeLayout rlActiveLayout;
    @BindView(R.id.iv_activeClose)
    ImageView ivActivityClose;
    @BindView(R.id.rl_contentLayout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.llFail)
    LinearLayout llFail;
    @BindView(R.id.tv_continueShopping)
    FontTextView tvContinueShopping;

    @BindView(R.id.ll_mask)
    View maskLayout;

    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_picture)
    ImageView ivActivityPicture;

    @BindView(R.id.fl_window)
    FrameLayout flWindow;
    @BindView(R.id.cfd_filter)
    CollectionFilterDialogView cfdFilter;
    @BindView(R.id.fl_products)
    FrameLayout flProducts;
    @BindView(R.id.fl_sortFilter)
    FrameLayout flSortFilter;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.no_pruducts)
    LinearLayout llNoProducts;
    @BindView(R.id.llFilterFirst)
    LinearLayout llFilterFirst;
    @BindView(R.id.tvFilterFirst)
    FontTextView tvFilterFirst;
    @BindView(R.id.ivFilterFirst)
    ImageView ivFilterFirst;
    @BindView(R.id.llFilterSecond)
    LinearLayout llFilterSecond;
    @BindView(R.id.tvFilterSecond)
    FontTextView tvFilterSecond;
    @BindView(R.id.ivFilterSecond)
    ImageView ivFilterSecond;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.llFilter)
    LinearLayout llFilterItem;
    @BindView(R.id.rvFilterItem)
    RecyclerView rvFilterItem;
    @BindView(R.id.tvFilterNum)
    FontTextView tvFilterNum;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.seekBar)
    CollectionFilterSeekBar seekBar;
    @BindView(R.id.tvAutoPush)
    FontTextView tvAutoPush;
    @BindView(R.id.ll_autoPush)
    LinearLayout llAutoPush;
    @BindView(R.id.iv_ive_autoPush)
    ImageView ivAutoPush;
    @BindView(R.id.rvFilterTag)
    RecyclerView rvFilterTag;
    @BindView(R.id.iv_span4)
    ImageView ivSpan4;
    @BindView(R.id.iv_span6)
    ImageView ivSpan6;
    @BindView(R.id.tvApply)
    FontTextView tvApply;
    @BindView(R.id.tvReset)
    FontTextView tvReset;

    @BindView(R.id.ll_topBar)
    LinearLayout llTopBar;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.viewFilterBg)
    View viewFilterBg;

    @BindView(R.id.mCategoryTitleBar)
    TopTitleBar mCategoryTitleBar;

    @BindView(R.id.rvHolder)
    RecyclerView rvHolder;

    @BindView(R.id.clContent)
    CoordinatorLayout clContent;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.clFirstSecond)
    ConstraintLayout clFirstSecond;

    @BindView(R.id.cslProducts)
    ConsecutiveScrollerLayout cslProducts;

    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_popupBtn)
    FontTextView tvPopupBtn;
    @BindView(R.id.tv_stage)
    FontTextView tvStage;
    @BindView(R.id.tv_popupDesc)
    FontTextView tvPopupDesc;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_autoPushDes)
    FontTextView tvAutoPushDes;
    private FontTextView tvCountDay;
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    private int countHour;
    private int countDay;
    private int countSecond;
    private int countMinute;
    private Dialog addCartPopDialog;
    private ActivityResultLauncher<Bundle> launcher;
    private static final String PAGETAG = "collection";


    @BindView(R.id.ll_sortLayout)
    LinearLayout llSortLayout;
    private RecyclerViewSkeletonScreen skeleton;
    private static int COUNTDOWN = 30000;
    private static int SCROLL = 20000;
    private static int COLLECTIONCOUNTDOWN = 40000;
    int recommendFlag;

    private static final int PAGESIZE = 14;
    /**
     * 359,999,000 ms is 99 h 59 min 59 s.
     */
    private static final long MAX = 359999000;


    CollectionAdapter mAdapter;
    private CollectionSortListAdapter mSortsAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private int mCurrentPage = 1;
    private int hour;
    private int minute;
    private int second;
    private RecyclerView firstRecycleView;
    private String sortType = "";
    private String needAnim = "1";
    private int count = 0;
    private boolean can_click_wish = true;
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();

    /**
     * Milliseconds per unit. For example, 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so the
     * multiplication does not overflow before it widens to long.
     */
    private long day = 24 * 60 * 60 * 1000;
    private long h = 60 * 60 * 1000;
    private long m = 60 * 1000;
    private long s = 1000;


    private long currentTime;
    private long endTime;
    private long startTime;
    private int distance;
    private int height;
    private boolean needTask;
    private int taskId;
    private String taskUrl;
    private long preStartTime;
    private String autoPopupActivityEvent;
    private boolean isToPush = false;
    private boolean isTopLastShow = false;
    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;

    String collection_id;
    String collection_name;
    String collection_type;
    String collectionurlname;
    private String seoUrl;
    private boolean isBagFrom;
    private boolean isHomeFrom;
    private String categoryId;
    int spanCount = 2;
    private FilterTagAdapter filterTagAdapter;
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
    private Map<String, ImageView> imageViewMap;

    private CollectionDetailResponse.FilterMapBean firstMapBean;
    private CollectionDetailResponse.FilterMapBean secondMapBean;
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    private boolean isShowAutoPopup;
    private ActivitySwitchBean switchBean;
    private String SOURCE_MEDIA;
    private String skcApp;
    private int filterMapPosition = 0;
    private boolean isFirstIn = true;
    private long bannerCurrentTime;
    private HomeBannerViewAdapter bannerViewAdapter;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    private CollectionCountDownBean collectionCountDownBean;
    private long collectionCountDownTime;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    private CollectionDetailResponse.SectionBean skcPriceAggre;


    // Drives the page's timers: header scrolling, page and collection countdowns,
    // banner refresh, the add-to-cart popup countdown and flash-sale item countdowns.
    private Handler handler = new Handler() {
        // The handler is created while the activity is constructed, so it runs on the main looper
        // and every branch may touch views directly.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL) {
                // Scrolls 150 px horizontally once. This branch does not queue another SCROLL
                // message.
                firstRecycleView.smoothScrollBy(150, 0);
            } else if (msg.what == COUNTDOWN) {
                // The display is updated before the end check, so the first time past endTime is
                // still shown once.
                currentTime += 1000;
                setTimeStatus();
                if (currentTime > endTime) {
                    // Passing null clears every pending message on this handler, so reaching
                    // endTime also stops the banner, collection, popup and flash-sale timers, not
                    // just this one.
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                handler.obtainMessage();
                handler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
            } else if (msg.what == BANNER_REFRESH) {
                // Returns without rescheduling, so an empty banner or a missing adapter ends the
                // refresh loop.
                if (bannerView == null || bannerView.getData() == null || bannerView.getData().size() <= 0 || bannerViewAdapter == null)
                    return;
                // Steps by 1 per one-second tick, unlike the countdowns here that step by 1000 ms.
                bannerCurrentTime++;
                bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                bannerViewAdapter.notifyDataSetChanged();
                sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
            } else if (msg.what == COLLECTIONCOUNTDOWN) {
                collectionCountDownTime -= 1000;
                setCountDownTime(collectionCountDownTime);
                // The new value is shown before this check, so 1500 ms left is displayed as 500
                // and then the loop stops.
                if (collectionCountDownTime < 1000) {
                    handler.removeMessages(COLLECTIONCOUNTDOWN);
                    return;
                }
                handler.obtainMessage();
                handler.sendEmptyMessageDelayed(COLLECTIONCOUNTDOWN, 1000);
            } else if (msg.what == POPUP_COUNT_DOWN) {
                popupCountDownTime--;
                setPopupCountTime();
                // The next tick is queued before the zero check and removeMessages below cancels
                // it, so this loop ends only when addCartPopDialog is non-null.
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    if (addCartPopDialog != null) {
                        addCartPopDialog.dismiss();
                        removeMessages(POPUP_COUNT_DOWN);
                        // Only reset when a dialog existed, and reset before
                        // checkAutoPopupConditions is called.
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                    }
                }
            } else if (msg.what == FLASHSALECOUNTDOWN) {
                // With empty adapter data nothing is rescheduled, so the flash-sale loop stops
                // here without an explicit removeMessages.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    boolean hasCountDown = false;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        CollectionSpuBean spu = mAdapter.getData().get(i);
                        if (spu != null && spu.getSkcs() != null && spu.getSkcs().size() > 0) {
                            for (CollectionSkcBean skc : spu.getSkcs()
                            ) {
                                if (skc.getCountDown() != null) {
                                    hasCountDown = true;
                                    // Every non-null countdown is decremented, including ones
                                    // already at or below zero, so the loop keeps ticking as long
                                    // as any skc carries a countdown.
                                    long newTime = skc.getCountDown() - 1000;
                                    skc.setCountDown(newTime);
                                }
                            }
                        }
                    }
                    if (hasCountDown) {
                        // The "8" payload reaches onBindViewHolder in its payloads list, which
                        // allows a partial bind instead of a full rebind of each item.
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "8");
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    } else {
                        removeMessages(FLASHSALECOUNTDOWN);
                    }
                }

            }
        }
    };

}
