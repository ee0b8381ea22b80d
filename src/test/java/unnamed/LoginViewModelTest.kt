/*
 * Tests LoginViewModel against a fresh Koin graph holding the application Context, a
 * DktLoginManager and AuthPreferences, all built on one AuthStateStore that the tests write to
 * directly. The repository given to the manager throws on every call, so none of these paths may
 * reach the identity service. storeSignedIn writes an authorised session valid for an hour, with
 * or without a refresh token. The tests then build view models and check their state flow, their
 * sign-in status, the stored session and the activities they start.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.torrodex.component.coredata.config.Environment
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.login.exception.DktLoginException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val application = RuntimeEnvironment.getApplication()
    private lateinit var store: AuthStateStore

    /**
     * Both members throw, so a test that reaches the identity service fails with
     * UnsupportedOperationException.
     */
    private val noIdentityServer = object : LoginRepository {
        override fun loginWithCredentials(identityPatchModel: IdentityPatchModel, continuation: Continuation<IdentityResponse>): Any =
            throw UnsupportedOperationException()

        override fun fetchUserInfo(continuation: Continuation<IdentityResponse>): Any = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        store = AuthStateStore(application)
        val manager = DktLoginManager(application, store, noIdentityServer, AuthorizationService(application))
        stopKoin() // the Application of the manifest started the app's own
        startKoin {
            modules(module {
                single<Context> { application }
                // The manager and AuthPreferences share the store from setUp, so what a test
                // writes there is what the view model reads.
                single { manager }
                single { AuthPreferences(store) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * With a null refreshToken the session has no refresh token, which the refresh test relies on
     * to make the refresh fail.
     */
    private fun storeSignedIn(refreshToken: String?) {
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"))
        store.saveAuthState(AuthState(configuration))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build()
        store.updateWithTokenResponse(
            TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access").setIdToken("id")
                .setRefreshToken(refreshToken).setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(),
            null,
        )
    }

    @Test
    fun aStoredSessionStartsLoggedInAndNoSessionStartsLoggedOut() {
        storeSignedIn("refresh")
        val signedIn = LoginViewModel(application)
        // Success is already set when the view model is built, before the looper runs.
        assertTrue(signedIn.stateFlow.value is LoginResult.Success)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signedIn.isLoggedIn())

        // An empty AuthState is unauthorised, so the next view model starts signed out.
        store.saveAuthState(AuthState())
        val signedOut = LoginViewModel(application)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(signedOut.isLoggedIn())
        // Being signed out with no error shows as Failure with a null exception.
        assertNull((signedOut.stateFlow.value as LoginResult.Failure).exception)
    }

    @Test
    fun aRecoverableRefreshFailureSignsTheUserOut() {
        storeSignedIn(refreshToken = null)
        val viewModel = LoginViewModel(application)
        val answered = CountDownLatch(1)
        var error: DktLoginException? = null

        viewModel.getRefreshedToken { _, exception ->
            error = exception
            answered.countDown()
        }
        // Waits up to 10 s because the callback may arrive on another thread; a timeout fails the
        // test.
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        // Runs state updates the failure posted to the main looper before they are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(error!!.recoverable)
        assertFalse(viewModel.isLoggedIn())
        assertEquals(error, (viewModel.stateFlow.value as LoginResult.Failure).exception)
        // The failure clears the stored session as well as the view model's state.
        assertFalse(store.getAuthState().isAuthorized)
    }

    @Test
    fun accountPagesOpenTheEnvironmentsProfileAndDeletionPages() {
        ThemeProvider.INSTANCE.setEnvironment(Environment.PROD)
        val viewModel = LoginViewModel(application)

        viewModel.openAccount()
        // nextStartedActivity returns started intents in order, so this one is the account page
        // and the next one is the deletion page.
        val account = shadowOf(application).nextStartedActivity
        viewModel.closeAccount()
        val deletion = shadowOf(application).nextStartedActivity

        assertEquals(Intent.ACTION_VIEW, account.action)
        assertEquals("https://account.store.example/profile", account.dataString)
        assertEquals("https://account.store.example/security/account-deletion", deletion.dataString)
    }
}
