package com.dravetra.tasksdk.common;

import com.dravetra.tasksdk.define.TaskEnvironment;

/**
 * SDK-wide settings. The host app fills them through TaskSDK's setters; shareLink and userShareId
 * come from the server's share responses. Every request body reads them at send time.
 */
public class Env {
    /**
     * Picks the server's base URL in HttpCmd.getBaseUrl.
     */
    public static TaskEnvironment environment = TaskEnvironment.PRODUCTION;

    /**
     * Sent as "token" in every request.
     */
    public static String userId = "";
    public static String brandId = "";
    public static String siteId = "";
    public static String channelId = "";
    public static String terminalId = "";
    public static String activityId = "";

    /**
     * The language as the server knows it, e.g. "en-US".
     */
    public static String appLangCode = "en";
    /**
     * The same language with '_' for '-', the suffix of the localized string resources.
     */
    public static String localeCode = "en";

    /**
     * The link the share buttons open or hand to the host.
     */
    public static String shareLink = "";
    public static String userShareId = "";

    /**
     * The page a countdown task leads to when the server names none: the app's home page.
     */
    public static String getDefaultRedirectUrl() {
        return "Dravetra://hybrid/page/home";
    }
}
