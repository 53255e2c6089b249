package com.dravetra.dravetra.ui.communityAddItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityAddItemActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBoughtProductChosenShowsOnThePost() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        server.store().list("communityBought", user.get("id").getAsString()).add("1001");
        // The new-post screen, as the cabana home's "post" button opens it.
        CommunityCabanaActivity post = AppRun.<CommunityCabanaActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaActivity.class)).get();
        post.findViewById(R.id.item_rela).performClick();
        Intent toItems = AppRun.nextStarted();
        CommunityAddItemActivity items = AppRun.<CommunityAddItemActivity>launch(parcelled(toItems)).get();
        ViewPager pages = items.findViewById(R.id.viewPager);
        CommunityAddItemFragment bought = (CommunityAddItemFragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> bought.getView() != null && firstRow(bought.getView().findViewById(R.id.list)) != null);
        View row = firstRow(bought.getView().findViewById(R.id.list));
        assertEquals("Linen Wrap Dress", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        items.findViewById(R.id.top_title_edit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());
        shadowOf(post).receiveResult(toItems, Activity.RESULT_OK, parcelled(shadowOf(items).getResultIntent()));
        View chosen = firstRow(post.findViewById(R.id.items));
        assertEquals("Linen Wrap Dress", ((TextView) chosen.findViewById(R.id.product_name)).getText().toString());
    }

    /** The intent as another activity gets it: through a parcel, as Android hands it over. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The list's first row, as a layout pass binds it. */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }
}
