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
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.AddCardBean;
import com.dravetra.dravetra.core.bean.AddCommentBean;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewPhotoBean;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.AddressBeanNew;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.CabanaUtilbean;
import com.dravetra.dravetra.core.bean.CampaignBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategoryFilterBean;
import com.dravetra.dravetra.core.bean.CategoryJavaParentBean;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CheckEmailBean;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentNewListParentBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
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
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryBeanNew;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.CouponNotifyBean;
import com.dravetra.dravetra.core.bean.DeleteCardBean;
import com.dravetra.dravetra.core.bean.FBBean;
import com.dravetra.dravetra.core.bean.FeedbackTypeBean;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;
import com.dravetra.dravetra.core.bean.GGLoginBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeOrderBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.HomeUpdateBean;
import com.dravetra.dravetra.core.bean.JpushProductBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.bean.NewInBean;
import com.dravetra.dravetra.core.bean.OrderBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.OrderTrackBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayPalPaymentResultBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.PaypalInfoBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductReviewBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ProfileBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.bean.SettleAccountsBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.SignUpBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.StateBeanNew;
import com.dravetra.dravetra.core.bean.SupportBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.bean.UnPaidOrderBean;
import com.dravetra.dravetra.core.bean.UpdateDefaultCardBean;
import com.dravetra.dravetra.core.bean.WishListNewParentBean;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.data.local.LocalDataSource;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;
import com.dravetra.dravetra.core.data.local.database.dao.SearchHistoryDao;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;
import com.dravetra.dravetra.core.data.remote.RemoteDataSource;
import com.dravetra.dravetra.core.http.Apis;
import com.dravetra.dravetra.core.http.Apis_Community;
import com.dravetra.dravetra.core.http.Apis_Java;
import com.dravetra.dravetra.core.imageloader.GlideApp;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.MD5;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    private Apis apis;
    private Apis_Java apis_java;
    private Apis_Community apis_community;
    private SPUtil sp;
    private DaoSession daoSession;
    private static String jpushTag;
    private boolean isFromEmail;
    private String grade;
    @Inject
    DataManager(@Named("old")Retrofit oldRetrofit,@Named("new") Retrofit newRetrofit,
                @Named("community")Retrofit communityRetrofit,
                SPUtil sp, DaoSession daoSession){
        apis = oldRetrofit.create(Apis.class);
        apis_java = newRetrofit.create(Apis_Java.class);
        apis_community = communityRetrofit.create(Apis_Community.class);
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
        sp.putString("userId",userId);
    }

    @Override
    public String getUserId() {
        return sp.getString("userId","");
    }

    //dravetra id（DravetraAnalysisFactory reads "dravetra_id"）
    @Override
    public void saveDravetraId(String dravetraId) {
        sp.putString("dravetra_id",dravetraId);
    }

    @Override
    public void saveRefreshToken(String refreshToken) {
        sp.putString("refresh_token",refreshToken);
    }

    @Override
    public void saveUserType(String userType) {
        sp.putString("user_type",userType);
    }

    /**
     * The device id the requests carry (setPubRequest's "deviceId").
     */
    @Override
    public String getDeviceId() {
        return APKVersionCodeUtils.getDeviceId(App.getInstance());
    }

    /**
     * Logged in while a user token is stored.
     */
    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(readUserToken());
    }

    @Override
    public void setRememberLogin(boolean remember) {
        sp.putBoolean("remember_login",remember);
    }

    @Override
    public boolean isRememberLogin() {
        return sp.getBoolean("remember_login",false);
    }

    @Override
    public void setAutoLoginFlag(boolean autoLogin) {
        sp.putBoolean("auto_login",autoLogin);
    }

    //退出登录 / 注销账号时清除
    @Override
    public void clearUserInfo() {
        cleanUserToken();
        cleanUserEmail();
        cleanNickName();
        cleanUserPhoto();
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
        cleanUserCartId();
        cleanBagQuantity();
    }

    @Override
    public void clearCouponData() {
        cleanCouponId();
    }

    @Override
    public void clearLoginType() {
        cleanUserFBAppId();
        cleanUserGGAppId();
    }

    @Override
    public void clearUserSettings() {
        if (sp.contains("remember_login")) {
            sp.remove("remember_login");
        }
        if (sp.contains("auto_login")) {
            sp.remove("auto_login");
        }
    }

    @Override
    public void clearAddressData() {
        if (sp.contains("address_validate_json")) {
            sp.remove("address_validate_json");
        }
    }

    //站点：国家、币种、语言（SiteLanguageUtil reads "country_info", "currency_code", "currency_symbol", "language_code"）
    @Override
    public void saveCountryInfo(CountryInfoResponse countryInfo) {
        sp.putString("country_info",new Gson().toJson(countryInfo));
    }

    @Override
    public CountryInfoResponse getCountryInfo() {
        String json = sp.getString("country_info","");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json,CountryInfoResponse.class);
    }

    @Override
    public void saveCountryCode(String countryCode) {
        sp.putString("country_code",countryCode);
    }

    @Override
    public String getCountryCode() {
        return sp.getString("country_code","");
    }

    @Override
    public void saveSiteCode(String siteCode) {
        sp.putString("site_code",siteCode);
    }

    @Override
    public String getSiteCode() {
        return sp.getString("site_code","");
    }

    @Override
    public void saveRegionCode(String regionCode) {
        sp.putString("region_code",regionCode);
    }

    @Override
    public String getRegionCode() {
        return sp.getString("region_code","");
    }

    @Override
    public void saveCountryName(String countryName) {
        sp.putString("country_name",countryName);
    }

    @Override
    public void saveStoreCode(String storeCode) {
        sp.putString("store_code",storeCode);
    }

    @Override
    public void saveWarehouseCode(String warehouseCode) {
        sp.putString("warehouse_code",warehouseCode);
    }

    @Override
    public void saveTimeZone(String timeZone) {
        sp.putString("time_zone",timeZone);
    }

    @Override
    public void savePhoneCode(String phoneCode) {
        sp.putString("phone_code",phoneCode);
    }

    @Override
    public void savePostalCode(String postalCode) {
        sp.putString("postal_code",postalCode);
    }

    @Override
    public void saveAddressFormat(String addressFormat) {
        sp.putString("address_format",addressFormat);
    }

    @Override
    public void saveCityName(String cityName) {
        sp.putString("city_name",cityName);
    }

    @Override
    public void saveCurrencyCode(String currencyCode) {
        sp.putString("currency_code",currencyCode);
    }

    @Override
    public String getCurrencyCode() {
        return sp.getString("currency_code","");
    }

    @Override
    public void saveCurrencySymbol(String currencySymbol) {
        sp.putString("currency_symbol",currencySymbol);
    }

    @Override
    public String getCurrencySymbol() {
        return sp.getString("currency_symbol","");
    }

    @Override
    public void saveCurrencyName(String currencyName) {
        sp.putString("currency_name",currencyName);
    }

    @Override
    public void saveLanguageCode(String languageCode) {
        sp.putString("language_code",languageCode);
    }

    @Override
    public String getLanguageCode() {
        return sp.getString("language_code","");
    }

    @Override
    public void saveLanguageShowName(String showName) {
        sp.putString("language_show_name",showName);
    }

    @Override
    public String getFirstName() {
        return sp.getString("first_name","");
    }

    @Override
    public String getLastName() {
        return sp.getString("last_name","");
    }

    @Override
    public String getPhone() {
        return sp.getString("phone","");
    }

    @Override
    public String getLocale() {
        return sp.getString("locale","");
    }

    //地址校验规则（LoginPresenter: Gson list of AddressValidateBean）
    @Override
    public void saveAddressValidateJson(String json) {
        sp.putString("address_validate_json",json);
    }

    @Override
    public String getAddressValidateJson() {
        return sp.getString("address_validate_json","");
    }

    //首页主题（DravetraAnalysisFactory and FirebaseAnalysisFactory read "current_theme"）
    @Override
    public void saveCurrentTheme(String theme) {
        sp.putString("current_theme",theme);
    }

    @Override
    public String getCurrentTheme() {
        return sp.getString("current_theme","");
    }

    @Override
    public void saveThemeSwitchTime(long time) {
        sp.put("theme_switch_time",time);
    }

    @Override
    public void saveSideBarCloseTime(long time) {
        sp.put("side_bar_close_time",time);
    }

    //活动开关
    @Override
    public void saveActivitySwitchJson(String json) {
        sp.putString("activity_switch_json",json);
    }

    @Override
    public String getActivitySwitchJson() {
        return sp.getString("activity_switch_json","");
    }

    @Override
    public String getSevenFourWindowJson() {
        return sp.getString("seven_four_window_json","");
    }

    /**
     * The activity / 7-4 window of a site stays shown until it is closed there.
     */
    @Override
    public void saveWindowShowState(String siteId, boolean show) {
        sp.putBoolean("window_show_" + siteId,show);
    }

    @Override
    public boolean isWindowShown() {
        return sp.getBoolean("window_show_" + SiteLanguageUtil.getCurrentSiteId(),true);
    }

    @Override
    public String getLiveChatSwitch() {
        return sp.getString("customersale_chat","");
    }

    //订阅弹窗（SubscribePopupWindowManager reads "subscribePopupListTime" + site id）
    @Override
    public String getSubscribeSwitchValue() {
        return sp.getString("subscribe_ab_var","");
    }

    @Override
    public String getSubscribeSiteIds() {
        return sp.getString("subscribe_ab_site_ids","");
    }

    @Override
    public String getSubscribePopupStatus() {
        return sp.getString("subscribe_popup_status","");
    }

    @Override
    public void saveSubscribePopupTime(long time) {
        sp.put("subscribePopupListTime" + SiteLanguageUtil.getCurrentSiteId(),time);
    }

    @Override
    public long getSubscribePopupTime() {
        return sp.getLong("subscribePopupListTime" + SiteLanguageUtil.getCurrentSiteId(),0L);
    }

    //新人券弹窗
    @Override
    public long getNewCustomerCouponTime() {
        return sp.getLong("new_customer_coupon_time",0L);
    }

    @Override
    public void saveNewCustomerCouponUser(String user) {
        sp.putString("new_customer_coupon_user",user);
    }

    @Override
    public void saveGuestCouponUser(String user) {
        sp.putString("guest_coupon_user",user);
    }

    @Override
    public void saveCouponIconShown(boolean shown) {
        sp.putBoolean("coupon_icon_show",shown);
    }

    @Override
    public boolean isCouponIconShown() {
        return sp.getBoolean("coupon_icon_show",false);
    }

    //商品详情：评分弹窗、活动弹窗
    @Override
    public void saveReviewPrompted(boolean prompted) {
        sp.putBoolean("review_prompted",prompted);
    }

    @Override
    public boolean isReviewPrompted() {
        return sp.getBoolean("review_prompted",false);
    }

    @Override
    public void saveReviewDone(boolean done) {
        sp.putBoolean("review_done",done);
    }

    @Override
    public boolean isReviewDone() {
        return sp.getBoolean("review_done",false);
    }

    @Override
    public void saveReviewPromptTime(long time) {
        sp.put("review_prompt_time",time);
    }

    @Override
    public long getReviewPromptTime() {
        return sp.getLong("review_prompt_time",0L);
    }

    @Override
    public void saveSkcActivityPopupTime(long time) {
        sp.put("skc_activity_popup_time",time);
    }

    @Override
    public long getSkcActivityPopupTime() {
        return sp.getLong("skc_activity_popup_time",0L);
    }

    //列表列数（FirebaseAnalysisFactory reads "collection_span_count"）
    @Override
    public void saveCollectionSpanCount(int spanCount) {
        sp.putInt("collection_span_count",spanCount);
    }

    @Override
    public int getCollectionSpanCount() {
        return sp.getInt("collection_span_count",2);
    }

    //结算
    @Override
    public void saveSelectedIndex(int index) {
        sp.putInt("checkout_pay_index",index);
    }

    @Override
    public void saveCheckoutNoticeState(String cartId, boolean show) {
        sp.putBoolean("checkout_notice_" + cartId,show);
    }

    @Override
    public boolean isCheckoutNoticeShown(String cartId) {
        return sp.getBoolean("checkout_notice_" + cartId,true);
    }

    @Override
    public void saveCheckoutCardParams(String json) {
        sp.putString("checkout_card_params",json);
    }

    @Override
    public String getCheckoutCardParams() {
        return sp.getString("checkout_card_params","");
    }

    @Override
    public boolean isGooglePayEnabled() {
        return sp.getBoolean("google_pay_enabled",false);
    }

    //广告归因（事件参数 fbc / fbp / event_id / pixel_id / gclid / gbraid / wbraid / att）
    @Override
    public String getFbc() {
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
        return sp.getString(key,defValue);
    }

    @Override
    public String getRecommendAbTest() {
        return sp.getString("recommend_ab_test","");
    }

    @Override
    public String getPdpRecommendAbSiteIds() {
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
        SearchHistory history = daoSession.getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.SearchName.eq(searchName)).unique();
        if (history == null){
            if (daoSession.getSearchHistoryDao().loadAll().size() < 20){
                history = new SearchHistory();
                history.setSearchName(searchName);
                daoSession.getSearchHistoryDao().insert(history);
            }else {
                history = daoSession.getSearchHistoryDao().loadAll().get(19);
                history.setSearchName(searchName);
                daoSession.getSearchHistoryDao().update(history);
            }
        }
    }

    @Override
    public List<SearchHistory> readSearchHistory() {
        List<SearchHistory> list = daoSession.getSearchHistoryDao().loadAll();
        Collections.reverse(list);
        return list;
    }

    @Override
    public void clearSearchHistory(String searchName) {
        SearchHistory history = daoSession.getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.SearchName.eq(searchName)).unique();
        daoSession.getSearchHistoryDao().delete(history);
    }

    @Override
    public void clearAllSearchHistory() {
        daoSession.getSearchHistoryDao().deleteAll();
    }

    //用户头像的SP
    @Override
    public void saveUserPhoto(String photo) {
        sp.putString("USER_PHOTO",photo);
    }

    @Override
    public String readUserPhoto() {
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
        sp.putString("NICK_NAME",nickName);
    }

    @Override
    public String readNickName() {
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
        isFromEmail = fromEmail;
    }

    @Override
    public void setGrade(String grade) {
        this.grade = grade;
    }

    @Override
    public String readGrade() {
        return grade;
    }

    @Override
    public void setUserHeadToComment() {
        if (sp.getBoolean("USER_HEAD_TO_COMMENT",true)){
            sp.putBoolean("USER_HEAD_TO_COMMENT",false);
        }else {
            sp.putBoolean("USER_HEAD_TO_COMMENT",true);
        }
    }

    @Override
    public boolean getUserHeadToComment() {
        return sp.getBoolean("USER_HEAD_TO_COMMENT",true);
    }

    @Override
    public void saveHomedata(String homeData) {
        sp.putString("HOME_DATA",homeData);
    }

    @Override
    public String readHomedata() {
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
        sp.putString("CATEGORY_DATA",categoryData);
    }

    @Override
    public String readCategorydata() {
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
        return sp.getBoolean("is_first_open",true);
    }

    @Override
    public void cleanIsFirstOpen() {
        if (sp.contains("is_first_open")) {
            sp.remove("is_first_open");
        }
    }

    @Override
    public void saveIsFirstOpen() {
        sp.putBoolean("is_first_open",false);
    }

    @Override
    public boolean isInvited() {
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
        sp.putBoolean("is_invited",true);
    }

    @Override
    public boolean hasBranch() {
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
        sp.putBoolean("has_branch",true);
    }

    @Override
    public void cleanBranchType() {
        if (sp.contains("branch_type")) {
            sp.remove("branch_type");
        }
    }

    @Override
    public void saveBranchType(String branchType) {
        sp.putString("branch_type",branchType);
    }

    @Override
    public String getBranchType() {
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
        sp.putString("branch_value",branchValue);
    }

    @Override
    public String getBranchValue() {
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
        sp.putString("branch_id",branchId);
    }

    @Override
    public String getBranchId() {
        return sp.getString("branch_id","");
    }

    @Override
    public void cleanOrderRequestTime() {
        if (sp.contains("OrderRequestTime")) {
            sp.remove("OrderRequestTime");
        }
    }

    @Override
    public void saveOrderRequestTime(String orderRequestTime) {
        sp.putString("OrderRequestTime",orderRequestTime);
    }

    @Override
    public String getOrderRequestTime() {
        return sp.getString("OrderRequestTime","");
    }

    @Override
    public void saveLiveChatData(String liveChatData) {
        sp.putString("liveChatData",liveChatData);
    }

    @Override
    public String LiveChatData() {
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
        sp.putString("liveChatDataProduct",liveChatDataProduct);
    }

    @Override
    public String LiveChatDataProduct() {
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
        clearAllAppStartup();
        daoSession.getAppStartupTableDao().insert(data);
    }

    @Override
    public List<AppStartupTable> readAppStartup() {
        return daoSession.getAppStartupTableDao().loadAll();
    }

    @Override
    public void clearAllAppStartup() {
        daoSession.getAppStartupTableDao().deleteAll();
    }

    @Override
    public void saveImageToFile(String url, AppStartupTable data) {
        GlideApp.with(App.getInstance())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveAppStartup(data);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }
                });
    }

    @Override
    public void saveNewCabanaCount() {
        int count = getNewCabanaCount();
        sp.putInt("NewCabanaCount",count + 1);
    }

    @Override
    public int getNewCabanaCount() {
        return sp.getInt("NewCabanaCount",0);
    }

    @Override
    public void saveDailyCouponShowTime(String time) {
        sp.putString("DailyCouponShowTime",time);
    }

    @Override
    public String getDailyCouponShowTime() {
        return sp.getString("DailyCouponShowTime","");
    }

    @Override
    public String readBundleInfo() {
        return sp.getString("rn_bundle_file_info");
    }

    @Override
    public void saveBundleInfo(String data) {
        sp.putString("rn_bundle_file_info",data);
    }

    @Override
    public boolean getIsSignIn() {
        return sp.getBoolean("is_sign_in",false);
    }

    @Override
    public void setIsSignIn(boolean isSignIn) {
        sp.putBoolean("is_sign_in",isSignIn);
    }

    /**
     * 公共加密部分
     */

    private Map<String,String> setPubRequest(String action){
        String time = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("action",action);
        map.put("tamp",time);
        map.put("sign",MD5.getMD5ofStr("YOUR_SIGN_SALT" + time,"UTF-8"));
        map.put("mobile_version",APKVersionCodeUtils.getVersionName(App.getInstance()));
        map.put("phone_type","2");
        map.put("deviceId", APKVersionCodeUtils.getDeviceId(App.getInstance()));
        return map;
    }

    /**
     * 获取网络数据接口
     * */

    //首页
    @Override
    public Flowable<BaseBean_New<HomeBannerBean>> getHomeData() {
        Map<String, String> map = setPubRequest("");
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getHomeData(body);
    }

    @Override
    public Flowable<BaseBean_New<HomeProductBean>> getHomeProductListData(int pageNum) {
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
        Map<String, String> map = setPubRequest("getCategoryFilters");
        map.put("id_category",id_category);
        return apis.getCategoryFilters(map);
    }

    //分类/首页/ Search排序条件
    @Override
    public Flowable<BaseBean<CategorySortsBean>> getCategorySorts() {
        Map<String, String> map = setPubRequest("getSorts");
        return apis.getCategorySorts(map);
    }

    //获取商品信息详情
    @Override
    public Flowable<BaseBean<ProductDetailBean>> getProductDetail(String accesstoken, String id_product, String id_product_attribute,String variantId) {
        Map<String, String> map = setPubRequest("getProduct");
        map.put("access_token",accesstoken);
        map.put("id_product",id_product);
        map.put("id_product_attribute",id_product_attribute);
        map.put("variantId",variantId);
        return apis.getProductDetail(map);
    }

    @Override
    public Flowable<BaseBean_New<ProductSizeGuideBean>> getProductSizeGuide(String token,String spuId) {
        Map<String, String> map = setPubRequest("");
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getProductSizeGuide(body,token);
    }

    //加车
    @Override
    public Flowable<BaseBean<ProductDetailBean>> getProductDialogDetail(String access_token, String id_product, String id_product_attribute,String id_cart) {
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
        Map<String, String> map = setPubRequest("getComments");
        map.put("id_product",id_product);
        map.put("page",String.valueOf(page));
        return apis.getProductReview(map);
    }

    //增加商品评论
    @Override
    public Flowable<BaseBean> addReview(String accessToken, String id_product, String title, String description,int score,List<String> imgpaths) {
        Map<String, String> map = setPubRequest("addComment");
        map.put("access_token",accessToken);
        map.put("id_product",id_product);
        map.put("title",title);
        map.put("description",description);
        map.put("score",String.valueOf(score));
        List<String> strings = new ArrayList<>();
        for (String imgpath : imgpaths) {
            if (new File(imgpath).exists()){
                Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
                String bitstr = bitmap2StrByBase64(bitmap);
                strings.add(bitstr);
            }
        }
        return apis.addReview(map,strings);
    }

    //base64
    private String bitmap2StrByBase64(Bitmap bit) {
        if (bit != null) {
            ByteArrayOutputStream bos=new ByteArrayOutputStream();
            //以质量50压缩为JPEG
            bit.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            byte[] bytes=bos.toByteArray();
            return Base64.encodeToString(bytes,Base64.DEFAULT);

        }else return null;
    }

    //获取导航页
    @Override
    public Flowable<BaseBean<NavigationBean>> getNavigation() {
        Map<String, String> map = setPubRequest("getlists");
        return apis.getNavigation(map);
    }

    //获取收藏产品列表
    @Override
    public Flowable<BaseBean<WishlistBean>> getWishlist(String accesstoken, int p) {
        Map<String, String> map = setPubRequest("getWishlists");
        map.put("access_token",accesstoken);
        map.put("p",String.valueOf(p));
        return apis.getWishlist(map);
    }

    //删除收藏产品
    @Override
    public Flowable<BaseBean> removeWishlist(String accesstoken, String id_product_attribute) {
        Map<String, String> map = setPubRequest("delWishlist");
        map.put("access_token",accesstoken);
        map.put("id_product",id_product_attribute);
        return apis.removeWishlist(map);
    }

    //增加收藏
    @Override
    public Flowable<BaseBean> addWishlist(String accesstoken, String id_product) {
        Map<String, String> map = setPubRequest("setWishlist");
        map.put("access_token",accesstoken);
        map.put("id_product",id_product);
        return apis.addWishlist(map);
    }

    //登录
    @Override
    public Flowable<BaseBean<LoginBean>> login(String email, String passwd) {
        Map<String, String> map = setPubRequest("login");
        map.put("email",email);
        map.put("password",passwd);
        map.put("id_cart",readUserCartId());
        return apis.login(map);
    }

    //FB登录
    @Override
    public Flowable<BaseBean<FBBean>> loginWithFB(String id_app, String email, String firstName, String lastName) {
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
        Map<String, String> map = new HashMap<>();
        map.put("appId",id_app);
        map.put("email",email);
        map.put("firstName",firstName);
        map.put("lastName",lastName);
        map.put("imageUrl",imageUrl);
        map.put("nickname",nickname);
        map.put("cartId",readUserCartId());
        map.put("action",action);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.loginWithGG(body);
    }

    @Override
    public Flowable<Object> gaPurchase(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("data",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.gaPurchase(body);
    }

    //获取忘记密码
    @Override
    public Flowable<BaseBean<LoginBean>> forgotPassword(String email) {
        Map<String, String> map = setPubRequest("forgotpwd");
        map.put("email",email);
        return apis.forgotPassword(map);
    }


    //注册
    @Override
    public Flowable<BaseBean<SignUpBean>> signUp(String email, String passwd, String confirmPwd, String newsletter) {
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
        Map<String, String> map = setPubRequest("getAddresses");
        map.put("access_token",accessToken);
        return apis.getMyAddress(map);
    }

    //获取购物车列表
    @Override
    public Flowable<BaseBean<CartBean>> getCart(String id_cart, String access_token) {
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
        Map<String, String> map = setPubRequest("getCountrys");
        return apis.getAddressCountry(map);
    }

    //获取收货地址州
    @Override
    public Flowable<BaseBean<StateBean>> getAddressState(String id_country) {
        Map<String, String> map = setPubRequest("getStates");
        map.put("id_country",id_country);
        return apis.getAddressState(map);
    }

    //获取订单详情
    @Override
    public Flowable<BaseBean<OrderDetailBean>> getOrderDetail(String access_token, String id_order) {
        Map<String, String> map = setPubRequest("getOrderDetail");
        map.put("access_token",access_token);
        map.put("id_order",id_order);
        return apis.getOrderDetail(map);
    }

    //获取卡列表
    @Override
    public Flowable<BaseBean<CardListBean>> getCardList(String access_token) {
        Map<String, String> map = setPubRequest("getCards");
        map.put("access_token",access_token);
        return apis.getCardList(map);
    }

    //增加用户信用卡
    @Override
    public Flowable<BaseBean<AddCardBean>> getAddCard(String access_token, String stripe_token) {
        Map<String, String> map = setPubRequest("addCard");
        map.put("access_token",access_token);
        map.put("stripe_token",stripe_token);
        return apis.getAddCard(map);
    }

    //删除用户信用卡
    @Override
    public Flowable<BaseBean<DeleteCardBean>> getDeleteCard(String access_token, String id_card) {
        Map<String, String> map = setPubRequest("delCard");
        map.put("access_token",access_token);
        map.put("id_card",id_card);
        return apis.getDeleteCard(map);
    }

    //设置默认信用卡
    @Override
    public Flowable<BaseBean<UpdateDefaultCardBean>> getUpdateDefault(String access_token, String id_card) {
        Map<String, String> map = setPubRequest("setDefaultCard");
        map.put("access_token",access_token);
        map.put("id_card",id_card);
        return apis.getUpdateDefaultCard(map);
    }

    //Stripe支付
    @Override
    public Flowable<BaseBean<PaymentResultBean>> getPaymentStripe(String access_token, String id_cart, String id_card) {
        Map<String, String> map = setPubRequest("setPaymentOrderByCard");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_card",id_card);
        if (isFromEmail){
            map.put("mailchimp","1");
        }
        return apis.getPaymentStripe(map);
    }

    //去结算
    @Override
    public Flowable<BaseBean<SettleAccountsBean>> getSettleAccounts(String access_token, String id_cart) {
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
        Map<String, String> map = setPubRequest("delAddress");
        map.put("access_token",access_token);
        map.put("id_address",id_address);
        return apis.delAddress(map);
    }

    //获取所有订单
    @Override
    public Flowable<BaseBean<OrderBean>> getOrderList(String access_token, int p) {
        Map<String, String> map = setPubRequest("getOrders");
        map.put("access_token",access_token);
        map.put("p",String.valueOf(p));
        return apis.getOrderList(map);
    }

    @Override
    public Flowable<BaseBean> delCartProduct(String access_token, String id_cart, String id_product_attribute, String id_product) {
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
        Map<String, String> map = setPubRequest("getCartCarriers");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        return apis.getLogisticsMode(map);
    }

    @Override
    public Flowable<BaseBean> setLogisticsMode(String access_token, String id_cart, String id_carrier) {
        Map<String, String> map = setPubRequest("setCartCarrier");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_carrier",id_carrier);
        return apis.setLogisticsMode(map);
    }

    @Override
    public Flowable<BaseBean> selectShipAddress(String access_token, String id_cart, String id_address_shipping) {
        Map<String, String> map = setPubRequest("setCartShippingAddress");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_address_shipping",id_address_shipping);
        return apis.selectShipAddress(map);
    }

    @Override
    public Flowable<BaseBean> selectBillAddress(String access_token, String id_cart, String id_address_billing) {
        Map<String, String> map = setPubRequest("setCartBillingAddress");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("id_address_billing",id_address_billing);
        return apis.selectBillAddress(map);
    }

    @Override
    public Flowable<BaseBean> dualPaymentStripe(String access_token, String id_order, String id_card) {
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
        Map<String, String> map = setPubRequest("setCartDiscount");
        map.put("access_token", access_token);
        map.put("id_cart", id_cart);
        map.put("code",code);
        return apis.applyCoupon(map);
    }

    @Override
    public Flowable<BaseBean> selectCoupon(String access_token, String id_cart, String id_cart_rule) {
        Map<String, String> map = setPubRequest("setCartDiscountByIdRule");
        map.put("access_token", access_token);
        map.put("id_cart", id_cart);
        map.put("id_cart_rule",id_cart_rule);
        return apis.selectCoupon(map);
    }

    @Override
    public Flowable<BaseBean> delCoupon(String access_token, String id_cart, String id_discount) {
        Map<String, String> map = setPubRequest("delCartDiscount");
        map.put("access_token", access_token);
        map.put("id_cart", id_cart);
        map.put("id_discount", id_discount);
        return apis.delCoupon(map);
    }

    //搜索框
    @Override
    public Flowable<BaseBean<CategoryBean>> search(String search_query, int page) {
        Map<String, String> map = setPubRequest("getSearch");
        map.put("search_query",search_query);
        map.put("page",String.valueOf(page));
        return apis.search(map);
    }

    //Support
    @Override
    public Flowable<BaseBean<SupportBean>> getSupport() {
        Map<String, String> map = setPubRequest("getFaqs");
        return apis.getSupport(map);
    }

    //checkCartProduct
    @Override
    public Flowable<BaseBean> checkCartProduct(String action,String token, String id_cart) {
        Map<String, String> map = setPubRequest(action);
        map.put("access_token",token);
        map.put("id_cart",id_cart);
        return apis.checkCartProduct(map);
    }

    //checkOrderProduct
    @Override
    public Flowable<BaseBean> checkOrderProduct(String access_token, String id_cart) {
        Map<String, String> map = setPubRequest("checkOrderProduct");
        map.put("access_token",access_token);
        map.put("id_order",id_cart);
        return apis.checkOrderProduct(map);
    }

    //获取支付方式
    @Override
    public Flowable<BaseBean<PaymentMethodBean>> obtainPaymentMethod(String access_token) {
        Map<String, String> map = setPubRequest("getPaymentType");
        map.put("access_token",access_token);
        return apis.obtainPaymentMethod(map);
    }

    @Override
    public Flowable<BaseBean<PaymentResultBean>> FreeToPay(String access_token, String id_cart) {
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
        map.put("mobile_type","2");
        map.put("access_token",access_token);
        return apis.checkJpush(map);
    }

    /**
     * PaypalInfo
     * */
    @Override
    public Flowable<BaseBean<PaypalInfoBean>> paypalInfo(String access_token, String id_cart) {
        Map<String, String> map = setPubRequest("getPaymentCartDetail");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        return apis.paypalInfo(map);
    }

    @Override
    public Flowable<BaseBean<PaymentResultBean>> googlePay(String access_token, String id_cart, String source) {
        Map<String, String> map = setPubRequest("setPaymentOrderByGooglePay");
        map.put("access_token",access_token);
        map.put("id_cart",id_cart);
        map.put("card_token",source);
        return apis.googlePayInfo(map);
    }

    @Override
    public Flowable<BaseBean<PaymentResultBean>> orderGooglePay(String access_token, String order_id, String source) {
        Map<String, String> map = setPubRequest("setPaymentOrderByGooglePay");
        map.put("access_token",access_token);
        map.put("id_order",order_id);
        map.put("card_token",source);
        return apis.orderGooglePayInfo(map);
    }

    @Override
    public Flowable<BaseBean<NewInBean>> getNewInData(String id_category) {
        Map<String, String> map = setPubRequest("getSecondLists");
        map.put("id_category",id_category);
        return apis.getNewInData(map);
    }

    /**
     * gethomeUpdate
     * */
    @Override
    public Flowable<BaseBean<HomeUpdateBean>> getAppUpdateMessage() {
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
        Map<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("action","getAppStartup");
        map.put("sign",MD5.getMD5ofStr("YOUR_SIGN_SALT"+time, "UTF-8"));
        map.put("tamp",time);
        return apis.getAppStartup(map);
    }

    @Override
    public Flowable<BaseBean> getCollectionAndDelete(String token,String cardId,String spuId,String skuId) {
        Map<String, String> map = setPubRequest("deleteAndWishlist");
        map.put("access_token",token);
        map.put("id_cart",cardId);
        map.put("id_product_attribute",skuId);
        map.put("id_product",spuId);
        return apis.getCollectionAndDelete(map);
    }

    @Override
    public Flowable<BaseBean> delOutProduct(String token, String cartId) {
        Map<String, String> map = setPubRequest("delOutProduct");
        map.put("access_token",token);
        map.put("id_cart",cartId);
        return apis.delOutProduct(map);
    }

    @Override
    public Flowable<BaseBean<JpushProductBean>> checkJPushByCategory(String cartId) {
        Map<String, String> map = setPubRequest("checkJPushByCategory");
        map.put("id_category",String.valueOf(cartId));
        return apis.checkJPushByCategory(map);
    }

    @Override
    public Flowable<BaseBean<JpushProductBean>> checkJPushByProduct(String cartId) {
        Map<String, String> map = setPubRequest("checkJPushByProduct");
        map.put("id_product",String.valueOf(cartId));
        return apis.checkJPushByProduct(map);
    }

    @Override
    public Flowable<BaseBean<CouponBean>> getCartRules(String access_token, String id_cart) {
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
        Map<String, String> map = setPubRequest("getFeedbackType");
        return apis.getFeedbackType(map);
    }

    /**
     * 添加反馈
     * */
    @Override
    public Flowable<BaseBean> addFeedback(String type,String dsc,String email,List<String> imgpaths) {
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
        Map<String,String> map = setPubRequest("getRecentlyProducts");
        map.put("access_token",access_token);
        map.put("page",page);
        map.put("n",n);
        return apis.getRecentlyViewed(map);
    }

    @Override
    public Flowable<BaseBean> clearRecentlyViewed(String access_token) {
        Map<String,String> map = setPubRequest("deleteRecentlyProducts");
        map.put("access_token",access_token);
        return apis.clearRecentlyViewed(map);
    }

    /**
     * Account
     * */
    @Override
    public Flowable<BaseBean<AccountBean>> getAccount(String access_token) {
        Map<String,String> map = setPubRequest("getAccount");
        map.put("access_token",access_token);
        return apis.getAccount(map);
    }

    /**
     * uploadPhoto
     * */
    @Override
    public Flowable<BaseBean<PhotoBean>> uploadPhoto(String access_token, String photo) {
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
        Map<String,String> map = setPubRequest("getIdentity");
        map.put("access_token",access_token);
        return apis.getIdentity(map);
    }

    /**
     * update Profile
     * */
    @Override
    public Flowable<BaseBean> updateIdentity(String access_token, String key, String value) {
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
        Map<String,String> map = setPubRequest("getCheckIn");
        map.put("access_token",access_token);
        return apis.getCheckIn(map);
    }

    /**
     * Go CheckIn
     * */
    @Override
    public Flowable<BaseBean<CheckInBean>> checkIn(String access_token) {
        Map<String,String> map = setPubRequest("checkIn");
        map.put("access_token",access_token);
        return apis.getCheckIn(map);
    }

    /**
     * Exchange
     * */
    @Override
    public Flowable<BaseBean<CheckInBean>> exchangeVoucher(String access_token,String type) {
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
        Map<String,String> map = setPubRequest("getCustomerPoints");
        map.put("access_token",access_token);
        map.put("page",page);
        map.put("n",n);
        return apis.getCustomerPoints(map);
    }

    @Override
    public Flowable<BaseBean_New<CommentNewBean>> getComment(String spuId, String userId, String token) {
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
        Map<String,String> map = setPubRequest("");
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommentStar(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> setReviewSupport(String id, String type, String token) {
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
        Map<String,String> map = setPubRequest("");
        map.put("addressKeyword",keyword);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.searchAddress(body,token);
    }

    @Override
    public Flowable<BaseBean_New<AddReviewTagParentBean>> getTag(String token) {
        return apis_java.getTag(token);
    }

    @Override
    public Flowable<BaseBean_New<PhotoBean>> uploadPhoto(String accessToken, MultipartBody.Part photo) {
        return apis_java.uploadPhoto(photo);
    }

    @Override
    public Flowable<BaseBean_New<String>> addComment(String accessToken, String productId, String star,
                                                     String content, String city, String size,
                                                     String weight, String measuredSize, String sizeGo,
                                                     String height, List<AddReviewPhotoBean> photos) {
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
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean));
        return apis_java.addComment(body,accessToken);
    }

    @Override
    public Flowable<BaseBean> postBranch(String token,String branch) {
        Map<String,String> map = setPubRequest("addBranch");
        map.put("branch",branch);
        if (branch.contains("adjust_reftag")){
            map.put("type","0");
        }else {
            map.put("type","1");
        }
        return apis.postBranch(map);
    }

    @Override
    public Flowable<BaseBean_New<CategoryNewParentBean>> getNavigationNew(String token) {
        Map<String,String> map = setPubRequest("");
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCategory(body,token);
    }

    @Override
    public Flowable<BaseBean_New<AfterPayBean>> addAfterPay(String token, String id, String orderId, String confirmUrl, String cancleUrl) {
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
        return apis_java.getCountry(token);
    }

    @Override
    public Flowable<BaseBean_New<StateBeanNew>> getState(String token, String counId) {
        return apis_java.getState(token,counId);
    }

    @Override
    public Flowable<BaseBean_New<CityBean>> getCity(String token, String counId, String statId) {
        return apis_java.getCity(token,counId,statId);
    }

    @Override
    public Flowable<BaseBean_New<AddressBeanNew>> getAddress(String token) {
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
        Map<String, String> map = setPubRequest("");
        map.put("token",token);
        map.put("amount",amount);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.livaChatOrAfterPay(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> deleteAddress(String token, String idAddress) {
        return apis_java.deleteAddress(idAddress,token);
    }
    @Override
    public Flowable<BaseBean_New<Boolean>> defaultAddress(String token, String idAddress, Boolean isDefault) {
        return apis_java.defaultAddress(idAddress,token,isDefault);
    }

    @Override
    public Flowable<BaseBean_New<CommunityHomeParentBean>> getCommunityHomeData(String access_token) {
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
        map.put("searchContent",topicKey);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getTopicList(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityTopicParentBean.CommunityTopicBean>> getTopicDetail(String access_token, String topicId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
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
        map.put("articleId",articleId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getArticleDetail(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> likeOrUnLike(String accessToken, String id, String type,String status) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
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
        map.put("access_token",accessToken);
        map.put("id",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.cabanaDetail(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> deleteCabana(String accessToken, String id) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        map.put("id",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.deleteCabana(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityMessageParentBean>> getMessageList(String accessToken, int pageNum) {
        Map<String,String> map = setPubRequest("");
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
        map.put("access_token",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.messageReadAll(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> deleteMessage(String accessToken, String messageId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        map.put("messageId",messageId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.deleteMessage(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> readMessage(String accessToken, String messageId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        map.put("messageId",messageId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.readMessage(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<CommunityCommentParentBean>> getCommunityCommentList(String accessToken, int pageNum, String articleId, String momentId, String voteId) {
        Map<String,String> map = setPubRequest("");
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
        map.put("accessToken",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getBio(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> editBio(String accessToken,String str) {
        Map<String,String> map = setPubRequest("");
        map.put("accessToken",accessToken);
        map.put("signature",str);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.editBio(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<PhotoBean>> uploadCommunityPhoto(String accessToken, MultipartBody.Part photo) {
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
        map.put("campaignId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getGoogleDefer(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<FilterNewParentBean>> getFilterSize(String token, String id) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        map.put("categoryId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getFilterSize(body,token);
    }

    @Override
    public Flowable<BaseBean_New<TrackPackageParentBean>> getOrderTrack(String token, String orderId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",token);
        map.put("orderId",orderId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getOrderTrack(body,token);
    }

    @Override
    public Flowable<BaseBean_New> postEmail(String accessToken, String id) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        map.put("orderId",id);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.postEmail(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> isShowFollowing(String accessToken) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.isShowFollowing(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<String>> isShowService(String accessToken, String spuId) {
        Map<String,String> map = setPubRequest("");
        map.put("token",accessToken);
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.isShowService(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<HomeOrderBean>> getHomeOrder(String accessToken) {
        Map<String,String> map = setPubRequest("");
        map.put("token",accessToken);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getHomeOrder(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<ProductSubscribeInfoParentBean>> checkProductSubscribeInfo(String accessToken, String spuId) {
        Map<String,String> map = setPubRequest("");
        map.put("token",accessToken);
        map.put("productId",spuId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.checkProductSubscribeInfo(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New> subscribeSku(String accessToken, ProductSubscribeUtilParentBean bean) {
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
        map.put("access_token",access_token);
        ((Map) map).put("pageNum",pageNum);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getVoteList(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<CommunityVoteBean>> getVoteDetail(String access_token, String voteId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",access_token);
        map.put("voteId",voteId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_community.getVoteDetail(body,access_token);
    }

    @Override
    public Flowable<BaseBean_New<OrderDetailBean.AddressBeanNew>> orderDetailShippingAddress(String accessToken, String orderId) {
        Map<String,String> map = setPubRequest("");
        map.put("access_token",accessToken);
        map.put("orderId",orderId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.orderDetailShippingAddress(body,accessToken);
    }

    @Override
    public Flowable<BaseBean_New<AppStartupTable>> getSplashAdv(String access_token, String width, String Height) {
        Map<String,String> map = setPubRequest("");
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
        map.put("typeList",str);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommonSignalText(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CommonUrlParentBean>> getCommonUrl(String token, String scanType) {
        Map<String,String> map = setPubRequest("");
        map.put("sceneType",scanType);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getCommonUrl(body,token);
    }

    @Override
    public Flowable<BaseBean_New<UnPaidOrderBean>> getUnPaidOrder(String token) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.getUnPaidOrder(body,token);
    }

    @Override
    public Flowable<BaseBean_New<String>> cancelOrder(String token, String orderId) {
        Map<String,String> map = setPubRequest("");
        map.put("orderId",orderId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.cancelOrder(body,token);
    }

    @Override
    public Flowable<BaseBean_New<CheckEmailBean>> checkEmail(String token, String email) {
        Map<String,String> map = setPubRequest("");
        map.put("email",email);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.checkEmail(body,token);
    }

    @Override
    public Flowable<BaseBean_New<ShopifyIdParentBean>> getShopifyIds(String token ,List<String> ids) {
        ShopifyIdParentBean bean = new ShopifyIdParentBean();
        bean.setProductSkuList(ids);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean));
        return apis_java.getShopifyIds(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> postButtonToken(String token, String orderId, String str) {
        Map<String,String> map = setPubRequest("");
        map.put("orderId",orderId);
        map.put("btnRef",str);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.postButtonToken(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Boolean>> judgeUsefulCoupon(String token) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.judgeUsefulCoupon(body,token);
    }

    @Override
    public Flowable<BaseBean_New> checkoutRecord(String token, String cartId) {
        Map<String,String> map = setPubRequest("");
        map.put("token",token);
        map.put("cartId",cartId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.checkoutRecord(body,token);
    }

    @Override
    public Flowable<BaseBean_New<Integer>> combineCartId(String token, String oldId, String newId) {
        Map<String,String> map = setPubRequest("");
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
        map.put("token",token);
        map.put("cartId",cartId);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        return apis_java.bindDefaultAddress(body,token);
    }

    @Override
    public void saveUserToken(String username) {
        sp.putString("u_t",username);
    }

    @Override
    public void saveUserEmail(String username) {
        sp.putString("u_e",username);
    }

    @Override
    public String readUserEmail() {
        return sp.getString("u_e","");
    }

    @Override
    public void saveUserCartId(String username) {
        sp.putString("uc_id",username);
    }

    @Override
    public String readUserToken() {
        return sp.getString("u_t","");
    }

    @Override
    public String readUserCartId() {
        return sp.getString("uc_id","");
    }

    @Override
    public void cleanUserToken() {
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
        sp.putString("cartCouponId",username);
    }

    @Override
    public String readCouponId() {
        return sp.getString("cartCouponId","");
    }

    @Override
    public boolean accountMask() {
        return sp.getBoolean("accountMask",false);
    }

    @Override
    public void saveAccountMask() {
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
        sp.putInt("b_qty",quantity);
    }

    @Override
    public int readBagQuantity() {
        return sp.getInt("b_qty",0);
    }

    @Override
    public void cleanBagQuantity() {
        if (sp.contains("b_qty")){
            sp.remove("b_qty");
        }
    }

    public static void saveUserOpenIsJpush(String jpush){
        DataManager.jpushTag = jpush;
    }

    @Override
    public String readUserOpenIsJpush() {
        return jpushTag;
    }

    @Override
    public void recordAppOpenNumber(int count) {
        sp.putInt("r_a_o_n",count);
    }

    @Override
    public int readAppOpenNumber() {
        return sp.getInt("r_a_o_n",0);
    }

    @Override
    public void saveWelcomeJump(String type) {
        sp.putString("c_w_i",type);
    }

    @Override
    public String readWelcomeJump() {
        return sp.getString("c_w_i","");
    }

    @Override
    public void savePromptUpdateNumber(int number) {
        sp.putInt("p_u_n",number);
    }

    @Override
    public int readPromptUpdateNumber() {
        return sp.getInt("p_u_n",0);
    }

    @Override
    public void saveCartNull(String afterTime) {
        sp.putString("c_n_c_i",afterTime);
    }

    @Override
    public String readCartNull() {
        return sp.getString("c_n_c_i","");
    }

    @Override
    public void saveUserFBAppId(String token) {
        sp.putString("f_a_i",token);
    }

    @Override
    public String readUserFBAppId() {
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
        sp.putString("g_a_i",id);
    }

    @Override
    public String readUserGGAppId() {
        return sp.getString("g_a_i","");
    }

    @Override
    public void cleanUserGGAppId() {
        if (sp.contains("g_a_i")){
            sp.remove("g_a_i");
        }
    }

    public String readNeedCollectionAnim() {
        return sp.getString("collection_anim","1");
    }

    public void writeNeedCollectionAnim(String anim) {
        sp.putString("collection_anim",anim);
    }
}
