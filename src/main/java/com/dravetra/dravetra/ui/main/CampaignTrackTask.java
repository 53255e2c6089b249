package com.dravetra.dravetra.ui.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the app campaign service, on the first opening of the app, which campaign brought the
 * install (its deferred deep link). The lookup runs on its own thread and is tried up to
 * retryTimes times, retryInterval ms apart, each with a timeout of timeoutSeconds. The campaign
 * value goes to the success callback, the last failure text to the failure callback, both on the
 * main thread.
 */
public class CampaignTrackTask {

    /**
     * Setting dravetra.campaign.url points the lookup at another host.
     */
    private static final String CAMPAIGN_URL = System.getProperty("dravetra.campaign.url",
            "https://www.googleadservices.com/pagead/conversion/app/deeplink");

    private final String appId;
    private final String secret;
    private final Context context;
    private final int retryTimes;
    private final long retryInterval;
    private final int timeoutSeconds;
    private final DDLcallback successCallback;
    private final DDLcallback failureCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CampaignTrackTask(String appId, String secret, Context context, int retryTimes, long retryInterval,
                             int timeoutSeconds, DDLcallback successCallback, DDLcallback failureCallback) {
        this.appId = appId;
        this.secret = secret;
        this.context = context.getApplicationContext();
        this.retryTimes = retryTimes;
        this.retryInterval = retryInterval;
        this.timeoutSeconds = timeoutSeconds;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String failure = "";
                for (int i = 0; i < retryTimes; i++) {
                    try {
                        String campaign = lookup();
                        if (!TextUtils.isEmpty(campaign)) {
                            deliver(successCallback, campaign);
                            return;
                        }
                        failure = "no campaign";
                    } catch (Exception e) {
                        failure = String.valueOf(e.getMessage());
                    }
                    try {
                        Thread.sleep(retryInterval);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                deliver(failureCallback, failure);
            }
        }, "CampaignTrackTask").start();
    }

    /**
     * Returns the deep link of the campaign, or an empty string when the install came from none.
     */
    private String lookup() throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        String url = CAMPAIGN_URL + "?id_type=adid"
                + "&rdid=" + URLEncoder.encode(info.getId() == null ? "" : info.getId(), "UTF-8")
                + "&lat=" + (info.isLimitAdTrackingEnabled() ? 1 : 0)
                + "&bundleid=" + URLEncoder.encode(context.getPackageName(), "UTF-8")
                + "&app_id=" + URLEncoder.encode(appId, "UTF-8")
                + "&dev_token=" + URLEncoder.encode(secret, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutSeconds * 1000);
        connection.setReadTimeout(timeoutSeconds * 1000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8")).optString("deeplink", "");
        } finally {
            connection.disconnect();
        }
    }

    private void deliver(final DDLcallback callback, final String value) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.execute(value);
            }
        });
    }
}
