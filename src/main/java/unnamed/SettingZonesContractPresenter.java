/*
 * Methods the zones screen calls on its presenter: attach the view, hand in heart-rate or power
 * zones, report clicks on a field's value or intensity by index, report the done button, and read
 * back the zone type, the zones and a changed flag.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.settings.zones.ZonesType;

/**
 * Presenter of the heart-rate and power zones settings screen (SettingZonesActivity).
 */
public interface SettingZonesContractPresenter {

    /**
     * Takes the screen it will drive through SettingZonesContractView.
     */
    void attachView(SettingZonesContractView view);

    void onHeartrateZonesSet(HeartrateZoneSettings zones);

    void onPowerZonesSet(PowerZoneSet zones);

    /** Shows the zones held again, after an error. */
    void reload();

    /** Opens the picker of a field's heart rate (index of HeartrateZoneField). */
    void onHeartrateZoneValueClicked(int index);

    /** Opens the picker of a field's intensity (index of HeartrateZoneField). */
    void onHeartrateZoneIntensityClicked(int index);

    /** Opens the picker of a field's power (index of PowerZoneField). */
    void onPowerZoneValueClicked(int index);

    /** Opens the picker of a field's intensity (index of PowerZoneField). */
    void onPowerZoneIntensityClicked(int index);

    void onDoneClicked();

    ZonesType getZonesType();

    Zones getZonesProperty();

    boolean isDataChanged();
}
