/*
 * Serves image bytes from a local JDK HttpServer and loads them through GlideApp to check the
 * module's OkHttp-backed fetching. The handler records each request's User-Agent by path. It
 * answers 200 with the bytes only for /a.png and 404 for any other path. download runs each Glide
 * load on the single background thread. tearDown resets Glide, stops that thread and stops the
 * server.
 */
package com.dravetra.dravetra.core.imageloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GlideApp (generated from ImageLoaderModule) fetching image urls from a local server: the module's
 * OkHttp loader must carry the bytes, and an error answer must fail the load.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderModuleTest {

    private HttpServer server;
    /**
     * One worker thread is enough because loads run one at a time; the test thread waits on the
     * future it returns.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        Glide.tearDown();
        background.shutdownNow();
        if (server != null) server.stop(0);
    }

    @Test
    public void glideAppLoadsUrlsThroughOkHttp() throws Exception {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Map<String, String> userAgents = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, which is read back below to build the base url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            userAgents.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("User-Agent"));
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // A length of -1 sends the 404 with no body, so there are no bytes that could pass as
            // an image.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(image);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();

        File file = download(context, base + "/a.png");
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        // A User-Agent starting with okhttp/ shows the request went through the OkHttp loader; the
        // header value also serves as the assertion's failure message.
        assertTrue(userAgents.get("/a.png"), userAgents.get("/a.png").startsWith("okhttp/"));

        try {
            // The 404 makes Glide's inner get fail, and that failure surfaces as an
            // ExecutionException from the outer future.
            download(context, base + "/missing.png");
            fail("a 404 answer was taken as the image");
        } catch (ExecutionException expected) {
        }
    }

    // Glide's futures may not be waited on from the main thread, which the test runs on.
    private File download(Context context, String url) throws Exception {
        // The inner wait is bounded at 10 seconds and the outer at 20, so a hung load fails the
        // test instead of blocking it.
        return background.submit(() -> GlideApp.with(context).downloadOnly().load(url).submit().get(10, TimeUnit.SECONDS))
                .get(20, TimeUnit.SECONDS);
    }
}
