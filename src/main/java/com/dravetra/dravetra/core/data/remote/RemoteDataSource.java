/*
 * Declares a contract of remote calls for the data layer as one interface that holds no state.
 * Each method returns an RxJava Flowable. Most wrap their payload in one of two envelopes,
 * BaseBean or BaseBean_New, typed with the bean the caller reads; a few return a Retrofit
 * Response, a raw OkHttp ResponseBody or an unwrapped bean. Arguments are plain values (mostly
 * Strings), multipart file parts, lists or request beans. The interface enforces no call order and
 * checks no argument beyond its Java types, so correct ordering and values rest with
 * implementations and callers.
 */
package com.dravetra.dravetra.core.data.remote;

import com.dravetra.dravetra.core.base.AddSkuBean;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.ActivityUserInfoBean;
import com.dravetra.dravetra.core.bean.AddCardBean;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewPhotoBean;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.AddressBeanNew;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.AttachmentResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.CampaignBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CartNumBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategoryFilterBean;
import com.dravetra.dravetra.core.bean.CategoryJavaParentBean;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CheckEmailBean;
import com.dravetra.dravetra.core.bean.CheckEmailResponse;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CheckoutSelfAddressBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CollectionActiveInfoResponse;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentNewListParentBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.CommodityBean;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.CommonUrlBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaDetailBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.CommunityMessageParentBean;
import com.dravetra.dravetra.core.bean.CommunityPersonalHomeBean;
import com.dravetra.dravetra.core.bean.CommunityProductParentBean;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.CommunityVoteParentBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryBeanNew;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.CouponInfoV2Bean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.core.bean.DeleteCardBean;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.EmailSmsSubscribeBean;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.FBBean;
import com.dravetra.dravetra.core.bean.FeedbackTypeBean;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.GGLoginBean;
import com.dravetra.dravetra.core.bean.GGLoginResponse;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.GiftCardGiveInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardNowBuyBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeOrderBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.bean.HomeTabInfoBean;
import com.dravetra.dravetra.core.bean.HomeUpdateBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.InitPaymentBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.JpushProductBean;
import com.dravetra.dravetra.core.bean.KlarnaInfoBean;
import com.dravetra.dravetra.core.bean.KolInfoResponse;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayResponse;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.bean.LoginCheckBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.MergeCartBean;
import com.dravetra.dravetra.core.bean.MessageConfigBean;
import com.dravetra.dravetra.core.bean.MessageCountBean;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.MessageListShowBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.bean.NewArrivalsBean;
import com.dravetra.dravetra.core.bean.NewInBean;
import com.dravetra.dravetra.core.bean.OrderBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.OrderTrackBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayPalPaymentResultBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.PaypalInfoBean;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.PdpFirstBean;
import com.dravetra.dravetra.core.bean.PdpJumpPathBean;
import com.dravetra.dravetra.core.bean.PdpPaymentTypeResponse;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.PriceChangeBean;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductReviewBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.ProfileBean;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.QueryInstalmentsBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.RankListDetailBean;
import com.dravetra.dravetra.core.bean.RankListInfoBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.ReviewListResponse;
import com.dravetra.dravetra.core.bean.ReviewMediaBean;
import com.dravetra.dravetra.core.bean.ReviewQasBean;
import com.dravetra.dravetra.core.bean.SearchRecommendBean;
import com.dravetra.dravetra.core.bean.SearchRelationBean;
import com.dravetra.dravetra.core.bean.SearchResultResponse;
import com.dravetra.dravetra.core.bean.SessionProductBean;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.bean.SettleAccountsBean;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.SignUpBean;
import com.dravetra.dravetra.core.bean.SignUpResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.bean.SkcActivityBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.StateBeanNew;
import com.dravetra.dravetra.core.bean.SupportBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.bean.TurnLandBean;
import com.dravetra.dravetra.core.bean.UnPaidOrderBean;
import com.dravetra.dravetra.core.bean.UpdateDefaultCardBean;
import com.dravetra.dravetra.core.bean.UserGroupTypeBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.bean.VerificationCodeBean;
import com.dravetra.dravetra.core.bean.VerifyAndBindSmsBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.bean.WishListNewParentBean;
import com.dravetra.dravetra.core.bean.WishLookIdsBean;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.data.CouponNotifyBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 功能描述：RemoteDataSource
 **/
public interface RemoteDataSource {

    /**
     * The payload type AppStartupTable is shared with getAppStartup, but here it arrives in a
     * BaseBean_New envelope rather than BaseBean, so the two results are different types to
     * unwrap.
     */
    Flowable<BaseBean_New<AppStartupTable>> getSplashAdv(String lang, String currency, String clientType);

    /**
     * get account
     */
    Flowable<BaseBean<AccountBean>> getAccount(String lang);

    /**
     * user login
     */
    Flowable<BaseBean<LoginBean>> login(String userName, String password);

    /**
     * register
     */
    Flowable<BaseBean<SignUpBean>> signUp(String firstName, String lastName, String email, String password);

    /**
     * forgotPassword
     */
    Flowable<BaseBean<LoginBean>> forgotPassword(String email);

    /**
     * FB third party Login
     */
    Flowable<BaseBean<FBBean>> loginWithFB(String id, String name, String email, String url);

    /**
     * Paired with a region; the result is BaseBean_New<CheckEmailBean>, a different type from
     * checkEmailRegistered, which takes countryCode first and yields CheckEmailResponse.
     */
    Flowable<BaseBean_New<CheckEmailBean>> checkEmail(String email, String region);


    /**
     * GG login
     */
    Flowable<BaseBean_New<GGLoginBean>> loginWithGG(String googleId, String token, String region, String deviceId, String email, String name, String firstName, String lastName);

    /**
     * Takes no arguments and returns one CountryBean in the older BaseBean envelope, whereas
     * queryCountryList and getAddressArea return a List of the same bean inside BaseBean_New.
     */
    Flowable<BaseBean<CountryBean>> getAddressCountry();

    /**
     * @param code
     */
    Flowable<BaseBean_New<StateBeanNew>> getState(String code, String region);

    /**
     * @param code
     */
    Flowable<BaseBean<StateBean>> getAddressState(String code);

    /**
     * @param userId
     * @return
     */
    Flowable<BaseBean<ProfileBean>> getIdentity(String userId);

    /**
     * The result is the raw BaseBean type with no payload type argument, so any payload read from
     * it is untyped and needs a cast.
     */
    Flowable<BaseBean> updateIdentity(String userId, String firstName, String lastName);

    /**
     * Returns AddressBean in BaseBean; getAddress further down returns AddressBeanNew in
     * BaseBean_New keyed by clientId, so the two results are not interchangeable.
     */
    Flowable<BaseBean<AddressBean>> getMyAddress(String userId);

    /**
     * The default flag here is an int named defaultx, while updateAddress takes a nullable Boolean
     * and modifyAddress an int primaryCode; the first eleven parameters are all Strings, so
     * swapped arguments still compile.
     */
    Flowable<BaseBean> addAddress(String firstName, String lastName, String address1, String address2, String city, String country, String province, String zip, String phone, String region, String userId, int defaultx);

    /**
     * Three Strings in the order addressId, userId, region; defaultAddress further down uses
     * addressId, region and adds a Boolean.
     */
    Flowable<BaseBean> setDefaultAddress(String addressId, String userId, String region);

    /**
     * Fourteen parameters; defaultx is a Boolean object, so the type admits null as well as true
     * and false, and company appears here but not in addAddress.
     */
    Flowable<BaseBean_New<Boolean>> updateAddress(String firstName, String lastName, String address1, String address2, String city,
                                                  String country, String province, String zip, String phone, String company,
                                                  String region, String userId, Boolean defaultx, String id);

    /**
     * Returns a Boolean payload in BaseBean_New, unlike delAddress, which takes addressId and
     * userId and returns raw BaseBean.
     */
    Flowable<BaseBean_New<Boolean>> deleteAddress(String id, String region);

    /**
     * 添加收藏
     */
    Flowable<BaseBean> addWishlist(String userId, String productIds);

    /**
     * delete Wishlist
     */
    Flowable<BaseBean> removeWishlist(String userId, String productId);

    /**
     * get Wishlist
     */
    Flowable<BaseBean<WishlistBean>> getWishlist(String userId, int page);

    /*
    wishlist
     */
    Flowable<BaseBean_New<WishListNewParentBean>> getWishList(String userId, int page);

    /**
     * Ten String arguments precede the typed photo list, so the compiler cannot catch two of them
     * being swapped; the result payload is a String.
     */
    Flowable<BaseBean_New<String>> addComment(String productId, String userId, String rating, String title, String content,
                                              String body, String imgs, String email, String userName, String region, List<AddReviewPhotoBean> list);


    /**
     * rating is an int and urls a List<String>; the later addReview overload shares the name but
     * takes ten parameters and returns an Integer payload, so the argument list alone decides
     * which one is called.
     */
    Flowable<BaseBean> addReview(String body, String customerIds, String showOther, String productIds, int rating,
                                 List<String> urls);

    /**
     * Overloaded with uploadPhoto(String, MultipartBody.Part): this one takes the photo as a
     * String and returns BaseBean, the other takes a multipart part and returns BaseBean_New.
     * Because the second parameter types are unrelated, a call with a literal null there is
     * ambiguous and will not compile without a cast.
     */
    Flowable<BaseBean<PhotoBean>> uploadPhoto(String userId, String photoUri);

    /**
     * All six parameters are Strings, including the counts cartCount and qty and the checked flag,
     * so numbers and flags must be turned into text before the call.
     */
    Flowable<BaseBean> changeCartProduct(String cartCount, String qty, String variantId, String id, String checked, String region);

    /**
     * delCartProduct  购物车删除商品
     */
    Flowable<BaseBean> delCartProduct(String cartCount, String variantId, String id, String region);

    /**
     * Order is productId, userId, region; compare checkOrderProduct, which puts region first.
     */
    Flowable<BaseBean> checkCartProduct(String productId, String userId, String region);

    /**
     * getNavigation
     */
    Flowable<BaseBean<NavigationBean>> getNavigation();

    /**
     * Region-scoped navigation call that answers with CategoryNewParentBean in BaseBean_New rather
     * than the NavigationBean of getNavigation.
     */
    Flowable<BaseBean_New<CategoryNewParentBean>> getNavigationNew(String region);

    /**
     * page is an int here, while getCustomerPoints and getCategoryFilter take their page as a
     * String.
     */
    Flowable<BaseBean<CategoryBean>> search(String keyword, int page);

    /**
     * new in
     *
     * @param userId
     * @return
     */
    Flowable<BaseBean<NewInBean>> getNewInData(String userId);


    /**
     * getCustomerPoints
     *
     * @param userId
     * @param page
     * @return
     */
    Flowable<BaseBean<PointDetailBean>> getCustomerPoints(String userId, String page, String region);

    Flowable<BaseBean<HomeUpdateBean>> getAppUpdateMessage();

    Flowable<BaseBean<SettingUpdateBean>> getAccountUpdateMessage();

    /**
     * page is an int and the trailing params is a single String, so any set of extra values has to
     * be packed into that one string by the caller.
     */
    Flowable<BaseBean<CategoryBean>> getCategory(String collectionId, String sort, int page, String userId, String currency, String params);


    Flowable<BaseBean_New<HomeBannerBean>> getHomeData();

    /**
     * page is the only argument; the result type HomeProductBean differs from the HomeBannerBean
     * returned by getHomeData.
     */
    Flowable<BaseBean_New<HomeProductBean>> getHomeProductListData(int page);


    Flowable<BaseBean_New<HomeOrderBean>> getHomeOrder(String userId);

    /**
     * set feedback
     *
     * @return
     */
    Flowable<BaseBean> addFeedback(String content, String emailx, String type, List<String> url);

    /**
     * getFeedbackType
     *
     * @return
     */
    Flowable<BaseBean<FeedbackTypeBean>> getFeedbackType();

    /**
     * 获取商品详情接口
     *
     * @param userId
     * @return
     */
    Flowable<BaseBean<ProductDetailBean>> getProductDialogDetail(String productId, String will_notify_me, String region, String userId);

    /**
     * Takes userId, region and products_id in that order, all Strings.
     */
    Flowable<BaseBean_New<RecommendProductParentBean>> getProductDetailRecommendProduct(String userId, String region, String products_id);

    /**
     * Returns a raw BaseBean_New, so no payload type is declared and any payload comes back
     * untyped.
     */
    Flowable<BaseBean_New> postProductData(String regionCurrency, String cmd, String distinct_id, String instrument, String country);


    /**
     * page is an int; the result is OrderBean in the older BaseBean envelope.
     */
    Flowable<BaseBean<OrderBean>> getOrderList(String userId, int page);

    /**
     * @param id
     * @param customer_id
     */
    Flowable<BaseBean> delOutProduct(String id, String customer_id);


    /**
     * subscribeSku
     *
     * @param email
     * @return
     */
    Flowable<BaseBean_New> subscribeSku(String email, ProductSubscribeUtilParentBean subscribeInfo);


    Flowable<BaseBean_New> checkoutRecord(String userId, String clientId);


    /**
     * Returns the whole OrderDetailBean, while orderDetailShippingAddress below returns only its
     * nested AddressBeanNew type, which is distinct from the top-level AddressBeanNew returned by
     * getAddress.
     */
    Flowable<BaseBean<OrderDetailBean>> getOrderDetail(String orderId, String region);

    /*
    订单详情接口，请求shipping_address
     */
    Flowable<BaseBean_New<OrderDetailBean.AddressBeanNew>> orderDetailShippingAddress(String order_id, String region);

    /**
     * Returns CartBean in BaseBean; the BaseBean_New cart calls further down use CartInfoBean and
     * take a token, so the two families are separate types.
     */
    Flowable<BaseBean<CartBean>> getCart(String cartId, String region);

    /**
     * applyCoupon
     */
    Flowable<BaseBean> applyCoupon(String code, String codetwo, String region);

    /**
     * Same three String parameters as applyCoupon above, code, codetwo and region, and the same
     * raw BaseBean result, so only the method name tells the calls apart.
     */
    Flowable<BaseBean> selectCoupon(String code, String codetwo, String region);

    /**
     * getCartRulesByUser
     *
     * @param language_abbr
     * @param customerId
     * @return
     */
    Flowable<BaseBean<CouponBean>> getCartRulesByUser(String language_abbr, String customerId);


    /**
     * @param codetwo
     * @return
     */
    Flowable<BaseBean<CouponBean>> getCartRules(String codetwo, String region);

    /**
     * delete coupon
     *
     * @param customer_id
     * @return
     */
    Flowable<BaseBean> delCoupon(String customer_id, String codetwo, String region);

    /**
     * number is a String and the result is a CheckInBean, the same payload type that checkIn and
     * getCheckIn return.
     */
    Flowable<BaseBean<CheckInBean>> exchangeVoucher(String userId, String number);

    /**
     * getPaymentStripe
     */
    Flowable<BaseBean<PaymentResultBean>> getPaymentStripe(String codeone, String codetwo, String codeThree);


    /**
     * select address
     */
    Flowable<BaseBean> selectBillAddress(String billing_id, String shipping_id, String userId);

    /**
     * Identical parameter list to selectBillAddress (billing_id, shipping_id, userId) and the same
     * raw BaseBean result.
     */
    Flowable<BaseBean> selectShipAddress(String billing_id, String shipping_id, String userId);

    /**
     * Three Strings in the order country, state, territory; the result is a single CityBean in
     * BaseBean_New.
     */
    Flowable<BaseBean_New<CityBean>> getCity(String country, String state, String territory);

    Flowable<BaseBean_New> postEmail(String name, String useConfig);


    /**
     * Returns PaymentResultBean in the BaseBean envelope shared by getPaymentStripe, FreeToPay,
     * googlePay and orderGooglePay, so one result handler type fits all of them.
     */
    Flowable<BaseBean<PaymentResultBean>> getPaypalResult(String wxMini, String codetwo, String cart_id);


    Flowable<BaseBean<UpdateDefaultCardBean>> getUpdateDefault(String type, String amount);


    Flowable<BaseBean<DeleteCardBean>> getDeleteCard(String card_id, String cardVo);


    Flowable<BaseBean<AddCardBean>> getAddCard(String card_id, String carVo);

    Flowable<BaseBean<CardListBean>> getCardList(String carVo);

    /**
     * qty is the only int; the other seven parameters are Strings, including checked and version,
     * and the result is a typed CartBean rather than a raw envelope.
     */
    Flowable<BaseBean<CartBean>> modifyCart(String checked, String version, int qty, String variantId, String lab, String id,
                                            String clientType, String source);

    /**
     * Thirteen parameters ending in addressId and the int primaryCode; unlike updateAddress it has
     * no company field and returns raw BaseBean.
     */
    Flowable<BaseBean> modifyAddress(String firstName, String lastName, String address1,
                                     String address2, String city, String country, String province,
                                     String zip, String phone, String region,
                                     String userId, String addressId, int primaryCode);

    /**
     * The payload is LiveChatOrAfterPayBean, a separate type from the LiveChatOrAfterPayResponse
     * returned by getLiveChatOrAfterPay further down.
     */
    Flowable<BaseBean_New<LiveChatOrAfterPayBean>> LiveChatOrWeChat(String orderNumber, String orderId);

    /**
     * The result payload is the nested PaymentMethodBean.PaymentTypeBean, not the whole
     * PaymentMethodBean that obtainPaymentMethod returns.
     */
    Flowable<BaseBean_New<PaymentMethodBean.PaymentTypeBean>> isShowAfterPay(String currency, String region, String token, String version);

    /**
     * Takes two token Strings, token and token2, at the third and fifth positions; as all five
     * parameters are Strings, their order is not checked by the compiler.
     */
    Flowable<BaseBean_New<AfterPayBean>> addAfterPay(String region, String currency, String token, String version, String token2);

    /**
     * cancelAfterPay below shares this exact signature, orderId, token, region, currency, and the
     * same PaymentResultBean result, so only the name selects which call is made.
     */
    Flowable<BaseBean_New<PaymentResultBean>> confirmAfterPay(String orderId, String token, String region, String currency);

    Flowable<BaseBean_New<PaymentResultBean>> cancelAfterPay(String orderId, String token, String region, String currency);

    /**
     * Returns PayPalPayBean; confirmPayPalPay takes orderId, paymentId, payerId and region instead
     * and returns a separate PayPalPaymentResultBean type.
     */
    Flowable<BaseBean_New<PayPalPayBean>> addPayPalPay(String cartId, String region, String currency);

    Flowable<BaseBean_New<PayPalPaymentResultBean>> confirmPayPalPay(String orderId, String paymentId, String payerId, String region);

    /**
     * Takes cartId and region and returns PaymentResultBean in BaseBean, like getPaypalResult.
     */
    Flowable<BaseBean<PaymentResultBean>> FreeToPay(String cartId, String region);

    /**
     * LogisticsList
     *
     * @param userId
     * @return
     */
    Flowable<BaseBean<LogisticsListBean>> getLogisticsMode(String userId, String region);

    /**
     * @param logisticsMode
     * @return
     */
    Flowable<BaseBean> setLogisticsMode(String logisticsMode, String cart_id, String region);

    /**
     * settleAccounts   去结算
     *
     * @param itemIds
     * @return
     */
    Flowable<BaseBean<SettleAccountsBean>> getSettleAccounts(String itemIds, String region);


    /**
     * page is passed as a String here, unlike the int page of search and getCategory.
     */
    Flowable<BaseBean<CategoryFilterBean>> getCategoryFilter(String page);

    /**
     * Carries two paging values of different types, a String page first and an int pagex fourth;
     * lab and region are the last two Strings.
     */
    Flowable<BaseBean_New<CategoryJavaParentBean>> getCategoryJava(String page, String userId, String sort, int pagex,
                                                                   String regionCurrency, String lab, String region);

    /*
     getCategorySorts
     */
    Flowable<BaseBean<CategorySortsBean>> getCategorySorts();

    /**
     * Takes only cartId and returns the complete PaymentMethodBean in the older BaseBean envelope.
     */
    Flowable<BaseBean<PaymentMethodBean>> obtainPaymentMethod(String cartId);

    Flowable<BaseBean<SupportBean>> getSupport();

    /**
     * track orderTrack
     *
     * @param orderId
     * @return
     */
    Flowable<BaseBean<OrderTrackBean>> orderTrack(String orderId, String region);

    /**
     * getAppStartup
     */
    Flowable<BaseBean<AppStartupTable>> getAppStartup();

    /**
     * Same userId parameter and CheckInBean result as getCheckIn below, so the compiler cannot
     * tell the two calls apart by type.
     */
    Flowable<BaseBean<CheckInBean>> checkIn(String userId);

    Flowable<BaseBean<CheckInBean>> getCheckIn(String userId);



    /*
    获取订阅商品信息
     */
    Flowable<BaseBean_New<ProductSubscribeInfoParentBean>> checkProductSubscribeInfo(String deviceId, String productId);

    Flowable<BaseBean> postBranch(String clientId, String branch_id);

    /**
     * region comes first, then orderId, the reverse of the orderId, region order of
     * getOrderDetail.
     */
    Flowable<BaseBean> checkOrderProduct(String region, String orderId);

    /**
     * delete recentlyViewedProducts list
     */
    Flowable<BaseBean> clearRecentlyViewed(String customerId);

    /**
     * The region parameter is named regions here and round is a String; all three parameters are
     * Strings.
     */
    Flowable<BaseBean<RecentlyViewedBean>> getRecentlyViewed(String customerId, String regions, String round);

    Flowable<BaseBean<PaypalInfoBean>> paypalInfo(String deviceIdOne, String deviceIdTwo);

    /**
     * Shares the first two String parameters, deviceIdOne and deviceIdTwo, with paypalInfo, adds
     * clientId and returns raw BaseBean.
     */
    Flowable<BaseBean> dualPaymentPaypal(String deviceIdOne, String deviceIdTwo, String clientId);


    Flowable<BaseBean> dualPaymentStripe(String clientIdOne, String clientIdTwo, String clientIdFour);

    /**
     * Same three-String shape as dualPaymentStripe above but returns PaymentResultBean in
     * BaseBean.
     */
    Flowable<BaseBean<PaymentResultBean>> googlePay(String clientIdOne, String clientIdTwo, String clientIdThree);

    /**
     * Returns Flowable<Object> with no envelope at all, so whatever is emitted must be cast or
     * ignored by callers.
     */
    Flowable<Object> gaPurchase(String customerId);

    /**
     * region precedes deviceId; the result is raw BaseBean.
     */
    Flowable<BaseBean> checkJpush(String region, String deviceId);

    Flowable<BaseBean<PaymentResultBean>> orderGooglePay(String id, String orderNumber, String deviceId);

    /**
     * trackNumber and region yield TrackPackageParentBean in BaseBean_New, separate from the
     * OrderTrackBean that orderTrack returns for an orderId.
     */
    Flowable<BaseBean_New<TrackPackageParentBean>> getOrderTrack(String trackNumber, String region);


    /**
     * Same JpushProductBean result as checkJPushByCategory; the single String is a product id here
     * and a category id there, and either call compiles with either value.
     */
    Flowable<BaseBean<JpushProductBean>> checkJPushByProduct(String productId);

    Flowable<BaseBean<JpushProductBean>> checkJPushByCategory(String categoryId);

    Flowable<BaseBean_New<CampaignBean>> getGoogleDefer(String clientId, String currency);

    /**
     * The result payload is an Integer; the third parameter page is a String.
     */
    Flowable<BaseBean_New<Integer>> combineCartId(String orderId, String customerId, String page);

    /**
     * page is an int; the result is ProductReviewBean, separate from the ReviewListResponse of
     * getReviewList.
     */
    Flowable<BaseBean<ProductReviewBean>> getProductReview(String productId, int page);

    Flowable<BaseBean_New<CommonSignalTextParent>> getCommonSignalText(String headKey, String body);

    /**
     * getCommonSignalText, getCommonUrl and getShippingInfo all start with headKey; getCommonUrl
     * returns CommonUrlParentBean while getShippingInfo returns a single CommonUrlBean.
     */
    Flowable<BaseBean_New<CommonUrlParentBean>> getCommonUrl(String headKey, String keyword);

    Flowable<BaseBean_New<CommonUrlBean>> getShippingInfo(String headKey);

    /**
     * CouponNotifyBean is imported from the core.data package, not core.bean where the other
     * payload beans live.
     */
    Flowable<BaseBean_New<CouponNotifyBean>> getCouponNotify(String clientId, String region);

    /**
     * Overloaded by arity with getCouponInfo(skuCode, skcCode): this one takes a productId and
     * returns ProductDetailCouponInfoParentBean, the two-argument one returns
     * ProductDetailCouponInfoResponse.
     */
    Flowable<BaseBean_New<ProductDetailCouponInfoParentBean>> getCouponInfo(String productId);

    /**
     * Order is keyword, headKey, region; the payload is a Boolean.
     */
    Flowable<BaseBean_New<Boolean>> setReviewSupport(String keyword, String headKey, String region);

    /*
    get comment star
     */
    Flowable<BaseBean_New<CommentStarBean>> getCommentStar(String headKey, String region);

    /**
     * productId, int voint, int page, clientId, int lab11: voint and page are adjacent ints, so
     * swapping them compiles without error.
     */
    Flowable<BaseBean_New<CommentNewListParentBean>> getCommentList(String productId, int voint, int page, String clientId, int lab11);

    Flowable<BaseBean_New<CountryBeanNew>> getCountry(String deviceIdOne);

    /**
     * Same signature as getCommunityHomeNewestData and getMyLikeList, key and an int page, and all
     * three return CommunityCabanaParentBean.
     */
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getCommunityHomeTrendData(String key, int page);

    Flowable<BaseBean_New<CommunityCabanaParentBean>> getCommunityHomeNewestData(String key, int page);

    /**
     * The second argument is an int named tempValue rather than page, and the payload is the
     * Following parent bean, not the Cabana parent of the two calls above.
     */
    Flowable<BaseBean_New<CommunityCabanaFollowingParentBean>> getCommunityHomeFollowingData(String key, int tempValue);

    Flowable<BaseBean_New<CommunityHomeParentBean>> getCommunityHomeData(String key);

    Flowable<BaseBean_New<CommunityUserParentBean>> getMyFollowingUserList(String key, int page);

    Flowable<BaseBean_New<CommunityTopicParentBean>> getMyFollowingTopicList(String key, int page);

    Flowable<BaseBean_New<CommunityCabanaParentBean>> getMyLikeList(String key, int page);

    /**
     * The part argument carries its own headers and body, so file name and content type are fixed
     * when the caller builds the part, not here.
     */
    Flowable<BaseBean_New<PhotoBean>> uploadPhoto(String customerId, MultipartBody.Part filePart);

    /**
     * Same MultipartBody.Part shape and PhotoBean result as the multipart uploadPhoto, keyed by
     * itemId instead of customerId.
     */
    Flowable<BaseBean_New<PhotoBean>> uploadCommunityPhoto(String itemId, MultipartBody.Part filePart);

    /**
     * Overloaded: this getMessageList takes key and page and returns CommunityMessageParentBean,
     * while the five-argument one further down returns MessageListBean; the argument count picks
     * the overload.
     */
    Flowable<BaseBean_New<CommunityMessageParentBean>> getMessageList(String key, int page);

    /**
     * First parameter is currency and second key; the raw BaseBean_New result carries no typed
     * payload.
     */
    Flowable<BaseBean_New> readMessage(String currency, String key);

    /**
     * Overloaded by type with deleteMessage(String, String, int): this one takes a String
     * messageId and returns raw BaseBean_New, the other an int messageId and BaseBean_New<Object>.
     */
    Flowable<BaseBean_New> deleteMessage(String key, String messageId);

    Flowable<BaseBean_New> messageReadAll(String key);

    /**
     * Parameters are commentImage then currency, both Strings; the result is
     * CommunityPersonalHomeBean.
     */
    Flowable<BaseBean_New<CommunityPersonalHomeBean>> getPersonBase(String commentImage, String currency);

    Flowable<BaseBean_New<CommunityUserParentBean>> getMyFollowerList(String key, int page);

    /**
     * The boolean follow argument selects the direction; this user variant returns raw
     * BaseBean_New while followOrUnFollowTopic below returns a String payload.
     */
    Flowable<BaseBean_New> followOrUnFollowUser(String key, String userId, boolean follow);

    Flowable<BaseBean_New<String>> followOrUnFollowTopic(String key, String topicId, boolean follow);

    Flowable<BaseBean_New<BioBean>> getBio(String key);

    Flowable<BaseBean_New> editBio(String key, String bio);

    Flowable<BaseBean_New> collectOrUnCollect(String voint, String id, String type, String region);

    /**
     * collectOrUnCollect above and this call share the parameter list voint, id, type, region and
     * the raw result, so nothing but the name separates them.
     */
    Flowable<BaseBean_New> likeOrUnLike(String voint, String id, String type, String region);

    /**
     * userId is an int here, while most community calls pass ids as Strings; go is an extra String
     * not present in getPersonalHomeFavList.
     */
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getPersonalHomePostList(String token, int userId, String go);

    Flowable<BaseBean_New<CommunityCabanaParentBean>> getPersonalHomeFavList(String token, int userId);

    Flowable<BaseBean_New<CommunityVoteParentBean>> getVoteList(String token, int userId);

    Flowable<BaseBean_New<CommunityVoteBean>> getVoteDetail(String token, String voteId);

    /**
     * Returns the same CommunityVoteBean as getVoteDetail, with an optionId added after voteId.
     */
    Flowable<BaseBean_New<CommunityVoteBean>> vote(String token, String voteId, String optionId);

    Flowable<BaseBean_New<CommunityArticleParentBean>> getArticleList(String token, int page, String topicId);

    /**
     * Returns the nested CommunityArticleParentBean.CommunityArticleBean type rather than the
     * parent bean that getArticleList returns.
     */
    Flowable<BaseBean_New<CommunityArticleParentBean.CommunityArticleBean>> getArticleDetail(String token, String articleId);

    Flowable<BaseBean_New<CommunityCabanaDetailBean>> cabanaDetail(String token, String cabanaId);

    Flowable<BaseBean_New> deleteCabana(String token, String cabanaId);

    /**
     * Same token and int page shape and same CommunityProductParentBean result as
     * getCommunityOrderList.
     */
    Flowable<BaseBean_New<CommunityProductParentBean>> getCommunityCartProduct(String token, int page);

    Flowable<BaseBean_New<CommunityProductParentBean>> getCommunityOrderList(String token, int page);


    Flowable<BaseBean_New<CommentNewBean>> getComment(String clientId, String region, String key);

    Flowable<BaseBean_New<AddReviewTagParentBean>> getTag(String clientId);

    Flowable<BaseBean_New<FilterNewParentBean>> getFilterSize(String header, String clientId);

    /**
     * Mixes List<String> and String: region and lab2 are lists, the other six parameters are
     * Strings, and the payload returned is a String.
     */
    Flowable<BaseBean_New<String>> newCabana(String gender, List<String> region, String voint, String lab1,
                                             String token, List<String> lab2, String post, String header);


    /**
     * Returns the nested CommunityTopicParentBean.CommunityTopicBean, while getTopicList returns
     * the parent type.
     */
    Flowable<BaseBean_New<CommunityTopicParentBean.CommunityTopicBean>> getTopicDetail(String currency, String key);

    Flowable<BaseBean_New<CommunityTopicParentBean>> getTopicList(String currency, int page, String post);

    /**
     * getTopicHottestCabana and getTopicLatestCabana take the same currency, page, topicId
     * arguments and return the same type.
     */
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getTopicHottestCabana(String currency, int page, String topicId);

    Flowable<BaseBean_New<CommunityCabanaParentBean>> getTopicLatestCabana(String currency, int page, String topicId);


    /**
     * Eight String parameters with no type distinction among them; the result is the nested
     * CommunityCommentBean, not the parent type of getCommunityCommentList.
     */
    Flowable<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>> newComment(String dayOne, String product, String lab1, String state, String geographicPosition, String deviceId, String clientId, String postId);

    /**
     * page is the only int; latestPostId is a fifth String after key.
     */
    Flowable<BaseBean_New<CommunityCommentParentBean>> getCommunityCommentList(String currency, int page, String post, String key, String latestPostId);

    Flowable<BaseBean_New<ProductSizeGuideBean>> getProductSizeGuide(String headKey, String headValue);

    Flowable<BaseBean_New<Boolean>> addOrCancelWish(String currency, String key, boolean cancleWish);

    /**
     * Takes four Strings ending in productId and type, and returns raw BaseBean.
     */
    Flowable<BaseBean> getCollectionAndDelete(String currency, String key, String productId, String type);

    Flowable<BaseBean_New<Boolean>> postButtonToken(String clientId, String revenueCat, String trackApsFflyer);

    Flowable<BaseBean_New<Boolean>> judgeUsefulCoupon(String idTwo);

    /**
     * Overloaded by arity with the nine-parameter getProductDetail: this one returns
     * ProductDetailBean in BaseBean, the other in BaseBean_New, so the same bean class arrives in
     * two envelope types.
     */
    Flowable<BaseBean<ProductDetailBean>> getProductDetail(String currency, String key, String post, String headKey);

    /**
     * ids is a List<String>, so several ids go in one call, with region first.
     */
    Flowable<BaseBean_New<ShopifyIdParentBean>> getShopifyIds(String region, List<String> ids);

    Flowable<BaseBean_New<AddressBeanNew>> getAddress(String clientId);

    Flowable<BaseBean> delAddress(String addressId, String userId);

    /**
     * isDefault is a Boolean object, so null is a value the type allows besides true and false.
     */
    Flowable<BaseBean_New<Boolean>> defaultAddress(String addressId, String region, Boolean isDefault);

    Flowable<BaseBean_New<UnPaidOrderBean>> getUnPaidOrder(String dataOne);

    /**
     * orderId then region; the payload is a String.
     */
    Flowable<BaseBean_New<String>> cancelOrder(String orderId, String region);

    Flowable<BaseBean_New<AddReviewAddress>> searAddress(String keyOne, String keyTwo);

    Flowable<BaseBean_New<Boolean>> hasMessage(String currency);

    Flowable<BaseBean_New> bindDefaultAddress(String deviceId, String name);

    /**
     * Thirteen parameters; state replaces the province of addAddress, clientId replaces userId,
     * and bindDefaultAddress is a nullable Boolean. The payload returned is a String.
     */
    Flowable<BaseBean_New<String>> saveAddress(String firstName, String lastName, String address1, String address2, String city, String country, String state, String zip, String phone, String company, String region, String clientId, Boolean bindDefaultAddress);

    /**
     * isShowFollowing, isShowCommunity and isShowService each take a country String but return
     * different payloads: raw, Boolean and String.
     */
    Flowable<BaseBean_New> isShowFollowing(String countryCode);

    Flowable<BaseBean_New<Boolean>> isShowCommunity(String country);

    Flowable<BaseBean_New<String>> isShowService(String country, String currency);

    /**
     * Overloaded by arity: the one-argument querySiteConfig below omits themeSortAbType and
     * returns the same SiteConfigBean.
     */
    Flowable<BaseBean_New<SiteConfigBean>> querySiteConfig(String themeLimit, String themeSortAbType);

    Flowable<BaseBean_New<SiteConfigBean>> querySiteConfig(String themeLimit);

    /**
     * queryPopupWindow and queryAutoPopupWindow share pageKey, token and a boxed Integer ruleId,
     * whose type admits null, and the same AutoPopupWindowQueryBean result.
     */
    Flowable<BaseBean_New<AutoPopupWindowQueryBean>> queryPopupWindow(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<AutoPopupWindowQueryBean>> queryAutoPopupWindow(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<PopupWindowRuleListBean>> queryPopupWindowRuleList();

    /**
     * This and the five declarations after it, submitAttend through updateCartItem, have identical
     * signatures, pageKey, token, Integer ruleId returning BaseBean_New<Object>, so the compiler
     * cannot catch a call to the wrong one.
     */
    Flowable<BaseBean_New<Object>> reportPopupAction(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<Object>> submitAttend(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<Object>> reportEvent(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<Object>> postSilently(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<Object>> trackInstalmentSelection(String pageKey, String token, Integer ruleId);

    Flowable<BaseBean_New<Object>> updateCartItem(String pageKey, String token, Integer ruleId);

    /**
     * getListAddressValidateDetail and queryAddressValidateDetail take no arguments and return the
     * same List<AddressValidateBean> payload.
     */
    Flowable<BaseBean_New<List<AddressValidateBean>>> getListAddressValidateDetail();

    Flowable<BaseBean_New<List<AddressValidateBean>>> queryAddressValidateDetail();

    /**
     * getProductTags, getTagList and queryProductTags take no arguments and return
     * List<ProductTagDetail>.
     */
    Flowable<BaseBean_New<List<ProductTagDetail>>> getProductTags();

    Flowable<BaseBean_New<List<ProductTagDetail>>> getTagList();

    Flowable<BaseBean_New<List<ProductTagDetail>>> queryProductTags();

    Flowable<BaseBean_New<MessageConfigBean>> getMessageConfigDetail(String code);

    /**
     * settingType is an int and the payload is the nested SettingInfoResponse.SettingInfo rather
     * than the response wrapper.
     */
    Flowable<BaseBean_New<SettingInfoResponse.SettingInfo>> getSettingInfo(int settingType);

    /**
     * getTopBarInfo, getAppTopBarInfo, queryAppTopBar and getTopPopInfo take a pageKey and return
     * TopPopInfoBean; queryAppTopPopInfo returns the same type from a token instead.
     */
    Flowable<BaseBean_New<TopPopInfoBean>> getTopBarInfo(String pageKey);

    Flowable<BaseBean_New<TopPopInfoBean>> getAppTopBarInfo(String pageKey);

    Flowable<BaseBean_New<TopPopInfoBean>> queryAppTopBar(String pageKey);

    Flowable<BaseBean_New<TopPopInfoBean>> getTopPopInfo(String pageKey);

    Flowable<BaseBean_New<TopPopInfoBean>> queryAppTopPopInfo(String token);

    /**
     * The timestamp arrives as a boxed Long, so the payload type admits null; queryServerTimestamp
     * below has the same signature.
     */
    Flowable<BaseBean_New<Long>> getServerTimestamp();

    Flowable<BaseBean_New<Long>> queryServerTimestamp();

    Flowable<BaseBean_New<SessionProductBean>> getSessionProducts(String token);

    /**
     * Wrapped in a Retrofit Response, so callers get the HTTP status code and headers as well as
     * the parsed envelope; for an unsuccessful status body() is null and the server's reply sits
     * in errorBody(). firstLoad is a boxed Integer.
     */
    Flowable<Response<BaseBean_New<List<HomeCommonModel>>>> getHomePersonalData(String gender, Integer firstLoad, String memberId, String abtraceId);

    /**
     * Same Response-wrapped List<HomeCommonModel> result as getHomePersonalData, with language and
     * referral in place of gender, memberId and abtraceId.
     */
    Flowable<Response<BaseBean_New<List<HomeCommonModel>>>> getHomeCommonData(String language, Integer firstLoad, String referral);

    /**
     * position is a boxed Integer and the payload is an untyped Object.
     */
    Flowable<BaseBean_New<Object>> getHomePageInfo(String adv, Integer position, String referral);

    /**
     * HomeCommonModel comes from the UI home model package; this no-argument call returns the list
     * without the Response wrapper of the two calls above.
     */
    Flowable<BaseBean_New<List<HomeCommonModel>>> getHomePageData();

    /**
     * Nine parameters mixing a leading boolean firstPage, an int userId in eighth place and
     * Strings elsewhere, including logoutFlag as a String rather than a boolean.
     */
    Flowable<BaseBean_New<HomeRecommendProductBean>> getHomeRecommendProduct(boolean firstPage, String productId, String recommendTitle, String recommendSubtitle, String countryCode, String shopId, String key, int userId, String logoutFlag);

    /**
     * The payload is a List of HomeTabInfoBean for the given token and themeCode.
     */
    Flowable<BaseBean_New<List<HomeTabInfoBean>>> getThemeTabInfo(String token, String themeCode);

    Flowable<BaseBean_New<VideoProductBean>> queryVideoProduct(String itemId);

    Flowable<BaseBean_New<ActivitySwitchBean>> getActivitySwitch(String token);

    /**
     * This and the four following declarations through queryCustomizeAttend take a single
     * customizeId and return a Boolean payload, so their signatures are identical.
     */
    Flowable<BaseBean_New<Boolean>> attendCustomize(String customizeId);

    Flowable<BaseBean_New<Boolean>> checkCustomizeAttend(String customizeId);

    Flowable<BaseBean_New<Boolean>> checkCustomizeAttended(String customizeId);

    Flowable<BaseBean_New<Boolean>> getCustomizeAttend(String customizeId);

    Flowable<BaseBean_New<Boolean>> queryCustomizeAttend(String customizeId);

    /**
     * activitySkcs is a raw List, so element types are not checked at compile time; the result is
     * a List of JoinAttendResultBean.
     */
    Flowable<BaseBean_New<List<JoinAttendResultBean>>> joinBatchAttends(List activitySkcs);

    /**
     * activityIds is a raw List; the payload is a List of AttendStateBean.
     */
    Flowable<BaseBean_New<List<AttendStateBean>>> queryAttendStateList(List activityIds);

    /**
     * queryAttendsStateV2 and queryAttendsState take a raw List named skcs and return the same
     * QueryAttendRespDto.
     */
    Flowable<BaseBean_New<QueryAttendRespDto>> queryAttendsStateV2(List skcs);

    Flowable<BaseBean_New<QueryAttendRespDto>> queryAttendsState(List skcs);

    /**
     * queryUserNewsLetter and getUserNewsLetter share token, pageKey and the UserNewsLetterBean
     * result.
     */
    Flowable<BaseBean_New<UserNewsLetterBean>> queryUserNewsLetter(String token, String pageKey);

    Flowable<BaseBean_New<UserNewsLetterBean>> getUserNewsLetter(String token, String pageKey);

    /**
     * Five Strings in the order siteCode, languageCode, email, areaCode, phone; areaCode and phone
     * are separate arguments.
     */
    Flowable<BaseBean_New<EmailSmsSubscribeBean>> subscribeEmailSms(String siteCode, String languageCode, String email, String areaCode, String phone);

    Flowable<BaseBean_New<VerifyAndBindSmsBean>> verifyEmailAccount(String email, String phone);

    /**
     * The result is a List of MessageCountBean.
     */
    Flowable<BaseBean_New<List<MessageCountBean>>> getUnReadMessageCount(String token);

    /**
     * pageIndex and pageSize are adjacent ints, so swapping them compiles; the leading three
     * Strings are userId, token, pushType.
     */
    Flowable<BaseBean_New<MessageListBean>> getMessageList(String userId, String token, String pushType, int pageIndex, int pageSize);

    /**
     * token comes first here, while the two-String overload starts with key; messageId is an int.
     */
    Flowable<BaseBean_New<Object>> deleteMessage(String token, String userId, int messageId);

    /**
     * messages is a List<Integer>, so several ids are passed in one call.
     */
    Flowable<BaseBean_New<Object>> batchReadMessage(String token, String userId, List<Integer> messages);

    Flowable<BaseBean_New<Object>> readAllMessage(String token, String userId);

    /**
     * Shares its name with the two-argument queryCouponList(cartId, token) further down, which
     * returns CouponListBean instead of CouponInfoV2Bean; the argument count picks the overload.
     */
    Flowable<BaseBean_New<CouponInfoV2Bean>> queryCouponList(String token);

    Flowable<BaseBean_New<CouponInfoV2Bean>> getCouponList(String token);

    Flowable<BaseBean_New<Object>> redeemCoupon(String token, String activityCode);

    Flowable<BaseBean_New<CouponPackageBean>> queryCouponPackageActivity(String activityId);

    /**
     * queryActivityRule, getV2ActivityRule and queryV2ActivityRule share the token, sceneCode
     * parameters and the ActivityRuleSenceResponse result.
     */
    Flowable<BaseBean_New<ActivityRuleSenceResponse>> queryActivityRule(String token, String sceneCode);

    Flowable<BaseBean_New<ActivityRuleSenceResponse>> getV2ActivityRule(String token, String sceneCode);

    Flowable<BaseBean_New<ActivityRuleSenceResponse>> queryV2ActivityRule(String token, String sceneCode);

    Flowable<BaseBean_New<ActivityUserInfoBean>> getActivityUserInfo(String activityId, String storeId);

    /**
     * getUserGroupType and queryUserGroupType share a token parameter and the UserGroupTypeBean
     * result.
     */
    Flowable<BaseBean_New<UserGroupTypeBean>> getUserGroupType(String token);

    Flowable<BaseBean_New<UserGroupTypeBean>> queryUserGroupType(String token);

    /**
     * getUserType takes a productId while queryUserType takes a token; both return a String
     * payload.
     */
    Flowable<BaseBean_New<String>> getUserType(String productId);

    Flowable<BaseBean_New<String>> queryUserType(String token);

    /**
     * loginByAccount uses one account String, while the five-String login overload below takes
     * phone and email separately, with verificationCode and password in the opposite order.
     */
    Flowable<BaseBean_New<LoginNewResponse>> loginByAccount(String source, String account, String password, String verificationCode);

    /**
     * Overloaded by arity with the two-String login, which returns LoginBean in the older BaseBean
     * envelope; this one returns LoginNewResponse in BaseBean_New, with parameters source, phone,
     * email, verificationCode, password.
     */
    Flowable<BaseBean_New<LoginNewResponse>> login(String source, String phone, String email, String verificationCode, String password);

    /**
     * Eleven parameters: ten Strings and a boolean subscribe in tenth place; body, token and
     * idToken are adjacent Strings, so a misordering among them compiles.
     */
    Flowable<BaseBean_New<GGLoginResponse>> loginByThirdParty(String agreement, String siteCode, String accId, String accName, String accPhoto, String backUrl, String body, String token, String idToken, boolean subscribe, String language);

    Flowable<BaseBean_New<LoginCheckBean>> checkLogin(String loginName);

    /**
     * signUpByEmail takes email, password, siteCode and verificationCode; signUpByPhone takes only
     * phone and verificationCode, and both return SignUpResponse.
     */
    Flowable<BaseBean_New<SignUpResponse>> signUpByEmail(String email, String password, String siteCode, String verificationCode);

    Flowable<BaseBean_New<SignUpResponse>> signUpByPhone(String phone, String verificationCode);

    /**
     * sendLoginPhoneVerificationCode and requestPhoneCode take a phone String and return
     * VerificationCodeBean; sendLoginVerificationCode and requestEmailCode do the same with an
     * email.
     */
    Flowable<BaseBean_New<VerificationCodeBean>> sendLoginPhoneVerificationCode(String phone);

    Flowable<BaseBean_New<VerificationCodeBean>> requestPhoneCode(String phone);

    Flowable<BaseBean_New<VerificationCodeBean>> sendLoginVerificationCode(String email);

    Flowable<BaseBean_New<VerificationCodeBean>> requestEmailCode(String email);

    Flowable<BaseBean_New<CheckEmailResponse>> checkEmailRegistered(String countryCode, String email);

    /**
     * The payload is an Integer for the given userId String.
     */
    Flowable<BaseBean_New<Integer>> fetchUserIdNumber(String userId);

    /**
     * saveDeviceToken and saveLoginPair share the token, deviceId parameters and an Object
     * payload.
     */
    Flowable<BaseBean_New<Object>> saveDeviceToken(String token, String deviceId);

    Flowable<BaseBean_New<Object>> saveLoginPair(String token, String deviceId);

    /**
     * queryCountryList and getAddressArea both return List<CountryBean> in BaseBean_New;
     * getAddressArea starts with a parentId, and language is last in both.
     */
    Flowable<BaseBean_New<List<CountryBean>>> queryCountryList(String siteId, String token, String language);

    Flowable<BaseBean_New<List<CountryBean>>> getAddressArea(String parentId, String siteId, String language);

    /**
     * No arguments; the payload is declared as ArrayList rather than List, so the concrete list
     * class is part of the contract.
     */
    Flowable<BaseBean_New<ArrayList<CountryInfoResponse>>> querySiteCountries();

    /**
     * postAttends and addCartItems share token, event and a raw List named reports, and both
     * return an Object payload.
     */
    Flowable<BaseBean_New<Object>> postAttends(String token, String event, List reports);

    Flowable<BaseBean_New<Object>> addCartItems(String token, String event, List reports);

    /**
     * skcCodes is one String rather than a list.
     */
    Flowable<BaseBean_New<Object>> trackAction(String token, String region, String event, String skcCodes);

    /**
     * skuNums is a typed List<CommodityBean>, unlike the raw List taken by addCart2Sku.
     */
    Flowable<BaseBean_New<AddSkuBean>> addSkuToCart(String cartId, String token, List<CommodityBean> skuNums);

    /**
     * Six Strings starting with token then cartId, the reverse of addSkuToCart, which starts
     * cartId, token.
     */
    Flowable<BaseBean_New<CartResponse>> addCart(String token, String cartId, String skuCode, String isoCode, String categoryId, String collectionName);

    /**
     * skuIds is a raw List; the result is CartInfoBean, the cart type shared by many of the
     * token-based cart calls that follow.
     */
    Flowable<BaseBean_New<CartInfoBean>> addCart2Sku(String token, String cartId, List skuIds);

    /**
     * modifyCart2Sku and the three-String checkDeliveryAddress have identical signatures, token,
     * cartId, itemNo, and the same CartInfoBean result.
     */
    Flowable<BaseBean_New<CartInfoBean>> modifyCart2Sku(String token, String cartId, String itemNo);

    Flowable<BaseBean_New<CartInfoBean>> checkDeliveryAddress(String token, String cartId, String itemNo);

    /**
     * payAmount is passed as a String, so any number must be formatted by the caller.
     */
    Flowable<BaseBean_New<QueryInstalmentsBean>> queryCart2Instalments(String token, String cartId, String payAmount);

    /**
     * getWithBuyList and loadWithBuyList share cartId, token and the WithBuyRespBean result.
     */
    Flowable<BaseBean_New<WithBuyRespBean>> getWithBuyList(String cartId, String token);

    Flowable<BaseBean_New<WithBuyRespBean>> loadWithBuyList(String cartId, String token);

    /**
     * cartId comes before token here, as in several calls below, while addCart2Sku, modifyCart2Sku
     * and submitCartItemSelectState put token first; with both as Strings a swap still compiles.
     */
    Flowable<BaseBean_New<CartInfoBean>> getCheckoutInfo(String cartId, String token, String storeId);

    Flowable<BaseBean_New<CouponListBean>> queryCouponList(String cartId, String token);

    /**
     * couponCode is the third String; the payload is a Boolean.
     */
    Flowable<BaseBean_New<Boolean>> useCoupon(String cartId, String token, String couponCode);

    /**
     * useGiftCard and setUseGiftCard have identical parameters, cardNumber, cardPin, cartId,
     * token, status, and the same Boolean payload; status is a String.
     */
    Flowable<BaseBean_New<Boolean>> useGiftCard(String cardNumber, String cardPin, String cartId, String token, String status);

    Flowable<BaseBean_New<Boolean>> setUseGiftCard(String cardNumber, String cardPin, String cartId, String token, String status);

    /**
     * submitDeliveryOption and applyCartChange share cartId, token, payType and the CartInfoBean
     * result.
     */
    Flowable<BaseBean_New<CartInfoBean>> submitDeliveryOption(String cartId, String token, String payType);

    Flowable<BaseBean_New<CartInfoBean>> applyCartChange(String cartId, String token, String payType);

    /**
     * submitDeliveryInfo and modifyCartItems share six String parameters ending shippingType,
     * shippingActualType, modeType, splitMode, in that order.
     */
    Flowable<BaseBean_New<CartInfoBean>> submitDeliveryInfo(String cartId, String token, String shippingType, String shippingActualType, String modeType, String splitMode);

    Flowable<BaseBean_New<CartInfoBean>> modifyCartItems(String cartId, String token, String shippingType, String shippingActualType, String modeType, String splitMode);

    /**
     * token precedes cartId here, and sequences is a raw List.
     */
    Flowable<BaseBean_New<CartInfoBean>> submitCartItemSelectState(String token, String cartId, List sequences);

    /**
     * submitAddressDelivery and updateDeliveryAddress share cartId, token, addressId and a
     * CheckoutSelfAddressBean; submitAddress below drops addressId and keeps only the bean.
     */
    Flowable<BaseBean_New<CartInfoBean>> submitAddressDelivery(String cartId, String token, String addressId, CheckoutSelfAddressBean address);

    Flowable<BaseBean_New<CartInfoBean>> updateDeliveryAddress(String cartId, String token, String addressId, CheckoutSelfAddressBean address);

    Flowable<BaseBean_New<CartInfoBean>> submitAddress(String cartId, String token, CheckoutSelfAddressBean address);

    /**
     * nowBuy and the two-argument checkDeliveryAddress share a token and a raw List of
     * commodities; the three-String checkDeliveryAddress overload is picked when a cartId and
     * itemNo are given instead.
     */
    Flowable<BaseBean_New<CartInfoBean>> nowBuy(String token, List commodities);

    Flowable<BaseBean_New<CartInfoBean>> checkDeliveryAddress(String token, List commodities);

    /**
     * token comes last here, after the GiftCardGiveInfoBean and a raw List of products.
     */
    Flowable<BaseBean_New<GiftCardNowBuyBean>> giftCardNowBuy(GiftCardGiveInfoBean giftGiveInfo, List giftGiveProducts, String token);

    Flowable<BaseBean_New<ConfirmOrderResponse>> confirmOrder(String cartId, String token);

    Flowable<BaseBean_New<CartCalPointsTipsBean>> getCalPointsTips(String cartId, String token);

    /**
     * longCartId and shortCartId are adjacent Strings, so their order is not checked by the
     * compiler.
     */
    Flowable<BaseBean_New<MergeCartBean>> mergeCart(String longCartId, String shortCartId, String token);

    Flowable<BaseBean_New<Object>> bindAccessToken(String token, String cartId);

    /**
     * getCartNum, queryCart and fetchCartNum take a token and return CartNumBean;
     * queryUserCartCount and fetchCartCount take an account and return an Integer payload.
     */
    Flowable<BaseBean_New<CartNumBean>> getCartNum(String token);

    Flowable<BaseBean_New<CartNumBean>> queryCart(String token);

    Flowable<BaseBean_New<CartNumBean>> fetchCartNum(String token);

    Flowable<BaseBean_New<Integer>> queryUserCartCount(String account);

    Flowable<BaseBean_New<Integer>> fetchCartCount(String account);

    /**
     * Fourteen parameters: three Strings, then two ints pageNum and pageSize, then nine Strings.
     * getRecommendCommodities and getRecommendProducts have the same type sequence under different
     * names, so an argument list built for one compiles against the others.
     */
    Flowable<BaseBean_New<CommodityRecommendBean>> getCommodityRecommend(String token, String categoryId, String skcCode, int pageNum, int pageSize, String countryId, String skuCode, String sort, String priceRange, String color, String size, String categoryName, String city, String type);

    Flowable<BaseBean_New<CommodityRecommendBean>> getRecommendCommodities(String token, String categoryId, String skcCode, int pageNum, int pageSize, String abTest, String abVariantId, String abId, String paramOne, String paramTwo, String paramThree, String secondaryCategoryId, String primaryCategoryId, String type);

    /**
     * Differs from getRecommendCommodities in its first parameter, languageCode instead of token,
     * and in siteCode replacing abTest in sixth place.
     */
    Flowable<BaseBean_New<CommodityRecommendBean>> getRecommendProducts(String languageCode, String categoryId, String skcCode, int pageNum, int pageSize, String siteCode, String abVariantId, String abId, String paramOne, String paramTwo, String paramThree, String secondaryCategoryId, String primaryCategoryId, String type);

    /**
     * queryProductDetail below has the identical nine-parameter signature; simple is the only
     * boolean, in seventh place.
     */
    Flowable<BaseBean_New<ProductDetailBean>> getProductDetail(String productId, String skcCode, String skuCode, String country, String source, String spidx, boolean simple, String categoryId, String categoryName);

    Flowable<BaseBean_New<ProductDetailBean>> queryProductDetail(String productId, String skcCode, String skuCode, String country, String source, String spidx, boolean simple, String categoryId, String categoryName);

    /**
     * Returns the same ProductDetailBean type from only a skcCode.
     */
    Flowable<BaseBean_New<ProductDetailBean>> getGiftCardDetail(String skcCode);

    /**
     * localSale and preSale are Strings, not booleans.
     */
    Flowable<BaseBean_New<ShippingLineBean>> getShippingLine(String token, String itemType, String localSale, String preSale);

    /**
     * getShopLook, getShopLookInfo and getShopLookList take pageNum and pageSize as Strings,
     * unlike the int paging of the recommend calls; getShopLookInfo adds productId and imgType,
     * getShopLookList drops styleAbVariant.
     */
    Flowable<BaseBean_New<ShopLookBean>> getShopLook(String pageNum, String pageSize, String skcCode, String styleAbVariant);

    Flowable<BaseBean_New<ShopLookBean>> getShopLookInfo(String pageNum, String pageSize, String productId, String skcCode, String styleAbVariant, String imgType);

    Flowable<BaseBean_New<ShopLookBean>> getShopLookList(String pageNum, String pageSize, String productId, String skcCode);

    Flowable<BaseBean_New<CommodityLinkBean>> getCommodityLink(String skcCode);

    Flowable<BaseBean_New<FreeReturnInfoBean>> getFreeReturnInfo(String skcCode, String returnType);

    Flowable<BaseBean_New<HotMediaBean>> getHotMedia(String spuCode);

    /**
     * modelIds is a raw List and the payload is a List of ModelResponse.
     */
    Flowable<BaseBean_New<List<ModelResponse>>> getModelDetail(List modelIds);

    /**
     * No arguments and an untyped Object payload.
     */
    Flowable<BaseBean_New<Object>> getShippingDetail();

    Flowable<BaseBean_New<PriceChangeBean>> getPriceChange(String skcCode, String token);

    /**
     * Returns PdpCountDownBean for one skcCode, a separate type from the CollectionCountDownBean
     * list of getCollectionCountDown.
     */
    Flowable<BaseBean_New<PdpCountDownBean>> getActivityCountDown(String skcCode);

    Flowable<BaseBean_New<String>> getSkcAmbiance(String skcCode);

    /**
     * skus is a typed list of MeasurementListBean.AvailableSkusBean, and the result is the nested
     * RecommendSizeResultBean.
     */
    Flowable<BaseBean_New<MeasurementListBean.RecommendSizeResultBean>> getRecommendSize(List<MeasurementListBean.AvailableSkusBean> skus, String skcCode);

    Flowable<BaseBean_New<MeasurementListBean>> getBodyMeasurements(String skcCode);

    /**
     * measures is a typed list of MeasurementSelectedBean; the result is a raw BaseBean_New.
     */
    Flowable<BaseBean_New> postMeasurements(List<MeasurementListBean.MeasurementSelectedBean> measures);

    /**
     * giftCardNo and giftCardPwd are adjacent Strings, so their order is not checked by the
     * compiler.
     */
    Flowable<BaseBean_New<GiftCardBalanceBean>> getGiftCardBalance(String giftCardNo, String giftCardPwd);

    Flowable<BaseBean_New<MixMatchResponse>> getMixMatch(String currency, String skcCode, String buyItWithAbVariant);

    /**
     * skcs is a raw List after token and userId.
     */
    Flowable<BaseBean_New<SkcActivityBean>> querySkcActivities(String token, String userId, List skcs);

    /**
     * getTurnLand and queryTurnLand share token, userId and the TurnLandBean result.
     */
    Flowable<BaseBean_New<TurnLandBean>> getTurnLand(String token, String userId);

    Flowable<BaseBean_New<TurnLandBean>> queryTurnLand(String token, String userId);

    Flowable<BaseBean_New<PriceProtectRulesBean>> getPriceProtectRules(String skcCode);

    /**
     * Order is productId, skcCode, categoryId.
     */
    Flowable<BaseBean_New<HighLightBean>> getSkcHighLight(String productId, String skcCode, String categoryId);

    /**
     * getCouponInfo, getProductCouponInfo and getProductDetailCouponInfo share skuCode, skcCode in
     * that order and return ProductDetailCouponInfoResponse; swapping the two codes compiles.
     */
    Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getCouponInfo(String skuCode, String skcCode);

    Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getProductCouponInfo(String skuCode, String skcCode);

    Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getProductDetailCouponInfo(String skuCode, String skcCode);

    /**
     * skcCodes is declared as ArrayList<String>, so a value typed as List must be copied into an
     * ArrayList before the call.
     */
    Flowable<BaseBean_New<ProductSubscribeInfoResponse>> getSubscribeInfo(String token, String productId, ArrayList<String> skcCodes);

    /**
     * Takes the same ProductSubscribeUtilParentBean as subscribeSku, with a token instead of an
     * email.
     */
    Flowable<BaseBean_New> subscribeProduct(String token, ProductSubscribeUtilParentBean bean);

    Flowable<BaseBean_New<PdpJumpPathBean>> getSkcByJumpPath(String jumpPath);

    Flowable<BaseBean_New<RankListInfoBean>> getRankListInfo(String token, String scenes);

    /**
     * rankId comes before token here.
     */
    Flowable<BaseBean_New<RankListDetailBean>> getRankListDetail(String rankId, String token);

    Flowable<BaseBean_New<PdpFirstBean>> getPdpFirst(String skcCode, String token);

    /**
     * All request data travels as one String named parameters.
     */
    Flowable<BaseBean_New<DiscoveryResponse>> getAppNewPage(String parameters);

    /**
     * pageNum and pageSize are ints, followed by title and themeCode.
     */
    Flowable<BaseBean_New<NewArrivalsBean>> getDiscoveryRecommend(int pageNum, int pageSize, String title, String themeCode);

    /**
     * Twelve parameters: collectionId, two int paging values, sort, a raw ArrayList of filters, a
     * CollectionDetailResponse.SectionBean price section, then six Strings ending in skcFeed. The
     * overload below has the same list without skcFeed; getCollectionProducts, getCollectionData
     * and queryCollectionList repeat this full signature.
     */
    Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionList(String collectionId, int pageNum, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean priceSection, String seoUrl, String skcApp, String abId, String sceneId, String pictureVideoAbTestVariant, String skcFeed);

    /**
     * Eleven-parameter overload; the argument count alone decides which getCollectionList is
     * called, so dropping the final skcFeed argument switches overloads without a compile error.
     */
    Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionList(String collectionId, int pageNum, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean priceSection, String seoUrl, String skcApp, String abId, String sceneId, String pictureVideoAbTestVariant);

    Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionProducts(String collectionId, int pageNum, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean priceSection, String seoUrl, String skcApp, String abId, String sceneId, String pictureVideoAbTestVariant, String skcFeed);

    Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionData(String collectionId, int pageNum, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean priceSection, String seoUrl, String skcApp, String abId, String sceneId, String pictureVideoAbTestVariant, String skcFeed);

    Flowable<BaseBean_New<BffCollcetionListResponse>> queryCollectionList(String collectionId, int pageNum, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean priceSection, String seoUrl, String skcApp, String abId, String sceneId, String pictureVideoAbTestVariant, String skcFeed);

    /**
     * getCollectionDetail and queryCollectionDetail take seoUrl, skcFeed, abId, sceneId, skcApp,
     * an order unlike the list calls, where skcApp follows seoUrl and skcFeed comes last; all are
     * Strings, so a mismatch compiles.
     */
    Flowable<BaseBean_New<CollectionDetailResponse>> getCollectionDetail(String collectionId, String seoUrl, String skcFeed, String abId, String sceneId, String skcApp);

    Flowable<BaseBean_New<CollectionDetailResponse>> queryCollectionDetail(String collectionId, String seoUrl, String skcFeed, String abId, String sceneId, String skcApp);

    Flowable<BaseBean_New<CollectionSkcBean>> getCollectionSkcDetail(String collectionId, String skcCode);

    Flowable<BaseBean_New<CollectionSkcBean>> queryCollectionSkcDetail(String collectionId, String skcCode);

    /**
     * The payload is a List of CollectionCountDownBean; queryCollectionCountDown below has the
     * same signature.
     */
    Flowable<BaseBean_New<List<CollectionCountDownBean>>> getCollectionCountDown(String collectionId, String type);

    Flowable<BaseBean_New<List<CollectionCountDownBean>>> queryCollectionCountDown(String collectionId, String type);

    Flowable<BaseBean_New<CollectionActiveInfoResponse>> getCollectionActiveInfo(String collectionId);

    Flowable<BaseBean_New<PdpPaymentTypeResponse>> getPaymentType();

    Flowable<BaseBean_New<LiveChatOrAfterPayResponse>> getLiveChatOrAfterPay(String token, String productId);

    Flowable<BaseBean_New<ProductDetailSizeGuideResponse>> getSizeGuide(String skcCode, String productTypeName);

    /**
     * getSizeGuideBubble and queryProductSizeGuideBubble add an int itemPattern to the skcCode,
     * productTypeName pair of getSizeGuide and return SizeGuideBubbleResponse.
     */
    Flowable<BaseBean_New<SizeGuideBubbleResponse>> getSizeGuideBubble(String skcCode, String productTypeName, int itemPattern);

    Flowable<BaseBean_New<SizeGuideBubbleResponse>> queryProductSizeGuideBubble(String skcCode, String productTypeName, int itemPattern);

    /**
     * getSizeGuideMeasure and getBodySizeGuideMeasure both take two Strings and return
     * SizeGuideMeasureResponse, but the second is a categoryId here and a productTypeName there.
     */
    Flowable<BaseBean_New<SizeGuideMeasureResponse>> getSizeGuideMeasure(String skcCode, String categoryId);

    Flowable<BaseBean_New<SizeGuideMeasureResponse>> getBodySizeGuideMeasure(String skcCode, String productTypeName);

    Flowable<BaseBean_New<KolInfoResponse>> getKolInfo(String kolId);

    /**
     * The payload is a List of SearchRelationBean for one keyword.
     */
    Flowable<BaseBean_New<List<SearchRelationBean>>> getSearchRelation(String keyword);

    /**
     * getHotSearch and getSearchAssociative return the same HotSearchResponse, one from a channel
     * and one from a keyword.
     */
    Flowable<BaseBean_New<HotSearchResponse>> getHotSearch(String channel);

    Flowable<BaseBean_New<HotSearchResponse>> getSearchAssociative(String keyword);

    /**
     * type and pageNum are both ints, type first.
     */
    Flowable<BaseBean_New<SearchRecommendBean>> getSearchRecommend(int type, int pageNum);

    Flowable<BaseBean_New<SearchResultResponse>> getSearchFilter(String keyword);

    /**
     * Uses the keyword, pageNum, pageSize, sort, filters, priceSection shape that opens
     * getCollectionList but stops there, with the same BffCollcetionListResponse result.
     */
    Flowable<BaseBean_New<BffCollcetionListResponse>> getSearchResultList(String keyword, int pageNum, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean priceSection);

    /**
     * Five Strings: token, userId, orderNo, paymentChannel, paymentMethod.
     */
    Flowable<BaseBean_New<InitPaymentBean>> initPayment(String token, String userId, String orderNo, String paymentChannel, String paymentMethod);

    /**
     * paySubmit and submitPay have identical thirteen-parameter signatures: twelve Strings
     * followed by an EnvironmentInfoBean. The card fields expiryYear, expiryMonth, last4 and brand
     * are Strings, so any reordering among them compiles.
     */
    Flowable<BaseBean_New<PaySubmitBean>> paySubmit(String orderNo, String paymentChannel, String paymentMethod, String token, String tradeToken, String expiryYear, String expiryMonth, String last4, String brand, String forterTokenId, String encryptedCard, String cardName, EnvironmentInfoBean environmentInfo);

    Flowable<BaseBean_New<PaySubmitBean>> submitPay(String orderNo, String paymentChannel, String paymentMethod, String token, String tradeToken, String expiryYear, String expiryMonth, String last4, String brand, String forterTokenId, String encryptedCard, String cardName, EnvironmentInfoBean environmentInfo);

    /**
     * queryPayWithParams below extends this with paymentToken, transactionId and a raw Map,
     * returning the same QueryPayBean.
     */
    Flowable<BaseBean_New<QueryPayBean>> queryPay(String outTradeNo, String token, String tradeNo);

    Flowable<BaseBean_New<QueryPayBean>> queryPayWithParams(String outTradeNo, String token, String tradeNo, String paymentToken, String transactionId, Map params);

    /**
     * attachments is a raw List; serviceOrderNo is also the only argument of viewAttachment.
     */
    Flowable<BaseBean_New<Object>> upCerts(String orderNumber, String serviceOrderNo, String trackingNo, List attachments);

    Flowable<BaseBean_New<AttachmentResponse>> viewAttachment(String serviceOrderNo);

    /**
     * Returns the OkHttp ResponseBody rather than an envelope; its bytes can be consumed once and
     * the body should be closed after reading, as OkHttp requires.
     */
    Flowable<ResponseBody> downloadPdf(String aeId);

    /**
     * sendSilentRecord and submitCartAction share pushType, type, token, price and an Object
     * payload; price is a String.
     */
    Flowable<BaseBean_New<Object>> sendSilentRecord(String pushType, String type, String token, String price);

    Flowable<BaseBean_New<Object>> submitCartAction(String pushType, String type, String token, String price);

    /**
     * Same raw ResponseBody result as downloadPdf, here for a url String.
     */
    Flowable<ResponseBody> downloadFile(String url);

    /**
     * Nine parameters with pageNum, pageSize, sort and star as ints, so these can be misordered
     * without a compile error; querySpuAttends is a raw List, also taken by getReviewStar.
     */
    Flowable<BaseBean_New<ReviewListResponse>> getReviewList(String skcCode, int pageNum, int pageSize, String userId, int sort, int star, String color, String country, List querySpuAttends);

    Flowable<BaseBean_New<CommentStarResponse>> getReviewStar(String skcCode, List querySpuAttends);

    /**
     * isLike is a String, not a boolean.
     */
    Flowable<BaseBean_New> postReviewSupport(String reviewId, String isLike, String userId);

    /**
     * Ten parameters: score is an int, media and qas are typed lists, and orderId is a boxed Long
     * whose type admits null; the payload is an Integer.
     */
    Flowable<BaseBean_New<Integer>> addReview(String token, String content, int score, String productTitle, String skcCode, String source, List<ReviewMediaBean> media, List<ReviewQasBean> qas, Long orderId, String skuCode);

    /**
     * uploadReviewImage and uploadFile share a single MultipartBody.Part argument and return a
     * String payload.
     */
    Flowable<BaseBean_New<String>> uploadReviewImage(MultipartBody.Part file);

    Flowable<BaseBean_New<String>> uploadFile(MultipartBody.Part file);

    /**
     * This and the seven declarations after it through the four-argument updateWishList share
     * token, productId, skcCode and boolean isAdd with an Object payload, so the compiler cannot
     * catch a call to the wrong name.
     */
    Flowable<BaseBean_New<Object>> updateWish(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> addOrRemoveWish(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> changeWish(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> changeWishState(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> toggleWish(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> wishProduct(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> changeWishStatus(String token, String productId, String skcCode, boolean isAdd);

    Flowable<BaseBean_New<Object>> updateWishList(String token, String productId, String skcCode, boolean isAdd);

    /**
     * Overload of updateWishList with an ArrayList<String> of skcCodes in place of productId and
     * skcCode; three arguments versus four picks the overload.
     */
    Flowable<BaseBean_New<Object>> updateWishList(String token, ArrayList<String> skcCodes, boolean isAdd);

    /**
     * inWishList is an int, not a boolean; userId comes first and token second, and lookIds is a
     * List<String>.
     */
    Flowable<BaseBean_New<WishLookIdsBean>> modifyWishList(String userId, String token, int inWishList, List<String> lookIds);

    Flowable<BaseBean_New<Object>> postTrackingEvent(String skcCode, String token);

    /**
     * visitLogs is a raw List after token and region.
     */
    Flowable<BaseBean_New<Object>> submitSkcList(String token, String region, List visitLogs);

    /**
     * Returns KlarnaInfoBean directly inside the Flowable with no BaseBean or BaseBean_New
     * envelope, so there is no envelope status to check; the six parameters are Strings, with
     * purchaseAmount last.
     */
    Flowable<KlarnaInfoBean> getKlarnaInfo(String siteTier, String clientId, String placementKey, String channel, String locale, String purchaseAmount);

}
