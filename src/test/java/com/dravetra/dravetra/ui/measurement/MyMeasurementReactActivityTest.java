/*
 * Drives the measurement React screen's native module without any page script. ReactPage.call
 * invokes MyMeasurementModule.selectMeasurement with a map, and the test checks the Intent that
 * the call starts. The activity is only created and started, not resumed, which matches how the
 * account page opens it.
 */
package com.dravetra.dravetra.ui.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My measurements (React): choosing a measurement opens its dialog screen, through MyMeasurementModule. */
@RunWith(RobolectricTestRunner.class)
public class MyMeasurementReactActivityTest {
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
    public void chosenMeasurementOpensTheDialogWithIt() {
        // As the account page opens it (PointModule / CheckInModule). Created and started only.
        MyMeasurementReactActivity screen = Robolectric.buildActivity(MyMeasurementReactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMeasurementReactActivity.class)).create().start().get();
        // The map mirrors what the page's JS sends: an int measurementId and a name.
        ReactPage.call(screen, "MyMeasurementModule", "selectMeasurement", JavaOnlyMap.of("measurementId", 7, "name", "Me"));
        Intent dialog = AppRun.nextStarted();
        assertEquals(MyMeasurementDialogReactActivity.class.getName(), dialog.getComponent().getClassName());
        // The chosen measurement reaches the dialog as JSON in the selectMeasurementStr extra. The
        // test checks only that the name pair appears in it, not the whole string.
        assertTrue(dialog.getStringExtra("selectMeasurementStr").contains("\"name\":\"Me\""));
    }
}
