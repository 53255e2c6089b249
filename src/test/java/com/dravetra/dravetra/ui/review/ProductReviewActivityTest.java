package com.dravetra.dravetra.ui.review;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductReviewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_review_content)).getText().toString();
    }

    /** As ProductDetailActivity opens it from its rating row; then the pictures filter. */
    @Test
    public void listsReviewsAndFiltersThoseWithPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductReviewActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("ab_id", "");
        intent.putExtra("p_name", "Linen Wrap Dress");
        intent.putExtra("p_url", "");
        ProductReviewActivity activity = AppRun.<ProductReviewActivity>launch(intent).get();
        RecyclerView list = activity.findViewById(R.id.product_review_list_view);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Fits well, lovely colour.", content(list, 0));
        assertEquals("A bit long for me.", content(list, 1));
        TextView all = activity.findViewById(R.id.filter_all);
        AppRun.until(() -> all.getText().toString().equals("All (2)"));

        activity.findViewById(R.id.filter_with_pic).performClick();
        TextView empty = activity.findViewById(R.id.product_review_empty_tv);
        AppRun.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No review with pic", empty.getText().toString());
        assertEquals("0", server.lastRequest(StandInServer.Service.NEW, "/MZ1001004").param("picFlag"));
    }
}
