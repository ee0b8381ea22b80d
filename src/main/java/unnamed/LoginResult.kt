/*
 * Sealed result of the login module: isLoggedIn is true for Success and IdentityResult and false
 * for Failure, so a when over the three cases needs no else branch.
 */
package unnamed

import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.login.exception.DktLoginException

/**
 * What the login module knows of the user: signed in with tokens (Success), signed in with the
 * identity loaded (IdentityResult), or not signed in (Failure, with the reason when there is one).
 */
sealed class LoginResult {

    abstract fun isLoggedIn(): Boolean

    class Success(
        val accessToken: String,
        val accountId: String,
        val scopes: List<String>? = null,
    ) : LoginResult() {
        override fun isLoggedIn(): Boolean = true
    }

    /**
     * Unlike Success, accountId and scopes are var here and may change after construction; this
     * case also carries the refresh token and identity.
     */
    class IdentityResult(
        val accessToken: String,
        val refreshToken: String,
        var accountId: String,
        val identity: IdentityResponse,
        var scopes: List<String>? = null,
    ) : LoginResult() {
        override fun isLoggedIn(): Boolean = true
    }

    class Failure(val exception: DktLoginException? = null) : LoginResult() {
        override fun isLoggedIn(): Boolean = false
    }
}
