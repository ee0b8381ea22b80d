package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;

/**
 * Sets the injected fields of PairingSelectProductActivity; each call overwrites the field.
 */
public final class PairingSelectProductActivityInjector {

    public static void injectPairingSelectProductViewModel(PairingSelectProductActivity instance, PairingSelectProductViewModel pairingSelectProductViewModel) {
        instance.viewModel = pairingSelectProductViewModel;
    }
}
