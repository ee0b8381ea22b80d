/*
 * Sets up a shared error layout in onCreate and keeps its title, message and main button views.
 * The main button goes to onCloseClicked and the retry button to onRetryClicked. The three setters
 * write into those views, so they work only after onCreate; before it the fields are null. The
 * abstract getters let each subclass name the device the error is about.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * Base of the full-screen error screens: a title, a message, a main button that closes the screen
 * and a "try again" button, hidden unless a screen that offers a retry shows it. Subclasses set the
 * texts on resume and say what close and retry do.
 */
public abstract class BaseErrorActivity extends BaseActivity {

    public TextView titleText;
    public TextView messageText;
    public Button mainButton;

    public abstract ConfigDeviceModel getConfigDeviceModel();

    public abstract ConfigDeviceScanFamily getConfigDeviceScanFamily();

    public abstract String getDeviceName();

    public abstract void onCloseClicked();

    public abstract void onRetryClicked();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_error);
        titleText = findViewById(R.id.base_error_title);
        messageText = findViewById(R.id.base_error_message);
        mainButton = findViewById(R.id.base_error_main_button);
        mainButton.setOnClickListener(view -> onCloseClicked());
        findViewById(R.id.base_error_retry_button).setOnClickListener(view -> onRetryClicked());
    }

    /**
     * Overloads Activity.setTitle with a String parameter, so a String argument sets the layout's
     * title text rather than the window title.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setButtonLabel(String label) {
        mainButton.setText(label);
    }
}
