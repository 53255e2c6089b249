/*
 * Collects analytics events, enriches them with cached device, network and region attributes, and
 * posts them in JSON batches through Retrofit. init must run first: it stores the application
 * context, ObjectBox store and preferences helper, then loads device details in the background,
 * registers a network callback after 1.5 seconds and calls TrackEventService.requeueEvents.
 * trackEvent and trackEvents feed uploadHistories, which on an RxJava io thread calls
 * buildUploadBatch to copy and enrich the events and hand them to TrackEventService.
 * buildUploadBatch then picks up to 20 pending events once 20 are waiting or 5 seconds have passed
 * since the last batch, and reportToServer posts that batch. All state lives on one static
 * instance whose fields are written by the network callback, the device loader and the region
 * lookup on background threads.
 */
package com.dravetra.dravetra.track;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravetra.dravetra.track.bean.CountryInfoBean;
import com.dravetra.dravetra.track.bean.DeviceInfoBean;
import com.dravetra.dravetra.track.data.service.TrackEventService;
import com.dravetra.dravetra.track.data.table.TrackEventHistory;
import com.dravetra.dravetra.track.http.Apis;
import com.dravetra.dravetra.track.http.Apis_Ufs;
import com.dravetra.dravetra.track.http.HttpMethod;
import com.dravetra.dravetra.track.util.DeviceUtil;
import com.dravetra.dravetra.track.util.NetStateUtil;
import com.dravetra.dravetra.track.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.objectbox.BoxStore;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DravetraTrackEventApi {

    /**
     * Single shared instance created at class load; every static entry point and callback goes
     * through it, and its fields stay null until init and the background loaders fill them.
     */
    static final DravetraTrackEventApi instance = new DravetraTrackEventApi();

    /**
     * Assigned in init; buildUploadBatch and fetchCountryInfo read and write the cached region
     * through it, so neither may run before init.
     */
    private SPUtil spUtil;

    /**
     * Returns "" before init sets appContext; after init it returns null until loadDeviceInfo
     * finishes, then a value such as "Android13", the literal "Android" joined to
     * Build.VERSION.RELEASE with no space.
     */
    public static String getOsVersion() {
        if (instance == null) return "";
        if (instance.appContext == null) return "";

        return instance.osVersion;
    }

    /**
     * Same pre-init rule as getOsVersion; the value is refreshed from NetStateUtil when a network
     * becomes available and set to "unknown" when it is lost or callback registration fails.
     */
    public static String getNetworkType() {
        if (instance == null) return "";
        if (instance.appContext == null) return "";

        return instance.networkType;
    }

    public static String getLanguage() {
        if (instance == null) return "";
        if (instance.appContext == null) return "";

        return instance.language;
    }

    /**
     * Fixed to "Android" by loadDeviceInfo's consumer; null between init and that point.
     */
    public static String getOs() {
        if (instance == null) return "";
        if (instance.appContext == null) return "";

        return instance.os;
    }

    public static String getModel() {
        if (instance == null) return "";
        if (instance.appContext == null) return "";

        return instance.model;
    }

    /**
     * Runs TrackEventService.requeueEvents on an io thread; the emitted 1 is ignored and any error
     * is dropped by the empty handler, so init never sees a failure from it.
     */
    private void trimHistory() {
        if (DravetraTrackEventApi.instance == null) return;
        if (DravetraTrackEventApi.instance.appContext == null) return;

        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) {
                TrackEventService.requeueEvents(boxStore, appContext);
                e.onNext(1);
                e.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Asks the region service for country, state and city on an io thread; any failure or
     * unsuccessful reply clears the in-memory values to "".
     */
    private void fetchCountryInfo() {
        Apis_Ufs apis = HttpMethod.getUfsRetrofit().create(Apis_Ufs.class);
        apis.getCountryInfo("1", "1", "1", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<CountryInfoBean>() {
                    @Override
                    public void accept(CountryInfoBean countryInfoBean) {
                        // Only a successful reply with data updates the cache; the save time and
                        // the three values go to preferences so buildUploadBatch can prefer them
                        // for 12 hours.
                        if (countryInfoBean.isSuccess() && countryInfoBean.getData() != null) {
                            country = countryInfoBean.getData().getCountry();
                            province = countryInfoBean.getData().getState();
                            city = countryInfoBean.getData().getCity();

                            spUtil.putLong("area_locale_time", Calendar.getInstance().getTimeInMillis());
                            spUtil.putString("area_locale_country", country);
                            spUtil.putString("area_locale_province", province);
                            spUtil.putString("area_locale_city", city);
                        } else {
                            // Only memory is cleared here, so buildUploadBatch keeps sending the
                            // stored region while it is under 12 hours old.
                            country = "";
                            province = "";
                            city = "";
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        country = "";
                        province = "";
                        city = "";
                    }
                });
    }

    /**
     * Enriches incoming events, passes them to TrackEventService, then returns the next batch to
     * send or null when nothing should go yet. Synchronized on the instance so batch selection and
     * the lastUploadTime and referrerScreen updates never interleave between concurrent io-thread
     * calls.
     */
    private synchronized List buildUploadBatch(List needHisList) {
        Long now = Calendar.getInstance().getTimeInMillis();
        Long lastCountryTime = spUtil.getLong("area_locale_time", 0L);
        String lastCountry = spUtil.getString("area_locale_country", "");
        String lastProvince = spUtil.getString("area_locale_province", "");
        String lastCity = spUtil.getString("area_locale_city", "");

        // Example: region saved 10 hours ago gives 36000 s, under 43200, so stored values are
        // kept; saved 13 hours ago gives 46800 s, so memory values win. Never saved means time 0,
        // so memory values win; a clock earlier than the saved time keeps the stored values.
        if (now >=lastCountryTime && (now - lastCountryTime)/1000 >= 43200L) {//超过半天没有更新地区信息，改用内存中的地区信息
            lastCountry = country;
            lastProvince = province;
            lastCity = city;
        }

        List<TrackEventHistory> toUpload = new ArrayList<>();
        for (int i = 0; i < needHisList.size(); i++) {
            TrackEventHistory history = (TrackEventHistory) needHisList.get(i);
            // Each incoming event is copied into a fresh record stamped with the device id, this
            // call's time and status 0, so any caller-set distinct id or time is replaced.
            TrackEventHistory newHis = new TrackEventHistory();
            newHis.setShop_id(history.getShop_id());
            newHis.setDistinct_id(deviceId);
            newHis.setEvent_name(history.getEvent_name());
            newHis.setEvent_category(history.getEvent_category());
            newHis.setEvent_action(history.getEvent_action());
            newHis.setTime(now);
            newHis.setEvent_label(history.getEvent_label());
            newHis.setEvent_params(history.getEvent_params());
            newHis.setStatus(0);

            // The map returned by getUser_params is filled in directly; a new map is made only
            // when it is null. Keys written below overwrite same-named keys the caller supplied.
            Map<String, Object> userParamMap = history.getUser_params() == null ? new HashMap<String, Object>() : history.getUser_params();
            userParamMap.put("platform", platform);
            userParamMap.put("device_type", deviceType);
            userParamMap.put("brand", brand);
            userParamMap.put("model", model);
            userParamMap.put("mac", mac);

            userParamMap.put("os", os);
            userParamMap.put("os_ver", osVersion);
            // Key spellings are sent exactly as written, so changing them changes the field names
            // in the payload.
            userParamMap.put("srceen_width", screenWidth);
            userParamMap.put("srceen_height", screenHeight);
            userParamMap.put("language", language);
            userParamMap.put("app_name", appName);
            userParamMap.put("app_ver", appVersion);
            userParamMap.put("sdk_ver", "2");
            userParamMap.put("network_type", networkType);
            userParamMap.put("app_type", "Android");
            userParamMap.put("app_store_referer", appStoreReferer);

            userParamMap.put("carrier", carrier);
            userParamMap.put("timezone", timezone);

            userParamMap.put("country", lastCountry);
            userParamMap.put("province",  lastProvince);
            userParamMap.put("city", lastCity);

            // Each event gets the previous event's current_screen as its referrer. Example: with
            // referrerScreen null, event A (current_screen "home") gets null and sets it to
            // "home"; event B (current_screen "cart") then gets "home". The chain continues across
            // calls.
            userParamMap.put("refferrer_screen", referrerScreen);
            if(userParamMap.containsKey("current_screen") && !TextUtils.isEmpty((String) userParamMap.get("current_screen"))){
                referrerScreen = (String) userParamMap.get("current_screen");
            }

            newHis.setUser_params(userParamMap);

            toUpload.add(newHis);
        }
        // The pending list below is read only after this call, so it reflects whatever
        // removeEvents leaves in the store.
        TrackEventService.removeEvents(boxStore, appContext, toUpload);

        List<TrackEventHistory> pendingEvents = TrackEventService.getPendingEvents(boxStore, appContext);

        if(pendingEvents == null || pendingEvents.size() == 0) return null;

        // Whole seconds by integer division: 4999 ms gives 4 and is not a timeout, 5000 ms gives 5
        // and is. A null lastUploadTime counts as a timeout, so the first call with pending events
        // always forms a batch.
        Long lastInterval = lastUploadTime == null ? 0 : (now - lastUploadTime) / 1000;
        boolean timeout = lastUploadTime == null || lastInterval >= 5;
        // Example: 12 pending and 3 s since the last batch returns null and they wait; 12 pending
        // after 6 s sends all 12; 35 pending sends the first 20 and leaves 15.
        if (pendingEvents.size() < 20 && !timeout) {
            return null;
        }

        // Updated only when a batch is formed, so the 5-second window counts from the last batch,
        // not the last call.
        lastUploadTime = now;

        List<TrackEventHistory> batchEvents = new ArrayList<>();
        // Chosen events get status 1 and are passed to deleteEvents; the same objects then go to
        // reportToServer.
        for (int i = 0, count = Math.min(20, pendingEvents.size()); i < count; i++) {
            pendingEvents.get(i).setStatus(1);
            batchEvents.add(pendingEvents.get(i));
        }
        TrackEventService.deleteEvents(boxStore, appContext, batchEvents);

        return batchEvents;
    }

    /**
     * Must be called before tracking, since every entry point returns early while appContext is
     * null. Device details, network state and region arrive later on background threads, so events
     * sent right after init may carry null attributes.
     */
    public static void init(Context context, String referrer, BoxStore box) {
        instance.appContext = context.getApplicationContext();
        instance.boxStore = box;
        instance.spUtil = SPUtil.getInstance(context);

        instance.appStoreReferer = referrer;
        // These fixed strings go out as device_type and platform in every event's user params.
        instance.deviceType = "andriod";
        instance.platform = "mobile";
        instance.loadDeviceInfo();

        instance.registerNetworkCallback(context);

        instance.trimHistory();
    }

    /**
     * Keeps network type, IP, MAC and region in step with connectivity; runs on the main looper's
     * thread because registration happens in a Handler posted there.
     */
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            if (DravetraTrackEventApi.instance == null) return;
            if (DravetraTrackEventApi.instance.appContext == null) return;

            DravetraTrackEventApi.instance.networkType = NetStateUtil.getInstance().getNetworkType(DravetraTrackEventApi.instance.appContext);
            DravetraTrackEventApi.instance.ipAddress = NetStateUtil.getInstance().getIpAddress(DravetraTrackEventApi.instance.appContext);
            DravetraTrackEventApi.instance.mac = NetStateUtil.getInstance().getMacAddress();
            // A region lookup follows each time a network becomes available, so the in-memory
            // region tracks the current connection.
            fetchCountryInfo();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);

            // Preferences are left untouched, so a region saved less than 12 hours ago still
            // reaches events while offline.
            DravetraTrackEventApi.instance.networkType = "unknown";
            DravetraTrackEventApi.instance.ipAddress = "0.0.0.0";
            country = "";
            province = "";
            city = "";
        }
    };

    /**
     * Registration is deferred 1.5 seconds on the main looper. A SecurityException, as when the
     * network-state permission is absent, or a missing ConnectivityManager leaves networkType as
     * "unknown" and no callback registered.
     */
    private void registerNetworkCallback(final Context context) {
        try {
            Handler h = new Handler(Looper.getMainLooper());
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm == null) {
                        instance.networkType = "unknown";

                        return;
                    }
                    try {
                        // From API 26 the callback follows only the default network; older
                        // versions use a request built with default settings, which can match more
                        // than one network.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            cm.registerDefaultNetworkCallback(networkCallback);
                        } else {
                            NetworkRequest request = new NetworkRequest.Builder().build();
                            cm.registerNetworkCallback(request, networkCallback);
                        }
                    } catch (SecurityException e) {
                        instance.networkType = "unknown";
                    }
                }
            }, 1500L);
        } catch (SecurityException e) {
            instance.networkType = "unknown";
        }
    }

    /**
     * Gathers device attributes through DeviceUtil on an io thread and copies them onto the
     * instance in the consumer; os and osVersion are set there directly rather than taken from the
     * bean.
     */
    private void loadDeviceInfo() {
        Flowable.create(new FlowableOnSubscribe<DeviceInfoBean>() {
            @Override
            public void subscribe(FlowableEmitter<DeviceInfoBean> e) {
                if (DravetraTrackEventApi.instance == null || DravetraTrackEventApi.instance.appContext == null) {
                    // The empty error handler below swallows this, so every device field stays
                    // null and events carry null values for them.
                    e.onError(new RuntimeException("has no context"));
                    return;
                }

                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();

                deviceInfoBean.setBrand(DeviceUtil.getInstance().getBrand());
                deviceInfoBean.setModel(DeviceUtil.getInstance().getModel());
                deviceInfoBean.setDeviceId(DeviceUtil.getInstance().getAndroidId(appContext));
                deviceInfoBean.setDeviceWidth(DeviceUtil.getInstance().getScreenWidth(appContext) + "");
                deviceInfoBean.setDeviceHeight(DeviceUtil.getInstance().getScreenHeight(appContext) + "");
                deviceInfoBean.setDeviceLanguage(DeviceUtil.getInstance().getLocale());
                deviceInfoBean.setAppName(DeviceUtil.getInstance().getAppName(appContext));
                deviceInfoBean.setAppVersion(DeviceUtil.getInstance().getVersionName(appContext));
                deviceInfoBean.setCarrier(DeviceUtil.getInstance().getSimOperatorName2(appContext));
                // The daylight flag follows whether daylight time is in effect now, so the short
                // name matches the current offset.
                TimeZone tz = TimeZone.getDefault();
                deviceInfoBean.setTimezone(tz.getDisplayName(tz.inDaylightTime(Calendar.getInstance().getTime()), TimeZone.SHORT));
                e.onNext(deviceInfoBean);
                e.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<DeviceInfoBean>() {
                    @Override
                    public void accept(DeviceInfoBean deviceInfoBean) {
                        DravetraTrackEventApi.instance.deviceId = deviceInfoBean.getDeviceId();
                        DravetraTrackEventApi.instance.brand = deviceInfoBean.getBrand();
                        DravetraTrackEventApi.instance.model = deviceInfoBean.getModel();
                        DravetraTrackEventApi.instance.os = "Android";
                        DravetraTrackEventApi.instance.screenWidth = deviceInfoBean.getDeviceWidth();
                        DravetraTrackEventApi.instance.screenHeight = deviceInfoBean.getDeviceHeight();
                        DravetraTrackEventApi.instance.osVersion = "Android" + Build.VERSION.RELEASE;
                        DravetraTrackEventApi.instance.language = deviceInfoBean.getDeviceLanguage();
                        DravetraTrackEventApi.instance.appName = deviceInfoBean.getAppName();
                        DravetraTrackEventApi.instance.appVersion = deviceInfoBean.getAppVersion();
                        DravetraTrackEventApi.instance.carrier = deviceInfoBean.getCarrier();
                        DravetraTrackEventApi.instance.timezone = deviceInfoBean.getTimezone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Wraps a single event in a list; null events, and calls made before init, are ignored.
     */
    public static void trackEvent(TrackEventHistory history) {
        if (history == null) return;
        if (instance == null) return;
        if (instance.appContext == null) return;

        List list = new ArrayList<>();
        list.add(history);
        instance.uploadHistories(list);
    }

    /**
     * Elements must be TrackEventHistory, because buildUploadBatch casts each one.
     */
    public static void trackEvents(List list) {
        if (list == null || list.size() == 0) return;
        if (instance == null) return;
        if (instance.appContext == null) return;

        instance.uploadHistories(list);
    }

    /**
     * Null until the first batch is formed; read and written only inside the synchronized
     * buildUploadBatch.
     */
    private Long lastUploadTime;

    /**
     * Returns quickly: batch building and sending happen on io threads, and the synchronization
     * only covers subscribing.
     */
    private synchronized void uploadHistories(final List histories) {
        if (DravetraTrackEventApi.instance == null) return;
        if (DravetraTrackEventApi.instance.appContext == null) return;

        Flowable.create(new FlowableOnSubscribe<List<TrackEventHistory>>() {
            @Override
            public void subscribe(FlowableEmitter<List<TrackEventHistory>> e) {
                List list = buildUploadBatch(histories);
                // A null batch becomes an empty list because RxJava 2 rejects null in onNext; the
                // consumer then skips empty lists.
                e.onNext(list == null ? new ArrayList<TrackEventHistory>() : list);
                e.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<List<TrackEventHistory>>() {
                    @Override
                    public void accept(List<TrackEventHistory> historyList) {
                        if (historyList == null || historyList.size() == 0) {
                            return;
                        }

                        reportToServer(historyList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Posts the batch as {report_time, messageInfos} and, on both success and failure, passes the
     * same list to TrackEventService.putEvents.
     */
    private void reportToServer(final List histories) {
        Long now = Calendar.getInstance().getTimeInMillis();
        // Every event in the batch gets the same send time in its number field, matching
        // report_time.
        for (int i = 0; i < histories.size(); i++) {
            ((TrackEventHistory) histories.get(i)).setNumber(now);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("report_time", now);
        params.put("messageInfos", histories);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
        Apis apis = HttpMethod.getRetrofit().create(Apis.class);
        apis.track(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        TrackEventService.putEvents(boxStore, appContext, histories);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        TrackEventService.putEvents(boxStore, appContext, histories);
                    }
                });
    }

    private Context appContext;
    private BoxStore boxStore;
    private String appStoreReferer;
    private String deviceId;
    private String brand;
    private String model;
    private String os;
    private String screenWidth;
    private String screenHeight;
    private String osVersion;
    private String language;
    private String appName;
    private String appVersion;
    private String networkType;
    private String ipAddress;
    private String deviceType;
    private String platform;
    private String mac;
    /**
     * Region fields are written by fetchCountryInfo and cleared by onLost; buildUploadBatch falls
     * back to them once the stored region is 12 hours old.
     */
    private String country;
    private String province;
    private String city;
    private String carrier;
    private String timezone;
    /**
     * Holds the last non-empty current_screen seen in buildUploadBatch; it is sent as the next
     * event's refferrer_screen.
     */
    private String referrerScreen;
}
