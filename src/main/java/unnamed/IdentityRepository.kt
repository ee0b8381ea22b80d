/*
 * Both public calls take one path: the request goes through an OkHttp client built per instance,
 * the raw body is decoded into an IdentityResponse with the Json setup all instances share, and
 * any failure is mapped and rethrown. Each takes an explicit Continuation and returns either the
 * response or the coroutine suspension marker.
 */
package unnamed

import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.login.exception.ExceptionMapper
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * The login module's client of the identity API at [baseUrl]. Requests carry the SDK and login
 * headers and the signed-in user's bearer token; every failure comes out as a DktLoginException
 * through ExceptionMapper.
 */
class IdentityRepository(baseUrl: String) : LoginRepository {

    /**
     * OkHttp runs these in the order added, so the logging interceptor, being last, sees the
     * request as the earlier ones left it.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(getApplicationIdInterceptor())
        .addInterceptor(loginHeaders(LoginConfig.bffApiKey, "5.0.0"))
        .addInterceptor(getRefreshTokenInterceptor())
        .addInterceptor(getLoggingInterceptor())
        .build()

    /**
     * No converter factory is added; Retrofit's built-in ones cover the ResponseBody and
     * RequestBody that IdentityApi uses, and any other type there would need one.
     */
    private val api = Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(IdentityApi::class.java)

    override fun loginWithCredentials(identityPatchModel: IdentityPatchModel, continuation: Continuation<in IdentityResponse>): Any? =
        call(continuation) {
            api.patchIdentity(json.encodeToString(IdentityPatchModel.serializer(), identityPatchModel).toRequestBody("application/json".toMediaType()))
        }

    override fun fetchUserInfo(continuation: Continuation<in IdentityResponse>): Any? =
        call(continuation) { api.getIdentity() }

    @Suppress("UNCHECKED_CAST")
    private fun call(continuation: Continuation<in IdentityResponse>, request: suspend () -> ResponseBody): Any? {
        val block: suspend () -> IdentityResponse = {
            try {
                json.decodeFromString(IdentityResponse.serializer(), request().string())
            } catch (error: Throwable) {
                throw ExceptionMapper.INSTANCE.mapDktLoginException(error)
            }
        }
        // Runs block on the caller's thread until it first suspends; the cast only changes the
        // generic type, which is erased at runtime, and block resumes with an IdentityResponse.
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<IdentityResponse>)
    }

    private companion object {
        // Birth dates travel in the identity API's date format; keys the models don't know are
        // skipped.
        val json = Json {
            ignoreUnknownKeys = true
            serializersModule = SerializersModule { contextual(Date::class, DateSerializer.INSTANCE) }
        }
    }
}
