/*
 * Collects tracking context from stored preferences, attaches it to event builders, and then sends
 * them through DravetraTrackEventApi. Four fill methods share one recipe. Each reads the referral
 * (utm) fields, sales ids, theme, device ids and web ids. Each then builds a comma-separated list
 * of A/B test ids with a matching list of variant values, appended test by test in the same order.
 * Finally each passes the builder's event to trackEvent, or collects the events of a list and
 * passes them to trackEvents in one call. The private site checks and getEveningShowSiteId decide
 * which tests join the lists, and joinIds does most of the comma joining; the alias methods at the
 * end only forward to the fill methods, so every call both fills and sends.
 */
package com.dravetra.dravetra.core.analysis;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.appsflyer.AppsFlyerLib;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.DravetraTrackEventApi;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state: its two fields are captured at construction and every method rereads
 * preferences, so a preference written between two calls shows up in the next event. Callers never
 * get the filled event back; filling and sending happen in one step.
 */
public class DravetraAnalysisFactory {

    /**
     * Application context captured once when the factory is created; it is passed to
     * DensityUtil.isNewVisitor and to the AppsFlyer SDK when asking for its device id.
     */
    private final Context context = App.getInstance();

    /**
     * Preference store read by every method; most keys fall back to an empty string or to a fixed
     * default id when unset.
     */
    private final SPUtil spUtil = SPUtil.getInstance();

    /**
     * Returns true only when the current site id appears in the comma-separated
     * pdpRecommendDataAbSiteId preference. Matching is exact string equality on each split piece
     * with no trimming, so a stored value of "2, 5" matches site "2" but not site "5", because the
     * second piece is " 5".
     */
    private boolean isPdpRecommendAbSite(){
        // An unset preference gives the empty string, which skips the loop and leaves the result
        // false.
        String siteIds = spUtil.getString("pdpRecommendDataAbSiteId","");
        String siteId = SiteLanguageUtil.getSiteId();
        boolean isOpen = false;
        if(!TextUtils.isEmpty(siteIds)){
            // The length check always passes, since split on a non-empty string returns at least
            // one element; the loop does the real work and stops at the first match.
            String[] siteArray = siteIds.split(",");
            if(siteArray.length > 0){
                for(int i=0; i < siteArray.length; ++i){
                    // TextUtils.equals tolerates a null site id, which then matches nothing
                    // because split never yields null pieces.
                    if(TextUtils.equals(siteId,siteArray[i])){
                        isOpen = true;
                        break;
                    }
                }
            }
        }

        return isOpen;
    }

    /**
     * Same membership test as isPdpRecommendAbSite, but against the searchAbTestSiteIds
     * preference; true enables the search test block in each fill method.
     */
    private boolean isSearchAbTestSite(){
        // Empty by default, so the search test is off until the preference lists at least one
        // site.
        String siteIds = spUtil.getString("searchAbTestSiteIds","");
        String siteId = SiteLanguageUtil.getSiteId();
        boolean isOpen = false;
        if(!TextUtils.isEmpty(siteIds)){
            String[] siteArray = siteIds.split(",");
            if(siteArray.length > 0){
                for(int i=0; i < siteArray.length; ++i){
                    if(TextUtils.equals(siteId,siteArray[i])){
                        isOpen = true;
                        break;
                    }
                }
            }
        }

        return isOpen;
    }

    /**
     * Returns a variant value for the evening show test rather than a site id: "258" or "259" when
     * the current country's site is enrolled, otherwise the empty string, which the callers use to
     * leave test id 95 out of the lists. Example: eveningShowSiteId "1,3", country_info holding
     * site id "3", isEveningWebToApp false and eveningShowValue "1" give "259"; with
     * eveningShowValue left at its default "0" the same setup gives "258".
     */
    private String getEveningShowSiteId(){
        // Defaults to "1", so with no stored list only site "1" is enrolled.
        String eveningStr = spUtil.getString("eveningShowSiteId","1");
        String countryJson = spUtil.getString("country_info","");
        CountryInfoResponse info = null;
        // The country info is parsed with fastjson only when the stored text starts with "{"; an
        // empty or non-object value leaves info null and the site falls back to "1".
        if(!TextUtils.isEmpty(countryJson) && countryJson.startsWith("{")){
            info = JSON.parseObject(countryJson, CountryInfoResponse.class);
        }

        // Site "1" is the fallback both when nothing was stored and when parsing was skipped; if
        // the parsed object carries a null site id, no list entry matches it and the result stays
        // empty.
        String siteId = "1";
        if(null != info){
            siteId = info.getSiteId();
        }

        String abTestId = "";
        if(!TextUtils.isEmpty(eveningStr)){
            String[] siteIds = eveningStr.split(",");
            if(siteIds.length > 0){
                boolean flag = false;
                for(int i=0; i < siteIds.length; ++i){
                    // Exact, untrimmed comparison, as in the site checks above.
                    if(TextUtils.equals(siteId,siteIds[i])){
                        flag = true;
                        break;
                    }
                }
                if(flag){
                    // The isEveningWebToApp flag takes priority: when set, the variant is "259"
                    // whatever eveningShowValue holds.
                    boolean isEveningWebToApp = spUtil.getBoolean("isEveningWebToApp",false);
                    if(isEveningWebToApp){
                        abTestId = "259";
                    }else{
                        // Only the exact string "0" selects "258"; any other stored value,
                        // including an empty one, selects "259".
                        String botValue = spUtil.getString("eveningShowValue","0");
                        if(TextUtils.equals("0",botValue)){
                            abTestId = "258";
                        }else{
                            abTestId = "259";
                        }
                    }
                }
            }
        }

        return abTestId;
    }

    /**
     * True when the given epoch-millisecond time falls on the same calendar day as now, judged by
     * year and day of year in the device's default time zone. Example: a time saved at 23:59
     * yesterday gives false one minute after midnight.
     */
    public boolean isSameDay(long time) {
        Calendar currentCal = Calendar.getInstance();
        Calendar saveCalendar = Calendar.getInstance();
        saveCalendar.setTimeInMillis(time);
        // Comparing the year first keeps day 10 of one year from matching day 10 of another; any
        // year mismatch returns false.
        if (currentCal.get(Calendar.YEAR) == saveCalendar.get(Calendar.YEAR)) {
            int subDay = currentCal.get(Calendar.DAY_OF_YEAR) - saveCalendar.get(Calendar.DAY_OF_YEAR);
            return subDay == 0;
        }
        return false;
    }

    /**
     * Appends app after a comma, or returns app alone when source is null or empty, so the first
     * joined entry never gets a leading comma. Example: joinIds("", "125") gives "125", then
     * joinIds("125", "159") gives "125,159". The callers check app for emptiness first; a blank
     * app passed here would still add a trailing comma.
     */
    public String joinIds(String source, String app){
        String result = !TextUtils.isEmpty(source) ? source + "," + app : app;
        return result;
    }

    /**
     * Fills one builder with the shared tracking context and sends its event at once; a null
     * builder is ignored and nothing is sent. Of the four fill methods, this one adds the most
     * tests: besides the shared ones it appends the location test and any ids and variants from
     * SiteLanguageUtil.getAbTestParams. The currency comes from SiteLanguageUtil.getCurrency.
     */
    public void fillTrackParams(TrackEventBuilder requestBean){
        if(null == requestBean){
            return;
        }

        // utm_save_time marks when the referer was stored; 0 means no time was saved.
        long saveTime = SPUtil.getInstance().getLong("utm_save_time",0);
        String salesReferer = "";
        // The referer is sent when no save time exists or the save time is today; a referer saved
        // on an earlier day is replaced by the empty string in this event, while the preference
        // itself is left as it is.
        if(saveTime == 0 || !!isSameDay(saveTime)){
            salesReferer = SPUtil.getInstance().getString("utm_referer","");
        }
        // Read here and used at the end for new_visitor, where only the value 1 can produce "1".
        int firstOpenValue = SPUtil.getInstance().getInt("app_first_open_value", 0);

        String utm_campaign = spUtil.getString("utm_campaign","");
        String utm_medium = spUtil.getString("utm_media","");
        String utm_content = spUtil.getString("utm_content","");
        String utm_source = spUtil.getString("utm_source","");
        String utm_term = spUtil.getString("utm_term","");
        // sence_type and web_distinct_id are read with getStringValue, which takes no default,
        // unlike the getString calls around them.
        String sence_type = spUtil.getStringValue("sence_type");
        String newDistinctWebId = spUtil.getStringValue("web_distinct_id");

        String salesSale = spUtil.getString("customersale", "");
        String salesSaleChat = spUtil.getString("customersale_chat", "");

        requestBean.addUserParam("customersale", salesSale);
        requestBean.addUserParam("customersale_chat", salesSaleChat);

        requestBean.setSiteLanguage(SiteLanguageUtil.getSiteLanguage());
        requestBean.setDravetraId(spUtil.getString("dravetra_id",""));
        requestBean.setUe(spUtil.getString("u_e",""));
        requestBean.setUtmReferer(salesReferer);
        requestBean.setUtmCampaign(utm_campaign);
        requestBean.setUtmMedium(utm_medium);
        requestBean.setUtmContent(utm_content);
        requestBean.setUtmSource(utm_source);
        requestBean.addUserParam("AAID", spUtil.getString("AAID",""));
        requestBean.addUserParam("sence_type", sence_type);
        requestBean.addUserParam("utm_term", utm_term);

        // A theme_type the caller already put on the builder is kept; the stored current_theme
        // fills it in only when it is missing, including when the user params are still null.
        if(null == requestBean.getEvent().getUser_params() || !requestBean.getEvent().getUser_params().containsKey("theme_type")){
            String currentMode = spUtil.getString("current_theme","");
            requestBean.addUserParam("theme_type", currentMode);
        }

        // The web-to-app test id and its variant seed the two lists; both come from preferences
        // and may be empty.
        String webToAppAbtestId = spUtil.getString("web_to_app_abtest_id","");
        String abtestValues = spUtil.getString("web_to_app_abtest_variant","");

        // the evening show test adds id 95 with its own variant value
        String eveningAbtestValue = getEveningShowSiteId();
        // From here on abtestIds and abtestValues grow together, one test at a time. Example with
        // no web-to-app test and an evening value of "258": abtestIds becomes "95", the first
        // values branch is skipped because the stored variant is empty, and the second branch sets
        // abtestValues to "258".
        String abtestIds;
        if(TextUtils.isEmpty(eveningAbtestValue)){
            abtestIds = "";
        }else{
            abtestIds = "95";
        }

        // With both present the web-to-app id goes first, so a stored id "40" plus the evening
        // test gives "40,95"; with only the web-to-app id, it replaces the empty string.
        if(!TextUtils.isEmpty(webToAppAbtestId) && !TextUtils.isEmpty(abtestIds)){
            abtestIds = webToAppAbtestId + "," + abtestIds;
        }else if(!TextUtils.isEmpty(webToAppAbtestId)){
            abtestIds = webToAppAbtestId;
        }

        if(!TextUtils.isEmpty(abtestValues) && !TextUtils.isEmpty(eveningAbtestValue)){
            abtestValues = abtestValues + "," + eveningAbtestValue;
        }else if(TextUtils.isEmpty(webToAppAbtestId)){
            abtestValues = eveningAbtestValue;
        }

        // Each of the next tests has a built-in default id and variant, so it is reported even
        // when its preferences were never written; only a stored empty string drops it.
        String pdpV2AbTestId = spUtil.getString("pdp_v2_ab_id","125");
        String pdpV2AbValue = spUtil.getString("pdp_v2_ab_value","332");

        // With every default in place and no optional tests, the final lists are "125,159,302,219"
        // and "332,default,820,show"; joinIds keeps the first entry free of a leading comma.
        if(!TextUtils.isEmpty(pdpV2AbTestId)){
            abtestIds = joinIds(abtestIds,pdpV2AbTestId);
        }
        if(!TextUtils.isEmpty(pdpV2AbValue)){
            abtestValues = joinIds(abtestValues,pdpV2AbValue);
        }

        String videoAbTestId = spUtil.getString("pictureVideoAbTestId","159");
        String videoAbValue = spUtil.getString("pictureVideoAbTestVariant","default");

        if(!TextUtils.isEmpty(videoAbTestId)){
            abtestIds = joinIds(abtestIds,videoAbTestId);
        }
        if(!TextUtils.isEmpty(videoAbValue)){
            abtestValues = joinIds(abtestValues,videoAbValue);
        }

        // 定位ABtest 定位AB测试的ID和值
        String locationId =  spUtil.getString("KLbsAddressAbtestId","302");
        String locationValue = spUtil.getString("KLbsAddressVariantId","820");
        // The location test is appended only in this method, not in the other three fill methods.
        if(!TextUtils.isEmpty(locationId)){
            abtestIds = joinIds(abtestIds,locationId);
        }
        if(!TextUtils.isEmpty(locationValue)){
            abtestValues = joinIds(abtestValues,locationValue);
        }

        String subscribeAbTestId = spUtil.getString("subscribe_ab_id_0226","219");
        String subscribeValue = spUtil.getString("subscribe_ab_var","show");

        if(!TextUtils.isEmpty(subscribeAbTestId)){
            abtestIds = joinIds(abtestIds,subscribeAbTestId);
        }
        if(!TextUtils.isEmpty(subscribeValue)){
            abtestValues = joinIds(abtestValues,subscribeValue);
        }

        // Ids and variants from SiteLanguageUtil.getAbTestParams are appended from its abtest_id
        // and abtest_variant entries; a null or empty map, or an empty entry, adds nothing.
        Map<String,String> checkoutMap = SiteLanguageUtil.getAbTestParams();
        if(null != checkoutMap && checkoutMap.size() > 0){
            if(!TextUtils.isEmpty(checkoutMap.get("abtest_id"))){
                abtestIds = joinIds(abtestIds, checkoutMap.get("abtest_id"));
            }
            if(!TextUtils.isEmpty(checkoutMap.get("abtest_variant"))){
                abtestValues = joinIds(abtestValues, checkoutMap.get("abtest_variant"));
            }
        }

        // The next blocks join with a plain comma instead of joinIds, so they assume abtestIds and
        // abtestValues already hold at least one entry from the defaulted tests above.
        if(isPdpRecommendAbSite()){
            // The recommendation test defaults to id "285" and variant "780" but is added only for
            // sites listed in pdpRecommendDataAbSiteId.
            String pdpRecommendDataAbId = spUtil.getString("pdpRecommendDataAbId", "285");
            String pdpRecommendDataAbValueId = spUtil.getString("pdpRecommendDataAbVariantId", "780");

            if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                abtestIds = abtestIds + "," + pdpRecommendDataAbId;
            }

            if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
            }
        }

        // The search test has no default id or variant, so even an enrolled site adds nothing
        // until searchAbTestId and searchAbTestVariantId are stored.
        if(isSearchAbTestSite()){
            String pdpRecommendDataAbId = spUtil.getString("searchAbTestId", "");
            String pdpRecommendDataAbValueId = spUtil.getString("searchAbTestVariantId", "");

            if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                abtestIds = abtestIds + "," + pdpRecommendDataAbId;
            }

            if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
            }
        }

        // The theme sort test stores JSON objects keyed by site id, such as {"3":"410"}, and only
        // the entry for the current site is used; a site without an entry adds nothing.
        if(SiteLanguageUtil.isThemeSortAbTest()){
            // 分类排序
            String themeSortId = spUtil.getString("themeSortAbTypeId","");
            String themeSortIdStr = "";
            try{
                // Guava's TypeToken captures Map<String,String> through this anonymous subclass so
                // Gson can build a typed map.
                Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                // An empty stored string makes Gson return null, which the null check handles;
                // malformed JSON throws and is caught below, leaving the id empty.
                Map<String,String> mapTheme = new Gson().fromJson(themeSortId,mapType);
                if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                    themeSortIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if(!TextUtils.isEmpty(themeSortIdStr)){
                abtestIds = abtestIds + "," +themeSortIdStr;
            }

            // The variant map is parsed separately from its own preference,
            // themeSortAbTypeVariantId, and uses the same per-site lookup.
            String themeSortValueId = spUtil.getString("themeSortAbTypeVariantId","");
            String themeSortValueIdStr = "";
            try{
                Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                Map<String,String> mapTheme = new Gson().fromJson(themeSortValueId,mapType);
                if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                    themeSortValueIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if(!TextUtils.isEmpty(themeSortValueIdStr)){
                abtestValues = abtestValues + "," + themeSortValueIdStr;
            }

        }

        // The finished lists are added after every test above has been appended; both keys are
        // passed even when a list is empty.
        requestBean.addUserParam("abtest_id", abtestIds);
        requestBean.addUserParam("abtest_variant", abtestValues);

        requestBean.addUserParam("currency", SiteLanguageUtil.getCurrency());
        requestBean.addUserParam("distinct_id_web", newDistinctWebId);
        // "1" only when the stored first-open value is 1 and DensityUtil.isNewVisitor agrees;
        // because of short-circuiting, isNewVisitor is not called otherwise.
        requestBean.addUserParam("new_visitor", (firstOpenValue == 1 && DensityUtil.isNewVisitor(context))? "1" : "0");
        // The AppsFlyer device id is asked of the SDK with the application context on each call.
        requestBean.addUserParam("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        // Sending is the final step, after every parameter above has been added.
        DravetraTrackEventApi.trackEvent(requestBean.getEvent());
    }

    /**
     * Same fill-and-send flow as fillTrackParams for one builder, but the caller supplies the
     * currency. It leaves out the location test and the getAbTestParams entries, so the same
     * preferences give shorter lists: with defaults only they are "125,159,219" and
     * "332,default,show".
     */
    public void fillTrackParamsWithCurrency(TrackEventBuilder requestBean, String currency){
        if(null == requestBean){
            return;
        }
        long saveTime = SPUtil.getInstance().getLong("utm_save_time",0);
        String salesReferer = "";
        if(saveTime == 0 || !!isSameDay(saveTime)){
            salesReferer = SPUtil.getInstance().getString("utm_referer","");
        }
        int firstOpenValue = SPUtil.getInstance().getInt("app_first_open_value", 0);

        String utm_campaign = spUtil.getString("utm_campaign","");
        String utm_medium = spUtil.getString("utm_media","");
        String utm_content = spUtil.getString("utm_content","");
        String utm_source = spUtil.getString("utm_source","");
        String newDistinctWebId = spUtil.getStringValue("web_distinct_id");
        String sence_type = spUtil.getStringValue("sence_type");

        String salesSale = spUtil.getString("customersale", "");
        String salesSaleChat = spUtil.getString("customersale_chat", "");


        requestBean.addUserParam("customersale", salesSale);
        requestBean.addUserParam("customersale_chat", salesSaleChat);
        requestBean.addUserParam("utm_term", spUtil.getString("utm_term",""));

        requestBean.setSiteLanguage(SiteLanguageUtil.getSiteLanguage());
        requestBean.setDravetraId(spUtil.getString("dravetra_id",""));
        requestBean.setUe(spUtil.getString("u_e",""));
        requestBean.setUtmReferer(salesReferer);
        requestBean.setUtmCampaign(utm_campaign);
        requestBean.setUtmMedium(utm_medium);
        requestBean.setUtmContent(utm_content);
        requestBean.setUtmSource(utm_source);
        requestBean.addUserParam("AAID", spUtil.getString("AAID",""));
        requestBean.addUserParam("sence_type", sence_type);

        if(null == requestBean.getEvent().getUser_params() || !requestBean.getEvent().getUser_params().containsKey("theme_type")){
            String currentMode = spUtil.getString("current_theme","");
            requestBean.addUserParam("theme_type", currentMode);
        }

        // The test lists are built in the same order as in fillTrackParams, without the location
        // and getAbTestParams steps.
        String webToAppAbtestId = spUtil.getString("web_to_app_abtest_id","");
        String abtestValues = spUtil.getString("web_to_app_abtest_variant","");

        String eveningAbtestValue = getEveningShowSiteId();
        String abtestIds;
        if(TextUtils.isEmpty(eveningAbtestValue)){
            abtestIds = "";
        }else{
            abtestIds = "95";
        }

        if(!TextUtils.isEmpty(webToAppAbtestId) && !TextUtils.isEmpty(abtestIds)){
            abtestIds = webToAppAbtestId + "," + abtestIds;
        }else if(!TextUtils.isEmpty(webToAppAbtestId)){
            abtestIds = webToAppAbtestId;
        }

        if(!TextUtils.isEmpty(abtestValues) && !TextUtils.isEmpty(eveningAbtestValue)){
            abtestValues = abtestValues + "," + eveningAbtestValue;
        }else if(TextUtils.isEmpty(webToAppAbtestId)){
            abtestValues = eveningAbtestValue;
        }

        String pdpV2AbTestId = spUtil.getString("pdp_v2_ab_id","125");
        String pdpV2AbValue = spUtil.getString("pdp_v2_ab_value","332");

        if(!TextUtils.isEmpty(pdpV2AbTestId)){
            abtestIds = joinIds(abtestIds,pdpV2AbTestId);
        }
        if(!TextUtils.isEmpty(pdpV2AbValue)){
            abtestValues = joinIds(abtestValues,pdpV2AbValue);
        }

        String videoAbTestId = spUtil.getString("pictureVideoAbTestId","159");
        String videoAbValue = spUtil.getString("pictureVideoAbTestVariant","default");

        if(!TextUtils.isEmpty(videoAbTestId)){
            abtestIds = joinIds(abtestIds,videoAbTestId);
        }
        if(!TextUtils.isEmpty(videoAbValue)){
            abtestValues = joinIds(abtestValues,videoAbValue);
        }

        String subscribeAbTestId = spUtil.getString("subscribe_ab_id_0226","219");
        String subscribeValue = spUtil.getString("subscribe_ab_var","show");

        if(!TextUtils.isEmpty(subscribeAbTestId)){
            abtestIds = joinIds(abtestIds,subscribeAbTestId);
        }
        if(!TextUtils.isEmpty(subscribeValue)){
            abtestValues = joinIds(abtestValues,subscribeValue);
        }

        boolean isSiteParams = isPdpRecommendAbSite();
        if(isSiteParams){
            String pdpRecommendDataAbId = spUtil.getString("pdpRecommendDataAbId", "285");
            String pdpRecommendDataAbValueId = spUtil.getString("pdpRecommendDataAbVariantId", "780");

            if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                abtestIds = abtestIds + "," + pdpRecommendDataAbId;
            }

            if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
            }
        }

        boolean isSearchAbTest = isSearchAbTestSite();
        if(isSearchAbTest){
            String pdpRecommendDataAbId = spUtil.getString("searchAbTestId", "");
            String pdpRecommendDataAbValueId = spUtil.getString("searchAbTestVariantId", "");

            if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                abtestIds = abtestIds + "," + pdpRecommendDataAbId;
            }

            if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
            }
        }

        // Theme sort parsing matches fillTrackParams: a per-site lookup in two JSON maps, with
        // parse failures caught and the entry skipped.
        if(SiteLanguageUtil.isThemeSortAbTest()){


            // 分类排序
            String themeSortId = spUtil.getString("themeSortAbTypeId","");
            String themeSortIdStr = "";
            try{
                Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                Map<String,String> mapTheme = new Gson().fromJson(themeSortId,mapType);
                if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                    themeSortIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(themeSortIdStr)){
                abtestIds = abtestIds + "," +themeSortIdStr;
            }

            String themeSortValueId = spUtil.getString("themeSortAbTypeVariantId","");
            String themeSortValueIdStr = "";
            try{
                Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                Map<String,String> mapTheme = new Gson().fromJson(themeSortValueId,mapType);
                if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                    themeSortValueIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(themeSortValueIdStr)){
                abtestValues = abtestValues + "," + themeSortValueIdStr;
            }

        }

        requestBean.addUserParam("abtest_id", abtestIds);
        requestBean.addUserParam("abtest_variant", abtestValues);

        // The currency argument is passed as given; SiteLanguageUtil.getCurrency is not consulted
        // here.
        requestBean.addUserParam("currency", currency);
        requestBean.addUserParam("distinct_id_web", newDistinctWebId);
        requestBean.addUserParam("new_visitor", (firstOpenValue == 1 && DensityUtil.isNewVisitor(context))? "1" : "0");
        requestBean.addUserParam("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        // One event is sent per call, as in fillTrackParams.
        DravetraTrackEventApi.trackEvent(requestBean.getEvent());
    }

    /**
     * Fills every builder in the list and sends all of their events together with a single
     * trackEvents call. Values that stay the same for every event, such as the referer, utm
     * fields, sales ids, web id and first-open value, are read once before the loop. The A/B test
     * lists are rebuilt from preferences for each builder. A null list is ignored, while an empty
     * list still ends in trackEvents with an empty list. The tests match
     * fillTrackParamsWithCurrency, and the currency comes from SiteLanguageUtil.getCurrency.
     */
    public void fillTrackParamsForList(List<TrackEventBuilder> requestBeanList){
        if(null == requestBeanList){
            return;
        }

        // The same-day referer rule is evaluated once, so all events in the batch carry the same
        // referer.
        long saveTime = SPUtil.getInstance().getLong("utm_save_time",0);
        String salesReferer = "";
        if(saveTime == 0 || !!isSameDay(saveTime)){
            salesReferer = SPUtil.getInstance().getString("utm_referer","");
        }
        int firstOpenValue = SPUtil.getInstance().getInt("app_first_open_value", 0);


        String utm_campaign = spUtil.getString("utm_campaign","");
        String utm_medium = spUtil.getString("utm_media","");
        String utm_content = spUtil.getString("utm_content","");
        String utm_source = spUtil.getString("utm_source","");
        String utm_term = spUtil.getString("utm_term","");
        String newDistinctWebId = spUtil.getStringValue("web_distinct_id");
        String sence_type = spUtil.getStringValue("sence_type");
        String salesSale = spUtil.getString("customersale", "");
        String salesSaleChat = spUtil.getString("customersale_chat", "");

        // Raw list of the events taken from each builder; it is handed to trackEvents as a whole
        // after the loop.
        List requestBeans = new ArrayList<>();
        // The size is cached in leg before looping; builders are processed in list order, so the
        // batch keeps the caller's order.
        for(int j=0,leg=requestBeanList.size(); j < leg; ++j){
            TrackEventBuilder bean = requestBeanList.get(j);

            bean.setSiteLanguage(SiteLanguageUtil.getSiteLanguage());
            bean.addUserParam("utm_term", utm_term);
            bean.setDravetraId(spUtil.getString("dravetra_id",""));
            bean.setUe(spUtil.getString("u_e",""));
            bean.setUtmReferer(salesReferer);
            bean.setUtmCampaign(utm_campaign);
            bean.setUtmMedium(utm_medium);
            bean.setUtmContent(utm_content);
            bean.setUtmSource(utm_source);
            bean.addUserParam("AAID", spUtil.getString("AAID",""));
            bean.addUserParam("sence_type", sence_type);
            bean.addUserParam("customersale", salesSale);
            bean.addUserParam("customersale_chat", salesSaleChat);

            // Each builder keeps its own theme_type if it already has one; only builders missing
            // it get current_theme.
            if(null == bean.getEvent().getUser_params() || !bean.getEvent().getUser_params().containsKey("theme_type")){
                String currentMode = spUtil.getString("current_theme","");
                bean.addUserParam("theme_type", currentMode);
            }

            // The web-to-app id and variant are reread from preferences for every builder.
            String webToAppAbtestId = spUtil.getString("web_to_app_abtest_id","");
            String abtestValues = spUtil.getString("web_to_app_abtest_variant","");

            // Evaluated once per builder, so the country JSON is parsed again on every pass; the
            // result is the same for each builder unless preferences change during the loop.
            String eveningAbtestValue = getEveningShowSiteId();
            String abtestIds;
            if(TextUtils.isEmpty(eveningAbtestValue)){
                abtestIds = "";
            }else{
                abtestIds = "95";
            }

            if(!TextUtils.isEmpty(webToAppAbtestId) && !TextUtils.isEmpty(abtestIds)){
                abtestIds = webToAppAbtestId + "," + abtestIds;
            }else if(!TextUtils.isEmpty(webToAppAbtestId)){
                abtestIds = webToAppAbtestId;
            }

            if(!TextUtils.isEmpty(abtestValues) && !TextUtils.isEmpty(eveningAbtestValue)){
                abtestValues = abtestValues + "," + eveningAbtestValue;
            }else if(TextUtils.isEmpty(webToAppAbtestId)){
                abtestValues = eveningAbtestValue;
            }

            String pdpV2AbTestId = spUtil.getString("pdp_v2_ab_id","125");
            String pdpV2AbValue = spUtil.getString("pdp_v2_ab_value","332");

            if(!TextUtils.isEmpty(pdpV2AbTestId)){
                abtestIds = joinIds(abtestIds,pdpV2AbTestId);
            }
            if(!TextUtils.isEmpty(pdpV2AbValue)){
                abtestValues = joinIds(abtestValues,pdpV2AbValue);
            }

            String videoAbTestId = spUtil.getString("pictureVideoAbTestId","159");
            String videoAbValue = spUtil.getString("pictureVideoAbTestVariant","default");

            if(!TextUtils.isEmpty(videoAbTestId)){
                abtestIds = joinIds(abtestIds,videoAbTestId);
            }
            if(!TextUtils.isEmpty(videoAbValue)){
                abtestValues = joinIds(abtestValues,videoAbValue);
            }

            String subscribeAbTestId = spUtil.getString("subscribe_ab_id_0226","219");
            String subscribeValue = spUtil.getString("subscribe_ab_var","show");

            if(!TextUtils.isEmpty(subscribeAbTestId)){
                abtestIds = joinIds(abtestIds,subscribeAbTestId);
            }
            if(!TextUtils.isEmpty(subscribeValue)){
                abtestValues = joinIds(abtestValues,subscribeValue);
            }

            // Site enrollment is rechecked for each builder as well.
            boolean isSiteParams = isPdpRecommendAbSite();
            if(isSiteParams){
                String pdpRecommendDataAbId = spUtil.getString("pdpRecommendDataAbId", "285");
                String pdpRecommendDataAbValueId = spUtil.getString("pdpRecommendDataAbVariantId", "780");

                if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                    abtestIds = abtestIds + "," + pdpRecommendDataAbId;
                }

                if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                    abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
                }
            }

            boolean isSearchAbTest = isSearchAbTestSite();
            if(isSearchAbTest){
                String pdpRecommendDataAbId = spUtil.getString("searchAbTestId", "");
                String pdpRecommendDataAbValueId = spUtil.getString("searchAbTestVariantId", "");

                if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                    abtestIds = abtestIds + "," + pdpRecommendDataAbId;
                }

                if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                    abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
                }
            }

            if(SiteLanguageUtil.isThemeSortAbTest()){

                // 分类排序
                String themeSortId = spUtil.getString("themeSortAbTypeId","");
                String themeSortIdStr = "";
                try{
                    Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                    Map<String,String> mapTheme = new Gson().fromJson(themeSortId,mapType);
                    if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                        themeSortIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(!TextUtils.isEmpty(themeSortIdStr)){
                    abtestIds = abtestIds + "," +themeSortIdStr;
                }

                String themeSortValueId = spUtil.getString("themeSortAbTypeVariantId","");
                String themeSortValueIdStr = "";
                try{
                    Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                    Map<String,String> mapTheme = new Gson().fromJson(themeSortValueId,mapType);
                    if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                        themeSortValueIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(!TextUtils.isEmpty(themeSortValueIdStr)){
                    abtestValues = abtestValues + "," + themeSortValueIdStr;
                }

            }

            // Each builder gets the two lists built in this pass of the loop.
            bean.addUserParam("abtest_id", abtestIds);
            bean.addUserParam("abtest_variant", abtestValues);


            bean.addUserParam("currency", SiteLanguageUtil.getCurrency());
            bean.addUserParam("distinct_id_web", newDistinctWebId);
            bean.addUserParam("new_visitor", (firstOpenValue == 1 && DensityUtil.isNewVisitor(context))? "1" : "0");
            bean.addUserParam("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
            // Only getEvent() is collected; the builders themselves are not passed on.
            requestBeans.add(bean.getEvent());
        }

        // Called even when the loop ran zero times.
        DravetraTrackEventApi.trackEvents(requestBeans);
    }

    /**
     * Batch form of fillTrackParamsWithCurrency: every builder gets the given currency, shared
     * values are read once, the test lists are rebuilt per builder, and all events go out in one
     * trackEvents call. A null list is ignored.
     */
    public void fillTrackParamsForListWithCurrency(List<TrackEventBuilder> requestBeanList, String currency){
        if(null == requestBeanList){
            return;
        }

        long saveTime = SPUtil.getInstance().getLong("utm_save_time",0);
        String salesReferer = "";
        if(saveTime == 0 || !!isSameDay(saveTime)){
            salesReferer = SPUtil.getInstance().getString("utm_referer","");
        }
        int firstOpenValue = SPUtil.getInstance().getInt("app_first_open_value", 0);

        String utm_campaign = spUtil.getString("utm_campaign","");
        String utm_medium = spUtil.getString("utm_media","");
        String utm_content = spUtil.getString("utm_content","");
        String utm_source = spUtil.getString("utm_source","");
        String newDistinctWebId = spUtil.getStringValue("web_distinct_id");
        String sence_type = spUtil.getStringValue("sence_type");

        String salesSale = spUtil.getString("customersale", "");
        String salesSaleChat = spUtil.getString("customersale_chat", "");

        // utm_term is read once here and added to every builder in the loop.
        String utm_term = spUtil.getString("utm_term","");


        List requestBeans = new ArrayList<>();
        // Each pass sets the same site language, ids and utm fields on the builder before building
        // its test lists.
        for(int j=0,leg=requestBeanList.size(); j < leg; ++j){
            TrackEventBuilder bean = requestBeanList.get(j);
            bean.setSiteLanguage(SiteLanguageUtil.getSiteLanguage());
            bean.setDravetraId(spUtil.getString("dravetra_id",""));
            bean.setUe(spUtil.getString("u_e",""));
            bean.addUserParam("utm_term",utm_term);
            bean.setUtmReferer(salesReferer);
            bean.setUtmCampaign(utm_campaign);
            bean.setUtmMedium(utm_medium);
            bean.setUtmContent(utm_content);
            bean.setUtmSource(utm_source);
            bean.addUserParam("AAID", spUtil.getString("AAID",""));
            bean.addUserParam("sence_type", sence_type);

            bean.addUserParam("customersale", salesSale);
            bean.addUserParam("customersale_chat", salesSaleChat);

            if(null == bean.getEvent().getUser_params() || !bean.getEvent().getUser_params().containsKey("theme_type")){
                String currentMode = spUtil.getString("current_theme","");
                bean.addUserParam("theme_type", currentMode);
            }

            String webToAppAbtestId = spUtil.getString("web_to_app_abtest_id","");
            String abtestValues = spUtil.getString("web_to_app_abtest_variant","");

            // Same evening-show lookup as the other fill methods; an empty result leaves id 95 and
            // its variant out.
            String eveningAbtestValue = getEveningShowSiteId();
            String abtestIds;
            if(TextUtils.isEmpty(eveningAbtestValue)){
                abtestIds = "";
            }else{
                abtestIds = "95";
            }

            if(!TextUtils.isEmpty(webToAppAbtestId) && !TextUtils.isEmpty(abtestIds)){
                abtestIds = webToAppAbtestId + "," + abtestIds;
            }else if(!TextUtils.isEmpty(webToAppAbtestId)){
                abtestIds = webToAppAbtestId;
            }

            if(!TextUtils.isEmpty(abtestValues) && !TextUtils.isEmpty(eveningAbtestValue)){
                abtestValues = abtestValues + "," + eveningAbtestValue;
            }else if(TextUtils.isEmpty(webToAppAbtestId)){
                abtestValues = eveningAbtestValue;
            }

            String pdpV2AbTestId = spUtil.getString("pdp_v2_ab_id","125");
            String pdpV2AbValue = spUtil.getString("pdp_v2_ab_value","332");

            if(!TextUtils.isEmpty(pdpV2AbTestId)){
                abtestIds = joinIds(abtestIds,pdpV2AbTestId);
            }
            if(!TextUtils.isEmpty(pdpV2AbValue)){
                abtestValues = joinIds(abtestValues,pdpV2AbValue);
            }

            String videoAbTestId = spUtil.getString("pictureVideoAbTestId","159");
            String videoAbValue = spUtil.getString("pictureVideoAbTestVariant","default");

            if(!TextUtils.isEmpty(videoAbTestId)){
                abtestIds = joinIds(abtestIds,videoAbTestId);
            }
            if(!TextUtils.isEmpty(videoAbValue)){
                abtestValues = joinIds(abtestValues,videoAbValue);
            }

            String subscribeAbTestId = spUtil.getString("subscribe_ab_id_0226","219");
            String subscribeValue = spUtil.getString("subscribe_ab_var","show");

            if(!TextUtils.isEmpty(subscribeAbTestId)){
                abtestIds = joinIds(abtestIds,subscribeAbTestId);
            }
            if(!TextUtils.isEmpty(subscribeValue)){
                abtestValues = joinIds(abtestValues,subscribeValue);
            }

            // The optional tests that follow depend on per-site preferences and may add nothing.
            boolean isSiteParams = isPdpRecommendAbSite();
            if(isSiteParams){
                String pdpRecommendDataAbId = spUtil.getString("pdpRecommendDataAbId", "285");
                String pdpRecommendDataAbValueId = spUtil.getString("pdpRecommendDataAbVariantId", "780");

                if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                    abtestIds = abtestIds + "," + pdpRecommendDataAbId;
                }

                if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                    abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
                }
            }

            boolean isSearchAbTest = isSearchAbTestSite();
            if(isSearchAbTest){
                String pdpRecommendDataAbId = spUtil.getString("searchAbTestId", "");
                String pdpRecommendDataAbValueId = spUtil.getString("searchAbTestVariantId", "");

                if(!TextUtils.isEmpty(pdpRecommendDataAbId)){
                    abtestIds = abtestIds + "," + pdpRecommendDataAbId;
                }

                if(!TextUtils.isEmpty(pdpRecommendDataAbValueId)){
                    abtestValues = abtestValues + "," + pdpRecommendDataAbValueId;
                }
            }

            if(SiteLanguageUtil.isThemeSortAbTest()){

                // 分类排序
                String themeSortId = spUtil.getString("themeSortAbTypeId","");
                String themeSortIdStr = "";
                try{
                    Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                    Map<String,String> mapTheme = new Gson().fromJson(themeSortId,mapType);
                    if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                        themeSortIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(!TextUtils.isEmpty(themeSortIdStr)){
                    abtestIds = abtestIds + "," +themeSortIdStr;
                }

                String themeSortValueId = spUtil.getString("themeSortAbTypeVariantId","");
                String themeSortValueIdStr = "";
                try{
                    Type mapType = new TypeToken<Map<String,String>>() {}.getType();
                    Map<String,String> mapTheme = new Gson().fromJson(themeSortValueId,mapType);
                    if(null != mapTheme && !TextUtils.isEmpty(mapTheme.get(SiteLanguageUtil.getSiteId()))){
                        themeSortValueIdStr = mapTheme.get(SiteLanguageUtil.getSiteId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(!TextUtils.isEmpty(themeSortValueIdStr)){
                    abtestValues = abtestValues + "," + themeSortValueIdStr;
                }

            }

            bean.addUserParam("abtest_id", abtestIds);
            bean.addUserParam("abtest_variant", abtestValues);

            // The caller's currency goes on every event of the batch.
            bean.addUserParam("currency", currency);
            bean.addUserParam("distinct_id_web", newDistinctWebId);
            bean.addUserParam("new_visitor", (firstOpenValue == 1 && DensityUtil.isNewVisitor(context))? "1" : "0");
            bean.addUserParam("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
            requestBeans.add(bean.getEvent());
        }

        // One batch send for the whole list, including an empty one.
        DravetraTrackEventApi.trackEvents(requestBeans);
    }

    // The names callers use for the fill-and-send methods above.

    public void track(TrackEventBuilder requestBean) {
        fillTrackParams(requestBean);
    }

    /**
     * Identical to track: fills one builder through fillTrackParams and sends it; a null builder
     * does nothing.
     */
    public void trackEvent(TrackEventBuilder requestBean) {
        fillTrackParams(requestBean);
    }

    /**
     * Another name for the same single-event path; the builder is filled and sent immediately.
     */
    public void trackBuilder(TrackEventBuilder requestBean) {
        fillTrackParams(requestBean);
    }

    /**
     * Forwards to fillTrackParams, so the event also gets the location test and the
     * getAbTestParams entries.
     */
    public void sendTrackEvent(TrackEventBuilder requestBean) {
        fillTrackParams(requestBean);
    }

    /**
     * Forwards to fillTrackParams; the currency comes from SiteLanguageUtil.getCurrency.
     */
    public void report(TrackEventBuilder requestBean) {
        fillTrackParams(requestBean);
    }

    /**
     * Single-builder form without a currency; the two-argument overload below takes the currency
     * from the caller.
     */
    public void reportEvent(TrackEventBuilder requestBean) {
        fillTrackParams(requestBean);
    }

    /**
     * Overload that forwards to fillTrackParamsWithCurrency, so the event lacks the location test
     * and the getAbTestParams entries that the one-argument form adds.
     */
    public void reportEvent(TrackEventBuilder requestBean, String currency) {
        fillTrackParamsWithCurrency(requestBean, currency);
    }

    /**
     * Batch send for a list of builders with the site currency, through fillTrackParamsForList.
     */
    public void trackEvents(List<TrackEventBuilder> requestBeanList) {
        fillTrackParamsForList(requestBeanList);
    }

    /**
     * Forwards the list and currency to fillTrackParamsForListWithCurrency, which fills each
     * builder and sends all events in one batch; nothing here is specific to page views.
     */
    public void reportPageView(List<TrackEventBuilder> requestBeanList, String currency) {
        fillTrackParamsForListWithCurrency(requestBeanList, currency);
    }
}
