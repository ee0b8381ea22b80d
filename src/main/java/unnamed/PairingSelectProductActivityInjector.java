/*
 * Field injection for PairingSelectProductActivity. injectMembers takes one
 * PairingSelectProductViewModel from the provider on every call and stores it in the activity's
 * viewModel field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingSelectProductActivityInjector implements MembersInjector<PairingSelectProductActivity> {
    private final Provider<PairingSelectProductViewModel> pairingSelectProductViewModelProvider;

    public PairingSelectProductActivityInjector(
            Provider<PairingSelectProductViewModel> pairingSelectProductViewModelProvider) {
        this.pairingSelectProductViewModelProvider = pairingSelectProductViewModelProvider;
    }

    @Override
    public void injectMembers(PairingSelectProductActivity instance) {
        injectPairingSelectProductViewModel(instance, pairingSelectProductViewModelProvider.get());
    }

    /**
     * Static so generated code can assign the field without an injector instance. The field must
     * be public because the activity lives in another package, and null is stored as given.
     */
    public static void injectPairingSelectProductViewModel(PairingSelectProductActivity instance, PairingSelectProductViewModel pairingSelectProductViewModel) {
        instance.viewModel = pairingSelectProductViewModel;
    }
}
