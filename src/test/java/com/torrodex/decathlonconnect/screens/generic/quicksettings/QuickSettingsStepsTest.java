package com.torrodex.decathlonconnect.screens.generic.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.factories.QuickSettingsFlowFactory.SCREEN;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.QuickSettingsViewModel;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsStepsTest {

    /** B4: after pairing a CW500 the quick settings walk its steps in order; back stops at the first. */
    @Test
    public void watchStepsInOrderWithoutWeatherWhenNoLocation() {
        QuickSettingsViewModel viewModel = new QuickSettingsViewModel();
        viewModel.setup(ConfigDeviceModel.CW500M, true);
        assertEquals(Arrays.asList(SCREEN.WRIST, SCREEN.GOALS, SCREEN.NOTIFICATIONS, SCREEN.MUSIC, SCREEN.WEATHER),
                viewModel.screens());

        viewModel.previousScreen();
        assertEquals(SCREEN.WRIST, viewModel.currentScreen());
        for (int i = 0; i < 4; i++) {
            assertFalse(viewModel.isLastScreen());
            viewModel.nextScreen();
        }
        assertEquals(SCREEN.WEATHER, viewModel.currentScreen());
        assertTrue(viewModel.isLastScreen());

        // The location permission withdrawn on resume: the weather step goes, the flow stays on its last step.
        viewModel.setup(ConfigDeviceModel.CW500M, false);
        assertEquals(Arrays.asList(SCREEN.WRIST, SCREEN.GOALS, SCREEN.NOTIFICATIONS, SCREEN.MUSIC), viewModel.screens());
        assertEquals(SCREEN.MUSIC, viewModel.currentScreen());
    }

    /** A device without quick settings gets no step, so the screen closes at once. */
    @Test
    public void deviceWithoutQuickSettingsHasNoStep() {
        QuickSettingsViewModel viewModel = new QuickSettingsViewModel();
        viewModel.setup(ConfigDeviceModel.BC100, true);
        assertTrue(viewModel.screens().isEmpty());
    }
}
