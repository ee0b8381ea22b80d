/*
 * Fills the support manager field of the support explanation activity. injectMembers takes a value
 * from the provider on each call and passes it to the static setter, which writes the field
 * directly, so a component can also use the setter on its own.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportExplanationActivityInjector implements MembersInjector<SupportExplanationActivity> {
    private final Provider<ZendeskSupportManager> supportHelperProvider;

    public SupportExplanationActivityInjector(Provider<ZendeskSupportManager> supportHelperProvider) {
        this.supportHelperProvider = supportHelperProvider;
    }

    @Override
    public void injectMembers(SupportExplanationActivity instance) {
        injectSupportHelper(instance, supportHelperProvider.get());
    }

    public static void injectSupportHelper(SupportExplanationActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.zendeskManager = zendeskSupportManager;
    }
}
