/*
 * The activity seeds the list with setAlarms and observes getAlarms; switches call
 * setAlarmEnabled, the alarm sheet calls updateAlarm, and createResult returns the list as the
 * page's result. Each change posts the same working list to the LiveData through setValue, which
 * must run on the main thread.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dec.geo.sdk.businesslayer.data.WatchAlarm;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewModel;

/**
 * Holds the watch's alarms while the alarm page is open: switches turn one on or off, the alarm
 * dialog replaces one (by its id) or adds a new one, and the list is handed back as the page's
 * result.
 */
public final class AlarmSettingsViewModel extends BaseViewModel<AlarmSettingsActivity.AlarmListArgs> {

    public final MutableLiveData<List<WatchAlarm>> alarmsLiveData = new MutableLiveData<>();

    public List<WatchAlarm> alarms = new ArrayList<>();

    public LiveData<List<WatchAlarm>> getAlarms() {
        return alarmsLiveData;
    }

    public void setAlarms(List<WatchAlarm> alarms) {
        // Copies the incoming list, so edits here leave the caller's list alone.
        this.alarms = new ArrayList<>(alarms);
        alarmsLiveData.setValue(this.alarms);
    }

    /**
     * Linear search by id; returns null when no alarm has it, and the first match when ids repeat.
     */
    public WatchAlarm getAlarm(int alarmId) {
        for (WatchAlarm alarm : alarms) {
            if (alarm.getId() == alarmId) {
                return alarm;
            }
        }
        return null;
    }

    public void setAlarmEnabled(int alarmId, boolean enabled) {
        WatchAlarm alarm = getAlarm(alarmId);
        if (alarm != null) {
            alarm.setEnabled(enabled);
            // Reposts the same list object so observers redraw after the in-place change.
            alarmsLiveData.setValue(alarms);
        }
    }

    /**
     * A known id replaces that alarm, keeping its id; a null or unknown id adds the alarm under the
     * next free id.
     */
    public void updateAlarm(Integer alarmId, WatchAlarm alarm) {
        WatchAlarm existing = alarmId != null ? getAlarm(alarmId) : null;
        if (existing != null) {
            alarm.setId(existing.getId());
            alarms.set(alarms.indexOf(existing), alarm);
        } else {
            // One past the highest id in use, and 0 for an empty list: ids 0 and 3 give 4, and the
            // gap at 1 is not reused.
            int nextId = 0;
            for (WatchAlarm other : alarms) {
                nextId = Math.max(nextId, other.getId() + 1);
            }
            alarm.setId(nextId);
            alarms.add(alarm);
        }
        alarmsLiveData.setValue(alarms);
    }

    @Override
    public AlarmSettingsActivity.AlarmListArgs createResult() {
        return new AlarmSettingsActivity.AlarmListArgs(alarms);
    }
}
