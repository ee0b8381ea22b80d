/*
 * Creates the Application and the splash screen through Robolectric, then polls until the splash
 * screen has asked to start another activity. That request must name ConnectionActivity, and the
 * splash must be finishing. The login screen is then built from that very intent to check that it
 * sets up.
 */
package com.torrodex.decathlonconnect.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app starts the way Android starts it: the Application of the manifest, then the launcher.
 * With no account stored, the splash screen hands over to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheLoginScreenWithNoAccount() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DecathlonConnectApplication);
        DecathlonConnectApplication application = (DecathlonConnectApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getScreenInjector());

        // setup takes the activity through create, start, resume and visible, so the routing work
        // has begun before the loop starts.
        ActivityController<SplashscreenActivity> splash = Robolectric.buildActivity(SplashscreenActivity.class).setup();

        // The splash screen routes once its background work reports back on the main thread.
        Intent next = null;
        // Each round drains the main looper first and sleeps only if nothing was started yet, for
        // at most 100 rounds of 50 ms; getNextStartedActivity also removes the intent it returns.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }

        assertNotNull("the splash screen opened no screen", next);
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Passing the captured intent gives ConnectionActivity the extras the splash screen put in
        // it.
        Robolectric.buildActivity(ConnectionActivity.class, next).setup();
    }
}
