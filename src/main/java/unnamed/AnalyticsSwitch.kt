/*
 * Reads the switch from ThemeProvider's shared instance on every call, so it reflects the latest
 * setting.
 */
package unnamed

/**
 * Whether the login module's screens report page and screen views; off until the module's
 * settings turn it on.
 */
class AnalyticsSwitch {
    fun isEnabled(): Boolean = ThemeProvider.INSTANCE.isEnabled()
}
