package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

/**
 * Sets the injected fields of SetupActivity; each call overwrites the field.
 */
public final class SetupActivityInjector {

    public static void injectPresenter(SetupActivity instance, SetupPresenter setupPresenter) {
        instance.presenter = setupPresenter;
    }
}
