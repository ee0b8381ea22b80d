package unnamed

/**
 * One row of the watch notifications' app list: the app's label, its tag (a package name or
 * NotificationSetupViewModel.REF_OTHER) and whether its notifications are sent to the watch.
 */
data class AppNotificationAllowedData(val name: String, val tag: String, val allowed: Boolean)
