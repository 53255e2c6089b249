/*
 * Runs the app's start-up requests and keeps their results in local storage. Each request method
 * hands a data-manager call to addExecute or addExecuteAsyn with a listener, checks the response's
 * success flag and data, then reports to the attached view through a PreLoadConstract.View
 * callback or stores the data itself. The callbacks read mView, so the service attaches itself
 * with takeView before queuing requests and detaches with dropView when destroyed. The second half
 * is a set of thin getters and setters over the preference store, where some per-site values are
 * written only when they belong to the current site.
 */
package com.dravetra.dravetra.ui.service;

import android.text.TextUtils;

import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AbtServiceBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.BundleVersionRequestBean;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.ConfigSiteBean;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayResponse;
import com.dravetra.dravetra.core.bean.NewVersionLanguageBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.SpeedSizeConfigBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.App;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * mView and mDataManager, used throughout, come from the base presenter.
 */
public class PreLoadPresenter extends BaseAbsPresenter<PreLoadConstract.View> implements PreLoadConstract.Presenter {

    /**
     * Dagger builds the presenter with this constructor, and member injection on the base class
     * sets the data manager afterwards.
     */
    @Inject
    PreLoadPresenter() {
    }

    @Override
    public void getHomeData() {
        // Uses two plain consumers instead of a ResponseListener so it can name each kind of
        // failure. Every path calls setHomeData once, and failures then call onFailure.
        addExecute(mDataManager.getHomeData(), new Consumer<BaseBean_New<HomeBannerBean>>() {
            @Override
            public void accept(BaseBean_New<HomeBannerBean> bbn) throws Exception {
                if (bbn.isSuccess()) {
                    mView.setHomeData(bbn.isSuccess(), bbn.getData());
                } else {
                    // The view hears of the failure first with no data, then gets the server's
                    // message.
                    mView.setHomeData(bbn.isSuccess(), null);
                    mView.onFailure(bbn.getRetInfo());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A thrown error still reports false to setHomeData before the message, the same
                // order as a server-side failure.
                mView.setHomeData(false, null);
                if (e instanceof HttpException) {     //   HTTP错误
                    mView.onFailure("Http Exception");
                } else if (e instanceof ConnectException
                        || e instanceof UnknownHostException) {   //   连接错误
                    mView.onFailure("Connect Exception");
                } else if (e instanceof InterruptedIOException) {   //  连接超时
                    mView.onFailure("Interrupted Exception");
                } else if (e instanceof ServerException) {
                    mView.onFailure(e.getMessage());
                } else {   //   未知错误
                    LogUtil.e("onError：" + e.getMessage());
                    mView.onFailure("Failed to load");
                }
            }
        });
    }

    /**
     * Fetches the category tree for the given token. Only a successful response reaches
     * setNavigationData; a failed one goes to the listener's onError with the server's message.
     */
    public void getNavigationData(String user_id) {
        addExecute(mDataManager.getNavigationNew(user_id), new ResponseListener<BaseBean_New<CategoryNewParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CategoryNewParentBean> bean) {
                if (bean.isSuccess()) {
                    mView.setNavigationData(bean.getData());
                } else {
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    /**
     * The view is called only with true and non-null data, so a missing payload is handled like a
     * server failure.
     */
    public void isShowAfterPay(String user_id, String major_id) {
        addExecute(mDataManager.LiveChatOrWeChat(user_id, major_id), new ResponseListener<BaseBean_New<LiveChatOrAfterPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<LiveChatOrAfterPayBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.isShowAfterpay(true, bean.getData());
                } else {
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    /**
     * The answer is a string. Non-empty data on success means show, and that string is passed on.
     * Anything else reports false with whatever data came back, which may be null or empty.
     */
    public void isShowService(String user_id, String major_id) {
        addExecute(mDataManager.isShowService(user_id, major_id), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bean) {
                if (bean.isSuccess() && !TextUtils.isEmpty(bean.getData())) {
                    mView.isShowService(true,bean.getData());
                }else {
                    mView.isShowService(false,bean.getData());
                }
            }
        });
    }

    /**
     * Boolean.TRUE.equals makes a null payload count as not invited instead of throwing on
     * unboxing.
     */
    public void isShowCommunity(String user_id) {
        addExecute(mDataManager.isShowCommunity(user_id), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bean) {
                if (bean.isSuccess()&&Boolean.TRUE.equals(bean.getData())) {
                    mView.setIsInvited(true);
                }else {
                    mView.setIsInvited(false);
                }
            }
        });
    }

    /**
     * Stores the invited flag when true and clears it when false, so the stored state follows the
     * last server answer.
     */
    public void handleIsInvited(boolean isEmploy){
        if (isEmploy) {
            mDataManager.saveIsInvited();
        }else {
            mDataManager.cleanIsInvited();
        }
    }

    public boolean isInvited(){
        return mDataManager.isInvited();
    }

    public String readUserToken(){
        return mDataManager.readUserToken();
    }

    /**
     * These save and clean methods write or remove the cached JSON strings that the service builds
     * from each response.
     */
    public void setHomeData(String Json) {
        mDataManager.saveHomedata(Json);
    }

    public void setCategoryData(String Json) {
        mDataManager.saveCategorydata(Json);
    }

    public void setLiveChatData(String Json) {
        mDataManager.saveLiveChatData(Json);
    }

    public void setLiveChatDataProduct(String Json) {
        mDataManager.saveLiveChatDataProduct(Json);
    }
    public void cleanHomedata(){
        mDataManager.cleanHomedata();
    }
    public void cleanCategoryData(){
        mDataManager.cleanCategorydata();
    }
    public void cleanLiveChatData(){
        mDataManager.cleanLiveChatData();
    }
    public void cleanLiveChatDataProduct(){
        mDataManager.cleanLiveChatDataProduct();
    }
    /**
     * Compares the first cached start-up entry with the server's entry. The image is downloaded
     * only when nothing is cached or the modification stamps differ.
     */
    public void getAppStartup(String user_id,String width,String height){
        List<AppStartupTable> list = mDataManager.readAppStartup();
        // Only the first cached entry is compared; an empty or missing cache leaves this null.
        AppStartupTable appStartupTable = null;
        if (list!=null&&list.size()!=0){
            appStartupTable = list.get(0);
        }
        // A final copy is needed because the local above is reassigned, and the anonymous listener
        // below captures it.
        AppStartupTable finalAppStartupTable = appStartupTable;
        addExecute(mDataManager.getSplashAdv(user_id,width,height), new ResponseListener<BaseBean_New<AppStartupTable>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AppStartupTable> bean) {
                if (bean!=null&&bean.isSuccess()&&bean.getData()!=null){
                    final AppStartupTable appStartupTable = bean.getData();
                    // Example: a cached stamp "A" and a server stamp "B" saves the new image;
                    // equal stamps skip the download.
                    if (finalAppStartupTable == null||(finalAppStartupTable!=null&&!finalAppStartupTable.getGmtModified().equals(bean.getData().getGmtModified()))){
                        saveImageToFile(appStartupTable.getImageUrl(),appStartupTable);
                    }
                }
                // Called whatever the response held, so a failed or empty answer still completes
                // the view's splash step.
                mView.getSplashAdv();
            }
        });
    }

    /**
     * Delegates to the data manager with the image URL and the table it belongs to.
     */
    public void saveImageToFile(final String imageUrl, final AppStartupTable tabName){
        mDataManager.saveImageToFile(imageUrl,tabName);
    }


    // ---------------------------------------------------------------- PreLoadWorker's requests

    @Override
    public void requestLiveChat() {
        // Both ids are empty here, unlike isShowAfterPay, which sends the user token. A missing
        // payload goes to onError as a server failure.
        addExecute(mDataManager.getLiveChatOrAfterPay("", ""), new ResponseListener<BaseBean_New<LiveChatOrAfterPayResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<LiveChatOrAfterPayResponse> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.isShowLiveChat(true, bean.getData());
                } else {
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void requestQueryTag() {
        addExecute(mDataManager.getProductTags(), new ResponseListener<BaseBean_New<List<ProductTagDetail>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<ProductTagDetail>> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    // The tag list goes to the TagListInternal singleton. setQueryTag follows
                    // whether or not the request succeeded, so the caller is not left waiting.
                    TagListInternal.getInstance().setTagList(bean.getData());
                }
                mView.setQueryTag();
            }
        });
    }

    /** The site's popup rules, for the pages that show a rule's popup (AutoPopupWindowManager). */
    @Override
    public void requestPopupRuleList() {
        // No view callback follows. The rules reach AutoPopupWindowManager only when data is
        // present.
        addExecute(mDataManager.queryPopupWindowRuleList(), new ResponseListener<BaseBean_New<PopupWindowRuleListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PopupWindowRuleListBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    AutoPopupWindowManager.getInstance().updateRuleList(bean.getData());
                }
            }
        });
    }

    @Override
    public void requestNewPageSwitch() {
        addExecute(mDataManager.getAppNewSwitch(), new ResponseListener<BaseBean_New<List<String>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<String>> bean) {
                // The flag is true only with success and data. The list is passed even when the
                // flag is false, so it may be null.
                mView.setAppNewSwitch(bean.isSuccess() && bean.getData() != null, bean.getData());
            }
        });
    }

    @Override
    public void requestSubscribeSwitch() {
        addExecute(mDataManager.getSubscribeSwitch(SiteLanguageUtil.getCurrentSiteId()), new ResponseListener<BaseBean_New<List<String>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<String>> bean) {
                // Same rule as the new-page switch, for the current site's subscribe list.
                mView.setSubscribeSwitch(bean.isSuccess() && bean.getData() != null, bean.getData());
            }
        });
    }

    @Override
    public void requestConfigSite() {
        addExecute(mDataManager.getConfigSite(SiteLanguageUtil.getCurrentSiteId()), new ResponseListener<BaseBean_New<ConfigSiteBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ConfigSiteBean> bean) {
                // The config body is not used here; the view only learns that the request
                // finished.
                mView.getConfigSiteResult();
            }
        });
    }

    @Override
    public void requestSpeedSizeConfig() {
        addExecute(mDataManager.getSpeedSizeConfig(SiteLanguageUtil.getCurrentSiteId()), new ResponseListener<BaseBean_New<SpeedSizeConfigBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SpeedSizeConfigBean> bean) {
                // Only a yes or no reaches the view: true with success and data.
                mView.speedSizeConfigResult(bean.isSuccess() && bean.getData() != null);
            }
        });
    }

    @Override
    public void requestAbtService() {
        addExecute(mDataManager.getAbtService(SiteLanguageUtil.getCurrentSiteId()), new ResponseListener<BaseBean_New<AbtServiceBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AbtServiceBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    // The bean is stored as Gson JSON under "abt_service". The view gets the
                    // success flag alone, so a success with null data stores nothing yet still
                    // reports true.
                    mDataManager.savePreferenceString("abt_service", new Gson().toJson(bean.getData()));
                }
                mView.getAbtServiceResult(bean.isSuccess());
            }
        });
    }

    @Override
    public void requestNewPage() {
        addExecute(mDataManager.getAppNewPage(""), new ResponseListener<BaseBean_New<DiscoveryResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<DiscoveryResponse> bean) {
                // The enable flag is success with data. The discovery bean is passed even when
                // that flag is false.
                mView.setAppNewPage(bean.isSuccess() && bean.getData() != null, bean.getData(), false, null);
            }
        });
    }

    /**
     * The app's API (core/http) holds no bundle-version request, so no newer bundle is offered:
     * the view hears that there is nothing to download.
     */
    @Override
    public void requestBundleVersion(int versionCode) {
        // The version code becomes the key, for example 120 becomes "120", and null stands for an
        // empty bundle list.
        mView.updateBundleVersion(String.valueOf(versionCode), null);
    }

    @Override
    public void requestSiteConfig(String themeLimit, String themeSortAbType) {
        // Saves the site config as JSON under "site_config" when present. Nothing is reported to
        // the view either way.
        addExecute(mDataManager.querySiteConfig(themeLimit, themeSortAbType), new ResponseListener<BaseBean_New<SiteConfigBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SiteConfigBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    mDataManager.savePreferenceString("site_config", new Gson().toJson(bean.getData()));
                }
            }
        });
    }

    @Override
    public void requestSplashAdv(String width, String height, final String siteId, String regionCode, final String languageCode) {
        addExecute(mDataManager.getSplashAdv(width, height, siteId, regionCode, languageCode), new ResponseListener<BaseBean_New<AppStartupTable>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AppStartupTable> bean) {
                final AppStartupTable table = bean.getData();
                // A video takes priority. If videoSrc is set, the method downloads it and returns
                // without calling getSplashAdv; the view hears downLoadVideoSuccess instead.
                if (bean.isSuccess() && table != null && !TextUtils.isEmpty(table.getVideoSrc())) {
                    // The table's numeric id is turned into text as the ad id, for example 42
                    // becomes "42".
                    downloadSplashVideo(table.getVideoSrc(), table, String.valueOf(table.id), siteId, languageCode);
                    return;
                }
                // Without a video, an image URL is saved through saveImageToFile, with no
                // modification-stamp check as in getAppStartup.
                if (bean.isSuccess() && table != null && !TextUtils.isEmpty(table.getImageUrl())) {
                    saveImageToFile(table.getImageUrl(), table);
                }
                mView.getSplashAdv();
            }
        });
    }

    /**
     * The body is passed on unread, so reading and closing it falls to the view's
     * downLoadVideoSuccess.
     */
    private void downloadSplashVideo(final String url, final AppStartupTable table, final String adId, final String siteId, final String language) {
        addExecuteAsyn(mDataManager.downloadFile(url), new ResponseListener<ResponseBody>(mView) {
            @Override
            protected void onResponse(ResponseBody body) {
                mView.downLoadVideoSuccess(body, url, table, adId, siteId, language);
            }
        });
    }

    @Override
    public void requestNewVersionLanguage(String version) {
        addExecute(mDataManager.getNewVersionLanguage(version), new ResponseListener<BaseBean_New<NewVersionLanguageBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<NewVersionLanguageBean> bean) {
                // A failed response gives the view null instead of any partial data.
                mView.getNewVersionLanguage(bean.isSuccess() ? bean.getData() : null);
            }
        });
    }

    @Override
    public void downloadLanguageZip(final String url) {
        // Same download path as the splash video. The URL goes back with the body so the view
        // knows which file arrived.
        addExecuteAsyn(mDataManager.downloadFile(url), new ResponseListener<ResponseBody>(mView) {
            @Override
            protected void onResponse(ResponseBody body) {
                mView.downLoadLanguageZipSuccess(body, url);
            }
        });
    }

    /**
     * Stamps the site and language on the table before saving it, so the stored entry records what
     * it was fetched for.
     */
    public void saveSplashAdv(AppStartupTable table, String adId, String siteId, String language) {
        table.setSiteId(siteId);
        table.setLangCode(language);
        mDataManager.saveAppStartup(table);
    }

    // ---------------------------------------------------------------- stored settings

    public void saveConfig(String key, String value) {
        mDataManager.savePreferenceString(key, value);
    }

    public String getConfig(String key, String defValue) {
        return mDataManager.getPreferenceString(key, defValue);
    }

    /** A per-site value is kept only for the current site, under the key its reader uses. */
    private void saveSiteConfig(String key, String siteId, String value) {
        // Example: with site "1" current, a value sent for site "2" is dropped and the stored one
        // stays.
        if (TextUtils.equals(siteId, SiteLanguageUtil.getCurrentSiteId())) {
            saveConfig(key, value);
        }
    }

    /** -Ddravetra.remoteconfig.skip=true leaves the Firebase remote config out (no Firebase project at hand). */
    public boolean isRemoteConfigSkipped() {
        // Boolean.getBoolean reads a JVM system property. It is true only when the property is set
        // to "true" in any letter case; unset gives false.
        return Boolean.getBoolean("dravetra.remoteconfig.skip");
    }

    /** The current site's code and language (SiteLanguageUtil's), which the start stores as the site code and language. */
    public String getCountryCode() {
        return SiteLanguageUtil.getCountryCode();
    }

    public String getCurrentLanguage() {
        return SiteLanguageUtil.getCurrentLanguage();
    }

    public void updateSiteLanguage(String siteCode, String languageCode) {
        mDataManager.saveSiteCode(siteCode);
        mDataManager.saveLanguageCode(languageCode);
    }

    public void saveAdvertisingId(String id) {
        saveConfig("AAID", id);
    }

    public void saveLiveChatShowFlag(String flag) {
        // Stored through the data manager's customer-chat setter rather than the generic
        // preference store.
        mDataManager.saveCustomerSaleChat(flag);
    }

    // AutoPopupWindowManager reads the rules from "popup_window_rule_list" and keeps the rules it
    // has triggered in "popup_window_rule_list_temp".
    public void savePopupRuleCache(String json) {
        saveConfig("popup_window_rule_list", json);
    }

    /**
     * Reads the triggered-rules key, not the rules key that savePopupRuleCache writes.
     */
    public String getPopupRuleList() {
        return getConfig("popup_window_rule_list_temp", "");
    }

    /**
     * Clearing writes an empty string, which getPopupRuleList then returns, the same as its
     * default.
     */
    public void clearPopupRuleList() {
        saveConfig("popup_window_rule_list_temp", "");
    }

    public String getBundlePath(String bundleName) {
        // Example: "home" gives "bundles/home" with Android's "/" separator.
        return "bundles" + File.separator + bundleName;
    }

    /** Records a downloaded bundle in the bundle info the React screens read. */
    public void saveBundleVersion(String bundleKey, String bundleName, String bundleHash) {
        String json = mDataManager.readBundleInfo();
        // An empty stored string gives null, which the next check treats like a version mismatch.
        BundleVersionRequestBean info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, BundleVersionRequestBean.class);
        // A record saved for another app version is replaced by a fresh one. For example, bundles
        // saved under 1.2.0 are dropped when 1.3.0 saves its first bundle.
        if (info == null || !TextUtils.equals(info.getVersionName(), APKVersionCodeUtils.getVersionName(App.getInstance()))) {
            info = new BundleVersionRequestBean();
            info.setVersionName(APKVersionCodeUtils.getVersionName(App.getInstance()));
        }
        List<BundleVersionRequestBean.BundleVersionBean> list = info.getList() == null ? new ArrayList<>() : info.getList();
        // Walks from the end so that removing an index does not shift the entries still to be
        // checked. Every earlier entry for the same module is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getModuleName(), bundleName)) {
                list.remove(i);
            }
        }
        // The list ends with one entry for this bundle name, holding the new hash.
        list.add(new BundleVersionRequestBean.BundleVersionBean(bundleName, bundleHash, bundleName));
        info.setList(list);
        mDataManager.saveBundleInfo(new Gson().toJson(info));
    }

    public void saveNewPageData(String siteId, String json) {
        // The site id is appended to the key, so site "3" writes "newPageData3".
        saveConfig("newPageData" + siteId, json);
    }

    public void saveNewPageSwitch(String json) {
        // Switch JSON is stored as given under one fixed key, with no per-site suffix, unlike
        // saveNewPageData.
        saveConfig("newPageSwitch", json);
    }

    public void saveSubscribeSwitch(String json) {
        saveConfig("subscribeSwitch", json);
    }

    public String getLabelAndroidType() {
        return getConfig("labelAndroidType", "");
    }

    public void saveLabelAndroidType(String value) {
        saveConfig("labelAndroidType", value);
    }

    public String getHomeAbType() {
        return getConfig("homeAbType", "");
    }

    public void saveHomeAbType(String value) {
        saveConfig("homeAbType", value);
    }

    public String getNewPageIcon() {
        return getConfig("newPageIcon", "");
    }

    public void saveNewPageIcon(String value) {
        saveConfig("newPageIcon", value);
    }

    public String getNewPagePlan() {
        return getConfig("newPagePlan", "");
    }

    public void saveNewPagePlan(String value) {
        saveConfig("newPagePlan", value);
    }

    public String getEveningShowValue() {
        // Defaults to "0" when nothing is stored, as the site id below defaults to "1".
        return getConfig("eveningShowValue", "0");
    }

    public void saveEveningShowValue(String value) {
        saveConfig("eveningShowValue", value);
    }

    public String getEveningShowSiteId() {
        return getConfig("eveningShowSiteId", "1");
    }

    public void saveEveningShowSiteId(String value) {
        saveConfig("eveningShowSiteId", value);
    }

    public void savePdpRecommend(String value) {
        saveConfig("pdpRecommend", value);
    }

    /**
     * The buy-it-with id, type and variant id go through saveSiteConfig and are kept only for the
     * current site. The site list and variant below are stored whatever the site.
     */
    public void savePdpBuyItWithAbId(String siteId, String value) {
        saveSiteConfig("pdpBuyItWithAbId", siteId, value);
    }

    public void savePdpBuyItWithAbType(String siteId, String value) {
        saveSiteConfig("pdpBuyItWithAbType", siteId, value);
    }

    public void savePdpBuyItWithAbVariantId(String siteId, String value) {
        saveSiteConfig("pdpBuyItWithAbVariantId", siteId, value);
    }

    public void savePdpBuyItWithAbSites(String value) {
        saveConfig("buy_it_with_site_ids", value);
    }

    public void savePdpBuyItWithAbVariant(String value) {
        saveConfig("buy_it_with_variant", value);
    }

    public void savePdpBuyItWithServerArg(String value) {
        saveConfig("pdpBuyItWithServerArg", value);
    }

    public void savePdpShowType(String value) {
        saveConfig("pdp_show_type", value);
    }

    public void saveImageLoadSpeed(String value) {
        saveConfig("image_load_speed_android", value);
    }

    public void saveHomeRecommend(String value) {
        saveConfig("homeRecommend", value);
    }

    public void savePdpPromotion(String value) {
        saveConfig("pdpPromotion", value);
    }

    public void savePdpBuyTogetherAbType(String value) {
        saveConfig("pdpBuyTogetherAbType", value);
    }

    public void saveHomePageYouMayAlsoLike(String value) {
        saveConfig("homePageYouMayAlsoLike", value);
    }

    public void saveHomeRecommendOpenSiteIds(String value) {
        saveConfig("home_recommend_open_siteIds", value);
    }

    public void saveHomeNeedTime(String value) {
        saveConfig("homeNeedTime", value);
    }

    public void savePdpYouMayAlsoLike(String value) {
        saveConfig("pdpYouMayAlsoLike", value);
    }

    public void savePdpNeedsTime(String value) {
        saveConfig("pdpNeedsTime", value);
    }

    public void savePdpTestSiteId(String value) {
        saveConfig("pdpTestSiteId", value);
    }

    public void saveBuyItWithAbType(String value) {
        saveConfig("buyItWithAbType", value);
    }

    public void saveBuyItWithAbTypeSiteId(String value) {
        saveConfig("buyItWithAbTypeSiteId", value);
    }

    public void savePdpV2SiteIds(String value) {
        saveConfig("pdp_v2_site_ids", value);
    }

    public void savePdpV2AbId(String value) {
        saveConfig("pdp_v2_ab_id", value);
    }

    public void savePdpV2AbValue(String value) {
        saveConfig("pdp_v2_ab_value", value);
    }

    // Collection recommend tests: DataManager reads the 0731 one under collection_ab_test_* and
    // col_feed_*, the 0904 one under collection_0904_ab_test_* and col_feed_*_0904.
    public void saveCol0731AbId(String siteId, String value) {
        // Each id, variant, type, scene and collection value is per site. The site-id list at the
        // end of each group is written unconditionally.
        saveSiteConfig("collection_ab_test_id", siteId, value);
    }

    public void saveCol0731AbVariant(String siteId, String value) {
        saveSiteConfig("collection_ab_test_variant", siteId, value);
    }

    public void saveCol0731AbType(String siteId, String value) {
        saveSiteConfig("col_feed_abtype", siteId, value);
    }

    public void saveCol0731SceneId(String siteId, String value) {
        saveSiteConfig("col_feed_sceneid", siteId, value);
    }

    public void saveCol0731CollectionId(String siteId, String value) {
        saveSiteConfig("col_feed_collectionid", siteId, value);
    }

    public void saveCol0731SiteIds(String value) {
        saveConfig("col_feed_siteid", value);
    }

    public void saveCol0904AbId(String siteId, String value) {
        saveSiteConfig("collection_0904_ab_test_id", siteId, value);
    }

    public void saveCol0904AbVariant(String siteId, String value) {
        saveSiteConfig("collection_0904_ab_test_variant", siteId, value);
    }

    public void saveCol0904AbType(String siteId, String value) {
        saveSiteConfig("col_feed_abtype_0904", siteId, value);
    }

    public void saveCol0904SceneId(String siteId, String value) {
        saveSiteConfig("col_feed_sceneid_0904", siteId, value);
    }

    public void saveCol0904CollectionId(String siteId, String value) {
        saveSiteConfig("col_feed_collectionid_0904", siteId, value);
    }

    public void saveCol0904SiteIds(String value) {
        saveConfig("col_feed_siteid_0904", value);
    }

}
