// Stand-in for the shop's backend API (not to be had): the paths the app's start calls - SplashPresenter,
// MainPresenter and PreLoadPresenter (PreLoadService) through DataManager, and the start-up requests of
// PreLoadWorker (site config, splash ad, ABT, tags, switches, language version, popup rules), and the push token and
// device that the start and sign-in register for the user (kept on the user and in its "devices" list).
// Answers come from the catalogue and from what the store keeps for the user (community invitation, messages).
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.failOld;
import static com.dravetra.backend.StandInServer.ok;
import static com.dravetra.backend.StandInServer.okOld;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(StandInServer server) {
        JsonObject catalogue = server.catalogue();
        JsonObject services = catalogue.getAsJsonObject("services");
        JsonObject config = catalogue.getAsJsonObject("config");

        // ---- old API (Apis, api2/*.php form posts named by "action") ----
        // DataManager.getAppStartup (SplashPresenter.getAppStartup): the start-up screen
        server.onAction("api2/tools.php", "getAppStartup", r -> okOld(copy(catalogue.get("startup"))));
        // DataManager.checkJPushByProduct (MainPresenter): the product a push names
        server.onAction("api2/tools.php", "checkJPushByProduct", r -> {
            JsonObject product = server.product(r.param("id_product"));
            if (product == null) {
                return failOld(1, "Product not found");
            }
            JsonObject data = new JsonObject();
            data.add("id_category", product.get("categoryId"));
            data.add("id_product", product.get("id"));
            return okOld(data);
        });
        // DataManager.checkJPushByCategory (MainPresenter): the category a push names
        server.onAction("api2/tools.php", "checkJPushByCategory", r -> {
            JsonObject category = server.category(r.param("id_category"));
            if (category == null) {
                return failOld(1, "Category not found");
            }
            JsonObject data = new JsonObject();
            data.add("id_category", category.get("id"));
            data.addProperty("id_product", 0);
            return okOld(data);
        });

        // ---- new API (Apis_Java) ----
        // DataManager.getHomeData (PreLoadPresenter.getHomeData): the home page's banners
        server.on(Service.NEW, "POST", "HM1001001", r -> ok(copy(catalogue.getAsJsonObject("home").get("banners"))));
        // DataManager.getNavigationNew (PreLoadPresenter.getNavigationData): the category tree
        server.on(Service.NEW, "POST", "/MZ2001001", r -> ok(navigation(catalogue.getAsJsonArray("categories"))));
        // DataManager.LiveChatOrWeChat (PreLoadPresenter.isShowAfterPay)
        server.on(Service.NEW, "POST", "/MZ3001001", r -> ok(copy(services.get("liveChat"))));
        // DataManager.getLiveChatOrAfterPay (PreLoadPresenter, ProductDetailNewPresenter.loadLiveChatFlag): the same flags
        server.on(Service.NEW, "POST", "/service/showConfig/getLiveChatOrAfterPay", r -> ok(copy(services.get("liveChat"))));
        // DataManager.isShowService (PreLoadPresenter.isShowService): the customer service operation id
        server.on(Service.NEW, "POST", "/MZ3001004", r -> ok(copy(services.get("serviceOperationId"))));
        // DataManager.getSplashAdv (PreLoadPresenter.getAppStartup): the splash ad
        server.on(Service.NEW, "POST", "/AC1001001", r -> ok(copy(catalogue.get("splashAd"))));
        // DataManager.getGoogleDefer (MainPresenter.getGoogleDefer): the link of a deferred campaign
        server.on(Service.NEW, "POST", "/GC1001001", r -> {
            for (JsonElement campaign : catalogue.getAsJsonArray("campaigns")) {
                if (campaign.getAsJsonObject().get("campaignId").getAsString().equals(r.param("campaignId"))) {
                    JsonObject data = new JsonObject();
                    data.add("url", campaign.getAsJsonObject().get("url"));
                    return ok(data);
                }
            }
            return ok(null);
        });
        // CampaignTrackTask (MainActivity's first open): the ad service's deferred deep link of the install, a plain
        // stand-in (start() points dravetra.campaign.url here); the stand-in device came through no campaign.
        server.on(Service.NEW, "GET", "/" + StandInServer.CAMPAIGN_PATH, r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("deeplink", "");
            return answer;
        });

        // ---- PreLoadWorker's start-up requests (Apis_Scms, Apis_ORS, Apis_Abt, Apis_Lmp, Apis_Bff, Apis_UFS) ----
        server.on(Service.NEW, "POST", "/siteConf/query", r -> ok(copy(config.get("siteConfig"))));
        server.on(Service.NEW, "GET", "/splashScreen/query", r -> ok(copy(catalogue.get("splashAd"))));
        server.on(Service.NEW, "POST", "/config/site", r -> ok(copy(config.get("configSite"))));
        server.on(Service.NEW, "GET", "/abt-service/abtest/v2/get", r -> ok(copy(config.get("abt"))));
        server.on(Service.NEW, "GET", "/bff-lmp/i18n/resource/last/getNewVersion", r -> ok(copy(config.get("language"))));
        server.on(Service.NEW, "GET", "/productTag/getTags", r -> ok(copy(config.get("productTags"))));
        server.on(Service.NEW, "GET", "/service/appNew/getAppNewSwitch", r -> ok(copy(config.get("appNewSwitch"))));
        server.on(Service.NEW, "POST", "/account/subscribeSwitch", r -> ok(copy(config.get("subscribeSwitch"))));
        server.on(Service.NEW, "GET", "/speedSize/config", r -> ok(copy(config.get("speedSizeConfig"))));
        // DataManager.queryPopupWindowRuleList (PreLoadPresenter.requestPopupRuleList): the site's popup rules,
        // their popups left to /popupWindow/query
        server.on(Service.NEW, "GET", "/popupWindow/rule/list", r -> {
            JsonArray rules = new JsonArray();
            for (JsonElement rule : catalogue.getAsJsonObject("popups").getAsJsonArray("rules")) {
                JsonObject listed = rule.getAsJsonObject().deepCopy();
                listed.remove("detail");
                rules.add(listed);
            }
            JsonObject data = new JsonObject();
            data.add("ruleList", rules);
            return ok(data);
        });

        // ---- the push token and the device registered for a user (sign-in screens, support, home) ----
        // DataManager.checkJpush (LoginNewPresenter, SupportPresenter, HomePresenter.saveJpushToken): the
        // device's push token, kept on the user of access_token
        server.onAction("api2/user.php", "setMobileToken", r -> {
            JsonObject user = server.store().findUser("token", r.param("access_token"));
            if (user == null) {
                return failOld(401, "Please sign in");
            }
            user.addProperty("deviceToken", r.param("devicetoken"));
            user.addProperty("mobileType", r.param("mobile_type"));
            return okOld(null);
        });
        // DataManager.saveDeviceToken (LoginVerificationPresenter.bindDevice, after a code sign-in): the
        // device the user signed in on, kept in the user's "devices"
        server.on(Service.NEW, "POST", "/account/saveDeviceToken", r -> {
            JsonObject user = server.store().findUser("token", r.param("token"));
            if (user == null) {
                return StandInServer.fail("UFS401", "Please sign in");
            }
            JsonArray devices = server.store().list("devices", user.get("id").getAsString());
            if (!devices.contains(new JsonPrimitive(String.valueOf(r.param("deviceId"))))) {
                devices.add(String.valueOf(r.param("deviceId")));
            }
            return ok(null);
        });

        // ---- community API (Apis_Community) ----
        // DataManager.isShowCommunity (SplashPresenter, MainPresenter, PreLoadPresenter): is the user invited
        server.on(Service.COMMUNITY, "POST", "/CU1001001", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            JsonElement invited = user != null && user.has("invited") ? user.get("invited") : services.get("communityInvited");
            return ok(copy(invited));
        });
        // DataManager.hasMessage (MainPresenter.hasMessage): has the user community messages
        server.on(Service.COMMUNITY, "POST", "/ID1001004", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            String owner = user != null ? user.get("id").getAsString() : r.token();
            return ok(new JsonPrimitive(server.store().list("messages", owner).size() > 0));
        });
    }

    /**
     * CategoryNewParentBean: one module per top category, one tab per second-level category, one
     * component per category under it.
     */
    private static JsonObject navigation(JsonArray categories) {
        JsonArray modules = new JsonArray();
        for (JsonElement top : categories) {
            JsonObject module = new JsonObject();
            module.add("categoryModuleId", top.getAsJsonObject().get("id"));
            module.add("name", top.getAsJsonObject().get("name"));
            JsonArray tabs = new JsonArray();
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject tab = new JsonObject();
                tab.add("categoryModuleId", top.getAsJsonObject().get("id"));
                tab.add("categoryTabId", second.getAsJsonObject().get("id"));
                tab.add("name", second.getAsJsonObject().get("name"));
                JsonArray components = new JsonArray();
                for (JsonElement leaf : second.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject component = new JsonObject();
                    component.add("categoryComponentId", leaf.getAsJsonObject().get("id"));
                    component.add("categoryTabId", second.getAsJsonObject().get("id"));
                    component.add("categoryId", leaf.getAsJsonObject().get("id"));
                    component.add("name", leaf.getAsJsonObject().get("name"));
                    component.addProperty("componentType", 1);
                    component.addProperty("titleShow", 1);
                    component.addProperty("titleClick", 1);
                    component.add("bannerList", new JsonArray());
                    components.add(component);
                }
                tab.add("componentList", components);
                tabs.add(tab);
            }
            module.add("tabList", tabs);
            modules.add(module);
        }
        JsonObject parent = new JsonObject();
        parent.add("list", modules);
        return parent;
    }
}
