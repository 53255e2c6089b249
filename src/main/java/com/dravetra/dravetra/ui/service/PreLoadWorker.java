/*
 * A WorkManager worker that starts a batch of preload requests through the injected presenter,
 * fetches Firebase Remote Config, and stores what comes back: A/B experiment values, feature
 * switches, code bundles, a splash video and language files. doWork only issues the requests and
 * returns. Each result arrives through a PreLoadConstract.View callback, which saves data, may
 * post EventBus events so listeners can refresh, and sets its own done flag. checkAllDone posts
 * PreLoadServiceEvent once all twelve flags are true. Bundle downloads are counted so that their
 * flag waits for every file. Language updates are unzipped into a temp directory and then copied
 * into the live language directory.
 */
package com.dravetra.dravetra.ui.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.BundleVersionResponse;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayResponse;
import com.dravetra.dravetra.core.bean.NewPageImagesBean;
import com.dravetra.dravetra.core.bean.NewVersionLanguageBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ThemeRefreshEvent;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.CcpaEvent;
import com.dravetra.dravetra.core.eventbus.HomeAbTypeEvent;
import com.dravetra.dravetra.core.eventbus.LabelAndroidTypeChangeEvent;
import com.dravetra.dravetra.core.eventbus.LiveChatChangeEvent;
import com.dravetra.dravetra.core.eventbus.NewPagePlanEvent;
import com.dravetra.dravetra.core.eventbus.PreLoadServiceEvent;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.AssetsUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.facebook.react.FileUtils;
import com.facebook.react.UpdateProgressListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.reflect.TypeToken;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The class serves both as the background job and as the presenter's view. The presenter is
 * injected in the constructor, bound with takeView in doWork and released with dropView in
 * onStopped.
 */
public class PreLoadWorker extends Worker implements PreLoadConstract.View {

    /**
     * Set by the app component's inject call in the constructor, so it is usable by the time
     * doWork runs. Every request and every stored value goes through it.
     */
    @Inject
    protected PreLoadPresenter presenter;
    //以下变百代表需要处理的服务是否完成
    boolean bundleVersionDone = false;
    /**
     * Set only by isShowLiveChat.
     */
    boolean liveChatDone = false;
    /**
     * Set only by setAppNewPage. doWork issues requestNewPage only when
     * SiteLanguageUtil.isNewPageEnabled() is true.
     */
    boolean newPageDone = false;
    /**
     * Set only by setQueryTag.
     */
    boolean queryTagDone = false;
    /**
     * Set only by setAppNewSwitch.
     */
    boolean newSwitchDone = false;
    /**
     * Set by getSplashAdv, which downLoadVideoSuccess also calls after trying to save the video.
     */
    boolean splashAdvDone = false;
    /**
     * Set in fetchRemoteConfig, either on the skip path or at the end of the fetch listener.
     */
    boolean remoteConfigDone = false;
    /**
     * Set only by setSubscribeSwitch.
     */
    boolean subscribeDone = false;
    /**
     * Set only by getAbtServiceResult, whether the request succeeded or not.
     */
    boolean abtDone = false;
    /**
     * Set only by getConfigSiteResult.
     */
    boolean configSiteDone = false;
    /**
     * Set by getNewVersionLanguage when no update is needed, or by downLoadLanguageZipSuccess
     * after a downloaded zip has been handled.
     */
    boolean languageDone = false;
    /**
     * Set only by speedSizeConfigResult.
     */
    boolean speedSizeDone = false;
    /**
     * Kept from the constructor. It is used for the advertising ID lookup, the app version and
     * screen size on the io thread, and to re-init LanguageChangeManager.
     */
    Context context;
    /**
     * Assigned at the start of fetchRemoteConfig and read inside its completion listener.
     */
    private FirebaseRemoteConfig remoteConfig;
    //统计访问abt的时间
    private long startTime;
    /**
     * The number of bundle downloads not yet finished. updateBundleVersion sets it to the list
     * size, and each download's complete callback lowers it by one, whether or not the download
     * succeeded.
     */
    int pendingBundleCount = 0;

    /**
     * Called after every decrement. With three bundles, the first two completions return here and
     * only the third sets bundleVersionDone.
     */
    private void onBundlesDownloaded() {
        if (pendingBundleCount > 0) return;
        // 所有 bundle 下载完毕后再标记 bundleVersionDone
        bundleVersionDone = true;
        checkAllDone();
    }

    /**
     * Recursively mirrors sourcePath into newPath. It returns true when every file entry at this
     * level was readable and copied. Any exception, such as a null list() for a missing source, is
     * caught and gives false.
     */
    private boolean copyDirectory(String sourcePath, String newPath) {
        try {
            File newFile = new File(newPath);
            // The destination is wiped and recreated before the source is read, so it ends up
            // emptied even when the copy then fails.
            if (newFile.exists()) FileUtils.deleteFileOrFolderSilently(newFile);
            newFile.mkdirs();
            File oldFile = new File(sourcePath);
            // list() gives null when sourcePath is not a readable directory. The loop below then
            // throws, and the catch returns false.
            String[] file = oldFile.list(); // 列出所有文件和子文件夹
            File temp;
            for (String s : file) {
                // 已源文件的路径+文件的路径构建一个file对象
                if (sourcePath.endsWith(File.separator)) {
                    temp = new File(sourcePath + s);
                } else {
                    temp = new File(sourcePath + File.separator + s);
                }
                if (temp.isDirectory()) {   //如果是子文件夹递归调用
                    // The nested call's boolean is not checked, so only entries at this level
                    // decide this call's return value.
                    copyDirectory(sourcePath + File.separator + s, newPath + File.separator + s);
                } else {  //是文件就直接复制
                    // An unreadable or vanished entry stops the copy with false. Files already
                    // copied into newPath stay there.
                    if ((temp.exists()) && (temp.isFile()) && (temp.canRead())) {
                        FileInputStream input = new FileInputStream(temp);
                        // 读取原来文件的内容写到新文件中
                        FileOutputStream output = new FileOutputStream(newPath + File.separator + temp.getName());
                        // Copies in 1 KB chunks until read returns -1. A 2500-byte file takes
                        // writes of 1024, 1024 and 452 bytes.
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        input.close();
                        output.flush();
                        output.close();
                    } else {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 迁移语言文件
     */
    private void moveLanguageFiles() {
        // Copies the unzipped temp tree over the live language directory.
        copyDirectory(new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_TEMP_DIR).getAbsolutePath()
                , new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_DIR).getAbsolutePath());
        // The temp directory is deleted whatever copyDirectory returned.
        File oldDir = new File(new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_TEMP_DIR).getAbsolutePath());
        if (oldDir.exists()) FileUtils.deleteFileOrFolderSilently(oldDir);
    }

    /**
     * Applies fetch settings and XML defaults. It then either marks remote config done at once
     * when the presenter asks to skip, or runs fetchAndActivate and copies the values into
     * presenter storage in the completion listener.
     */
    private void fetchRemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, a fetch within an hour of the last one serves
        // cached values instead of going to the network.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        if (remoteConfig == null) return;
        // Both calls are asynchronous and are made even on the skip path, so getString later falls
        // back to the XML defaults for keys that were never fetched.
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        if (presenter.isRemoteConfigSkipped()) {
            remoteConfigDone = true;
            checkAllDone();
            return;
        }

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // Values are copied only on a successful fetch. On failure the stored
                        // values stay as they were, but the done flag below is still set.
                        if (task.isSuccessful()) {
                            //更新搜索AB实验id
                            presenter.saveConfig("searchAbTestId", remoteConfig.getString("searchAbTestId"));
                            presenter.saveConfig("searchAbTestVariantId", remoteConfig.getString("searchAbTestVariantId"));
                            presenter.saveConfig("searchAbTestVariant", remoteConfig.getString("searchAbTestVariant"));
                            presenter.saveConfig("searchAbTestSiteIds", remoteConfig.getString("searchAbTestSiteIds"));

                            //更新ccpaAbValue抽中的变体，值没有变，则不做处理，值变了或者第一次拿到新值则发送eventbus
                            String ccpaAbValueCurrent = presenter.getConfig("ccpaAbValue", "hide");
                            String ccpaAbValue = remoteConfig.getString("ccpaAbValue");
                            presenter.saveConfig("ccpaAbId", remoteConfig.getString("ccpaAbId"));
                            presenter.saveConfig("ccpaAbValue", ccpaAbValue);
                            presenter.saveConfig("ccpaAbVariantId", remoteConfig.getString("ccpaAbVariantId"));
                            // Worked cases: stored "hide" and new "show" posts the event. "hide"
                            // to "hide" does not. Stored "show" and new "hide" does not, because
                            // the stored value is not "hide". An empty stored value posts only
                            // when the new value is "show".
                            if ((TextUtils.isEmpty(ccpaAbValueCurrent) && TextUtils.equals("show", ccpaAbValue))
                                    || (!TextUtils.isEmpty(ccpaAbValueCurrent) && TextUtils.equals("hide", ccpaAbValueCurrent) && !TextUtils.equals(ccpaAbValueCurrent, ccpaAbValue))) {
                                EventBus.getDefault().post(new CcpaEvent());
                            }

                            String labelTypeValue = presenter.getLabelAndroidType();
                            // An empty stored type counts as "A". So an empty stored value and a
                            // new "A" is not a change, while stored "A" and new "B" is.
                            String oldLabelAndroidType = TextUtils.isEmpty(labelTypeValue) ? "A" : labelTypeValue;

                            String newLabelAndroidType = remoteConfig.getString("labelAndroidType");
                            boolean isLabelAndroidChanged = !TextUtils.equals(oldLabelAndroidType, newLabelAndroidType);

                            //配置是否使用Google地址服务位置信息
                            presenter.saveConfig("KLbsShowFunction", remoteConfig.getString("KLbsShowFunction"));

                            presenter.saveConfig("KLbsAddressAbtestId", remoteConfig.getString("KLbsAddressAbtestId"));
                            presenter.saveConfig("KLbsAddressVariantId", remoteConfig.getString("KLbsAddressVariantId"));

                            //pdp buy it with 实验 -- 开始
                            try {
                                // Guava's TypeToken captures the generic Map<String, String> type
                                // so that Gson can build a typed map.
                                Type type = new TypeToken<Map<String, String>>() {
                                }.getType();
                                Gson gson = new Gson();
                                String value = remoteConfig.getString("pdpBuyItWithAbIdSite");
                                // Empty strings are skipped. Each entry of the JSON object is
                                // saved on its own, so {"a":"1","b":"2"} makes two save calls.
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.savePdpBuyItWithAbId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }

                                value = remoteConfig.getString("pdpBuyItWithAbType");
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.savePdpBuyItWithAbType(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                // Saved as the raw string, even when empty.
                                presenter.savePdpBuyItWithAbSites(remoteConfig.getString("pdpBuyItWithAbSites"));

                                value = remoteConfig.getString("pdpBuyItWithAbVariantIdSite");
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.savePdpBuyItWithAbVariantId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }

                            } catch (Exception ex) {
                            }
                            //pdp buy it with 实验 -- 结束

                            //结算页搜索ab实验id
                            presenter.saveConfig("ab_test_id_checkout_op", remoteConfig.getString("ab_test_id_checkout_op"));
                            // These plain keys are copied as strings, with no parsing or change
                            // check.
                            presenter.saveConfig("checkout_ui_ab_config", remoteConfig.getString("checkout_ui_ab_config"));
                            presenter.saveConfig("pdpRecommendDataAbSiteId", remoteConfig.getString("pdpRecommendDataAbSiteId"));
                            presenter.saveConfig("pdpRecommendDataAbId", remoteConfig.getString("pdpRecommendDataAbId"));
                            presenter.saveConfig("pdpRecommendDataAbVariantId", remoteConfig.getString("pdpRecommendDataAbVariantId"));
                            presenter.saveConfig("pdpRecommendDataAbStrategy", remoteConfig.getString("pdpRecommendDataAbStrategy"));
                            presenter.saveConfig("pdpRecommendDataAbSceneId", remoteConfig.getString("pdpRecommendDataAbSceneId"));
                            presenter.saveConfig("pdpRecommendDataAbReqScene", remoteConfig.getString("pdpRecommendDataAbReqScene"));

                            presenter.saveConfig("subscribe_ab_id_0226", remoteConfig.getString("subscribe_ab_id_0226"));
                            presenter.saveConfig("subscribe_ab_var", remoteConfig.getString("subscribe_ab_var"));
                            presenter.saveConfig("subscribe_open_site_ids", remoteConfig.getString("subscribe_open_site_ids"));


                            // Saved before the LabelAndroidTypeChangeEvent below is posted, so
                            // listeners that read the type see the new value.
                            presenter.saveLabelAndroidType(newLabelAndroidType);
                            //pdp buy it with 推荐算法
                            presenter.savePdpBuyItWithAbVariant(remoteConfig.getString("pdpBuyItWithAbVariant"));
                            //pdp buy it with 推荐算法透传字段
                            presenter.savePdpBuyItWithServerArg(remoteConfig.getString("pdpBuyItWithServerArg"));
                            presenter.savePdpShowType(remoteConfig.getString("pdp_show_type"));
                            //图片加载速度指标上报总开关
                            presenter.saveImageLoadSpeed(remoteConfig.getString("image_load_speed_android"));
                            //新首页推荐商品接口是否开启
                            presenter.saveHomeRecommend(remoteConfig.getString("homeRecommend"));
                            presenter.savePdpPromotion(remoteConfig.getString("pdpPromotion"));
                            presenter.savePdpBuyTogetherAbType(remoteConfig.getString("pdpBuyTogetherAbType"));
                            presenter.saveHomePageYouMayAlsoLike(remoteConfig.getString("homePageYouMayAlsoLike"));
                            presenter.saveHomeRecommendOpenSiteIds(remoteConfig.getString("home_recommend_open_siteIds"));
                            presenter.saveHomeNeedTime(remoteConfig.getString("homeNeedTime"));
                            presenter.savePdpYouMayAlsoLike(remoteConfig.getString("pdpYouMayAlsoLike"));
                            presenter.savePdpNeedsTime(remoteConfig.getString("pdpNeedsTime"));
                            presenter.savePdpTestSiteId(remoteConfig.getString("pdpTestSiteId"));
                            presenter.saveBuyItWithAbType(remoteConfig.getString("buyItWithAbType"));
                            presenter.saveBuyItWithAbTypeSiteId(remoteConfig.getString("buyItWithAbTypeSiteId"));
                            presenter.savePdpV2SiteIds(remoteConfig.getString("pdp_v2_site_ids"));
                            presenter.savePdpV2AbId(remoteConfig.getString("pdp_v2_ab_id"));
                            presenter.savePdpV2AbValue(remoteConfig.getString("pdp_v2_ab_value"));
                            presenter.saveConfig("col_feed_abid", remoteConfig.getString("col_feed_abid"));
                            presenter.saveConfig("col_feed_collectionid", remoteConfig.getString("col_feed_collectionid"));
                            presenter.saveConfig("col_feed_abvariant", remoteConfig.getString("col_feed_abvariant"));
                            presenter.saveConfig("col_feed_abtype", remoteConfig.getString("col_feed_abtype"));
                            presenter.saveConfig("col_feed_sceneid", remoteConfig.getString("col_feed_sceneid"));
                            presenter.saveConfig("col_feed_siteid", remoteConfig.getString("col_feed_siteid"));
                            //首页AB实验
                            String oldHomeAbType = presenter.getHomeAbType();
                            // The value is saved on both branches. Only a changed value posts
                            // HomeAbTypeEvent.
                            String newHomeAbType = remoteConfig.getString("homeAbType");

                            if (!TextUtils.equals(oldHomeAbType, newHomeAbType)) {
                                presenter.saveHomeAbType(newHomeAbType);
                                EventBus.getDefault().post(new HomeAbTypeEvent());
                            } else {
                                presenter.saveHomeAbType(newHomeAbType);
                            }
                            //Discovery new icon
                            String oldDiscoveryIcon = presenter.getNewPageIcon();
                            String newDiscoveryIcon = remoteConfig.getString("newPageIcon");
                            presenter.saveNewPageIcon(newDiscoveryIcon);
                            String pdpRecommend = remoteConfig.getString("pdpRecommend");
                            presenter.savePdpRecommend(pdpRecommend);
                            //Discovery new plan
                            String oldDiscoveryPlan = presenter.getNewPagePlan();
                            String newDiscoveryPlan = remoteConfig.getString("newPagePlan");
                            presenter.saveNewPagePlan(newDiscoveryPlan);

                            // One NewPagePlanEvent covers a change in the plan, the icon, or both.
                            if (!TextUtils.equals(oldDiscoveryPlan, newDiscoveryPlan) || !TextUtils.equals(oldDiscoveryIcon, newDiscoveryIcon)) {
                                EventBus.getDefault().post(new NewPagePlanEvent());
                            }

                            String oldEveningShowValue = presenter.getEveningShowValue();
                            String oldEveningShowSiteId = presenter.getEveningShowSiteId();
                            String newEveningShowValue = remoteConfig.getString("eveningShowValue");
                            String newEveningShowSiteId = remoteConfig.getString("eveningShowSiteId");

                            // Both evening values are saved only when one of them changed. An
                            // unchanged pair is left as stored.
                            if (!TextUtils.equals(oldEveningShowValue, newEveningShowValue) || !TextUtils.equals(oldEveningShowSiteId, newEveningShowSiteId)) {
                                presenter.saveEveningShowSiteId(newEveningShowSiteId);
                                presenter.saveEveningShowValue(newEveningShowValue);
                                EventBus.getDefault().post(new ThemeRefreshEvent());
                            }


                            //主题排序实验
                            presenter.saveConfig("themeSortAbTypeId", remoteConfig.getString("themeSortAbTypeId"));
                            presenter.saveConfig("themeSortAbTypeVariantId", remoteConfig.getString("themeSortAbTypeVariantId"));

                            // An empty default means a first run with a non-empty remote value
                            // counts as a change.
                            String oldThemeSortAbType = presenter.getConfig("themeSortAbType", "");
                            String oldThemeSortAbTypeSiteIds = presenter.getConfig("themeSortAbTypeSiteIds", "");
                            String newThemeSortAbTypeSiteIds = remoteConfig.getString("themeSortAbTypeSiteIds");
                            String newThemeSortAbType = remoteConfig.getString("themeSortAbType");

                            if (!TextUtils.equals(oldThemeSortAbType, newThemeSortAbType) || !TextUtils.equals(oldThemeSortAbTypeSiteIds, newThemeSortAbTypeSiteIds)) {
                                presenter.saveConfig("themeSortAbType", newThemeSortAbType);
                                presenter.saveConfig("themeSortAbTypeSiteIds", newThemeSortAbTypeSiteIds);
                                // This can be a second ThemeRefreshEvent in the same run if the
                                // evening values also changed.
                                EventBus.getDefault().post(new ThemeRefreshEvent());
                            }

                            // 标签样式改变
                            if (isLabelAndroidChanged) {
                                EventBus.getDefault().post(new LabelAndroidTypeChangeEvent());
                            }
                            // Same per-entry map pattern as above. Any parse error skips all
                            // remaining keys in this block and is ignored.
                            try {
                                Type type = new TypeToken<Map<String, String>>() {
                                }.getType();
                                Gson gson = new Gson();
                                String key = "col_rec_0731_abid_all_site";
                                String value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0731AbId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                key = "col_rec_0731_abtype_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0731AbType(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }

                                key = "col_rec_0731_sceneid_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0731SceneId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                key = "col_rec_0731_siteids_all_site";
                                // The site id list is stored as the raw string rather than parsed
                                // as a map.
                                presenter.saveCol0731SiteIds(remoteConfig.getString(key));

                                key = "col_rec_0731_collectionid_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0731CollectionId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                key = "col_rec_0731_abvarient_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0731AbVariant(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }

                                key = "col_rec_0904_abid_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0904AbId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                key = "col_rec_0904_abtype_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0904AbType(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }

                                key = "col_rec_0904_sceneid_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0904SceneId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                key = "col_rec_0904_siteids_all_site";
                                presenter.saveCol0904SiteIds(remoteConfig.getString(key));

                                key = "col_rec_0904_collectionid_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0904CollectionId(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                key = "col_rec_0904_abvarient_all_site";
                                value = remoteConfig.getString(key);
                                if (!TextUtils.isEmpty(value)) {
                                    Map<String, String> map = gson.fromJson(value, type);
                                    if (null != map) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            presenter.saveCol0904AbVariant(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                        // Reached after both success and failure of the fetch task, so remote
                        // config never blocks completion just because the fetch failed.
                        remoteConfigDone = true;
                        checkAllDone();
                    }
                });
    }

    //获取广告ID和缓存当前语言
    private void loadDeviceInfo() {
        Flowable.create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<Object> emitter) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
                        // A Play Services exception thrown here skips every request below. It
                        // reaches the empty error consumer, and no done flags are set.
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (adInfo != null) {
                            presenter.saveAdvertisingId(adInfo.getId());
                        }
                        presenter.requestBundleVersion(APKVersionCodeUtils.getVersionCode(context));
                        String cachedSiteLanguage = presenter.getCountryCode();
                        presenter.requestSiteConfig(cachedSiteLanguage, "");
                        // Screen width and height are sent as decimal strings, for example 1080
                        // becomes "1080".
                        String widthDpi = "" + DensityUtil.getScreenWidth(context);
                        String heightDpi = "" + DensityUtil.getScreenHeight(context);
                        String siteId = SiteLanguageUtil.getCurrentSiteId();
                        String regionCode = SiteLanguageUtil.getCurrencyCode();
                        String languageCode = SiteLanguageUtil.getCurrentLanguage();
                        presenter.requestSplashAdv(widthDpi, heightDpi, siteId, regionCode, languageCode);

                        // The built-in asset config is compared with a downloaded config in
                        // filesDir. The newer version is reported.
                        String configStr = AssetsUtil.readAssetFile("language/config.json", App.getInstance());
                        String localVersion = "";
                        if (!TextUtils.isEmpty(configStr)) {
                            try {
                                String langLocalFilePath = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.B_CONFIG_FILE).getAbsolutePath();
                                String langLocalConfigContent = AssetsUtil.readFile(langLocalFilePath);
                                Type type = new TypeToken<Map<String, String>>() {
                                }.getType();

                                String localVersion1 = null;
                                if (!TextUtils.isEmpty(langLocalConfigContent)) {
                                    Gson gson = new Gson();
                                    Map<String, String> map = gson.fromJson(langLocalConfigContent, type);
                                    // Reads the "version" field of the local file when the file
                                    // has content.
                                    localVersion1 = map.get("version");
                                }
                                Map<String, String> map = new Gson().fromJson(configStr, type);
                                String assetsVersion = map.get("version");
                                // Versions are compared after stripping dots: "1.2.3" becomes 123
                                // and "1.3.0" becomes 130. Here the assets version wins, and the
                                // local one wins on a tie.
                                if (!TextUtils.isEmpty(localVersion1) && !TextUtils.isEmpty(assetsVersion)) {
                                    String localVersion2 = localVersion1.replace(".", "");
                                    String assetsVersion2 = assetsVersion.replace(".", "");
                                    // A version with non-numeric parts throws here. The catch then
                                    // leaves localVersion empty.
                                    int localVersion2int = Integer.parseInt(localVersion2);
                                    int assetsVersion2int = Integer.parseInt(assetsVersion2);
                                    if (localVersion2int >= assetsVersion2int) {
                                        localVersion = localVersion1;
                                    } else {
                                        localVersion = assetsVersion;
                                    }
                                } else if (TextUtils.isEmpty(assetsVersion)) {
                                    if (!TextUtils.isEmpty(localVersion1)) {
                                        localVersion = localVersion1;
                                    }
                                } else {
                                    localVersion = assetsVersion;
                                }
                            } catch (Exception ex) {
                            }
                        }
                        // May be called with an empty version when the asset config is missing or
                        // unparsable.
                        presenter.requestNewVersionLanguage(localVersion);
                        emitter.onNext(Boolean.TRUE);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the block are dropped here without setting any done flag.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    @Inject
    public PreLoadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
        App.getInstance().getAppComponent().inject(this);
    }

    /**
     * No flag is set here.
     */
    @Override
    public void onEmptyPage() {

    }

    /**
     * No flag is set here, so a failed request only counts toward completion if its own success
     * callback runs.
     */
    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onStopped() {
        super.onStopped();
        presenter.dropView();
    }

    @Override
    public Result doWork() {
        try {
            presenter.takeView(this);
            try {
                // The cache is cleared first, so an empty or unparsable rule list leaves it empty.
                presenter.savePopupRuleCache("");
                String cacheJson = presenter.getPopupRuleList();
                // The stored list is cleared before parsing, so only the rewritten cache keeps the
                // rules.
                presenter.clearPopupRuleList();
                if (!TextUtils.isEmpty(cacheJson)) {
                    Type type = new TypeToken<List<PopupWindowRuleListBean.RuleListBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<PopupWindowRuleListBean.RuleListBean> beans = gson.fromJson(cacheJson, type);
                    if (beans != null && beans.size() > 0) {
                        for (PopupWindowRuleListBean.RuleListBean bean : beans) {
                            // Every cached rule gets a trigger time of 0. A list of three rules is
                            // written back as three rules with 0.
                            bean.setTriggerTime(0);
                        }
                        String newJson = gson.toJson(beans);
                        presenter.savePopupRuleCache(newJson);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            presenter.requestPopupRuleList();

            presenter.requestLiveChat();

            presenter.requestQueryTag();

            presenter.requestNewPageSwitch();

            presenter.requestSubscribeSwitch();

            presenter.requestConfigSite();

            presenter.requestSpeedSizeConfig();

            // Taken just before the ABT request so that getAbtServiceResult measures only that
            // call.
            startTime = Calendar.getInstance().getTimeInMillis();
            presenter.requestAbtService();

            presenter.updateSiteLanguage(presenter.getCountryCode(), presenter.getCurrentLanguage());

            if (SiteLanguageUtil.isNewPageEnabled()) {
                presenter.requestNewPage();
            }

            // Returns at once. The real work runs on the io scheduler.
            loadDeviceInfo();

            // Returns at once on the fetch path. The listener runs when Firebase finishes.
            fetchRemoteConfig();



        } catch (Exception ex) {
            ex.printStackTrace();
            return Result.failure();
        }

        // Returned while callbacks may still be pending. Their results arrive through the View
        // methods below.
        return Result.success();
    }

    @Override
    public void isShowLiveChat(boolean enable, LiveChatOrAfterPayResponse response) {
        presenter.saveLiveChatShowFlag(response.getLiveChatShowFlag());
        EventBus.getDefault().post(new LiveChatChangeEvent());
        liveChatDone = true;
        checkAllDone();
    }

    @Override
    public void setAppNewPage(boolean enable, DiscoveryResponse bean, boolean isSub, NewPageImagesBean imagesBean) {
        if (isSub) {
            EventBus.getDefault().post(imagesBean);
        }

        if (enable) {
            presenter.saveNewPageData(SiteLanguageUtil.getCurrentSiteId(), new Gson().toJson(bean));
        }

        newPageDone = true;
        checkAllDone();
    }

    @Override
    public void setQueryTag() {
        queryTagDone = true;
        checkAllDone();
    }

    @Override
    public void setAppNewSwitch(boolean enable, List iconInfoBeans) {
        if (enable) {
            presenter.saveNewPageSwitch(new Gson().toJson(iconInfoBeans));
            EventBus.getDefault().post(new NewPagePlanEvent());
        }
        newSwitchDone = true;
        checkAllDone();
    }

    /**
     * The version is saved only on success. A failed download still lowers the pending count, so
     * completion never waits on a retry.
     */
    private void downloadBundle(String bundleKey, String bundleBaseUrl, String bundleName, String bundleHash) {
        FileUtils.downloadRNBundle(getApplicationContext(), bundleBaseUrl, presenter.getBundlePath(bundleName), new UpdateProgressListener() {
            @Override
            public void updateProgressChange(int percent) {
                // BG 服务，不需要进度回调
            }

            @Override
            public void complete(boolean success) {
                if (success) {
                    presenter.saveBundleVersion(bundleKey, bundleName, bundleHash);
                }
                pendingBundleCount--;
                onBundlesDownloaded();
            }
        });
    }

    @Override
    public void updateBundleVersion(String bundleKey, List responseBeans) {
        if (responseBeans == null || responseBeans.size() == 0) {
            bundleVersionDone = true;
            checkAllDone();
            return;
        }

        pendingBundleCount = responseBeans.size();
        // The raw list is cast to BundleVersionResponseBean elements, and each one starts its own
        // download.
        for (BundleVersionResponse.BundleVersionResponseBean response : (List<BundleVersionResponse.BundleVersionResponseBean>) responseBeans) {
            downloadBundle(bundleKey, response.getDownloadPath(), response.getBundleName(), response.getBundleVersion());
        }
    }

    @Override
    public void setSubscribeSwitch(boolean enable, List beans) {
        if (enable) {
            presenter.saveSubscribeSwitch(new Gson().toJson(beans));
        }
        subscribeDone = true;
        checkAllDone();
    }

    @Override
    public void getAbtServiceResult(boolean isSuccess) {
        // 记录abt刷新的请求结果
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("abt_request")
                .withEventCategory("abt_request")
                .withEventAction("abt_request")
                .withEventParam("timestamp", "" + (Calendar.getInstance().getTimeInMillis() - startTime))
                .withEventParam("success", isSuccess ? "1" : "0");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        abtDone = true;
        checkAllDone();
    }

    @Override
    public void getConfigSiteResult() {
        configSiteDone = true;
        checkAllDone();
    }

    @Override
    public void getSplashAdv() {
        splashAdvDone = true;
        checkAllDone();
    }

    @Override
    public void downLoadVideoSuccess(ResponseBody responseBody, String url, AppStartupTable table, String adId, String siteId, String language) {
        // 以 url 最后一段作为本地文件名
        List<String> pathSegments = Uri.parse(url).getPathSegments();
        if (pathSegments != null && pathSegments.size() > 0 && saveResponseBody(responseBody, pathSegments.get(pathSegments.size() - 1))) {
            presenter.saveSplashAdv(table, adId, siteId, language);
        }
        getSplashAdv();
    }

    @Override
    public void getNewVersionLanguage(NewVersionLanguageBean bean) {
        if (bean != null && bean.isUpdated()) {
            presenter.downloadLanguageZip(bean.getUrl());
            return;
        }
        try {
            // A child path with a leading separator still resolves inside filesDir.
            File downloadFile = new File(App.getInstance().getFilesDir(), File.separator + "dravetra_language.zip");
            if (downloadFile.exists()) {
                // A zip left from an earlier run is unpacked to the temp directory, deleted, and
                // then moved into place.
                FileUtils.unzipFile(new File(App.getInstance().getFilesDir(), File.separator + "dravetra_language.zip"),
                        new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_TEMP_DIR).getAbsolutePath());
                FileUtils.deleteFileOrFolderSilently(downloadFile);
                moveLanguageFiles();
            } else {
                File file = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_TEMP_DIR);
                File languageDir = new File(file.getAbsolutePath());
                // With no zip, a temp directory left from an earlier run is still moved into
                // place.
                if (languageDir.exists()) {
                    moveLanguageFiles();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Set even after an exception above, so language handling does not block completion.
        languageDone = true;
        checkAllDone();
    }

    @Override
    public void downLoadLanguageZipSuccess(ResponseBody responseBody, String url) {
        if (saveResponseBody(responseBody, "dravetra_language.zip")) {
            try {
                FileUtils.unzipFile(new File(App.getInstance().getFilesDir(), File.separator + "dravetra_language.zip"),
                        new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_TEMP_DIR).getAbsolutePath());
                File localZipFile = new File(App.getInstance().getFilesDir(), File.separator + "dravetra_language.zip");
                if (localZipFile.exists()) {
                    FileUtils.deleteFileOrFolderSilently(localZipFile);
                }
                moveLanguageFiles();
                LanguageChangeManager.getInstance().init(context);
            } catch (Exception ex) {
            }

        }
        // Set even when saving or unzipping failed, so language handling never blocks completion.
        languageDone = true;
        checkAllDone();
    }


    /**
     * Called after every flag change. It posts PreLoadServiceEvent on every call that finds all
     * twelve flags true.
     */
    private void checkAllDone() {
        if (bundleVersionDone && abtDone && liveChatDone && splashAdvDone && remoteConfigDone && configSiteDone && newPageDone && newSwitchDone && queryTagDone && subscribeDone && languageDone && speedSizeDone) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    /**
     * Writes the body to filesDir/fileName, deleting any existing file first. It returns true only
     * after the whole stream has been copied and flushed. An IOException gives false.
     */
    private boolean saveResponseBody(ResponseBody body, String fileName) {
        boolean result = false;
        try {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            File futureFile = new File(App.getInstance().getFilesDir(), File.separator + fileName);
            if (futureFile.exists()) {
                futureFile.delete();
            }
            try {
                // Reads in 4 KB chunks. A 10000-byte body takes writes of 4096, 4096 and 1808
                // bytes.
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                result = true;

            } finally {
                // Closes both streams whether the copy finished or threw.
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            }
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    @Override
    public void speedSizeConfigResult(boolean isShowConfig){
        //图片加载统计 speedSize 配置拉取
        speedSizeDone=true;
        App.getInstance().setSpeedSizeSwitch(isShowConfig);
        checkAllDone();
    }
}
