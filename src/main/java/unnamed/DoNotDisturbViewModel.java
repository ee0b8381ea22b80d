/*
 * Keeps one mutable DndSettings object and a LiveData that publishes that same object again after
 * each edit. Observers receive the same reference every time, with its fields changed.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.utils.date.PeriodTimePickerEnum;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;

/**
 * Holds the do-not-disturb settings of the screen: the switch sets the state ON or OFF and the
 * pickers the start and end times; the settings are published again after each change and handed
 * back as the screen's result.
 */
public final class DoNotDisturbViewModel extends BaseViewModel<DndSettings> {

    public final MutableLiveData<DndSettings> settingsLiveData = new MutableLiveData<>();

    /**
     * Null until loadSettings runs. Before that, setDndEnabled and updateTime throw
     * NullPointerException, and createResult returns null.
     */
    public DndSettings dndSettings;

    public LiveData<DndSettings> getSettings() {
        return settingsLiveData;
    }

    public void loadSettings(DndSettings settings) {
        this.dndSettings = settings;
        // setValue must be called on the main thread, as LiveData requires; the same holds for
        // every later publish.
        settingsLiveData.setValue(settings);
    }

    public void setDndEnabled(boolean enabled) {
        dndSettings.setState(enabled ? DndSettings.State.ON : DndSettings.State.OFF);
        settingsLiveData.setValue(dndSettings);
    }

    /**
     * START sets the start time, END the end time.
     */
    public void updateTime(PeriodTimePickerEnum period, int hour, int minute) {
        // Any period other than START, null included, edits the end time.
        if (period == PeriodTimePickerEnum.START) {
            dndSettings.setStartHour(hour);
            dndSettings.setStartMinute(minute);
        } else {
            dndSettings.setEndHour(hour);
            dndSettings.setEndMinute(minute);
        }
        settingsLiveData.setValue(dndSettings);
    }

    @Override
    public DndSettings createResult() {
        return dndSettings;
    }
}
