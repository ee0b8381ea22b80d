/*
 * The activity attaches itself through attachView and passes the profiles in. onContinueClicked
 * then forwards them, and does nothing while no view is attached.
 */
package unnamed;

import dec.geo.sdk.businesslayer.data.ScaleProfile;

/**
 * Keeps the scale profiles the welcome screen was opened with and hands them back to the screen
 * when the user chooses to go on to the weighing.
 */
public final class WelcomeWeighingPresenter {
    public WelcomeWeighingView view;
    /**
     * Starts as an empty array, so continuing before setProfiles hands the view an empty array
     * rather than null.
     */
    public ScaleProfile[] profiles = new ScaleProfile[0];

    public void attachView(WelcomeWeighingView view) {
        this.view = view;
    }

    public void setProfiles(ScaleProfile[] profiles) {
        this.profiles = profiles;
    }

    public void onContinueClicked() {
        if (view != null) {
            view.onProfilesReady(profiles);
        }
    }
}
