/*
 * Maps each quick-settings screen value to a new fragment instance through the single shared
 * Companion held in factory. Callers use factory.create to get a fresh BaseSetupFragment for the
 * chosen screen, so no fragment is reused between calls.
 */
package com.torrodex.decathlonconnect.screens.generic.quicksettings;

import com.torrodex.decathlonconnect.data.model.devices.factories.QuickSettingsFlowFactory;
import com.torrodex.decathlonconnect.utils.exceptions.UndefinedScreenException;

import unnamed.BaseSetupFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GoalsFragment;
import unnamed.MusicFragment;
import unnamed.NotificationsSetupFragment;
import unnamed.WeatherForecastFragment;
import unnamed.WristFragment;

/**
 * it is a class used to access to single fragment dedicated to the creation of the different quick settings screen fragment
 */
public final class QuickSettingsFactory {

	public static final Companion factory = new Companion(null);

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final BaseSetupFragment create(QuickSettingsFlowFactory.SCREEN screen) throws UndefinedScreenException {
			BaseSetupFragment fragment;
			switch (screen) {
				case WEATHER:
					fragment = new WeatherForecastFragment();
					break;
				case MUSIC:
					fragment = new MusicFragment();
					break;
				case NOTIFICATIONS:
					fragment = new NotificationsSetupFragment();
					break;
				case GOALS:
					fragment = new GoalsFragment();
					break;
				case WRIST:
					fragment = new WristFragment();
					break;
				// Any screen value outside the five handled cases ends in UndefinedScreenException
				// rather than a null fragment, so callers must catch it. A null screen fails
				// earlier, at the switch itself, with a NullPointerException.
				default:
					throw new UndefinedScreenException("Undefined screen");
			}
			return fragment;
		}
	}
}
