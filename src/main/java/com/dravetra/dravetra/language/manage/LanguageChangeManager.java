/*
 * Keeps one process-wide map from source text to translated text and serves lookups for native
 * screens, toasts and React Native pages. init reads the bundled asset for the current site and
 * language on the calling thread, then loadLanguage repeats the choice on an io thread: it
 * compares a version stored in the files directory with the bundled config version and reads
 * either the downloaded package or the bundled asset. Results are applied on the main thread, and
 * only forced or site-change reloads post a ReactNativeReloadEvent and call the registered
 * listeners. checkLanguage runs the same file choice for another language but only reports whether
 * a map could be parsed.
 */
package com.dravetra.dravetra.language.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ReactNativeReloadEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.OnCheckLanguageListener;
import com.dravetra.dravetra.language.OnLanguageChangeListener;
import com.dravetra.dravetra.language.util.AssetsUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LanguageChangeManager {

    /**
     * Shared by every caller of the singleton and null until init or a successful load sets it;
     * while null, translate returns its input and translateOrNull returns null. It is a raw Map,
     * so lookups cast values to String or CharSequence.
     */
    private static Map languageMap;
    /**
     * Created lazily by addListener and stays null when nobody has registered, which
     * removeListener and the reload callback both check.
     */
    private static List<OnLanguageChangeListener> listeners;
    /**
     * Set only by getInstance; the private constructor leaves getInstance as the only way to
     * create it.
     */
    static LanguageChangeManager instance;

    /**
     * Picks a language JSON on an io thread and installs it on the main thread. isForce and
     * isSiteChange only decide whether anyone is notified; the map is replaced either way. Any
     * failure, including an exception thrown inside subscribe, ends in the empty error consumer,
     * so the previous map stays in place.
     */
    private void loadLanguage(boolean isForce, boolean isSiteChange) {

        Type collectionType = new TypeToken<Map<String, String>>() {
        }.getType();
        // Site and language are read on the calling thread, before the work moves to the io
        // scheduler, so the file chosen matches the state at call time.
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        String language = SiteLanguageUtil.getCurrentLanguage();

        Flowable.create(new FlowableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, String>> e) {
                // The stored config lives in the app files directory; a missing or unreadable file
                // gives an empty string, which leaves localVersion null.
                String fileName = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LOCAL_CONFIG_PATH).getAbsolutePath();
                String localJsonStr = AssetsUtil.readFile(fileName);

                String localVersion = null;
                if (!TextUtils.isEmpty(localJsonStr)) {
                    Map<String, String> jsonMap;
                    jsonMap = new Gson().fromJson(localJsonStr, collectionType);
                    localVersion = jsonMap.get("version");
                }

                // The bundled config must parse to a map: an empty asset makes fromJson return
                // null, the get below then throws, and Flowable.create turns that into an error.
                String configStr = AssetsUtil.readAssetFile("language/config.json", App.getInstance());
                Map<String, String> jsonMap = new Gson().fromJson(configStr, collectionType);
                String configVersion = jsonMap.get("version");

                String jsonStr = null;
                if (!TextUtils.isEmpty(localVersion) && !TextUtils.isEmpty(configVersion)) {
                    // Versions are compared as integers after the dots are dropped, e.g. local
                    // "1.3.0" becomes 130 and bundled "1.2.0" becomes 120, so 130 >= 120 selects
                    // the downloaded package. A version with non-digit characters throws
                    // NumberFormatException, which ends the stream with an error.
                    if (Integer.parseInt(localVersion.replace(".", "")) >= Integer.parseInt(configVersion.replace(".", ""))) {
                        File languagePackage = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_DIR + File.separator + "lang" + File.separator + siteId + File.separator + language + ".json");
                        jsonStr = AssetsUtil.readFile(languagePackage.getAbsolutePath());
                    } else {
                        // The bundled copy has the higher version, so the asset under
                        // language/<siteId>/ is used instead of the download.
                        jsonStr = AssetsUtil.readAssetFile("language/" + siteId + "/" + language + ".json", App.getInstance());
                    }
                } else if (TextUtils.isEmpty(configVersion)) {
                    if (!TextUtils.isEmpty(localVersion)) {
                        File languagePackage = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_DIR + File.separator + "lang" + File.separator + siteId + File.separator + language + ".json");
                        jsonStr = AssetsUtil.readFile(languagePackage.getAbsolutePath());
                    }
                } else {
                    // Only the bundled version is known here, so the bundled asset is read.
                    jsonStr = AssetsUtil.readAssetFile("language/" + siteId + "/" + language + ".json", App.getInstance());
                }

                Map<String, String> languageMap = null;
                if (!TextUtils.isEmpty(jsonStr)) {
                    languageMap = new Gson().fromJson(jsonStr, collectionType);
                }
                // An empty or missing file leaves the map null, which is reported as an error so
                // that no null value is emitted.
                if (languageMap == null) {
                    e.onError(new Throwable("has no language"));
                } else {
                    e.onNext(languageMap);
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) {
                        // Runs on the main thread because of observeOn; the field is pointed at
                        // the new map as a whole rather than having its entries changed.
                        if (null != stringStringMap) {
                            languageMap = stringStringMap;
                        }
                        // Plain reloads with both flags false update the map silently; when
                        // notifying, the event is posted before the listeners run.
                        if (isForce || isSiteChange) {
                            EventBus.getDefault().post(new ReactNativeReloadEvent(isForce, isSiteChange));
                            if (listeners != null && listeners.size() > 0) {
                                for (OnLanguageChangeListener listener : listeners) {
                                    listener.changeLanguage();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped here, so a failed reload keeps the earlier map and sends
                    // no notification.
                    @Override
                    public void accept(Throwable e) {

                    }
                });
    }

    /**
     * A double-checked lock on the class creates the single instance on first use.
     */
    public static LanguageChangeManager getInstance() {
        if (instance == null) {
            synchronized (LanguageChangeManager.class) {
                if (instance == null) {
                    instance = new LanguageChangeManager();
                }
            }
        }
        return instance;
    }

    private LanguageChangeManager() {
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // Loads on the calling thread first, so translations are available as soon as init returns
        // and before the asynchronous version check finishes.
        loadLanguageFromAssets(context);
    }

    /**
     * Reads the bundled map for the current site and language, then starts loadLanguage(false,
     * false) so a newer downloaded package can replace it without notifying listeners. An empty
     * config asset or language asset returns early and skips the asynchronous load too; parse
     * exceptions are printed and leave the map as it was.
     */
    private void loadLanguageFromAssets(Context context) {
        try {
            String configStr = AssetsUtil.readAssetFile("language/config.json", context);
            if (TextUtils.isEmpty(configStr)) {
                return;
            }

            String jsonStr = AssetsUtil.readAssetFile("language/" + SiteLanguageUtil.getCurrentSiteId() + "/" + SiteLanguageUtil.getCurrentLanguage() + ".json", context);

            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }

            Type collectionType = new TypeToken<Map<String, String>>() {
            }.getType();
            languageMap = new Gson().fromJson(jsonStr, collectionType);

            loadLanguage(false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice on each notifying
     * reload.
     */
    public void addListener(OnLanguageChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Removes one occurrence of the listener; does nothing when no listener was ever added.
     */
    public void removeListener(OnLanguageChangeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * 重新加载语言包
     *
     * @param isForce      是否强制刷新
     * @param isSiteChange 是否切了站点
     */
    public void reloadLanguage(boolean isForce, boolean isSiteChange) {
        try {
            // Failures during the asynchronous work reach the flow's error consumer, not this
            // catch, which only sees exceptions raised while the chain is built.
            loadLanguage(isForce, isSiteChange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查该语言包是否存在
     *
     * @param language 需要检查的语言包
     */
    public void checkLanguage(String language, final OnCheckLanguageListener listener) {

        // Repeats loadLanguage's file choice for the given language but never touches the shared
        // map. Success reports true; any error, such as a missing file, an empty bundled config or
        // an unparsable version, reports false.
        Type collectionType = new TypeToken<Map<String, String>>() {
        }.getType();
        // Only the site comes from current state; the language is the argument.
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        Flowable.create(new FlowableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, String>> e) {
                String fileName = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LOCAL_CONFIG_PATH).getAbsolutePath();
                String localJsonStr = AssetsUtil.readFile(fileName);

                String localVersion = null;
                if (!TextUtils.isEmpty(localJsonStr)) {
                    Map<String, String> jsonMap;
                    jsonMap = new Gson().fromJson(localJsonStr, collectionType);
                    localVersion = jsonMap.get("version");
                }

                String configStr = AssetsUtil.readAssetFile("language/config.json", App.getInstance());
                Map<String, String> jsonMap = new Gson().fromJson(configStr, collectionType);
                String configVersion = jsonMap.get("version");

                String jsonStr = null;
                if (!TextUtils.isEmpty(localVersion) && !TextUtils.isEmpty(configVersion)) {
                    if (Integer.parseInt(localVersion.replace(".", "")) >= Integer.parseInt(configVersion.replace(".", ""))) {
                        File languagePackage = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_DIR + File.separator + "lang" + File.separator + siteId + File.separator + language + ".json");
                        jsonStr = AssetsUtil.readFile(languagePackage.getAbsolutePath());
                    } else {
                        jsonStr = AssetsUtil.readAssetFile("language/" + siteId + "/" + language + ".json", App.getInstance());
                    }
                } else if (TextUtils.isEmpty(configVersion)) {
                    if (!TextUtils.isEmpty(localVersion)) {
                        File languagePackage = new File(App.getInstance().getFilesDir(), Constant.LanguageKey.LANGUAGE_DIR + File.separator + "lang" + File.separator + siteId + File.separator + language + ".json");
                        jsonStr = AssetsUtil.readFile(languagePackage.getAbsolutePath());
                    }
                } else {
                    jsonStr = AssetsUtil.readAssetFile("language/" + siteId + "/" + language + ".json", App.getInstance());
                }

                Map<String, String> languageMap = null;
                if (!TextUtils.isEmpty(jsonStr)) {
                    languageMap = new Gson().fromJson(jsonStr, collectionType);
                }
                if (languageMap == null) {
                    e.onError(new Throwable("has no language"));
                } else {
                    e.onNext(languageMap);
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) {
                        // Both callbacks run on the main thread, and a null listener turns the
                        // check into a silent no-op.
                        if (listener != null) {
                            listener.onCheckResult(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (listener != null) {
                            listener.onCheckResult(false);
                        }
                    }
                });
    }

    /**
     * Builds the string table for one React Native page from the key list in
     * reactnative/<pageName>.json. Each key maps to its translation, or to itself when the entry
     * is missing or empty: keys ["ok", "cancel"] with only "ok" translated give ok to its
     * translation and cancel to "cancel". A missing asset or empty key list returns an empty map,
     * and repeated keys collapse into one entry.
     */
    public Map loadReactNativeStrings(String pageName) {
        Map strings = new HashMap();
        if (languageMap != null) {
            String jsonStr = AssetsUtil.readAssetFile("reactnative/" + pageName + ".json", App.getInstance());
            if (TextUtils.isEmpty(jsonStr)) {
                return strings;
            }
            Type collectionType = new TypeToken<List<String>>() {
            }.getType();
            List<String> nativeKeys = new Gson().fromJson(jsonStr, collectionType);
            if (nativeKeys == null || nativeKeys.size() <= 0) {
                return strings;
            } else {
                for (int i = 0; i < nativeKeys.size(); i++) {
                    if (TextUtils.isEmpty((CharSequence) languageMap.get(nativeKeys.get(i)))) {
                        strings.put(nativeKeys.get(i), nativeKeys.get(i));
                    } else {
                        strings.put(nativeKeys.get(i), languageMap.get(nativeKeys.get(i)));
                    }
                }
            }
        } else {
            // With no loaded map every key maps to itself, so the page still gets a complete
            // table.
            String jsonStr = AssetsUtil.readAssetFile("reactnative/" + pageName + ".json", App.getInstance());
            if (TextUtils.isEmpty(jsonStr)) {
                return strings;
            }
            Type collectionType = new TypeToken<List<String>>() {
            }.getType();
            List<String> nativeKeys = new Gson().fromJson(jsonStr, collectionType);
            if (nativeKeys == null || nativeKeys.size() <= 0) {
                return strings;
            } else {
                for (int i = 0; i < nativeKeys.size(); i++) {
                    strings.put(nativeKeys.get(i), nativeKeys.get(i));
                }
            }
        }
        return strings;
    }

    /**
     * 获取语言
     *
     * @param text
     * @return
     */
    public String translate(String text) {
        // Falls back to the input when no map is loaded or the entry is missing or empty, so
        // callers always get displayable text.
        if (languageMap == null) {
            return text;
        }
        if (TextUtils.isEmpty((CharSequence) languageMap.get(text))) {
            return text;
        }
        return (String) languageMap.get(text);
    }

    /**
     * Same lookup as translate, but every miss returns null, so callers can tell an untranslated
     * key from one whose translation equals the key.
     */
    public String translateOrNull(String text) {
        if (languageMap == null) {
            return null;
        }
        if (TextUtils.isEmpty((CharSequence) languageMap.get(text))) {
            return null;
        }
        return (String) languageMap.get(text);
    }
}
