/*
 * Drives BagListReactActivity by calling BagListModule methods through ReactPage.call with
 * JavaOnlyMap arguments, the way the page's script does. Each test then checks a native effect:
 * the title, a confirmation dialog and its callback answer, or the activity started next. setUp
 * builds a fresh activity on a fresh server for every test. The unpaid-order test also places an
 * order on that server, so the detail page has a real order number to receive.
 */
package com.dravetra.dravetra.ui.bag;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The bag page (React) runs its jobs through BagListModule, called here as the page's JS calls it. */
@RunWith(RobolectricTestRunner.class)
public class BagListReactActivityTest {
    private StandInServer server;
    private BagListReactActivity activity;

    @Before
    public void setUp() {
        server = AppRun.start();
        // a product page's bag icon: openActivity(SiteLanguageUtil.getBagListActivityClass()). Created and
        // started only: onResume's Arguments.createMap needs React Native's native library.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteLanguageUtil.getBagListActivityClass());
        activity = Robolectric.buildActivity(BagListReactActivity.class, intent).create().start().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void quantityChangeShowsCountInTitle() {
        JavaOnlyMap params = new JavaOnlyMap();
        params.putInt("cartNum", 3);
        ReactPage.call(activity, "BagListModule", "updateCartQuantity", params);
        TextView title = activity.findViewById(R.id.top_title_name);
        String name = LanguageChangeManager.getInstance().translate("Bag_Minicart_Bagname");
        // The expected title is the translated name plus " (3)", upper-cased, so the check follows
        // the translation lookup rather than a fixed string.
        AppRun.until(() -> title.getText().toString().equals((name + " (3)").toUpperCase()));
    }

    @Test
    public void removeItemAsksThenAnswersThePage() {
        List<Object> answers = new ArrayList<>();
        // The extra argument is the callback the page would pass, and the first value of each
        // answer is recorded so it can be checked.
        ReactPage.call(activity, "BagListModule", "showRemoveProductFormCartAlert", new JavaOnlyMap(), args -> answers.add(args[0]));
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(LanguageChangeManager.getInstance().translate("app_removethisitem"),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        // The answer is asserted right after the click with no wait, so it must already be
        // recorded once the click returns.
        assertEquals(1, answers.get(0));
    }

    @Test
    public void beginCheckoutOpensCheckoutWithCartId() {
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("cart2Id", "C2-9");
        ReactPage.call(activity, "BagListModule", "beginCheckout", params);
        // The expected checkout class comes from SiteLanguageUtil, so the check follows whichever
        // class it returns rather than a fixed one.
        Intent next = AppRun.nextStarted();
        assertEquals(SiteLanguageUtil.getCheckOutActivityClass().getName(), next.getComponent().getClassName());
        assertEquals("C2-9", next.getStringExtra("cart2Id"));
    }

    /** The unpaid-order banner opens the order's detail, whose page gets the order number. */
    @Test
    public void unpaidOrderBannerOpensItsDetail() throws Exception {
        // signIn gives the user the order is placed under, and the returned order number is what
        // the banner event passes as orderId.
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        ReactPage.call(activity, "BagListModule", "bagComviewUnPaidOrdermonEvent", JavaOnlyMap.of("orderId", orderNo));
        Intent detail = AppRun.nextStarted();
        assertEquals(OrderDetailReactV2Activity.class.getName(), detail.getComponent().getClassName());
        // setInitProperties is private, so reflection calls it on the launched detail activity;
        // the orderId in the Bundle it returns must equal the placed order's number.
        Method props = OrderDetailReactV2Activity.class.getDeclaredMethod("setInitProperties");
        props.setAccessible(true);
        assertEquals(orderNo, ((Bundle) props.invoke(AppRun.launch(detail).get())).getString("orderId"));
    }
}
