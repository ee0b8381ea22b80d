package unnamed;

import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity;

/**
 * Sets the injected fields of SettingZonesActivity; each call overwrites the field.
 */
public final class SettingZonesActivityInjector {

    public static void injectViewModel(SettingZonesActivity instance, SettingZonesContractPresenter settingZonesContractPresenter) {
        instance.presenter = settingZonesContractPresenter;
    }
}
