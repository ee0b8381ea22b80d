package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map.FullMapActivity;

/**
 * Sets the injected fields of FullMapActivity; each call overwrites the field.
 */
public final class FullMapActivityInjector {

    public static void injectViewModel(FullMapActivity instance, FullMapPresenter fullMapPresenter) {
        instance.presenter = fullMapPresenter;
    }
}
