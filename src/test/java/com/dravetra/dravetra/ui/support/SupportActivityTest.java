/*
 * Exercises the support screens with Robolectric, starting a server for each test: the help list
 * and its detail page, the contact page's live chat link, the header a visitor sees, and the
 * check-version row. Rows are found by title among the RecyclerView's attached children. Pages
 * hand off through the Intents AppRun.nextStarted returns, and the tests launch those Intents
 * themselves where they read the next screen.
 */
package com.dravetra.dravetra.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.login.LoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Support: the server's help pages are listed, and a row opens its page in the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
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
    public void helpRowOpensItsPage() {
        // Signs in by storing the seeded user's token under "u_t", so the list loads for that
        // account.
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        SupportActivity support = AppRun.<SupportActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)).get();
        RecyclerView list = support.findViewById(R.id.support_list_view);
        // A one-element array lets the lambda below store the row it finds, since a lambda cannot
        // assign a local variable.
        View[] row = new View[1];
        // The row exists only once the list has been filled and laid out, hence the wait rather
        // than a single lookup.
        AppRun.until(() -> (row[0] = row(list, "Shipping Info")) != null);
        row[0].performClick();

        Intent next = AppRun.nextStarted();
        assertEquals(SupportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Shipping Info", next.getStringExtra("s_title"));
        SupportDetailActivity detail = AppRun.<SupportDetailActivity>launch(next).get();
        // The title bar shows the s_title extra in capitals: "Shipping Info" becomes "SHIPPING
        // INFO".
        assertTrue(Screens.texts(detail.findViewById(R.id.support_detail_title_bar)).contains("SHIPPING INFO"));
        // The WebView must load the s_link extra exactly as passed, with nothing appended.
        assertEquals(next.getStringExtra("s_link"), shadowOf(webView(detail.findViewById(R.id.webView_parent))).getLastLoadedUrl());
        assertTrue(next.getStringExtra("s_link").endsWith("/help/shipping"));
    }

    @Test
    public void liveChatHandsTheHelpPageTheWholeEmail() {
        // The plus sign in the address is the case under test: the whole string, plus included,
        // must come back out of the url's email query parameter as Uri.getQueryParameter reads it.
        SPUtil.getInstance().putString("u_e", "ada+orders@example.com");
        ContactUsActivity contact = AppRun.<ContactUsActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)).get();
        contact.findViewById(R.id.contact_us_chat_tv).performClick();
        Intent help = AppRun.nextStarted();
        assertEquals(CMSActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("ada+orders@example.com", Uri.parse(help.getStringExtra("url")).getQueryParameter("email"));
    }

    @Test
    public void visitorIsOfferedSignInInsteadOfSignOut() {
        // No "u_t" value is stored in this test, so the screen treats the user as a visitor.
        SupportActivity support = AppRun.<SupportActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)).get();
        TextView name = support.findViewById(R.id.setting_header_name);
        assertEquals(support.getString(R.string.account_login_sign), name.getText().toString());
        assertEquals(View.GONE, support.findViewById(R.id.support_logout_tv).getVisibility());
        support.findViewById(R.id.setting_header_parent).performClick();
        Intent login = AppRun.nextStarted();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        // The login screen must be opened with "l_o_r" set to "0".
        assertEquals("0", login.getStringExtra("l_o_r"));
    }

    @Test
    public void checkForUpdateWithNoneActiveTellsTheCurrentVersion() {
        SupportActivity support = AppRun.<SupportActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)).get();
        RecyclerView list = support.findViewById(R.id.support_list_view);
        String check = support.getString(R.string.check_version);
        View[] row = new View[1];
        // Each pass scrolls to the last row before searching, because row() only sees attached
        // children and the check-version row may sit below the first screenful.
        AppRun.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return (row[0] = row(list, check)) != null;
        });
        row[0].performClick();
        // The DialogFragment is added under the tag "Check Version", and its Dialog exists only
        // after the fragment has been shown, so both waits are needed before reading its text.
        AppRun.until(() -> support.getSupportFragmentManager().findFragmentByTag("Check Version") != null);
        DialogFragment told = (DialogFragment) support.getSupportFragmentManager().findFragmentByTag("Check Version");
        AppRun.until(() -> told.getDialog() != null);
        // With the catalogue left unchanged, the dialog states the installed version:
        // support_check_version formatted with APKVersionCodeUtils.getVersionName.
        assertTrue(Screens.texts(told.getDialog().getWindow().getDecorView()).contains(
                support.getString(R.string.support_check_version, APKVersionCodeUtils.getVersionName(support))));
        // The check must go to the OLD service's api2/tools.php with action
        // getAccountUpdateMessage.
        assertEquals("getAccountUpdateMessage", server.lastRequest(StandInServer.Service.OLD, "api2/tools.php").param("action"));
    }

    /**
     * Returns the attached child whose item_support_name_tv text equals title, or null.
     * contentEquals compares the CharSequence as it is, and children without that view are
     * skipped.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_support_name_tv);
            if (name != null && title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Same depth-first search: returns the first WebView in child order, or null when there is
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
