/*
 * Defines the callback contract between the product detail screen and its presenter: View lists
 * the results the screen can be handed, and Presenter binds to that View through BasePresenter
 * without adding methods. Results arrive as a bean, as a success flag with data and a message, or
 * through a separate failure method. Many callbacks also carry the skc, sku, quantity or mix-match
 * flag alongside the result, so the receiver can match a response to the item it concerns.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.KlarnaInfoBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.PdpFirstBean;
import com.dravetra.dravetra.core.bean.PdpJumpPathBean;
import com.dravetra.dravetra.core.bean.PdpPaymentTypeResponse;
import com.dravetra.dravetra.core.bean.PriceChangeBean;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.bean.SkcActivityBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only the two nested interfaces; implementers name them as ProductDetailNewContract.View
 * and ProductDetailNewContract.Presenter.
 */
public interface ProductDetailNewContract {

    /**
     * Implemented by the screen; every method returns void, so results flow one way, from
     * presenter to view.
     */
    interface View extends BaseView {
        void setMixMatch(boolean isSuccess, MixMatchResponse mixMatchResponse); //组合搭配

        /**
         * Besides the bean, passes the sku, quantity, tag, activity and mix-match identifiers and
         * the activity type alongside it in one call.
         */
        void setMixMatchProductDetail(ProductDetailBean bean, String skuId, boolean isMixMath, int number, String tagId, String activityId, String mixMatchId, String mixMatchSkcId , String activityType);  //组合搭配商品详情

        void setMixMatchProductDetailFailed(String error);  //组合搭配商品详情失败

        void setProductDetail(ProductDetailBean result);  //商品详情

        /**
         * Failure counterpart of setProductDetail, with the error as a single String.
         */
        void setProductDetailFailed(String error);

        void setShippingDetail(String configKey);

        /**
         * The skc and isMixMatch flag arrive alongside the response, so the receiver knows which
         * product it belongs to.
         */
        void setSizeGuide(String skc, ProductDetailSizeGuideResponse sizeGuideResponse, boolean isMixMatch);

        void setSizeGuideMeasure(String skc, SizeGuideMeasureResponse sizeGuideMeasureResponse);

        /**
         * The skc, quantity and mix-match flag are handed back with the cart response.
         */
        void cartAdd(CartResponse cartResponse, String skcId, int number, boolean isMixMatch); //加入购物车

        void goToQuickAddBag(ProductDetailBean bean, String skcId, ShopLookBean.ListBean listBean, int number);

        void goToQuickBagFail(String msg); //QuickBag失败

        void nowBuyResult(CartInfoBean cartInfoBean); //立即购买接口返回

        /**
         * Takes an error number and a message, unlike setProductDetailFailed,
         * setMixMatchProductDetailFailed and goToQuickBagFail, which take one String.
         */
        void nowBuyResultFailed(String errno, String msg);  //立即购买接口失败

        void queryShippingLine(ShippingLineBean result);  //查询切线人运费折扣场景

        void setV2ActivityRule(ActivityRuleSenceResponse response);  //获取拼团V2活动信息

        /**
         * groupType and serverTimestamp are boxed, so callers may pass null and implementations
         * must check before unboxing.
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer groupType, Long serverTimestamp);  //重新计算距离活动结束的时间

        /**
         * The server timestamp arrives as a String here, not the Long used by setServerTimestamp.
         */
        void attendsStateV2Result(List<AttendStateBean> mAttendsState, boolean isEnd, boolean isSuccess, String serverTimestamp);

        void getSkcHighLightResult(HighLightBean result); //商品详情

        void joinBatchAttendsResult(List<JoinAttendResultBean> mAttendsList);

        void setModelDetail(boolean isShowService, List<ModelResponse> list);

        void setUserGroupType(boolean isSuccess, boolean isMixNmMatch); //是否会员

        void setSearchAssociative(List<HotSearchResponse.SearchBean> productSkcBeans); //搜索联想

        /**
         * Reports the outcome as a flag together with the skc and a message, rather than through a
         * separate failure method.
         */
        void setSubscribeResult(boolean isSuccess, String skcId, String msg); //订阅接口

        void setCollectionData(boolean isSuccess, BffCollcetionListResponse bean, String skcId, String msg); // 收藏list（包含推荐的）

        /**
         * isAdd and position are passed back from submitWish; msg is empty on success.
         */
        void setWishResult(boolean isSuccess, boolean isAdd, int position, String msg);// 新增心愿单

        void setWishModify(boolean isJoinNumber);//修改心愿单状态

        void getHotMediaResult(HotMediaBean hotMedia); //hotMedia配置

        void queryCouponListResult(List<CouponBean> result, String skcId); //优惠券列表

        void setCouponInfo(boolean isEmail, ProductDetailCouponInfoResponse couponInfoResponse, String emailInputContent);  //优惠券信息

        void getPdpFirstResult(PdpFirstBean result);

        void setProductReviewSupport(String ids, int reviewId); //评论点赞

        void setProductSimilarProduct(List<CommodityRecommendBean.SkcBean> beans);  //相似推荐

        void setDataMsg();  //获取打标配置

        void isShowService(boolean isShow); //判断是否区域内，控制service入口显隐

        void setProductSizeGuideBubble(SizeGuideBubbleResponse response);  //QR测量气泡数据

        void setBodySizeGuideMeasure(String skcId, SizeGuideMeasureResponse sizeGuideMeasureResponse);

        void submitMeasurementsResult(boolean isSuccess);  //QR扫描结果

        void setBodyMeasurementsInfo(MeasurementListBean bean); //QR扫描结果info

        void setRecommendSizeResult(MeasurementListBean.RecommendSizeResultBean bean); //QR扫描结果RecommendSize

        void setUserType(String userType); //获取userType

        void setSkcAmbiance(String imageUrl); //获取skcAmbiance

        void setCommodityLink(CommodityLinkBean bean); //获取相关品hover

        /**
         * Success flag, list, new-user flag and error message all arrive together in one call.
         */
        void setRecommendProduct(boolean isSuccess, List<CommodityRecommendBean.SkcBean> productSkcBeans, boolean isNewUser, String errorMsg);  //推荐商品

        void attendCustomizeResult(boolean isAttend); // 是否参加Customize活动

        void queryLooksLikeQtyResult(Map<String, Integer> map);   //查询该商品look like 数量

        void queryPriceChangeResult(PriceChangeBean bean); //获取 queryPriceChange

        void queryTurnLandResult(String url); //获取 queryTurnLand

        void setTagData();  //设置SKCTagNew数据

        void setShopLookResult(ShopLookBean shopLookResult);

        void setPaymentType(boolean isSuccess, PdpPaymentTypeResponse pdpPaymentTypeResponse, String skcId); //获取pdp payment type

        void queryUserNewsLetterResult(UserNewsLetterBean result, TopPopInfoBean.PopupBean topPopInfoBean);

        void setAppTopBarInfo(TopPopInfoBean topPopInfoBean); // 顶部信息气泡窗bar

        void setFreeReturnInfo(FreeReturnInfoBean result, boolean isSwitch);

        void setActivitySwitchResult();

        void queryBySkcsResult(SkcActivityBean result);

        /**
         * isNewOrderFlow is passed as an int, not a boolean, alongside the success flag and
         * settings.
         */
        void setNewSettingInfo(boolean isSuccess, SettingInfoResponse.SettingInfo result, int isNewOrderFlow);

        void setSubscribeInfo(boolean isSuccess, ProductSubscribeInfoResponse response);

        void setKlarnaInfo(KlarnaInfoBean response);

        /**
         * The isMixMatch flag accompanies the rules, as it does for setSizeGuide and cartAdd.
         */
        void setPriceProtectRules(PriceProtectRulesBean response, boolean isMixMatch);

        /**
         * popType is a boxed Integer and may be null.
         */
        void queryPopupWindow(String skcId, String skuId, Integer popType, AutoPopupWindowQueryBean response);

        void setActivityCountDown(PdpCountDownBean result);

        void setSkcByJumpPath(boolean isMixMatch, PdpJumpPathBean result);

        void setProductReview(ArrayList<ReviewListBean> data);

        void setProductReviewStar(CommentStarResponse data);
    }

    /**
     * Declares no methods; its whole surface comes from BasePresenter, typed to this contract's
     * View.
     */
    interface Presenter extends BasePresenter<ProductDetailNewContract.View> {

    }
}
