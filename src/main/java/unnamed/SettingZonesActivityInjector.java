/*
 * Members injector for SettingZonesActivity: injectMembers gets a presenter from the provider on
 * each call and hands it to the static setter.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingZonesActivityInjector implements MembersInjector<SettingZonesActivity> {
    private final Provider<SettingZonesContractPresenter> viewModelProvider;

    public SettingZonesActivityInjector(Provider<SettingZonesContractPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SettingZonesActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * The value goes into the activity's presenter field, which must be reachable from this
     * package.
     */
    public static void injectViewModel(SettingZonesActivity instance, SettingZonesContractPresenter settingZonesContractPresenter) {
        instance.presenter = settingZonesContractPresenter;
    }
}
