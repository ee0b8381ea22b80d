package com.torrodex.decathlonconnect.screens.generic.setup;

import java.util.List;

import com.torrodex.decathlonconnect.screens.generic.setup.BaseSetupViewModel;
import kotlin.collections.CollectionsKt;

/**
 * it holds the steps to the main app user setup screens (CGU, height and weight set up)
 */
public final class MainSetupSteps extends BaseSetupViewModel {

	/**
	 * The order of this list is the order the setup screens are shown: terms first, then height,
	 * then weight.
	 */
	public final List<BaseSetupActivity.SCREEN> steps = CollectionsKt.listOf(
			BaseSetupActivity.SCREEN.CGU,
			BaseSetupActivity.SCREEN.HEIGHT,
			BaseSetupActivity.SCREEN.WEIGHT);

	@Override
	public List<BaseSetupActivity.SCREEN> getScreens() {
		return steps;
	}
}
