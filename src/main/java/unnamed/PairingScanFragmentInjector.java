/*
 * Field injection for PairingTutorialFragment. injectMembers gets a DeviceScanViewModel from the
 * provider on every call and stores it in scanViewModel.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingScanFragmentInjector implements MembersInjector<PairingTutorialFragment> {
    private final Provider<DeviceScanViewModel> pairingInitializerProvider;

    public PairingScanFragmentInjector(Provider<DeviceScanViewModel> pairingInitializerProvider) {
        this.pairingInitializerProvider = pairingInitializerProvider;
    }

    @Override
    public void injectMembers(PairingTutorialFragment instance) {
        injectPairingInitializer(instance, pairingInitializerProvider.get());
    }

    /**
     * Both classes are in package unnamed, so scanViewModel needs only package access; the value
     * is stored as given.
     */
    public static void injectPairingInitializer(PairingTutorialFragment instance, DeviceScanViewModel deviceScanViewModel) {
        instance.scanViewModel = deviceScanViewModel;
    }
}
