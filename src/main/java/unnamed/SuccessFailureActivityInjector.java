/*
 * Fills the presenter and support fields of a SuccessFailureGenericActivity. injectMembers takes
 * one object from each provider, presenter first, and hands them to the static setters, which
 * write the fields directly. The setters can also be used on their own with objects already in
 * hand.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessFailureActivityInjector implements MembersInjector<SuccessFailureGenericActivity> {
    private final Provider<SuccessFailurePresenter> viewModelProvider;
    private final Provider<ZendeskSupportManager> supportProvider;

    public SuccessFailureActivityInjector(
            Provider<SuccessFailurePresenter> viewModelProvider,
            Provider<ZendeskSupportManager> supportProvider) {
        this.viewModelProvider = viewModelProvider;
        this.supportProvider = supportProvider;
    }

    @Override
    public void injectMembers(SuccessFailureGenericActivity instance) {
        // Both providers are asked again on every injection, and the plain assignments overwrite
        // whatever the fields held.
        injectViewModel(instance, viewModelProvider.get());
        injectSupport(instance, supportProvider.get());
    }

    public static void injectViewModel(SuccessFailureGenericActivity instance, SuccessFailurePresenter successFailurePresenter) {
        instance.presenter = successFailurePresenter;
    }

    public static void injectSupport(SuccessFailureGenericActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.support = zendeskSupportManager;
    }
}
