/*
 * Shows one paged product grid (orders, bag or wishlist, chosen by type) where the user toggles
 * products. Products passed by the caller are matched against each loaded page and pre-selected,
 * and ids picked in this tab are re-applied to later pages and refreshes. Each toggle is posted as
 * a CommunityAddItemEvent that every registered fragment receives, the sender included, so the
 * count limit and the chosen-id list stay the same across the three tabs. setType and
 * setProductBeans must be called before the view is built.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.eventbus.CommunityAddItemEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityAddItemFragment extends BaseAbsFragment<CommunityAddItemPresenter> implements CommunityAddItemContract.View {

    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.list)
    RecyclerView list;

    CommunityAddItemAdapter communityAddItemAdapter;
    private int type = 0;   //0代表订单，1代表购物车，2代表收藏

    private int mCurrentPage = 1;
    /**
     * Number of products chosen across all tabs, starting from the number passed in. Only events
     * raise or lower it, and it is checked against 6 before each new pick.
     */
    private int limit = 0;

    /**
     * Beans passed by the caller; each is removed once a loaded page claims it, so it is matched
     * at most once.
     */
    List<CommunityProductBean> productBeans = new ArrayList<>();
    /**
     * Ids chosen in any tab, passed ones included; a product whose id is here cannot be picked
     * again.
     */
    List<String> productId = new ArrayList<>();
    /**
     * Ids selected in this tab only, used to re-mark rows when pages are reloaded or appended.
     */
    List<String> productIdCurrent = new ArrayList<>();


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list object itself and seeds productId and limit. With two passed beans,
     * limit starts at 2 and four more picks are allowed.
     */
    public void setProductBeans(List<CommunityProductBean> productBeans) {

        this.productBeans = productBeans;

        for (CommunityProductBean product : productBeans) {
            productId.add(product.getProductId());
        }

        limit = productBeans.size();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_add_item;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so toggle events reach this fragment only
        // while it exists.
        EventBus.getDefault().register(this);
        showLoading(refresh);

        communityAddItemAdapter = new CommunityAddItemAdapter();

        // The first request and the load-more callback both read mCurrentPage, which the set*
        // callbacks advance after any page that has a successor.
        if (type == 0) {
            mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage);
            communityAddItemAdapter.setLoadMoreView(new LoadMoreView());
            communityAddItemAdapter.setOnLoadMoreListener(() -> mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage), list);
        } else if (type == 1){
            mPresenter.getBagList(mPresenter.readUserToken(), mPresenter.readUserCartId(), mCurrentPage);
            communityAddItemAdapter.setLoadMoreView(new LoadMoreView());
            communityAddItemAdapter.setOnLoadMoreListener(() -> mPresenter.getBagList(mPresenter.readUserToken(), mPresenter.readUserCartId(), mCurrentPage), list);
        } else {
            mPresenter.getWishList(mPresenter.readUserToken(), mCurrentPage);
            communityAddItemAdapter.setLoadMoreView(new LoadMoreView());
            communityAddItemAdapter.setOnLoadMoreListener(() -> mPresenter.getWishList(mPresenter.readUserToken(), mCurrentPage), list);
        }

        communityAddItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The event carries the product id and whether it was chosen. It is posted after
                // the state change and also reaches this fragment, which is how this fragment's
                // own limit and productId get updated.
                CommunityAddItemEvent event = new CommunityAddItemEvent();

                CommunityProductBean bean = (CommunityProductBean) adapter.getData().get(position);
                event.setId(bean.getProductId());

                if (bean.isSelected()) {
                    bean.setSelected(false);
                    event.setChoose(false);

                    // The break right after remove ends the loop, so the iterator is not advanced
                    // after the list changed.
                    for (String id : productIdCurrent) {
                        if (id.equals(bean.getProductId())) {
                            productIdCurrent.remove(id);
                            break;
                        }
                    }
                    
                } else {

                    // With five chosen, a pick raises limit to 6 through the event, and the next
                    // pick in any tab stops here with a toast.
                    if (limit >= 6) {
                        ToastUtil.showNormal_custom_time(getLifecycleActivity(), "Choose up to 6 products", 2);
                        return;
                    }

                    // Rejects a product already chosen in another tab or passed in by the caller.
                    for (String id : productId) {
                        if (id.equals(bean.getProductId())) {
                            ToastUtil.showNormal_custom_time(getLifecycleActivity(), "You have added this item already", 2);
                            return;
                        }
                    }

                    // Adds the id only if it is absent, so productIdCurrent holds each id once.
                    boolean flag = true;
                    for (String id : productIdCurrent) {
                        if (id.equals(bean.getProductId())) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        productIdCurrent.add(bean.getProductId());
                    }

                    bean.setSelected(true);
                    event.setChoose(true);
                }
                // setData refreshes only this row, so its overlay and sign are redrawn.
                communityAddItemAdapter.setData(position, bean);
                EventBus.getDefault().post(event);
            }
        });
        // A zero change duration makes that row update at once, without a crossfade.
        list.getItemAnimator().setChangeDuration(0);

        list.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));
        list.setAdapter(communityAddItemAdapter);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to page 1 makes the response replace the rows through setNewData
                // instead of appending them.
                mCurrentPage = 1;

                if (type == 0) {
                    mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage);
                } else if (type == 1){
                    mPresenter.getBagList(mPresenter.readUserToken(), mPresenter.readUserCartId(), mCurrentPage);
                } else {
                    mPresenter.getWishList(mPresenter.readUserToken(), mCurrentPage);
                }
            }
        });
    }

    /**
     * Returns the selected beans among the rows loaded so far. The activity calls it on Done,
     * which needs initComponent to have created the adapter.
     */
    public List<CommunityProductBean> getSelectData() {
        List<CommunityProductBean> list = new ArrayList<>();
        for (CommunityProductBean bean : communityAddItemAdapter.getData()) {
            if (bean.isSelected()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * True when a loaded row with this id is already selected; this keeps later pages from marking
     * a second row for an id chosen earlier.
     */
    private boolean isLoadedSelected(String id) {
        for (CommunityProductBean bean : communityAddItemAdapter.getData()) {
            if (bean.isSelected() && bean.getProductId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderlist(List<CommunityProductBean> data, boolean hasNextPage) {

        showContent();
        refresh.setRefreshing(false);

        // Claims passed beans of type 0 that appear on this page: it marks them selected, records
        // the id and removes them from productBeans, and i-- undoes the index shift after each
        // remove. Example: with [A, B] and B on the page, B is removed at i=1, i drops to 0, then
        // rises to 1 and the loop ends at size 1.
        if (data != null && !data.isEmpty() && !productBeans.isEmpty()) {
            for (CommunityProductBean bean : data) {
                for (int i = 0; i < productBeans.size(); i++) {
                    if (productBeans.get(i).getType() == 0 && productBeans.get(i).getProductId().equals(bean.getProductId())) {
                        bean.setSelected(true);
                        productIdCurrent.add(bean.getProductId());
                        productBeans.remove(i);
                        i--;
                    }
                }
            }
        }

        // Re-applies this tab's selections to the new rows. On page 1, such as after a refresh,
        // every matching row is marked; on later pages, ids already selected among loaded rows are
        // skipped.
        if (productIdCurrent != null) {
            for (String id : productIdCurrent) {
                if (mCurrentPage > 1 && isLoadedSelected(id)) continue;
                for (CommunityProductBean product : data) {
                    if (product.getProductId().equals(id)) {
                        product.setSelected(true);
                        break;
                    }
                }
            }
        }


        if (mCurrentPage == 1) {
            communityAddItemAdapter.setNewData(data);
        } else {
            communityAddItemAdapter.addData(data);
        }

        communityAddItemAdapter.setEnableLoadMore(hasNextPage);

        // mCurrentPage advances only when another page exists, so the next load-more asks for that
        // page; otherwise the footer shows its end state.
        if (hasNextPage) {
            mCurrentPage++;
            communityAddItemAdapter.loadMoreComplete();
        } else {
            communityAddItemAdapter.loadMoreEnd();
        }
    }

    /**
     * Same steps as setOrderlist, claiming passed beans whose type is 2.
     */
    @Override
    public void setWishlist(List<CommunityProductBean> data, boolean hasNextPage) {

        showContent();
        refresh.setRefreshing(false);

        if (data != null && !data.isEmpty() && !productBeans.isEmpty()) {
            for (CommunityProductBean bean : data) {
                for (int i = 0; i < productBeans.size(); i++) {
                    if (productBeans.get(i).getType() == 2 && productBeans.get(i).getProductId().equals(bean.getProductId())) {
                        bean.setSelected(true);
                        productIdCurrent.add(bean.getProductId());
                        productBeans.remove(i);
                        i--;
                    }
                }
            }
        }

        if (productIdCurrent != null) {
            for (String id : productIdCurrent) {
                if (mCurrentPage > 1 && isLoadedSelected(id)) continue;
                for (CommunityProductBean product : data) {
                    if (product.getProductId().equals(id)) {
                        product.setSelected(true);
                        break;
                    }
                }
            }
        }

        if (mCurrentPage == 1) {
            communityAddItemAdapter.setNewData(data);
        } else {
            communityAddItemAdapter.addData(data);
        }

        communityAddItemAdapter.setEnableLoadMore(hasNextPage);

        if (hasNextPage) {
            mCurrentPage++;
            communityAddItemAdapter.loadMoreComplete();
        } else {
            communityAddItemAdapter.loadMoreEnd();
        }
    }

    /**
     * Same steps as setOrderlist, claiming passed beans whose type is 1.
     */
    @Override
    public void setCart(List<CommunityProductBean> data, boolean hasNextPage) {

        showContent();
        refresh.setRefreshing(false);

        if (data != null && !data.isEmpty() && !productBeans.isEmpty()) {
            for (CommunityProductBean bean : data) {
                for (int i = 0; i < productBeans.size(); i++) {
                    if (productBeans.get(i).getType() == 1 && productBeans.get(i).getProductId().equals(bean.getProductId())) {
                        bean.setSelected(true);
                        productIdCurrent.add(bean.getProductId());
                        productBeans.remove(i);
                        i--;
                    }
                }
            }
        }
        if (productIdCurrent != null) {
            for (String id : productIdCurrent) {
                if (mCurrentPage > 1 && isLoadedSelected(id)) continue;
                for (CommunityProductBean product : data) {
                    if (product.getProductId().equals(id)) {
                        product.setSelected(true);
                        break;
                    }
                }
            }
        }
        if (mCurrentPage == 1) {
            communityAddItemAdapter.setNewData(data);
        } else {
            communityAddItemAdapter.addData(data);
        }

        communityAddItemAdapter.setEnableLoadMore(hasNextPage);

        if (hasNextPage) {
            mCurrentPage++;
            communityAddItemAdapter.loadMoreComplete();
        } else {
            communityAddItemAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onReload() {

    }

    /**
     * The empty message and icon depend on type; bag and wishlist read their text from string
     * resources.
     */
    @Override
    public void onEmptyPage() {

        if (type == 0) { //订单

            showEmpty("Oh no! You haven't purchased any swimsuits yet!", R.drawable.ic_bag_empty_status, false, 100);

        } else if (type == 1) { //购物车
            showEmpty(getString(R.string.bag_product_isnull_lin1) + "\n" + getString(R.string.bag_product_isnull_lin2), R.drawable.ic_bag_empty_status, false, 100);
        } else {  //收藏
            showEmpty(getString(R.string.your_wishlist_is_empty), R.drawable.ic_wishlist_empty_status, false, 100);
        }
    }

    /**
     * A failure after page 1 came from load-more, so the footer switches to its failed state and
     * the loaded rows stay. A failure on page 1 replaces the content with the error view.
     */
    @Override
    public void onFailure(String msg) {
        if (mCurrentPage > 1) {
            communityAddItemAdapter.loadMoreFail();
            return;
        }
        showError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every toggle in any tab, the sender included. A pick adds the id
     * if it is absent and raises limit, and a removal drops the first matching id and lowers
     * limit, so all three fragments keep the same count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityAddItemEvent(CommunityAddItemEvent event) {

        if (event.isChoose()) {

            boolean flag = true;

            for (String id : productId) {
                if (id.equals(event.getId())) {
                    flag = false;
                    break;
                }
            }

            if (flag) {
                productId.add(event.getId());
            }

            limit++;
        } else {

            for (String id : productId) {
                if (id.equals(event.getId())) {
                    productId.remove(id);
                    break;
                }
            }

            limit--;
        }
    }
}
