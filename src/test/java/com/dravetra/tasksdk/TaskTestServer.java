/*
 * Serves every path on a free local port, recording each path in order and the last JSON body sent
 * to it, and answers with the status and body set through reply. Anything unset gets 404 with
 * "{}". The constructor starts the server, publishes its base URL in "tasksdk.test.baseUrl", and
 * switches TaskSDK to the TEST environment; stop shuts the server down and clears the property.
 * waitFor and hostHandler let tests wait on main-looper work and record what TaskSDK tells the
 * host.
 */
package com.dravetra.tasksdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dravetra.tasksdk.define.TaskEnvironment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The task service on 127.0.0.1 for tests: answers each path with the reply set for it, keeps
 * what it was sent, and points TaskSDK at itself through the TEST environment.
 */
public class TaskTestServer {
    /**
     * Written on the server's thread and read on the test thread, hence the concurrent lists and
     * maps.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * A later request to the same path replaces the earlier body.
     */
    public final Map<String, JsonObject> bodies = new ConcurrentHashMap<>();
    /**
     * Each value is {status, body}.
     */
    private final Map<String, Object[]> replies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public TaskTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                // Gson returns null for an empty body, so such a request stores null under its
                // path.
                bodies.put(path, new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class));
            }
            // The body is stored before the path is added, so a test waiting on paths already
            // finds its body.
            paths.add(path);
            Object[] reply = replies.getOrDefault(path, new Object[]{404, "{}"});
            byte[] out = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) reply[0], out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("tasksdk.test.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        // The TEST environment is the one that takes its base URL from the property set just
        // above.
        TaskSDK.setTaskEnvironment(TaskEnvironment.TEST);
    }

    public void reply(String path, int status, String json) {
        replies.put(path, new Object[]{status, json});
    }

    /** A successful answer in the service's shape: {"success":true,"data":{"code":0,"data":...}}. */
    public void reply(String path, String innerData) {
        // For example, reply("/x", "42") answers 200 with
        // {"success":true,"data":{"code":0,"data":42}}.
        reply(path, 200, "{\"success\":true,\"data\":{\"code\":0,\"data\":" + innerData + "}}");
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("tasksdk.test.baseUrl");
    }

    /** Runs the main looper until cond holds (HTTP answers arrive from other threads). */
    public static void waitFor(BooleanSupplier cond) {
        // Gives up after 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs callbacks that HTTP threads posted before cond is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep lets the HTTP threads move on between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A host handler that keeps each message's what and obj. */
    public static Handler hostHandler(List<Object[]> messages) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Runs on the main looper, so messages only show up after waitFor idles it.
                messages.add(new Object[]{msg.what, msg.obj});
            }
        };
    }
}
