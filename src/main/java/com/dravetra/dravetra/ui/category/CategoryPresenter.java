/*
 * Presenter for the category screen. Each request method hands a DataManager call to addExecute
 * together with a ResponseListener built on mView, and the response callback turns the result into
 * calls on the view contract. The token, bag quantity and app id reads pass straight through to
 * DataManager. getCategory copies server product records into ProductsBean items and derives the
 * has-more-pages flag by comparing the total page count against the requested page.
 */
package com.dravetra.dravetra.ui.category;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategoryJavaParentBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter extends BaseAbsPresenter<CategoryContract.View> implements CategoryContract.Presenter {

    /**
     * Used for injection. mDataManager is still unset when this returns and is filled in by member
     * injection, as the factory shows.
     */
    @Inject
    CategoryPresenter() {
    }

    /**
     * The response body is ignored, so the caller gets no success or failure signal from this
     * method.
     */
    public void postBranch(String click, String button) {
        addExecute(mDataManager.postBranch(click, button), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean bean) {

            }
        });
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public int readBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getFilterSize(String category, String sort) {
        addExecute(mDataManager.getFilterSize(category, sort), new ResponseListener<BaseBean_New<FilterNewParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<FilterNewParentBean> bbn) {
                // A successful response with no data payload is treated the same as a failure: the
                // view receives false and null.
                if (!bbn.isSuccess() || bbn.getData() == null) {
                    mView.setFilterSize(false, null);
                } else {
                    mView.setFilterSize(true, bbn.getData());
                }
            }
        });
    }

    /**
     * 加入/取消心愿单
     */
    @Override
    public void addOrCancelWish(String token, String product_id, final boolean add, final int positon) {
        // add and positon are final so the callback can hand them back, letting the view update
        // the right list row.
        addExecute(mDataManager.addOrCancelWish(token, product_id, add), new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<FilterNewSizeParentBean> bbn) {
               // On success the message is an empty string. On failure the server's retInfo text
               // is passed through.
               if(bbn.isSuccess()){
                   mView.setWishResult(true,add,positon,"");
               }else{
                   mView.setWishResult(false, add, positon, bbn.getRetInfo());
               }
            }
        });
    }

    @Override
    public void getCategory(String sort, String filter, String category, final int page, String size, String color, String price) {
        addExecute(mDataManager.getCategoryJava(sort, filter, category ,page, size, color, price), new ResponseListener<BaseBean_New<CategoryJavaParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CategoryJavaParentBean> bbn) {
                // On failure or a missing payload, the view gets an empty page and a blank
                // category name.
                if (!bbn.isSuccess()||bbn.getData()==null) {
                    mView.onEmptyPage();
                    mView.setCategoryNull("");
                    return;
                } else {
                    // An empty or null list counts as an empty result only on page 1. On a later
                    // page, for example page 3 with no products, control falls through and the
                    // view receives an empty list plus the has-more flag.
                    if(page ==1&&(bbn.getData().getProductList()==null ||bbn.getData().getProductList().isEmpty())){
                        mView.onEmptyPage();
                        mView.setCategoryNull(bbn.getData().getCategoryName());
                        return;
                    }
                    List<CategoryBean.ProductsBean> mCategory = new ArrayList<>();
                    // A null list can reach this point when page is greater than 1, so the loop is
                    // skipped and an empty list is delivered.
                    if (bbn.getData().getProductList() != null)
                    for(CategoryJavaParentBean.CategoryJavaBean product:bbn.getData().getProductList()){
                        CategoryBean.ProductsBean productsBean = new CategoryBean.ProductsBean(false);
                        productsBean.setGa_price(product.getGaPrice());
                        productsBean.setId_product(product.getProductId());
                        productsBean.setImg_url(product.getImgUrl());
                        productsBean.setName(product.getProductName());
                        productsBean.setNewprice(product.getNewPrice());
                        productsBean.setOldprice(product.getOldPrice());
                        productsBean.setWatermark(product.getWaterMark());
                        productsBean.setInWish(product.isInWish());
                        productsBean.setImgUrls(product.getImgUrls());
                        mCategory.add(productsBean);
                    }
                    // The has-more flag is allPage > page. With allPage 5, page 4 gives true and
                    // page 5 gives false.
                    mView.setCategory(mCategory, bbn.getData().getAllPage() > page, bbn.getData().getCategoryName(), bbn.getData().getTotalNumbers());
                }
            }
        });
    }

    @Override
    public void search(String keywords, final int page) {
        addExecute(mDataManager.search(keywords, page), new ResponseListener<BaseBean<CategoryBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CategoryBean> bean) {
                if (bean.isSuccess()) {
                    // On success, an empty product list shows the empty page as well as the
                    // search-null state.
                    if (bean.getData().getProducts().isEmpty()) {
                        mView.onEmptyPage();
                        mView.onSearchNull();
                    } else {
                        mView.onSearch(bean.getData().getProducts(),bean.getData().getAllpage()>page,bean.getData().getTotal());
                    }
                } else {
                    // On failure, the view is told first, then the server message is routed
                    // through onError as a ServerException.
                    mView.onSearchNull();
                    onError(new ServerException(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void getCategorySorts() {
        addExecute(mDataManager.getCategorySorts(), new ResponseListener<BaseBean<CategorySortsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CategorySortsBean> bean) {
                // A failed response calls the failure callback instead of passing any sorts.
                if (bean.isSuccess()) {
                    mView.setCategorySorts(bean.getData().getSorts());
                } else {
                    mView.setCategorySortsFailed();
                }
            }
        });
    }
}
