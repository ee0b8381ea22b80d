package unnamed;

import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;

/**
 * Sets the injected fields of SportSelectionActivity; each call overwrites the field.
 */
public final class SportSelectionActivityInjector {

    public static void injectSportSelectionViewModel(SportSelectionActivity instance, ActivationListView activationListView) {
        instance.presenter = activationListView;
    }
}
