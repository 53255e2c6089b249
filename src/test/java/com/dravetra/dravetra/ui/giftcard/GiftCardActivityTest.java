/*
 * Tests the gift card screen against StandInServer in two ways: checking a card's balance, and
 * buying a card by picking a design and an amount. The purchase test logs in by writing the user's
 * token into shared preferences and opens the screen through a deep link handled by
 * ARouterWithActionUtil. It lays the pickers out by hand with laidOut so that their rows get view
 * holders to click. The bought card is then read back from the checkout the server stored under
 * the cart2Id the next screen was started with.
 */
package com.dravetra.dravetra.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiftCardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A card number (typed with spaces) and PIN checked show the card's balance from the stand-in. */
    @Test
    public void balanceShown() {
        GiftCardActivity activity = (GiftCardActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                GiftCardActivity.class)).get();
        ((EditText) activity.findViewById(R.id.et_add_number)).setText("6000 1000 2000 3000");
        ((EditText) activity.findViewById(R.id.et_add_pin)).setText("1234");
        activity.findViewById(R.id.tv_check_balance).performClick();
        TextView balance = activity.findViewById(R.id.tv_balance);
        // The balance text is only filled once the server answers, so the wait is on a non-empty
        // text and not on visibility.
        AppRun.until(() -> balance.getText().length() > 0);
        assertEquals(View.VISIBLE, balance.getVisibility());
        // The shown text is passed as the failure message. Only the ending 50.00 is checked, which
        // leaves any currency sign or prefix free.
        assertTrue(balance.getText().toString(), balance.getText().toString().endsWith("50.00"));
    }

    /**
     * The gift card link opens the card's designs and amounts; a design and an amount chosen and the
     * recipient given, buying opens the checkout of that card.
     */
    @Test
    public void designAndAmountChosenAreBought() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).commit();
        // The router starts the gift card activity for the deep link; nextStarted picks up that
        // intent, and launching it builds the screen.
        ARouterWithActionUtil.openUrl(RuntimeEnvironment.getApplication(), "Dravetra://hybrid/page/giftCard");
        GiftCardActivity activity = (GiftCardActivity) AppRun.launch(AppRun.nextStarted()).get();
        RecyclerView designs = activity.findViewById(R.id.rv_design_option);
        RecyclerView amounts = activity.findViewById(R.id.rv_amount_option);
        // The wait covers both the adapter being set and the two designs arriving from the server.
        AppRun.until(() -> designs.getAdapter() != null && designs.getAdapter().getItemCount() == 2);
        // Position 1 is the second design. The list is laid out first because a RecyclerView only
        // creates view holders during layout.
        laidOut(designs).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The amount list is laid out again on each check until its second row exists, since the
        // amounts only come after a design is chosen.
        AppRun.until(() -> laidOut(amounts).findViewHolderForAdapterPosition(1) != null);
        // The amounts read as $25 then $50, so the click on position 1 below chooses $50.
        assertEquals("[$25, $50]", Screens.texts(amounts).toString());
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) activity.findViewById(R.id.et_add_email_address)).setText("grace@example.com");
        ((EditText) activity.findViewById(R.id.et_add_name)).setText("Ada");
        ((CheckBox) activity.findViewById(R.id.cb_checked)).setChecked(true);
        activity.findViewById(R.id.tv_check_out).performClick();

        Intent checkout = AppRun.nextStarted();
        JsonObject bought = server.store().object("checkout", checkout.getStringExtra("cart2Id"))
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // The first item of the stored checkout carries the chosen $50 amount in its sku.
        assertEquals("GC50-THANKS-$50", bought.get("skuCode").getAsString());
    }

    /** The list laid out at a phone's width: the screen's layout stacks every view in one column, below the screen's end. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at exactly 1080 by 600 gives the list a real size, so it binds
        // the rows that fit and findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list;
    }
}
