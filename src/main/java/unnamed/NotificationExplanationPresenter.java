/*
 * Routes the explanation screen's button clicks to its view and, on each resume, checks whether
 * the app holds notification listener access. attachView must run before any other method, since
 * every path calls the view without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.platform.ServiceManagerType;

/**
 * Asks the user for notification access: OK opens the system screen that grants it, cancel closes
 * the explanation. Once access is granted, the favourite device's notification job is turned on
 * and the screen closes with RESULT_OK.
 */
public class NotificationExplanationPresenter {
    public final Application application;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider accountProvider;
    public final DeviceLinkingManager deviceLinkingManager;
    public NotificationExplanationView view;

    public NotificationExplanationPresenter(Application application, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager) {
        this.application = application;
        this.databaseDeviceManager = databaseDeviceManager;
        this.accountProvider = accountProvider;
        this.deviceLinkingManager = deviceLinkingManager;
    }

    public void attachView(NotificationExplanationView view) {
        this.view = view;
    }

    public void onOkClicked() {
        // Only opens the settings; the outcome is picked up later by resume when the screen
        // returns.
        view.openNotificationSettings();
    }

    public void onCancelClicked() {
        view.closeWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Runs each time the screen comes back, also from the system settings: nothing happens until
     * the app is among the notification listeners.
     */
    public void resume(Context context) {
        // Example: if the enabled listener packages include this app's package name, the
        // notification service state is set to STATE_ENABLED and the screen closes with RESULT_OK;
        // otherwise resume returns without doing anything and the explanation stays up.
        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())) {
            deviceLinkingManager.updateServiceState(ServiceManagerType.NOTIFICATION, DeviceLinkingService.STATE_ENABLED);
            view.closeWithResult(Activity.RESULT_OK);
        }
    }
}
