/*
 * injectMembers takes one SessionModel from the provider per call and stores it in the activity's
 * presenter field through the static injectViewModel, which a caller already holding a value can
 * also use.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GenericErrorActivityInjector implements MembersInjector<GenericErrorActivity> {
    private final Provider<SessionModel> viewModelProvider;

    public GenericErrorActivityInjector(Provider<SessionModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(GenericErrorActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(GenericErrorActivity instance, SessionModel sessionModel) {
        instance.presenter = sessionModel;
    }
}
