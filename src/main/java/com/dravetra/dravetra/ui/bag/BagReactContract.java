/*
 * Ties the bag screens to their presenter: View lists the results the presenter hands back, and
 * Presenter lists the stored-data operations the activity calls. View extends BaseView with
 * default no-op callbacks, and Presenter extends BasePresenter over that View. BagReactPresenter
 * implements Presenter, forwarding each operation to DataManager.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.List;

public interface BagReactContract {

    /**
     * The bag list screen (BagListReactActivity) handles the callbacks below; the plain bag screen
     * asks for none of them, so they do nothing unless overridden.
     */
    interface View extends BaseView {

        default void setActivitySwitchResult() {
        }

        default void queryCouponListResult(List<CouponBean> couponBeans, String msg) {
        }

        /**
         * Both flags are echoed back from the request so the view can tell which kind of query
         * answered.
         */
        default void attendsStateV2Result(List<AttendStateBean> attendStateBeans, boolean isNewCustomerQuery, boolean isQueryCoupon, String msg) {
        }

        default void attendCustomizeResult(boolean hasReceived) {
        }

        default void joinBatchAttendsResult(List<JoinAttendResultBean> resultBeans) {
        }

        /**
         * popupBean is the one passed into the query, returned unchanged. newsLetterBean is null
         * on failure.
         */
        default void queryUserNewsLetterResult(UserNewsLetterBean newsLetterBean, TopPopInfoBean.PopupBean popupBean) {
        }

        /**
         * Null when the rule query failed or errored.
         */
        default void setV2ActivityRule(ActivityRuleSenceResponse activityRule) {
        }

        default void setUserType(String userType) {
        }

        default void setUserGroupType(boolean isBackGroupUser, boolean isNewEveryOrderUser) {
        }

        /**
         * A ruleId of 0 with a null bean means no popup should be shown.
         */
        default void queryPopupWindow(String pageId, String ruleKey, Integer ruleId, AutoPopupWindowQueryBean autoPopupWindowQueryBean) {
        }

        /**
         * Note the order: selectSkucode comes before num here, the reverse of getProductDetail's
         * parameters.
         */
        default void setProductDetail(ProductDetailBean detailBean, String mainSkcCode, String skuCode, int selectSkucode, int num, int isKol, boolean isCompact, int productFlag) {
        }

        default void setProductDetailFailed(String error) {
        }

        /**
         * timestamp is null when the server time request failed.
         */
        default void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, Long timestamp) {
        }
    }

    /**
     * Read and write stored user data only; none of these make a network request in the presenter.
     */
    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        String readUserCartId();

        String readUserFBAppId();

        /**
         * Kept in the data store for use after this screen closes.
         */
        void saveBagQuantity(int bagQuantity);

        void cleanUserCartId();

        void saveCouponId(String couponId);

        /**
         * May return whatever the store holds, including nothing after cleanCouponId.
         */
        String readCouponId();

        void cleanCouponId();

    }
}
