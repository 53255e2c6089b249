/*
 * Declares the device-side store as plain per-value methods, mostly a save, a read or get, and a
 * clean or clear, so every caller goes through one interface whatever backs a value. Each method
 * fixes its own type: most values are strings, some are ints, booleans or longs, and a few are
 * whole objects (search history rows, start-up rows, CountryInfoResponse). Several flags are set
 * by no-argument save methods and cleared by a matching clean method. Nothing here fixes what a
 * read returns before any save; that is left to the implementation.
 */
package com.dravetra.dravetra.core.data.local;

import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;

import java.util.List;

/**
 * 功能描述：LocalDataSource
 * The values the app keeps on the device: the search history and the start-up ad in the greenDAO
 * database, everything else in SPUtil (DataManager implements both).
 **/
public interface LocalDataSource {

    /**
     * Stores one search term; clearSearchHistory removes a single term by name, and
     * clearAllSearchHistory removes every one.
     */
    void saveSearchHistory(String searchName);

    /**
     * Returns rows of the SearchHistory table rather than bare strings.
     */
    List<SearchHistory> readSearchHistory();

    void clearSearchHistory(String searchName);

    void clearAllSearchHistory();

    void saveUserPhoto(String photo);

    String readUserPhoto();

    void cleanUserPhoto();

    void saveNickName(String nickName);

    String readNickName();

    void cleanNickName();

    boolean isFromEmail();

    void setFromEmail(boolean fromEmail);

    void setGrade(String grade);

    String readGrade();

    /**
     * Takes no value; it is the write side of getUserHeadToComment.
     */
    void setUserHeadToComment();

    boolean getUserHeadToComment();

    void saveHomedata(String homeData);

    String readHomedata();

    void cleanHomedata();

    void saveCategorydata(String categoryData);

    String readCategorydata();

    void cleanCategorydata();

    boolean isFirstOpen();

    void cleanIsFirstOpen();

    /**
     * Like saveIsInvited and saveHasBranch, this takes no value; the matching boolean read and
     * clean method complete the set.
     */
    void saveIsFirstOpen();

    boolean isInvited();

    void cleanIsInvited();

    void saveIsInvited();

    boolean hasBranch();

    void cleanHasBranch();

    void saveHasBranch();

    void cleanBranchType();

    void saveBranchType(String branchType);

    String getBranchType();

    void cleanBranchValue();

    void saveBranchValue(String branchValue);

    String getBranchValue();

    void cleanBranchId();

    void saveBranchId(String branchId);

    String getBranchId();

    void cleanOrderRequestTime();

    /**
     * The time is passed as a String, as are the daily coupon show time and saveCartNull's
     * afterTime, while the popup, review and theme times use long. Callers must keep to each
     * method's type.
     */
    void saveOrderRequestTime(String orderRequestTime);

    String getOrderRequestTime();

    void saveLiveChatData(String liveChatData);

    /**
     * This is the read side of saveLiveChatData, named without a get or read prefix;
     * LiveChatDataProduct pairs with saveLiveChatDataProduct the same way.
     */
    String LiveChatData();

    void cleanLiveChatData();

    void saveLiveChatDataProduct(String liveChatDataProduct);

    String LiveChatDataProduct();

    void cleanLiveChatDataProduct();

    void saveAppStartup(AppStartupTable data);

    List<AppStartupTable> readAppStartup();

    void clearAllAppStartup();

    /**
     * Takes the image url together with the start-up row it belongs to.
     */
    void saveImageToFile(String url, AppStartupTable data);

    /**
     * Takes no count, so the value getNewCabanaCount returns afterward is set by the
     * implementation.
     */
    void saveNewCabanaCount();

    int getNewCabanaCount();

    void saveDailyCouponShowTime(String time);

    String getDailyCouponShowTime();

    String readBundleInfo();

    void saveBundleInfo(String data);

    /**
     * getIsSignIn and isLogin are separate reads; nothing in this interface ties one to the other.
     */
    boolean getIsSignIn();

    void setIsSignIn(boolean isSignIn);

    void saveUserToken(String username);

    void saveUserEmail(String username);

    String readUserEmail();

    void saveUserCartId(String username);

    String readUserToken();

    String readUserCartId();

    void cleanUserToken();

    void cleanUserEmail();

    void cleanUserCartId();

    void saveCouponId(String username);

    String readCouponId();

    boolean accountMask();

    void saveAccountMask();

    void cleanCouponId();

    void saveBagQuantity(int quantity);

    int readBagQuantity();

    void cleanBagQuantity();

    String readUserOpenIsJpush();

    /**
     * The caller passes the whole count, so counting one more open means calling
     * readAppOpenNumber, adding one, then calling this. savePromptUpdateNumber works the same way.
     */
    void recordAppOpenNumber(int count);

    int readAppOpenNumber();

    void saveWelcomeJump(String type);

    String readWelcomeJump();

    void savePromptUpdateNumber(int number);

    int readPromptUpdateNumber();

    void saveCartNull(String afterTime);

    String readCartNull();

    void saveUserFBAppId(String token);

    String readUserFBAppId();

    void cleanUserFBAppId();

    void saveUserGGAppId(String id);

    String readUserGGAppId();

    void cleanUserGGAppId();

    /*
     * Stored values joined from the screens' calls (see DataManager).
     */

    void saveUserId(String userId);

    String getUserId();

    void saveDravetraId(String dravetraId);

    void saveRefreshToken(String refreshToken);

    void saveUserType(String userType);

    String getDeviceId();

    boolean isLogin();

    void setRememberLogin(boolean remember);

    boolean isRememberLogin();

    void setAutoLoginFlag(boolean autoLogin);

    /**
     * User info, cart, coupon, login type, settings and address data each have their own clear
     * method.
     */
    void clearUserInfo();

    void clearCartData();

    void clearCouponData();

    void clearLoginType();

    void clearUserSettings();

    void clearAddressData();

    /**
     * Stores the whole CountryInfoResponse object; country, site, region, currency and language
     * codes also have their own save and get methods.
     */
    void saveCountryInfo(CountryInfoResponse countryInfo);

    CountryInfoResponse getCountryInfo();

    void saveCountryCode(String countryCode);

    String getCountryCode();

    void saveSiteCode(String siteCode);

    String getSiteCode();

    void saveRegionCode(String regionCode);

    String getRegionCode();

    void saveCountryName(String countryName);

    void saveStoreCode(String storeCode);

    void saveWarehouseCode(String warehouseCode);

    void saveTimeZone(String timeZone);

    void savePhoneCode(String phoneCode);

    void savePostalCode(String postalCode);

    void saveAddressFormat(String addressFormat);

    void saveCityName(String cityName);

    void saveCurrencyCode(String currencyCode);

    String getCurrencyCode();

    void saveCurrencySymbol(String currencySymbol);

    String getCurrencySymbol();

    void saveCurrencyName(String currencyName);

    void saveLanguageCode(String languageCode);

    String getLanguageCode();

    void saveLanguageShowName(String showName);

    String getFirstName();

    String getLastName();

    String getPhone();

    String getLocale();

    void saveAddressValidateJson(String json);

    String getAddressValidateJson();

    void saveCurrentTheme(String theme);

    String getCurrentTheme();

    void saveThemeSwitchTime(long time);

    void saveSideBarCloseTime(long time);

    void saveActivitySwitchJson(String json);

    String getActivitySwitchJson();

    String getSevenFourWindowJson();

    /**
     * The state is stored per siteId, while isWindowShown takes no site, so which entry it reads
     * is left to the implementation.
     */
    void saveWindowShowState(String siteId, boolean show);

    boolean isWindowShown();

    String getLiveChatSwitch();

    String getSubscribeSwitchValue();

    String getSubscribeSiteIds();

    String getSubscribePopupStatus();

    void saveSubscribePopupTime(long time);

    long getSubscribePopupTime();

    long getNewCustomerCouponTime();

    void saveNewCustomerCouponUser(String user);

    void saveGuestCouponUser(String user);

    void saveCouponIconShown(boolean shown);

    boolean isCouponIconShown();

    void saveReviewPrompted(boolean prompted);

    boolean isReviewPrompted();

    void saveReviewDone(boolean done);

    boolean isReviewDone();

    void saveReviewPromptTime(long time);

    long getReviewPromptTime();

    void saveSkcActivityPopupTime(long time);

    long getSkcActivityPopupTime();

    void saveCollectionSpanCount(int spanCount);

    int getCollectionSpanCount();

    void saveSelectedIndex(int index);

    /**
     * The state is keyed by cartId, so one cart's notice state does not answer for another;
     * isCheckoutNoticeShown must be asked with the same id.
     */
    void saveCheckoutNoticeState(String cartId, boolean show);

    boolean isCheckoutNoticeShown(String cartId);

    void saveCheckoutCardParams(String json);

    String getCheckoutCardParams();

    boolean isGooglePayEnabled();

    String getFbc();

    String getFbp();

    String getEventId();

    String getPixelId();

    String getGclid();

    String getGbraid();

    String getWbraid();

    String getAtt();

    /**
     * Generic read by key with a caller-supplied default, for preference strings that have no
     * method of their own.
     */
    String getPreferenceString(String key, String defValue);

    /**
     * The A/B test getters from here on all return strings, so callers parse or compare ids,
     * variants and site lists as text.
     */
    String getRecommendAbTest();

    String getPdpRecommendAbSiteIds();

    String getPdpRecommendAbId();

    String getPdpRecommendAbVariantId();

    String getPdpRecommendParamOne();

    String getPdpRecommendParamTwo();

    String getPdpRecommendParamThree();

    String getStyleWithAbVariant();

    String getAb114Variant();

    String getYouMayAlsoLikeAbVariant();

    String getBuyItWithAbSiteIds();

    String getBuyItWithAbVariant();

    String getHomeRecommendAb();

    String getPromotionType();

    String getPdpSkc();

    String getCollectionAbTestId();

    String getCollectionAbTestVariant();

    String getCollectionAbCollectionIds();

    String getCollectionAbSiteIds();

    String getCollectionAbIdConfig();

    String getCollectionAbSceneIdConfig();

    /**
     * The 0904 group mirrors the collection A/B getters above with the same six parts: test id,
     * variant, collection ids, site ids, id config and scene id config.
     */
    String getCollection0904AbTestId();

    String getCollection0904AbTestVariant();

    String getCollection0904AbCollectionIds();

    String getCollection0904AbSiteIds();

    String getCollection0904AbIdConfig();

    String getCollection0904AbSceneIdConfig();
}
