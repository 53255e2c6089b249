/*
 * Runs the tracking API against a local HttpServer with no event store and checks what it sends
 * and what it keeps. setUp points both track URL properties at that server, routes RxJava's
 * undeliverable errors to storeErrors, and calls init with a null store. Each request is recorded
 * as its method, path, chosen headers and body, then answered from the answers map or with {}.
 * Tests reach private steps by reflection: reportToServer for a batch upload, and the instance's
 * networkCallback for region lookup and network loss. await polls because init and the region work
 * finish off the test thread.
 */
package com.dravetra.dravetra.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.track.util.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The event queue lives only in ObjectBox, and no test may open a BoxStore: init gets a null
 * store here (its store work fails off-thread and is discarded), and sending is driven from the
 * batch upload step on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DravetraTrackEventApiTest {

    private HttpServer server;
    /**
     * The handler adds a request only after writing the answer, so a poll returns once the client
     * has been sent its response.
     */
    private final BlockingQueue<Map<String, String>> received = new LinkedBlockingQueue<>();
    /**
     * Response bodies keyed by request path; a path with no entry is answered with an empty JSON
     * object.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final BlockingQueue<Throwable> storeErrors = new LinkedBlockingQueue<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> request = new ConcurrentHashMap<>();
            request.put("method", exchange.getRequestMethod());
            request.put("path", exchange.getRequestURI().getPath());
            // Only these headers are kept, and only when present, because ConcurrentHashMap
            // rejects null values.
            for (String header : new String[]{"brandId", "channelId", "siteId", "terminalId", "Content-Type"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value != null) request.put(header, value);
            }
            request.put("body", read(exchange.getRequestBody()));
            byte[] answer = answers.getOrDefault(request.get("path"), "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            received.add(request);
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both URL properties point at the local server before init runs and are cleared in
        // tearDown, so no other test inherits them.
        System.setProperty("dravetra.track.url", url);
        System.setProperty("dravetra.track.ufs.url", url);
        // With no BoxStore, the store calls after a request fail; their errors land here.
        RxJavaPlugins.setErrorHandler(storeErrors::add);

        context = RuntimeEnvironment.getApplication();
        DravetraTrackEventApi.init(context, "google-play", null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("dravetra.track.url");
        System.clearProperty("dravetra.track.ufs.url");
        // Resetting RxJavaPlugins removes the error handler, so later tests' errors are not routed
        // into this instance's queue.
        RxJavaPlugins.reset();
    }

    @Test
    public void initLoadsDeviceInfo() throws Exception {
        // os is set first and language after osVersion, off the test thread
        await(() -> "Android".equals(DravetraTrackEventApi.getOs()) && DravetraTrackEventApi.getLanguage() != null);

        // osVersion joins "Android" and the release with no space between them; language is
        // expected as en-US under the test's default locale.
        assertEquals("Android" + Build.VERSION.RELEASE, DravetraTrackEventApi.getOsVersion());
        assertEquals(Build.MODEL, DravetraTrackEventApi.getModel());
        assertEquals("en-US", DravetraTrackEventApi.getLanguage());
    }

    @Test
    public void batchIsPostedToLogCenter() throws Exception {
        Object event = new TrackEventBuilder().withEventName("add_to_cart").withEventCategory("product_detail_page")
                .withEventAction("click").withEventParam("skccode", "SKC1").getEvent();
        // reportToServer is private and takes a list; calling it directly starts at the batch
        // upload, skipping the queue that would need a store.
        Method report = DravetraTrackEventApi.class.getDeclaredMethod("reportToServer", java.util.List.class);
        report.setAccessible(true);
        // instance is the object set up by init in setUp; the event goes in as a one-element list.
        report.invoke(DravetraTrackEventApi.instance, Collections.singletonList(event));

        // poll gives null after five seconds, so a missing upload fails on the following get
        // instead of hanging.
        Map<String, String> request = received.poll(5, TimeUnit.SECONDS);
        assertEquals("POST", request.get("method"));
        assertEquals("/logcenter/batch_track/2.0", request.get("path"));
        assertTrue(request.get("Content-Type").startsWith("application/json"));
        // The body is a batch with a messageInfos array; its first entry is the event built above,
        // with its params nested under event_params.
        JsonObject body = JsonParser.parseString(request.get("body")).getAsJsonObject();
        JsonObject sent = body.getAsJsonArray("messageInfos").get(0).getAsJsonObject();
        assertEquals("add_to_cart", sent.get("event_name").getAsString());
        assertEquals("click", sent.get("event_action").getAsString());
        assertEquals("SKC1", sent.getAsJsonObject("event_params").get("skccode").getAsString());
        // Each sent event's number equals the batch's report_time.
        assertEquals(body.get("report_time").getAsLong(), sent.get("number").getAsLong());
        // After the answer the sent events go to the store, which is absent here.
        assertTrue(storeErrors.poll(5, TimeUnit.SECONDS) != null);
    }

    @Test
    public void networkAvailableLooksUpRegion() throws Exception {
        SPUtil sp = SPUtil.getInstance(context);
        // Canned success answer for the region lookup; its city is the value the test later waits
        // for in preferences.
        answers.put("/common/getIpRegion", "{\"success\":true,\"data\":{\"country\":\"US\",\"state\":\"TX\",\"city\":\"Austin\"}}");
        // The callback is called directly with a null Network rather than waiting for a system
        // connectivity change.
        DravetraTrackEventApi.instance.networkCallback.onAvailable(null);

        Map<String, String> request = received.poll(5, TimeUnit.SECONDS);
        assertEquals("GET", request.get("method"));
        assertEquals("/common/getIpRegion", request.get("path"));
        // The lookup must carry the fixed ids 1, 1, 1 and 2 for brand, channel, site and terminal.
        assertEquals("1", request.get("brandId"));
        assertEquals("1", request.get("channelId"));
        assertEquals("1", request.get("siteId"));
        assertEquals("2", request.get("terminalId"));
        await(() -> "Austin".equals(sp.getString("area_locale_city", "")));
        assertEquals("US", sp.getString("area_locale_country", ""));
        assertEquals("TX", sp.getString("area_locale_province", ""));
        // A positive area_locale_time shows the lookup time was stored along with the region.
        assertTrue(sp.getLong("area_locale_time", 0L) > 0L);

        // A failed lookup clears only the in-memory region; the stored one stays.
        answers.put("/common/getIpRegion", "{\"success\":false}");
        DravetraTrackEventApi.instance.networkCallback.onAvailable(null);
        // field reads the private country by reflection; an empty string shows the in-memory
        // region was reset.
        await(() -> "".equals(field("country")));
        assertEquals("US", sp.getString("area_locale_country", ""));

        DravetraTrackEventApi.instance.networkCallback.onLost(null);
        // Losing the network sets the type to unknown at once, so no await is needed.
        assertEquals("unknown", DravetraTrackEventApi.getNetworkType());
    }

    @Test
    public void singleAndListEventsReportOneSubscribeVariant() {
        // Nothing stored: the single and the list form default the subscribe test (id 219) alike.
        TrackEventBuilder single = new TrackEventBuilder().withEventName("page_view");
        TrackEventBuilder listed = new TrackEventBuilder().withEventName("page_view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(single);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(Collections.singletonList(listed));
        // Both paths must pick the same variant for test 219.
        assertEquals(variantOf219(listed), variantOf219(single));
    }

    /**
     * abtest_id and abtest_variant are parallel comma lists, and the position of 219 in the ids
     * selects the variant at that position; for ids "12,219" and variants "a,b", 219 sits at index
     * 1, giving b.
     */
    private static String variantOf219(TrackEventBuilder builder) {
        Map<String, Object> params = builder.getEvent().getUser_params();
        int at = Arrays.asList(String.valueOf(params.get("abtest_id")).split(",")).indexOf("219");
        return String.valueOf(params.get("abtest_variant")).split(",")[at];
    }

    private static Object field(String name) throws Exception {
        Field field = DravetraTrackEventApi.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(DravetraTrackEventApi.instance);
    }

    /**
     * Checks the condition every 20 ms and fails by assertion once five seconds pass without it
     * holding.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the body in 4096-byte chunks until read returns no more bytes, then decodes the
        // whole as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
