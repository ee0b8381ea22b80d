package unnamed;

import dec.geo.sdk.businesslayer.data.notifications.IDOPackageNameToNotificationType;

import java.util.HashSet;
import java.util.Set;

/**
 * The apps whose notifications have a setting of their own: those the device shows with their own notification type.
 */
public final class NotificationPackages {

    /**
     * Never instantiated; the class offers only the static helper.
     */
    private NotificationPackages() {
    }

    public static Set<String> getAllowedPackages() {
        // A new HashSet is built on every call, so callers may change it; constants that share a
        // package name end up as a single entry.
        Set<String> packages = new HashSet<>();
        for (IDOPackageNameToNotificationType type : IDOPackageNameToNotificationType.values()) {
            packages.add(type.getPackageName());
        }
        return packages;
    }
}
