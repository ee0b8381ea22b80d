/*
 * injectMembers takes one WeightPresenterContract from the provider per call and stores it in the
 * activity's presenter field through the static injectGetWeightViewModel, which a caller already
 * holding a presenter can use directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetWeightActivityInjector implements MembersInjector<GetWeightActivity> {
    private final Provider<WeightPresenterContract> getWeightViewModelProvider;

    public GetWeightActivityInjector(Provider<WeightPresenterContract> getWeightViewModelProvider) {
        this.getWeightViewModelProvider = getWeightViewModelProvider;
    }

    @Override
    public void injectMembers(GetWeightActivity instance) {
        injectGetWeightViewModel(instance, getWeightViewModelProvider.get());
    }

    public static void injectGetWeightViewModel(GetWeightActivity instance, WeightPresenterContract weightPresenterContract) {
        instance.presenter = weightPresenterContract;
    }
}
