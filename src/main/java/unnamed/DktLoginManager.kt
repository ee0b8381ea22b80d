/*
 * Runs an OpenID Connect login and logout through AppAuth in a browser Custom Tab, then serves
 * tokens and identity data from the stored state. startLogin fetches the issuer's discovery
 * configuration, saves a fresh AuthState and opens the authorization request; the redirect comes
 * back through handleAuthorizationIntent, which exchanges the code for tokens and reports through
 * the stored onLoginComplete callback. logout first refreshes the tokens, then sends an
 * end-session request whose outcome arrives at handleLogoutIntent. Token state lives in the
 * AuthStateStore, which each method reads again on every use, and each handle method throws if its
 * callback was never set by startLogin or logout.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Process
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import com.torrodex.login.appAuth.ProcessLogoutActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import android.util.Log
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.decathlonconnect.R
import com.torrodex.login.config.VitaminTheme
import com.torrodex.login.exception.DktLoginException
import com.torrodex.login.exception.ExceptionMapper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The AuthStateStore passed in here holds all token and configuration state; the other methods
 * read and write it rather than keeping their own copies.
 */
class DktLoginManager(private val context: Context, private val authStateManager: AuthStateStore, private val identityRepository: LoginRepository, private var authService: AuthorizationService) {

    /**
     * One-shot flag set by requireLoginPrompt; startAuthorization resets it to false after adding
     * prompt=login, so it affects only the next authorization request.
     */
    private var promptLogin = false

    /**
     * Set by logout only on its network path and read by handleLogoutIntent; a newer logout call
     * replaces the callback of an earlier one.
     */
    private lateinit var onLogoutComplete: (LoginResult.Failure) -> Unit
    /**
     * Set by startLogin and invoked only through deliverLoginResult; a newer login replaces the
     * earlier caller's callback.
     */
    private lateinit var onLoginComplete: (LoginResult.Success?, DktLoginException?) -> Unit
    private val pendingAuthFlow = AtomicReference<CustomTabsIntent>()
    /**
     * Serialises getRefreshedToken so concurrent callers refresh one at a time; a caller that
     * waited will then find the just-stored response and can reuse it while it is unexpired.
     */
    private val refreshMutex = Mutex()

    /**
     * The callback is stored before any asynchronous work, because every failure branch below ends
     * in deliverLoginResult, which throws if it is missing. A true promptLogin adds prompt=login
     * to the request.
     */
    fun startLogin(promptLogin: Boolean, onLoginComplete: (LoginResult.Success?, DktLoginException?) -> Unit) {
        this.onLoginComplete = onLoginComplete
        // Records the caller's process and thread ids, which deliverLoginResult only uses in its
        // error message when the callback is missing.
        authStateManager.savePidTid(Process.myPid(), Process.myTid())
        fetchServiceConfiguration { configuration, exception ->
            when {
                configuration != null -> startAuthorization(configuration, promptLogin)
                exception != null -> deliverLoginResult(ExceptionMapper.INSTANCE.mapDktLoginException(exception))
                else -> deliverLoginResult(DktLoginException.GenericException(Throwable("AuthorizationServiceConfiguration.fetchFromIssuer returned an unknown error"), false))
            }
        }
    }

    /**
     * With no refresh token the local state is cleared and the callback receives an empty Failure
     * at once, the same result handleLogoutIntent gives for a normal logout. Otherwise the tokens
     * are refreshed before the end-session request is sent.
     */
    fun logout(onLogoutComplete: (LoginResult.Failure) -> Unit) {
        val currentState = authStateManager.getAuthState()
        if (currentState.refreshToken == null) {
            clearAuthState()
            onLogoutComplete(LoginResult.Failure())
            return
        }
        // Stored only here because handleLogoutIntent needs it when the browser returns; the early
        // return above never reaches it.
        this.onLogoutComplete = onLogoutComplete
        val refreshToken = authStateManager.getAuthState().refreshToken
        if (refreshToken.isNullOrEmpty()) {
            runCatching { buildFailure("access token is null") }.onFailure { onLogoutComplete(buildFailure("refreshed token is null or empty")) }
        } else {
            // Uses the default forceRefresh of true, so a failed refresh is sent twice. onError
            // clears the stored state, so the user is logged out locally even when the server
            // cannot be reached.
            requestTokenRefresh(refreshToken, onSuccess = { accessTokenResponse ->
                val accessToken = accessTokenResponse.accessToken
                val authState = authStateManager.getAuthState()
                val config = authState.authorizationServiceConfiguration
                if (accessToken == null || config == null) {
                    // buildFailure clears the stored auth state before the callback sees the
                    // failure.
                    onLogoutComplete(buildFailure("Logout unsuccessful, token and/or auth service conf null"))
                    return@requestTokenRefresh
                }
                val endSessionRequest = EndSessionRequest.Builder(config).setIdTokenHint(authState.idToken)
                        .setPostLogoutRedirectUri(Uri.parse("${LoginConfig.redirectScheme}://${LoginConfig.redirectHostLogout}")).build()
                if (authService.browserDescriptor == null) {
                    onLogoutComplete(LoginResult.Failure(DktLoginException.BrowserNotFoundException()))
                } else {
                    // Both pending intents open ProcessLogoutActivity and differ only in the
                    // CALLBACK extra, SUCCESS or FAILURE.
                    authService.performEndSessionRequest(endSessionRequest, createPendingIntent(Intent(context, ProcessLogoutActivity::class.java).putExtra("CALLBACK", "SUCCESS")),
                            createPendingIntent(Intent(context, ProcessLogoutActivity::class.java).putExtra("CALLBACK", "FAILURE")))
                }
            }, onError = { exception ->
                clearAuthState()
                onLogoutComplete(LoginResult.Failure(exception))
            })
        }
    }

    /**
     * The store is updated with the response or exception before branching, so the outcome is
     * recorded either way. Only a response with no exception goes on to the code exchange.
     */
    fun handleAuthorizationIntent(intent: Intent?) {
        if (intent != null) {
            val resp = AuthorizationResponse.fromIntent(intent)
            val ex = AuthorizationException.fromIntent(intent)
            authStateManager.updateWithAuthorizationResponse(resp, ex)
            when {
                ex != null -> deliverLoginResult(ExceptionMapper.INSTANCE.mapDktLoginException(ex))
                resp == null -> deliverLoginResult(ExceptionMapper.INSTANCE.mapDktLoginException(Throwable("processAuthorizeResponse() null response AND null exception, should not happen")))
                else -> exchangeAuthorizationCode(resp)
            }
        } else {
            deliverLoginResult(DktLoginException.GenericException(Throwable("Intent null, not supposed to happen"), false))
        }
    }

    /**
     * The state is reset before the callback check, so the local logout happens even when this
     * throws. The result is always a Failure, holding the mapped exception only when the intent
     * carries one.
     */
    fun handleLogoutIntent(intent: Intent?) {
        authStateManager.saveAuthState(AuthState())
        if (!::onLogoutComplete.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property onLogoutComplete has not been initialized on pid : ${Process.myPid()} and calling thread ${Process.myTid()}")
        }
        val reason = intent?.let { AuthorizationException.fromIntent(it) }
        if (reason != null) onLogoutComplete(LoginResult.Failure(ExceptionMapper.INSTANCE.mapDktLoginException(reason))) else onLogoutComplete(LoginResult.Failure())
    }

    fun openSupportPage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LoginSettings.environment().supportUrl()))
        // Needed because the given context may not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openTermsPage(context: Context) {
        // Same pattern as openSupportPage, using the environment's terms URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LoginSettings.environment().termsUrl()))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Takes effect on the next startAuthorization, which consumes the flag.
     */
    fun requireLoginPrompt() {
        promptLogin = true
    }

    /**
     * Requires an authorized state, then combines the repository's response with the three stored
     * tokens. If any token is null or empty, buildFailure clears the state and its
     * GenericException is thrown.
     */
    internal suspend fun updateIdentity(model: IdentityPatchModel): LoginResult.IdentityResult {
        if (!authStateManager.getAuthState().isAuthorized) {
            throw DktLoginException.AccessDeniedException(Throwable("Need to be authorized to call updateIdentity"))
        }
        // The repository receives this coroutine's continuation and either returns the value at
        // once or suspends and resumes it later; the result is cast to IdentityResponse.
        val userResponse: IdentityResponse = suspendCoroutineUninterceptedOrReturn { identityRepository.loginWithCredentials(model, it) } as IdentityResponse
        val accessToken = authStateManager.getAuthState().accessToken
        val refreshToken = authStateManager.getAuthState().refreshToken
        val idToken = authStateManager.getAuthState().idToken
        return if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
            IdentityDataMapper.toIdentityResult(userResponse, accessToken, refreshToken, idToken)
        } else {
            // The non-null assertion holds because buildFailure always puts a GenericException in
            // the Failure.
            throw buildFailure("access or refresh or id token is null or empty").exception!!
        }
    }

    /**
     * Requires both AppAuth's isAuthorized and a non-null access token.
     */
    fun isAuthorized(): Boolean {
        return authStateManager.getAuthState().isAuthorized && authStateManager.getAuthState().accessToken != null
    }

    /**
     * Same flow as updateIdentity, fetching user info instead of patching it.
     */
    internal suspend fun getIdentity(): LoginResult.IdentityResult {
        if (!authStateManager.getAuthState().isAuthorized) {
            throw DktLoginException.AccessDeniedException(Throwable("Need to be authorized to call getIdentity"))
        }
        // Same continuation bridge as in updateIdentity, around fetchUserInfo.
        val userResponse: IdentityResponse = suspendCoroutineUninterceptedOrReturn { identityRepository.fetchUserInfo(it) } as IdentityResponse
        val accessToken = authStateManager.getAuthState().accessToken
        val refreshToken = authStateManager.getAuthState().refreshToken
        val idToken = authStateManager.getAuthState().idToken
        return if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
            IdentityDataMapper.toIdentityResult(userResponse, accessToken, refreshToken, idToken)
        } else {
            throw buildFailure("access or refresh or id Token is null").exception!!
        }
    }

    /**
     * Runs entirely under refreshMutex. For example, with forceRefresh false and an unexpired
     * stored token, the stored lastTokenResponse is returned with no network call. A missing
     * refresh token, access token or id token clears the state and throws.
     */
    internal suspend fun getRefreshedToken(
            forceRefresh: Boolean
    ): LoginResult.Success = refreshMutex.withLock {
        if (!isAuthorized()) {
            throw DktLoginException.AccessDeniedException(Throwable("Need to be authorized to call getRefreshedToken"))
        }
        val refreshToken = authStateManager.getAuthState().refreshToken
        if (refreshToken.isNullOrEmpty()) {
            throw buildFailure("refreshed token is null or empty").exception!!
        }
        val refreshAccessTokenResponse = fetchRefreshedToken(refreshToken, forceRefresh)
        val accessToken = refreshAccessTokenResponse.accessToken
        val accessId = refreshAccessTokenResponse.idToken
        when {
            accessToken.isNullOrEmpty() || accessId.isNullOrEmpty() -> {
                throw buildFailure("access or id token is null or empty").exception!!
            }
            else -> LoginResult.Success(accessToken, accessId)
        }
    }

    /**
     * Bridges AppAuth's callback into a suspend call. A new response is written to the store
     * before resuming, so later callers see it.
     */
    private suspend fun fetchRefreshedToken(refreshToken: String, forceRefresh: Boolean): TokenResponse = suspendCancellableCoroutine { continuation ->
        val lastTokenResponse = authStateManager.getAuthState().lastTokenResponse
        // The stored token response is reused while it has not expired, unless a refresh is forced
        if (!forceRefresh && !IdentityDataMapper.isTokenExpired(authStateManager.getAuthState().accessTokenExpirationTime) && lastTokenResponse != null) {
            continuation.resume(lastTokenResponse)
        } else {
            // Null when the stored AuthState has no service configuration; that case resumes with
            // a plain Throwable rather than a DktLoginException.
            val request = buildTokenRefreshRequest(refreshToken)
            if (request != null) {
                authService.performTokenRequest(request) { response, exception ->
                    if (exception == null && response != null) {
                        authStateManager.updateWithTokenResponse(response, null)
                        continuation.resume(response)
                    } else {
                        continuation.resumeWithException(
                            ExceptionMapper.INSTANCE.mapDktLoginException(
                                exception
                                    ?: Throwable("Not possible exception null && response null")
                            )
                        )
                    }
                }
            } else {
                continuation.resumeWithException(Throwable("Token request is null"))
            }
        }
    }

    /**
     * Unlike fetchRefreshedToken it never reuses the stored response. Here forceRefresh only says
     * whether a failed request may be sent again: true on the first attempt and false on the
     * retry, so at most two requests go out.
     */
    private fun requestTokenRefresh(refreshToken: String, forceRefresh: Boolean? = true, onSuccess: (TokenResponse) -> Unit, onError: (DktLoginException) -> Unit) {
        // With no stored configuration, onError is called without any request.
        val refreshTokenRequest = buildTokenRefreshRequest(refreshToken) ?: return onError(ExceptionMapper.INSTANCE.mapDktLoginException(Throwable("Invalid token request")))
        authService.performTokenRequest(refreshTokenRequest) { response, exception ->
            when {
                exception != null || response == null -> {
                    when {
                        // A failed refresh is retried once before reporting the error
                        forceRefresh == true -> requestTokenRefresh(refreshToken, false, onSuccess, onError)
                        else -> {
                            onError(ExceptionMapper.INSTANCE.mapDktLoginException(exception
                                    ?: Throwable("Not possible exception null && response null")))
                        }
                    }
                }
                else -> {
                    // The store is updated before onSuccess, so logout's callback reads the
                    // refreshed id token from it.
                    authStateManager.updateWithTokenResponse(response, null)
                    onSuccess(response)
                }
            }
        }
    }

    /**
     * Builds a code-flow request with the SDK version on the redirect URI and the configured UI
     * locale. Every exception is caught and passed to deliverLoginResult, so the caller is always
     * notified.
     */
    private fun startAuthorization(configuration: AuthorizationServiceConfiguration, isPrefilled: Boolean) {
        try {
            val redirectUri = Uri.parse("${LoginConfig.redirectScheme}://${LoginConfig.redirectHostLogin}").buildUpon().appendQueryParameter("loginSdkVersion", "5.0.0").build()

            val authRequestBuilder = AuthorizationRequest.Builder(configuration, LoginConfig.clientId, "code", redirectUri).apply {
                setUiLocales(LoginSettings.locale().toLanguageTag())
                setLoginHint(null)
                // promptLogin is reset only here, once it has been applied.
                if (isPrefilled || promptLogin) {
                    setPrompt("login")
                    promptLogin = false
                }
            }.build()

            // The toolbar colour depends on the configured theme: a resource colour for LEGACY, a
            // fixed value otherwise.
            val color = if (LoginSettings.theme() == VitaminTheme.LEGACY) {
                ContextCompat.getColor(context, R.color.legacy_primary)
            } else {
                Color.parseColor("#3643ba")
            }
            val colorScheme = CustomTabColorSchemeParams.Builder().setToolbarColor(color).build()

            // A missing close-icon drawable makes the non-null assertion throw, which the generic
            // catch below turns into a GenericException.
            val builder = authService.createCustomTabsIntentBuilder(authRequestBuilder.toUri())
                    .setDefaultColorSchemeParams(colorScheme)
                    .setShareState(2)
                    .setShowTitle(true)
                    .setCloseButtonIcon(ContextCompat.getDrawable(context, R.drawable.login_close_icon)!!.toBitmap())
                    .build()

            // Optional captcha bypass token provided through Koin
            val bypassToken = object : KoinComponent {
                // inject is lazy, so the Koin lookup happens when container is read just below; a
                // null value leaves the intent without the extra header.
                val container: ValueContainer<String?> by inject(named("loginBypassCaptcha")) { parametersOf(null) }
            }.container.value

            bypassToken?.let { token ->
                builder.intent.putExtra("com.android.browser.headers", bundleOf("X-CAPTCHA-BYPASS" to token))
                Log.d("BYPASS CAPTCHA", "Bypass token successfully added")
            } ?: Log.e("BYPASS CAPTCHA", "Bypass token not added, koin value container for token not found")

            // Stored and read straight back for the authorization call below.
            pendingAuthFlow.set(builder)
            when {
                authService.browserDescriptor != null -> {
                    // Completion and cancellation both open ProcessAuthorizeActivity;
                    // handleAuthorizationIntent tells them apart by decoding the intent.
                    authService.performAuthorizationRequest(authRequestBuilder, createPendingIntent(Intent(context, ProcessAuthorizeActivity::class.java)),
                            createPendingIntent(Intent(context, ProcessAuthorizeActivity::class.java)), pendingAuthFlow.get())
                }
                else -> throw DktLoginException.BrowserNotFoundException()
            }
        } catch (exception: DktLoginException) {
            deliverLoginResult(exception)
        } catch (exception: AuthorizationException) {
            deliverLoginResult(ExceptionMapper.INSTANCE.mapDktLoginException(exception))
        } catch (exception: Exception) {
            deliverLoginResult(DktLoginException.GenericException(exception, false))
        }
    }

    /**
     * On success the stored AuthState is replaced by a new one holding only the configuration,
     * which drops any earlier tokens. The completion callback may be null.
     */
    private fun fetchServiceConfiguration(completion: ((AuthorizationServiceConfiguration?, AuthorizationException?) -> Unit)?) {
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(LoginSettings.environment().issuerUrl()).buildUpon().appendQueryParameter("loginSdkVersion", "5.0.0").build()) { configuration, exception ->
            if (exception == null && configuration != null) {
                authStateManager.saveAuthState(AuthState(configuration))
                completion?.invoke(configuration, null)
            } else {
                completion?.invoke(null, exception)
            }
        }
    }

    private fun buildTokenRefreshRequest(refreshToken: String): TokenRequest? {
        // Returns null when the stored state has no configuration, as after clearAuthState,
        // because an empty AuthState carries none.
        val authStateConfig = authStateManager.getAuthState().authorizationServiceConfiguration ?: return null
        return TokenRequest.Builder(authStateConfig, LoginConfig.clientId).setAdditionalParameters(mapOf("loginSdkVersion" to "5.0.0"))
                .setGrantType("refresh_token").setRefreshToken(refreshToken).setRedirectUri(null).build()
    }

    /**
     * Clears the stored auth state as a side effect, even for callers that only want the
     * exception; the wrapped exception gets the flag true.
     */
    private fun buildFailure(message: String): LoginResult.Failure {
        clearAuthState()
        return LoginResult.Failure(DktLoginException.GenericException(Throwable(message), true))
    }

    /**
     * FLAG_MUTABLE is passed on Android 12 and later, where a mutability flag is required; older
     * versions get no flags. The request code is always 0.
     */
    private fun createPendingIntent(intent: Intent): PendingIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)

    fun clearAuthState() {
        authStateManager.saveAuthState(AuthState())
    }

    /**
     * The SDK version is sent as an extra token-request parameter. Tokens are stored before
     * deliverLoginResult, which reads them back from the store.
     */
    private fun exchangeAuthorizationCode(authorizationResponse: AuthorizationResponse) {
        authService.performTokenRequest(authorizationResponse.createTokenExchangeRequest(mapOf("loginSdkVersion" to "5.0.0"))) { response, ex ->
            when {
                response != null && ex == null -> {
                    authStateManager.updateWithTokenResponse(response, null)
                    deliverLoginResult()
                }
                ex != null -> deliverLoginResult(ExceptionMapper.INSTANCE.mapDktLoginException(ex))
                else -> deliverLoginResult(ExceptionMapper.INSTANCE.mapDktLoginException(Throwable("getRefreshAndAccessToken() null token response AND null exception, should not happen")))
            }
        }
    }

    /**
     * A null exception means success, and the tokens are then read from the store; a missing
     * access or id token goes through buildFailure, which clears the state before reporting.
     */
    private fun deliverLoginResult(exception: DktLoginException? = null) {
        val loginCallerIds = authStateManager.getPidTid()
        if (!::onLoginComplete.isInitialized) {
            throw UninitializedPropertyAccessException(
                "lateinit property onLoginComplete has not been initialized initial pid : ${loginCallerIds.first}" +
                        " and initial calling thread : ${loginCallerIds.second} login response calling pid : ${Process.myPid()}" +
                        " and login response calling thread ${Process.myTid()}"
            )
        }
        when {
            exception != null -> onLoginComplete(null, exception)
            else -> {
                val accessToken = authStateManager.getAuthState().accessToken
                val idToken = authStateManager.getAuthState().idToken
                when {
                    accessToken.isNullOrEmpty() || idToken.isNullOrEmpty() -> onLoginComplete(null, buildFailure("access or id token is null").exception)
                    else -> onLoginComplete(LoginResult.Success(accessToken, idToken), null)
                }
            }
        }
    }
}
