package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.thanks.PairingThanksActivity;

/**
 * Sets the injected fields of PairingThanksActivity; each call overwrites the field.
 */
public final class PairingThanksActivityInjector {

    public static void injectPresenter(PairingThanksActivity instance, PairingThanksPresenter pairingThanksPresenter) {
        instance.presenter = pairingThanksPresenter;
    }
}
