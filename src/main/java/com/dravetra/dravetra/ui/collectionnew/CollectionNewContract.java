package com.dravetra.dravetra.ui.collectionnew;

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
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the presenter and the view for this collection screen; the view receives results through
 * the callbacks below.
 */
public interface CollectionNewContract {
    /**
     * Adds nothing beyond BasePresenter, bound to this screen's View type.
     */
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void setUserType(String type);

        /**
         * Several callbacks take a raw List or ArrayList, so element types are unchecked and
         * implementations must cast.
         */
        void setCollectionCountDownResult(List<CollectionCountDownBean> itemBeans);

        void setTagData();

        void setQuickAddBag(ProductDetailBean response, String productPosition, boolean goldTs, int result, boolean takeOff, int deductionFlag, int igpQty, int firstCouponTime);

        void setWishResult(boolean response, boolean wishStatus, int adapterPosition, int collectionPosition, String productPosition);

        void setV2ActivityRule(ActivityRuleSenceResponse response);

        void setCategory(String categoryId, ArrayList<CollectionSpuBean> data, String categoryName, int resortPos);

        void setCategoryError();

        void setCategoryFail();

        void setCollectionDetailSuccess(CollectionDetailResponse response, List<CollectionDetailResponse.FilterMapBean> imgList, boolean flag);

        void setCategorySorts(List<CategorySortsBean.SortsBean> response);

        void attendsStateV2Result(List<AttendStateBean> list, boolean after, boolean showCouponsPop, String couponPopupEnter);

        void joinBatchAttendsResult(List<JoinAttendResultBean> booleans);

        void setQuickAddBagFailed(String message);

        void setCollectionSkcDetail(boolean property, CollectionSkcBean collectionSkcBean, CollectionSpuBean collectionSpuBean, int pagePosition, int colorPosition);

        void setAppTopBarInfo(boolean show, TopPopInfoBean data);

        void queryUserNewsLetterResult(UserNewsLetterBean response, TopPopInfoBean.PopupBean popup);

        void setUserGroupType(boolean status,boolean isPush);

        void queryCouponListResult(List<CouponBean> response, String couponYesterdayExpireCount);

        void attendCustomizeResult(boolean s);

        /**
         * page is a boxed Integer, so it can be null, unlike the int positions elsewhere.
         */
        void queryPopupWindow(String behaviorType,String behaviorAction,Integer page,AutoPopupWindowQueryBean data);

        /**
         * times and serverTimestamp are boxed too and can arrive null.
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer times, Long serverTimestamp);

    }
}
