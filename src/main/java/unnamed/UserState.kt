/*
 * Only Success carries data, the member's identity. Every other case is a singleton object, so
 * callers can compare those by identity or match all cases exhaustively in a when expression.
 */
package unnamed

import com.torrodex.component.data.member.model.IdentityResponse

/**
 * The member session as the identity completion screen sees it: the identity loaded or saved
 * (Success), the session checked again (LoggedIn, LoggedOut, Expired), or a refusal of the server
 * (a read or write scope missing, the grant no longer valid).
 */
sealed class UserState {
    class Success(val member: IdentityResponse) : UserState()
    object LoggedIn : UserState()
    object LoggedOut : UserState()
    object Expired : UserState()
    object MissingReadScope : UserState()
    object MissingWriteScope : UserState()
    object InvalidGrant : UserState()
}
