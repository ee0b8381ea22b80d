/*
 * Field injection for PairingThanksActivity. injectMembers asks the provider for a
 * PairingThanksPresenter on every call and stores it in the activity's presenter field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.thanks.PairingThanksActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingThanksActivityInjector implements MembersInjector<PairingThanksActivity> {
    private final Provider<PairingThanksPresenter> presenterProvider;

    public PairingThanksActivityInjector(Provider<PairingThanksPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PairingThanksActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so generated code can set the field alone; the value, null included, is stored as
     * given.
     */
    public static void injectPresenter(PairingThanksActivity instance, PairingThanksPresenter pairingThanksPresenter) {
        instance.presenter = pairingThanksPresenter;
    }
}
