package com.dravetra.dravetra.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.google.gson.JsonPrimitive;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Provider;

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
        // AppRun.start also sets up the process name, permissions and the bound PreLoadService, so
        // each test begins from a started app.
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
        // blockingFirst waits for the first emission, so the assertions below run only after the
        // answer is parsed.
        BaseBean_New<SiteConfigBean> answer = presenter.mDataManager.querySiteConfig("1").blockingFirst();

        assertEquals("1", answer.getData().getSiteList().get(0).getSiteId());
        assertEquals("USD", answer.getData().getSiteList().get(0).getCurrencys().get(0).getCode());
        // The start's PreLoadWorker asks for the site config too (with the site code), at a time of its own,
        // so the presenter's request is looked for among all of them.
        assertTrue(server.requests().stream().anyMatch(request -> request.service == StandInServer.Service.NEW
                && request.path.equals("/siteConf/query") && new JsonPrimitive("1").equals(request.json.get("themeLimit"))));
    }

    /** Each presenter's factory and members injector, built with the provider Dagger would pass, hands that DataManager on. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void presenterFactoriesAndInjectorsSetTheProvidedDataManager() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Provider<DataManager> provider = () -> splash.mPresenter.mDataManager;
        // Generated classes are read from the compiled output folder relative to the working
        // directory, so the build must have run and the tests must start at the module root.
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes.resolve("com/dravetra/dravetra/ui"))) {
            // Each path becomes a class name, e.g.
            // com/dravetra/dravetra/ui/a/XPresenter_Factory.class turns into
            // com.dravetra.dravetra.ui.a.XPresenter_Factory.
            names = files.map(path -> classes.relativize(path).toString())
                    .filter(name -> name.endsWith("Presenter_Factory.class") || name.endsWith("Presenter_MembersInjector.class"))
                    .map(name -> name.replace(".class", "").replace(File.separatorChar, '.')).collect(Collectors.toList());
        }
        // With no classes found the loop would pass without checking anything, so at least one is
        // required.
        assertFalse(names.isEmpty());
        for (String name : names) {
            Object built = Class.forName(name).getConstructor(Provider.class).newInstance(provider);
            BaseAbsPresenter<?> presenter;
            // A Factory builds the presenter itself; a members injector needs a presenter first,
            // made through its no-argument constructor, which is opened even when private.
            if (built instanceof Factory) {
                presenter = (BaseAbsPresenter<?>) ((Factory) built).get();
            } else {
                Constructor<?> constructor = Class.forName(name.replace("_MembersInjector", "")).getDeclaredConstructor();
                constructor.setAccessible(true);
                presenter = (BaseAbsPresenter<?>) constructor.newInstance();
                ((MembersInjector) built).injectMembers(presenter);
            }
            // The class name is the assertion message, so a failure names the generated class at
            // fault.
            assertSame(name, splash.mPresenter.mDataManager, presenter.mDataManager);
        }
    }
}
