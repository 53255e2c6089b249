/*
 * Shows product search results for a keyword and keeps a paged staggered grid, sort and filter
 * controls, a live suggestion list and a no-results view in step with a presenter. User actions
 * call presenter load methods with the current title, page, sort type, filter list and price
 * range. The presenter answers through the View callbacks further down, which fill the adapters
 * and advance mCurrentPage. One Handler serves four message codes: a delayed reveal of the
 * item-count header, a once-per-second flash-sale countdown, a 500 ms debounce for suggestion
 * requests and a 3 second banner restart. Filter state (filterList, skcPriceAgree, localSaleBean)
 * is reset together when a search starts from the search icon, a chosen suggestion or a
 * special-search restore, and analytics events accompany views and clicks.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.SearchRelationBean;
import com.dravetra.dravetra.core.bean.SearchTopPickBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.collectionnew.CollectionFilterDialog;
import com.dravetra.dravetra.ui.collectionnew.CollectionSortDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.search.SearchInfoAdapter;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.NoTouchBannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the View side of SearchResultContract. The activity drives the presenter through
 * mPresenter, and the presenter reaches back through the overridden callbacks such as
 * getSearchResultListSuccess, onEmptyPage, setWishResult and setCollectionSkcDetail.
 */
public class SearchResultActivity extends BaseAbsActivity<SearchResultPresenter> implements SearchResultContract.View {

    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.et_search_result)
    FontEditText etSearchResult;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl_search_box_new)
    RelativeLayout rlSearchBoxNew;
    @BindView(R.id.tv_result)
    FontTextView tvResult;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_number)
    FontTextView tvAllNumber;
    @BindView(R.id.tv_sort)
    FontTextView tvSort;
    @BindView(R.id.tv_filter)
    FontTextView tvFilter;
    @BindView(R.id.iv_span_2)
    ImageView ivSpan2;
    @BindView(R.id.iv_span_3)
    ImageView ivSpan3;
    @BindView(R.id.cls_product)
    ConsecutiveScrollerLayout clsProduct;
    @BindView(R.id.view_filter_divider)
    View viewFilterDivider;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.view_filter)
    View viewFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_filter_sort)
    LinearLayout llFilterSort;
    @BindView(R.id.rv_hot_word)
    RecyclerView rvHotWord;
    @BindView(R.id.ll_no_products)
    LinearLayout llNoProducts;
    @BindView(R.id.ll_no_products_filter)
    LinearLayout llNoProductsFilter;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_un_special)
    LinearLayout llUnSpecial;
    @BindView(R.id.rv_relation)
    RecyclerView rvRelation;
    @BindView(R.id.sv_relation)
    NestedScrollView svRelation;
    @BindView(R.id.dialog_rela)
    View dialog_rela;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;
    @BindView(R.id.ll_local_sale)
    LinearLayout llLocalSale;


    /**
     * Page size for the main result list. A page that returns exactly this many items keeps
     * load-more enabled and any shorter page ends paging. A final page of exactly 14 items
     * therefore leads to one more request before paging stops.
     */
    private static final int PAGESIZE = 14;
    //推荐分页大小
    private static final int RECOMMENDPAGESIZE = 20;
    /**
     * One-based number of the next result page to request. It is reset to 1 before every fresh
     * load, and getSearchResultListSuccess increments it after each success, page 1 included. So
     * after the first page arrives it already holds 2, which the load-more listener sends next.
     */
    private int mCurrentPage = 1;
    //筛选弹窗
    private CollectionFilterDialog collectionFilterDialog;
    //筛选参数集合，发给服务端的
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    //筛选参数弹窗展示的
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;

    /**
     * Sort code sent with every result request. The sort dialog replaces it with the getSort() of
     * the first checked entry. A new keyword search keeps the current value.
     */
    private String sortType = "1";

    /**
     * Options shown in the sort dialog. setCategorySorts fills the list, and each choice in the
     * dialog replaces it with the dialog's list, so the checked state is kept between openings.
     */
    private List<CategorySortsBean.SortsBean> sortList;

    /**
     * Recreated rather than reconfigured whenever the column count changes or a first page
     * arrives. GAP_HANDLING_NONE is set only on the instance built in initProductView; the later
     * instances keep the default gap strategy.
     */
    private StaggeredGridLayoutManager gridLayoutManager;

    private SearchResultNewAdapter mAdapter;

    /**
     * Column count of the product grid. It starts as the presenter's saved value and is kept in
     * step with the two toggle icons and the adapter's layout type.
     */
    private int spanCount = 2;
    //点击时，控制搜索词联想接口频率，避免不必要的调用。
    private int SEARCH_FREQUENCY = 200;

    private SearchInfoAdapter infoAdapter;

    /**
     * Set right after a suggestion is picked. The setText call for the chosen word queues a
     * suggestion message, and this flag makes that one message return without a request instead of
     * reopening the list.
     */
    private boolean isClick;

    /**
     * Latest text of the search box, captured by the text watcher and the touch listener and sent
     * to loadRelationInfo when the debounce message fires.
     */
    private String inputStr;

    /**
     * Skips the suggestion request for the first text change that the watcher sees after it is
     * attached.
     */
    private boolean isFirstIn;

    /**
     * Keyword sent with every result, filter and hot-search request. It also labels analytics
     * events and the screen name.
     */
    private String title;//搜索内容

    /**
     * Hint text from the "searchWord" extra. When it is empty or absent, a translated default hint
     * is used instead.
     */
    private String searchHint;

    /**
     * Percentage string received with each result page and reported as the oldnew tracking
     * parameter; "0" is sent while it is empty.
     */
    private String newOld;

    /**
     * Category-prediction word from the first page of results. It appears in the result header and
     * in product view and click events.
     */
    String categoryPredictWord;

    /**
     * Count paired with categoryPredictWord. A value of 0 or less leaves the prediction part out
     * of the header and keeps the divider at its shorter height.
     */
    int categoryPredictNum;

    /**
     * Search word and its count from the first page of results, kept for the header text.
     */
    String searchWord;

    int searchWordNum;

    /**
     * Next page of the no-results recommendations. onEmptyPage resets it to 1, and it advances
     * only when a full page of 20 arrives.
     */
    private int mCurrentRecommendPage = 1;

    /**
     * Total result count as a string, handed to the filter dialog so it can show the number. Empty
     * searches, failed searches and errors set it to "0".
     */
    private String totalNum;

    /**
     * 上一次的搜索词，特殊搜索跳转后用来恢复结果
     */
    private String specailTitle;

    private SearchRecommendAdapter searchRecommendAdapter;

    /**
     * Price range sent with result requests; null means no price filter. The filter dialog sets
     * it, the local-sale toggle rebuilds it, and a new keyword clears it.
     */
    private CollectionDetailResponse.SectionBean skcPriceAgree;

    /**
     * Adapter for the hot words shown in the no-results view; setHotSearch fills it.
     */
    private SearchResultHotListAdapter searchResultHotListAdapter;


    /**
     * Paint at 12sp, used only to measure how wide the sort, filter and local-sale labels are
     * together.
     */
    private TextPaint textPaint;

    /**
     * Text from the "title" extra. It prefills the search box after the "s_str" value that
     * initComponent set.
     */
    private String searchStr;

    /**
     * Filter tag with code 18 from the latest filter response. Its checked flag drives the
     * local-sale button and adds a condition with value "1" to filter requests. When it is null
     * the button is hidden.
     */
    private CollectionDetailResponse.FilterTagsBean localSaleBean;

    /**
     * Opens the quick add-to-cart screen with a Bundle. It is registered while the activity is
     * being created, because the Activity Result API requires registration before the activity is
     * started.
     */
    private ActivityResultLauncher<Bundle> launcher;


    /**
     * Message codes for myHandler. The four codes in use, counting SEARCH_FREQUENCY, all differ,
     * so removeMessages for one never cancels another.
     */
    private static int NUMWHAT = 10000;

    private static int FLASHSALECOUNTDOWN = 60001;

    private static int COLLECTIONBANNERMSG = 100000;

    /**
     * Created with the no-argument Handler constructor on the thread that builds the activity,
     * which is the main thread. Each branch can therefore update views directly.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NUMWHAT) {
                // The header reveal is scheduled by the scroll listener. This check stops it when
                // the bound view is null.
                if (tvAllNumber == null) {
                    return;
                }
                tvAllNumber.setVisibility(View.VISIBLE);
            } else if (msg.what == FLASHSALECOUNTDOWN) {
                // Flash-sale tick. Every SKC with a non-null countDown loses 1000 ms, and the
                // whole range is repainted with payload "8". Example: one SKC at 3000 reads 0
                // after three ticks. Only a null countDown ends the ticking; the value is never
                // compared to zero.
                boolean startLoop = false;
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        CollectionSpuBean collectionSpuBean = mAdapter.getData().get(i);
                        if (collectionSpuBean != null && collectionSpuBean.getSkcs() != null && collectionSpuBean.getSkcs().size() > 0) {
                            for (CollectionSkcBean skc : collectionSpuBean.getSkcs()) {
                                if (skc.getCountDown() != null) {
                                    skc.setCountDown(skc.getCountDown() - 1000L);
                                    startLoop = true;
                                }
                            }
                        }
                    }
                    // The tick reschedules itself only while at least one countdown was found.
                    // When the adapter holds no data, neither branch runs, so nothing is
                    // rescheduled and the loop also stops.
                    if (startLoop) {
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "8");
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    } else {
                        removeMessages(FLASHSALECOUNTDOWN);
                    }
                }

            } else if (msg.what == SEARCH_FREQUENCY) {
                // A suggestion was just chosen: the flag is consumed and this single request is
                // skipped.
                if (isClick) {
                    isClick = false;
                    return;
                }
                mPresenter.loadRelationInfo(inputStr);
            } else if (msg.what == COLLECTIONBANNERMSG) {
                // Restarts looping banners every 3 seconds. onStart schedules this and onStop
                // cancels it, so it runs only while the screen is visible.
                checkTagBanner(recyclerView);
                sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
            }
        }
    };

    /**
     * 递归查找子View中的 banner
     */
    private synchronized void checkTagBanner(ViewGroup parent) {
        // Depth-first walk of the views under parent. A banner view is not searched further, and a
        // banner without data is not started. An empty ViewGroup ends its branch at once.
        int count = parent.getChildCount();
        if (count == 0) return;
        for (int i = 0; i < count; i++) {
            if (parent.getChildAt(i) instanceof NoTouchBannerViewPager) {
                NoTouchBannerViewPager tagViewPager = (NoTouchBannerViewPager) parent.getChildAt(i);
                if (tagViewPager.getData() != null && tagViewPager.getData().size() > 0) {
                    tagViewPager.startLoop();
                }
            } else if (parent.getChildAt(i) instanceof ViewGroup) {
                checkTagBanner((ViewGroup) parent.getChildAt(i));
            }
        }
    }

    /**
     * 初始化无商品界面
     */

    private void initNoProductsView() {
        // Hot words are laid out left to right and wrap onto new rows like tags.
        FlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(SearchResultActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHotWord.setLayoutManager(layoutManager);
        searchResultHotListAdapter = new SearchResultHotListAdapter() {
            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Exposure tracking for a hot word each time its row is attached. Positions
                // outside the data are ignored. strategy is "0" for word type 3 and "1" for every
                // other type.
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition < 0 || layoutPosition >= searchResultHotListAdapter.getItemCount()) {
                    return;
                }
                HotSearchResponse.SearchBean item = searchResultHotListAdapter.getItem(layoutPosition);
                if (item == null) {
                    return;
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("searchnoresult_relateword")
                        .withEventCategory("search_page")
                        .withEventAction("view")
                        .withEventParam("ele_name", item.getHotWord())
                        .withEventParam("position", "" + layoutPosition)
                        .withEventParam("strategy", item.getWordType() == 3 ? "0" : "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        };
        rvHotWord.setAdapter(searchResultHotListAdapter);
        searchResultHotListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotSearchResponse.SearchBean bean = searchResultHotListAdapter.getItem(position);
                if (bean != null) {
                    // A hot word with a target page opens that link. Otherwise the word becomes
                    // the new title and initData reloads. Filters, sort and price range are not
                    // cleared on this path, so they are sent with the new title.
                    if (!TextUtils.isEmpty(bean.getToPage())) {
                        ARouterWithActionUtil.openUrl(SearchResultActivity.this, bean.getToPage());
                    } else {
                        title = bean.getHotWord();
                        etSearchResult.setText(title);
                        initData();
                        DravetraAnalysisManager.getAppFlyAnalysisFactory().trackSearchWord(bean.getHotWord(), mPresenter.getBranchValue());
                    }
                }


                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("searchnoresult_relateword")
                        .withEventCategory("search_page")
                        .withEventAction("click")
                        .withEventParam("ele_name", bean.getHotWord())
                        .withEventParam("position", "" + position)
                        .withEventParam("strategy", bean.getWordType() == 3 ? "0" : "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);


            }
        });

        // Two-column grid for the recommendations shown when a search has no results.
        LinearLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        searchRecommendAdapter = new SearchRecommendAdapter() {
            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position >= searchRecommendAdapter.getData().size()) {
                    return;
                }
                SearchTopPickBean recBean = searchRecommendAdapter.getItem(position);
                if (recBean == null) {
                    return;
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("product")
                        .withEventCategory("search_page")
                        .withEventAction("product_view")
                        .withEventParam("position", position)
                        .withEventParam("skccode", recBean.getSkcCode());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        };
        // Load-more fires when 8 items remain. The request uses mCurrentRecommendPage, which
        // setSearchRecommendData advances.
        searchRecommendAdapter.setPreLoadNumber(8);
        searchRecommendAdapter.setLoadMoreView(new LoadMoreView());
        rvRecommend.setAdapter(searchRecommendAdapter);
        rvRecommend.setLayoutManager(manager);
        searchRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= searchRecommendAdapter.getData().size()) {
                    return;
                }
                SearchTopPickBean recBean = searchRecommendAdapter.getItem(position);
                if (recBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("productId", recBean.getProductId());
                bundle.putString("skcCode", recBean.getSkcCode());
                Intent intent = new Intent(SearchResultActivity.this, SiteLanguageUtil.getProductDetailActivityClass());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("product")
                        .withEventCategory("search_page")
                        .withEventAction("click")
                        .withEventParam("position", position)
                        .withEventParam("skccode", recBean.getSkcCode());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

            }

        });
        searchRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add-to-bag child view reacts. It asks for product detail with the
                // module name "empty_recommend", and setProductDetail later opens quick
                // add-to-cart with that module name.
                if (view.getId() == R.id.iv_add_bag) {
                    if (position >= searchRecommendAdapter.getData().size()) {
                        return;
                    }
                    SearchTopPickBean recBean = searchRecommendAdapter.getItem(position);
                    if (recBean == null) {
                        return;
                    }
                    showDialogLoading();
                    mPresenter.loadProductDetail(mPresenter.getUserToken(), recBean.getSkcCode(), "empty_recommend");

                    // Tracking prices come from the skcRetailPrice and skcDiscountPrice entries of
                    // multiPrices. Each stays empty when its entry or the whole map is missing.
                    String DiscountPrice = "", retailPrice = "";
                    Map<String, MultiPricesBean> maps = recBean.getMultiPrices() != null ? recBean.getMultiPrices() : null;
                    MultiPricesBean skcRetailPrice = maps != null && maps.get("skcRetailPrice") != null ? maps.get("skcRetailPrice") : null;
                    MultiPricesBean skcDiscountPrice = maps != null && maps.get("skcDiscountPrice") != null ? maps.get("skcDiscountPrice") : null;

                    if (skcRetailPrice != null) {
                        retailPrice = skcRetailPrice.getShowPriceWithCur();
                    }

                    if (skcDiscountPrice != null) {
                        DiscountPrice = skcDiscountPrice.getShowPriceWithCur();
                    }
                    // first_picture is the first media with a non-empty src; it stays null when no
                    // media has one.
                    String firstMedic = null;
                    if (recBean.getMedias() != null) {
                        List<SearchTopPickBean.MediasBean> medias = recBean.getMedias();
                        for (int i = 0; i < medias.size(); i++) {
                            String src = medias.get(i).getSrc();
                            if (!TextUtils.isEmpty(src)) {
                                firstMedic = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }

                    // sale is "1" only when both prices are present and differ. For example,
                    // discount "10.00" and retail "15.00" give "1", while equal or missing prices
                    // give "0".
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_to_cart_popup")
                            .withEventAction("click")
                            .withEventCategory("empty_recommend")
                            .withEventLabel("skccode", recBean.getSkcCode())
                            .withEventParam("skccode", recBean.getSkcCode())
                            .withEventParam("page_name", "search_page")
                            .withEventParam("module_name", "empty_recommend")
                            .withEventParam("first_picture", firstMedic)
                            .withEventParam("price", DiscountPrice)
                            .withEventParam("price_off", retailPrice)
                            .withEventParam("skc_seotitle", recBean.getTitle())
                            .withEventParam("new", "")
                            .withEventParam("sale", !TextUtils.isEmpty(DiscountPrice) && !TextUtils.isEmpty(retailPrice) && !TextUtils.equals(DiscountPrice, retailPrice) ? "1" : "0")
                            .withEventParam("flashsale", recBean.isFlashSale() ? "1" : "0")
                            .withEventParam("fbc", mPresenter.getFbc())
                            .withEventParam("fbp", mPresenter.getFbp())
                            .withEventParam("event_id", mPresenter.getEventId())
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                }
            }
        });
        searchRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadSearchRecommend(mCurrentRecommendPage, RECOMMENDPAGESIZE);
            }
        }, rvRecommend);


        //注册快速加购页的返回
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                // The Bundle built in setProductDetail becomes the intent extras. The result
                // Intent is passed back unchanged, and the callback does not read it.
                Intent intent = new Intent(SearchResultActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The dimming overlay started by showAnimation fades out whatever quick
                // add-to-cart returns.
                hideAnimation();
            }
        });
    }

    /**
     * 商品瀑布流
     */
    private void initProductView() {
        // The value from getCollectionSpanCount is used as the column count. Only 2 and 3 update the
        // toggle icons. Any other value still reaches the adapter and the layout manager.
        spanCount = mPresenter.getCollectionSpanCount();
        if (spanCount == 2) {
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
        } else if (spanCount == 3) {
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
        }
        mAdapter = new SearchResultNewAdapter(spanCount) {
            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout position includes header rows, so the header count is subtracted to get
                // the data index. Header rows give a negative index and are skipped.
                int position = holder.getLayoutPosition() - mAdapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }
                CollectionSpuBean collectionSpuBean = mAdapter.getItem(position);
                if (collectionSpuBean == null || collectionSpuBean.getSkcs() == null || collectionSpuBean.getSkcs().isEmpty()) {
                    return;
                }

                // The loop does not stop at the first match, so when several SKCs are marked
                // selected the last one is used.
                CollectionSkcBean skcBean = null;
                for (CollectionSkcBean collectionSkcBean : collectionSpuBean.getSkcs()) {
                    if (collectionSkcBean.isSelect()) {
                        skcBean = collectionSkcBean;
                    }
                }
                if (skcBean == null) {
                    return;
                }

                // Price falls back to "0" when appSkcPrice or its showPrice is missing. The
                // reported item id is recommendSkuCode when present, otherwise the SKC code.
                String appSkcPrice = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPrice()) ? skcBean.getMultiPrices().get("appSkcPrice").getShowPrice() : "0";
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectByCategory("Impression", TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(), skcBean.getTitle(), appSkcPrice, "collection_list", "SearchResult_" + title, "", SearchResultActivity.this.getClass().getSimpleName(), "APP_SearchResult", skcBean.getTitle());
				DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("APP_SearchResult", "view_search_result", skcBean.getSkcCode(), "Dravetra_Event");
                // Unique code of the first media, or an empty string when there is no media.
                String mediaUniqueCode = skcBean.getMedias() != null && skcBean.getMedias().size() > 0 ? skcBean.getMedias().get(0).getUniqueCode() : "";
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("search_product")
                        .withEventCategory("search_page")
                        .withEventAction("product_view")
                        .withEventParam("skccode", skcBean.getSkcCode())
                        .withEventParam("search_word", title)
                        .withEventParam("picturevideo_id", mediaUniqueCode)
                        .withEventParam("recommendId", skcBean.getRecommendationId())
                        .withEventParam("category_predict", skcBean.getCategoryPredictFlag())
                        .withEventParam("is_local_sale", skcBean.getLocalSaleFlag() == 1 ? "1" : "0")
                        .withEventParam("oldnew", !TextUtils.isEmpty(newOld) ? newOld : "0")
                        .withEventParam("forcast_word", TextUtils.isEmpty(categoryPredictWord) ? "" : categoryPredictWord)
                        .withEventParam("forcast_word_num", categoryPredictNum)
                        .withEventParam("position", "" + position);

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        };
        // The main list preloads when 8 items remain. Load-more then sends mCurrentPage, which
        // already points at the next page.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new SearchResultNewAdapter.OnItemClickListener() {

            @Override
            public void onAdvertClick(CollctionAdvertBean advertBean, int position) {
                ARouterWithActionUtil.openUrl(SearchResultActivity.this, advertBean.getJumpUrl());
            }

            @Override
            public void onAddBagClick(CollectionSkcBean skcBean, boolean isFlashSale, int page, boolean isSale) {
                // The loading dialog stays up until setProductDetail or setProductDetailFailed
                // cancels it. The module name "search_result" is passed through to the quick
                // add-to-cart bundle.
                showDialogLoading();
                mPresenter.loadProductDetail(mPresenter.getUserToken(), skcBean.getSkcCode(), "search_result");
                // price is the discount price. price_off is the retail price, or appSkcPrice when
                // there is no retail price. position is reported as page minus one.
                String saleOff = skcBean.getAppSkcDiscountPrice();
                String origin = TextUtils.isEmpty(skcBean.getAppSkcRetailPrice()) ? skcBean.getAppSkcPrice() : skcBean.getAppSkcRetailPrice();
                String firstMedic = null;
                if (skcBean.getMedias() != null && skcBean.getMedias().size() > 0) {
                    firstMedic = skcBean.getMedias().get(0).getSrc();
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory("search_result")
                        .withEventLabel("skccode", skcBean.getSkcCode())
                        .withEventParam("skccode", skcBean.getSkcCode())
                        .withEventParam("page_name", "search_page")
                        .withEventParam("module_name", "search_result")
                        .withEventParam("first_picture", firstMedic)
                        .withEventParam("recommendId", skcBean.getRecommendationId())
                        .withEventParam("position", "" + (page - 1))
                        .withEventParam("price", saleOff)
                        .withEventParam("price_off", origin)
                        .withEventParam("skc_seotitle", skcBean.getTitle())
                        .withEventParam("new", "")
                        .withEventParam("sale", !TextUtils.isEmpty(saleOff) && !TextUtils.isEmpty(origin) && !TextUtils.equals(saleOff, origin) ? "1" : "0")
                        .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")
                        .withEventParam("is_specificproducts_totop", skcBean.getTopFlag() + "")
                        .withEventParam("is_lock_product", skcBean.getLockFlag() + "")
                        .withEventParam("is_local_sale", skcBean.getLocalSaleFlag() + "")
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }

            @Override
            public void onColorSelect(int position, int page) {
                // position is the SPU index in the adapter data and page is the SKC index within
                // that SPU.
                CollectionSpuBean mainSpu = mAdapter.getData().get(position);
                CollectionSkcBean skc = mainSpu.getSkcs().get(page);
                List<MediaBean> medias = skc.getMedias();
                if (medias != null && medias.size() > 0) {//如果有skc详情了
                    // Every selection is cleared first, so exactly one SKC of this SPU ends up
                    // selected.
                    for (int j = 0; j < mainSpu.getSkcs().size(); j++) {
                        mainSpu.getSkcs().get(j).setSelect(false);
                    }
                    mainSpu.getSkcs().get(page).setSelect(true);
                    //点图或者颜色都是局部刷新
                    mAdapter.notifyItemChanged(position, "2");
                } else {
                    //进入ui置灰，防止重复调用
                    showDialogLoading();
                    // An SKC without media gets its detail fetched. setCollectionSkcDetail
                    // receives page and position back as skcPosition and mainPosition and swaps
                    // the fetched SKC in.
                    mPresenter.loadCollectionSkcDetail(mainSpu.getSpuCode(), mainSpu.getSkcs().get(page).getSkcCode(), mainSpu, page, position);
                }
            }

            @Override
            public void onWishClick(int position) {
                CollectionSpuBean collectionSpuBean = mAdapter.getItem(position);
                if (collectionSpuBean == null) {
                    return;
                }
                // Finds the selected SKC and its index; when several are selected, the last one
                // wins.
                int index = 0;
                CollectionSkcBean skcBean = null;
                for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                    CollectionSkcBean bean = collectionSpuBean.getSkcs().get(i);
                    if (bean.isSelect()) {
                        skcBean = collectionSpuBean.getSkcs().get(i);
                        index = i;
                    }
                }
                if (skcBean == null) {
                    return;
                }
                // An empty token means no signed-in user, so the login screen opens instead of
                // changing the wish.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putString("sourceName", "3");
                    openActivity(LoginActivity.class, bundle);
                } else {
                    showDialogLoading();
                    // Requests the opposite of the current wish state. position and index come
                    // back unchanged in setWishResult.
                    mPresenter.updateWish(mPresenter.getUserToken(), skcBean.getSkcCode(), !skcBean.isInWish(), position, index);
                }
            }

            @Override
            public void onPictureClick(int position) {
                itemClick(position);
            }

        });
        // Vertical staggered grid with the current column count. Item animations are turned off so
        // payload repaints do not animate.
        gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(mAdapter);
        clsProduct.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scroller, int scrollX, int scrollY, int lastScrollY) {
                // When the listener reports lastScrollY as 0, the count header reappears after one
                // second, and each such report restarts that timer. Any other scroll hides the
                // header at once. The null check covers a handler that onDestroy has cleared.
                if (lastScrollY == 0) {
                    if (myHandler != null) {
                        myHandler.removeMessages(NUMWHAT);
                        myHandler.sendEmptyMessageDelayed(NUMWHAT, 1000);
                    }
                } else {
                    if (tvAllNumber.getVisibility() == View.VISIBLE) {
                        tvAllNumber.setVisibility(View.GONE);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current sort, filters and price range.
                mCurrentPage = 1;
                mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each success has already incremented mCurrentPage, so this asks for the
                // following page.
                mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
            }

        }, recyclerView);
        ivSpan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already two columns, so nothing is redone.
                if (2 == spanCount) {
                    return;
                }
                spanCount = 2;
                // The choice is saved so onResume can resync. Then the layout manager is swapped,
                // the adapter gets the new type, every row is repainted with payload "4" and the
                // grid scrolls to the top.
                mPresenter.saveCollectionSpanCount(spanCount);
                ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
                ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
                gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                mAdapter.setLayoutType(spanCount);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                clsProduct.scrollTo(0, 0);
            }
        });
        ivSpan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the two-column toggle, for three columns.
                if (3 == spanCount) {
                    return;
                }
                spanCount = 3;
                mPresenter.saveCollectionSpanCount(spanCount);
                ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
                ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
                gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                mAdapter.setLayoutType(spanCount);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                clsProduct.scrollTo(0, 0);

            }
        });
    }

    /**
     * 初始化联想界面
     */
    private void initSearchInfoView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        infoAdapter = new SearchInfoAdapter() {
            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The attach hook reads the item at the position but records nothing.
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition >= infoAdapter.getItemCount()) {
                    return;
                }
                SearchRelationBean item = infoAdapter.getItem(layoutPosition);
            }

        };
        rvRelation.setAdapter(infoAdapter);
        rvRelation.setLayoutManager(manager);
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a suggestion removes the pending debounce message, hides the panel and
                // makes the word the new title. Filters, price range and the local-sale state are
                // reset before initData reloads everything.
                if (position >= infoAdapter.getItemCount()) {
                    return;
                }
                SearchRelationBean bean = infoAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                myHandler.removeMessages(SEARCH_FREQUENCY);
                etSearchResult.clearFocus();
                svRelation.setVisibility(View.GONE);
                title = bean.getAssociativeWord();
                etSearchResult.setText(title);
                tvTitle.setText(title);
                // This must come after setText. setText runs afterTextChanged, which clears
                // isClick and queues a new suggestion message; setting the flag here makes that
                // queued message return without a request.
                isClick = true;
                hideInput();
                filterList.clear();
                skcPriceAgree = null;
                localSaleBean = null;
                tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter"));
                llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new));
                initData();
            }
        });
        // The text watcher is attached later, in setListener, so the setText below does not
        // trigger it. isFirstIn then skips the first change the watcher does see.
        isFirstIn = true;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchStr = getIntent().getStringExtra("title");
            searchHint = getIntent().getStringExtra("searchWord");
            // The hint falls back to the translated default when the extra is empty or missing.
            etSearchResult.setHint(TextUtils.isEmpty(searchHint) ? LanguageChangeManager.getInstance().translate("search_inputbox_typing") : searchHint);
            if (!TextUtils.isEmpty(searchStr)) {
                etSearchResult.setText(searchStr);
                etSearchResult.setSelection(searchStr.length());
            }
        } else {
            etSearchResult.setHint(LanguageChangeManager.getInstance().translate("search_inputbox_typing"));
        }

    }

    /**
     * 排序界面
     */
    private void initSortView() {
        sortList = new ArrayList<>();
        // Clicks within 500 ms of the previous one are dropped, so the dialog cannot be opened
        // twice by a double tap.
        RxView.clicks(llSort)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // The dialog receives a JSON copy of sortList. The list it returns
                        // replaces sortList, and the first checked entry sets sortType.
                        CollectionSortDialog collectionSortDialog = CollectionSortDialog.newInstance(new Gson().toJson(sortList));
                        collectionSortDialog.setOnItemClickListener(new CollectionSortDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(List<CategorySortsBean.SortsBean> list) {
                                sortList.clear();
                                sortList.addAll(list);
                                for (CategorySortsBean.SortsBean sortsBean : list) {
                                    if (sortsBean.isChecked()) {
                                        sortType = sortsBean.getSort();
                                        break;
                                    }
                                }
                                // A new sort restarts from page 1 under a loading dialog.
                                mCurrentPage = 1;
                                showDialogLoading();
                                mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
                            }
                        });
                        collectionSortDialog.show(getSupportFragmentManager(), "collectionSortDialog");

                    }
                });
        //筛选弹窗
        RxView.clicks(llFilter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // The dialog is built from a JSON copy of filterDialogList and shows the
                        // current totalNum. The reference is kept so later results can update its
                        // count.
                        collectionFilterDialog = CollectionFilterDialog.newInstance(new Gson().toJson(filterDialogList));
                        collectionFilterDialog.setNum(totalNum);
                        collectionFilterDialog.setOnApplyListener(new CollectionFilterDialog.OnApplyListener() {

                            @Override
                            public void dismiss(int onBackPressed) {

                            }

                            @Override
                            public void onApply(List<CollectionDetailResponse.FilterMapBean> filterMapBeans, List<CollectionFilterReqBean> filterReqs, CollectionDetailResponse.SectionBean sectionBean, int num) {
                                // The button label carries the number of applied filters, for
                                // example "(2)", and has no number when it is zero.
                                if (num == 0) {
                                    tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter"));
                                } else {
                                    tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter") + "(" + num + ")");
                                }
                                // The dialog's requests do not include the local-sale tag. When
                                // that tag is checked, a condition with its code and the value "1"
                                // is appended.
                                if (localSaleBean != null && localSaleBean.isChecked()) {
                                    CollectionFilterReqBean reqBean = new CollectionFilterReqBean();
                                    reqBean.setConditionCode(localSaleBean.getCode());
                                    List<String> strings = new ArrayList<>();
                                    strings.add("1");
                                    if (strings.size() != 0) {
                                        reqBean.setConditionValue(strings);
                                        filterReqs.add(reqBean);
                                    }
                                }
                                // The applied requests and price range become current, and page 1
                                // is requested. The dialog's display list is then copied into
                                // filterDialogList for its next opening and for the local-sale
                                // toggle.
                                filterList = (ArrayList<CollectionFilterReqBean>) filterReqs;
                                skcPriceAgree = sectionBean;
                                mCurrentPage = 1;
                                showDialogLoading();
                                mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
                                filterDialogList.clear();
                                filterDialogList.addAll(filterMapBeans);
                            }
                        });
                        collectionFilterDialog.show(getSupportFragmentManager(), "collectionFilterDialog");
                    }
                });
        RxView.clicks(llLocalSale)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // Without a local-sale tag from the last filter response, the button does
                        // nothing.
                        if (localSaleBean == null) {
                            return;
                        }
                        if (localSaleBean.isChecked()) {
                            localSaleBean.setChecked(false);
                            llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new));
                        } else {
                            localSaleBean.setChecked(true);
                            llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new_check));
                        }

                        // Rebuilds the whole request from the checked state in filterDialogList,
                        // so toggling local sale keeps the other applied filters. Code 9999
                        // becomes the price range, and every other code becomes one request bean.
                        ArrayList<CollectionFilterReqBean> filterReqs = new ArrayList<>();
                        //筛选传给服务端的
                        skcPriceAgree = new CollectionDetailResponse.SectionBean();
                        for (int i = 0; i < filterDialogList.size(); i++) {
                            CollectionDetailResponse.FilterMapBean item = filterDialogList.get(i);
                            if (item.getCode() == 9999) {
                                // A null begin or end price falls back to the section's own min or
                                // max. When both are null the range stays empty, and onEmptyPage
                                // counts an empty range as no price filter.
                                if (item.getBeginPrice() != null || item.getEndPrice() != null) {
                                    skcPriceAgree.setMinSkcPrice(item.getBeginPrice() == null ? item.getSection().getMinSkcPrice() : item.getBeginPrice() + "");
                                    skcPriceAgree.setMaxSkcPrice(item.getEndPrice() == null ? item.getSection().getMaxSkcPrice() : item.getEndPrice() + "");
                                }
                            } else {
                                // Collects the checked entries of one filter; code 9 sends names
                                // and other codes send values. An item with two checked entries
                                // gives one bean holding both values, and an item with none
                                // checked is dropped.
                                CollectionFilterReqBean reqBean = new CollectionFilterReqBean();
                                int code = item.getCode();
                                reqBean.setConditionCode(code);
                                List<String> strings = new ArrayList<>();
                                for (int j = 0; j < item.getList().size(); j++) {
                                    CollectionDetailResponse.FilterMapListBean bean = item.getList().get(j);
                                    if (bean.isChecked()) {
                                        strings.add(code == 9 ? bean.getName() : bean.getValue());
                                    }
                                }
                                if (strings.size() != 0) {
                                    reqBean.setConditionValue(strings);
                                    filterReqs.add(reqBean);
                                }
                            }
                        }
                        // As in the filter dialog's apply, a checked local-sale tag adds its own
                        // condition with the value "1".
                        if (localSaleBean != null && localSaleBean.isChecked()) {
                            CollectionFilterReqBean reqBean = new CollectionFilterReqBean();
                            reqBean.setConditionCode(localSaleBean.getCode());
                            List<String> strings = new ArrayList<>();
                            strings.add("1");
                            if (strings.size() != 0) {
                                reqBean.setConditionValue(strings);
                                filterReqs.add(reqBean);
                            }

                        }
                        // The rebuilt list replaces filterList, and page 1 is requested with it.
                        filterList = filterReqs;
                        mCurrentPage = 1;
                        showDialogLoading();
                        mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);

                    }
                });
    }

    /**
     * Opens the product page for the selected SKC of the SPU at the given data index and reports
     * the click. With several selected SKCs the last is used, and with none nothing happens.
     */
    private void itemClick(int position) {
        CollectionSkcBean skcBean = null;
        List<CollectionSkcBean> skcList = mAdapter.getItem(position).getSkcs();
        for (CollectionSkcBean skc : skcList) {
            if (skc.isSelect()) {
                skcBean = skc;
            }
        }
        if (skcBean == null) {
            return;
        }
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("APP_SearchResult", "click_search_result_product", skcBean.getSkcCode(), "Dravetra_Event");
        Bundle bundle = new Bundle();
        bundle.putString("productId", skcBean.getProductId());
        bundle.putString("skcCode", skcBean.getSkcCode());
        // The detail screen class depends on the site, and the intent carries the product id and
        // SKC code.
        Intent intent = new Intent(this, SiteLanguageUtil.getProductDetailActivityClass());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Same price and item-id fallbacks as the impression event, labelled "Click" here.
        String appSkcPrice = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPrice()) ? skcBean.getMultiPrices().get("appSkcPrice").getShowPrice() : "0";
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectByCategory("Click", TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(), skcBean.getTitle(), appSkcPrice, "collection_list", "SearchResult_" + title, "", SearchResultActivity.this.getClass().getSimpleName(), "APP_SearchResult", skcBean.getTitle());


        String mediaUniqueCode = skcBean.getMedias() != null && skcBean.getMedias().size() > 0 ? skcBean.getMedias().get(0).getUniqueCode() : "";
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("search_product")
                .withEventCategory("search_page")
                .withEventAction("click")
                .withEventParam("skccode", skcBean.getSkcCode())
                .withEventParam("search_word", title)
                .withEventParam("picturevideo_id", mediaUniqueCode)
                .withEventParam("category_predict", skcBean.getCategoryPredictFlag())
                .withEventParam("recommendId", skcBean.getRecommendationId())
                .withEventParam("is_local_sale", skcBean.getLocalSaleFlag() == 1 ? "1" : "0")
                .withEventParam("oldnew", !TextUtils.isEmpty(newOld) ? newOld : "0")
                .withEventParam("forcast_word", TextUtils.isEmpty(categoryPredictWord) ? "" : categoryPredictWord)
                .withEventParam("forcast_word_num", categoryPredictNum)
                .withEventParam("position", "" + position);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);


    }

    private void setListener() {
        // Search icon: stores the old title in specailTitle so setSpecialSearch can restore it. It
        // then searches the box text from page 1 with filters, price range and local sale cleared,
        // while sortType is kept. Clicks within one second are dropped.
        RxView.clicks(ivSearch)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        specailTitle = title;
                        String input = etSearchResult.getText().toString();
                        title = input;
                        mCurrentPage = 1;
                        filterList.clear();
                        skcPriceAgree = null;
                        mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
                        mPresenter.loadHotSearch(input);
                        localSaleBean = null;
                        tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter"));
                        llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new));
                        mPresenter.loadSearchFilter(title);
                        tvTitle.setText(input);
                    }
                });
        RxView.clicks(ivCancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // Closing the screen needs no further cleanup here; onDestroy releases the
                        // handler and EventBus.
                        finish();
                    }
                });
        etSearchResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit clears isClick, updates the keyword highlight and restarts the 500 ms
                // debounce by removing any queued suggestion message first. Empty text hides the
                // suggestion panel, and the clear icon shows only while there is text.
                isClick = false;
                inputStr = etSearchResult.getText().toString();
                infoAdapter.setKeyword(inputStr);
                myHandler.removeMessages(SEARCH_FREQUENCY);
                if (isFirstIn) {
                    isFirstIn = false;
                } else if (!TextUtils.isEmpty(inputStr)) {
                    myHandler.sendEmptyMessageDelayed(SEARCH_FREQUENCY, 500);
                } else if (TextUtils.isEmpty(inputStr)) {
                    svRelation.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(inputStr)) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                }
            }
        });
        etSearchResult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves editor actions to the default handling; searches start
                // from the icon.
                return false;
            }
        });
        etSearchResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap re-requests suggestions for existing text only while the panel is hidden.
                // Returning false still lets the EditText take focus and place the cursor.
                if (svRelation.getVisibility() == View.VISIBLE) {
                    return false;
                }
                inputStr = etSearchResult.getText().toString();
                if (!TextUtils.isEmpty(inputStr)) {
                    myHandler.sendEmptyMessageDelayed(SEARCH_FREQUENCY, 500);
                }
                return false;
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher, which hides the panel and the clear
                // icon.
                etSearchResult.setText("");
            }
        });

    }


    @SuppressLint("CheckResult")
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Transparent status bar with dark icons. viewStatus is then sized to the status bar
        // height so the content starts below it.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
        LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        parmas.height = DensityUtil.getStatusBarHeight(this);
        viewStatus.setLayoutParams(parmas);
        // Registered here and unregistered in onDestroy, so the wish and home-page events arrive
        // while the activity exists.
        EventBus.getDefault().register(this);
        showLoading(rlContentLayout);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // s_str holds the search word; when the extra is missing, the title is empty.
            title = bundle.getString("s_str", "");
            etSearchResult.setText(title);
            tvResult.setText(LanguageChangeManager.getInstance().translate("search_resultpage_result"));
            tvTitle.setText("“" + title + "”");
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("search_page")
                    .withEventAction("page_view")
                    .withEventCategory("search_page")
                    .withEventParam("search_word", title);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        }

        svRelation.setVisibility(View.GONE);

        //查询Wish
        if (mPresenter.getUserToken() != null) {
            List<String> wishCodes = WishListIdInternal.getInstance().getWishListIds();
            mPresenter.setWishCodes(wishCodes);
        }

        // The paint size is fixed before the filter response can arrive, because
        // getSearchFilterSuccess measures with it.
        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.sp2px(this, 12f));

        // Order matters here. setListener attaches the text watcher last, after the setText calls
        // above and in initSearchInfoView, and initNoProductsView registers the result launcher
        // during creation.
        initProductView();
        initSortView();
        initNoProductsView();
        initSearchInfoView();
        setListener();
    }

    @Override
    protected void initData() {
        // Fresh load for the current title: page 1 of results plus filter options, hot words and
        // sort labels. Tags load only when none are cached, and setTagData then refreshes the
        // grid.
        mCurrentPage = 1;
        mPresenter.loadSearchFilter(title);
        mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
        mPresenter.loadHotSearch(title);
        mPresenter.loadCategorySorts(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"),
                LanguageChangeManager.getInstance().translate("collection_sort_bestseller"),
                LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"),
                LanguageChangeManager.getInstance().translate("collection_sort_newtoold"),
                LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.loadProductTags();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent, such as the search_mode and
        // module_name extras read in getSearchResultListSuccess.
        setIntent(intent);
        showLoading(rlContentLayout);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the title changes here. Sort, filters and price range keep their values and are
            // sent by initData.
            title = bundle.getString("s_str", "");
            etSearchResult.setText(title);
            tvResult.setText(LanguageChangeManager.getInstance().translate("search_resultpage_result"));
            tvTitle.setText(title);
        }
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishChange(WishChangeEvent event) {
        // Reloads the wish ids and marks matching SKCs as wished. It only ever sets the flag to
        // true, so SKCs missing from the list keep their current flag. With no data or no ids it
        // stops after updating the presenter.
        List<String> wishCodes = WishListIdInternal.getInstance().getWishListIds();
        mPresenter.setWishCodes(wishCodes);
        List<CollectionSpuBean> beans = mAdapter.getData();
        if (beans == null || beans.size() == 0 || wishCodes == null || wishCodes.size() == 0) {
            return;
        }
        for (int page = 0; page < beans.size(); page++) {
            CollectionSpuBean bean = beans.get(page);
            if (bean.getSkcs() == null || bean.getSkcs().isEmpty()) {
                continue;
            }
            for (CollectionSkcBean skc : bean.getSkcs()) {
                for (String s : wishCodes) {
                    if (TextUtils.equals(skc.getSkcCode(), s)) {
                        skc.setInWish(true);
                    }
                }
            }
        }
        // Rebinding the same list repaints every row with the new flags.
        mAdapter.setNewData(beans);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        // Finds the SKC matching the event's code across all rows and repaints each match with
        // payload "1". This activity also receives the event it posts from setWishResult.
        for (int page = 0; page < mAdapter.getData().size(); page++) {
            CollectionSpuBean bean = mAdapter.getData().get(page);
            if (bean == null || bean.getSkcs() == null) {
                continue;
            }
            for (CollectionSkcBean skc : bean.getSkcs()) {
                if (TextUtils.equals(skc.getSkcCode(), event.getProductId())) {
                    skc.setInWish(event.isAdd());
                    mAdapter.notifyItemChanged(page, "1");
                }
            }
        }
    }


    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // The screen name includes the current title, so it changes with each search.
        return new FirebaseScreenBean("search result page_" + title, "SearchResultActivity");
    }

    @Override
    public void getMoreResultFailed() {
        // Marks the pending load-more as failed, so the adapter can retry, and stops the refresh
        // spinner.
        mAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getSearchFilterFailed(String errorMsg) {
    }

    @Override
    public void getSearchFilterSuccess(List<CollectionDetailResponse.FilterMapBean> filterMapBeans, List<CollectionDetailResponse.FilterTagsBean> filterTags) {
        // Stores the filter options and picks the tag with code 18 for the local-sale button. When
        // no such tag exists, the button is hidden and nothing is measured.
        cancelDialogLoading();
        if (filterDialogList == null) {
            filterDialogList = new ArrayList<>();
        }
        filterDialogList.clear();
        filterDialogList.addAll(filterMapBeans);


        localSaleBean = null;
        if (filterTags != null) {
            for (CollectionDetailResponse.FilterTagsBean tagsBean : filterTags) {
                if (tagsBean.getCode() == 18) {
                    localSaleBean = tagsBean;
                    break;
                }
            }
        }
        if (localSaleBean == null) {
            llLocalSale.setVisibility(View.GONE);
            return;
        }
        llLocalSale.setVisibility(View.VISIBLE);
        tvLocalSale.setText(localSaleBean.getName());
        // Measures sort label, filter label and tag name together at 12sp. Text wider than 154 dp
        // in pixels shows viewFilter. Example: 480 px of text on a 3x screen exceeds the 462 px
        // limit, so viewFilter is shown.
        int sort = (int) Layout.getDesiredWidth(LanguageChangeManager.getInstance().translate("app_collection_sort1") + LanguageChangeManager.getInstance().translate("app_collection_filter") + localSaleBean.getName(), textPaint);
        if (sort > DensityUtil.dip2px(this, 154f)) {
            viewFilter.setVisibility(View.VISIBLE);
        } else {
            viewFilter.setVisibility(View.GONE);
        }

    }

    @Override
    public void getSearchResultListFailed(String errorMsg) {
        // A failed list request shows the zero-items text and gives the filter dialog a count of
        // "0".
        tvAllNumber.setKeyText("app_search_0itmes");
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum("0");
        }

    }

    @Override
    public void getSearchResultListSuccess(ArrayList<CollectionSpuBean> list, String total, String olNewArrivalPercent, String categoryPredictWord, int categoryPredictNum, String searchWord, int searchWordNum) {
        this.newOld = olNewArrivalPercent;
        // These extras come from the launching intent and go into the search tracking event; they
        // are null when absent.
        String search_mode = getIntent().getStringExtra("search_mode");
        String associate_mode = getIntent().getStringExtra("associate_mode");
        String module_name = getIntent().getStringExtra("module_name");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("search")
                .withEventCategory("head")
                .withEventAction("search")
                .withEventParam("search_nums", total)
                .withEventParam("search_keyword", title)
                .withEventParam("search_mode", search_mode)
                .withEventParam("display_search_keyword", title)
                .withEventParam("associate_mode", associate_mode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("APP_SearchResult", "search_success", module_name + "_" + title, "Dravetra_Event");

        showContent();
        cancelDialogLoading();
        // This is true on page 1, when total is empty, or when total is not "0". Only a later page
        // that reports "0" skips updating totalNum and the dialog count.
        if ((mCurrentPage == 1) || TextUtils.isEmpty(total) || !TextUtils.equals(total, "0")) {
            String number = LanguageChangeManager.getInstance().translate("app_collection_itmes");
            if (!TextUtils.isEmpty(number)) {
                number.replace("${amount}", total);
            }
            totalNum = total;
            if (collectionFilterDialog != null) {
                collectionFilterDialog.setNum(total);
            }

        }
        // The header text and the prediction values come only from page 1. The divider is 62 dp
        // tall when there is a category prediction and 36 dp without one.
        if (mCurrentPage == 1) {
            this.categoryPredictWord = categoryPredictWord;
            this.categoryPredictNum = categoryPredictNum;
            this.searchWord = searchWord;
            this.searchWordNum = searchWordNum;
            CharSequence builder2 = SpanUtil.getSearchResultText(this, LanguageChangeManager.getInstance().translate("search_resultpage_result"), "" + searchWordNum, searchWord, categoryPredictNum <= 0 ? null : categoryPredictNum + "", categoryPredictWord);
            tvAllNumber.setText(builder2);
            ViewGroup.LayoutParams lp = viewFilterDivider.getLayoutParams();
            lp.height = DensityUtil.dip2px(this, categoryPredictNum > 0 ? 62.0f : 36.0f);
            viewFilterDivider.setLayoutParams(lp);
        }
        refreshLayout.setVisibility(View.VISIBLE);
        llNoProducts.setVisibility(View.GONE);
        llNoProductsFilter.setVisibility(View.GONE);
        svRelation.setVisibility(View.GONE);
        llFilterSort.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        // Page 1 replaces the data under a fresh layout manager and scrolls to the top; later
        // pages are appended.
        if (mCurrentPage == 1) {
            gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            mAdapter.setLayoutType(spanCount);
            mAdapter.setNewData(list);
            clsProduct.scrollTo(0, 0);
        } else {
            mAdapter.addData(list);
        }
        // The countdown and banner timers restart after every page so that the new rows are
        // included.
        myHandler.removeMessages(FLASHSALECOUNTDOWN);
        myHandler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
        myHandler.removeMessages(COLLECTIONBANNERMSG);
        myHandler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);

        // A full page of 14 keeps load-more enabled. For example, 9 items on page 3 end paging,
        // although mCurrentPage still becomes 4.
        mAdapter.setEnableLoadMore(list.size() == PAGESIZE);
        mCurrentPage++;
        if (list.size() == PAGESIZE) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // pageMonitor is cleared here, so trackSearchResult is sent once each time pageMonitor has
        // been set.
        if (pageMonitor) {
            pageMonitor = false;
            DravetraAnalysisManager.getAppFlyAnalysisFactory().trackSearchResult(title, mPresenter.getBranchValue());
        }
    }

    public void hideAnimation() {
        // Fades the overlay out over 200 ms and hides it at the end. It stops taking clicks at
        // once, before the fade finishes.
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
        dialog_rela.setClickable(false);
    }


    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // peekDecorView returns null before the window's decor view exists, and then nothing is
        // hidden.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending message and clears the handler. The scroll listener checks for null
        // because of this.
        myHandler.removeCallbacksAndMessages(null);
        myHandler = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onEmptyPage() {
        // No products, so the grid and the sort and filter row are hidden. The checks below choose
        // between the plain no-results view and the filtered-empty view.
        showContent();
        cancelDialogLoading();
        refreshLayout.setVisibility(View.GONE);
        llFilterSort.setVisibility(View.GONE);
        // 判断是否是筛选后
        if (filterList == null || filterList.isEmpty() ) {
            // A price range whose min and max are both null counts as no price filter. Only
            // without any filter does the plain view show, with recommendations loaded from page 1
            // and a count of "0".
            if (skcPriceAgree == null || (null == skcPriceAgree.getMinSkcPrice() && null == skcPriceAgree.getMaxSkcPrice())) {
                llNoProducts.setVisibility(View.VISIBLE);
                tvAllNumber.setVisibility(View.VISIBLE);
                llUnSpecial.setVisibility(View.VISIBLE);
                mCurrentRecommendPage = 1;
                mPresenter.loadSearchRecommend(1, RECOMMENDPAGESIZE);
                totalNum = "0";
                if (collectionFilterDialog != null) {
                    collectionFilterDialog.setNum("0");
                }
                return;
            }
        }

        // Filters or a price range were applied, so the filtered-empty view is shown instead.
        llNoProductsFilter.setVisibility(View.VISIBLE);


    }


    @Override
    public void onFailure(String msg) {
        // Shows the error state, ends the loading dialog, refresh and load-more, and zeroes the
        // count.
        showError();
        cancelDialogLoading();
        refreshLayout.finishRefresh();
        mAdapter.loadMoreFail();
        totalNum = "0";
        if (collectionFilterDialog != null) {
            collectionFilterDialog.setNum("0");
        }
    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> mList) {
        // The same list instance is refilled, and the sort dialog serialises it on each opening.
        sortList.clear();
        sortList.addAll(mList);
    }

    public void setColorMap(Map<String, Integer> map) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    public void setRelationInfo(List<SearchRelationBean> data) {
        // Shows at most ten suggestions; for example, when 15 arrive, the first 10 are shown. An
        // empty or null list hides the panel.
        if (data == null || data.size() == 0) {
            svRelation.setVisibility(View.GONE);
            return;
        }
        svRelation.setVisibility(View.VISIBLE);
        if (data.size() >= 10) {
            List<SearchRelationBean> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                list.add(data.get(i));
            }
            infoAdapter.setNewData(list);
        } else {
            infoAdapter.setNewData(data);
        }
    }

    @Override
    public void setHotSearch(List<HotSearchResponse.SearchBean> beans) {
        // Hot words fill the no-results view's word list, replacing any earlier set.
        searchResultHotListAdapter.setNewData(beans);
    }

    @Override
    public void setSearchRecommendData(List<SearchTopPickBean> datas) {
        // An empty page ends recommendation paging without changing the shown items.
        if (datas == null || datas.size() == 0) {
            searchRecommendAdapter.setEnableLoadMore(false);
            searchRecommendAdapter.loadMoreComplete();
            return;
        }
        // The first page replaces the items and later pages append them. The page counter moves
        // only after a full page of 20, so a short page ends paging with the counter unchanged.
        if (mCurrentRecommendPage == 1) {
            searchRecommendAdapter.setNewData(datas);
        } else {
            searchRecommendAdapter.addData(datas);
        }

        searchRecommendAdapter.setEnableLoadMore(datas.size() == RECOMMENDPAGESIZE);
        if (datas.size() == RECOMMENDPAGESIZE) {
            mCurrentRecommendPage++;
            searchRecommendAdapter.loadMoreComplete();
        } else {
            searchRecommendAdapter.loadMoreEnd();
        }


    }

    @Override
    public void setProductDetail(ProductDetailBean productDetailBean, String skcCode, String moduleName) {
        // With a bean, the product JSON and the SKC code open quick add-to-cart through launcher,
        // with a bottom slide transition and the fading overlay. A null bean only cancels loading.
        cancelDialogLoading();
        if (productDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "search_page");
            bundle.putString("moduleName", moduleName);
            bundle.putInt("isKol", 0);
            bundle.putInt("viewType", 2);
            launcher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setProductDetailFailed(String s) {
        cancelDialogLoading();
        // The presenter's error text is shown as a toast and no screen opens.
        ToastUtil.showActivityToast(this, s, 2);
    }


    @Override
    public void setSpecialSearch(BffCollcetionListResponse bffCollcetionListResponse) {
        // Special search: hides the grid and the controls. Without filters or a price range, the
        // response URL opens and, when specailTitle holds a previous keyword, results for that
        // keyword are reloaded with filters reset. With filters, the filtered-empty view is shown
        // instead.
        showContent();
        cancelDialogLoading();
        refreshLayout.setVisibility(View.GONE);
        llFilterSort.setVisibility(View.GONE);
        // 判断是否是筛选后
        if (filterList == null || filterList.isEmpty()) {
            if (skcPriceAgree == null || (null == skcPriceAgree.getMinSkcPrice() && null == skcPriceAgree.getMaxSkcPrice())) {
                ARouterWithActionUtil.openUrl(this, bffCollcetionListResponse.getUrl());
                if (TextUtils.isEmpty(specailTitle)) {
                    return;
                }
                title = specailTitle;
                mCurrentPage = 1;

                filterList.clear();
                skcPriceAgree = null;
                mPresenter.loadSearchResultList(title, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAgree);
                mPresenter.loadHotSearch(title);
                localSaleBean = null;
                tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter"));
                llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new));
                mPresenter.loadSearchFilter(title);
                tvTitle.setText(title);

                return;
            }
        }

        llNoProductsFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWishResult(boolean success, boolean isAdd, int position, int index, String errorMsg) {
        cancelDialogLoading();
        // position is the SPU index and index the SKC index passed from onWishClick.
        String skcCode = mAdapter.getData().get(position).getSkcs().get(index).getSkcCode();

        // On success the event is posted, the row is repainted with payload "1", the shared wish
        // id store is updated and the device vibrates for 50 ms. The add-to-wishlist analytics
        // calls fire only when adding; the tracking event fires both ways.
        if (success) {
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isAdd));
            mAdapter.getData().get(position).getSkcs().get(index).setInWish(isAdd);
            mAdapter.notifyItemChanged(position, "1");
            WishListIdInternal.getInstance().updateWishListId(isAdd, skcCode);
            vibrate(50);
            CollectionSkcBean skcBean = mAdapter.getData().get(position).getSkcs().get(index);
            if (isAdd) {
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(skcBean.getAppSkcPrice(), skcBean.getSkcCode(), SiteLanguageUtil.getCurrencyCode(), mPresenter.getBranchValue());
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToWishlist(skcBean.getSkcCode(), skcBean.getTitle(), "category", skcBean.getAppSkcPrice(), "1", "", "search result page", "App_ProductList", "", "add_to_wishlist_success");
            }
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("add_to_wishlist")
                    .withEventCategory("search_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcBean.getSkcCode())
                    .withEventParam("skccode", skcBean.getSkcCode())
                    .withEventParam("position", "" + position)
                    .withEventParam("status", isAdd ? "1" : "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        } else {
            // On failure the item keeps its wish flag and only the error text is shown.
            ToastUtil.showShortToast(this, errorMsg, 2);
        }
    }

    public void vibrate(long milliseconds) {
        // From API 26, VibrationEffect is used with amplitude 1, the lowest nonzero level in its
        // range; older versions use the duration-only call.
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            vib.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vib.vibrate(milliseconds);
        }
    }

    @Override
    public void setCollectionSkcDetail(boolean success, CollectionSkcBean skcDetail, CollectionSpuBean mainSpu, int skcPosition, int mainPosition) {
        cancelDialogLoading();
        // Replaces the SKC at skcPosition with the fetched detail and selects it. The countdown
        // restarts when the new SKC has one, and a failure only closes the loading dialog.
        if (success) {
            for (int j = 0; j < mainSpu.getSkcs().size(); j++) {
                mainSpu.getSkcs().get(j).setSelect(false);
            }
            mainSpu.getSkcs().set(skcPosition, skcDetail);
            mainSpu.getSkcs().get(skcPosition).setSelect(true);
            mAdapter.notifyItemChanged(mainPosition, "2");
            if (skcDetail.getCountDown() != null) {
                myHandler.removeMessages(FLASHSALECOUNTDOWN);
                myHandler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
            }
        }
    }

    @Override
    public void setTagData() {
        if (mAdapter != null) {
            // Product tags arrived, so every row is rebound.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }


    /**
     * 渐显动画
     */
    public void showAnimation() {
        // The overlay fades in over 300 ms; because it is clickable, taps land on it instead of
        // the views beneath.
        dialog_rela.setVisibility(View.VISIBLE);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner timer runs only while the screen is visible and onStop cancels it.
        myHandler.removeMessages(COLLECTIONBANNERMSG);
        myHandler.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        myHandler.removeMessages(COLLECTIONBANNERMSG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved column count. The field totalNum is not touched.
        int collectionSpanCount = mPresenter.getCollectionSpanCount();
        // Resyncs the grid when the saved count differs from spanCount; for example, a saved 3
        // while spanCount is 2 switches to three columns and scrolls to the top. A saved value
        // other than 2 or 3 leaves the grid unchanged.
        if (collectionSpanCount == spanCount) {
            return;
        }
        if (collectionSpanCount == 2) {
            spanCount = 2;
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
            gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        } else if (collectionSpanCount == 3) {
            spanCount = 3;
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
            gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        } else {
            return;
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter.setLayoutType(spanCount);
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        clsProduct.scrollTo(0, 0);
    }


}
