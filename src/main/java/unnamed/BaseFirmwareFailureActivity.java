/*
 * Sets up the shared firmware failure layout in onCreate and wires its retry, cancel and help
 * buttons to the subclass' handlers. On every resume it asks the subclass for the error code again
 * and shows or hides the error code line to match. A code that changes while the screen is paused
 * is therefore picked up when it returns. The title and detail setters need onCreate to have run.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * Base of the firmware update failure screens: a title and a detail text, the error code when
 * there is one, and "try again", "cancel" and "help" buttons whose actions the subclass gives.
 */
public abstract class BaseFirmwareFailureActivity extends BaseActivity {

    public TextView titleText;
    public TextView detailText;
    public TextView errorCodeText;

    public abstract void onCancel();

    public abstract ConfigDeviceModel getConfigModel();

    public abstract ConfigDeviceScanFamily getScanFamily();

    public abstract String getErrorCode();

    public abstract void onHelpClick();

    public abstract void onRetryClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_failure_base);
        titleText = findViewById(R.id.firmware_failure_title);
        detailText = findViewById(R.id.firmware_failure_detail);
        errorCodeText = findViewById(R.id.firmware_failure_error_code);
        findViewById(R.id.firmware_failure_button_retry).setOnClickListener(view -> onRetryClick());
        findViewById(R.id.firmware_failure_button_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.firmware_failure_button_help).setOnClickListener(view -> onHelpClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        String errorCode = getErrorCode();
        // A null code hides the line with GONE, so it takes no space. Any other code is passed as
        // the argument of the generic_label_errorcode format string.
        errorCodeText.setVisibility(errorCode != null ? View.VISIBLE : View.GONE);
        if (errorCode != null) {
            errorCodeText.setText(getString(R.string.generic_label_errorcode, errorCode));
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setDetailText(String detail) {
        detailText.setText(detail);
    }
}
