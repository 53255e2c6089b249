/*
 * Describes the on-disk schema of five ObjectBox entities and hands it to a store builder.
 * getModel feeds a ModelBuilder the last-used id pairs. One define method per entity then adds
 * that entity's properties in number order, and build() turns the result into a byte array.
 * createBoxStore passes those bytes to a BoxStoreBuilder and registers the matching generated
 * entity info objects. Each entity and property carries a fixed pair of a small number and a long,
 * and the last*Id calls name the highest pair in use, so adding an entity or property means
 * updating both the new pair and the matching last pair.
 */
package com.dravetra.dravetra.core;

import com.dravetra.dravetra.core.bean.AppStartupTable_;
import com.dravetra.dravetra.core.data.local.database.table.GATrackEvent_;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory_;
import com.dravetra.dravetra.core.data.local.database.table.TanTanHistory_;
import com.dravetra.dravetra.track.data.table.TrackEventHistory_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair is the same one TrackEventHistory passes as id(5, ...); 5 is the highest number
        // any entity passes to id.
        modelBuilder.lastEntityId(5, 6869634255500786131L);
        // No define method declares an index or a relation, which matches the zero pairs given
        // here and on the next line.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // The calls run in name order, which is not the order of the numbers the entities pass to
        // id (4, 1, 2, 3, 5).
        defineAppStartupTable(modelBuilder);
        defineGATrackEvent(modelBuilder);
        defineSearchHistory(modelBuilder);
        defineTanTanHistory(modelBuilder);
        defineTrackEventHistory(modelBuilder);
        // build() serializes everything defined so far, so it runs after all five define calls.
        // createBoxStore is the only caller of getModel and takes the bytes returned here.
        return modelBuilder.build();
    }

    /**
     * Defines the entity numbered 4. Each define method repeats one sequence: entity(name) opens a
     * builder, id and lastPropertyId fix its pairs, flags(1) is set, properties are added in
     * number order, and entityDone closes it. Here there are eleven properties, and every one
     * after id uses code 9.
     */
    private static void defineAppStartupTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.entity("AppStartupTable");
        // The pair passed to lastPropertyId equals the id pair of the last property, langCode (11).
        // Every define method keeps this pairing, so it has to move along when a property is appended.
        schema.id(4, 3807257777892879054L).lastPropertyId(11, 5178578693890068911L);
        // Each of the five entities receives this same flags(1) call right after its id pairs.
        schema.flags(1);
        // In every entity "id" is property 1, uses code 6 and is the only property given flags(1).
        // Properties are then numbered 2, 3, ... without gaps.
        schema.property("id", 6).id(1, 8339916991157547128L).flags(1);
        schema.property("endDatetime", 9).id(2, 6302277171033631555L);
        schema.property("imageSrc", 9).id(3, 1978589321731147975L);
        schema.property("linkUrl", 9).id(4, 4496660800516815802L);
        schema.property("name", 9).id(5, 401524378015799546L);
        schema.property("startDatetime", 9).id(6, 4892481346962936226L);
        schema.property("time", 9).id(7, 422957992861515051L);
        schema.property("videoSrc", 9).id(8, 1381957245016559687L);
        schema.property("siteId", 9).id(9, 993046491017250288L);
        schema.property("currency", 9).id(10, 2242103100109581445L);
        schema.property("langCode", 9).id(11, 5178578693890068911L);
        // Closes this entity on the shared ModelBuilder; getModel starts the next entity only
        // after this method returns.
        schema.entityDone();
    }

    /**
     * Defines entity 1, the largest of the five at 33 properties. Besides code 9 it uses 5 (type,
     * quantity, list_position, actionType), 6 (timingInterval) and 1 (nonInteraction, the only
     * property in the whole model with that code).
     */
    private static void defineGATrackEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.entity("GATrackEvent");
        // The lastPropertyId pair here equals actionType's id pair (33), the last of the 33 properties.
        schema.id(1, 8239107076402909864L).lastPropertyId(33, 1869283910262986434L);
        schema.flags(1);
        schema.property("id", 6).id(1, 2761974860195140732L).flags(1);
        schema.property("type", 5).id(2, 7601417656829203028L);
        schema.property("userId", 9).id(3, 7822797420616870124L);
        schema.property("screenName", 9).id(4, 6155137052982144008L);
        schema.property("facebookId", 9).id(5, 380755403701076003L);
        schema.property("googleId", 9).id(6, 3437371765654074650L);
        schema.property("variantName", 9).id(7, 5520835174484003558L);
        schema.property("categoryName", 9).id(8, 1363721897562061749L);
        schema.property("action", 9).id(9, 5001796213588867851L);
        schema.property("nonInteraction", 1).id(10, 8533000653088146030L);
        schema.property("cd10ab", 9).id(11, 7648319135877286623L);
        schema.property("imageUrl", 9).id(12, 3494899131076997713L);
        schema.property("errorMessage", 9).id(13, 2032270330763838018L);
        schema.property("timingCategory", 9).id(14, 6620947397365770638L);
        schema.property("timingInterval", 6).id(15, 2121565611828999400L);
        schema.property("timingName", 9).id(16, 2571795245329508040L);
        schema.property("timingLabel", 9).id(17, 1586807038510995964L);
        schema.property("eventCategory", 9).id(18, 4974699866106628773L);
        schema.property("eventLabel", 9).id(19, 8154030903869309131L);
        schema.property("category", 9).id(20, 3848526001744269840L);
        schema.property("label", 9).id(21, 7688448310822845513L);
        schema.property("promo_id", 9).id(22, 5111575342197950800L);
        schema.property("promo_name", 9).id(23, 8036204277095918634L);
        schema.property("promo_creative_name", 9).id(24, 8077417653809501443L);
        schema.property("promo_creative_slot", 9).id(25, 6808601788245494904L);
        schema.property("abtest", 9).id(26, 5465251602645823677L);
        schema.property("creative_name", 9).id(27, 8030582880002099106L);
        schema.property("creative_slot", 9).id(28, 1362910876827601988L);
        schema.property("price", 9).id(29, 5843880165401020697L);
        schema.property("quantity", 5).id(30, 6237240226311441101L);
        schema.property("list_position", 5).id(31, 108675561407166818L);
        schema.property("list_name", 9).id(32, 1243212653071626566L);
        schema.property("actionType", 5).id(33, 1869283910262986434L);
        schema.entityDone();
    }

    /**
     * Defines entity 2 with four properties; its lastPropertyId pair equals the pair of siteId.
     * Its userId uses code 5 while GATrackEvent's userId uses 9, so codes are set per entity and
     * not shared by property name.
     */
    private static void defineSearchHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.entity("SearchHistory");
        schema.id(2, 7656269355254350663L).lastPropertyId(4, 863301419896128504L);
        schema.flags(1);
        schema.property("id", 6).id(1, 6404746483772897392L).flags(1);
        schema.property("searchName", 9).id(2, 8090548916162967805L);
        schema.property("userId", 5).id(3, 3937963926868098170L);
        schema.property("siteId", 9).id(4, 863301419896128504L);
        schema.entityDone();
    }

    /**
     * Defines entity 3 with four properties; the lastPropertyId pair equals that of type, the
     * fourth and last one.
     */
    private static void defineTanTanHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.entity("TanTanHistory");
        schema.id(3, 7103303772723630101L).lastPropertyId(4, 2066978662685028716L);
        schema.flags(1);
        schema.property("id", 6).id(1, 6047888969875800037L).flags(1);
        schema.property("tantanParams", 9).id(2, 979498273832818381L);
        schema.property("eventParams", 9).id(3, 990954502552372118L);
        schema.property("type", 5).id(4, 2066978662685028716L);
        schema.entityDone();
    }

    /**
     * Defines entity 5 with twelve properties, and its lastPropertyId pair is that of user_params.
     * Apart from id, four properties carry no flags: distinct_id, event_name, event_category and
     * event_action.
     */
    private static void defineTrackEventHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder schema = modelBuilder.entity("TrackEventHistory");
        // The pair passed to id here is the same one getModel passes to modelBuilder.lastEntityId.
        schema.id(5, 6869634255500786131L).lastPropertyId(12, 6648860655886677807L);
        schema.flags(1);
        schema.property("id", 6).id(1, 8957316738651572924L).flags(1);
        // Only this entity gives non-id properties flags(2): shop_id, and everything from time to
        // user_params.
        schema.property("shop_id", 5).id(2, 6848408639955777634L).flags(2);
        schema.property("distinct_id", 9).id(3, 6982114524620434355L);
        schema.property("event_name", 9).id(4, 3773469546364221635L);
        schema.property("event_category", 9).id(5, 6581827252406756326L);
        schema.property("event_action", 9).id(6, 2587640948567684805L);
        schema.property("time", 6).id(7, 6762279626346427158L).flags(2);
        schema.property("number", 6).id(8, 8720193694565554299L).flags(2);
        schema.property("status", 5).id(9, 3615605155104651020L).flags(2);
        schema.property("event_label", 9).id(10, 8673427787377098755L).flags(2);
        schema.property("event_params", 9).id(11, 4238403039249054382L).flags(2);
        schema.property("user_params", 9).id(12, 6648860655886677807L).flags(2);
        schema.entityDone();
    }

    /**
     * Returns the builder without building it, so a caller can add settings before build(). The
     * five registrations follow the same order as the define calls in getModel, and a new entity
     * needs both a define method and a registration here.
     */
    public static BoxStoreBuilder createBoxStore() {
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(getModel());
        boxStoreBuilder.entity(AppStartupTable_.__INSTANCE);
        boxStoreBuilder.entity(GATrackEvent_.__INSTANCE);
        boxStoreBuilder.entity(SearchHistory_.__INSTANCE);
        boxStoreBuilder.entity(TanTanHistory_.__INSTANCE);
        boxStoreBuilder.entity(TrackEventHistory_.__INSTANCE);
        return boxStoreBuilder;
    }
}
