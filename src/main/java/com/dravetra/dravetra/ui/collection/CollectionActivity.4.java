package com.dravetra.dravetra.ui.collection;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Product listing screen for one collection. It wires the staggered product grid, its loading
 * placeholder, pull to refresh, load more, wish toggling, the filter dialog and the two or three
 * column switch, and sends tracking events for each.
 */
public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {
    /**
     * Used as a Handler message code, so refresh can cancel pending countdown messages with
     * removeMessages.
     */
    private static int COLLECTIONCOUNTDOWN = 40000;
    //分类树id
    private String categoryId;
    //seo链接
    private String seoUrl;
    private String skcApp;
    //当前列表第几页
    private int mCurrentPage = 1;
    //更多筛选的数据范围
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    private StaggeredGridLayoutManager gridLayoutManager;
    //价格区间选区值
    private CollectionDetailResponse.SectionBean skcPriceAggre;
    private String sortType = ""; // 排序类型
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
    private CollectionDetailResponse.FilterMapBean firstMapBean;
    private CollectionDetailResponse.FilterMapBean secondMapBean;
    private RecyclerViewSkeletonScreen skeleton;
    private int count = 0;
    private boolean can_click_wish = true;
    //筛选请求项
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    private CollectionCountDownBean collectionCountDownBean;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    /**
     * Milliseconds per hour, minute and second, e.g. h = 3600 * 1000 = 3,600,000.
     */
    private long h = 3600 * 1000;
    private long m = 60 * 1000;
    private long s = 1000;
    String collection_type;
    String collection_id;
    String collectionurlname;
    private boolean isTopLastShow = false;
    int recommendFlag;

    @BindView(R.id.tvFilterFirst)
    FontTextView tvFilterFirst;
    @BindView(R.id.tvFilterSecond)
    FontTextView tvFilterSecond;
    @BindView(R.id.tvFilterNum)
    FontTextView tvFilterNum;
    @BindView(R.id.tvFilterNum2)
    FontTextView tvFilterNum2;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.ivFilter2)
    ImageView ivFilter2;
    @BindView(R.id.ivSpan4)
    ImageView ivSpan4;
    @BindView(R.id.ivSpan6)
    ImageView ivSpan6;
    @BindView(R.id.cfdFilter)
    CollectionFilterDialogView cfdFilter;
    @BindView(R.id.flTop)
    FrameLayout flTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.csl_products)
    ConsecutiveScrollerLayout cslProducts;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CollectionAdapter mAdapter;
    @BindView(R.id.rv_holder)
    RecyclerView rvHolder;
    int spanCount = 2;

    private void initProductView() {
        // The cached index is the column count. The click handlers below only ever store 2 or 3.
        spanCount = mPresenter.getCachedIndex();
        gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CollectionAdapter(new ArrayList<>());
        // Without an item animator, the payload rebind after a column switch redraws items in
        // place with no change animation.
        recyclerView.setItemAnimator(null);
        // Load more fires once the list comes within 8 items of its end.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(mAdapter);

        // The placeholder list takes the product list's place with the same column count, while
        // the product container stays hidden.
        rvHolder.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        rvHolder.setVisibility(View.VISIBLE);
        cslProducts.setVisibility(View.GONE);
        // Ten shimmer items are shown. Two columns use the original placeholder layout, and any
        // other count uses the newer one.
        skeleton = Skeleton.bind(rvHolder)
                .adapter(mAdapter)
                .shimmer(true)
                .color(R.color.colorFAFAFA)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(spanCount == 2 ? R.layout.skeleton_item_collection_info : R.layout.skeleton_item_collection_info_new)
                .show();
        // 监听滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Net vertical scroll in pixels since the listener was attached. Scrolling up
                // subtracts, and refresh does not reset it.
                count += dy;
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1. It cancels queued countdown messages and drops
                // the old countdown data before asking for new data, so no stale tick keeps
                // running from the previous response.
                mCurrentPage = 1;
                flTop.setVisibility(View.GONE);
                handler.removeMessages(COLLECTIONCOUNTDOWN);
                collectionCountDownBean = null;
                collectionCountDownAreaBean = null;
                mPresenter.queryCollectionDetail(categoryId, seoUrl, true);
                mPresenter.queryCountDown(categoryId, seoUrl);
                mPresenter.queryCollectionActiveInfo(categoryId);
                // Page size is 14. The two cached values are sent only when the AB site check
                // passes, and empty strings are sent otherwise.
                mPresenter.queryCollectionProducts(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAggre, seoUrl, skcApp, checkAbSiteOpen() ? mPresenter.getCachedNameB() : "", checkAbSiteOpen() ? mPresenter.getCachedNameD() : "");
                mPresenter.queryAppTopBar(true, mPresenter.getCachedNameF());
            }
        });
        //注册加载更多
        mAdapter.setOnLoadMoreListener(this::loadMoreProducts, recyclerView);
        //注册item点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.wish_btn:
                        CollectionSpuBean beanspu = mAdapter.getItem(position);
                        int index = 0;
                        CollectionSkcBean beanskc = null;
                        // If more than one skc is marked selected, the last one wins, and index is
                        // its position in getSkcs().
                        for (int i = 0; i < beanspu.getSkcs().size(); i++) {
                            if (beanspu.getSkcs().get(i).isSelect()) {
                                beanskc = beanspu.getSkcs().get(i);
                                index = i;
                            }
                        }
                        //用于防止一直点击心心
                        if (!can_click_wish) {
                            return;
                        }
                        // An empty or null cached value opens LoginActivity instead of submitting.
                        // The source name tells the login screen where the tap came from.
                        if (TextUtils.isEmpty(mPresenter.getCachedNameI())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("login_need_show_site", false);
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName", "collection_product_wishlist");
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            showDialogLoading();
                            can_click_wish = false;
                            // Sends the opposite of the current wish state. Position and skc index
                            // identify which item the result belongs to.
                            mPresenter.submitWish(mPresenter.getCachedNameI(), beanskc.getSkcCode(), !beanskc.isInWish(), position, index);
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
        //注册筛选view事件监听
        cfdFilter.setOnApplyListener(new CollectionFilterDialogView.OnApplyListener() {
            @Override
            public void onApply(List<CollectionDetailResponse.FilterMapBean> list, List<CollectionFilterReqBean> listfilter, CollectionDetailResponse.SectionBean skcPriceAggre, int seleteSize) {
                // Both filter bars are kept in sync. With no selection they show the icon,
                // otherwise they show the count in place of it.
                if (0 == seleteSize) {
                    ivFilter.setVisibility(View.VISIBLE);
                    ivFilter2.setVisibility(View.VISIBLE);
                    tvFilterNum.setVisibility(View.GONE);
                    tvFilterNum2.setVisibility(View.GONE);
                } else {
                    ivFilter.setVisibility(View.GONE);
                    ivFilter2.setVisibility(View.GONE);
                    tvFilterNum.setVisibility(View.VISIBLE);
                    tvFilterNum2.setVisibility(View.VISIBLE);
                    tvFilterNum.setText("" + seleteSize);
                    tvFilterNum2.setText("" + seleteSize);
                }
                //处理tag标签
                if (null != filterTagList) {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        CollectionDetailResponse.FilterTagsBean bean = filterTagList.get(i);
                        CollectionFilterReqBean reqBean = new CollectionFilterReqBean();
                        reqBean.setConditionCode(bean.getCode());
                        List<String> tagConditionValueTemp = new ArrayList<>();
                        if (bean.isChecked()) {
                            tagConditionValueTemp.add(bean.getName());
                        }
                        if (0 != tagConditionValueTemp.size()) {
                            reqBean.setConditionValue(tagConditionValueTemp);
                            listfilter.add(reqBean);
                        }
                    }
                }
                // The cast needs listfilter to be an ArrayList at runtime, or it throws
                // ClassCastException.
                filterList = (ArrayList<CollectionFilterReqBean>) listfilter;
                CollectionActivity.this.skcPriceAggre = skcPriceAggre;
                // A new filter starts over at page 1 with the current sort.
                mCurrentPage = 1;
                flTop.setVisibility(View.GONE);
                showDialogLoading();
                mPresenter.queryCollectionProducts(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAggre, seoUrl, skcApp, checkAbSiteOpen() ? mPresenter.getCachedNameB() : "", checkAbSiteOpen() ? mPresenter.getCachedNameD() : "");
                // Replaced in place, so the same list object keeps the dialog's latest options.
                filterDialogList.clear();
                filterDialogList.addAll(list);

                // Copies the dialog's selections and price range back into the two quick filter
                // beans, matched by code.
                for (int i = 0; i < filterDialogList.size(); i++) {
                    if (firstMapBean != null && firstMapBean.getCode() == filterDialogList.get(i).getCode()) {
                        firstMapBean.setList(filterDialogList.get(i).getList());
                        firstMapBean.setBeginPrice(filterDialogList.get(i).getBeginPrice());
                        firstMapBean.setEndPrice(filterDialogList.get(i).getEndPrice());
                    }
                    if (secondMapBean != null && secondMapBean.getCode() == filterDialogList.get(i).getCode()) {
                        secondMapBean.setList(filterDialogList.get(i).getList());
                        secondMapBean.setBeginPrice(filterDialogList.get(i).getBeginPrice());
                        secondMapBean.setEndPrice(filterDialogList.get(i).getEndPrice());
                    }
                }
                // 有选中项时加粗显示
                boolean firstChecked = false;
                if (null != firstMapBean && null != firstMapBean.getList()) {
                    for (int i = 0; i < firstMapBean.getList().size(); i++) {
                        if (firstMapBean.getList().get(i).isChecked()) {
                            firstChecked = true;
                            break;
                        }
                    }
                }
                tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), firstChecked ? "fonts/Satoshi-Bold.otf" : "fonts/Satoshi-Medium.otf"));
                boolean secondChecked = false;
                if (null != secondMapBean && null != secondMapBean.getList()) {
                    for (int i = 0; i < secondMapBean.getList().size(); i++) {
                        if (secondMapBean.getList().get(i).isChecked()) {
                            secondChecked = true;
                            break;
                        }
                    }
                }
                tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), secondChecked ? "fonts/Satoshi-Bold.otf" : "fonts/Satoshi-Medium.otf"));
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter_apply")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                // AB test parameters are attached only when recommendFlag is 1 and the AB site
                // check passes. The same rule holds for every event in this screen that carries
                // them.
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            @Override
            public void dismiss() {
                // flTop is restored only if it was marked as shown before the dialog opened. The
                // flag is then cleared, so it is restored once.
                if (isTopLastShow) {
                    flTop.setVisibility(View.VISIBLE);
                    isTopLastShow = false;
                }
            }

            @Override
            public void reset() {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter_reset")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });
        //筛选view图片点击监听
        cfdFilter.setOnPictureClickListener(new CollectionFilterDialogView.OnPictureClickListener() {
            @Override
            public void onPictureSelected(String silhouette) {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_filter")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("silhouetteType", silhouette)
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            @Override
            public void onFilterChanged(String subfilter) {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter_content")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventParam("subfilter_name", subfilter)
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }
        });
        // 3 columns checks the "6" icon, and any other count shows the "4" icon as checked.
        if (3 == spanCount) {
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_uncheck);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_check);
        } else {
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_check);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_uncheck);
        }
        ivSpan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mode that is already active does nothing: there is no rebind and no
                // event.
                if (2 == spanCount) {
                    return;
                }
                spanCount = 2;
                // Stored so the next launch of this screen opens with the same column count.
                mPresenter.setCachedIndex(2);
                ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_check);
                ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_uncheck);
                if (null != gridLayoutManager) {
                    gridLayoutManager.setSpanCount(2);
                    // Every item is rebound with the "4" payload so it can adjust to the new width
                    // without a full rebind.
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                // Two columns is reported as "default" to Firebase and as "default" in the view
                // mode event.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductListPage_Filter", "click", "collection_display::default", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "default")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }
        });
        ivSpan6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (3 == spanCount) {
                    return;
                }
                // Three columns is stored and applied the same way as the two column case.
                spanCount = 3;
                mPresenter.setCachedIndex(3);
                ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_uncheck);
                ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_check);
                if (null != gridLayoutManager) {
                    gridLayoutManager.setSpanCount(3);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                // Three columns is reported as "more" to Firebase and as "pure" in the view mode
                // event.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductListPage_Filter", "click", "collection_display::more", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "pure")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }
        });
    }
}
