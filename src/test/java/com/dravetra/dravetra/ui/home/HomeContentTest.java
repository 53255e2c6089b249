/*
 * Covers home content in two layers. The first test adds a HomeContentFragment to MainActivity as
 * the tab pager would and waits for the header list to show the modules StandInServer returns. The
 * other tests bind single module adapters or views to hand-written JSON in plain activities;
 * modules parses the JSON into HomeModuleBean.HomeCommonModuleBean lists. Each one is laid out at
 * a fixed size so its rows are created and can be inspected. The cases covered are a missing
 * second image, a zero width and a missing banner.
 */
package com.dravetra.dravetra.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.ui.home.home.view.HomeActivityModuleAdapter;
import com.dravetra.dravetra.ui.home.home.view.HomeBannerView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.dravetra.dravetra.ui.home.home.view.HomeResourceAdapter;
import com.dravetra.dravetra.ui.home.home.view.HomeSweaterSeasonView;
import com.dravetra.dravetra.ui.home.home.view.HomeSubjectBView;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A home tab (as HomeTabAdapter makes it) shows the stand-in's modules. */
    @Test
    public void homeTabShowsTheModules() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        HomeContentFragment tab = new HomeContentFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", 1);
        args.putInt("childPosition", 0);
        args.putString("tabName", "For you");
        args.putString("themeCode", "");
        tab.setArguments(args);
        // commitNow adds the fragment at once, so its view exists for the lines below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab pager marks its current page visible, which starts the page's loading.
        tab.setUserVisibleHint(true);
        RecyclerView modules = tab.getView().findViewById(R.id.rv_header);
        // Exactly two header rows are awaited, since the checks below read children 0 and 1.
        AppRun.until(() -> modules.getChildCount() == 2);
        // The banner module, then the subject module with a tile per category that has an image
        assertTrue(modules.getChildAt(0) instanceof HomeBannerView);
        assertTrue(modules.getChildAt(1) instanceof HomeSubjectBView);
        // The tiles list is taken as the first child of the subject module's view.
        RecyclerView tiles = (RecyclerView) ((ViewGroup) modules.getChildAt(1)).getChildAt(0);
        // The server's data is expected to give five such tiles.
        assertEquals(5, tiles.getAdapter().getItemCount());
    }

    /** A style 3 activity module (two images side by side) with one image shows it and leaves the other slot empty. */
    @Test
    public void activityModuleWithOneOfTwoImagesBinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivityModuleAdapter adapter = new HomeActivityModuleAdapter();
        // This is style 3 with a single element, so only the left image exists; Gson accepts the
        // single-quoted JSON here.
        adapter.setNewData(modules("[{'style':3,'elementList':[{'imageUrl':'https://img.example/1.jpg'}]}]"));
        View row = laidOut(activity, adapter).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_style_2_left).getVisibility());
        // INVISIBLE, unlike GONE, keeps the empty slot's space in the layout.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.fl_style_2_right).getVisibility());
    }

    /** A resource module item whose width is 0 binds with the image's own height. */
    @Test
    public void resourceItemWithoutWidthBinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = laidOut(activity, new HomeResourceAdapter(activity,
                modules("[{'width':0,'height':300,'imageUrl':'https://img.example/1.jpg'}]"))).getChildAt(0);
        // The item gives width 0 and height 300, and the bound height is expected to stay
        // WRAP_CONTENT, not a number derived from those two values.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.findViewById(R.id.iv_resource).getLayoutParams().height);
    }

    /** A countdown module without a banner, shown in the list, reports its view. */
    @Test
    public void countdownModuleWithoutBannerShows() {
        // ComponentActivity is used because bindHeadData below takes a Lifecycle, which a plain
        // android.app.Activity does not provide.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        HomeSweaterSeasonView view = new HomeSweaterSeasonView(activity);
        activity.setContentView(view);
        HomeCommonModel model = new HomeCommonModel();
        // Only a style and a countdown are given; no banner field is set, which is the case this
        // test covers.
        model.setData(modules("[{'style':1,'countdown':{'activityEndTimestamp':2000000}}]"));
        view.bindHeadData(model, "home", activity.getLifecycle(), 0, 1000L, "");
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
        // One child in rv_subject_a after layout shows the module still lists its row without a
        // banner.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rv_subject_a)).getChildCount());
    }

    /**
     * Parses the test JSON into module beans. The TypeToken keeps the list's element type, which a
     * plain List.class would lose to erasure.
     */
    private static List<HomeModuleBean.HomeCommonModuleBean> modules(String json) {
        return new Gson().fromJson(json, new TypeToken<List<HomeModuleBean.HomeCommonModuleBean>>() { }.getType());
    }

    /**
     * Puts adapter in a fresh vertical RecyclerView, sets it as the activity's content and
     * measures and lays it out at exactly 1080 by 2000, so rows are created and bound before the
     * caller reads getChildAt(0).
     */
    private static RecyclerView laidOut(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }
}
