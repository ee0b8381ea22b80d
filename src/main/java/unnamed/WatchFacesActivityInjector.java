/*
 * Fills the presenter field of a WatchFacesActivity with a PlaybackCallback. injectMembers takes a
 * new value from the provider on each call and hands it to the static injectHandler, which only
 * assigns the field.
 */
package unnamed;


import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces.WatchFacesActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WatchFacesActivityInjector implements MembersInjector<WatchFacesActivity> {
    private final Provider<PlaybackCallback> handlerProvider;

    public WatchFacesActivityInjector(Provider<PlaybackCallback> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public void injectMembers(WatchFacesActivity instance) {
        injectHandler(instance, handlerProvider.get());
    }

    public static void injectHandler(WatchFacesActivity activity, PlaybackCallback handler) {
        activity.presenter = handler;
    }
}
