/*
 * Registers a newly created FirmwareUpgradeService's own binder with the shadow application as the
 * answer to bindService for that component, so that screens under test bind to a real service
 * instance.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens that watch firmware updates bind to the firmware service: it answers with its own binder, as on the phone. */
public final class FirmwareServiceBinding {

    public static void answerWithTheService() {
        // Must run before the screen binds; onBind(null) gets the binder without a bind intent,
        // and each call creates a fresh service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(null));
    }
}
