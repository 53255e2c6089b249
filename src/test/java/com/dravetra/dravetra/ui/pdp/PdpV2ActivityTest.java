/*
 * Tests PdpV2Activity against the server in two cases: adding a chosen size to the bag, and
 * listing colours after the product reply is altered. addRequest looks for the add request under
 * either of two paths, preferring the newer one. The first test picks the second size, taps add,
 * and works out the bag owner from the request in order to check the stored SKU. The second
 * fetches the normal detail reply itself, duplicates a size group of the second colour, and
 * installs the changed reply as that route's handler before launching.
 */
package com.dravetra.dravetra.ui.pdp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdpV2ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // ButterKnife's click debouncing re-enables clicks from a main-looper post.
        shadowOf(Looper.getMainLooper()).idle();
        // The server is stopped only after the looper has been idled.
        server.stop();
    }

    /** The add-to-bag request the stand-in received (new cart or legacy path), or null. */
    private StandInServer.Request addRequest() {
        StandInServer.Request r = server.lastRequest(StandInServer.Service.NEW, "/bff-scfs/cart/addSku");
        // When both paths were recorded, the newer cart path wins.
        return r != null ? r : server.lastRequest(StandInServer.Service.NEW, "/CC1001001");
    }

    @Test
    public void showsProductAndAddsChosenSizeToBag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdpV2Activity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("categoryId", "111");
        intent.putExtra("skcCode", "DR1001-RED");
        PdpV2Activity activity = AppRun.<PdpV2Activity>launch(intent).get();
        TextView name = activity.findViewById(R.id.tv_product_name);
        AppRun.until(() -> name.getText().toString().contains("Linen Wrap Dress"));

        RecyclerView sizes = activity.findViewById(R.id.rv_product_size_top);
        // Size holders appear only after the product loads; position 1 is the second size, the one
        // the bag check expects.
        AppRun.until(() -> sizes.findViewHolderForAdapterPosition(1) != null);
        sizes.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.tv_add_bag).performClick();
        AppRun.until(() -> addRequest() != null);
        StandInServer.Request add = addRequest();
        String cartId = add.param("cartId");
        // The bag owner is the cartId when one was sent, otherwise the request token, and guest
        // when the token is empty; for example, a request with no cartId and an empty token stores
        // under guest.
        String owner = cartId != null && !cartId.isEmpty() ? cartId : add.token().isEmpty() ? "guest" : add.token();
        // The store can lag behind the recorded request, so the test waits for exactly one bag
        // entry under that owner.
        AppRun.until(() -> server.store().list("bag", owner).size() == 1);
        assertEquals("DR1001-RED-S", server.store().list("bag", owner).get(0).getAsJsonObject().get("skuCode").getAsString());
    }

    /**
     * The product's reply gives its second colour (Navy) two size groups and no virtual SKU map, as the
     * page's own size check allows: the page shows, its colour list holding both colours.
     */
    @Test
    public void colourWithTwoSizeGroupsAndNoVirtualSkuMapIsListed() throws IOException {
        JsonObject reply;
        // The reply is read over plain HTTP from the server's own detail route, so the edit starts
        // from the default data.
        try (InputStream in = new URL(server.baseUrl(StandInServer.Service.NEW)
                + "commodity/selfbuild/detail?productId=1001&skcCode=DR1001-RED").openStream()) {
            reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Index 1 of commodities is the second colour, and its skusList holds the size groups.
        JsonArray groups = reply.getAsJsonObject("data").getAsJsonArray("commodities").get(1).getAsJsonObject().getAsJsonArray("skusList");
        // deepCopy gives the added group its own JSON tree, so the list ends up with two equal but
        // separate groups.
        groups.add(groups.get(0).deepCopy());
        // Registered before launch, this handler answers the page's detail GET with the edited
        // reply.
        server.on(StandInServer.Service.NEW, "GET", "/commodity/selfbuild/detail", r -> reply);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdpV2Activity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("categoryId", "111");
        intent.putExtra("skcCode", "DR1001-RED");
        PdpV2Activity activity = AppRun.<PdpV2Activity>launch(intent).get();
        TextView name = activity.findViewById(R.id.tv_product_name);
        AppRun.until(() -> name.getText().toString().contains("Linen Wrap Dress"));
        RecyclerView colours = activity.findViewById(R.id.rv_product_color);
        // Both colours are still listed, so the page accepted the colour that has two size groups.
        assertEquals(2, colours.getAdapter().getItemCount());
    }
}
