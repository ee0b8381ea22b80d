/*
 * Builds a suffix holding the current time in fixed yyyy-MM-dd HH:mm:ss form; Locale.US keeps the
 * digits ASCII whatever the device language, and a new formatter per call shares none between
 * threads.
 */
package com.vallelia.ble.log.stat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text the connection statistics append to a cause, so that each cause says when it
 * happened.
 */
final class AlarmSettingsViewModel {

    private AlarmSettingsViewModel() {
    }

    static String getTimeText() {
        return " (" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + ")";
    }
}
