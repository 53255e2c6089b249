package com.dravetra.dravetra.ui.coupon;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new-customer coupon pack, opened by its route: its four coupons and the pack's collection products are shown. */
@RunWith(RobolectricTestRunner.class)
public class CouponNewCustomerActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // The site's language pack installed, as PreLoadWorker does once it has fetched one: it names the pack's collection.
        LanguageChangeManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void routeOpensPackWithProducts() {
        ARouterWithActionUtil.openUrl(RuntimeEnvironment.getApplication(), "Dravetra://hybrid/page/newCustomerCouponPack");
        CouponNewCustomerActivity screen = AppRun.<CouponNewCustomerActivity>launch(AppRun.nextStarted()).get();
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress") && Screens.texts(root).contains("Linen Wrap Dress"));
        for (int id : new int[]{R.id.tv_coupon_state1, R.id.tv_coupon_state2, R.id.tv_coupon_state3, R.id.tv_coupon_state4}) {
            assertTrue(screen.findViewById(id).isShown());
        }
    }
}
