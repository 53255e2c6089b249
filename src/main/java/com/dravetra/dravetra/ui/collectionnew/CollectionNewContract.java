/*
 * Declares both sides of the collection screen's presenter-view pairing. Presenter methods read
 * stored settings, start queries and save values, and View methods carry results back to the
 * screen. Presenter is typed on this View through BasePresenter, which ties each presenter to this
 * screen's callbacks. Several queries take positions or context objects whose types reappear in a
 * View callback, so a result can be put back on the right item.
 */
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
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.ArrayList;
import java.util.List;

public interface CollectionNewContract {
    /**
     * The String and int getters return values synchronously. The void query methods return
     * nothing, so their outcomes have to come back some other way, such as the View callbacks.
     */
    interface Presenter extends BasePresenter<View> {
        String getCollection0904AbCollectionIds();

        String getCollection0904AbSiteIds();

        String getCollectionAbCollectionIds();

        String getCollectionAbTestId();

        String getCollectionAbSiteIds();

        String getCollectionAbTestVariant();

        String getCollectionAbIdConfig();

        String getCollection0904AbIdConfig();

        String getCollectionAbSceneIdConfig();

        int getCollectionSpanCount();

        String getUserId();

        String getPreferenceString(String key, String def);

        boolean isCouponIconShown();

        String readNeedCollectionAnim();

        long getNewCustomerCouponTime();

        String getPictureVideoAbTestVariant();

        String getSubscribeSwitchValue();

        String getSubscribeSiteIds();

        void saveCollectionSpanCount(int index);

        /**
         * updateWish takes two int positions, and setWishResult returns two int positions along
         * with isSuccess and isWish, matching that shape.
         */
        void updateWish(String token, String skcCode, boolean inWish, int filterIndex, int index);

        void saveSubscribePopupTime(long lastUpdateTime);

        void queryCustomizeAttend(String customizeId);

        void saveUserType(String userType);

        void queryUserGroupType(String productId);

        /**
         * Raw List parameters here and in joinBatchAttends and queryAttendsStateV2 carry no
         * element type. The compiler therefore does not check what is passed, and callers and
         * presenter must agree on it.
         */
        void setWishSkcCodes(List wishSkcCodes);

        void queryUserType(String productId);

        void writeNeedCollectionAnim(String value);

        void saveNewCustomerCouponUser(String value);

        void queryAppTopBar(boolean dismissTopBar, String type);

        void saveGuestCouponUser(String value);

        /**
         * queryCollectionList takes the filter map as a raw ArrayList and the price interval as a
         * SectionBean. queryCollectionDetail below takes the filter map and prices as Strings, so
         * the two forms are not interchangeable.
         */
        void queryCollectionList(String collectionId, int page, int pageSize, String defViewTypeId, ArrayList filterMap, CollectionDetailResponse.SectionBean priceInterval, String sortType, String groupId, String color, String size, String sourceType, String pageId);

        void buildCategorySorts(String text1, String text2, String text3, String text4, String text5, String text6);

        void queryCollectionCountDown(String collectionId, String defViewTypeId);

        void queryCollectionDetail(String collectionId, String filterMap, String sortId, String minPrice, String maxPrice, String pageId, boolean isLoadMore);

        /**
         * spu, spuPos and spuInnerPos have the same types as setCollectionSkcDetail's
         * collectionSpuBean, pagePosition and colorPosition, so a result can be matched to its
         * place.
         */
        void queryCollectionSkcDetail(String sortPriceType, String spuColorCode, CollectionSpuBean spu, int spuPos, int spuInnerPos);

        /**
         * setQuickAddBag repeats every argument of quickAddBag except token, which a
         * ProductDetailBean replaces, so the view gets the request context back with the product.
         */
        void quickAddBag(String token, String skcCode, boolean isExistSSCCode, int itemType, boolean isHotSupport, int position, int topFlag, int lockFlag);

        /**
         * The DetailBean passed here has the same type as setServerTimestamp's first argument,
         * which adds a count and a boxed Long timestamp that may be null.
         */
        void queryServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId);

        void queryV2ActivityRule(String showAdvertMode, String value);

        void joinBatchAttends(List list);

        void saveCouponIconShown(boolean flag);

        void submitAttend(String spuCode, String activityId, Integer ruleId);

        void queryAttendsStateV2(List prices, boolean needJoinPop, boolean isBatch);

        void queryCouponList(String showAdvertMode);

        void queryPopupWindow5(String spuCode, String activityId, List<PopupWindowRuleListBean.RuleListBean> ruleList);

        void queryProductTags();

        /**
         * The PopupBean passed here has the same type as the popup argument of
         * queryUserNewsLetterResult.
         */
        void queryUserNewsLetter(String initialSubscribeSenceId, String founderSubscribeSenceId, TopPopInfoBean.PopupBean popupBean);

        int readBagQuantity();

        String getEventId();

        String getFbc();

        String getFbp();

        String getCollection0904AbTestId();

        String getCollection0904AbSceneIdConfig();

        String getCollection0904AbTestVariant();
    }

    /**
     * View extends BaseView, so the screen implements those shared callbacks along with these.
     */
    interface View extends BaseView {
        void setUserType(String type);

        void setCollectionCountDownResult(List<CollectionCountDownBean> itemBeans);

        void setTagData();

        void setQuickAddBag(ProductDetailBean productDetailBean, String skcCode, boolean isExistSSCCode, int itemType, boolean isHotSupport, int position, int topFlag, int lockFlag);

        void setWishResult(boolean isSuccess, boolean isWish, int spuPosition, int skcPosition, String errorMsg);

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
         * page is a boxed Integer and may be null.
         */
        void queryPopupWindow(String behaviorType,String behaviorAction,Integer page,AutoPopupWindowQueryBean data);

        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer times, Long serverTimestamp);
    }
}
