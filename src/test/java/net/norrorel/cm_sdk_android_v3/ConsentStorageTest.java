/*
 * Feeds a consent message into WebViewManager's JavaScript bridge, the way the consent page would,
 * and checks what reaches the delegate and the default SharedPreferences. The first test reads
 * back the IAB keys written from that message, then reparses the stored JSON into a model and a
 * UserConsentStatus. The second starts a dry-check load first and checks that the same message
 * then neither reaches the delegate nor stores the consent JSON. Both tests wait on latches with a
 * 5 s limit instead of assuming delivery is finished when postMessage returns.
 */
package net.norrorel.cm_sdk_android_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentStorageTest {

    /**
     * Mixes number and quoted ids, carries an extra unknownKey field and lists purpose consents
     * out of id order; the stored values below show how each of these is handled.
     */
    private static final String CONSENT = "{\"cmpString\":\"Q01QU1RSSU5H\",\"consentstring\":\"CQAAAAAQAAAA\","
            + "\"addtlConsent\":\"1~2.3\",\"gdprApplies\":true,\"regulationKey\":\"GDPR\",\"unknownKey\":1,"
            + "\"purposesList\":[{\"id\":1,\"name\":\"Store\"},{\"id\":\"2\",\"name\":\"Ads\"},{\"id\":3,\"name\":\"Measure\"}],"
            + "\"vendorsList\":[{\"id\":\"s26\",\"name\":\"Maps\"},{\"id\":755,\"name\":\"Ads\"}],"
            + "\"purposeConsents\":{\"1\":true,\"3\":true,\"2\":false},\"vendorConsents\":{\"s26\":true},"
            + "\"metadata\":[{\"name\":\"IABTCF_CmpSdkID\",\"value\":31},{\"name\":\"IABTCF_PolicyVersion\",\"value\":\"4\"}],"
            + "\"gppdata\":{\"gppString\":\"DBABMA~CQ\",\"applicableSections\":[2,6]}}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Released only by didReceiveConsentMessage; the dry-check test reads its count to show that
     * callback never ran.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private String delivered;

    private WebViewManager manager() {
        WebViewManager manager = new WebViewManager(new CMPUserPreferencesService(context), GlobalScope.INSTANCE, "{}");
        manager.setDelegate(new WebViewManagerDelegate() {
            @Override public OnClickLinkCallback getOnClickLinkCallback() { return null; }
            @Override public void didReceiveConsentMessage(String consent, Map<String, ?> json) { delivered = consent; done.countDown(); }
            @Override public void didReceiveOpenMessage() { }
            @Override public void didReceiveError(String error) { }
        });
        return manager;
    }

    @Test
    public void consentMessageIsStoredAndReadBack() throws Exception {
        WebViewManager manager = manager();
        // JavaScriptInterface is an inner class, so it is created through this manager and posts
        // into it.
        manager.new JavaScriptInterface().postMessage("consent", CONSENT);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals("Q01QU1RSSU5H", delivered);
        assertEquals("Q01QU1RSSU5H", prefs.getString(CMPUserPreferencesService.KEY_CMP_STRING, null));
        assertEquals("CQAAAAAQAAAA", prefs.getString("IABTCF_TCString", null));
        assertEquals("1~2.3", prefs.getString("IABTCF_AddtlConsent", null));
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1));
        // Purposes 1 and 3 are true and 2 is false, so the string reads 101 in id order, not in
        // the JSON's order of 1, 3, 2.
        assertEquals("101", prefs.getString("IABTCF_PurposeConsents", null));
        // CmpSdkID arrived as a JSON number and is read as an int; PolicyVersion arrived quoted
        // and is read as a string.
        assertEquals(31, prefs.getInt("IABTCF_CmpSdkID", -1));
        assertEquals("4", prefs.getString("IABTCF_PolicyVersion", null));
        assertEquals("DBABMA~CQ", prefs.getString("IABGPP_HDR_GppString", null));
        // The applicableSections 2 and 6 are joined with an underscore.
        assertEquals("2_6", prefs.getString("IABGPP_GppSID", null));

        CMPConsentModel model = CMPConsentModel.Companion.fromJsonString(
                prefs.getString(CMPUserPreferencesService.KEY_CONSENT_JSON, null));
        assertEquals("Q01QU1RSSU5H", model.exportCMPInfo());
        assertTrue(model.hasPurposeConsent("1"));
        assertFalse(model.hasPurposeConsent("2"));
        // The vendor was sent as s26, so asking for S26 shows the check ignores case.
        assertTrue(model.hasVendorConsent("S26"));
        UserConsentStatus status = CMPConsentModel.Companion.toUserConsentStatus(model);
        assertEquals(UserChoiceStatus.CHOICE_EXISTS, status.getHasUserChoice());
        // Purpose 2 is listed but consented false, so it is DENIED; vendor 755 has no entry in
        // vendorConsents and is DENIED as well.
        assertEquals("{1=GRANTED, 2=DENIED, 3=GRANTED}", status.getPurposes().toString());
        assertEquals("{s26=GRANTED, 755=DENIED}", status.getVendors().toString());
        assertEquals("GDPR", status.getRegulation());
        assertEquals("CQAAAAAQAAAA", status.getTcf());
    }

    @Test
    public void dryCheckDoesNotStoreConsent() throws Exception {
        WebViewManager manager = manager();
        CountDownLatch completed = new CountDownLatch(1);
        // The .invalid host can never resolve; the completion callback is only awaited after the
        // message below has been posted.
        manager.loadConsentURL("https://consent.invalid/", UseCase.PERFORM_DRY_CHECK_CONSENT, null, false,
                result -> { completed.countDown(); return Unit.INSTANCE; });
        manager.new JavaScriptInterface().postMessage("consent", CONSENT);
        assertTrue(completed.await(5, TimeUnit.SECONDS));

        // The delegate's latch is still at 1, so no consent message reached it during the dry
        // check.
        assertEquals(1, done.getCount());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context)
                .contains(CMPUserPreferencesService.KEY_CONSENT_JSON));
    }
}
