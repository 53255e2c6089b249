/*
 * Shows the signed-in user's wishlist as a paged two-column grid and lets the user open a product,
 * remove an entry or jump to search and the bag. The presenter fetches pages through getWishlist
 * and answers through setWishlist, onEmptyPage, onWishListAddOrRemove and onFailure. mCurrentPage
 * holds the next page to request and every full reload resets it to 1. Removal goes through a
 * confirm dialog, then addWishList with isWish false, then a page-1 reload. EventBus is registered
 * in initComponent and unregistered in onDestroy, and a ProductWishEvent marks the list for reload
 * on the next onRestart.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.search.SearchActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishlistActivity extends BaseAbsActivity<WishlistPresenter> implements WishlistContract.View {
    @BindView(R.id.wishlist_title_bar)
    TopTitleBar mWishlistTitleBar;
    @BindView(R.id.wishlist_refresh)
    RefreshLayout mWishlistRefresh;
    @BindView(R.id.wishlist_list_view)
    RecyclerView mWishlistListView;
    /**
     * Page the next getWishlist call asks for; setWishlist advances it only when more pages
     * remain, so load-more can request it unchanged.
     */
    private int mCurrentPage = 1;
    private WishlistListAdapter mWishlistListAdapter;
    /**
     * Set by any ProductWishEvent; onRestart reloads from page 1 once and clears it.
     */
    private boolean need_refresh;
    /**
     * Read from the extras key i_b_f_t_w, defaulting to false; decides what the bag action does.
     */
    private boolean fromBag;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "WishlistActivity", mPresenter.readUserFBAppId());
        // Registered before any request starts, so events posted while the screen lives reach
        // onHomePageEvent and onProductWishEvent.
        EventBus.getDefault().register(this);
        showLoading(mWishlistRefresh);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromBag = bundle.getBoolean("i_b_f_t_w", false);
        }
        mWishlistTitleBar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "WishList Return");
        });
        mWishlistTitleBar.setTitleBagNum(mPresenter.readBagQuantity());
        mWishlistTitleBar.setTitleName(getString(R.string.my_wishlist));
        mWishlistTitleBar.setOnActionSearchClickListener(view -> {
            openActivity(SearchActivity.class);
            setRecordReturn("Header", "Wishlist Search");
        });
        mWishlistTitleBar.setOnActionBagClickListener(view -> {
            // With the flag set, finishing returns to the screen below instead of stacking another
            // BagReactActivity; otherwise the bag screen opens with i_w_f_t_b set.
            if (fromBag) {
                finish();
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("i_w_f_t_b", true);
                openActivity(BagReactActivity.class, bundle1);
            }
            setRecordReturn("Header", "Wishlist Bag");
        });
        mWishlistListView.setLayoutManager(new GridLayoutManager(this, 2));
        mWishlistListView.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(this)
                .horSize(10).verSize(10).showLastDivider(true).margin(10, 10, 10)));
        mWishlistListAdapter = new WishlistListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Maps the holder's layout position to a data index by skipping header rows, e.g.
                // layout position 3 with one header gives item 2; a negative result means a header
                // view, which has no item.
                int pos = holder.getLayoutPosition() - mWishlistListAdapter.getHeaderLayoutCount();
                if (pos < 0) return;
                WishlistBean.WishlistsBean WishlistsBean = mWishlistListAdapter.getItem(pos);
                // isOver marks an item whose impression was already reported, so each bean is
                // reported once however often its view reattaches while scrolling.
                if (WishlistsBean != null && !WishlistsBean.isOver()) {
                    try {
                        String itemCat="wishlist";
                        String itemVariant="variant";
                        // Strips the dollar sign so the price is sent as a bare number, e.g.
                        // $12.99 becomes 12.99; a null price throws here and the catch swallows
                        // it.
                        String price = WishlistsBean.getNew_price().replace("$","");
                        setGAProductShow(
                                WishlistsBean.getId_product(),//goodsId
                                WishlistsBean.getName(),//goodsName
                                itemCat,
                                itemVariant,
                                price,
                                pos,
                                "WishlistActivity",
                                "ECO_App_MyWishlists",
                                "Product_" + WishlistsBean.getName()
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try, so an item is marked even when reporting failed and is
                    // not retried.
                    WishlistsBean.setOver(true);
                }
            }
        };

        mWishlistListAdapter.setLoadMoreView(new LoadMoreView());
        mWishlistListView.setAdapter(mWishlistListAdapter);
        // Only the wish icon registers a child click in WishlistListAdapter, so this handles a
        // remove request, confirmed through a dialog.
        mWishlistListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WishlistBean.WishlistsBean wishlistsBean = mWishlistListAdapter.getItem(position);
            setGACommon("App_MyWishlists","Click","btnCancelWish",false);
            if (wishlistsBean != null) {
                UsualDialog usualDialog = new UsualDialog();
                usualDialog.setMessage(getString(R.string.wish_del_msg));

                usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {

                });
                usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                    // The loading dialog stays up until onWishListAddOrRemove or onFailure cancels
                    // it.
                    showDialogLoading();
                    // isWish false asks the server to remove the product; position comes back in
                    // the result so the same row can be found.
                    mPresenter.addWishList(mPresenter.readUserToken(), wishlistsBean.getId_product(), position, false);
                    setRecordReturn("My Account", "Wishlist::Remove");
                });
                usualDialog.show(getSupportFragmentManager(), "UsualDialog");
            }
        });
        mWishlistListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WishlistBean.WishlistsBean wishlistsBean = mWishlistListAdapter.getItem(position);
            if (wishlistsBean != null) {
                // Sold-out items open nothing and send no click report.
                if (wishlistsBean.isSold_out()) return;
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("p_id", wishlistsBean.getId_product());
                startActivity(intent);
                try {
                    String itemCat="wishlist";
                    String itemVariant="variant";
                    String price = wishlistsBean.getNew_price().replace("$","");
                    setGAProductClick(wishlistsBean.getId_product(),
                            wishlistsBean.getName(),//goodsName
                            itemCat,
                            itemVariant,
                            price,
                            1,//goodsNum
                            position,//位置
                            "WishlistActivity",
                            "ECO_App_MyWishlists",
                            "Product_"+wishlistsBean.getName()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Pull-to-refresh restarts at page 1, so setWishlist replaces the rows instead of
        // appending.
        mWishlistRefresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
        });
        // Requests mCurrentPage, which setWishlist has already moved past the last loaded page.
        mWishlistListAdapter.setOnLoadMoreListener(() -> mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage), mWishlistListView);
    }

    @Override
    protected void initData() {
        mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    protected void onReload() {
        mCurrentPage = 1;
        mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // This screen's own onHomePageEvent also receives the posted event, besides any other
        // subscribers.
        switchHomePage();
        finish();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wishlists;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mWishlistTitleBar.setTitleBagNum(mPresenter.readBagQuantity());
        // Reloads only if a ProductWishEvent arrived since the last reset; scrolling to the top
        // first keeps the view at row 0 when page 1 replaces the data.
        if (need_refresh) {
            need_refresh = false;
            mCurrentPage = 1;
            mWishlistListView.scrollToPosition(0);
            mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
        }
    }

    @Override
    public void setWishlist(List<WishlistBean.WishlistsBean> list, boolean isHasNext) {
        showContent();
        mWishlistRefresh.setRefreshing(false);
        // mCurrentPage still holds the requested page here, so page 1 replaces the rows and later
        // pages append.
        if (mCurrentPage == 1) {
            mWishlistListAdapter.setNewData(list);
        } else {
            mWishlistListAdapter.addData(list);
        }
        mWishlistListAdapter.setEnableLoadMore(isHasNext);
        // With three pages, loading page 1 gives 3 > 1, so the counter moves to 2 for the next
        // load-more; after page 3 loadMoreEnd stops further loads and the counter stays.
        if (isHasNext) {
            mCurrentPage++;
            mWishlistListAdapter.loadMoreComplete();
        } else {
            mWishlistListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onWishListAddOrRemove(String message, boolean isSuccess, int position, boolean isWish) {
        cancelDialogLoading();
        if (isSuccess) {
            // When this runs on the main thread, EventBus calls this screen's own
            // onProductWishEvent before returning, which sets need_refresh; the reset below keeps
            // onRestart from reloading again.
            EventBus.getDefault().post(new ProductWishEvent(mWishlistListAdapter.getItem(position).getId_product(), isWish));
            // isWish true keeps the row and only clears its check mark; a removal reloads from
            // page 1 so rows and positions match the server.
            if (isWish) {
                mWishlistListAdapter.getItem(position).setCheck(false);
                mWishlistListAdapter.notifyItemChanged(position);
            } else {
                mCurrentPage = 1;
                mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
            }
            need_refresh = false;
        } else {
            // On failure the list is left as is and the server's message is shown as a toast.
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        showEmpty();
    }

    @Override
    public void onFailure(String error) {
        // Clears every pending state a request may have started: loading dialog, refresh spinner
        // and load-more footer.
        cancelDialogLoading();
        showError();
        mWishlistRefresh.setRefreshing(false);
        mWishlistListAdapter.loadMoreFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void switchHomePage() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        // Any ProductWishEvent, including one posted by this screen, only marks the list; the
        // reload waits for onRestart.
        need_refresh = true;
    }
}
