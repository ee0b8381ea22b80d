package unnamed;

/**
 * Sets the injected fields of PairingTutorialFragment; each call overwrites the field.
 */
public final class PairingScanFragmentInjector {

    public static void injectPairingInitializer(PairingTutorialFragment instance, DeviceScanViewModel deviceScanViewModel) {
        instance.scanViewModel = deviceScanViewModel;
    }
}
