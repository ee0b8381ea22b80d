/*
 * Both functions are pure apart from reading the clock; toIdentityResult copies its arguments into
 * the result in the order given.
 */
package unnamed

import com.torrodex.component.data.member.model.IdentityResponse

/**
 * Turns the identity call's answer and the stored tokens into the Connected state, and tells
 * whether a token's expiry time has passed.
 */
object IdentityDataMapper {

    fun toIdentityResult(identityResponse: IdentityResponse, accessToken: String, refreshToken: String, idToken: String): LoginResult.IdentityResult =
        LoginResult.IdentityResult(accessToken, refreshToken, idToken, identityResponse)

    /**
     * A token with no known expiry time counts as expired.
     */
    fun isTokenExpired(expirationTime: Long?): Boolean =
        expirationTime == null || expirationTime <= System.currentTimeMillis()
}
