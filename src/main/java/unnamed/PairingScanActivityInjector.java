/*
 * Field injection for PairingScanActivity. injectMembers asks the provider for a
 * PairingScanPresenter on every call and stores it in the activity's presenter field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingScanActivityInjector implements MembersInjector<PairingScanActivity> {
    private final Provider<PairingScanPresenter> presenterProvider;

    public PairingScanActivityInjector(Provider<PairingScanPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PairingScanActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so generated code can set the field directly; the value is stored as given, null
     * included.
     */
    public static void injectPresenter(PairingScanActivity instance, PairingScanPresenter presenter) {
        instance.presenter = presenter;
    }
}
