package unnamed;

import android.content.Context;

/**
 * Sets the injected fields of NotificationBridge; each call overwrites the field.
 */
public final class NotificationBridgeInjector {

    public static void injectContext(NotificationBridge instance, Context context) {
        instance.context = context;
    }

    public static void injectPermissionChecker(NotificationBridge instance, AccountProvider permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
