/*
 * Checks, under Robolectric, that each row of AccountActivity's menu starts its expected activity
 * for a signed-in user, and that the comment row opens the app's store listing URI. The user is
 * signed in by storing the store user's token under "u_t" before launch. Each row is then clicked,
 * the main looper is idled, and the next started intent is compared.
 */
package com.dravetra.dravetra.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account menu of the signed-in user: each row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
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
    public void menuRowsOpenTheirScreens() {
        // This must run before launch so the activity sees a signed-in user.
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        AccountActivity account = AppRun.<AccountActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).get();
        // Each entry pairs a row's view id with the activity class its click should start. Adding
        // an entry here adds a check to the loop.
        Object[][] rows = {{R.id.account_wishlist_tv, WishListReactActivity.class},
                {R.id.account_order_history_tv, OrderHistoryReactActivity.class},
                {R.id.account_wallet_tv, CardListActivity.class},
                {R.id.account_address_tv, MyAddressActivity.class},
                {R.id.account_support_tv, SupportActivity.class}};
        for (Object[] row : rows) {
            account.findViewById((Integer) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
            // Compared by class name, because the started intent carries a ComponentName rather
            // than a Class.
            assertEquals(((Class<?>) row[1]).getName(), AppRun.nextStarted().getComponent().getClassName());
        }
        // Kept outside the table because this row opens a URI, not an activity class. No idle
        // follows, as it is the last click.
        account.findViewById(R.id.account_comment_tv).performClick();
        // The URI carries the app's package name as its id parameter.
        assertEquals("market://details?id=com.dravetra.dravetra", AppRun.nextStarted().getDataString());
    }
}
