package com.dravetra.dravetra.ui.collectionnew;

import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.eventbus.ThemeChangeEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.utils.CollectionScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.widget.MySmartRefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.tasksdk.TaskSDK;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter>
        implements CollectionNewContract.View {

    private CollectionNewAdapter mAdapter;
    private String collection_type;
    private String collection_id;
    private String collectionurlname;

    private String totalNum;

    //ABTest相关
    private int recommendFlag;
    private String skcFeedAbTestId;
    private String skcFeedAbTestVariant;

    //--页面切换  --筛选
    private int mCurrentPage = 1;
    private String categoryId;
    private String sortType = "";
    private List<CategorySortsBean.SortsBean> sortList;

    private CollectionFilterDialog collectionFilterDialog;

    //切割显示 两种效果切换
    private int spanCount = 2;

    private StaggeredGridLayoutManager gridLayoutManager;

    @BindView(R.id.cslContent)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.ivSpan2)
    ImageView ivSpan2;
    @BindView(R.id.ivSpan3)
    ImageView ivSpan3;
    @BindView(R.id.llFail)
    LinearLayout llFail;
    @BindView(R.id.llNoProducts)
    LinearLayout llNoProducts;
    @BindView(R.id.llShimmer2)
    LinearLayout llShimmer2;
    @BindView(R.id.llShimmer3)
    LinearLayout llShimmer3;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;

    @BindView(R.id.shimmer2)
    ShimmerLayout shimmer2;
    @BindView(R.id.shimmer3)
    ShimmerLayout shimmer3;
    @BindView(R.id.ttbBar)
    TopTitleBar ttbBar;

    private ActivityResultLauncher<Bundle> launcher;
    private boolean needTask;
    private int taskId;
    private String taskUrl;

    private boolean isShowNewCustomerCouponDialog = false;
    CouponV4Dialog couponV4Dialog = null;

    private static int COLLECTIONVIDEOMSG = 80000; //专题页面视屏播放状态检测
    private static int COLLECTIONBANNERMSG = 100000;
    private static int FLASHSALECOUNTDOWN = 60000;

    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;

    private boolean isReportPageViewAgain = false;

    //统计视频的帮助类
    private CollectionScrollCalculatorHelper calculatorHelper;

    private boolean isBackGround = false;

    @Override
    protected void onResume() {
        super.onResume();
        isBackGround = false;
        ttbBar.setTitleBagNum(mPresenter.getStoredCount2());
        // needTask is cleared before branching, so the task flow runs once per request. Without
        // the overlay permission the launcher asks for it instead of starting the page view.
        if (needTask) {
            needTask = false;
            if (!Settings.canDrawOverlays(this)) {
                launcher.launch(new Bundle());
            } else {
                TaskSDK.startPageView(taskUrl, taskId);
            }
        }

        //更改列数
        int angle = mPresenter.getStoredCount1();
        // Nothing changes when the stored column count already matches. If the layout manager is
        // not set yet, only the toggle icons change and the grid keeps its columns.
        if (angle == spanCount) {
            return;
        }
        if (angle == 2) {
            spanCount = 2;
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
            if (gridLayoutManager == null) {
                return;
            }
            gridLayoutManager.setSpanCount(2);
            mAdapter.setLayoutMode(spanCount);
            // Passing a payload rebinds the visible items without a full rebuild of their views.
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        } else if (angle == 3) {
            spanCount = 3;
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
            if (gridLayoutManager == null) {
                return;
            }
            gridLayoutManager.setSpanCount(3);
            mAdapter.setLayoutMode(spanCount);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        }
    }

    //检测播放视屏需要在OnStart中进行
    @Override
    protected void onStart() {
        super.onStart();
        isFirstStartFinish = true;
        // The page view is reported once both start and init have finished. This covers the case
        // where init finished first.
        if (isFirstInitFinish) {
            reportPageView();
        }
        // Removing queued messages before posting again keeps repeated starts from stacking video
        // and banner checks.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        // The video check runs 500 ms after start. The handler may be gone by then, so it is
        // checked for null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Handler销毁  防止内存溢出
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(COLLECTIONVIDEOMSG);
            }
        }, 500);

        handler.removeMessages(COLLECTIONBANNERMSG);
        handler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
    }

    //不显示视屏时释放视频
    @Override
    protected void onStop() {
        super.onStop();
        isBackGround = true;
        // Pending checks are dropped and playing video is released while the page is hidden.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        handler.removeMessages(COLLECTIONBANNERMSG);
        calculatorHelper.releaseVideo(rvProduct);
    }

    //切换主题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        reportPageViewAgain();
    }

    //顶部可配置bar 刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // This page posts "collection" events itself in setAppTopBarInfo, so those are skipped
        // here to keep it from re-querying its own bar.
        if (TextUtils.equals("collection", event.getPage())) {
            return;
        }
        mPresenter.queryAppTopBar(false,mPresenter.getStoredText11());
    }

    @Override
    public void queryCouponListResult(List<CouponBean> list, String from) {
        if (list != null && list.size() > 0) {
            List<AttendStateBean> attendStateBeans = new ArrayList<>();
            for (CouponBean couponBean : list) {
                // Only type-2 coupons are turned into attend-state entries. The null check comes
                // first because comparing a null Integer with 2 would throw on unboxing.
                if (couponBean.getType() != null && couponBean.getType() == 2) {
                    AttendStateBean attendStateBean = new AttendStateBean();
                    AttendStateBean.CouponInfoBean couponInfo = new AttendStateBean.CouponInfoBean();
                    couponInfo.setCouponCode(couponBean.getCouponCode());
                    couponInfo.setCouponName(couponBean.getCouponName());
                    couponInfo.setCollectionList(couponBean.getCollectionList());
                    couponInfo.setGradeInfos(couponBean.getGradeInfos());
                    couponInfo.setConditionStr(couponBean.getConditionStr());
                    couponInfo.setExpiredDay(couponBean.getExpiredDay());
                    couponInfo.setRedeemDay(couponBean.getRedeemDay());
                    attendStateBean.setCouponInfo(couponInfo);
                    attendStateBeans.add(attendStateBean);
                }
            }
            // Shows only in the foreground, once the stored time has expired, when at least one
            // type-2 coupon exists, and only once per activity instance.
            if (!isBackGround && DataUtil.isTimeExpired(mPresenter.getStoredTime1())
                    && !attendStateBeans.isEmpty() && !isShowNewCustomerCouponDialog) {
                //只展示一次
                isShowNewCustomerCouponDialog = true;
                showNewCustomerCouponDialog(false, true);
                // couponV4Dialog starts as null, so the show call has to run before setCoupons.
                couponV4Dialog.setCoupons(attendStateBeans);
            }
        }
    }

    @Override
    public void queryPopupWindow(String language, String popupDetailId,
                                 Integer coupons, AutoPopupWindowQueryBean bean) {
        if (bean == null || !bean.isCanPopup() || bean.getDetail() == null) {
            return;
        }
        checkPopupWindowRecord(language, popupDetailId, coupons, bean);
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean model, TopPopInfoBean.PopupBean popupBean) {
        if (model == null) {
            return;
        }
        // Users already opted in to both email and SMS get no subscribe popup.
        if (model.getEmailAcceptsMarketing() == 1 && model.getSmsAcceptsMarketing() == 1) {
            return;
        }
        // "-" is reported as the image when no type-9 entry carries an image URL.
        String backUrl = "-";
        if (popupBean.getPopupTextList() != null && popupBean.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean textListBean : popupBean.getPopupTextList()) {
                if (textListBean.getType() == 9 && !TextUtils.isEmpty(textListBean.getmImgUrl())) {
                    backUrl = textListBean.getmImgUrl();
                    break;
                }
            }
        }

        // When subscribing is closed, the popup manager is turned off and the view is still
        // tracked, with popup_show "0".
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("subscribe").withEventCategory("popup")
                    .withEventAction("view").withEventParam("page_name", "product_listing_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", backUrl)
                    .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getTrackManager().track(builder);
            return;
        }
        // The show time is stored before the dialog opens.
        mPresenter.setLastUpdateTime(Calendar.getInstance().getTimeInMillis());
        SubscribeCustomerDialog.newInstance
                (popupBean.getPopupTextList(), "product_listing_page")
                .show(getSupportFragmentManager(), "customerDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("subscribe").withEventCategory("popup")
                .withEventAction("view").withEventParam("page_name", "product_listing_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", backUrl)
                .withEventParam("popup_show", "1");
        DravetraAnalysisManager.getTrackManager().track(builder);
    }

    public void reportPageView() {
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("collectionview") //专题页曝光
                .withEventCategory("product_listing_page")
                .withEventAction("page_view")
                .withEventLabel("collection_seotitle", collectionurlname) //专题页名称
                .withEventParam("collectionid", collection_id) //专题ID
                .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                .withEventParam("collection_type", collection_type);
        // The AB sources are checked in this order and the first open one wins. No AB fields are
        // sent unless recommendFlag is 1.
        if (recommendFlag == 1 && checkAbSiteOpen()) {
            builder.withEventParam("abtest_id", mPresenter.getStoredText4());
            builder.withEventParam("abtest_variant", mPresenter.getStoredText6());
        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
            builder.withEventParam("abtest_id", mPresenter.getStoredText20());
            builder.withEventParam("abtest_variant", mPresenter.getStoredText22());
        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
            builder.withEventParam("abtest_id", skcFeedAbTestId);
            builder.withEventParam("abtest_variant", skcFeedAbTestVariant);
        }
        DravetraAnalysisManager.getTrackManager().track(builder);
        // The flag is set before reportPageViewAgain runs, so that method sees the first report as
        // done.
        isReportPageViewAgain = true;
        reportPageViewAgain();
    }

    @Override
    public void setAppTopBarInfo(boolean today, TopPopInfoBean info) {
        if (today) {
            EventBus.getDefault().post(new TopBarRefreshDataEvent("collection"));
        }
        showTopBar(info);
    }

    @Override
    public void setCategory(String sortType, ArrayList<CollectionSpuBean> dravetraLists, String totalNum, int recommendFlag) {
        // The video check is stopped while the list changes and is sent again at the end, after
        // the new data is in place.
        handler.removeMessages(COLLECTIONVIDEOMSG);
        cancelDialogLoading();
        this.totalNum = totalNum;
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum(this.totalNum);
        }
        //隐藏骨架屏
        cslContent.setVisibility(View.VISIBLE);
        shimmer2.o();
        llShimmer2.setVisibility(View.GONE);
        shimmer3.o();
        llShimmer3.setVisibility(View.GONE);
        //判断AB测试
        this.recommendFlag = recommendFlag;
        //隐藏故障原件
        llFail.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.GONE);
        rvProduct.setVisibility(View.VISIBLE);
        //若面已有排序 则不再设置
        boolean hasSort = false;
        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                if (sortList.get(i).isChecked()) {
                    hasSort = true;
                    break;
                }
            }
        }
        // A sort type from the server is applied only when no sort in sortList is already checked,
        // and this.sortType changes only when that type matches an entry.
        if (!TextUtils.isEmpty(sortType) && !hasSort && sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                if (TextUtils.equals(sortList.get(i).getSort(), sortType)) {
                    sortList.get(i).setChecked(true);
                    this.sortType = sortType;
                    break;
                }
            }
        }

        refreshLayout.r();
        // Page 1 replaces the list; later pages append to it.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(dravetraLists);
        } else {
            mAdapter.addData(dravetraLists);
        }
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);

        handler.removeMessages(COLLECTIONBANNERMSG);
        handler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);

        // A page of exactly 14 items is taken as full, so more may follow and the next request
        // moves on a page; 14 items on page 1 makes the next request page 2, while 9 items ends
        // paging. An empty list also ends it.
        mAdapter.setEnableLoadMore(dravetraLists.size() == 14);
        if (dravetraLists.size() == 14) {
            mCurrentPage++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        // Page load is reported only for the first result of this activity.
        if (pageMonitor) {
            //页面监控只上报一次
            pageMonitor = false;
            DravetraAnalysisManager.getPageMonitor().reportPageLoad(categoryId, mPresenter.getStoredText16());
        }
        handler.sendEmptyMessage(COLLECTIONVIDEOMSG);
    }

    @Override
    public void setCategoryError() {
        handler.removeMessages(COLLECTIONVIDEOMSG);
        mAdapter.loadMoreFail();
        refreshLayout.r();
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum(this.totalNum);
        }
    }

    @Override
    public void setCategoryFail() {
        handler.removeMessages(COLLECTIONVIDEOMSG);
        cancelDialogLoading();
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum(this.totalNum);
        }
        //隐藏骨架屏
        cslContent.setVisibility(View.VISIBLE);
        shimmer2.o();
        llShimmer2.setVisibility(View.GONE);
        shimmer3.o();
        llShimmer3.setVisibility(View.GONE);

        DravetraAnalysisManager.getManualTracker().trackCommonEvent
                ("App_collection_error_page_view", "View", "collection_error_page_view_view", "Dravetra_Event");

        refreshLayout.r();
        llFail.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.GONE);
    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> list) {
        // sortList is refilled in place, so it must already exist. This drops any checked state
        // that setCategory reads.
        sortList.clear();
        sortList.addAll(list);
    }

    private CollectionCountDownBean collectionCountDownBean;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;

    @Override
    public void setCollectionCountDownResult(List<CollectionCountDownBean> list) {
        // Cleared first so a countdown from an earlier result is not kept when the new list has
        // none.
        collectionCountDownBean = null;
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The first entry with appScope 1 is used.
            if (list.get(i).getAppScope() == 1) {
                collectionCountDownBean = list.get(i);
                break;
            }
        }
        // The countdown view is added only when the area bean is already set as well.
        if (collectionCountDownBean != null && collectionCountDownAreaBean != null) {
            addCollectionCountDownView();
        }
    }
}
