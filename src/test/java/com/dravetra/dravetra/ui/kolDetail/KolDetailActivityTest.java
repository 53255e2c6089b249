package com.dravetra.dravetra.ui.kolDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KolDetailActivityTest {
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

    @Test
    public void lookOpenedByRouteShowsTheProductsWorn() {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        ARouterWithActionUtil.openPageByRoute(RuntimeEnvironment.getApplication(), "/page/kol", bundle);
        KolDetailActivity activity = AppRun.<KolDetailActivity>launch(AppRun.nextStarted()).get();
        RecyclerView products = activity.findViewById(R.id.rv_product);
        AppRun.until(() -> products.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Dresses", ((TextView) products.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("Shirts", ((TextView) products.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_tip)).getText().toString());
    }
}
