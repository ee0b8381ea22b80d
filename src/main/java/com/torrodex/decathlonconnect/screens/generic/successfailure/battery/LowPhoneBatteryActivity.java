/*
 * Shows a low phone battery error by filling the shared error screen's title, message and button
 * text. It is tied to no device, so the device model, scan family and name all return null.
 * Closing finishes the screen and retry does nothing.
 */
package com.torrodex.decathlonconnect.screens.generic.successfailure.battery;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import unnamed.BaseErrorActivity;

public class LowPhoneBatteryActivity extends BaseErrorActivity {

    @Override
    public void onResume() {
        // The texts are set on each resume, after the base class's onResume has run.
        super.onResume();
        this.setTitle(getResources().getString(R.string.generic_error_label_main_title));
        this.setMessage(getResources().getString(R.string.phone_error_low_battery_message));
        this.setButtonLabel(getResources().getString(R.string.generic_button_ok));
    }

    @Override
    public ConfigDeviceModel getConfigDeviceModel() {
        return null;
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    @Override
    public void onRetryClicked() {

    }

    @Override
    public ConfigDeviceScanFamily getConfigDeviceScanFamily() {
        return null;
    }

    @Override
    public String getDeviceName() {
        return null;
    }
}
