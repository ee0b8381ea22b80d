package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;

/**
 * Sets the injected fields of HomeBodyDetailsFragment; each call overwrites the field.
 */
public final class HomeBodyDetailsFragmentInjector {

    public static void injectViewModel(HomeBodyDetailsFragment instance, BodyPresenter bodyPresenter) {
        instance.presenter = bodyPresenter;
    }
}
