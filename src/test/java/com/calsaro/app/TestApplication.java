package com.calsaro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The application the tests run in (robolectric.properties). After each test the main looper's
 * timers run out, so no Snackbar is left showing into the next test: Snackbars are shared by all
 * tests, and one asked for while another is showing is held only weakly until that one leaves.
 */
public class TestApplication extends Application implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Three seconds outlasts a Snackbar's long duration of 2750 ms, so the Snackbar has left
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
