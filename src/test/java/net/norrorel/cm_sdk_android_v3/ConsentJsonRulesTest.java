package net.norrorel.cm_sdk_android_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the custom serializers, through CMPConsentModel's parser. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJsonRulesTest {

    private static CMPConsentModel parse(String json) {
        return CMPConsentModel.Companion.fromJsonString(json);
    }

    @Test
    public void serializerRules() {
        CMPConsentModel model = parse("{\"purposesList\":[{\"id\":7,\"name\":\"a\"},{\"id\":\"7\",\"name\":\"b\"}],"
                + "\"vendorsList\":[{\"id\":\"s1\",\"purposes\":[\"1\",null,\"3\"]}],"
                + "\"metadata\":[{\"name\":\"n\",\"value\":null},{\"name\":\"s\",\"value\":\"12\"},{\"name\":\"i\",\"value\":7},{\"name\":\"l\",\"value\":3000000000}],"
                + "\"consentmode\":{\"AD_STORAGE\":\"GRANTED\",\"adUserData\":\"yes\",\"ad_personalization\":null,\"other\":\"granted\"}}");

        // FlexibleId: a JSON number is an IntId, a quoted number stays a StringId.
        assertTrue(model.getPurposesList().get(0).getId() instanceof FlexibleId.IntId);
        assertTrue(model.getPurposesList().get(1).getId() instanceof FlexibleId.StringId);
        // PurposesList: nulls are dropped, order kept.
        assertEquals(List.of("1", "3"), model.getVendorsList().get(0).getPurposes());
        // MetadataValue: null becomes "", a quoted number stays a string but still reads as an int.
        List<CmpMetadata> metadata = model.getMetadata();
        assertEquals("", metadata.get(0).getValue().getStringValue());
        assertTrue(metadata.get(1).getValue() instanceof MetadataValue.StringValue);
        assertEquals(12, (int) metadata.get(1).getValue().getIntValue());
        assertTrue(metadata.get(2).getValue() instanceof MetadataValue.IntValue);
        // A whole number past the Int range is kept as text.
        assertEquals("3000000000", metadata.get(3).getValue().getStringValue());
        // ConsentModeMap: names match ignoring case and underscores, only "granted" grants, unknown types drop.
        Map<ConsentType, ConsentModeStatus> mode = model.getConsentMode();
        assertEquals(3, mode.size());
        assertEquals(ConsentModeStatus.GRANTED, mode.get(ConsentType.AD_STORAGE));
        assertEquals(ConsentModeStatus.DENIED, mode.get(ConsentType.AD_USER_DATA));
        assertEquals(ConsentModeStatus.DENIED, mode.get(ConsentType.AD_PERSONALIZATION));

        // An ID that is neither a string nor an Int fails the whole parse, leaving an empty model.
        assertEquals(new CMPConsentModel(), parse("{\"consentstring\":\"x\",\"purposesList\":[{\"id\":4.5,\"name\":\"a\"}]}"));
    }
}
