package com.torrodex.decathlonconnect.screens.generic.setup;

import java.util.List;

import com.torrodex.decathlonconnect.screens.generic.setup.BaseSetupViewModel;
import kotlin.collections.CollectionsKt;

/**
 * it holds the steps for the user's scale profile screen
 */
public final class ScaleSetupSteps extends BaseSetupViewModel {

	/**
	 * This flow has only one step, the scale profile screen.
	 */
	public final List<BaseSetupActivity.SCREEN> steps = CollectionsKt.listOf(
			BaseSetupActivity.SCREEN.SCALE_PROFILE);

	@Override
	public List<BaseSetupActivity.SCREEN> getScreens() {
		return steps;
	}
}
