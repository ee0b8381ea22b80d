/*
 * Calls a presenter makes on the zones screen: draw heart-rate or power zones from two int arrays,
 * open a value picker whose choice goes to the given listener, and end the screen or handle
 * retries.
 */
package unnamed;

import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

/**
 * Screen of the heart-rate and power zones settings, as its presenter drives it.
 */
public interface SettingZonesContractView {

    void showHeartrateZones(int[] heartrates, int[] intensities);

    void showPowerZones(int[] powers, int[] intensities);

    void showValuePicker(String[] values, int index, NumberPickerView.OnValueChangeListener listener);

    /** Hands the edited zones back to the caller and closes. */
    void returnZonesResult();

    /** Closes without a result. */
    void onCancelled();

    void onErrorRetry();

    void onRetryLoad();
}
