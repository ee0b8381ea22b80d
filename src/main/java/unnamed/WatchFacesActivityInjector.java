package unnamed;


import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces.WatchFacesActivity;

public final class WatchFacesActivityInjector {
    /**
     * Stores the handler in the activity's presenter field and does nothing else.
     */
    public static void injectHandler(WatchFacesActivity activity, PlaybackCallback handler) {
        activity.presenter = handler;
    }
}
