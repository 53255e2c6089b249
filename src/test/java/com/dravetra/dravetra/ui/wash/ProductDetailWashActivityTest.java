/*
 * Goes from a product page to its wash-care labels with Robolectric. The product page is opened
 * with its id, category and skc code. The test waits for the product's name and the wash row,
 * clicks the row, launches the started Intent and reads the second label row.
 */
package com.dravetra.dravetra.ui.wash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.detail.ProductDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailWashActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs the main looper's pending tasks while the server still answers, before it is
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void washCareFromProductPageShowsTheProductsLabels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("categoryId", "111");
        intent.putExtra("skcCode", "DR1001-RED");
        ProductDetailNewActivity product = AppRun.<ProductDetailNewActivity>launch(intent).get();
        TextView name = product.findViewById(R.id.detail_product_name_tv);
        // The name is filled from the server's product answer, so its appearance marks the page as
        // loaded.
        AppRun.until(() -> name.getText().toString().contains("Linen Wrap Dress"));
        View wash = product.findViewById(R.id.rl_wash);
        // The wash row is clicked only after it becomes visible.
        AppRun.until(() -> wash.getVisibility() == View.VISIBLE);
        wash.performClick();

        ProductDetailWashActivity labels = AppRun.<ProductDetailWashActivity>launch(AppRun.nextStarted()).get();
        RecyclerView rows = labels.findViewById(R.id.rv_info);
        // The row at adapter position 1 has a view holder only once the list has bound it, so the
        // wait comes before the read. Position 1 is the second row, expected to read "Do not
        // bleach".
        AppRun.until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Do not bleach", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_des)).getText().toString());
    }
}
