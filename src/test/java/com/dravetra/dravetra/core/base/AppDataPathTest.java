package com.dravetra.dravetra.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App from the manifest, DataManager as Dagger hands it to a presenter, one answer through Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class AppDataPathTest {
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
    public void presenterDataManagerReadsStandInIntoBean() {
        App app = (App) RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertSame(splash, app.getCurrentActivity());

        BaseAbsPresenter<?> presenter = splash.mPresenter;
        BaseBean_New<SiteConfigBean> answer = presenter.mDataManager.querySiteConfig("1").blockingFirst();

        assertEquals("1", answer.getData().getSiteList().get(0).getSiteId());
        assertEquals("USD", answer.getData().getSiteList().get(0).getCurrencys().get(0).getCode());
        // The start's PreLoadWorker asks for the site config too (with the site code), at a time of its own,
        // so the presenter's request is looked for among all of them.
        assertTrue(server.requests().stream().anyMatch(request -> request.service == StandInServer.Service.NEW
                && request.path.equals("/siteConf/query") && new JsonPrimitive("1").equals(request.json.get("themeLimit"))));
    }
}
