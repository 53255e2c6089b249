package com.dravetra.dravetra.core.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.core.bean.VerifyAndBindSmsBean;
import com.dravetra.dravetra.ui.login.LoginEmailActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The token that sign-in's presenter stores is the one checkout's presenter reads and sends. */
@RunWith(RobolectricTestRunner.class)
public class SignInTokenTest {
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
    public void tokenStoredAtSignInIsSentByCheckout() {
        LoginEmailActivity login = AppRun.<LoginEmailActivity>launch(new Intent(RuntimeEnvironment.getApplication(), LoginEmailActivity.class)
                .putExtra("phoneNum", "5550100")).get();
        String token = server.store().findUser("email", "ada@example.com").get("token").getAsString();
        VerifyAndBindSmsBean.UserAccountDTOBean account = new Gson().fromJson(
                "{'accessToken':'" + token + "','email':'ada@example.com'}", VerifyAndBindSmsBean.UserAccountDTOBean.class);
        login.mPresenter.completeLogin(token, account);
        // Waits until the presenter reports a non-empty token; the cart-count request is checked
        // only after that.
        AppRun.until(() -> !login.mPresenter.getUserToken().isEmpty());
        assertEquals(token, server.lastRequest(StandInServer.Service.NEW, "/bff-scfs/cart/queryCartNum").json.get("token").getAsString());

        // as the bag opens checkout
        Bundle bundle = new Bundle();
        // Checkout gets empty product lists and an empty image url as its extras; the token checks
        // below do not depend on their contents.
        bundle.putParcelableArrayList("draveTraContentBeans", new ArrayList<>());
        bundle.putParcelableArrayList("productSubscribeUtilBeans", new ArrayList<>());
        bundle.putString("img_url", "");
        CheckOutActivity checkout = AppRun.<CheckOutActivity>launch(new Intent(RuntimeEnvironment.getApplication(), CheckOutActivity.class)
                .putExtras(bundle)).get();
        assertEquals(token, checkout.mPresenter.readUserToken());
        // lastRequest gives null until the call has been recorded, so the wait has to come before
        // the request is read.
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/CC1001012") != null);
        StandInServer.Request sent = server.lastRequest(StandInServer.Service.NEW, "/CC1001012");
        assertEquals(token, sent.json.get("token").getAsString());
    }
}
