/*
 * Collects a title, a message, two button labels with click listeners, screen-reader descriptions
 * and a cancelable flag through chained setters, then builds and shows the dialog in showDialog. A
 * button is added only when its label is set. A missing listener falls back to dismissing
 * (positive) or cancelling (negative) the dialog. Once the dialog is shown, applyButtonStyles
 * colors the views returned for -1 and -2 and, while a screen reader is on, gives them the stored
 * descriptions. In fullscreen mode, flag 8 is set on the window before showing and cleared after
 * showing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.a;

import com.instabug.library.R;

public class AlertDialogBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public String positiveDescription;
    public String negativeDescription;
    /**
     * Defaults to true, so the dialog stays cancelable unless setCancelable(false) is called.
     */
    public boolean cancelable = true;

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Default positive action: dismiss closes the dialog without notifying a cancel listener.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Default negative action: cancel, which unlike dismiss also notifies any cancel listener.
     */
    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }

    public AlertDialogBuilder setNegativeDescription(String description) {
        this.negativeDescription = description;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    public AlertDialogBuilder setPositiveDescription(String description) {
        this.positiveDescription = description;
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Runs from the show listener, so these views exist by the time they are styled. Descriptions
     * may be null if their setters were never called.
     */
    public final void applyButtonStyles(a dialog, DialogInterface dialogInterface) {
        dialog.b(-1).setTextColor(SettingsManager.getPrimaryColor());
        dialog.b(-2).setTextColor(SettingsManager.getPrimaryColor());
        if (AccessibilityHelper.isScreenReaderEnabled()) {
            dialog.b(-1).setContentDescription(positiveDescription);
            dialog.b(-2).setContentDescription(negativeDescription);
            TextView titleView = (TextView) dialog.findViewById(R.id.alertTitle);
            // setScreenReaderFocusable exists only from API 28. The null check covers a layout
            // without the title view.
            if (titleView != null && Build.VERSION.SDK_INT >= 28) {
                titleView.setImportantForAccessibility(1);
                titleView.setScreenReaderFocusable(true);
            }
        }
    }

    /**
     * The title, message and cancelable flag are always passed to the builder, even when null.
     */
    public a showDialog() {
        a.a_2 builder = new a.a_2(activity, R.style.InstabugDialogStyle);
        builder.r(title).i(message).d(cancelable);
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnClickListener positiveListener;
        // Without a positive label, no positive button is added and positiveListener is ignored.
        if (positiveText != null) {
            positiveListener = this.positiveListener == null
                    ? (dialogInterface, i) -> dismissDialog(dialogInterface, i)
                    : this.positiveListener;
            builder.o(positiveText, positiveListener);
        }

        if (negativeText != null) {
            negativeListener = this.negativeListener == null
                    ? (dialogInterface, i) -> cancelDialog(dialogInterface, i)
                    : this.negativeListener;
            builder.k(negativeText, negativeListener);
        }

        a dialog = builder.a();
        Window dWindow = dialog.getWindow();
        // Only touched when the window exists, because getWindow may return null.
        if (SettingsManager.isFullscreen() && dWindow != null) {
            dWindow.setFlags(8, 8);
        }

        dialog.setOnShowListener(dialogInterface -> this.applyButtonStyles(dialog, dialogInterface));
        // Skips showing on a finishing or destroyed activity, but the dialog is still returned,
        // unshown, in that case.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }

        // Runs after show: fullscreen is reapplied to the window, then the flag set before showing
        // is cleared.
        if (SettingsManager.isFullscreen() && dWindow != null) {
            WindowHelper.applyFullscreen(dWindow);
            dWindow.clearFlags(8);
        }

        return dialog;
    }
}
