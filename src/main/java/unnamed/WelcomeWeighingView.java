/*
 * Implemented by the welcome screen. WelcomeWeighingPresenter calls onProfilesReady with the array
 * it holds, which may be empty.
 */
package unnamed;

import dec.geo.sdk.businesslayer.data.ScaleProfile;

/**
 * The screen welcoming the user to the first weighing: told when the user goes on with the scale
 * profiles it was given.
 */
public interface WelcomeWeighingView {
    void onProfilesReady(ScaleProfile[] profiles);
}
