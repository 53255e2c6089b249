/*
 * Tests the newer collection screen against the StandInServer's catalogue. One test opens the
 * collection deep link for category 111 and picks price high to low in the sort dialog, checking
 * both the order and the sort parameter. It then picks the first size in the filter dialog and
 * checks that the list narrows while the sort is kept. The other test opens the screen from an
 * seo_url extra alone and checks that only the two dresses are listed and that seoUrl is sent.
 * dialogView finds an open dialog fragment of a given type once its view exists.
 */
package com.dravetra.dravetra.ui.collectionnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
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
public class CollectionNewTest {
    /**
     * The list request path; both tests read its last request to see what the screen sent.
     */
    private static final String LIST = "/service/collection/productInfo/list/page/allInfo";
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

    /** A collection link lists its products; the sort dialog's choice orders them and a size of the filter dialog narrows them. */
    @Test
    public void listsTheCollectionSortedAndFiltered() {
        ARouterWithActionUtil.openUrl(RuntimeEnvironment.getApplication(),
                "Dravetra://hybrid/page/collection?parameters={\"categoryId\":\"111\"}");
        CollectionNewActivity screen = AppRun.<CollectionNewActivity>launch(AppRun.nextStarted()).get();
        View root = screen.getWindow().getDecorView();
        // Waiting for both dresses means the first page is bound before the sort reorders it.
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress") && Screens.texts(root).contains("Linen Wrap Dress"));

        screen.findViewById(R.id.ll_sort).performClick();
        RecyclerView sorts = dialogView(screen, CollectionSortDialog.class).findViewById(R.id.rv_sort);
        AppRun.until(() -> sorts.getChildCount() > 2);
        // the fourth choice, price high to low (sort code 5): the floral dress ($45.00) before the linen one ($39.99)
        sorts.getChildAt(3).performClick();
        // The indexOf >= 0 clause guards against -1: without it, a missing floral dress would
        // still compare as coming before the linen one.
        AppRun.until(() -> Screens.texts(root).indexOf("Floral Midi Dress") >= 0
                && Screens.texts(root).indexOf("Floral Midi Dress") < Screens.texts(root).indexOf("Linen Wrap Dress"));
        assertEquals("5", server.lastRequest(StandInServer.Service.NEW, LIST).param("sort"));

        screen.findViewById(R.id.ll_filter).performClick();
        RecyclerView groups = dialogView(screen, CollectionFilterDialog.class).findViewById(R.id.rv_filter);
        AppRun.until(() -> groups.getChildCount() > 0);
        RecyclerView sizes = groups.getChildAt(0).findViewById(R.id.rv_item);
        AppRun.until(() -> sizes.getChildCount() > 0);
        sizes.getChildAt(0).findViewById(R.id.ll_content).performClick();
        // the first size of the dresses is XS: only the linen dress has it
        AppRun.until(() -> !Screens.texts(root).contains("Floral Midi Dress") && Screens.texts(root).contains("Linen Wrap Dress"));
        // filters[0] is the condition the size tap added to the list request.
        JsonObject condition = server.lastRequest(StandInServer.Service.NEW, LIST).json
                .getAsJsonArray("filters").get(0).getAsJsonObject();
        assertEquals(2, condition.get("conditionCode").getAsInt());
        assertEquals("XS", condition.getAsJsonArray("conditionValue").get(0).getAsString());
        // The filtered request still carries sort 5, so choosing a size keeps the earlier sort
        // choice.
        assertEquals("5", server.lastRequest(StandInServer.Service.NEW, LIST).param("sort"));
    }

    /** A shop link's collection, opened by its SEO link alone (as CMSActivity opens it), lists that collection's products. */
    @Test
    public void seoLinkListsItsCollection() {
        CollectionNewActivity screen = AppRun.<CollectionNewActivity>launch(new Intent(RuntimeEnvironment.getApplication(),
                CollectionNewActivity.class).putExtra("seo_url", "dresses")).get();
        // The wait below checks the adapter type before casting it, and it needs exactly two
        // items, so a list of the whole catalogue would never pass.
        RecyclerView products = screen.findViewById(R.id.rv_product);
        // the two dresses of the catalogue, not all its products
        AppRun.until(() -> products.getAdapter() instanceof CollectionNewAdapter
                && ((CollectionNewAdapter) products.getAdapter()).getData().size() == 2
                && Screens.texts(screen.getWindow().getDecorView()).contains("Linen Wrap Dress"));
        assertEquals("dresses", server.lastRequest(StandInServer.Service.NEW, LIST).param("seoUrl"));
    }

    /**
     * Polls until a fragment of the given type is attached and has created its view, then returns
     * that view. The assignment inside the condition carries the match out of the lambda through a
     * one-element array. If several fragments match, the first in the manager's list is used.
     */
    private static View dialogView(CollectionNewActivity screen, Class<? extends Fragment> type) {
        Fragment[] dialog = new Fragment[1];
        AppRun.until(() -> (dialog[0] = screen.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null && dialog[0].getView() != null);
        return dialog[0].getView();
    }
}
