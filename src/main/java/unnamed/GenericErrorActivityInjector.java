package unnamed;

import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;

/**
 * Sets the injected fields of GenericErrorActivity; each call overwrites the field.
 */
public final class GenericErrorActivityInjector {

    public static void injectViewModel(GenericErrorActivity instance, SessionModel sessionModel) {
        instance.presenter = sessionModel;
    }
}
