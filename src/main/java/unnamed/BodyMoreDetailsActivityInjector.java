package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyMoreDetailsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BodyMoreDetailsActivityInjector implements MembersInjector<BodyMoreDetailsActivity> {
    private final Provider<AccountProvider> preferencesAccountManagerProvider;

    public BodyMoreDetailsActivityInjector(Provider<AccountProvider> preferencesAccountManagerProvider) {
        this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
    }

    @Override
    public void injectMembers(BodyMoreDetailsActivity instance) {
        injectPreferencesAccountManager(instance, preferencesAccountManagerProvider.get());
    }

    public static void injectPreferencesAccountManager(BodyMoreDetailsActivity instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }
}
