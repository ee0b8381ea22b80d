/*
 * Keeps the settings object the watch screen edits and mirrors it in the view's switch rows.
 * updateProductSettings stores the settings and rebuilds the rows. onNotificationChanged then
 * writes each toggle straight into that same object, which getProductSettings hands back. Turning
 * row 1 on goes through requestAccess, whose permission result decides whether the rows are
 * enabled, disabled or the settings dialog is shown.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.torrodex.decathlonconnect.R;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;

import io.reactivex.disposables.Disposable;

/**
 * The legacy watches' notification settings (OnCoach500 and its successors): row 1 turns the
 * phone's notifications on the watch on or off, the rows below choose which kinds the watch
 * shows. Every change is written into the product settings the screen hands back.
 */
public class ProductNotificationsPresenter {

    /**
     * Row ids the view receives in addNotificationRow and returns to onNotificationChanged.
     */
    public static final int ROW_ALL = 1;
    public static final int ROW_CALLS = 2;
    public static final int ROW_SOCIAL = 3;
    public static final int ROW_NEWS = 4;
    public static final int ROW_AGENDA = 5;
    public static final int ROW_NO_NOTIFICATION_IN_SPORT = 6;

    public final Context context;
    public NotificationsView view;
    public ProductSettings productSettings;
    /**
     * The subscription of the permission request in flight, kept so that a new request can dispose
     * it.
     */
    public Disposable permissionRequest;

    public ProductNotificationsPresenter(Context context) {
        this.context = context;
    }

    public void attachView(NotificationsView view) {
        this.view = view;
    }

    public ProductSettings getProductSettings() {
        return productSettings;
    }

    /**
     * Shows the rows of the given settings; settings without notification flags give no row.
     */
    public void updateProductSettings(ProductSettings productSettings) {
        // The settings are stored even when they are not OnCoach500 settings. The rows are cleared
        // first, so such settings leave an empty list and repeated calls never stack rows.
        this.productSettings = productSettings;
        view.clearNotificationRows();
        if (!(productSettings instanceof ProductSettingsOnCoach500)) {
            return;
        }
        ProductSettingsOnCoach500 settings = (ProductSettingsOnCoach500) productSettings;
        // Row 1 is on when any of calls, social, news or agenda is on; the
        // no-notification-in-sport flag does not count. Example: only news on gives row 1 on; all
        // four off gives row 1 off and the other rows disabled.
        boolean anyEnabled = isAnyNotificationEnabled(settings);
        view.addNotificationRow(ROW_ALL, R.string.device_setting_notification, anyEnabled);
        view.addNotificationRow(ROW_CALLS, R.string.legacy_notifications_calls, settings.getCallNotificationActivated());
        view.addNotificationRow(ROW_SOCIAL, R.string.legacy_notifications_social, settings.isSocialNotificationActivated());
        view.addNotificationRow(ROW_NEWS, R.string.legacy_notifications_news, settings.isNewsNotificationActivated());
        view.addNotificationRow(ROW_AGENDA, R.string.legacy_notifications_agenda, settings.isAgendaNotificationActivated());
        view.addNotificationRow(ROW_NO_NOTIFICATION_IN_SPORT, R.string.legacy_notifications_sport_no_notification, settings.isSportNoNotification());
        if (!anyEnabled) {
            view.disableNotificationRows();
        }
    }

    /**
     * rowId is the row's id as text. Turning row 1 on first asks for the phone permissions and the
     * notification access; turning it off turns every kind of notification off.
     */
    public void onNotificationChanged(String rowId, boolean enabled) {
        if (!(productSettings instanceof ProductSettingsOnCoach500)) {
            return;
        }
        ProductSettingsOnCoach500 settings = (ProductSettingsOnCoach500) productSettings;
        // A rowId that is not a number throws NumberFormatException; a number outside 1 to 6
        // changes nothing.
        int row = Integer.parseInt(rowId);
        switch (row) {
            case ROW_ALL:
                if (enabled) {
                    requestAccess();
                } else {
                    // Only the four kinds are cleared; the no-notification-in-sport flag keeps its
                    // value.
                    settings.setCallNotificationActivated(false);
                    settings.setSocialNotificationActivated(false);
                    settings.setNewsNotificationActivated(false);
                    settings.setAgendaNotificationActivated(false);
                    view.disableNotificationRows();
                }
                return;
            case ROW_CALLS:
                settings.setCallNotificationActivated(enabled);
                break;
            case ROW_SOCIAL:
                settings.setSocialNotificationActivated(enabled);
                break;
            case ROW_NEWS:
                settings.setNewsNotificationActivated(enabled);
                break;
            case ROW_AGENDA:
                settings.setAgendaNotificationActivated(enabled);
                break;
            case ROW_NO_NOTIFICATION_IN_SPORT:
                settings.setSportNoNotification(enabled);
                break;
            default:
                return;
        }
        // Only a switch turned on is refreshed. Example: rowId "3" with enabled true sets social
        // on and refreshes row 3; with false it sets social off and refreshes nothing.
        if (enabled) {
            view.refreshSwitch(row);
        }
    }

    /**
     * The user goes to the system settings to grant notification access: the rows can be used.
     */
    public void openSettings() {
        view.enableNotificationRows();
    }

    /**
     * The user refused to grant notification access: notifications stay off.
     */
    public void cancelSettings() {
        view.disableNotificationRows();
    }

    public final void requestAccess() {
        // Dropping the earlier subscription means only the latest request's result changes the
        // rows.
        if (permissionRequest != null) {
            permissionRequest.dispose();
        }
        permissionRequest = view.checkPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    // Both phone permissions granted is not enough on its own: while
                    // AppFlags.notificationAccess is set, the rows are enabled only once the app
                    // also has notification access, and until then the settings dialog is shown
                    // instead.
                    if (!granted) {
                        view.disableNotificationRows();
                    } else if (AppFlags.notificationAccess && !hasNotificationAccess()) {
                        view.showSettingsDialog();
                    } else {
                        view.enableNotificationRows();
                    }
                });
    }

    public final boolean hasNotificationAccess() {
        // The app has notification access when its package is among the enabled notification
        // listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isAnyNotificationEnabled(ProductSettingsOnCoach500 settings) {
        return settings.getCallNotificationActivated() || settings.isSocialNotificationActivated()
                || settings.isNewsNotificationActivated() || settings.isAgendaNotificationActivated();
    }
}
