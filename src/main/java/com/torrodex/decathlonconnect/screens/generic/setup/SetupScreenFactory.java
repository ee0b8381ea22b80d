package com.torrodex.decathlonconnect.screens.generic.setup;

import com.torrodex.decathlonconnect.utils.exceptions.UndefinedScreenException;

import kotlin.NoWhenBranchMatchedException;

import unnamed.BaseSetupFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceSyncSettingsFragment;
import unnamed.SetupHeightFragment;
import unnamed.SetupWeightFragment;
import unnamed.TermsConditionsFragment;

/**
 * it is a class used to access to single fragment dedicated to the creation of a single CGU/height/weight/scale profile screen fragment
 * current steps screens are :
 *  - CGU screen
 *  - weight screen
 *  - height screen
 *  - scale profile screen
 */
public final class SetupScreenFactory {

	/**
	 * Single shared instance, so callers reach the factory through
	 * SetupScreenFactory.factory.create(...).
	 */
	public static final Companion factory = new Companion(null);

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		/**
		 * it returns the current requested setup screen depending on the screen parameter
		 * @param screen : the requested setup screen
		 * @return - CGU screen returns a instance of the TermsConditionsFragment
		 *         - WEIGHT screen returns a instance of the SetupWeightFragment
		 *         - HEIGHT screen returns a instance of the SetupHeightFragment
		 *         - SCALE_PROFILE screen returns a instance of the ScaleProfileFragment
		 */
		public final BaseSetupFragment create(BaseSetupActivity.SCREEN screen) throws UndefinedScreenException {
			BaseSetupFragment fragment;
			switch (screen) {
				case CGU:
					fragment = new TermsConditionsFragment();
					break;
				case WEIGHT:
					fragment = new SetupWeightFragment();
					break;
				case HEIGHT:
					fragment = new SetupHeightFragment();
					break;
				case SCALE_PROFILE:
					fragment = new DeviceSyncSettingsFragment();
					break;
				// A SCREEN value without a case here throws NoWhenBranchMatchedException, not the
				// declared UndefinedScreenException, so callers catching only the declared one
				// will not catch it.
				default:
					throw new NoWhenBranchMatchedException();
			}
			return fragment;
		}
	}
}
