/*
 * Calls the measurement module's selectMeasurementData through ReactPage on a plain activity and
 * checks both of its effects. Exactly one SelectMeasurementEntity must be posted on the default
 * EventBus, and the screen must be finishing. The test registers itself as a subscriber only
 * around the call, so the event is counted only if it is posted during that call.
 */
package com.dravetra.dravetra.core.rnmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.eventbus.SelectMeasurementEntity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A screen's handler module acts on the screen it was made for (BaseReactModule's activityRef). */
@RunWith(RobolectricTestRunner.class)
public class MyMeasureSelectModuleTest {

    private final List<SelectMeasurementEntity> posted = new ArrayList<>();

    @Subscribe
    public void onSelected(SelectMeasurementEntity entity) {
        posted.add(entity);
    }

    @Test
    public void selectionIsPostedAndClosesItsScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        JavaOnlyMap measurement = JavaOnlyMap.of("measurementId", 7, "name", "Me");
        // Unregistering in finally keeps this instance off the shared default bus even if the call
        // throws, so later tests see no stray subscriber.
        EventBus.getDefault().register(this);
        try {
            ReactPage.call(screen, "MyMeasureSelectModule", "selectMeasurementData", measurement);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals("Me", posted.get(0).getReadableMap().getString("name"));
        assertTrue(screen.isFinishing());
    }
}
