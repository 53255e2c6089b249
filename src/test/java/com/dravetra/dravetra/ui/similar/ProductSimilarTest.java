/*
 * Covers the similar-products screen from two entry paths: launched directly with the products as
 * a JSON array in the skcData extra, and opened from the product detail page's ll_similar button.
 * The direct tests wait for the handed-over title among the decor view's texts; the second leaves
 * out priceDetail, so the row must render without it. The third follows the detail page's started
 * Intent, finds the row showing Floral Midi Dress, checks its price and taps it to open that
 * product.
 */
package com.dravetra.dravetra.ui.similar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.detail.ProductDetailNewActivity;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductSimilarTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A product page hands over its similar products (as JSON); the screen lists them. */
    @Test
    public void listsTheSimilarProductsHandedOver() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductSimilarActivity.class);
        open.putExtra("origionCategoryId", "111");
        open.putExtra("skcCode", "DR1001-RED");
        // One SKC with itemType 1 and a priceDetail of priceType 1 but no price figure, so only
        // the title is checked.
        open.putExtra("skcData", "[{\"skcCode\":\"DR1002-FLORAL\",\"title\":\"Floral Midi Dress\",\"itemType\":1,"
                + "\"priceDetail\":{\"priceType\":1}}]");
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress"));
    }

    /** A similar product handed over without its price detail still shows its title. */
    @Test
    public void listsASimilarProductWithoutPriceDetail() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductSimilarActivity.class);
        open.putExtra("skcCode", "DR1001-RED");
        // The same item with the priceDetail object left out.
        open.putExtra("skcData", "[{\"skcCode\":\"DR1002-FLORAL\",\"title\":\"Floral Midi Dress\",\"itemType\":1}]");
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress"));
    }

    /** The product page's "similar" opens its similar products, each row titled and priced; a row opens its product. */
    @Test
    public void theProductPagesSimilarProductsShowPricedAndOpen() {
        Intent product = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class)
                .putExtra("productId", "1001").putExtra("categoryId", "111").putExtra("skcCode", "DR1001-RED");
        ProductDetailNewActivity page = AppRun.<ProductDetailNewActivity>launch(product).get();
        // The name shown means the detail page has its product data before similar is tapped.
        AppRun.until(() -> Screens.texts(page.findViewById(R.id.detail_product_name_tv)).toString().contains("Linen Wrap Dress"));
        page.findViewById(R.id.ll_similar).performClick();
        ProductSimilarActivity similar = AppRun.<ProductSimilarActivity>launch(AppRun.nextStarted()).get();
        RecyclerView rows = similar.findViewById(R.id.rv_product);
        // A one-element array lets the lambda below record the matching row; a plain local could
        // not be assigned from inside it.
        View[] floral = new View[1];
        AppRun.until(() -> {
            // Checks every laid-out row on each pass, so the Floral row is found wherever it sits
            // in the list.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Screens.texts(rows.getChildAt(i)).contains("Floral Midi Dress")) {
                    floral[0] = rows.getChildAt(i);
                }
            }
            return floral[0] != null;
        });
        // The assertion message is the row's texts, so a failure shows what the row did show.
        assertTrue(Screens.texts(floral[0]).toString(), Screens.texts(floral[0]).contains("$45.00"));
        floral[0].findViewById(R.id.content).performClick();
        // The tapped row starts an Intent whose skcCode is the row's own code.
        assertEquals("DR1002-FLORAL", AppRun.nextStarted().getStringExtra("skcCode"));
    }
}
