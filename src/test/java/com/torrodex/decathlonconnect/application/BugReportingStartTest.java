/*
 * Checks that creating the Application leads to Instabug reporting itself built, polling because
 * isBuilt need not be true the moment the Application exists.
 */
package com.torrodex.decathlonconnect.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.instabug.library.Instabug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Report a bug: the Application builds the Instabug SDK at start, the way the code calls it,
 * so shake reports and surveys have an SDK to run in.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportingStartTest {

    @Test
    public void applicationStartBuildsTheBugReportingSdk() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DecathlonConnectApplication);
        boolean built = Instabug.isBuilt();
        // Up to 100 rounds of a 50 ms sleep followed by a main-looper drain, about five seconds in
        // all, before the final assertion decides.
        for (int i = 0; i < 100 && !built; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            built = Instabug.isBuilt();
        }
        assertTrue(built);
    }
}
