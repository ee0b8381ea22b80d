/*
 * Every request goes through refreshToken, which receives the chain and returns the response;
 * intercept adds nothing of its own.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each HTTP call with the access token of the login session (refreshed when needed); a call
 * made while nobody is signed in goes out as it is.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = refreshToken(chain)
}
