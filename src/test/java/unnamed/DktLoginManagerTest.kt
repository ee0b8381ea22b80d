/*
 * Drives DktLoginManager through AppAuth against a local HTTP token endpoint and a stub identity
 * repository that always throws. Each test stores a signed-in AuthState through AuthStateStore and
 * builds a manager whose AppAuth service can reach plain http. It then calls getRefreshedToken,
 * logout or startLogin. The server counts token calls, so the tests can tell tokens served from
 * the store from refreshed ones. Suspend calls run on an IO coroutine while the test pumps the
 * Robolectric main looper. The logout and login redirects are replayed by creating the redirect
 * activities, which find the manager in a Koin context restarted for the purpose.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.login.exception.DktLoginException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Base64
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import com.torrodex.component.coredata.config.Environment
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import com.torrodex.login.appAuth.ProcessLogoutActivity
import com.torrodex.login.config.VitaminTheme
import java.util.Locale
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DktLoginManagerTest {

    /**
     * The Robolectric application; the store and the manager both go through it, so a new
     * AuthStateStore sees state saved earlier.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var store: AuthStateStore
    private lateinit var tokenServer: HttpServer
    /**
     * Incremented by the token handler on every request; each test starts at 0 because JUnit makes
     * a new instance per test.
     */
    private var tokenCalls = 0

    /** The identity server is out of reach in tests: every call fails. */
    private val noIdentityServer = object : LoginRepository {
        // Throwing here means any test that reached the identity server would fail, so the tests
        // show that none of these paths call it.
        override fun loginWithCredentials(identityPatchModel: IdentityPatchModel, continuation: Continuation<IdentityResponse>): Any =
            throw UnsupportedOperationException()

        override fun fetchUserInfo(continuation: Continuation<IdentityResponse>): Any = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        // LoginConfig holds global settings; the client id must equal the one used in the token
        // requests and in the ID token's audience.
        LoginConfig.clientId = "client"
        LoginConfig.redirectScheme = "app"
        LoginConfig.redirectHostLogout = "logout"
        store = AuthStateStore(context)
        // A local token endpoint that hands out fresh tokens
        tokenServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Port 0 lets the system pick a free port, read back in configuration(). Only /token
            // is served: every request to it, refresh or code exchange alike, is counted and gets
            // the same fresh set of access-2, refresh-2 and a new ID token.
            createContext("/token") { exchange ->
                tokenCalls++
                val body = """{"access_token":"access-2","id_token":"${idToken()}","refresh_token":"refresh-2","token_type":"Bearer","expires_in":3600}"""
                    .toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length is the body's byte count, so the client reads exactly that much.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // start() runs the server on its own thread; stop(0) in tearDown closes it without
            // waiting.
            start()
        }
    }

    @After
    fun tearDown() {
        tokenServer.stop(0)
        // Stops whatever Koin context is running, whether a test started it or the app did.
        stopKoin()
    }

    /** An unsigned ID token for this client, issued now. */
    private fun idToken(): String {
        // Seconds, the unit of ID token time claims; iat is now and exp an hour later, so the
        // token is current when it is checked.
        val now = System.currentTimeMillis() / 1000
        // Base64url without padding, the encoding JWT parts use.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The part after the last dot is left empty; the audience is the client id set in setUp.
        return part("""{"alg":"none"}""") + "." +
            part("""{"iss":"https://issuer.example","sub":"user-1","aud":"client","iat":$now,"exp":${now + 3600}}""") + "."
    }

    /**
     * Both endpoints point at the local server's chosen port; only the token endpoint is answered.
     */
    private fun configuration() = AuthorizationServiceConfiguration(
        Uri.parse("http://127.0.0.1:${tokenServer.address.port}/authorize"),
        Uri.parse("http://127.0.0.1:${tokenServer.address.port}/token"),
    )

    private fun manager(): DktLoginManager {
        // AppAuth's default connection builder accepts only https, so this one opens plain http
        // connections to the local server.
        val appAuthConfiguration = AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }
            .build()
        // The identity repository is the throwing stub, so every token comes from AppAuth and the
        // local server.
        return DktLoginManager(context, store, noIdentityServer, AuthorizationService(context, appAuthConfiguration))
    }

    /** Stores a signed-in state whose access token expires at [expiresAt]. */
    private fun storeSignedIn(expiresAt: Long, refreshToken: String? = "refresh-1") {
        // Saves a state holding only the configuration, then merges the token response into it,
        // which leaves the state authorized.
        val configuration = configuration()
        store.saveAuthState(AuthState(configuration))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build()
        // expiresAt is in milliseconds since the epoch; a null refresh token leaves the state with
        // none.
        val response = TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access-1")
            .setIdToken("id-1").setRefreshToken(refreshToken).setAccessTokenExpirationTime(expiresAt).build()
        store.updateWithTokenResponse(response, null)
    }

    /** Runs a suspend call off the main thread while the main looper delivers AppAuth's answers. */
    private fun <T> await(block: suspend () -> T): T {
        // GlobalScope on IO keeps the call off the test thread, so this thread is free to keep
        // idling the looper.
        val result: Deferred<T> = GlobalScope.async(Dispatchers.IO) { block() }
        // Polling stops after ten seconds; the await below still returns the result or rethrows
        // the block's exception, which is how tests catch the manager's exceptions.
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun storedTokensAreServedWithoutCallingTheServerUntilTheyExpire() {
        // Expires an hour from now, so no refresh is due.
        storeSignedIn(expiresAt = System.currentTimeMillis() + 3_600_000)
        val manager = manager()

        assertTrue(manager.isAuthorized())
        val result = await { manager.getRefreshedToken(false) }

        assertEquals("access-1", result.accessToken)
        // The account id is the stored ID token, returned as is.
        assertEquals("id-1", result.accountId)
        // No request reached the local server.
        assertEquals(0, tokenCalls)
        // The state survives a new store on the same preferences
        assertEquals("access-1", AuthStateStore(context).getAuthState().accessToken)
    }

    @Test
    fun expiredTokensAreRefreshedAndTheNewOnesStored() {
        // Expired a second ago, so the manager must refresh first.
        storeSignedIn(expiresAt = System.currentTimeMillis() - 1_000)

        val result = await { manager().getRefreshedToken(false) }

        assertEquals("access-2", result.accessToken)
        // Only the header part is compared: a second idToken() call can differ in its time claims,
        // but its header never changes.
        assertEquals(idToken().substringBefore('.'), result.accountId.substringBefore('.'))
        assertEquals(1, tokenCalls)
        // A new store reads the refreshed tokens, so the manager saved them.
        val stored = AuthStateStore(context).getAuthState()
        assertEquals("access-2", stored.accessToken)
        assertEquals("refresh-2", stored.refreshToken)
    }

    @Test
    fun forcedRefreshCallsTheServerEvenWithValidTokens() {
        storeSignedIn(expiresAt = System.currentTimeMillis() + 3_600_000)

        // True forces a refresh although the stored token is valid for an hour.
        val result = await { manager().getRefreshedToken(true) }

        assertEquals("access-2", result.accessToken)
        assertEquals(1, tokenCalls)
    }

    @Test
    fun refreshIsRefusedWhenNotSignedIn() {
        // Nothing was stored, so the manager starts signed out.
        val manager = manager()

        assertFalse(manager.isAuthorized())
        try {
            await { manager.getRefreshedToken(false) }
            fail("expected AccessDeniedException")
        } catch (expected: DktLoginException.AccessDeniedException) {
            // Marked not recoverable, unlike the missing refresh token case below.
            assertFalse(expected.recoverable)
        }
        // Refused before any request was made.
        assertEquals(0, tokenCalls)
    }

    @Test
    fun missingRefreshTokenClearsTheStoredStateAndAsksForANewLogin() {
        // The access token is still valid for an hour, so the failure comes from the missing
        // refresh token alone.
        storeSignedIn(expiresAt = System.currentTimeMillis() + 3_600_000, refreshToken = null)

        try {
            await { manager().getRefreshedToken(false) }
            fail("expected GenericException")
        } catch (expected: DktLoginException.GenericException) {
            // Marked recoverable, and the stored state is wiped, as the next two checks show.
            assertTrue(expected.recoverable)
        }
        assertNull(store.getAuthState().accessToken)
        assertFalse(store.getAuthState().isAuthorized)
    }

    @Test
    fun logoutWithoutRefreshTokenClearsTheStateAtOnce() {
        storeSignedIn(expiresAt = System.currentTimeMillis() + 3_600_000, refreshToken = null)
        var answer: LoginResult.Failure? = null

        // The answer arrives during this call without idling the looper, since no request is made.
        manager().logout { answer = it }

        // A null exception marks a plain sign-out; the Failure result only reports being logged
        // out.
        assertNull(answer!!.exception)
        assertFalse(answer!!.isLoggedIn())
        assertNull(store.getAuthState().accessToken)
        assertEquals(0, tokenCalls)
    }

    @Test
    fun logoutRefreshesTheTokenThenTheLogoutRedirectClearsTheStoredState() {
        storeSignedIn(expiresAt = System.currentTimeMillis() + 3_600_000)
        val manager = manager()
        val answers = mutableListOf<LoginResult.Failure>()

        // Logout first refreshes the token, so the looper is pumped until the first answer
        // arrives.
        manager.logout { answers.add(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The token was refreshed for the end-session hint; no browser can open the logout page here
        assertEquals(1, tokenCalls)
        // Exactly one answer so far, reporting that no browser could open the end-session page;
        // the refreshed token is still stored at this point.
        assertTrue(answers.single().exception is DktLoginException.BrowserNotFoundException)
        assertEquals("access-2", store.getAuthState().accessToken)

        stopKoin() // the Application of the manifest started the app's own
        // startKoin fails while another context is running, hence the stop; the module makes this
        // manager the one the redirect activity finds.
        startKoin { modules(module { single { manager } }) }
        // Creating the activity plays the logout redirect; it finishes at once after handing the
        // redirect to the manager.
        val redirect = Robolectric.buildActivity(ProcessLogoutActivity::class.java).create().get()
        assertTrue(redirect.isFinishing)

        // The redirect produces a second answer with no exception, and the stored state loses both
        // its authorization and its refresh token.
        assertNull(answers[1].exception)
        assertFalse(store.getAuthState().isAuthorized)
        assertNull(store.getAuthState().refreshToken)
    }

    @Test
    fun theAuthorizationRedirectIsExchangedForTokensThatAreStored() {
        // These settings live in the ThemeProvider singleton and stay set for any later test in
        // the same process.
        ThemeProvider.INSTANCE.setEnvironment(Environment.PROD)
        ThemeProvider.INSTANCE.setAppLocale(Locale.FRANCE)
        ThemeProvider.INSTANCE.setVitaminTheme(VitaminTheme.VITAMIN)
        val manager = manager()
        // Collects every callback, so a failure reported before the redirect cannot hide the later
        // success.
        val results = mutableListOf<Pair<LoginResult.Success?, DktLoginException?>>()
        // The issuer can't be reached here: the browser step is never opened, only the redirect is played
        manager.startLogin(false) { result, exception -> results.add(result to exception) }

        // No nonce: the server's ID token carries none, so a nonce in the request could not be
        // matched.
        val request = AuthorizationRequest.Builder(configuration(), "client", "code", Uri.parse("app://oauth")).setNonce(null).build()
        // The response reuses the request's state value so that the two match.
        val response = AuthorizationResponse.Builder(request).setState(request.state).setAuthorizationCode("code").build()
        // The redirect comes back through ProcessAuthorizeActivity, which finds the manager in Koin
        stopKoin() // the Application of the manifest started the app's own
        startKoin { modules(module { single { manager } }) }
        // toIntent packs the response into the intent the redirect activity reads; the activity
        // finishes after passing it on.
        val redirect = Robolectric.buildActivity(ProcessAuthorizeActivity::class.java, response.toIntent()).create().get()
        assertTrue(redirect.isFinishing)
        // The code exchange calls the token endpoint off the main thread; the wait ends once a
        // success is recorded.
        waitFor { results.any { it.first != null } }

        // Exactly one success, carrying the exchanged tokens; the exchange was the only token
        // call.
        val success = results.mapNotNull { it.first }.single()
        assertEquals("access-2", success.accessToken)
        assertEquals(1, tokenCalls)
        // A new store reads the exchanged refresh token, so the success was persisted.
        assertEquals("refresh-2", AuthStateStore(context).getAuthState().refreshToken)
        assertTrue(manager.isAuthorized())
    }

    /**
     * Polls the condition while idling the main looper, for at most ten seconds. On timeout it
     * returns without an error and leaves the failure to the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
