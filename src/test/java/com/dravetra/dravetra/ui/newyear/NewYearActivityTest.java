package com.dravetra.dravetra.ui.newyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewYearActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The add-on popup, opened as the product page opens it (first page as Gson JSON), shows each product's prices. */
    @Test
    public void firstPageFromTheProductPageShowsItsPrices() {
        View root = openFirstPage("$29.99");
        AppRun.until(() -> Screens.texts(root).contains("$19.99"));
        assertTrue(Screens.texts(root).contains("$29.99"));
    }

    /** A product whose retail price text is empty and which has no list price shows its discount price alone. */
    @Test
    public void emptyRetailPriceWithoutListPriceShowsTheDiscountPrice() {
        View root = openFirstPage("");
        AppRun.until(() -> Screens.texts(root).contains("$19.99"));
    }

    /** A product row rebound to a product with no colours shows no prices, and a tap on it opens nothing. */
    @Test
    public void rowReboundToAProductWithoutColoursKeepsNothingOfThePreviousOne() {
        View root = openFirstPage("$29.99");
        AppRun.until(() -> Screens.texts(root).contains("$19.99"));
        RecyclerView list = root.findViewById(R.id.rv_product);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        CollectionSpuBean empty = new CollectionSpuBean();
        empty.setSkcs(new ArrayList<>());
        ((NewYearAdapter) list.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(empty)));
        AppRun.until(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(0) != null);
        assertSame(row, list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_old_price)).getText().toString());
        assertFalse(row.findViewById(R.id.ll_content).performClick());
    }

    /** Opens the popup with one product at $19.99 whose retail price text is the one given. */
    private static View openFirstPage(String retailPrice) {
        BffCollcetionListResponse page = new Gson().fromJson("{\"pageNum\":\"1\",\"dataDetail\":[{\"spuCode\":\"S1\","
                + "\"skcs\":[{\"skcCode\":\"K1\",\"title\":\"Floral Midi Dress\",\"multiPrices\":{"
                + "\"appSkcDiscountPrice\":{\"showPriceWithCur\":\"$19.99\"},"
                + "\"appSkcRetailPrice\":{\"showPriceWithCur\":\"" + retailPrice + "\"}}}]}]}", BffCollcetionListResponse.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewYearActivity.class);
        open.putExtra("displayDesc", "$5");
        open.putExtra("data", new Gson().toJson(page));
        open.putExtra("collectionId", "111");
        open.putExtra("mainSkcCode", "K0");
        return AppRun.<NewYearActivity>launch(open).get().getWindow().getDecorView();
    }
}
