/*
 * Shows a two-column product grid for either a category, taken from a category id, or a search
 * term, with paging, pull-to-refresh, sorting, filtering and wish-list toggling. Requests go
 * through the presenter, which calls back into the View methods here: setCategory, onSearch,
 * setCategorySorts, setFilterSize, setWishResult and the empty and failure hooks. Those callbacks
 * fill the adapter and advance mCurrentPage. Every request reads the shared sort, filter and page
 * fields, so each action that starts a fresh list first sets the page back to 1. Wish changes are
 * broadcast over EventBus and also received here to keep rows in sync, while impressions and
 * clicks are reported to GA, Branch and Facebook. The mode is fixed at startup from the intent
 * extras, and search mode hides the sort and filter menu and the wish buttons.
 */
package com.dravetra.dravetra.ui.category;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategoryFilterBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.FilterBean;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration2;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.FilterDropMenu;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;
import com.facebook.appevents.AppEventsConstants;
import com.usebutton.merchant.ButtonMerchant;

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryActivity extends BaseAbsActivity<CategoryPresenter> implements CategoryContract.View {
    @Inject
    DataManager dataManager;
    @BindView(R.id.category_title_bar)
    TopTitleBar mCategoryTitleBar;
    @BindView(R.id.category_filter_view)
    FilterDropMenu mCategoryFilterView;
    /**
     * Overlay shown behind the filter panel by showAnimation and removed by hideAnimation; it is
     * clickable only while visible, so it takes the taps meant for the grid underneath.
     */
    @BindView(R.id.border)
    View border;

    /**
     * Set once from the intent extras. isSearchFrom picks search requests over category requests
     * everywhere, while isHomeFrom only changes the list names sent with analytics.
     */
    private boolean isSearchFrom;
    private boolean isHomeFrom;
    private RefreshLayout mCategoryRefreshView;
    private CategoryListAdapter mCategoryListAdapter;
    private RecyclerView mCategoryListView;
    /**
     * Page to request next. A value of 1 makes the next response replace the list instead of
     * appending to it.
     */
    private int mCurrentPage = 1;
    /**
     * Sent unchanged with every category request. Reset clears the three filter strings, and the
     * sort is kept until another sort is picked.
     */
    private String sortType = "", filterPrice = "", filterSizes = "", filterColors = "";

    private String searchStr;
    private String categoryId;
    /**
     * Price options built in setFilterSize; filterBeans_color holds the colour options built
     * alongside them.
     */
    List<FilterBean> filterBeans_list;
    List<FilterBean> filterBeans_color;

    /**
     * Created in initComponent. Its callbacks write the same filter fields as the drop menu, and
     * it is cleared in onDestroy.
     */
    CategoryFilterFragment categoryFilterFragment;

    /**
     * Message codes for the handler: NUMWHAT shows the floating item count and SCROLL nudges the
     * first product's image strip.
     */
    private static int NUMWHAT = 10000;
    private static int SCROLL = 20000;

    /**
     * Built during field initialisation, so it uses the looper of the thread creating the
     * activity, which is the main thread, and handleMessage may touch views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NUMWHAT) {
                // A "blue" collection hides its count, so the floating count is never shown for
                // it.
                if (!title.equals("blue")) {
                    mCategoryFilterView.getAllNumber().setVisibility(View.VISIBLE);
                }
            } else if (msg.what == SCROLL) {
                // Horizontal scroll of 150 px on the first product's image strip, used as a swipe
                // hint; firstRecycleView is set in convert.
                firstRecycleView.smoothScrollBy(150, 0);
            }
        }
    };
    private RecyclerView firstRecycleView;
    /**
     * Running sum of vertical scroll deltas, used as the distance scrolled from the top of the
     * list.
     */
    private int count = 0;
    private TextView headNumber;
    /**
     * Stays "" unless setCategory receives a title equal to "blue", ignoring case.
     */
    private String title = "";
    ImageView blue_bg;

    /**
     * False while a wish request is pending. setWishResult, onEmptyPage and onFailure set it back
     * to true.
     */
    private boolean can_click_wish = true;

    /**
     * "0" means the swipe hint is still due. The stored value replaces this default in
     * initComponent, and the hint sets it back to "1".
     */
    String needAnim = "1";

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Read before the adapter binds any row, so PicAdapter sees the stored value.
        needAnim = dataManager.readNeedCollectionAnim();

        // Branch session re-initialisation and Button intent tracking. Any exception is swallowed
        // so that screen setup still continues.
        try {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception e) {
        }

        // Reports a view event through TanTan, using the fixed codes given here.
        TanTan tanTan = TanTan.getDefaultInstance(this);
        TanTanParamBean tanTanParamBean = new TanTanParamBean("view", "01");
        EventParamBean eventParamBean = new EventParamBean("", "product_listing_page", "2001");
        tanTan.reportCommonEvent(tanTanParamBean, eventParamBean);


        // Needed for onHomePageEvent and onProductWishEvent to run; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The loading state stays up until the first response calls showContent.
        showLoading(mCategoryFilterView);

        // Without extras, searchStr stays null and both flags stay false, so the screen runs in
        // category mode.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchStr = extras.getString("s_str", "");
            isSearchFrom = extras.getBoolean("is_s_f", false);
            isHomeFrom = extras.getBoolean("is_h_f", false);
        }
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("cg_Id");
        // Search results have no sort or filter menu.
        if (isSearchFrom) {
            mCategoryFilterView.setMenuGone();
        }
        mCategoryTitleBar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });

        // In search mode this screen is closed instead of opening another search screen on top of
        // it.
        mCategoryTitleBar.setOnActionSearchClickListener(v -> {
            if (isSearchFrom) {
                finish();
            } else {
                openActivity(SearchActivity.class);
                setRecordReturn("Header", "category_search");
                setGACommon("App_ProductList", "Click", "btnSearch", false);
            }
        });
        //跳到WishList
        mCategoryTitleBar.setOnActionWishClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {

                setGACommon("App_ProductList", "Click", "btnWishlist", false);
                Intent intent = new Intent(CategoryActivity.this, WishListReactActivity.class);
                startActivity(intent);

            }
        });


        mCategoryRefreshView = mCategoryFilterView.getRefreshView();
        mCategoryListView = mCategoryFilterView.getContentView();
        // Two columns. The decoration is told a header exists, so it can lay out the extra first
        // row.
        mCategoryListView.setLayoutManager(new GridLayoutManager(this, 2));
        GridItemDecoration2 decoration = new GridItemDecoration2.Builder(this)
                .horSize(DensityUtil.dip2px(this, 15))
                .verSize(DensityUtil.dip2px(this, 10))
                .showLastDivider(true)
                .isExistHead(true)
                .margin(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10))
                .build();
        mCategoryListView.addItemDecoration(decoration);
        // Overrides attach only to log product impressions as rows come on screen.
        mCategoryListAdapter = new CategoryListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position counts the header row. For example, with one header the
                // first product sits at layout position 1, which gives data index 0, and the
                // header itself gives -1 and is skipped.
                int postion = holder.getLayoutPosition() - mCategoryListAdapter.getHeaderLayoutCount();
                if (postion < 0) return;
                CategoryBean.ProductsBean categoryBean = mCategoryListAdapter.getItem(postion);
                // isOver marks a product as already logged, so rows that scroll off and back log
                // only once.
                if (categoryBean != null && !categoryBean.isOver()) {
                    // The list-name prefix depends on where the screen was opened from: Promotion
                    // for home, SearchResult for search, ProductCollection otherwise.
                    if (isHomeFrom) {
                        setGAProductShow(categoryBean.getId_product(), categoryBean.getName(), mCategoryTitleBar.getTitleName(), "variant", categoryBean.getGa_price(), postion, "CategoryActivity",
                                "ECO_App_Promotion_" + categoryBean.getName() + categoryBean.getId_product(), "Product_" + categoryBean.getName());
                    } else if (isSearchFrom) {
                        setGAProductShow(categoryBean.getId_product(), categoryBean.getName(), mCategoryTitleBar.getTitleName(), "variant", categoryBean.getGa_price(), postion, "CategoryActivity",
                                "ECO_App_SearchResult_" + categoryBean.getName() + categoryBean.getId_product(), "Product_" + categoryBean.getName());
                    } else {
                        setGAProductShow(categoryBean.getId_product(), categoryBean.getName(), mCategoryTitleBar.getTitleName(), "variant", categoryBean.getGa_price(), postion, "CategoryActivity",
                                "ECO_App_ProductCollection_" + categoryBean.getName() + categoryBean.getId_product(), "Product_" + categoryBean.getName());
                    }
                    categoryBean.setOver(true);
                }
            }
        };
        mCategoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is a data index: it is used directly with getItem, and one is
                // added for the header when the row is refreshed.
                CategoryBean.ProductsBean categoryBean = mCategoryListAdapter.getItem(position);

                // This event is logged before the pending-request check below.
                if (!categoryBean.isInWish()) {
                    setGACommon("App_ProductList", "Click", "btnAddToWishlist", false);
                }

                // Ignores taps while an earlier add or remove request has not answered.
                if (!can_click_wish) {
                    return;
                }

                if (view.getId() == R.id.wish_btn) {
                    // With no user token, the login screen opens instead and nothing is sent.
                    if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                        Intent intent = new Intent(CategoryActivity.this, LoginNewActivity.class);
                        intent.putExtra("l_o_r", "0");
                        startActivity(intent);
                    } else {
                        //加喜欢
                        showDialogLoading();
                        can_click_wish = false;
                        // Sends the opposite of the current state (true adds, false removes)
                        // together with the position, which setWishResult uses to update the row.
                        mPresenter.addOrCancelWish(mPresenter.readUserToken(), categoryBean.getId_product(), !categoryBean.isInWish(), position);
                    }
                }
            }
        });
        // Wish buttons appear only in category mode; onProductWishEvent likewise ignores search
        // mode.
        if (!isSearchFrom)
            mCategoryListAdapter.setNeed_wish();
        // This header holds the item count and the blue background. Adding it shifts every adapter
        // position by one, which is why row updates add 1 and payload binding subtracts 1.
        View view = LayoutInflater.from(this).inflate(R.layout.item_category_head, null);
        headNumber = view.findViewById(R.id.category_all_number);
        blue_bg = view.findViewById(R.id.blue_bg);
        mCategoryListAdapter.addHeaderView(view);
        mCategoryListAdapter.setLoadMoreView(new LoadMoreView());
        mCategoryListView.setAdapter(mCategoryListAdapter);

        // Threshold of 10 dp converted to pixels. Near the top of the list the floating count is
        // hidden.
        int height = DensityUtil.dip2px(this, 10);
        mCategoryListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: scrolling down 40 then up 35 leaves count at 5. If that is below the
                // threshold, any pending show is cancelled and the count is hidden.
                count = count + dy;
                if (count < height) {
                    handler.removeMessages(NUMWHAT);
                    mCategoryFilterView.getAllNumber().setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, any pending show is replaced with a new one due after 1000
                // ms. While the list is dragged or settling, the count is hidden at once.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        handler.removeMessages(NUMWHAT);
                        handler.sendEmptyMessageDelayed(NUMWHAT, 1000);
                        break;
                    default:
                        if (mCategoryFilterView.getAllNumber().getVisibility() == View.VISIBLE) {
                            mCategoryFilterView.getAllNumber().setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        categoryFilterFragment = new CategoryFilterFragment();
        categoryFilterFragment.setListener(new CategoryFilterFragment.Interact() {
            @Override
            public void hideView() {
                hideAnimation();
            }

            // Only clears the filter strings; the list is not reloaded until a filter is applied.
            @Override
            public void onReset() {
                filterPrice = "";
                filterSizes = "";
                filterColors = "";
            }

            // Stores the new filters and restarts at page 1 with the current sort. Each filter
            // string is recorded separately, and count goes to the drop menu.
            @Override
            public void onFilter(String prices, String sizes, String colors, int count) {
                mCategoryFilterView.setCount(count);
                filterPrice = prices;
                filterSizes = sizes;
                filterColors = colors;
                showDialogLoading();
                mCurrentPage = 1;
                mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
                setRecordReturn("Category", "filter_" + prices);
                setRecordReturn("Category", "filter_" + sizes);
                setRecordReturn("Category", "filter_" + colors);

            }
        });
        mCategoryFilterView.setOnFilterListener(new FilterDropMenu.OnFilterListener() {
            @Override
            public void onReset() {
                filterPrice = "";
                filterSizes = "";
                filterColors = "";
            }

            @Override
            public void onFilter(String prices, String sizes, String colors, int count) {
                mCategoryFilterView.setCount(count);
                filterPrice = prices;
                filterSizes = sizes;
                filterColors = colors;
                showDialogLoading();
                mCurrentPage = 1;
                mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
                setRecordReturn("Category", "filter_" + prices);
                setRecordReturn("Category", "filter_" + sizes);
                setRecordReturn("Category", "filter_" + colors);
            }

            // A new sort keeps the current filters but restarts at page 1.
            @Override
            public void onSorts(String sort, String title) {
                setRecordReturn("Category", "sort_" + title);
                sortType = sort;
                showDialogLoading();
                mCurrentPage = 1;
                mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
            }

            @Override
            public void onGASort() {
                setGACommon("App_ProductList", "Click", "btnSort", false);
            }

            @Override
            public void onGAFilter() {
                setGACommon("App_ProductList", "Click", "btnFilter", false);
            }

        });
        // Pull-to-refresh always reloads from page 1 in either mode.
        mCategoryRefreshView.setOnRefreshListener(() -> {
            if (isSearchFrom) {
                mCurrentPage = 1;
                mPresenter.search(searchStr, mCurrentPage);
            } else {
                mCurrentPage = 1;
                mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
            }
        });
        // Load-more uses mCurrentPage as left by the last successful response, which already
        // points at the next page.
        mCategoryListAdapter.setOnLoadMoreListener(() -> {
            if (isSearchFrom) {
                mPresenter.search(searchStr, mCurrentPage);

            } else {
                mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
            }
        }, mCategoryListView);
        mCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
        // Opened from a Branch link: the "value" extra, or "" if absent, is passed to postBranch.
        if (intent != null && intent.hasExtra("isBranch") && intent.getBooleanExtra("isBranch", false)) {
            String paramValue = "";
            if (intent.hasExtra("value")) {
                paramValue = intent.getStringExtra("value");
            }
            mPresenter.postBranch(mPresenter.readUserToken(), paramValue);
        }
    }

    /**
     * position is a data index. Callers are the grid's item click and taps on a product's images,
     * which PicAdapter forwards with its parentPos.
     */
    private void itemClick(int position) {
        CategoryBean.ProductsBean categoryBean = mCategoryListAdapter.getItem(position);
        if (categoryBean != null) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("p_id", categoryBean.getId_product());
            intent.putExtra("categoryId", categoryId);
            startActivity(intent);
            if (isHomeFrom) {
                setGAProductClick(categoryBean.getId_product(), categoryBean.getName(), mCategoryTitleBar.getTitleName(), "variant", categoryBean.getGa_price(), 1, position, "CategoryActivity",
                        "ECO_App_Promotion_" + categoryBean.getName() + categoryBean.getId_product(), "Product_" + categoryBean.getName());
            } else if (isSearchFrom) {
                setGAProductClick(categoryBean.getId_product(), categoryBean.getName(), mCategoryTitleBar.getTitleName(), "variant", categoryBean.getGa_price(), 1, position, "CategoryActivity",
                        "ECO_App_SearchResult_" + categoryBean.getName() + categoryBean.getId_product(), "Product_" + categoryBean.getName());
            } else {
                setGAProductClick(categoryBean.getId_product(), categoryBean.getName(), mCategoryTitleBar.getTitleName(), "variant", categoryBean.getGa_price(), 1, position, "CategoryActivity",
                        "ECO_App_ProductCollection_" + categoryBean.getName() + categoryBean.getId_product(), "Product_" + categoryBean.getName());
            }
            // Category mode only. parseDouble fails on a missing or non-numeric price; the
            // exception is caught and printed, and the detail screen has already been started by
            // then.
            if (!isSearchFrom) {
                try {
                    setBranchEventProductRelated(
                            this,
                            BRANCH_STANDARD_EVENT.VIEW_AD,
                            Double.parseDouble(categoryBean.getGa_price()),
                            categoryBean.getName(),
                            1.0,
                            "",
                            categoryBean.getId_product(),
                            ""
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_category;
    }

    /**
     * Search mode requests the first search page. Category mode requests the first page and the
     * sort options, whose callback then asks for filter data, and sends a Facebook viewed-content
     * event with the category id.
     */
    @Override
    protected void initData() {
        if (isSearchFrom) {
            mPresenter.search(searchStr, mCurrentPage);
            setGABasics(mPresenter.readUserToken(), "SearchResult", mPresenter.readUserFBAppId());
        } else {
            mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
            mPresenter.getCategorySorts();

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product_group");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, categoryId);
            facebookEvents(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, -1.0, params);
        }
    }

    /**
     * Retry after an error starts again from page 1, and category mode also requests the sort
     * options again.
     */
    @Override
    protected void onReload() {
        mCurrentPage = 1;
        if (isSearchFrom) {
            mPresenter.search(searchStr, mCurrentPage);
        } else {
            mPresenter.getCategory(mPresenter.readUserToken(), categoryId, sortType, mCurrentPage, filterColors, filterSizes, filterPrice);
            mPresenter.getCategorySorts();
        }
    }

    /**
     * Handles one page of category results and updates the title, the item counts and the paging
     * state.
     */
    @Override
    public void setCategory(List<CategoryBean.ProductsBean> beans, boolean hasMore, String title, int count) {
        showContent();
        cancelDialogLoading();
        // An empty title shows the generic collection string. A non-empty title is applied only
        // while the bar is still empty, so the collection GA events and the "blue" check run once
        // per screen.
        if (title.isEmpty()) {
            mCategoryTitleBar.setTitleName(getString(R.string.collection));
        } else {
            if (TextUtils.isEmpty(mCategoryTitleBar.getTitleName())) {
                mCategoryTitleBar.setTitleName(title);
                setGABasicsCollection(mPresenter.readUserToken(), "CategoryActivity", "Collections_" + title, mPresenter.readUserFBAppId());
                setGACommon("Product List", "View", "Collection_view", true);
                // A "blue" collection swaps in the blue header background and hides both the count
                // and the filter menu.
                if (title.toLowerCase().equals("blue")) {
                    this.title = "blue";
                    blue_bg.setVisibility(View.VISIBLE);
                    headNumber.setVisibility(View.GONE);
                    mCategoryFilterView.setMenuGone();
                }
            }
        }
        mCategoryFilterView.getAllNumber().setText(count + " " + getString(R.string.category_itmes));
        if (headNumber != null) {
            headNumber.setText(count + " " + getString(R.string.category_itmes));
        }
        mCategoryFilterView.getCategoryHaveProduct().setVisibility(View.VISIBLE);
        mCategoryFilterView.getCategoryFilterNoProducts().setVisibility(View.GONE);
        mCategoryRefreshView.setRefreshing(false);
        // Example: after a refresh mCurrentPage is 1, so the data is replaced; a load-more
        // response arrives with mCurrentPage 2 or higher and is appended.
        if (mCurrentPage == 1) {
            mCategoryListAdapter.setNewData(beans);
        } else {
            mCategoryListAdapter.addData(beans);
        }
        // Example: page 1 comes back with hasMore true, so mCurrentPage becomes 2 for the next
        // load-more. With hasMore false the page is left as it is and loadMoreEnd shows the end
        // footer.
        mCategoryListAdapter.setEnableLoadMore(hasMore);
        if (hasMore){
            mCurrentPage++;
            mCategoryListAdapter.loadMoreComplete();
        } else {
            mCategoryListAdapter.loadMoreEnd();
        }
    }

    /**
     * Only the title and counts change; the grid keeps whatever it showed before. The text here is
     * the literal "0 items", not the string resource.
     */
    @Override
    public void setCategoryNull(String title) {
        mCategoryTitleBar.setTitleName(title);
        mCategoryFilterView.getAllNumber().setText("0 items");
        if (headNumber != null) {
            headNumber.setText("0 items");
        }
    }

    /**
     * Same flow as setCategory, except the title is always the search term.
     */
    @Override
    public void onSearch(List<CategoryBean.ProductsBean> beans, boolean hasMore, int count) {
        showContent();
        cancelDialogLoading();
        mCategoryTitleBar.setTitleName(searchStr);
        mCategoryFilterView.getAllNumber().setText(count + " " + getString(R.string.category_itmes));
        if (headNumber != null) {
            headNumber.setText(count + " " + getString(R.string.category_itmes));
        }
        mCategoryFilterView.getCategoryHaveProduct().setVisibility(View.VISIBLE);
        mCategoryFilterView.getCategoryFilterNoProducts().setVisibility(View.GONE);
        mCategoryRefreshView.setRefreshing(false);
        if (mCurrentPage == 1) {
            mCategoryListAdapter.setNewData(beans);
        } else {
            mCategoryListAdapter.addData(beans);
        }
        mCategoryListAdapter.setEnableLoadMore(hasMore);
        if (hasMore){
            mCurrentPage++;
            mCategoryListAdapter.loadMoreComplete();
        } else {
            mCategoryListAdapter.loadMoreEnd();
        }
    }

    /**
     * Like setCategoryNull, but the count uses the string resource and the title is the search
     * term.
     */
    @Override
    public void onSearchNull() {
        mCategoryTitleBar.setTitleName(searchStr);
        mCategoryFilterView.getAllNumber().setText("0 " + getString(R.string.category_itmes));
        if (headNumber != null) {
            headNumber.setText("0 " + getString(R.string.category_itmes));
        }
    }

    /**
     * Filter data is requested only once sorts have loaded. setCategorySortsFailed does nothing,
     * so in that case the filter menu never receives data or setCan_click.
     */
    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> categorySortsBeans) {
        mPresenter.getFilterSize(mPresenter.readUserToken(),categoryId);
        mCategoryFilterView.setSortData(categorySortsBeans);
    }

    @Override
    public void setCategorySortsFailed() {
    }


    /**
     * A failed or null response is ignored. Groups that are missing or empty become empty lists,
     * and entries keep the server's order.
     */
    @Override
    public void setFilterSize(boolean isDataSuccess, FilterNewParentBean categoryFilterBean) {
        if (isDataSuccess && categoryFilterBean != null) {

            mCategoryFilterView.setCan_click();

            filterBeans_list = new ArrayList<>();
            if (categoryFilterBean.getPrices() != null && !categoryFilterBean.getPrices().isEmpty()) {
                for (CategoryFilterBean.PricesBean priceBean : categoryFilterBean.getPrices()) {
                    filterBeans_list.add(new FilterBean(priceBean.getName(), priceBean.getId_price()));
                }
            }

            filterBeans_color = new ArrayList<>();
            if (categoryFilterBean.getColors() != null && !categoryFilterBean.getColors().isEmpty()) {
                for (CategoryFilterBean.ColorsBean colorsBean : categoryFilterBean.getColors()) {
                    filterBeans_color.add(new FilterBean(colorsBean.getName(), colorsBean.getId_color()));
                }

            }

            // Sizes arrive as three groups (women, kids, curve), each entry keyed by its attribute
            // id. If the sizes object is absent, all three are passed as null.
            if (categoryFilterBean.getSizes() != null) {
                // women, kids and curve size groups
                List<FilterBean> beans_size_woman = new ArrayList<>();
                if (categoryFilterBean.getSizes().getWomen() != null && !categoryFilterBean.getSizes().getWomen().isEmpty()) {
                    for (FilterNewSizeParentBean.FilterNewSizeBean sizeBean : categoryFilterBean.getSizes().getWomen()) {
                        beans_size_woman.add(new FilterBean(sizeBean.getName(), sizeBean.getAttributeId()));
                    }
                }
                List<FilterBean> beans_size_child = new ArrayList<>();
                if (categoryFilterBean.getSizes().getKids() != null && !categoryFilterBean.getSizes().getKids().isEmpty()) {
                    for (FilterNewSizeParentBean.FilterNewSizeBean sizeBean : categoryFilterBean.getSizes().getKids()) {
                        beans_size_child.add(new FilterBean(sizeBean.getName(), sizeBean.getAttributeId()));
                    }
                }
                List<FilterBean> beans_size_curve = new ArrayList<>();
                if (categoryFilterBean.getSizes().getCurve() != null && !categoryFilterBean.getSizes().getCurve().isEmpty()) {
                    for (FilterNewSizeParentBean.FilterNewSizeBean sizeBean : categoryFilterBean.getSizes().getCurve()) {
                        beans_size_curve.add(new FilterBean(sizeBean.getName(), sizeBean.getAttributeId()));
                    }

                }
                mCategoryFilterView.setFilterData(filterBeans_list, beans_size_woman, beans_size_child, beans_size_curve, filterBeans_color);
            } else {
                mCategoryFilterView.setFilterData(filterBeans_list, null, null, null, filterBeans_color);
            }
        }
    }

    /**
     * The wish guard is released whatever the outcome. This activity also subscribes to the posted
     * event, so onProductWishEvent may set the same row to the same value.
     */
    @Override
    public void setWishResult(boolean isSuccess, boolean isAdd, int position, String errorBody) {
        can_click_wish = true;

        cancelDialogLoading();
        if (isSuccess) {
            EventBus.getDefault().post(new ProductWishEvent(mCategoryListAdapter.getData().get(position).getId_product(), isAdd));

            mCategoryListAdapter.getData().get(position).setInWish(isAdd);
            // Adds 1 for the header row. Payload "1" makes onBindViewHolder refresh only the wish
            // icon instead of rebinding the whole row.
            mCategoryListAdapter.notifyItemChanged(position + 1, "1");
        } else {
            //toast提示：wish失败
            ToastUtil.showNormal_custom_time(this, errorBody, 2);
        }
    }

    /**
     * Binds one product row: an image strip or a single image, prices, watermark and an optional
     * wish button.
     */
    public class CategoryListAdapter extends BaseQuickAdapter<CategoryBean.ProductsBean, BaseViewHolder> {
        private boolean need_wish = false;

        CategoryListAdapter() {
            super(R.layout.layout_item_category_list);
        }

        public void setNeed_wish() {
            need_wish = true;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            // With no payload the row is fully bound through convert. A payload uses the adapter
            // position, so 1 is subtracted for the header, and only "1" (wish icon) is handled.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                CategoryBean.ProductsBean beans = getData().get(position - 1);
                for (String paylodas : (List<String>) (List) payloads) {
                    switch (paylodas) {
                        case "1":
                            ImageView imageView = holder.getView(R.id.wish_btn);
                            if (beans.isInWish()) {
                                imageView.setBackgroundResource(R.drawable.ic_detail_wish_checked);
                            } else {
                                imageView.setBackgroundResource(R.drawable.ic_detail_wish);
                            }
                            break;
                    }
                }
            }
        }


        @Override
        protected void convert(BaseViewHolder helper, CategoryBean.ProductsBean beans) {
            if (beans.getImgUrls() != null && !beans.getImgUrls().isEmpty()) {
                // parentPos is the product's data index. Adapter position 3 gives 2, and positions
                // of 0 or less, including -1 for an unknown position, fall back to 0.
                PicAdapter adapter = new PicAdapter(mContext, helper.getAdapterPosition() > 0 ? helper.getAdapterPosition() - 1 : 0);
                adapter.setData(beans.getImgUrls());

                RecyclerView recyclerView = helper.getView(R.id.item_category_image_recyclerview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);

                PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                // A recycled strip may still hold the fling listener from its last bind, and
                // SnapHelper.attachToRecyclerView throws IllegalStateException if one is set, so
                // it is cleared first.
                recyclerView.setOnFlingListener(null);
                pagerSnapHelper.attachToRecyclerView(recyclerView);

                // Adapter position 1 is the first product after the header; its strip is the
                // target of the swipe hint.
                if (helper.getAdapterPosition() == 1) {
                    firstRecycleView = recyclerView;
                }
                // Both image paths use the same height from DensityUtil, so rows line up in the
                // grid.
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = (int) DensityUtil.setCategoryImageHeight(mContext);
                recyclerView.setLayoutParams(params);
            } else {
                ImageView imageView = helper.getView(R.id.item_category_image);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = (int) DensityUtil.setCategoryImageHeight(mContext);
                imageView.setLayoutParams(params);
                ImageLoader.load(mContext, beans.getImg_url(), imageView);
            }

            // In this adapter library, setGone with true shows the view and false hides it.
            if (need_wish) {
                helper.setGone(R.id.wish_btn, true);

                ImageView imageView = helper.getView(R.id.wish_btn);
                if (beans.isInWish()) {
                    imageView.setBackgroundResource(R.drawable.ic_detail_wish_checked);
                } else {
                    imageView.setBackgroundResource(R.drawable.ic_detail_wish);
                }
            } else {
                helper.setGone(R.id.wish_btn, false);
            }
            helper.setText(R.id.item_category_title_tv, beans.getName());
            helper.setText(R.id.item_category_new_tv, beans.getNewprice());
            helper.setText(R.id.item_category_old_tv, beans.getOldprice());
            helper.setText(R.id.item_category_image_tv, beans.getWatermark());

            TextView old = helper.getView(R.id.item_category_old_tv);
            // The old price is struck through, and it is shown only when it differs from the new
            // price.
            old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Equal prices hide the old price. Both branches set the same colour on the new price.
            if (TextUtils.equals(beans.getNewprice(), beans.getOldprice())) {
                helper.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorMainTextBlack));
                helper.setGone(R.id.item_category_old_tv, false);
            } else {
                helper.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorMainTextBlack));
                helper.setGone(R.id.item_category_old_tv, true);
            }

            if (TextUtils.isEmpty(beans.getWatermark())) {
                helper.setGone(R.id.item_category_image_tv, false);
            } else {
                helper.setGone(R.id.item_category_image_tv, true);
            }

            // Routes wish-button taps to the adapter's onItemChildClick listener set in
            // initComponent.
            helper.addOnClickListener(R.id.wish_btn);
        }
    }


    /**
     * Pages one product's image URLs horizontally. parentPos is that product's data index, used
     * for taps and for the one-time hint.
     */
    class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        protected List<String> mDatas;
        private LayoutInflater mInflater;
        private Context mContext;
        private int parentPos;

        public PicAdapter(Context context, int parentPos) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            this.parentPos = parentPos;
        }

        public void setData(List<String> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PicHolder(mInflater.inflate(R.layout.item_category_image,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PicHolder picHolder = (PicHolder) holder;
            String s = mDatas.get(position);
            ImageLoader.loadWithFirstAnim(mContext, s, picHolder.pic, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                // The hint runs only when the first image of the first product loads while
                // needAnim is "0". Setting "1" both in memory and in storage keeps it from
                // repeating, and returning false lets Glide display the image as usual.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // scroll the first product's images once as a swipe hint
                    if (parentPos == 0)
                        if (position == 0) {
                            if (TextUtils.equals("0", needAnim)) {
                                handler.sendEmptyMessageDelayed(SCROLL, 400);
                                needAnim = "1";

                                dataManager.writeNeedCollectionAnim("1");
                            }
                        }

                    return false;
                }
            });

            // The inner strip takes the tap on an image, so it is forwarded to itemClick to open
            // the same product.
            picHolder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick(parentPos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }

    class PicHolder extends RecyclerView.ViewHolder {

        public ImageView pic;

        public PicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
        }

    }

    /**
     * While the drop menu is open, any key closes it and the key is not passed on to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCategoryFilterView.isVisibility()) {
            mCategoryFilterView.closeMenu();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setGACommon("Product List", "View", "Collection_view", true);
    }

    /**
     * Undoes initComponent's registration and drops the fragment and refresh-view references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (categoryFilterFragment != null) {
            categoryFilterFragment.clear();
            categoryFilterFragment = null;
        }
        if (mCategoryRefreshView != null) {
            mCategoryRefreshView = null;
        }
    }

    /**
     * Shows the no-products view in place of the grid and releases the wish guard.
     */
    @Override
    public void onEmptyPage() {
        can_click_wish = true;

        showContent();
        cancelDialogLoading();
        mCategoryFilterView.getCategoryHaveProduct().setVisibility(View.GONE);
        mCategoryFilterView.getCategoryFilterNoProducts().setVisibility(View.VISIBLE);
    }

    /**
     * loadMoreFail puts the footer into its failed state, so the user can retry that page.
     */
    @Override
    public void onFailure(String msg) {
        can_click_wish = true;

        showError();
        cancelDialogLoading();
        mCategoryRefreshView.setRefreshing(false);
        mCategoryListAdapter.loadMoreFail();
    }


    /**
     * Any switch to the home page closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    /**
     * Updates the first row whose product id matches, adding 1 for the header when refreshing it.
     * Search mode has no wish buttons, so it returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        if (isSearchFrom) {
            return;
        }

        for (int i = 0; i < mCategoryListAdapter.getData().size(); i++) {
            if (mCategoryListAdapter.getData().get(i).getId_product().equals(event.getProductId())) {
                mCategoryListAdapter.getData().get(i).setInWish(event.isAdd());
                mCategoryListAdapter.notifyItemChanged(i + 1, "1");
                break;
            }
        }
    }

    /**
     * Adds rather than replaces, with backStateName used as the fragment tag.
     * commitAllowingStateLoss lets the commit go ahead even after the activity state has been
     * saved.
     */
    @Override
    public void addFragmentToStack(@IdRes int containerViewId, Fragment fragment, boolean isStack, String backStateName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isStack) {
            transaction.addToBackStack(null);
        }

        transaction.add(containerViewId, fragment, backStateName);
        transaction.commitAllowingStateLoss();
    }

    /**
     * A non-empty back stack means the filter panel is showing: it is confirmed and the overlay
     * faded out, and super.onBackPressed then pops it.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            categoryFilterFragment.confirm();
            hideAnimation();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.toolbar_back)
    public void onClick(View v){
        onBackPressed();
    }

    /**
     * Fades the overlay in over 100 ms and makes it clickable to catch taps.
     */
    public void showAnimation() {
        border.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(border, "alpha", 0, 1);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        border.setClickable(true);
    }

    /**
     * Fades out over 50 ms and sets GONE only when the animation ends; clickability is dropped at
     * once.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(border, "alpha", 1, 0);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                border.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(50);
        objectAnimator.start();
        border.setClickable(false);
    }
}
