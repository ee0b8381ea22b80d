package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;

/**
 * Sets the injected fields of GetWeightActivity; each call overwrites the field.
 */
public final class GetWeightActivityInjector {

    public static void injectGetWeightViewModel(GetWeightActivity instance, WeightPresenterContract weightPresenterContract) {
        instance.presenter = weightPresenterContract;
    }
}
