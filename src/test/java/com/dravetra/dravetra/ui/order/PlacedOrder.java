package com.dravetra.dravetra.ui.order;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test set-up for the order screens: signs the catalogue's user in (the token the app keeps) and
 * places an order through the stand-in's checkout paths (buy now, address, confirm), as the
 * checkout screens do.
 */
public final class PlacedOrder {

    private PlacedOrder() {
    }

    /** Keeps the catalogue user's token as the app does after sign-in; returns it. */
    public static String signIn(StandInServer server) {
        String token = server.store().findUser("email", "ada@example.com").get("token").getAsString();
        SPUtil.getInstance().putString("u_t", token);
        return token;
    }

    /** Places an unpaid order of one Linen Wrap Dress (red, M); returns its order number. */
    public static String place(StandInServer server, String token) {
        JsonObject cart = post(server, token, "bff-scfs/cart/nowBuy",
                "{\"commodities\":[{\"skuCode\":\"DR1001-RED-M\",\"skuNum\":\"1\"}]}");
        String cart2Id = cart.getAsJsonObject("data").get("cart2Id").getAsString();
        post(server, token, "bff-scfs/cart/recAddress", "{\"cartId\":\"" + cart2Id + "\",\"address\":{\"firstName\":\"Ada\","
                + "\"lastName\":\"Lovelace\",\"address\":\"1 Main St\",\"city\":\"Los Angeles\",\"country\":\"United States\","
                + "\"phone\":\"5550100\"}}");
        JsonObject placed = post(server, token, "bff-scfs/cart/confirmOrder", "{\"cartId\":\"" + cart2Id + "\"}");
        return placed.getAsJsonObject("data").get("orderNo").getAsString();
    }

    private static JsonObject post(StandInServer server, String token, String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl(StandInServer.Service.NEW) + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("token", token);
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
