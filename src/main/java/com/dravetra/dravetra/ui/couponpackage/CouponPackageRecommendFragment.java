/*
 * Shows one product collection as a two-column grid loaded in pages of 14. It logs analytics when
 * items appear and when an image is clicked, and forwards add-to-bag taps. initComponent reads the
 * collection id and title from the arguments, requests page 1, then builds the grid and adapter.
 * Later pages come from the load-more listener, which advances mCurrentPage before each request.
 * The presenter calls setCollectionData, which uses mCurrentPage to choose between replacing and
 * appending, and uses the server total to decide whether more pages remain. Add-to-bag is not
 * handled here: it is posted on the default EventBus.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.eventbus.CouponPackageAddCartBean;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CouponPackageRecommendFragment extends BaseAbsFragment<CouponPackageRecommendPresenter> implements CouponPackageRecommendContract.View {
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    /**
     * The page number starts at 1. The load-more listener and setCollectionData share it, and page
     * 1 is what makes a response replace the list instead of appending to it.
     */
    private int mCurrentPage = 1;
    private static final int PAGESIZE = 14;
    private CouponPackageRecommendProductAdapter mAdapter;
    private String collectionId;
    private String collectionTitle;

    /**
     * The id and title are stored as fragment arguments under the keys that initComponent reads
     * back.
     */
    public static CouponPackageRecommendFragment newInstance(String collectionId, String collectionTitle) {
        CouponPackageRecommendFragment fragment = new CouponPackageRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("collectionId", collectionId);
        bundle.putString("collectionTitle", collectionTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon_package_recommend;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Without arguments nothing is requested and the grid and adapter are never set up.
        if (getArguments() == null) {
            return;
        }
        collectionId = getArguments().getString("collectionId");
        collectionTitle = getArguments().getString("collectionTitle");

        // setCollectionData uses mAdapter, which is assigned below, so this response must not
        // arrive before initComponent finishes.
        mPresenter.loadCollection(collectionId, mCurrentPage, PAGESIZE);
        rvProduct.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(mContext).setSpacing(9).setColor(0)));
        // Two columns.
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Anonymous subclass that logs a "View" analytics event every time a product cell is
        // attached. Cells scrolled out and back in are logged again.
        mAdapter = new CouponPackageRecommendProductAdapter() {

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);

                int position = holder.getLayoutPosition();
                // Positions outside the data, such as the load-more row after the last item, are
                // skipped.
                if (position >= 0 && position < getData().size()) {
                    CollectionSpuBean bean = getItem(position);
                    if (bean != null && bean.getSkcs() != null && bean.getSkcs().size() != 0) {
                        // Only the first SKC of each product is logged.
                        CollectionSkcBean collectionSkcBean = bean.getSkcs().get(0);
                        //价格打点
                        String price = "";
                        // Price fallback: the discount price, then the retail price, then
                        // appSkcPrice. The first one with a non-empty showPrice wins. Example: no
                        // discount entry and a retail showPrice of "19.99" give "19.99". If all
                        // three are missing, price stays empty.
                        if (collectionSkcBean.getMultiPrices() != null && collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice") != null
                                && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                            MultiPricesBean appSkcDiscountPrice = collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice");
                            price = appSkcDiscountPrice.getShowPrice();
                        } else {
                            if (collectionSkcBean.getMultiPrices() != null && collectionSkcBean.getMultiPrices().get("appSkcRetailPrice") != null
                                    && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                                MultiPricesBean appSkcRetailPrice = collectionSkcBean.getMultiPrices().get("appSkcRetailPrice");
                                price = appSkcRetailPrice.getShowPrice();
                            } else {
                                if (collectionSkcBean.getMultiPrices() != null && collectionSkcBean.getMultiPrices().get("appSkcPrice") != null
                                        && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                                    MultiPricesBean appSkcPrice = collectionSkcBean.getMultiPrices().get("appSkcPrice");
                                    price = appSkcPrice.getShowPrice();
                                }
                            }
                        }
                        // The logged item id is recommendSkuCode when set, otherwise skcCode.
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectByCategory("View", TextUtils.isEmpty(collectionSkcBean.getRecommendSkuCode()) ? collectionSkcBean.getSkcCode() : collectionSkcBean.getRecommendSkuCode(),
                                collectionSkcBean.getTitle(), price, "coupon_package_recommend", "coupon_package_recommend", "", "buy_coupon_pack_page",
                                "coupon_package_recommend","buy_coupon_pack_page");

                    }

                }
            }
        };
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new LoadMoreView());
        // The page advances before the request. If that page comes back empty or fails,
        // setCollectionData steps it back.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage = mCurrentPage + 1;
            mPresenter.loadCollection(collectionId, mCurrentPage, PAGESIZE);
        }, rvProduct);
        rvProduct.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionSpuBean bean = (CollectionSpuBean) adapter.getItem(position);
                // Products without any SKC ignore taps on both child views.
                if (bean == null || bean.getSkcs() == null || bean.getSkcs().size() == 0) {
                    return;
                }
                String mSkcCode = bean.getSkcs().get(0).getSkcCode();
                int itemType = bean.getSkcs().get(0).getItemType();
                // An image tap opens the product detail screen for the first SKC.
                // FLAG_ACTIVITY_NEW_TASK allows startActivity to work even if mContext is not an
                // Activity.
                if (view.getId() == R.id.iv_product) {
                    Bundle bundle = new Bundle();
                    bundle.putString("skcCode", mSkcCode);
                    Intent intent = new Intent(mContext, SiteLanguageUtil.getProductDetailActivityClass());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    CollectionSkcBean collectionSkcBean = bean.getSkcs().get(0);
                    //点击价格打点
                    String price = "";
                    // This is the same three-step price fallback as the view event, applied to the
                    // clicked item.
                    if (collectionSkcBean.getMultiPrices() != null && collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice") != null
                            && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                        MultiPricesBean appSkcDiscountPrice = collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice");
                        price = appSkcDiscountPrice.getShowPrice();
                    } else {
                        if (collectionSkcBean.getMultiPrices() != null && collectionSkcBean.getMultiPrices().get("appSkcRetailPrice") != null
                                && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                            MultiPricesBean appSkcRetailPrice = collectionSkcBean.getMultiPrices().get("appSkcRetailPrice");
                            price = appSkcRetailPrice.getShowPrice();
                        } else {
                            if (collectionSkcBean.getMultiPrices() != null && collectionSkcBean.getMultiPrices().get("appSkcPrice") != null
                                    && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                                MultiPricesBean appSkcPrice = collectionSkcBean.getMultiPrices().get("appSkcPrice");
                                price = appSkcPrice.getShowPrice();
                            }
                        }
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectByCategory("Click", TextUtils.isEmpty(collectionSkcBean.getRecommendSkuCode()) ? collectionSkcBean.getSkcCode() : collectionSkcBean.getRecommendSkuCode(),
                            collectionSkcBean.getTitle(), price, "coupon_package_recommend", "coupon_package_recommend", "", "buy_coupon_pack_page",
                            "coupon_package_recommend","buy_coupon_pack_page");

                } else if (view.getId() == R.id.iv_add_bag) {
                    // The add-bag tap carries the SKC code and item type to any EventBus
                    // subscriber for CouponPackageAddCartBean. Nothing in this fragment handles
                    // it.
                    CouponPackageAddCartBean bean1 = new CouponPackageAddCartBean(mSkcCode, itemType);
                    EventBus.getDefault().post(bean1);
                }

            }
        });
    }



    @Override
    public void setCollectionData(BffCollcetionListResponse response) {
        // A null or empty page leaves the list unchanged. For a later page, mCurrentPage steps back
        // and the load-more row shows its retry, so a tap asks for the same page again.
        if (response != null && response.getDataDetail() != null && response.getDataDetail().size() != 0) {
            ArrayList<CollectionSpuBean> list = response.getDataDetail();

            if (list != null) {
                // Page 1 replaces the adapter's data, so a first load drops anything shown before.
                // Later pages append.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }
                // The total arrives as a string and is parsed. Loading stays enabled only while it
                // exceeds the loaded count. Example: a total of "30" with pages of 14 gives 28
                // items after page 2, so loadMoreComplete runs. After page 3 there are 30 items,
                // so loadMoreEnd runs.
                int total = Integer.parseInt(response.getTotal());
                mAdapter.setEnableLoadMore(total > mAdapter.getData().size());
                if (total > mAdapter.getData().size()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onFailure(String info) {

    }

    @Override
    public void onEmptyPage() {

    }

}
