package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.wrist.SetupWristFragment;

/**
 * Sets the injected fields of SetupWristFragment; each call overwrites the field.
 */
public final class SetupWristFragmentInjector {

    public static void injectPresenter(SetupWristFragment instance, WristPresenter wristPresenter) {
        instance.presenter = wristPresenter;
    }
}
