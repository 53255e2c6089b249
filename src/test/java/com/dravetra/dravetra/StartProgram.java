package com.dravetra.dravetra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the program as a launcher does, against the backend
 * stand-in, and prints which activity is in front and the texts its screen shows. Not part of
 * the test suite (its name matches none of surefire's patterns); run with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        StandInServer server = AppRun.start();
        try {
            Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            Activity front = AppRun.launch(AppRun.nextStarted()).get();
            // The screen's first answers from the stand-in come within a few seconds.
            long end = System.currentTimeMillis() + 3000;
            AppRun.until(() -> System.currentTimeMillis() > end);
            System.out.println("In front: " + front.getClass().getName());
            print(front.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
