package com.torrodex.decathlonconnect.dependencies.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;

import io.didomi.sdk.Didomi;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen checks the consent each time it is resumed: the consent platform, ready since the
 * Application started it, gets a listener that applies the user's choices to the gated SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentCheckTest {

    @Test
    public void eachResumeHandsTheConsentPlatformAListener() throws Exception {
        // The consent platform lives as long as the process: forget the listeners of earlier screens
        Field field = Didomi.class.getDeclaredField("eventListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(Didomi.getInstance());
        listeners.clear();

        ActivityController<ConnectionActivity> screen = Robolectric.buildActivity(ConnectionActivity.class).create().start();
        assertEquals(0, listeners.size());

        screen.resume();
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof ConsentListener);

        screen.pause().resume();
        assertEquals(2, listeners.size());
    }
}
