package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.systemunit.SetupSystemUnitFragment;

/**
 * Sets the injected fields of SetupSystemUnitFragment; each call overwrites the field.
 */
public final class SetupSystemUnitFragmentInjector {

    public static void injectPresenter(SetupSystemUnitFragment instance, SystemUnitPresenter systemUnitPresenter) {
        instance.presenter = systemUnitPresenter;
    }
}
