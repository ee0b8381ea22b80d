/*
 * Callers see only the SettingZonesContractPresenter interface, not SettingZonesPresenter.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SettingZonesModule {

    public SettingZonesContractPresenter provideSettingZonesContractPresenter() {
        return new SettingZonesPresenter();
    }
}
