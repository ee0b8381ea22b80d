/*
 * Error screen built on FailureBaseActivity. Each time it resumes, it sets a generic error title
 * and, if the launching intent has a MESSAGE extra, uses that as the header message. The config
 * model and the error code come from the intent's CONFIG_MODEL and CUSTOM_EXCEPTION extras. No
 * scan family is supplied, and going back ends the screen with RESULT_OK.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import android.app.Activity;
import android.os.BaseBundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import dec.geo.sdk.generic.exceptions.CustomException;

import unnamed.FailureBaseActivity;

public class FailureConnectDeviceActivity extends FailureBaseActivity {

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    public void initViews() {
        setHeaderTitle(getResources().getString(R.string.generic_error_label_message));
        BaseBundle extra = getIntent().getExtras();
        // With no extras, or no MESSAGE entry, the header message is left untouched.
        if (extra != null && extra.getString("com.torrodex.decathlonconnect.extra.MESSAGE") != null) {
            setHeaderMessage(extra.getString("com.torrodex.decathlonconnect.extra.MESSAGE"));
        }
    }

    @Override
    public ConfigDeviceModel getConfigModel() {
        return (ConfigDeviceModel) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
    }

    @Override
    public ConfigDeviceScanFamily getConfigScanFamily() {
        return null;
    }

    @Override
    public String getErrorCode() {
        // A missing CUSTOM_EXCEPTION extra yields a null error code.
        CustomException customException = (CustomException) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION");
        if(customException != null) {
            return customException.getErrorCode();
        }
        return null;
    }

    @Override
    public void onBackAction() {
        // Back ends the screen with RESULT_OK rather than a cancel result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showErrorDetails(){
    }

}
