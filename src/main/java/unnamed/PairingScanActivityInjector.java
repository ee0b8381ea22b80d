package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanPresenter;

/**
 * Sets the injected fields of PairingScanActivity; each call overwrites the field.
 */
public final class PairingScanActivityInjector {

    public static void injectPresenter(PairingScanActivity instance, PairingScanPresenter presenter) {
        instance.presenter = presenter;
    }
}
