/*
 * Declares a Retrofit service in which every method is a form-encoded POST to a script under
 * api2/. The request fields go in a string map, and the reply is parsed into a BaseBean that wraps
 * a specific bean, or into a bare BaseBean when no payload is typed. Many methods share one
 * script; user.php, for example, serves login, sign-up, password recovery and more. The interface
 * adds no field of its own except images[] in two methods, so the map contents alone tell the
 * server which action is meant. Each call returns an RxJava Flowable, so no request is sent until
 * something subscribes to it.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.AddCardBean;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategoryFilterBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.DeleteCardBean;
import com.dravetra.dravetra.core.bean.FBBean;
import com.dravetra.dravetra.core.bean.FeedbackTypeBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.HomeUpdateBean;
import com.dravetra.dravetra.core.bean.JpushProductBean;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.bean.NewInBean;
import com.dravetra.dravetra.core.bean.OrderBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.OrderTrackBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.PaypalInfoBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductReviewBean;
import com.dravetra.dravetra.core.bean.ProfileBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.bean.SettleAccountsBean;
import com.dravetra.dravetra.core.bean.SignUpBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.SupportBean;
import com.dravetra.dravetra.core.bean.UpdateDefaultCardBean;
import com.dravetra.dravetra.core.bean.WishlistBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Apis {

    // 获取州/省
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<StateBean>> getAddressState(@FieldMap Map<String,String> map);

    // 获取首页数据
    @FormUrlEncoded
    @POST("api2/home.php")
    Flowable<BaseBean<HomeBannerBean>> getHomeData(@FieldMap Map<String, String> map);

    // 获取首页产品列表
    @FormUrlEncoded
    @POST("api2/home.php")
    Flowable<BaseBean<HomeProductBean>> getHomeProductList(@FieldMap Map<String, String> map);

    // 获取国家
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<CountryBean>> getAddressCountry(@FieldMap Map<String, String> map);

    // 登录
    @FormUrlEncoded
    @POST("api2/user.php")
    Flowable<BaseBean<LoginBean>> login(@FieldMap Map<String, String> map);

    // 注册
    @FormUrlEncoded
    @POST("api2/user.php")
    Flowable<BaseBean<SignUpBean>> signUp(@FieldMap Map<String, String> map);

    // 找回密码
    @FormUrlEncoded
    @POST("api2/user.php")
    Flowable<BaseBean<LoginBean>> forgotPassword(@FieldMap Map<String, String> map);

    // 查看账号信息
    @FormUrlEncoded
    @POST("api2/help.php")
    Flowable<BaseBean<AccountBean>> getAccount(@FieldMap Map<String, String> map);

    // 获取帮助信息
    @FormUrlEncoded
    @POST("api2/help.php")
    Flowable<BaseBean<SupportBean>> getSupport(@FieldMap Map<String, String> map);

    // 推送校验
    @FormUrlEncoded
    @POST("api2/user.php")
    Flowable<BaseBean> checkJpush(@FieldMap Map<String, String> map);

    // 获取商品列表
    @FormUrlEncoded
    @POST("api2/category.php")
    Flowable<BaseBean<CategoryBean>> getCategory(@FieldMap Map<String, String> map);

    // 获取搜索列表
    @FormUrlEncoded
    @POST("api2/search.php")
    Flowable<BaseBean<CategoryBean>> search(@FieldMap Map<String, String> map);

    // 获取类别筛选
    @FormUrlEncoded
    @POST("api2/category.php")
    Flowable<BaseBean<CategoryFilterBean>> getCategoryFilters(@FieldMap Map<String, String> map);

    // 获取类别对应的排序
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<CategorySortsBean>> getCategorySorts(@FieldMap Map<String, String> map);

    // 我的收藏
    @FormUrlEncoded
    @POST("api2/wishlist.php")
    Flowable<BaseBean<WishlistBean>> getWishlist(@FieldMap Map<String, String> map);

    // 添加收藏纪录
    @FormUrlEncoded
    @POST("api2/wishlist.php")
    Flowable<BaseBean> addWishlist(@FieldMap Map<String, String> map);

    // 移除收藏纪录
    @FormUrlEncoded
    @POST("api2/wishlist.php")
    Flowable<BaseBean> removeWishlist(@FieldMap Map<String, String> map);

    // 获取新品数据
    @FormUrlEncoded
    @POST("api2/navigation.php")
    Flowable<BaseBean<NewInBean>> getNewInData(@FieldMap Map<String, String> map);

    // 获取商品详情
    @FormUrlEncoded
    @POST("api2/product.php")
    Flowable<BaseBean<ProductDetailBean>> getProductDetail(@FieldMap Map<String, String> map);

    // 获取商品弹窗详情
    @FormUrlEncoded
    @POST("api2/product.php")
    Flowable<BaseBean<ProductDetailBean>> getProductDialogDetail(@FieldMap Map<String, String> map);

    // 收或取消收藏商品
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> getCollectionAndDelete(@FieldMap Map<String, String> map);

    // 启动接口
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<AppStartupTable>> getAppStartup(@FieldMap Map<String, String> map);

    // 建议分类
    @FormUrlEncoded
    @POST("api2/feedback.php")
    Flowable<BaseBean<FeedbackTypeBean>> getFeedbackType(@FieldMap Map<String, String> map);

    // 建议提交
    @FormUrlEncoded
    @POST("api2/feedback.php")
    Flowable<BaseBean> addFeedback(@FieldMap Map<String, String> map, @Field("images[]") List<String> list);

    // 评论列表
    @FormUrlEncoded
    @POST("api2/comment.php")
    Flowable<BaseBean<ProductReviewBean>> getProductReview(@FieldMap Map<String, String> map);

    // 评论
    @FormUrlEncoded
    @POST("api2/comment.php")
    Flowable<BaseBean> addReview(@FieldMap Map<String, String> map, @Field("images[]") List<String> list);

    // 获取优惠券
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<CouponBean>> getCartRules(@FieldMap Map<String, String> map);

    // 我的优惠券
    @FormUrlEncoded
    @POST("api2/user.php")
    Flowable<BaseBean<CouponBean>> getCartRulesByUser(@FieldMap Map<String, String> map);

    // 获取更新信息
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<HomeUpdateBean>> getAppUpdateMessage(@FieldMap Map<String, String> map);

    // 获取推送的商品
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<JpushProductBean>> checkJPushByCategory(@FieldMap Map<String, String> map);

    // 获取推送的商品
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<JpushProductBean>> checkJPushByProduct(@FieldMap Map<String, String> map);

    // 获取购物车数据
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean<CartBean>> getCart(@FieldMap Map<String, String> map);

    // 修改购物车数据
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean<CartBean>> modifyCart(@FieldMap Map<String, String> map);

    // 更换商品属性
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> changeCartProduct(@FieldMap Map<String, String> map);

    // 购物车删除商品
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> delCartProduct(@FieldMap Map<String, String> map);

    // 购物车删除商品
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> delOutProduct(@FieldMap Map<String, String> map);

    // 选中/取消选中商品
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> checkCartProduct(@FieldMap Map<String, String> map);

    // 应用优惠券
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> applyCoupon(@FieldMap Map<String, String> map);

    // 删除优惠券
    @FormUrlEncoded
    @POST("api2/cart.php")
    Flowable<BaseBean> delCoupon(@FieldMap Map<String, String> map);

    // 验证订单数据
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean> checkOrderProduct(@FieldMap Map<String, String> map);

    // 订单结算信息
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<SettleAccountsBean>> getSettleAccounts(@FieldMap Map<String, String> map);

    // 选择优惠券
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean> selectCoupon(@FieldMap Map<String, String> map);

    // 选择送货地址
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean> selectShipAddress(@FieldMap Map<String, String> map);

    // 获取支付方式
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<PaymentMethodBean>> obtainPaymentMethod(@FieldMap Map<String, String> map);

    // 选择账单地址
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean> selectBillAddress(@FieldMap Map<String, String> map);

    // 获取物流方式
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<LogisticsListBean>> getLogisticsMode(@FieldMap Map<String, String> map);

    // 选择物流方式
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean> setLogisticsMode(@FieldMap Map<String, String> map);

    // 获取我的地址接口
    @FormUrlEncoded
    @POST("api2/user_address.php")
    Flowable<BaseBean<AddressBean>> getMyAddress(@FieldMap Map<String, String> map);

    // 删除地址
    @FormUrlEncoded
    @POST("api2/user_address.php")
    Flowable<BaseBean> delAddress(@FieldMap Map<String, String> map);

    // 设置为默认地址
    @FormUrlEncoded
    @POST("api2/user_address.php")
    Flowable<BaseBean> setDefaultAddress(@FieldMap Map<String, String> map);

    // 修改地址
    @FormUrlEncoded
    @POST("api2/user_address.php")
    Flowable<BaseBean> modifyAddress(@FieldMap Map<String, String> map);

    // 新增地址
    @FormUrlEncoded
    @POST("api2/user_address.php")
    Flowable<BaseBean> addAddress(@FieldMap Map<String, String> map);

    // 提交 Branch 数据
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean> postBranch(@FieldMap Map<String, String> map);

    // 免支付下单
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<PaymentResultBean>> FreeToPay(@FieldMap Map<String, String> map);

    // 订单列表
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean<OrderBean>> getOrderList(@FieldMap Map<String, String> map);

    // 订单详情
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, String> map);

    // 订单物流跟踪
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean<OrderTrackBean>> orderTrack(@FieldMap Map<String, String> map);

    // order paypal 支付
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean> dualPaymentPaypal(@FieldMap Map<String, String> map);

    // stripe 支付
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<PaymentResultBean>> getPaymentStripe(@FieldMap Map<String, String> map);

    // order stripe支付
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean> dualPaymentStripe(@FieldMap Map<String, String> map);

    // 获取paypal支付信息
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<PaypalInfoBean>> paypalInfo(@FieldMap Map<String, String> map);

    // 获取paypal支付结果状态
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<PaymentResultBean>> getPaypalResult(@FieldMap Map<String, String> map);

    // 删除最近访问
    @FormUrlEncoded
    @POST("api2/user_identity.php")
    Flowable<BaseBean> clearRecentlyViewed(@FieldMap Map<String, String> map);

    // googlePay 信息接口
    @FormUrlEncoded
    @POST("api2/payment.php")
    Flowable<BaseBean<PaymentResultBean>> googlePayInfo(@FieldMap Map<String, String> map);

    // OrderGooglePay 信息接口
    @FormUrlEncoded
    @POST("api2/user_order.php")
    Flowable<BaseBean<PaymentResultBean>> orderGooglePayInfo(@FieldMap Map<String, String> map);

    // facebook登录
    @FormUrlEncoded
    @POST("api2/user.php")
    Flowable<BaseBean<FBBean>> loginWithFB(@FieldMap Map<String, String> map);

    // 获取账号变化的信息
    @FormUrlEncoded
    @POST("api2/tools.php")
    Flowable<BaseBean<SettingUpdateBean>> getAccountUpdateMessage(@FieldMap Map<String, String> map);

    //获取当前账号资料
    @FormUrlEncoded
    @POST("api2/user_identity.php")
    Flowable<BaseBean<ProfileBean>> getIdentity(@FieldMap Map<String, String> map);

    //更新账号资料
    @FormUrlEncoded
    @POST("api2/user_identity.php")
    Flowable<BaseBean> updateIdentity(@FieldMap Map<String, String> map);

    //获取最近浏览
    @FormUrlEncoded
    @POST("api2/user_identity.php")
    Flowable<BaseBean<RecentlyViewedBean>> getRecentlyViewed(@FieldMap Map<String, String> map);

    //获取当前账号积分
    @FormUrlEncoded
    @POST("api2/user_point.php")
    Flowable<BaseBean<PointDetailBean>> getCustomerPoints(@FieldMap Map<String, String> map);

    //获取导航数据
    @FormUrlEncoded
    @POST("api2/navigation.php")
    Flowable<BaseBean<NavigationBean>> getNavigation(@FieldMap Map<String, String> map);

    //上传图片
    @FormUrlEncoded
    @POST("api2/user_identity.php")
    Flowable<BaseBean<PhotoBean>> uploadPhoto(@FieldMap Map<String, String> map);

    //获取签到信息
    @FormUrlEncoded
    @POST("api2/user_point.php")
    Flowable<BaseBean<CheckInBean>> getCheckIn(@FieldMap Map<String, String> map);

    //获取bCard列表
    @FormUrlEncoded
    @POST("api2/bcard.php")
    Flowable<BaseBean<CardListBean>> getCardList(@FieldMap Map<String, String> map);

    //新增Card
    @FormUrlEncoded
    @POST("api2/bcard.php")
    Flowable<BaseBean<AddCardBean>> getAddCard(@FieldMap Map<String, String> map);

    //删除Card
    @FormUrlEncoded
    @POST("api2/bcard.php")
    Flowable<BaseBean<DeleteCardBean>> getDeleteCard(@FieldMap Map<String, String> map);

    //更新默认Card
    @FormUrlEncoded
    @POST("api2/bcard.php")
    Flowable<BaseBean<UpdateDefaultCardBean>> getUpdateDefaultCard(@FieldMap Map<String, String> map);
}
