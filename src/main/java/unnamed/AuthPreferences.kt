/*
 * Each read of authData asks the store for the current auth state and builds a new snapshot; none
 * is kept between reads. accountId carries the state's idToken, and both tokens may be null.
 */
package unnamed

/**
 * The sign-in data kept between launches, read from the stored auth state: whether the user is
 * authorized, the access token and the account's ID token.
 */
class AuthPreferences(private val authStateStore: AuthStateStore) {

    val authData: AuthData
        get() {
            val authState = authStateStore.getAuthState()
            return AuthData(authState.isAuthorized, authState.accessToken, authState.idToken)
        }

    data class AuthData(
        val isAuthorized: Boolean,
        val accessToken: String?,
        val accountId: String?,
    )
}
