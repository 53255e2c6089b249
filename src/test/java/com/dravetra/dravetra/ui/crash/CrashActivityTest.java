/*
 * Checks CrashActivity in two ways: started directly with a crashReason extra, and started by the
 * app's handling of an exception nothing catches. The first test collects every text on the window
 * and expects the reason and the upper-cased crash title. The second throws from a new thread and
 * expects the next started intent to be CrashActivity and ShadowProcess to report the process
 * killed. The launched screen must then show text that begins with the exception line followed by
 * a stack frame.
 */
package com.dravetra.dravetra.ui.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

/** The crash screen shows the reason it is started with. */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {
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
    public void showsTheCrashReason() {
        // The reason string is expected on screen exactly as passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
                .putExtra("crashReason", "java.lang.IllegalStateException: bag is empty");
        CrashActivity crash = AppRun.<CrashActivity>launch(intent).get();
        List<String> texts = Screens.texts(crash.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("java.lang.IllegalStateException: bag is empty"));
        // The title is the crash string resource in upper case. Both asserts print the collected
        // texts if they fail.
        assertTrue(texts.toString(), texts.contains(crash.getString(R.string.crash).toUpperCase()));
    }

    /** The app's handler: an exception no code catches opens this screen with its trace; the process ends. */
    @Test
    public void anUncaughtExceptionOpensItWithItsTrace() throws InterruptedException {
        // The exception is thrown on a thread of its own, so nothing catches it and it reaches the
        // uncaught-exception handler instead of failing the test thread.
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("bag is empty");
        });
        failing.start();
        // join() makes sure the handler has finished before the started intent and the kill are
        // checked.
        failing.join();
        Intent next = AppRun.nextStarted();
        assertEquals(CrashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        CrashActivity crash = AppRun.<CrashActivity>launch(next).get();
        List<String> texts = Screens.texts(crash.getWindow().getDecorView());
        // The shown trace starts with the exception's toString, then a newline and a tab before
        // the first "at" frame.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("java.lang.IllegalStateException: bag is empty\n\tat ")));
    }
}
