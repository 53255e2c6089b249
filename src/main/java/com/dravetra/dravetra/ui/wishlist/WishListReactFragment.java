/*
 * Native fragment that shows the wish list in a two-column grid with paging, pull-to-refresh,
 * removal and product opening. Login and empty states share the same layout. Data flows through
 * WishlistPresenter: getWishlist(token, page) is answered by setWishlist, onEmptyPage or
 * onFailure, and addWishList is answered by onWishListAddOrRemove. mCurrentPage is the next page
 * to request; every fresh load resets it to 1, and it advances only when the server reports more
 * pages. Login changes and ProductWishEvents only set need_refresh. The reload then happens when
 * the fragment is shown again, or resumed while MainActivity reports the wish list as shown.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.LoginStatusChangeBean;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListReactFragment extends BaseAbsFragment<WishlistPresenter> implements WishlistContract.View {

    @BindView(R.id.wishlist_title_bar)
    TopTitleBar mWishlistTitleBar;

    @BindView(R.id.wishlist_list_view)
    RecyclerView mWishlistListView;

    @BindView(R.id.wishlist_refresh)
    RefreshLayout mWishlistRefresh;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_desc)
    TextView tvEmptyDesc;
    @BindView(R.id.tv_empty_submit)
    TextView tvEmptySubmit;

    @BindView(R.id.base_parent)
    RelativeLayout baseParent;

    @BindView(R.id.dialog_loading)
    RelativeLayout dialogLoading;

    @BindView(R.id.dialog_loading_img)
    ImageView dialogLoadingImg;

    private WishlistListAdapter mWishlistListAdapter;

    private boolean need_refresh;

    /**
     * This is the page the next request asks for, and page 1 replaces the list. For example, page
     * 1 arriving with hasMore moves the value to 2, and load-more then requests page 2 and appends
     * it.
     */
    private int mCurrentPage = 1;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "WishlistActivity", mPresenter.readUserFBAppId());

        EventBus.getDefault().register(this);
        // The loading state covers the refresh layout until the first response switches the view.
        showLoading(mWishlistRefresh);

        mWishlistTitleBar.setTitleName(getString(R.string.my_wishlist));
        mWishlistTitleBar.setOnActionSearchClickListener(view -> {
            openActivity(SearchActivity.class);
            setRecordReturn("Header", "Wishlist Search");
        });

        mWishlistListView.setLayoutManager(new GridLayoutManager(mContext, 2));

        mWishlistListView.addItemDecoration(new GridItemDecoration(new GridItemDecoration
                .Builder(mContext)
                .horSize(16)
                .verSize(16)
                .showLastDivider(true)
                .margin(16, 16, 16)));

        mWishlistListAdapter = new WishlistListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The adapter's header count is subtracted to map the holder onto a data index. A
                // negative result means a header, which has no item.
                int position = holder.getLayoutPosition() - mWishlistListAdapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }
                WishlistBean.WishlistsBean wishlistsBeans = mWishlistListAdapter.getItem(position);
                if (wishlistsBeans == null) return;
                // isOver marks an item whose impression was already reported, so scrolling back
                // does not report it again. The flag is set even when reporting threw an
                // exception.
                if (wishlistsBeans.isOver()) return;
                try {
                    setGAProductShow(wishlistsBeans.getId_product(),
                            wishlistsBeans.getName(),
                            "wishlist",
                            "variant",
                            wishlistsBeans.getNew_price().replace("$", ""),
                            position,
                            "WishlistActivity",
                            "ECO_App_MyWishlists",
                            "Product_" + wishlistsBeans.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                wishlistsBeans.setOver(true);
            }
        };
        mWishlistListAdapter.setLoadMoreView(new LoadMoreView());
        mWishlistListView.setAdapter(mWishlistListAdapter);

        mWishlistListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WishlistBean.WishlistsBean wishlistsBeans = mWishlistListAdapter.getItem(position);
            // The cancel-wish click is recorded before the null check, so it is logged even when
            // no item exists at that position.
            setGACommon("App_MyWishlists", "Click", "btnCancelWish", false);
            if (wishlistsBeans != null) {
                DraveTraDialog.getInstance().showDraveTraDialog(getActivity(), new DraveTraDialog.onDialogConfirm() {
                            @Override
                            public void confirm() {
                                showDialogLoading();
                                // false asks for removal. The position is passed so
                                // onWishListAddOrRemove can find the item afterwards.
                                mPresenter.addWishList(mPresenter.readUserToken(), wishlistsBeans.getId_product(), position, false);
                                setRecordReturn("My Account", "Wishlist::Remove");
                            }
                        }, new DraveTraDialog.onDialogCancel() {
                            @Override
                            public void cancel() {
                            }
                        },
                        getString(R.string.wish_del_msg), false, 4);
            }
        });

        mWishlistListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WishlistBean.WishlistsBean wishlistsBeans = mWishlistListAdapter.getItem(position);
            if (wishlistsBeans != null) {
                // Sold-out items are not opened and produce no click analytics.
                if (wishlistsBeans.isSold_out()) {
                    return;
                }
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("p_id", wishlistsBeans.getId_product());
                startActivity(intent);
                try {
                    setGAProductClick(wishlistsBeans.getId_product(),
                            wishlistsBeans.getName(),
                            "wishlist",
                            "variant",
                            wishlistsBeans.getNew_price().replace("$", ""),
                            1,
                            position,
                            "WishlistActivity",
                            "ECO_App_MyWishlists",
                            "Product_" + wishlistsBeans.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mWishlistRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from page 1, which replaces the list in setWishlist.
            mCurrentPage = 1;
            mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
        });

        mWishlistListAdapter.setOnLoadMoreListener(() -> {
            // Load-more requests mCurrentPage, which setWishlist has already advanced past the
            // last page received.
            mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
        }, mWishlistListView);

        initDialog();

        // Without a token, the login panel is shown and no request is made.
        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            showLogin();
        } else {
            mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_wishlists;
    }


    private void initDialog() {
        // The empty listener makes the loading overlay consume taps, so they do not reach the list
        // underneath.
        dialogLoading.setOnClickListener(v -> {
        });
    }

    @Override
    protected void onReload() {
        // Same branching as the first load: login panel without a token, otherwise a reload from
        // page 1.
        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            showLogin();
        } else {
            mCurrentPage = 1;
            mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
        }
    }

    @Override
    protected void onEmpty() {
        // After the base empty handling, the fragment also posts a switch to the home page.
        super.onEmpty();
        switchHomePage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it reloads only if need_refresh was set. The
        // list scrolls to the top and shows the loading overlay while page 1 loads.
        if (!hidden) {
            if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                showLogin();
            } else {
                if (need_refresh) {
                    need_refresh = false;
                    showDialogLoading();
                    mCurrentPage = 1;
                    mWishlistListView.scrollToPosition(0);
                    mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload only runs when MainActivity reports the wish list as shown, so resuming
        // behind another tab loads nothing.
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getIsShowWishList()) {
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    showLogin();
                } else {
                    if (need_refresh) {
                        need_refresh = false;
                        showDialogLoading();
                        mCurrentPage = 1;
                        mWishlistListView.scrollToPosition(0);
                        mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
                    }
                }
            }
        }
    }

    @Override
    public void setWishlist(List<WishlistBean.WishlistsBean> wishlist, boolean hasMore) {
        showWishContent();
        cancelDialogLoading();
        mWishlistRefresh.setRefreshing(false);
        // Page 1 replaces the data; any later page is appended.
        if (mCurrentPage == 1) {
            mWishlistListAdapter.setNewData(wishlist);
        } else {
            mWishlistListAdapter.addData(wishlist);
        }
        mWishlistListAdapter.setEnableLoadMore(hasMore);

        // With more pages, the page counter advances and load-more stays available. Otherwise the
        // adapter shows the end of the list.
        if (hasMore) {
            mCurrentPage++;
            mWishlistListAdapter.loadMoreComplete();
        } else {
            mWishlistListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onWishListAddOrRemove(String msg, boolean success, int position, boolean select) {
        cancelDialogLoading();
        if (success) {
            // This fragment also subscribes to ProductWishEvent. The flag is cleared after the
            // post, so an event delivered during the post does not cause a second reload of the
            // fragment's own change.
            EventBus.getDefault().post(new ProductWishEvent(mWishlistListAdapter.getItem(position).getId_product(), select));

            // Adding (select true) only unchecks the item in place. Removing reloads from page 1,
            // so the item disappears.
            if (select) {
                mWishlistListAdapter.getItem(position).setCheck(false);
                mWishlistListAdapter.notifyItemChanged(position);
            } else {
                mCurrentPage = 1;
                mPresenter.getWishlist(mPresenter.readUserToken(), mCurrentPage);
            }
            need_refresh = false;
        } else {
            // On failure, the presenter's message is shown for a duration argument of 2.
            ToastUtil.showNormal_custom_time(getActivity(), msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        // The empty panel offers "continue shopping", which posts a switch to the home page.
        showEmpty();
    }

    @Override
    public void onFailure(String e) {
        // A failure stops the refresh spinner and marks load-more as failed, so the user can retry
        // loading more.
        cancelDialogLoading();
        showError();
        mWishlistRefresh.setRefreshing(false);
        mWishlistListAdapter.loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unregister here is paired with the register in initComponent, since the view is
        // recreated each time.
        EventBus.getDefault().unregister(this);
    }

    private void showWishContent() {
        showContent();
        dialogLoading.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    private void showLogin() {
        showContent();
        dialogLoading.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmptyDesc.setText(getString(R.string.please_log_in));
        tvEmptySubmit.setText(getString(R.string.Log_in_Sign_Up));
        tvEmptySubmit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LoginNewActivity.class);
            intent.putExtra("l_o_r", "0");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    private void showEmpty() {
        showContent();
        dialogLoading.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmptyDesc.setText(getString(R.string.your_wishlist_is_empty));
        tvEmptySubmit.setText(getString(R.string.continue_shopping));
        tvEmptySubmit.setOnClickListener(v -> switchHomePage());
    }

    public void switchHomePage() {
        // This posts the same SwitchHomePageEvent(0) as the wish-list native module.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeBean bean) {
        // A login change only marks the list for reloading on the next show or resume.
        need_refresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        need_refresh = true;
    }

    public void showDialogLoading() {
        // The guard keeps the GIF from being reloaded while the overlay is already visible.
        if (dialogLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        dialogLoading.setVisibility(View.VISIBLE);
        ImageLoader.loadLocalGif(mContext, R.drawable.loading, dialogLoadingImg);
    }

    public void cancelDialogLoading() {
        if (dialogLoading.getVisibility() != View.GONE) {
            dialogLoading.setVisibility(View.GONE);
        }
    }
}
