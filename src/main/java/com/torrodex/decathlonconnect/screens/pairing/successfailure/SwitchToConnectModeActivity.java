/*
 * Keeps everything the parent's initViews sets up and then replaces only the header title with the
 * switch-to-connect-mode message.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import com.torrodex.decathlonconnect.R;

/**
 * Opened from home when a sync needs the device put in connect mode by hand: the connection
 * failure screen of the device model, titled with what the user must do.
 */
public class SwitchToConnectModeActivity extends FailureConnectDeviceActivity {

    @Override
    public void initViews() {
        super.initViews();
        setHeaderTitle(getResources().getString(R.string.generic_error_switch_to_connect_mode_title));
    }
}
