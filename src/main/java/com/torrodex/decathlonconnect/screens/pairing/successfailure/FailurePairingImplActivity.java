/*
 * Error screen on FailureBaseActivity. Each resume sets a generic title and description, with the
 * error code added in parentheses when the intent has a CUSTOM_EXCEPTION extra. That exception is
 * also kept in a field, so showErrorDetails can open a dialog titled with the error code that
 * shows the error type name and description. The config model and scan family come from intent
 * extras, and back defers to the normal back press.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import dec.geo.sdk.generic.exceptions.CustomException;

import unnamed.FailureBaseActivity;

public class FailurePairingImplActivity extends FailureBaseActivity {

    /**
     * Set only in initViews, so it stays null before the first resume and whenever the extra is
     * missing. While it is null, showErrorDetails does nothing.
     */
    public CustomException customException;

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    public void initViews() {
        setHeaderTitle(getResources().getString(R.string.generic_error_label_message));
        // Example: with description text D and error code E12, the header ends as "D (E12)", and
        // without the extra it stays "D".
        StringBuilder message = new StringBuilder(getString(R.string.generic_error_label_message_description));
        // The plain description is set first, so the header has a message even when no exception
        // is present.
        setHeaderMessage(message.toString());
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.getSerializable("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION") != null) {
                customException = (CustomException) extra.getSerializable("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION");

                if (customException != null) {
                    setHeaderMessage(message.append(" (").append(customException.getErrorCode()).append(")").toString());
                }
            }
        }
    }

    @Override
    public ConfigDeviceModel getConfigModel() {
        return (ConfigDeviceModel) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
    }

    @Override
    public ConfigDeviceScanFamily getConfigScanFamily() {
        // The pairing screens hand the family on under EXTRA_CONFIG_FAMILY.
        return (ConfigDeviceScanFamily) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY");
    }

    @Override
    public void onBackAction() {
        onBackPressed();
    }

    @Override
    public String getErrorCode() {
        // Reads the extra again instead of the field, so it returns the code even before initViews
        // has run.
        CustomException customException = (CustomException) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION");
        if(customException != null) {
            return customException.getErrorCode();
        }
        return null;
    }

    @Override
    public void showErrorDetails(){
        if(customException != null){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(customException.getErrorType().name())
                    .append("\n")
                    .append(customException.getDescription());
            showErrorDialog(stringBuilder.toString(), customException.getErrorCode());
        }
    }

    public final void showErrorDialog(String messageInformation, String errorCode) {
        new AlertDialog.Builder(FailurePairingImplActivity.this, R.style.AppTheme_AlertDialogDecat)
                .setTitle(errorCode)
                .setMessage(messageInformation)
                .setPositiveButton(R.string.generic_button_ok, (dialog, i) -> onDialogOk(dialog,i))
                .create()
                .show();
    }

    public static void onDialogOk(DialogInterface dialog, int which) {
    }

}
