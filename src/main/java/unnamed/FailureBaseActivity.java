/*
 * onCreate sets the layout, finds the views and wires the click handlers. onResume shows or hides
 * the error code from getErrorCode each time the screen comes back. Try again and cancel close the
 * screen with a result code for its opener. Back goes to the subclass's onBackAction, and a tap on
 * the message goes to showErrorDetails.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * Base of the failure screens of pairing, weighing and device connection: a header title and
 * message, the error code when there is one, a "try again" and a "cancel" button and a back arrow.
 * Subclasses fill the texts on resume and say what back does.
 */
public abstract class FailureBaseActivity extends BaseActivity {

    /**
     * Named by a class-name string, so setClassName can open the screen without a compile-time
     * reference to its class.
     */
    public static final String PAIRING_SELECT_PRODUCT_ACTIVITY =
            "com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity";

    /**
     * Set in onCreate; setHeaderTitle and setHeaderMessage must not be called before then.
     */
    public TextView headerTitle;
    public TextView headerMessage;
    public TextView errorCodeText;

    public abstract ConfigDeviceModel getConfigModel();

    public abstract ConfigDeviceScanFamily getConfigScanFamily();

    public abstract void onBackAction();

    public abstract String getErrorCode();

    public abstract void showErrorDetails();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_base);
        headerTitle = findViewById(R.id.failure_header_title);
        headerMessage = findViewById(R.id.failure_header_message);
        errorCodeText = findViewById(R.id.failure_error_code);
        findViewById(R.id.failure_back).setOnClickListener(view -> onBackAction());
        // Try again and cancel always go to onWeighingConfirmed and onCancelWeighing, whatever the
        // failure; subclasses can override those methods to change what the buttons do.
        findViewById(R.id.failure_button_try_again).setOnClickListener(view -> onWeighingConfirmed());
        findViewById(R.id.failure_button_cancel).setOnClickListener(view -> onCancelWeighing());
        headerMessage.setOnClickListener(view -> showErrorDetails());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a subclass may change the code between visits; null hides the
        // line.
        String errorCode = getErrorCode();
        errorCodeText.setVisibility(errorCode != null ? View.VISIBLE : View.GONE);
        if (errorCode != null) {
            // The code is passed as the format argument of the generic_label_errorcode string.
            errorCodeText.setText(getString(R.string.generic_label_errorcode, errorCode));
        }
    }

    public void setHeaderTitle(String title) {
        headerTitle.setText(title);
    }

    public void setHeaderMessage(String message) {
        headerMessage.setText(message);
    }

    /**
     * "Try again": the screen closes with RESULT_OK, so the screen that opened it tries again.
     */
    public void onWeighingConfirmed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * "Cancel": the screen closes with RESULT_CANCELED.
     */
    public void onCancelWeighing() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The flow after a failure whose opener is gone: back to the product selection, brought to
     * the front, so pairing starts again.
     */
    public void proceedWithFailure() {
        // setClassName with this activity as the context looks up the class name inside the app's
        // own package.
        Intent intent = new Intent().setClassName(this, PAIRING_SELECT_PRODUCT_ACTIVITY);
        // REORDER_TO_FRONT brings an existing selection screen forward instead of stacking a new
        // one; if none exists, a new instance starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        // This failure screen closes so that it is not left below the selection screen.
        finish();
    }
}
