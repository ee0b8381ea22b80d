/*
 * Runs the identity client that the login manager resolves from the SDK's Koin graph against a
 * local MockWebServer, and checks what each call sends and how the answer comes back. setUp starts
 * the server, initialises the SDK, rebinds LoginRepository to an IdentityRepository aimed at the
 * server, stores a signed-in session, and only then resolves the manager. Each test queues canned
 * answers, runs a manager call through await, and inspects the recorded request. tearDown shuts
 * the server and stops Koin, so every test builds the graph anew.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import com.torrodex.component.coredata.config.Environment
import com.torrodex.component.data.member.model.Identity
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.login.exception.DktLoginException
import java.util.GregorianCalendar
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The identity client, as the login manager built by SdkHub's Koin module calls it, against a local server. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class IdentityRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var manager: DktLoginManager

    @Before
    fun setUp() {
        // The server must be started before server.url is read for the rebinding below.
        server.start()
        SdkHub.getInstance().init(context, EnvironmentConfig(Environment.PROD, "client", "app", "oauth", "logout", "api-key", null))
        // Checks that the SDK binds LoginRepository to the same class the override replaces, so
        // only the base URL differs from the app's wiring.
        assertTrue(GlobalContext.get().get<LoginRepository>() is IdentityRepository)
        // The app's identity client, pointed at the local server instead of the environment's host
        loadKoinModules(module { single<LoginRepository> { IdentityRepository(server.url("/").toString()) } })
        val koin = GlobalContext.get()
        // Signed in with an access token valid for an hour
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"))
        val store = koin.get<AuthStateStore>()
        store.saveAuthState(AuthState(configuration))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build()
        store.updateWithTokenResponse(TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access-1")
            .setIdToken("id-1").setRefreshToken("refresh-1").setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null)
        // The view model the token interceptor asks whether the user is signed in publishes its state
        koin.get<LoginViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        // Resolved last, after the override and the stored session, so the manager is built with
        // the local-server repository and finds the user signed in.
        manager = koin.get()
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    /**
     * Runs the suspend call on an IO thread and blocks the test thread until it ends; an exception
     * thrown by the call is rethrown here, which lets the last test catch DktLoginException.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { GlobalScope.async(Dispatchers.IO) { block() }.await() }

    @Test
    fun identityIsFetchedWithTheUsersToken() {
        // The unknown "extra" claim must not break parsing, and the gender string is expected to
        // map onto the Identity.Gender enum.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"sub":"user-1","claims":{"given_name":"Ana","family_name":"Lima","gender":"FEMALE","extra":1}}"""))

        val result = await { manager.getIdentity() }

        assertEquals("user-1", result.identity.sub)
        assertEquals("Ana", result.identity.identity.firstname)
        assertEquals(Identity.Gender.FEMALE, result.identity.identity.gender)
        // The result also carries the access token the call was signed with.
        assertEquals("access-1", result.accessToken)
        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/connect/identity", request.path)
        assertEquals("Bearer access-1", request.getHeader("Authorization"))
        // The x-api-key header carries the api-key value given to EnvironmentConfig in setUp.
        assertEquals("api-key", request.getHeader("x-api-key"))
    }

    @Test
    fun identityPatchSendsTheFormsFields() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"sub":"user-1","claims":{"given_name":"Ana","family_name":"Lima","birthdate":"1990-05-17"}}"""))
        // Calendar months count from zero, so month 4 is May and the date goes out with month 05.
        val birthdate = GregorianCalendar(1990, 4, 17).time

        val result = await { manager.updateIdentity(IdentityPatchModel(birthdate, Identity.Gender.FEMALE, "Ana", "Lima")) }

        assertEquals("1990-05-17", result.identity.identity.birthdate)
        val request = server.takeRequest()
        assertEquals("PATCH", request.method)
        assertEquals("/connect/identity", request.path)
        // An exact string match, so the field order and the JSON names both count.
        assertEquals("""{"birthdate":"1990-05-17","gender":"FEMALE","given_name":"Ana","family_name":"Lima"}""", request.body.readUtf8())
        assertEquals("Bearer access-1", request.getHeader("Authorization"))
    }

    @Test
    fun refusedPatchesComeOutAsTheMappedLoginErrors() {
        // A 400 names the refused field by its legacy code; other 4xx by their status
        server.enqueue(MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json").setBody("""{"code":11301}"""))
        // The two answers are used in queue order, one per loop pass: the 400 for
        // FirstNameRequired, the 401 for UnauthorizedClientException.
        server.enqueue(MockResponse().setResponseCode(401))
        // The birthdate and gender are left unset; the body check below expects them left out
        // while the empty first name is kept.
        val model = IdentityPatchModel(firstname = "", lastname = "Lima")

        for (expected in listOf(DktLoginException.FirstNameRequired::class.java, DktLoginException.UnauthorizedClientException::class.java)) {
            try {
                await { manager.updateIdentity(model) }
                // fail throws an AssertionError, which is not a DktLoginException, so it escapes
                // the catch and fails the test.
                fail("expected ${expected.simpleName}")
            } catch (error: DktLoginException) {
                assertTrue("got $error", expected.isInstance(error))
            }
        }
        // takeRequest returns the first recorded request; both passes send the same model, so its
        // body stands for both.
        assertEquals("""{"given_name":"","family_name":"Lima"}""", server.takeRequest().body.readUtf8())
    }
}
