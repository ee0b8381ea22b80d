package unnamed

import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.login.exception.DktLoginException

/**
 * What the login module knows of the user: signed in with tokens (Authorized), signed in with the
 * identity loaded (Connected), or not signed in (Error, with the reason when there is one).
 */
sealed class UserState {

    abstract fun isLoggedIn(): Boolean

    class Authorized(
        val accessToken: String,
        val accountId: String,
        val scopes: List<String>? = null,
    ) : UserState() {
        override fun isLoggedIn(): Boolean = true
    }

    class Connected(
        val accessToken: String,
        val refreshToken: String,
        var accountId: String,
        val identity: IdentityResponse,
        var scopes: List<String>? = null,
    ) : UserState() {
        override fun isLoggedIn(): Boolean = true
    }

    class Error(val exception: DktLoginException? = null) : UserState() {
        override fun isLoggedIn(): Boolean = false
    }
}
