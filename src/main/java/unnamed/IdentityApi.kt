/*
 * Two suspend calls on one path relative to the Retrofit base URL: GET reads and PATCH sends a
 * body, and both return the raw body.
 */
package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The identity API of the sign-in environment: the signed-in user's identity, read and patched.
 * Bodies are JSON, encoded and decoded by IdentityRepository.
 */
interface IdentityApi {
    @GET("connect/identity")
    suspend fun getIdentity(): ResponseBody

    @PATCH("connect/identity")
    suspend fun patchIdentity(@Body identity: RequestBody): ResponseBody
}
