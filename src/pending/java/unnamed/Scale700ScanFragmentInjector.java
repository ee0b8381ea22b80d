package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanPresenter;

/**
 * Sets the injected fields of PairingScanActivity; each call overwrites the field.
 */
public final class Scale700ScanFragmentInjector {

    public static void injectScale700ScanViewModel(PairingScanActivity instance, PairingScanPresenter pairingScanPresenter) {
        instance.presenter = pairingScanPresenter;
    }
}
