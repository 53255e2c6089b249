/*
 * Drives the home tab: a pull-to-refresh product grid whose header holds three banner lists,
 * filled through presenter callbacks. setHomeData either asks the server once, tracked by
 * homeDataRequested, or fills the banners and, after a server fetch, asks for product page 1.
 * showHomeProductList replaces or appends products and keeps pageNumber, which the load-more
 * listener uses for the next page. An app update dialog may also be shown, gated by counts of app
 * openings.
 */
package com.dravetra.dravetra.ui.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeOrderBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.HomeUpdateBean;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;

/**
 * 首页: the banner header (eight, square and rectangle banners) above the paged product list.
 * The cached home data is shown first; without a cache the home data is requested.
 */
public class HomeFragment extends BaseAbsFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.home_logo_top_title_bar)
    TopTitleBar homeLogoTopTitleBar;
    @BindView(R.id.home_products_list_view)
    RecyclerView mHomeProductsListView;
    @BindView(R.id.home_refresh_view)
    RefreshLayout mHomeRefreshView;

    /**
     * Product grid adapter; it also owns the banner header and the load-more state.
     */
    private HomeProductsListAdapter mProductsAdapter;
    private HomeBannerEightAdapter mEightAdapter;
    private HomeBannerListAdapter mSquaresAdapter;
    private HomeBannerListAdapterTwo mRectanglesAdapter;

    /**
     * Last product page shown; the next load asks for pageNumber + 1.
     */
    private int pageNumber = 1;
    /**
     * Set once the home data was asked from the server, so an empty answer is not asked again.
     */
    private boolean homeDataRequested;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        homeLogoTopTitleBar.setOnActionSearchClickListener(view -> openActivity(SearchActivity.class));
        homeLogoTopTitleBar.setOnActionBagClickListener(view -> openActivity(BagReactActivity.class));

        // Inflated without a parent because addHeaderView attaches it to the product list.
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_home_list_header, null);
        RecyclerView eightView = header.findViewById(R.id.home_header_eight);
        RecyclerView squaresView = header.findViewById(R.id.home_header_squares);
        RecyclerView rectanglesView = header.findViewById(R.id.home_header_rectangles);
        mEightAdapter = new HomeBannerEightAdapter();
        eightView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        eightView.setAdapter(mEightAdapter);
        mSquaresAdapter = new HomeBannerListAdapter();
        squaresView.setLayoutManager(new GridLayoutManager(mContext, 2));
        squaresView.setAdapter(mSquaresAdapter);
        mRectanglesAdapter = new HomeBannerListAdapterTwo();
        rectanglesView.setLayoutManager(new LinearLayoutManager(mContext));
        rectanglesView.setAdapter(mRectanglesAdapter);

        mProductsAdapter = new HomeProductsListAdapter();
        mProductsAdapter.addHeaderView(header);
        mHomeProductsListView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeProductsListView.setAdapter(mProductsAdapter);
        mProductsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNumber only moves in showHomeProductList, so a failed load asks for the same
                // page again on retry.
                mPresenter.getHomeProductListData(pageNumber + 1);
            }
        }, mHomeProductsListView);
        // A tap opens the product, as the category grid does.
        mProductsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, hence the check.
                HomeProductBean.ProductsBean product = mProductsAdapter.getItem(position);
                if (product != null) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("p_id", product.getId_product());
                    startActivity(intent);
                }
            }
        });

        mHomeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marked as asked so that a null answer shows the empty page instead of asking
                // again. The banners that come back then trigger a fresh product page 1.
                homeDataRequested = true;
                mPresenter.getHomeData();
            }
        });

        // The loading state stays until showContent, showEmpty or showError replaces it.
        showLoading(mHomeRefreshView);
        // An empty cache answers setHomeData(null), which asks the server.
        mPresenter.readHomeData();

        // The update prompt is shown at most once per counted app opening.
        if (mPresenter.readPromptUpdateNumber() < mPresenter.readAppOpenNumber()) {
            mPresenter.getAppUpdateMessage();
        }
    }

    @Override
    protected void onReload() {
        // A reload after an error or empty page goes straight to the server.
        homeDataRequested = true;
        mPresenter.getHomeData();
    }

    @Override
    public void setHomeData(HomeBannerBean mHomeBannerData) {
        if (mHomeBannerData == null) {
            // The first null comes from an empty cache, so the server is asked. A second null,
            // after the server was asked, stops the spinner and shows the empty page.
            if (!homeDataRequested) {
                homeDataRequested = true;
                mPresenter.getHomeData();
            } else {
                mHomeRefreshView.setRefreshing(false);
                showEmpty();
            }
            return;
        }
        showContent();
        // Spacing is only set for a present list; a null banner_eight keeps the old spacing while
        // setNewData empties the row.
        if (mHomeBannerData.getBanner_eight() != null) {
            int count = mHomeBannerData.getBanner_eight().size();
            mEightAdapter.setSpaceCount(mContext, count == 1 ? 1 : count, count);
        }
        mEightAdapter.setNewData(mHomeBannerData.getBanner_eight());
        mSquaresAdapter.setNewData(mHomeBannerData.getBanner_squares());
        mRectanglesAdapter.setNewData(mHomeBannerData.getBanner_rectangles());
        // The cached path already asks for page 1 in readHomeData.
        if (homeDataRequested) {
            mPresenter.getHomeProductListData(1);
        }
    }

    @Override
    public void showHomeProductList(HomeProductBean mHomeProductData, boolean ishasMore) {
        // A pull to refresh replaces the list instead of appending to it.
        boolean firstPage = mProductsAdapter.getData().isEmpty() || mHomeRefreshView.isRefreshing();
        mHomeRefreshView.setRefreshing(false);
        showContent();
        // A null product list changes nothing in the grid, but the load-more state below is still
        // updated.
        if (mHomeProductData.getProducts() != null) {
            if (firstPage) {
                // Example: a refresh while 3 pages are shown gives firstPage true, so pageNumber
                // resets to 1 and the list is replaced. The next load-more asks for 2, and on
                // success pageNumber becomes 2.
                pageNumber = 1;
                mProductsAdapter.setNewData(mHomeProductData.getProducts());
            } else {
                pageNumber++;
                mProductsAdapter.addData(mHomeProductData.getProducts());
            }
        }
        // loadMoreComplete keeps load-more armed for the next page; loadMoreEnd stops further
        // onLoadMoreRequested calls.
        if (ishasMore) {
            mProductsAdapter.loadMoreComplete();
        } else {
            mProductsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void stopService() {
        App.getInstance().serviceStop();
    }

    @Override
    public void showOrderDialog(boolean isShow, HomeOrderBean mOrderData) {

    }

    @Override
    public void isShowUsefulDialog(boolean isShow, boolean isHasUseful) {

    }

    @Override
    public void showAppUpdateMessage(HomeUpdateBean homeUpdateBean) {
        // Saved before the dialog is built, so the prompt counts as shown even if it is closed
        // with the cross.
        mPresenter.savePromptUpdateNumber(mPresenter.readAppOpenNumber());
        Dialog dialog = new Dialog(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_update_version, null);
        RecyclerView rvMsg = dialogView.findViewById(R.id.home_dialog_rlv_msg);
        ImageView cancel = dialogView.findViewById(R.id.close_btn);
        TextView conform = dialogView.findViewById(R.id.home_dialog_update);
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The answer must carry mobile_update; a null messages list inside it just shows no rows.
        rvMsg.setAdapter(new HomeUpdateAdapter(homeUpdateBean.getMobile_update().getMessages(), getActivity()));
        cancel.setOnClickListener(v -> dialog.dismiss());
        conform.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent;
            try {
                // If no app handles the market scheme, startActivity throws
                // ActivityNotFoundException and the web store page is opened instead.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra"));
                startActivity(intent);
            }
        });
        dialog.setContentView(dialogView);
        // Back and outside taps do not close it; only the cross or the update button do.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void AppNoUpdate() {

    }

    @Override
    public void waitLoading() {

    }

    @Override
    public void onFailure(String msg) {
        // Any failed request stops the spinner and marks a pending load-more as failed, so it can
        // be tried again. It then shows the error page, whose reload goes through onReload.
        mHomeRefreshView.setRefreshing(false);
        mProductsAdapter.loadMoreFail();
        showError();
    }

    @Override
    public void onEmptyPage() {
        showEmpty();
    }
}
