package com.torrodex.decathlonconnect.screens.firstconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "Log in" asks the login module for the issuer's configuration, the loader showing meanwhile.
 * The issuer can't be reached here, so the button comes back and no screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @Test
    public void logInStartsTheLoginAndAFailedOneGivesTheButtonBack() throws InterruptedException {
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();

        activity.getBinding().connectionButtonConnect.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().groupLoader.getVisibility());

        for (int i = 0; i < 1000 && activity.getBinding().groupLoader.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.getBinding().connectionButtonConnect.getVisibility());
        assertEquals(View.GONE, activity.getBinding().groupLoader.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
