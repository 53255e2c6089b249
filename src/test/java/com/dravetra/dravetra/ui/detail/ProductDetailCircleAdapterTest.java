/*
 * Checks ProductCouponDialogActivity's sibling ProductDetailCircleAdapter, the row of page dots
 * for product media. With three media items bound in a plain Activity, the first dot starts dark.
 * After setSelectedPosition(2), the third dot is dark and the first shows its light image. The dot
 * helper forces a measure and layout pass before each lookup, so the holders it returns reflect
 * the latest selection.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailCircleAdapterTest {

    @Test
    public void theDarkDotFollowsThePageSwipedTo() {
        List<ProductVideoImgBean> media = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            media.add(new ProductVideoImgBean());
        }
        ProductDetailCircleAdapter adapter = new ProductDetailCircleAdapter();
        // Three empty ProductVideoImgBean entries give three dots.
        adapter.setNewData(media);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView dots = new RecyclerView(activity);
        dots.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(dots);
        dots.setAdapter(adapter);
        assertEquals(View.VISIBLE, dot(dots, 0).findViewById(R.id.iv_black).getVisibility());
        // The third image is swiped to.
        adapter.setSelectedPosition(2);
        assertEquals(View.VISIBLE, dot(dots, 2).findViewById(R.id.iv_black).getVisibility());
        assertEquals(View.VISIBLE, dot(dots, 0).findViewById(R.id.iv_white).getVisibility());
    }

    /** A dot of the row, as a layout pass binds it. */
    private static View dot(RecyclerView dots, int position) {
        // Measuring and laying out on each call binds the requested position after any adapter
        // change. Without this pass, findViewHolderForAdapterPosition could return null or a view
        // from before setSelectedPosition.
        dots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        dots.layout(0, 0, 1080, 200);
        return dots.findViewHolderForAdapterPosition(position).itemView;
    }
}
