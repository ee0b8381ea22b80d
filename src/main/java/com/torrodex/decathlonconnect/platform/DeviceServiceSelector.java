/*
 * Chooses which service managers to run for a paired device from its configured model. The two
 * ONCOACH900 models can only get notifications, the listed watch models always get music control
 * plus optional notifications, and any other model, or a device with no model, gets an empty list.
 * Notifications are included only when the device has them turned on and the notification listener
 * permission is enabled for the app.
 */
package com.torrodex.decathlonconnect.platform;

import android.content.Context;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.ArrayList;

public final class DeviceServiceSelector {

    /**
     * Shared instance; the class keeps no state, so each call builds a fresh list the caller may
     * modify.
     */
    public static final DeviceServiceSelector INSTANCE = new DeviceServiceSelector();

    public final ArrayList<ServiceManagerType> getServiceManagerTypes(Context context, UserDeviceSdk device) {
        ConfigDeviceModel model = device.getAppModel();
        // Switching on a null enum would throw NullPointerException, so a missing model returns an
        // empty list first.
        if (model == null) {

            return new ArrayList<ServiceManagerType>();
        }
        switch (model) {
            case ONCOACH900:
            case ONCOACH900HR: {
                return this.getNotificationOnlyTypes(context, device);
            }
            case CW500M:
            case CW500S:
            case CW900GPS2:
            case CW900GPS:
            case IDO_ID205L: {
                return this.getMusicAndNotificationTypes(context, device);
            }
            default: {
                return new ArrayList<ServiceManagerType>();
            }
        }
    }

    public final ArrayList<ServiceManagerType> getNotificationOnlyTypes(Context context, UserDeviceSdk device) {
        ArrayList<ServiceManagerType> types = new ArrayList<ServiceManagerType>();
        boolean notificationActivated = device.isNotificationsActivated();
        boolean permission = DeviceLinkingService.Companion.isNotificationListenerEnabled(context);
        // Both conditions are needed: a device with notifications on but no listener permission
        // gets an empty list.
        if (notificationActivated && permission) {
            types.add(ServiceManagerType.NOTIFICATION);
        }
        return types;
    }

    public final ArrayList<ServiceManagerType> getMusicAndNotificationTypes(Context context, UserDeviceSdk device) {
        ArrayList<ServiceManagerType> types = new ArrayList<ServiceManagerType>();
        boolean notificationActivated = device.isNotificationsActivated();
        boolean permission = DeviceLinkingService.Companion.isNotificationListenerEnabled(context);
        // Added unconditionally and first, e.g. notifications off gives [IDO_MUSIC_CONTROLLER],
        // both conditions met gives [IDO_MUSIC_CONTROLLER, NOTIFICATION].
        types.add(ServiceManagerType.IDO_MUSIC_CONTROLLER);
        if (notificationActivated && permission) {
            types.add(ServiceManagerType.NOTIFICATION);
        }
        return types;
    }
}
