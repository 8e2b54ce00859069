package com.minezo.yyfc3d;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would: the manifest's Application, then the launcher
 * activity, its splash run to the end, then MainActivity. It asserts nothing; the README's start
 * command runs it and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!splash.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("shown: " + main.getClass().getName());
        Thread.sleep(1000); // lets the startup node event reach the report server
    }
}
