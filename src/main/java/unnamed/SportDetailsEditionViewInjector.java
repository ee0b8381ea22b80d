package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;

/**
 * Sets the injected fields of SportDetailsEditionView; each call overwrites the field.
 */
public final class SportDetailsEditionViewInjector {

    public static void injectSportDetailsEditionViewModel(SportDetailsEditionView instance, SportDetailsEditionPresenter sportDetailsEditionPresenter) {
        instance.presenter = sportDetailsEditionPresenter;
    }
}
