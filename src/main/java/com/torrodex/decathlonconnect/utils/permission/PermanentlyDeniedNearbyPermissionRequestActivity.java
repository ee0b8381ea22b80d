package com.torrodex.decathlonconnect.utils.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.R;

/**
 * Activity triggered when Nearby device permission are permanently denied
 * Nearby device permission will no longer be able to be asked from the application
 * The only way to get permissions is to request them from the system permissions settings, they
 * have to be added manually
 */
public final class PermanentlyDeniedNearbyPermissionRequestActivity extends AppCompatActivity {

    // Opens the application settings. Allows the user to give permission to the application.
    private final void openAppSettings() {
        final Intent intent = new Intent();
        // The package scheme points the settings screen at this application's own details page.
        final Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);

        startActivity(intent);
        // Finishing here keeps the dialog from reappearing when the user returns from settings.
        finish();
    }

    public static final void onEnableClick(final PermanentlyDeniedNearbyPermissionRequestActivity activity, final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.openAppSettings();
    }

    public static final void onCancelClick(final PermanentlyDeniedNearbyPermissionRequestActivity activity, final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * The dialog is rebuilt on every resume, so it shows again each time the activity returns to
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogDecat);
        builder.setTitle(R.string.permission_popup_nearby_device_title);
        builder.setMessage(R.string.permission_popup_nearby_device_message);
        // Not cancelable, so the user must pick a button and the activity always ends through one
        // of them.
        builder.setCancelable(false);
        final PermanentlyDeniedNearbyPermissionRequestActivity activity = this;
        builder.setPositiveButton(R.string.generic_button_enable, (dialog, which) -> onEnableClick(activity, dialog, which));
        builder.setNegativeButton(R.string.generic_button_cancel, (dialog, which) -> onCancelClick(activity, dialog, which));
        builder.show();
    }
}
