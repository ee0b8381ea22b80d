package unnamed

import com.torrodex.component.coredata.config.Environment
import java.util.Locale

/**
 * What the app hands the login module at start: the environment, its client registration
 * (client id, redirect scheme and hosts), its application id and the locale of the login pages
 * (null: the device's).
 */
class EnvironmentConfig(
    val environment: Environment,
    val clientId: String,
    val redirectScheme: String,
    val redirectHostLogin: String,
    val redirectHostLogout: String,
    val applicationId: String,
    val locale: Locale?,
)
