/*
 * Checks how HttpCmdManager.send reports each kind of failure to its handler: a refusal from the
 * server, a non-200 status, an answer without a success field, and a port where nothing listens.
 * The handler files each result under its path, and the test waits until every expected path has
 * arrived.
 */
package com.dravetra.tasksdk.http;

import static com.dravetra.tasksdk.TaskTestServer.waitFor;
import static org.junit.Assert.assertEquals;

import com.dravetra.tasksdk.TaskTestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HttpCmdManagerTest {
    private TaskTestServer server;
    private final Map<String, JsonObject> results = new ConcurrentHashMap<>();
    /**
     * Callbacks can come from another thread, so results is a ConcurrentHashMap.
     */
    private final HttpCmdHandler callback = (path, res) -> results.put(path, res);

    @Before
    public void setUp() throws Exception {
        server = new TaskTestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void failuresReachTheCallbackAsResultCodes() throws Exception {
        server.reply("/refused", 200, "{\"success\":false,\"msg\":\"no chance left\"}");
        server.reply("/down", 503, "");
        server.reply("/odd", 200, "{\"code\":0}");
        JsonObject params = new JsonObject();
        params.addProperty("token", "user-1");

        HttpCmdManager.getInstance().send(0, "/refused", params, callback);
        HttpCmdManager.getInstance().send(0, "/down", params, callback);
        HttpCmdManager.getInstance().send(0, "/odd", params, callback);
        // send returns before its answer arrives; the test waits for all three results.
        waitFor(() -> results.size() == 3);
        // the server's own answer is passed on; otherwise the code + 10000
        assertEquals("no chance left", results.get("/refused").get("msg").getAsString());
        // Status 503 is reported as 10503 in "success".
        assertEquals(10503, results.get("/down").get("success").getAsInt());
        // An answer without "success" is reported as 10520.
        assertEquals(10520, results.get("/odd").get("success").getAsInt());
        assertEquals("user-1", server.bodies.get("/refused").get("token").getAsString());

        int closedPort;
        // Binds a free port and closes it right away, which leaves a port that is very likely
        // refused.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        // Points TaskSDK at the closed port. tearDown's stop clears this property.
        System.setProperty("tasksdk.test.baseUrl", "http://127.0.0.1:" + closedPort);
        HttpCmdManager.getInstance().send(0, "/nobody", params, callback);
        waitFor(() -> results.containsKey("/nobody"));
        // A connection that fails is reported as 10404.
        assertEquals(10404, results.get("/nobody").get("success").getAsInt());
    }
}
