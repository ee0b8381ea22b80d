/*
 * Checks that requests sent through the app graph's OkHttpClient carry the login session's bearer
 * token. startSignedIn restarts Koin, initialises the SDK, and stores a session whose token
 * endpoint cannot be reached. authorizationOfACall then adds a final interceptor to the graph's
 * client, which records the request and answers 200 without any network. The test runs this once
 * with a valid token and once with an expired one; after the expired token fails to refresh, no
 * Authorization header is expected.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import com.torrodex.component.coredata.config.Environment
import com.torrodex.decathlonconnect.application.DaggerAppComponent
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The calls of the sync go out through the app graph's HTTP client, signed with the login
 * session's access token (refreshed when it has expired); when it can't be refreshed the call goes
 * out unsigned, and the server's 401 brings the login page (HomeTabHolderActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class KeepSessionAliveTest {

    private val app = RuntimeEnvironment.getApplication() as DecathlonConnectApplication

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The app starts (login modules loaded anew) with a session whose token expires at [expiresAt]. */
    private fun startSignedIn(expiresAt: Long) {
        // Stops any earlier Koin context so the second call in a test starts the login modules
        // over.
        stopKoin()
        SdkHub.getInstance().init(app, EnvironmentConfig(Environment.PROD, "client", "app", "oauth/", "logout/", "app-id", null))
        val store = GlobalContext.get().get<AuthStateStore>()
        // The token endpoint is out of reach: a refresh fails
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://127.0.0.1:1/authorize"), Uri.parse("https://127.0.0.1:1/token"))
        store.saveAuthState(AuthState(configuration))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build()
        store.updateWithTokenResponse(TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access-1")
            .setIdToken("id-1").setRefreshToken("refresh-1").setAccessTokenExpirationTime(expiresAt).build(), null)
        GlobalContext.get().get<LoginViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Authorization header of a Linkdata call made through the graph's client, off the main thread. */
    private fun authorizationOfACall(): String? {
        val graph = (app.component as DaggerAppComponent.AppComponentImpl).coreComponent
        var sent: Request? = null
        // The interceptor is added after the graph's own ones, so it sees the request after the
        // token has been applied, and it answers without a network call.
        val client = graph.networkService.httpClient.newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The call runs on another thread while this one keeps idling the main looper, so the call
        // never waits on main-looper work that nothing would run.
        val call = Executors.newSingleThreadExecutor().submit {
            client.newCall(Request.Builder().url("https://linkdata.example/v2/me").build()).execute().close()
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Rethrows a failure of the call wrapped in ExecutionException, or times out if the call
        // is still pending after the ten-second wait.
        call.get(1, TimeUnit.SECONDS)
        // Throws a NullPointerException if the interceptor never ran.
        return sent!!.header("Authorization")
    }

    @Test
    fun syncCallsCarryTheSessionTokenAndGoOutUnsignedWhenItCannotBeRefreshed() {
        startSignedIn(System.currentTimeMillis() + 3_600_000)
        assertEquals("Bearer access-1", authorizationOfACall())

        // Expired a second ago, so the client must try a refresh, which fails against the
        // unreachable endpoint.
        startSignedIn(System.currentTimeMillis() - 1_000)
        assertNull(authorizationOfACall())
    }
}
