/*
 * Builds, without showing it, the alert that explains why notification access is needed; the
 * caller supplies both button actions and must call show on the result.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torrodex.decathlonconnect.R;

/**
 * The dialog that sends the user to the system's notification access settings.
 */
public final class NotificationDialogs {

    private NotificationDialogs() {
    }

    /**
     * onSettings runs on the settings button, onCancel on the cancel button; the dialog can only be
     * closed through one of them.
     */
    public static AlertDialog build(Context context, DialogInterface.OnClickListener onSettings, DialogInterface.OnClickListener onCancel) {
        // With setCancelable(false), back presses and taps outside are ignored; the title and
        // message come from fixed string resources.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.permission_notification_explanation_title)
                .setMessage(R.string.permission_notification_explanation_message)
                .setCancelable(false)
                .setPositiveButton(R.string.generic_button_settings, onSettings)
                .setNegativeButton(R.string.generic_button_cancel, onCancel)
                .create();
    }
}
