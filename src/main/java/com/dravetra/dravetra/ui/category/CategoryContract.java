/*
 * Declares the contract between the category screen's view and its presenter. Presenter methods
 * start loads of sorts, category products, wish changes, searches and filter sizes, or read stored
 * values. View methods receive each outcome, with separate callbacks for failure or empty results.
 */
package com.dravetra.dravetra.ui.category;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;

import java.util.List;

public interface CategoryContract {
  interface View extends BaseView {

    void setCategorySorts(List<CategorySortsBean.SortsBean> list);

    void setCategorySortsFailed();

    void setCategory(List<CategoryBean.ProductsBean> list, boolean loadMore, String categoryName, int totalCount);

    void setCategoryNull(String categoryName);

    /**
     * Takes the same isAdded and position values that addOrCancelWish receives, plus a success
     * flag and a message.
     */
    void setWishResult(boolean success, boolean isAdded, int position, String msg);

    void onSearch(List<CategoryBean.ProductsBean> products, boolean loadMore, int noFilterCount);

    void onSearchNull();

    void setFilterSize(boolean noCache, FilterNewParentBean filterSize);
  }

  interface Presenter extends BasePresenter<View> {

    void getCategorySorts();

    void getCategory(String categoryId, String sort, String rating, int loginId, String filter, String priceFrom, String priceTo);

    /**
     * The position argument is matched by the position parameter of setWishResult.
     */
    void addOrCancelWish(String productId, String skuId, boolean isAdded, int position);

    void search(String key, int catId);

    int readBagQuantity();

    String readUserFBAppId();

    String readUserToken();

    /**
     * The final on filterType has no effect on implementations, which may declare the parameter
     * without it.
     */
    void getFilterSize(final String filterType, String id);
  }
}
