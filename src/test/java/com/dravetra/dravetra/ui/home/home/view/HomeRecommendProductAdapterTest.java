/*
 * Robolectric tests for HomeRecommendProductAdapter. Each test builds the adapter with "$" and
 * "home" and feeds it RecommendDataListBean rows that Gson parses from inline JSON. laidOut then
 * attaches the adapter to a measured two-column RecyclerView, so view holders exist to be read.
 * Product rows (dataType 0) are checked for name and price text and for the click callback.
 * Countdown rows (dataType 1) are checked for the bound title and for page-change callbacks after
 * a second bind. Listeners record calls in local lists that the assertions read afterwards.
 */
package com.dravetra.dravetra.ui.home.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyStaggeredGridLayoutManager;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.AdvertisingPositionDTOBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.ProductsBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.RecommendDataListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home feed adapter binds product beans into its cards and reports a card click. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendProductAdapterTest {

    /**
     * Two product rows in single-quoted JSON, which Gson's fromJson reads leniently. The first has
     * a discount price of $19.99 below a retail price of $29.99, so its card shows an old price.
     * The second has both prices at $34.99.
     */
    private static final String FEED = "["
            + "{'dataType':0,'product':{'productName':'Linen Shirt','priceDetail':{'tagType':0,'multiPrices':{"
            + "'skcDiscountPriceStr':{'showPriceWithCur':'$19.99'},'skcRetailPriceStr':{'showPriceWithCur':'$29.99'}}}}},"
            + "{'dataType':0,'product':{'productName':'Chino Trousers','priceDetail':{'tagType':0,'multiPrices':{"
            + "'skcDiscountPriceStr':{'showPriceWithCur':'$34.99'},'skcRetailPriceStr':{'showPriceWithCur':'$34.99'}}}}}]";

    @Test
    public void bindsProductCardsAndReportsTheTappedOne() {
        // Filled only by onProductClick, in call order; if no click reaches the listener, get(0)
        // below throws IndexOutOfBoundsException.
        List<ProductsBean> clicked = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        HomeRecommendProductAdapter adapter = new HomeRecommendProductAdapter("$", "home");
        // The listener must be set before the click; the other three callbacks stay empty because
        // only product clicks are under test here.
        adapter.setItemImageClickListener(new HomeRecommendProductAdapter.OnItemImageClick() {
            @Override
            public void onCountDownPageChanged(AdvertisingPositionDTOBean bean, int position) {
            }

            @Override
            public void onAdvertisingClick(String collectionId, String linkUrl, AdvertisingPositionDTOBean bean, int position) {
            }

            @Override
            public void onProductClick(ProductsBean bean, int position) {
                clicked.add(bean);
                positions.add(position);
            }

            @Override
            public void onAddToBagClick(ProductsBean bean, int position) {
            }
        });
        // The anonymous TypeToken subclass keeps the generic List<RecommendDataListBean> type at
        // runtime, so Gson builds beans instead of maps.
        List<RecommendDataListBean> feed = new Gson().fromJson(FEED, new TypeToken<List<RecommendDataListBean>>() { }.getType());
        adapter.setNewData(feed);
        // Layout must run after setNewData so both rows are bound; with 2000 px of height both
        // cards are laid out, so neither holder lookup below returns null.
        RecyclerView list = laidOut(adapter);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Linen Shirt", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("$19.99", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("$29.99", ((TextView) first.findViewById(R.id.tv_old_price)).getText().toString());
        // tv_old_price is VISIBLE because $19.99 and $29.99 differ.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_old_price).getVisibility());
        // equal prices: one price line
        assertEquals("$34.99", ((TextView) second.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_old_price).getVisibility());

        // The click goes to the card's fl_content view, not to the item view itself.
        second.findViewById(R.id.fl_content).performClick();
        // assertSame rather than assertEquals: the callback must hand over the very bean instance
        // held in feed. Position 1 is the adapter position of the second card.
        assertSame(feed.get(1).getProduct(), clicked.get(0));
        assertEquals(Integer.valueOf(1), positions.get(0));
    }

    /** A countdown block whose copywriting colour is a short "#fff" still binds its title. */
    @Test
    public void countdownBlockWithShortColourBinds() {
        // layoutStyle 1 with a three-digit colour "#fff". The only check is that the title text
        // reaches tv_count_down_title, so binding must get past the colour step.
        HomeRecommendProductAdapter adapter = new HomeRecommendProductAdapter("$", "home");
        adapter.setNewData(new Gson().fromJson("[{'dataType':1,'advertisingPositionDTO':{'type':1,'countdownType':0,"
                + "'layoutStyle':1,'titleCopywriting':'Ends soon','copywritingColor':'#fff'}}]",
                new TypeToken<List<RecommendDataListBean>>() { }.getType()));

        View block = laidOut(adapter).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ends soon", ((TextView) block.findViewById(R.id.tv_count_down_title)).getText().toString());
    }

    /** A countdown banner row bound again on a refresh reports each page change once. */
    @Test
    public void reboundCountdownBannerReportsAPageChangeOnce() {
        // Records the page indexes passed to onCountDownPageChanged, in call order.
        List<Integer> pages = new ArrayList<>();
        HomeRecommendProductAdapter adapter = new HomeRecommendProductAdapter("$", "home");
        adapter.setItemImageClickListener(new HomeRecommendProductAdapter.OnItemImageClick() {
            @Override
            public void onCountDownPageChanged(AdvertisingPositionDTOBean bean, int position) {
                pages.add(position);
            }

            @Override
            public void onAdvertisingClick(String collectionId, String linkUrl, AdvertisingPositionDTOBean bean, int position) {
            }

            @Override
            public void onProductClick(ProductsBean bean, int position) {
            }

            @Override
            public void onAddToBagClick(ProductsBean bean, int position) {
            }
        });
        // layoutStyle 2 with two respSpuList entries gives the banner two pages, so page 1 exists
        // for setCurrentItem below.
        adapter.setNewData(new Gson().fromJson("[{'dataType':1,'advertisingPositionDTO':{'type':1,'countdownType':0,"
                + "'layoutStyle':2,'respSpuList':[{'spuCode':'A'},{'spuCode':'B'}]}}]",
                new TypeToken<List<RecommendDataListBean>>() { }.getType()));
        // The cast holds because the adapter's holders are BaseViewHolder, which supplies getView
        // by id.
        BaseViewHolder holder = (BaseViewHolder) laidOut(adapter).findViewHolderForAdapterPosition(0);
        adapter.bindViewHolder(holder, 0);   // a refresh binds the row again

        BannerViewPager banner = holder.getView(R.id.bvp_image);
        // Drops calls made during setup and the rebind, so the list holds only what the page
        // switch causes.
        pages.clear();
        // One switch to page 1 must give exactly [1]; a listener registered again by each bind
        // would give [1, 1].
        banner.setCurrentItem(1);
        assertEquals(Arrays.asList(1), pages);
    }

    /** The adapter in a two-column feed list on a 1080 x 2000 screen, measured and laid out. */
    private static RecyclerView laidOut(HomeRecommendProductAdapter adapter) {
        // setup() drives the activity through create, start and resume, so the list is attached to
        // a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new MyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        activity.setContentView(list);
        list.setAdapter(adapter);
        // Exact specs of 1080 by 2000 px force a full measure and layout pass now instead of on a
        // later frame, so holders are bound before the method returns. Each of the two spans is
        // then about 540 px wide.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }
}
