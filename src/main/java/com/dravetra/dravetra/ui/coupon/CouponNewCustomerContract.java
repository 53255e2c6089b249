/*
 * Pairs the View callbacks with the Presenter type for the new-customer coupon screen, following
 * the BaseView and BasePresenter contract pattern. The View methods take result data, such as
 * collection details, quick-add-to-bag outcomes, wish-list changes, category data, activity rules
 * and popup or newsletter state, so a presenter can hand it to the screen. Presenter adds no
 * methods to BasePresenter<View>.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.ArrayList;
import java.util.List;

public interface CouponNewCustomerContract {

    interface View extends BaseView {
        void setCollectionCountDownResult(List<CollectionCountDownBean> data);

        /**
         * Takes two separate success flags, isSuccess and addBagSuccess, along with the item's
         * position and the count with its minCount and maxCount bounds.
         */
        void setQuickAddBag(ProductDetailBean data, String message, boolean isSuccess, int position, boolean addBagSuccess, int count, int minCount, int maxCount);

        void setQuickAddBagFailed(String message);

        /**
         * spuPosition and skcPosition together locate the product entry whose wish state changed;
         * isInWish is passed alongside the result flag.
         */
        void setWishResult(boolean result, boolean isInWish, int spuPosition, int skcPosition, String message);

        void setV2ActivityRule(ActivityRuleSenceResponse data);

        /**
         * isFirstPage lets the view tell a first load apart from a later page of the same
         * collection.
         */
        void setCollectionDetailSuccess(CollectionDetailResponse collectionDetailResponse,List<CollectionDetailResponse.FilterMapBean> skcBeans, boolean isFirstPage);

        void setCollectionSkcDetail(boolean isSingleProduct, CollectionSkcBean skcBean, CollectionSpuBean spuBean, int spuPosition, int skcPosition);

        void setTagData();

        void setCategory(String message, ArrayList<CollectionSpuBean> data, String categoryId, int spuPosition);

        void setCategoryError();

        void setCategoryFail();

        void setCategorySorts(List<CategorySortsBean.SortsBean> sorts);

        void setUserType(String userType);

        void attendsStateResult(List<AttendStateBean> data);

        void attendsStateV2Result(List<AttendStateBean> data);

        void attendCustomizeResult(boolean isSuccess);

        /**
         * pushStatus and countDown are boxed Integer and Long, so null is a possible value and
         * implementations must check before unboxing.
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer pushStatus, Long countDown);

        void queryUserNewsLetterResult(UserNewsLetterBean besBean, TopPopInfoBean.PopupBean topPopupBean);

        void queryPopupWindow(String couponId, String message, Integer status, AutoPopupWindowQueryBean bean);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
