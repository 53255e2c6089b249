package com.dravetra.dravetra.ui.collection;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionActiveInfoResponse;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.imageloader.GlideApp;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.WebToAppCouponDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product listing page for one collection: sort panel, 2/3 column grid, paged product loading,
 * active-banner countdown and top bar.
 */
public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    /**
     * Both constants are used as Handler message codes, not as delays, so they must stay distinct
     * from each other.
     */
    private static int COUNTDOWN = 30 * 1000;
    private static int FLASHSALECOUNTDOWN = 60000;

    @BindView(R.id.flTop)
    FrameLayout flTop;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cslProducts)
    ConsecutiveScrollerLayout cslProducts;
    @BindView(R.id.tvAllNumber)
    FontTextView tvAllNumber;
    @BindView(R.id.flSortFilter)
    FrameLayout flSortFilter;
    @BindView(R.id.flProducts)
    FrameLayout flProducts;
    @BindView(R.id.ivSpan4)
    ImageView ivSpan4;
    @BindView(R.id.ivSpan6)
    ImageView ivSpan6;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.tvSort2)
    FontTextView tvSort2;
    @BindView(R.id.ivSort2)
    ImageView ivSort2;
    @BindView(R.id.rvHolder)
    RecyclerView rvHolder;
    @BindView(R.id.llNoProducts)
    LinearLayout llNoProducts;
    @BindView(R.id.llSortLayout)
    LinearLayout llSortLayout;
    @BindView(R.id.mCategoryTitleBar)
    TopTitleBar mCategoryTitleBar;
    @BindView(R.id.rlActiveLayout)
    RelativeLayout rlActiveLayout;
    @BindView(R.id.ivActiveImg)
    ImageView ivActiveImg;
    @BindView(R.id.tvStage)
    FontTextView tvStage;
    @BindView(R.id.llTimeLayout)
    LinearLayout llTimeLayout;
    @BindView(R.id.ivBannerImg)
    ImageView ivBannerImg;

    CollectionAdapter mAdapter;
    private ActivityResultLauncher<Bundle> launcher;
    private int mCurrentPage = 1;
    private String categoryId;
    private String seoUrl;
    private String skcApp;
    private String sortType = "";
    private CollectionSortListAdapter mSortsAdapter;
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    private StaggeredGridLayoutManager gridLayoutManager;
    private RecyclerViewSkeletonScreen skeleton;
    private long s = 1000L;
    private CollectionDetailResponse.SectionBean skcPriceAggre;
    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;
    int spanCount = 2;
    private long currentTime;
    private long preStartTime;
    private long startTime;
    private long endTime;
    private int height;
    private CollectionCountDownBean collectionCountDownBean;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    String collectionurlname,collection_id,collection_type;
    private boolean needTask;
    private String taskUrl;
    private int taskId;
    private boolean isToPush = false;

    int recommendFlag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the sort panel is open, any key only closes it. Returning without calling super
        // keeps the key from its default handling.
        if (llSortLayout.getVisibility()== View.VISIBLE){
            int selectedPosition = mSortsAdapter.getSelectedPosition();
            // A selected sort (position >= 0) keeps the sort label bold; with no sort chosen it
            // falls back to medium weight.
            if (selectedPosition>=0){
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            }
            else{
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaskSDK.stopPageView(taskUrl);
    }

    /**
     * 通知选中与取消选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        // Every item is scanned with no early exit, so an SPU holding several matching SKCs is
        // notified once per match. The "1" payload allows a partial rebind instead of a full one.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CollectionSpuBean spuBean = mAdapter.getData().get(i);
            if (spuBean == null || spuBean.getSkcs() == null) continue;
            for (CollectionSkcBean skcListBean : spuBean.getSkcs()) {
                if (TextUtils.equals(skcListBean.getSkcCode(), event.getSkcCode())) {
                    skcListBean.setInWish(event.isAdd());
                    mAdapter.notifyItemChanged(i, "1");
                }
            }
        }
    }

    @Override
    protected void onReload() {
        // Resetting to page 1 makes setCategory replace the list instead of appending. The page
        // size 14 here must match the 14 checked in setCategory.
        mCurrentPage = 1;
        flTop.setVisibility(View.GONE);
        mPresenter.buildSortList(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"),
                LanguageChangeManager.getInstance().translate("collection_sort_bestseller"),
                LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"),
                LanguageChangeManager.getInstance().translate("collection_sort_newtoold"),
                LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
        mPresenter.queryCollectionDetail(categoryId, seoUrl, false);
        mPresenter.queryCountDown(categoryId, seoUrl);
        // A/B test id and variant are only sent when the A/B site switch is open; otherwise empty
        // strings.
        mPresenter.queryCategory(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                checkAbSiteOpen() ? mPresenter.getQueryAbTestId() : "",
                checkAbSiteOpen() ? mPresenter.getQueryAbTestVariant() : "");
        mPresenter.queryCollectionActiveInfo(categoryId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCategoryTitleBar.setTitleBagNum(mPresenter.getCachedCount());
        // A pending push report is sent once on the next resume and then cleared.
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }
        // The task flag is consumed once. Without overlay permission the launcher asks for it
        // first; otherwise the page view starts now and is stopped again in onPause.
        if (needTask) {
            needTask = false;
            if (!Settings.canDrawOverlays(this)) {
                launcher.launch(new Bundle());
            } else {
                TaskSDK.startPageView(taskUrl, taskId);
            }
        }
        // The cached value is the column count (2 or 3). Any other value leaves the grid
        // unchanged. The "4" payload rebinds every visible item for the new width.
        int tempSpanCount = mPresenter.getCachedIndex();
        if (tempSpanCount == spanCount)
            return;
        // Two columns map to the span_count_4 icons and three columns to the span_count_6 icons.
        if (tempSpanCount == 2) {
            spanCount = 2;
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_check);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_uncheck);
            // When the grid is not built yet, only the icons and spanCount change; the layout
            // manager picks up spanCount when it is created.
            if (gridLayoutManager == null)
                return;
            gridLayoutManager.setSpanCount(2);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");

        } else if (tempSpanCount == 3) {
            spanCount = 3;
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_uncheck);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_check);
            if (gridLayoutManager == null)
                return;
            gridLayoutManager.setSpanCount(3);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A page view is reported on every start, but only once initialisation has finished.
        isFirstStartFinish = true;
        if (isFirstInitFinish) {
            reportPageView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // This page posts the "collection" event itself from setAppTopBarInfo. Ignoring it avoids
        // querying its own top bar again in a loop.
        if (TextUtils.equals("collection", event.getPage())) {
            return;
        }
        mPresenter.queryAppTopBar(false, mPresenter.getCachedTopBarName());
    }

    @Override
    public void queryPopupWindow(String countryCode, String languageCode, Integer place, AutoPopupWindowQueryBean result) {
        // A popup is only considered when the result exists, allows popping up and carries
        // details.
        if (result==null||!result.isCanPopup()||result.getDetail()==null){
            return;
        }
        checkPopupWindowRecord(countryCode,languageCode,place,result);
    }

    @Override
    public void queryTurnLandResult(String result) {
        WebToAppCouponDialog dialog = WebToAppCouponDialog.newInstance(result);
        dialog.setOnSubmitClickListener(new WebToAppCouponDialog.OnSubmitClickListener() {
            @Override
            public void submit() {
                Intent loginIntent = new Intent(CollectionActivity.this, LoginActivity.class);
                loginIntent.putExtra("loginType",0);
                CollectionActivity.this.startActivity(loginIntent);
            }
        });
        dialog.show(getSupportFragmentManager(), "webToAppCouponDialog");
    }

    public void reportPageView() {
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("collectionview")
                .withEventCategory("product_listing_page")
                .withEventAction("page_view")
                .withEventLabel("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("view_mode",spanCount==2?"default":"pure")
                .withEventParam("collection_type", collection_type);


        // A/B parameters are attached only for recommended results (flag 1) on a site with A/B
        // testing open.
        if (recommendFlag==1&&checkAbSiteOpen()){
            eventBuilder.withEventParam("abtest_id", mPresenter.getAbTestId());
            eventBuilder.withEventParam("abtest_variant", mPresenter.getAbTestVariant());
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    @Override
    public void setAppTopBarInfo(boolean isRefresh, TopPopInfoBean topPopInfoBean) {
        if (isRefresh) {
            // A refresh tells other pages to reload their top bar. This page skips its own
            // "collection" event.
            EventBus.getDefault().post(new TopBarRefreshDataEvent("collection"));
        }
        showTopBar(topPopInfoBean);
    }

    @Override
    public void setCategory(String sortType, ArrayList<CollectionSpuBean> list, String allCount, int recommendFlag) {
        cancelDialogLoading();
        this.recommendFlag = recommendFlag;

        llFail.setVisibility(View.GONE);
        flProducts.setVisibility(View.VISIBLE);
        // The server's sort is selected only if it matches an entry in the sort list. Without a
        // match, the current sortType stays.
        if (!TextUtils.isEmpty(sortType)){
            List<CategorySortsBean.SortsBean> data = mSortsAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getSort(), sortType)) {
                        mSortsAdapter.setSelectedPosition(i);
                        mSortsAdapter.notifyDataSetChanged();
                        this.sortType = sortType;
                        break;
                    }
                }
            }
        }
        // The "${amount}" placeholder takes the total count, e.g. "${amount} items" with 120
        // becomes "120 items". An empty translation is set as is.
        String translate = LanguageChangeManager.getInstance().translate("app_collection_itmes");
        if (!TextUtils.isEmpty(translate)){
            translate = translate.replace("${amount}",allCount);
        }
        tvAllNumber.setText(translate);

        refreshLayout.setVisibility(View.VISIBLE);
        llNoProducts.setVisibility(View.GONE);
        refreshLayout.r();
        // The first page replaces the list and swaps the placeholder for the real content. Later
        // pages append.
        if (mCurrentPage == 1) {
            skeleton.a();
            rvHolder.setVisibility(View.GONE);
            cslProducts.setVisibility(View.VISIBLE);
            if (flSortFilter.getVisibility() != View.VISIBLE) {
                flSortFilter.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Any pending flash-sale tick is removed first, so only one stays queued. The next tick
        // comes after one second.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
        // Only a full page of 14 means more may follow, and only then does the page number
        // advance. For example, 30 products load as 14, 14 and 2, and the third page ends loading.
        mAdapter.setEnableLoadMore(list.size() == 14);
        if (list.size() == 14) {
            mCurrentPage++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // The content-view event is tracked only once per page instance.
        if (pageMonitor){
            pageMonitor =false;
            DravetraAnalysisManager.getAppFlyAnalysisFactory().trackContentView(categoryId,mPresenter.getCollectionName());
        }
    }

    @Override
    public void setCategoryError() {
        mAdapter.loadMoreFail();
        refreshLayout.r();
    }

    @Override
    public void setCategoryFail() {
        cancelDialogLoading();
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_collection_error_page_view", "View", "collection_error_page_view_view", "Dravetra_Event");
        refreshLayout.r();
        llFail.setVisibility(View.VISIBLE);
        flProducts.setVisibility(View.GONE);
    }

    @Override
    public void setCategoryNull(String name) {
        mCategoryTitleBar.setTitleName(name);
        tvAllNumber.setKeyText("app_search_0itmes");
    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> list) {
        mSortsAdapter.setNewData(list);
    }

    @Override
    public void setCollectionActiveInfoFailed(String msg) {
        rlActiveLayout.setVisibility(View.GONE);
        // Without an active banner, the offset height is just the 20dp gap.
        height = DensityUtil.dp2px(this, 20);
    }

    @Override
    public void setCollectionActiveInfoSuccess(CollectionActiveInfoResponse result) {
        // An empty image URL hides the banner and skips the countdown setup.
        if (TextUtils.isEmpty(result.getImageUrl())){
            rlActiveLayout.setVisibility(View.GONE);
            return;
        }
        GlideApp.with(this).load(result.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActiveImg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlActiveLayout.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(this);
        // Fixed 75:28 aspect ratio with integer division, e.g. 1080 px wide gives 1080*28/75 = 403
        // px high.
        layoutParams.height = layoutParams.width*28/75;
        RelativeLayout.LayoutParams layoutParamsStage = (RelativeLayout.LayoutParams) tvStage.getLayoutParams();
        // The stage label sits at half the banner height, and the timer row 25dp below it.
        layoutParamsStage.setMargins(0,layoutParams.height/2,0,0);
        RelativeLayout.LayoutParams layoutParamsTime = (RelativeLayout.LayoutParams) llTimeLayout.getLayoutParams();
        layoutParamsTime.setMargins(0,layoutParams.height/2 + DensityUtil.dp2px(CollectionActivity.this, 25),0,0);
        rlActiveLayout.setVisibility(View.VISIBLE);
        ivBannerImg.setVisibility(View.GONE);
        // The offset height is the 20dp gap plus the banner height.
        height = DensityUtil.dp2px(CollectionActivity.this, 20)+layoutParams.height;
        currentTime = result.getServerDatetime();
        preStartTime = result.getPreheatStartDatetime();
        startTime = result.getActivityStartDatetime();
        endTime = result.getActivityEndDatetime();
        setTimeStatus();
        // All pending messages are cleared, including any flash-sale tick, before the COUNTDOWN
        // tick is sent with no delay.
        handler.removeCallbacksAndMessages(null);
        handler.obtainMessage();
        handler.sendEmptyMessage(COUNTDOWN);
    }

    @Override
    public void setCollectionCountDownResult(List<CollectionCountDownBean> result) {
        // Cleared first so a countdown from an earlier result never survives a reload or an empty
        // result.
        collectionCountDownBean = null;
        if (result == null || result.size() == 0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            // The first entry with app scope 1 wins.
            if(result.get(i).getAppScope()==1){
                collectionCountDownBean = result.get(i);
                break;
            }
        }
        // The countdown view needs both the countdown data and its area. If either is missing,
        // nothing is added here.
        if (collectionCountDownBean != null&&collectionCountDownAreaBean!=null){
            addCollectionCountDownView();
        }
    }

    @Override
    public void setCollectionDetailFailed(String msg) {
    }
}
