/*
 * Reports whether the FEATURE_REQUESTS state read through Clock is ENABLED; any other state, or
 * null, gives false.
 */
package unnamed;

import com.instabug.library.Feature$State;

public abstract class FeatureRequests
{
	
	public static boolean isFeatureRequestsEnabled() {
		final Feature$State featureState = Clock.getFeatureState("FEATURE_REQUESTS");
		return featureState == Feature$State.ENABLED;
	}
}
