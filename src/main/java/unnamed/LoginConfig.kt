/*
 * Login settings held process-wide in one object; each lateinit property throws
 * UninitializedPropertyAccessException if it is read before it is set.
 */
package unnamed

/**
 * The login module's client registration: client id, redirect scheme and hosts, API key. Filled
 * once when the module starts.
 */
object LoginConfig {
    lateinit var clientId: String
    lateinit var redirectScheme: String
    lateinit var redirectHostLogin: String
    lateinit var redirectHostLogout: String
    lateinit var bffApiKey: String
}
