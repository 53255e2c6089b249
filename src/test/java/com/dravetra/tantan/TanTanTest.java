/*
 * Exercises the TanTan event reporting against a local HttpServer. The server records each
 * request's method and raw query in received and answers with the next queued status, or 200 once
 * none is queued. setUp points the library at the server through the "tantan.track.url" system
 * property, and tearDown clears that property. One test follows a common event through the whole
 * path, from report to the GET and the emptied store. The others run single chain steps with a
 * capturing next step, checking what PackageParamsChain builds, what FetchParamsChain takes from
 * the store, and what RealCallChain leaves behind after a failed send.
 */
package com.dravetra.tantan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.dravetra.tantan.chain.ExecuteChain;
import com.dravetra.tantan.chain.FetchParamsChain;
import com.dravetra.tantan.chain.PackageParamsChain;
import com.dravetra.tantan.chain.PreExecuteChain;
import com.dravetra.tantan.chain.RealCallChain;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.SharedPreferencesManager;
import com.dravetra.tantan.util.TanTanParamBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TanTanTest {
    private HttpServer server;
    /** Query strings of the requests the server got, in order. */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    /** Status for each next request; 200 with body "ok" once it is empty. */
    private final BlockingQueue<Integer> statuses = new LinkedBlockingQueue<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; the URL below reads it back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logcenter/app/track", exchange -> {
            // Stored as "METHOD query", which params splits at the first space.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery());
            Integer status = statuses.poll();
            byte[] body = "ok".getBytes();
            // poll returns null on an empty queue, which falls back to 200.
            exchange.sendResponseHeaders(status == null ? 200 : status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("tantan.track.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/logcenter/app/track");
    }

    @After
    public void tearDown() {
        System.clearProperty("tantan.track.url");
        server.stop(0);
    }

    /**
     * Drops the method and space, splits on "&", and URL-decodes each value. For example, "GET
     * event_name=view&log_type=2" gives {event_name=view, log_type=2}. Splitting with a limit of 2
     * keeps any "=" inside a value, but every pair must contain "=".
     */
    private static Map<String, String> params(String request) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : request.substring(request.indexOf(' ') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    /**
     * The JSON string of a bean in the form the store saves and name reads back.
     */
    private static String event(String name) {
        return new Gson().toJson(new TanTanParamBean(name, "01"));
    }

    /**
     * Parses the i-th stored string and returns its event_name field.
     */
    private static String name(JSONArray stored, int i) throws Exception {
        return new Gson().fromJson(stored.getString(i), JsonObject.class).get("event_name").getAsString();
    }

    @Test
    public void reportCommonEvent_sendsPageViewAndEmptiesStore() throws Exception {
        TanTan tanTan = TanTan.getDefaultInstance(context);
        tanTan.reportCommonEvent(new TanTanParamBean("view", "01"),
                new EventParamBean("", "product_listing_page", "2001"));

        // The send runs on the library's worker, so this waits up to 10 s for the request to
        // arrive.
        String request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        assertEquals("GET", request.substring(0, request.indexOf(' ')));
        Map<String, String> q = params(request);
        assertEquals("view", q.get("event_name"));
        // A common event goes out with log_type "2" and no user_params. A user event, in the next
        // test, gets "1".
        assertEquals("2", q.get("log_type"));
        assertEquals("8", q.get("shop_id"));
        assertFalse(q.containsKey("user_params"));
        JsonObject eventParams = new Gson().fromJson(q.get("event_params"), JsonObject.class);
        assertEquals("product_listing_page", eventParams.get("page_name").getAsString());
        assertEquals("2001", eventParams.get("page_id").getAsString());

        // The single worker runs tasks in order, so this returns after the send task has finished.
        tanTan.getService().submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertEquals(0, new SharedPreferencesManager(context).getRawReferrerArray().length());
    }

    @Test
    public void userEvent_putsDeviceDataAndEmailIntoUserParams() {
        final TanTanParamBean[] out = new TanTanParamBean[1];
        PreExecuteChain chain = new PackageParamsChain();
        // The capturing next step takes what PackageParamsChain passes on, so nothing is sent.
        chain.setNext(new PreExecuteChain() {
            @Override
            public void handleRequest(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context c) {
                out[0] = commonParamBean;
            }
        });
        // The common bean passed in is null and the log type is 0. The assertions show the chain
        // builds its own bean and sets log_type "1" itself.
        chain.handleRequest(null, new EventParamBean("a@b.example"), 0, context);

        JsonObject sent = new Gson().toJsonTree(out[0]).getAsJsonObject();
        assertEquals("1", sent.get("log_type").getAsString());
        assertFalse(sent.has("event_params"));
        JsonObject userParams = new Gson().fromJson(sent.get("user_params").getAsString(), JsonObject.class);
        assertEquals("Android", userParams.get("os").getAsString());
        assertEquals("a@b.example", userParams.get("email").getAsString());
        assertEquals("a@b.example", userParams.get("user_id").getAsString());
    }

    @Test
    public void fetchKeepsNewest20_andSendKeepsOnlyUndelivered() throws Exception {
        SharedPreferencesManager store = new SharedPreferencesManager(context);
        // Stores e0 through e24, 25 events in all.
        for (int i = 0; i < 25; i++) {
            store.saveRawReferrer(event("e" + i));
        }
        final JSONArray[] fetched = new JSONArray[1];
        ExecuteChain fetch = new FetchParamsChain();
        fetch.setNext(new ExecuteChain() {
            @Override
            public void handleRequest(JSONArray rawData, Context c, SharedPreferencesManager s) {
                fetched[0] = rawData;
            }
        });
        // rawData is null here; the step reads from the store it is given.
        fetch.handleRequest(null, context, store);
        assertEquals(20, fetched[0].length());
        // Of 25 stored events, 20 come back starting at e5, so e5 through e24 are kept and e0
        // through e4 are dropped.
        assertEquals("e5", name(fetched[0], 0));

        // First send fails, the next two succeed: only the first event stays stored, and the one
        // that shifts into the freed slot is still sent.
        statuses.add(500);
        new RealCallChain().handleRequest(new JSONArray().put(event("a")).put(event("b")).put(event("c")), context, store);
        // All three requests, the failed one included, are already recorded on return, so
        // RealCallChain sends synchronously.
        assertEquals(3, received.size());
        JSONArray left = store.getRawReferrerArray();
        assertEquals(1, left.length());
        assertEquals("a", name(left, 0));
    }
}
