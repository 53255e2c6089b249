package com.dravetra.dravetra.core;

import com.dravetra.dravetra.core.bean.AppStartupTable_;
import com.dravetra.dravetra.core.data.local.database.table.GATrackEvent_;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory_;
import com.dravetra.dravetra.core.data.local.database.table.TanTanHistory_;
import com.dravetra.dravetra.track.data.table.TrackEventHistory_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the schema for the five stored entities and a store builder that carries their generated
 * info classes.
 */
public class MyObjectBox {
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair is the same one TrackEventHistory passes as e(5, ...); 5 is the highest number
        // any entity passes to e.
        modelBuilder.d(5, 6869634255500786131L);
        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);
        // The calls run in name order, which is not the order of the numbers the entities pass to
        // e (4, 1, 2, 3, 5).
        defineAppStartupTable(modelBuilder);
        defineGATrackEvent(modelBuilder);
        defineSearchHistory(modelBuilder);
        defineTanTanHistory(modelBuilder);
        defineTrackEventHistory(modelBuilder);
        // Every entity must be defined before this call, since its result is the model the store
        // builder is created from.
        return modelBuilder.a();
    }

    private static void defineAppStartupTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.c("AppStartupTable");
        // The pair passed to f equals the d pair of the last property, langCode (11). Every define
        // method keeps this pairing, so it has to move along when a property is appended.
        schema.e(4, 3807257777892879054L).f(11, 5178578693890068911L);
        schema.d(1);
        // In every entity "id" is property 1, uses code 6 and is the only property given c(1).
        // Properties are then numbered 2, 3, ... without gaps.
        schema.g("id", 6).d(1, 8339916991157547128L).c(1);
        schema.g("endDatetime", 9).d(2, 6302277171033631555L);
        schema.g("imageSrc", 9).d(3, 1978589321731147975L);
        schema.g("linkUrl", 9).d(4, 4496660800516815802L);
        schema.g("name", 9).d(5, 401524378015799546L);
        schema.g("startDatetime", 9).d(6, 4892481346962936226L);
        schema.g("time", 9).d(7, 422957992861515051L);
        schema.g("videoSrc", 9).d(8, 1381957245016559687L);
        schema.g("siteId", 9).d(9, 993046491017250288L);
        schema.g("currency", 9).d(10, 2242103100109581445L);
        schema.g("langCode", 9).d(11, 5178578693890068911L);
        schema.c();
    }

    private static void defineGATrackEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.c("GATrackEvent");
        // The f pair here equals actionType's d pair (33), the last of the 33 properties.
        schema.e(1, 8239107076402909864L).f(33, 1869283910262986434L);
        schema.d(1);
        schema.g("id", 6).d(1, 2761974860195140732L).c(1);
        schema.g("type", 5).d(2, 7601417656829203028L);
        schema.g("userId", 9).d(3, 7822797420616870124L);
        schema.g("screenName", 9).d(4, 6155137052982144008L);
        schema.g("facebookId", 9).d(5, 380755403701076003L);
        schema.g("googleId", 9).d(6, 3437371765654074650L);
        schema.g("variantName", 9).d(7, 5520835174484003558L);
        schema.g("categoryName", 9).d(8, 1363721897562061749L);
        schema.g("action", 9).d(9, 5001796213588867851L);
        schema.g("nonInteraction", 1).d(10, 8533000653088146030L);
        schema.g("cd10ab", 9).d(11, 7648319135877286623L);
        schema.g("imageUrl", 9).d(12, 3494899131076997713L);
        schema.g("errorMessage", 9).d(13, 2032270330763838018L);
        schema.g("timingCategory", 9).d(14, 6620947397365770638L);
        schema.g("timingInterval", 6).d(15, 2121565611828999400L);
        schema.g("timingName", 9).d(16, 2571795245329508040L);
        schema.g("timingLabel", 9).d(17, 1586807038510995964L);
        schema.g("eventCategory", 9).d(18, 4974699866106628773L);
        schema.g("eventLabel", 9).d(19, 8154030903869309131L);
        schema.g("category", 9).d(20, 3848526001744269840L);
        schema.g("label", 9).d(21, 7688448310822845513L);
        schema.g("promo_id", 9).d(22, 5111575342197950800L);
        schema.g("promo_name", 9).d(23, 8036204277095918634L);
        schema.g("promo_creative_name", 9).d(24, 8077417653809501443L);
        schema.g("promo_creative_slot", 9).d(25, 6808601788245494904L);
        schema.g("abtest", 9).d(26, 5465251602645823677L);
        schema.g("creative_name", 9).d(27, 8030582880002099106L);
        schema.g("creative_slot", 9).d(28, 1362910876827601988L);
        schema.g("price", 9).d(29, 5843880165401020697L);
        schema.g("quantity", 5).d(30, 6237240226311441101L);
        schema.g("list_position", 5).d(31, 108675561407166818L);
        schema.g("list_name", 9).d(32, 1243212653071626566L);
        schema.g("actionType", 5).d(33, 1869283910262986434L);
        schema.c();
    }

    private static void defineSearchHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.c("SearchHistory");
        schema.e(2, 7656269355254350663L).f(4, 863301419896128504L);
        schema.d(1);
        schema.g("id", 6).d(1, 6404746483772897392L).c(1);
        schema.g("searchName", 9).d(2, 8090548916162967805L);
        schema.g("userId", 5).d(3, 3937963926868098170L);
        schema.g("siteId", 9).d(4, 863301419896128504L);
        schema.c();
    }

    private static void defineTanTanHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.c("TanTanHistory");
        schema.e(3, 7103303772723630101L).f(4, 2066978662685028716L);
        schema.d(1);
        schema.g("id", 6).d(1, 6047888969875800037L).c(1);
        schema.g("tantanParams", 9).d(2, 979498273832818381L);
        schema.g("eventParams", 9).d(3, 990954502552372118L);
        schema.g("type", 5).d(4, 2066978662685028716L);
        schema.c();
    }

    private static void defineTrackEventHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.c("TrackEventHistory");
        // The pair passed to e here is the same one getModel passes to modelBuilder.d.
        schema.e(5, 6869634255500786131L).f(12, 6648860655886677807L);
        schema.d(1);
        schema.g("id", 6).d(1, 8957316738651572924L).c(1);
        // Only this entity gives non-id properties c(2): shop_id, and everything from time to
        // user_params.
        schema.g("shop_id", 5).d(2, 6848408639955777634L).c(2);
        schema.g("distinct_id", 9).d(3, 6982114524620434355L);
        schema.g("event_name", 9).d(4, 3773469546364221635L);
        schema.g("event_category", 9).d(5, 6581827252406756326L);
        schema.g("event_action", 9).d(6, 2587640948567684805L);
        schema.g("time", 6).d(7, 6762279626346427158L).c(2);
        schema.g("number", 6).d(8, 8720193694565554299L).c(2);
        schema.g("status", 5).d(9, 3615605155104651020L).c(2);
        schema.g("event_label", 9).d(10, 8673427787377098755L).c(2);
        schema.g("event_params", 9).d(11, 4238403039249054382L).c(2);
        schema.g("user_params", 9).d(12, 6648860655886677807L).c(2);
        schema.c();
    }

    /**
     * A new model is built on every call. The names of the five __INSTANCE classes match the
     * entity names used in getModel. The builder is returned unbuilt, so the caller opens the
     * store.
     */
    public static BoxStoreBuilder createBoxStore() {
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(getModel());
        boxStoreBuilder.f(AppStartupTable_.__INSTANCE);
        boxStoreBuilder.f(GATrackEvent_.__INSTANCE);
        boxStoreBuilder.f(SearchHistory_.__INSTANCE);
        boxStoreBuilder.f(TanTanHistory_.__INSTANCE);
        boxStoreBuilder.f(TrackEventHistory_.__INSTANCE);
        return boxStoreBuilder;
    }
}
