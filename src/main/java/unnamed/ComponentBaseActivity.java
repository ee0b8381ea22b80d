/*
 * Base activity the app's screens extend: onCreate builds a new dependency graph for each
 * instance, hands the activity to the Didomi consent UI and registers a back-press callback that
 * forwards to handleBackPress. onResume re-runs the consent check whenever consentManager is set.
 * The remaining methods are helpers the screens call for the action bar up arrow, hiding the
 * keyboard, network checks, permission and Bluetooth requests, dialogs and the app settings page.
 * The Bluetooth flow is chained: requestBluetoothConnectPermission uses request code 2, and the
 * answer to it in onRequestPermissionsResult triggers requestEnableBluetooth with code 1.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.log.Logger;

import io.didomi.sdk.Didomi;

/**
 * Subclasses must set consentManager themselves. When it is null, the consent check on resume is
 * skipped.
 */
public abstract class ComponentBaseActivity extends AppCompatActivity {

    public static final String TAG = "mz";
    /**
     * Null until onCreate assigns it; getComponent returns it as is, so a call made before
     * onCreate gets null.
     */
    public CoreComponent appComponent;
    public UserConsentManager consentManager;
    public boolean backPressEnabled = false;

    public PreferencesAppManager preferencesStore;

    public FirebaseAnalyticsManager crashReporter;

    /**
     * Set before onCreate by the first connection screen, which connects the account itself.
     */
    public boolean connectionEnabled = false;

    /**
     * Set before onCreate by the pairing screens that lay out their own setup steps.
     */
    public boolean customSetupEnabled = false;


    /**
     * Only the title is turned off; the up arrow that showHomeButton enables stays as it was.
     * Nothing happens when the theme provides no support action bar.
     */
    public void hideHomeButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Taps on this arrow reach onOptionsItemSelected as android.R.id.home, which navigates up or
     * finishes the activity.
     */
    public void showHomeButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow_light);
        }
    }

    public CoreComponent getComponent() {
        return appComponent;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = this.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * The service is looked up on the application context rather than on the activity, and every
     * call writes its result to the debug log.
     */
    public boolean isConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network counts as not connected.
        boolean isConnected = netInfo != null && netInfo.isConnected();
        Logger.debug(TAG, "Check isConnectionAvailable. Result : " + isConnected);
        return isConnected;
    }

    /**
     * Any result other than PERMISSION_GRANTED, a denial included, gives false.
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 2 is the case onRequestPermissionsResult handles, so the answer leads straight
     * into requestEnableBluetooth.
     */
    public void requestBluetoothConnectPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2);
    }

    /**
     * This class does not override onActivityResult, so nothing here reacts to the user's choice
     * for code 1.
     */
    public void requestEnableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 identifies the enable-Bluetooth result.
        startActivityForResult(enableBtIntent, 1);
    }

    /**
     * Static so it can serve as the dialog button handler lambda.
     */
    public static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * The flag is inverted: passing true disables the callback, so the dispatcher's default back
     * behaviour runs, and passing false enables it, so handleBackPress receives the presses. A
     * null Boolean throws NullPointerException when it is unboxed.
     */
    public void setBackPressEnabled(Boolean enabled) {
        Logger.debug(TAG, "setOnBackPressEnabled(" + enabled + ")");
        onBackPressedCallback.setEnabled(!enabled);
    }

    /**
     * Back and outside touches cannot close it, so OK is the only way out, and OK only dismisses;
     * no retry or callback follows.
     */
    public void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this,
                R.style.AppTheme_AlertDialogDecat
        );
        builder.setTitle(R.string.generic_error_network_server_unavailable)
                .setMessage(R.string.generic_error_label_message_network)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.generic_button_ok,
                        (dialogInterface, i) -> dismissDialog(dialogInterface, i)
                )
                .show();
    }

    /**
     * While the callback is enabled, back presses reach only this method, so leaving it empty
     * swallows them.
     */
    public void handleBackPress() {
        // Subclasses override this to react to back presses.
    }

    /**
     * This is a field initializer, so it exists before onCreate registers it. It starts disabled,
     * so handleBackPress runs only after something enables it.
     */
    public OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            handleBackPress();
        }
    };

    /**
     * title and message are string resource ids, passed to the builder's int overloads.
     */
    public void showConfirmDialog(
            int title,
            int message,
            final CancelListener listener
    ) {
        // The dialog is not cancelable, so only its two buttons close it. Enable opens the app
        // settings, and Cancel notifies the listener.
        new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogDecat)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.generic_button_enable,
                        (dialogInterface, i) -> onOpenSettingsClicked(dialogInterface, i)
                )
                .setNegativeButton(
                        R.string.generic_button_cancel,
                        (dialogInterface, i) -> dismissAndInvoke(listener, dialogInterface, i)
                )
                .show();
    }

    /**
     * The dialog is dismissed first. A null listener is allowed and is simply skipped.
     */
    public static void dismissAndInvoke(
            final CancelListener listener,
            DialogInterface dialog,
            int whichButton
    ) {
        dialog.dismiss();
        if (listener != null) {
            listener.onCanceled();
        }
    }

    /**
     * The cancel listener is not called on this path; only the negative button notifies it.
     */
    public final void onOpenSettingsClicked(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        openAppSettings();
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        // A "package" URI holding this app's package name opens this app's own details page.
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back
        // stack and the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new component graph is built for every activity instance, after super.onCreate.
        appComponent = AppComponentFactory.builder()
                .appModule(new ApplicationHolder(getApplication()))
                .dependencyModule(new DependencyFactory2())
                .databaseModule(new DatabaseModule())
                .storageModule(new AppModule())
                .forecastModule(new ForecastModule()).build();

        Didomi.getInstance().setupUI(this);

        // The callback is registered together with this activity as its lifecycle owner.
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // If navigating up fails with IllegalArgumentException, the activity finishes instead.
            // The item counts as handled either way.
            try {
                NavUtils.navigateUpFromSameTask(this);
            } catch (IllegalArgumentException ex) {
                Logger.logError(TAG, "onOptionsItemSelected error", ex);
                finish();
            }

            return true;
        }

        // Every other item falls through to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 2 is the one used by requestBluetoothConnectPermission.
            case 2: {
                // Android delivers an empty permissions array when the request is interrupted, and
                // that skips the follow-up. Otherwise the enable request is made without reading
                // grantResults, so a denial also leads to it.
                if (permissions.length > 0) {
                    requestEnableBluetooth();
                }

                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is read into a local once, so the null check and the call use the same
        // reference even if the field changes in between.
        UserConsentManager consentManager = this.consentManager;
        if (consentManager != null) {
            // Consent is checked on every resume, not only on the first creation.
            try {
                consentManager.initConsent(this);
            } catch (Exception e) {
                // Any exception is logged and swallowed, so a consent failure does not stop
                // onResume from completing.
                Logger.logError(TAG, "checkConsent error", e);
            }
        }
    }

}
