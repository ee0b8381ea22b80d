package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;

/**
 * Sets the injected fields of SportDetailsActivity; each call overwrites the field.
 */
public final class SportDetailsActivityInjector {

    public static void injectSportDetailsViewModel(SportDetailsActivity instance, SportDetailsPresenter sportDetailsPresenter) {
        instance.presenter = sportDetailsPresenter;
    }
}
