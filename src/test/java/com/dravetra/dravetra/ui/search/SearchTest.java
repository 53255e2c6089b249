/*
 * Drives the search screen under Robolectric: each test types into the search box, fires the IME
 * search action, then checks the Intent the screen starts, the request the StandInServer recorded
 * and the history list read back through its adapter. setUp starts the server and sets up the
 * splash screen once, taking the Intent it starts with nextStarted, so a test's own nextStarted
 * call gets the search screen's Intent. history() joins the kept query names in adapter order into
 * one string, which the tests compare. tearDown stops the server after each test.
 */
package com.dravetra.dravetra.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.searchresult.SearchResultActivity;
import com.dravetra.dravetra.ui.searchresult.SearchResultNewAdapter;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set fresh in setUp for each test and stopped in tearDown; tests read its recorded requests
     * and register handlers on it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // The splash screen's started Intent is taken on the next line, so later nextStarted calls
        // see only what the search flow starts.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppRun.nextStarted();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a new SearchActivity, which loads the history again; two tests use a second
     * call to read what the first instance saved.
     */
    private static ActivityController<SearchActivity> search() {
        return AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** A query opens its results and stays in the history, listed when the user comes back. */
    @Test
    public void searchShowsResultsAndKeepsHistory() {
        ActivityController<SearchActivity> search = search();
        EditText edit = search.get().findViewById(R.id.search_edit);
        // Padded with spaces: the s_str extra checked below is "linen", so the query is trimmed
        // before it is sent.
        edit.setText(" linen ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The first Intent started after the search action carries the query as s_str; launching
        // it opens the result screen.
        Intent open = AppRun.nextStarted();
        assertEquals("linen", open.getStringExtra("s_str"));
        android.app.Activity resultScreen = AppRun.launch(open).get();
        View results = resultScreen.getWindow().getDecorView();
        // one product of the stand-in's catalogue holds "linen"
        String found = "1 " + resultScreen.getString(R.string.category_itmes);
        AppRun.until(() -> Screens.texts(results).contains(found));
        // The query reaches the OLD service as the search_query parameter of api2/search.php.
        assertEquals("linen", server.lastRequest(StandInServer.Service.OLD, "api2/search.php").param("search_query"));

        // Runs the same instance through pause, stop, restart, start and resume, so the history
        // must still be shown on coming back and not only on create.
        search.pause().stop().restart().start().resume();
        assertEquals("linen", history(search.get()));
        // a new start of the screen reads the same history from the local database, a row it shows
        SearchActivity again = search().get();
        assertEquals("linen", history(again));
        RecyclerView list = again.findViewById(R.id.search_history_list_view);
        // A row with a non-zero height means the entry is laid out on screen, not only held in the
        // adapter's data.
        AppRun.until(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
    }

    /** With 20 searches kept, a new one is listed first and the oldest one leaves the list. */
    @Test
    public void fullHistoryDropsOldest() {
        SearchActivity search = search().get();
        EditText edit = search.findViewById(R.id.search_edit);
        // Queries q1, to q21,: the trailing comma lets the joined names split on ',' and keeps
        // "q1," from matching inside "q10," to "q19," or "q21,".
        for (int i = 1; i <= 21; i++) {
            edit.setText("q" + i + ",");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        String listed = history(search().get());
        // Newest first: the first 8 characters are exactly "q21,q20,".
        assertEquals("q21,q20,", listed.substring(0, 8));
        // q1 was the oldest of the 21 searches, so it is the one dropped.
        assertEquals(-1, listed.indexOf("q1,"));
        // q2 to q21 remain; split drops the trailing empty piece after the last comma, so the
        // count is exactly 20.
        assertEquals(20, listed.split(",").length);
    }

    /**
     * Appends getSearchName of each SearchHistory row in the adapter's order with no separator; an
     * empty history gives "". Expects the list's adapter to be a SearchHistoryListAdapter.
     */
    private static String history(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.search_history_list_view);
        StringBuilder names = new StringBuilder();
        for (Object item : ((SearchHistoryListAdapter) list.getAdapter()).getData()) {
            names.append(((com.dravetra.dravetra.core.data.local.database.table.SearchHistory) item).getSearchName());
        }
        return names.toString();
    }

    /** A blank query opens nothing and is not kept. */
    @Test
    public void blankQueryOpensNothing() {
        SearchActivity search = search().get();
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The condition is already true; the checks that follow see whatever the editor action
        // queued.
        AppRun.until(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", history(search));
    }

    /** Words that find fewer products than the place of the page's ad list them with the ad after them. */
    @Test
    public void shortResultKeepsItsAd() {
        // Replaces the NEW service's word-query handler with a total of 1 product and one adInfo
        // entry whose pageIndex is 3; that place lies past the single product, and the test
        // expects the ad appended after it.
        server.on(StandInServer.Service.NEW, "POST", "/sfs-service/v1/word/query/allInfo", r -> StandInServer.ok(JsonParser.parseString(
                "{\"total\":\"1\",\"flag\":0,\"dataDetail\":[{\"spuCode\":\"S1\",\"skcs\":[{\"skcCode\":\"S1-1\","
                        + "\"title\":\"Linen Wrap Dress\",\"appSkcPrice\":\"39.99\"}]}],\"adInfo\":[{\"pageIndex\":\"3\",\"imageUrl\":\"\"}]}")));
        SearchResultActivity screen = AppRun.<SearchResultActivity>launch(new Intent(RuntimeEnvironment.getApplication(),
                SearchResultActivity.class).putExtra("s_str", "linen")).get();
        RecyclerView list = screen.findViewById(R.id.filter_menu_category_list_view);
        // Two items: the one product at index 0, then the advert.
        AppRun.until(() -> list.getAdapter() != null && ((SearchResultNewAdapter) list.getAdapter()).getData().size() == 2);
        assertNotNull(((SearchResultNewAdapter) list.getAdapter()).getData().get(1).getAdvert());
    }
}
