/*
 * Shows the error screen for a failed pairing attempt, reusing the generic success/failure
 * activity and filling its title, message, icon, buttons and contact link in initViews. When the
 * intent carries a CustomException extra, its error code is appended to the message in parentheses
 * and its details are shown. The device-model and error-id overrides read the same intent extras
 * that initViews uses. "Try again" returns to product selection and closes this screen, while
 * close and back simply finish it.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import android.content.Intent;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;

import dec.geo.sdk.generic.exceptions.CustomException;

public class PairingFailureImplActivity extends SuccessFailureGenericActivity {


    @Override
    public void onTryAgainClicked() {
        Intent i = new Intent(this, PairingSelectProductActivity.class);
        // REORDER_TO_FRONT brings an existing product-selection instance in this task forward
        // instead of stacking a new one; finish() then removes this failure screen from the back
        // stack.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
        finish();
    }

    @Override
    public void onRetryDismissed() {
        // Nothing to do on this screen
    }



    @Override
    public boolean shouldTrackEvents() {
        return true;
    }

    @Override
    public ConfigDeviceModel getDeviceModel(){
        ConfigDeviceModel configModel = (ConfigDeviceModel) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
        return configModel;
    }

    @Override
    public String getErrorId() {
        // The extra is absent when no error details were sent, so the cast receives null and the
        // method returns null rather than throwing.
        CustomException customException = (CustomException) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION");
        if ( customException != null ) {
            return customException.getErrorCode();
        }else{
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void initViews() {
        setTitle2(getResources().getString(R.string.generic_error_label_message));
        // The builder keeps the base description so the error code can be appended later; for
        // example, with error code "E7", the message becomes the description followed by " (E7)".
        StringBuilder messageBuilder = new StringBuilder(getString(R.string.generic_error_label_message_description));
        setMessage2(messageBuilder.toString());
        setIcon(com.torrodex.decathlonconnect.R.drawable.icon_oops);
        setCenterButtonText(com.torrodex.decathlonconnect.R.string.generic_button_tryagain);
        setCancelButtonText(com.torrodex.decathlonconnect.R.string.generic_button_cancel);
        setContactUsText(com.torrodex.decathlonconnect.R.string.generic_help_contact_us);
        setContactUsVisible(Boolean.TRUE);
        // If error infos are sent
        Bundle extras = getIntent().getExtras();
        // Both the bundle and the exception must be present; without error info, the plain
        // description set above stays on screen.
        if ( extras != null &&  extras.getSerializable("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION") != null ) {
            CustomException customException = (CustomException) extras.getSerializable("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION");
            if ( customException != null ) {
                // Show to user
                setMessage2(messageBuilder.append(" (").append(customException.getErrorCode()).append(")").toString());
                showErrorDetails(customException);
            }
        }
    }

    @Override
    public void onDetach() {
        // Nothing to do for this screen
    }


}
