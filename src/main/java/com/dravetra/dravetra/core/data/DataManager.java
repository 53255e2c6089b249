/*
 * Gathers all of the app's data access behind one injected singleton. Key–value settings live in
 * SPUtil, search history and the start-up table live in the greenDAO DaoSession, and network
 * requests go through Retrofit service interfaces that the constructor creates once. Network
 * methods only build a request and return the service's Flowable, so nothing is sent until a
 * caller subscribes. The old "apis" service takes form maps from setPubRequest, the Java and
 * community services take JSON bodies plus a token argument, and the newer services take maps or
 * bodies from the params, stringParams and jsonBody helpers. Many public methods are aliases that
 * forward to one canonical method, so a change to the canonical method reaches every alias. State
 * shared between calls lives in SPUtil keys, the in-memory isFromEmail and grade fields, and the
 * static jpushTag.
 */
package com.dravetra.dravetra.core.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.base.AddSkuBean;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.ActivityUserInfoBean;
import com.dravetra.dravetra.core.bean.AddCardBean;
import com.dravetra.dravetra.core.bean.AddCommentBean;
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
import com.dravetra.dravetra.core.bean.CabanaUtilbean;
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
import com.dravetra.dravetra.core.bean.CategoryNavBean;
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
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.data.local.LocalDataSource;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;
import com.dravetra.dravetra.core.data.local.database.dao.SearchHistoryDao;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;
import com.dravetra.dravetra.core.data.remote.RemoteDataSource;
import com.dravetra.dravetra.core.http.Apis;
import com.dravetra.dravetra.core.http.Apis_Bff;
import com.dravetra.dravetra.core.http.Apis_Cfs;
import com.dravetra.dravetra.core.http.Apis_Community;
import com.dravetra.dravetra.core.http.Apis_Cpfs;
import com.dravetra.dravetra.core.http.Apis_Java;
import com.dravetra.dravetra.core.http.Apis_Lmp;
import com.dravetra.dravetra.core.http.Apis_ORS;
import com.dravetra.dravetra.core.http.Apis_OSM;
import com.dravetra.dravetra.core.http.Apis_Review;
import com.dravetra.dravetra.core.http.Apis_Scfs;
import com.dravetra.dravetra.core.http.Apis_Scms;
import com.dravetra.dravetra.core.http.Apis_Sfs;
import com.dravetra.dravetra.core.http.Apis_UFS;
import com.dravetra.dravetra.core.http.Apis_Wls;
import com.dravetra.dravetra.core.imageloader.GlideApp;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.MD5;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 对接数据接口.
 * Local ：获取本地数据接口
 * Remote ：获取网络数据的接口
 * Preferences ： 存取配置表信息
 *
 * */
@Singleton
public class DataManager implements RemoteDataSource,LocalDataSource {

    /**
     * Service built on the "old" Retrofit. Every call on it takes a plain String map that starts
     * from setPubRequest, and the server tells the operations apart by the map's "action" value,
     * for example "getCartProducts" or "login".
     */
    private Apis apis;
    /**
     * Service built on the "new" Retrofit. Its methods mostly take a JSON RequestBody and, as a
     * separate argument, the user token; the body usually repeats that token under "token" or
     * "access_token".
     */
    private Apis_Java apis_java;
    /**
     * Service built on the "community" Retrofit. The community feed, topic, article, vote, message
     * and personal-page requests go through it, each with a JSON body and the access token as a
     * second argument.
     */
    private Apis_Community apis_community;
    // The services below use absolute paths, so they go to the "new" Retrofit's host.
    private Apis_Bff apis_bff;
    /**
     * Product-side service. Product detail, recommendations, shop-the-look, body measurements,
     * size recommendation, price change, gift card balance, mix-and-match and the product coupon
     * and subscribe queries go through it.
     */
    private Apis_Cfs apis_cfs;
    /**
     * Payment service. paySubmit, queryPay and query (pay confirmation with extra params) go
     * through it, and so do the order-page payment lookups near the end of the class.
     */
    private Apis_Cpfs apis_cpfs;
    /**
     * Used for file downloads by URL (downloadFile) and for the language package version lookup
     * (getNewVersionLanguage).
     */
    private Apis_Lmp apis_lmp;
    /**
     * Order-side service. Payment init, instalment and order-track queries, return certificate
     * upload and attachment view, PDF download, GA price reports, order coupon activity and the
     * site configuration go through it.
     */
    private Apis_ORS apis_ors;
    /**
     * Used only by getKlarnaInfo, whose five query values are passed to it one by one rather than
     * as a map.
     */
    private Apis_OSM apis_osm;
    /**
     * Review service. The review list, star summary, like/unlike, review submission and the
     * multipart image upload go through it.
     */
    private Apis_Review apis_review;
    /**
     * Cart and checkout service. It adds skus, changes items, builds checkout info and receives
     * coupon, gift card, payment type, delivery, address, buy-now, merge and count requests.
     */
    private Apis_Scfs apis_scfs;
    /**
     * Site content service. Site config, popup rules and records, address validation rules, tags,
     * top bar, server time, home page data, activity switches, lottery attendance, image speed
     * config and the splash ad go through it.
     */
    private Apis_Scms apis_scms;
    /**
     * Search service. Relation words, hot words, associative words, recommended data, search
     * filters and the search result list go through it.
     */
    private Apis_Sfs apis_sfs;
    /**
     * User service. Login, sign-up, verification codes, messages, coupons, activity rules, user
     * type, countries, states, cities, newsletter state and tracking reports go through it.
     */
    private Apis_UFS apis_ufs;
    /**
     * Wishlist service. Product wishes, look wishes and the record of products the customer viewed
     * go through it.
     */
    private Apis_Wls apis_wls;
    /**
     * The single key–value store behind every local getter and setter here. A getter given a
     * default returns that default when the key was never written, and a clean method only removes
     * a key that is present.
     */
    private SPUtil sp;
    /**
     * Holds the greenDAO DAOs. Only the SearchHistory and AppStartupTable DAOs are used here.
     */
    private DaoSession daoSession;
    /**
     * Static, so it is shared by every DataManager and reachable from code without an instance. It
     * is never written to SPUtil, so it lives only as long as the process and is null until
     * saveUserOpenIsJpush runs.
     */
    private static String jpushTag;
    /**
     * In-memory only and false at start. While it is true, the card, PayPal and free-order payment
     * requests add "mailchimp"="1" to their maps.
     */
    private boolean isFromEmail;
    /**
     * In-memory only; readGrade returns null until setGrade is called in this process.
     */
    private String grade;
    @Inject
    DataManager(@Named("old")Retrofit oldRetrofit,@Named("new") Retrofit newRetrofit,
                @Named("community")Retrofit communityRetrofit,
                SPUtil sp, DaoSession daoSession){
        // Only the legacy action-based service is created from the "old" Retrofit; all the
        // services below it except the community one come from the "new" instance.
        apis = oldRetrofit.create(Apis.class);
        apis_java = newRetrofit.create(Apis_Java.class);
        // Community requests get their own Retrofit so they can differ from the other services in
        // host or client setup.
        apis_community = communityRetrofit.create(Apis_Community.class);
        apis_bff = newRetrofit.create(Apis_Bff.class);
        apis_cfs = newRetrofit.create(Apis_Cfs.class);
        apis_cpfs = newRetrofit.create(Apis_Cpfs.class);
        apis_lmp = newRetrofit.create(Apis_Lmp.class);
        apis_ors = newRetrofit.create(Apis_ORS.class);
        apis_osm = newRetrofit.create(Apis_OSM.class);
        apis_review = newRetrofit.create(Apis_Review.class);
        apis_scfs = newRetrofit.create(Apis_Scfs.class);
        apis_scms = newRetrofit.create(Apis_Scms.class);
        apis_sfs = newRetrofit.create(Apis_Sfs.class);
        apis_ufs = newRetrofit.create(Apis_UFS.class);
        apis_wls = newRetrofit.create(Apis_Wls.class);
        // apis_abt is declared near the end of the class. Java lets the constructor assign it no
        // matter where the field is declared.
        apis_abt = newRetrofit.create(com.dravetra.dravetra.core.http.Apis_Abt.class);
        // Both collaborators are kept as injected; every local method below reads and writes only
        // through these two references.
        this.sp = sp;
        this.daoSession = daoSession;
    }

    /**
     * 本地存储的值（SP）：账号、站点、主题、弹窗、A/B 配置。
     * Each value is kept under one SPUtil key; every caller reads and writes it through the one
     * getter/setter pair below. Keys that other classes read directly are noted.
     */

    //用户id（LoginPresenter also writes "userId" straight into SPUtil）
    @Override
    public void saveUserId(String userId) {
        // Stored under "userId". clearUserInfo removes it, so after logout getUserId returns the
        // empty default.
        sp.putString("userId",userId);
    }

    @Override
    public String getUserId() {
        // Returns "" rather than null when no id was saved, so callers test with
        // TextUtils.isEmpty, not a null check.
        return sp.getString("userId","");
    }

    //dravetra id（DravetraAnalysisFactory reads "dravetra_id"）
    @Override
    public void saveDravetraId(String dravetraId) {
        // clearUserInfo removes this key together with the token and the other account ids.
        sp.putString("dravetra_id",dravetraId);
    }

    @Override
    public void saveRefreshToken(String refreshToken) {
        // Stored under "refresh_token"; clearUserInfo removes it on logout.
        sp.putString("refresh_token",refreshToken);
    }

    @Override
    public void saveUserType(String userType) {
        // Stored under "user_type"; like the other account keys it is cleared by clearUserInfo.
        sp.putString("user_type",userType);
    }

    /**
     * The device id the requests carry (setPubRequest's "deviceId").
     */
    @Override
    public String getDeviceId() {
        // Worked out on every call through APKVersionCodeUtils from the application context rather
        // than stored in SPUtil; getAbtService sends the same value.
        return APKVersionCodeUtils.getDeviceId(App.getInstance());
    }

    /**
     * Logged in while a user token is stored.
     */
    @Override
    public boolean isLogin() {
        // Depends only on the "u_t" key: a saved token such as "abc" gives true, while a missing
        // key or "" gives false. Nothing here checks whether the token has expired on the server.
        return !TextUtils.isEmpty(readUserToken());
    }

    @Override
    public void setRememberLogin(boolean remember) {
        // Cleared by clearUserSettings, after which isRememberLogin falls back to false.
        sp.putBoolean("remember_login",remember);
    }

    @Override
    public boolean isRememberLogin() {
        // False when the flag was never stored.
        return sp.getBoolean("remember_login",false);
    }

    @Override
    public void setAutoLoginFlag(boolean autoLogin) {
        // Stored under "auto_login"; clearUserSettings removes it.
        sp.putBoolean("auto_login",autoLogin);
    }

    //退出登录 / 注销账号时清除
    @Override
    public void clearUserInfo() {
        // The token goes first, so isLogin already answers false before the other keys are
        // removed. Cart id, bag count, coupon id, social app ids and login settings are not
        // touched here; clearCartData, clearCouponData, clearLoginType and clearUserSettings
        // handle those.
        cleanUserToken();
        cleanUserEmail();
        cleanNickName();
        cleanUserPhoto();
        // Each remove is guarded by contains, so calling clearUserInfo twice, or on a fresh
        // install, does nothing and does not fail.
        if (sp.contains("userId")) {
            sp.remove("userId");
        }
        if (sp.contains("dravetra_id")) {
            sp.remove("dravetra_id");
        }
        if (sp.contains("refresh_token")) {
            sp.remove("refresh_token");
        }
        if (sp.contains("user_type")) {
            sp.remove("user_type");
        }
    }

    @Override
    public void clearCartData() {
        // Afterwards readUserCartId returns "" and readBagQuantity returns 0, so a later login or
        // sign-up sends an empty "id_cart".
        cleanUserCartId();
        cleanBagQuantity();
    }

    @Override
    public void clearCouponData() {
        // Only the "cartCouponId" key is removed; coupon state held on the server is not touched.
        cleanCouponId();
    }

    @Override
    public void clearLoginType() {
        // Removes both the Facebook and the Google app id keys ("f_a_i" and "g_a_i"), so the read
        // methods return "" afterwards.
        cleanUserFBAppId();
        cleanUserGGAppId();
    }

    @Override
    public void clearUserSettings() {
        // Both flags fall back to false once removed, because their getters default to false.
        if (sp.contains("remember_login")) {
            sp.remove("remember_login");
        }
        if (sp.contains("auto_login")) {
            sp.remove("auto_login");
        }
    }

    @Override
    public void clearAddressData() {
        // Afterwards getAddressValidateJson returns "" until the rules are fetched and saved
        // again.
        if (sp.contains("address_validate_json")) {
            sp.remove("address_validate_json");
        }
    }

    //站点：国家、币种、语言（SiteLanguageUtil reads "country_info", "currency_code", "currency_symbol", "language_code"）
    @Override
    public void saveCountryInfo(CountryInfoResponse countryInfo) {
        // The whole response is stored as one Gson JSON string, so getCountryInfo has to parse it
        // again on every read.
        sp.putString("country_info",new Gson().toJson(countryInfo));
    }

    @Override
    public CountryInfoResponse getCountryInfo() {
        // An empty or missing value returns null without calling Gson. Otherwise each call parses
        // a new CountryInfoResponse, so changes made to the returned object are lost unless
        // saveCountryInfo is called again.
        String json = sp.getString("country_info","");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json,CountryInfoResponse.class);
    }

    @Override
    public void saveCountryCode(String countryCode) {
        // Kept separately from the JSON under "country_info", so this value and getCountryInfo can
        // differ if only one of them is saved.
        sp.putString("country_code",countryCode);
    }

    @Override
    public String getCountryCode() {
        // Returns "" when nothing was saved; a saved empty string and a missing key look the same
        // to callers.
        return sp.getString("country_code","");
    }

    @Override
    public void saveSiteCode(String siteCode) {
        // Stored under "site_code"; getSiteCode reads it back with an empty default.
        sp.putString("site_code",siteCode);
    }

    @Override
    public String getSiteCode() {
        return sp.getString("site_code","");
    }

    @Override
    public void saveRegionCode(String regionCode) {
        // Stored under "region_code"; getRegionCode returns "" when unset.
        sp.putString("region_code",regionCode);
    }

    @Override
    public String getRegionCode() {
        return sp.getString("region_code","");
    }

    @Override
    public void saveCountryName(String countryName) {
        // Stored under "country_name".
        sp.putString("country_name",countryName);
    }

    @Override
    public void saveStoreCode(String storeCode) {
        // Stored under "store_code".
        sp.putString("store_code",storeCode);
    }

    @Override
    public void saveWarehouseCode(String warehouseCode) {
        // Stored under "warehouse_code".
        sp.putString("warehouse_code",warehouseCode);
    }

    @Override
    public void saveTimeZone(String timeZone) {
        // Stored as a plain string under "time_zone"; no format is checked.
        sp.putString("time_zone",timeZone);
    }

    @Override
    public void savePhoneCode(String phoneCode) {
        // Stored under "phone_code".
        sp.putString("phone_code",phoneCode);
    }

    @Override
    public void savePostalCode(String postalCode) {
        // Stored under "postal_code".
        sp.putString("postal_code",postalCode);
    }

    @Override
    public void saveAddressFormat(String addressFormat) {
        // Stored under "address_format" exactly as given.
        sp.putString("address_format",addressFormat);
    }

    @Override
    public void saveCityName(String cityName) {
        // Stored under "city_name".
        sp.putString("city_name",cityName);
    }

    @Override
    public void saveCurrencyCode(String currencyCode) {
        // Stored under "currency_code", which SiteLanguageUtil also reads directly.
        sp.putString("currency_code",currencyCode);
    }

    @Override
    public String getCurrencyCode() {
        // "" when no currency was chosen yet.
        return sp.getString("currency_code","");
    }

    @Override
    public void saveCurrencySymbol(String currencySymbol) {
        // Stored under "currency_symbol", also read directly by SiteLanguageUtil.
        sp.putString("currency_symbol",currencySymbol);
    }

    @Override
    public String getCurrencySymbol() {
        return sp.getString("currency_symbol","");
    }

    @Override
    public void saveCurrencyName(String currencyName) {
        // Stored under "currency_name".
        sp.putString("currency_name",currencyName);
    }

    @Override
    public void saveLanguageCode(String languageCode) {
        // Stored under "language_code", also read directly by SiteLanguageUtil.
        sp.putString("language_code",languageCode);
    }

    @Override
    public String getLanguageCode() {
        // "" until a language has been saved.
        return sp.getString("language_code","");
    }

    @Override
    public void saveLanguageShowName(String showName) {
        // Stored under "language_show_name".
        sp.putString("language_show_name",showName);
    }

    @Override
    public String getFirstName() {
        // Read from "first_name", with "" as the default.
        return sp.getString("first_name","");
    }

    @Override
    public String getLastName() {
        // Read from "last_name", with "" as the default.
        return sp.getString("last_name","");
    }

    @Override
    public String getPhone() {
        // Read from "phone", with "" as the default.
        return sp.getString("phone","");
    }

    @Override
    public String getLocale() {
        // Read from "locale", with "" as the default.
        return sp.getString("locale","");
    }

    //地址校验规则（LoginPresenter: Gson list of AddressValidateBean）
    @Override
    public void saveAddressValidateJson(String json) {
        // The value is stored exactly as given, with no parsing or checks here; clearAddressData
        // removes it.
        sp.putString("address_validate_json",json);
    }

    @Override
    public String getAddressValidateJson() {
        // "" when the rules were never saved or were cleared.
        return sp.getString("address_validate_json","");
    }

    //首页主题（DravetraAnalysisFactory and FirebaseAnalysisFactory read "current_theme"）
    @Override
    public void saveCurrentTheme(String theme) {
        // Stored under "current_theme"; getCurrentTheme returns "" when no theme was saved.
        sp.putString("current_theme",theme);
    }

    @Override
    public String getCurrentTheme() {
        return sp.getString("current_theme","");
    }

    @Override
    public void saveThemeSwitchTime(long time) {
        // Saved through SPUtil's generic put with a long value.
        sp.put("theme_switch_time",time);
    }

    @Override
    public void saveSideBarCloseTime(long time) {
        // Saved through the generic put as a long under "side_bar_close_time".
        sp.put("side_bar_close_time",time);
    }

    //活动开关
    @Override
    public void saveActivitySwitchJson(String json) {
        // Stored as raw JSON; no parsing happens here.
        sp.putString("activity_switch_json",json);
    }

    @Override
    public String getActivitySwitchJson() {
        // "" when the switches were never saved.
        return sp.getString("activity_switch_json","");
    }

    @Override
    public String getSevenFourWindowJson() {
        // Read from "seven_four_window_json" with an empty default.
        return sp.getString("seven_four_window_json","");
    }

    /**
     * The activity / 7-4 window of a site stays shown until it is closed there.
     */
    @Override
    public void saveWindowShowState(String siteId, boolean show) {
        // The key holds the site id, so each site keeps its own flag; for example siteId "3"
        // writes "window_show_3". isWindowShown builds its key from the current site id, so it
        // only sees this value when the caller passed that same id.
        sp.putBoolean("window_show_" + siteId,show);
    }

    @Override
    public boolean isWindowShown() {
        // Defaults to true, so a site that never saved a state shows its window.
        return sp.getBoolean("window_show_" + SiteLanguageUtil.getCurrentSiteId(),true);
    }

    @Override
    public String getLiveChatSwitch() {
        // Reads the value saveCustomerSaleChat writes, with "" when it was never set.
        return sp.getString("customersale_chat","");
    }

    //CMS 页面链接带来的客服开关（CMSPresenter）
    public void saveCustomerSale(String customerSale) {
        // Not declared by RemoteDataSource or LocalDataSource, so callers need a DataManager
        // reference to reach it.
        sp.putString("customersale",customerSale);
    }

    public void saveCustomerSaleChat(String customerSaleChat) {
        // The key written here is the one getLiveChatSwitch reads.
        sp.putString("customersale_chat",customerSaleChat);
    }

    //订阅弹窗（SubscribePopupWindowManager reads "subscribePopupListTime" + site id）
    @Override
    public String getSubscribeSwitchValue() {
        // Read from "subscribe_ab_var", "" by default.
        return sp.getString("subscribe_ab_var","");
    }

    @Override
    public String getSubscribeSiteIds() {
        // Read from "subscribe_ab_site_ids", "" by default.
        return sp.getString("subscribe_ab_site_ids","");
    }

    @Override
    public String getSubscribePopupStatus() {
        // Read from "subscribe_popup_status", "" by default.
        return sp.getString("subscribe_popup_status","");
    }

    @Override
    public void saveSubscribePopupTime(long time) {
        // The key joins the prefix and the current site id with no separator; for site "5" the key
        // is "subscribePopupListTime5".
        sp.put("subscribePopupListTime" + SiteLanguageUtil.getCurrentSiteId(),time);
    }

    @Override
    public long getSubscribePopupTime() {
        // 0 means no popup time has been recorded for the current site.
        return sp.getLong("subscribePopupListTime" + SiteLanguageUtil.getCurrentSiteId(),0L);
    }

    //新人券弹窗
    @Override
    public long getNewCustomerCouponTime() {
        // 0 when no time was stored under "new_customer_coupon_time".
        return sp.getLong("new_customer_coupon_time",0L);
    }

    @Override
    public void saveNewCustomerCouponUser(String user) {
        // Stored under "new_customer_coupon_user".
        sp.putString("new_customer_coupon_user",user);
    }

    @Override
    public void saveGuestCouponUser(String user) {
        // Stored under "guest_coupon_user".
        sp.putString("guest_coupon_user",user);
    }

    @Override
    public void saveCouponIconShown(boolean shown) {
        // Persisted under "coupon_icon_show"; isCouponIconShown defaults to false.
        sp.putBoolean("coupon_icon_show",shown);
    }

    @Override
    public boolean isCouponIconShown() {
        return sp.getBoolean("coupon_icon_show",false);
    }

    //商品详情：评分弹窗、活动弹窗
    @Override
    public void saveReviewPrompted(boolean prompted) {
        // "review_prompted", "review_done" and "review_prompt_time" are three separate keys, so
        // setting one leaves the others unchanged.
        sp.putBoolean("review_prompted",prompted);
    }

    @Override
    public boolean isReviewPrompted() {
        // False until saveReviewPrompted(true) has been called.
        return sp.getBoolean("review_prompted",false);
    }

    @Override
    public void saveReviewDone(boolean done) {
        sp.putBoolean("review_done",done);
    }

    @Override
    public boolean isReviewDone() {
        // False until saveReviewDone(true) has been called.
        return sp.getBoolean("review_done",false);
    }

    @Override
    public void saveReviewPromptTime(long time) {
        // Stored as a long through the generic put; getReviewPromptTime reads it with 0 as the
        // default.
        sp.put("review_prompt_time",time);
    }

    @Override
    public long getReviewPromptTime() {
        // 0 means no prompt time has been recorded.
        return sp.getLong("review_prompt_time",0L);
    }

    @Override
    public void saveSkcActivityPopupTime(long time) {
        // Stored as a long under "skc_activity_popup_time".
        sp.put("skc_activity_popup_time",time);
    }

    @Override
    public long getSkcActivityPopupTime() {
        // 0 when no activity popup time was stored.
        return sp.getLong("skc_activity_popup_time",0L);
    }

    //列表列数（FirebaseAnalysisFactory reads "collection_span_count"）
    @Override
    public void saveCollectionSpanCount(int spanCount) {
        // Stored as an int under "collection_span_count".
        sp.putInt("collection_span_count",spanCount);
    }

    @Override
    public int getCollectionSpanCount() {
        // Defaults to 2, so a grid shows two columns until a count is saved.
        return sp.getInt("collection_span_count",2);
    }

    //结算
    @Override
    public void saveSelectedIndex(int index) {
        // Stored as an int under "checkout_pay_index".
        sp.putInt("checkout_pay_index",index);
    }

    @Override
    public void saveCheckoutNoticeState(String cartId, boolean show) {
        // One flag per cart id; cart "88" writes "checkout_notice_88". A null cart id is turned
        // into the text "null" by string joining, so every null call shares
        // "checkout_notice_null".
        sp.putBoolean("checkout_notice_" + cartId,show);
    }

    @Override
    public boolean isCheckoutNoticeShown(String cartId) {
        // Defaults to true, so the notice shows for any cart that has no stored flag.
        return sp.getBoolean("checkout_notice_" + cartId,true);
    }

    @Override
    public void saveCheckoutCardParams(String json) {
        // Stored as raw JSON text under "checkout_card_params".
        sp.putString("checkout_card_params",json);
    }

    @Override
    public String getCheckoutCardParams() {
        return sp.getString("checkout_card_params","");
    }

    @Override
    public boolean isGooglePayEnabled() {
        // False unless "google_pay_enabled" was set to true.
        return sp.getBoolean("google_pay_enabled",false);
    }

    //广告归因（事件参数 fbc / fbp / event_id / pixel_id / gclid / gbraid / wbraid / att）
    @Override
    public String getFbc() {
        // Each attribution getter below reads its own key and returns "" when that key is absent.
        return sp.getString("fbc","");
    }

    @Override
    public String getFbp() {
        return sp.getString("fbp","");
    }

    @Override
    public String getEventId() {
        return sp.getString("event_id","");
    }

    @Override
    public String getPixelId() {
        return sp.getString("pixel_id","");
    }

    @Override
    public String getGclid() {
        return sp.getString("gclid","");
    }

    @Override
    public String getGbraid() {
        return sp.getString("gbraid","");
    }

    @Override
    public String getWbraid() {
        return sp.getString("wbraid","");
    }

    @Override
    public String getAtt() {
        return sp.getString("att","");
    }

    //A/B 配置
    @Override
    public String getPreferenceString(String key, String defValue) {
        // Generic reader for any key; the caller's default is returned when the key is missing.
        // savePreferenceString is the generic writer.
        return sp.getString(key,defValue);
    }

    // 弹窗/对话框的展示时间记录 (0: 未记录)
    public long getRecordLong(String key) {
        // Reads the key as a long with 0 when absent, which matches the "not recorded" meaning
        // given above.
        return sp.getLong(key, 0);
    }

    public void saveRecordLong(String key, long time) {
        // Stored through the generic put, so it must be read back through getRecordLong or another
        // long getter.
        sp.put(key, time);
    }

    @Override
    public String getRecommendAbTest() {
        // The A/B getters below each read one key and return "" when it is missing; callers treat
        // "" as having no experiment value.
        return sp.getString("recommend_ab_test","");
    }

    @Override
    public String getPdpRecommendAbSiteIds() {
        // Reads the camel-case key "pdpRecommendDataAbSiteId", unlike the snake-case keys around
        // it.
        return sp.getString("pdpRecommendDataAbSiteId","");
    }

    @Override
    public String getPdpRecommendAbId() {
        return sp.getString("pdpRecommendDataAbId","");
    }

    @Override
    public String getPdpRecommendAbVariantId() {
        return sp.getString("pdpRecommendDataAbVariantId","");
    }

    @Override
    public String getPdpRecommendParamOne() {
        // The three PDP recommend params are separate keys with the suffixes _1, _2 and _3.
        return sp.getString("pdp_recommend_param_1","");
    }

    @Override
    public String getPdpRecommendParamTwo() {
        return sp.getString("pdp_recommend_param_2","");
    }

    @Override
    public String getPdpRecommendParamThree() {
        return sp.getString("pdp_recommend_param_3","");
    }

    @Override
    public String getStyleWithAbVariant() {
        return sp.getString("style_with_ab_variant","");
    }

    @Override
    public String getAb114Variant() {
        return sp.getString("ab_114_variant","");
    }

    @Override
    public String getYouMayAlsoLikeAbVariant() {
        // Reads the key "umayalsoliketuijian_variant" exactly as spelled.
        return sp.getString("umayalsoliketuijian_variant","");
    }

    @Override
    public String getBuyItWithAbSiteIds() {
        return sp.getString("buy_it_with_site_ids","");
    }

    @Override
    public String getBuyItWithAbVariant() {
        return sp.getString("buy_it_with_variant","");
    }

    @Override
    public String getHomeRecommendAb() {
        return sp.getString("home_recommend_ab","");
    }

    @Override
    public String getPromotionType() {
        return sp.getString("promotion_type","");
    }

    @Override
    public String getPdpSkc() {
        return sp.getString("pdp_skc","");
    }

    @Override
    public String getCollectionAbTestId() {
        // The collection experiment is read through six keys; the getters from
        // "col_feed_collectionid" on use the "col_feed_" prefix.
        return sp.getString("collection_ab_test_id","");
    }

    @Override
    public String getCollectionAbTestVariant() {
        return sp.getString("collection_ab_test_variant","");
    }

    @Override
    public String getCollectionAbCollectionIds() {
        return sp.getString("col_feed_collectionid","");
    }

    @Override
    public String getCollectionAbSiteIds() {
        return sp.getString("col_feed_siteid","");
    }

    @Override
    public String getCollectionAbIdConfig() {
        return sp.getString("col_feed_abtype","");
    }

    @Override
    public String getCollectionAbSceneIdConfig() {
        return sp.getString("col_feed_sceneid","");
    }

    @Override
    public String getCollection0904AbTestId() {
        // The 0904 getters read the same kinds of values as the collection getters above, from
        // their own keys with a "0904" part, so the two experiments can be set on their own.
        return sp.getString("collection_0904_ab_test_id","");
    }

    @Override
    public String getCollection0904AbTestVariant() {
        return sp.getString("collection_0904_ab_test_variant","");
    }

    @Override
    public String getCollection0904AbCollectionIds() {
        return sp.getString("col_feed_collectionid_0904","");
    }

    @Override
    public String getCollection0904AbSiteIds() {
        return sp.getString("col_feed_siteid_0904","");
    }

    @Override
    public String getCollection0904AbIdConfig() {
        return sp.getString("col_feed_abtype_0904","");
    }

    @Override
    public String getCollection0904AbSceneIdConfig() {
        return sp.getString("col_feed_sceneid_0904","");
    }



    /**
     * 获取本地数据接口
     * */

    //搜索记录
    @Override
    public void saveSearchHistory(String searchName) {
        // Looks for a row whose SearchName equals the text exactly. An existing term is neither
        // inserted again nor moved.
        SearchHistory history = daoSession.getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.SearchName.eq(searchName)).unique();
        // A new term is only stored when no row matched.
        if (history == null){
            // Below 20 rows the term is simply added. With 20 rows, the first row returned by
            // loadAll is deleted before the insert, so the table stays at 20 rows.
            if (daoSession.getSearchHistoryDao().loadAll().size() < 20){
                history = new SearchHistory();
                history.setSearchName(searchName);
                daoSession.getSearchHistoryDao().insert(history);
            }else {
                // loadAll is called again here, so the full table is read twice on this path.
                daoSession.getSearchHistoryDao().delete(daoSession.getSearchHistoryDao().loadAll().get(0));
                history = new SearchHistory();
                history.setSearchName(searchName);
                daoSession.getSearchHistoryDao().insert(history);
            }
        }
    }

    @Override
    public List<SearchHistory> readSearchHistory() {
        // The list returned by loadAll is reversed in place, so the last row in load order comes
        // first, which puts the newest insert first when rows load in insert order.
        List<SearchHistory> list = daoSession.getSearchHistoryDao().loadAll();
        Collections.reverse(list);
        return list;
    }

    @Override
    public void clearSearchHistory(String searchName) {
        // Finds the row by exact SearchName and deletes it; text that differs in case or spacing
        // does not match.
        SearchHistory history = daoSession.getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.SearchName.eq(searchName)).unique();
        daoSession.getSearchHistoryDao().delete(history);
    }

    @Override
    public void clearAllSearchHistory() {
        // Removes every search history row at once.
        daoSession.getSearchHistoryDao().deleteAll();
    }

    //用户头像的SP
    @Override
    public void saveUserPhoto(String photo) {
        // Stored under "USER_PHOTO"; clearUserInfo removes it through cleanUserPhoto.
        sp.putString("USER_PHOTO",photo);
    }

    @Override
    public String readUserPhoto() {
        // "" when no photo was saved.
        return sp.getString("USER_PHOTO","");
    }

    @Override
    public void cleanUserPhoto() {
        if (sp.contains("USER_PHOTO")) {
            sp.remove("USER_PHOTO");
        }
    }

    //用户昵称的SP
    @Override
    public void saveNickName(String nickName) {
        // Stored under "NICK_NAME"; cleanNickName, called from clearUserInfo, removes it.
        sp.putString("NICK_NAME",nickName);
    }

    @Override
    public String readNickName() {
        // "" when no nickname was saved.
        return sp.getString("NICK_NAME","");
    }

    @Override
    public void cleanNickName() {
        if (sp.contains("NICK_NAME")) {
            sp.remove("NICK_NAME");
        }
    }

    @Override
    public boolean isFromEmail() {
        return isFromEmail;
    }

    @Override
    public void setFromEmail(boolean fromEmail) {
        // Only changes the in-memory flag; it resets to false when the process starts again.
        isFromEmail = fromEmail;
    }

    @Override
    public void setGrade(String grade) {
        // Only held in memory, not persisted.
        this.grade = grade;
    }

    @Override
    public String readGrade() {
        return grade;
    }

    @Override
    public void setUserHeadToComment() {
        // Flips the stored flag each call. The first call on a fresh install reads the default
        // true and writes false; the next call writes true.
        if (sp.getBoolean("USER_HEAD_TO_COMMENT",true)){
            sp.putBoolean("USER_HEAD_TO_COMMENT",false);
        }else {
            sp.putBoolean("USER_HEAD_TO_COMMENT",true);
        }
    }

    @Override
    public boolean getUserHeadToComment() {
        // Defaults to true, matching the starting value that setUserHeadToComment flips from.
        return sp.getBoolean("USER_HEAD_TO_COMMENT",true);
    }

    @Override
    public void saveHomedata(String homeData) {
        // Stored as one string under "HOME_DATA"; cleanHomedata removes it.
        sp.putString("HOME_DATA",homeData);
    }

    @Override
    public String readHomedata() {
        // "" when nothing is cached or after cleanHomedata.
        return sp.getString("HOME_DATA","");
    }

    @Override
    public void cleanHomedata() {
        if (sp.contains("HOME_DATA")) {
            sp.remove("HOME_DATA");
        }
    }

    @Override
    public void saveCategorydata(String categoryData) {
        // Stored under "CATEGORY_DATA"; cleanCategorydata removes it.
        sp.putString("CATEGORY_DATA",categoryData);
    }

    @Override
    public String readCategorydata() {
        // "" when nothing is cached or after cleanCategorydata.
        return sp.getString("CATEGORY_DATA","");
    }

    @Override
    public void cleanCategorydata() {
        if (sp.contains("CATEGORY_DATA")) {
            sp.remove("CATEGORY_DATA");
        }
    }

    @Override
    public boolean isFirstOpen() {
        // Defaults to true. saveIsFirstOpen stores false, and cleanIsFirstOpen removes the key so
        // the next read is true again.
        return sp.getBoolean("is_first_open",true);
    }

    @Override
    public void cleanIsFirstOpen() {
        // Removing the key puts the flag back to its default of true rather than setting it to
        // false.
        if (sp.contains("is_first_open")) {
            sp.remove("is_first_open");
        }
    }

    @Override
    public void saveIsFirstOpen() {
        // Writes false, which is the value meaning the app has been opened before.
        sp.putBoolean("is_first_open",false);
    }

    @Override
    public boolean isInvited() {
        // Defaults to false; saveIsInvited stores true and cleanIsInvited brings back the false
        // default.
        return sp.getBoolean("is_invited",false);
    }

    @Override
    public void cleanIsInvited() {
        if (sp.contains("is_invited")) {
            sp.remove("is_invited");
        }
    }

    @Override
    public void saveIsInvited() {
        // Writes true; the key is removed again only by cleanIsInvited.
        sp.putBoolean("is_invited",true);
    }

    @Override
    public boolean hasBranch() {
        // Defaults to false; saveHasBranch sets true and cleanHasBranch removes the key.
        return sp.getBoolean("has_branch",false);
    }

    @Override
    public void cleanHasBranch() {
        if (sp.contains("has_branch")) {
            sp.remove("has_branch");
        }
    }

    @Override
    public void saveHasBranch() {
        // Writes true under "has_branch".
        sp.putBoolean("has_branch",true);
    }

    @Override
    public void cleanBranchType() {
        // The branch type, value and id each have their own key and clean method, so clearing one
        // leaves the others in place.
        if (sp.contains("branch_type")) {
            sp.remove("branch_type");
        }
    }

    @Override
    public void saveBranchType(String branchType) {
        // Stored under "branch_type".
        sp.putString("branch_type",branchType);
    }

    @Override
    public String getBranchType() {
        // "" when no type is stored.
        return sp.getString("branch_type","");
    }

    @Override
    public void cleanBranchValue() {
        if (sp.contains("branch_value")) {
            sp.remove("branch_value");
        }
    }

    @Override
    public void saveBranchValue(String branchValue) {
        // Stored under "branch_value".
        sp.putString("branch_value",branchValue);
    }

    @Override
    public String getBranchValue() {
        // "" when no value is stored.
        return sp.getString("branch_value","");
    }

    @Override
    public void cleanBranchId() {
        if (sp.contains("branch_id")) {
            sp.remove("branch_id");
        }
    }

    @Override
    public void saveBranchId(String branchId) {
        // Stored under "branch_id".
        sp.putString("branch_id",branchId);
    }

    @Override
    public String getBranchId() {
        // "" when no id is stored.
        return sp.getString("branch_id","");
    }

    @Override
    public void cleanOrderRequestTime() {
        // Removes the stored order request time; getOrderRequestTime then returns "".
        if (sp.contains("OrderRequestTime")) {
            sp.remove("OrderRequestTime");
        }
    }

    @Override
    public void saveOrderRequestTime(String orderRequestTime) {
        // Stored as text, so the caller decides the time format.
        sp.putString("OrderRequestTime",orderRequestTime);
    }

    @Override
    public String getOrderRequestTime() {
        // "" when no time was stored or after cleanOrderRequestTime.
        return sp.getString("OrderRequestTime","");
    }

    @Override
    public void saveLiveChatData(String liveChatData) {
        // Stored under "liveChatData"; LiveChatData reads it and cleanLiveChatData removes it.
        sp.putString("liveChatData",liveChatData);
    }

    @Override
    public String LiveChatData() {
        // "" when nothing was saved.
        return sp.getString("liveChatData","");
    }

    @Override
    public void cleanLiveChatData() {
        if (sp.contains("liveChatData")) {
            sp.remove("liveChatData");
        }
    }

    @Override
    public void saveLiveChatDataProduct(String liveChatDataProduct) {
        // Kept separately from "liveChatData" under "liveChatDataProduct".
        sp.putString("liveChatDataProduct",liveChatDataProduct);
    }

    @Override
    public String LiveChatDataProduct() {
        // "" when nothing was saved.
        return sp.getString("liveChatDataProduct","");
    }

    @Override
    public void cleanLiveChatDataProduct() {
        if (sp.contains("liveChatDataProduct")) {
            sp.remove("liveChatDataProduct");
        }
    }

    @Override
    public void saveAppStartup(AppStartupTable data) {
        // The table is emptied before the insert, so it holds exactly one row once the insert
        // succeeds.
        clearAllAppStartup();
        daoSession.getAppStartupTableDao().insert(data);
    }

    @Override
    public List<AppStartupTable> readAppStartup() {
        // Returns all rows; after saveAppStartup that is the single saved row.
        return daoSession.getAppStartupTableDao().loadAll();
    }

    @Override
    public void clearAllAppStartup() {
        // Leaves the start-up table empty; readAppStartup then returns an empty list.
        daoSession.getAppStartupTableDao().deleteAll();
    }

    @Override
    public void saveImageToFile(String url, AppStartupTable data) {
        // Glide loads the URL as a bitmap with DATA disk caching, so the downloaded source bytes
        // stay in Glide's disk cache for later loads. The table row is only replaced once the
        // image has loaded, so the stored entry never points at an image that failed to load.
        GlideApp.with(App.getInstance())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The row written is the data argument; the url is only used for the load
                        // and is not written by this method.
                        saveAppStartup(data);
                    }

                    // A failed load writes nothing, so the previous start-up row stays in place.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }
                });
    }

    @Override
    public void saveNewCabanaCount() {
        // Read-then-write increment: 0 becomes 1, then 2 on the next call. Two calls that overlap
        // can both read the same count.
        int count = getNewCabanaCount();
        sp.putInt("NewCabanaCount",count + 1);
    }

    @Override
    public int getNewCabanaCount() {
        // 0 when the counter was never saved.
        return sp.getInt("NewCabanaCount",0);
    }

    @Override
    public void saveDailyCouponShowTime(String time) {
        // Stored as text under "DailyCouponShowTime".
        sp.putString("DailyCouponShowTime",time);
    }

    @Override
    public String getDailyCouponShowTime() {
        // "" when no show time was saved.
        return sp.getString("DailyCouponShowTime","");
    }

    @Override
    public String readBundleInfo() {
        // Uses SPUtil's one-argument getString, so the value for a missing key is whatever
        // SPUtil's own default is.
        return sp.getString("rn_bundle_file_info");
    }

    @Override
    public void saveBundleInfo(String data) {
        // Stored under "rn_bundle_file_info", the same key readBundleInfo reads.
        sp.putString("rn_bundle_file_info",data);
    }

    @Override
    public boolean getIsSignIn() {
        // Defaults to false.
        return sp.getBoolean("is_sign_in",false);
    }

    @Override
    public void setIsSignIn(boolean isSignIn) {
        // Stored under "is_sign_in".
        sp.putBoolean("is_sign_in",isSignIn);
    }

    /**
     * 公共加密部分
     */

    private Map<String,String> setPubRequest(String action){
        // One timestamp is used for both "tamp" and the sign, so the two always match within a
        // request.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("action",action);
        map.put("tamp",time);
        // The sign is the MD5 of a fixed string followed by that same timestamp, so a tamp of
        // "12345" is signed over the fixed string plus "12345". Changing either part means the
        // receiving side has to compute the same value.
        map.put("sign",MD5.getMD5ofStr("YOUR_SIGN_SALT" + time,"UTF-8"));
        map.put("mobile_version",APKVersionCodeUtils.getVersionName(App.getInstance()));
        // "2" is the phone type sent on every request built from this map.
        map.put("phone_type","2");
        map.put("deviceId", APKVersionCodeUtils.getDeviceId(App.getInstance()));
        // Returns a new mutable HashMap on each call, so each request adds its own keys without
        // touching other requests.
        return map;
    }

    /**
     * 获取网络数据接口
     * */

    //首页
    @Override
    public Flowable<BaseBean_New<HomeBannerBean>> getHomeData() {
        // An empty action is still sent as "action":"" together with the signing fields.
        Map<String, String> map = setPubRequest("");
        // The map is turned into a JSON body with the JSON media type; FormBody.create here is the
        // create method it inherits from RequestBody.
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getHomeData(body);
    }

    @Override
    public Flowable<BaseBean_New<HomeProductBean>> getHomeProductListData(int pageNum) {
        // pageNum is converted to text and pageSize is fixed at "20", so page 3 asks for items
        // 41–60 if the server counts pages from 1.
        Map<String,String> map = setPubRequest("getHomeProductList");
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize","20");
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getHomeProductList(body);
    }

    //首页分类
    @Override
    public Flowable<BaseBean<CategoryBean>> getCategory(String id_category, String sort,
                                                        int page, String filter_colors,
                                                        String filter_sizes,
                                                        String filter_price) {
        // The old service takes the map itself, with no JSON conversion; page is turned into a
        // string.
        Map<String, String> map = setPubRequest("getCategoryProducts");
        map.put("id_category",id_category);
        map.put("sort",sort);
        map.put("page",String.valueOf(page));
        map.put("filter_colors",filter_colors);
        map.put("filter_sizes",filter_sizes);
        map.put("filter_price",filter_price);
        return apis.getCategory(map);
    }

    //首页分类过滤信息
    @Override
    public Flowable<BaseBean<CategoryFilterBean>> getCategoryFilter(String id_category) {
        // Only the category id is added to the common signing fields.
        Map<String, String> map = setPubRequest("getCategoryFilters");
        map.put("id_category",id_category);
        return apis.getCategoryFilters(map);
    }

    //分类/首页/ Search排序条件
    @Override
    public Flowable<BaseBean<CategorySortsBean>> getCategorySorts() {
        // Sends nothing but the common fields under action "getSorts".
        Map<String, String> map = setPubRequest("getSorts");
        return apis.getCategorySorts(map);
    }

    //获取商品信息详情
    @Override
    public Flowable<BaseBean<ProductDetailBean>> getProductDetail(String accesstoken, String id_product, String id_product_attribute,String variantId) {
        // The token travels inside the map as "access_token", together with product, attribute and
        // variant ids.
        Map<String, String> map = setPubRequest("getProduct");
        map.put("access_token",accesstoken);
        map.put("id_product",id_product);
        map.put("id_product_attribute",id_product_attribute);
        map.put("variantId",variantId);
        return apis.getProductDetail(map);
    }

    @Override
    public Flowable<BaseBean_New<ProductSizeGuideBean>> getProductSizeGuide(String token,String spuId) {
        // The spu id goes out as "productId", and the token is passed to the service as its own
        // argument, not put in the body.
        Map<String, String> map = setPubRequest("");
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getProductSizeGuide(body,token);
    }

    //加车
    @Override
    public Flowable<BaseBean<ProductDetailBean>> getProductDialogDetail(String access_token, String id_product, String id_product_attribute,String id_cart) {
        // The caller's cart id is sent as "id_cart" so the server can answer for that cart.
        Map<String, String> map = setPubRequest("getCartProduct");
        map.put("access_token",access_token);
        map.put("id_product",id_product);
        map.put("id_product_attribute",id_product_attribute);
        map.put("id_cart",id_cart);
        return apis.getProductDialogDetail(map);
    }

    //获取商品评价
    @Override
    public Flowable<BaseBean<ProductReviewBean>> getProductReview(String id_product, int page) {
        // The page number is sent as text under "page".
        Map<String, String> map = setPubRequest("getComments");
        map.put("id_product",id_product);
        map.put("page",String.valueOf(page));
        return apis.getProductReview(map);
    }

    //增加商品评论
    @Override
    public Flowable<BaseBean> addReview(String accessToken, String id_product, String title, String description,int score,List<String> imgpaths) {
        // Reads image files from disk, decodes them and Base64-encodes them on the calling thread
        // before the request is even built.
        Map<String, String> map = setPubRequest("addComment");
        map.put("access_token",accessToken);
        map.put("id_product",id_product);
        map.put("title",title);
        map.put("description",description);
        map.put("score",String.valueOf(score));
        List<String> strings = new ArrayList<>();
        // Paths whose file does not exist are skipped without notice. A file that exists but
        // cannot be decoded gives a null bitmap, and bitmap2StrByBase64 then adds null to the
        // list.
        for (String imgpath : imgpaths) {
            if (new File(imgpath).exists()){
                Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
                String bitstr = bitmap2StrByBase64(bitmap);
                strings.add(bitstr);
            }
        }
        // The encoded images go to the service as a separate list, next to the signed map.
        return apis.addReview(map,strings);
    }

    //base64
    private String bitmap2StrByBase64(Bitmap bit) {
        if (bit != null) {
            // A null bitmap returns null instead of throwing.
            ByteArrayOutputStream bos=new ByteArrayOutputStream();
            //以质量50压缩为JPEG
            bit.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            byte[] bytes=bos.toByteArray();
            // Base64.DEFAULT wraps its output with line breaks, and the receiving side has to
            // accept that form.
            return Base64.encodeToString(bytes,Base64.DEFAULT);

        }else return null;
    }

    //获取导航页
    @Override
    public Flowable<BaseBean<NavigationBean>> getNavigation() {
        // Sends only the common fields under action "getlists".
        Map<String, String> map = setPubRequest("getlists");
        return apis.getNavigation(map);
    }

    //获取收藏产品列表
    @Override
    public Flowable<BaseBean<WishlistBean>> getWishlist(String accesstoken, int p) {
        // The page goes under the short key "p".
        Map<String, String> map = setPubRequest("getWishlists");
        map.put("access_token",accesstoken);
        map.put("p",String.valueOf(p));
        return apis.getWishlist(map);
    }

    //删除收藏产品
    @Override
    public Flowable<BaseBean> removeWishlist(String accesstoken, String id_product_attribute) {
        // The argument named id_product_attribute is sent under the key "id_product".
        Map<String, String> map = setPubRequest("delWishlist");
        map.put("access_token",accesstoken);
        map.put("id_product",id_product_attribute);
        return apis.removeWishlist(map);
    }

    //增加收藏
    @Override
    public Flowable<BaseBean> addWishlist(String accesstoken, String id_product) {
        // Action "setWishlist" with the product id.
        Map<String, String> map = setPubRequest("setWishlist");
        map.put("access_token",accesstoken);
        map.put("id_product",id_product);
        return apis.addWishlist(map);
    }

    //登录
    @Override
    public Flowable<BaseBean<LoginBean>> login(String email, String passwd) {
        // The stored cart id is sent along so the server can attach the guest cart to the account;
        // it is "" when no cart was saved.
        Map<String, String> map = setPubRequest("login");
        map.put("email",email);
        map.put("password",passwd);
        map.put("id_cart",readUserCartId());
        return apis.login(map);
    }

    //FB登录
    @Override
    public Flowable<BaseBean<FBBean>> loginWithFB(String id_app, String email, String firstName, String lastName) {
        // Sends names under "firstname" and "lastname" and the stored cart id under "id_cart".
        Map<String, String> map = setPubRequest("fb_login");
        map.put("id_app",id_app);
        map.put("email",email);
        map.put("firstname",firstName);
        map.put("lastname",lastName);
        map.put("id_cart",readUserCartId());
        return apis.loginWithFB(map);
    }

    @Override
    public Flowable<BaseBean_New<GGLoginBean>> loginWithGG(String id_app, String email, String firstName, String lastName
            , String imageUrl,String nickname,String cartId,String action) {
        // Built on a plain HashMap, not setPubRequest, so this request has no tamp, sign, version
        // or device id.
        Map<String, String> map = new HashMap<>();
        map.put("appId",id_app);
        map.put("email",email);
        map.put("firstName",firstName);
        map.put("lastName",lastName);
        map.put("imageUrl",imageUrl);
        map.put("nickname",nickname);
        // The value comes from readUserCartId, the stored cart id, not from the cartId parameter.
        map.put("cartId",readUserCartId());
        map.put("action",action);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.loginWithGG(body);
    }

    @Override
    public Flowable<Object> gaPurchase(String id) {
        // The body is the single field "data" holding the given id, with no signing fields.
        Map<String, String> map = new HashMap<>();
        map.put("data",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.gaPurchase(body);
    }

    //获取忘记密码
    @Override
    public Flowable<BaseBean<LoginBean>> forgotPassword(String email) {
        // Action "forgotpwd" with the email.
        Map<String, String> map = setPubRequest("forgotpwd");
        map.put("email",email);
        return apis.forgotPassword(map);
    }


    //注册
    @Override
    public Flowable<BaseBean<SignUpBean>> signUp(String email, String passwd, String confirmPwd, String newsletter) {
        // access_token is always sent empty, and the stored cart id is attached the same way as in
        // login.
        Map<String, String> map = setPubRequest("register");
        map.put("email",email);
        map.put("passwd",passwd);
        map.put("confirm_passwd",confirmPwd);
        map.put("access_token","");
        map.put("newsletter",newsletter);
        map.put("id_cart",readUserCartId());
        return apis.signUp(map);
    }

    //加购
    @Override
    public Flowable<BaseBean<CartBean>> modifyCart(String accesstoken,String id_cart,int quantity,
                                                   String type,  String id_product,
                                                   String id_color,
                                                   String id_size,
                                                   String id_product_attribute){
        // quantity becomes text, for example 2 becomes "2"; type, colour, size and attribute ids
        // are passed through unchanged.
        Map<String, String> map = setPubRequest("setCartProduct");
        map.put("access_token",accesstoken);
        map.put("id_cart",id_cart);
        map.put("quantity",String.valueOf(quantity));
        map.put("type",type);
        map.put("id_product",id_product);
        map.put("id_color",id_color);
        map.put("id_size",id_size);
        map.put("id_product_attribute",id_product_attribute);
        return apis.modifyCart(map);
    }

    //获取收货地址
    @Override
    public Flowable<BaseBean<AddressBean>> getMyAddress(String accessToken) {
        // Action "getAddresses" with the token.
        Map<String, String> map = setPubRequest("getAddresses");
        map.put("access_token",accessToken);
        return apis.getMyAddress(map);
    }

    //获取购物车列表
    @Override
    public Flowable<BaseBean<CartBean>> getCart(String id_cart, String access_token) {
        // Cart id and token are both sent, which lets the server resolve a guest cart.
        Map<String, String> map = setPubRequest("getCartProducts");
        map.put("id_cart",id_cart);
        map.put("access_token",access_token);
        return apis.getCart(map);
    }

    //更改购物车产品属性
    @Override
    public Flowable<BaseBean> changeCartProduct(String id_cart, String access_token, String id_product,
                                                String id_product_attribute,
                                                String id_color,
                                                String id_size) {
        // Carries the product plus the new attribute, colour and size ids under action
        // "changeCartProduct".
        Map<String, String> map = setPubRequest("changeCartProduct");
        map.put("id_cart",id_cart);
        map.put("access_token",access_token);
        map.put("id_product",id_product);
        map.put("id_product_attribute",id_product_attribute);
        map.put("id_color",id_color);
        map.put("id_size",id_size);
        return apis.changeCartProduct(map);
    }

    //获取收货地址国家
    @Override
    public Flowable<BaseBean<CountryBean>> getAddressCountry() {
        // Only the common fields.
        Map<String, String> map = setPubRequest("getCountrys");
        return apis.getAddressCountry(map);
    }

    //获取收货地址州
    @Override
    public Flowable<BaseBean<StateBean>> getAddressState(String id_country) {
        // The states are requested for the country id given.
        Map<String, String> map = setPubRequest("getStates");
        map.put("id_country",id_country);
        return apis.getAddressState(map);
    }

    //获取订单详情
    @Override
    public Flowable<BaseBean<OrderDetailBean>> getOrderDetail(String access_token, String id_order) {
        // Action "getOrderDetail" with the order id.
        Map<String, String> map = setPubRequest("getOrderDetail");
        map.put("access_token",access_token);
        map.put("id_order",id_order);
        return apis.getOrderDetail(map);
    }

    //获取卡列表
    @Override
    public Flowable<BaseBean<CardListBean>> getCardList(String access_token) {
        // Action "getCards" with the token.
        Map<String, String> map = setPubRequest("getCards");
        map.put("access_token",access_token);
        return apis.getCardList(map);
    }

    //增加用户信用卡
    @Override
    public Flowable<BaseBean<AddCardBean>> getAddCard(String access_token, String stripe_token) {
        // Passes the stripe_token obtained from Stripe on to the server.
        Map<String, String> map = setPubRequest("addCard");
        map.put("access_token",access_token);
        map.put("stripe_token",stripe_token);
        return apis.getAddCard(map);
    }

    //删除用户信用卡
    @Override
    public Flowable<BaseBean<DeleteCardBean>> getDeleteCard(String access_token, String id_card) {
        // Action "delCard" with the card id.
        Map<String, String> map = setPubRequest("delCard");
        map.put("access_token",access_token);
        map.put("id_card",id_card);
        return apis.getDeleteCard(map);
    }

    //设置默认信用卡
    @Override
    public Flowable<BaseBean<UpdateDefaultCardBean>> getUpdateDefault(String access_token, String id_card) {
        // Action "setDefaultCard" with the card id.
        Map<String, String> map = setPubRequest("setDefaultCard");
        map.put("access_token",access_token);
        map.put("id_card",id_card);
        return apis.getUpdateDefaultCard(map);
    }

    //Stripe支付
    @Override
    public Flowable<BaseBean<PaymentResultBean>> getPaymentStripe(String access_token, String id_cart, String id_card) {
        // Pays a cart with a saved card, using the same action as dualPaymentStripe but keyed by
        // id_cart.
        Map<String, String> map = setPubRequest("setPaymentOrderByCard");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_card",id_card);
        // Added only while isFromEmail is true.
        if (isFromEmail){
            map.put("mailchimp","1");
        }
        return apis.getPaymentStripe(map);
    }

    //去结算
    @Override
    public Flowable<BaseBean<SettleAccountsBean>> getSettleAccounts(String access_token, String id_cart) {
        // Action "getCartDetail" for the given cart.
        Map<String, String> map = setPubRequest("getCartDetail");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        return apis.getSettleAccounts(map);
    }

    //增加收货地址
    @Override
    public Flowable<BaseBean> addAddress(String access_token, String firstname,
                                         String lastname,
                                         String address1,
                                         String address2,
                                         String id_country,
                                         String id_state,
                                         String city,
                                         String phone,
                                         String postcode,
                                         String state_name,
                                         int is_default) {
        // is_default goes out as String.valueOf, so 1 becomes "1"; every other field is passed
        // through as given.
        Map<String, String> map = setPubRequest("addAddress");
        map.put("access_token",access_token);
        map.put("firstname",firstname);
        map.put("lastname",lastname);
        map.put("address1",address1);
        map.put("address2",address2);
        map.put("id_country",id_country);
        map.put("id_state",id_state);
        map.put("city",city);
        map.put("phone",phone);
        map.put("postcode",postcode);
        map.put("state_name",state_name);
        map.put("is_default",String.valueOf(is_default));
        return apis.addAddress(map);
    }

    @Override
    public Flowable<BaseBean> setDefaultAddress(String access_token, String id_address, String is_default) {
        // Here is_default is already a String and goes out as given.
        Map<String, String> map = setPubRequest("setAddressDefault");
        map.put("access_token",access_token);
        map.put("id_address",id_address);
        map.put("is_default",is_default);
        return apis.setDefaultAddress(map);
    }

    @Override
    public Flowable<BaseBean> modifyAddress(String access_token, String id_address, String firstname,
                                            String lastname,
                                            String address1,
                                            String address2,
                                            String id_country,
                                            String id_state,
                                            String city,
                                            String phone,
                                            String postcode,
                                            String state_name,
                                            int is_default) {
        // Sends the same fields as addAddress plus id_address, under action "updateAddress".
        Map<String, String> map = setPubRequest("updateAddress");
        map.put("access_token",access_token);
        map.put("id_address",id_address);
        map.put("firstname",firstname);
        map.put("lastname",lastname);
        map.put("address1",address1);
        map.put("address2",address2);
        map.put("id_country",id_country);
        map.put("id_state",id_state);
        map.put("city",city);
        map.put("phone",phone);
        map.put("postcode",postcode);
        map.put("state_name",state_name);
        map.put("is_default",String.valueOf(is_default));
        return apis.modifyAddress(map);
    }

    @Override
    public Flowable<BaseBean> delAddress(String access_token, String id_address) {
        // Action "delAddress" with the address id.
        Map<String, String> map = setPubRequest("delAddress");
        map.put("access_token",access_token);
        map.put("id_address",id_address);
        return apis.delAddress(map);
    }

    //获取所有订单
    @Override
    public Flowable<BaseBean<OrderBean>> getOrderList(String access_token, int p) {
        // The page goes under "p".
        Map<String, String> map = setPubRequest("getOrders");
        map.put("access_token",access_token);
        map.put("p",String.valueOf(p));
        return apis.getOrderList(map);
    }

    @Override
    public Flowable<BaseBean> delCartProduct(String access_token, String id_cart, String id_product_attribute, String id_product) {
        // Sends both the product and the attribute id so the server can remove one exact variant.
        Map<String, String> map = setPubRequest("delCartProduct");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_product_attribute",id_product_attribute);
        map.put("id_product",id_product);
        return apis.delCartProduct(map);
    }

    //getPaypalResult
    @Override
    public Flowable<BaseBean<PaymentResultBean>> getPaypalResult(String access_token, String token,String id_cart) {
        // The token parameter is sent as "payment_id", separate from the account token under
        // "access_token".
        Map<String, String> map = setPubRequest("setPaymentOrderByPayPal");
        map.put("access_token",access_token);
        map.put("payment_id",token);
        map.put("id_cart",id_cart);
        if (isFromEmail){
            map.put("mailchimp","1");
        }
        return apis.getPaypalResult(map);
    }

    @Override
    public Flowable<BaseBean<LogisticsListBean>> getLogisticsMode(String access_token, String id_cart) {
        // Asks for the carriers available to this cart.
        Map<String, String> map = setPubRequest("getCartCarriers");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        return apis.getLogisticsMode(map);
    }

    @Override
    public Flowable<BaseBean> setLogisticsMode(String access_token, String id_cart, String id_carrier) {
        // Sets the chosen carrier id on the cart.
        Map<String, String> map = setPubRequest("setCartCarrier");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_carrier",id_carrier);
        return apis.setLogisticsMode(map);
    }

    @Override
    public Flowable<BaseBean> selectShipAddress(String access_token, String id_cart, String id_address_shipping) {
        // Sets the cart's shipping address id.
        Map<String, String> map = setPubRequest("setCartShippingAddress");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_address_shipping",id_address_shipping);
        return apis.selectShipAddress(map);
    }

    @Override
    public Flowable<BaseBean> selectBillAddress(String access_token, String id_cart, String id_address_billing) {
        // Sets the cart's billing address id.
        Map<String, String> map = setPubRequest("setCartBillingAddress");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_address_billing",id_address_billing);
        return apis.selectBillAddress(map);
    }

    @Override
    public Flowable<BaseBean> dualPaymentStripe(String access_token, String id_order, String id_card) {
        // Same action as getPaymentStripe but keyed by "id_order", so an order that already exists
        // is paid instead of a cart.
        Map<String, String> map = setPubRequest("setPaymentOrderByCard");
        map.put("access_token",access_token);
        map.put("id_order",id_order);
        map.put("id_card",id_card);
        if (isFromEmail){
            map.put("mailchimp","1");
        }
        return apis.dualPaymentStripe(map);
    }

    @Override
    public Flowable<BaseBean> dualPaymentPaypal(String access_token, String id_order, String payment_id) {
        // PayPal version of dualPaymentStripe: an existing order is paid with a PayPal payment_id.
        Map<String, String> map = setPubRequest("setPaymentOrderByPayPal");
        map.put("access_token",access_token);
        map.put("id_order",id_order);
        map.put("payment_id",payment_id);
        if (isFromEmail){
            map.put("mailchimp","1");
        }
        return apis.dualPaymentPaypal(map);
    }

    @Override
    public Flowable<BaseBean> applyCoupon(String access_token, String id_cart, String code) {
        // The typed code is sent under "code".
        Map<String, String> map = setPubRequest("setCartDiscount");
        map.put("access_token", access_token);
        map.put("id_cart", id_cart);
        map.put("code",code);
        return apis.applyCoupon(map);
    }

    @Override
    public Flowable<BaseBean> selectCoupon(String access_token, String id_cart, String id_cart_rule) {
        // Applies a discount by rule id instead of by typed code.
        Map<String, String> map = setPubRequest("setCartDiscountByIdRule");
        map.put("access_token", access_token);
        map.put("id_cart", id_cart);
        map.put("id_cart_rule",id_cart_rule);
        return apis.selectCoupon(map);
    }

    @Override
    public Flowable<BaseBean> delCoupon(String access_token, String id_cart, String id_discount) {
        // Removes the discount with the given id from the cart.
        Map<String, String> map = setPubRequest("delCartDiscount");
        map.put("access_token", access_token);
        map.put("id_cart", id_cart);
        map.put("id_discount", id_discount);
        return apis.delCoupon(map);
    }

    //搜索框
    @Override
    public Flowable<BaseBean<CategoryBean>> search(String search_query, int page) {
        // Action "getSearch"; the page is sent as text.
        Map<String, String> map = setPubRequest("getSearch");
        map.put("search_query",search_query);
        map.put("page",String.valueOf(page));
        return apis.search(map);
    }

    //Support
    @Override
    public Flowable<BaseBean<SupportBean>> getSupport() {
        // Action "getFaqs" with the common fields only.
        Map<String, String> map = setPubRequest("getFaqs");
        return apis.getSupport(map);
    }

    //checkCartProduct
    @Override
    public Flowable<BaseBean> checkCartProduct(String action,String token, String id_cart) {
        // The caller picks the action, so one method serves several server checks that take the
        // same token and cart fields.
        Map<String, String> map = setPubRequest(action);
        map.put("access_token",token);
        map.put("id_cart",id_cart);
        return apis.checkCartProduct(map);
    }

    //checkOrderProduct
    @Override
    public Flowable<BaseBean> checkOrderProduct(String access_token, String id_cart) {
        // The argument named id_cart goes out under "id_order".
        Map<String, String> map = setPubRequest("checkOrderProduct");
        map.put("access_token",access_token);
        map.put("id_order",id_cart);
        return apis.checkOrderProduct(map);
    }

    //获取支付方式
    @Override
    public Flowable<BaseBean<PaymentMethodBean>> obtainPaymentMethod(String access_token) {
        // Action "getPaymentType" with the token.
        Map<String, String> map = setPubRequest("getPaymentType");
        map.put("access_token",access_token);
        return apis.obtainPaymentMethod(map);
    }

    @Override
    public Flowable<BaseBean<PaymentResultBean>> FreeToPay(String access_token, String id_cart) {
        // Completes a free order for the cart, adding "mailchimp" while isFromEmail is true.
        Map<String, String> map = setPubRequest("setPaymentFreeOrder");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        if (isFromEmail){
            map.put("mailchimp","1");
        }
        return apis.FreeToPay(map);
    }

    /**
     * Order Track
     * */
    @Override
    public Flowable<BaseBean<OrderTrackBean>> orderTrack(String access_token, String reference) {
        // The reference argument is sent under "id_order".
        Map<String, String> map = setPubRequest("getOrderTracking");
        map.put("access_token",access_token);
        map.put("id_order",reference);
        return apis.orderTrack(map);
    }

    /**
     * Jpush Token
     * */
    @Override
    public Flowable<BaseBean> checkJpush(String access_token, String devicetoken) {
        Map<String, String> map = setPubRequest("setMobileToken");
        map.put("devicetoken",devicetoken);
        // "2" is sent under mobile_type, the same value setPubRequest puts under phone_type.
        map.put("mobile_type","2");
        map.put("access_token",access_token);
        return apis.checkJpush(map);
    }

    /**
     * PaypalInfo
     * */
    @Override
    public Flowable<BaseBean<PaypalInfoBean>> paypalInfo(String access_token, String id_cart) {
        // Action "getPaymentCartDetail" for the cart.
        Map<String, String> map = setPubRequest("getPaymentCartDetail");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        return apis.paypalInfo(map);
    }

    @Override
    public Flowable<BaseBean<PaymentResultBean>> googlePay(String access_token, String id_cart, String source) {
        // The Google Pay source string is sent under "card_token", keyed by cart. This method adds
        // no "mailchimp" field.
        Map<String, String> map = setPubRequest("setPaymentOrderByGooglePay");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("card_token",source);
        return apis.googlePayInfo(map);
    }

    @Override
    public Flowable<BaseBean<PaymentResultBean>> orderGooglePay(String access_token, String order_id, String source) {
        // Same action as googlePay, keyed by "id_order" to pay an existing order.
        Map<String, String> map = setPubRequest("setPaymentOrderByGooglePay");
        map.put("access_token",access_token);
        map.put("id_order",order_id);
        map.put("card_token",source);
        return apis.orderGooglePayInfo(map);
    }

    @Override
    public Flowable<BaseBean<NewInBean>> getNewInData(String id_category) {
        // Action "getSecondLists" with the category id.
        Map<String, String> map = setPubRequest("getSecondLists");
        map.put("id_category",id_category);
        return apis.getNewInData(map);
    }

    /**
     * gethomeUpdate
     * */
    @Override
    public Flowable<BaseBean<HomeUpdateBean>> getAppUpdateMessage() {
        // Builds its own map with only action, sign and tamp, so this request carries no version,
        // phone type or device id.
        Map<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("action","getAppUpdateMessage");
        map.put("sign",MD5.getMD5ofStr("YOUR_SIGN_SALT"+time, "UTF-8"));
        map.put("tamp",time);
        return apis.getAppUpdateMessage(map);
    }

    /**
     * getAccountUpdate
     * */
    @Override
    public Flowable<BaseBean<SettingUpdateBean>> getAccountUpdateMessage() {
        // Same minimal signed map as getAppUpdateMessage, under action "getAccountUpdateMessage".
        Map<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("action","getAccountUpdateMessage");
        map.put("sign",MD5.getMD5ofStr("YOUR_SIGN_SALT"+time, "UTF-8"));
        map.put("tamp",time);
        return apis.getAccountUpdateMessage(map);
    }

    /**
     * getAppStartup
     * */
    @Override
    public Flowable<BaseBean<AppStartupTable>> getAppStartup() {
        // Same minimal signed map, under action "getAppStartup".
        Map<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("action","getAppStartup");
        map.put("sign",MD5.getMD5ofStr("YOUR_SIGN_SALT"+time, "UTF-8"));
        map.put("tamp",time);
        return apis.getAppStartup(map);
    }

    @Override
    public Flowable<BaseBean> getCollectionAndDelete(String token,String cardId,String spuId,String skuId) {
        // The spu id goes under "id_product" and the sku id under "id_product_attribute", with the
        // cart id under "id_cart".
        Map<String, String> map = setPubRequest("deleteAndWishlist");
        map.put("access_token",token);
        map.put("id_cart",cardId);
        map.put("id_product_attribute",skuId);
        map.put("id_product",spuId);
        return apis.getCollectionAndDelete(map);
    }

    @Override
    public Flowable<BaseBean> delOutProduct(String token, String cartId) {
        // Action "delOutProduct" for the given cart.
        Map<String, String> map = setPubRequest("delOutProduct");
        map.put("access_token",token);
        map.put("id_cart",cartId);
        return apis.delOutProduct(map);
    }

    @Override
    public Flowable<BaseBean<JpushProductBean>> checkJPushByCategory(String cartId) {
        // String.valueOf turns a null id into the text "null" instead of leaving it out.
        Map<String, String> map = setPubRequest("checkJPushByCategory");
        map.put("id_category",String.valueOf(cartId));
        return apis.checkJPushByCategory(map);
    }

    @Override
    public Flowable<BaseBean<JpushProductBean>> checkJPushByProduct(String cartId) {
        // The id goes under "id_product"; as above, a null id becomes the text "null".
        Map<String, String> map = setPubRequest("checkJPushByProduct");
        map.put("id_product",String.valueOf(cartId));
        return apis.checkJPushByProduct(map);
    }

    @Override
    public Flowable<BaseBean<CouponBean>> getCartRules(String access_token, String id_cart) {
        // Action "getCartRulesByIdCart"; getCartRulesByUser sends the same fields under action
        // "getCartRules".
        Map<String, String> map = setPubRequest("getCartRulesByIdCart");
        map.put("id_cart", id_cart);
        map.put("access_token",access_token);
        return apis.getCartRules(map);
    }

    @Override
    public Flowable<BaseBean<CouponBean>> getCartRulesByUser(String access_token, String id_cart) {
        Map<String, String> map = setPubRequest("getCartRules");
        map.put("id_cart", id_cart);
        map.put("access_token",access_token);
        return apis.getCartRulesByUser(map);
    }

    //获取FeedbackType
    @Override
    public Flowable<BaseBean<FeedbackTypeBean>> getFeedbackType() {
        // Action "getFeedbackType" with the common fields only.
        Map<String, String> map = setPubRequest("getFeedbackType");
        return apis.getFeedbackType(map);
    }

    /**
     * 添加反馈
     * */
    @Override
    public Flowable<BaseBean> addFeedback(String type,String dsc,String email,List<String> imgpaths) {
        // Images are handled as in addReview: missing files are skipped and each remaining image
        // is JPEG-compressed and Base64-encoded on the calling thread.
        Map<String, String> map = setPubRequest("addFeedback");
        map.put("id_feedback_type",type);
        map.put("description",dsc);
        map.put("email",email);
        List<String> strings = new ArrayList<>();
        for (String imgpath : imgpaths) {
            if (new File(imgpath).exists()){
                Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
                String bitstr = bitmap2StrByBase64(bitmap);
                strings.add(bitstr);
            }
        }
        return apis.addFeedback(map,strings);
    }

    /**
     * recently View
     * */
    @Override
    public Flowable<BaseBean<RecentlyViewedBean>> getRecentlyViewed(String access_token, String page,String n) {
        // page and n go through as strings without any change.
        Map<String,String> map = setPubRequest("getRecentlyProducts");
        map.put("access_token",access_token);
        map.put("page",page);
        map.put("n",n);
        return apis.getRecentlyViewed(map);
    }

    @Override
    public Flowable<BaseBean> clearRecentlyViewed(String access_token) {
        // Action "deleteRecentlyProducts" with the token.
        Map<String,String> map = setPubRequest("deleteRecentlyProducts");
        map.put("access_token",access_token);
        return apis.clearRecentlyViewed(map);
    }

    /**
     * Account
     * */
    @Override
    public Flowable<BaseBean<AccountBean>> getAccount(String access_token) {
        // Action "getAccount" with the token.
        Map<String,String> map = setPubRequest("getAccount");
        map.put("access_token",access_token);
        return apis.getAccount(map);
    }

    /**
     * uploadPhoto
     * */
    @Override
    public Flowable<BaseBean<PhotoBean>> uploadPhoto(String access_token, String photo) {
        // The photo goes in the map as one string value.
        Map<String,String> map = setPubRequest("uploadPhoto");
        map.put("access_token",access_token);
        map.put("photo",photo);
        return apis.uploadPhoto(map);
    }

    /**
     * profile
     * */
    @Override
    public Flowable<BaseBean<ProfileBean>> getIdentity(String access_token) {
        // Action "getIdentity" with the token.
        Map<String,String> map = setPubRequest("getIdentity");
        map.put("access_token",access_token);
        return apis.getIdentity(map);
    }

    /**
     * update Profile
     * */
    @Override
    public Flowable<BaseBean> updateIdentity(String access_token, String key, String value) {
        // The caller picks the key, for example "firstname" → "Ann". A key such as "action" or
        // "sign" would overwrite the signing field already in the map.
        Map<String,String> map = setPubRequest("updateIdentity");
        map.put("access_token",access_token);
        map.put(key,value);
        return apis.updateIdentity(map);
    }
    /**
     * Check  In
     * */
    @Override
    public Flowable<BaseBean<CheckInBean>> getCheckIn(String access_token) {
        // getCheckIn, checkIn and exchangeVoucher all call the same service method; only the
        // action and the extra fields differ.
        Map<String,String> map = setPubRequest("getCheckIn");
        map.put("access_token",access_token);
        return apis.getCheckIn(map);
    }

    /**
     * Go CheckIn
     * */
    @Override
    public Flowable<BaseBean<CheckInBean>> checkIn(String access_token) {
        // Same service call as getCheckIn, with action "checkIn".
        Map<String,String> map = setPubRequest("checkIn");
        map.put("access_token",access_token);
        return apis.getCheckIn(map);
    }

    /**
     * Exchange
     * */
    @Override
    public Flowable<BaseBean<CheckInBean>> exchangeVoucher(String access_token,String type) {
        // Same service call as getCheckIn, with action "exchangeVoucher" and the voucher type.
        Map<String,String> map = setPubRequest("exchangeVoucher");
        map.put("access_token",access_token);
        map.put("voucher_type",type);
        return apis.getCheckIn(map);
    }

    /**
     * Customer Points
     * */
    @Override
    public Flowable<BaseBean<PointDetailBean>> getCustomerPoints(String access_token, String page,String n) {
        // page and n are sent as given strings.
        Map<String,String> map = setPubRequest("getCustomerPoints");
        map.put("access_token",access_token);
        map.put("page",page);
        map.put("n",n);
        return apis.getCustomerPoints(map);
    }

    @Override
    public Flowable<BaseBean_New<CommentNewBean>> getComment(String spuId, String userId, String token) {
        // The token is sent in the body as "token" and also passed to the service as its own
        // argument.
        Map<String,String> map = setPubRequest("");
        map.put("productId",spuId);
        map.put("userId",userId);
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getComment(body,token);
    }


    @Override
    public Flowable<BaseBean_New<CommentNewListParentBean>> getCommentList(String spuId, int count, int size, String token, int filter) {
        // Numbers are joined to "" to make strings, so count 2 gives "pageNum":"2", and filter
        // goes out under "picFlag".
        Map<String,String> map = setPubRequest("");
        map.put("productId",spuId);
        map.put("pageNum",count + "");
        map.put("pageSize",size + "");
        map.put("token",token);
        map.put("picFlag",filter + "");
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommentList(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CommentStarBean>> getCommentStar(String spuId, String token) {
        // Only productId goes in the body; the token is passed separately.
        Map<String,String> map = setPubRequest("");
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommentStar(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> setReviewSupport(String id, String type, String token) {
        // The comment id and the update flag are sent together with the token.
        Map<String,String> map = setPubRequest("");
        map.put("commentId",id);
        map.put("updateFlag",type);
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.setReviewSupport(body,token);
    }

    @Override
    public Flowable<BaseBean_New<AddReviewAddress>> searAddress(String keyword, String token) {
        // The keyword goes under "addressKeyword".
        Map<String,String> map = setPubRequest("");
        map.put("addressKeyword",keyword);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.searchAddress(body,token);
    }

    @Override
    public Flowable<BaseBean_New<AddReviewTagParentBean>> getTag(String token) {
        // No body; only the token reaches the service.
        return apis_java.getTag(token);
    }

    @Override
    public Flowable<BaseBean_New<PhotoBean>> uploadPhoto(String accessToken, MultipartBody.Part photo) {
        // Only the multipart part is handed to the service.
        return apis_java.uploadPhoto(photo);
    }

    @Override
    public Flowable<BaseBean_New<String>> addComment(String accessToken, String productId, String star,
                                                     String content, String city, String size,
                                                     String weight, String measuredSize, String sizeGo,
                                                     String height, List<AddReviewPhotoBean> photos) {
        // Fields are renamed on the way into the bean: weight becomes bodyType, measuredSize
        // becomes sizeTypicallyWear and sizeGo becomes sizePurchased.
        AddCommentBean bean = new AddCommentBean();
        bean.setToken(accessToken);
        bean.setProductId(productId);
        bean.setScore(star);
        bean.setContent(content);
        bean.setAddress(city);
        bean.setSize(size);
        bean.setBodyType(weight);
        bean.setSizeTypicallyWear(measuredSize);
        bean.setSizePurchased(sizeGo);
        bean.setHeight(height);
        bean.setCommentPicDoList(photos);
        // The bean is serialized as it is, with no signing fields from setPubRequest.
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean));
        return apis_java.addComment(body,accessToken);
    }

    @Override
    public Flowable<BaseBean> postBranch(String token,String branch) {
        Map<String,String> map = setPubRequest("addBranch");
        map.put("branch",branch);
        // A branch text containing "adjust_reftag" is sent with type "0", anything else with "1";
        // for example "x?adjust_reftag=y" gives "0". A null branch throws here.
        if (branch.contains("adjust_reftag")){
            map.put("type","0");
        }else {
            map.put("type","1");
        }
        return apis.postBranch(map);
    }

    @Override
    public Flowable<BaseBean_New<CategoryNewParentBean>> getNavigationNew(String token) {
        // Only the common fields go in the body; the token is passed separately.
        Map<String,String> map = setPubRequest("");
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCategory(body,token);
    }

    @Override
    public Flowable<BaseBean_New<AfterPayBean>> addAfterPay(String token, String id, String orderId, String confirmUrl, String cancleUrl) {
        // The confirm and cancel URLs are sent under "redirectConfirmUrl" and "redirectCancelUrl".
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        map.put("cartId",id);
        map.put("orderId",orderId);
        map.put("redirectConfirmUrl",confirmUrl);
        map.put("redirectCancelUrl",cancleUrl);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.addAfterPay(body,token);
    }

    @Override
    public Flowable<BaseBean_New<PaymentMethodBean.PaymentTypeBean>> isShowAfterPay(String token, String amount,String shippingCode,
                                                                                    String addCode) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        map.put("amount",amount);
        // Each country code is sent only when it is non-empty, so an empty code leaves its key out
        // of the body.
        if (!TextUtils.isEmpty(shippingCode)){
            map.put("shippingCountryCode",shippingCode);
        }
        if (!TextUtils.isEmpty(addCode)){
            map.put("address_country_code",addCode);
        }
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.isShowAfterPay(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CountryBeanNew>> getCountry(String token) {
        // No body is built; the token goes straight to the service.
        return apis_java.getCountry(token);
    }

    @Override
    public Flowable<BaseBean_New<StateBeanNew>> getState(String token, String counId) {
        // The token and the country id are passed straight through.
        return apis_java.getState(token,counId);
    }

    @Override
    public Flowable<BaseBean_New<CityBean>> getCity(String token, String counId, String statId) {
        // The token, country and state ids are passed straight through.
        return apis_java.getCity(token,counId,statId);
    }

    @Override
    public Flowable<BaseBean_New<AddressBeanNew>> getAddress(String token) {
        // The token is passed straight through.
        return apis_java.getAddress(token);
    }

    @Override
    public Flowable<BaseBean_New<String>> saveAddress(String token, String idCounty, String stateId,
                                                     String stateName, String idCity, String city,
                                                     String address1, String address2,
                                                     String postCode, String firName, String latName,
                                                     String phone, Boolean aBoolean) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("idCountry",idCounty);
        // idState and idCity are only added when non-empty, while stateName and city are always
        // sent, even when empty.
        if (!TextUtils.isEmpty(stateId)){
            map.put("idState",stateId);
        }
        map.put("stateName",stateName);
        if (!TextUtils.isEmpty(idCity)){
            map.put("idCity",idCity);
        }
        map.put("city",city);
        map.put("address1",address1);
        map.put("address2",address2);
        map.put("postcode",postCode);
        map.put("firstname",firName);
        map.put("lastname",latName);
        map.put("phone",phone);
        ((Map) map).put("isDefault",aBoolean);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.saveAddress(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> updateAddress(String token, String idCounty, String stateId,
                                                         String stateName, String idCity, String city,
                                                         String address1, String address2,
                                                         String postCode, String firName, String latName,
                                                         String phone, Boolean aBoolean,String addId) {
        // Builds the same body as saveAddress plus "idAddress".
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("idCountry",idCounty);
        if (!TextUtils.isEmpty(stateId)){
            map.put("idState",stateId);
        }
        map.put("stateName",stateName);
        if (!TextUtils.isEmpty(idCity)){
            map.put("idCity",idCity);
        }
        map.put("city",city);
        map.put("address1",address1);
        map.put("address2",address2);
        map.put("postcode",postCode);
        map.put("firstname",firName);
        map.put("lastname",latName);
        map.put("phone",phone);
        ((Map) map).put("isDefault",aBoolean);
        map.put("idAddress",addId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.updateAddress(body,token);
    }

    @Override
    public Flowable<BaseBean_New<PaymentResultBean>> confirmAfterPay(String token, String metrhod, String orderToken, String cartId) {
        // The method argument goes under "status"; the cart id goes to the service as its own
        // argument.
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("status",metrhod);
        map.put("orderToken",orderToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.afterPaySuccess(body,token,cartId);
    }

    @Override
    public Flowable<BaseBean_New<PaymentResultBean>> cancelAfterPay(String token, String metrhod, String orderToken, String cartId) {
        // Same body as confirmAfterPay, sent to the fail endpoint.
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("status",metrhod);
        map.put("orderToken",orderToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.afterPayFail(body,token,cartId);
    }

    @Override
    public Flowable<BaseBean_New<LiveChatOrAfterPayBean>> LiveChatOrWeChat(String token, String amount) {
        // token and amount are sent together with the common fields.
        Map<String, String> map = setPubRequest("");
        map.put("token",token);
        map.put("amount",amount);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.livaChatOrAfterPay(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> deleteAddress(String token, String idAddress) {
        // The address id and the token go straight to the service with no body.
        return apis_java.deleteAddress(idAddress,token);
    }
    @Override
    public Flowable<BaseBean_New<Boolean>> defaultAddress(String token, String idAddress, Boolean isDefault) {
        // The Boolean is passed to the service as it is.
        return apis_java.defaultAddress(idAddress,token,isDefault);
    }

    @Override
    public Flowable<BaseBean_New<CommunityHomeParentBean>> getCommunityHomeData(String access_token) {
        // The community calls below name the token either "access_token" or "accessToken" in the
        // body, each as its service expects, and always pass it as a second argument too.
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityHomeData(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getCommunityHomeTrendData(String access_token, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityHomeTrendData(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaFollowingParentBean>> getCommunityHomeFollowingData(String access_token, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityHomeFollowingData(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> hasMessage(String access_token) {
        // Only the token and the common fields are sent.
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.hasMessage(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityTopicParentBean>> getTopicList(String access_token, int pageNum, String topicKey) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        // The topic key is sent as "searchContent" next to the numeric pageNum.
        map.put("searchContent",topicKey);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getTopicList(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityTopicParentBean.CommunityTopicBean>> getTopicDetail(String access_token, String topicId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        // The topic id is sent as a string.
        map.put("topicId",topicId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getTopicDetail(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<String>> followOrUnFollowTopic(String access_token, String topicId, boolean follow) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        map.put("topicId",topicId);
        ((Map) map).put("follow",follow);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.followOrUnFollowTopic(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getTopicHottestCabana(String access_token, int pageNum, String topicId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        map.put("topicId",topicId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getTopicHottestCabana(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getTopicLatestCabana(String access_token, int pageNum, String topicId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        map.put("topicId",topicId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getTopicLatestCabana(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityArticleParentBean>> getArticleList(String accessToken, int pageNum, String id) {
        Map<String,String> map = setPubRequest("");
        // The token is sent as "accessToken", and the id goes under "moduleId".
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        map.put("moduleId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getArticleList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityArticleParentBean.CommunityArticleBean>> getArticleDetail(String accessToken, String articleId) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        // The token is sent as "accessToken" and the article id as "articleId".
        map.put("articleId",articleId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getArticleDetail(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> likeOrUnLike(String accessToken, String id, String type,String status) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        // The id goes under "mixId"; type and status are passed as given strings.
        map.put("mixId",id);
        map.put("type",type);
        map.put("status",status);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.likeOrUnLike(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> collectOrUnCollect(String accessToken, String id, String type, String status) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        // Same body shape as likeOrUnLike, sent to the collect endpoint.
        map.put("mixId",id);
        map.put("type",type);
        map.put("status",status);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.collectOrUnCollect(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<String>> newCabana(String accessToken, List<String> photo,
                                                    String content, String topic,
                                                    String location, List<String> productId,
                                                    String timeZone, String language) {
        // A bean is built instead of a map, so no action, tamp or sign is sent; it adds system 0,
        // phone type "2", device id and app version itself.
        CabanaUtilbean  bean = new CabanaUtilbean();
        bean.setAccess_token(accessToken);
        bean.setAddress(location);
        bean.setContent(content);
        bean.setImageUrlList(photo);
        bean.setProductIdList(productId);
        bean.setTopicId(topic);
        bean.setTimeZone(timeZone);
        bean.setLanguage(language);
        bean.setSystem(0);
        bean.setPhone_type("2");
        bean.setDeviceId(APKVersionCodeUtils.getDeviceId(App.getInstance()));
        bean.setMobile_version(APKVersionCodeUtils.getVersionName(App.getInstance()));
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean));
        return apis_community.newCabana(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaDetailBean>> cabanaDetail(String accessToken, String id) {
        Map<String,String> map = setPubRequest("");
        // The post id goes under "id".
        map.put("access_token",accessToken);
        map.put("id",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.cabanaDetail(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> deleteCabana(String accessToken, String id) {
        Map<String,String> map = setPubRequest("");
        // Same body shape as cabanaDetail, sent to the delete endpoint.
        map.put("access_token",accessToken);
        map.put("id",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.deleteCabana(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityMessageParentBean>> getMessageList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
        // pageNum is written as a JSON number.
        map.put("access_token",accessToken);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getMessageList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> followOrUnFollowUser(String accessToken, String followUserId, boolean follow) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        map.put("userId",followUserId);
        // true is sent as status "1" and false as "0".
        if (follow){
            map.put("status","1");
        }else {
            map.put("status","0");
        }
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.followOrUnFollowUser(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> messageReadAll(String accessToken) {
        Map<String,String> map = setPubRequest("");
        // The token and the common fields only.
        map.put("access_token",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.messageReadAll(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> deleteMessage(String accessToken, String messageId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        // The message id goes out as a string.
        map.put("messageId",messageId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.deleteMessage(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> readMessage(String accessToken, String messageId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        // Same body shape as deleteMessage, sent to the read endpoint.
        map.put("messageId",messageId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.readMessage(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCommentParentBean>> getCommunityCommentList(String accessToken, int pageNum, String articleId, String momentId, String voteId) {
        Map<String,String> map = setPubRequest("");
        // All three parent ids are put in, so the ones not in use still go out with the values the
        // caller passed.
        map.put("access_token",accessToken);
        ((Map) map).put("pageNum",pageNum);
        map.put("articleId",articleId);
        map.put("momentId",momentId);
        map.put("voteId",voteId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityCommentList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>> newComment(String accessToken, String articleId, String momentId, String voteId, String atId, String commentContent, String timeZone, String language) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        map.put("articleId",articleId);
        map.put("momentId",momentId);
        map.put("voteId",voteId);
        map.put("atCommentId",atId);
        map.put("content",commentContent);
        map.put("timeZone",timeZone);
        map.put("language",language);
        ((Map) map).put("system",0);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.newComment(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityPersonalHomeBean>> getPersonBase(String accessToken, String userId) {
        Map<String,String> map = setPubRequest("");
        // The user id goes under "userId" and the token under "accessToken".
        map.put("accessToken",accessToken);
        map.put("userId",userId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getPersonalHome(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getPersonalHomePostList(String accessToken, int pageNum, String userId) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        map.put("userId",userId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getPersonalHomePostList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getPersonalHomeFavList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
        // The personal list and follow list calls below share this body shape: accessToken plus a
        // numeric pageNum.
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getPersonalHomeFavList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityUserParentBean>> getMyFollowingUserList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getMyFollowingUserList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityTopicParentBean>> getMyFollowingTopicList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getMyFollowingTopicList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityUserParentBean>> getMyFollowerList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getMyFollowerList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getMyLikeList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getMyLikeList(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<BioBean>> getBio(String accessToken) {
        Map<String,String> map = setPubRequest("");
        // The token and the common fields only.
        map.put("accessToken",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getBio(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> editBio(String accessToken,String str) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        // The text goes under "signature".
        map.put("signature",str);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.editBio(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<PhotoBean>> uploadCommunityPhoto(String accessToken, MultipartBody.Part photo) {
        // Only the multipart part is handed to the community service.
        return apis_community.uploadPhoto(photo);
    }

    @Override
    public Flowable<BaseBean_New<CommunityProductParentBean>> getCommunityOrderList(String token, int page) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        ((Map) map).put("page",page);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityOrderList(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> isShowCommunity(String token) {
        Map<String,String> map = setPubRequest("");
        // Only the token and the common fields.
        map.put("access_token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.isShowCommunity(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityProductParentBean>> getCommunityCartProduct(String token, int page) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        ((Map) map).put("page",page);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityCartList(body,token);
    }

    @Override
    public Flowable<BaseBean_New> postProductData(String accessToken, String productId,
                                                  String spuId, String typePost,
                                                  String typeClick) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        // The spu id goes out as "productId" and typeClick as "sourceId".
        map.put("productId",spuId);
        map.put("type",typePost);
        map.put("sourceId",typeClick);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.postProductData(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<RecommendProductParentBean>> getProductDetailRecommendProduct(String accessToken,
                                                                                               String categoryId,
                                                                                               String spuId) {
        Map<String,String> map = setPubRequest("");
        // The token, category id and spu id are sent, the spu id as "productId".
        map.put("token",accessToken);
        map.put("categoryId",categoryId);
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getProductDetailRecommendProduct(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CouponNotifyBean>> getCouponNotify(String accessToken, String amount) {
        Map<String,String> map = setPubRequest("");
        // The amount goes out as "totalAmount".
        map.put("accessToken",accessToken);
        map.put("totalAmount",amount);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCouponNotify(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CampaignBean>> getGoogleDefer(String accessToken, String id) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        // The id goes out as "campaignId".
        map.put("campaignId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getGoogleDefer(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<FilterNewParentBean>> getFilterSize(String token, String id) {
        Map<String,String> map = setPubRequest("");
        // The category id decides which size filters come back.
        map.put("access_token",token);
        map.put("categoryId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getFilterSize(body,token);
    }

    @Override
    public Flowable<BaseBean_New<TrackPackageParentBean>> getOrderTrack(String token, String orderId) {
        Map<String,String> map = setPubRequest("");
        // The order id and the token.
        map.put("access_token",token);
        map.put("orderId",orderId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getOrderTrack(body,token);
    }

    @Override
    public Flowable<BaseBean_New> postEmail(String accessToken, String id) {
        Map<String,String> map = setPubRequest("");
        // The order id under "orderId".
        map.put("access_token",accessToken);
        map.put("orderId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.postEmail(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> isShowFollowing(String accessToken) {
        Map<String,String> map = setPubRequest("");
        // The token and the common fields only.
        map.put("access_token",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.isShowFollowing(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<String>> isShowService(String accessToken, String spuId) {
        Map<String,String> map = setPubRequest("");
        // The spu id goes out as "productId".
        map.put("token",accessToken);
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.isShowService(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<HomeOrderBean>> getHomeOrder(String accessToken) {
        Map<String,String> map = setPubRequest("");
        // The token under "token".
        map.put("token",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getHomeOrder(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<ProductSubscribeInfoParentBean>> checkProductSubscribeInfo(String accessToken, String spuId) {
        Map<String,String> map = setPubRequest("");
        // The spu id as "productId" together with the token.
        map.put("token",accessToken);
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.checkProductSubscribeInfo(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> subscribeSku(String accessToken, ProductSubscribeUtilParentBean bean) {
        // The bean is serialized as it is, with no signing fields.
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean));
        return apis_java.subscribeSku(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCabanaParentBean>> getCommunityHomeNewestData(String access_token, int pageNum) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        ((Map) map).put("pageSize",20);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getCommunityHomeNewestData(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityVoteBean>> vote(String access_token, String voteId, String productId) {
        Map<String,String> map = setPubRequest("");
        // Vote id and product id go out as strings.
        map.put("access_token",access_token);
        map.put("voteId",voteId);
        map.put("productId",productId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.vote(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityVoteParentBean>> getVoteList(String access_token, int pageNum) {
        Map<String,String> map = setPubRequest("");
        // Numeric pageNum.
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getVoteList(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityVoteBean>> getVoteDetail(String access_token, String voteId) {
        Map<String,String> map = setPubRequest("");
        // Vote id only, plus the token.
        map.put("access_token",access_token);
        map.put("voteId",voteId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getVoteDetail(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<OrderDetailBean.AddressBeanNew>> orderDetailShippingAddress(String accessToken, String orderId) {
        Map<String,String> map = setPubRequest("");
        // The order id and the token.
        map.put("access_token",accessToken);
        map.put("orderId",orderId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.orderDetailShippingAddress(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<AppStartupTable>> getSplashAdv(String access_token, String width, String Height) {
        Map<String,String> map = setPubRequest("");
        // width and height are sent as the strings passed in.
        map.put("access_token",access_token);
        map.put("width",width);
        map.put("height",Height);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getSplashAdv(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommonUrlBean>> getShippingInfo(String token) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getShippingInfo(body,token);
    }

    @Override
    public Flowable<BaseBean_New<PayPalPayBean>> addPayPalPay(String token, String cartId, String orderId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        // cartId and orderId are each added only when non-empty, so one, both or neither may be
        // sent.
        if (!TextUtils.isEmpty(cartId)){
            map.put("cartId",cartId);
        }
        if (!TextUtils.isEmpty(orderId)){
            map.put("orderId",orderId);
        }
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getPayPalUrl(body,token);
    }

    @Override
    public Flowable<BaseBean_New<PayPalPaymentResultBean>> confirmPayPalPay(String token, String payerId, String paymentId, String cartId) {
        Map<String,String> map = setPubRequest("");
        // The argument named cartId is sent as "orderId", and paymentId goes to the service as a
        // separate argument.
        map.put("token",token);
        map.put("payer_id",payerId);
        map.put("orderId",cartId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.confirmPayPalPay(body,token,paymentId);
    }

    @Override
    public Flowable<BaseBean_New<CategoryJavaParentBean>> getCategoryJava(String token, String getCateId, String sort,
                                                                          int page, String colors, String sizes, String price) {
        // The page goes out as text under "pageNum", and the colour, size and price filters under
        // "filterColor", "filterSize" and "filterPrice".
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("categoryId",getCateId);
        map.put("sort",sort);
        map.put("pageNum",String.valueOf(page));
        map.put("filterColor",colors);
        map.put("filterSize",sizes);
        map.put("filterPrice",price);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCategoryJava(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> addOrCancelWish(String token, String productId, boolean isCancel) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("productId",productId);
        // isCancel true sends flag "0" and false sends "1".
        if (isCancel){
            map.put("flag","0");
        }else {
            map.put("flag","1");
        }
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.addOrCancelWish(body,token);
    }

    @Override
    public Flowable<BaseBean_New<ProductDetailCouponInfoParentBean>> getCouponInfo(String token) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCouponInfo(body,token);
    }

    @Override
    public Flowable<BaseBean_New<WishListNewParentBean>> getWishList(String token, int page) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        ((Map) map).put("pageNum",page);
        map.put("pageSize","10");
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getWishList(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CommonSignalTextParent>> getCommonSignalText(String token, String str) {
        Map<String,String> map = setPubRequest("");
        // Only typeList goes in the body; the token is passed separately.
        map.put("typeList",str);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommonSignalText(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CommonUrlParentBean>> getCommonUrl(String token, String scanType) {
        Map<String,String> map = setPubRequest("");
        // The argument is sent as "sceneType".
        map.put("sceneType",scanType);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommonUrl(body,token);
    }

    @Override
    public Flowable<BaseBean_New<UnPaidOrderBean>> getUnPaidOrder(String token) {
        Map<String,String> map = setPubRequest("");
        // The token under "token".
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getUnPaidOrder(body,token);
    }

    @Override
    public Flowable<BaseBean_New<String>> cancelOrder(String token, String orderId) {
        Map<String,String> map = setPubRequest("");
        // Only the order id is in the body; the token goes separately.
        map.put("orderId",orderId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.cancelOrder(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CheckEmailBean>> checkEmail(String token, String email) {
        Map<String,String> map = setPubRequest("");
        // Only the email is in the body.
        map.put("email",email);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.checkEmail(body,token);
    }

    @Override
    public Flowable<BaseBean_New<ShopifyIdParentBean>> getShopifyIds(String token ,List<String> ids) {
        // The bean carries only the sku list, with no signing fields.
        ShopifyIdParentBean bean = new ShopifyIdParentBean();
        bean.setProductSkuList(ids);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean));
        return apis_java.getShopifyIds(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> postButtonToken(String token, String orderId, String str) {
        Map<String,String> map = setPubRequest("");
        // The second string is sent as "btnRef".
        map.put("orderId",orderId);
        map.put("btnRef",str);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.postButtonToken(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> judgeUsefulCoupon(String token) {
        Map<String,String> map = setPubRequest("");
        // The token under "token".
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.judgeUsefulCoupon(body,token);
    }

    @Override
    public Flowable<BaseBean_New> checkoutRecord(String token, String cartId) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        // The token and cart id, both as strings.
        map.put("cartId",cartId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.checkoutRecord(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Integer>> combineCartId(String token, String oldId, String newId) {
        Map<String,String> map = setPubRequest("");
        // Each id is added only when non-empty, so a call with one blank id sends only the other.
        if (!TextUtils.isEmpty(oldId)){
            map.put("oldCartId",oldId);
        }
        if (!TextUtils.isEmpty(newId)){
            map.put("newCartId",newId);
        }
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.combineCartId(body,token);
    }

    @Override
    public Flowable<BaseBean_New> bindDefaultAddress(String token, String cartId) {
        Map<String,String> map = setPubRequest("");
        // The token and cart id for the default address binding.
        map.put("token",token);
        map.put("cartId",cartId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.bindDefaultAddress(body,token);
    }

    @Override
    public void saveUserToken(String username) {
        // Writes "u_t", the key readUserToken and isLogin read.
        sp.putString("u_t",username);
    }

    @Override
    public void saveUserEmail(String username) {
        // Writes "u_e"; cleanUserEmail removes it on logout.
        sp.putString("u_e",username);
    }

    @Override
    public String readUserEmail() {
        return sp.getString("u_e","");
    }

    @Override
    public void saveUserCartId(String username) {
        // Writes "uc_id", which login, signUp and loginWithFB send as "id_cart" and loginWithGG as
        // "cartId".
        sp.putString("uc_id",username);
    }

    @Override
    public String readUserToken() {
        // "" when no token is stored, which is what makes isLogin false.
        return sp.getString("u_t","");
    }

    @Override
    public String readUserCartId() {
        // "" when no cart id was saved.
        return sp.getString("uc_id","");
    }

    @Override
    public void cleanUserToken() {
        // Guarded by contains, so a missing key is a no-op.
        if (sp.contains("u_t")){
            sp.remove("u_t");
        }
    }

    @Override
    public void cleanUserEmail() {
        if (sp.contains("u_e")){
            sp.remove("u_e");
        }
    }

    @Override
    public void cleanUserCartId() {
        if (sp.contains("uc_id")){
            sp.remove("uc_id");
        }
    }

    @Override
    public void saveCouponId(String username) {
        // Writes "cartCouponId"; cleanCouponId removes it.
        sp.putString("cartCouponId",username);
    }

    @Override
    public String readCouponId() {
        // "" when no coupon id is stored.
        return sp.getString("cartCouponId","");
    }

    @Override
    public boolean accountMask() {
        // False until saveAccountMask is called.
        return sp.getBoolean("accountMask",false);
    }

    @Override
    public void saveAccountMask() {
        // Sets the flag to true.
        sp.putBoolean("accountMask",true);
    }

    @Override
    public void cleanCouponId() {
        if (sp.contains("cartCouponId")){
            sp.remove("cartCouponId");
        }
    }

    @Override
    public void saveBagQuantity(int quantity) {
        // Writes the bag quantity as an int under "b_qty".
        sp.putInt("b_qty",quantity);
    }

    // the numeric user id that LoginEmailPresenter.fetchUserId asks after a sign-in
    public void setUserIdNumber(int userIdNumber) {
        // Not part of either interface, so it is reached only through a DataManager reference.
        sp.putInt("user_id_number",userIdNumber);
    }

    @Override
    public int readBagQuantity() {
        // 0 when no count was stored or after cleanBagQuantity.
        return sp.getInt("b_qty",0);
    }

    @Override
    public void cleanBagQuantity() {
        if (sp.contains("b_qty")){
            sp.remove("b_qty");
        }
    }

    public static void saveUserOpenIsJpush(String jpush){
        // Writes the static field, so the value is seen through every instance.
        DataManager.jpushTag = jpush;
    }

    @Override
    public String readUserOpenIsJpush() {
        // Null until saveUserOpenIsJpush has run in this process.
        return jpushTag;
    }

    @Override
    public void recordAppOpenNumber(int count) {
        // Stores the count given as an int under "r_a_o_n".
        sp.putInt("r_a_o_n",count);
    }

    @Override
    public int readAppOpenNumber() {
        // 0 when nothing was recorded.
        return sp.getInt("r_a_o_n",0);
    }

    @Override
    public void saveWelcomeJump(String type) {
        // Stored as a string under "c_w_i".
        sp.putString("c_w_i",type);
    }

    @Override
    public String readWelcomeJump() {
        // "" when nothing was stored.
        return sp.getString("c_w_i","");
    }

    @Override
    public void savePromptUpdateNumber(int number) {
        // Stored as an int under "p_u_n".
        sp.putInt("p_u_n",number);
    }

    @Override
    public int readPromptUpdateNumber() {
        // 0 when nothing was stored.
        return sp.getInt("p_u_n",0);
    }

    @Override
    public void saveCartNull(String afterTime) {
        // Stored as a string under "c_n_c_i".
        sp.putString("c_n_c_i",afterTime);
    }

    @Override
    public String readCartNull() {
        // "" when nothing was stored.
        return sp.getString("c_n_c_i","");
    }

    @Override
    public void saveUserFBAppId(String token) {
        // Stored under "f_a_i"; clearLoginType removes it through cleanUserFBAppId.
        sp.putString("f_a_i",token);
    }

    @Override
    public String readUserFBAppId() {
        // "" when no value is stored.
        return sp.getString("f_a_i","");
    }

    @Override
    public void cleanUserFBAppId() {
        if (sp.contains("f_a_i")){
            sp.remove("f_a_i");
        }
    }

    @Override
    public void saveUserGGAppId(String id) {
        // Stored under "g_a_i"; clearLoginType removes it through cleanUserGGAppId.
        sp.putString("g_a_i",id);
    }

    @Override
    public String readUserGGAppId() {
        // "" when no value is stored.
        return sp.getString("g_a_i","");
    }

    @Override
    public void cleanUserGGAppId() {
        if (sp.contains("g_a_i")){
            sp.remove("g_a_i");
        }
    }

    public String readNeedCollectionAnim() {
        // Defaults to "1" when nothing was written.
        return sp.getString("collection_anim","1");
    }

    public void writeNeedCollectionAnim(String anim) {
        // Stored as a string, so callers compare it as text.
        sp.putString("collection_anim",anim);
    }

    /**
     * 获取网络数据接口 (服务: bff, cfs, cpfs, lmp, ors, osm, review, scfs, scms, sfs, ufs, wls)
     * Values go out under the names the callers give them. Null values are left out, since
     * Retrofit refuses a query map holding null and Gson drops them from a body anyway.
     */
    private Map<String, Object> params(Object... keyValues) {
        // A LinkedHashMap keeps keys in the order given, so a JSON body lists its fields in call
        // order.
        Map<String, Object> map = new LinkedHashMap<>();
        // Reads pairs (key, value); a trailing key with no value is ignored. For example
        // params("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                // Keys are cast to String, so a non-String key throws ClassCastException.
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    private Map<String, String> stringParams(Object... keyValues) {
        // Builds on params, so null values are already gone; the rest become strings, for example
        // true → "true" and 3 → "3".
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params(keyValues).entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    private RequestBody jsonBody(Object... keyValues) {
        // Non-string values keep their JSON types, so Integers become numbers and lists or beans
        // become nested JSON.
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params(keyValues)));
    }

    //站点配置
    @Override
    public Flowable<BaseBean_New<SiteConfigBean>> querySiteConfig(String themeLimit, String themeSortAbType) {
        // themeSortAbType is left out of the body when it is null.
        return apis_scms.querySiteConf(jsonBody("themeLimit", themeLimit, "themeSortAbType", themeSortAbType));
    }

    @Override
    public Flowable<BaseBean_New<SiteConfigBean>> querySiteConfig(String themeLimit) {
        // Passing null leaves themeSortAbType out of the body.
        return querySiteConfig(themeLimit, null);
    }

    //自动弹窗: one query per popup rule
    @Override
    public Flowable<BaseBean_New<AutoPopupWindowQueryBean>> queryPopupWindow(String pageKey, String token, Integer ruleId) {
        // A null ruleId or token is left out of the body.
        return apis_scms.queryPopupWindow(jsonBody("pageKey", pageKey, "token", token, "ruleId", ruleId));
    }

    @Override
    public Flowable<BaseBean_New<AutoPopupWindowQueryBean>> queryAutoPopupWindow(String pageKey, String token, Integer ruleId) {
        // Sends exactly the same request as queryPopupWindow.
        return queryPopupWindow(pageKey, token, ruleId);
    }

    //弹窗规则: the site's popup rules, each with its pages and conditions (the start hands them to AutoPopupWindowManager)
    @Override
    public Flowable<BaseBean_New<PopupWindowRuleListBean>> queryPopupWindowRuleList() {
        // Hands the map object itself to the service rather than a JSON body.
        return apis_scms.queryPopupWindowRuleList(params("siteId", SiteLanguageUtil.getCurrentSiteId()));
    }

    //上报弹窗记录: the screens send it right after showing a rule's popup
    @Override
    public Flowable<BaseBean_New<Object>> reportPopupAction(String pageKey, String token, Integer ruleId) {
        // The same three values as queryPopupWindow, sent to the record endpoint.
        return apis_scms.popupWindowRecord(jsonBody("pageKey", pageKey, "token", token, "ruleId", ruleId));
    }

    @Override
    public Flowable<BaseBean_New<Object>> submitAttend(String pageKey, String token, Integer ruleId) {
        // Sends the same popup record as reportPopupAction.
        return reportPopupAction(pageKey, token, ruleId);
    }

    @Override
    public Flowable<BaseBean_New<Object>> reportEvent(String pageKey, String token, Integer ruleId) {
        // Sends the same popup record as reportPopupAction.
        return reportPopupAction(pageKey, token, ruleId);
    }

    @Override
    public Flowable<BaseBean_New<Object>> postSilently(String pageKey, String token, Integer ruleId) {
        // Sends the same popup record as reportPopupAction.
        return reportPopupAction(pageKey, token, ruleId);
    }

    @Override
    public Flowable<BaseBean_New<Object>> trackInstalmentSelection(String pageKey, String token, Integer ruleId) {
        // Sends the same popup record as reportPopupAction.
        return reportPopupAction(pageKey, token, ruleId);
    }

    @Override
    public Flowable<BaseBean_New<Object>> updateCartItem(String pageKey, String token, Integer ruleId) {
        // Sends the same popup record as reportPopupAction.
        return reportPopupAction(pageKey, token, ruleId);
    }

    //地址校验规则
    @Override
    public Flowable<BaseBean_New<List<AddressValidateBean>>> getListAddressValidateDetail() {
        // The site id goes out as a string; the response is a list of rules.
        return apis_scms.getListAddressValidateDetail(stringParams("siteId", SiteLanguageUtil.getCurrentSiteId()));
    }

    @Override
    public Flowable<BaseBean_New<List<AddressValidateBean>>> queryAddressValidateDetail() {
        // Alias of getListAddressValidateDetail.
        return getListAddressValidateDetail();
    }

    //商品标签
    @Override
    public Flowable<BaseBean_New<List<ProductTagDetail>>> getProductTags() {
        // Tags for the current site, with the site id as a string.
        return apis_scms.queryTagList(stringParams("siteId", SiteLanguageUtil.getCurrentSiteId()));
    }

    @Override
    public Flowable<BaseBean_New<List<ProductTagDetail>>> getTagList() {
        // Alias of getProductTags.
        return getProductTags();
    }

    @Override
    public Flowable<BaseBean_New<List<ProductTagDetail>>> queryProductTags() {
        // Alias of getProductTags.
        return getProductTags();
    }

    @Override
    public Flowable<BaseBean_New<MessageConfigBean>> getMessageConfigDetail(String code) {
        // A null code is left out of the map.
        return apis_scms.getMessageConfigDetail(params("code", code));
    }

    @Override
    public Flowable<BaseBean_New<SettingInfoResponse.SettingInfo>> getSettingInfo(int settingType) {
        // settingType is written as a JSON number.
        return apis_scms.getNewSettingInfo(jsonBody("settingType", settingType));
    }

    //查询分类Nav
    public Flowable<BaseBean_New<CategoryNavBean>> queryNav(String themeCode, String themeLimit) {
        // Not part of the interfaces, so it is reached only through a DataManager reference.
        return apis_scms.queryNav(params("themeCode", themeCode, "themeLimit", themeLimit));
    }

    //顶部栏和弹窗 (the top bar comes inside TopPopInfoBean)
    @Override
    public Flowable<BaseBean_New<TopPopInfoBean>> getTopBarInfo(String pageKey) {
        // Goes through handOverSubscribePopup, so the popup side effect happens whenever the
        // answer arrives.
        return handOverSubscribePopup(apis_scms.getAppTopPopInfo(params("pageKey", pageKey)));
    }

    /**
     * Every top-pop answer, whichever screen asked, carries the site's subscribe popup: it is handed
     * to SubscribePopupWindowManager, which the pages ask when they show.
     */
    private Flowable<BaseBean_New<TopPopInfoBean>> handOverSubscribePopup(Flowable<BaseBean_New<TopPopInfoBean>> answer) {
        // doOnNext runs for each answer before the subscriber sees it; errors skip it.
        return answer.doOnNext(bean -> {
            // Only a successful answer with data hands the popup on; getPopup may still be null
            // and is then handed on as null.
            if (bean.isSuccess() && bean.getData() != null) {
                SubscribePopupWindowManager.getInstance().setPopupBean(bean.getData().getPopup());
            }
        });
    }

    @Override
    public Flowable<BaseBean_New<TopPopInfoBean>> getAppTopBarInfo(String pageKey) {
        // Alias of getTopBarInfo, with the same popup hand-over.
        return getTopBarInfo(pageKey);
    }

    @Override
    public Flowable<BaseBean_New<TopPopInfoBean>> queryAppTopBar(String pageKey) {
        // Alias of getTopBarInfo.
        return getTopBarInfo(pageKey);
    }

    @Override
    public Flowable<BaseBean_New<TopPopInfoBean>> getTopPopInfo(String pageKey) {
        // Alias of getTopBarInfo.
        return getTopBarInfo(pageKey);
    }

    @Override
    public Flowable<BaseBean_New<TopPopInfoBean>> queryAppTopPopInfo(String token) {
        // Same endpoint as getTopBarInfo but keyed by token instead of pageKey; it also hands over
        // the popup.
        return handOverSubscribePopup(apis_scms.getAppTopPopInfo(params("token", token)));
    }

    //服务器时间
    @Override
    public Flowable<BaseBean_New<Long>> getServerTimestamp() {
        // An empty map, so no parameters are sent.
        return apis_scms.getServerTimestamp(params());
    }

    @Override
    public Flowable<BaseBean_New<Long>> queryServerTimestamp() {
        // Alias of getServerTimestamp.
        return getServerTimestamp();
    }

    //首页
    @Override
    public Flowable<BaseBean_New<SessionProductBean>> getSessionProducts(String token) {
        // The token is left out of the body when it is null.
        return apis_scms.querySessionProduct(jsonBody("token", token));
    }

    @Override
    public Flowable<Response<BaseBean_New<List<HomeCommonModel>>>> getHomePersonalData(String gender, Integer firstLoad,
                                                                                      String memberId, String abtraceId) {
        // Wrapped in a Retrofit Response, so callers can also read the HTTP status and headers.
        // Null gender, memberId or abtraceId are left out.
        return apis_scms.getHomePagePersonInfo(params("gender", gender, "firstLoad", firstLoad,
                "memberId", memberId, "abtraceId", abtraceId));
    }

    @Override
    public Flowable<Response<BaseBean_New<List<HomeCommonModel>>>> getHomeCommonData(String language, Integer firstLoad, String referral) {
        // Null values among language, firstLoad and referral are left out of the map.
        return apis_scms.getHomePageInfo(params("language", language, "firstLoad", firstLoad, "referral", referral));
    }

    @Override
    public Flowable<BaseBean_New<Object>> getHomePageInfo(String adv, Integer position, String referral) {
        // Null adv, position or referral are left out.
        return apis_scms.getHomePageInfoCollection(params("adv", adv, "position", position, "referral", referral));
    }

    //首页兜底数据; terminal "2" is Android, as phone_type in setPubRequest
    @Override
    public Flowable<BaseBean_New<List<HomeCommonModel>>> getHomePageData() {
        // The first two arguments go as null, then the current site id and terminal "2".
        return apis_scms.getHomeDefaultInfo(null, null, SiteLanguageUtil.getCurrentSiteId(), "2");
    }

    @Override
    public Flowable<BaseBean_New<HomeRecommendProductBean>> getHomeRecommendProduct(boolean firstPage, String productId,
                                                                                    String recommendTitle, String recommendSubtitle,
                                                                                    String countryCode, String shopId, String key,
                                                                                    int userId, String logoutFlag) {
        // The boolean firstPage and the int userId are primitives, so they are always present, for
        // example userId 0 is still sent.
        return apis_scms.getHomeRecommendProduct(params("firstPage", firstPage, "productId", productId,
                "recommendTitle", recommendTitle, "recommendSubtitle", recommendSubtitle, "countryCode", countryCode,
                "shopId", shopId, "key", key, "userId", userId, "logoutFlag", logoutFlag));
    }

    @Override
    public Flowable<BaseBean_New<List<HomeTabInfoBean>>> getThemeTabInfo(String token, String themeCode) {
        // Null token or theme code is left out.
        return apis_scms.getTabInfo(params("token", token, "themeCode", themeCode));
    }

    @Override
    public Flowable<BaseBean_New<VideoProductBean>> queryVideoProduct(String itemId) {
        // The item id alone.
        return apis_scms.queryProduct(params("itemId", itemId));
    }

    //活动入口开关
    @Override
    public Flowable<BaseBean_New<ActivitySwitchBean>> getActivitySwitch(String token) {
        // The token only; null leaves it out.
        return apis_scms.activitySwitch(jsonBody("token", token));
    }

    //参加抽奖: every screen reads the Boolean as "attended"
    @Override
    public Flowable<BaseBean_New<Boolean>> attendCustomize(String customizeId) {
        // The token is read from storage rather than passed in. A logged-out user sends "" because
        // an empty string, unlike null, is kept.
        return apis_scms.attendCustomize(jsonBody("customizeId", customizeId, "token", readUserToken()));
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> checkCustomizeAttend(String customizeId) {
        // Sends the same attend request as attendCustomize.
        return attendCustomize(customizeId);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> checkCustomizeAttended(String customizeId) {
        // Sends the same attend request as attendCustomize.
        return attendCustomize(customizeId);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> getCustomizeAttend(String customizeId) {
        // Sends the same attend request as attendCustomize.
        return attendCustomize(customizeId);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> queryCustomizeAttend(String customizeId) {
        // Sends the same attend request as attendCustomize.
        return attendCustomize(customizeId);
    }

    //批量参与抽奖
    @Override
    public Flowable<BaseBean_New<List<JoinAttendResultBean>>> joinBatchAttends(List activitySkcs) {
        // The list is written as a JSON array under "activitySkcs".
        return apis_scms.joinBatchAttend(jsonBody("activitySkcs", activitySkcs));
    }

    //批量查询抽奖记录
    @Override
    public Flowable<BaseBean_New<List<AttendStateBean>>> queryAttendStateList(List activityIds) {
        // The list is sent together with the stored token.
        return apis_scms.queryAttendsState(jsonBody("activityIds", activityIds, "token", readUserToken()));
    }

    //批量查询活动参与状态
    @Override
    public Flowable<BaseBean_New<QueryAttendRespDto>> queryAttendsStateV2(List skcs) {
        // The skc list is written as a JSON array.
        return apis_ufs.queryAttendsStateV2(jsonBody("skcs", skcs));
    }

    @Override
    public Flowable<BaseBean_New<QueryAttendRespDto>> queryAttendsState(List skcs) {
        // Alias of queryAttendsStateV2.
        return queryAttendsStateV2(skcs);
    }

    //订阅状态查询(email, sms)
    @Override
    public Flowable<BaseBean_New<UserNewsLetterBean>> queryUserNewsLetter(String token, String pageKey) {
        // Null values are left out of the map.
        return apis_ufs.queryUserNewsLetter(params("token", token, "pageKey", pageKey));
    }

    @Override
    public Flowable<BaseBean_New<UserNewsLetterBean>> getUserNewsLetter(String token, String pageKey) {
        // Alias of queryUserNewsLetter.
        return queryUserNewsLetter(token, pageKey);
    }

    @Override
    public Flowable<BaseBean_New<EmailSmsSubscribeBean>> subscribeEmailSms(String siteCode, String languageCode, String email,
                                                                         String areaCode, String phone) {
        // Null email or phone is left out, so one body type serves email-only or phone-only
        // subscribing.
        return apis_ufs.emailSmsSubscribe(jsonBody("siteCode", siteCode, "languageCode", languageCode, "email", email,
                "areaCode", areaCode, "phone", phone));
    }

    //验证并绑定账号
    @Override
    public Flowable<BaseBean_New<VerifyAndBindSmsBean>> verifyEmailAccount(String email, String phone) {
        // The email and phone, each left out when null.
        return apis_ufs.verifyAndBindSms(jsonBody("email", email, "phone", phone));
    }

    //站内信
    @Override
    public Flowable<BaseBean_New<List<MessageCountBean>>> getUnReadMessageCount(String token) {
        // The token alone.
        return apis_ufs.getUnReadMessageCount(params("token", token));
    }

    @Override
    public Flowable<BaseBean_New<MessageListBean>> getMessageList(String userId, String token, String pushType,
                                                                 int pageIndex, int pageSize) {
        // pageIndex and pageSize are always present because they are ints.
        return apis_ufs.getMessageList(params("userId", userId, "token", token, "pushType", pushType,
                "pageIndex", pageIndex, "pageSize", pageSize));
    }

    @Override
    public Flowable<BaseBean_New<Object>> deleteMessage(String token, String userId, int messageId) {
        // Told apart from the community deleteMessage by its int third parameter; the id is
        // written as a JSON number.
        return apis_ufs.deleteMessage(jsonBody("token", token, "userId", userId, "messageId", messageId));
    }

    @Override
    public Flowable<BaseBean_New<Object>> batchReadMessage(String token, String userId, List<Integer> messages) {
        // The id list becomes a JSON array under "messages".
        return apis_ufs.batchReadMessage(jsonBody("token", token, "userId", userId, "messages", messages));
    }

    @Override
    public Flowable<BaseBean_New<Object>> readAllMessage(String token, String userId) {
        // Token and user id only.
        return apis_ufs.readAllMessage(jsonBody("token", token, "userId", userId));
    }

    //CMS 页面打开或关闭推送通知（CMSPresenter）
    public Flowable<BaseBean_New<Boolean>> modifyNotify(boolean status) {
        // status is written as a JSON boolean.
        return apis_ufs.modifyNotify(jsonBody("status", status));
    }

    //优惠券
    @Override
    public Flowable<BaseBean_New<CouponInfoV2Bean>> queryCouponList(String token) {
        // The one-argument overload goes to the user service; queryCouponList(cartId, token) goes
        // to the cart service.
        return apis_ufs.queryCouponList(jsonBody("token", token));
    }

    @Override
    public Flowable<BaseBean_New<CouponInfoV2Bean>> getCouponList(String token) {
        // Alias of queryCouponList(token).
        return queryCouponList(token);
    }

    @Override
    public Flowable<BaseBean_New<Object>> redeemCoupon(String token, String activityCode) {
        // The token and the activity code.
        return apis_ufs.couponRedeem(jsonBody("token", token, "activityCode", activityCode));
    }

    //券包活动
    @Override
    public Flowable<BaseBean_New<CouponPackageBean>> queryCouponPackageActivity(String activityId) {
        // The activity id alone.
        return apis_ufs.queryActivity(params("activityId", activityId));
    }

    //活动规则
    @Override
    public Flowable<BaseBean_New<ActivityRuleSenceResponse>> queryActivityRule(String token, String sceneCode) {
        // Both values go out as strings; null ones are dropped.
        return apis_ufs.getV2ActivityRule(stringParams("token", token, "sceneCode", sceneCode));
    }

    @Override
    public Flowable<BaseBean_New<ActivityRuleSenceResponse>> getV2ActivityRule(String token, String sceneCode) {
        // Alias of queryActivityRule.
        return queryActivityRule(token, sceneCode);
    }

    @Override
    public Flowable<BaseBean_New<ActivityRuleSenceResponse>> queryV2ActivityRule(String token, String sceneCode) {
        // Alias of queryActivityRule.
        return queryActivityRule(token, sceneCode);
    }

    @Override
    public Flowable<BaseBean_New<ActivityUserInfoBean>> getActivityUserInfo(String activityId, String storeId) {
        // Activity and store ids, left out when null.
        return apis_ufs.getActivityUserInfo(params("activityId", activityId, "storeId", storeId));
    }

    //用户类型
    @Override
    public Flowable<BaseBean_New<UserGroupTypeBean>> getUserGroupType(String token) {
        // The token only.
        return apis_ufs.checkUserGroupType(jsonBody("token", token));
    }

    @Override
    public Flowable<BaseBean_New<UserGroupTypeBean>> queryUserGroupType(String token) {
        // Alias of getUserGroupType.
        return getUserGroupType(token);
    }

    @Override
    public Flowable<BaseBean_New<String>> getUserType(String token) {
        // Hands a map, not a body, to checkUserType.
        return apis_ufs.checkUserType(params("token", token));
    }

    @Override
    public Flowable<BaseBean_New<String>> queryUserType(String token) {
        // Alias of getUserType.
        return getUserType(token);
    }

    //登录注册
    @Override
    public Flowable<BaseBean_New<LoginNewResponse>> loginByAccount(String source, String account, String password, String verificationCode) {
        // A null password or verification code is left out, so the same call serves password and
        // code logins.
        return apis_ufs.loginNew(jsonBody("source", source, "account", account, "password", password,
                "verificationCode", verificationCode));
    }

    @Override
    public Flowable<BaseBean_New<LoginNewResponse>> login(String source, String phone, String email,
                                                        String verificationCode, String password) {
        // Has the same name as the legacy two-argument login but goes to the user service, with
        // phone or email and the code or password.
        return apis_ufs.loginWithVerification(jsonBody("source", source, "phone", phone, "email", email,
                "verificationCode", verificationCode, "password", password));
    }

    @Override
    public Flowable<BaseBean_New<GGLoginResponse>> loginByThirdParty(String agreement, String siteCode, String accId,
                                                                   String accName, String accPhoto, String backUrl,
                                                                   String body, String token, String idToken,
                                                                   boolean subscribe, String language) {
        // subscribe is always sent as a JSON boolean; null strings are left out.
        return apis_ufs.loginWithGG(jsonBody("agreement", agreement, "siteCode", siteCode, "accId", accId,
                "accName", accName, "accPhoto", accPhoto, "backUrl", backUrl, "body", body, "token", token,
                "idToken", idToken, "subscribe", subscribe, "language", language));
    }

    //第三方登录校验
    @Override
    public Flowable<BaseBean_New<LoginCheckBean>> checkLogin(String loginName) {
        // The login name alone.
        return apis_ufs.loginCheck(jsonBody("loginName", loginName));
    }

    @Override
    public Flowable<BaseBean_New<SignUpResponse>> signUpByEmail(String email, String password, String siteCode, String verificationCode) {
        // A null verification code is left out of the body.
        return apis_ufs.signUpNew(jsonBody("email", email, "password", password, "siteCode", siteCode,
                "verificationCode", verificationCode));
    }

    @Override
    public Flowable<BaseBean_New<SignUpResponse>> signUpByPhone(String phone, String verificationCode) {
        // Registers with phone and code only.
        return apis_ufs.quickRegister(jsonBody("phone", phone, "verificationCode", verificationCode));
    }

    //验证码
    @Override
    public Flowable<BaseBean_New<VerificationCodeBean>> sendLoginPhoneVerificationCode(String phone) {
        // The phone alone.
        return apis_ufs.sendSmsVerificationCode(jsonBody("phone", phone));
    }

    @Override
    public Flowable<BaseBean_New<VerificationCodeBean>> requestPhoneCode(String phone) {
        // Alias of sendLoginPhoneVerificationCode.
        return sendLoginPhoneVerificationCode(phone);
    }

    @Override
    public Flowable<BaseBean_New<VerificationCodeBean>> sendLoginVerificationCode(String email) {
        // The email alone.
        return apis_ufs.sendEmailVerificationCode(jsonBody("email", email));
    }

    @Override
    public Flowable<BaseBean_New<VerificationCodeBean>> requestEmailCode(String email) {
        // Alias of sendLoginVerificationCode.
        return sendLoginVerificationCode(email);
    }

    @Override
    public Flowable<BaseBean_New<CheckEmailResponse>> checkEmailRegistered(String countryCode, String email) {
        // Country code and email, left out when null.
        return apis_ufs.checkEmail(jsonBody("countryCode", countryCode, "email", email));
    }

    @Override
    public Flowable<BaseBean_New<Integer>> fetchUserIdNumber(String userId) {
        // The user id goes out as a string; the answer is what setUserIdNumber stores.
        return apis_ufs.getUserIdNumber(stringParams("userId", userId));
    }

    //登录后绑定设备
    @Override
    public Flowable<BaseBean_New<Object>> saveDeviceToken(String token, String deviceId) {
        // Links the device id to the token.
        return apis_ufs.saveDeviceToken(jsonBody("token", token, "deviceId", deviceId));
    }

    @Override
    public Flowable<BaseBean_New<Object>> saveLoginPair(String token, String deviceId) {
        // Alias of saveDeviceToken.
        return saveDeviceToken(token, deviceId);
    }

    //国家和地区
    @Override
    public Flowable<BaseBean_New<List<CountryBean>>> queryCountryList(String siteId, String token, String language) {
        // The token is passed as its own argument; site id and language go out as strings.
        return apis_ufs.getCountry(token, stringParams("siteId", siteId, "language", language));
    }

    @Override
    public Flowable<BaseBean_New<List<CountryBean>>> getAddressArea(String parentId, String siteId, String language) {
        // Same endpoint as queryCountryList with a null token and an added parentId, so it asks
        // for the areas under that parent.
        return apis_ufs.getCountry(null, stringParams("parentId", parentId, "siteId", siteId, "language", language));
    }

    @Override
    public Flowable<BaseBean_New<ArrayList<CountryInfoResponse>>> querySiteCountries() {
        // The app's version name is the only argument.
        return apis_ufs.getSiteCountry(APKVersionCodeUtils.getVersionName(App.getInstance()));
    }

    //Attentive上报
    @Override
    public Flowable<BaseBean_New<Object>> postAttends(String token, String event, List reports) {
        // The reports list becomes a JSON array.
        return apis_ufs.attentiveReport(jsonBody("token", token, "event", event, "reports", reports));
    }

    @Override
    public Flowable<BaseBean_New<Object>> addCartItems(String token, String event, List reports) {
        // Alias of postAttends.
        return postAttends(token, event, reports);
    }

    @Override
    public Flowable<BaseBean_New<Object>> trackAction(String token, String region, String event, String skcCodes) {
        // Same endpoint as postAttends, with region and a string of skc codes instead of a report
        // list.
        return apis_ufs.attentiveReport(jsonBody("token", token, "region", region, "event", event, "skcCodes", skcCodes));
    }

    //购物车
    @Override
    public Flowable<BaseBean_New<AddSkuBean>> addSkuToCart(String cartId, String token, List<CommodityBean> skuNums) {
        // The sku list becomes a JSON array under "skuNums".
        return apis_scfs.addSku(jsonBody("cartId", cartId, "token", token, "skuNums", skuNums));
    }

    //加车 (legacy path, answered in the old cart shape)
    @Override
    public Flowable<BaseBean_New<CartResponse>> addCart(String token, String cartId, String skuCode,
                                                        String isoCode, String categoryId, String collectionName) {
        // Starts from setPubRequest, so the signing fields are in the body together with cart and
        // sku data.
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("cartId",cartId);
        map.put("skuCode",skuCode);
        map.put("isoCode",isoCode);
        map.put("categoryId",categoryId);
        map.put("collectionName",collectionName);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // The body carries the token argument, while the token handed to the service is read from
        // storage.
        return apis_java.addCart(body,readUserToken());
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> addCart2Sku(String token, String cartId, List skuIds) {
        // The sku id list becomes a JSON array.
        return apis_scfs.addCart2Sku(jsonBody("token", token, "cartId", cartId, "skuIds", skuIds));
    }

    //修改购物车sku (the checkout screens remove a buy-with item by its itemNo)
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> modifyCart2Sku(String token, String cartId, String itemNo) {
        // Cart id and item number identify the item to change.
        return apis_scfs.modifyCart2Sku(jsonBody("token", token, "cartId", cartId, "itemNo", itemNo));
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> checkDeliveryAddress(String token, String cartId, String itemNo) {
        // The three-string overload sends the same request as modifyCart2Sku.
        return modifyCart2Sku(token, cartId, itemNo);
    }

    @Override
    public Flowable<BaseBean_New<QueryInstalmentsBean>> queryCart2Instalments(String token, String cartId, String payAmount) {
        // payAmount goes out as the string given.
        return apis_scfs.queryCart2Instalments(jsonBody("token", token, "cartId", cartId, "payAmount", payAmount));
    }

    //查询加价购
    @Override
    public Flowable<BaseBean_New<WithBuyRespBean>> getWithBuyList(String cartId, String token) {
        // A map, not a body, goes to getWithBuyList.
        return apis_scfs.getWithBuyList(params("cartId", cartId, "token", token));
    }

    @Override
    public Flowable<BaseBean_New<WithBuyRespBean>> loadWithBuyList(String cartId, String token) {
        // Alias of getWithBuyList.
        return getWithBuyList(cartId, token);
    }

    //结算页
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> getCheckoutInfo(String cartId, String token, String storeId) {
        // A null store id is left out.
        return apis_scfs.getCartInfo(jsonBody("cartId", cartId, "token", token, "storeId", storeId));
    }

    @Override
    public Flowable<BaseBean_New<CouponListBean>> queryCouponList(String cartId, String token) {
        // The two-argument overload goes to the cart service with the cart id.
        return apis_scfs.queryCouponList(jsonBody("cartId", cartId, "token", token));
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> useCoupon(String cartId, String token, String couponCode) {
        // Cart id, token and the coupon code.
        return apis_scfs.useCoupon(jsonBody("cartId", cartId, "token", token, "couponCode", couponCode));
    }

    //使用礼品卡
    @Override
    public Flowable<BaseBean_New<Boolean>> useGiftCard(String cardNumber, String cardPin, String cartId,
                                                      String token, String status) {
        // status is sent as the string given; null fields are dropped.
        return apis_scfs.useGiftCard(jsonBody("cardNumber", cardNumber, "cardPin", cardPin, "cartId", cartId,
                "token", token, "status", status));
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> setUseGiftCard(String cardNumber, String cardPin, String cartId,
                                                         String token, String status) {
        // Alias of useGiftCard.
        return useGiftCard(cardNumber, cardPin, cartId, token, status);
    }

    //选择支付方式
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> submitDeliveryOption(String cartId, String token, String payType) {
        // Sends the pay type to recPayment.
        return apis_scfs.recPayment(jsonBody("cartId", cartId, "token", token, "payType", payType));
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> applyCartChange(String cartId, String token, String payType) {
        // Alias of submitDeliveryOption.
        return submitDeliveryOption(cartId, token, payType);
    }

    //选择配送方式
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> submitDeliveryInfo(String cartId, String token, String shippingType,
                                                                  String shippingActualType, String modeType, String splitMode) {
        // Null shipping or mode fields are left out.
        return apis_scfs.recDelivery(jsonBody("cartId", cartId, "token", token, "shippingType", shippingType,
                "shippingActualType", shippingActualType, "modeType", modeType, "splitMode", splitMode));
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> modifyCartItems(String cartId, String token, String shippingType,
                                                               String shippingActualType, String modeType, String splitMode) {
        // Alias of submitDeliveryInfo.
        return submitDeliveryInfo(cartId, token, shippingType, shippingActualType, modeType, splitMode);
    }

    //配送模式
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> submitCartItemSelectState(String token, String cartId, List sequences) {
        // The sequence list becomes a JSON array.
        return apis_scfs.recDeliveryMode(jsonBody("token", token, "cartId", cartId, "sequences", sequences));
    }

    //提交收货地址
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> submitAddressDelivery(String cartId, String token, String addressId,
                                                                     CheckoutSelfAddressBean address) {
        // The address bean is written as a nested JSON object; a null addressId or address is left
        // out.
        return apis_scfs.recAddress(jsonBody("cartId", cartId, "token", token, "addressId", addressId, "address", address));
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> updateDeliveryAddress(String cartId, String token, String addressId,
                                                                     CheckoutSelfAddressBean address) {
        // Alias of submitAddressDelivery.
        return submitAddressDelivery(cartId, token, addressId, address);
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> submitAddress(String cartId, String token, CheckoutSelfAddressBean address) {
        // Passes null for addressId, so the body carries only the address bean.
        return submitAddressDelivery(cartId, token, null, address);
    }

    //立刻购买
    @Override
    public Flowable<BaseBean_New<CartInfoBean>> nowBuy(String token, List commodities) {
        // The commodities list becomes a JSON array.
        return apis_scfs.noyBuy(jsonBody("token", token, "commodities", commodities));
    }

    @Override
    public Flowable<BaseBean_New<CartInfoBean>> checkDeliveryAddress(String token, List commodities) {
        // The list overload sends the same request as nowBuy, while the three-string overload goes
        // to modifyCart2Sku.
        return nowBuy(token, commodities);
    }

    @Override
    public Flowable<BaseBean_New<GiftCardNowBuyBean>> giftCardNowBuy(GiftCardGiveInfoBean giftGiveInfo, List giftGiveProducts,
                                                                    String token) {
        // The product list is sent under "commodities", and the give info as a nested object.
        return apis_scfs.queryGiftCardBuyInfo(jsonBody("giftGiveInfo", giftGiveInfo, "commodities", giftGiveProducts,
                "token", token));
    }

    @Override
    public Flowable<BaseBean_New<ConfirmOrderResponse>> confirmOrder(String cartId, String token) {
        // Cart id and token.
        return apis_scfs.confirmOrder(jsonBody("cartId", cartId, "token", token));
    }

    @Override
    public Flowable<BaseBean_New<CartCalPointsTipsBean>> getCalPointsTips(String cartId, String token) {
        // Cart id and token.
        return apis_scfs.getCalPointsTips(jsonBody("cartId", cartId, "token", token));
    }

    //合并购物车
    @Override
    public Flowable<BaseBean_New<MergeCartBean>> mergeCart(String longCartId, String shortCartId, String token) {
        // Both cart ids and the token.
        return apis_scfs.mergeCart(jsonBody("longCartId", longCartId, "shortCartId", shortCartId, "token", token));
    }

    @Override
    public Flowable<BaseBean_New<Object>> bindAccessToken(String token, String cartId) {
        // Links the cart to the token.
        return apis_scfs.bindAccessToken(jsonBody("token", token, "cartId", cartId));
    }

    //购物车数量
    @Override
    public Flowable<BaseBean_New<CartNumBean>> getCartNum(String token) {
        // The token alone.
        return apis_scfs.queryCartNum(jsonBody("token", token));
    }

    @Override
    public Flowable<BaseBean_New<CartNumBean>> queryCart(String token) {
        // Alias of getCartNum.
        return getCartNum(token);
    }

    @Override
    public Flowable<BaseBean_New<CartNumBean>> fetchCartNum(String token) {
        // Alias of getCartNum.
        return getCartNum(token);
    }

    @Override
    public Flowable<BaseBean_New<Integer>> queryUserCartCount(String account) {
        // The account alone.
        return apis_scfs.queryUserCartCount(jsonBody("account", account));
    }

    @Override
    public Flowable<BaseBean_New<Integer>> fetchCartCount(String account) {
        // Alias of queryUserCartCount.
        return queryUserCartCount(account);
    }

    //商品推荐 (type: "ymal" or "similar")
    @Override
    public Flowable<BaseBean_New<CommodityRecommendBean>> getCommodityRecommend(String token, String categoryId, String skcCode,
                                                                               int pageNum, int pageSize, String countryId,
                                                                               String skuCode, String sort, String priceRange,
                                                                               String color, String size, String categoryName,
                                                                               String city, String type) {
        // Six null leading arguments, then all filters in one map, where null filters are dropped.
        return apis_cfs.getCommodityRecommend(null, null, null, null, null, null, params("token", token, "skcCode", skcCode,
                "skuCode", skuCode, "pageNum", pageNum, "pageSize", pageSize, "sort", sort,
                "priceRange", priceRange, "color", color, "size", size, "categoryId", categoryId,
                "categoryName", categoryName, "city", city, "countryId", countryId, "type", type));
    }

    //the AB values, params, category levels, language and site code have no key in the request
    @Override
    public Flowable<BaseBean_New<CommodityRecommendBean>> getRecommendCommodities(String token, String categoryId, String skcCode,
                                                                                 int pageNum, int pageSize, String abTest,
                                                                                 String abVariantId, String abId, String paramOne,
                                                                                 String paramTwo, String paramThree,
                                                                                 String secondaryCategoryId, String primaryCategoryId,
                                                                                 String type) {
        // Passes "" rather than null, so countryId, skuCode, sort, priceRange, color, size,
        // categoryName and city go out as empty strings.
        return getCommodityRecommend(token, categoryId, skcCode, pageNum, pageSize, "", "", "", "", "", "", "", "", type);
    }

    @Override
    public Flowable<BaseBean_New<CommodityRecommendBean>> getRecommendProducts(String languageCode, String categoryId, String skcCode,
                                                                              int pageNum, int pageSize, String siteCode,
                                                                              String abVariantId, String abId, String paramOne,
                                                                              String paramTwo, String paramThree,
                                                                              String secondaryCategoryId, String primaryCategoryId,
                                                                              String type) {
        // A null token is dropped from the map, while the same eight "" fields are sent.
        return getCommodityRecommend(null, categoryId, skcCode, pageNum, pageSize, "", "", "", "", "", "", "", "", type);
    }

    //商品详情
    @Override
    public Flowable<BaseBean_New<ProductDetailBean>> getProductDetail(String productId, String skcCode, String skuCode,
                                                                     String country, String source, String spidx,
                                                                     boolean simple, String categoryId, String categoryName) {
        // The skc code goes as its own argument, not in the map; simple becomes "true" or "false".
        return apis_cfs.getProductDetail(null, skcCode, stringParams("productId", productId, "skuCode", skuCode,
                "country", country, "source", source, "spidx", spidx, "simple", simple,
                "categoryId", categoryId, "categoryName", categoryName));
    }

    @Override
    public Flowable<BaseBean_New<ProductDetailBean>> queryProductDetail(String productId, String skcCode, String skuCode,
                                                                       String country, String source, String spidx,
                                                                       boolean simple, String categoryId, String categoryName) {
        // Alias of getProductDetail.
        return getProductDetail(productId, skcCode, skuCode, country, source, spidx, simple, categoryId, categoryName);
    }

    @Override
    public Flowable<BaseBean_New<ProductDetailBean>> getGiftCardDetail(String skcCode) {
        // The skc code alone.
        return apis_cfs.getGiftCardDetail(stringParams("skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<ShippingLineBean>> getShippingLine(String token, String itemType, String localSale, String preSale) {
        // Token and item flags, dropped when null.
        return apis_cfs.queryShippingLine(jsonBody("token", token, "itemType", itemType, "localSale", localSale, "preSale", preSale));
    }

    //Shop the look
    @Override
    public Flowable<BaseBean_New<ShopLookBean>> getShopLook(String pageNum, String pageSize, String skcCode, String styleAbVariant) {
        // The four look requests below share queryLook; null fields are left out.
        return apis_cfs.queryLook(jsonBody("pageNum", pageNum, "pageSize", pageSize, "skcCode", skcCode, "styleAbVariant", styleAbVariant));
    }

    @Override
    public Flowable<BaseBean_New<ShopLookBean>> getShopLookInfo(String pageNum, String pageSize, String productId, String skcCode,
                                                               String styleAbVariant, String imgType) {
        // Adds productId and imgType to the look body.
        return apis_cfs.queryLook(jsonBody("pageNum", pageNum, "pageSize", pageSize, "productId", productId, "skcCode", skcCode,
                "styleAbVariant", styleAbVariant, "imgType", imgType));
    }

    @Override
    public Flowable<BaseBean_New<ShopLookBean>> getShopLookList(String pageNum, String pageSize, String productId, String skcCode) {
        // Look body without the AB variant or image type.
        return apis_cfs.queryLook(jsonBody("pageNum", pageNum, "pageSize", pageSize, "productId", productId, "skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<CommodityLinkBean>> getCommodityLink(String skcCode) {
        // The skc code as a string.
        return apis_cfs.getCommodityLink(stringParams("skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<FreeReturnInfoBean>> getFreeReturnInfo(String skcCode, String returnType) {
        // skcCode and returnType as strings.
        return apis_cfs.getFreeReturnInfo(stringParams("skcCode", skcCode, "returnType", returnType));
    }

    @Override
    public Flowable<BaseBean_New<HotMediaBean>> getHotMedia(String spuCode) {
        // The spu code alone.
        return apis_cfs.getHotMedia(params("spuCode", spuCode));
    }

    @Override
    public Flowable<BaseBean_New<List<ModelResponse>>> getModelDetail(List modelIds) {
        // The model id list becomes a JSON array.
        return apis_cfs.getModelDetial(jsonBody("modelIds", modelIds));
    }

    @Override
    public Flowable<BaseBean_New<Object>> getShippingDetail() {
        // The current site id alone.
        return apis_cfs.getShippingDetail(jsonBody("siteId", SiteLanguageUtil.getCurrentSiteId()));
    }

    @Override
    public Flowable<BaseBean_New<PriceChangeBean>> getPriceChange(String skcCode, String token) {
        // skcCode and token.
        return apis_cfs.queryPriceChange(jsonBody("skcCode", skcCode, "token", token));
    }

    @Override
    public Flowable<BaseBean_New<PdpCountDownBean>> getActivityCountDown(String skcCode) {
        // skcCode alone.
        return apis_cfs.queryActivityCountDown(jsonBody("skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<String>> getSkcAmbiance(String skcCode) {
        // skcCode alone.
        return apis_cfs.getPdpSkcAtnisohere(params("skcCode", skcCode));
    }

    //体型推荐
    @Override
    public Flowable<BaseBean_New<MeasurementListBean.RecommendSizeResultBean>> getRecommendSize(List<MeasurementListBean.AvailableSkusBean> skus,
                                                                                               String skcCode) {
        // The sku list and the skc code.
        return apis_cfs.queryRecommendSize(jsonBody("skus", skus, "skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<MeasurementListBean>> getBodyMeasurements(String skcCode) {
        // skcCode alone.
        return apis_cfs.getBodyMeasurementsInfo(jsonBody("skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New> postMeasurements(List<MeasurementListBean.MeasurementSelectedBean> measures) {
        // The measures list becomes a JSON array.
        return apis_cfs.submitMeasurements(jsonBody("measures", measures));
    }

    //礼品卡余额
    @Override
    public Flowable<BaseBean_New<GiftCardBalanceBean>> getGiftCardBalance(String giftCardNo, String giftCardPwd) {
        // The card number and its password.
        return apis_cfs.getGiftCardBalance(jsonBody("giftCardNo", giftCardNo, "giftCardPwd", giftCardPwd));
    }

    //搭配
    @Override
    public Flowable<BaseBean_New<MixMatchResponse>> getMixMatch(String currency, String skcCode, String buyItWithAbVariant) {
        // All three go out as strings.
        return apis_cfs.getMixMatch(stringParams("currency", currency, "skcCode", skcCode, "buyItWithAbVariant", buyItWithAbVariant));
    }

    @Override
    public Flowable<BaseBean_New<SkcActivityBean>> querySkcActivities(String token, String userId, List skcs) {
        // Token, user id and the skc list.
        return apis_cfs.queryBySkcs(jsonBody("token", token, "userId", userId, "skcs", skcs));
    }

    //转地球配置
    @Override
    public Flowable<BaseBean_New<TurnLandBean>> getTurnLand(String token, String userId) {
        // Token and user id.
        return apis_cfs.queryTurnLand(jsonBody("token", token, "userId", userId));
    }

    @Override
    public Flowable<BaseBean_New<TurnLandBean>> queryTurnLand(String token, String userId) {
        // Alias of getTurnLand.
        return getTurnLand(token, userId);
    }

    @Override
    public Flowable<BaseBean_New<PriceProtectRulesBean>> getPriceProtectRules(String skcCode) {
        // skcCode alone.
        return apis_cfs.getPriceProtectRules(params("skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<HighLightBean>> getSkcHighLight(String productId, String skcCode, String categoryId) {
        // Product, skc and category ids.
        return apis_cfs.getSkcHighLight(params("productId", productId, "skcCode", skcCode, "categoryId", categoryId));
    }

    //商品优惠券
    @Override
    public Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getCouponInfo(String skuCode, String skcCode) {
        // skuCode and skcCode.
        return apis_cfs.getCouponInfo(params("skuCode", skuCode, "skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getProductCouponInfo(String skuCode, String skcCode) {
        // Alias of getCouponInfo(skuCode, skcCode).
        return getCouponInfo(skuCode, skcCode);
    }

    @Override
    public Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getProductDetailCouponInfo(String skuCode, String skcCode) {
        // Alias of getCouponInfo(skuCode, skcCode).
        return getCouponInfo(skuCode, skcCode);
    }

    //到货提醒
    @Override
    public Flowable<BaseBean_New<ProductSubscribeInfoResponse>> getSubscribeInfo(String token, String productId,
                                                                                ArrayList<String> skcCodes) {
        // The skc code list becomes a JSON array.
        return apis_cfs.querySubscribeInfo(jsonBody("token", token, "productId", productId, "skcCodes", skcCodes));
    }

    @Override
    public Flowable<BaseBean_New> subscribeProduct(String token, ProductSubscribeUtilParentBean bean) {
        // Forwards to subscribeSku on the Java service.
        return subscribeSku(token, bean);
    }

    @Override
    public Flowable<BaseBean_New<PdpJumpPathBean>> getSkcByJumpPath(String jumpPath) {
        // jumpPath as a string.
        return apis_cfs.getSkcByJumpPath(stringParams("jumpPath", jumpPath));
    }

    //排行榜
    @Override
    public Flowable<BaseBean_New<RankListInfoBean>> getRankListInfo(String token, String scenes) {
        // Token and scenes.
        return apis_bff.getRankListInfo(params("token", token, "scenes", scenes));
    }

    @Override
    public Flowable<BaseBean_New<RankListDetailBean>> getRankListDetail(String rankId, String token) {
        // Rank id and token.
        return apis_bff.getRankListDetail(params("rankId", rankId, "token", token));
    }

    @Override
    public Flowable<BaseBean_New<PdpFirstBean>> getPdpFirst(String skcCode, String token) {
        // skcCode and token.
        return apis_bff.getPdpFirst(params("skcCode", skcCode, "token", token));
    }

    //发现页
    @Override
    public Flowable<BaseBean_New<DiscoveryResponse>> getAppNewPage(String parameters) {
        // The parameters text alone.
        return apis_bff.getAppNewPage(stringParams("parameters", parameters));
    }

    @Override
    public Flowable<BaseBean_New<NewArrivalsBean>> getDiscoveryRecommend(int pageNum, int pageSize, String title, String themeCode) {
        // pageNum and pageSize are always present as ints.
        return apis_bff.getAppNewArrivals(params("pageNum", pageNum, "pageSize", pageSize, "title", title, "themeCode", themeCode));
    }

    //集合商品列表
    @Override
    public Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionList(String collectionId, int pageNum, int pageSize,
                                                                              String sort, ArrayList filters,
                                                                              CollectionDetailResponse.SectionBean priceSection,
                                                                              String seoUrl, String skcApp, String abId,
                                                                              String sceneId, String pictureVideoAbTestVariant, String skcFeed) {
        // The filters list and the priceSection bean become nested JSON; null values are left out.
        return apis_bff.getBffCategory(jsonBody("collectionId", collectionId, "pageNum", pageNum, "pageSize", pageSize,
                "sort", sort, "filters", filters, "priceSection", priceSection, "seoUrl", seoUrl, "skcApp", skcApp,
                "abId", abId, "sceneId", sceneId, "pictureVideoAbTestVariant", pictureVideoAbTestVariant, "skcFeed", skcFeed));
    }

    @Override
    public Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionList(String collectionId, int pageNum, int pageSize,
                                                                              String sort, ArrayList filters,
                                                                              CollectionDetailResponse.SectionBean priceSection,
                                                                              String seoUrl, String skcApp, String abId,
                                                                              String sceneId, String pictureVideoAbTestVariant) {
        // Passes null skcFeed, which is left out of the body.
        return getCollectionList(collectionId, pageNum, pageSize, sort, filters, priceSection, seoUrl, skcApp, abId,
                sceneId, pictureVideoAbTestVariant, null);
    }

    @Override
    public Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionProducts(String collectionId, int pageNum, int pageSize,
                                                                                  String sort, ArrayList filters,
                                                                                  CollectionDetailResponse.SectionBean priceSection,
                                                                                  String seoUrl, String skcApp, String abId,
                                                                                  String sceneId, String pictureVideoAbTestVariant, String skcFeed) {
        // Alias of the twelve-argument getCollectionList.
        return getCollectionList(collectionId, pageNum, pageSize, sort, filters, priceSection, seoUrl, skcApp, abId,
                sceneId, pictureVideoAbTestVariant, skcFeed);
    }

    @Override
    public Flowable<BaseBean_New<BffCollcetionListResponse>> getCollectionData(String collectionId, int pageNum, int pageSize,
                                                                              String sort, ArrayList filters,
                                                                              CollectionDetailResponse.SectionBean priceSection,
                                                                              String seoUrl, String skcApp, String abId,
                                                                              String sceneId, String pictureVideoAbTestVariant, String skcFeed) {
        // Alias of the twelve-argument getCollectionList.
        return getCollectionList(collectionId, pageNum, pageSize, sort, filters, priceSection, seoUrl, skcApp, abId,
                sceneId, pictureVideoAbTestVariant, skcFeed);
    }

    @Override
    public Flowable<BaseBean_New<BffCollcetionListResponse>> queryCollectionList(String collectionId, int pageNum, int pageSize,
                                                                                String sort, ArrayList filters,
                                                                                CollectionDetailResponse.SectionBean priceSection,
                                                                                String seoUrl, String skcApp, String abId,
                                                                                String sceneId, String pictureVideoAbTestVariant, String skcFeed) {
        // Alias of the twelve-argument getCollectionList.
        return getCollectionList(collectionId, pageNum, pageSize, sort, filters, priceSection, seoUrl, skcApp, abId,
                sceneId, pictureVideoAbTestVariant, skcFeed);
    }

    //集合详情
    @Override
    public Flowable<BaseBean_New<CollectionDetailResponse>> getCollectionDetail(String collectionId, String seoUrl, String skcFeed,
                                                                               String abId, String sceneId, String skcApp) {
        // Null fields are left out.
        return apis_bff.getCollectionDetail(jsonBody("collectionId", collectionId, "seoUrl", seoUrl, "skcFeed", skcFeed,
                "abId", abId, "sceneId", sceneId, "skcApp", skcApp));
    }

    @Override
    public Flowable<BaseBean_New<CollectionDetailResponse>> queryCollectionDetail(String collectionId, String seoUrl, String skcFeed,
                                                                                 String abId, String sceneId, String skcApp) {
        // Alias of getCollectionDetail.
        return getCollectionDetail(collectionId, seoUrl, skcFeed, abId, sceneId, skcApp);
    }

    @Override
    public Flowable<BaseBean_New<CollectionSkcBean>> getCollectionSkcDetail(String collectionId, String skcCode) {
        // Collection id and skc code.
        return apis_bff.getCollectionSkcDetail(params("collectionId", collectionId, "skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<CollectionSkcBean>> queryCollectionSkcDetail(String collectionId, String skcCode) {
        // Alias of getCollectionSkcDetail.
        return getCollectionSkcDetail(collectionId, skcCode);
    }

    @Override
    public Flowable<BaseBean_New<List<CollectionCountDownBean>>> getCollectionCountDown(String collectionId, String type) {
        // Collection id and type.
        return apis_bff.getCollectionCountDown(params("collectionId", collectionId, "type", type));
    }

    @Override
    public Flowable<BaseBean_New<List<CollectionCountDownBean>>> queryCollectionCountDown(String collectionId, String type) {
        // Alias of getCollectionCountDown.
        return getCollectionCountDown(collectionId, type);
    }

    @Override
    public Flowable<BaseBean_New<CollectionActiveInfoResponse>> getCollectionActiveInfo(String collectionId) {
        // The collection id alone.
        return apis_bff.getCollectionActiveInfo(params("collectionId", collectionId));
    }

    //支付方式展示
    @Override
    public Flowable<BaseBean_New<PdpPaymentTypeResponse>> getPaymentType() {
        // The current site id alone.
        return apis_bff.getPaymentType(jsonBody("siteId", SiteLanguageUtil.getCurrentSiteId()));
    }

    @Override
    public Flowable<BaseBean_New<LiveChatOrAfterPayResponse>> getLiveChatOrAfterPay(String token, String productId) {
        // Token and product id.
        return apis_bff.getLiveChatOrAfterPay(jsonBody("token", token, "productId", productId));
    }

    //尺码指南
    @Override
    public Flowable<BaseBean_New<ProductDetailSizeGuideResponse>> getSizeGuide(String skcCode, String productTypeName) {
        // Both values as strings.
        return apis_bff.getSizeGuide(stringParams("skcCode", skcCode, "productTypeName", productTypeName));
    }

    @Override
    public Flowable<BaseBean_New<SizeGuideBubbleResponse>> getSizeGuideBubble(String skcCode, String productTypeName, int itemPattern) {
        // itemPattern is always present as an int.
        return apis_bff.getSizeGuideBubble(params("skcCode", skcCode, "productTypeName", productTypeName, "itemPattern", itemPattern));
    }

    @Override
    public Flowable<BaseBean_New<SizeGuideBubbleResponse>> queryProductSizeGuideBubble(String skcCode, String productTypeName, int itemPattern) {
        // Alias of getSizeGuideBubble.
        return getSizeGuideBubble(skcCode, productTypeName, itemPattern);
    }

    @Override
    public Flowable<BaseBean_New<SizeGuideMeasureResponse>> getSizeGuideMeasure(String skcCode, String categoryId) {
        // skcCode and categoryId.
        return apis_bff.getSizeGuideMeasure(jsonBody("skcCode", skcCode, "categoryId", categoryId));
    }

    @Override
    public Flowable<BaseBean_New<SizeGuideMeasureResponse>> getBodySizeGuideMeasure(String skcCode, String productTypeName) {
        // Same body shape as getSizeGuideMeasure but keyed by productTypeName.
        return apis_bff.getBodySizeGuideMeasure(jsonBody("skcCode", skcCode, "productTypeName", productTypeName));
    }

    //KOL
    @Override
    public Flowable<BaseBean_New<KolInfoResponse>> getKolInfo(String kolId) {
        // The KOL id alone.
        return apis_bff.getKolInfo(params("kolId", kolId));
    }

    //搜索
    @Override
    public Flowable<BaseBean_New<List<SearchRelationBean>>> getSearchRelation(String keyword) {
        // The keyword as a string.
        return apis_sfs.getRelationStr(stringParams("keyword", keyword));
    }

    @Override
    public Flowable<BaseBean_New<HotSearchResponse>> getHotSearch(String channel) {
        // The channel alone.
        return apis_sfs.queryHotWords(params("channel", channel));
    }

    @Override
    public Flowable<BaseBean_New<HotSearchResponse>> getSearchAssociative(String keyword) {
        // The keyword alone.
        return apis_sfs.getSearchAssociative(params("keyword", keyword));
    }

    @Override
    public Flowable<BaseBean_New<SearchRecommendBean>> getSearchRecommend(int type, int pageNum) {
        // type and pageNum are always present as ints.
        return apis_sfs.queryRecommendData(params("type", type, "pageNum", pageNum));
    }

    @Override
    public Flowable<BaseBean_New<SearchResultResponse>> getSearchFilter(String keyword) {
        // A null first argument, then a body with the keyword.
        return apis_sfs.getSearchFilter(null, jsonBody("keyword", keyword));
    }

    @Override
    public Flowable<BaseBean_New<BffCollcetionListResponse>> getSearchResultList(String keyword, int pageNum, int pageSize,
                                                                                String sort, ArrayList filters,
                                                                                CollectionDetailResponse.SectionBean priceSection) {
        // Six null leading arguments, then a body with keyword, paging, sort, filters and price
        // section.
        return apis_sfs.getSearchResultList(null, null, null, null, null, null, jsonBody("keyword", keyword,
                "pageNum", pageNum, "pageSize", pageSize, "sort", sort, "filters", filters, "priceSection", priceSection));
    }

    //支付
    @Override
    public Flowable<BaseBean_New<InitPaymentBean>> initPayment(String token, String userId, String orderNo,
                                                              String paymentChannel, String paymentMethod) {
        // Null fields are left out.
        return apis_ors.initPayment(jsonBody("token", token, "userId", userId, "orderNo", orderNo,
                "paymentChannel", paymentChannel, "paymentMethod", paymentMethod));
    }

    @Override
    public Flowable<BaseBean_New<PaySubmitBean>> paySubmit(String orderNo, String paymentChannel, String paymentMethod, String token,
                                                          String tradeToken, String expiryYear, String expiryMonth, String last4,
                                                          String brand, String forterTokenId, String encryptedCard,
                                                          String cardName, EnvironmentInfoBean environmentInfo) {
        // Card details and the environmentInfo bean are sent together; null fields are dropped.
        return apis_cpfs.paySubmit(jsonBody("orderNo", orderNo, "paymentChannel", paymentChannel,
                "paymentMethod", paymentMethod, "token", token, "tradeToken", tradeToken, "expiryYear", expiryYear,
                "expiryMonth", expiryMonth, "last4", last4, "brand", brand, "forterTokenId", forterTokenId,
                "encryptedCard", encryptedCard, "cardName", cardName, "environmentInfo", environmentInfo));
    }

    @Override
    public Flowable<BaseBean_New<PaySubmitBean>> submitPay(String orderNo, String paymentChannel, String paymentMethod, String token,
                                                          String tradeToken, String expiryYear, String expiryMonth, String last4,
                                                          String brand, String forterTokenId, String encryptedCard,
                                                          String cardName, EnvironmentInfoBean environmentInfo) {
        // Alias of paySubmit.
        return paySubmit(orderNo, paymentChannel, paymentMethod, token, tradeToken, expiryYear, expiryMonth, last4,
                brand, forterTokenId, encryptedCard, cardName, environmentInfo);
    }

    @Override
    public Flowable<BaseBean_New<QueryPayBean>> queryPay(String outTradeNo, String token, String tradeNo) {
        // outTradeNo, token and tradeNo.
        return apis_cpfs.queryPay(jsonBody("outTradeNo", outTradeNo, "token", token, "tradeNo", tradeNo));
    }

    @Override
    public Flowable<BaseBean_New<QueryPayBean>> queryPayWithParams(String outTradeNo, String token, String tradeNo,
                                                                  String paymentToken, String transactionId, Map params) {
        // The params map is written as a nested JSON object.
        return apis_cpfs.query(jsonBody("outTradeNo", outTradeNo, "token", token, "tradeNo", tradeNo,
                "paymentToken", paymentToken, "transactionId", transactionId, "params", params));
    }

    //退货凭证
    @Override
    public Flowable<BaseBean_New<Object>> upCerts(String orderNumber, String serviceOrderNo, String trackingNo, List attachments) {
        // The attachment list becomes a JSON array.
        return apis_ors.upCerts(jsonBody("orderNumber", orderNumber, "serviceOrderNo", serviceOrderNo,
                "trackingNo", trackingNo, "attachments", attachments));
    }

    @Override
    public Flowable<BaseBean_New<AttachmentResponse>> viewAttachment(String serviceOrderNo) {
        // serviceOrderNo as a string.
        return apis_ors.viewAttachment(stringParams("serviceOrderNo", serviceOrderNo));
    }

    @Override
    public Flowable<ResponseBody> downloadPdf(String aeId) {
        // Returns the raw ResponseBody, so the caller reads and closes the stream.
        return apis_ors.downloadPdf(aeId);
    }

    //GA 价格上报
    @Override
    public Flowable<BaseBean_New<Object>> sendSilentRecord(String pushType, String type, String token, String price) {
        // All four fields, each dropped when null.
        return apis_ors.reportGaPrice(jsonBody("pushType", pushType, "type", type, "token", token, "price", price));
    }

    @Override
    public Flowable<BaseBean_New<Object>> submitCartAction(String pushType, String type, String token, String price) {
        // Alias of sendSilentRecord.
        return sendSilentRecord(pushType, type, token, price);
    }

    //文件下载
    @Override
    public Flowable<ResponseBody> downloadFile(String url) {
        // The URL is handed to the service as it is; the caller reads the raw body.
        return apis_lmp.downloadLanguageZip(url);
    }

    //评论
    @Override
    public Flowable<BaseBean_New<ReviewListResponse>> getReviewList(String skcCode, int pageNum, int pageSize, String userId,
                                                                   int sort, int star, String color, String country,
                                                                   List querySpuAttends) {
        // pageNum, pageSize, sort and star are always present as ints.
        return apis_review.getReviewList(jsonBody("skcCode", skcCode, "pageNum", pageNum, "pageSize", pageSize,
                "userId", userId, "sort", sort, "star", star, "color", color, "country", country,
                "querySpuAttends", querySpuAttends));
    }

    @Override
    public Flowable<BaseBean_New<CommentStarResponse>> getReviewStar(String skcCode, List querySpuAttends) {
        // skcCode and the attribute list.
        return apis_review.getReviewStar(jsonBody("skcCode", skcCode, "querySpuAttends", querySpuAttends));
    }

    @Override
    public Flowable<BaseBean_New> postReviewSupport(String reviewId, String isLike, String userId) {
        // Review id, like flag and user id.
        return apis_review.reviewSupport(jsonBody("reviewId", reviewId, "isLike", isLike, "userId", userId));
    }

    @Override
    public Flowable<BaseBean_New<Integer>> addReview(String token, String content, int score, String productTitle,
                                                    String skcCode, String source, List<ReviewMediaBean> media,
                                                    List<ReviewQasBean> qas, Long orderId, String skuCode) {
        // A null orderId is left out; score is always present.
        return apis_review.addReview(jsonBody("token", token, "content", content, "score", score,
                "productTitle", productTitle, "skcCode", skcCode, "source", source, "media", media, "qas", qas,
                "orderId", orderId, "skuCode", skuCode));
    }

    //文件上传
    @Override
    public Flowable<BaseBean_New<String>> uploadReviewImage(MultipartBody.Part file) {
        // Only the multipart part is sent.
        return apis_review.uploadAppComment(file);
    }

    @Override
    public Flowable<BaseBean_New<String>> uploadFile(MultipartBody.Part file) {
        // Alias of uploadReviewImage.
        return uploadReviewImage(file);
    }

    //收藏
    @Override
    public Flowable<BaseBean_New<Object>> updateWish(String token, String productId, String skcCode, boolean isAdd) {
        // isAdd is always sent as a JSON boolean.
        return apis_wls.addOrCancelWish(jsonBody("token", token, "productId", productId, "skcCode", skcCode, "isAdd", isAdd));
    }

    @Override
    public Flowable<BaseBean_New<Object>> addOrRemoveWish(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> changeWish(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> changeWishState(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> toggleWish(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> wishProduct(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> changeWishStatus(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> updateWishList(String token, String productId, String skcCode, boolean isAdd) {
        // Alias of updateWish.
        return updateWish(token, productId, skcCode, isAdd);
    }

    @Override
    public Flowable<BaseBean_New<Object>> updateWishList(String token, ArrayList<String> skcCodes, boolean isAdd) {
        // Same endpoint as updateWish, with a list of skc codes instead of one product.
        return apis_wls.addOrCancelWish(jsonBody("token", token, "skcCodes", skcCodes, "isAdd", isAdd));
    }

    //Look 点赞
    @Override
    public Flowable<BaseBean_New<WishLookIdsBean>> modifyWishList(String userId, String token, int inWishList, List<String> lookIds) {
        // inWishList is always present as an int.
        return apis_wls.modifyWish(jsonBody("userId", userId, "token", token, "inWishList", inWishList, "lookIds", lookIds));
    }

    //记录用户浏览的商品
    @Override
    public Flowable<BaseBean_New<Object>> postTrackingEvent(String skcCode, String token) {
        // The token and one skc code.
        return apis_wls.recordCustomerProducts(jsonBody("token", token, "skcCode", skcCode));
    }

    @Override
    public Flowable<BaseBean_New<Object>> submitSkcList(String token, String region, List visitLogs) {
        // Same endpoint as postTrackingEvent, with region and a visit log list.
        return apis_wls.recordCustomerProducts(jsonBody("token", token, "region", region, "visitLogs", visitLogs));
    }

    //Klarna 分期文案; the view passes the site tier first, which the request does not use
    @Override
    public Flowable<KlarnaInfoBean> getKlarnaInfo(String siteTier, String clientId, String placementKey, String channel,
                                                  String locale, String purchaseAmount) {
        // The remaining five values go to the service one by one.
        return apis_osm.getKlarnaInfo(clientId, placementKey, channel, locale, purchaseAmount);
    }

    // --- ord (OrderDetailReactV2Presenter, ExchangeOrderEditAddressPresenter) ---
    public Flowable<BaseBean_New<com.dravetra.dravetra.core.bean.SelfPaymentsBean>> queryOrderPayments(String orderNo, String token) {
        // Not part of the interfaces; order number and token.
        return apis_cpfs.queryPayments(jsonBody("orderNo", orderNo, "token", token));
    }

    public Flowable<BaseBean_New<PaySubmitBean>> submitOrderPay(String orderNo, String paymentChannel, String paymentMethod,
                                                              String token, String tradeToken, String expiryYear,
                                                              String expiryMonth, String last4, String brand,
                                                              String forterTokenId, String returnUrl, String sessionToken,
                                                              String terminalId) {
        // Same endpoint as paySubmit, but adds returnUrl, sessionToken and terminalId and has no
        // encryptedCard, cardName or environmentInfo.
        return apis_cpfs.paySubmit(jsonBody("orderNo", orderNo, "paymentChannel", paymentChannel, "paymentMethod", paymentMethod,
                "token", token, "tradeToken", tradeToken, "expiryYear", expiryYear, "expiryMonth", expiryMonth,
                "last4", last4, "brand", brand, "forterTokenId", forterTokenId, "returnUrl", returnUrl,
                "sessionToken", sessionToken, "terminalId", terminalId));
    }

    public Flowable<BaseBean_New<QueryPayBean>> confirmOrderPay(String outTradeNo, String token, String tradeNo,
                                                               String paymentToken, String transactionId, Map params) {
        // Builds the same body as queryPayWithParams.
        return apis_cpfs.query(jsonBody("outTradeNo", outTradeNo, "token", token, "tradeNo", tradeNo,
                "paymentToken", paymentToken, "transactionId", transactionId, "params", params));
    }

    public Flowable<BaseBean_New<QueryPayBean>> queryOrderPay(String outTradeNo, String token, String tradeNo) {
        // Builds the same body as queryPay.
        return apis_cpfs.queryPay(jsonBody("outTradeNo", outTradeNo, "token", token, "tradeNo", tradeNo));
    }

    public Flowable<BaseBean_New<QueryInstalmentsBean>> queryOrderInstalments(String token, String orderNo) {
        // Token and order number.
        return apis_ors.queryInstalments(jsonBody("token", token, "orderNo", orderNo));
    }

    public Flowable<BaseBean_New<InitPaymentBean>> initOrderPayment(String token, String userId, String orderNo,
                                                                   String paymentChannel, String paymentMethod) {
        // Builds the same body as initPayment.
        return apis_ors.initPayment(jsonBody("token", token, "userId", userId, "orderNo", orderNo,
                "paymentChannel", paymentChannel, "paymentMethod", paymentMethod));
    }

    public Flowable<BaseBean_New<com.dravetra.dravetra.core.bean.ExclusiveCouponBean>> joinOrderActivity(String orderNo, int activityType) {
        // activityType is always present as an int.
        return apis_ors.queryCouponInfo(jsonBody("orderNo", orderNo, "activityType", activityType));
    }

    public Flowable<BaseBean_New<List<com.dravetra.dravetra.core.bean.TrackPackageResponse>>> searchTrackInfo(String token, String orderNo) {
        // Token and order number.
        return apis_ors.getOrderTrack(jsonBody("token", token, "orderNo", orderNo));
    }

    public void saveOrderDetailExchangeShow(boolean shown) {
        // Stored under "order_detail_exchange_show".
        sp.putBoolean("order_detail_exchange_show", shown);
    }

    public boolean readOrderDetailExchangeShow() {
        // False when never stored.
        return sp.getBoolean("order_detail_exchange_show", false);
    }

    public Flowable<BaseBean_New<List<StateBean>>> queryStateList(Map<String, String> params, String countryId) {
        // Copies params, so the caller's map is left unchanged; a countryId already in params is
        // replaced.
        Map<String, String> map = new java.util.LinkedHashMap<>(params);
        map.put("countryId", countryId);
        return apis_ufs.getState(readUserToken(), map);
    }

    public Flowable<BaseBean_New<List<CityBean>>> queryCityList(Map<String, String> params, String stateId, String countryId) {
        // Copies params, then sets stateId and countryId, replacing any existing values.
        Map<String, String> map = new java.util.LinkedHashMap<>(params);
        map.put("stateId", stateId);
        map.put("countryId", countryId);
        return apis_ufs.getCity(readUserToken(), map);
    }

    // --- service part ---
    // PreLoadWorker's start-up requests and the settings it stores.
    private com.dravetra.dravetra.core.http.Apis_Abt apis_abt;

    public void savePreferenceString(String key, String value) {
        // Generic writer; getPreferenceString reads the same key.
        sp.putString(key,value);
    }

    //ABT 实验分组
    public Flowable<BaseBean_New<com.dravetra.dravetra.core.bean.AbtServiceBean>> getAbtService(String siteId) {
        // The device id is added to the site id.
        return apis_abt.getAbtService(params("siteId", siteId, "deviceId", getDeviceId()));
    }

    //所属站点配置
    public Flowable<BaseBean_New<com.dravetra.dravetra.core.bean.ConfigSiteBean>> getConfigSite(String siteId) {
        // The site id alone.
        return apis_ors.getConfigSite(jsonBody("siteId", siteId));
    }

    //发现页开关
    public Flowable<BaseBean_New<List<String>>> getAppNewSwitch() {
        // No parameters.
        return apis_bff.getAppNewSwitch();
    }

    //订阅开关
    public Flowable<BaseBean_New<List<String>>> getSubscribeSwitch(String siteId) {
        // The site id alone.
        return apis_ufs.subscribeSwitch(jsonBody("siteId", siteId));
    }

    //图片加载统计配置
    public Flowable<BaseBean_New<com.dravetra.dravetra.core.bean.SpeedSizeConfigBean>> getSpeedSizeConfig(String siteId) {
        // The site id alone.
        return apis_scms.speedSizeConfig(params("siteId", siteId));
    }

    //开机广告（按站点、币种、语言）
    public Flowable<BaseBean_New<AppStartupTable>> getSplashAdv(String width, String height, String siteId,
                                                                 String regionCode, String languageCode) {
        // The five-string overload goes to the site content service; the three-string one goes to
        // the Java service.
        return apis_scms.getSplashAdv(params("width", width, "height", height, "siteId", siteId,
                "regionCode", regionCode, "languageCode", languageCode));
    }

    //语言包最新版本
    public Flowable<BaseBean_New<com.dravetra.dravetra.core.bean.NewVersionLanguageBean>> getNewVersionLanguage(String version) {
        // The version alone.
        return apis_lmp.getNewVersion(params("version", version));
    }
}
