/*
 * Keeps one LongSitSettings object, set first by loadSettings, that every setter changes in place
 * and then publishes again through LiveData so observers redraw.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.utils.date.PeriodTimePickerEnum;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.LongSitSettings;

/**
 * Holds the sedentary alert settings of the screen: the switch and the start and end times are
 * written into the settings, which are published again after each change and handed back as the
 * screen's result.
 */
public final class SedentaryAlertViewModel extends BaseViewModel<LongSitSettings> {

    public final MutableLiveData<LongSitSettings> liveSettings = new MutableLiveData<>();

    /**
     * Null until loadSettings runs; setOnOff and updatePeriod dereference it, so they must come
     * after it.
     */
    public LongSitSettings settings;

    public LiveData<LongSitSettings> getLiveSettings() {
        return liveSettings;
    }

    public void loadSettings(LongSitSettings settings) {
        this.settings = settings;
        liveSettings.setValue(settings);
    }

    public void setOnOff(boolean onOff) {
        settings.setOnOff(onOff);
        liveSettings.setValue(settings);
    }

    /**
     * START sets the start time, END the end time.
     */
    public void updatePeriod(PeriodTimePickerEnum period, int hour, int minute) {
        // Any value other than START, null included, is written to the end time.
        if (period == PeriodTimePickerEnum.START) {
            settings.setStartHour(hour);
            settings.setStartMinute(minute);
        } else {
            settings.setEndHour(hour);
            settings.setEndMinute(minute);
        }
        // The same object is set again after being changed in place, which is what makes observers
        // see the new times.
        liveSettings.setValue(settings);
    }

    @Override
    public LongSitSettings createResult() {
        return settings;
    }
}
