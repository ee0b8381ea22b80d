/*
 * Read-through accessors for the login module's environment, page locale and theme. Each is
 * fetched from ThemeProvider.INSTANCE on every call, so a change there shows at the next read.
 */
package unnamed

import com.torrodex.component.coredata.config.Environment
import com.torrodex.login.config.VitaminTheme
import java.util.Locale

/**
 * The login module's settings: the environment (issuer, support and terms URLs), the locale of
 * its pages and its theme, as held by ThemeProvider.
 */
object LoginSettings {
    fun environment(): Environment = ThemeProvider.INSTANCE.environment

    fun locale(): Locale = ThemeProvider.INSTANCE.appLocale

    fun theme(): VitaminTheme = ThemeProvider.INSTANCE.vitaminTheme
}
