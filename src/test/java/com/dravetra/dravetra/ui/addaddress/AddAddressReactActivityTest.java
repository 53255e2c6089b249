package com.dravetra.dravetra.ui.addaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.rnmodule.AddressEditModule;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.facebook.react.bridge.JavaOnlyMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The React address form opened for the billing address: the page's save hands the new address to the checkout. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressReactActivityTest {
    private StandInServer server;
    private final List<CheckoutRefreshEvent> checkout = new ArrayList<>();

    @Subscribe
    public void onCheckoutRefresh(CheckoutRefreshEvent event) {
        checkout.add(event);
    }

    @Before
    public void setUp() {
        server = AppRun.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void savedAddressBecomesTheCheckoutsBillingAddress() {
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        AddAddressReactActivity form = AppRun.<AddAddressReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AddAddressReactActivity.class).putExtra("type", false)).get();

        // the page's save, as its JS reports it
        new AddressEditModule(form).saveDataSuccess(JavaOnlyMap.of("addressId", 78));
        AppRun.until(form::isFinishing);

        assertEquals(1, checkout.size());
        assertEquals("idBillingAddress", checkout.get(0).getKey());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
